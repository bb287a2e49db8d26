/*
 * Binds an overlay layout whose RelativeLayout root must contain a single ImageView. bind returns
 * the holder, or throws a NullPointerException naming iv_eye_shield_img when that view is absent.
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

public final class EyeShieldWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEyeShieldImg;

  private EyeShieldWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEyeShieldImg) {
    this.rootView = rootView;
    this.ivEyeShieldImg = ivEyeShieldImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EyeShieldWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EyeShieldWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the parent's LayoutParams on the root. A
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.eye_shield_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EyeShieldWindowBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, any failure can only report R.id.iv_eye_shield_img.
    missingId: {
      id = R.id.iv_eye_shield_img;
      ImageView ivEyeShieldImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEyeShieldImg == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout throws a ClassCastException here.
      return new EyeShieldWindowBinding((RelativeLayout) rootView, ivEyeShieldImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
