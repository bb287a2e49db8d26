/*
 * Declares the data-binding holder for the fragment_book_city_list layout: four FrameLayout
 * filters with their TextView labels, a refresh container, a RecyclerView and an included loading
 * layout. The class is abstract; the concrete FragmentBookCityListBindingImpl fills these fields
 * through the protected constructor. Every inflate and bind form ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID, using
 * DataBindingUtil's default component when none is given.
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

public abstract class FragmentBookCityListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flGrade;

  @NonNull
  public final FrameLayout flSubject;

  @NonNull
  public final FrameLayout flType;

  @NonNull
  public final FrameLayout flVolume;

  /**
   * A nested binding for the included loading layout, not a plain view; its own views are reached
   * through it.
   */
  @NonNull
  public final IncludeLoadingBinding rlLoading;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVolume;

  /**
   * _localFieldCount is the number of observed slots the base class tracks; the concrete subclass
   * passes 1, for rlLoading.
   */
  protected FragmentBookCityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flGrade, FrameLayout flSubject, FrameLayout flType, FrameLayout flVolume,
      IncludeLoadingBinding rlLoading, RecyclerView rv, SmartRefreshLayout smartRefreshLayout,
      TextView tvGrade, TextView tvSubject, TextView tvType, TextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGrade = flGrade;
    this.flSubject = flSubject;
    this.flType = flType;
    this.flVolume = flVolume;
    this.rlLoading = rlLoading;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvGrade = tvGrade;
    this.tvSubject = tvSubject;
    this.tvType = tvType;
    this.tvVolume = tvVolume;
  }

  @NonNull
  public static FragmentBookCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component, then uses the form that inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBookCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, but with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates and binds in one step; the result is returned as this abstract type.
    return ViewDataBinding.<FragmentBookCityListBinding>inflateInternal(inflater, R.layout.fragment_book_city_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBookCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<FragmentBookCityListBinding>inflateInternal(inflater, R.layout.fragment_book_city_list, null, false, component);
  }

  /**
   * Wraps an already inflated view, using the default component.
   */
  public static FragmentBookCityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookCityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general binding for the given layout ID, hence the cast to this
    // type.
    return (FragmentBookCityListBinding)bind(component, view, R.layout.fragment_book_city_list);
  }
}
