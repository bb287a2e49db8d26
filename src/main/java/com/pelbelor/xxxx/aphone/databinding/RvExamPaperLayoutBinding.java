/*
 * Inflates rv_exam_paper_layout or binds an existing view, exposing a RelativeLayout root, one
 * ImageView, one LinearLayout and six TextViews as final fields. Both inflate overloads end in
 * bind, which walks the eight ids in a fixed order inside a labeled block and throws on the first
 * one absent. Only a fully resolved tree yields an instance, so every field is non-null once
 * construction succeeds.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class RvExamPaperLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, matching the cast bind applies to its argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExamPaperTag;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final TextView tvExamPaperName;

  @NonNull
  public final TextView tvGotoPractice;

  @NonNull
  public final TextView tvPracticeCount;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvShowText;

  /**
   * Private: instances come only from bind, once all eight children have been found.
   */
  private RvExamPaperLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivExamPaperTag, @NonNull LinearLayout llScore,
      @NonNull TextView tvExamPaperName, @NonNull TextView tvGotoPractice,
      @NonNull TextView tvPracticeCount, @NonNull TextView tvPrint, @NonNull TextView tvScore,
      @NonNull TextView tvShowText) {
    this.rootView = rootView;
    this.ivExamPaperTag = ivExamPaperTag;
    this.llScore = llScore;
    this.tvExamPaperName = tvExamPaperName;
    this.tvGotoPractice = tvGotoPractice;
    this.tvPracticeCount = tvPracticeCount;
    this.tvPrint = tvPrint;
    this.tvScore = tvScore;
    this.tvShowText = tvShowText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvExamPaperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvExamPaperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below is the only attachment path, and it needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.rv_exam_paper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvExamPaperLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If a view is missing, the labeled break skips the return and lands on the error path with id
    // still set to that view's id.
    missingId: {
      id = R.id.iv_exam_paper_tag;
      ImageView ivExamPaperTag = ViewBindings.findChildViewById(rootView, id);
      if (ivExamPaperTag == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.tv_exam_paper_name;
      TextView tvExamPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPaperName == null) {
        break missingId;
      }

      id = R.id.tv_goto_practice;
      TextView tvGotoPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoPractice == null) {
        break missingId;
      }

      // Example: with the first four views present and tv_practice_count absent, id is
      // R.id.tv_practice_count at the break, and tv_print, tv_score and tv_show_text are never
      // looked up.
      id = R.id.tv_practice_count;
      TextView tvPracticeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeCount == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_show_text;
      TextView tvShowText = ViewBindings.findChildViewById(rootView, id);
      if (tvShowText == null) {
        break missingId;
      }

      return new RvExamPaperLayoutBinding((RelativeLayout) rootView, ivExamPaperTag, llScore,
          tvExamPaperName, tvGotoPractice, tvPracticeCount, tvPrint, tvScore, tvShowText);
    }
    // getResourceName yields a full name of the form package:id/entry, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
