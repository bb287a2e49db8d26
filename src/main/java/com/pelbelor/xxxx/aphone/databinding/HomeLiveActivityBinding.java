/*
 * Gives typed access to the three required children of the home_live_activity layout: a
 * LiveController, a LiveRecordPlayView and a ViewStub under a FrameLayout root. The inflate
 * overloads build the tree and pass it to bind. bind looks up the children in that order and
 * either constructs the binding or throws, naming the first one missing.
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
import com.pelbelor.livelib.view.LiveRecordPlayView;
import com.pelbelor.xxxx.aphone.R;

public final class HomeLiveActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveController llLiveController;

  @NonNull
  public final LiveRecordPlayView touchImageView;

  /**
   * After ViewStub.inflate() the stub removes itself from the hierarchy, so this field then refers
   * to a detached placeholder; the view to use is the one inflate() returns.
   */
  @NonNull
  public final ViewStub viewStub;

  private HomeLiveActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LiveController llLiveController, @NonNull LiveRecordPlayView touchImageView,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.llLiveController = llLiveController;
    this.touchImageView = touchImageView;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so inflate returns the layout root for bind; attaching is
    // done by hand below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.home_live_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLiveActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_live_controller;
      LiveController llLiveController = ViewBindings.findChildViewById(rootView, id);
      if (llLiveController == null) {
        break missingId;
      }

      id = R.id.touch_image_view;
      LiveRecordPlayView touchImageView = ViewBindings.findChildViewById(rootView, id);
      if (touchImageView == null) {
        break missingId;
      }

      // On a tree fresh from inflate, the stub has not been inflated yet, so it is still in place
      // for this lookup.
      id = R.id.view_stub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new HomeLiveActivityBinding((FrameLayout) rootView, llLiveController, touchImageView,
          viewStub);
    }
    // id holds the failed lookup, so a missing touch_image_view gives a message ending in
    // id/touch_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
