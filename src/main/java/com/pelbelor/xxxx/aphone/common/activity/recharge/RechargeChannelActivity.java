/*
 * Lets the user pay for a member product. It reads the product and a type code from the launching
 * intent, fills the summary views, then loads the payment channels (request 64) into an adapter.
 * The buy button either sends a balance purchase (request 69) when nothing is left to pay, or asks
 * the server for an order for the selected channel type (65, 67 or 66) and hands the reply to the
 * Alipay, UnionPay or WeChat SDK. The display methods, the adapter and the click handler set
 * payAmount, selectedChannel, payType and rechargeType, which are read later when requests are
 * built and results are reported. Completion comes back through the Alipay handler, through
 * onActivityResult for UnionPay, through a static intent left for WXPayEntryActivity, or as a
 * RechargeEvent on the event bus.
 */
package com.pelbelor.xxxx.aphone.common.activity.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.pelbelor.csyy.aphone.wxapi.WXPayEntryActivity;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.entity.AlipayEntity;
import com.pelbelor.xxxx.aphone.entity.ChannelEntity;
import com.pelbelor.xxxx.aphone.entity.ProductMemberEntity;
import com.pelbelor.xxxx.aphone.entity.PurchaseMemberResult;
import com.pelbelor.xxxx.aphone.entity.UnionPayEntity;
import com.pelbelor.xxxx.aphone.entity.WXPayEntity;
import com.pelbelor.xxxx.aphone.eventbus.RechargeEvent;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.SwitchView;
import com.pelbelor.xxxx.aphone.ui.normal.MyScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;

/**
 * Implements RequestCallback, so every request issued with execute or executeLoadingCanStop
 * reports back through onSuccess or onFailure, which switch on the request type number.
 */
public class RechargeChannelActivity extends BaseStatisticsActivity implements RequestCallback {

    /**
     * When opened, the member-purchase view deducts the available balance from the price, and
     * onClick reads the state again to choose the balance-combined payType.
     */
    @ViewInject(R.id.view_switch)
    private SwitchView useBalanceSwitch;

    @ViewInject(R.id.tv_my_money)
    private TextView myMoneyText;

    @ViewInject(R.id.tv_money_tip)
    private TextView moneyTipText;

    @ViewInject(R.id.rl_loading)
    private RequestLoadingView loadingView;

    private ChannelAdapter channelAdapter;
    /**
     * Set just before a purchase request is built: 5 for a balance-only purchase, 6 when balance
     * is combined with a channel, otherwise a per-channel code.
     */
    private int payType;
    /**
     * Null until the adapter draws its first row, which defaults it to the first channel; tapping
     * a row or radio button replaces it.
     */
    private ChannelEntity selectedChannel;
    /**
     * Amount in hundredths still owed to a third-party channel; 0 means the balance covers
     * everything and sends the buy button down the balance path.
     */
    private int payAmount;
    /**
     * Read from the intent extra in initComponentValue; every display method and purchase request
     * dereferences it.
     */
    private ProductMemberEntity product;
    private IWXAPI wxApi;
    @ViewInject(R.id.tv_back)
    private TextView backText;

    @ViewInject(R.id.tv_title)
    private TextView titleText;

    @ViewInject(R.id.tv_account)
    private TextView accountText;

    @ViewInject(R.id.ll_buy_member_info)
    private View buyMemberInfoView;

    @ViewInject(R.id.tv_name_tip)
    private TextView nameTipText;

    @ViewInject(R.id.tv_name)
    private TextView nameText;

    @ViewInject(R.id.ll_time)
    private LinearLayout timeLayout;

    @ViewInject(R.id.tv_time)
    private TextView timeText;

    @ViewInject(R.id.ll_time_cutline)
    private View timeCutline;

    @ViewInject(R.id.ll_extra_time)
    private View extraTimeLayout;

    @ViewInject(R.id.tv_extra_time)
    private TextView extraTimeText;

    @ViewInject(R.id.ll_extra_time_cutline)
    private View extraTimeCutline;

    @ViewInject(R.id.tv_pay_money)
    private TextView payMoneyText;

    @ViewInject(R.id.list_view)
    private MyScrollListView channelListView;

    @ViewInject(R.id.btn_go_buy)
    private Button buyButton;

    @ViewInject(R.id.ll_my_money_info)
    private View myMoneyInfoView;

    /**
     * Passed unchanged as the mode argument of UPPayAssistEx.startPay.
     */
    private final String unionPayMode = "00";
    private static final int PAY_RESULT_MSG = 1;
    /**
     * Kept from the UnionPay order reply so navigateToBankCallback can report it after the
     * UnionPay activity returns.
     */
    private String internalOrderNo = "";
    /**
     * Replaced by the list from request 64; initComponentValue sets an empty list before the
     * adapter is attached, so getCount never sees null.
     */
    private List<ChannelEntity> channels = null;
    /**
     * Defaults to 5 and is overwritten from the TYPE extra. 5 selects the member-purchase display
     * and messages, 6 the upgrade ones, and any other value is treated as a money charge on
     * success.
     */
    private int rechargeType = 5;

    /**
     * Runs on the main thread and receives the raw Alipay result string. The Alipay call runs on a
     * separate thread, so the toast and the navigation have to be posted back here.
     */
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_RESULT_MSG:
                    // A null result string means the pay call produced nothing, and it is reported
                    // as a failure without parsing.
                    if (msg.obj == null) {
                        if (RechargeChannelActivity.this != null) {
                            DensityUtils.showToast(RechargeChannelActivity.this, "支付失败！");
                        }
                        return;
                    }

                    // Index 0 of resultInfo is compared with the status string, and index 1 is
                    // shown as fallback text.
                    AlipayResult aliPayResult = new AlipayResult((String) msg.obj);
                    aliPayResult.parseResult();
                    String[] resultInfo = aliPayResult.getResultInfo();
                    String resultStatus = aliPayResult.getResultMessage();

                    if (RechargeChannelActivity.this != null) {
                        // A non-empty parsed message wins; otherwise the second field of
                        // resultInfo is shown.
                        if (resultStatus != null && !"".equals(resultStatus)) {
                            DensityUtils.showToast(RechargeChannelActivity.this, resultStatus);
                        } else {
                            DensityUtils.showToast(RechargeChannelActivity.this, resultInfo[1]);
                        }

                        // Only the "9000" status leads on to the callback screen; any other code
                        // stops after the toast.
                        if ("9000".equals(resultInfo[0])) {
                            String outTradeNo = aliPayResult.getOutTradeNo();
                            // payAmount is in hundredths, so 1990 becomes "19.90" on the callback
                            // screen.
                            String totalFee = String.format("%.2f", payAmount / 100f);
                            RechargeCallbackActivity.start(RechargeChannelActivity.this, "支付宝支付", rechargeType, outTradeNo, totalFee);
                        }
                    }

                    break;
            }
        }
    };

    /**
     * Draws one row per entry in channels and checks the radio button of the row whose id matches
     * selectedChannel.
     */
    public class ChannelAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public ChannelEntity getItem(int i) {
            return channels.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Recycles rows: a new row is inflated and its holder injected once, then the holder
            // is reused through the view tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.me_recharge_channel_activity_item,
                        viewGroup, false);
                holder = new ViewHolder();
                ViewUtils.inject(holder, convertView);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final ChannelEntity channel = getItem(position);

            holder.logoImage.setImageURI(FrescoHelper.parseUriOrEmpty(channel.getLogo()));
            holder.nameText.setText(channel.getName());

            // Picks the first channel as the default the first time any row is drawn, so a
            // selection exists before the user taps; a row is only drawn when the list has
            // entries, so getItem(0) has an entry to return.
            if (selectedChannel == null) selectedChannel = getItem(0);
            // Ids are compared rather than object identity, so the check still matches after the
            // channel list is reloaded.
            if (selectedChannel.getId() == channel.getId()) {
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }

            // Both the radio button and the whole row set the selection and redraw the list, which
            // unchecks the previously selected row.
            holder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedChannel = channel;
                    channelAdapter.notifyDataSetChanged();
                }
            });

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedChannel = channel;
                    channelAdapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        public class ViewHolder {
            @ViewInject(R.id.iv_log)
            SimpleDraweeView logoImage;

            @ViewInject(R.id.tv_channel_name)
            TextView nameText;

            @ViewInject(R.id.radio_btn)
            RadioButton radioButton;
        }
    }

    /**
     * Issues request 69 for the product with the current payType. With isPayWithBalance it first
     * asks for confirmation in a non-cancellable dialog and uses the stoppable loading request;
     * otherwise it sends at once.
     */
    private void confirmBuyMember(boolean isPayWithBalance) {
        if (isPayWithBalance) {
            final ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setContentText("确定要使用余额开通会员吗？");
            dialog.setCancelEnable(false);
            dialog.setConfirmButton("开通", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    executeLoadingCanStop(RequestFactory.create(69,
                            product.id, payType), RechargeChannelActivity.this);
                    dialog.dismissDialog();
                }
            });
            dialog.setCancelButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismissDialog();
                }
            });
            dialog.showDialog();
        } else {
            execute(RequestFactory.create(69, product.id, payType), this);
        }
    }

    /**
     * Fills the summary for a new purchase and recomputes payAmount from the product price and,
     * when the balance switch is on, from the user's remaining balance. It runs again whenever the
     * switch flips.
     */
    private void showBuyMemberInfo() {
        accountText.setText("当前账号：" + (OwnApplicationLike.getUserInfo().phone));
        nameText.setText(product.name);
        String money = String.format("%.2f元", product.price / 100f);
        payMoneyText.setText(money);
        timeText.setText(product.month + "个月");

        // The discount is the month price times the months, minus the bundled price, in whole
        // units. For 3 months at 1500 the total is 4500; against a price of 3990 that gives
        // (4500-3990)/100 = 5, shown as "优惠5元".
        int price = product.every_month_price * product.month;
        if (price == product.price) {
            extraTimeText.setText("无");
        } else {
            int betterPrice = (price - product.price) / 100;
            extraTimeText.setText("优惠" + betterPrice + "元");
        }

        payAmount = product.price;
        moneyTipText.setText("需要支付" + money + "，请选择支付方式");
        // Integer division drops the fraction, so a balance of 1250 shows as 12.
        myMoneyText.setText("（可用余额：" + OwnApplicationLike.getUserInfo().memberInfo.remain_money / 100 + "元）");
        buyButton.setText("立即付款：" + money);

        // With the switch on and a balance at least equal to the price, the channel list is hidden
        // and payAmount becomes 0, which onClick treats as a balance-only purchase.
        if (useBalanceSwitch.isOpened()) {
            if (OwnApplicationLike.getUserInfo().memberInfo.remain_money >= product.price) {
                moneyTipText.setText("使用余额支付");
                channelListView.setVisibility(View.INVISIBLE);
                payAmount = 0;
                buyButton.setText("立即开通");
            } else {
                // Otherwise the balance covers only part of the price. A price of 3000 with a
                // balance of 1200 leaves 1800 for the channel, shown as 18.00元.
                int needPayMoney = product.price;
                int myRemainMoney = OwnApplicationLike.getUserInfo().memberInfo.remain_money;
                int thirdPartPayMoney = needPayMoney - myRemainMoney;
                String thirdPartySupportPayMoneyString = String.format("%.2f元", thirdPartPayMoney / 100f);
                moneyTipText.setText("需要支付" + thirdPartySupportPayMoneyString + "，请选择支付方式");
                payAmount = thirdPartPayMoney;//需要第三方扣除的钱
                buyButton.setText("立即付款：" + thirdPartySupportPayMoneyString);
            }
        } else {
            // Turning the switch off restores the list hidden by the full-balance branch; the
            // partial-balance branch leaves the visibility as it was.
            channelListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used for every type other than 5. The title comes from the TITLE extra with a default, the
     * balance and discount rows are hidden, and the whole price is owed to a channel whatever the
     * switch state.
     */
    private void showUpdateMemberInfo() {
        String title = getIntent().getStringExtra("TITLE");
        if (DensityUtils.isEmpty(title)) {
            titleText.setText("支付");
        } else {
            titleText.setText(title);
        }

        accountText.setText("当前账号：" + (OwnApplicationLike.getUserInfo().phone));
        nameText.setText(product.name);
        String money = String.format("%.2f元", product.price / 100f);
        payMoneyText.setText(money);
        timeText.setText(product.month + "个月");

        // A product with zero months hides the account line and the member details, leaving only
        // the price and the channels.
        if (product.month == 0) {
            accountText.setVisibility(View.GONE);
            buyMemberInfoView.setVisibility(View.GONE);
        }

        myMoneyInfoView.setVisibility(View.GONE);
        extraTimeLayout.setVisibility(View.GONE);
        extraTimeCutline.setVisibility(View.GONE);

        payAmount = product.price;
        moneyTipText.setText("需要支付" + money + "，请选择支付方式");
        buyButton.setText("立即付款：" + money);
    }

    /**
     * Reports the UnionPay order kept in internalOrderNo, with payAmount formatted as a decimal
     * amount.
     */
    private void navigateToBankCallback() {
        RechargeCallbackActivity.start(this, "银联支付", rechargeType, internalOrderNo, String.format("%.2f", payAmount / 100f));
    }

    /**
     * Starts the purchase flow with type 5 and no title, so showBuyMemberInfo is used.
     */
    public static void startBuyMember(Context context, ProductMemberEntity product) {
        Intent intent = new Intent(context, RechargeChannelActivity.class);
        intent.putExtra("ProductMemberEntity", product);
        intent.putExtra("TYPE", 5);
        context.startActivity(intent);
    }

    /**
     * Uses the product's own member_type as the type, so the display branch and the success event
     * follow that value.
     */
    public static void startChargeMoney(Context context, String title, ProductMemberEntity product) {
        Intent intent = new Intent(context, RechargeChannelActivity.class);
        intent.putExtra("ProductMemberEntity", product);
        intent.putExtra("TITLE", title);
        intent.putExtra("TYPE", product.member_type);
        context.startActivity(intent);
    }

    /**
     * Type 6 selects the upgrade display and the UPDATE_MEMBER_SUCCESS event.
     */
    public static void startUpdateMember(Context context, String title, ProductMemberEntity product) {
        Intent intent = new Intent(context, RechargeChannelActivity.class);
        intent.putExtra("ProductMemberEntity", product);
        intent.putExtra("TITLE", title);
        intent.putExtra("TYPE", 6);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        backText.setOnClickListener(this);
        buyButton.setOnClickListener(this);

        // Both switch callbacks store the new state before redrawing, because showBuyMemberInfo
        // reads isOpened to decide how much is left to pay.
        useBalanceSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onOpened(View view) {
                useBalanceSwitch.setOpened(true);

                if (rechargeType == 5) {
                    showBuyMemberInfo();
                } else {
                    showUpdateMemberInfo();
                }
            }

            @Override
            public void onClosed(View view) {
                useBalanceSwitch.setOpened(false);

                if (rechargeType == 5) {
                    showBuyMemberInfo();
                } else {
                    showUpdateMemberInfo();
                }
            }
        });
    }

    /**
     * Must run after view injection because it writes to injected views. It registers WeChat with
     * the WXAPP_ID manifest metadata, reads the type and product, draws the summary, and starts
     * loading channels.
     */
    @Override
    public void initComponentValue() {
        wxApi = WXAPIFactory.createWXAPI(this, DensityUtils.getMetaDataValue("WXAPP_ID", this));
        wxApi.registerApp(DensityUtils.getMetaDataValue("WXAPP_ID", this));

        rechargeType = getIntent().getIntExtra("TYPE", 5);

        product = (ProductMemberEntity) getIntent().getSerializableExtra("ProductMemberEntity");
        if (rechargeType == 5) {
            showBuyMemberInfo();
        } else {
            showUpdateMemberInfo();
        }

        // Retry sends the channel list request again after a failure shown in the loading view.
        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadingView.showLoading();
                execute(RequestFactory.create(64), RechargeChannelActivity.this);
            }
        });

        // The channel list and the adapter exist before request 64 is sent, so the list can be
        // drawn empty and refreshed when the reply arrives.
        channels = new ArrayList<>();
        channelAdapter = new ChannelAdapter();
        channelListView.setAdapter(channelAdapter);

        loadingView.showLoading();
        execute(RequestFactory.create(64), this);
    }

    /**
     * Handles the UnionPay result extras: pay_result "success" moves on to the callback screen,
     * while "fail" and "cancel" only show a toast. A result with no data is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;

        String msg = "";
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            // When result_data is present, it must parse as JSON with sign and data fields;
            // getString throws if either is missing, which turns the success into a failure toast.
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result);
                    resultJson.getString("sign");
                    resultJson.getString("data");
                    navigateToBankCallback();
                } catch (JSONException e) {
                    e.printStackTrace();
                    msg = "支付失败！";
                }
            } else {
                // Success without result_data goes straight to the callback screen and returns
                // before any toast.
                navigateToBankCallback();
                return;
            }
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }

        if (!DensityUtils.isEmpty(msg)) {
            DensityUtils.showToast(this, msg);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_buy:
                // A payAmount of 0 means the balance covers everything, so the purchase goes
                // through request 69 with payType 5 after a confirmation; otherwise a channel
                // order is requested for the amount left to pay.
                if (payAmount == 0) {
                    payType = 5;
                    confirmBuyMember(true);
                } else {
                    // Balance counts as combined only when the switch is on and some balance
                    // remains; in that case payType is 6 whichever channel is used.
                    boolean isUseBalancePay = useBalanceSwitch.isOpened() &&
                            OwnApplicationLike.getUserInfo().memberInfo.remain_money > 0;
                    if (selectedChannel == null) {
                        toast("请选择支付方式");
                        break;
                    }
                    // Channel type 1 asks for an Alipay order (65), type 3 for a UnionPay order
                    // (67), and type 8 for a WeChat order (66) after checking that WeChat is
                    // installed; other types do nothing.
                    if (selectedChannel.getType() == 1) {
                        payType = isUseBalancePay ? 6 : 1;
                        executeLoadingCanStop(RequestFactory.create(65,
                                rechargeType, selectedChannel.getId(), product.id, payAmount), this);
                    } else if (selectedChannel.getType() == 3) {
                        payType = isUseBalancePay ? 6 : 3;
                        executeLoadingCanStop(RequestFactory.create(67,
                                rechargeType, selectedChannel.getId(), product.id, payAmount), this);
                    } else if (selectedChannel.getType() == 8) {
                        payType = isUseBalancePay ? 6 : 2;
                        if (!wxApi.isWXAppInstalled()) {
                            toast("您还没有安装微信，请先安装微信");
                        } else {
                            executeLoadingCanStop(RequestFactory.create(66,
                                    rechargeType, selectedChannel.getId(), product.id, payAmount), this);
                        }
                    }
                }

                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * Order matters: the layout must be set before ViewUtils.inject fills the annotated fields,
     * and both init methods use those fields. EventBus registration comes before any request so
     * that success events are received.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_recharge_channel_activity);
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        initComponentEvent();
        initComponentValue();
    }

    /**
     * Receives RechargeEvent on the main thread. On CHARGE_SUCCESS, type 5 simply closes, type 6
     * posts UPDATE_MEMBER_SUCCESS, and any other type posts CHARGE_USER_MONEY before closing.
     */
    public void onEventMainThread(RechargeEvent rechargeEvent) {
        switch (rechargeEvent.type) {
            case CHARGE_SUCCESS:
                if (rechargeType == 5) {
                    toast("开通会员成功！");
                    finish();
                } else if (rechargeType == 6) {
                    toast("会员升级成功！");
                    EventBus.getDefault().post(new RechargeEvent(RechargeEvent.EventType.UPDATE_MEMBER_SUCCESS));
                    finish();
                } else {
                    EventBus.getDefault().post(new RechargeEvent(RechargeEvent.EventType.CHARGE_USER_MONEY));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before destruction so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A failed balance purchase (69) is shown as a toast; every other failed request puts the
     * loading view into its error state.
     */
    @Override
    public void onFailure(Request2 req, String msg) {
        hideLoadingDialog();

        if (req.getRequestType() == 69) {
            toast(msg);
        } else {
            loadingView.showError("该渠道暂时不可用，请选择其它渠道");
        }
    }

    /**
     * Dispatches on the request type when the server reports success. When the server reports
     * failure it behaves like onFailure: request 69 shows a toast and the others go to the error
     * view.
     */
    @Override
    public void onSuccess(Request2 req, AbsResult res) {
        int id = req.getRequestType();
        if (res.getR()) {
            switch (id) {
                case 64:
                    channels = (List<ChannelEntity>) res.getT();
                    // A null list is replaced by an empty one so that the adapter and the
                    // empty-state check both work.
                    if (channels == null) {
                        channels = new ArrayList<>();
                    }

                    loadingView.showEmptyList(channels, "会员充值渠道已下架");
                    channelAdapter.notifyDataSetChanged();
                    break;
                case 65:
                    final AlipayEntity alipayEntity = (AlipayEntity) res.getT();
                    if (alipayEntity != null) {
                        // The Alipay pay call runs on a new thread and posts its result string to
                        // payHandler; an exception there is only printed, so no message reaches
                        // the handler.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    PayTask alipay = new PayTask(RechargeChannelActivity.this);
                                    String result = alipay.pay(alipayEntity.getSign(), true);

                                    Message msg = new Message();
                                    msg.what = PAY_RESULT_MSG;
                                    msg.obj = result;
                                    payHandler.sendMessage(msg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    break;
                case 66:
                    WXPayEntity entity = (WXPayEntity) res.getT();
                    if (entity != null) {
                        // Registers again before sending the pay request, then leaves the callback
                        // intent in WXPayEntryActivity's static field for it to pick up when
                        // WeChat returns.
                        wxApi.registerApp(DensityUtils.getMetaDataValue("WXAPP_ID", this));
                        PayReq request = new PayReq();
                        request.appId = entity.getApp_id();
                        request.partnerId = entity.getPartner_id();
                        request.prepayId = entity.getPrepay_id();
                        request.nonceStr = entity.getNoncestr();
                        request.timeStamp = entity.getTimestamp() + "";
                        request.packageValue = entity.getPackage_value();
                        request.sign = entity.getSign();

                        wxApi.sendReq(request);

                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("TITLE", "微信支付");
                        bundle.putString("outTradeNo", entity.getInternal_no());
                        bundle.putString("totalFee", String.format("%.2f", payAmount / 100f));
                        bundle.putInt("rechargeType", rechargeType);
                        intent.putExtras(bundle);
                        WXPayEntryActivity.wxPaySuccessCallBack = intent;
                    }
                    break;
                case 67:
                    UnionPayEntity ep = (UnionPayEntity) res.getT();
                    if (ep != null) {
                        // A missing or empty out order number cannot start UnionPay, so the user
                        // is asked to retry.
                        if (ep.getOut_order_no() == null || "".equals(ep.getOut_order_no())) {
                            toast("请求失败，请重试");
                        } else {
                            internalOrderNo = ep.getInternal_order_no();
                            // The out order number is passed to UnionPay, while the internal
                            // number is kept for the callback screen; the result returns through
                            // onActivityResult.
                            UPPayAssistEx.startPay(this, null, null, ep.getOut_order_no(), unionPayMode);
                        }
                    }
                    break;
                case 69:
                    PurchaseMemberResult result = ((PurchaseMemberResult) res.getT());
                    // A result of 1 posts BUY_MEMBER_SUCCESS, fetches the user again so the
                    // balance updates, and closes; the toasts use the application context because
                    // the activity finishes. Any other value leaves the screen open for another
                    // try.
                    if (result.result == 1) {//成功
                        EventBus.getDefault().post(new RechargeEvent(RechargeEvent.EventType.BUY_MEMBER_SUCCESS));
                        DensityUtils.showToast(OauthApplicationLike.getOauthApplicationContext(), "开通会员成功");
                        UserDataLoader.fetchUser();//重新获取用户信息
                        finish();
                    } else {
                        DensityUtils.showToast(OauthApplicationLike.getOauthApplicationContext(), "开通会员失败，请重试");
                    }
                    break;
            }

            // The loading dialog is hidden after every handled type, including 65 and 66, whose
            // payments go on in the payment SDK.
            hideLoadingDialog();
        } else {
            hideLoadingDialog();

            if (req.getRequestType() == 69) {
                toast(res.getMsg());
            } else {
                loadingView.showError(res.getMsg());
            }
        }
    }
}
