// Stand-in for the qiyu customer service SDK (com.qiyukf.unicorn / com.qiyukf.nimlib), which cannot be had
// here: no service is reachable, so no chat opens and no user is signed in to it. Only the members the app calls.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public class Unicorn {
    private static final String TAG = "Unicorn";
    private static YSFOptions options;
    private static YSFUserInfo userInfo;

    public static void updateOptions(YSFOptions newOptions) {
        options = newOptions;
    }

    /** Hands the user to the service: none is reachable, so nobody is signed in. @return false */
    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = null;
        return false;
    }

    public static void logout() {
        userInfo = null;
    }

    /** Opens the chat with the service: none is reachable, so nothing opens. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.w(TAG, "customer service not available: " + title);
    }
}
