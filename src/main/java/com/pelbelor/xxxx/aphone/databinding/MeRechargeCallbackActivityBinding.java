/*
 * Binds me_recharge_callback_activity. A Button, an ImageView and five TextView fields are fetched
 * by id beneath the LinearLayout root and stored in public final fields. Both inflate overloads
 * lead to bind, which either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id. Views are looked up once, so each field keeps
 * pointing at the same instance for the binding's life.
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
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * The constructor is private, so instances come only from bind, and none can be built with a null
 * field.
 */
public final class MeRechargeCallbackActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtRecharge;

  @NonNull
  public final TextView txtRs;

  @NonNull
  public final TextView txtTips;

  private MeRechargeCallbackActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearch, @NonNull ImageView ivStatus, @NonNull TextView tvBack,
      @NonNull TextView tvTitle, @NonNull TextView txtRecharge, @NonNull TextView txtRs,
      @NonNull TextView txtTips) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.ivStatus = ivStatus;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.txtRecharge = txtRecharge;
    this.txtRs = txtRs;
    this.txtTips = txtTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeRechargeCallbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a container, so the root's layout_ attributes have no parent to
    // turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeRechargeCallbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.me_recharge_callback_activity, parent, false);
    // A true flag with a null parent fails here with a NullPointerException; the flag and parent
    // are not checked together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeRechargeCallbackActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_search;
      // Button is the ui.normal class imported above, so the view with this id must be of that
      // class or the assignment throws ClassCastException.
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_recharge;
      TextView txtRecharge = ViewBindings.findChildViewById(rootView, id);
      if (txtRecharge == null) {
        break missingId;
      }

      id = R.id.txt_rs;
      TextView txtRs = ViewBindings.findChildViewById(rootView, id);
      if (txtRs == null) {
        break missingId;
      }

      id = R.id.txt_tips;
      TextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      return new MeRechargeCallbackActivityBinding((LinearLayout) rootView, btnSearch, ivStatus,
          tvBack, tvTitle, txtRecharge, txtRs, txtTips);
    }
    // id still holds the id of the failed lookup. For example, it is R.id.txt_tips when the first
    // six views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
