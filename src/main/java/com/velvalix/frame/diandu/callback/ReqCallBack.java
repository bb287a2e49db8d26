package com.velvalix.frame.diandu.callback;

/** Answer of one of the frame's server requests. */
public interface ReqCallBack {
    void onReqSuccess(Object result);

    void onReqFailed(int errorCode, String errorMsg);
}
