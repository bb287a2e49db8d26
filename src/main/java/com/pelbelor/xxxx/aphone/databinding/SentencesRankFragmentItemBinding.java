/*
 * Wraps the sentences_rank_fragment_item layout, a LinearLayout root with twelve required child
 * views: images, text fields, a RelativeLayout and one untyped View. Both inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be called on a view inflated
 * elsewhere. bind looks the children up in a fixed order and stops at the first missing one,
 * throwing with its resource name. When every lookup succeeds, the private constructor stores all
 * the references, and getRoot returns the root for placing in a container.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class SentencesRankFragmentItemBinding implements ViewBinding {
  /**
   * The item's top view; bind casts it to LinearLayout, so a different root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivAgreeGif;

  /**
   * Typed as plain View, so whatever widget carries iv_line binds without a narrower cast, and
   * callers get only View methods from it.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final ImageView ivLineHeader;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivRankNumber;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final RelativeLayout rlVoiceBg;

  @NonNull
  public final TextView tvAgreeNumber;

  @NonNull
  public final TextView tvRankNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after every child has been found, so none of these fields is ever null.
   */
  private SentencesRankFragmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAgree, @NonNull ImageView ivAgreeGif, @NonNull View ivLine,
      @NonNull ImageView ivLineHeader, @NonNull ImageView ivPlayStatus,
      @NonNull ImageView ivRankNumber, @NonNull ImageView ivUserHead,
      @NonNull RelativeLayout rlVoiceBg, @NonNull TextView tvAgreeNumber,
      @NonNull TextView tvRankNumber, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.ivAgreeGif = ivAgreeGif;
    this.ivLine = ivLine;
    this.ivLineHeader = ivLineHeader;
    this.ivPlayStatus = ivPlayStatus;
    this.ivRankNumber = ivRankNumber;
    this.ivUserHead = ivUserHead;
    this.rlVoiceBg = rlVoiceBg;
    this.tvAgreeNumber = tvAgreeNumber;
    this.tvRankNumber = tvRankNumber;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentencesRankFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentencesRankFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the item root rather than parent; parent
    // is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.sentences_rank_fragment_item, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentencesRankFragmentItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is overwritten before each search, so after a break it names the view that failed. For
    // example, with iv_user_head absent, six lookups succeed, the seventh breaks, and rl_voice_bg
    // and later ids are not searched.
    missingId: {
      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_agree_gif;
      ImageView ivAgreeGif = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeGif == null) {
        break missingId;
      }

      id = R.id.iv_line;
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_line_header;
      ImageView ivLineHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivLineHeader == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_rank_number;
      ImageView ivRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivRankNumber == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.rl_voice_bg;
      RelativeLayout rlVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceBg == null) {
        break missingId;
      }

      id = R.id.tv_agree_number;
      TextView tvAgreeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeNumber == null) {
        break missingId;
      }

      id = R.id.tv_rank_number;
      TextView tvRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null.
      return new SentencesRankFragmentItemBinding((LinearLayout) rootView, ivAgree, ivAgreeGif,
          ivLine, ivLineHeader, ivPlayStatus, ivRankNumber, ivUserHead, rlVoiceBg, tvAgreeNumber,
          tvRankNumber, tvTime, tvUserName);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message; an id
    // unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
