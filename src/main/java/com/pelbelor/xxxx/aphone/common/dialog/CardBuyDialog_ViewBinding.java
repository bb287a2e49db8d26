/*
 * Binds CardBuyDialog's ivExit and tvActive fields to the views iv_exit and tv_active, and sends
 * clicks on both to onViewClicked. The two views are kept in fields so that unbind can remove
 * their click listeners as well as clear the dialog's fields.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class CardBuyDialog_ViewBinding implements Unbinder {
  private CardBuyDialog target;

  private View ivExitView;

  private View tvActiveView;

  @UiThread
  public CardBuyDialog_ViewBinding(final CardBuyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the text names the field and method for
    // the error message; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onViewClicked'");
    target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    ivExitView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_active, "field 'tvActive' and method 'onViewClicked'");
    target.tvActive = Utils.castView(view, R.id.tv_active, "field 'tvActive'", TextView.class);
    tvActiveView = view;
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
    CardBuyDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExit = null;
    target.tvActive = null;

    ivExitView.setOnClickListener(null);
    ivExitView = null;
    tvActiveView.setOnClickListener(null);
    tvActiveView = null;
  }
}
