/*
 * Declares the typed view fields for the activity_book_select layout on top of the data binding
 * base class, and leaves view lookup and rebinding to a concrete subclass. Every inflate and bind
 * overload funnels into ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_book_select. That layout ID lets the data binding mapper pick the matching
 * implementation. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;

public abstract class ActivityBookSelectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called by the subclass with views it has already resolved; _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected ActivityBookSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitle, ImageView ivBack, SlidingTabLayout tabLayout, TextView tvGrade,
      TextView tvSave, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.tvGrade = tvGrade;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach flag unchanged and supplies only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookSelectBinding>inflateInternal(inflater, R.layout.activity_book_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container supplies layout params for the
    // root.
    return ViewDataBinding.<ActivityBookSelectBinding>inflateInternal(inflater, R.layout.activity_book_select, null, false, component);
  }

  public static ActivityBookSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the data binding mapper which binding class to build for this view.
    return (ActivityBookSelectBinding)bind(component, view, R.layout.activity_book_select);
  }
}
