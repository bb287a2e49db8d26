/*
 * Binds layout dialog_eye_protect_landscape, a FrameLayout root, to typed fields for a button, a
 * nested frame and an exit image. inflate builds the tree and passes its root to bind, which finds
 * btn_see_far, fl_time and iv_exit in order and then calls the private constructor. The ids and
 * types match DialogEyeProtectBinding, so bind in either class accepts a root inflated from the
 * other layout.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogEyeProtectLandscapeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A platform android.widget.Button; a view at this id of an unrelated class fails the lookup's
   * cast with ClassCastException.
   */
  @NonNull
  public final Button btnSeeFar;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final ImageView ivExit;

  /**
   * Private, so every instance holds three found, non-null views.
   */
  private DialogEyeProtectLandscapeBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSeeFar, @NonNull FrameLayout flTime, @NonNull ImageView ivExit) {
    this.rootView = rootView;
    this.btnSeeFar = btnSeeFar;
    this.flTime = flTime;
    this.ivExit = ivExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEyeProtectLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEyeProtectLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; parent, non-null whenever
    // attachToParent is true, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.dialog_eye_protect_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEyeProtectLandscapeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Lookups stop at the first missing view and leave id on it, so only one absent view is ever
    // reported.
    missingId: {
      id = R.id.btn_see_far;
      Button btnSeeFar = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeFar == null) {
        break missingId;
      }

      id = R.id.fl_time;
      FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout.
      return new DialogEyeProtectLandscapeBinding((FrameLayout) rootView, btnSeeFar, flTime,
          ivExit);
    }
    // Reached only through a break; a missing btn_see_far gives a message ending in
    // id/btn_see_far.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
