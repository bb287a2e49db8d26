/*
 * Wires `SentencesDetailActivity`'s annotated fields to views found under a source view. The four
 * clickable views also get click listeners that call `onViewClicked` with the clicked view. The
 * one-argument constructor uses the activity window's decor view as the source. `unbind` nulls
 * every field and detaches the listeners, and it may run only once.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.sentences;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.barrage.BarrageView;

public class SentencesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: `unbind` nulls it, and a second `unbind` then throws.
   */
  private SentencesDetailActivity target;

  /**
   * The four fields below keep the clickable views so `unbind` can remove their listeners after
   * the target's own fields are nulled.
   */
  private View view2131363050;

  private View view2131366611;

  private View view2131365991;

  private View view2131363365;

  @UiThread
  public SentencesDetailActivity_ViewBinding(SentencesDetailActivity target) {
    // Searches the whole window from its decor view down.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SentencesDetailActivity_ViewBinding(final SentencesDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field (and method, for clickable views) in the error
    // raised when a view cannot be found or cast.
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrage_view, "field 'barrageView'", BarrageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131363050 = view;
    // Clicks pass through ButterKnife's `DebouncingOnClickListener` to `onViewClicked`, where the
    // view id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_rank, "field 'tvTopRank' and method 'onViewClicked'");
    target.tvTopRank = Utils.castView(view, R.id.tv_top_rank, "field 'tvTopRank'", TextView.class);
    view2131366611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivPrine = Utils.findRequiredViewAsType(source, R.id.iv_prine, "field 'ivPrine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131365991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.webHtml = Utils.findRequiredViewAsType(source, R.id.web_html, "field 'webHtml'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_create, "field 'tvGoCreate' and method 'onViewClicked'");
    target.tvGoCreate = Utils.castView(view, R.id.tv_go_create, "field 'tvGoCreate'", TextView.class);
    view2131363365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDetailBg = Utils.findRequiredViewAsType(source, R.id.iv_detail_bg, "field 'ivDetailBg'", ImageView.class);
    target.llDetailBg = Utils.findRequiredViewAsType(source, R.id.ll_detail_bg, "field 'llDetailBg'", LinearLayout.class);
    target.rlVoiceProgress = Utils.findRequiredViewAsType(source, R.id.rl_voice_progress, "field 'rlVoiceProgress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentencesDetailActivity target = this.target;
    // Guards against a repeat call, since the first call has already cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barrageView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTopRank = null;
    target.rlTitle = null;
    target.toolbar = null;
    target.ivPrine = null;
    target.ivPlay = null;
    target.seekBar = null;
    target.tvTime = null;
    target.llVoice = null;
    target.appBarLayout = null;
    target.webHtml = null;
    target.tvGoCreate = null;
    target.ivDetailBg = null;
    target.llDetailBg = null;
    target.rlVoiceProgress = null;

    // Removing the listeners drops the views' hold on the activity through the anonymous click
    // listeners.
    view2131363050.setOnClickListener(null);
    view2131363050 = null;
    view2131366611.setOnClickListener(null);
    view2131366611 = null;
    view2131365991.setOnClickListener(null);
    view2131365991 = null;
    view2131363365.setOnClickListener(null);
    view2131363365 = null;
  }
}
