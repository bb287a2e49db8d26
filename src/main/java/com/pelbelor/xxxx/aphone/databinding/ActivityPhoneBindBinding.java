/*
 * Wraps the inflated activity_phone_bind layout, whose root is a RelativeLayout, and holds a typed
 * reference to each of its sixteen id-bearing children. Callers either inflate the layout through
 * one of the two inflate overloads or hand an already inflated view to bind. Both paths end in
 * bind, which finds every child before the private constructor stores them. If any child is not
 * found, binding stops with a NullPointerException naming that id, so a returned instance has
 * every field set.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ActivityPhoneBindBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot, while the
   * children are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final ClearEditText etVcode;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llFirstStep;

  @NonNull
  public final LinearLayout llVcode;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final TextView tvAgreementPrivate;

  @NonNull
  public final TextView tvAgreementService;

  @NonNull
  public final TextView tvBindHint;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvGetCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, and only after all sixteen lookups returned
   * non-null views.
   */
  private ActivityPhoneBindBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout agreementLayout, @NonNull Button btnNext,
      @NonNull ClearEditText etPhone, @NonNull ClearEditText etPwd,
      @NonNull ClearEditText etVcode, @NonNull FrameLayout flRight, @NonNull ImageView ivClose,
      @NonNull LinearLayout llFirstStep, @NonNull LinearLayout llVcode,
      @NonNull RelativeLayout rlCode, @NonNull TextView tvAgreementPrivate,
      @NonNull TextView tvAgreementService, @NonNull TextView tvBindHint,
      @NonNull AppCompatTextView tvCountDown, @NonNull AppCompatTextView tvGetCode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.btnNext = btnNext;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etVcode = etVcode;
    this.flRight = flRight;
    this.ivClose = ivClose;
    this.llFirstStep = llFirstStep;
    this.llVcode = llVcode;
    this.rlCode = rlCode;
    this.tvAgreementPrivate = tvAgreementPrivate;
    this.tvAgreementService = tvAgreementService;
    this.tvBindHint = tvBindHint;
    this.tvCountDown = tvCountDown;
    this.tvGetCode = tvGetCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout params, then attaches by
    // hand when asked. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so the missing-child check applies to inflated and
    // supplied views alike.
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBindBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each lookup writes id before it searches, so a break leaves id holding the first child that
    // was not found. For example, if agreement_layout is found but btn_next is absent, the block
    // is left with id equal to R.id.btn_next, and et_phone is never searched.
    missingId: {
      id = R.id.agreement_layout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      ClearEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_vcode;
      ClearEditText etVcode = ViewBindings.findChildViewById(rootView, id);
      if (etVcode == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_first_step;
      LinearLayout llFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (llFirstStep == null) {
        break missingId;
      }

      id = R.id.ll_Vcode;
      LinearLayout llVcode = ViewBindings.findChildViewById(rootView, id);
      if (llVcode == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.tv_agreement_private;
      TextView tvAgreementPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementPrivate == null) {
        break missingId;
      }

      id = R.id.tv_agreement_service;
      TextView tvAgreementService = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementService == null) {
        break missingId;
      }

      id = R.id.tv_bind_hint;
      TextView tvBindHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBindHint == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      AppCompatTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if the
      // given view is not a RelativeLayout.
      return new ActivityPhoneBindBinding((RelativeLayout) rootView, agreementLayout, btnNext,
          etPhone, etPwd, etVcode, flRight, ivClose, llFirstStep, llVcode, rlCode,
          tvAgreementPrivate, tvAgreementService, tvBindHint, tvCountDown, tvGetCode, tvTitle);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
