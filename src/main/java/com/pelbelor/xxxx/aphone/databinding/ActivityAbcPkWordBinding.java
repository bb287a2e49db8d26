/*
 * Wraps the view tree inflated from R.layout.activity_abc_pk_word, whose root is a RelativeLayout,
 * and exposes each required child view as a public final field so callers need no findViewById
 * lookups of their own. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up every child by ID and passes the results to the private constructor, the only place an
 * instance is built. If bind cannot find an ID, it throws a NullPointerException naming the first
 * one missing, so a layout edit that drops or renames one of these IDs fails on the first bind
 * instead of causing a later null dereference. The binding holds no state beyond these view
 * references.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCPkWordCard;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;

public final class ActivityAbcPkWordBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the supplied root to this type, so
   * the layout's top-level element must stay a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationCountdown;

  @NonNull
  public final LottieAnimationView animationFinish;

  @NonNull
  public final LottieAnimationView animationRobot;

  @NonNull
  public final LottieAnimationView animationWin;

  @NonNull
  public final SimpleDraweeView ivHeadAbcMeEx;

  @NonNull
  public final SimpleDraweeView ivHeadAbcOtherEx;

  @NonNull
  public final ImageView ivLeftHand;

  @NonNull
  public final ImageView ivRightHand;

  @NonNull
  public final ImageView ivRobotFace;

  @NonNull
  public final ImageView ivRobotRead;

  @NonNull
  public final ABCPkWordCard leftCard;

  @NonNull
  public final LinearLayout llPkOverHomework;

  @NonNull
  public final ABCTimeTextView pkWordAgain;

  @NonNull
  public final ABCTimeTextView pkWordOk;

  @NonNull
  public final ABCTimeTextView pkWordScoreLose;

  @NonNull
  public final ABCTimeTextView pkWordScoreWin;

  @NonNull
  public final ABCPkWordCard rightCard;

  @NonNull
  public final RelativeLayout rlRobotLeftHand;

  @NonNull
  public final RelativeLayout rlRobotRightHand;

  @NonNull
  public final ABCTimeTextView submitPkWord;

  @NonNull
  public final ABCTimeTitleBar titleBar;

  @NonNull
  public final ABCTimeTextView tvCountdown;

  @NonNull
  public final ABCTimeTextView tvNumber;

  @NonNull
  public final ABCTimeTextView tvScoreBlue;

  @NonNull
  public final ABCTimeTextView tvScoreRed;

  @NonNull
  public final ABCTimeTextView tvWord;

  /**
   * Private, so every instance comes from bind and each argument has already passed its null check
   * there; this body only stores the references.
   */
  private ActivityAbcPkWordBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationCountdown,
      @NonNull LottieAnimationView animationFinish, @NonNull LottieAnimationView animationRobot,
      @NonNull LottieAnimationView animationWin, @NonNull SimpleDraweeView ivHeadAbcMeEx,
      @NonNull SimpleDraweeView ivHeadAbcOtherEx, @NonNull ImageView ivLeftHand,
      @NonNull ImageView ivRightHand, @NonNull ImageView ivRobotFace, @NonNull ImageView ivRobotRead,
      @NonNull ABCPkWordCard leftCard, @NonNull LinearLayout llPkOverHomework,
      @NonNull ABCTimeTextView pkWordAgain, @NonNull ABCTimeTextView pkWordOk,
      @NonNull ABCTimeTextView pkWordScoreLose, @NonNull ABCTimeTextView pkWordScoreWin,
      @NonNull ABCPkWordCard rightCard, @NonNull RelativeLayout rlRobotLeftHand,
      @NonNull RelativeLayout rlRobotRightHand, @NonNull ABCTimeTextView submitPkWord,
      @NonNull ABCTimeTitleBar titleBar, @NonNull ABCTimeTextView tvCountdown,
      @NonNull ABCTimeTextView tvNumber, @NonNull ABCTimeTextView tvScoreBlue,
      @NonNull ABCTimeTextView tvScoreRed, @NonNull ABCTimeTextView tvWord) {
    this.rootView = rootView;
    this.animationCountdown = animationCountdown;
    this.animationFinish = animationFinish;
    this.animationRobot = animationRobot;
    this.animationWin = animationWin;
    this.ivHeadAbcMeEx = ivHeadAbcMeEx;
    this.ivHeadAbcOtherEx = ivHeadAbcOtherEx;
    this.ivLeftHand = ivLeftHand;
    this.ivRightHand = ivRightHand;
    this.ivRobotFace = ivRobotFace;
    this.ivRobotRead = ivRobotRead;
    this.leftCard = leftCard;
    this.llPkOverHomework = llPkOverHomework;
    this.pkWordAgain = pkWordAgain;
    this.pkWordOk = pkWordOk;
    this.pkWordScoreLose = pkWordScoreLose;
    this.pkWordScoreWin = pkWordScoreWin;
    this.rightCard = rightCard;
    this.rlRobotLeftHand = rlRobotLeftHand;
    this.rlRobotRightHand = rlRobotRightHand;
    this.submitPkWord = submitPkWord;
    this.titleBar = titleBar;
    this.tvCountdown = tvCountdown;
    this.tvNumber = tvNumber;
    this.tvScoreBlue = tvScoreBlue;
    this.tvScoreRed = tvScoreRed;
    this.tvWord = tvWord;
  }

  /**
   * Meets the ViewBinding contract with a covariant RelativeLayout return, so a caller gets the
   * typed layout root without casting, for example to pass it to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflater has no container to build layout params from
   * and the root is attached nowhere.
   */
  @NonNull
  public static ActivityAbcPkWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still handed to the inflater with attachToRoot false, which lets it create
   * layout params for that container type while leaving the attaching to the check below. A true
   * attachToParent requires a non-null parent, because addView is called on it directly. Both
   * paths finish by binding the same root.
   */
  @NonNull
  public static ActivityAbcPkWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_abc_pk_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts the root of any already inflated activity_abc_pk_word tree and checks the IDs in field
   * order, stopping at the first one not found. Each call reports a single ID even when several
   * are absent, so after fixing one a later ID can still fail.
   */
  @NonNull
  public static ActivityAbcPkWordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error below.
    int id;
    missingId: {
      id = R.id.animation_countdown;
      // findChildViewById is generic and the result is assigned to the declared type, so a view of
      // a different class under this ID throws ClassCastException here instead of taking the
      // missing-ID path.
      LottieAnimationView animationCountdown = ViewBindings.findChildViewById(rootView, id);
      if (animationCountdown == null) {
        break missingId;
      }

      id = R.id.animation_finish;
      LottieAnimationView animationFinish = ViewBindings.findChildViewById(rootView, id);
      if (animationFinish == null) {
        break missingId;
      }

      id = R.id.animation_robot;
      LottieAnimationView animationRobot = ViewBindings.findChildViewById(rootView, id);
      if (animationRobot == null) {
        break missingId;
      }

      id = R.id.animation_win;
      LottieAnimationView animationWin = ViewBindings.findChildViewById(rootView, id);
      if (animationWin == null) {
        break missingId;
      }

      id = R.id.iv_head_abc_me_ex;
      SimpleDraweeView ivHeadAbcMeEx = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAbcMeEx == null) {
        break missingId;
      }

      id = R.id.iv_head_abc_other_ex;
      SimpleDraweeView ivHeadAbcOtherEx = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAbcOtherEx == null) {
        break missingId;
      }

      id = R.id.iv_left_hand;
      ImageView ivLeftHand = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHand == null) {
        break missingId;
      }

      id = R.id.iv_right_hand;
      ImageView ivRightHand = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHand == null) {
        break missingId;
      }

      id = R.id.iv_robot_face;
      ImageView ivRobotFace = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotFace == null) {
        break missingId;
      }

      id = R.id.iv_robot_read;
      ImageView ivRobotRead = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotRead == null) {
        break missingId;
      }

      // The two ABCPkWordCard views are the cards checked at this point and at right_card further
      // down. A failure here means all ten lookups above it succeeded.
      id = R.id.left_card;
      ABCPkWordCard leftCard = ViewBindings.findChildViewById(rootView, id);
      if (leftCard == null) {
        break missingId;
      }

      id = R.id.ll_pk_over_homework;
      LinearLayout llPkOverHomework = ViewBindings.findChildViewById(rootView, id);
      if (llPkOverHomework == null) {
        break missingId;
      }

      id = R.id.pk_word_again;
      ABCTimeTextView pkWordAgain = ViewBindings.findChildViewById(rootView, id);
      if (pkWordAgain == null) {
        break missingId;
      }

      id = R.id.pk_word_ok;
      ABCTimeTextView pkWordOk = ViewBindings.findChildViewById(rootView, id);
      if (pkWordOk == null) {
        break missingId;
      }

      id = R.id.pk_word_score_lose;
      ABCTimeTextView pkWordScoreLose = ViewBindings.findChildViewById(rootView, id);
      if (pkWordScoreLose == null) {
        break missingId;
      }

      id = R.id.pk_word_score_win;
      ABCTimeTextView pkWordScoreWin = ViewBindings.findChildViewById(rootView, id);
      if (pkWordScoreWin == null) {
        break missingId;
      }

      id = R.id.right_card;
      ABCPkWordCard rightCard = ViewBindings.findChildViewById(rootView, id);
      if (rightCard == null) {
        break missingId;
      }

      id = R.id.rl_robot_left_hand;
      RelativeLayout rlRobotLeftHand = ViewBindings.findChildViewById(rootView, id);
      if (rlRobotLeftHand == null) {
        break missingId;
      }

      id = R.id.rl_robot_right_hand;
      RelativeLayout rlRobotRightHand = ViewBindings.findChildViewById(rootView, id);
      if (rlRobotRightHand == null) {
        break missingId;
      }

      id = R.id.submit_pk_word;
      ABCTimeTextView submitPkWord = ViewBindings.findChildViewById(rootView, id);
      if (submitPkWord == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ABCTimeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      ABCTimeTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_number;
      ABCTimeTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_score_blue;
      ABCTimeTextView tvScoreBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreBlue == null) {
        break missingId;
      }

      id = R.id.tv_score_red;
      ABCTimeTextView tvScoreRed = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreRed == null) {
        break missingId;
      }

      id = R.id.tv_word;
      ABCTimeTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a RelativeLayout, and that check happens only after all child IDs were found.
      return new ActivityAbcPkWordBinding((RelativeLayout) rootView, animationCountdown,
          animationFinish, animationRobot, animationWin, ivHeadAbcMeEx, ivHeadAbcOtherEx,
          ivLeftHand, ivRightHand, ivRobotFace, ivRobotRead, leftCard, llPkOverHomework, pkWordAgain,
          pkWordOk, pkWordScoreLose, pkWordScoreWin, rightCard, rlRobotLeftHand, rlRobotRightHand,
          submitPkWord, titleBar, tvCountdown, tvNumber, tvScoreBlue, tvScoreRed, tvWord);
    }
    // getResourceName returns the full package:type/entry name. For example, if only tv_word is
    // absent, every earlier check passes, id still holds R.id.tv_word at the break, and the
    // message ends with :id/tv_word.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
