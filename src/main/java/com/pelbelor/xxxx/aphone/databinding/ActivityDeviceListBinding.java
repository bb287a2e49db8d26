/*
 * Gives typed access to the fourteen views of the activity_device_list layout: three FrameLayouts,
 * three ImageViews, a LinearLayout, a RelativeLayout, a RecyclerView, four TextViews and one plain
 * View. The inflate overloads reach ViewDataBinding.inflateInternal with the activity_device_list
 * id, and the bind overloads reach ViewDataBinding.bind, so the library decides which concrete
 * binding it returns. Overloads without a component pass DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated variants, which do the work.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;

public abstract class ActivityDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flConnectDevice;

  @NonNull
  public final FrameLayout flDeviceSetting;

  @NonNull
  public final FrameLayout flNoConnectDevice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeviceSetting;

  @NonNull
  public final ImageView ivElectricity;

  @NonNull
  public final LinearLayout llConnectInfo;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvBoundedDevice;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvConnectStatusText;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so only View methods such as setVisibility or setBackground are
   * available without a cast.
   */
  @NonNull
  public final View vConnectStatusPoint;

  /**
   * The fourteen views arrive in alphabetical field order and are stored once. Callers must match
   * this positional order exactly, because several parameters share a type and a swap would still
   * compile.
   */
  protected ActivityDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flConnectDevice, FrameLayout flDeviceSetting, FrameLayout flNoConnectDevice,
      ImageView ivBack, ImageView ivDeviceSetting, ImageView ivElectricity,
      LinearLayout llConnectInfo, RelativeLayout rlTitle, RecyclerView rvBoundedDevice,
      TextView tvAddDevice, TextView tvConnectStatusText, TextView tvDeviceName, TextView tvTitle,
      View vConnectStatusPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flConnectDevice = flConnectDevice;
    this.flDeviceSetting = flDeviceSetting;
    this.flNoConnectDevice = flNoConnectDevice;
    this.ivBack = ivBack;
    this.ivDeviceSetting = ivDeviceSetting;
    this.ivElectricity = ivElectricity;
    this.llConnectInfo = llConnectInfo;
    this.rlTitle = rlTitle;
    this.rvBoundedDevice = rvBoundedDevice;
    this.tvAddDevice = tvAddDevice;
    this.tvConnectStatusText = tvConnectStatusText;
    this.tvDeviceName = tvDeviceName;
    this.tvTitle = tvTitle;
    this.vConnectStatusPoint = vConnectStatusPoint;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent unchanged to the deprecated overload, adding the default
    // component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceListBinding>inflateInternal(inflater, R.layout.activity_device_list, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root unattached and without parent LayoutParams.
    return ViewDataBinding.<ActivityDeviceListBinding>inflateInternal(inflater, R.layout.activity_device_list, null, false, component);
  }

  public static ActivityDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to produce. The cast to this type holds only
    // for a view inflated from activity_device_list.
    return (ActivityDeviceListBinding)bind(component, view, R.layout.activity_device_list);
  }
}
