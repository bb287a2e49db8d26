/*
 * Keeps the root LinearLayout of item_dub_guesslike and thirteen descendant views: three
 * FrameLayout and CircleImageView pairs numbered 1 to 3, a cover image, a play icon, four text
 * views and a CornerFrameLayout. inflate builds the tree and hands it to bind. bind resolves the
 * ids in a fixed order, throws naming the first one that is absent, and otherwise returns an
 * instance through the private constructor.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemDubGuesslikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * flAvatar1 to flAvatar3 and ivAvatar1 to ivAvatar3 are separate fields, each looked up by its
   * own id, so all six must exist.
   */
  @NonNull
  public final FrameLayout flAvatar1;

  @NonNull
  public final FrameLayout flAvatar2;

  @NonNull
  public final FrameLayout flAvatar3;

  @NonNull
  public final CircleImageView ivAvatar1;

  @NonNull
  public final CircleImageView ivAvatar2;

  @NonNull
  public final CircleImageView ivAvatar3;

  @NonNull
  public final CustomRoundAngleImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvDegree;

  /**
   * Fully qualified because the imported TextView name refers to the app's class; the view under
   * tv_dub has to be a platform TextView or a subclass.
   */
  @NonNull
  public final android.widget.TextView tvDub;

  @NonNull
  public final TextView tvJoinNum;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final CornerFrameLayout videoContainer;

  private ItemDubGuesslikeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAvatar1,
      @NonNull FrameLayout flAvatar2, @NonNull FrameLayout flAvatar3,
      @NonNull CircleImageView ivAvatar1, @NonNull CircleImageView ivAvatar2,
      @NonNull CircleImageView ivAvatar3, @NonNull CustomRoundAngleImageView ivCover,
      @NonNull ImageView ivPlay, @NonNull TextView tvDegree, @NonNull android.widget.TextView tvDub,
      @NonNull TextView tvJoinNum, @NonNull TextView tvVideoTitle,
      @NonNull CornerFrameLayout videoContainer) {
    this.rootView = rootView;
    this.flAvatar1 = flAvatar1;
    this.flAvatar2 = flAvatar2;
    this.flAvatar3 = flAvatar3;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.tvDegree = tvDegree;
    this.tvDub = tvDub;
    this.tvJoinNum = tvJoinNum;
    this.tvVideoTitle = tvVideoTitle;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDubGuesslikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDubGuesslikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root. The parent, when given,
    // contributes only layout params before addView attaches the root.
    View root = inflater.inflate(R.layout.item_dub_guesslike, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDubGuesslikeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this block with id left on the id that failed,
    // which the code after the block turns into a name.
    missingId: {
      // The three FrameLayouts are checked before the three avatars, so if both fl_avatar_1 and
      // iv_avatar_1 are absent, fl_avatar_1 is the one reported.
      id = R.id.fl_avatar_1;
      FrameLayout flAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar1 == null) {
        break missingId;
      }

      id = R.id.fl_avatar_2;
      FrameLayout flAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar2 == null) {
        break missingId;
      }

      id = R.id.fl_avatar_3;
      FrameLayout flAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_1;
      CircleImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2;
      CircleImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_3;
      CircleImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CustomRoundAngleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_dub;
      // The lookup is cast to the type the variable declares, so a tv_dub view that is not a
      // platform TextView throws ClassCastException here.
      android.widget.TextView tvDub = ViewBindings.findChildViewById(rootView, id);
      if (tvDub == null) {
        break missingId;
      }

      id = R.id.tv_join_num;
      TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_container;
      CornerFrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the LinearLayout cast is the last check on the root.
      return new ItemDubGuesslikeBinding((LinearLayout) rootView, flAvatar1, flAvatar2, flAvatar3,
          ivAvatar1, ivAvatar2, ivAvatar3, ivCover, ivPlay, tvDegree, tvDub, tvJoinNum, tvVideoTitle,
          videoContainer);
    }
    // getResourceName yields package:type/entry, so a missing tv_join_num gives a message ending
    // in id/tv_join_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
