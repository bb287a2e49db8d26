/*
 * Binds SetPasswordActivity's password field, toggle and confirm views by id. Clicks on the
 * toggle, confirm and back views are routed through debouncing listeners to onViewClicked. The
 * three clicked views are held here so unbind can detach them after clearing the activity fields;
 * unbind throws if called again.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.EditText;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View visibilityToggleView;

  private View confirmView;

  private View backView;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The field is cast to the app's own EditText type, matching the activity's field declaration.
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_psw, "field 'iv_show_psw' and method 'onViewClicked'");
    target.iv_show_psw = Utils.castView(view, R.id.iv_show_psw, "field 'iv_show_psw'", ImageView.class);
    visibilityToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickC) {
        target.onViewClicked(clickC);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClicked'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickC) {
        target.onViewClicked(clickC);
      }
    });
    // The back view gets only a listener and no activity field, so unbind just detaches it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickC) {
        target.onViewClicked(clickC);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind fails instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pwd = null;
    target.iv_show_psw = null;
    target.btn_confirm = null;

    visibilityToggleView.setOnClickListener(null);
    visibilityToggleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
