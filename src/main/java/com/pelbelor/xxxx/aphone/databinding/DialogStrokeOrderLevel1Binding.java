/*
 * Binds the dialog_stroke_order_level1 layout, whose root is a LinearLayout, to two ImageViews, a
 * TextView and a plain View. inflate creates the tree, and bind resolves each child by id in a
 * fixed order. bind stops at the first absent id and throws NullPointerException carrying that
 * id's resource name. Otherwise it returns a holder whose fields stay fixed to that tree.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogStrokeOrderLevel1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemExpended;

  @NonNull
  public final ImageView ivUpDown;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTop;

  /**
   * Only bind calls this, passing views that have already passed its null checks.
   */
  private DialogStrokeOrderLevel1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemExpended, @NonNull ImageView ivUpDown, @NonNull TextView tvTitle,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.imgItemExpended = imgItemExpended;
    this.ivUpDown = ivUpDown;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrokeOrderLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrokeOrderLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself and not the parent.
    // The parent, when given, only shapes the layout params. With attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_stroke_order_level1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrokeOrderLevel1Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the first view that
    // could not be found.
    missingId: {
      id = R.id.img_item_expended;
      ImageView imgItemExpended = ViewBindings.findChildViewById(rootView, id);
      if (imgItemExpended == null) {
        break missingId;
      }

      id = R.id.iv_up_down;
      ImageView ivUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivUpDown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // R.id.view_top is the same constant that DialogStrokeOrderBinding uses. The lookup searches
      // only under this root, so it finds this layout's view.
      id = R.id.view_top;
      // Typed as View, so any widget class with this id is accepted. Only the null check can fail.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogStrokeOrderLevel1Binding((LinearLayout) rootView, imgItemExpended, ivUpDown,
          tvTitle, viewTop);
    }
    // Example: if img_item_expended and iv_up_down exist but tv_title does not, the message
    // reports the resource name for R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
