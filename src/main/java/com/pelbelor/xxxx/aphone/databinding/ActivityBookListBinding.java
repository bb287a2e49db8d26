/*
 * Holds typed references to the views of the book list screen and gives static factories that
 * either inflate that layout or attach to a view already inflated from it. The factories hand the
 * work to ViewDataBinding's inflateInternal or bind, and the data binding library picks the
 * concrete subclass for the layout. That subclass fills every final field once, through the
 * protected constructor. The deprecated overloads take an explicit binding component, while the
 * others pass DataBindingUtil.getDefaultComponent().
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;

/**
 * Each field is final and set only in the constructor, so a reference never changes for the life
 * of the binding.
 */
public abstract class ActivityBookListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBookBg;

  @NonNull
  public final ImageView ivBookBigImg;

  /**
   * Unlike the other fields, this is the nested binding of an included layout rather than a View,
   * so it has its own pending bindings and lifecycle owner.
   */
  @NonNull
  public final IncludeLoadingBinding layoutIncludeLoading;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCnDisc;

  @NonNull
  public final TextView tvCnTitle;

  @NonNull
  public final TextView tvEnTitle;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPlayNum;

  @NonNull
  public final TextView tvStartRead;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpAllBooks;

  protected ActivityBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBookBg, ImageView ivBookBigImg, IncludeLoadingBinding layoutIncludeLoading,
      RelativeLayout rlTitle, SlidingTabLayout tabLayout, TextView tvAge, TextView tvBack,
      TextView tvCnDisc, TextView tvCnTitle, TextView tvEnTitle, TextView tvExchange,
      TextView tvGuide, TextView tvLevel, TextView tvPlayNum, TextView tvStartRead, TextView tvTime,
      TextView tvTitle, ViewPager vpAllBooks) {
    // _localFieldCount sizes the base class's table of observed local fields; the concrete
    // subclass passes 1, the slot for layoutIncludeLoading.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBookBg = flBookBg;
    this.ivBookBigImg = ivBookBigImg;
    this.layoutIncludeLoading = layoutIncludeLoading;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.tvAge = tvAge;
    this.tvBack = tvBack;
    this.tvCnDisc = tvCnDisc;
    this.tvCnTitle = tvCnTitle;
    this.tvEnTitle = tvEnTitle;
    this.tvExchange = tvExchange;
    this.tvGuide = tvGuide;
    this.tvLevel = tvLevel;
    this.tvPlayNum = tvPlayNum;
    this.tvStartRead = tvStartRead;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vpAllBooks = vpAllBooks;
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates detached: null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only when attachToRoot is true is the inflated view added to root.
    return ViewDataBinding.<ActivityBookListBinding>inflateInternal(inflater, R.layout.activity_book_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new view is left unattached for the caller to place.
    return ViewDataBinding.<ActivityBookListBinding>inflateInternal(inflater, R.layout.activity_book_list, null, false, component);
  }

  public static ActivityBookListBinding bind(@NonNull View view) {
    // Attaches to an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.activity_book_list.
    return (ActivityBookListBinding)bind(component, view, R.layout.activity_book_list);
  }
}
