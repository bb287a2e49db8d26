/*
 * Binds the item_class_selector_dialog layout, a FrameLayout root with one ImageView and one
 * TextView. Callers get a binding from an inflate overload or from bind on an existing view. bind
 * requires both children and raises a NullPointerException naming the first missing id, so the
 * fields are never null.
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

public final class ItemClassSelectorDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final TextView tvText;

  private ItemClassSelectorDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivText,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivText = ivText;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type for the root.
    // Attaching is left to the addView call below, which is skipped when attachToParent is false.
    View root = inflater.inflate(R.layout.item_class_selector_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassSelectorDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's outermost element must be a FrameLayout
      // or this throws ClassCastException.
      return new ItemClassSelectorDialogBinding((FrameLayout) rootView, ivText, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
