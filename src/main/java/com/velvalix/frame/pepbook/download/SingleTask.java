/*
 * Runs one DownloadInfo through DownloadManger and, when the finished file is an archive, extracts
 * it through ZipExecutor. start sets state 1, builds the DownloadData and starts the download with
 * the callback. Callback events set the info's state code (1 on wait, 2 on start, 5 on error, 6
 * and 7 during and after extraction) and forward to the DownloadListener. Only a finished
 * extraction removes the task from PepDownloadManager and ZipExecutor.
 */
package com.velvalix.frame.pepbook.download;

import android.text.TextUtils;

import com.velvalix.frame.download.DownloadManger;
import com.velvalix.frame.download.callback.DownloadCallback;
import com.velvalix.frame.download.data.DownloadData;
import com.velvalix.frame.pepbook.DownloadListener;
import com.velvalix.frame.pepbook.PepDownloadManager;
import com.velvalix.frame.pepbook.ZipExecutor;
import com.velvalix.frame.pepbook.zip.ZipTask;
import com.velvalix.frame.pepbook.zip.ZipTaskListener;

import java.io.File;

public class SingleTask extends AbsTask<DownloadInfo> {


    DownloadListener listener;
    DownloadManger downloadManger;

    public SingleTask(DownloadInfo downloadInfo, DownloadListener l) {
        super(downloadInfo);
        listener = l;

        downloadManger = DownloadManger.getInstance(PepDownloadManager.getInstance().getContext());
    }



    @Override
    public void cancel() {

        // cancel and pause both set state 4, so the state alone does not tell them apart.
        info.setDownloadState(4);
        downloadManger.cancel(info.getDownloadId());


    }

    @Override
    public void pause() {

        info.setDownloadState(4);
        downloadManger.pause(info.getDownloadId());
    }

    @Override
    public boolean resume() {

        // Returns what DownloadManger reports and leaves the state unchanged.
        return downloadManger.resume(info.getDownloadId());
    }

    DownloadData downloadData;

    @Override
    public void start() {

        info.setDownloadState(1);
        if (TextUtils.isEmpty(info.getDirPath())) {
            info.setDirPath(info.getDirPath());
        }

        // createData supplies the StringHolder directory when dirPath is empty.
        downloadData = info.createData();
        downloadManger = DownloadManger.getInstance(PepDownloadManager.getInstance().getContext());

        downloadManger.start(downloadData, callback);


    }


    //        Try to perform down loading tasks
    DownloadCallback callback = new DownloadCallback() {
        @Override
        public void onError(String msg) {
            info.setDownloadState(5);
            // State 5 is set before the manager entry is destroyed and the listener notified.
            downloadManger.destroy(info.getDownloadId());
            if (listener != null) {
                listener.onError(info.getDownloadId(), msg);
            }
        }

        @Override
        public void onWait() {
            info.setDownloadState(1);

            if (listener != null) {
                listener.onStart(info.getDownloadId());
            }
        }

        @Override
        public void onFinish(File file) {
            if (listener != null) {
                // The listener hears onFinish before extraction is submitted.
                listener.onFinish(info.getDownloadId());
            }
            downloadManger.destroy(info.getDownloadId());
            unzip(file);
        }

        @Override
        public void onPause() {


        }

        @Override
        public void onStart(long offset, long maxOffset, float percent) {
            // The download's start is reported through listener.onProgress; later progress goes to
            // onUnzipProgress with the manager's percent.
            info.setDownloadState(2);
            if (listener != null) {
                listener.onProgress(info.downloadId, offset, maxOffset, percent);
            }
        }

        @Override
        public void onProgress(long offset, long maxOffset, float percent, String currentIp) {

            if (listener != null) {
                listener.onUnzipProgress(info.getDownloadId(), percent, currentIp);
            }
        }

        @Override
        public void onCancel() {

        }


    };

    private void unzip(File file) {

        // The check is case-sensitive on .zip, .rar and .7zip; any other file leaves the state
        // unchanged and the task stays registered with PepDownloadManager.
        if (file.getName().endsWith(".zip")
                || file.getName().endsWith(".rar")
                || file.getName().endsWith(".7zip")) {

            ZipTask zipTask = new ZipTask(info.getDownloadId(), file.getAbsolutePath(), file.getParent(),true, new ZipTaskListener() {
                @Override
                public void onStart(String taskId) {
                    if (listener != null) {
                        listener.onUnzip(info.getDownloadId());
                    }

                    info.setDownloadState(6);

                }

                @Override
                public void onError(String taskid, String msg) {
                    // On an extraction error the task leaves ZipExecutor but stays registered with
                    // PepDownloadManager, and the listener gets a prefixed message.
                    ZipExecutor.getInstance().remove(taskid);
                    if (listener != null) {
                        listener.onError(taskid, "UnzipError  msg is " + msg);
                    }


                }

                @Override
                public void onProgress(String taskid, int progress) {

                }

                @Override
                public void onFinish(String taskid) {
                    // Finished extraction sets state 7 and calls onUnzipStart on the listener
                    // before the task is removed from both managers.
                    info.setDownloadState(7);
                    if (listener != null) {
                        listener.onUnzipStart(taskid);
                    }
                    PepDownloadManager.getInstance().removeDownload(taskid);
                    ZipExecutor.getInstance().remove(taskid);


                }

                @Override
                public boolean canInterceptZip(String taskid, String name, String extension) {
                    if (listener != null) {
                        // Without a listener no archive entry is intercepted.
                        return listener.canInterceptZip(taskid, name, extension);
                    }
                    return false;
                }
            });
            ZipExecutor.getInstance().submit(info.getDownloadId(), zipTask);
        }


    }

}
