/*
 * Gives typed, non-null access to the RelativeLayout root of R.layout.dialog_recharge and four
 * children: tvBack, which is an ImageView; the tvContentRecharge and txtTips text views; and the
 * tvRecharge button. inflate builds the tree and hands it to bind, which can also wrap an existing
 * tree. bind checks the four ids in order and either builds the instance with all fields set or
 * throws on the first missing one.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class DialogRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView, so only ImageView methods are available through this field.
   */
  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvContentRecharge;

  @NonNull
  public final Button tvRecharge;

  @NonNull
  public final TextView txtTips;

  private DialogRechargeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tvBack,
      @NonNull TextView tvContentRecharge, @NonNull Button tvRecharge, @NonNull TextView txtTips) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvContentRecharge = tvContentRecharge;
    this.tvRecharge = tvRecharge;
    this.txtTips = txtTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null; passing it to inflate with false only
    // applies the parent's layout params type to the root.
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id left at that view; if tv_recharge is
    // absent, txt_tips is skipped and the message names tv_recharge.
    missingId: {
      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_content_recharge;
      TextView tvContentRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      Button tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.txt_tips;
      TextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      return new DialogRechargeBinding((RelativeLayout) rootView, tvBack, tvContentRecharge,
          tvRecharge, txtTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
