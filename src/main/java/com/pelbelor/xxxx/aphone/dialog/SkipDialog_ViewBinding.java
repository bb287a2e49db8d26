/*
 * Binds the SkipDialog views from a source view into the dialog's fields, and routes debounced
 * clicks on the go-exercise text to onViewClicked. unbind clears those fields and detaches the
 * click listener. A second unbind throws.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;

public class SkipDialog_ViewBinding implements Unbinder {
  private SkipDialog target;

  /**
   * Keeps the clicked view so that unbind can remove its listener after the target has been
   * released.
   */
  private View lookuplayerId;

  @UiThread
  public SkipDialog_ViewBinding(final SkipDialog skipDialog, View source) {
    this.target = skipDialog;

    View view;
    // findRequiredView throws when the id is missing. The description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_go_execise, "field 'tvGoExecise' and method 'onViewClicked'");
    skipDialog.tvGoExecise = Utils.castView(view, R.id.tv_go_execise, "field 'tvGoExecise'", TextView.class);
    lookuplayerId = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        skipDialog.onViewClicked();
      }
    });
    skipDialog.sdvGif = Utils.findRequiredViewAsType(source, R.id.sdv_gif, "field 'sdvGif'", SimpleDraweeView.class);
    skipDialog.llVideoFinsh = Utils.findRequiredViewAsType(source, R.id.llvideo_finish, "field 'llVideoFinsh'", LinearLayout.class);
    skipDialog.rlVideoReward = Utils.findRequiredViewAsType(source, R.id.rl_video_reward, "field 'rlVideoReward'", RelativeLayout.class);
    skipDialog.mTVgoldNum = Utils.findRequiredViewAsType(source, R.id.gold_num, "field 'mTVgoldNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkipDialog target = this.target;
    // Guards against a second unbind; target is nulled right after, so only the first call passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoExecise = null;
    target.sdvGif = null;
    target.llVideoFinsh = null;
    target.rlVideoReward = null;
    target.mTVgoldNum = null;

    lookuplayerId.setOnClickListener(null);
    lookuplayerId = null;
  }
}
