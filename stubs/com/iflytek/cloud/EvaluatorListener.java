// Stand-in for the iflytek speech evaluation SDK (com.iflytek.cloud), which cannot be had here: no engine is
// reachable, so every evaluation ends in onError and gives no score. Only the members the app calls.
package com.iflytek.cloud;

import android.os.Bundle;

public interface EvaluatorListener {
    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);

    void onResult(EvaluatorResult result, boolean isLast);

    void onVolumeChanged(int volume, byte[] data);
}
