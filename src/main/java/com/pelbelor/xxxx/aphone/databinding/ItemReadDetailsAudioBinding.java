/*
 * Wraps one inflated item_read_details_audio view tree, keeping final references to its
 * ConstraintLayout root and eight child views so callers reach them without repeated lookups. Both
 * inflate overloads build the tree and hand it to bind, and bind can also be called directly on a
 * tree inflated elsewhere. bind looks each child up by id in field order and builds the instance
 * only when all eight are found. A missing child ends the lookups with a NullPointerException
 * naming that id's resource, and a root that is not a ConstraintLayout fails at the final cast.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ItemReadDetailsAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvTime;

  private ItemReadDetailsAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAudio, @NonNull ImageView ivHead, @NonNull ImageView ivHeart,
      @NonNull ImageView ivPlayStatus, @NonNull ProgressBar progressBar,
      @NonNull TextView tvContent, @NonNull TextView tvGood, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clAudio = clAudio;
    this.ivHead = ivHead;
    this.ivHeart = ivHeart;
    this.ivPlayStatus = ivPlayStatus;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvGood = tvGood;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the result is left detached and the inflater has no parent from which to build
   * layout params for the layout's root.
   */
  @NonNull
  public static ItemReadDetailsAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadDetailsAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false and attaches by hand below. The parent then only
    // supplies layout params, and bind always receives the layout's own root rather than the
    // parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_read_details_audio, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadDetailsAudioBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.cl_audio;
      ConstraintLayout clAudio = ViewBindings.findChildViewById(rootView, id);
      if (clAudio == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemReadDetailsAudioBinding((ConstraintLayout) rootView, clAudio, ivHead, ivHeart,
          ivPlayStatus, progressBar, tvContent, tvGood, tvTime);
    }
    // Reached only through a break. For example, if cl_audio and iv_head resolve but iv_heart does
    // not, id holds R.id.iv_heart and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
