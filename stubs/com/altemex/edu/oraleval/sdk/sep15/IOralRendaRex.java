// Stand-in for the Altemex spoken-English evaluation SDK (com.altemex.edu.oraleval.sdk.sep15), which cannot be
// had here: no evaluation server is reachable, so a session that starts ends with a connect error through the
// callbacks; nothing is recorded or scored. Only the members the app calls.
package com.altemex.edu.oraleval.sdk.sep15;

/** One evaluation session: stop() ends it and asks for a score, cancel() drops it. */
public interface IOralRendaRex {

    void stop();

    void cancel();

    /** Why a session ended: the user stopped it, or the SDK did (silence detected, error). */
    enum EndReason {
        UserAction, VoiceEnd, Error
    }

    /** Error of the offline engine; online sessions report none (null). */
    enum OfflineSDKError {
        NoError, EngineNotAvailable
    }

    interface ICallback {
        void onStart(IOralRendaRex sdk, int code);

        void onStartOralEval();

        void onCancel();

        void onStop(IOralRendaRex sdk, String result, boolean cancel, String audioUrl, EndReason reason);

        void onError(IOralRendaRex sdk, SDKError error, OfflineSDKError offlineError);

        void onAudioData(IOralRendaRex sdk, byte[] data, int offset, int length);

        void onOpusData(IOralRendaRex sdk, byte[] data, int offset, int length);

        void onVolume(IOralRendaRex sdk, int volume);

        void onAsyncResult(IOralRendaRex sdk, String result);
    }
}
