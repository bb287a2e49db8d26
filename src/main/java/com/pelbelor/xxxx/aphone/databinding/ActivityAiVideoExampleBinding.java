/*
 * Holds typed references to the five views of the activity_ai_video_example layout, whose root is
 * a RelativeLayout. Either inflate overload inflates the layout and then calls bind, or a caller
 * passes an existing view straight to bind. bind resolves each id in turn and fails on the first
 * one it cannot find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ai.CustomVideoView;

public final class ActivityAiVideoExampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flGif;

  @NonNull
  public final FrameLayout flVideoview;

  /**
   * This is a Fresco SimpleDraweeView, not a plain ImageView, so image loading goes through that
   * library's controller.
   */
  @NonNull
  public final SimpleDraweeView gifLoading;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final CustomVideoView videoView;

  private ActivityAiVideoExampleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flGif, @NonNull FrameLayout flVideoview,
      @NonNull SimpleDraweeView gifLoading, @NonNull TextView tvCountDown,
      @NonNull CustomVideoView videoView) {
    this.rootView = rootView;
    this.flGif = flGif;
    this.flVideoview = flVideoview;
    this.gifLoading = gifLoading;
    this.tvCountDown = tvCountDown;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiVideoExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiVideoExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only on request, so bind always starts from the
    // layout root. A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_ai_video_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiVideoExampleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow field order. If fl_gif is present but fl_videoview and videoView are both
    // absent, id is R.id.fl_videoview when the block exits.
    missingId: {
      id = R.id.fl_gif;
      FrameLayout flGif = ViewBindings.findChildViewById(rootView, id);
      if (flGif == null) {
        break missingId;
      }

      id = R.id.fl_videoview;
      FrameLayout flVideoview = ViewBindings.findChildViewById(rootView, id);
      if (flVideoview == null) {
        break missingId;
      }

      id = R.id.gif_loading;
      SimpleDraweeView gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.tv_countDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.videoView;
      CustomVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ActivityAiVideoExampleBinding((RelativeLayout) rootView, flGif, flVideoview,
          gifLoading, tvCountDown, videoView);
    }
    // Turns the numeric id into its package:type/name string, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
