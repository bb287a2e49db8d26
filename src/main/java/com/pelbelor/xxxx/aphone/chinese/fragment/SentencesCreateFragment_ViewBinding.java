/*
 * Binds SentencesCreateFragment's views to its fields and routes six clickable views to its
 * onViewClicked. The constructor finds each view in source by id, and Utils throws if one is
 * missing or has the wrong type. The clickable views are also kept in this binding's own fields so
 * that unbind can remove their listeners. unbind nulls the fragment's fields and detaches the
 * listeners, and it can run only once.
 */
package com.pelbelor.xxxx.aphone.chinese.fragment;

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

public class SentencesCreateFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SentencesCreateFragment target;

  /**
   * These six fields hold the clickable views only so unbind can detach their listeners after the
   * fragment's own fields are cleared.
   */
  private View tvAnswerTipView;

  private View rlVoiceBgView;

  private View tvGetRewardView;

  private View tvNextLevelView;

  private View llRefreshView;

  private View tvSubmitView;

  @UiThread
  public SentencesCreateFragment_ViewBinding(final SentencesCreateFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    // findRequiredView is used here instead of findRequiredViewAsType because the untyped view is
    // needed for the listener. The description names both the field and the method, so a missing
    // view reports both.
    view = Utils.findRequiredView(source, R.id.tv_answer_tip, "field 'tvAnswerTip' and method 'onViewClicked'");
    target.tvAnswerTip = Utils.castView(view, R.id.tv_answer_tip, "field 'tvAnswerTip'", TextView.class);
    tvAnswerTipView = view;
    // All six clickable views share onViewClicked, which dispatches by view id.
    // DebouncingOnClickListener filters rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMeHead = Utils.findRequiredViewAsType(source, R.id.iv_me_head, "field 'ivMeHead'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivPlayStatus = Utils.findRequiredViewAsType(source, R.id.iv_play_status, "field 'ivPlayStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_voice_bg, "field 'rlVoiceBg' and method 'onViewClicked'");
    target.rlVoiceBg = Utils.castView(view, R.id.rl_voice_bg, "field 'rlVoiceBg'", RelativeLayout.class);
    rlVoiceBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_reward, "field 'tvGetReward' and method 'onViewClicked'");
    target.tvGetReward = Utils.castView(view, R.id.tv_get_reward, "field 'tvGetReward'", TextView.class);
    tvGetRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_level, "field 'tvNextLevel' and method 'onViewClicked'");
    target.tvNextLevel = Utils.castView(view, R.id.tv_next_level, "field 'tvNextLevel'", TextView.class);
    tvNextLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    llRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views only need to be found; they get no listener.
    target.tvSubmitTip = Utils.findRequiredViewAsType(source, R.id.tv_submit_tip, "field 'tvSubmitTip'", TextView.class);
    target.llRecordVoice = Utils.findRequiredViewAsType(source, R.id.ll_record_voice, "field 'llRecordVoice'", LinearLayout.class);
    target.ivRecordVoice = Utils.findRequiredViewAsType(source, R.id.iv_record_voice, "field 'ivRecordVoice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentencesCreateFragment target = this.target;
    // Fails on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the fragment drop its views; the fragment code null-checks some
    // of them, such as ivPlayStatus and ivRecordVoice, for callbacks that arrive after this.
    target.tvTitle = null;
    target.tvContent = null;
    target.tvAnswer = null;
    target.tvAnswerTip = null;
    target.ivMeHead = null;
    target.tvTime = null;
    target.ivPlayStatus = null;
    target.rlVoiceBg = null;
    target.tvGetReward = null;
    target.tvNextLevel = null;
    target.llRefresh = null;
    target.tvSubmit = null;
    target.tvSubmitTip = null;
    target.llRecordVoice = null;
    target.ivRecordVoice = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listeners, which captured it.
    tvAnswerTipView.setOnClickListener(null);
    tvAnswerTipView = null;
    rlVoiceBgView.setOnClickListener(null);
    rlVoiceBgView = null;
    tvGetRewardView.setOnClickListener(null);
    tvGetRewardView = null;
    tvNextLevelView.setOnClickListener(null);
    tvNextLevelView = null;
    llRefreshView.setOnClickListener(null);
    llRefreshView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
