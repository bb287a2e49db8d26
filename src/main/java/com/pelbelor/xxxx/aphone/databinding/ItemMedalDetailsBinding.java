/*
 * Inflates item_medal_details and resolves its six required children (four ImageViews and two
 * TextViews) into final fields of a binding rooted at a ConstraintLayout. inflate creates the view
 * and hands it to bind. bind looks up each ID in a fixed order and stops at the first one not
 * found, reporting that ID's resource name in a NullPointerException. The binding only holds
 * references and sets no content on the views.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ItemMedalDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivMedalBg;

  @NonNull
  public final ImageView ivStarLeft;

  @NonNull
  public final ImageView ivStarRight;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvName;

  private ItemMedalDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMedal,
      @NonNull ImageView ivMedalBg, @NonNull ImageView ivStarLeft, @NonNull ImageView ivStarRight,
      @NonNull TextView tvCondition, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.ivMedalBg = ivMedalBg;
    this.ivStarLeft = ivStarLeft;
    this.ivStarRight = ivStarRight;
    this.tvCondition = tvCondition;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no container layout params until someone
    // adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterward gives the root the parent's layout params
    // while bind still receives the root itself.
    View root = inflater.inflate(R.layout.item_medal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for every failed lookup. Each break skips the
    // constructor and falls through to the error path with id still holding the missing view's ID.
    // For example, if iv_medal and iv_medal_bg exist but iv_star_left does not, id ends as
    // R.id.iv_star_left and the message names that resource.
    missingId: {
      id = R.id.iv_medal;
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

      // This is reached only when all six lookups succeeded. The cast requires the inflated root
      // to be a ConstraintLayout.
      return new ItemMedalDetailsBinding((ConstraintLayout) rootView, ivMedal, ivMedalBg,
          ivStarLeft, ivStarRight, tvCondition, tvName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
