/*
 * Binds the dialog_teachingdigital_score layout, whose FrameLayout root holds eleven required
 * children: a submit button, two rating bars, five text views, an image, a nested FrameLayout and
 * a LinearLayout. inflate creates the tree and hands its root to bind. bind checks the eleven IDs
 * in the same order as the fields. Only when every one is found does it call the private
 * constructor, which stores each reference in a public final field, so holders of a binding can
 * use any field without a null check.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogTeachingdigitalScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final LinearLayout llDialogTeachingdigitalScore;

  /**
   * ratRecommend is an AppCompatRatingBar, while ratScoredialogChange below is declared as a plain
   * RatingBar. Each field's type is the type bind requires the found view to have.
   */
  @NonNull
  public final AppCompatRatingBar ratRecommend;

  @NonNull
  public final RatingBar ratScoredialogChange;

  @NonNull
  public final AppCompatTextView tvDialogTeachingdigitalNoscore;

  @NonNull
  public final AppCompatTextView tvDialogTeachingdigitalScore;

  @NonNull
  public final AppCompatTextView tvScoreCount;

  @NonNull
  public final AppCompatTextView tvScoreMy;

  @NonNull
  public final AppCompatTextView tvScoreMyscore;

  @NonNull
  public final ImageView viewTop;

  /**
   * Private, so every instance comes from bind after all eleven lookups have succeeded.
   */
  private DialogTeachingdigitalScoreBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull FrameLayout flTop,
      @NonNull LinearLayout llDialogTeachingdigitalScore,
      @NonNull AppCompatRatingBar ratRecommend, @NonNull RatingBar ratScoredialogChange,
      @NonNull AppCompatTextView tvDialogTeachingdigitalNoscore,
      @NonNull AppCompatTextView tvDialogTeachingdigitalScore,
      @NonNull AppCompatTextView tvScoreCount, @NonNull AppCompatTextView tvScoreMy,
      @NonNull AppCompatTextView tvScoreMyscore, @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.flTop = flTop;
    this.llDialogTeachingdigitalScore = llDialogTeachingdigitalScore;
    this.ratRecommend = ratRecommend;
    this.ratScoredialogChange = ratScoredialogChange;
    this.tvDialogTeachingdigitalNoscore = tvDialogTeachingdigitalNoscore;
    this.tvDialogTeachingdigitalScore = tvDialogTeachingdigitalScore;
    this.tvScoreCount = tvScoreCount;
    this.tvScoreMy = tvScoreMy;
    this.tvScoreMyscore = tvScoreMyscore;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeachingdigitalScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root is detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeachingdigitalScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding the view to it happens through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_teachingdigital_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeachingdigitalScoreBinding bind(@NonNull View rootView) {
    int id;
    // Example: if rat_scoredialog_change is missing, the first four lookups succeed, the fifth
    // breaks out with id set to that ID, the last six lookups are never run, and the exception
    // names rat_scoredialog_change.
    missingId: {
      id = R.id.btn_submit;
      // Each result is assigned to its declared type, so a view found under the right ID but of
      // another class throws ClassCastException here rather than reaching the null check.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ll_dialog_teachingdigital_score;
      LinearLayout llDialogTeachingdigitalScore = ViewBindings.findChildViewById(rootView, id);
      if (llDialogTeachingdigitalScore == null) {
        break missingId;
      }

      id = R.id.rat_recommend;
      AppCompatRatingBar ratRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ratRecommend == null) {
        break missingId;
      }

      id = R.id.rat_scoredialog_change;
      RatingBar ratScoredialogChange = ViewBindings.findChildViewById(rootView, id);
      if (ratScoredialogChange == null) {
        break missingId;
      }

      id = R.id.tv_dialog_teachingdigital_noscore;
      AppCompatTextView tvDialogTeachingdigitalNoscore = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTeachingdigitalNoscore == null) {
        break missingId;
      }

      id = R.id.tv_dialog_teachingdigital_score;
      AppCompatTextView tvDialogTeachingdigitalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTeachingdigitalScore == null) {
        break missingId;
      }

      id = R.id.tv_score_count;
      AppCompatTextView tvScoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCount == null) {
        break missingId;
      }

      id = R.id.tv_score_my;
      AppCompatTextView tvScoreMy = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreMy == null) {
        break missingId;
      }

      id = R.id.tv_score_myscore;
      AppCompatTextView tvScoreMyscore = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreMyscore == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new DialogTeachingdigitalScoreBinding((FrameLayout) rootView, btnSubmit, flTop,
          llDialogTeachingdigitalScore, ratRecommend, ratScoredialogChange,
          tvDialogTeachingdigitalNoscore, tvDialogTeachingdigitalScore, tvScoreCount, tvScoreMy,
          tvScoreMyscore, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name that getResourceName
    // returns, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
