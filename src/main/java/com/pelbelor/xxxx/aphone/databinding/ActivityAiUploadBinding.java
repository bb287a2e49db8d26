/*
 * Holds typed references to the views of the activity_ai_upload layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which is also the entry point for a view that
 * is already inflated. bind looks up nine child views by id and builds the object only when every
 * one of them is found. After that the fields never change, and getRoot returns the same root each
 * time.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ProgressArc;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ActivityAiUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flScan;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageScan;

  @NonNull
  public final ProgressArc progress;

  @NonNull
  public final RelativeLayout rlPlay;

  /**
   * This is the app's own ui.normal TextView, while tvTime is android.widget.TextView, so the two
   * fields cannot be assigned to each other.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityAiUploadBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flScan, @NonNull ImageView image, @NonNull ImageView imageScan,
      @NonNull ProgressArc progress, @NonNull RelativeLayout rlPlay, @NonNull TextView tvBack,
      @NonNull android.widget.TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flScan = flScan;
    this.image = image;
    this.imageScan = imageScan;
    this.progress = progress;
    this.rlPlay = rlPlay;
    this.tvBack = tvBack;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given as false here, and the view is added by hand afterwards. That
    // way bind receives the layout's own root instead of the parent. The parent is still passed so
    // the inflater can build layout params for the root. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_ai_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run in field order, so only the first gap is reported. For example, if both
    // fl_content and fl_scan are absent, id still holds R.id.fl_content when the block is left.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_scan;
      FrameLayout flScan = ViewBindings.findChildViewById(rootView, id);
      if (flScan == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_scan;
      ImageView imageScan = ViewBindings.findChildViewById(rootView, id);
      if (imageScan == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressArc progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_time;
      android.widget.TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed. The cast needs rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityAiUploadBinding((LinearLayout) rootView, flContent, flScan, image,
          imageScan, progress, rlPlay, tvBack, tvTime, tvTitle);
    }
    // getResourceName turns the number back into package:type/name form, for example ending in
    // id/fl_scan, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
