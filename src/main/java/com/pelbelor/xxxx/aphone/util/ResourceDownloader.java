/*
 * Wraps one resource download run by DownloadManager2 under a caller-chosen id, and turns EventBus
 * DownEvent posts into DownloadListener callbacks. The constructor registers with the default
 * EventBus. A start method hands the resource list to the manager for that id, and each event is
 * answered by reading the DownloadTask stored under the same id. A failure, pause or success
 * removes that task and calls release(), so one instance serves a single download.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.download.DownloadTask;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.eventbus.DownEvent;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 进行临时资源下载（下载似乎新的内容在关卡或单词等）
 */
public class ResourceDownloader {
    private boolean started = false;
    private Context context;
    private List<ResourceFileEn> resources;
    private int downloadId;
    private long position;

    private DownloadListener listener;

    public ResourceDownloader(int downloadId, Context context,
                              List<ResourceFileEn> resources, DownloadListener listener) {
        this.downloadId = downloadId;
        this.context = context;
        this.resources = resources;
        this.listener = listener;
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters from EventBus and drops the references, so no later event reaches the listener.
     * The event handler calls it after every terminal state.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        resources = null;
        listener = null;
        context = null;
    }

    /**
     * Cancelling works by pausing: the manager's pause leads to a PAUSE state, which the event
     * handler reports as onDownLoadCancel and then releases.
     */
    public void cancel() {
        DownloadManager2.getManager(downloadId).pause();
    }

    public void start() {
        listener.onDownLoadStart();
        DownloadManager2.getManager(downloadId).download(resources, context);
    }

    public void startFromPosition(long position) {
        listener.onDownLoadStart();
        DownloadManager2.getManager(downloadId).downloadWithSize(resources, context, position);
    }

    public void startWithFlag(boolean dealPart) {
        listener.onDownLoadStart();
        DownloadManager2.getManager(downloadId).downloadKeepPartial(resources, context, dealPart);
    }

    /**
     * The event's own contents are never read. The state comes from the task stored under
     * downloadId, and nothing happens when that task is missing, for example after it has been
     * removed.
     */
    public void onEventMainThread(DownEvent event) {
        DownloadTask downloadTask = DownloadTask.findTask(downloadId);
        if (downloadTask == null) {
            return;
        }
        if (downloadTask.getEventType().equals(DownEvent.EventType.LOADING)) {
            listener.onDownLoadProgressChanged(downloadTask.getProgress());
        } else if (downloadTask.getEventType().equals(DownEvent.EventType.FAILURE)) {
            CommonUtil.showToast(context, "下载资源失败，请检查您的网络");
            DownloadTask.removeTask(downloadId);
            listener.onDownLoadFail();
            release();
        } else if (downloadTask.getEventType().equals(DownEvent.EventType.PAUSE)) {
            DownloadTask.removeTask(downloadId);
            listener.onDownLoadCancel();
            release();
        } else if (downloadTask.getEventType().equals(DownEvent.EventType.SUCCESS)) {
            DownloadTask.removeTask(downloadId);
            listener.onDownLoadSuccess();
            release();
        }
    }

    public interface DownloadListener {
        void onDownLoadStart();

        void onDownLoadProgressChanged(int percent);

        void onDownLoadCancel();

        void onDownLoadFail();

        void onDownLoadSuccess();
    }
}
