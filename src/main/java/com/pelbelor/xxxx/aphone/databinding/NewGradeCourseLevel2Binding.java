/*
 * Wraps a LinearLayout root and its five required children, two ImageViews and three TextViews,
 * behind final fields. inflate builds the tree from the layout resource, optionally adds it to a
 * parent, and then delegates to bind. bind searches the root for each id in turn and either
 * constructs the binding or throws a NullPointerException carrying the missing view's resource
 * name.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

/**
 * A view binding for the {@code new_grade_course_level2.xml} layout.
 */
public final class NewGradeCourseLevel2Binding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, which is the type bind casts the root to.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivSecondExpanded;

  @NonNull public final ImageView ivSecondVip;

  @NonNull public final TextView tvSecondStudy;

  @NonNull public final TextView tvSecondTitle;

  @NonNull public final TextView tvSecondVip;

  private NewGradeCourseLevel2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSecondExpanded, @NonNull ImageView ivSecondVip,
      @NonNull TextView tvSecondStudy, @NonNull TextView tvSecondTitle,
      @NonNull TextView tvSecondVip) {
    this.rootView = rootView;
    this.ivSecondExpanded = ivSecondExpanded;
    this.ivSecondVip = ivSecondVip;
    this.tvSecondStudy = tvSecondStudy;
    this.tvSecondTitle = tvSecondTitle;
    this.tvSecondVip = tvSecondVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGradeCourseLevel2Binding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds that view's id.
    int id;
    // findChildViewById searches below the root and never matches the root itself, so a view with
    // the right id outside that subtree counts as missing.
    missingId: {
      id = R.id.iv_second_expanded;
      ImageView ivSecondExpanded = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondExpanded == null) {
        break missingId;
      }

      id = R.id.iv_second_vip;
      ImageView ivSecondVip = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondVip == null) {
        break missingId;
      }

      id = R.id.tv_second_study;
      TextView tvSecondStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondStudy == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_vip;
      TextView tvSecondVip = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondVip == null) {
        break missingId;
      }

      // Every reference passed here came from a successful lookup above, which is what keeps the
      // @NonNull fields true.
      return new NewGradeCourseLevel2Binding((LinearLayout) rootView, ivSecondExpanded, ivSecondVip,
          tvSecondStudy, tvSecondTitle, tvSecondVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewGradeCourseLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGradeCourseLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attach false, so the root receives parent-based layout params
    // without being added twice; addView below does the single attach. Passing attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.new_grade_course_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
