/*
 * Binds the get_new_medal_dialog layout, a FrameLayout root with five ImageViews (the medal, its
 * background, two stars and a top image) and five platform TextViews. The inflate overloads create
 * the tree and hand it to bind. bind resolves the ten children in the order of the fields and
 * either returns a filled binding or throws, naming the first absent ID. Nothing here sets
 * content; callers fill the views through the public fields and display getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class GetNewMedalDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivMedalBg;

  @NonNull
  public final ImageView ivStarLeft;

  @NonNull
  public final ImageView ivStarRight;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCoinsCount;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  private GetNewMedalDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMedal,
      @NonNull ImageView ivMedalBg, @NonNull ImageView ivStarLeft, @NonNull ImageView ivStarRight,
      @NonNull ImageView ivTop, @NonNull TextView tvAll, @NonNull TextView tvCoinsCount,
      @NonNull TextView tvCondition, @NonNull TextView tvName, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.ivMedalBg = ivMedalBg;
    this.ivStarLeft = ivStarLeft;
    this.ivStarRight = ivStarRight;
    this.ivTop = ivTop;
    this.tvAll = tvAll;
    this.tvCoinsCount = tvCoinsCount;
    this.tvCondition = tvCondition;
    this.tvName = tvName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetNewMedalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetNewMedalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout parameters. Attaching
    // happens separately below, so bind always receives the inflated layout root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.get_new_medal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetNewMedalDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.iv_medal;
      // findChildViewById returns whatever view carries the ID, cast to the variable's type. A
      // layout where iv_medal is not an ImageView therefore fails with ClassCastException on this
      // assignment rather than reaching the null check.
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_medal_bg;
      ImageView ivMedalBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalBg == null) {
        break missingId;
      }

      id = R.id.iv_star_left;
      ImageView ivStarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivStarLeft == null) {
        break missingId;
      }

      id = R.id.iv_star_right;
      ImageView ivStarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivStarRight == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_coins_count;
      TextView tvCoinsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCount == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups above resolved; the FrameLayout cast assumes the
      // layout's root type.
      return new GetNewMedalDialogBinding((FrameLayout) rootView, ivMedal, ivMedalBg, ivStarLeft,
          ivStarRight, ivTop, tvAll, tvCoinsCount, tvCondition, tvName, tvShare);
    }
    // Reached only through a break, so id holds the ID that failed. getResourceName turns it into
    // a readable name in package:type/entry form for the message, which is thrown as a
    // NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
