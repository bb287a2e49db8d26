/*
 * Builds the request for an SMS verification code, posting phone, request type and a device id
 * through postUser, with the reply read as a String. The device id comes from getDeviceId, which
 * prefers the stored device id. Otherwise it falls back to a random UUID kept in preferences, so
 * the same value is reused on later calls.
 */
package com.pelbelor.xxxx.aphone.request.api;

import android.content.Context;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import java.util.HashMap;
import java.util.UUID;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;
import zhl.common.utils.CryptoUtils;
import zhl.common.utils.PreferenceUtil;

import static com.pelbelor.xxxx.aphone.OwnApplicationLike.loginOut;
import static com.pelbelor.xxxx.aphone.util.CommonUtil.isEmptyObject;
import static com.pelbelor.xxxx.aphone.util.CommonUtil.showToast;
import static zhl.common.oauth.OauthApplicationLike.getOauthApplicationContext;

/**
 * 描述：获取注册短信验证码接口
 */
public class RegisterCodeRequest extends BaseRequest {

    public static final int REQUEST_TYPE_FORTY_FIVE = 45;
    public static final int LOGOUT_REQUEST_TYPE = 15;

    /**
     * 构建注册短信验证码请求
     *
     * @param userInfo 用户信息
     * @return 网络请求实体
     */
    public static Request2 buildRegisterCodeRequest(UserEntity userInfo) {
        HashMap<String, Object> jo = new HashMap<>();
        jo.put("phone", userInfo.phone);
        jo.put("device_id", getDeviceId());
        jo.put("type", userInfo.requestType);
        jo.put("op_path", "message.security.applyregistencrypted");
        // For request type 2 or LOGOUT_REQUEST_TYPE (15), loginOut is called right here, while the
        // request is being built and before it is sent.
        if (userInfo.requestType == 2 || userInfo.requestType == LOGOUT_REQUEST_TYPE) {
            loginOut(OauthApplicationLike.getOauthApplicationContext());
        }
        Request2 mRequest = new ReaderResult(String.class).postUser(jo);

        return mRequest;
    }

    /**
     * 获取设备id，取不到时使用本地保存的随机UUID
     */
    private static String getDeviceId() {
        String s;
        try {
            s = PreferenceUtil.readDeviceId(getOauthApplicationContext());
        } catch (Exception e) {
            s = "";
            e.printStackTrace();
            OwnApplicationLike.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    showToast(getOauthApplicationContext(), R.string.req_permision_tip);
                }
            });
        }
        if (!isEmptyObject(s)) {
            return s;
        }

        Context context = getOauthApplicationContext();
        String uuid = PreferenceUtil.getString(context, "GetValidateCode_getRegister_UUID");
        // A UUID is generated only when none has been stored yet. It is encrypted with CryptoUtils
        // before saving, and if encryption throws, the plain UUID is saved instead; either way,
        // later calls return the stored value.
        if (isEmptyObject(uuid)) {
            try {
                uuid = CryptoUtils.encrypt(UUID.randomUUID().toString());
                PreferenceUtil.putString(context, "GetValidateCode_getRegister_UUID", uuid);
            } catch (Exception e) {
                e.printStackTrace();
                uuid = UUID.randomUUID().toString();
                PreferenceUtil.putString(context, "GetValidateCode_getRegister_UUID", uuid);
            }

        }
        return uuid;
    }

    @Override
    public Request2 buildRequest(Object... args) {
        return buildRegisterCodeRequest((UserEntity) args[0]);
    }


}
