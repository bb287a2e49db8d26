/*
 * Holds the single RecyclerView of the fragment_sm layout and provides static entry points to
 * inflate or bind that layout. The overloads without a component fetch the default component from
 * DataBindingUtil and delegate to the deprecated ones. Those call inflateInternal or bind with
 * R.layout.fragment_sm.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;

public abstract class FragmentSmBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSm;

  /**
   * The subclass passes in the RecyclerView it found in the inflated tree. The field is final and
   * is assigned only here.
   */
  protected FragmentSmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSm = rvSm;
  }

  @NonNull
  public static FragmentSmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmBinding>inflateInternal(inflater, R.layout.fragment_sm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached.
    return ViewDataBinding.<FragmentSmBinding>inflateInternal(inflater, R.layout.fragment_sm, null, false, component);
  }

  public static FragmentSmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_sm for the lookup and cast to succeed.
    return (FragmentSmBinding)bind(component, view, R.layout.fragment_sm);
  }
}
