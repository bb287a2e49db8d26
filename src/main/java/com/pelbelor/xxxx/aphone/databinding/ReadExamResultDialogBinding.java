/*
 * Binds the read_exam_result_dialog layout: a LinearLayout root holding two Buttons, a close
 * ImageView, a RatingBar and a TextView. Button and TextView here are the app's own ui.normal
 * classes, not the android.widget ones. inflate builds the tree and passes it to bind. bind checks
 * the five children in a fixed order and either returns a binding with all of them or throws for
 * the first one missing.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ReadExamResultDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCommit;

  @NonNull
  public final Button btRestart;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RatingBar rbExamStars;

  @NonNull
  public final TextView tvExamResult;

  private ReadExamResultDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btCommit,
      @NonNull Button btRestart, @NonNull ImageView ivClose, @NonNull RatingBar rbExamStars,
      @NonNull TextView tvExamResult) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.btRestart = btRestart;
    this.ivClose = ivClose;
    this.rbExamStars = rbExamStars;
    this.tvExamResult = tvExamResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadExamResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, no parent layout params are applied and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadExamResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for resolving layout params here; the root is attached afterwards
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.read_exam_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadExamResultDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the constructor and reaches the error code, with id holding the failed
    // lookup.
    missingId: {
      id = R.id.bt_commit;
      // The result is assigned to the ui.normal Button type, so the view with this id must be that
      // class or a subclass, or the assignment throws ClassCastException.
      Button btCommit = ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.bt_restart;
      Button btRestart = ViewBindings.findChildViewById(rootView, id);
      if (btRestart == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rb_exam_stars;
      RatingBar rbExamStars = ViewBindings.findChildViewById(rootView, id);
      if (rbExamStars == null) {
        break missingId;
      }

      id = R.id.tv_exam_result;
      TextView tvExamResult = ViewBindings.findChildViewById(rootView, id);
      if (tvExamResult == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new ReadExamResultDialogBinding((LinearLayout) rootView, btCommit, btRestart, ivClose,
          rbExamStars, tvExamResult);
    }
    // When bt_restart is absent, for example, the message ends with
    // com.pelbelor.xxxx.aphone:id/bt_restart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
