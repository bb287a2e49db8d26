// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which cannot be had here: no recognition service is
// reachable, so each recognition ends in onError and gives no text. Only the members the app calls.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
