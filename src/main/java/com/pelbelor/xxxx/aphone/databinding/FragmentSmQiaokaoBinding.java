/*
 * Holds the RecyclerView of the fragment_sm_qiaokao layout and the binding of its included loading
 * layout. loadingView is a binding object rather than a view, so callers reach the loading views
 * through its fields. The static inflate and bind overloads fetch the default component when none
 * is given. They then call inflateInternal or bind with R.layout.fragment_sm_qiaokao.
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

public abstract class FragmentSmQiaokaoBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLoadingBinding loadingView;

  @NonNull
  public final RecyclerView rvSm;

  /**
   * The subclass passes in the included binding that mapBindings already created, and a local
   * field count that lets the base class watch that binding.
   */
  protected FragmentSmQiaokaoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLoadingBinding loadingView, RecyclerView rvSm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.rvSm = rvSm;
  }

  @NonNull
  public static FragmentSmQiaokaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSmQiaokaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmQiaokaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmQiaokaoBinding>inflateInternal(inflater, R.layout.fragment_sm_qiaokao, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSmQiaokaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<FragmentSmQiaokaoBinding>inflateInternal(inflater, R.layout.fragment_sm_qiaokao, null, false, component);
  }

  public static FragmentSmQiaokaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmQiaokaoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_sm_qiaokao for the cast to hold.
    return (FragmentSmQiaokaoBinding)bind(component, view, R.layout.fragment_sm_qiaokao);
  }
}
