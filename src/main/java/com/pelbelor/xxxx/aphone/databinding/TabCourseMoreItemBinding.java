/*
 * Binds the tab_course_more_item layout, a ConstraintLayout root with three ImageViews and a
 * TextView, to typed fields. Both inflate methods inflate the layout and pass the root to bind,
 * which can also bind a root inflated elsewhere. bind looks up iv_ai, iv_course, iv_vip and
 * tv_course in that order and throws on the first one missing, so a returned binding has every
 * field non-null.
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

public final class TabCourseMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvCourse;

  private TabCourseMoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAi,
      @NonNull ImageView ivCourse, @NonNull ImageView ivVip, @NonNull TextView tvCourse) {
    this.rootView = rootView;
    this.ivAi = ivAi;
    this.ivCourse = ivCourse;
    this.ivVip = ivVip;
    this.tvCourse = tvCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static TabCourseMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes have nothing to resolve against and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCourseMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root, not the parent; the parent, when
    // non-null, still provides layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_course_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCourseMoreItemBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_ai;
      // The generic result is cast to ImageView on assignment, so a view of another type under
      // this id throws ClassCastException instead of returning null.
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_course;
      ImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed.
      return new TabCourseMoreItemBinding((ConstraintLayout) rootView, ivAi, ivCourse, ivVip,
          tvCourse);
    }
    // For example, if iv_ai and iv_course are found but iv_vip is not, id holds iv_vip and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
