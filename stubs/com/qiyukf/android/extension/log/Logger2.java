// Stand-in for the service-keeper part of the qiyu customer service SDK (com.qiyukf.android.extension), which
// cannot be had here; written from what ServiceKeeperController does with it. No other process is reached.
package com.qiyukf.android.extension.log;

import android.util.Log;

public final class Logger2 {
    private static final String TAG = "Logger2";

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
