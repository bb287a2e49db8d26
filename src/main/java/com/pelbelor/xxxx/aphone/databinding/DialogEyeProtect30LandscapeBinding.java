/*
 * Binds layout dialog_eye_protect_30_landscape, a FrameLayout root with an exit image and a text
 * view, to typed fields. inflate builds the tree and hands its root to bind, which looks up
 * iv_exit and then time_come before calling the private constructor. The ids and types match
 * DialogEyeProtect30Binding, so bind in either class accepts a root inflated from the other
 * layout.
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

public final class DialogEyeProtect30LandscapeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null once constructed, since bind only builds an instance when both views are found.
   */
  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final TextView timeCome;

  private DialogEyeProtect30LandscapeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivExit, @NonNull TextView timeCome) {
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
  public static DialogEyeProtect30LandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEyeProtect30LandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout name differs from the portrait binding; attachToRoot false returns the
    // layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_eye_protect_30_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEyeProtect30LandscapeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Lookups run iv_exit then time_come, and the first missing one ends the block with id on it.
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

      // Holds only if the layout root is a FrameLayout.
      return new DialogEyeProtect30LandscapeBinding((FrameLayout) rootView, ivExit, timeCome);
    }
    // For example a missing iv_exit gives a message ending in id/iv_exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
