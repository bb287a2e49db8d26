/*
 * Binds R.layout.ai_answer_report_error_popwindows, a LinearLayout root with two text views that
 * bind looks up by ID; inflate also ends in bind.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class AiAnswerReportErrorPopwindowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswerWrong;

  @NonNull
  public final TextView tvMakeWrong;

  /**
   * Reachable only through bind, which passes non-null views.
   */
  private AiAnswerReportErrorPopwindowsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnswerWrong, @NonNull TextView tvMakeWrong) {
    this.rootView = rootView;
    this.tvAnswerWrong = tvAnswerWrong;
    this.tvMakeWrong = tvMakeWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAnswerReportErrorPopwindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiAnswerReportErrorPopwindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_answer_report_error_popwindows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiAnswerReportErrorPopwindowsBinding bind(@NonNull View rootView) {
    int id;
    // When a view is missing, control jumps past the return with id still set to that view, for
    // example tv_make_wrong when only tv_answer_wrong was found.
    missingId: {
      id = R.id.tv_answer_wrong;
      TextView tvAnswerWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerWrong == null) {
        break missingId;
      }

      id = R.id.tv_make_wrong;
      TextView tvMakeWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeWrong == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new AiAnswerReportErrorPopwindowsBinding((LinearLayout) rootView, tvAnswerWrong,
          tvMakeWrong);
    }
    // Builds the message from the resource name, not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
