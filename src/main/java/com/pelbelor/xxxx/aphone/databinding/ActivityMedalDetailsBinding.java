/*
 * Binds the activity_medal_details layout, whose root is a LinearLayout, to eleven typed view
 * fields. The inflate overloads build the view tree and pass its root to bind. bind finds each
 * view by id in a fixed order and either returns a fully populated instance or throws on the first
 * id it cannot find. The constructor is private, so no instance exists with a null view field.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.pelbelor.xxxx.aphone.R;

/**
 * Immutable after construction; each field refers into the one view tree that was passed to bind.
 */
public final class ActivityMedalDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the viewpagerindicator library's CirclePageIndicator, so the cpi_point view in the
   * layout must be that class for bind to succeed.
   */
  @NonNull
  public final CirclePageIndicator cpiPoint;

  @NonNull
  public final ImageView ivMedalBg;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCoinsCount;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The layout's view_pager element must be an androidx ViewPager for the assignment in bind to
   * hold.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Only called by bind, after each of the eleven lookups has returned a view.
   */
  private ActivityMedalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePageIndicator cpiPoint, @NonNull ImageView ivMedalBg,
      @NonNull LinearLayout llGold, @NonNull RelativeLayout rlTitle, @NonNull TextView tvBack,
      @NonNull TextView tvCoinsCount, @NonNull TextView tvComplete, @NonNull TextView tvShare,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cpiPoint = cpiPoint;
    this.ivMedalBg = ivMedalBg;
    this.llGold = llGold;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvCoinsCount = tvCoinsCount;
    this.tvComplete = tvComplete;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root as a LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root, not the parent, comes back; parent is
    // passed only so layout parameters are read against it.
    View root = inflater.inflate(R.layout.activity_medal_details, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    // The lookups run in field order, so if several ids are missing, the error reports cpi_point
    // before any later one.
    missingId: {
      id = R.id.cpi_point;
      CirclePageIndicator cpiPoint = ViewBindings.findChildViewById(rootView, id);
      if (cpiPoint == null) {
        break missingId;
      }

      id = R.id.iv_medal_bg;
      ImageView ivMedalBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalBg == null) {
        break missingId;
      }

      id = R.id.ll_gold;
      LinearLayout llGold = ViewBindings.findChildViewById(rootView, id);
      if (llGold == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_coins_count;
      TextView tvCoinsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCount == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root element of activity_medal_details must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityMedalDetailsBinding((LinearLayout) rootView, cpiPoint, ivMedalBg, llGold,
          rlTitle, tvBack, tvCoinsCount, tvComplete, tvShare, tvTime, tvTitle, viewPager);
    }
    // Builds the error text from the full resource name of the id left in id, such as one ending
    // in id/tv_share, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
