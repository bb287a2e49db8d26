// Stand-in for the iflytek speech evaluation SDK (com.iflytek.cloud), which cannot be had here: no engine is
// reachable, so every evaluation ends in onError and gives no score. Only the members the app calls.
package com.iflytek.cloud;

import android.content.Context;

/** The SDK set-up with the app's id ("appid=..."). */
public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }
}
