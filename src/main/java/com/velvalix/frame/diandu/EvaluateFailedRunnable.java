/*
 * Runs on the UI thread when the response's errcode is not the success code, sending a fixed error
 * message to the listener if one is set.
 */
package com.velvalix.frame.diandu;

class EvaluateFailedRunnable implements Runnable{
    final EvaluateCallback callback;

    EvaluateFailedRunnable(EvaluateCallback callBack){
        this.callback = callBack;
    }
    @Override
    public void run() {
        if (callback.listener != null) {
            callback.listener.onError("获取失败，请稍后再试！");
        }
    }
}
