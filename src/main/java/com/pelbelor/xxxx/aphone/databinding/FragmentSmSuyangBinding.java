/*
 * Gives typed access to the one view with an id in fragment_sm_suyang, its NestedScrollView. The
 * inflate overloads create that layout, and the bind overloads wrap an existing tree of it. The
 * component-free overloads supply DataBindingUtil's default component and delegate to the
 * deprecated ones, which call ViewDataBinding helpers with R.layout.fragment_sm_suyang.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

/**
 * Binding for R.layout.fragment_sm_suyang, without variables; the views with ids are its fields.
 */
public abstract class FragmentSmSuyangBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the subclass's slot 1.
   */
  @NonNull
  public final NestedScrollView nsv;

  /**
   * The subclass passes 0 for _localFieldCount since it observes nothing, and passes the scroll
   * view as nsv.
   */
  protected FragmentSmSuyangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nsv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nsv = nsv;
  }

  @NonNull
  public static FragmentSmSuyangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root only lends layout parameters unless attachToRoot is true, in which case the
    // new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmSuyangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through inflateInternal and returns the binding made for it.
    return ViewDataBinding.<FragmentSmSuyangBinding>inflateInternal(inflater, R.layout.fragment_sm_suyang, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmSuyangBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmSuyangBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmSuyangBinding>inflateInternal(inflater, R.layout.fragment_sm_suyang, null, false, component);
  }

  public static FragmentSmSuyangBinding bind(@NonNull View view) {
    // Wraps a tree that was already inflated from fragment_sm_suyang, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmSuyangBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view whose layout is fragment_sm_suyang.
    return (FragmentSmSuyangBinding)bind(component, view, R.layout.fragment_sm_suyang);
  }
}
