/*
 * Holds typed references to the views of R.layout.activity_recite_unit (an ImageView, a
 * ProgressBar, a SlidingTabLayout, three TextViews and a ViewPager) plus the binding of an
 * included loading layout, so callers reach them without findViewById. The static inflate methods
 * build a new view tree from that layout, while the bind methods wrap a tree that is already
 * inflated. Both routes pass a binding component, the default one unless one is supplied, to
 * ViewDataBinding, which creates the concrete subclass. That subclass fills these final fields
 * through the protected constructor.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;

/**
 * Binding for R.layout.activity_recite_unit, without variables; the views with ids are its fields.
 */
public abstract class ActivityReciteUnitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Binding object of the included loading layout, not a View; its views are reached through its
   * own fields and its root through getRoot.
   */
  @NonNull
  public final IncludeLoadingBinding layoutIncludeLoading;

  @NonNull
  public final ProgressBar pbStudy;

  @NonNull
  public final SlidingTabLayout stlUnit;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordsBook;

  @NonNull
  public final ViewPager vpUnit;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks; the subclass passes 1,
   * for the included loading binding.
   */
  protected ActivityReciteUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      IncludeLoadingBinding layoutIncludeLoading,
      ProgressBar pbStudy,
      SlidingTabLayout stlUnit,
      TextView tvProgress,
      TextView tvTitle,
      TextView tvWordsBook,
      ViewPager vpUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutIncludeLoading = layoutIncludeLoading;
    this.pbStudy = pbStudy;
    this.stlUnit = stlUnit;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvWordsBook = tvWordsBook;
    this.vpUnit = vpUnit;
  }

  /**
   * Resolves the root's layout params against root; with attachToRoot true the tree is also added
   * to root, which must then not be null.
   */
  @NonNull
  public static ActivityReciteUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path taking an explicit component; inflateInternal inflates the layout and builds
   * this layout's binding with it.
   */
  @Deprecated
  @NonNull
  public static ActivityReciteUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReciteUnitBinding>inflateInternal(inflater, R.layout.activity_recite_unit, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflater drops the root's layout_ attributes and the view stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ActivityReciteUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReciteUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityReciteUnitBinding>inflateInternal(inflater, R.layout.activity_recite_unit, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_recite_unit instead of inflating a new one.
   */
  public static ActivityReciteUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReciteUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding; the cast holds because the layout id selects this
    // layout's binding class.
    return (ActivityReciteUnitBinding)bind(component, view, R.layout.activity_recite_unit);
  }
}
