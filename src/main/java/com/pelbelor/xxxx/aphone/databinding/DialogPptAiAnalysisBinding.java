/*
 * Wraps a dialog layout's view tree in typed, non-null fields: the root RelativeLayout and its
 * dialogLayout, ivClose and webView children. inflate creates the tree from
 * R.layout.dialog_ppt_ai_analysis and passes it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind finds every required child by id and throws if any is absent, so a
 * returned instance never holds a null field.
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

import com.pelbelor.courseware.PPTRoundTopCornerLinearLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;

public final class DialogPptAiAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PPTRoundTopCornerLinearLayout dialogLayout;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as the root view, cast in bind rather than looked up as a child.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ProgressWebView webView;

  private DialogPptAiAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull PPTRoundTopCornerLinearLayout dialogLayout, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlRoot, @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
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
  public static DialogPptAiAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPptAiAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type; attaching is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ppt_ai_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPptAiAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so breaking out leaves the first missing one for the message; if
    // web_view alone is absent, the exception names web_view.
    missingId: {
      id = R.id.dialog_layout;
      PPTRoundTopCornerLinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.web_view;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogPptAiAnalysisBinding((RelativeLayout) rootView, dialogLayout, ivClose,
          rlRoot, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
