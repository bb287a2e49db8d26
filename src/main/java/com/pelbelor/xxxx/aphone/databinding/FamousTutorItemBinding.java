/*
 * Binds a list-item layout with a RelativeLayout root that holds a ScaleDraweeView image, a
 * LinearLayout title area and four TextViews. inflate loads the layout and hands its root to bind.
 * bind resolves all six required children in order and constructs the holder only when every one
 * is present. The first absent child ends binding with a NullPointerException whose message
 * carries that child's resource name.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ScaleDraweeView;

public final class FamousTutorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field holds the project's ScaleDraweeView type, so the view with id iv_big_icon in the
   * layout must be of that class for callers to use it correctly.
   */
  @NonNull
  public final ScaleDraweeView ivBigIcon;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvVideoCount;

  private FamousTutorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleDraweeView ivBigIcon, @NonNull LinearLayout llTitle, @NonNull TextView tvGrade,
      @NonNull TextView tvLogo, @NonNull TextView tvPlayCount, @NonNull TextView tvVideoCount) {
    this.rootView = rootView;
    this.ivBigIcon = ivBigIcon;
    this.llTitle = llTitle;
    this.tvGrade = tvGrade;
    this.tvLogo = tvLogo;
    this.tvPlayCount = tvPlayCount;
    this.tvVideoCount = tvVideoCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamousTutorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamousTutorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root. Attaching is done afterwards
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.famous_tutor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamousTutorItemBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share one exit. For example, if tv_play_count is absent, the first four
    // succeed, id becomes R.id.tv_play_count, and the break skips tv_video_count and the
    // constructor.
    missingId: {
      id = R.id.iv_big_icon;
      ScaleDraweeView ivBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBigIcon == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_video_count;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws a ClassCastException.
      return new FamousTutorItemBinding((RelativeLayout) rootView, ivBigIcon, llTitle, tvGrade,
          tvLogo, tvPlayCount, tvVideoCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
