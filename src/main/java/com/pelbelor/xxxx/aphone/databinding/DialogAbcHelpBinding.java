/*
 * Wraps the dialog_abc_help layout and exposes its LinearLayout root plus four children: a plain
 * View, a FrameLayout and two ImageViews. A caller either inflates through one of the inflate
 * overloads, which then delegates to bind, or calls bind directly on an already inflated view.
 * Construction is private, so an instance exists only after all four lookups succeed.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogAbcHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptySpace;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView viewTop;

  private DialogAbcHelpBinding(@NonNull LinearLayout rootView, @NonNull View emptySpace,
      @NonNull FrameLayout flTop, @NonNull ImageView ivBg, @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.emptySpace = emptySpace;
    this.flTop = flTop;
    this.ivBg = ivBg;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbcHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params; the caller must add it to a
    // container or set it as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbcHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params, because attachToRoot is fixed at false.
    // Attaching is done by hand and only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_abc_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbcHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both iv_bg and view_top are
      // absent, only iv_bg is reported.
      id = R.id.empty_space;
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root must be a LinearLayout, or
      // the cast throws.
      return new DialogAbcHelpBinding((LinearLayout) rootView, emptySpace, flTop, ivBg, viewTop);
    }
    // getResourceName turns the integer ID saved at the failed step into its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
