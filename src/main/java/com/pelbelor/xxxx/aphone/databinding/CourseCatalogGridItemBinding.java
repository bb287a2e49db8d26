/*
 * Binds one grid cell from course_catalog_grid_item, which holds two image views, a
 * ScaleDraweeView and two text views on a RelativeLayout root. Each inflation goes through inflate
 * and then bind. bind checks all five children before the private constructor stores them in
 * public final fields. The text views use the app's ui.normal.TextView type rather than the
 * platform one.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ScaleDraweeView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class CourseCatalogGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPermission;

  @NonNull
  public final ImageView ivProcess;

  @NonNull
  public final ScaleDraweeView sdvItemImg;

  @NonNull
  public final TextView tvItemCh;

  @NonNull
  public final TextView tvItemEng;

  private CourseCatalogGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPermission, @NonNull ImageView ivProcess,
      @NonNull ScaleDraweeView sdvItemImg, @NonNull TextView tvItemCh, @NonNull TextView tvItemEng) {
    this.rootView = rootView;
    this.ivPermission = ivPermission;
    this.ivProcess = ivProcess;
    this.sdvItemImg = sdvItemImg;
    this.tvItemCh = tvItemCh;
    this.tvItemEng = tvItemEng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCatalogGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCatalogGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToParent false gives the root layout params from that
    // parent without adding it, for callers that add the view themselves later.
    View root = inflater.inflate(R.layout.course_catalog_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCatalogGridItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.iv_permission;
      ImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      // Because of the fixed order, a cell that lacks both iv_process and tv_item_eng produces an
      // error naming iv_process, the earlier lookup.
      id = R.id.iv_process;
      ImageView ivProcess = ViewBindings.findChildViewById(rootView, id);
      if (ivProcess == null) {
        break missingId;
      }

      id = R.id.sdv_item_img;
      ScaleDraweeView sdvItemImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvItemImg == null) {
        break missingId;
      }

      id = R.id.tv_item_ch;
      // The variable's type is ui.normal.TextView, so a platform TextView with this id throws
      // ClassCastException instead of reaching the null check.
      TextView tvItemCh = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCh == null) {
        break missingId;
      }

      id = R.id.tv_item_eng;
      TextView tvItemEng = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEng == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check, and it throws ClassCastException for any other
      // root type.
      return new CourseCatalogGridItemBinding((RelativeLayout) rootView, ivPermission, ivProcess,
          sdvItemImg, tvItemCh, tvItemEng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
