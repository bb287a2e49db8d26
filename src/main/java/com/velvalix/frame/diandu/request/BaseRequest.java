/*
 * Base for request classes that report results on the UI thread. The constructor binds a Handler
 * to the context's main looper, and postFailure and postSuccess queue the ReqCallBack call there.
 * Callbacks therefore run on the main thread instead of the network thread that produced the
 * result.
 */
package com.velvalix.frame.diandu.request;

import android.content.Context;
import android.os.Handler;

import com.velvalix.frame.diandu.callback.ReqCallBack;

public abstract class BaseRequest<T> {

    public Handler mainHandler;

    public BaseRequest(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public void postFailure(final int code, final String message, final ReqCallBack reqCallBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                reqCallBack.onReqFailed(code, message);
            }
        });
    }

    /**
     * The method-level T shadows the class's T, so data may be of any type regardless of how the
     * class was parameterised.
     */
    public <T> void postSuccess(final T data, final ReqCallBack reqCallBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                reqCallBack.onReqSuccess(data);
            }
        });
    }
}
