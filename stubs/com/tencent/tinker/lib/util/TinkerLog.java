// Stand-in for Tinker hot patching (com.tencent.tinker), not used here: no patch is ever applied; the
// result service and helpers do their plain work. Only the members the app calls.
package com.tencent.tinker.lib.util;

import android.util.Log;

public class TinkerLog {
    private static String text(String fmt, Object... args) {
        return args == null || args.length == 0 ? fmt : String.format(fmt, args);
    }

    public static void e(String tag, String fmt, Object... args) {
        Log.e(tag, text(fmt, args));
    }

    public static void i(String tag, String fmt, Object... args) {
        Log.i(tag, text(fmt, args));
    }
}
