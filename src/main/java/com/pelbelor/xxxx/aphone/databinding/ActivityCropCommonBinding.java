/*
 * Gives typed access to the four views of the activity_crop_common layout: a CropImageView from
 * the ui.cropper package, a LinearLayout, and two text views. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads end in ViewDataBinding.bind, both with
 * that layout id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and call their deprecated counterparts.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.cropper.CropImageView;

public abstract class ActivityCropCommonBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView ivCropView;

  @NonNull
  public final LinearLayout llCropImage;

  @NonNull
  public final TextView tvCropConfirm;

  @NonNull
  public final TextView tvCropExit;

  /**
   * Stores each located view once. All fields are final, so a new view tree needs a new binding
   * object.
   */
  protected ActivityCropCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView ivCropView, LinearLayout llCropImage, TextView tvCropConfirm,
      TextView tvCropExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCropView = ivCropView;
    this.llCropImage = llCropImage;
    this.tvCropConfirm = tvCropConfirm;
    this.tvCropExit = tvCropExit;
  }

  @NonNull
  public static ActivityCropCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCropCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCropCommonBinding>inflateInternal(inflater, R.layout.activity_crop_common, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCropCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCropCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned unattached and without parent
    // LayoutParams.
    return ViewDataBinding.<ActivityCropCommonBinding>inflateInternal(inflater, R.layout.activity_crop_common, null, false, component);
  }

  public static ActivityCropCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCropCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned object is cast to this type, which holds only for views inflated from
    // activity_crop_common.
    return (ActivityCropCommonBinding)bind(component, view, R.layout.activity_crop_common);
  }
}
