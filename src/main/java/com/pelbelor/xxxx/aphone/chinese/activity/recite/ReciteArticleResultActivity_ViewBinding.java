/*
 * Looks up each bound view of the result screen, stores it in the activity's fields and routes the
 * four clickable views to onViewClicked. unbind reverses this work and may be called only once.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.recite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

public class ReciteArticleResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ReciteArticleResultActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View viewTvBack;
  private View viewIvPlay;
  private View viewTvShare;
  private View viewTvReturnHome;

  @UiThread
  public ReciteArticleResultActivity_ViewBinding(ReciteArticleResultActivity target) {
    // Binds against the window's decor view, so lookups search the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReciteArticleResultActivity_ViewBinding(final ReciteArticleResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout.
    // castView fails in the same way when the view has a different type.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_home, "field 'tvReturnHome' and method 'onViewClicked'");
    target.tvReturnHome = Utils.castView(view, R.id.tv_return_home, "field 'tvReturnHome'", TextView.class);
    viewTvReturnHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RequestLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteArticleResultActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields cleared, the null checks in the activity's playback listener skip any view
    // updates that arrive late.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvReward = null;
    target.tvArticle = null;
    target.tvScore = null;
    target.ivPlay = null;
    target.seekBar = null;
    target.tvTime = null;
    target.llVoice = null;
    target.tvShare = null;
    target.tvReturnHome = null;
    target.ivAgree = null;
    target.rlLoading = null;

    // Removing the listeners stops the views from calling back into a target that has been
    // released.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvReturnHome.setOnClickListener(null);
    viewTvReturnHome = null;
  }
}
