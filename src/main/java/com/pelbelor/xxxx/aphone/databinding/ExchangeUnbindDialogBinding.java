/*
 * Wraps a dialog layout whose root is a FrameLayout, exposing one ImageView and four TextViews as
 * typed fields. Both inflate overloads load the layout and pass the root to bind. bind looks up
 * every required child by id and builds the holder only when all five are present. Otherwise it
 * throws a NullPointerException that names the first missing id, so a caller never receives a
 * partly filled binding.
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

public final class ExchangeUnbindDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvUserName;

  private ExchangeUnbindDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivUserHead,
      @NonNull TextView tvContent, @NonNull TextView tvExit, @NonNull TextView tvOk,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
    this.tvOk = tvOk;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeUnbindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeUnbindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent but never attached here, so the parent's LayoutParams are
    // still applied to the root. Attaching happens in the next step. Passing attachToParent true
    // with a null parent makes the addView call throw a NullPointerException.
    View root = inflater.inflate(R.layout.exchange_unbind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeUnbindDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried.
    // For example, if tv_exit is absent, the first two lookups succeed, id equals R.id.tv_exit,
    // and the message ends with a name of the form package:id/tv_exit.
    missingId: {
      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast needs the root to really be a FrameLayout; any other root class fails here with a
      // ClassCastException.
      return new ExchangeUnbindDialogBinding((FrameLayout) rootView, ivUserHead, tvContent, tvExit,
          tvOk, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
