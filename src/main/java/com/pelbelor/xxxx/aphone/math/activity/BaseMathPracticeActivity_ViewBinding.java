/*
 * Binds the views of BaseMathPracticeActivity's layout to its fields and routes clicks on back and
 * jump to the activity's onViewClicked. The constructor looks up every required view and stores it
 * on the target. It also keeps the two clickable views, because unbind needs them to detach their
 * listeners. unbind clears every field and listener and may run only once.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvovan.android.RecoInkView.InkView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LaTexTextView;

public class BaseMathPracticeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private BaseMathPracticeActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View viewTvBack;

  /**
   * Kept so unbind can remove the click listener from the jump view.
   */
  private View viewTvJump;

  /**
   * Uses the window's decor view as the root, so the activity must already have its content view
   * set before this runs.
   */
  @UiThread
  public BaseMathPracticeActivity_ViewBinding(BaseMathPracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up views under source and assigns them to target. A missing id or a wrong view type
   * throws at once, so a layout change that drops or retypes a view fails here, not later.
   */
  @UiThread
  public BaseMathPracticeActivity_ViewBinding(final BaseMathPracticeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the given description if tv_back is
    // absent.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is stored.
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        // Back and jump both call the same onViewClicked, so the activity must tell them apart by
        // the clicked view's id.
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    viewTvJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    // From here on the fields need no listener, so each is found and cast in a single call.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvCurrentAnswer = Utils.findRequiredViewAsType(source, R.id.tv_current_answer, "field 'tvCurrentAnswer'", TextView.class);
    target.llCurrentQuestion = Utils.findRequiredViewAsType(source, R.id.ll_current_question, "field 'llCurrentQuestion'", LinearLayout.class);
    target.tvNextAnswer = Utils.findRequiredViewAsType(source, R.id.tv_next_answer, "field 'tvNextAnswer'", TextView.class);
    target.llNextQuestion = Utils.findRequiredViewAsType(source, R.id.ll_next_question, "field 'llNextQuestion'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The ink view uses InkView, the drawing view from the imported RecoInkView package.
    target.inkView = Utils.findRequiredViewAsType(source, R.id.ink_view, "field 'inkView'", InkView.class);
    target.flPad = Utils.findRequiredViewAsType(source, R.id.fl_pad, "field 'flPad'", FrameLayout.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    target.tvReady = Utils.findRequiredViewAsType(source, R.id.tv_ready, "field 'tvReady'", TextView.class);
    // These two fields use the app's own TextView class from ui.normal, not
    // android.widget.TextView.
    target.tvCurrentIndex = Utils.findRequiredViewAsType(source, R.id.tv_current_index, "field 'tvCurrentIndex'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvCurrentAfter = Utils.findRequiredViewAsType(source, R.id.tv_current_after, "field 'tvCurrentAfter'", TextView.class);
    target.tvNextAfter = Utils.findRequiredViewAsType(source, R.id.tv_next_after, "field 'tvNextAfter'", TextView.class);
    target.ivJudgeRight = Utils.findRequiredViewAsType(source, R.id.iv_judge_right, "field 'ivJudgeRight'", ImageView.class);
    target.ivJudgeWrong = Utils.findRequiredViewAsType(source, R.id.iv_judge_wrong, "field 'ivJudgeWrong'", ImageView.class);
    // Current and next questions each have a matching set of Fenzi, Fenmu and Fenshu views, bound
    // in parallel.
    target.tvCurrentAnswerFenzi = Utils.findRequiredViewAsType(source, R.id.tv_current_answer_fenzi, "field 'tvCurrentAnswerFenzi'", TextView.class);
    target.tvCurrentAnswerFenmu = Utils.findRequiredViewAsType(source, R.id.tv_current_answer_fenmu, "field 'tvCurrentAnswerFenmu'", TextView.class);
    target.llCurrentAnswerFenshu = Utils.findRequiredViewAsType(source, R.id.ll_current_answer_fenshu, "field 'llCurrentAnswerFenshu'", LinearLayout.class);
    target.llCurrentQuestionContent = Utils.findRequiredViewAsType(source, R.id.ll_current_question_content, "field 'llCurrentQuestionContent'", LinearLayout.class);
    target.llNextQuestionContent = Utils.findRequiredViewAsType(source, R.id.ll_next_question_content, "field 'llNextQuestionContent'", LinearLayout.class);
    target.tvNextAnswerFenzi = Utils.findRequiredViewAsType(source, R.id.tv_next_answer_fenzi, "field 'tvNextAnswerFenzi'", TextView.class);
    target.tvNextAnswerFenmu = Utils.findRequiredViewAsType(source, R.id.tv_next_answer_fenmu, "field 'tvNextAnswerFenmu'", TextView.class);
    target.llNextAnswerFenshu = Utils.findRequiredViewAsType(source, R.id.ll_next_answer_fenshu, "field 'llNextAnswerFenshu'", LinearLayout.class);
    target.llCurrentQuestionViews = Utils.findRequiredViewAsType(source, R.id.ll_current_question_views, "field 'llCurrentQuestionViews'", LinearLayout.class);
    target.llNextQuestionViews = Utils.findRequiredViewAsType(source, R.id.ll_next_question_views, "field 'llNextQuestionViews'", LinearLayout.class);
    // Both LaTeX fields use the app's LaTexTextView.
    target.ltvCurrent = Utils.findRequiredViewAsType(source, R.id.ltv_current, "field 'ltvCurrent'", LaTexTextView.class);
    target.ltvNext = Utils.findRequiredViewAsType(source, R.id.ltv_next, "field 'ltvNext'", LaTexTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMathPracticeActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a failure part-way still makes a repeat call throw.
    this.target = null;

    target.tvBack = null;
    target.tvJump = null;
    target.rlTitle = null;
    target.tvCurrentAnswer = null;
    target.llCurrentQuestion = null;
    target.tvNextAnswer = null;
    target.llNextQuestion = null;
    target.tvTime = null;
    target.inkView = null;
    target.flPad = null;
    target.llQuestion = null;
    target.tvReady = null;
    target.tvCurrentIndex = null;
    target.tvAllCount = null;
    target.llTitle = null;
    target.tvCurrentAfter = null;
    target.tvNextAfter = null;
    target.ivJudgeRight = null;
    target.ivJudgeWrong = null;
    target.tvCurrentAnswerFenzi = null;
    target.tvCurrentAnswerFenmu = null;
    target.llCurrentAnswerFenshu = null;
    target.llCurrentQuestionContent = null;
    target.llNextQuestionContent = null;
    target.tvNextAnswerFenzi = null;
    target.tvNextAnswerFenmu = null;
    target.llNextAnswerFenshu = null;
    target.llCurrentQuestionViews = null;
    target.llNextQuestionViews = null;
    target.ltvCurrent = null;
    target.ltvNext = null;

    // The listeners are removed so the views no longer point at the activity through their
    // anonymous click handlers.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvJump.setOnClickListener(null);
    viewTvJump = null;
  }
}
