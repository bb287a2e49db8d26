// Stand-in for the Zaltero PDF SDK (com.zaltero.sdk), which cannot be had here: no PDF engine and no licence
// are present, so the licence check fails and no document opens (open reports an error to the listeners);
// the view, listeners and helpers do their plain work. Only the members the app calls.
package com.zaltero.sdk;

/** Work queued on the view control; can be cancelled before it runs. */
public abstract class Task {
    public interface CallBack {
        void result(Task task);
    }

    private static final int READY = 0;
    private static final int FINISHED = 2;
    private static final int CANCELED = 3;

    protected final CallBack callback;
    protected int status = READY;
    protected int errorCode;
    protected boolean modified;

    public Task(CallBack callback) {
        this.callback = callback;
    }

    public boolean canCancel() {
        return status == READY;
    }

    public void cancel() {
        if (canCancel()) {
            status = CANCELED;
        }
    }

    public boolean exeSuccess() {
        return status == FINISHED && errorCode == 0;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCanceled() {
        return status == CANCELED;
    }

    public boolean isModify() {
        return modified;
    }
}
