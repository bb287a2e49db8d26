/*
 * Binds the dialog_simple_abc layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up five required children by id and stores them, with the root, in a
 * holder whose fields cannot be reassigned. Callers reach the views through the public fields and
 * through getRoot, which returns the top RelativeLayout. bind can also be called on a tree
 * inflated elsewhere, as long as that tree contains every listed id.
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
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;

public final class DialogSimpleAbcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final ABCTimeTextView tvContent;

  @NonNull
  public final ABCTimeTextView tvLeft;

  @NonNull
  public final ABCTimeTextView tvRight;

  /**
   * The constructor is private, so instances come only from bind, and every field holds a view
   * that bind found and checked for null.
   */
  private DialogSimpleAbcBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDialog, @NonNull ABCTimeTextView tvContent,
      @NonNull ABCTimeTextView tvLeft, @NonNull ABCTimeTextView tvRight) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llDialog = llDialog;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleAbcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleAbcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because attaching here would make inflate return the
    // parent instead of the layout root that bind needs. The parent still supplies layout params.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_simple_abc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleAbcBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming the first
    // missing view. Ids are checked in this fixed order, and only the first absent one is
    // reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The generic lookup is cast to ABCTimeTextView when assigned, so a view with this id of
      // another class throws ClassCastException instead of breaking out.
      ABCTimeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      ABCTimeTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      ABCTimeTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed to bind is not a RelativeLayout.
      return new DialogSimpleAbcBinding((RelativeLayout) rootView, ivClose, llDialog, tvContent,
          tvLeft, tvRight);
    }
    // Example: if iv_close and ll_dialog are found but tv_content is absent, id is
    // R.id.tv_content, and the message ends with the full resource name, such as
    // package:id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
