package com.pelbelor.xxxx.aphone.util;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtil {

    /**
     * Reports one share as an analytics event: the id of what was shared, its name and the
     * platform it went to.
     */
    public static void recordShare(String id, String name, String platform) {
        JSONObject params = new JSONObject();
        try {
            params.put("share_id", id);
            params.put("share_name", name);
            params.put("share_platform", platform);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter.instance().onEventWithParams("share", params);
    }
}
