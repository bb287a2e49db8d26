/*
 * Binds the practice screen's layout to typed references. inflate builds the view tree from
 * R.layout.activity_abc_practice and hands its root to bind, which finds eighteen required
 * descendants by id and passes them with the root to the private constructor. Callers then read
 * the public final fields, and getRoot returns the root itself. Nothing changes after
 * construction. A layout lacking any listed id makes bind throw instead of returning a partial
 * binding.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityAbcPracticeBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to RelativeLayout, and it is what getRoot returns.
   * The layout's top-level element must therefore be a RelativeLayout, or bind fails before any
   * instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout LLExchange;

  @NonNull
  public final LinearLayout LlLeftArms;

  @NonNull
  public final LinearLayout LlRightArms;

  @NonNull
  public final LottieAnimationView animationCountdown;

  @NonNull
  public final LottieAnimationView animationFinish;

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
   * Declared as a plain View, so the lookup accepts any class the layout gives left_progress;
   * callers needing a subtype must cast it themselves.
   */
  @NonNull
  public final View leftProgress;

  @NonNull
  public final Button leftSpeakBtn;

  /**
   * Like leftProgress, this is typed only as View, so the view class behind right_progress is not
   * checked by bind.
   */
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
   * Private, so bind is the only path to an instance. It only stores references, with no lookups
   * or checks, and relies on bind having found every view first.
   */
  private ActivityAbcPracticeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout LLExchange, @NonNull LinearLayout LlLeftArms,
      @NonNull LinearLayout LlRightArms, @NonNull LottieAnimationView animationCountdown,
      @NonNull LottieAnimationView animationFinish, @NonNull ImageView changeIcon,
      @NonNull SimpleDraweeView ivHeadAbcMeEx, @NonNull SimpleDraweeView ivHeadAbcOtherEx,
      @NonNull ImageView ivLeftHand, @NonNull ImageView ivRightHand, @NonNull View leftProgress,
      @NonNull Button leftSpeakBtn, @NonNull View rightProgress, @NonNull Button rightSpeakBtn,
      @NonNull RelativeLayout rlContent, @NonNull RecyclerView rvPkContentList,
      @NonNull ABCTimeTitleBar titleBar, @NonNull ABCTimeTextView tvPkReadContent) {
    this.rootView = rootView;
    this.LLExchange = LLExchange;
    this.LlLeftArms = LlLeftArms;
    this.LlRightArms = LlRightArms;
    this.animationCountdown = animationCountdown;
    this.animationFinish = animationFinish;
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

  /**
   * Inflates with no parent, so layout params on the layout's root element are not resolved
   * against any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityAbcPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent reaches the inflater only so the root gets layout params suited to it. Attaching
   * happens by hand below, so with attachToParent true a null parent makes addView throw
   * NullPointerException. Either way, bind runs on the inflated root and its binding is returned.
   */
  @NonNull
  public static ActivityAbcPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_abc_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree built elsewhere, not only one from inflate. Each local variable
   * fixes the expected class, so a view that has the right id but a different class fails its
   * assignment with ClassCastException rather than reaching the missing-view message.
   */
  @NonNull
  public static ActivityAbcPracticeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // id is set before every lookup so that after a break it holds the failing one. For example,
    // if left_speak_btn is absent, the eleven earlier views are found, the twelfth lookup returns
    // null, and the message names left_speak_btn. The later views are never searched, so only the
    // first gap is reported.
    missingId: {
      id = R.id.LL_exchange;
      RelativeLayout LLExchange = ViewBindings.findChildViewById(rootView, id);
      if (LLExchange == null) {
        break missingId;
      }

      id = R.id.Ll_left_arms;
      LinearLayout LlLeftArms = ViewBindings.findChildViewById(rootView, id);
      if (LlLeftArms == null) {
        break missingId;
      }

      id = R.id.Ll_right_arms;
      LinearLayout LlRightArms = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all eighteen lookups succeeded. The cast checks the root's own class,
      // which none of the lookups did, and throws ClassCastException if it is not a
      // RelativeLayout.
      return new ActivityAbcPracticeBinding((RelativeLayout) rootView, LLExchange, LlLeftArms,
          LlRightArms, animationCountdown, animationFinish, changeIcon, ivHeadAbcMeEx,
          ivHeadAbcOtherEx, ivLeftHand, ivRightHand, leftProgress, leftSpeakBtn, rightProgress,
          rightSpeakBtn, rlContent, rvPkContentList, titleBar, tvPkReadContent);
    }
    // Runs only after a break. getResourceName turns the numeric id back into its
    // package:type/entry resource name, so the message names the layout entry, for example one
    // ending in id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between this class and the layout therefore fails inside bind, before any caller
    // could read a field as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
