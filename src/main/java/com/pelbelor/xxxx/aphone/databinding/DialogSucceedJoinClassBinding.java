/*
 * Binds the dialog_succeed_join_class layout, whose root is a LinearLayout, to two required views:
 * an app-specific Button and an ImageView. inflate creates the tree and hands its root to bind.
 * bind looks up btn_share, then iv_close, and returns a holder with both. If either is absent,
 * bind throws NullPointerException naming the first one missing.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;

public final class DialogSucceedJoinClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses com.pelbelor.xxxx.aphone.ui.normal.Button. The layout's btn_share must be that class or a
   * subclass.
   */
  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so instances come only from bind, once both views have been found.
   */
  private DialogSucceedJoinClassBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSucceedJoinClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSucceedJoinClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view for bind. When
    // attachToParent is true, the root is attached by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_succeed_join_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSucceedJoinClassBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the id that failed. btn_share is checked before iv_close.
    missingId: {
      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // ClassCastException results if the view given to bind is not a LinearLayout.
      return new DialogSucceedJoinClassBinding((LinearLayout) rootView, btnShare, ivClose);
    }
    // Example: if btn_share is present and iv_close is missing, the message carries the resource
    // name of R.id.iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
