/*
 * Binds the tab_teach_ass_more_item layout, whose root is a FrameLayout, to two typed child
 * fields. inflate creates the view tree and hands it to bind. bind finds iv_teach and then
 * tv_title, and throws a NullPointerException naming the first id it does not find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TabTeachAssMoreItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTeach;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. Only bind calls it, after both lookups have returned non-null views.
   */
  private TabTeachAssMoreItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTeach,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTeach = ivTeach;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the FrameLayout that bind cast the root to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTeachAssMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTeachAssMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's root, not parent, is returned and bound. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_teach_ass_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTeachAssMoreItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // If iv_teach is absent, the break happens before tv_title is checked, so only iv_teach is
    // named.
    missingId: {
      id = R.id.iv_teach;
      ImageView ivTeach = ViewBindings.findChildViewById(rootView, id);
      if (ivTeach == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any class other than FrameLayout fails here with ClassCastException.
      return new TabTeachAssMoreItemBinding((FrameLayout) rootView, ivTeach, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
