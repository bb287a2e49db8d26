package stroke;

import android.util.Log;

/** Shared handling of stroke-room events. */
public class StrokeCallbackUtils {

    /** An event the listener has no handling for: it is logged and otherwise ignored. */
    public static void handleDefault(StrokeCallback callback) {
        Log.d("StrokeCallback", "unhandled room event for " + callback.getClass().getName());
    }
}
