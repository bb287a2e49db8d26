/*
 * Binds the ow_score_activity layout, whose root is a RelativeLayout, to twelve child views: next
 * and retry buttons, a perfect image, a round progress bar, a star rating bar, a back ImageButton,
 * four text views and two containers. inflate builds the tree and hands it to bind, or a caller
 * binds an existing tree directly. bind checks the twelve ids one by one and constructs the
 * binding only when every one resolves, so all public fields are non-null. The first miss ends in
 * a NullPointerException naming that id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.RoundProgressBar;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class OwScoreActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView ivPerfect;

  @NonNull
  public final LinearLayout llBtnOperator;

  /**
   * Typed as RelativeLayout; the view under ll_head must be that class or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llHead;

  @NonNull
  public final RoundProgressBar progress;

  @NonNull
  public final RatingBar rbStars;

  /**
   * Typed as ImageButton rather than the text view class used by the other tv fields, so it offers
   * no text methods through this field.
   */
  @NonNull
  public final ImageButton tvBack;

  @NonNull
  public final TextView tvFailTip;

  @NonNull
  public final TextView tvRewardGold;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTotalScore;

  private OwScoreActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnRetry, @NonNull ImageView ivPerfect,
      @NonNull LinearLayout llBtnOperator, @NonNull RelativeLayout llHead,
      @NonNull RoundProgressBar progress, @NonNull RatingBar rbStars, @NonNull ImageButton tvBack,
      @NonNull TextView tvFailTip, @NonNull TextView tvRewardGold, @NonNull TextView tvScore,
      @NonNull TextView tvTotalScore) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnRetry = btnRetry;
    this.ivPerfect = ivPerfect;
    this.llBtnOperator = llBtnOperator;
    this.llHead = llHead;
    this.progress = progress;
    this.rbStars = rbStars;
    this.tvBack = tvBack;
    this.tvFailTip = tvFailTip;
    this.tvRewardGold = tvRewardGold;
    this.tvScore = tvScore;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwScoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwScoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. When attachToParent is true, addView attaches it
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.ow_score_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwScoreActivityBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      // The checks follow a fixed order from btn_next to tv_total_score; changing the order
      // changes which id is reported when more than one child is missing.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_perfect;
      ImageView ivPerfect = ViewBindings.findChildViewById(rootView, id);
      if (ivPerfect == null) {
        break missingId;
      }

      id = R.id.ll_btn_operator;
      LinearLayout llBtnOperator = ViewBindings.findChildViewById(rootView, id);
      if (llBtnOperator == null) {
        break missingId;
      }

      id = R.id.ll_head;
      RelativeLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.progress;
      // The result is assigned to the app's RoundProgressBar type, so a different view class under
      // this id throws ClassCastException rather than breaking out.
      RoundProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rb_stars;
      RatingBar rbStars = ViewBindings.findChildViewById(rootView, id);
      if (rbStars == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageButton tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_fail_tip;
      TextView tvFailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTip == null) {
        break missingId;
      }

      id = R.id.tv_reward_gold;
      TextView tvRewardGold = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardGold == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeed; the RelativeLayout cast on the root is the
      // last check that can fail.
      return new OwScoreActivityBinding((RelativeLayout) rootView, btnNext, btnRetry, ivPerfect,
          llBtnOperator, llHead, progress, rbStars, tvBack, tvFailTip, tvRewardGold, tvScore,
          tvTotalScore);
    }
    // For example, a tree that has btn_next and btn_retry but no iv_perfect breaks at the third
    // check, and the message carries the resource name of R.id.iv_perfect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
