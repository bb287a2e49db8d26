/*
 * Wraps the gift_request_success_dialog_ft layout, a RelativeLayout root with a required image
 * view and a required tip text view. The inflate overloads load the layout and pass its root to
 * bind. bind looks the two children up in order and builds the binding only when both exist,
 * otherwise throwing with the name of the first missing id.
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

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * TextView here is com.pelbelor.xxxx.aphone.ui.normal.TextView, not android.widget.TextView; the tip
 * view in the layout must be that class.
 */
public final class GiftRequestSuccessDialogFtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSuccessImage;

  @NonNull
  public final TextView tvSuccessTip;

  private GiftRequestSuccessDialogFtBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSuccessImage, @NonNull TextView tvSuccessTip) {
    this.rootView = rootView;
    this.ivSuccessImage = ivSuccessImage;
    this.tvSuccessTip = tvSuccessTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftRequestSuccessDialogFtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftRequestSuccessDialogFtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.gift_request_success_dialog_ft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftRequestSuccessDialogFtBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The image is looked up first, so when both views are missing, the error names
      // iv_success_image.
      id = R.id.iv_success_image;
      ImageView ivSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessImage == null) {
        break missingId;
      }

      id = R.id.tv_success_tip;
      // The generic lookup assigns to the app's own TextView type, so an android.widget.TextView
      // with this id fails with ClassCastException rather than the missing-view error.
      TextView tvSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new GiftRequestSuccessDialogFtBinding((RelativeLayout) rootView, ivSuccessImage,
          tvSuccessTip);
    }
    // id holds whichever of the two lookups failed, converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
