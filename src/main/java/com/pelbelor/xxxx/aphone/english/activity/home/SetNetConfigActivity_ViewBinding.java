/*
 * Looks up every view SetNetConfigActivity needs from its layout, stores each in a field of that
 * activity, and sends clicks on the two buttons to its onViewClicked. unbind later clears those
 * fields and listeners. The one-argument constructor searches the activity's decor view, so it
 * only works after the content view is set. Each required lookup throws if the id is absent or the
 * view has another type, so a layout change fails at bind time instead of leaving a null field.
 */
package com.pelbelor.xxxx.aphone.english.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class SetNetConfigActivity_ViewBinding implements Unbinder {
  private SetNetConfigActivity target;

  /**
   * Held apart from target.btnConfig so that unbind can still detach the listener after the
   * target's fields are nulled.
   */
  private View btnConfigView;

  private View btnGoWebView;

  @UiThread
  public SetNetConfigActivity_ViewBinding(SetNetConfigActivity target) {
    // Searching the decor view means the whole window is covered, including views outside the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNetConfigActivity_ViewBinding(final SetNetConfigActivity target, View source) {
    this.target = target;

    View view;
    target.rbOnline = Utils.findRequiredViewAsType(source, R.id.rb_online, "field 'rbOnline'", RadioButton.class);
    target.rb110 = Utils.findRequiredViewAsType(source, R.id.rb_110, "field 'rb110'", RadioButton.class);
    target.rbDebug = Utils.findRequiredViewAsType(source, R.id.rb_debug, "field 'rbDebug'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_config, "field 'btnConfig' and method 'onViewClicked'");
    target.btnConfig = Utils.castView(view, R.id.btn_config, "field 'btnConfig'", Button.class);
    btnConfigView = view;
    // Both buttons call the same onViewClicked, so that method has to tell them apart by the id of
    // v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_web, "field 'btnGoWeb' and method 'onViewClicked'");
    target.btnGoWeb = Utils.castView(view, R.id.btn_go_web, "field 'btnGoWeb'", Button.class);
    btnGoWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNetConfigActivity target = this.target;
    // A second call finds target already null and fails loudly here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbOnline = null;
    target.rb110 = null;
    target.rbDebug = null;
    target.rg = null;
    target.btnConfig = null;
    target.etUrl = null;
    target.btnGoWeb = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // activity reachable.
    btnConfigView.setOnClickListener(null);
    btnConfigView = null;
    btnGoWebView.setOnClickListener(null);
    btnGoWebView = null;
  }
}
