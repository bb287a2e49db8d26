/*
 * Passes each collected HandleResult to the single listener set by init, logging it first when the
 * static dev-mode flag is on. The config, the listener and the application are shared static
 * state.
 */
package com.velvalix.frame.hook;

import android.app.Application;
import android.util.Log;

import com.velvalix.frame.hook.handler.HandleResult;
import com.velvalix.frame.hook.interfaces.IHandleListener;

/** Collects interactions (pages shown and hidden) and hands them to one listener. */
public class InteractionHook {
    private static final String TAG = "InteractionHook";
    private static InteractionConfig config = new InteractionConfig();
    private static IHandleListener listener;
    private static Application application;

    public static void init(Application app, IHandleListener handleListener) {
        application = app;
        listener = handleListener;
    }

    public static InteractionConfig getConfig() {
        return config;
    }

    /**
     * A null config is ignored and the current one is kept.
     */
    public static void updateConfig(InteractionConfig newConfig) {
        if (newConfig != null) {
            config = newConfig;
        }
    }

    /**
     * Results that arrive before init, or while the listener is null, are dropped. The dev-mode
     * flag is static on InteractionConfig, so swapping the config through updateConfig does not
     * change logging.
     */
    public static void notify(HandleResult result) {
        if (InteractionConfig.isDevMode) {
            Log.d(TAG, result.getTag() + " " + (result.getActivity() == null ? "" : result.getActivity().getClass().getName()));
        }
        if (listener != null) {
            listener.onHandle(result);
        }
    }
}
