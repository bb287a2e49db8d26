// Stand-in for the Baidu push SDK (com.baidu.android.pushservice), which cannot be had here: no push
// service is reachable, so nothing is bound and no message arrives. Only the members the app calls.
package com.baidu.android.pushservice;

import android.content.Context;

import java.util.List;

public class PushManager {
    private static boolean working;

    public static void startWork(Context context, int loginType, String apiKey) {
        working = true;
    }

    public static void resumeWork(Context context) {
        working = true;
    }

    public static void stopWork(Context context) {
        working = false;
    }

    /** @return whether push was started and not stopped */
    public static boolean isPushEnabled(Context context) {
        return working;
    }

    public static void setTags(Context context, List<String> tags) {
    }

    public static void delTags(Context context, List<String> tags) {
    }
}
