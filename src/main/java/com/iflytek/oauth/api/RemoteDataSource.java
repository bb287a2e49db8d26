/*
 * Builds the parameter maps for the server's ticket endpoints and hands them to a new VolleyHelper
 * on each call. Validation goes out as a GET query string, while logout and refresh go out as POST
 * form bodies. Listeners get onResponse only when the reply JSON has code 1, and onError
 * otherwise.
 */
package com.iflytek.oauth.api;

import android.content.Context;

import com.iflytek.oauth.IRequestListener;
import com.iflytek.oauth.utils.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

public class RemoteDataSource {

    /**
     * 校验TGT
     */
    public static void getUserIdByTGT(Context context, String appkey, String tgt, IRequestListener requestListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appkey", appkey);
        params.put("tgt", tgt);
        params.put("mac", DeviceUtil.getWifiMac(context));
        params.put("deviceId", DeviceUtil.getUniqueDeviceId(context));
        params.put("client", "app");
        VolleyHelper helper = new VolleyHelper();
        // The parameters are URL-encoded and appended after a ? on the URL.
        helper.requetGet(context, "/sso-oauth/client/validateTgt", params, requestListener);
    }

    /**
     * 退出登录
     */
    public static void logout(Context context, String tgt, IRequestListener requestListener) {
        Map<String, String> params = new HashMap<>();
        params.put("tgt", tgt);
        VolleyHelper helper = new VolleyHelper();
        // Logout sends only the ticket, with no app key or device data.
        helper.requetPost(context, "/sso-oauth/client/logout", params, requestListener);
    }

    /**
     * 刷新TGT
     */
    public static void refreshTicketGrantingTicket(Context context, String appkey, String tgt, String desl, IRequestListener requestListener) {
        Map<String, String> params = new HashMap<>();
        params.put("tgt", tgt);
        params.put("client", "app");
        params.put("mac", DeviceUtil.getWifiMac(context));
        params.put("deviceId", DeviceUtil.getUniqueDeviceId(context));
        VolleyHelper helper = new VolleyHelper();
        // The map is sent as a form body through CommonRequest.getParams.
        helper.requetPost(context, "/sso-oauth/client/refreshTgt", params, requestListener);
    }
}
