/*
 * Gives typed, non-null access to the root RelativeLayout of R.layout.dialog_ppt_evaluate_vertical
 * and its ivClose and webView children. Views come either from inflate, which inflates the layout
 * and delegates to bind, or from bind on an existing tree. bind resolves ids in a fixed order. It
 * either builds the instance with every field set or throws, naming the first id it could not
 * find.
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
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;

public final class DialogPptEvaluateVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Refers to the same view as getRoot(), so changes made through either one affect a single
   * object.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ProgressWebView webView;

  private DialogPptEvaluateVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlRoot, @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlRoot = rlRoot;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPptEvaluateVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPptEvaluateVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent=true needs a non-null parent because addView is called on it; passing parent
    // to inflate with false only sets the root's layout params.
    View root = inflater.inflate(R.layout.dialog_ppt_evaluate_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPptEvaluateVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Not a lookup, so it cannot fail; it aliases the root.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.web_view;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogPptEvaluateVerticalBinding((RelativeLayout) rootView, ivClose, rlRoot,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
