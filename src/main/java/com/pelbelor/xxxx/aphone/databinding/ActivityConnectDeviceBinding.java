/*
 * Static factories either inflate the activity_connect_device layout or wrap a root inflated from
 * it, and hand back the typed view fields. Every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_connect_device. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 * ActivityConnectDeviceBindingImpl supplies the fourteen views through the protected constructor.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;
import com.youth.banner.Banner;

/**
 * Binding for R.layout.activity_connect_device, without variables; the views with ids are its fields.
 */
public abstract class ActivityConnectDeviceBinding extends ViewDataBinding {
  /**
   * Banner is the com.youth.banner widget, not an Android one, and the field keeps that concrete
   * type so callers can use its API without a cast.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOpenBluetooth;

  @NonNull
  public final LinearLayout llSearchDevices;

  @NonNull
  public final LinearLayout llSearchFailed;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvFAQ;

  @NonNull
  public final TextView tvOpenBluetooth;

  @NonNull
  public final TextView tvResearch;

  @NonNull
  public final TextView tvScanToConnect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only a subclass can call this. Each view is stored once, in argument order, in a final field.
   * _localFieldCount goes up unchanged; ActivityConnectDeviceBindingImpl passes 0 because it
   * observes nothing.
   */
  protected ActivityConnectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      FrameLayout flBanner,
      ImageView ivBack,
      ImageView ivRefresh,
      LinearLayout llContent,
      LinearLayout llOpenBluetooth,
      LinearLayout llSearchDevices,
      LinearLayout llSearchFailed,
      RecyclerView rvDevices,
      TextView tvFAQ,
      TextView tvOpenBluetooth,
      TextView tvResearch,
      TextView tvScanToConnect,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.flBanner = flBanner;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.llContent = llContent;
    this.llOpenBluetooth = llOpenBluetooth;
    this.llSearchDevices = llSearchDevices;
    this.llSearchFailed = llSearchFailed;
    this.rvDevices = rvDevices;
    this.tvFAQ = tvFAQ;
    this.tvOpenBluetooth = tvOpenBluetooth;
    this.tvResearch = tvResearch;
    this.tvScanToConnect = tvScanToConnect;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is the parent whose layout params the inflated tree receives, and attachToRoot says
    // whether the tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding for its root, typed by the
    // explicit generic argument.
    return ViewDataBinding.<ActivityConnectDeviceBinding>inflateInternal(inflater, R.layout.activity_connect_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout parameters from the XML are not
    // applied, so use the three-argument form when a parent exists.
    return ViewDataBinding.<ActivityConnectDeviceBinding>inflateInternal(inflater, R.layout.activity_connect_device, null, false, component);
  }

  public static ActivityConnectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along with the view and the result is cast to this class, so view
    // should be the root of activity_connect_device.
    return (ActivityConnectDeviceBinding)bind(component, view, R.layout.activity_connect_device);
  }
}
