/*
 * Holds typed references to the views of the recharge_dialog layout under a LinearLayout root:
 * three buttons, a FlowLayout, a close image and three text views. The inflate methods build the
 * tree and pass its root to bind. bind looks up each child by ID in a fixed order and either
 * returns a filled binding or throws, naming the first ID it could not find. The buttons and text
 * views are the app's own Button and TextView classes, so the layout must use those types for the
 * lookups to succeed.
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
import com.pelbelor.xxxx.aphone.ui.FlowLayout;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class RechargeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btGoldMember;

  @NonNull
  public final Button btNomalMember;

  @NonNull
  public final Button btRecharge;

  @NonNull
  public final FlowLayout flMonths;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMemberAgreement;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTip;

  private RechargeDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btGoldMember,
      @NonNull Button btNomalMember, @NonNull Button btRecharge, @NonNull FlowLayout flMonths,
      @NonNull ImageView ivClose, @NonNull TextView tvMemberAgreement, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTip) {
    this.rootView = rootView;
    this.btGoldMember = btGoldMember;
    this.btNomalMember = btNomalMember;
    this.btRecharge = btRecharge;
    this.flMonths = flMonths;
    this.ivClose = ivClose;
    this.tvMemberAgreement = tvMemberAgreement;
    this.tvPrice = tvPrice;
    this.tvPriceTip = tvPriceTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, and the parent, when given, only supplies
    // layout params. Passing attachToParent as true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.recharge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeDialogBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so the code after the block knows which ID failed.
    int id;
    // A failed lookup breaks out of this block and skips the return. For example, with fl_months
    // and tv_price both absent, the break happens at fl_months and only that ID is reported,
    // because lookups stop at the first failure.
    missingId: {
      id = R.id.bt_gold_member;
      Button btGoldMember = ViewBindings.findChildViewById(rootView, id);
      if (btGoldMember == null) {
        break missingId;
      }

      id = R.id.bt_nomal_member;
      Button btNomalMember = ViewBindings.findChildViewById(rootView, id);
      if (btNomalMember == null) {
        break missingId;
      }

      id = R.id.bt_recharge;
      Button btRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btRecharge == null) {
        break missingId;
      }

      id = R.id.fl_months;
      FlowLayout flMonths = ViewBindings.findChildViewById(rootView, id);
      if (flMonths == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_member_agreement;
      TextView tvMemberAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberAgreement == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tip;
      TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
        break missingId;
      }

      // Reached only when all eight lookups return a view. The root cast to LinearLayout comes
      // last.
      return new RechargeDialogBinding((LinearLayout) rootView, btGoldMember, btNomalMember,
          btRecharge, flMonths, ivClose, tvMemberAgreement, tvPrice, tvPriceTip);
    }
    // Builds the message from the resource name of the failing ID and throws. A layout that lacks
    // one of these IDs therefore fails at bind time rather than when a field is first used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
