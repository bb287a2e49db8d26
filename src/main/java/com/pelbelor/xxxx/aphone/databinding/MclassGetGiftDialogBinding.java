/*
 * Gives typed access to the two children of the mclass_get_gift_dialog layout, the ImageView
 * iv_close and the SimpleDraweeView sdv_get_gift, under a RelativeLayout root. inflate creates the
 * tree, and bind checks both ids before building the binding. bind fails with a
 * NullPointerException that names the first missing id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;

public final class MclassGetGiftDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * SimpleDraweeView comes from the Fresco library. Only the view reference is held here; loading
   * an image into it is left to callers.
   */
  @NonNull
  public final SimpleDraweeView sdvGetGift;

  private MclassGetGiftDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull SimpleDraweeView sdvGetGift) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.sdvGetGift = sdvGetGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MclassGetGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MclassGetGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mclass_get_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MclassGetGiftDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // With two lookups, the message names iv_close if it is absent. It names sdv_get_gift only
      // when iv_close exists and sdv_get_gift does not.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sdv_get_gift;
      SimpleDraweeView sdvGetGift = ViewBindings.findChildViewById(rootView, id);
      if (sdvGetGift == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check. Any other root type throws
      // ClassCastException.
      return new MclassGetGiftDialogBinding((RelativeLayout) rootView, ivClose, sdvGetGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
