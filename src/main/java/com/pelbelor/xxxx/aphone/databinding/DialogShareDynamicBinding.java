/*
 * Binds R.layout.dialog_share_dynamic, whose root is a FrameLayout rather than the LinearLayout
 * used by the other bindings here. The root holds a close ImageView, a SwitchButton from
 * com.suke.widget and two TextViews. inflate builds the tree and passes it to bind, which resolves
 * ivClose, switchShare, tvContent and tvSwitchHint in that order and constructs the binding only
 * when none is null.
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

import com.suke.widget.SwitchButton;
import com.pelbelor.xxxx.aphone.R;

public final class DialogShareDynamicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SwitchButton switchShare;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSwitchHint;

  private DialogShareDynamicBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull SwitchButton switchShare, @NonNull TextView tvContent,
      @NonNull TextView tvSwitchHint) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.switchShare = switchShare;
    this.tvContent = tvContent;
    this.tvSwitchHint = tvSwitchHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareDynamicBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.switch_share;
      // The id must sit on a com.suke.widget.SwitchButton; another view class under switch_share
      // throws ClassCastException here instead of the missing-view error.
      SwitchButton switchShare = ViewBindings.findChildViewById(rootView, id);
      if (switchShare == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_switch_hint;
      TextView tvSwitchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchHint == null) {
        break missingId;
      }

      return new DialogShareDynamicBinding((FrameLayout) rootView, ivClose, switchShare, tvContent,
          tvSwitchHint);
    }
    // If switch_share is absent, for example, iv_close has already been found, id is
    // R.id.switch_share at the break, and the message ends with id/switch_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
