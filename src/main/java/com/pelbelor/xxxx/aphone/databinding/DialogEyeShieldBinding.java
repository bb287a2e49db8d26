/*
 * Binds the dialog_eye_shield layout, whose RelativeLayout root holds mirrored left and right
 * groups: a close image, an icon image and a LinearLayout on each side. inflate builds the tree
 * and passes it to bind. bind fetches the six children by ID in a fixed order and either returns a
 * holder with all of them or throws, naming the first absent one. Callers reach the views through
 * the public final fields, which never change after construction.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogEyeShieldBinding implements ViewBinding {
  /**
   * Kept apart from the six child fields so that getRoot can return the root with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseLeft;

  @NonNull
  public final ImageView ivCloseRight;

  @NonNull
  public final ImageView ivIconLeft;

  @NonNull
  public final ImageView ivIconRight;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  private DialogEyeShieldBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCloseLeft,
      @NonNull ImageView ivCloseRight, @NonNull ImageView ivIconLeft,
      @NonNull ImageView ivIconRight, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight) {
    this.rootView = rootView;
    this.ivCloseLeft = ivCloseLeft;
    this.ivCloseRight = ivCloseRight;
    this.ivIconLeft = ivIconLeft;
    this.ivIconRight = ivIconRight;
    this.llLeft = llLeft;
    this.llRight = llRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEyeShieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching; the caller places getRoot() into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEyeShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to shape the root's LayoutParams; the view is not attached
    // until the branch below.
    View root = inflater.inflate(R.layout.dialog_eye_shield, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEyeShieldBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step overwrites id before its test, so at a break id holds exactly the ID whose view
      // came back null.
      id = R.id.iv_close_left;
      // findChildViewById is generic, so this assignment checks the type: a view with this ID that
      // is not an ImageView throws ClassCastException instead of breaking out.
      ImageView ivCloseLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLeft == null) {
        break missingId;
      }

      id = R.id.iv_close_right;
      ImageView ivCloseRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRight == null) {
        break missingId;
      }

      id = R.id.iv_icon_left;
      ImageView ivIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLeft == null) {
        break missingId;
      }

      id = R.id.iv_icon_right;
      ImageView ivIconRight = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRight == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      return new DialogEyeShieldBinding((RelativeLayout) rootView, ivCloseLeft, ivCloseRight,
          ivIconLeft, ivIconRight, llLeft, llRight);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
