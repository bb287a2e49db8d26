/*
 * Exposes the views of the title bar layout R.layout.fragment_title_common as typed final fields,
 * with static factories to inflate that layout or bind a view already inflated from it. Each
 * factory reaches ViewDataBinding.bind or inflateInternal with that layout id and casts the result
 * to this abstract type. The fields are filled only by a subclass calling the protected
 * constructor. Overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

public abstract class FragmentTitleCommonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivNewGiftBag;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSummerVip;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvNewGiftBub;

  @NonNull
  public final TextView tvSummerGrade;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewPwdRedPoint;

  /**
   * Arguments are stored by position into the fields of the same name. The ImageView parameters
   * ivNewGiftBag through ivVip sit next to each other, so a subclass that passes them out of order
   * still compiles but binds the wrong views. viewPwdRedPoint is typed as a plain View, so only
   * View methods apply to it.
   */
  protected FragmentTitleCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivNewGiftBag, ImageView ivScan, ImageView ivSummerVip,
      ImageView ivUserHead, ImageView ivVip, TextView tvNewGiftBub, TextView tvSummerGrade,
      TextView tvUserName, View viewPwdRedPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivNewGiftBag = ivNewGiftBag;
    this.ivScan = ivScan;
    this.ivSummerVip = ivSummerVip;
    this.ivUserHead = ivUserHead;
    this.ivVip = ivVip;
    this.tvNewGiftBub = tvNewGiftBub;
    this.tvSummerGrade = tvSummerGrade;
    this.tvUserName = tvUserName;
    this.viewPwdRedPoint = viewPwdRedPoint;
  }

  /**
   * Casts the result of ViewDataBinding.bind for R.layout.fragment_title_common. A view whose
   * binding is of another type makes the cast fail with ClassCastException.
   */
  public static FragmentTitleCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTitleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTitleCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTitleCommonBinding)bind(component, view, R.layout.fragment_title_common);
  }

  @Deprecated
  @NonNull
  public static FragmentTitleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTitleCommonBinding)ViewDataBinding.<FragmentTitleCommonBinding>inflateInternal(inflater, R.layout.fragment_title_common, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the view comes back detached and the caller
   * must add it to a container.
   */
  @NonNull
  public static FragmentTitleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTitleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTitleCommonBinding)ViewDataBinding.<FragmentTitleCommonBinding>inflateInternal(inflater, R.layout.fragment_title_common, null, false, component);
  }
}
