/*
 * Wraps a view tree whose root is a LinearLayout and keeps direct references to its QR code image
 * and its two text views, so callers can set them without looking them up again. Both inflate
 * overloads load R.layout.ai_share_bottom_layout and pass the result to bind. bind is the one
 * place the tree is checked, and an instance is built only after every required child has been
 * found.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class AiShareBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvAppContent;

  @NonNull
  public final TextView tvAppTitle;

  private AiShareBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull TextView tvAppContent, @NonNull TextView tvAppTitle) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.tvAppContent = tvAppContent;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiShareBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiShareBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can give the root the parent's layout params
    // without attaching it; the attach happens below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.ai_share_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiShareBottomLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one is reported by its resource name.
    int id;
    // Views are checked in the order shown. The first one that is absent exits the block with id
    // still set to it, so only that view is named in the exception.
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_app_content;
      TextView tvAppContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAppContent == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AiShareBottomLayoutBinding((LinearLayout) rootView, ivQrCode, tvAppContent,
          tvAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
