package com.pelbelor.xxxx.aphone.util.recordaudio;

/**
 * Recorder events; both recorders forward each one to the UI thread.
 */
public interface RecordCallback {

    void onRecordStart2(int res);

    void onRecordStop2();

    void onRecordError2(EvalErrorInfo error, Object extra);

    void onVolume(int volume);

    void onFailure(Object obj);

    void onSilence();

    void onResult(String json, String audioUrl, boolean success, Object bundle);

    void onCancel();
}
