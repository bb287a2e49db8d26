/*
 * Binds activity_sentences_rank, whose root is a CoordinatorLayout. Under it sit an AppBarLayout,
 * a Toolbar, a ViewPager, a RadioGroup, two RadioButtons, two ImageViews, a RelativeLayout and a
 * TextView. Both inflate overloads end in the three-argument form, which inflates the layout
 * unattached, attaches it to parent only when asked, and passes the root to bind. bind resolves
 * ten ids in a fixed order, stops at the first one absent from the tree, and throws with its
 * resource name. A binding is therefore built only once all ten views have been found.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.pelbelor.xxxx.aphone.R;

public final class ActivitySentencesRankBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so that getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRankBg;

  @NonNull
  public final RadioButton rbRankGood;

  @NonNull
  public final RadioButton rbRankWeek;

  @NonNull
  public final RadioGroup rgRankGroup;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The view under toolbar has
   * to be the appcompat class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpRank;

  private ActivitySentencesRankBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout abl, @NonNull ImageView ivBack, @NonNull ImageView ivRankBg,
      @NonNull RadioButton rbRankGood, @NonNull RadioButton rbRankWeek,
      @NonNull RadioGroup rgRankGroup, @NonNull RelativeLayout rlTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull ViewPager vpRank) {
    this.rootView = rootView;
    this.abl = abl;
    this.ivBack = ivBack;
    this.ivRankBg = ivRankBg;
    this.rbRankGood = rbRankGood;
    this.rbRankWeek = rbRankWeek;
    this.rgRankGroup = rgRankGroup;
    this.rlTitle = rlTitle;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vpRank = vpRank;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentencesRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentencesRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the CoordinatorLayout itself,
    // which bind casts. parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_sentences_rank, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentencesRankBinding bind(@NonNull View rootView) {
    // Each missing view exits to the error below with its id.
    int id;
    missingId: {
      id = R.id.abl;
      AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_rank_bg;
      ImageView ivRankBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankBg == null) {
        break missingId;
      }

      id = R.id.rb_rank_good;
      // rb_rank_good is checked before rb_rank_week and rg_rank_group, so a layout missing all
      // three reports rb_rank_good.
      RadioButton rbRankGood = ViewBindings.findChildViewById(rootView, id);
      if (rbRankGood == null) {
        break missingId;
      }

      id = R.id.rb_rank_week;
      RadioButton rbRankWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbRankWeek == null) {
        break missingId;
      }

      id = R.id.rg_rank_group;
      RadioGroup rgRankGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgRankGroup == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_rank;
      ViewPager vpRank = ViewBindings.findChildViewById(rootView, id);
      if (vpRank == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout. Otherwise it throws
      // ClassCastException even though all ten views were found.
      return new ActivitySentencesRankBinding((CoordinatorLayout) rootView, abl, ivBack, ivRankBg,
          rbRankGood, rbRankWeek, rgRankGroup, rlTitle, toolbar, tvTitle, vpRank);
    }
    // For example, if abl through toolbar are found but tv_title is not, id is R.id.tv_title here
    // and vp_rank is never checked. The message is then the fixed prefix followed by the name
    // ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
