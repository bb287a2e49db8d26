/*
 * Binds the tab_course_one layout, a FrameLayout root holding a ConstraintLayout, a
 * CustomRoundAngleImageView and a TextView, to typed fields. inflate inflates the layout and
 * passes the root to bind. bind resolves cl_course, iv_course and tv_course in order, and either
 * returns the binding or throws naming the first missing id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.CustomRoundAngleImageView;

public final class TabCourseOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found by id inside the root, not the root itself, unlike rootView.
   */
  @NonNull
  public final ConstraintLayout clCourse;

  @NonNull
  public final CustomRoundAngleImageView ivCourse;

  @NonNull
  public final TextView tvCourse;

  private TabCourseOneBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clCourse,
      @NonNull CustomRoundAngleImageView ivCourse, @NonNull TextView tvCourse) {
    this.rootView = rootView;
    this.clCourse = clCourse;
    this.ivCourse = ivCourse;
    this.tvCourse = tvCourse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCourseOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCourseOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root; when attachToParent is true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.tab_course_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCourseOneBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_course;
      ConstraintLayout clCourse = ViewBindings.findChildViewById(rootView, id);
      if (clCourse == null) {
        break missingId;
      }

      id = R.id.iv_course;
      // The view under iv_course must be a CustomRoundAngleImageView; the assignment cast throws
      // ClassCastException for any other type.
      CustomRoundAngleImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast runs only after all three children are found.
      return new TabCourseOneBinding((FrameLayout) rootView, clCourse, ivCourse, tvCourse);
    }
    // id holds the lookup that failed, e.g. tv_course when cl_course and iv_course were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
