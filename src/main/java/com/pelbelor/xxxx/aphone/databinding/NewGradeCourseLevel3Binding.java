/*
 * Maps a LinearLayout-rooted layout onto seven typed fields: two ImageViews, three TextViews and
 * two DividerView instances from the app's util package. Construction goes through bind, which
 * callers reach either directly or via inflate. bind resolves every id under the root in the
 * declared order and only then casts the root and builds the binding. An absent id stops the
 * search and surfaces as an exception, so callers never receive a partly filled binding.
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
import com.pelbelor.xxxx.aphone.util.DividerView;

/**
 * A view binding for the {@code new_grade_course_level3.xml} layout.
 */
public final class NewGradeCourseLevel3Binding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivThirdPoint;

  @NonNull public final ImageView ivThirdVip;

  @NonNull public final TextView tvThirdStudy;

  @NonNull public final TextView tvThirdTitle;

  @NonNull public final TextView tvThirdVip;

  @NonNull public final DividerView viewThirdBottom;

  @NonNull public final DividerView viewThirdTop;

  /**
   * Private and fed only by bind, which lets every field stay final and non-null.
   */
  private NewGradeCourseLevel3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThirdPoint, @NonNull ImageView ivThirdVip,
      @NonNull TextView tvThirdStudy, @NonNull TextView tvThirdTitle,
      @NonNull TextView tvThirdVip, @NonNull DividerView viewThirdBottom,
      @NonNull DividerView viewThirdTop) {
    this.rootView = rootView;
    this.ivThirdPoint = ivThirdPoint;
    this.ivThirdVip = ivThirdVip;
    this.tvThirdStudy = tvThirdStudy;
    this.tvThirdTitle = tvThirdTitle;
    this.tvThirdVip = tvThirdVip;
    this.viewThirdBottom = viewThirdBottom;
    this.viewThirdTop = viewThirdTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGradeCourseLevel3Binding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds that view's id.
    int id;
    // The seven lookups run in field order. If tv_third_study and view_third_top are both absent,
    // the break after tv_third_study fires first, and only that id is reported.
    missingId: {
      id = R.id.iv_third_point;
      ImageView ivThirdPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdPoint == null) {
        break missingId;
      }

      id = R.id.iv_third_vip;
      ImageView ivThirdVip = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdVip == null) {
        break missingId;
      }

      id = R.id.tv_third_study;
      TextView tvThirdStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdStudy == null) {
        break missingId;
      }

      id = R.id.tv_third_title;
      TextView tvThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      id = R.id.tv_third_vip;
      TextView tvThirdVip = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdVip == null) {
        break missingId;
      }

      id = R.id.view_third_bottom;
      // Assigning the generic lookup result to a DividerView inserts a cast, so a view of another
      // class with this id throws ClassCastException instead of taking the missing-view path.
      DividerView viewThirdBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdBottom == null) {
        break missingId;
      }

      id = R.id.view_third_top;
      DividerView viewThirdTop = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdTop == null) {
        break missingId;
      }

      return new NewGradeCourseLevel3Binding((LinearLayout) rootView, ivThirdPoint, ivThirdVip,
          tvThirdStudy, tvThirdTitle, tvThirdVip, viewThirdBottom, viewThirdTop);
    }
    // This line is reached only through a break, so id is always assigned here. getResourceName
    // can itself throw Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewGradeCourseLevel3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGradeCourseLevel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's params come from parent when one is given. Attachment is left to addView below,
    // so bind always sees the inflated root and not the parent.
    View root = inflater.inflate(R.layout.new_grade_course_level3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
