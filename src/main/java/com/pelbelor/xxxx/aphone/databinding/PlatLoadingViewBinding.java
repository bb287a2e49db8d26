/*
 * Declares the data-binding type for the plat_loading_view layout, with a single LoadingLayout
 * field that a subclass such as PlatLoadingViewBindingImpl fills through the protected
 * constructor. The two non-deprecated inflate overloads and the one-argument bind add
 * DataBindingUtil's default component and forward to their deprecated counterparts. Those pass the
 * layout id to ViewDataBinding's inflateInternal or static bind, which build the instance.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.LoadingLayout;

public abstract class PlatLoadingViewBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout platLoadingView;

  protected PlatLoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout platLoadingView) {
    // _localFieldCount tells the base class how many observable fields to track; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.platLoadingView = platLoadingView;
  }

  @NonNull
  public static PlatLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload below, which inflates without a parent and leaves the
    // view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlatLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlatLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike view-only bindings, this passes parent and attachToParent straight to inflateInternal
    // instead of attaching by hand.
    return ViewDataBinding.<PlatLoadingViewBinding>inflateInternal(inflater, R.layout.plat_loading_view, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PlatLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlatLoadingViewBinding>inflateInternal(inflater, R.layout.plat_loading_view, null, false, component);
  }

  public static PlatLoadingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlatLoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind takes the component first and returns a ViewDataBinding, so the result is
    // cast back to this type.
    return (PlatLoadingViewBinding)bind(component, view, R.layout.plat_loading_view);
  }
}
