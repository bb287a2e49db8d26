/*
 * Binds the tab_course_two layout, a LinearLayout root that holds two parallel course entries.
 * Each entry has a ConstraintLayout container, a CustomRoundAngleImageView and a text view, and
 * the suffixes 1 and 2 pair them. Both inflate methods end in bind, which searches for six
 * children in a fixed order and throws on the first one missing. An instance therefore exists only
 * with every field set. Callers set content through the public fields and use getRoot to place the
 * whole block.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.CustomRoundAngleImageView;

public final class TabCourseTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like every other field, so it can sit anywhere below the root and need not be a
   * direct child.
   */
  @NonNull
  public final ConstraintLayout clCourse1;

  @NonNull
  public final ConstraintLayout clCourse2;

  @NonNull
  public final CustomRoundAngleImageView ivCourse1;

  @NonNull
  public final CustomRoundAngleImageView ivCourse2;

  @NonNull
  public final TextView tvCourse1;

  @NonNull
  public final TextView tvCourse2;

  private TabCourseTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCourse1, @NonNull ConstraintLayout clCourse2,
      @NonNull CustomRoundAngleImageView ivCourse1, @NonNull CustomRoundAngleImageView ivCourse2,
      @NonNull TextView tvCourse1, @NonNull TextView tvCourse2) {
    this.rootView = rootView;
    this.clCourse1 = clCourse1;
    this.clCourse2 = clCourse2;
    this.ivCourse1 = ivCourse1;
    this.ivCourse2 = ivCourse2;
    this.tvCourse1 = tvCourse1;
    this.tvCourse2 = tvCourse2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCourseTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no params; use the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCourseTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root params of the parent's type and still
    // returns the root itself. Attachment follows only if the caller asks, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tab_course_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCourseTwoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run containers first, then images, then texts. If a layout has both containers and
    // iv_course1 but lacks iv_course2, id is left at iv_course2, that view is reported, and the
    // two text lookups are skipped.
    missingId: {
      id = R.id.cl_course1;
      ConstraintLayout clCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (clCourse1 == null) {
        break missingId;
      }

      id = R.id.cl_course2;
      ConstraintLayout clCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (clCourse2 == null) {
        break missingId;
      }

      id = R.id.iv_course1;
      // findChildViewById returns a generic type that is cast to the declared field type on
      // assignment, so a view with this id but of another class fails with ClassCastException
      // instead of returning null.
      CustomRoundAngleImageView ivCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse1 == null) {
        break missingId;
      }

      id = R.id.iv_course2;
      CustomRoundAngleImageView ivCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse2 == null) {
        break missingId;
      }

      id = R.id.tv_course1;
      TextView tvCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse1 == null) {
        break missingId;
      }

      id = R.id.tv_course2;
      TextView tvCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse2 == null) {
        break missingId;
      }

      return new TabCourseTwoBinding((LinearLayout) rootView, clCourse1, clCourse2, ivCourse1,
          ivCourse2, tvCourse1, tvCourse2);
    }
    // getResourceName gives "package:type/entry", for example "com.pelbelor.xxxx.aphone:id/cl_course2".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is signalled with NullPointerException rather than a resources
    // exception, so callers must catch that type to handle a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
