/*
 * Gives typed access to the eight views of the activity_crop layout: a CropImageView, a
 * NestedScrollView, a RelativeLayout, two image views and three text views. Inflation goes through
 * ViewDataBinding.inflateInternal with that layout id, and binding goes through
 * ViewDataBinding.bind, so the library picks the concrete binding object for the layout. Overloads
 * that take no component pass DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * variants.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.widget.cropper.CropImageView;

public abstract class ActivityCropBinding extends ViewDataBinding {
  /**
   * This CropImageView comes from the common.widget.cropper package, which makes it a different
   * type from the one held by ActivityCropCommonBinding.
   */
  @NonNull
  public final CropImageView civCrop;

  @NonNull
  public final ImageView ivGradidentRamp;

  @NonNull
  public final ImageView ivReadyToPrint;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedScrollView svCrop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvCropAgain;

  /**
   * Parameter order follows the field order here, not the slot order of the layout. A subclass
   * must pass each view in exactly this position, since several parameters share a type and a swap
   * would still compile.
   */
  protected ActivityCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView civCrop, ImageView ivGradidentRamp, ImageView ivReadyToPrint,
      RelativeLayout rlTitle, NestedScrollView svCrop, TextView tvCancel, TextView tvCrop,
      TextView tvCropAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civCrop = civCrop;
    this.ivGradidentRamp = ivGradidentRamp;
    this.ivReadyToPrint = ivReadyToPrint;
    this.rlTitle = rlTitle;
    this.svCrop = svCrop;
    this.tvCancel = tvCancel;
    this.tvCrop = tvCrop;
    this.tvCropAgain = tvCropAgain;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent and parent are forwarded unchanged together with the layout id, so attaching
    // is left to the library's inflate path.
    return ViewDataBinding.<ActivityCropBinding>inflateInternal(inflater, R.layout.activity_crop, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCropBinding>inflateInternal(inflater, R.layout.activity_crop, null, false, component);
  }

  public static ActivityCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCropBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class. The cast to this type holds only
    // for a view inflated from activity_crop.
    return (ActivityCropBinding)bind(component, view, R.layout.activity_crop);
  }
}
