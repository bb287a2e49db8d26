/*
 * Tells the listener, if any, that no evaluation groups exist for the requested page.
 */
package com.velvalix.frame.diandu;

class NoEvaluateRunnable implements Runnable {
    final EvaluateCallback callback;

    NoEvaluateRunnable(EvaluateCallback callBack) {
        this.callback = callBack;
    }

    @Override
    public void run() {
        if (callback.listener != null) {
            callback.listener.onError("无测评内容");
        }
    }
}
