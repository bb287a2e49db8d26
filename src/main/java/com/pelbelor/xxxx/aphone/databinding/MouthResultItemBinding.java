/*
 * Wraps the inflated mouth_result_item layout, whose root is a RelativeLayout, and holds a direct
 * reference to each of its 23 named child views so callers avoid repeated findViewById calls.
 * Either inflate overload builds the view tree and hands the root to bind. bind looks up every
 * child by id, stops at the first one that is absent, and only calls the private constructor when
 * all are found. The object keeps no other state: its fields are final and set once, so a binding
 * stays tied to the single view tree it was made from.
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
import com.pelbelor.xxxx.aphone.ui.zhllatex.LaTexTextView;

/**
 * Instances come only from bind, because the constructor is private; the public fields are the
 * views callers read and change.
 */
public final class MouthResultItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the concrete RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Many views here come in two copies, one plain and one whose name ends in Unit. bind requires
   * both copies of each pair, so removing either one from the layout makes bind throw.
   */
  @NonNull
  public final FrameLayout flJudge;

  @NonNull
  public final FrameLayout flJudgeUnit;

  @NonNull
  public final ImageView ivJudgeRight;

  @NonNull
  public final ImageView ivJudgeRightUnit;

  @NonNull
  public final ImageView ivJudgeWrong;

  @NonNull
  public final ImageView ivJudgeWrongUnit;

  @NonNull
  public final LinearLayout llCurrentAnswerFenshu;

  @NonNull
  public final LinearLayout llCurrentAnswerFenshuUnit;

  @NonNull
  public final LinearLayout llCurrentQuestion;

  @NonNull
  public final LinearLayout llCurrentQuestionContent;

  @NonNull
  public final LinearLayout llCurrentQuestionUnit;

  @NonNull
  public final LinearLayout llCurrentQuestionViews;

  @NonNull
  public final LinearLayout llCurrentQuestionViewsUnit;

  /**
   * LaTexTextView is the app's own class from ui.zhllatex. The layout must declare that class for
   * these three ids, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LaTexTextView ltvCurrent;

  @NonNull
  public final LaTexTextView ltvCurrentAfterUnit;

  @NonNull
  public final LaTexTextView ltvCurrentUnit;

  /**
   * Unlike the three LaTexTextView fields above, this is a plain android.widget.TextView.
   */
  @NonNull
  public final TextView tvCurrentAfter;

  /**
   * Despite the tv prefix, this field and the five after it are ImageView. The layout must use
   * ImageView or a subclass under these ids, and callers set images on them, not text.
   */
  @NonNull
  public final ImageView tvCurrentAnswer;

  @NonNull
  public final ImageView tvCurrentAnswerFenmu;

  @NonNull
  public final ImageView tvCurrentAnswerFenmuUnit;

  @NonNull
  public final ImageView tvCurrentAnswerFenzi;

  @NonNull
  public final ImageView tvCurrentAnswerFenziUnit;

  @NonNull
  public final ImageView tvCurrentAnswerUnit;

  /**
   * Only stores views that bind has already checked for null; it does no checks of its own, which
   * is why it stays private.
   */
  private MouthResultItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flJudge,
      @NonNull FrameLayout flJudgeUnit, @NonNull ImageView ivJudgeRight,
      @NonNull ImageView ivJudgeRightUnit, @NonNull ImageView ivJudgeWrong,
      @NonNull ImageView ivJudgeWrongUnit, @NonNull LinearLayout llCurrentAnswerFenshu,
      @NonNull LinearLayout llCurrentAnswerFenshuUnit, @NonNull LinearLayout llCurrentQuestion,
      @NonNull LinearLayout llCurrentQuestionContent, @NonNull LinearLayout llCurrentQuestionUnit,
      @NonNull LinearLayout llCurrentQuestionViews,
      @NonNull LinearLayout llCurrentQuestionViewsUnit, @NonNull LaTexTextView ltvCurrent,
      @NonNull LaTexTextView ltvCurrentAfterUnit, @NonNull LaTexTextView ltvCurrentUnit,
      @NonNull TextView tvCurrentAfter, @NonNull ImageView tvCurrentAnswer,
      @NonNull ImageView tvCurrentAnswerFenmu, @NonNull ImageView tvCurrentAnswerFenmuUnit,
      @NonNull ImageView tvCurrentAnswerFenzi, @NonNull ImageView tvCurrentAnswerFenziUnit,
      @NonNull ImageView tvCurrentAnswerUnit) {
    this.rootView = rootView;
    this.flJudge = flJudge;
    this.flJudgeUnit = flJudgeUnit;
    this.ivJudgeRight = ivJudgeRight;
    this.ivJudgeRightUnit = ivJudgeRightUnit;
    this.ivJudgeWrong = ivJudgeWrong;
    this.ivJudgeWrongUnit = ivJudgeWrongUnit;
    this.llCurrentAnswerFenshu = llCurrentAnswerFenshu;
    this.llCurrentAnswerFenshuUnit = llCurrentAnswerFenshuUnit;
    this.llCurrentQuestion = llCurrentQuestion;
    this.llCurrentQuestionContent = llCurrentQuestionContent;
    this.llCurrentQuestionUnit = llCurrentQuestionUnit;
    this.llCurrentQuestionViews = llCurrentQuestionViews;
    this.llCurrentQuestionViewsUnit = llCurrentQuestionViewsUnit;
    this.ltvCurrent = ltvCurrent;
    this.ltvCurrentAfterUnit = ltvCurrentAfterUnit;
    this.ltvCurrentUnit = ltvCurrentUnit;
    this.tvCurrentAfter = tvCurrentAfter;
    this.tvCurrentAnswer = tvCurrentAnswer;
    this.tvCurrentAnswerFenmu = tvCurrentAnswerFenmu;
    this.tvCurrentAnswerFenmuUnit = tvCurrentAnswerFenmuUnit;
    this.tvCurrentAnswerFenzi = tvCurrentAnswerFenzi;
    this.tvCurrentAnswerFenziUnit = tvCurrentAnswerFenziUnit;
    this.tvCurrentAnswerUnit = tvCurrentAnswerUnit;
  }

  /**
   * Returns the same root view that bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams against, so the root's
   * layout_width and layout_height from the XML are not applied until the view is added somewhere.
   */
  @NonNull
  public static MouthResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MouthResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards. Passing parent still
    // lets the inflater build LayoutParams for the root from the parent's type.
    View root = inflater.inflate(R.layout.mouth_result_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // On both paths the binding wraps root, the newly inflated view, never the parent.
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order and returns a binding only if all 23 are present.
   * rootView must itself be a RelativeLayout, or the cast on return throws a ClassCastException.
   */
  @NonNull
  public static MouthResultItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception below. id is updated
    // before each lookup, so after a break it holds the first missing id. For example, if fl_judge
    // is found but fl_judge_unit is not, the block exits at the second check with id equal to
    // R.id.fl_judge_unit, and the later views are never looked up.
    missingId: {
      id = R.id.fl_judge;
      // findChildViewById searches below rootView and infers its return type from the variable. A
      // view of another class under this id therefore throws a ClassCastException here instead of
      // returning null.
      FrameLayout flJudge = ViewBindings.findChildViewById(rootView, id);
      if (flJudge == null) {
        break missingId;
      }

      id = R.id.fl_judge_unit;
      FrameLayout flJudgeUnit = ViewBindings.findChildViewById(rootView, id);
      if (flJudgeUnit == null) {
        break missingId;
      }

      id = R.id.iv_judge_right;
      ImageView ivJudgeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivJudgeRight == null) {
        break missingId;
      }

      id = R.id.iv_judge_right_unit;
      ImageView ivJudgeRightUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivJudgeRightUnit == null) {
        break missingId;
      }

      id = R.id.iv_judge_wrong;
      ImageView ivJudgeWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivJudgeWrong == null) {
        break missingId;
      }

      id = R.id.iv_judge_wrong_unit;
      ImageView ivJudgeWrongUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivJudgeWrongUnit == null) {
        break missingId;
      }

      id = R.id.ll_current_answer_fenshu;
      LinearLayout llCurrentAnswerFenshu = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentAnswerFenshu == null) {
        break missingId;
      }

      id = R.id.ll_current_answer_fenshu_unit;
      LinearLayout llCurrentAnswerFenshuUnit = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentAnswerFenshuUnit == null) {
        break missingId;
      }

      id = R.id.ll_current_question;
      LinearLayout llCurrentQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentQuestion == null) {
        break missingId;
      }

      id = R.id.ll_current_question_content;
      LinearLayout llCurrentQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentQuestionContent == null) {
        break missingId;
      }

      id = R.id.ll_current_question_unit;
      LinearLayout llCurrentQuestionUnit = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentQuestionUnit == null) {
        break missingId;
      }

      id = R.id.ll_current_question_views;
      LinearLayout llCurrentQuestionViews = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentQuestionViews == null) {
        break missingId;
      }

      id = R.id.ll_current_question_views_unit;
      LinearLayout llCurrentQuestionViewsUnit = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentQuestionViewsUnit == null) {
        break missingId;
      }

      id = R.id.ltv_current;
      LaTexTextView ltvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ltvCurrent == null) {
        break missingId;
      }

      id = R.id.ltv_current_after_unit;
      LaTexTextView ltvCurrentAfterUnit = ViewBindings.findChildViewById(rootView, id);
      if (ltvCurrentAfterUnit == null) {
        break missingId;
      }

      id = R.id.ltv_current_unit;
      LaTexTextView ltvCurrentUnit = ViewBindings.findChildViewById(rootView, id);
      if (ltvCurrentUnit == null) {
        break missingId;
      }

      id = R.id.tv_current_after;
      TextView tvCurrentAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAfter == null) {
        break missingId;
      }

      id = R.id.tv_current_answer;
      ImageView tvCurrentAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAnswer == null) {
        break missingId;
      }

      id = R.id.tv_current_answer_fenmu;
      ImageView tvCurrentAnswerFenmu = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAnswerFenmu == null) {
        break missingId;
      }

      id = R.id.tv_current_answer_fenmu_unit;
      ImageView tvCurrentAnswerFenmuUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAnswerFenmuUnit == null) {
        break missingId;
      }

      id = R.id.tv_current_answer_fenzi;
      ImageView tvCurrentAnswerFenzi = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAnswerFenzi == null) {
        break missingId;
      }

      id = R.id.tv_current_answer_fenzi_unit;
      ImageView tvCurrentAnswerFenziUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAnswerFenziUnit == null) {
        break missingId;
      }

      id = R.id.tv_current_answer_unit;
      ImageView tvCurrentAnswerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAnswerUnit == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout, matching the layout's root. Any other root
      // type throws a ClassCastException even when every child was found.
      return new MouthResultItemBinding((RelativeLayout) rootView, flJudge, flJudgeUnit, ivJudgeRight,
          ivJudgeRightUnit, ivJudgeWrong, ivJudgeWrongUnit, llCurrentAnswerFenshu,
          llCurrentAnswerFenshuUnit, llCurrentQuestion, llCurrentQuestionContent,
          llCurrentQuestionUnit, llCurrentQuestionViews, llCurrentQuestionViewsUnit, ltvCurrent,
          ltvCurrentAfterUnit, ltvCurrentUnit, tvCurrentAfter, tvCurrentAnswer, tvCurrentAnswerFenmu,
          tvCurrentAnswerFenmuUnit, tvCurrentAnswerFenzi, tvCurrentAnswerFenziUnit,
          tvCurrentAnswerUnit);
    }
    // Reached only through a break. getResourceName turns the leftover id into its full
    // package:type/entry name, so the message ends in something like :id/fl_judge_unit.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller catching only other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
