/*
 * Binds CommomTipDialog's title, content, exit and confirm views, and sends clicks on iv_exit and
 * tv_ok to onViewClicked. The clickable views are kept in fields so that unbind can remove their
 * listeners as well as clear the dialog's four fields.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class CommomTipDialog_ViewBinding implements Unbinder {
  private CommomTipDialog target;

  private View exitView;

  private View okView;

  @UiThread
  public CommomTipDialog_ViewBinding(final CommomTipDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The iv_exit view fills the tvExit field and has to be a TextView, or castView throws.
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.iv_exit, "field 'tvExit'", TextView.class);
    exitView = view;
    // DebouncingOnClickListener drops clicks in quick succession, so a double tap confirms or
    // exits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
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
    CommomTipDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvExit = null;
    target.tvOk = null;

    exitView.setOnClickListener(null);
    exitView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
