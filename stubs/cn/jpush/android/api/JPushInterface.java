// Stand-in for the JPush SDK (cn.jpush / cn.jiguang), which cannot be had here: no push service is
// reachable, so nothing is registered and no message or alias result arrives. Only the members the app calls.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean stopped = true;
    private static boolean debug;

    public static void setDebugMode(boolean on) {
        debug = on;
    }

    public static void init(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    /** Asks to bind the alias; the answer would come to the message service, none comes here. */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
    }
}
