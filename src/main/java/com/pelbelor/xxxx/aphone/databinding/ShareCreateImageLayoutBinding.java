/*
 * Wraps the share_create_image_layout layout, a LinearLayout root holding one required ImageView,
 * iv_share_result. The inflate overloads inflate the layout and pass the root to bind, which finds
 * that image. bind then returns a binding holding both views, or throws an exception naming the
 * missing id. Callers reach the image through the field and the whole view through getRoot.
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

public final class ShareCreateImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareResult;

  private ShareCreateImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShareResult) {
    this.rootView = rootView;
    this.ivShareResult = ivShareResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCreateImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCreateImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root; parent is used only to
    // produce LayoutParams.
    View root = inflater.inflate(R.layout.share_create_image_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCreateImageLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_share_result;
      ImageView ivShareResult = ViewBindings.findChildViewById(rootView, id);
      if (ivShareResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ShareCreateImageLayoutBinding((LinearLayout) rootView, ivShareResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
