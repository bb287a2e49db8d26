/*
 * Holder for the dialog_join_class layout built on the data binding library rather than plain view
 * binding. It extends ViewDataBinding and is abstract, so instances come from inflateInternal or
 * ViewDataBinding.bind, which resolve the implementation for R.layout.dialog_join_class. It
 * exposes ten views: two EditTexts, two FrameLayouts, a RelativeLayout and five TextViews. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take one.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

public abstract class DialogJoinClassBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMyName;

  @NonNull
  public final EditText etTeacherName;

  @NonNull
  public final FrameLayout flTip1;

  @NonNull
  public final FrameLayout flTip2;

  @NonNull
  public final RelativeLayout rlTeacherName;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvTeacherDisc;

  @NonNull
  public final TextView tvTitle;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding; the remaining arguments
   * are the views, stored unchanged in the public fields.
   */
  protected DialogJoinClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMyName, EditText etTeacherName, FrameLayout flTip1, FrameLayout flTip2,
      RelativeLayout rlTeacherName, TextView tvClass, TextView tvExit, TextView tvJoin,
      TextView tvTeacherDisc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMyName = etMyName;
    this.etTeacherName = etTeacherName;
    this.flTip1 = flTip1;
    this.flTip2 = flTip2;
    this.rlTeacherName = rlTeacherName;
    this.tvClass = tvClass;
    this.tvExit = tvExit;
    this.tvJoin = tvJoin;
    this.tvTeacherDisc = tvTeacherDisc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogJoinClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with whatever default component DataBindingUtil currently holds.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogJoinClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, and casts the result to this abstract type.
    return ViewDataBinding.<DialogJoinClassBinding>inflateInternal(inflater, R.layout.dialog_join_class, null, false, component);
  }

  @NonNull
  public static DialogJoinClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogJoinClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to inflateInternal, which does both the inflating and
    // the attaching.
    return ViewDataBinding.<DialogJoinClassBinding>inflateInternal(inflater, R.layout.dialog_join_class, root, attachToRoot, component);
  }

  public static DialogJoinClassBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogJoinClassBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against R.layout.dialog_join_class through ViewDataBinding and
    // casts it to this type.
    return (DialogJoinClassBinding)bind(component, view, R.layout.dialog_join_class);
  }
}
