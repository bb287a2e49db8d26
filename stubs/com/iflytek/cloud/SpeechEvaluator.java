// Stand-in for the iflytek speech evaluation SDK (com.iflytek.cloud), which cannot be had here: no engine is
// reachable, so every evaluation ends in onError and gives no score. Only the members the app calls.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** Evaluates read-aloud speech against a text: no engine is reachable, each session ends in onError. */
public class SpeechEvaluator {
    /** Error code of a session that no engine could take. */
    public static final int ERROR_ENGINE_NOT_AVAILABLE = 21001;

    private final Map<String, String> params = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean evaluating;

    private SpeechEvaluator() {
    }

    public static SpeechEvaluator createEvaluator(Context context, Object initListener) {
        return new SpeechEvaluator();
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    /** @return 0: the session was taken; its error comes to the listener */
    public int startEvaluating(String text, String extraParams, final EvaluatorListener listener) {
        evaluating = true;
        handler.post(() -> {
            evaluating = false;
            if (listener != null) {
                listener.onError(new SpeechError(ERROR_ENGINE_NOT_AVAILABLE, "speech evaluation engine not available"));
            }
        });
        return 0;
    }

    public boolean isEvaluating() {
        return evaluating;
    }

    public void stopEvaluating() {
        evaluating = false;
    }

    public void cancel() {
        evaluating = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        cancel();
        return true;
    }
}
