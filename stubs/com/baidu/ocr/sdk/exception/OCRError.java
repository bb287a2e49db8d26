// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which cannot be had here: no recognition service is
// reachable, so each recognition ends in onError and gives no text. Only the members the app calls.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
