/*
 * Wraps the view tree of the me_recharge_channel_activity layout in an object whose final fields
 * hold its root RelativeLayout and twenty named child views, so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or call bind directly on a view tree they already have. bind resolves
 * every child id in a fixed order and builds the object only if all are found. The first missing
 * id aborts the binding with a NullPointerException naming that id, so no partially filled
 * instance can exist.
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
import com.pelbelor.xxxx.aphone.ui.SwitchView;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.MyScrollListView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * The constructor is private and only bind calls it, so instances come from bind alone; every
 * field is assigned once and never changes afterwards.
 */
public final class MeRechargeChannelActivityBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as RelativeLayout to match the cast made in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGoBuy;

  @NonNull
  public final MyScrollListView listView;

  @NonNull
  public final LinearLayout llBuyMemberInfo;

  @NonNull
  public final LinearLayout llExtraTime;

  /**
   * Declared as a plain View, so the layout may use any view class for this id; the same holds for
   * llTimeCutline.
   */
  @NonNull
  public final View llExtraTimeCutline;

  @NonNull
  public final LinearLayout llMyMoneyInfo;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final View llTimeCutline;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvExtraTime;

  @NonNull
  public final TextView tvMoneyTip;

  @NonNull
  public final TextView tvMyMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SwitchView viewSwitch;

  /**
   * Stores the references exactly as bind found them; it performs no checks of its own, so the
   * non-null guarantee rests on bind.
   */
  private MeRechargeChannelActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGoBuy, @NonNull MyScrollListView listView,
      @NonNull LinearLayout llBuyMemberInfo, @NonNull LinearLayout llExtraTime,
      @NonNull View llExtraTimeCutline, @NonNull LinearLayout llMyMoneyInfo,
      @NonNull LinearLayout llTime, @NonNull View llTimeCutline, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvAccount, @NonNull TextView tvBack, @NonNull TextView tvExtraTime,
      @NonNull TextView tvMoneyTip, @NonNull TextView tvMyMoney, @NonNull TextView tvName,
      @NonNull TextView tvNameTip, @NonNull TextView tvPayMoney, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull SwitchView viewSwitch) {
    this.rootView = rootView;
    this.btnGoBuy = btnGoBuy;
    this.listView = listView;
    this.llBuyMemberInfo = llBuyMemberInfo;
    this.llExtraTime = llExtraTime;
    this.llExtraTimeCutline = llExtraTimeCutline;
    this.llMyMoneyInfo = llMyMoneyInfo;
    this.llTime = llTime;
    this.llTimeCutline = llTimeCutline;
    this.rlTitle = rlTitle;
    this.tvAccount = tvAccount;
    this.tvBack = tvBack;
    this.tvExtraTime = tvExtraTime;
    this.tvMoneyTip = tvMoneyTip;
    this.tvMyMoney = tvMyMoney;
    this.tvName = tvName;
    this.tvNameTip = tvNameTip;
    this.tvPayMoney = tvPayMoney;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewSwitch = viewSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout parameters of the layout's root element are not
   * resolved against any container, and the root is left unattached.
   */
  @NonNull
  public static MeRechargeChannelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeRechargeChannelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false so that parent only supplies layout parameters; attaching
    // is done separately below so that bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.me_recharge_channel_activity, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but passing null together with attachToParent true fails here
      // with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeRechargeChannelActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the view that was
    // not found.
    int id;
    // A labeled block used as a jump target: each failed lookup breaks out of it to the error path
    // below and skips construction.
    missingId: {
      id = R.id.btn_go_buy;
      // Searches the children of rootView, not rootView itself, and returns null when no view
      // carries the id; the result is cast to the variable's type, so a view of another class
      // throws ClassCastException instead.
      Button btnGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBuy == null) {
        break missingId;
      }

      id = R.id.list_view;
      MyScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_buy_member_info;
      LinearLayout llBuyMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBuyMemberInfo == null) {
        break missingId;
      }

      id = R.id.ll_extra_time;
      LinearLayout llExtraTime = ViewBindings.findChildViewById(rootView, id);
      if (llExtraTime == null) {
        break missingId;
      }

      id = R.id.ll_extra_time_cutline;
      View llExtraTimeCutline = ViewBindings.findChildViewById(rootView, id);
      if (llExtraTimeCutline == null) {
        break missingId;
      }

      id = R.id.ll_my_money_info;
      LinearLayout llMyMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMyMoneyInfo == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_time_cutline;
      View llTimeCutline = ViewBindings.findChildViewById(rootView, id);
      if (llTimeCutline == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_extra_time;
      TextView tvExtraTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraTime == null) {
        break missingId;
      }

      id = R.id.tv_money_tip;
      TextView tvMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTip == null) {
        break missingId;
      }

      id = R.id.tv_my_money;
      TextView tvMyMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_switch;
      SwitchView viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new MeRechargeChannelActivityBinding((RelativeLayout) rootView, btnGoBuy, listView,
          llBuyMemberInfo, llExtraTime, llExtraTimeCutline, llMyMoneyInfo, llTime, llTimeCutline,
          rlTitle, tvAccount, tvBack, tvExtraTime, tvMoneyTip, tvMyMoney, tvName, tvNameTip,
          tvPayMoney, tvTime, tvTitle, viewSwitch);
    }
    // Worked case: if tv_account were absent, the nine lookups before it succeed, id still holds
    // R.id.tv_account, and the message ends with its full resource name in package:id/tv_account
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
