/*
 * Receives WeChat SDK payment results and turns them into UI. On success it shows a
 * RechargeCallbackFragment built from the extras of the static wxPaySuccessCallBack intent; on
 * failure or cancel it shows a toast and then finishes. The API object created in onCreate is
 * reused by onNewIntent, so onCreate must run first. Both methods pass their intent to
 * handleIntent, which calls back onReq or onResp on this class.
 */
package com.pelbelor.csyy.aphone.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelbelor.csyy.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.activity.recharge.RechargeCallbackFragment;
import com.pelbelor.xxxx.aphone.util.StatisticsReporter;

import zhl.common.utils.DensityUtils;

public class WXPayEntryActivity extends BaseStatisticsActivity implements IWXAPIEventHandler {
    private IWXAPI api;
    /**
     * Static, so WXEntryActivity and this class share one pending success intent; it may be null.
     */
    public static Intent wxPaySuccessCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_framelayout_0_size);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.windowAnimations = R.style.fade_animation;
        getWindow().setAttributes(params);
        api = WXAPIFactory.createWXAPI(this, DensityUtils.<String>getConfigValue("WXAPP_ID", this));

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent consistent with the intent that was just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        String message = "";
        // Only response types 5 and 4 are examined; any other type leaves message empty, so the
        // activity just finishes.
        if (resp.getType() == 5
                || resp.getType() == 4) {
            switch (resp.errCode) {
                case 0:
                    StatisticsReporter.clearApiTimestamp(422);
                    if (activity != null && wxPaySuccessCallBack != null) {
                        Bundle arg = wxPaySuccessCallBack.getExtras();
                        if (arg != null) {
                            arg.putBoolean("needFinish", true);
                            RechargeCallbackFragment fragment = RechargeCallbackFragment.fromBundle(arg);
                            activity.getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.empty_frame_layout, fragment)
                                    .commit();
                            // Returning skips finish(), so the activity stays open to host the
                            // fragment, which receives needFinish set to true in its arguments.
                            return;
                        }
                    }
                    // Success without a host activity, a stored intent or extras finishes
                    // silently, because message stays empty.
                    break;
                case -1:
                    message = "支付失败";
                    break;
                case -2:
                    message = "支付已取消";
                    break;
            }
        }
        if (activity != null && !DensityUtils.isEmpty(message)){
            toast( message);
        }
        finish();
    }
}
