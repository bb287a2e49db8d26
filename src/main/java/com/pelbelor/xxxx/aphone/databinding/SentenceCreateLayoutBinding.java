/*
 * Binds the sentence_create_layout layout, whose root is a NestedScrollView, to fifteen required
 * child views: three ImageViews, two LinearLayouts, one RelativeLayout and nine TextViews. inflate
 * creates the view tree and calls bind. bind can also be used on a tree the caller already has. It
 * looks up each child by id in the order the fields are declared. It constructs the binding only
 * once all fifteen are found, so callers need no null checks on the fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class SentenceCreateLayoutBinding implements ViewBinding {
  /**
   * This field is typed NestedScrollView, so bind rejects any other kind of root with a
   * ClassCastException at its final cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivMeHead;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivRecordVoice;

  @NonNull
  public final LinearLayout llRecordVoice;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final RelativeLayout rlVoiceBg;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerTip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGetReward;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind. bind passes views it has already
   * checked for null, in parameter order.
   */
  private SentenceCreateLayoutBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivMeHead,
      @NonNull ImageView ivPlayStatus, @NonNull ImageView ivRecordVoice,
      @NonNull LinearLayout llRecordVoice, @NonNull LinearLayout llRefresh,
      @NonNull RelativeLayout rlVoiceBg, @NonNull TextView tvAnswer, @NonNull TextView tvAnswerTip,
      @NonNull TextView tvContent, @NonNull TextView tvGetReward, @NonNull TextView tvNextLevel,
      @NonNull TextView tvSubmit, @NonNull TextView tvSubmitTip, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMeHead = ivMeHead;
    this.ivPlayStatus = ivPlayStatus;
    this.ivRecordVoice = ivRecordVoice;
    this.llRecordVoice = llRecordVoice;
    this.llRefresh = llRefresh;
    this.rlVoiceBg = rlVoiceBg;
    this.tvAnswer = tvAnswer;
    this.tvAnswerTip = tvAnswerTip;
    this.tvContent = tvContent;
    this.tvGetReward = tvGetReward;
    this.tvNextLevel = tvNextLevel;
    this.tvSubmit = tvSubmit;
    this.tvSubmitTip = tvSubmitTip;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * This returns the NestedScrollView itself, a narrower type than the View that ViewBinding
   * declares. Callers therefore get the scroll view without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * This is shorthand for no parent and no attaching, so the root gets no parent-derived layout
   * params.
   */
  @NonNull
  public static SentenceCreateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentenceCreateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. With attachToParent true, the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.sentence_create_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentenceCreateLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each step stores the id before the lookup, so a break always leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.iv_me_head;
      ImageView ivMeHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMeHead == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_record_voice;
      ImageView ivRecordVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordVoice == null) {
        break missingId;
      }

      id = R.id.ll_record_voice;
      LinearLayout llRecordVoice = ViewBindings.findChildViewById(rootView, id);
      if (llRecordVoice == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.rl_voice_bg;
      RelativeLayout rlVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceBg == null) {
        break missingId;
      }

      // Nine TextView lookups follow. If tv_answer is present but tv_answer_tip is absent, the
      // block breaks with id equal to R.id.tv_answer_tip, and the remaining seven are never
      // searched.
      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_tip;
      TextView tvAnswerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_get_reward;
      TextView tvGetReward = ViewBindings.findChildViewById(rootView, id);
      if (tvGetReward == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit_tip;
      TextView tvSubmitTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after all fifteen lookups. A root that is not a NestedScrollView
      // throws ClassCastException here, not the missing-view exception.
      return new SentenceCreateLayoutBinding((NestedScrollView) rootView, ivMeHead, ivPlayStatus,
          ivRecordVoice, llRecordVoice, llRefresh, rlVoiceBg, tvAnswer, tvAnswerTip, tvContent,
          tvGetReward, tvNextLevel, tvSubmit, tvSubmitTip, tvTime, tvTitle);
    }
    // getResourceName gives the id's full package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
