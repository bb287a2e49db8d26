/*
 * Declares the typed view fields of the include_loading layout for the data binding library, as an
 * abstract base whose concrete subclass fills them. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id include_loading, and
 * the overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Which
 * subclass instance comes back is decided by the data binding library.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public abstract class IncludeLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Holds the layout's root view, typed as RequestLoadingView.
   */
  @NonNull
  public final RequestLoadingView rlLoading;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount goes to ViewDataBinding along with the root; the remaining arguments are
   * stored as the public view fields.
   */
  protected IncludeLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llEmpty, LinearLayout llLoading,
      LottieAnimationView loadingLottie, LottieAnimationView lottieAnimationView,
      RequestLoadingView rlLoading, TextView tvLoading, TextView tvRetry, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llEmpty = llEmpty;
    this.llLoading = llLoading;
    this.loadingLottie = loadingLottie;
    this.lottieAnimationView = lottieAnimationView;
    this.rlLoading = rlLoading;
    this.tvLoading = tvLoading;
    this.tvRetry = tvRetry;
    this.tvTip = tvTip;
  }

  @NonNull
  public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with the default component, so no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike a plain view binding, parent and attachToRoot are passed straight through, and the
    // library handles attaching.
    return ViewDataBinding.<IncludeLoadingBinding>inflateInternal(inflater, R.layout.include_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated without a parent's layout params and
    // is not attached.
    return ViewDataBinding.<IncludeLoadingBinding>inflateInternal(inflater, R.layout.include_loading, null, false, component);
  }

  public static IncludeLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type; the layout id tells the library which binding to build for
    // the view.
    return (IncludeLoadingBinding)bind(component, view, R.layout.include_loading);
  }
}
