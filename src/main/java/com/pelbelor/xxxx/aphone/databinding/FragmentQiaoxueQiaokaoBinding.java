/*
 * Collects the referenced parts of R.layout.fragment_qiaoxue_qiaokao into final fields. These are
 * an AppBarLayout, a CollapsingToolbarLayout, a MagicIndicator, a ViewPager, four ImageViews, a
 * FrameLayout and the binding of an included layout. Callers get an instance through inflate,
 * which builds the view tree, or through bind, which wraps an existing tree. Both routes hand a
 * binding component, the default unless one is given, to ViewDataBinding, which creates the
 * concrete subclass whose constructor fills these fields.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelbelor.xxxx.aphone.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.fragment_qiaoxue_qiaokao, without variables; the views with ids are its fields.
 */
public abstract class FragmentQiaoxueQiaokaoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final CollapsingToolbarLayout ctlBar;

  @NonNull
  public final MagicIndicator icTab;

  /**
   * Binding of the included title layout, not a View; its views are reached through its own fields
   * and its root through getRoot.
   */
  @NonNull
  public final FragmentTitleCommonBinding icTop;

  @NonNull
  public final ImageView ivSbhTheme;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchLine;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final FrameLayout sbhFl;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters come in field-name order, not layout order; the subclass passes slot 2 for abl
   * before slot 1 for ctlBar, and 1 for _localFieldCount.
   */
  protected FragmentQiaoxueQiaokaoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout abl,
      CollapsingToolbarLayout ctlBar,
      MagicIndicator icTab,
      FragmentTitleCommonBinding icTop,
      ImageView ivSbhTheme,
      ImageView ivSearch,
      ImageView ivSearchLine,
      ImageView ivTopBg,
      FrameLayout sbhFl,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abl = abl;
    this.ctlBar = ctlBar;
    this.icTab = icTab;
    this.icTop = icTop;
    this.ivSbhTheme = ivSbhTheme;
    this.ivSearch = ivSearch;
    this.ivSearchLine = ivSearchLine;
    this.ivTopBg = ivTopBg;
    this.sbhFl = sbhFl;
    this.viewPager = viewPager;
  }

  /**
   * Inflates using root for layout params; with attachToRoot true the tree is also added to root,
   * which then must not be null.
   */
  @NonNull
  public static FragmentQiaoxueQiaokaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path taking an explicit component, which is passed to inflateInternal together with
   * this layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentQiaoxueQiaokaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQiaoxueQiaokaoBinding>inflateInternal(inflater, R.layout.fragment_qiaoxue_qiaokao, root, attachToRoot, component);
  }

  /**
   * Parent-less inflation: the root's layout_ attributes are not applied and the view stays
   * detached.
   */
  @NonNull
  public static FragmentQiaoxueQiaokaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQiaoxueQiaokaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentQiaoxueQiaokaoBinding>inflateInternal(inflater, R.layout.fragment_qiaoxue_qiaokao, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static FragmentQiaoxueQiaokaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQiaoxueQiaokaoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks this layout's binding class.
    return (FragmentQiaoxueQiaokaoBinding)bind(component, view, R.layout.fragment_qiaoxue_qiaokao);
  }
}
