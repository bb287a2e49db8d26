/*
 * Binds dialog_top_msg_pk, a FrameLayout root with one ImageView and five TextViews, and holds a
 * final reference to each. inflate produces the tree and forwards its root to bind. bind checks
 * the six IDs in field order and builds the object through the private constructor only when all
 * are present, so every public field is non-null once an instance exists.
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

public final class DialogTopMsgPkBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with its FrameLayout type rather than as View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMsgHead;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgJoin;

  @NonNull
  public final TextView tvMsgName;

  @NonNull
  public final TextView tvMsgRefuse;

  @NonNull
  public final TextView tvNoExcuse;

  /**
   * Private, so an instance can only come out of bind after all six lookups have passed.
   */
  private DialogTopMsgPkBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMsgHead,
      @NonNull TextView tvMsgContent, @NonNull TextView tvMsgJoin, @NonNull TextView tvMsgName,
      @NonNull TextView tvMsgRefuse, @NonNull TextView tvNoExcuse) {
    this.rootView = rootView;
    this.ivMsgHead = ivMsgHead;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgJoin = tvMsgJoin;
    this.tvMsgName = tvMsgName;
    this.tvMsgRefuse = tvMsgRefuse;
    this.tvNoExcuse = tvNoExcuse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopMsgPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopMsgPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; it receives the view through addView, and only
    // when attachToParent is true, which also means parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_top_msg_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopMsgPkBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_msg_join is missing, the head and content lookups succeed, the third breaks
    // out with id set to R.id.tv_msg_join, the remaining three are skipped, and the exception
    // names tv_msg_join.
    missingId: {
      id = R.id.iv_msg_head;
      ImageView ivMsgHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgHead == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_join;
      TextView tvMsgJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgJoin == null) {
        break missingId;
      }

      id = R.id.tv_msg_name;
      TextView tvMsgName = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgName == null) {
        break missingId;
      }

      id = R.id.tv_msg_refuse;
      TextView tvMsgRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgRefuse == null) {
        break missingId;
      }

      id = R.id.tv_no_excuse;
      TextView tvNoExcuse = ViewBindings.findChildViewById(rootView, id);
      if (tvNoExcuse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout.
      return new DialogTopMsgPkBinding((FrameLayout) rootView, ivMsgHead, tvMsgContent, tvMsgJoin,
          tvMsgName, tvMsgRefuse, tvNoExcuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
