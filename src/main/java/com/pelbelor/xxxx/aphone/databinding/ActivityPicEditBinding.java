/*
 * Declares the typed view fields for the activity_pic_edit layout on top of the data binding
 * library's ViewDataBinding. The static bind and inflate overloads all pass the layout id to the
 * library. The library then builds the concrete subclass, which fills these fields through the
 * protected constructor. The overloads without a component argument use DataBindingUtil's default
 * component, and the ones that take a component are marked deprecated.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.cropper.CropImageView;

public abstract class ActivityPicEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCrop;

  @NonNull
  public final FrameLayout flEdition;

  @NonNull
  public final FrameLayout flShow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final CropImageView ivCrop;

  @NonNull
  public final ImageView ivCropSelected;

  @NonNull
  public final ImageView ivCropUnselect;

  @NonNull
  public final ImageView ivEraserSelected;

  @NonNull
  public final ImageView ivEraserUnselect;

  @NonNull
  public final ImageView ivLastStep;

  @NonNull
  public final ImageView ivNextStep;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final ImageView ivSize1;

  @NonNull
  public final ImageView ivSize2;

  @NonNull
  public final ImageView ivSize3;

  @NonNull
  public final ImageView ivSize4;

  @NonNull
  public final ImageView ivSize5;

  @NonNull
  public final ImageView ivSize6;

  @NonNull
  public final ImageView ivSize7;

  @NonNull
  public final LinearLayout llEraserSizeChooseBar;

  @NonNull
  public final LinearLayout llStepControlBar;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks;
   * ActivityPicEditBindingImpl passes 0. Each view argument is stored in the field of the same
   * name.
   */
  protected ActivityPicEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCrop, FrameLayout flEdition, FrameLayout flShow, ImageView ivClose,
      ImageView ivConfirm, CropImageView ivCrop, ImageView ivCropSelected, ImageView ivCropUnselect,
      ImageView ivEraserSelected, ImageView ivEraserUnselect, ImageView ivLastStep,
      ImageView ivNextStep, ImageView ivShow, ImageView ivSize1, ImageView ivSize2,
      ImageView ivSize3, ImageView ivSize4, ImageView ivSize5, ImageView ivSize6,
      ImageView ivSize7, LinearLayout llEraserSizeChooseBar, LinearLayout llStepControlBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCrop = flCrop;
    this.flEdition = flEdition;
    this.flShow = flShow;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.ivCrop = ivCrop;
    this.ivCropSelected = ivCropSelected;
    this.ivCropUnselect = ivCropUnselect;
    this.ivEraserSelected = ivEraserSelected;
    this.ivEraserUnselect = ivEraserUnselect;
    this.ivLastStep = ivLastStep;
    this.ivNextStep = ivNextStep;
    this.ivShow = ivShow;
    this.ivSize1 = ivSize1;
    this.ivSize2 = ivSize2;
    this.ivSize3 = ivSize3;
    this.ivSize4 = ivSize4;
    this.ivSize5 = ivSize5;
    this.ivSize6 = ivSize6;
    this.ivSize7 = ivSize7;
    this.llEraserSizeChooseBar = llEraserSizeChooseBar;
    this.llStepControlBar = llStepControlBar;
  }

  public static ActivityPicEditBinding bind(@NonNull View view) {
    // Uses the default binding component, set through DataBindingUtil, or null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPicEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and layout id to the library's bind, which builds the binding that matches
    // this layout.
    return bind(component, view, R.layout.activity_pic_edit);
  }

  @NonNull
  public static ActivityPicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default-component rule as bind, for inflating into an optional parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_pic_edit and binds it in one step, attaching to
    // root only when attachToRoot is true.
    return inflateInternal(inflater, R.layout.activity_pic_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPicEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, like the two-argument overload with null and
    // false.
    return inflateInternal(inflater, R.layout.activity_pic_edit, null, false, component);
  }
}
