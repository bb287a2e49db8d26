/*
 * Static factories either inflate the activity_device_manage layout or wrap an existing root, and
 * expose its nine views as typed fields. All factories reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_device_manage. The overloads without a component
 * first fill in DataBindingUtil.getDefaultComponent(). ActivityDeviceManageBindingImpl passes in
 * the views when it builds the binding.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

/**
 * Binding for R.layout.activity_device_manage, without variables; the views with ids are its fields.
 */
public abstract class ActivityDeviceManageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRename;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvConnectStatusText;

  @NonNull
  public final TextView tvDeleteDevice;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvElectricQuantity;

  @NonNull
  public final TextView tvVersion;

  /**
   * The field is typed only as View, so an element of any type can carry this id.
   * ActivityDeviceManageBindingImpl also casts slot 9 to View.
   */
  @NonNull
  public final View vConnectStatusPoint;

  /**
   * Argument order is the order in which ActivityDeviceManageBindingImpl passes slots 1 to 9.
   * Swapping two TextView arguments would still compile but would bind the wrong view.
   */
  protected ActivityDeviceManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRename,
      ImageView ivBack,
      TextView tvConnectStatusText,
      TextView tvDeleteDevice,
      TextView tvDeviceMac,
      TextView tvDeviceName,
      TextView tvElectricQuantity,
      TextView tvVersion,
      View vConnectStatusPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRename = flRename;
    this.ivBack = ivBack;
    this.tvConnectStatusText = tvConnectStatusText;
    this.tvDeleteDevice = tvDeleteDevice;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvElectricQuantity = tvElectricQuantity;
    this.tvVersion = tvVersion;
    this.vConnectStatusPoint = vConnectStatusPoint;
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. root lends its layout params to the inflated tree, and
    // attachToRoot says whether the tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceManageBinding>inflateInternal(inflater, R.layout.activity_device_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent here, so the root element's layout attributes from the XML are not
    // applied. Prefer the three-argument form when a parent exists.
    return ViewDataBinding.<ActivityDeviceManageBinding>inflateInternal(inflater, R.layout.activity_device_manage, null, false, component);
  }

  public static ActivityDeviceManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_device_manage, whose layout id is passed along
    // with it.
    return (ActivityDeviceManageBinding)bind(component, view, R.layout.activity_device_manage);
  }
}
