/*
 * Holds references to the root RelativeLayout and eight children of me_recharge_money_activity,
 * among them a ClearEditText, a FlowLayout and a MyScrollListView from the app's ui packages.
 * Inflating through either overload and binding an existing tree both end in bind. bind resolves
 * all eight ids in order and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.FlowLayout;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;
import com.pelbelor.xxxx.aphone.ui.normal.MyScrollListView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class MeRechargeMoneyActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGoBuy;

  /**
   * Typed as the app's ClearEditText, so the view with this id must be that class or a subclass
   * for the lookup's implicit cast to succeed.
   */
  @NonNull
  public final ClearEditText etRechargeMoney;

  @NonNull
  public final FlowLayout flowlayout;

  @NonNull
  public final MyScrollListView listView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvMoneyTip;

  @NonNull
  public final TextView tvRemainMoney;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private MeRechargeMoneyActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGoBuy, @NonNull ClearEditText etRechargeMoney,
      @NonNull FlowLayout flowlayout, @NonNull MyScrollListView listView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBack, @NonNull TextView tvMoneyTip,
      @NonNull TextView tvRemainMoney) {
    this.rootView = rootView;
    this.btnGoBuy = btnGoBuy;
    this.etRechargeMoney = etRechargeMoney;
    this.flowlayout = flowlayout;
    this.listView = listView;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvMoneyTip = tvMoneyTip;
    this.tvRemainMoney = tvRemainMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeRechargeMoneyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Whatever attachToParent says, the layout is inflated unattached, so the returned binding
   * always wraps the layout root; when attachToParent is true, the root is then added as the
   * parent's last child.
   */
  @NonNull
  public static MeRechargeMoneyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.me_recharge_money_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeRechargeMoneyActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can report which id was being resolved.
    int id;
    missingId: {
      id = R.id.btn_go_buy;
      Button btnGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBuy == null) {
        break missingId;
      }

      id = R.id.et_recharge_money;
      ClearEditText etRechargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (etRechargeMoney == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      FlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      MyScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_money_tip;
      TextView tvMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTip == null) {
        break missingId;
      }

      id = R.id.tv_remain_money;
      TextView tvRemainMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainMoney == null) {
        break missingId;
      }

      // Runs only when none of the eight lookups hit a break; the cast requires the root to be a
      // RelativeLayout.
      return new MeRechargeMoneyActivityBinding((RelativeLayout) rootView, btnGoBuy,
          etRechargeMoney, flowlayout, listView, rlTitle, tvBack, tvMoneyTip, tvRemainMoney);
    }
    // Example: if et_recharge_money is missing, btn_go_buy is found first, id is left at
    // R.id.et_recharge_money, and getResourceName turns it into the package-qualified name that
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
