/*
 * Wraps the tab_course_recommend_item layout, which has an image view and three text views under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up each child by id and
 * stops at the first one it cannot find, so it builds the holder only when all four views exist.
 * Callers read the public view fields directly and use getRoot to place the row.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TabCourseRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvInfo;

  private TabCourseRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCourse, @NonNull TextView tvCourse, @NonNull TextView tvGrade,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivCourse = ivCourse;
    this.tvCourse = tvCourse;
    this.tvGrade = tvGrade;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCourseRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root's layout_
    // attributes are dropped until a container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCourseRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching happens
    // separately, so the inflater returns this layout's root, which is what bind needs. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_course_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCourseRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if iv_course is present but tv_course is absent, the message names
    // tv_course and tv_grade and tv_info are never searched.
    missingId: {
      id = R.id.iv_course;
      ImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class fails here with a
      // ClassCastException even when all four children were found.
      return new TabCourseRecommendItemBinding((ConstraintLayout) rootView, ivCourse, tvCourse,
          tvGrade, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
