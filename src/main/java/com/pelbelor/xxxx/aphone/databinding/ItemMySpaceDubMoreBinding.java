/*
 * Inflates item_my_space_dub_more and binds its eleven required children into final fields of a
 * binding rooted at a ConstraintLayout. Those are a FrameLayout, four ImageViews, a
 * LottieAnimationView, four TextViews and a plain View. inflate creates the view and passes it to
 * bind, which searches for each ID in a fixed order and aborts at the first miss. A binding's view
 * references never change after construction.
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

/**
 * Every field is required. A layout variant lacking any of these IDs makes bind throw instead of
 * returning a partial binding.
 */
public final class ItemMySpaceDubMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivSummerVip;

  @NonNull
  public final LottieAnimationView lottieHeart;

  @NonNull
  public final TextView tvBtnBlue;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvGood;

  /**
   * Typed as a plain View, so the v_line lookup accepts a view of any class.
   */
  @NonNull
  public final View vLine;

  private ItemMySpaceDubMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivContent, @NonNull ImageView ivHead,
      @NonNull ImageView ivHeart, @NonNull ImageView ivSummerVip,
      @NonNull LottieAnimationView lottieHeart, @NonNull TextView tvBtnBlue,
      @NonNull TextView tvContent, @NonNull TextView tvData, @NonNull TextView tvGood,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.ivHeart = ivHeart;
    this.ivSummerVip = ivSummerVip;
    this.lottieHeart = lottieHeart;
    this.tvBtnBlue = tvBtnBlue;
    this.tvContent = tvContent;
    this.tvData = tvData;
    this.tvGood = tvGood;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySpaceDubMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySpaceDubMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps bind working on the inflated root instead
    // of on parent.
    View root = inflater.inflate(R.layout.item_my_space_dub_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySpaceDubMoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several views are missing only the first in this
    // sequence is reported. For example, with both iv_head and tv_good absent, the block breaks at
    // iv_head and tv_good is never checked. Each typed assignment also fails with
    // ClassCastException if the view under that ID is of another class.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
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

      // Reordering these lookups changes which missing ID gets reported, not whether bind fails.
      id = R.id.lottie_heart;
      // The view with this ID must be a com.airbnb.lottie LottieAnimationView; any other class fails
      // the assignment with ClassCastException.
      LottieAnimationView lottieHeart = ViewBindings.findChildViewById(rootView, id);
      if (lottieHeart == null) {
        break missingId;
      }

      id = R.id.tv_btn_blue;
      TextView tvBtnBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBlue == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      // This is the last check, so id is R.id.v_line only if every other view was found.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The arguments follow the constructor's parameter order, and
      // the cast requires a ConstraintLayout root.
      return new ItemMySpaceDubMoreBinding((ConstraintLayout) rootView, flContent, ivContent,
          ivHead, ivHeart, ivSummerVip, lottieHeart, tvBtnBlue, tvContent, tvData, tvGood, vLine);
    }
    // id still holds the ID that failed, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
