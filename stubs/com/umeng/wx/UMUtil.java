// Stand-in for the umeng statistics helper (com.umeng.wx), which cannot be had here: events go to the log,
// no statistics service is reachable.
package com.umeng.wx;

import android.content.Context;
import android.util.Log;

public class UMUtil {
    private static final String TAG = "UMUtil";

    /** Records one event with its key/value pairs (key1, value1, key2, value2, ...). */
    public static void addEvent(Context context, String eventId, String... keyValues) {
        StringBuilder sb = new StringBuilder(eventId);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            sb.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        Log.i(TAG, sb.toString());
    }
}
