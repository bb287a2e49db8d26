/*
 * Binds HomeworkEndActivity's view fields by resource id from a root view, and routes taps on the
 * back, next-or-back and check-detail views to onViewClicked. unbind reverses the binding: it
 * clears every bound field and the three click listeners, and a second call throws. The layout
 * must contain every id looked up here; a missing view makes the constructor fail during binding.
 */
package com.pelbelor.xxxx.aphone.common.activity.homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class HomeworkEndActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null on unbind so a second unbind can be detected.
   */
  private HomeworkEndActivity target;

  private View backView;

  private View nextOrBackView;

  private View checkDetailView;

  /**
   * Uses the window's decor view as the root, so ids anywhere in the activity's content can be
   * found.
   */
  @UiThread
  public HomeworkEndActivity_ViewBinding(HomeworkEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each field by id; findRequiredView and findRequiredViewAsType throw when the view is
   * missing, and castView or the typed lookup throw when it has a different type.
   */
  @UiThread
  public HomeworkEndActivity_ViewBinding(final HomeworkEndActivity target, View source) {
    this.target = target;

    View view;
    // The three clickable views are kept so unbind can detach their listeners. ButterKnife's
    // DebouncingOnClickListener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are only looked up and cast; they need no entry besides the
    // null assignment in unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvHasAnswerProgress = Utils.findRequiredViewAsType(source, R.id.tv_has_answer_progress, "field 'tvHasAnswerProgress'", TextView.class);
    target.tvRightRate = Utils.findRequiredViewAsType(source, R.id.tv_right_rate, "field 'tvRightRate'", TextView.class);
    target.tvCostTime = Utils.findRequiredViewAsType(source, R.id.tv_cost_time, "field 'tvCostTime'", TextView.class);
    target.tvHasAnswerHint = Utils.findRequiredViewAsType(source, R.id.tv_has_answer_hint, "field 'tvHasAnswerHint'", TextView.class);
    target.tvHasAnswerGold = Utils.findRequiredViewAsType(source, R.id.tv_has_answer_gold, "field 'tvHasAnswerGold'", TextView.class);
    target.tvHasAnswerTotal = Utils.findRequiredViewAsType(source, R.id.tv_has_answer_total, "field 'tvHasAnswerTotal'", TextView.class);
    target.llHasAnswer = Utils.findRequiredViewAsType(source, R.id.ll_has_answer, "field 'llHasAnswer'", LinearLayout.class);
    target.tvNoAnswerProgressTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_answer_progress_title, "field 'tvNoAnswerProgressTitle'", TextView.class);
    target.ivBigGold = Utils.findRequiredViewAsType(source, R.id.iv_big_gold, "field 'ivBigGold'", ImageView.class);
    target.tvNoAnswerProgressValueOrGold = Utils.findRequiredViewAsType(source, R.id.tv_no_answer_progress_value_or_gold, "field 'tvNoAnswerProgressValueOrGold'", TextView.class);
    target.tvNoAnswerHintOrTotal = Utils.findRequiredViewAsType(source, R.id.tv_no_answer_hint_or_total, "field 'tvNoAnswerHintOrTotal'", TextView.class);
    target.llNoAnswer = Utils.findRequiredViewAsType(source, R.id.ll_no_answer, "field 'llNoAnswer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next_or_back, "field 'tvNextOrBack' and method 'onViewClicked'");
    target.tvNextOrBack = Utils.castView(view, R.id.tv_next_or_back, "field 'tvNextOrBack'", TextView.class);
    nextOrBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_detail, "field 'tvCheckDetail' and method 'onViewClicked'");
    target.tvCheckDetail = Utils.castView(view, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
    checkDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up last, but it is an ordinary field binding like the others.
    target.llHasAnswerGold = Utils.findRequiredViewAsType(source, R.id.ll_has_answer_gold, "field 'llHasAnswerGold'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this one. The target is cleared before anything
   * else, so a repeated call throws IllegalStateException instead of touching already-cleared
   * fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeworkEndActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.tvBack = null;
    target.tvTitle = null;
    target.rlHead = null;
    target.tvHasAnswerProgress = null;
    target.tvRightRate = null;
    target.tvCostTime = null;
    target.tvHasAnswerHint = null;
    target.tvHasAnswerGold = null;
    target.tvHasAnswerTotal = null;
    target.llHasAnswer = null;
    target.tvNoAnswerProgressTitle = null;
    target.ivBigGold = null;
    target.tvNoAnswerProgressValueOrGold = null;
    target.tvNoAnswerHintOrTotal = null;
    target.llNoAnswer = null;
    target.tvNextOrBack = null;
    target.tvCheckDetail = null;
    target.llHasAnswerGold = null;

    // Removing the listeners cuts the link from each view back to the activity held by the
    // anonymous click listeners.
    backView.setOnClickListener(null);
    backView = null;
    nextOrBackView.setOnClickListener(null);
    nextOrBackView = null;
    checkDetailView.setOnClickListener(null);
    checkDetailView = null;
  }
}
