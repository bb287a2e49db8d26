/*
 * Holds direct references to six children of the onekey_login layout, whose root is a FrameLayout,
 * so callers skip repeated view lookups. Either inflate overload builds the tree and hands its
 * root to bind, and bind can also be called on a tree inflated elsewhere. bind resolves every
 * required child before building the object, so a returned binding has no null field. A missing
 * child raises NullPointerException naming that id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class OnekeyLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ivLoginAj;

  @NonNull
  public final TextView ivLoginQq;

  @NonNull
  public final TextView ivLoginReal;

  @NonNull
  public final TextView ivLoginWeixin;

  @NonNull
  public final Space ivSpaceAj;

  @NonNull
  public final LinearLayout llLoginType;

  private OnekeyLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView ivLoginAj,
      @NonNull TextView ivLoginQq, @NonNull TextView ivLoginReal, @NonNull TextView ivLoginWeixin,
      @NonNull Space ivSpaceAj, @NonNull LinearLayout llLoginType) {
    this.rootView = rootView;
    this.ivLoginAj = ivLoginAj;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginReal = ivLoginReal;
    this.ivLoginWeixin = ivLoginWeixin;
    this.ivSpaceAj = ivSpaceAj;
    this.llLoginType = llLoginType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnekeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnekeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params that suit
    // parent. Attaching is a separate step, and when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.onekey_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnekeyLoginBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_login_aj;
      // id is set before each lookup so that, after a break, it still names the child that was not
      // found.
      TextView ivLoginAj = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginAj == null) {
        break missingId;
      }

      id = R.id.iv_login_qq;
      TextView ivLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginQq == null) {
        break missingId;
      }

      id = R.id.iv_login_real;
      TextView ivLoginReal = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginReal == null) {
        break missingId;
      }

      id = R.id.iv_login_weixin;
      TextView ivLoginWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWeixin == null) {
        break missingId;
      }

      id = R.id.iv_space_aj;
      Space ivSpaceAj = ViewBindings.findChildViewById(rootView, id);
      if (ivSpaceAj == null) {
        break missingId;
      }

      id = R.id.ll_login_type;
      LinearLayout llLoginType = ViewBindings.findChildViewById(rootView, id);
      if (llLoginType == null) {
        break missingId;
      }

      // The cast runs only once all six children are found; a root that is not a FrameLayout
      // throws ClassCastException here instead.
      return new OnekeyLoginBinding((FrameLayout) rootView, ivLoginAj, ivLoginQq, ivLoginReal,
          ivLoginWeixin, ivSpaceAj, llLoginType);
    }
    // For example, if iv_login_aj is found but iv_login_qq is not, id still holds
    // R.id.iv_login_qq, and the message ends with its full resource name in package:id/iv_login_qq
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
