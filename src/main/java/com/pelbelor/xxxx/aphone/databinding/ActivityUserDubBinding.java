/*
 * Binds the views of the activity_user_dub layout, whose root is a RelativeLayout, to typed
 * fields. The inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * required id in order and either builds the binding or throws, naming the first id it did not
 * find. Unlike the other fields, rlRoot is taken from the root itself rather than found by id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.DownloadVideoPlayer;
import com.pelbelor.xxxx.aphone.ui.DubAutoLoadListView;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ActivityUserDubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStartDubbing;

  @NonNull
  public final DownloadVideoPlayer downloadVideoPlayer;

  @NonNull
  public final DubAutoLoadListView lvReview;

  /**
   * Refers to the same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlStartDubbing;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Declared with the project's TextView class, as are the other text fields here. bind's lookup
   * casts to it, so the views with these ids must be of that class.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvLvEmptyView;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  private ActivityUserDubBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStartDubbing, @NonNull DownloadVideoPlayer downloadVideoPlayer,
      @NonNull DubAutoLoadListView lvReview, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlStartDubbing, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvBack, @NonNull TextView tvLvEmptyView, @NonNull TextView tvShare,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStartDubbing = btnStartDubbing;
    this.downloadVideoPlayer = downloadVideoPlayer;
    this.lvReview = lvReview;
    this.rlRoot = rlRoot;
    this.rlStartDubbing = rlStartDubbing;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvLvEmptyView = tvLvEmptyView;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true. Inflation never attaches, so bind always
   * receives the layout root.
   */
  @NonNull
  public static ActivityUserDubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_dub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_start_dubbing;
      Button btnStartDubbing = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDubbing == null) {
        break missingId;
      }

      id = R.id.download_video_player;
      DownloadVideoPlayer downloadVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideoPlayer == null) {
        break missingId;
      }

      id = R.id.lv_review;
      DubAutoLoadListView lvReview = ViewBindings.findChildViewById(rootView, id);
      if (lvReview == null) {
        break missingId;
      }

      // No lookup and no null check: rlRoot is the root itself, cast to RelativeLayout. A root of
      // another type throws ClassCastException here, before the remaining lookups run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_start_dubbing;
      RelativeLayout rlStartDubbing = ViewBindings.findChildViewById(rootView, id);
      if (rlStartDubbing == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_lv_empty_view;
      TextView tvLvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvLvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and rlRoot are passed in as the same reference.
      return new ActivityUserDubBinding((RelativeLayout) rootView, btnStartDubbing,
          downloadVideoPlayer, lvReview, rlRoot, rlStartDubbing, rlTitle, tvBack, tvLvEmptyView,
          tvShare, tvTitle);
    }
    // id still holds the last id tried. For example, if only tv_share were absent, id would be
    // R.id.tv_share and the message would name that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
