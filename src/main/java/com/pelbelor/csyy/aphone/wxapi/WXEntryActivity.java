/*
 * Handles requests that reach the WeChat callback activity. After the inherited handling, a
 * request of type 4 relaunches the payment-success intent stored in WXPayEntryActivity, retargeted
 * at RechargeCallbackActivity in a new task, and closes this screen.
 */
package com.pelbelor.csyy.aphone.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.pelbelor.xxxx.aphone.common.activity.recharge.RechargeCallbackActivity;

/**
 * 微信分享和登录回调
 */
public class WXEntryActivity extends WXCallbackActivity {
    /**
     * 请求回调
     */
    @Override
    public void onReq(BaseReq req) {
        super.onReq(req);
        // A type 4 request with no stored intent falls through and leaves this activity open.
        if (req.getType() == 4) {
            if (WXPayEntryActivity.wxPaySuccessCallBack != null) {
                WXPayEntryActivity.wxPaySuccessCallBack.setClass(this, RechargeCallbackActivity.class);
                //启动支付成功回调Activity
                WXPayEntryActivity.wxPaySuccessCallBack.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(WXPayEntryActivity.wxPaySuccessCallBack);
                finish();
            }
        }
    }
}
