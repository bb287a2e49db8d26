/*
 * Gives typed access to the views of the book info screen layout, so callers use fields instead of
 * looking up ids by hand. Either inflate method inflates the layout and hands the new view tree to
 * bind, which looks up each required child by id. bind passes what it finds to the private
 * constructor, so every public field is set once and is final. If any required id cannot be found,
 * bind throws instead of returning a partly filled binding. The root must be a RelativeLayout, and
 * it is also exposed as rlBg.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;
import com.pelbelor.xxxx.aphone.ui.normal.RoundProgressBar;

public final class ActivityBookInfoBinding implements ViewBinding {

  /**
   * Root of the bound tree, returned by getRoot; it is the very same object stored in rlBg.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPk;

  @NonNull
  public final FrameLayout flPractice;

  @NonNull
  public final FrameLayout flQuiz;

  @NonNull
  public final FrameLayout flRead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final LottieAnimationView lavPk;

  @NonNull
  public final LottieAnimationView lavPractice;

  @NonNull
  public final LottieAnimationView lavQuiz;

  @NonNull
  public final LottieAnimationView lavRead;

  @NonNull
  public final LinearLayout llBookInfo;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it aliases rootView
   * rather than naming a child.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RoundProgressBar rpbDownload;

  @NonNull
  public final ImageView sdvImage;

  @NonNull
  public final ABCTimeTextView tvFinishNum;

  @NonNull
  public final ABCTimeTextView tvLevel;

  @NonNull
  public final ABCTimeTextView tvName;

  @NonNull
  public final ABCTimeTextView tvPkScore;

  @NonNull
  public final ABCTimeTextView tvPracticeScore;

  @NonNull
  public final ABCTimeTextView tvProgress;

  @NonNull
  public final ABCTimeTextView tvQuizScore;

  @NonNull
  public final ABCTimeTextView tvReadScore;

  @NonNull
  public final ABCTimeTextView tvStart;

  @NonNull
  public final ABCTimeTextView tvTheme;

  @NonNull
  public final ABCTimeTextView tvTime;

  @NonNull
  public final ABCTimeTextView tvTitle;

  @NonNull
  public final ABCTimeTextView tvWord;

  /**
   * Only reachable through bind, which has already checked each argument for null, so the
   * constructor just stores the references.
   */
  private ActivityBookInfoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flPk,
      @NonNull FrameLayout flPractice, @NonNull FrameLayout flQuiz, @NonNull FrameLayout flRead,
      @NonNull ImageView ivBack, @NonNull ImageView ivPk, @NonNull LottieAnimationView lavPk,
      @NonNull LottieAnimationView lavPractice, @NonNull LottieAnimationView lavQuiz,
      @NonNull LottieAnimationView lavRead, @NonNull LinearLayout llBookInfo,
      @NonNull LinearLayout llRight, @NonNull RelativeLayout rlBg,
      @NonNull RoundProgressBar rpbDownload, @NonNull ImageView sdvImage,
      @NonNull ABCTimeTextView tvFinishNum, @NonNull ABCTimeTextView tvLevel,
      @NonNull ABCTimeTextView tvName, @NonNull ABCTimeTextView tvPkScore,
      @NonNull ABCTimeTextView tvPracticeScore, @NonNull ABCTimeTextView tvProgress,
      @NonNull ABCTimeTextView tvQuizScore, @NonNull ABCTimeTextView tvReadScore,
      @NonNull ABCTimeTextView tvStart, @NonNull ABCTimeTextView tvTheme,
      @NonNull ABCTimeTextView tvTime, @NonNull ABCTimeTextView tvTitle,
      @NonNull ABCTimeTextView tvWord) {
    this.rootView = rootView;
    this.flPk = flPk;
    this.flPractice = flPractice;
    this.flQuiz = flQuiz;
    this.flRead = flRead;
    this.ivBack = ivBack;
    this.ivPk = ivPk;
    this.lavPk = lavPk;
    this.lavPractice = lavPractice;
    this.lavQuiz = lavQuiz;
    this.lavRead = lavRead;
    this.llBookInfo = llBookInfo;
    this.llRight = llRight;
    this.rlBg = rlBg;
    this.rpbDownload = rpbDownload;
    this.sdvImage = sdvImage;
    this.tvFinishNum = tvFinishNum;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPkScore = tvPkScore;
    this.tvPracticeScore = tvPracticeScore;
    this.tvProgress = tvProgress;
    this.tvQuizScore = tvQuizScore;
    this.tvReadScore = tvReadScore;
    this.tvStart = tvStart;
    this.tvTheme = tvTheme;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // for the root; adding the view is done by hand below.
    View root = inflater.inflate(R.layout.activity_book_info, parent, false);
    // When true, the root is added as the last child of parent before the lookups run. A bind
    // failure then still leaves the view in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. Views found before the failure are discarded.
    missingId: {
      // The lookups run in this fixed order, and only the first missing id is reported. For
      // example, if both tv_level and tv_word are absent, the message names tv_level.
      id = R.id.fl_pk;
      FrameLayout flPk = ViewBindings.findChildViewById(rootView, id);
      if (flPk == null) {
        break missingId;
      }

      id = R.id.fl_practice;
      FrameLayout flPractice = ViewBindings.findChildViewById(rootView, id);
      if (flPractice == null) {
        break missingId;
      }

      id = R.id.fl_quiz;
      FrameLayout flQuiz = ViewBindings.findChildViewById(rootView, id);
      if (flQuiz == null) {
        break missingId;
      }

      id = R.id.fl_read;
      FrameLayout flRead = ViewBindings.findChildViewById(rootView, id);
      if (flRead == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pk;
      ImageView ivPk = ViewBindings.findChildViewById(rootView, id);
      if (ivPk == null) {
        break missingId;
      }

      id = R.id.lav_pk;
      LottieAnimationView lavPk = ViewBindings.findChildViewById(rootView, id);
      if (lavPk == null) {
        break missingId;
      }

      id = R.id.lav_practice;
      LottieAnimationView lavPractice = ViewBindings.findChildViewById(rootView, id);
      if (lavPractice == null) {
        break missingId;
      }

      id = R.id.lav_quiz;
      LottieAnimationView lavQuiz = ViewBindings.findChildViewById(rootView, id);
      if (lavQuiz == null) {
        break missingId;
      }

      id = R.id.lav_read;
      LottieAnimationView lavRead = ViewBindings.findChildViewById(rootView, id);
      if (lavRead == null) {
        break missingId;
      }

      id = R.id.ll_book_info;
      LinearLayout llBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBookInfo == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // The cast runs after the first twelve lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here, unless an earlier id was already missing.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.rpb_download;
      RoundProgressBar rpbDownload = ViewBindings.findChildViewById(rootView, id);
      if (rpbDownload == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      ImageView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tv_finish_num;
      ABCTimeTextView tvFinishNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishNum == null) {
        break missingId;
      }

      id = R.id.tv_level;
      ABCTimeTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ABCTimeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pk_score;
      ABCTimeTextView tvPkScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPkScore == null) {
        break missingId;
      }

      id = R.id.tv_practice_score;
      ABCTimeTextView tvPracticeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeScore == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      ABCTimeTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_quiz_score;
      ABCTimeTextView tvQuizScore = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizScore == null) {
        break missingId;
      }

      id = R.id.tv_read_score;
      ABCTimeTextView tvReadScore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadScore == null) {
        break missingId;
      }

      id = R.id.tv_start;
      ABCTimeTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      ABCTimeTextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tv_time;
      ABCTimeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ABCTimeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_word;
      ABCTimeTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again here, so the
      // first argument and rlBg are the same object.
      return new ActivityBookInfoBinding((RelativeLayout) rootView, flPk, flPractice, flQuiz,
          flRead, ivBack, ivPk, lavPk, lavPractice, lavQuiz, lavRead, llBookInfo, llRight, rlBg,
          rpbDownload, sdvImage, tvFinishNum, tvLevel, tvName, tvPkScore, tvPracticeScore,
          tvProgress, tvQuizScore, tvReadScore, tvStart, tvTheme, tvTime, tvTitle, tvWord);
    }
    // Turns the numeric id into its resource name, a string of the form package:id/entry such as
    // one ending in id/tv_level. The local variable reuses the label's name, which Java allows
    // because labels and variables are kept apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with a message that identifies which view the inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
