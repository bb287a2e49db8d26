/*
 * Holds typed references to the nineteen required child views of the activity_abc_pk_sentences
 * layout. Several of them come in left/right or me/other pairs, next to shared content, animation
 * and title views. inflate builds the tree from that layout and passes it to bind. bind looks up
 * every child by id in a fixed order and calls the private constructor only when all nineteen are
 * present; otherwise it throws a NullPointerException naming the first id not found. Callers then
 * use getRoot for the tree and the public final fields for its children.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;

public final class ActivityAbcPkSentencesBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its type comes from the cast in bind, so the layout's top view must
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout LLExchange;

  @NonNull
  public final RelativeLayout LlLeftArms;

  @NonNull
  public final RelativeLayout LlRightArms;

  @NonNull
  public final LottieAnimationView animationCountdown;

  @NonNull
  public final LottieAnimationView animationFinish;

  @NonNull
  public final LottieAnimationView animationReading;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final SimpleDraweeView ivHeadAbcMeEx;

  @NonNull
  public final SimpleDraweeView ivHeadAbcOtherEx;

  @NonNull
  public final ImageView ivLeftHand;

  @NonNull
  public final ImageView ivRightHand;

  /**
   * Typed as plain View, so the lookup accepts a view of any class with this id; the same holds
   * for rightProgress.
   */
  @NonNull
  public final View leftProgress;

  @NonNull
  public final Button leftSpeakBtn;

  @NonNull
  public final View rightProgress;

  @NonNull
  public final Button rightSpeakBtn;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvPkContentList;

  @NonNull
  public final ABCTimeTitleBar titleBar;

  @NonNull
  public final ABCTimeTextView tvPkReadContent;

  /**
   * Only bind calls this, after all nineteen lookups succeed, so no field of a constructed holder
   * is null.
   */
  private ActivityAbcPkSentencesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout LLExchange, @NonNull RelativeLayout LlLeftArms,
      @NonNull RelativeLayout LlRightArms, @NonNull LottieAnimationView animationCountdown,
      @NonNull LottieAnimationView animationFinish, @NonNull LottieAnimationView animationReading,
      @NonNull ImageView changeIcon, @NonNull SimpleDraweeView ivHeadAbcMeEx,
      @NonNull SimpleDraweeView ivHeadAbcOtherEx, @NonNull ImageView ivLeftHand,
      @NonNull ImageView ivRightHand, @NonNull View leftProgress, @NonNull Button leftSpeakBtn,
      @NonNull View rightProgress, @NonNull Button rightSpeakBtn, @NonNull RelativeLayout rlContent,
      @NonNull RecyclerView rvPkContentList, @NonNull ABCTimeTitleBar titleBar,
      @NonNull ABCTimeTextView tvPkReadContent) {
    this.rootView = rootView;
    this.LLExchange = LLExchange;
    this.LlLeftArms = LlLeftArms;
    this.LlRightArms = LlRightArms;
    this.animationCountdown = animationCountdown;
    this.animationFinish = animationFinish;
    this.animationReading = animationReading;
    this.changeIcon = changeIcon;
    this.ivHeadAbcMeEx = ivHeadAbcMeEx;
    this.ivHeadAbcOtherEx = ivHeadAbcOtherEx;
    this.ivLeftHand = ivLeftHand;
    this.ivRightHand = ivRightHand;
    this.leftProgress = leftProgress;
    this.leftSpeakBtn = leftSpeakBtn;
    this.rightProgress = rightProgress;
    this.rightSpeakBtn = rightSpeakBtn;
    this.rlContent = rlContent;
    this.rvPkContentList = rvPkContentList;
    this.titleBar = titleBar;
    this.tvPkReadContent = tvPkReadContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbcPkSentencesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached, and the root's XML layout parameters are not applied to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbcPkSentencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only lets the inflater
    // build matching layout parameters, and addView below does the attaching. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_abc_pk_sentences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbcPkSentencesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this block past the return, leaving id set to the id that
    // failed; the lookups after it are never tried.
    missingId: {
      // Lookup order decides which id the error names. If both change_icon and title_bar were
      // absent, the seventh lookup breaks first, so only change_icon appears in the message.
      id = R.id.LL_exchange;
      RelativeLayout LLExchange = ViewBindings.findChildViewById(rootView, id);
      if (LLExchange == null) {
        break missingId;
      }

      id = R.id.Ll_left_arms;
      RelativeLayout LlLeftArms = ViewBindings.findChildViewById(rootView, id);
      if (LlLeftArms == null) {
        break missingId;
      }

      id = R.id.Ll_right_arms;
      RelativeLayout LlRightArms = ViewBindings.findChildViewById(rootView, id);
      if (LlRightArms == null) {
        break missingId;
      }

      id = R.id.animation_countdown;
      LottieAnimationView animationCountdown = ViewBindings.findChildViewById(rootView, id);
      if (animationCountdown == null) {
        break missingId;
      }

      id = R.id.animation_finish;
      LottieAnimationView animationFinish = ViewBindings.findChildViewById(rootView, id);
      if (animationFinish == null) {
        break missingId;
      }

      id = R.id.animation_reading;
      LottieAnimationView animationReading = ViewBindings.findChildViewById(rootView, id);
      if (animationReading == null) {
        break missingId;
      }

      id = R.id.change_icon;
      ImageView changeIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeIcon == null) {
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

      id = R.id.left_progress;
      // findChildViewById casts its result to each declared type on assignment, so a view with the
      // right id but the wrong class throws ClassCastException instead of the missing-view error.
      // Here the target is View, so this lookup fails only when the id is absent.
      View leftProgress = ViewBindings.findChildViewById(rootView, id);
      if (leftProgress == null) {
        break missingId;
      }

      id = R.id.left_speak_btn;
      Button leftSpeakBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftSpeakBtn == null) {
        break missingId;
      }

      id = R.id.right_progress;
      View rightProgress = ViewBindings.findChildViewById(rootView, id);
      if (rightProgress == null) {
        break missingId;
      }

      id = R.id.right_speak_btn;
      Button rightSpeakBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightSpeakBtn == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv_pk_content_list;
      RecyclerView rvPkContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvPkContentList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ABCTimeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_pk_read_content;
      ABCTimeTextView tvPkReadContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPkReadContent == null) {
        break missingId;
      }

      // Reached only when every local above is non-null. The RelativeLayout cast is the last check
      // and throws ClassCastException if the root has another type.
      return new ActivityAbcPkSentencesBinding((RelativeLayout) rootView, LLExchange, LlLeftArms,
          LlRightArms, animationCountdown, animationFinish, animationReading, changeIcon,
          ivHeadAbcMeEx, ivHeadAbcOtherEx, ivLeftHand, ivRightHand, leftProgress, leftSpeakBtn,
          rightProgress, rightSpeakBtn, rlContent, rvPkContentList, titleBar, tvPkReadContent);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; for an id
    // with no resource entry it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
