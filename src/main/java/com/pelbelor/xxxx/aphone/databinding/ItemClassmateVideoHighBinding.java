/*
 * Wraps one inflated item_classmate_video_high tree and keeps final references to thirteen of its
 * descendant views. Both inflate overloads build the tree from the layout and pass it to bind.
 * bind looks up every child by id, stops at the first one that is absent, and only then calls the
 * private constructor. The root must be a ConstraintLayout, or the cast in bind throws.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;

public final class ItemClassmateVideoHighBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivSummerVip;

  @NonNull
  public final FrameLayout llIvContentContainer;

  /**
   * A view of another type under lottie_heart makes bind throw ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final LottieAnimationView lottieHeart;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as a plain View, so a widget of any type with id v_line passes the lookup.
   */
  @NonNull
  public final View vLine;

  private ItemClassmateVideoHighBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideoContainer, @NonNull ImageView ivContent, @NonNull ImageView ivHead,
      @NonNull ImageView ivHeart, @NonNull ImageView ivSummerVip,
      @NonNull FrameLayout llIvContentContainer, @NonNull LottieAnimationView lottieHeart,
      @NonNull TextView tvBtn, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvGood, @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.flVideoContainer = flVideoContainer;
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.ivHeart = ivHeart;
    this.ivSummerVip = ivSummerVip;
    this.llIvContentContainer = llIvContentContainer;
    this.lottieHeart = lottieHeart;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvGood = tvGood;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassmateVideoHighBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassmateVideoHighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root rather than the parent.
    // The parent only supplies layout params, and attaching is done afterwards by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_classmate_video_high, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassmateVideoHighBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    // The return inside is reached only when all thirteen lookups succeed.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first of them
      // is reported.
      id = R.id.fl_video_container;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the id.
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_summer_vip;
      ImageView ivSummerVip = ViewBindings.findChildViewById(rootView, id);
      if (ivSummerVip == null) {
        break missingId;
      }

      id = R.id.ll_iv_content_container;
      FrameLayout llIvContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIvContentContainer == null) {
        break missingId;
      }

      id = R.id.lottie_heart;
      LottieAnimationView lottieHeart = ViewBindings.findChildViewById(rootView, id);
      if (lottieHeart == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed; a root of another type throws
      // ClassCastException here.
      return new ItemClassmateVideoHighBinding((ConstraintLayout) rootView, flVideoContainer,
          ivContent, ivHead, ivHeart, ivSummerVip, llIvContentContainer, lottieHeart, tvBtn,
          tvContent, tvDate, tvGood, tvName, vLine);
    }
    // getResourceName returns the full package:type/entry name, so a missing tv_date yields a
    // message ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
