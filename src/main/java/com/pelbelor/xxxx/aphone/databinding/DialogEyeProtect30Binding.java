/*
 * Binds layout dialog_eye_protect_30, a FrameLayout root with an exit image and a text view, to
 * typed fields. inflate builds the tree and passes its root to bind, which finds iv_exit and then
 * time_come before calling the private constructor.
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

public final class DialogEyeProtect30Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null after construction, because bind only builds an instance when both lookups succeed.
   */
  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final TextView timeCome;

  private DialogEyeProtect30Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivExit,
      @NonNull TextView timeCome) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.timeCome = timeCome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEyeProtect30Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEyeProtect30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; a non-null parent is needed when
    // attachToParent is true, for addView below.
    View root = inflater.inflate(R.layout.dialog_eye_protect_30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEyeProtect30Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // The first missing view breaks out, so a layout lacking both views reports only iv_exit.
    missingId: {
      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.time_come;
      TextView timeCome = ViewBindings.findChildViewById(rootView, id);
      if (timeCome == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new DialogEyeProtect30Binding((FrameLayout) rootView, ivExit, timeCome);
    }
    // Reached only on a break; a missing time_come gives a message ending in id/time_come.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
