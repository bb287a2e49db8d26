package com.velvalix.frame.download.callback;

import java.io.File;

/** Events of one file download, delivered on the main thread. */
public interface DownloadCallback {
    /** Queued, waiting for a free slot. */
    void onWait();

    /** Connected: offset bytes already there of maxOffset. */
    void onStart(long offset, long maxOffset, float percent);

    void onProgress(long offset, long maxOffset, float percent, String currentIp);

    void onFinish(File file);

    void onPause();

    void onCancel();

    void onError(String msg);
}
