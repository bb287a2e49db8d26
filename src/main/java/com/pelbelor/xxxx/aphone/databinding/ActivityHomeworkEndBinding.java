/*
 * Binds the activity_homework_end layout, which has a RelativeLayout root, to eighteen typed
 * views: one ImageView, three LinearLayouts, the rl_head RelativeLayout and thirteen TextViews.
 * Unlike the other bindings here, these TextViews are android.widget.TextView. Either inflate
 * overload builds the tree and calls bind. bind fetches the ids in alphabetical order and, only if
 * none is missing, passes the views to the private constructor in that same order.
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

public final class ActivityHomeworkEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBigGold;

  @NonNull
  public final LinearLayout llHasAnswer;

  @NonNull
  public final LinearLayout llHasAnswerGold;

  @NonNull
  public final LinearLayout llNoAnswer;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCheckDetail;

  @NonNull
  public final TextView tvCostTime;

  @NonNull
  public final TextView tvHasAnswerGold;

  @NonNull
  public final TextView tvHasAnswerHint;

  @NonNull
  public final TextView tvHasAnswerProgress;

  @NonNull
  public final TextView tvHasAnswerTotal;

  @NonNull
  public final TextView tvNextOrBack;

  /**
   * Each id binds exactly one TextView, even when its name joins two roles with Or. This class
   * sets no text on it.
   */
  @NonNull
  public final TextView tvNoAnswerHintOrTotal;

  @NonNull
  public final TextView tvNoAnswerProgressTitle;

  @NonNull
  public final TextView tvNoAnswerProgressValueOrGold;

  @NonNull
  public final TextView tvRightRate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in the same order as the lookups in bind. Because thirteen share the
   * TextView type, swapping two arguments would still compile but bind the wrong views.
   */
  private ActivityHomeworkEndBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBigGold, @NonNull LinearLayout llHasAnswer,
      @NonNull LinearLayout llHasAnswerGold, @NonNull LinearLayout llNoAnswer,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvBack, @NonNull TextView tvCheckDetail,
      @NonNull TextView tvCostTime, @NonNull TextView tvHasAnswerGold,
      @NonNull TextView tvHasAnswerHint, @NonNull TextView tvHasAnswerProgress,
      @NonNull TextView tvHasAnswerTotal, @NonNull TextView tvNextOrBack,
      @NonNull TextView tvNoAnswerHintOrTotal, @NonNull TextView tvNoAnswerProgressTitle,
      @NonNull TextView tvNoAnswerProgressValueOrGold, @NonNull TextView tvRightRate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBigGold = ivBigGold;
    this.llHasAnswer = llHasAnswer;
    this.llHasAnswerGold = llHasAnswerGold;
    this.llNoAnswer = llNoAnswer;
    this.rlHead = rlHead;
    this.tvBack = tvBack;
    this.tvCheckDetail = tvCheckDetail;
    this.tvCostTime = tvCostTime;
    this.tvHasAnswerGold = tvHasAnswerGold;
    this.tvHasAnswerHint = tvHasAnswerHint;
    this.tvHasAnswerProgress = tvHasAnswerProgress;
    this.tvHasAnswerTotal = tvHasAnswerTotal;
    this.tvNextOrBack = tvNextOrBack;
    this.tvNoAnswerHintOrTotal = tvNoAnswerHintOrTotal;
    this.tvNoAnswerProgressTitle = tvNoAnswerProgressTitle;
    this.tvNoAnswerProgressValueOrGold = tvNoAnswerProgressValueOrGold;
    this.tvRightRate = tvRightRate;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root's layout
   * API without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. Attaching happens only through addView, and with
    // attachToParent true that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_homework_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A single break target gives all eighteen lookups one error path. For example, if only
    // tv_cost_time is absent, the first seven lookups succeed, id becomes R.id.tv_cost_time, and
    // the eighth check breaks out.
    missingId: {
      id = R.id.iv_big_gold;
      // The match is cast to ImageView on assignment, so a different view class under iv_big_gold
      // throws ClassCastException.
      ImageView ivBigGold = ViewBindings.findChildViewById(rootView, id);
      if (ivBigGold == null) {
        break missingId;
      }

      id = R.id.ll_has_answer;
      LinearLayout llHasAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llHasAnswer == null) {
        break missingId;
      }

      id = R.id.ll_has_answer_gold;
      LinearLayout llHasAnswerGold = ViewBindings.findChildViewById(rootView, id);
      if (llHasAnswerGold == null) {
        break missingId;
      }

      id = R.id.ll_no_answer;
      LinearLayout llNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llNoAnswer == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_check_detail;
      TextView tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.tv_cost_time;
      TextView tvCostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCostTime == null) {
        break missingId;
      }

      id = R.id.tv_has_answer_gold;
      TextView tvHasAnswerGold = ViewBindings.findChildViewById(rootView, id);
      if (tvHasAnswerGold == null) {
        break missingId;
      }

      id = R.id.tv_has_answer_hint;
      TextView tvHasAnswerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHasAnswerHint == null) {
        break missingId;
      }

      id = R.id.tv_has_answer_progress;
      TextView tvHasAnswerProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvHasAnswerProgress == null) {
        break missingId;
      }

      id = R.id.tv_has_answer_total;
      TextView tvHasAnswerTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvHasAnswerTotal == null) {
        break missingId;
      }

      id = R.id.tv_next_or_back;
      TextView tvNextOrBack = ViewBindings.findChildViewById(rootView, id);
      if (tvNextOrBack == null) {
        break missingId;
      }

      id = R.id.tv_no_answer_hint_or_total;
      TextView tvNoAnswerHintOrTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAnswerHintOrTotal == null) {
        break missingId;
      }

      id = R.id.tv_no_answer_progress_title;
      TextView tvNoAnswerProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAnswerProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_answer_progress_value_or_gold;
      TextView tvNoAnswerProgressValueOrGold = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAnswerProgressValueOrGold == null) {
        break missingId;
      }

      id = R.id.tv_right_rate;
      TextView tvRightRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRightRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast succeeds only if the layout's top element is a RelativeLayout; otherwise it
      // throws ClassCastException, not the missing-view error.
      return new ActivityHomeworkEndBinding((RelativeLayout) rootView, ivBigGold, llHasAnswer,
          llHasAnswerGold, llNoAnswer, rlHead, tvBack, tvCheckDetail, tvCostTime, tvHasAnswerGold,
          tvHasAnswerHint, tvHasAnswerProgress, tvHasAnswerTotal, tvNextOrBack,
          tvNoAnswerHintOrTotal, tvNoAnswerProgressTitle, tvNoAnswerProgressValueOrGold, tvRightRate,
          tvTitle);
    }
    // The resource name is looked up only on this failure path, so a successful bind never reads
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
