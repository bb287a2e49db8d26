/*
 * Holds the five child views of a LinearLayout-rooted layout: two ImageViews and three TextViews.
 * Callers either inflate the layout, optionally attaching it to a parent, or hand an existing root
 * to bind. Both paths end in bind, which finds each child by id in a fixed order and stops at the
 * first one that is absent. Because the constructor is private, every instance comes out of bind
 * with all fields non-null.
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
 * A view binding for the {@code new_grade_course_level1.xml} layout.
 */
public final class NewGradeCourseLevel1Binding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivFirstExpanded;

  @NonNull public final ImageView ivFirstVip;

  @NonNull public final TextView tvFirstStudy;

  @NonNull public final TextView tvFirstTitle;

  @NonNull public final TextView tvFirstVip;

  /**
   * Only reached from bind once every lookup has returned a view, so no argument here is null.
   */
  private NewGradeCourseLevel1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFirstExpanded, @NonNull ImageView ivFirstVip,
      @NonNull TextView tvFirstStudy, @NonNull TextView tvFirstTitle, @NonNull TextView tvFirstVip) {
    this.rootView = rootView;
    this.ivFirstExpanded = ivFirstExpanded;
    this.ivFirstVip = ivFirstVip;
    this.tvFirstStudy = tvFirstStudy;
    this.tvFirstTitle = tvFirstTitle;
    this.tvFirstVip = tvFirstVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGradeCourseLevel1Binding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds that view's id.
    int id;
    // Lookups run in field order, so when several views are missing the exception names the
    // earliest one; for example, iv_first_vip is reported before tv_first_title.
    missingId: {
      id = R.id.iv_first_expanded;
      ImageView ivFirstExpanded = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstExpanded == null) {
        break missingId;
      }

      id = R.id.iv_first_vip;
      ImageView ivFirstVip = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstVip == null) {
        break missingId;
      }

      id = R.id.tv_first_study;
      TextView tvFirstStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstStudy == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_first_vip;
      TextView tvFirstVip = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstVip == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, so a root of another type passes all five lookups and
      // then throws ClassCastException.
      return new NewGradeCourseLevel1Binding((LinearLayout) rootView, ivFirstExpanded, ivFirstVip,
          tvFirstStudy, tvFirstTitle, tvFirstVip);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewGradeCourseLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create layout params for the root, so the root gets
    // none from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGradeCourseLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_grade_course_level1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
