/*
 * Wraps the inflated dub_ranking_lv_item layout, a RelativeLayout root whose seven required
 * children are an avatar FrameLayout, an ImageView, a SimpleDraweeView and four text views.
 * inflate inflates the layout and passes the root to bind; bind resolves the seven ids in order
 * and builds the object only when all are found, otherwise it throws.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class DubRankingLvItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvUserName;

  private DubRankingLvItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull ImageView ivAvatarFrame,
      @NonNull SimpleDraweeView sdvAvatar, @NonNull TextView tvDate, @NonNull TextView tvLike,
      @NonNull TextView tvRanking, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.sdvAvatar = sdvAvatar;
    this.tvDate = tvDate;
    this.tvLike = tvLike;
    this.tvRanking = tvRanking;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_ attributes on the layout's root are not turned into
   * LayoutParams.
   */
  @NonNull
  public static DubRankingLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DubRankingLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching still gives the root LayoutParams from the
    // parent, and returns the item root rather than the parent; attachment, when asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.dub_ranking_lv_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DubRankingLvItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If sdv_avatar is absent, fl_avatar and iv_avatar_frame are found, id stays at
    // R.id.sdv_avatar, and the message built below names it.
    missingId: {
      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast needs rootView to be the layout's
      // RelativeLayout root, else ClassCastException.
      return new DubRankingLvItemBinding((RelativeLayout) rootView, flAvatar, ivAvatarFrame,
          sdvAvatar, tvDate, tvLike, tvRanking, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
