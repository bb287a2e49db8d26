/*
 * Maps the tab_courseware_more_item layout to fields: three image views and three text views under
 * a ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind
 * resolves the six ids in order and builds the holder only when all are present; otherwise it
 * throws and names the first id it could not find. The fields are final and set once in the
 * constructor, so callers can write images and text to them without null checks.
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

public final class TabCoursewareMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain ImageView, so any ImageView subclass in the layout with this id is accepted.
   */
  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivCourseware;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvCourseware;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvPlay;

  private TabCoursewareMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAi, @NonNull ImageView ivCourseware, @NonNull ImageView ivVip,
      @NonNull TextView tvCourseware, @NonNull TextView tvFrom, @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.ivAi = ivAi;
    this.ivCourseware = ivCourseware;
    this.ivVip = ivVip;
    this.tvCourseware = tvCourseware;
    this.tvFrom = tvFrom;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCoursewareMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params for the root, so its layout_ sizes take effect only once a
    // container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCoursewareMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, and the separate addView runs
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_courseware_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCoursewareMoreItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is iv_ai, iv_courseware, iv_vip, tv_courseware, tv_from, tv_play. When
    // several views are missing only the earliest is reported; for example, a layout without
    // iv_vip and tv_play reports iv_vip.
    missingId: {
      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_courseware;
      ImageView ivCourseware = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseware == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_courseware;
      TextView tvCourseware = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseware == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; a different root class throws here after all six
      // lookups succeed.
      return new TabCoursewareMoreItemBinding((ConstraintLayout) rootView, ivAi, ivCourseware,
          ivVip, tvCourseware, tvFrom, tvPlay);
    }
    // Converts the numeric id into its package:type/entry name so that the exception message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
