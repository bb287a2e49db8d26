/*
 * Binds the sentence_creation_item layout, a LinearLayout root with nine required children.
 * inflate creates the view tree and passes it to bind. bind finds each child by id in field order.
 * It throws a NullPointerException naming the first child that is absent, or otherwise returns a
 * binding whose view references are all final and non-null.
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

public final class SentenceCreationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivAgreeGif;

  /**
   * This field is declared as plain View, so any widget type under iv_line passes the lookup.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final ImageView ivPlayStatus;

  /**
   * The view under rl_voice_bg must be a RelativeLayout or a subclass; a different container type
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlVoiceBg;

  @NonNull
  public final TextView tvAgreeNumber;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this constructor, after it has checked each argument for null.
   */
  private SentenceCreationItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAgree,
      @NonNull ImageView ivAgreeGif, @NonNull View ivLine, @NonNull ImageView ivPlayStatus,
      @NonNull RelativeLayout rlVoiceBg, @NonNull TextView tvAgreeNumber,
      @NonNull TextView tvContent, @NonNull TextView tvDay, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.ivAgreeGif = ivAgreeGif;
    this.ivLine = ivLine;
    this.ivPlayStatus = ivPlayStatus;
    this.rlVoiceBg = rlVoiceBg;
    this.tvAgreeNumber = tvAgreeNumber;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as inflate(inflater, null, false): no parent and nothing attached.
   */
  @NonNull
  public static SentenceCreationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentenceCreationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. The root is attached below, and only
    // when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.sentence_creation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentenceCreationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Example: with every view present except tv_day, the lookups pass through tv_content and
    // break at tv_day. The exception names the tv_day resource, and tv_time is never looked up.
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

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine lookups pass. A root of any other type
      // throws ClassCastException here.
      return new SentenceCreationItemBinding((LinearLayout) rootView, ivAgree, ivAgreeGif, ivLine,
          ivPlayStatus, rlVoiceBg, tvAgreeNumber, tvContent, tvDay, tvTime);
    }
    // This is reached only through a break, so id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
