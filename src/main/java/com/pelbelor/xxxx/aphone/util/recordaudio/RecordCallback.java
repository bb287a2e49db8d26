/*
 * Event contract that the base recorder drives; both recorders implement it and repost each event
 * onto the UI thread.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

public interface RecordCallback {

    void onRecordStart(int res);

    void onRecordStop();

    void onRecordError(EvalErrorInfo error, Object extra);

    void onVolume(int volume);

    void onFailure(Object obj);

    void onSilence();

    void onResult(String json, String audioUrl, boolean success, Object bundle);

    void onCancel();
}
