/*
 * Runs a third-party login through UMShareAPI.getPlatformInfo and turns the returned key-value map
 * into a ThreeLoginEntity for the listener. When authorization starts, the callback hides the host
 * activity's loading dialog. When it completes, the callback logs the received fields with
 * token-like values masked, then forwards completion, error or cancel to the listener. release()
 * calls the SDK's release and clears the listener.
 */
package com.pelbelor.xxxx.aphone.common.share;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelbelor.xxxx.aphone.common.entity.ThreeLoginEntity;

import java.util.Map;
import java.util.Set;

import zhl.common.base.BaseActivity;
import zhl.common.utils.LogUtil;

public class ThreeLoginHelper {

    private Activity activity;
    /**
     * qqAppId and wxAppId are set only by the four-argument constructor. With the two-argument
     * one, entity.app_id stays null.
     */
    private String qqAppId;
    private String wxAppId;
    private ThreeLoginListener listener;

    public interface ThreeLoginListener {
        public void onThreeComplete(SHARE_MEDIA share_media, ThreeLoginEntity entity);

        public void onThreeError();

        public void onThreeCancel();

    }

    public ThreeLoginHelper(Activity activity, ThreeLoginListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public ThreeLoginHelper(Activity activity, ThreeLoginListener listener, String qqAppId, String wxAppId) {
        this.activity = activity;
        this.listener = listener;
        this.qqAppId = qqAppId;
        this.wxAppId = wxAppId;
    }

    /**
     * A null data map throws NullPointerException when its keys are read, so onComplete would fail
     * before building the entity.
     */
    private void logParams(Map<String, String> data) {

        Set<String> set = data.keySet();
        for (String key : set
                ) {
            // 令牌类的值不写入日志
            if (key != null && key.toLowerCase().contains("token")) {
                LogUtil.log(key + ":  ***");
            } else {
                LogUtil.log(key + ":  " + data.get(key));
            }
        }
    }

    public void login(SHARE_MEDIA share_media) {
        UMShareAPI.get(activity).getPlatformInfo(activity, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.log("ThreeLoginHelp onStart：  授权开始回调");
                // The activity must be a BaseActivity, or this cast throws inside the SDK
                // callback.
                BaseActivity readActivity = (BaseActivity) ThreeLoginHelper.this.activity;
                readActivity.hideLoadingDialog();
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
                LogUtil.log("ThreeLoginHelp onComplete：  完成   ");
                logParams(data);
                ThreeLoginEntity entity = new ThreeLoginEntity();
                // Only WEIXIN and QQ fill openid and app_id, reading the openid key and the uid
                // key respectively. Other platforms leave both unset.
                switch (share_media) {
                    case WEIXIN:
                        entity.openid = data.get("openid");
                        entity.app_id = wxAppId;
                        break;
                    case QQ:
                        entity.openid = data.get("uid");
                        entity.app_id = qqAppId;
                        break;
                }
                // These fields are read for every platform. A missing key leaves the field null.
                entity.uid = data.get("unionid");
                entity.accesstoken = data.get("accessToken");
                entity.refreshtoken = data.get("refreshToken");
                // Long.valueOf throws NumberFormatException when expiration is absent or not a
                // number, and the listener is then not called.
                entity.expiration = Long.valueOf(data.get("expiration"));
                entity.name = data.get("name");
                entity.city = data.get("city");
                entity.name = data.get("name");
                entity.province = data.get("province");
                entity.country = data.get("country");
                String gender = data.get("gender");
                // The two listed values give sex 1 and 2, and anything else gives 0. A missing
                // gender makes the string switch throw NullPointerException.
                switch (gender) {
                    case "男":
                        entity.sex = 1;
                        break;
                    case "女":
                        entity.sex = 2;
                        break;
                    default:
                        entity.sex = 0;
                        break;
                }
                entity.iconurl = data.get("iconurl");
                // listener is null after release, and then results are dropped.
                if (listener != null) {
                    listener.onThreeComplete(share_media, entity);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                LogUtil.log("ThreeLoginHelp onError：  错误码：" + i);
                if (listener != null) {
                    listener.onThreeError();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtil.log("ThreeLoginHelp onCancel");
                if (listener != null) {
                    listener.onThreeCancel();
                }
            }
        });
    }

    public void release() {
        // Releases the SDK handle for this activity before the listener is cleared.
        UMShareAPI.get(activity).release();
        if (listener != null) {
            listener = null;
        }
    }
}
