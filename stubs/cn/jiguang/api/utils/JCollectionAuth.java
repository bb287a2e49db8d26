// Stand-in for the JPush SDK (cn.jpush / cn.jiguang), which cannot be had here: no push service is
// reachable, so nothing is registered and no message or alias result arrives. Only the members the app calls.
package cn.jiguang.api.utils;

import android.content.Context;

/** Whether the SDK may collect device data (privacy consent). */
public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean allowed) {
        auth = allowed;
    }
}
