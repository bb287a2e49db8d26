/*
 * Gives typed access to the home_live_bd_activity layout: a BDCloudVideoView, a LiveController and
 * a ViewStub under a FrameLayout root. Both inflate overloads end in bind, which finds the three
 * children in that order. bind builds the binding only if all three are present; otherwise it
 * throws, naming the first missing id.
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
import com.pelbelor.live_bd_lib.BDCloudVideoView;
import com.pelbelor.xxxx.aphone.R;

public final class HomeLiveBdActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BDCloudVideoView bdCloudVideoView;

  @NonNull
  public final LiveController llLiveController;

  /**
   * Once ViewStub.inflate() runs, the stub leaves the hierarchy and this field keeps pointing at
   * the detached stub, not at the view it produced.
   */
  @NonNull
  public final ViewStub viewStub;

  private HomeLiveBdActivityBinding(@NonNull FrameLayout rootView,
      @NonNull BDCloudVideoView bdCloudVideoView, @NonNull LiveController llLiveController,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.bdCloudVideoView = bdCloudVideoView;
    this.llLiveController = llLiveController;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLiveBdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLiveBdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value the layout root rather than the
    // parent; a true attachToParent with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.home_live_bd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLiveBdActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bd_cloud_video_view;
      BDCloudVideoView bdCloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (bdCloudVideoView == null) {
        break missingId;
      }

      id = R.id.ll_live_controller;
      LiveController llLiveController = ViewBindings.findChildViewById(rootView, id);
      if (llLiveController == null) {
        break missingId;
      }

      id = R.id.view_stub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the lookups, so a root of another type surfaces as
      // ClassCastException only once all three children were found.
      return new HomeLiveBdActivityBinding((FrameLayout) rootView, bdCloudVideoView,
          llLiveController, viewStub);
    }
    // If bd_cloud_video_view and view_stub are both missing, the first check breaks out and the
    // message names only bd_cloud_video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
