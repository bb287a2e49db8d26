/*
 * Binds the activity_bind_user layout, whose RelativeLayout root holds a Button, two ClearEditText
 * fields, two AppCompatTextViews and several plain layouts and text views. inflate builds the
 * tree, and bind looks up thirteen children by id in a fixed order; the first one absent aborts
 * with a NullPointerException that names its id. rlBindContent is not looked up at all but is
 * taken from the root itself, so it and getRoot return one object. The private constructor only
 * stores what bind found.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;

public final class ActivityBindUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final FrameLayout flPhoneLayout;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAgreementLayout;

  /**
   * Same object as rootView. bind assigns it by casting the root rather than searching, so it can
   * never be the view named in the missing-id error.
   */
  @NonNull
  public final RelativeLayout rlBindContent;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final TextView tvAgreementPrivate;

  @NonNull
  public final TextView tvAgreementService;

  @NonNull
  public final TextView tvBindTitle;

  /**
   * Both this field and tvGetCode are typed AppCompatTextView, unlike the three plain TextViews.
   * Their layout elements must be AppCompatTextView or a subclass, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvGetCode;

  /**
   * Receives the root twice, once as rootView and once as rlBindContent. No checks run here,
   * because bind has already rejected every null.
   */
  private ActivityBindUserBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBind,
      @NonNull ClearEditText etCode, @NonNull ClearEditText etPhone,
      @NonNull FrameLayout flPhoneLayout, @NonNull FrameLayout flRight, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAgreementLayout, @NonNull RelativeLayout rlBindContent,
      @NonNull RelativeLayout rlCode, @NonNull TextView tvAgreementPrivate,
      @NonNull TextView tvAgreementService, @NonNull TextView tvBindTitle,
      @NonNull AppCompatTextView tvCountDown, @NonNull AppCompatTextView tvGetCode) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.flPhoneLayout = flPhoneLayout;
    this.flRight = flRight;
    this.ivClose = ivClose;
    this.llAgreementLayout = llAgreementLayout;
    this.rlBindContent = rlBindContent;
    this.rlCode = rlCode;
    this.tvAgreementPrivate = tvAgreementPrivate;
    this.tvAgreementService = tvAgreementService;
    this.tvBindTitle = tvBindTitle;
    this.tvCountDown = tvCountDown;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params while attach stays false. When attachToParent is true, parent
    // must be non-null or the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindUserBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the id that was not found.
    // Lookups run in this order, and that order decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.et_code;
      ClearEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_phone_layout;
      FrameLayout flPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (flPhoneLayout == null) {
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

      id = R.id.ll_agreement_layout;
      LinearLayout llAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAgreementLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own element is taken by
      // casting rootView. A root that is not a RelativeLayout throws ClassCastException here,
      // before the remaining six lookups run.
      RelativeLayout rlBindContent = (RelativeLayout) rootView;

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

      id = R.id.tv_bind_title;
      TextView tvBindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTitle == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      // The generic lookup result is cast to AppCompatTextView at this assignment, so an element
      // of another class throws ClassCastException, not the missing-id exception.
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      AppCompatTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout a second time here. It already passed the cast above,
      // so this cast cannot fail.
      return new ActivityBindUserBinding((RelativeLayout) rootView, btnBind, etCode, etPhone,
          flPhoneLayout, flRight, ivClose, llAgreementLayout, rlBindContent, rlCode,
          tvAgreementPrivate, tvAgreementService, tvBindTitle, tvCountDown, tvGetCode);
    }
    // Example: all views before rl_code are found but rl_code is not. id then equals R.id.rl_code,
    // and the message ends with its full resource name, package:id/rl_code. Any later missing
    // views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
