/*
 * Binds the assignment_explain_video_fragment layout, giving typed access to an image, two video
 * player views from separate libraries, and the root container. bind looks up three children by id
 * and throws on the first one that is absent. The fourth field, viewContent, is the root view
 * itself rather than a child.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiao.zhlvideoplayer.NiceVideoPlayer;
import com.pelbelor.tsdvideo.TsdVideoPlayView;
import com.pelbelor.xxxx.aphone.R;

public final class AssignmentExplainVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFlavor;

  @NonNull
  public final NiceVideoPlayer niceVideoPlayer;

  @NonNull
  public final TsdVideoPlayView tsdPlayView;

  /**
   * Same object as rootView, so both fields point at one RelativeLayout, and changes made through
   * either one affect the other.
   */
  @NonNull
  public final RelativeLayout viewContent;

  private AssignmentExplainVideoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFlavor, @NonNull NiceVideoPlayer niceVideoPlayer,
      @NonNull TsdVideoPlayView tsdPlayView, @NonNull RelativeLayout viewContent) {
    this.rootView = rootView;
    this.ivFlavor = ivFlavor;
    this.niceVideoPlayer = niceVideoPlayer;
    this.tsdPlayView = tsdPlayView;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentExplainVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentExplainVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params, while
    // the inflater still returns the layout root for bind.
    View root = inflater.inflate(R.layout.assignment_explain_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentExplainVideoFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_flavor;
      ImageView ivFlavor = ViewBindings.findChildViewById(rootView, id);
      if (ivFlavor == null) {
        break missingId;
      }

      id = R.id.niceVideoPlayer;
      NiceVideoPlayer niceVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (niceVideoPlayer == null) {
        break missingId;
      }

      id = R.id.tsd_play_view;
      TsdVideoPlayView tsdPlayView = ViewBindings.findChildViewById(rootView, id);
      if (tsdPlayView == null) {
        break missingId;
      }

      // viewContent needs no lookup and can never trigger the error path, because it is the root
      // view cast to its layout type.
      RelativeLayout viewContent = (RelativeLayout) rootView;

      return new AssignmentExplainVideoFragmentBinding((RelativeLayout) rootView, ivFlavor,
          niceVideoPlayer, tsdPlayView, viewContent);
    }
    // If iv_flavor is found but niceVideoPlayer is not, id equals R.id.niceVideoPlayer, and its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
