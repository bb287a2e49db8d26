/*
 * Lets the user top up their account balance. It loads the recharge amounts (request 63), then the
 * payment channels (request 64), and shows the amounts as selectable chips and the channels as a
 * radio list. The buy button asks the server for an order through the chosen channel's request.
 * Chip clicks and the amount edit box both feed amountFen through the text watcher, which also
 * decides selectedProduct. Alipay results return through payHandler after a background PayTask,
 * UnionPay results through onActivityResult, and WeChat gets a prepared callback intent stored in
 * WXPayEntryActivity. Balance updates arrive as RechargeEvent posts while the activity is
 * registered on EventBus, from onCreate until onDestroy.
 */
package com.pelbelor.xxxx.aphone.common.activity.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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
import com.pelbelor.xxxx.aphone.entity.AlipayEntity;
import com.pelbelor.xxxx.aphone.entity.ChannelEntity;
import com.pelbelor.xxxx.aphone.entity.ProductMoneyEntity;
import com.pelbelor.xxxx.aphone.entity.UnionPayEntity;
import com.pelbelor.xxxx.aphone.entity.WXPayEntity;
import com.pelbelor.xxxx.aphone.eventbus.RechargeEvent;
import com.pelbelor.xxxx.aphone.ui.FlowLayout;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.MyScrollListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;

public class RechargeMoneyActivity extends BaseStatisticsActivity implements RequestCallback {

    /**
     * Message code that the Alipay worker thread uses to hand the PayTask result string to
     * payHandler.
     */
    private static final int PAY_RESULT_WHAT = 1;
    /**
     * Passed as the last argument of UPPayAssistEx.startPay for request 67.
     */
    private final String payMode = "00";// 银联支付模式
    @ViewInject(R.id.rl_title)
    private RelativeLayout titleLayout;
    @ViewInject(R.id.tv_back)
    private TextView backView;
    @ViewInject(R.id.tv_remain_money)
    private TextView remainMoneyView;
    @ViewInject(R.id.flowlayout)
    private FlowLayout moneyFlowLayout;
    @ViewInject(R.id.tv_money_tip)
    private TextView moneyTipView;
    @ViewInject(R.id.list_view)
    private MyScrollListView channelListView; //充值列表
    @ViewInject(R.id.btn_go_buy)
    private Button buyButton;
    @ViewInject(R.id.et_recharge_money)
    private EditText moneyEdit;
    @ViewInject(R.id.rl_loading)
    private RequestLoadingView loadingView;
    private IWXAPI wxApi;
    /**
     * Current amount, rewritten by the text watcher on every edit and null until the first one. A
     * chip click writes the exact price, but the setText that follows runs the watcher, which
     * overwrites it with the whole-yuan value times 100.
     */
    private Integer amountFen;  //单位:分
    /**
     * Built with no looper argument during field setup, so it handles messages on the thread that
     * created the activity; the Alipay result produced on a worker thread can then show toasts and
     * start activities.
     */
    Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_RESULT_WHAT: {
                    // A null result string is reported as failure before any parsing is attempted.
                    if (msg.obj == null && RechargeMoneyActivity.this != null) {
                        DensityUtils.showToast(RechargeMoneyActivity.this, "支付失败！");
                        return;
                    }
                    AlipayResult payResult = new AlipayResult((String) msg.obj);
                    payResult.parse();
                    // Index 0 holds the status code compared below; index 1 holds the text shown
                    // when the memo is empty.
                    String[] stats = payResult.getResultStatus();
                    String resultInfo = payResult.getMemo();
                    if (RechargeMoneyActivity.this != null) {
                        if (resultInfo != null && !"".equals(resultInfo)) {
                            DensityUtils.showToast(RechargeMoneyActivity.this, resultInfo);
                        } else {
                            DensityUtils.showToast(RechargeMoneyActivity.this, stats[1]);
                        }
                        if ("9000".equals(stats[0])) {
                            // resultStatus 为“9000”代表支付成功
                            String out_trade_no = payResult.getOutTradeNo();
                            String totalFee = payResult.getTotalFee();
                            // Only a successful status opens RechargeCallbackActivity, with the
                            // order number and amount taken from the Alipay result; other statuses
                            // only show the toast above.
                            Intent intent = new Intent();
                            intent.setClass(RechargeMoneyActivity.this, RechargeCallbackActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("TITLE", "支付宝支付");
                            bundle.putString("outTradeNo", out_trade_no);
                            bundle.putString("totalFee", totalFee);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
            }
        }

    };
    /**
     * Internal order number of the last UnionPay order, kept from request 67 until
     * onActivityResult passes it on through startUnionPayCallback.
     */
    private String outTradeNo = "";
    private List<ChannelEntity> channels;
    private List<ProductMoneyEntity> products;
    private ChannelAdapter channelAdapter = null;
    /**
     * Product whose price equals amountFen; null means the entered amount matches no product and
     * is sent as a custom amount.
     */
    private ProductMoneyEntity selectedProduct;
    /**
     * Set by the channel adapter, which defaults it to the first channel when the list is first
     * drawn.
     */
    private ChannelEntity selectedChannel;

    public RechargeMoneyActivity() {
        channels = null;
        products = null;
        channelAdapter = null;
        selectedProduct = null;
        selectedChannel = null;
    }

    /**
     * Convenience launcher: the given context starts this activity with no extras.
     */
    public static void start(Context packageContext) {
        Intent intent = new Intent(packageContext, RechargeMoneyActivity.class);
        packageContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_recharge_money_activity);
        // Injection must come before the two init calls, which use the @ViewInject fields.
        ViewUtils.inject(this);
        // Lets onEventMainThread receive RechargeEvent posts; undone in onDestroy.
        EventBus.getDefault().register(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent is ignored. The pay_result extra is checked against success,
        // fail and cancel, and any other value shows nothing.
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        String msg = "";
        if (str.equalsIgnoreCase("success")) {
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    // 结果数据须包含 sign 与 data
                    JSONObject resultJson = new JSONObject(result);
                    // getString throws JSONException when a key is absent, so a result missing
                    // sign or data falls to the failure toast. The values themselves are not used.
                    resultJson.getString("sign");
                    resultJson.getString("data");
                    startUnionPayCallback();
                } catch (JSONException e) {
                    e.printStackTrace();
                    msg = "支付失败！";
                }
            } else {
                // 未收到签名信息
                startUnionPayCallback();
            }
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }

        // msg stays empty on success, so a toast appears only for the fail, cancel or bad-JSON
        // branches.
        if (!DensityUtils.isEmpty(msg)) {
            DensityUtils.showToast(this, msg);
        }
    }

    /**
     * A failed request hides the loading dialog and shows the error in the loading view, whose
     * retry was set up in initComponentValue.
     */
    public void onFailure(Request2 request2, String msg) {
        hideLoadingDialog();
        loadingView.showError(msg);
    }

    /**
     * Dispatches on the request code. Codes 63 and 64 load the page, and 65 to 67 each create an
     * order for one payment channel. Every branch ends at hideLoadingDialog.
     */
    public void onSuccess(Request2 request2, AbsResult result) {
        switch (request2.getRequestCode()) {
            case 63: // 充值金额列表
                if (result.getR()) {
                    products = (List<ProductMoneyEntity>) result.getT();
                    if (products == null || products.size() <= 0) {
                        loadingView.showEmptyList(products, "充值未开放");
                    } else {
                        // Channels are requested only after a non-empty product list arrives, so
                        // an empty product list leaves the page in its empty state.
                        execute(RequestFactory.create(64), this);

                        // Ascending by price, so the first chip, which populateMoneyItems
                        // pre-selects, is the cheapest; for example, 5000, 1000, 2000 becomes
                        // 1000, 2000, 5000.
                        Collections.sort(products, new Comparator<ProductMoneyEntity>() {

                            public int compare(ProductMoneyEntity p1, ProductMoneyEntity p2) {
                                return p1.price - p2.price;
                            }
                        });

                        populateMoneyItems();
                    }
                } else {
                    loadingView.showError(result.getMsg());
                }
                break;
            case 64: // 支付渠道列表
                if (result.getR()) {
                    channels = (List<ChannelEntity>) result.getT();
                    if (channels == null) {
                        channels = new ArrayList<ChannelEntity>();
                    }
                    // Shows the empty text when no channel is offered. The adapter then redraws
                    // from the replaced channels field.
                    loadingView.showEmptyList(channels, "充值未开放");
                    channelAdapter.notifyDataSetChanged();
                } else {
                    loadingView.showError(result.getMsg());
                }
                break;
            case 65: // 支付宝订单
                if (result.getR()) {
                    final AlipayEntity alipay = (AlipayEntity) result.getT();
                    if (alipay != null) {
                        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new
                        // thread and posts its result string to payHandler. An exception is only
                        // logged, and no message is sent.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    PayTask alipay_task = new PayTask(RechargeMoneyActivity.this);
                                    String result = alipay_task.pay(alipay.getSign(), true);
                                    Message msg = new Message();
                                    msg.what = PAY_RESULT_WHAT;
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
                } else {
                    loadingView.showError(result.getMsg());
                }
                break;
            case 66: // 微信订单
                if (result.getR()) {
                    final WXPayEntity wxPay = (WXPayEntity) result.getT();
                    if (wxPay != null) {
                        // The app id comes from the WXAPP_ID manifest meta-data. The PayReq fields
                        // are copied from the server's prepay response, with the timestamp turned
                        // into a string.
                        wxApi.registerApp(DensityUtils.getMetaData("WXAPP_ID", this));
                        PayReq req = new PayReq();
                        req.appId = wxPay.getApp_id();
                        req.partnerId = wxPay.getPartner_id();
                        req.prepayId = wxPay.getPrepay_id();
                        req.nonceStr = wxPay.getNoncestr();
                        req.timeStamp = wxPay.getTimestamp() + "";
                        req.packageValue = wxPay.getPackage_value();
                        req.sign = wxPay.getSign();
                        wxApi.sendReq(req);
                        //微信充值
                        Intent intent = new Intent();
                        // This intent is not started here; it is only stored in
                        // WXPayEntryActivity.wxPaySuccessCallBack. totalFee is taken from
                        // amountFen with two decimals, e.g. 1000 fen gives 10.00.
                        Bundle bundle = new Bundle();
                        bundle.putString("TITLE", "微信支付");
                        bundle.putString("outTradeNo", wxPay.getInternal_no());
                        bundle.putString("totalFee", String.format("%.2f", amountFen / 100f));
                        intent.putExtras(bundle);
                        WXPayEntryActivity.wxPaySuccessCallBack = intent;
                    }
                } else {
                    loadingView.showError(result.getMsg());
                }
                break;
            case 67: // 银联订单
                if (result.getR()) {
                    UnionPayEntity unionPay = (UnionPayEntity) result.getT();
                    if (unionPay != null) {
                        // The out order number is passed to UnionPay as the transaction number. An
                        // empty one shows a retry toast and starts no payment.
                        String tn = unionPay.getOut_order_no();
                        if (tn != null && !"".equals(tn))
                        {
                            // Saved before the payment starts, because startUnionPayCallback reads
                            // it when the result comes back through onActivityResult.
                            outTradeNo = unionPay.getInternal_order_no();
                            UPPayAssistEx.startPay(RechargeMoneyActivity.this, null, null, unionPay.getOut_order_no(), payMode);
                        } else {
                            toast("请求失败，请重试");
                        }
                    }
                } else {
                    loadingView.showError(result.getMsg());
                }
                break;
            default:
                if (!result.getR()) {
                    loadingView.showError(result.getMsg());
                }
                break;
        }
        // Runs for every request code, including the ones whose result reports failure.
        hideLoadingDialog();
    }

    /**
     * 动态生成充值金额项(动态设置textview布局参数)
     */
    private void populateMoneyItems() {
        // Cleared first so that a repeated product load does not duplicate chips.
        moneyFlowLayout.removeAllViews();
        // Sized to fit three chips per row: the screen width less 52dp, split three ways. For
        // example, a 1080px screen at density 3 gives (1080 - 156) / 3 = 308px. Each chip also
        // gets a 5dp margin on every side.
        int width = (DensityUtils.getScreenWidth(this) - DensityUtils.dip2px(this, 52)) / 3;
        for (int i = 0; i < products.size(); i++) {
            final TextView textView = (TextView) View.inflate(this, R.layout.recharge_money_item, null);
            // The tag carries the product, so the click listener and the text watcher can read its
            // price back from the view.
            textView.setTag(products.get(i));
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(width, DensityUtils.dip2px(this, 45));
            textView.setGravity(Gravity.CENTER);
            layoutParams.leftMargin = DensityUtils.dip2px(this, 5);
            layoutParams.rightMargin = DensityUtils.dip2px(this, 5);
            layoutParams.topMargin = DensityUtils.dip2px(this, 5);
            layoutParams.bottomMargin = DensityUtils.dip2px(this, 5);
            textView.setLayoutParams(layoutParams);
            // Price is held in fen and shown in yuan with two decimals, e.g. 1050 becomes ￥ 10.50.
            textView.setText("￥ " + new DecimalFormat("0.00").format(products.get(i).price / 100.0));
            if (i == 0) {
                textView.setSelected(true);
                // Filling the edit box runs the text watcher before this first chip is added, so
                // the watcher finds the flow layout empty and looks selectedProduct up in
                // products. The value is whole yuan from integer division, e.g. 1050 becomes 10.
                moneyEdit.setText(String.valueOf(products.get(0).price / 100));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The watcher run by the following setText replaces this with the whole-yuan
                    // value times 100 and updates the chip selection.
                    amountFen = ((ProductMoneyEntity) v.getTag()).price;
                    moneyEdit.setText(String.valueOf(amountFen / 100));
                }
            });
            moneyFlowLayout.addView(textView);
        }
        moneyEdit.setFocusable(true);
        moneyEdit.setFocusableInTouchMode(true);
    }

    /**
     * EventBus calls this on the main thread for each posted RechargeEvent. Only CHARGE_SUCCESS is
     * handled: it redraws the balance from the stored user info, e.g. 12345 fen shows ¥123.45.
     */
    public void onEventMainThread(RechargeEvent rechargeEvent) {
        switch (rechargeEvent.type) {
            case CHARGE_SUCCESS:
                String remainMoney = String.format("%.2f", (float) OwnApplicationLike.getUserInfo().memberInfo.remain_money / 100);
                remainMoneyView.setText("¥" + remainMoney);
                break;
        }
    }

    /**
     * Reports a UnionPay success to RechargeCallbackActivity with the saved order number. totalFee
     * is whole yuan, e.g. 1000 fen gives 10, unlike the two-decimal form used for WeChat.
     */
    private void startUnionPayCallback() {
        Intent intent = new Intent();
        intent.setClass(RechargeMoneyActivity.this, RechargeCallbackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", "银联支付");
        bundle.putString("outTradeNo", outTradeNo);
        bundle.putString("totalFee", amountFen / 100 + "");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void initComponentEvent() {
        // Both views route to this activity's onClick, which tells them apart by view id.
        backView.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        //充值金额变化事件
        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!DensityUtils.isEmpty(s.toString())) {
                    // The text is read as whole yuan and converted to fen, e.g. 25 gives 2500. An
                    // empty box sets the amount to 0, which the buy button rejects.
                    amountFen = Integer.valueOf(s.toString()) * 100;
                } else {
                    amountFen = 0;
                }
                selectedProduct = null;
                // Runs only while no chips exist, as during the setText in populateMoneyItems.
                // Once chips are shown, the loop below finds the match instead.
                if (moneyFlowLayout.getChildCount() == 0) {
                    for (int i = 0; i < products.size(); i++) {
                        if (amountFen == products.get(i).price) {
                            selectedProduct = products.get(i);
                            break;
                        }
                    }
                }
                moneyTipView.setText("充值金额：" + (amountFen / 100) + "元");
                //选择金额是否匹配
                for (int i = 0; i < moneyFlowLayout.getChildCount(); i++) {
                    if (((ProductMoneyEntity) moneyFlowLayout.getChildAt(i).getTag()).price == amountFen) {
                        moneyFlowLayout.getChildAt(i).setSelected(true);
                        selectedProduct = (ProductMoneyEntity) moneyFlowLayout.getChildAt(i).getTag();
                    } else {
                        moneyFlowLayout.getChildAt(i).setSelected(false);
                    }
                }
            }
        });
    }

    /**
     * Creates the WeChat API object, shows the cached balance and wires retry to reissue request
     * 63. It gives the channel adapter an empty list before the first request, so getCount has a
     * list to read.
     */
    public void initComponentValue() {
        wxApi = WXAPIFactory.createWXAPI(this, DensityUtils.getMetaData("WXAPP_ID", this));
        wxApi.registerApp(DensityUtils.getMetaData("WXAPP_ID", this));

        String remainMoney = String.format("%.2f", (float) OwnApplicationLike.getUserInfo().memberInfo.remain_money / 100);
        remainMoneyView.setText("¥" + remainMoney);
        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadingView.showLoading();
                execute(RequestFactory.create(63), RechargeMoneyActivity.this);
            }
        });

        channels = new ArrayList<>();
        channelAdapter = new ChannelAdapter();
        channelListView.setAdapter(channelAdapter);
        loadingView.showLoading();
        execute(RequestFactory.create(63), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_go_buy:
                if (amountFen == 0) {
                    toast("请选择充值金额");
                    return;
                }
                // A matched product is sent by its id with amount 0. Otherwise product id 0 and
                // the entered amount in fen go to the server.
                int productId = 0;
                int moneyNumFen = 0;
                if (selectedProduct == null) {
                    moneyNumFen = amountFen;
                } else {
                    productId = selectedProduct.id;
                }
                // The channel type picks the order request: 1 sends 65, 3 sends 67, and 8 sends 66
                // only if the WeChat app is installed. Any other type does nothing.
                if (selectedChannel.getType() == 1) {
                    executeLoadingCanStop(RequestFactory.create(65, selectedChannel.getId(), productId, moneyNumFen), this);
                } else if (selectedChannel.getType() == 3) {
                    executeLoadingCanStop(RequestFactory.create(67, selectedChannel.getId(), productId, moneyNumFen), this);
                } else if (selectedChannel.getType() == 8) {
                    if (wxApi.isWXAppInstalled()) {
                        executeLoadingCanStop(RequestFactory.create(66, selectedChannel.getId(), productId, moneyNumFen), this);
                    } else {
                        toast("您还没有安装微信，请先安装微信");
                    }
                }
                break;
        }
    }

    /**
     * Lists the activity's channels field and writes the chosen channel back to the activity's
     * selectedChannel.
     */
    public class ChannelAdapter extends BaseAdapter {
        public ChannelAdapter() {
        }

        public int getCount() {
            return channels.size();
        }

        public ChannelEntity getItem(int position) {
            return channels.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ChannelViewHolder holder;
            // Rows are inflated once and then reused, with their holder kept in the view tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.me_recharge_channel_activity_item, parent, false);
                holder = new ChannelViewHolder();
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ChannelViewHolder) convertView.getTag();
            }
            final ChannelEntity channel = getItem(position);
            holder.logoView.setImageURI(FrescoHelper.parseUriOrEmpty(channel.getLogo()));
            holder.nameView.setText(channel.getName());
            // The first drawn row sets the selection to channel 0, so the buy button has a channel
            // as soon as the list shows.
            if (selectedChannel == null) {
                selectedChannel = getItem(0);
            }
            // Compared by channel id, so the check state stays correct when rows are reused or the
            // list refreshes.
            if (selectedChannel.getId() == channel.getId()) {
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }
            // Both the radio button and the whole row select this channel. notifyDataSetChanged
            // then redraws every row, so the previously checked radio is cleared.
            holder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedChannel = channel;
                    channelAdapter.notifyDataSetChanged();
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedChannel = channel;
                    channelAdapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * Fields filled by ViewUtils.inject from the row layout.
         */
        public class ChannelViewHolder {
            @ViewInject(R.id.iv_log)
            SimpleDraweeView logoView;
            @ViewInject(R.id.tv_channel_name)
            TextView nameView;
            @ViewInject(R.id.radio_btn)
            RadioButton radioButton;
        }
    }
}
