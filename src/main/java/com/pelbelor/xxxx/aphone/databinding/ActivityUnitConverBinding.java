/*
 * Binds the views of the activity_unit_conver layout to typed fields so callers can reach them
 * without repeated lookups. A caller either uses one of the inflate overloads, which inflate the
 * layout and hand its root to bind, or passes an already inflated root straight to bind. bind
 * looks up each required id in a fixed order and builds the instance only when every view is
 * found. Otherwise it throws, naming the first id it could not find. The layout root must be a
 * LinearLayout, which getRoot returns.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvovan.android.RecoInkView.InkView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LaTexTextView;

/**
 * Holds one reference for each id-bearing view this binding requires. All fields are final and are
 * set only by the private constructor, so an instance exists only after bind has found every one
 * of them.
 */
public final class ActivityUnitConverBinding implements ViewBinding {
  /**
   * The inflated layout root itself, exposed only through getRoot. It is not looked up by id but
   * cast from the view handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPad;

  @NonNull
  public final InkView inkView;

  @NonNull
  public final ImageView ivJudgeRight;

  @NonNull
  public final ImageView ivJudgeWrong;

  @NonNull
  public final LinearLayout llCurrentAnswerFenshu;

  @NonNull
  public final LinearLayout llCurrentQuestion;

  @NonNull
  public final LinearLayout llCurrentQuestionContent;

  @NonNull
  public final LinearLayout llCurrentQuestionViews;

  @NonNull
  public final LinearLayout llNextAnswerFenshu;

  @NonNull
  public final LinearLayout llNextQuestion;

  @NonNull
  public final LinearLayout llNextQuestionContent;

  @NonNull
  public final LinearLayout llNextQuestionViews;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LaTexTextView ltvCurrent;

  @NonNull
  public final LaTexTextView ltvCurrentAfter;

  @NonNull
  public final LaTexTextView ltvNext;

  @NonNull
  public final LaTexTextView ltvNextAfter;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Typed with the project's TextView imported above, not android.widget.TextView. bind's lookup
   * casts to whichever type is declared here, so the view with this id in the layout must be of
   * that class.
   */
  @NonNull
  public final TextView tvAllCount;

  /**
   * Spelled out as android.widget.TextView because the simple name TextView already refers to the
   * imported project class.
   */
  @NonNull
  public final android.widget.TextView tvBack;

  @NonNull
  public final android.widget.TextView tvCurrentAfter;

  @NonNull
  public final android.widget.TextView tvCurrentAnswer;

  @NonNull
  public final android.widget.TextView tvCurrentAnswerFenmu;

  @NonNull
  public final android.widget.TextView tvCurrentAnswerFenzi;

  @NonNull
  public final TextView tvCurrentIndex;

  @NonNull
  public final android.widget.TextView tvJump;

  @NonNull
  public final android.widget.TextView tvNextAfter;

  @NonNull
  public final android.widget.TextView tvNextAnswer;

  @NonNull
  public final android.widget.TextView tvNextAnswerFenmu;

  @NonNull
  public final android.widget.TextView tvNextAnswerFenzi;

  @NonNull
  public final android.widget.TextView tvReady;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Private, so instances come only from bind, which passes the views in the same order as these
   * parameters. Adding a view means adding a field, a parameter, an assignment and a lookup in
   * bind, all kept in matching positions.
   */
  private ActivityUnitConverBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPad,
      @NonNull InkView inkView, @NonNull ImageView ivJudgeRight, @NonNull ImageView ivJudgeWrong,
      @NonNull LinearLayout llCurrentAnswerFenshu, @NonNull LinearLayout llCurrentQuestion,
      @NonNull LinearLayout llCurrentQuestionContent,
      @NonNull LinearLayout llCurrentQuestionViews, @NonNull LinearLayout llNextAnswerFenshu,
      @NonNull LinearLayout llNextQuestion, @NonNull LinearLayout llNextQuestionContent,
      @NonNull LinearLayout llNextQuestionViews, @NonNull LinearLayout llQuestion,
      @NonNull LinearLayout llTitle, @NonNull LaTexTextView ltvCurrent,
      @NonNull LaTexTextView ltvCurrentAfter, @NonNull LaTexTextView ltvNext,
      @NonNull LaTexTextView ltvNextAfter, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvAllCount, @NonNull android.widget.TextView tvBack,
      @NonNull android.widget.TextView tvCurrentAfter,
      @NonNull android.widget.TextView tvCurrentAnswer,
      @NonNull android.widget.TextView tvCurrentAnswerFenmu,
      @NonNull android.widget.TextView tvCurrentAnswerFenzi, @NonNull TextView tvCurrentIndex,
      @NonNull android.widget.TextView tvJump, @NonNull android.widget.TextView tvNextAfter,
      @NonNull android.widget.TextView tvNextAnswer,
      @NonNull android.widget.TextView tvNextAnswerFenmu,
      @NonNull android.widget.TextView tvNextAnswerFenzi,
      @NonNull android.widget.TextView tvReady, @NonNull android.widget.TextView tvTime) {
    this.rootView = rootView;
    this.flPad = flPad;
    this.inkView = inkView;
    this.ivJudgeRight = ivJudgeRight;
    this.ivJudgeWrong = ivJudgeWrong;
    this.llCurrentAnswerFenshu = llCurrentAnswerFenshu;
    this.llCurrentQuestion = llCurrentQuestion;
    this.llCurrentQuestionContent = llCurrentQuestionContent;
    this.llCurrentQuestionViews = llCurrentQuestionViews;
    this.llNextAnswerFenshu = llNextAnswerFenshu;
    this.llNextQuestion = llNextQuestion;
    this.llNextQuestionContent = llNextQuestionContent;
    this.llNextQuestionViews = llNextQuestionViews;
    this.llQuestion = llQuestion;
    this.llTitle = llTitle;
    this.ltvCurrent = ltvCurrent;
    this.ltvCurrentAfter = ltvCurrentAfter;
    this.ltvNext = ltvNext;
    this.ltvNextAfter = ltvNextAfter;
    this.rlTitle = rlTitle;
    this.tvAllCount = tvAllCount;
    this.tvBack = tvBack;
    this.tvCurrentAfter = tvCurrentAfter;
    this.tvCurrentAnswer = tvCurrentAnswer;
    this.tvCurrentAnswerFenmu = tvCurrentAnswerFenmu;
    this.tvCurrentAnswerFenzi = tvCurrentAnswerFenzi;
    this.tvCurrentIndex = tvCurrentIndex;
    this.tvJump = tvJump;
    this.tvNextAfter = tvNextAfter;
    this.tvNextAnswer = tvNextAnswer;
    this.tvNextAnswerFenmu = tvNextAnswerFenmu;
    this.tvNextAnswerFenzi = tvNextAnswerFenzi;
    this.tvReady = tvReady;
    this.tvTime = tvTime;
  }

  /**
   * Satisfies ViewBinding; the LinearLayout return type lets callers use layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityUnitConverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's XML
    // layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ActivityUnitConverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_unit_conver, parent, false);
    if (attachToParent) {
      // Attaching after inflation means bind still receives the layout root, not the parent. The
      // root is appended after parent's existing children.
      parent.addView(root);
    }
    // If a view is missing, the exception is thrown here, after the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. Its root must be a LinearLayout, or the
   * cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityUnitConverBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it identifies the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, skipping the
    // constructor call. Reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.fl_pad;
      // findChildViewById searches the root's children and returns null when no view has this id.
      // The result is cast to the declared type on assignment, so a view of another class throws
      // ClassCastException rather than taking the break.
      FrameLayout flPad = ViewBindings.findChildViewById(rootView, id);
      if (flPad == null) {
        break missingId;
      }

      id = R.id.ink_view;
      InkView inkView = ViewBindings.findChildViewById(rootView, id);
      if (inkView == null) {
        break missingId;
      }

      // Example: if the layout had fl_pad and ink_view but lacked iv_judge_right, id would be left
      // at R.id.iv_judge_right, the break would fire, and the message would name that id. No later
      // id would be checked.
      id = R.id.iv_judge_right;
      ImageView ivJudgeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivJudgeRight == null) {
        break missingId;
      }

      id = R.id.iv_judge_wrong;
      ImageView ivJudgeWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivJudgeWrong == null) {
        break missingId;
      }

      id = R.id.ll_current_answer_fenshu;
      LinearLayout llCurrentAnswerFenshu = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentAnswerFenshu == null) {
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

      id = R.id.ll_current_question_views;
      LinearLayout llCurrentQuestionViews = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentQuestionViews == null) {
        break missingId;
      }

      id = R.id.ll_next_answer_fenshu;
      LinearLayout llNextAnswerFenshu = ViewBindings.findChildViewById(rootView, id);
      if (llNextAnswerFenshu == null) {
        break missingId;
      }

      id = R.id.ll_next_question;
      LinearLayout llNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llNextQuestion == null) {
        break missingId;
      }

      id = R.id.ll_next_question_content;
      LinearLayout llNextQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (llNextQuestionContent == null) {
        break missingId;
      }

      id = R.id.ll_next_question_views;
      LinearLayout llNextQuestionViews = ViewBindings.findChildViewById(rootView, id);
      if (llNextQuestionViews == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ltv_current;
      LaTexTextView ltvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ltvCurrent == null) {
        break missingId;
      }

      id = R.id.ltv_current_after;
      LaTexTextView ltvCurrentAfter = ViewBindings.findChildViewById(rootView, id);
      if (ltvCurrentAfter == null) {
        break missingId;
      }

      id = R.id.ltv_next;
      LaTexTextView ltvNext = ViewBindings.findChildViewById(rootView, id);
      if (ltvNext == null) {
        break missingId;
      }

      id = R.id.ltv_next_after;
      LaTexTextView ltvNextAfter = ViewBindings.findChildViewById(rootView, id);
      if (ltvNextAfter == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      // Another project-TextView lookup. A framework TextView with this id would fail the cast on
      // assignment instead of reaching the null check.
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_back;
      android.widget.TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_current_after;
      android.widget.TextView tvCurrentAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAfter == null) {
        break missingId;
      }

      id = R.id.tv_current_answer;
      android.widget.TextView tvCurrentAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAnswer == null) {
        break missingId;
      }

      id = R.id.tv_current_answer_fenmu;
      android.widget.TextView tvCurrentAnswerFenmu = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAnswerFenmu == null) {
        break missingId;
      }

      id = R.id.tv_current_answer_fenzi;
      android.widget.TextView tvCurrentAnswerFenzi = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAnswerFenzi == null) {
        break missingId;
      }

      id = R.id.tv_current_index;
      TextView tvCurrentIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentIndex == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      android.widget.TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_next_after;
      android.widget.TextView tvNextAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvNextAfter == null) {
        break missingId;
      }

      id = R.id.tv_next_answer;
      android.widget.TextView tvNextAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvNextAnswer == null) {
        break missingId;
      }

      id = R.id.tv_next_answer_fenmu;
      android.widget.TextView tvNextAnswerFenmu = ViewBindings.findChildViewById(rootView, id);
      if (tvNextAnswerFenmu == null) {
        break missingId;
      }

      id = R.id.tv_next_answer_fenzi;
      android.widget.TextView tvNextAnswerFenzi = ViewBindings.findChildViewById(rootView, id);
      if (tvNextAnswerFenzi == null) {
        break missingId;
      }

      id = R.id.tv_ready;
      android.widget.TextView tvReady = ViewBindings.findChildViewById(rootView, id);
      if (tvReady == null) {
        break missingId;
      }

      id = R.id.tv_time;
      android.widget.TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root is cast to LinearLayout only
      // here, so a root of another type throws even when every id was found.
      return new ActivityUnitConverBinding((LinearLayout) rootView, flPad, inkView, ivJudgeRight,
          ivJudgeWrong, llCurrentAnswerFenshu, llCurrentQuestion, llCurrentQuestionContent,
          llCurrentQuestionViews, llNextAnswerFenshu, llNextQuestion, llNextQuestionContent,
          llNextQuestionViews, llQuestion, llTitle, ltvCurrent, ltvCurrentAfter, ltvNext,
          ltvNextAfter, rlTitle, tvAllCount, tvBack, tvCurrentAfter, tvCurrentAnswer,
          tvCurrentAnswerFenmu, tvCurrentAnswerFenzi, tvCurrentIndex, tvJump, tvNextAfter,
          tvNextAnswer, tvNextAnswerFenmu, tvNextAnswerFenzi, tvReady, tvTime);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it propagates to callers who do not catch it. Only the first
    // missing id is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
