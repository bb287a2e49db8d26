/*
 * Gives typed access to the views of the me_update_phone_activity layout: a LinearLayout root
 * holding two Buttons, two ClearEditText fields, a nested LinearLayout and a back TextView. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up all six children and
 * builds the binding only if every one is found; otherwise it throws. Instances come only from
 * inflate or bind, because the constructor is private and every field is final.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class MeUpdatePhoneActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etVcode;

  @NonNull
  public final LinearLayout llFirstStep;

  @NonNull
  public final TextView tvBack;

  private MeUpdatePhoneActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnResend, @NonNull ClearEditText etPhone, @NonNull ClearEditText etVcode,
      @NonNull LinearLayout llFirstStep, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnResend = btnResend;
    this.etPhone = etPhone;
    this.etVcode = etVcode;
    this.llFirstStep = llFirstStep;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeUpdatePhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeUpdatePhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a given parent only supplies layout params, and the
    // root is added below. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.me_update_phone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeUpdatePhoneActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in alphabetical order of id name, and each stores its id before searching, so a
    // break leaves id on the missing view. If btn_next is found but btn_resend is not, id is
    // R.id.btn_resend at the throw.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_vcode;
      ClearEditText etVcode = ViewBindings.findChildViewById(rootView, id);
      if (etVcode == null) {
        break missingId;
      }

      id = R.id.ll_first_step;
      LinearLayout llFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (llFirstStep == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new MeUpdatePhoneActivityBinding((LinearLayout) rootView, btnNext, btnResend, etPhone,
          etVcode, llFirstStep, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
