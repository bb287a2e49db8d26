/*
 * Declares the data-binding holder for the fragment_famous_paper layout. It exposes four
 * FrameLayouts, each paired by name with a TextView, a SmartRefreshLayout and a RecyclerView, plus
 * the binding of an included loading layout. The subclass built by the runtime sets the fields
 * once through the constructor. Static factories either inflate the layout or bind an existing
 * view, and each short overload supplies the default component and forwards to its deprecated
 * counterpart.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelbelor.xxxx.aphone.R;

public abstract class FragmentFamousPaperBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFilterMore;

  @NonNull
  public final FrameLayout flGrade;

  @NonNull
  public final FrameLayout flSubject;

  @NonNull
  public final FrameLayout flTeachingMaterial;

  /**
   * Typed as IncludeLoadingBinding rather than a View, so the included layout's views are reached
   * through that binding object, not through fields of this class.
   */
  @NonNull
  public final IncludeLoadingBinding rlLoading;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvFilterMore;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTeachingMaterial;

  /**
   * Parameters must arrive in this order. The four FrameLayouts and the four TextViews are runs of
   * the same type, where a swapped pair would still compile but bind the wrong views.
   */
  protected FragmentFamousPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFilterMore, FrameLayout flGrade, FrameLayout flSubject,
      FrameLayout flTeachingMaterial, IncludeLoadingBinding rlLoading, RecyclerView rv,
      SmartRefreshLayout smartRefreshLayout, TextView tvFilterMore, TextView tvGrade,
      TextView tvSubject, TextView tvTeachingMaterial) {
    // The superclass keeps the root and the component, and tracks _localFieldCount observable
    // fields for change notification.
    super(_bindingComponent, _root, _localFieldCount);
    this.flFilterMore = flFilterMore;
    this.flGrade = flGrade;
    this.flSubject = flSubject;
    this.flTeachingMaterial = flTeachingMaterial;
    this.rlLoading = rlLoading;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvFilterMore = tvFilterMore;
    this.tvGrade = tvGrade;
    this.tvSubject = tvSubject;
    this.tvTeachingMaterial = tvTeachingMaterial;
  }

  /**
   * Uses the default component and no parent, so the result is detached from any container.
   */
  @NonNull
  public static FragmentFamousPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFamousPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false means the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentFamousPaperBinding>inflateInternal(inflater, R.layout.fragment_famous_paper, null, false, component);
  }

  @NonNull
  public static FragmentFamousPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated tree is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFamousPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this class ends here with the fixed fragment_famous_paper layout id.
    return ViewDataBinding.<FragmentFamousPaperBinding>inflateInternal(inflater, R.layout.fragment_famous_paper, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_famous_paper instead of inflating a new one.
   */
  public static FragmentFamousPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFamousPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which concrete binding to build, and the cast narrows the
    // generic result to this type.
    return (FragmentFamousPaperBinding)bind(component, view, R.layout.fragment_famous_paper);
  }
}
