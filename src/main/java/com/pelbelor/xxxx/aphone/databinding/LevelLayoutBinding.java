/*
 * Binds the level layout, giving typed access to a spacer view, a top FrameLayout, a RecyclerView
 * and a top ImageView under a LinearLayout root. inflate inflates the level layout resource and
 * passes the root to bind. bind resolves the four children by ID in order and builds the binding
 * only if every lookup succeeds. Otherwise it throws NullPointerException carrying the resource
 * name of the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class LevelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View, so any widget with the empty_space ID is accepted.
   */
  @NonNull
  public final View emptySpace;

  @NonNull
  public final FrameLayout flTop;

  /**
   * The view under this ID must be an androidx RecyclerView, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView viewTop;

  private LevelLayoutBinding(@NonNull LinearLayout rootView, @NonNull View emptySpace,
      @NonNull FrameLayout flTop, @NonNull RecyclerView recyclerView, @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.emptySpace = emptySpace;
    this.flTop = flTop;
    this.recyclerView = recyclerView;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while attach stays false; addView below attaches
    // it only on request.
    View root = inflater.inflate(R.layout.level_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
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

      // If the spacer and top views resolve but this one does not, id is left at R.id.recyclerView
      // and the error names it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only with all four views present; the root is cast to LinearLayout and kept for
      // getRoot.
      return new LevelLayoutBinding((LinearLayout) rootView, emptySpace, flTop, recyclerView,
          viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
