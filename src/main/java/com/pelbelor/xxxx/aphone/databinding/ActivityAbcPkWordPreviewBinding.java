/*
 * Wraps the view tree inflated from R.layout.activity_abc_pk_word_preview, with a RelativeLayout
 * root, and exposes its required children as public final fields. As in the PK word binding, the
 * inflate overloads feed the root to bind, bind resolves each ID in field order and calls the
 * private constructor, and the first ID not found ends the call with a NullPointerException that
 * names it. Instances hold only the view references and have no other state.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityAbcPkWordPreviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind's cast requires the preview layout's top-level element to
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationRobot;

  @NonNull
  public final SimpleDraweeView ivHeadAbcMeEx;

  @NonNull
  public final SimpleDraweeView ivHeadAbcOtherEx;

  @NonNull
  public final ImageView ivRobotFace;

  @NonNull
  public final ImageView ivRobotRead;

  @NonNull
  public final ImageView ivWordsLast;

  @NonNull
  public final ImageView ivWordsNext;

  @NonNull
  public final ABCPkWordCard leftCard;

  @NonNull
  public final ABCPkWordCard rightCard;

  @NonNull
  public final RelativeLayout rlRobotLeftHand;

  @NonNull
  public final RelativeLayout rlRobotRightHand;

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
   * Private, so bind is the single source of instances and each reference has been null-checked
   * before it is stored here.
   */
  private ActivityAbcPkWordPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationRobot, @NonNull SimpleDraweeView ivHeadAbcMeEx,
      @NonNull SimpleDraweeView ivHeadAbcOtherEx, @NonNull ImageView ivRobotFace,
      @NonNull ImageView ivRobotRead, @NonNull ImageView ivWordsLast,
      @NonNull ImageView ivWordsNext, @NonNull ABCPkWordCard leftCard,
      @NonNull ABCPkWordCard rightCard, @NonNull RelativeLayout rlRobotLeftHand,
      @NonNull RelativeLayout rlRobotRightHand, @NonNull ABCTimeTitleBar titleBar,
      @NonNull ABCTimeTextView tvCountdown, @NonNull ABCTimeTextView tvNumber,
      @NonNull ABCTimeTextView tvScoreBlue, @NonNull ABCTimeTextView tvScoreRed,
      @NonNull ABCTimeTextView tvWord) {
    this.rootView = rootView;
    this.animationRobot = animationRobot;
    this.ivHeadAbcMeEx = ivHeadAbcMeEx;
    this.ivHeadAbcOtherEx = ivHeadAbcOtherEx;
    this.ivRobotFace = ivRobotFace;
    this.ivRobotRead = ivRobotRead;
    this.ivWordsLast = ivWordsLast;
    this.ivWordsNext = ivWordsNext;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.rlRobotLeftHand = rlRobotLeftHand;
    this.rlRobotRightHand = rlRobotRightHand;
    this.titleBar = titleBar;
    this.tvCountdown = tvCountdown;
    this.tvNumber = tvNumber;
    this.tvScoreBlue = tvScoreBlue;
    this.tvScoreRed = tvScoreRed;
    this.tvWord = tvWord;
  }

  /**
   * Returns the root typed as RelativeLayout, so a caller can use it as a content view or add it
   * to a container without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout params for the root, and nothing is attached.
   */
  @NonNull
  public static ActivityAbcPkWordPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here rather than by the inflater, so the returned binding wraps the inflated
   * root itself. attachToParent true needs a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityAbcPkWordPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_abc_pk_word_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This lookup set differs from the PK word binding. It shares IDs such as animation_robot,
   * left_card, right_card and the score and word text views. It adds iv_words_last and
   * iv_words_next, and it leaves out the countdown, finish and win animations, the hand images and
   * the result controls.
   */
  @NonNull
  public static ActivityAbcPkWordPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error below.
    int id;
    missingId: {
      id = R.id.animation_robot;
      // The generic lookup result is cast to the declared type, so a view of another class under
      // this ID throws ClassCastException instead of being reported as missing.
      LottieAnimationView animationRobot = ViewBindings.findChildViewById(rootView, id);
      if (animationRobot == null) {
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

      // Checked after the robot images and before the cards, so when both of these arrow images
      // are missing the error names iv_words_last.
      id = R.id.iv_words_last;
      ImageView ivWordsLast = ViewBindings.findChildViewById(rootView, id);
      if (ivWordsLast == null) {
        break missingId;
      }

      id = R.id.iv_words_next;
      ImageView ivWordsNext = ViewBindings.findChildViewById(rootView, id);
      if (ivWordsNext == null) {
        break missingId;
      }

      id = R.id.left_card;
      ABCPkWordCard leftCard = ViewBindings.findChildViewById(rootView, id);
      if (leftCard == null) {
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

      // Reached only after every ID resolved. The RelativeLayout cast is the last check, and it
      // throws ClassCastException for a root of any other type.
      return new ActivityAbcPkWordPreviewBinding((RelativeLayout) rootView, animationRobot,
          ivHeadAbcMeEx, ivHeadAbcOtherEx, ivRobotFace, ivRobotRead, ivWordsLast, ivWordsNext,
          leftCard, rightCard, rlRobotLeftHand, rlRobotRightHand, titleBar, tvCountdown, tvNumber,
          tvScoreBlue, tvScoreRed, tvWord);
    }
    // For example, if only iv_words_next is missing, id holds R.id.iv_words_next at the break, and
    // the message ends with that entry's full package:id/iv_words_next name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
