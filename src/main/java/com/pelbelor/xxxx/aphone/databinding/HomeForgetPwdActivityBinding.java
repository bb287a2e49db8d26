/*
 * Gives typed access to the views of the home_forget_pwd_activity layout, so callers use fields
 * instead of looking up each view by id. Either inflate overload builds the view tree and passes
 * it to bind, which finds nine required children beneath the LinearLayout root. bind hands them,
 * with the root, to the private constructor. bind can also be called on a tree inflated elsewhere.
 * An instance is created only after every lookup has succeeded, so none of its fields is null.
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

public final class HomeForgetPwdActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; every child field lies beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final ClearEditText etVcode;

  @NonNull
  public final LinearLayout llFirstStep;

  @NonNull
  public final LinearLayout llSecondStep;

  @NonNull
  public final TextView tvBack;

  private HomeForgetPwdActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull Button btnNext, @NonNull Button btnResend, @NonNull ClearEditText etPhone,
      @NonNull ClearEditText etPwd, @NonNull ClearEditText etVcode,
      @NonNull LinearLayout llFirstStep, @NonNull LinearLayout llSecondStep,
      @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnNext = btnNext;
    this.btnResend = btnResend;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etVcode = etVcode;
    this.llFirstStep = llFirstStep;
    this.llSecondStep = llSecondStep;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeForgetPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeForgetPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here because inflating with true would return the parent
    // instead of the layout root that bind needs; the parent still supplies layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.home_forget_pwd_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeForgetPwdActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below and stop at the first miss, so at most one missing view is
    // ever reported per call.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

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

      id = R.id.ll_first_step;
      LinearLayout llFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (llFirstStep == null) {
        break missingId;
      }

      id = R.id.ll_second_step;
      LinearLayout llSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (llSecondStep == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; another root type throws
      // ClassCastException even after every child was found.
      return new HomeForgetPwdActivityBinding((LinearLayout) rootView, btnFinish, btnNext,
          btnResend, etPhone, etPwd, etVcode, llFirstStep, llSecondStep, tvBack);
    }
    // Reached only by a break, with id still holding the failed lookup: if both et_pwd and tv_back
    // are absent, the checks stop at et_pwd and the message ends in id/et_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
