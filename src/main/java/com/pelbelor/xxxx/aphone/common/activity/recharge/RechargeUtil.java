/*
 * Drives an in-app recharge from the order request to the payment SDK for three channels.
 * submitRecharge fills the shared reqParam. requestPayOrder picks a server request code by
 * channel_id, and onSuccess takes the returned order and starts the Alipay PayTask on a worker
 * thread, the UnionPay plugin, or a WeChat pay request or web view. Alipay results come back
 * through payHandler, and UnionPay results through onActivityResult, which the host activity must
 * forward. For WeChat the code only stores an Intent describing the order in
 * WXPayEntryActivity.wxPaySuccessCallBack, while success screens for the other channels are
 * RechargeCallbackFragment instances placed into empty_frame_layout.
 */
package com.pelbelor.xxxx.aphone.common.activity.recharge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.pelbelor.csyy.aphone.wxapi.WXPayEntryActivity;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.AlipayEntity;
import com.pelbelor.xxxx.aphone.entity.UnionPayEntity;
import com.pelbelor.xxxx.aphone.entity.WXEntrustInfo;
import com.pelbelor.xxxx.aphone.entity.WXPayEntity;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.util.StatisticsReporter;

import java.io.Serializable;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.utils.DensityUtils;

/**
 * 对于支付一些公用方法的封装，支持支付宝、微信、银联支付
 */
public class RechargeUtil implements RequestCallback {
    /**
     * The what value of the Message that carries the raw Alipay result string from the worker
     * thread to payHandler.
     */
    private static final int MSG_PAY_RESULT = 1; //支付宝支付回调消息
    /**
     * Sent as the mode argument of UPPayAssistEx.startPay for every UnionPay order.
     */
    private final String payMode = "00"; //银联支付(固定值) 00：正式环境 01：测试环境
    /**
     * Also owns the loading dialog that each request opens and that each onSuccess or onFailure
     * path hides.
     */
    private BaseActivity activity; //调用支付所在的界面
    /**
     * One instance is reused for every order, and submitRecharge overwrites all its fields except
     * contract_code. The result handlers read type and other_monery from it later, so a second
     * submit before a result arrives changes what the earlier result shows.
     */
    private RechargeReqParam reqParam; //提交服务器的参数
    private IWXAPI wxApi; //微信api

    /**
     * Set only from a UnionPay order response and read by showUnionPayResult; the other channels
     * take the order number from their own responses.
     */
    private String internalOrderNo = ""; //内部充值订单号，下订单时由服务器返回

    /**
     * Private so that each instance is built with an activity and gets its WeChat API and request
     * parameters.
     */
    private RechargeUtil() {

    }

    /**
     *
     * @param activity 为了接收支付宝、微信、银联支付的回调，需要以本activity接收回调结果
     */
    public RechargeUtil(BaseActivity activity) {
        this.activity = activity;
        // Must run before any submit: it creates wxApi and reqParam, which requestPayOrder and the
        // result handlers use directly.
        initWxApi();
    }

    /**
     * Creates the WeChat API with the WXAPP_ID meta-data value and registers that id; calling it
     * again also replaces reqParam with an empty one.
     */
    public void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(activity, DensityUtils.getMetaData("WXAPP_ID", activity));
        wxApi.registerApp(DensityUtils.getMetaData("WXAPP_ID", activity));
        reqParam = new RechargeReqParam();
    }

    public void onDestroy() {
    }

    /**
     * 用来接收银联支付回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the UnionPay pay_result extra whatever requestCode is; an Intent with no data or
        // no such extra is ignored.
        if (data == null) {
            return;
        }
        String msg = "";
        String str = data.getExtras().getString("pay_result");
        if (str == null) {
            return;
        }
        // Matching ignores case. Success opens the result screen and shows no toast, fail and
        // cancel become toasts, and any other value leaves msg empty, so nothing is shown.
        if (str.equalsIgnoreCase("success")) { // 支付成功
            if (activity != null) {
                showUnionPayResult();
            }
            return;
        } else if (str.equalsIgnoreCase("fail")) { // 支付失败
            msg = "支付失败";
        } else if (str.equalsIgnoreCase("cancel")) { // 支付取消
            msg = "支付已取消";
        }
        if (activity != null && !DensityUtils.isEmpty(msg)) {
            activity.toast(msg);
        }
    }

    /**
     * 提交充值
     *
     * @param type                  充值类型
     * @param channel_id            渠道id 3:银联 10 微信 5 支付宝
     * @param other_monery          充值金额(单位分)
     * @param product_id            商品id
     * @param or_member_type        充值来源
     * @param benefit_uid           受益人id，为0时使用当前用户id
     * @param voucher_id            使用的优惠券
     * @param ifuse_remain_money    是否使用账号余额
     * @param remark                备注
     * @param enable_auto_renew     是否自动续费，1 为开通自动续费
     */
    public void submitRecharge(final int type, int channel_id,
                               final int other_monery, int product_id, final int or_member_type, final int benefit_uid,
                               int voucher_id, int ifuse_remain_money, String remark, int enable_auto_renew) {
        reqParam.type = type;
        reqParam.channel_id = channel_id;
        reqParam.other_monery = other_monery;
        reqParam.product_id = product_id;
        reqParam.or_member_type = or_member_type;
        // A benefit_uid of 0 stands for the current user, so 0 is replaced by the logged-in user's
        // user_id before sending.
        if (benefit_uid == 0) {
            reqParam.benefit_uid = OwnApplicationLike.getUserInfo().user_id;
        } else {
            reqParam.benefit_uid = benefit_uid;
        }
        reqParam.voucher_id = voucher_id;
        reqParam.ifuse_remain_money = ifuse_remain_money;
        reqParam.remark = remark;
        reqParam.enable_auto_renew=enable_auto_renew;
        // Every field is set before the request, so the request body and the later result handlers
        // see the same values.
        requestPayOrder();
    }


    /**
     * 向服务器请求支付订单
     */
    private void requestPayOrder() {
        // The channel picks the request code: 5 sends 65, 3 sends 67, and 10 sends 66 or 606. Any
        // other channel sends nothing and opens no loading dialog.
        if (reqParam.channel_id == 5) {
            activity.executeLoadingCanStop(RequestFactory.createRequest(65, reqParam), this);
        } else if (reqParam.channel_id == 3) {
            activity.executeLoadingCanStop(RequestFactory.createRequest(67, reqParam), this);
        } else if (reqParam.channel_id == 10) {
            // The WeChat install check comes before any order is made, so a missing app costs no
            // server round trip.
            if (wxApi.isWXAppInstalled()) {
                // Auto renewal uses 606, whose response carries a web view URL instead of pay
                // parameters. For example, channel 10 with enable_auto_renew 1 sends 606, and with
                // 0 it sends 66.
                if(reqParam.enable_auto_renew==1){
                    activity.executeLoadingCanStop(RequestFactory.createRequest(606, reqParam), this);
                }else{
                    activity.executeLoadingCanStop(RequestFactory.createRequest(66, reqParam), this);
                }
            } else {
                activity.toast("您还没有安装微信，请先安装微信");
            }
        }
    }

    /**
     * Built without a Looper argument, so it handles messages on the thread that constructed
     * RechargeUtil; the Alipay worker thread posts here so the UI work runs there.
     */
    @SuppressLint("HandlerLeak")
    Handler payHandler = new Handler() {
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state, for example on return from the Alipay screen.
        private void showFragment(RechargeCallbackFragment fragment) {
            if (activity != null) {
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.empty_frame_layout, fragment).commitAllowingStateLoss();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT: // 支付宝支付返回
                    // A null obj gives a failure toast. When PayTask throws, the worker sends no
                    // message at all, so that case shows nothing.
                    if (msg.obj == null && activity != null) {
                        activity.toast("支付失败");
                    } else {
                        AlipayResult payResult = new AlipayResult((String) msg.obj);
                        // 解析支付宝返回的数据
                        payResult.parse();
                        // Element 0 is the resultStatus code compared below.
                        String[] resultBrief = payResult.getResultStatus();
                        // 已解析出来的数据，即可释放
                        payResult.release();
                        if (activity != null) {
                            // 9000 is the success code, as getResultMessage also lists it.
                            if ("9000".equals(resultBrief[0])) { // 支付成功
                                String internalNo = payResult.getTradeNo();
                                // The amount in fen becomes yuan with two decimals, e.g. 1999
                                // becomes 19.99f and then "19.99".
                                String totalFee = String.format("%.2f", ((float) reqParam.other_monery) / 100f);
                                StatisticsReporter.clearApiTimestamp(422);
                                final RechargeCallbackFragment fragment = RechargeCallbackFragment.create("支付宝支付", reqParam.type, internalNo, totalFee);
                                // The fragment needs a container with id empty_frame_layout. If
                                // the layout has none, a zero-size frame layout is inflated and
                                // inserted as the first child of the content view.
                                if (activity.findViewById(R.id.empty_frame_layout) == null) {
                                    View addView = View.inflate(activity, R.layout.empty_framelayout_0_size, null);
                                    activity.getmContentView().addView(addView, 0);
                                }
                                // The replace is posted 50 ms later rather than run at once right
                                // after the container is added.
                                activity.getmContentView().postDelayed(() -> showFragment(fragment), 50);
                            } else { // 支付失败
                                // Known codes become Chinese text and an unknown code is shown as
                                // it is, e.g. "8000" toasts "8000".
                                String message = getResultMessage(resultBrief[0]);
                                if (!DensityUtils.isEmpty(message) && activity != null) {
                                    activity.toast(message);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Maps an Alipay resultStatus to a message and falls back to the code itself when no case
     * matches.
     */
    private String getResultMessage(String resultCode) {
        String msg = resultCode;
        switch (resultCode) {
            case "4000":
                msg = "系统异常";
                break;
            case "4001":
                msg = "数据格式不正确";
                break;
            case "4003":
                msg = "账户被冻结或不允许支付";
                break;
            case "4004":
                msg = "用户已解除绑定";
                break;
            case "4005":
                msg = "绑定失败或没有绑定";
                break;
            case "4006":
                msg = "订单支付失败";
                break;
            case "4010":
                msg = "重新绑定账户";
                break;
            case "6000":
                msg = "支付服务正在进行升级操作";
                break;
            case "6001":
                msg = "支付已取消";
                break;
            case "7001":
                msg = "网页支付失败";
                break;
            case "9000":
                msg = "支付成功";
                break;
        }
        return msg;
    }

    @Override
    public void onFailure(Request2 request, String errorMsg) {
        // Closes the dialog opened by executeLoadingCanStop, then shows the error text.
        activity.hideLoadingDialog();
        activity.toast(errorMsg);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // Dispatch uses the request code chosen in requestPayOrder; a result whose getR() is false
        // only toasts its message.
        int requestCode = request.getRequestCode();
        if (result.getR()) {
            switch (requestCode) {
                case 65: // 支付宝支付操作
                    final AlipayEntity pay_result = (AlipayEntity) result.getT();
                    if (pay_result != null) {
                        // PayTask.pay blocks until the user leaves the Alipay flow, so it runs off
                        // the main thread; the second argument asks the SDK to show its own
                        // loading view.
                        new Thread() {
                            public void run() {
                                try {
                                    PayTask aliPay = new PayTask(activity);
                                    String resultDtl = aliPay.pay(pay_result.getSign(), true);

                                    Message msg = new Message();
                                    msg.what = MSG_PAY_RESULT;
                                    msg.obj = resultDtl;
                                    payHandler.sendMessage(msg);
                                } catch (final Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            ;
                        }.start();
                    }
                    // The dialog is hidden right away, before the Alipay flow returns, and also
                    // when the order body is null.
                    activity.hideLoadingDialog();
                    break;
                case 67: // 银联支付操作
                    UnionPayEntity upPay = (UnionPayEntity) result.getT();
                    if (upPay != null) {
                        // An empty or null out_order_no means no payable order and shows a retry
                        // toast.
                        if (upPay.getOut_order_no() != null && !"".equals(upPay.getOut_order_no())) {
                            // Saved before startPay so that showUnionPayResult can show it after
                            // onActivityResult reports success.
                            internalOrderNo = upPay.getInternal_order_no();
                            // The out_order_no is the only order data passed to the plugin. A
                            // return of -1 opens a dialog that only its buttons can close, and its
                            // positive button starts the plugin install.
                            int ret = UPPayAssistEx.startPay(activity, null, null, upPay.getOut_order_no(), payMode);
                            if (ret == -1) { // 未安装银联支付控件
                                final ConfirmDialog dialog = new ConfirmDialog(activity);
                                dialog.setMessage("完成购买需要安装银联支付控件，是否安装？");
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UPPayAssistEx.installUPPayPlugin(activity);
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        } else {
                            activity.toast("请求失败，请重试");
                        }
                    }
                    activity.hideLoadingDialog();
                    break;
                case 66: // 微信支付操作
                case 605:
                    final WXPayEntity wxOrder = (WXPayEntity) result.getT();
                    if (wxOrder != null) {
                        // Registers the app id again before each send, with the same id as
                        // initWxApi.
                        wxApi.registerApp(DensityUtils.getMetaData("WXAPP_ID", activity));
                        PayReq payReq = new PayReq();
                        payReq.appId = wxOrder.getApp_id();
                        payReq.partnerId = wxOrder.getPartner_id();
                        payReq.prepayId = wxOrder.getPrepay_id();
                        payReq.nonceStr = wxOrder.getNoncestr();
                        // The numeric timestamp is turned into the string PayReq expects.
                        payReq.timeStamp = wxOrder.getTimestamp() + "";
                        payReq.packageValue = wxOrder.getPackage_value();
                        payReq.sign = wxOrder.getSign();
                        wxApi.sendReq(payReq);

                        // Parks an Intent in WXPayEntryActivity's static field. It holds the same
                        // title, order number, two-decimal amount and type that the other channels
                        // pass to RechargeCallbackFragment.create.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("TITLE", "微信支付");
                        bundle.putString("outTradeNo", wxOrder.getInternal_no());
                        bundle.putString("totalFee", String.format("%.2f", ((float) reqParam.other_monery) / 100f));
                        bundle.putInt("rechargeType", reqParam.type);
                        intent.putExtras(bundle);
                        WXPayEntryActivity.wxPaySuccessCallBack = intent;
                    }
                    activity.hideLoadingDialog();
                    break;
                case 606:
                    // The auto-renew response opens its url in WeChat's in-app web view instead of
                    // sending a PayReq.
                    WXEntrustInfo entrustInfo = (WXEntrustInfo) result.getT();
                    if(entrustInfo!=null){
                        openWechatWebview(entrustInfo.url);
                    }

                    // The callback Intent takes internal_order_no from the same 606 response and
                    // its amount from reqParam.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("TITLE", "微信支付");
                    bundle.putString("outTradeNo", entrustInfo.internal_order_no);
                    bundle.putString("totalFee", String.format("%.2f",((float)reqParam.other_monery)/100f));
                    bundle.putInt("rechargeType", reqParam.type);
                    intent.putExtras(bundle);
                    WXPayEntryActivity.wxPaySuccessCallBack = intent;
                    activity.hideLoadingDialog();
                    break;
                default:
                    activity.hideLoadingDialog();
                    break;
            }
        } else {
            activity.toast(result.getMsg());
            activity.hideLoadingDialog();
        }
    }

    /**
     * Registers the app id again, then asks WeChat to open the url through an OpenWebview request.
     */
    private void openWechatWebview(String url){
        String wechatId = DensityUtils.getMetaData("WXAPP_ID", activity);
        wxApi.registerApp(wechatId);
        OpenWebview.Req req = new OpenWebview.Req();
        req.url = url;
        wxApi.sendReq(req);
    }

    /**
     * Used by showUnionPayResult; payHandler holds its own copy of the same replace logic.
     */
    private void showCallbackFragment(RechargeCallbackFragment fragment) {
        if (activity != null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.empty_frame_layout, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Called only after a UnionPay success, so internalOrderNo is the number saved when that order
     * started. It builds the fragment and its container the same way as the Alipay path.
     */
    private void showUnionPayResult() {
        String totalFee = String.format("%.2f", ((float) reqParam.other_monery) / 100f);
        StatisticsReporter.clearApiTimestamp(422);
        final RechargeCallbackFragment fragment = RechargeCallbackFragment.create("银联支付", reqParam.type, internalOrderNo, totalFee);
        if (activity.findViewById(R.id.empty_frame_layout) == null) {
            View addView = View.inflate(activity, R.layout.empty_framelayout_0_size, null);
            activity.getmContentView().addView(addView, 0);
        }
        // Posted 50 ms later, like the Alipay path.
        activity.getmContentView().postDelayed(() -> showCallbackFragment(fragment), 50);
    }

    /**
     * 标准 充值接口参数
     */
    public static class RechargeReqParam implements Serializable {
        public int type; // 充值类型
        public int channel_id; // 支付渠道  3 银联 10微信 5 支付宝
        /**
         * Amount in fen, where 100 is one yuan.
         */
        public int other_monery; // 充值金额 分
        public int voucher_id; // 使用的优惠券id
        public int ifuse_remain_money; // 是否使用余额
        public int product_id; // 商品id
        /**
         * Starts empty, but submitRecharge overwrites it with whatever remark is passed.
         */
        public String remark = "";
        public int or_member_type; // 充值来源
        public long benefit_uid; // 受益人uid
        /**
         * No code here sets it.
         */
        public String contract_code;
        public int enable_auto_renew;//是否自动续费，1 为开通自动续费

        /**
         * The order's arguments as the payment channel screen gives them: type, channel, product,
         * amount in fen; the recharge screen gives channel, product, amount.
         */
        public static RechargeReqParam of(Object... args) {
            // An existing RechargeReqParam as first argument is returned as is, not copied, so
            // later changes reach the caller's object.
            if (args[0] instanceof RechargeReqParam) {
                return (RechargeReqParam) args[0];
            }
            RechargeReqParam p = new RechargeReqParam();
            // Three arguments are channel, product and amount, e.g. of(5, 12, 600) gives channel
            // 5, product 12, 600 fen and type 0.
            if (args.length == 3) {
                p.channel_id = (Integer) args[0];
                p.product_id = (Integer) args[1];
                p.other_monery = (Integer) args[2];
                return p;
            }
            // Any other count reads the first four as type, channel, product and amount; any
            // further arguments are ignored.
            p.type = (Integer) args[0];
            p.channel_id = (Integer) args[1];
            p.product_id = (Integer) args[2];
            p.other_monery = (Integer) args[3];
            return p;
        }
    }
}
