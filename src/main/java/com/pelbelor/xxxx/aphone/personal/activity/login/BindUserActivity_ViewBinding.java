/*
 * Connects BindUserActivity's fields to views in its layout and sends clicks on five of those
 * views to its onViewClicked. The constructor finds each required view, casts it to the field's
 * type and assigns it. For clickable views it also keeps the view and installs a listener. unbind
 * reverses all of this and may be called only once per instance.
 */
package com.pelbelor.xxxx.aphone.personal.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;

public class BindUserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private BindUserActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are already null.
   */
  private View ivCloseView;

  private View tvGetCodeView;

  private View tvAgreementServiceView;

  private View tvAgreementPrivateView;

  private View btnBindView;

  @UiThread
  public BindUserActivity_ViewBinding(BindUserActivity target) {
    // Searches from the window's decor view, so the layout must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindUserActivity_ViewBinding(final BindUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field in
    // that error; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives right after the first, so one
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.tvBindTitle = Utils.findRequiredViewAsType(source, R.id.tv_bind_title, "field 'tvBindTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.flPhoneLayout = Utils.findRequiredViewAsType(source, R.id.fl_phone_layout, "field 'flPhoneLayout'", FrameLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", AppCompatTextView.class);
    tvGetCodeView = view;
    // Every click-bound view passes itself to the same onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", AppCompatTextView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement_service, "field 'tvAgreementService' and method 'onViewClicked'");
    target.tvAgreementService = Utils.castView(view, R.id.tv_agreement_service, "field 'tvAgreementService'", TextView.class);
    tvAgreementServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_private, "field 'tvAgreementPrivate' and method 'onViewClicked'");
    target.tvAgreementPrivate = Utils.castView(view, R.id.tv_agreement_private, "field 'tvAgreementPrivate'", TextView.class);
    tvAgreementPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAgreementLayout = Utils.findRequiredViewAsType(source, R.id.ll_agreement_layout, "field 'llAgreementLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBindContent = Utils.findRequiredViewAsType(source, R.id.rl_bind_content, "field 'rlBindContent'", RelativeLayout.class);
  }

  /**
   * CallSuper means overrides must call this; a second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BindUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvBindTitle = null;
    target.etPhone = null;
    target.flPhoneLayout = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvCountDown = null;
    target.flRight = null;
    target.rlCode = null;
    target.tvAgreementService = null;
    target.tvAgreementPrivate = null;
    target.llAgreementLayout = null;
    target.btnBind = null;
    target.rlBindContent = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer hold it.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvAgreementServiceView.setOnClickListener(null);
    tvAgreementServiceView = null;
    tvAgreementPrivateView.setOnClickListener(null);
    tvAgreementPrivateView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
