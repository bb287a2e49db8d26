/*
 * Connects PhoneCheckActivity to its layout. The constructor looks up each view by id and casts it
 * onto the activity's field. For the five clickable views it also installs a debouncing listener
 * that forwards to onViewClicked, which switches on the view id. Those five views are kept in this
 * object's own fields so unbind can detach their listeners. unbind clears every activity field and
 * listener and may run only once; a second call throws.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class PhoneCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value means the bindings were already
   * cleared.
   */
  private PhoneCheckActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view; the other view fields
   * below serve the same purpose.
   */
  private View backView;

  private View getCodeView;

  private View confirmView;

  private View applyCloseView;

  private View thinkAgainView;

  @UiThread
  public PhoneCheckActivity_ViewBinding(PhoneCheckActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneCheckActivity_ViewBinding(final PhoneCheckActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time when the id is absent; the text names the field and
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    // Debouncing drops rapid repeat taps; every clickable view shares the one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickC) {
        target.onViewClicked(clickC);
      }
    });
    // Views without click handling are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickC) {
        target.onViewClicked(clickC);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickC) {
        target.onViewClicked(clickC);
      }
    });
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_close, "field 'tvApplyClose' and method 'onViewClicked'");
    target.tvApplyClose = Utils.castView(view, R.id.tv_apply_close, "field 'tvApplyClose'", TextView.class);
    applyCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickC) {
        target.onViewClicked(clickC);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_think_again, "field 'tvThinkAgain' and method 'onViewClicked'");
    target.tvThinkAgain = Utils.castView(view, R.id.tv_think_again, "field 'tvThinkAgain'", TextView.class);
    thinkAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickC) {
        target.onViewClicked(clickC);
      }
    });
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    target.tvPhoneStar = Utils.findRequiredViewAsType(source, R.id.tv_phone_star, "field 'tvPhoneStar'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before nulling the field, so the rest of the method can still
    // clear the activity's views.
    PhoneCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.etCheck = null;
    target.tvGetCode = null;
    target.tvConfirm = null;
    target.llCheck = null;
    target.tvApplyClose = null;
    target.tvThinkAgain = null;
    target.llConfirm = null;
    target.tvPhoneStar = null;
    target.tvPhone = null;

    // Detaching the listeners stops them from holding the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    applyCloseView.setOnClickListener(null);
    applyCloseView = null;
    thinkAgainView.setOnClickListener(null);
    thinkAgainView = null;
  }
}
