/*
 * Holds the views of the tab_course_recommend_more layout: a title text view and a RecyclerView
 * under a ConstraintLayout root. inflate builds the view tree and hands it to bind. bind must find
 * both children before the constructor runs, and it throws an exception naming the first absent
 * id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TabCourseRecommendMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView tvTitle;

  private TabCourseRecommendMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCourse, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvCourse = rvCourse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCourseRecommendMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment, so the returned root carries no
    // layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCourseRecommendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so that the returned View is the layout root that bind
    // casts; adding it to the parent afterwards gives the same placement. A true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_course_recommend_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCourseRecommendMoreBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is checked before the title, so when both are absent the error names
    // rv_course.
    missingId: {
      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TabCourseRecommendMoreBinding((ConstraintLayout) rootView, rvCourse, tvTitle);
    }
    // Reached only through a break, with id still holding the identifier whose lookup returned
    // null; getResourceName turns that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
