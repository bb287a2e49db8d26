// Stand-in for the iflytek speech evaluation SDK (com.iflytek.cloud), which cannot be had here: no engine is
// reachable, so every evaluation ends in onError and gives no score. Only the members the app calls.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
