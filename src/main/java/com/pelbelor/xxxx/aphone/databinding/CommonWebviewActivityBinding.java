/*
 * Binds the title-bar controls, a full-screen video container and a ProgressWebView from
 * common_webview_activity to final fields under a LinearLayout root. Both inflate overloads
 * delegate to bind. bind walks the ids one by one and stops at the first absent one, so a built
 * instance never holds a null field. Callers reach the child views through the public fields and
 * the root through getRoot().
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;

public final class CommonWebviewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRightTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Required by bind like every other field, so a layout that lacks video_fullView cannot be bound
   * at all.
   */
  @NonNull
  public final FrameLayout videoFullView;

  @NonNull
  public final ProgressWebView webView;

  private CommonWebviewActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRightTitle, @NonNull RelativeLayout rlTitle, @NonNull TextView tvBack,
      @NonNull TextView tvRightTitle, @NonNull TextView tvScreen, @NonNull TextView tvTitle,
      @NonNull FrameLayout videoFullView, @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRightTitle = ivRightTitle;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvRightTitle = tvRightTitle;
    this.tvScreen = tvScreen;
    this.tvTitle = tvTitle;
    this.videoFullView = videoFullView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately below, so the method returns the inflated root and not the parent.
    View root = inflater.inflate(R.layout.common_webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWebviewActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so iv_RightTitle and tv_RightTitle must carry these same
      // capitals in the layout.
      id = R.id.iv_RightTitle;
      ImageView ivRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTitle == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_RightTitle;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_fullView;
      FrameLayout videoFullView = ViewBindings.findChildViewById(rootView, id);
      if (videoFullView == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The found view must be a ProgressWebView or a subclass of it. A plain WebView with this id
      // fails the implicit cast with ClassCastException instead of reaching the null check.
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new CommonWebviewActivityBinding((LinearLayout) rootView, ivClose, ivRightTitle,
          rlTitle, tvBack, tvRightTitle, tvScreen, tvTitle, videoFullView, webView);
    }
    // Example: if only tv_screen is absent, the six earlier lookups pass and id holds
    // R.id.tv_screen. The message then ends with that view's full package:id/tv_screen name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
