/*
 * Binds icon_layout_dynamic_video, a LinearLayout root holding a RecyclerView and two text views,
 * to typed fields. inflate creates the tree, and bind resolves book_course_recycleView, tv_refresh
 * and tv_tip in that order, throwing for the first one absent. Unlike the children,
 * icBookCourseTeacher is not looked up: it is the root itself, so it and getRoot() return the same
 * LinearLayout.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class IconLayoutDynamicVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookCourseRecycleView;

  @NonNull
  public final LinearLayout icBookCourseTeacher;

  /**
   * This TextView is the app's own class from the ui.normal package, imported by simple name,
   * while tvTip below needs the fully qualified platform TextView to avoid the name clash.
   */
  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final android.widget.TextView tvTip;

  private IconLayoutDynamicVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookCourseRecycleView, @NonNull LinearLayout icBookCourseTeacher,
      @NonNull TextView tvRefresh, @NonNull android.widget.TextView tvTip) {
    this.rootView = rootView;
    this.bookCourseRecycleView = bookCourseRecycleView;
    this.icBookCourseTeacher = icBookCourseTeacher;
    this.tvRefresh = tvRefresh;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLayoutDynamicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconLayoutDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; with attachToParent true it must be non-null, since
    // the root is added to it after inflation.
    View root = inflater.inflate(R.layout.icon_layout_dynamic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLayoutDynamicVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.book_course_recycleView;
      RecyclerView bookCourseRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (bookCourseRecycleView == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so this step never breaks out of the
      // block; the cast needs a LinearLayout root.
      LinearLayout icBookCourseTeacher = (LinearLayout) rootView;

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      android.widget.TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new IconLayoutDynamicVideoBinding((LinearLayout) rootView, bookCourseRecycleView,
          icBookCourseTeacher, tvRefresh, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
