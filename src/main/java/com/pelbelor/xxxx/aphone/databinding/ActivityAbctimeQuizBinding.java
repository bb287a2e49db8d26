/*
 * Binds the quiz layout. inflate builds R.layout.activity_abctime_quiz and gives its root to bind,
 * which finds eight required descendants by id and hands them with the root to the private
 * constructor. Callers read the public final fields, including a RecyclerView and a ViewPager, and
 * getRoot returns the root RelativeLayout. Construction happens only through bind, which either
 * returns a complete binding or throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;

public final class ActivityAbctimeQuizBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to RelativeLayout. A layout whose top-level element has
   * another class fails that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivQuizPlayer;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final RecyclerView rvPage;

  @NonNull
  public final ABCTimeTitleBar titleBar;

  @NonNull
  public final ABCTimeTextView tvQuizStem;

  @NonNull
  public final ViewPager vpOption;

  /**
   * Stores the references only. All checking happened in bind before this is called.
   */
  private ActivityAbctimeQuizBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivQuizPlayer, @NonNull ImageView ivRight,
      @NonNull LinearLayout llOptions, @NonNull RecyclerView rvPage,
      @NonNull ABCTimeTitleBar titleBar, @NonNull ABCTimeTextView tvQuizStem,
      @NonNull ViewPager vpOption) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivQuizPlayer = ivQuizPlayer;
    this.ivRight = ivRight;
    this.llOptions = llOptions;
    this.rvPage = rvPage;
    this.titleBar = titleBar;
    this.tvQuizStem = tvQuizStem;
    this.vpOption = vpOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout params are not matched to any container.
   */
  @NonNull
  public static ActivityAbctimeQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed with attach set to false so the inflater can build suitable layout params.
   * Attaching then happens through addView only when requested, and it throws NullPointerException
   * if parent is null.
   */
  @NonNull
  public static ActivityAbctimeQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_abctime_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose descendants carry these ids. Each local variable fixes the
   * expected class, so an id present on a view of the wrong class fails with ClassCastException,
   * not the missing-view exception.
   */
  @NonNull
  public static ActivityAbctimeQuizBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups follow field order from iv_left to vp_option. For example, if only vp_option is
    // absent, the first seven lookups succeed, the eighth returns null, id still holds vp_option
    // at the break, and the message names it.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_quiz_player;
      ImageView ivQuizPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizPlayer == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.rv_page;
      RecyclerView rvPage = ViewBindings.findChildViewById(rootView, id);
      if (rvPage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ABCTimeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_quiz_stem;
      ABCTimeTextView tvQuizStem = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizStem == null) {
        break missingId;
      }

      id = R.id.vp_option;
      ViewPager vpOption = ViewBindings.findChildViewById(rootView, id);
      if (vpOption == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast is the only check on the root's
      // own class.
      return new ActivityAbctimeQuizBinding((RelativeLayout) rootView, ivLeft, ivQuizPlayer,
          ivRight, llOptions, rvPage, titleBar, tvQuizStem, vpOption);
    }
    // Turns the saved numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The mismatch between this class and the layout surfaces inside bind, so callers never
    // receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
