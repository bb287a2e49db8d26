/*
 * Binds the ai_history_activity layout, a LinearLayout root holding a RelativeLayout, a
 * SlidingTabLayout, two custom TextViews and a ViewPager. The inflate overloads never attach while
 * inflating and always end in bind. bind resolves all five children before the private constructor
 * runs, so a returned binding has no null fields.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * AI 历史
 */
public final class AiHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Declared as SlidingTabLayout, so the view under tabLayout must be that type for the typed
   * lookup to succeed.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * TextView here is the imported com.pelbelor.xxxx.aphone.ui.normal.TextView, not
   * android.widget.TextView. tvRight uses the same type.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final ViewPager viewPager;

  private AiHistoryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlHead, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvBack, @NonNull TextView tvRight, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rlHead = rlHead;
    this.tabLayout = tabLayout;
    this.tvBack = tvBack;
    this.tvRight = tvRight;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns this layout's LinearLayout root, which
    // bind casts; the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.ai_history_activity, parent, false);
    // The caller must pass a non-null parent with attachToParent true, because the view is added
    // with parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiHistoryActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so this assignment checks that the view under tv_back has
      // the custom TextView type; any other view type there fails with ClassCastException rather
      // than the missing-id error.
      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new AiHistoryActivityBinding((LinearLayout) rootView, rlHead, tabLayout, tvBack,
          tvRight, viewPager);
    }
    // Reached only by a break, with id still holding the lookup that failed, for example
    // R.id.tabLayout when rl_head was found but tabLayout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
