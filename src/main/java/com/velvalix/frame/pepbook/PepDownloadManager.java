/*
 * Singleton that registers download tasks by download id with its TaskHandler base and keeps the
 * matching info objects in a map. createDownload builds a DownloadInfo from an id and url and
 * passes it to addDownload, which wraps it with the listener in a SingleTask. runTask starts a
 * task by calling its start method. setupDownloader stores the application context and can install
 * a URL source on the shared DownloadManger. Unzip state comes from the ZipExecutor singleton.
 */
package com.velvalix.frame.pepbook;

import android.content.Context;

import com.velvalix.frame.download.DownloadManger;
import com.velvalix.frame.pepbook.download.AbsDownloadInfo;
import com.velvalix.frame.pepbook.download.AbsTask;
import com.velvalix.frame.pepbook.download.DownloadInfo;
import com.velvalix.frame.pepbook.download.IDownloadManager;
import com.velvalix.frame.pepbook.download.SingleTask;
import com.velvalix.frame.pepbook.listener.TaskHandler;
import com.velvalix.frame.pepbook.listener.UrlGetAdapter;
import com.velvalix.frame.pepbook.listener.UrlGetListener;

import java.util.HashMap;

public class PepDownloadManager extends TaskHandler<AbsTask> implements IDownloadManager<AbsDownloadInfo> {

    private Context context;
    private static PepDownloadManager instance;
    /**
     * Keyed by download id, so adding a second download with the same id replaces the earlier
     * info.
     */
    private HashMap<String, AbsDownloadInfo> downloadInfos = new HashMap<>(4);

    private PepDownloadManager() {

    }

    /**
     * Lazily creates the instance on the first call, with the class lock taken only while it is
     * still null.
     */
    public static PepDownloadManager getInstance() {
        if (instance == null) {
            synchronized (PepDownloadManager.class) {
                if (instance == null) {
                    instance = new PepDownloadManager();
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Registers the task and the info under the same id, so getDownloadInfo and the TaskHandler
     * lookups stay in step.
     */
    public DownloadInfo addDownload(DownloadInfo downloadInfo, DownloadListener listener) {
        SingleTask task = new SingleTask(downloadInfo, listener);
        addTask(downloadInfo.getDownloadId(), task);
        downloadInfos.put(downloadInfo.getDownloadId(), downloadInfo);
        return downloadInfo;
    }

    public DownloadInfo createDownload(String id, String url, DownloadListener listener) {
        DownloadInfo downloadInfo = new DownloadInfo(id);
        downloadInfo.setUrl(url);
        return addDownload(downloadInfo, listener);
    }

    @Override
    public void downloadBookGroup(String groupId) {

    }

    public void setupDownloader(Context context, UrlGetListener urlGetListener) {
        // Keeps the application context rather than the caller's, so a passed Activity is not
        // retained by this long-lived singleton.
        this.context = context.getApplicationContext();
        DownloadManger downloadManger = DownloadManger.getInstance(this.context);
        // With a null listener the DownloadManger URL source is left unchanged.
        if (urlGetListener != null) {
            downloadManger.setUrlGet(new UrlGetAdapter(urlGetListener));
        }

    }

    @Override
    public boolean isUnzip(String downloadId){
        // Reports whether ZipExecutor still lists this id as running, not whether the download
        // itself is active.
        return ZipExecutor.getInstance().isRunning(downloadId);
    }

    @Override
    public void setUrlGet(UrlGetListener listener) {

    }

    @Override
    public void runTask(AbsTask downloadTask) {
        downloadTask.start();
    }

    /**
     * Clears both the task registration and the info entry; an unknown id simply finds nothing to
     * remove in the map.
     */
    public void removeDownload(String downloadId){
        removeTask(downloadId);
        downloadInfos.remove(downloadId);

    }

    public boolean isDownloaded(String downloadId){
        // Delegates to TaskHandler.isFinished for this id.
        return isFinished(downloadId);
    }

    public void cancelDownload(String downloadId) {
        cancelTask(downloadId);
    }

    @Override
    public AbsDownloadInfo getDownloadInfo(String downloadId) {
        return downloadInfos.get(downloadId);
    }
}
