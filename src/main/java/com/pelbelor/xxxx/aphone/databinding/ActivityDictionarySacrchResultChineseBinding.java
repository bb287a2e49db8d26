/*
 * Gives typed access to the views of the activity_dictionary_sacrch_result_chinese layout: a
 * LinearLayout root with a search frame, a SlidingTabLayout and the line under it, two text views
 * and a ViewPager. Both inflate methods end in bind, and bind can also be called on a root that is
 * already inflated. bind looks up every child by id and passes them all to the private
 * constructor, so an instance exists only when each view was found. If a child is absent, bind
 * throws a NullPointerException that names the first missing id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;

public final class ActivityDictionarySacrchResultChineseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameSearch;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final View tabLayoutLine;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDictionarySacrchResultChineseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameSearch, @NonNull SlidingTabLayout tabLayout,
      @NonNull View tabLayoutLine, @NonNull TextView tvExit, @NonNull TextView tvSearch,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.frameSearch = frameSearch;
    this.tabLayout = tabLayout;
    this.tabLayoutLine = tabLayoutLine;
    this.tvExit = tvExit;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictionarySacrchResultChineseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictionarySacrchResultChineseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and attaching is
    // left to the next step; that step calls parent.addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_dictionary_sacrch_result_chinese, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictionarySacrchResultChineseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Each id is stored before its lookup, so after an early exit id still holds the view that was
    // not found; lookups run in this order and only the first absent view is reported.
    missingId: {
      id = R.id.frame_search;
      FrameLayout frameSearch = ViewBindings.findChildViewById(rootView, id);
      if (frameSearch == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout_line;
      View tabLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLine == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDictionarySacrchResultChineseBinding((LinearLayout) rootView, frameSearch,
          tabLayout, tabLayoutLine, tvExit, tvSearch, viewPager);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/tv_exit, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
