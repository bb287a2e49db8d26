// Stand-in for the third-party evaluation engine of com.yiqizuoye.library, which cannot be had here: no
// engine is present, so each session ends in the error callback and gives no score. Its listener keeps the
// one-letter method names its only caller overrides.
package com.yiqizuoye.library.thridpart;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yiqizuoye.library.engine.IAudioRecordEngine;
import com.yiqizuoye.library.engine.IRecordResultListener;

import java.util.HashMap;
import java.util.Map;

public class YQThridPartEngineFactory {
    /** Code of a session that no engine could take. */
    public static final int ERR_ENGINE_NOT_AVAILABLE = 10001;

    public static IAudioRecordEngine createEngine(Context context) {
        return new IAudioRecordEngine() {
            private final Map<String, String> params = new HashMap<>();
            private final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void setParameter(String key, String value) {
                params.put(key, value);
            }

            @Override
            public void startListening(String text, IRecordResultListener listener) {
                handler.post(() -> listener.d(ERR_ENGINE_NOT_AVAILABLE));
            }

            @Override
            public void stopListening() {
            }

            @Override
            public void destroy() {
                handler.removeCallbacksAndMessages(null);
            }
        };
    }
}
