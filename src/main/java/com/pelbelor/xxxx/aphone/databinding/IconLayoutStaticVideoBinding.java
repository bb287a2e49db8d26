/*
 * Gives typed access to the views of the icon_layout_static_video layout, with the same set of
 * fields and ids as the read-book binding but a different layout resource. The inflate overloads
 * load the layout and pass its root to bind. bind looks up book_course_recycleView,
 * iv_book_course_more and tv_tip in that order, and builds the binding only if all three exist;
 * otherwise it throws, naming the first one missing. The root must be a LinearLayout, and
 * icBookCourseTeacher holds that same root rather than a child view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class IconLayoutStaticVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookCourseRecycleView;

  /**
   * Filled in bind from the root itself, not from a child lookup, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout icBookCourseTeacher;

  @NonNull
  public final ImageView ivBookCourseMore;

  @NonNull
  public final TextView tvTip;

  private IconLayoutStaticVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookCourseRecycleView, @NonNull LinearLayout icBookCourseTeacher,
      @NonNull ImageView ivBookCourseMore, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.bookCourseRecycleView = bookCourseRecycleView;
    this.icBookCourseTeacher = icBookCourseTeacher;
    this.ivBookCourseMore = ivBookCourseMore;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLayoutStaticVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconLayoutStaticVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be generated, and false keeps the inflater from
    // attaching. When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.icon_layout_static_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLayoutStaticVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.book_course_recycleView;
      RecyclerView bookCourseRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (bookCourseRecycleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout icBookCourseTeacher = (LinearLayout) rootView;

      id = R.id.iv_book_course_more;
      ImageView ivBookCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCourseMore == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new IconLayoutStaticVideoBinding((LinearLayout) rootView, bookCourseRecycleView,
          icBookCourseTeacher, ivBookCourseMore, tvTip);
    }
    // id is whichever lookup failed first; if book_course_recycleView is absent, the later ids are
    // never tried and the message names book_course_recycleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
