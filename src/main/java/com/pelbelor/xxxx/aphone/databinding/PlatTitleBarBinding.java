/*
 * Declares the data-binding type for the plat_title_bar layout, with three final fields: a
 * TextView, a plain View and a LinearLayout, filled through the protected constructor by a
 * subclass. The non-deprecated inflate overloads and the one-argument bind add DataBindingUtil's
 * default component and forward to deprecated overloads that take a component. Those pass the
 * plat_title_bar layout id to ViewDataBinding's inflateInternal or its static bind, which create
 * the instance.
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

public abstract class PlatTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView platTvRight;

  @NonNull
  public final View platViewLine;

  @NonNull
  public final LinearLayout platViewTitleBar;

  /**
   * Argument order must match the field order, because a TextView or LinearLayout would also fit
   * the plain View parameter, so a swap could still compile.
   */
  protected PlatTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView platTvRight, View platViewLine, LinearLayout platViewTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.platTvRight = platTvRight;
    this.platViewLine = platViewLine;
    this.platViewTitleBar = platViewTitleBar;
  }

  @NonNull
  public static PlatTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with a null parent and false,
    // leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlatTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent and flag are passed through unchanged, so attaching is left to inflateInternal.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlatTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects which binding class inflateInternal creates; the type argument only
    // fixes the static return type.
    return ViewDataBinding.<PlatTitleBarBinding>inflateInternal(inflater, R.layout.plat_title_bar, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PlatTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlatTitleBarBinding>inflateInternal(inflater, R.layout.plat_title_bar, null, false, component);
  }

  public static PlatTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlatTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind expects the component first and returns a ViewDataBinding, hence the cast
    // back to this type.
    return (PlatTitleBarBinding)bind(component, view, R.layout.plat_title_bar);
  }
}
