/*
 * Links the introduction dialog's fields to views in the inflated layout and sends clicks on the
 * two top areas, the voice button and the confirm button to onViewClicked. The constructor looks
 * up each view and attaches debounced listeners. unbind nulls the dialog's view fields, removes
 * the listeners and refuses a second call.
 */
package com.pelbelor.xxxx.aphone.chinese.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class SentenceIntroduceDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks the binding as spent.
   */
  private SentenceIntroduceDialog target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View flTopImageView;

  private View flTopView;

  private View ivVoiceView;

  private View tvGetView;

  @UiThread
  public SentenceIntroduceDialog_ViewBinding(final SentenceIntroduceDialog target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail, and the message names the field and method.
    view = Utils.findRequiredView(source, R.id.fl_top_image, "field 'flTopImage' and method 'onViewClicked'");
    target.flTopImage = Utils.castView(view, R.id.fl_top_image, "field 'flTopImage'", FrameLayout.class);
    flTopImageView = view;
    // The debouncing listener drops rapid repeat clicks before they call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so clicks on it are not handled.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_top, "field 'flTop' and method 'onViewClicked'");
    target.flTop = Utils.castView(view, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    flTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on the voice view reach togglePlayback through onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Description text view, filled by initData when the description is not empty.
    target.tvDisc = Utils.findRequiredViewAsType(source, R.id.tv_disc, "field 'tvDisc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tvGet' and method 'onViewClicked'");
    target.tvGet = Utils.castView(view, R.id.tv_get, "field 'tvGet'", TextView.class);
    tvGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SentenceIntroduceDialog target = this.target;
    // Calling unbind twice throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the playback listener's ivVoice check skip updates after the view is
    // gone.
    target.flTopImage = null;
    target.viewTop = null;
    target.flTop = null;
    target.ivVoice = null;
    target.tvDisc = null;
    target.tvGet = null;

    // Listeners are removed so the views stop referring to the dialog.
    flTopImageView.setOnClickListener(null);
    flTopImageView = null;
    flTopView.setOnClickListener(null);
    flTopView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    tvGetView.setOnClickListener(null);
    tvGetView = null;
  }
}
