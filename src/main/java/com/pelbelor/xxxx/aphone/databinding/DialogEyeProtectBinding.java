/*
 * Binds layout dialog_eye_protect, a FrameLayout root, to typed fields for a button, a nested
 * frame and an exit image. inflate builds the tree, optionally attaches it to parent, and passes
 * the root to bind. bind looks up btn_see_far, fl_time and iv_exit in order and builds the
 * instance only after all three are found.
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

public final class DialogEyeProtectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The platform android.widget.Button, so a view at btn_see_far must be that class or a subclass.
   */
  @NonNull
  public final Button btnSeeFar;

  /**
   * findChildViewById skips rootView itself, so fl_time is a descendant FrameLayout, not the root.
   */
  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final ImageView ivExit;

  private DialogEyeProtectBinding(@NonNull FrameLayout rootView, @NonNull Button btnSeeFar,
      @NonNull FrameLayout flTime, @NonNull ImageView ivExit) {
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
  public static DialogEyeProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEyeProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.dialog_eye_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEyeProtectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // The first null lookup breaks out with id on that view, so later lookups are skipped.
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

      // The cast requires the layout root to be a FrameLayout.
      return new DialogEyeProtectBinding((FrameLayout) rootView, btnSeeFar, flTime, ivExit);
    }
    // A missing fl_time, for example, gives a message ending in id/fl_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
