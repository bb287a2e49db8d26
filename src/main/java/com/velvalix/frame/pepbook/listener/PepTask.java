/*
 * Abstract base over the PDF library's Task. The no-argument constructor passes a null callback,
 * and every override forwards straight to the Task implementation without changing its result.
 */
package com.velvalix.frame.pepbook.listener;

import com.zaltero.sdk.Task;

public abstract class PepTask extends Task {
    public PepTask() {
        this("", null);
    }

    public PepTask(String name, CallBack callback) {
        super(callback);
    }

    @Override
    public boolean canCancel() {
        return super.canCancel();
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public boolean exeSuccess() {
        return super.exeSuccess();
    }

    @Override
    public int getStatus() {
        return super.getStatus();
    }

    @Override
    public boolean isCanceled() {
        return super.isCanceled();
    }

    @Override
    public boolean isModify() {
        return super.isModify();
    }
}
