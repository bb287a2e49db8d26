/*
 * Wraps an inflated activity_scan_login_result layout in an object whose final fields hold its
 * root RelativeLayout and seven child views, one of them a ZXingView from the bingoogolapple QR
 * code library. Both inflate overloads lead into the three-argument form. That form inflates
 * without attaching and then hands the root to bind. bind looks up each required id under the root
 * in a fixed order and throws on the first one it cannot find, naming that id's resource name. A
 * binding object therefore exists only when every field is filled.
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

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.pelbelor.xxxx.aphone.R;

public final class ActivityScanLoginResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final View left;

  @NonNull
  public final View right;

  @NonNull
  public final View top;

  @NonNull
  public final ZXingView zbarView;

  private ActivityScanLoginResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLine, @NonNull ImageView ivScan, @NonNull View left, @NonNull View right,
      @NonNull View top, @NonNull ZXingView zbarView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLine = ivLine;
    this.ivScan = ivScan;
    this.left = left;
    this.right = right;
    this.top = top;
    this.zbarView = zbarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanLoginResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanLoginResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed here as false even when the caller asks to attach. parent only
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_scan_login_result, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so
      // callers that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanLoginResultBinding bind(@NonNull View rootView) {
    // Each missing view exits to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.zbar_view;
      ZXingView zbarView = ViewBindings.findChildViewById(rootView, id);
      if (zbarView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A different root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityScanLoginResultBinding((RelativeLayout) rootView, ivBack, ivLine, ivScan,
          left, right, top, zbarView);
    }
    // This line is reached only through a break, and id then holds the first missing view's id.
    // For example, if iv_back is found but iv_line is not, id is R.id.iv_line and the message ends
    // with its name in package:type/entry form, ending in id/iv_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
