/*
 * Binds the video_activity layout: its RelativeLayout root plus a Button, a JCVideoPlayerStandard
 * and five other views found by id. inflate creates the tree without attaching it, optionally adds
 * it to a parent, then hands it to bind. bind is the only caller of the private constructor and
 * returns only after all seven lookups succeed. Otherwise it throws with the name of the first id
 * it could not find.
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
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public final class VideoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final JCVideoPlayerStandard jcVideoPlayer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  private VideoActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
      @NonNull JCVideoPlayerStandard jcVideoPlayer, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvBack, @NonNull TextView tvName, @NonNull TextView tvRemark,
      @NonNull TextView tvTitle) {
    // Only references are stored; because the fields are final, each instance stays tied to the
    // one tree it was bound to.
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.jcVideoPlayer = jcVideoPlayer;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached; the
    // caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to addView below, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The button is looked up first, so if btn_continue and tv_title were both missing, the
    // message would name btn_continue only.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.jc_video_player;
      JCVideoPlayerStandard jcVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (jcVideoPlayer == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven views were found; the root must still be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new VideoActivityBinding((RelativeLayout) rootView, btnContinue, jcVideoPlayer,
          rlTitle, tvBack, tvName, tvRemark, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
