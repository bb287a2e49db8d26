/*
 * Holds typed references to the nine required children of the activity_catalog_homework layout,
 * whose root is a RelativeLayout. inflate builds the view tree from the layout and passes its root
 * to bind. bind finds each child by ID and creates the holder only if none is missing; otherwise
 * it throws a NullPointerException naming the first absent ID. Callers then reach the views
 * through the public fields and the root through getRoot.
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

public final class ActivityCatalogHomeworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRobotScreen;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final ImageView ivStudyGuideTip;

  @NonNull
  public final RelativeLayout llGuide;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * SimpleDraweeView comes from the Fresco drawee library; bind requires a view of that type with
   * this ID.
   */
  @NonNull
  public final SimpleDraweeView sdvBg;

  /**
   * This TextView is the app's own class from ui.normal, not android.widget.TextView. The layout
   * must use that class or a subclass for these two IDs, or assigning the lookup result throws
   * ClassCastException.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityCatalogHomeworkBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flRobotScreen, @NonNull ImageView ivRobot,
      @NonNull ImageView ivStudyGuideTip, @NonNull RelativeLayout llGuide,
      @NonNull RelativeLayout rlTitle, @NonNull ScrollView scrollView,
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
  public static ActivityCatalogHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params for the root's own layout_ attributes,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's root rather
    // than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_catalog_homework, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogHomeworkBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Lookups run in a fixed order. For example, if tv_back is absent, the seven lookups before it
    // succeed, id is left at R.id.tv_back, and the break skips the constructor to reach the
    // message below.
    missingId: {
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
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sdv_bg;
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

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityCatalogHomeworkBinding((RelativeLayout) rootView, flRobotScreen, ivRobot,
          ivStudyGuideTip, llGuide, rlTitle, scrollView, sdvBg, tvBack, tvTitle);
    }
    // Converts the numeric ID into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
