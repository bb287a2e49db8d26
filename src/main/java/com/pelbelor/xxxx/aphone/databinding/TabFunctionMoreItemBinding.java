/*
 * Wraps the tab_function_more_item layout, an ImageView and a TextView under a ConstraintLayout
 * root. Both inflate overloads end in bind. bind finds iv_function and then tv_function, builds
 * the holder only when both exist, and otherwise throws with the name of the first missing id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TabFunctionMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFunction;

  @NonNull
  public final TextView tvFunction;

  private TabFunctionMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFunction, @NonNull TextView tvFunction) {
    this.rootView = rootView;
    this.ivFunction = ivFunction;
    this.tvFunction = tvFunction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFunctionMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent-derived layout params, so the two-argument-free form suits callers
    // that set params or add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFunctionMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so bind gets the item root; a
    // true flag needs a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.tab_function_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFunctionMoreItemBinding bind(@NonNull View rootView) {
    int id;
    // iv_function is looked up first, so a layout lacking both views reports iv_function and
    // tv_function is never searched.
    missingId: {
      id = R.id.iv_function;
      ImageView ivFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction == null) {
        break missingId;
      }

      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; any other root class throws ClassCastException
      // here.
      return new TabFunctionMoreItemBinding((ConstraintLayout) rootView, ivFunction, tvFunction);
    }
    // id holds the identifier from the failed lookup, and it is turned into its resource name so
    // that the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
