/*
 * Binds the user_dub_comment_head layout, whose root RelativeLayout is exposed twice: as the
 * private rootView returned by getRoot and as the public rlRoot field. Both hold the same object.
 * The other eight fields are descendants that bind finds by id, and inflate calls bind right after
 * building the tree. If any descendant is absent, bind throws, so no instance is ever created with
 * a null field.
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

public final class UserDubCommentHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final TextView tvDatePlay;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvReviewNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * The root arrives twice, once as rootView and once as rlRoot; bind passes the same view for
   * both.
   */
  private UserDubCommentHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlUser,
      @NonNull SimpleDraweeView sdvAvatar, @NonNull TextView tvDatePlay, @NonNull TextView tvLike,
      @NonNull TextView tvPlayCount, @NonNull TextView tvReview, @NonNull TextView tvReviewNum,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.rlUser = rlUser;
    this.sdvAvatar = sdvAvatar;
    this.tvDatePlay = tvDatePlay;
    this.tvLike = tvLike;
    this.tvPlayCount = tvPlayCount;
    this.tvReview = tvReview;
    this.tvReviewNum = tvReviewNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDubCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDubCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting the parent shape layout
    // parameters; a true attachToParent with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.user_dub_comment_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDubCommentHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself becomes rlRoot without any id lookup, so no missing-view check covers it.
      // A root that is not a RelativeLayout fails here with ClassCastException before any
      // descendant is searched.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // From here each lookup must succeed in order. With seven of the eight present and only
      // tv_review_num missing, id is left holding tv_review_num's id and the throw names it.
      id = R.id.rl_user;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_date_play;
      TextView tvDatePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePlay == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_review_num;
      TextView tvReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new UserDubCommentHeadBinding((RelativeLayout) rootView, rlRoot, rlUser, sdvAvatar,
          tvDatePlay, tvLike, tvPlayCount, tvReview, tvReviewNum, tvUserName);
    }
    // getResourceName turns the recorded integer id back into its package:type/entry form, so the
    // message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
