/*
 * Gives typed access to the views of the mclass_bind_feedback_dialog layout: a LinearLayout root
 * with five required children, including an app EditText, an app TextView and a TagFlowLayout from
 * the com.zhy flow-layout library. The two inflate methods differ only in whether a parent is
 * supplied. Both finish in bind, which checks that every child exists and then builds the binding.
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
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.EditText;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class MclassBindFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button, EditText and TextView here are the app's own classes in ui.normal, not the
   * android.widget ones. The views at these ids must be of those types, or the assignments in bind
   * throw ClassCastException.
   */
  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final TagFlowLayout flStudent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private MclassBindFeedbackDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFeedback, @NonNull EditText etMsg, @NonNull TagFlowLayout flStudent,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.etMsg = etMsg;
    this.flStudent = flStudent;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MclassBindFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static MclassBindFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mclass_bind_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MclassBindFeedbackDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so after any break id still names the child that
    // failed.
    missingId: {
      id = R.id.btn_feedback;
      Button btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.fl_student;
      TagFlowLayout flStudent = ViewBindings.findChildViewById(rootView, id);
      if (flStudent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MclassBindFeedbackDialogBinding((LinearLayout) rootView, btnFeedback, etMsg,
          flStudent, ivClose, tvTitle);
    }
    // If btn_feedback exists but et_msg does not, id holds R.id.et_msg when control reaches this
    // line. The three later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
