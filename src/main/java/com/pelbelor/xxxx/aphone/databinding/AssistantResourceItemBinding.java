/*
 * Binds the resource item layout: two ImageViews and two TextViews under a FrameLayout root.
 * Either inflate overload passes its root to bind, which looks up the four children in a fixed
 * order. It either builds the binding with all of them or throws for the first id it cannot find.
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

public final class AssistantResourceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSourceImg;

  @NonNull
  public final ImageView ivSourceVip;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvSourceName;

  private AssistantResourceItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSourceImg, @NonNull ImageView ivSourceVip, @NonNull TextView tvDownload,
      @NonNull TextView tvSourceName) {
    this.rootView = rootView;
    this.ivSourceImg = ivSourceImg;
    this.ivSourceVip = ivSourceVip;
    this.tvDownload = tvDownload;
    this.tvSourceName = tvSourceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantResourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantResourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root without adding it yet. The
    // manual addView below keeps bind working on the root itself, which a combined attach would
    // not return.
    View root = inflater.inflate(R.layout.assistant_resource_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantResourceItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Example: if iv_source_img is found but iv_source_vip is not, id still holds
      // R.id.iv_source_vip at the break. The message names that id, and the tv_download and
      // tv_source_name lookups never run.
      id = R.id.iv_source_img;
      ImageView ivSourceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceImg == null) {
        break missingId;
      }

      id = R.id.iv_source_vip;
      ImageView ivSourceVip = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceVip == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_source_name;
      TextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type makes this cast throw ClassCastException
      // after all four children were found.
      return new AssistantResourceItemBinding((FrameLayout) rootView, ivSourceImg, ivSourceVip,
          tvDownload, tvSourceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
