/*
 * Declares typed fields for six views of the activity_preview_print layout as a data-binding
 * holder, and a concrete subclass fills them in. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those hand the layout id
 * to ViewDataBinding, which builds the actual holder instance.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.widget.cropper.CropImageView;

public abstract class ActivityPreviewPrintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CropImageView ivCropImage;

  @NonNull
  public final ImageView ivTailor;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount sizes the framework's table of observed fields. The subclass passes view
   * references it has already resolved.
   */
  protected ActivityPreviewPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, CropImageView ivCropImage, ImageView ivTailor, RelativeLayout rlTitle,
      TextView tvPrint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCropImage = ivCropImage;
    this.ivTailor = ivTailor;
    this.rlTitle = rlTitle;
    this.tvPrint = tvPrint;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPreviewPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and false, the inflated view is left unattached.
    return ViewDataBinding.<ActivityPreviewPrintBinding>inflateInternal(inflater, R.layout.activity_preview_print, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityPreviewPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // ViewDataBinding.inflateInternal inflates the layout and binds the result in one step, using
    // root only when attachToRoot asks for it.
    return ViewDataBinding.<ActivityPreviewPrintBinding>inflateInternal(inflater, R.layout.activity_preview_print, root, attachToRoot, bindingComponent);
  }

  public static ActivityPreviewPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewPrintBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the framework which binding class to create. The cast holds as long as
    // that class extends this one.
    return (ActivityPreviewPrintBinding)bind(bindingComponent, view, R.layout.activity_preview_print);
  }
}
