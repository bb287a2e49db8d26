/*
 * Runs on the UI thread and passes the caught exception's message, which may be null, to the
 * listener when one is set.
 */
package com.velvalix.frame.diandu;

class ExceptionMessageRunnable implements Runnable{
    final ExceptionRunnable runnable;
    ExceptionMessageRunnable(ExceptionRunnable runnable){
        this.runnable = runnable;
    }
    @Override
    public void run() {
        if (runnable.callback.listener != null) {
            runnable.callback.listener.onError(runnable.exception.getMessage());
        }
    }
}
