package com.velvalix.frame.pepbook.download;

/**
 * A download job over its info. The info's state runs 1 (waiting), 2 (downloading), 4 (paused or
 * cancelled), 5 (failed), 6 (unzipping), 7 (done).
 */
public abstract class AbsTask<T extends AbsDownloadInfo> implements ITask {
    public static final int STATE_DONE = 7;
    protected T info;

    public AbsTask(T info) {
        this.info = info;
    }

    public T getInfo() {
        return info;
    }

    @Override
    public boolean isFinished() {
        return info.getDownloadState() == STATE_DONE;
    }
}
