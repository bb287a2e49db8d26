/*
 * Binds the account security layout: a LinearLayout root with rows for password, phone, header and
 * logout, text labels, an arrow image and a red-dot marker view. bind looks up ten children by id
 * in field order. The first missing child stops the lookup and a NullPointerException names its
 * id; otherwise every field is filled and non-null. The inflate overloads build the tree
 * unattached, add it to the parent only on request, and end in bind.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class AccountSecurityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlChangePhone;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBindTel;

  /**
   * This field uses the app's own TextView class from ui.normal. It is written in full because
   * android.widget.TextView is imported under the same simple name; the other labels are platform
   * TextViews.
   */
  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvPwdTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewPwdRedPoint;

  private AccountSecurityLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rlChangePassword, @NonNull RelativeLayout rlChangePhone,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlLogout, @NonNull TextView tvBack,
      @NonNull TextView tvBindTel, @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvPwdTitle,
      @NonNull TextView tvTitle, @NonNull View viewPwdRedPoint) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rlChangePassword = rlChangePassword;
    this.rlChangePhone = rlChangePhone;
    this.rlHead = rlHead;
    this.rlLogout = rlLogout;
    this.tvBack = tvBack;
    this.tvBindTel = tvBindTel;
    this.tvPwdTitle = tvPwdTitle;
    this.tvTitle = tvTitle;
    this.viewPwdRedPoint = viewPwdRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSecurityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSecurityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating, so a null parent with it set to true
    // throws.
    View root = inflater.inflate(R.layout.account_security_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSecurityLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Order matters only for the error: when several children are missing, the message names the
    // first one in this sequence, starting at iv_arrow.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_change_password;
      RelativeLayout rlChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePassword == null) {
        break missingId;
      }

      id = R.id.rl_change_phone;
      RelativeLayout rlChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePhone == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_bind_tel;
      TextView tvBindTel = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTel == null) {
        break missingId;
      }

      id = R.id.tv_pwd_title;
      // findChildViewById is generic, so the result is typed to the custom class. A view of
      // another class under this id would fail with a ClassCastException.
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pwd_red_point;
      View viewPwdRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPwdRedPoint == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout, matching getRoot's return
      // type.
      return new AccountSecurityLayoutBinding((LinearLayout) rootView, ivArrow, rlChangePassword,
          rlChangePhone, rlHead, rlLogout, tvBack, tvBindTel, tvPwdTitle, tvTitle, viewPwdRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
