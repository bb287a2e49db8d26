/*
 * Binds the qk_activity_common_video_play layout to typed fields. Its RelativeLayout root must
 * contain one CustomControlMp4Video. inflate builds the tree and passes its root to bind, which
 * checks for the player and either returns the binding or throws an exception naming the missing
 * id.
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
import com.pelbelor.xxxx.aphone.ui.videoplayer.CustomControlMp4Video;

public final class QkActivityCommonVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind fills both from the one cast of the root.
   */
  @NonNull
  public final RelativeLayout activityPlay;

  @NonNull
  public final CustomControlMp4Video videoPlayer;

  private QkActivityCommonVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPlay, @NonNull CustomControlMp4Video videoPlayer) {
    this.rootView = rootView;
    this.activityPlay = activityPlay;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QkActivityCommonVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QkActivityCommonVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is always the layout's own root. A true
    // attachToParent therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.qk_activity_common_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QkActivityCommonVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is taken directly instead of being looked up, because findChildViewById searches
      // only below the root and would not find it. This cast also throws ClassCastException for a
      // root of another type, before any lookup runs.
      RelativeLayout activityPlay = (RelativeLayout) rootView;

      id = R.id.video_player;
      CustomControlMp4Video videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new QkActivityCommonVideoPlayBinding((RelativeLayout) rootView, activityPlay,
          videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
