/*
 * Binds the dialog_abc_level layout, whose root is a FrameLayout, to an exit ImageView and a
 * RecyclerView. Callers inflate with or without a parent, or bind an existing view; every path
 * funnels into bind. bind checks both children in order and either builds the binding or throws
 * naming the first missing ID. Callers get the views through the public final fields and the root
 * through getRoot.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogAbcLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final RecyclerView levelRecyclerView;

  private DialogAbcLevelBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivExit,
      @NonNull RecyclerView levelRecyclerView) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.levelRecyclerView = levelRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbcLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the result is never placed in a
    // hierarchy here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbcLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. The optional parent only informs layout params,
    // and attachToParent alone decides whether addView runs.
    View root = inflater.inflate(R.layout.dialog_abc_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbcLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      // The ID keeps its mixed-case resource name level_recyclerView, so any rename in the layout
      // must match it exactly.
      id = R.id.level_recyclerView;
      RecyclerView levelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (levelRecyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A layout whose root is any other type throws
      // ClassCastException even when both children were found.
      return new DialogAbcLevelBinding((FrameLayout) rootView, ivExit, levelRecyclerView);
    }
    // The message names only the first absent view, because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
