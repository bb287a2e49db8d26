// Stand-in for the SingEngine speech evaluation SDK (com.xs / com.constraint), which cannot be had here: no
// engine is present, so creating one ends the session with an error and gives no score.
package com.xs.impl;

import org.json.JSONObject;

public interface ResultListener {
    void onBegin();

    void onResult(JSONObject result);

    void onEnd(int resultCode, String message);

    void onUpdateVolume(int volume);

    void onFrontVadTimeOut();

    void onBackVadTimeOut();

    void onRecordingBuffer(byte[] buffer, int size);

    void onRecordLengthOut();

    void onReady();

    void onPlayCompeleted();

    void onRecordStop();
}
