// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which cannot be had here: no recognition service is
// reachable, so each recognition ends in onError and gives no text. Only the members the app calls.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;

public class OCR {
    /** Error code of a recognition that no service could take. */
    public static final int ERR_SERVICE_NOT_AVAILABLE = 283504;

    private static OCR instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AccessToken token;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initWithToken(Context context, AccessToken token) {
        this.token = token;
    }

    /** Recognizes the text of an image: no service is reachable, the listener gets an error. */
    public void recognizeGeneral(GeneralParams params, final OnResultListener<GeneralResult> listener) {
        handler.post(() -> listener.onError(new OCRError(ERR_SERVICE_NOT_AVAILABLE, "OCR service not available")));
    }
}
