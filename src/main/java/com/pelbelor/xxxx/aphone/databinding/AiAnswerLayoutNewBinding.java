/*
 * Gives typed access to the AI answer layout: a LinearLayout root and seven child views for the
 * right/wrong mark, the LaTeX result, the answer text and the error-report text. inflate creates
 * the tree from R.layout.ai_answer_layout_new and always ends in bind. bind looks each view up by
 * ID and builds the object only when every lookup succeeds. A missing view stops binding with a
 * NullPointerException that names that view's resource.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LaTexTextView;

public final class AiAnswerLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightWrong;

  @NonNull
  public final LinearLayout llRightWrong;

  @NonNull
  public final LaTexTextView ltvAiResult;

  @NonNull
  public final TextView tvEngAiAnswer;

  @NonNull
  public final TextView tvEngAiReportError;

  @NonNull
  public final TextView tvEngAiResult;

  @NonNull
  public final LinearLayout viewAnswer;

  /**
   * Private, so instances come only from bind, and every field is non-null once constructed.
   */
  private AiAnswerLayoutNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRightWrong,
      @NonNull LinearLayout llRightWrong, @NonNull LaTexTextView ltvAiResult,
      @NonNull TextView tvEngAiAnswer, @NonNull TextView tvEngAiReportError,
      @NonNull TextView tvEngAiResult, @NonNull LinearLayout viewAnswer) {
    this.rootView = rootView;
    this.ivRightWrong = ivRightWrong;
    this.llRightWrong = llRightWrong;
    this.ltvAiResult = ltvAiResult;
    this.tvEngAiAnswer = tvEngAiAnswer;
    this.tvEngAiReportError = tvEngAiReportError;
    this.tvEngAiResult = tvEngAiResult;
    this.viewAnswer = viewAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAnswerLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiAnswerLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflation uses parent for layout params without attaching. addView below
    // does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ai_answer_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiAnswerLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each one sets id first, so on break id holds the first
    // missing view. For example, if iv_right_wrong and ll_right_wrong exist but ltv_ai_result does
    // not, the message names ltv_ai_result and the later IDs are never checked.
    missingId: {
      id = R.id.iv_right_wrong;
      // findChildViewById searches rootView's descendants by ID and returns null when none
      // matches.
      ImageView ivRightWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivRightWrong == null) {
        break missingId;
      }

      id = R.id.ll_right_wrong;
      LinearLayout llRightWrong = ViewBindings.findChildViewById(rootView, id);
      if (llRightWrong == null) {
        break missingId;
      }

      id = R.id.ltv_ai_result;
      LaTexTextView ltvAiResult = ViewBindings.findChildViewById(rootView, id);
      if (ltvAiResult == null) {
        break missingId;
      }

      id = R.id.tv_eng_ai_answer;
      TextView tvEngAiAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvEngAiAnswer == null) {
        break missingId;
      }

      id = R.id.tv_eng_ai_report_error;
      TextView tvEngAiReportError = ViewBindings.findChildViewById(rootView, id);
      if (tvEngAiReportError == null) {
        break missingId;
      }

      id = R.id.tv_eng_ai_result;
      TextView tvEngAiResult = ViewBindings.findChildViewById(rootView, id);
      if (tvEngAiResult == null) {
        break missingId;
      }

      id = R.id.view_answer;
      LinearLayout viewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswer == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new AiAnswerLayoutNewBinding((LinearLayout) rootView, ivRightWrong, llRightWrong,
          ltvAiResult, tvEngAiAnswer, tvEngAiReportError, tvEngAiResult, viewAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
