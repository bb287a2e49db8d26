/*
 * Keeps the root LinearLayout of item_dub_excellent and ten descendant views resolved by id.
 * inflate builds the tree and passes it to bind. bind checks each id in order, reports the first
 * absent one by its resource name, and otherwise builds the instance through the private
 * constructor, whose argument order matches the lookups. Several fields use app or library view
 * classes (CircleImageView, CustomRoundAngleImageView, CornerFrameLayout and the app's own
 * TextView), so the views under those ids must be of those types or their subclasses.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.CornerFrameLayout;
import com.pelbelor.xxxx.aphone.ui.CustomRoundAngleImageView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDubExcellentBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CustomRoundAngleImageView ivCover;

  @NonNull
  public final ImageView ivDub;

  @NonNull
  public final ImageView ivFavour;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvDub;

  @NonNull
  public final TextView tvFavourNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final CornerFrameLayout videoContainer;

  private ItemDubExcellentBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull CustomRoundAngleImageView ivCover, @NonNull ImageView ivDub,
      @NonNull ImageView ivFavour, @NonNull ImageView ivPlay, @NonNull TextView tvDub,
      @NonNull TextView tvFavourNum, @NonNull TextView tvNickname, @NonNull TextView tvVideoTitle,
      @NonNull CornerFrameLayout videoContainer) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivDub = ivDub;
    this.ivFavour = ivFavour;
    this.ivPlay = ivPlay;
    this.tvDub = tvDub;
    this.tvFavourNum = tvFavourNum;
    this.tvNickname = tvNickname;
    this.tvVideoTitle = tvVideoTitle;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDubExcellentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so no parent supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDubExcellentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the inflated layout root. If the inflater attached it,
    // the call would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_dub_excellent, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDubExcellentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null result breaks out with id naming the view just searched for; the return below
    // runs only if none is null.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CustomRoundAngleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_dub;
      ImageView ivDub = ViewBindings.findChildViewById(rootView, id);
      if (ivDub == null) {
        break missingId;
      }

      id = R.id.iv_favour;
      ImageView ivFavour = ViewBindings.findChildViewById(rootView, id);
      if (ivFavour == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_dub;
      TextView tvDub = ViewBindings.findChildViewById(rootView, id);
      if (tvDub == null) {
        break missingId;
      }

      id = R.id.tv_favour_num;
      TextView tvFavourNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourNum == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_container;
      // videoContainer is the last lookup, so it is reported only when all nine earlier views were
      // found.
      CornerFrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      return new ItemDubExcellentBinding((LinearLayout) rootView, ivAvatar, ivCover, ivDub, ivFavour,
          ivPlay, tvDub, tvFavourNum, tvNickname, tvVideoTitle, videoContainer);
    }
    // Reached only through a break. For example, a layout that lacks iv_play but has every view
    // checked before it reports the id/iv_play resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
