/*
 * Binds the study_guide_activity layout, a RelativeLayout root holding nine required children: two
 * FrameLayouts, two ImageViews, a RelativeLayout, a ScrollView, a Fresco SimpleDraweeView and two
 * TextViews from the app's ui.normal package. bind looks the children up in a fixed order and
 * stops at the first missing one, so only that id is reported and later ids are never looked up.
 * Only a fully resolved set reaches the private constructor, which stores each reference in a
 * final field.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class StudyGuideActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRobotScreen;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final ImageView ivStudyGuideTip;

  /**
   * Declared as RelativeLayout, so the layout's ll_guide must be a RelativeLayout or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final RelativeLayout llGuide;

  /**
   * Likewise, rl_title must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout rlTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SimpleDraweeView sdvBg;

  /**
   * This TextView is com.pelbelor.xxxx.aphone.ui.normal.TextView, so tv_back and tv_title in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private StudyGuideActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flRobotScreen, @NonNull ImageView ivRobot,
      @NonNull ImageView ivStudyGuideTip, @NonNull RelativeLayout llGuide,
      @NonNull FrameLayout rlTitle, @NonNull ScrollView scrollView,
      @NonNull SimpleDraweeView sdvBg, @NonNull TextView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flRobotScreen = flRobotScreen;
    this.ivRobot = ivRobot;
    this.ivStudyGuideTip = ivStudyGuideTip;
    this.llGuide = llGuide;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.sdvBg = sdvBg;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form. Use the three-argument overload when layout params from a container are
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyGuideActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so if both fl_robot_screen and tv_title are missing, the
      // message names only fl_robot_screen.
      id = R.id.fl_robot_screen;
      FrameLayout flRobotScreen = ViewBindings.findChildViewById(rootView, id);
      if (flRobotScreen == null) {
        break missingId;
      }

      id = R.id.iv_robot;
      ImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.iv_study_guide_tip;
      ImageView ivStudyGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyGuideTip == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      RelativeLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.rl_title;
      FrameLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sdv_bg;
      // sdv_bg must be declared in the layout as a Fresco SimpleDraweeView or a subclass.
      SimpleDraweeView sdvBg = ViewBindings.findChildViewById(rootView, id);
      if (sdvBg == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a root that is not a
      // RelativeLayout shows up as a ClassCastException rather than a missing-id error.
      return new StudyGuideActivityBinding((RelativeLayout) rootView, flRobotScreen, ivRobot,
          ivStudyGuideTip, llGuide, rlTitle, scrollView, sdvBg, tvBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
