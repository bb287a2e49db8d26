/*
 * Binds the views of layout dialog_dub_ready_go to typed fields, with a FrameLayout root. inflate
 * creates the tree without attaching it, optionally adds it to parent, then passes the root to
 * bind. bind looks up fl_ready, iv_ready and tv_time in that order and builds the instance only
 * once all three are found.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogDubReadyGoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flReady;

  @NonNull
  public final ImageView ivReady;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way to get an instance is through bind with every view present.
   */
  private DialogDubReadyGoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flReady,
      @NonNull ImageView ivReady, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flReady = flReady;
    this.ivReady = ivReady;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDubReadyGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDubReadyGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, comes back for bind; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_dub_ready_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDubReadyGoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // The first null lookup breaks out with id still naming that view, so later lookups are
    // skipped.
    missingId: {
      id = R.id.fl_ready;
      // findChildViewById skips rootView itself, so fl_ready must be a descendant FrameLayout,
      // separate from the root.
      FrameLayout flReady = ViewBindings.findChildViewById(rootView, id);
      if (flReady == null) {
        break missingId;
      }

      id = R.id.iv_ready;
      ImageView ivReady = ViewBindings.findChildViewById(rootView, id);
      if (ivReady == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new DialogDubReadyGoBinding((FrameLayout) rootView, flReady, ivReady, tvTime);
    }
    // For a missing tv_time the message ends in id/tv_time, the package:type/entry form of
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
