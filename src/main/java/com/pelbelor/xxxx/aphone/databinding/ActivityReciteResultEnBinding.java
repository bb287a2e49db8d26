/*
 * Static factories inflate the activity_recite_result_en layout or wrap its root, and expose the
 * nested include_loading binding and four views. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_recite_result_en.
 * Where no component is given, they fill in DataBindingUtil.getDefaultComponent().
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;

/**
 * Binding for R.layout.activity_recite_result_en, without variables; the views with ids are its fields.
 */
public abstract class ActivityReciteResultEnBinding extends ViewDataBinding {
  /**
   * This is a nested binding rather than a view, and its views are reached through it.
   * ActivityReciteResultEnBindingImpl forwards invalidation, rebinds and the lifecycle owner to
   * it.
   */
  @NonNull
  public final IncludeLoadingBinding layoutIncludeLoading;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvReturnHome;

  @NonNull
  public final TextView tvTitle;

  /**
   * ActivityReciteResultEnBindingImpl passes 1 as _localFieldCount and passes slots 1 to 5 in this
   * order.
   */
  protected ActivityReciteResultEnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLoadingBinding layoutIncludeLoading,
      RecyclerView resultRecyclerView,
      TextView tvBack,
      TextView tvReturnHome,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutIncludeLoading = layoutIncludeLoading;
    this.resultRecyclerView = resultRecyclerView;
    this.tvBack = tvBack;
    this.tvReturnHome = tvReturnHome;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityReciteResultEnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root lends layout params to the inflated tree, and attachToRoot decides whether the tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReciteResultEnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReciteResultEnBinding>inflateInternal(inflater, R.layout.activity_recite_result_en, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReciteResultEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReciteResultEnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout parameters from the XML are not applied.
    return ViewDataBinding.<ActivityReciteResultEnBinding>inflateInternal(inflater, R.layout.activity_recite_result_en, null, false, component);
  }

  public static ActivityReciteResultEnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReciteResultEnBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along with view, and the result is cast to this class.
    return (ActivityReciteResultEnBinding)bind(component, view, R.layout.activity_recite_result_en);
  }
}
