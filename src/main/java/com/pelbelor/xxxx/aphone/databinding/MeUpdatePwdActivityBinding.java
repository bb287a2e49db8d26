/*
 * Gives typed access to the views of the me_update_pwd_activity layout: a LinearLayout root
 * holding a submit Button, two ClearEditText fields, a RelativeLayout and a back TextView. The
 * inflate overloads create the tree and delegate to bind. bind resolves all five children in
 * alphabetical id order and returns a binding only when none is missing.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class MeUpdatePwdActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ClearEditText etPwdNew;

  @NonNull
  public final ClearEditText etPwdOld;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvBack;

  private MeUpdatePwdActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ClearEditText etPwdNew, @NonNull ClearEditText etPwdOld,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPwdNew = etPwdNew;
    this.etPwdOld = etPwdOld;
    this.rlTop = rlTop;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeUpdatePwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeUpdatePwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView rather than by the inflater, so a true value
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.me_update_pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeUpdatePwdActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById returns null when no descendant of rootView has this id. The null sends
      // control out of the labelled block with id still set to R.id.btn_submit.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_pwd_new;
      ClearEditText etPwdNew = ViewBindings.findChildViewById(rootView, id);
      if (etPwdNew == null) {
        break missingId;
      }

      id = R.id.et_pwd_old;
      ClearEditText etPwdOld = ViewBindings.findChildViewById(rootView, id);
      if (etPwdOld == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView must itself be a LinearLayout or the
      // cast throws ClassCastException.
      return new MeUpdatePwdActivityBinding((LinearLayout) rootView, btnSubmit, etPwdNew, etPwdOld,
          rlTop, tvBack);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
