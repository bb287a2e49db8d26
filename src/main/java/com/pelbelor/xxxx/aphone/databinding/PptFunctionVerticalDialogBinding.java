/*
 * Gives typed access to the ppt_function_vertical_dialog layout, with the same two ids and field
 * types as PptFunctionDialogBinding. inflate creates the tree, bind resolves iv_close and
 * rv_icon_circle once, and the binding holds them beside the RelativeLayout root.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class PptFunctionVerticalDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvIconCircle;

  private PptFunctionVerticalDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvIconCircle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvIconCircle = rvIconCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PptFunctionVerticalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater creates no layout params for the root, and the result stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PptFunctionVerticalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here and addView below attaches the root, so a null
    // parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.ppt_function_vertical_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PptFunctionVerticalDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed and is reported below.
    int id;
    // Each failed lookup breaks to the code after this block with id still naming that view. For
    // example, a missing rv_icon_circle leaves id at R.id.rv_icon_circle.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_icon_circle;
      RecyclerView rvIconCircle = ViewBindings.findChildViewById(rootView, id);
      if (rvIconCircle == null) {
        break missingId;
      }

      return new PptFunctionVerticalDialogBinding((RelativeLayout) rootView, ivClose, rvIconCircle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
