/*
 * Binds the dialog_stroke_order layout, whose root is a LinearLayout holding a FrameLayout, a
 * RecyclerView and an ImageView. inflate creates the tree and passes its root to bind. bind finds
 * the three children by id in order, and either builds the holder or throws with the name of the
 * first missing id.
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

public final class DialogStrokeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView viewTop;

  /**
   * Private, so every instance is built by bind after all three lookups have returned non-null
   * views.
   */
  private DialogStrokeOrderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTop,
      @NonNull RecyclerView recyclerView, @NonNull ImageView viewTop) {
    this.rootView = rootView;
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
  public static DialogStrokeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrokeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that root is the layout's own top view for bind, and then
    // attaches it by hand. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_stroke_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrokeOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any failed lookup into a single exit, with id holding the id of the
    // view that was not found.
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      // The id constant is recyclerView, in camel case, unlike the snake-case ids beside it. The
      // layout must use exactly that id.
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

      // ClassCastException results if the bound root is not a LinearLayout.
      return new DialogStrokeOrderBinding((LinearLayout) rootView, flTop, recyclerView, viewTop);
    }
    // Example: with fl_top present but recyclerView absent, id is R.id.recyclerView, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
