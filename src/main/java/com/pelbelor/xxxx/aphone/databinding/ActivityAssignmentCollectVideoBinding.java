/*
 * Binds the four views of the activity_assignment_collect_video layout under a RelativeLayout
 * root: a back control, a PullableListView, a title bar and a title text. Both inflate overloads
 * delegate to bind, which resolves the ids in order. bind throws on the first id it cannot find,
 * so a returned object always holds four non-null views.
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

import com.pelbelor.refresh.autoload.PullableListView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ActivityAssignmentCollectVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ibBack;

  /**
   * Typed as PullableListView from the refresh.autoload package, so a plain ListView under
   * plv_videos would not match.
   */
  @NonNull
  public final PullableListView plvVideos;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityAssignmentCollectVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ibBack, @NonNull PullableListView plvVideos,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.plvVideos = plvVideos;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignmentCollectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignmentCollectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only on request, after inflation, so bind always receives the
    // layout's own root. A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_assignment_collect_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignmentCollectVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks follow field order. If plv_videos and tv_title are both absent, the message names
    // plv_videos.
    missingId: {
      id = R.id.ib_back;
      TextView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.plv_videos;
      PullableListView plvVideos = ViewBindings.findChildViewById(rootView, id);
      if (plvVideos == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout.
      return new ActivityAssignmentCollectVideoBinding((RelativeLayout) rootView, ibBack, plvVideos,
          rlTitle, tvTitle);
    }
    // Converts the stored number to its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
