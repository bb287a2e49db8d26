/*
 * Gives typed access to the dialog_audio_item row: three image views and six text views under one
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind looks up eight
 * children by id in field order, takes the root itself as itemView, and builds the binding only
 * when all eight are found. Because itemView and getRoot return the same object, changes made
 * through either one affect the same view.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogAudioItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioListBookPic;

  @NonNull
  public final TextView audioListNumber;

  @NonNull
  public final ImageView imgVip;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same RelativeLayout
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvCnName;

  @NonNull
  public final TextView tvEnName;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvTime;

  private DialogAudioItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioListBookPic, @NonNull TextView audioListNumber,
      @NonNull ImageView imgVip, @NonNull RelativeLayout itemView, @NonNull ImageView ivPlay,
      @NonNull TextView tvCnName, @NonNull TextView tvEnName, @NonNull TextView tvLevel,
      @NonNull TextView tvReadNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.audioListBookPic = audioListBookPic;
    this.audioListNumber = audioListNumber;
    this.imgVip = imgVip;
    this.itemView = itemView;
    this.ivPlay = ivPlay;
    this.tvCnName = tvCnName;
    this.tvEnName = tvEnName;
    this.tvLevel = tvLevel;
    this.tvReadNum = tvReadNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, when non-null, only supplies layout params unless attachToParent
    // asks for it to be added.
    View root = inflater.inflate(R.layout.dialog_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eight ids are checked in turn; for example, if audio_list_book_pic, audio_list_number and
    // img_vip exist but iv_play is absent, id holds R.id.iv_play at exit and the remaining four
    // are never searched.
    missingId: {
      id = R.id.audio_list_book_pic;
      ImageView audioListBookPic = ViewBindings.findChildViewById(rootView, id);
      if (audioListBookPic == null) {
        break missingId;
      }

      id = R.id.audio_list_number;
      TextView audioListNumber = ViewBindings.findChildViewById(rootView, id);
      if (audioListNumber == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      // No lookup and no change to id happen here, so itemView can never be the reported missing
      // view; this cast throws ClassCastException for a root that is not a RelativeLayout, before
      // iv_play is searched.
      RelativeLayout itemView = (RelativeLayout) rootView;

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_cn_name;
      TextView tvCnName = ViewBindings.findChildViewById(rootView, id);
      if (tvCnName == null) {
        break missingId;
      }

      id = R.id.tv_en_name;
      TextView tvEnName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnName == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new DialogAudioItemBinding((RelativeLayout) rootView, audioListBookPic, audioListNumber,
          imgVip, itemView, ivPlay, tvCnName, tvEnName, tvLevel, tvReadNum, tvTime);
    }
    // id is the last value assigned before the break, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
