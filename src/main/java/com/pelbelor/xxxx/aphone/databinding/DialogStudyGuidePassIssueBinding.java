/*
 * Binds the dialog_study_guide_pass_issue layout, whose root is a FrameLayout, to four ImageViews
 * and one app-specific TextView. inflate creates the tree and calls bind with its root. bind
 * checks the five ids in order. It builds the holder only when all are present, and otherwise
 * throws NullPointerException with the resource name of the first missing id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class DialogStudyGuidePassIssueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAgain;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivPassQues;

  /**
   * Typed as com.pelbelor.xxxx.aphone.ui.normal.TextView. A plain android.widget.TextView with id
   * tv_content fails the cast in bind.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Private, so only bind builds instances, and only after all five lookups have succeeded.
   */
  private DialogStudyGuidePassIssueBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAgain, @NonNull ImageView ivCancel, @NonNull ImageView ivOk,
      @NonNull ImageView ivPassQues, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivAgain = ivAgain;
    this.ivCancel = ivCancel;
    this.ivOk = ivOk;
    this.ivPassQues = ivPassQues;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyGuidePassIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyGuidePassIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that root is the layout's top view and can be passed to bind.
    // A non-null parent is required when attachToParent is true, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.dialog_study_guide_pass_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyGuidePassIssueBinding bind(@NonNull View rootView) {
    int id;
    // The four ImageView lookups come first and tv_content comes last. A break at any step leaves
    // id on that step's id.
    missingId: {
      id = R.id.iv_again;
      ImageView ivAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivAgain == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_pass_ques;
      // Each ImageView lookup also fails with ClassCastException if a view with that id is not an
      // ImageView.
      ImageView ivPassQues = ViewBindings.findChildViewById(rootView, id);
      if (ivPassQues == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, unlike the LinearLayout roots of the other dialog
      // bindings, or this cast throws ClassCastException.
      return new DialogStudyGuidePassIssueBinding((FrameLayout) rootView, ivAgain, ivCancel, ivOk,
          ivPassQues, tvContent);
    }
    // Example: if iv_again, iv_cancel and iv_ok exist but iv_pass_ques does not, the message
    // reports R.id.iv_pass_ques by its resource name, and tv_content is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
