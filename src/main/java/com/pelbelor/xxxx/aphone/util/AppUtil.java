package com.pelbelor.xxxx.aphone.util;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtil {

    /**
     * Reports one share as an analytics event: the user who shared, the id of what was shared and
     * the platform it went to.
     */
    public static void recordShare(String userId, String shareId, String platform) {
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", userId);
            params.put("share_id", shareId);
            params.put("share_platform", platform);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter.instance().onEventWithParams("share", params);
    }
}
