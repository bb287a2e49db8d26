/*
 * Gives typed access to the home_live_video_activity layout: a LiveController, a LiveControlVideo
 * player and a ViewStub under a FrameLayout root. The inflate overloads build the tree and pass it
 * to bind. bind fetches the three children in order and returns a binding only when every one is
 * found, otherwise it throws, naming the first missing id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.live.ui.LiveController;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.videoplayer.LiveControlVideo;

public final class HomeLiveVideoActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveController llLiveController;

  @NonNull
  public final LiveControlVideo videoPlayer;

  /**
   * ViewStub.inflate() removes the stub from the tree, so afterwards this field refers to a
   * detached stub; keep the view that inflate() returns instead.
   */
  @NonNull
  public final ViewStub viewStub;

  private HomeLiveVideoActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LiveController llLiveController, @NonNull LiveControlVideo videoPlayer,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.llLiveController = llLiveController;
    this.videoPlayer = videoPlayer;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLiveVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLiveVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root bind expects; the parent, if any,
    // only provides layout params until the addView below, which requires it to be non-null.
    View root = inflater.inflate(R.layout.home_live_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLiveVideoActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_live_controller;
      LiveController llLiveController = ViewBindings.findChildViewById(rootView, id);
      if (llLiveController == null) {
        break missingId;
      }

      id = R.id.video_player;
      LiveControlVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_stub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all three lookups
      // have passed.
      return new HomeLiveVideoActivityBinding((FrameLayout) rootView, llLiveController, videoPlayer,
          viewStub);
    }
    // With video_player missing, id still holds its value, so the message ends in id/video_player
    // and view_stub is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
