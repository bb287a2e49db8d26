/*
 * Wraps the inflated dub_review_lv_item layout, a RelativeLayout root with a SimpleDraweeView and
 * four text views, exposing each as a final field. inflate inflates the layout and hands the root
 * to bind, which checks the five ids in order and returns a fully populated binding or throws for
 * the first missing one.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * Built only by bind through the private constructor, after each of the five lookups returned
 * non-null, so no public field can be null.
 */
public final class DubReviewLvItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvUserAvatar;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReviewContent;

  @NonNull
  public final TextView tvTime;

  private DubReviewLvItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView sdvUserAvatar, @NonNull TextView tvLike, @NonNull TextView tvName,
      @NonNull TextView tvReviewContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.sdvUserAvatar = sdvUserAvatar;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvReviewContent = tvReviewContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DubReviewLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DubReviewLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams to the inflated root without attaching it, and the root,
    // not the parent, is returned for bind; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.dub_review_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DubReviewLvItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If tv_name is missing, sdv_user_avatar and tv_like are found first, id is left at
    // R.id.tv_name, and tv_review_content and tv_time are never searched.
    missingId: {
      id = R.id.sdv_user_avatar;
      SimpleDraweeView sdvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_review_content;
      TextView tvReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new DubReviewLvItemBinding((RelativeLayout) rootView, sdvUserAvatar, tvLike, tvName,
          tvReviewContent, tvTime);
    }
    // getResourceName maps the numeric id back to its package:type/name string, so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
