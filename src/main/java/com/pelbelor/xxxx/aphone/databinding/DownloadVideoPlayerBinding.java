/*
 * Gives typed access to the download_video_player layout: a FrameLayout root holding a
 * JCVideoPlayerStandard player from the jcvideoplayer library, plus a RelativeLayout, a
 * RoundProgressBar and an app TextView. inflate creates the tree and calls bind, which resolves
 * the four children in declared order, throws on the first absent one, and otherwise builds the
 * binding.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.RoundProgressBar;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public final class DownloadVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JCVideoPlayerStandard jcVideoPlayer;

  @NonNull
  public final RelativeLayout rlDownload;

  /**
   * RoundProgressBar and the TextView below are app classes from the ui.normal package, not
   * platform widgets.
   */
  @NonNull
  public final RoundProgressBar rpbDownload;

  @NonNull
  public final TextView tvDownload;

  private DownloadVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull JCVideoPlayerStandard jcVideoPlayer, @NonNull RelativeLayout rlDownload,
      @NonNull RoundProgressBar rpbDownload, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.jcVideoPlayer = jcVideoPlayer;
    this.rlDownload = rlDownload;
    this.rpbDownload = rpbDownload;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_video_player, parent, false);
    // Adding the view here rather than through the inflater keeps the returned root as this
    // layout's FrameLayout, which bind casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that on a break the code after the block names exactly the
    // missing view. For example, a layout without rpb_download passes the first two lookups and is
    // reported as rpb_download.
    missingId: {
      id = R.id.jc_video_player;
      JCVideoPlayerStandard jcVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (jcVideoPlayer == null) {
        break missingId;
      }

      id = R.id.rl_download;
      RelativeLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.rpb_download;
      RoundProgressBar rpbDownload = ViewBindings.findChildViewById(rootView, id);
      if (rpbDownload == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      return new DownloadVideoPlayerBinding((FrameLayout) rootView, jcVideoPlayer, rlDownload,
          rpbDownload, tvDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
