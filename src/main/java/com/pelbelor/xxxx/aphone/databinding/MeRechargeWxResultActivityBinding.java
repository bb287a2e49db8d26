/*
 * Binds me_recharge_wx_result_activity, whose LinearLayout root holds ivFailTip, tvBack and
 * tvWxResult. The inflate overloads and bind work as in the sibling bindings and produce an
 * instance only when all three children are present.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class MeRechargeWxResultActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A platform ImageView, while the two text fields use the app's own TextView class.
   */
  @NonNull
  public final ImageView ivFailTip;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvWxResult;

  private MeRechargeWxResultActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFailTip, @NonNull TextView tvBack, @NonNull TextView tvWxResult) {
    this.rootView = rootView;
    this.ivFailTip = ivFailTip;
    this.tvBack = tvBack;
    this.tvWxResult = tvWxResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeRechargeWxResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeRechargeWxResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the value handed to bind;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.me_recharge_wx_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is iv_fail_tip, tv_back, tv_wx_result; if only tv_wx_result is missing, the first
   * two succeed and the exception names tv_wx_result.
   */
  @NonNull
  public static MeRechargeWxResultActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_fail_tip;
      ImageView ivFailTip = ViewBindings.findChildViewById(rootView, id);
      if (ivFailTip == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_wx_result;
      TextView tvWxResult = ViewBindings.findChildViewById(rootView, id);
      if (tvWxResult == null) {
        break missingId;
      }

      // Fails with ClassCastException if the supplied root is not a LinearLayout.
      return new MeRechargeWxResultActivityBinding((LinearLayout) rootView, ivFailTip, tvBack,
          tvWxResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
