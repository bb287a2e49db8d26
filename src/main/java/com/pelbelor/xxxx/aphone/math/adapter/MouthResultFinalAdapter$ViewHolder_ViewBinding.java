/*
 * Binds each view field of the adapter's row holder to its view in an inflated row, and later
 * clears those fields. The constructor fills all twenty-one fields in one pass from the given root
 * view, and unbind drops them again. Between those two calls the binder keeps the holder in
 * target. Because the first unbind clears that reference, unbind may run only once.
 */
package com.pelbelor.xxxx.aphone.math.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LaTexTextView;

public class MouthResultFinalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields this binder fills. The constructor sets it and unbind clears
   * it, and a null value then marks the bindings as released.
   */
  private MouthResultFinalAdapter.ViewHolder target;

  /**
   * This must run on the UI thread. Each lookup searches source for the id and casts the view to
   * the given class. The quoted text names the field in the error the library raises when the id
   * is missing or the view has another type, so one absent view in the row layout stops the whole
   * binding.
   */
  @UiThread
  public MouthResultFinalAdapter$ViewHolder_ViewBinding(MouthResultFinalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The first ten lookups fill the views without the Unit suffix, which the adapter sets up for
    // mode 0 rows.
    target.llCurrentQuestion = Utils.findRequiredViewAsType(source, R.id.ll_current_question, "field 'llCurrentQuestion'", LinearLayout.class);
    target.llCurrentAnswerFenshu = Utils.findRequiredViewAsType(source, R.id.ll_current_answer_fenshu, "field 'llCurrentAnswerFenshu'", LinearLayout.class);
    target.llCurrentQuestionViews = Utils.findRequiredViewAsType(source, R.id.ll_current_question_views, "field 'llCurrentQuestionViews'", LinearLayout.class);
    target.tvCurrentAnswer = Utils.findRequiredViewAsType(source, R.id.tv_current_answer, "field 'tvCurrentAnswer'", ImageView.class);
    target.tvCurrentAnswerFenzi = Utils.findRequiredViewAsType(source, R.id.tv_current_answer_fenzi, "field 'tvCurrentAnswerFenzi'", ImageView.class);
    target.tvCurrentAnswerFenmu = Utils.findRequiredViewAsType(source, R.id.tv_current_answer_fenmu, "field 'tvCurrentAnswerFenmu'", ImageView.class);
    target.ivJudgeRight = Utils.findRequiredViewAsType(source, R.id.iv_judge_right, "field 'ivJudgeRight'", ImageView.class);
    target.ivJudgeWrong = Utils.findRequiredViewAsType(source, R.id.iv_judge_wrong, "field 'ivJudgeWrong'", ImageView.class);
    target.ltvCurrent = Utils.findRequiredViewAsType(source, R.id.ltv_current, "field 'ltvCurrent'", LaTexTextView.class);
    target.flJudge = Utils.findRequiredViewAsType(source, R.id.fl_judge, "field 'flJudge'", FrameLayout.class);
    // From here on, the eleven lookups with the Unit suffix fill the views the adapter sets up for
    // mode 2 rows.
    target.llCurrentQuestionUnit = Utils.findRequiredViewAsType(source, R.id.ll_current_question_unit, "field 'llCurrentQuestionUnit'", LinearLayout.class);
    target.llCurrentAnswerFenshuUnit = Utils.findRequiredViewAsType(source, R.id.ll_current_answer_fenshu_unit, "field 'llCurrentAnswerFenshuUnit'", LinearLayout.class);
    target.llCurrentQuestionViewsUnit = Utils.findRequiredViewAsType(source, R.id.ll_current_question_views_unit, "field 'llCurrentQuestionViewsUnit'", LinearLayout.class);
    target.tvCurrentAnswerUnit = Utils.findRequiredViewAsType(source, R.id.tv_current_answer_unit, "field 'tvCurrentAnswerUnit'", ImageView.class);
    target.tvCurrentAnswerFenziUnit = Utils.findRequiredViewAsType(source, R.id.tv_current_answer_fenzi_unit, "field 'tvCurrentAnswerFenziUnit'", ImageView.class);
    target.tvCurrentAnswerFenmuUnit = Utils.findRequiredViewAsType(source, R.id.tv_current_answer_fenmu_unit, "field 'tvCurrentAnswerFenmuUnit'", ImageView.class);
    target.ivJudgeRightUnit = Utils.findRequiredViewAsType(source, R.id.iv_judge_right_unit, "field 'ivJudgeRightUnit'", ImageView.class);
    target.ivJudgeWrongUnit = Utils.findRequiredViewAsType(source, R.id.iv_judge_wrong_unit, "field 'ivJudgeWrongUnit'", ImageView.class);
    target.ltvCurrentUnit = Utils.findRequiredViewAsType(source, R.id.ltv_current_unit, "field 'ltvCurrentUnit'", LaTexTextView.class);
    target.ltvCurrentAfterUnit = Utils.findRequiredViewAsType(source, R.id.ltv_current_after_unit, "field 'ltvCurrentAfterUnit'", LaTexTextView.class);
    target.flJudgeUnit = Utils.findRequiredViewAsType(source, R.id.fl_judge_unit, "field 'flJudgeUnit'", FrameLayout.class);
  }

  /**
   * Subclasses that override this must call it. Copying target into a local and nulling the field
   * before clearing lets a second call fail at once with IllegalStateException, instead of
   * touching a released holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    MouthResultFinalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the holder with no references to the row's views.
    target.llCurrentQuestion = null;
    target.llCurrentAnswerFenshu = null;
    target.llCurrentQuestionViews = null;
    target.tvCurrentAnswer = null;
    target.tvCurrentAnswerFenzi = null;
    target.tvCurrentAnswerFenmu = null;
    target.ivJudgeRight = null;
    target.ivJudgeWrong = null;
    target.ltvCurrent = null;
    target.flJudge = null;
    target.llCurrentQuestionUnit = null;
    target.llCurrentAnswerFenshuUnit = null;
    target.llCurrentQuestionViewsUnit = null;
    target.tvCurrentAnswerUnit = null;
    target.tvCurrentAnswerFenziUnit = null;
    target.tvCurrentAnswerFenmuUnit = null;
    target.ivJudgeRightUnit = null;
    target.ivJudgeWrongUnit = null;
    target.ltvCurrentUnit = null;
    target.ltvCurrentAfterUnit = null;
    target.flJudgeUnit = null;
  }
}
