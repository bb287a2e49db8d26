/*
 * Inflates or wraps the item_assignment_collect_video row layout and keeps typed references to its
 * cover image, divider, three text views and root RelativeLayout. Both inflate overloads end in
 * bind. bind looks up each required child by id in a fixed order and throws as soon as one is
 * absent, so a built instance has every field set. The root also serves as rlItem, so that field
 * and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ItemAssignmentCollectVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoTeacher;

  @NonNull
  public final TextView tvVideoTime;

  private ItemAssignmentCollectVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull View line, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvVideoName, @NonNull TextView tvVideoTeacher,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.line = line;
    this.rlItem = rlItem;
    this.tvVideoName = tvVideoName;
    this.tvVideoTeacher = tvVideoTeacher;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignmentCollectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root's layout_* attributes
    // produce no LayoutParams and the row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignmentCollectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_assignment_collect_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignmentCollectVideoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup just tried, so breaking out of this labeled block lets
    // the code after it name exactly the view that was not found.
    missingId: {
      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // rlItem is not searched for: it is the root view itself, cast to RelativeLayout, so a root
      // of any other type fails here with ClassCastException.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_teacher;
      TextView tvVideoTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTeacher == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      return new ItemAssignmentCollectVideoBinding((RelativeLayout) rootView, ivVideoCover, line,
          rlItem, tvVideoName, tvVideoTeacher, tvVideoTime);
    }
    // Reached only through a break. getResourceName turns the integer id into its resource name,
    // so a missing tv_video_time is reported by that name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
