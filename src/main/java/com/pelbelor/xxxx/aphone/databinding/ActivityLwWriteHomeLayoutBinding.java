/*
 * Gives typed, final access to the views of the activity_lw_write_home_layout layout: a title bar,
 * a list, group-name and play rows, and several text views. inflate builds the view tree,
 * optionally attaches it, and passes its root to bind. bind looks up eleven descendants in field
 * order and throws with the name of the first missing one. On success, getRoot returns the root
 * cast to RelativeLayout.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ActivityLwWriteHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGroupIcon;

  @NonNull
  public final RelativeLayout rlGroupName;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvGradeVolume;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMultiChoose;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes twelve views in a fixed order; the call in bind must match it, since most neighbouring
   * parameters share TextView or RelativeLayout and a swap would still compile.
   */
  private ActivityLwWriteHomeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGroupIcon, @NonNull RelativeLayout rlGroupName,
      @NonNull RelativeLayout rlPlay, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvList, @NonNull TextView tvBack, @NonNull TextView tvGradeVolume,
      @NonNull TextView tvGroupName, @NonNull TextView tvMultiChoose, @NonNull TextView tvPlay,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGroupIcon = ivGroupIcon;
    this.rlGroupName = rlGroupName;
    this.rlPlay = rlPlay;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.tvBack = tvBack;
    this.tvGradeVolume = tvGradeVolume;
    this.tvGroupName = tvGroupName;
    this.tvMultiChoose = tvMultiChoose;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLwWriteHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not resolved and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLwWriteHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent's layout params apply but the layout root,
    // not the parent, is returned; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_lw_write_home_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLwWriteHomeLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Lookups run in field order, so if both rl_play and tv_play are absent, rl_play is the one
    // reported because it is checked first.
    missingId: {
      id = R.id.iv_group_icon;
      // The result is assigned to ImageView without a separate check, so a view of another class
      // under iv_group_icon throws ClassCastException rather than the missing-view error.
      ImageView ivGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.rl_group_name;
      RelativeLayout rlGroupName = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupName == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_grade_volume;
      TextView tvGradeVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeVolume == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_multi_choose;
      TextView tvMultiChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiChoose == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityLwWriteHomeLayoutBinding((RelativeLayout) rootView, ivGroupIcon,
          rlGroupName, rlPlay, rlTitle, rvList, tvBack, tvGradeVolume, tvGroupName, tvMultiChoose,
          tvPlay, tvTitle);
    }
    // Reached only through a break out of the block; the saved id becomes a full resource name,
    // for example one ending in id/tv_multi_choose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
