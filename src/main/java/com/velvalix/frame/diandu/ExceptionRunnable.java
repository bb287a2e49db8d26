/*
 * Carries a failed response's callback and exception; when run, it posts an
 * ExceptionMessageRunnable to that callback's activity UI thread.
 */
package com.velvalix.frame.diandu;

class ExceptionRunnable implements Runnable{
    final EvaluateCallback callback;
    final Exception exception;
    ExceptionRunnable(EvaluateCallback callback, Exception e){
        this.callback = callback;
        this.exception = e;
    }
    @Override
    public void run() {
        callback.activity.runOnUiThread(new ExceptionMessageRunnable(this));
    }
}
