/*
 * Connects the exchange dialog's fields to views in the inflated layout and routes clicks on the
 * two top areas and the exchange button to onViewClicked. The constructor does the lookups and
 * attaches the listeners. unbind clears every field and listener, and a second call throws.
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

public class SentenceExchangeCoinDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SentenceExchangeCoinDialog target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View flTopImageView;

  private View flTopView;

  private View tvExchangeView;

  @UiThread
  public SentenceExchangeCoinDialog_ViewBinding(final SentenceExchangeCoinDialog target,
      View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the lookup fails and the description string names the field and
    // method.
    view = Utils.findRequiredView(source, R.id.fl_top_image, "field 'flTopImage' and method 'onViewClicked'");
    target.flTopImage = Utils.castView(view, R.id.fl_top_image, "field 'flTopImage'", FrameLayout.class);
    flTopImageView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before they reach the dialog's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only looked up and gets no click listener.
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
    target.tvPrineNum = Utils.findRequiredViewAsType(source, R.id.tv_prine_num, "field 'tvPrineNum'", TextView.class);
    target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", TextView.class);
    // The exchange button is bound last, and a click on it leads to the request in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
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
    SentenceExchangeCoinDialog target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the dialog's own null checks detect a destroyed view.
    target.flTopImage = null;
    target.viewTop = null;
    target.flTop = null;
    target.tvPrineNum = null;
    target.tvCoinNum = null;
    target.tvExchange = null;

    // Removing the listeners stops the views from holding the anonymous classes that refer back to
    // the dialog.
    flTopImageView.setOnClickListener(null);
    flTopImageView = null;
    flTopView.setOnClickListener(null);
    flTopView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
  }
}
