/*
 * Gives typed access to the views of the item_dub_mine_complete layout: a LinearLayout root
 * holding one CustomRoundAngleImageView and five custom TextViews. Both inflate overloads end in
 * bind, and a caller that already has the inflated root can call bind directly. bind looks up each
 * child by id once, so later code reads the public final fields instead of searching the view tree
 * again. If any of the six ids is absent, bind throws a NullPointerException that names the first
 * one missing.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.CustomRoundAngleImageView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ItemDubMineCompleteBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind fills it by casting the view it is given, so a root that is not a
   * LinearLayout fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivCover;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvFavourNum;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoDuration;

  private ItemDubMineCompleteBinding(
      @NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImageView ivCover,
      @NonNull TextView tvCompleteTime,
      @NonNull TextView tvFavourNum,
      @NonNull TextView tvPlayCount,
      @NonNull TextView tvTitle,
      @NonNull TextView tvVideoDuration
  ) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCompleteTime = tvCompleteTime;
    this.tvFavourNum = tvFavourNum;
    this.tvPlayCount = tvPlayCount;
    this.tvTitle = tvTitle;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDubMineCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDubMineCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is forced off here and done by hand below, so bind always receives the layout's own root and
    // not the parent. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_dub_mine_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDubMineCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The lookups run in this fixed order and stop at the first miss. If both tv_complete_time
      // and tv_title were absent, the message would name only tv_complete_time.
      id = R.id.iv_cover;
      CustomRoundAngleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_favour_num;
      TextView tvFavourNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourNum == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      return new ItemDubMineCompleteBinding((LinearLayout) rootView, ivCover, tvCompleteTime,
          tvFavourNum, tvPlayCount, tvTitle, tvVideoDuration);
    }
    // This line is reached only through a break. id still holds the id whose lookup returned null,
    // and getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
