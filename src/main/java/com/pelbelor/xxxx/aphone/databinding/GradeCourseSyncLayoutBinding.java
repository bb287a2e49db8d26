/*
 * Wraps the grade_course_sync_layout view tree: a LinearLayout root with a RecyclerView, a spacer
 * view, a top FrameLayout with an image, and two text views. The inflate overloads load the layout
 * and pass its root to bind. bind looks the six children up in order and builds the binding once
 * all are found, otherwise throwing with the first missing id's name.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class GradeCourseSyncLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseRecyclerView;

  /**
   * Typed as plain View, so any view class with id empty_space satisfies the lookup.
   */
  @NonNull
  public final View emptySpace;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final TextView tvCurrentCourse;

  @NonNull
  public final TextView tvCurrentCourse2;

  /**
   * Declared as an ImageView here, so the view with id view_top in this layout must be an
   * ImageView.
   */
  @NonNull
  public final ImageView viewTop;

  private GradeCourseSyncLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseRecyclerView, @NonNull View emptySpace,
      @NonNull FrameLayout flTop, @NonNull TextView tvCurrentCourse,
      @NonNull TextView tvCurrentCourse2, @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.courseRecyclerView = courseRecyclerView;
    this.emptySpace = emptySpace;
    this.flTop = flTop;
    this.tvCurrentCourse = tvCurrentCourse;
    this.tvCurrentCourse2 = tvCurrentCourse2;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeCourseSyncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeCourseSyncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the LinearLayout root; the manual addView handles
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.grade_course_sync_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeCourseSyncLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This id keeps its mixed-case spelling, course_recyclerView, and is looked up first; if it
      // is missing, the other five are not checked at all.
      id = R.id.course_recyclerView;
      RecyclerView courseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (courseRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_space;
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.tv_current_course;
      TextView tvCurrentCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCourse == null) {
        break missingId;
      }

      id = R.id.tv_current_course2;
      TextView tvCurrentCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCourse2 == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // All six children exist at this point; the root must still be a LinearLayout for the cast
      // to succeed.
      return new GradeCourseSyncLayoutBinding((LinearLayout) rootView, courseRecyclerView,
          emptySpace, flTop, tvCurrentCourse, tvCurrentCourse2, viewTop);
    }
    // id holds the first id whose lookup returned null, and the message reports its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
