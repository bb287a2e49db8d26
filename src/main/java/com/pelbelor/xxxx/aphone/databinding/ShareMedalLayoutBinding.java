/*
 * Holds typed references to the views of the share_medal_layout layout, whose root is a
 * FrameLayout. Both inflate overloads inflate the layout and pass the root to bind. bind resolves
 * eight required children in a fixed order, stops at the first one missing and throws with that
 * id's resource name; otherwise it hands all of them to the private constructor. The resulting
 * holder never changes after it is built.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ShareMedalLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final CircleImageView ivShareHead;

  @NonNull
  public final ImageView ivShareMedal;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvShareApp;

  @NonNull
  public final TextView tvShareCondition;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvShareStu;

  private ShareMedalLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull CircleImageView ivShareHead, @NonNull ImageView ivShareMedal,
      @NonNull TextView tvAppName, @NonNull TextView tvShareApp,
      @NonNull TextView tvShareCondition, @NonNull TextView tvShareName,
      @NonNull TextView tvShareStu) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.ivShareHead = ivShareHead;
    this.ivShareMedal = ivShareMedal;
    this.tvAppName = tvAppName;
    this.tvShareApp = tvShareApp;
    this.tvShareCondition = tvShareCondition;
    this.tvShareName = tvShareName;
    this.tvShareStu = tvShareStu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMedalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped and the root stays detached;
    // callers that need those params should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMedalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is a separate addView,
    // and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.share_medal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMedalLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below stores its id before searching, so a break leaves id pointing at exactly
    // the view that was not found.
    missingId: {
      id = R.id.iv_qr_code;
      // A null result means no view with this id exists under rootView.
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_share_head;
      CircleImageView ivShareHead = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHead == null) {
        break missingId;
      }

      id = R.id.iv_share_medal;
      ImageView ivShareMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMedal == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_share_app;
      TextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tv_share_condition;
      TextView tvShareCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCondition == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.tv_share_stu;
      TextView tvShareStu = ViewBindings.findChildViewById(rootView, id);
      if (tvShareStu == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new ShareMedalLayoutBinding((FrameLayout) rootView, ivQrCode, ivShareHead, ivShareMedal,
          tvAppName, tvShareApp, tvShareCondition, tvShareName, tvShareStu);
    }
    // Example: if tv_app_name is absent while the three image views before it are present, id is
    // R.id.tv_app_name and the exception names that resource. Later views are never checked once
    // one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
