/*
 * Downloads lists of resource files through one shared Volley queue, with one manager per integer
 * task id kept in a static map. enqueue starts or resumes a batch; startDownload drops duplicates
 * and files already on disk and sums sizes, and dispatchDownloads starts up to three requests,
 * each completion or failure then pulling the next file from pendingFiles. Files arrive at a temp
 * path and are renamed to the buildFilePath path on success. State and progress are posted as
 * DownEvent on the default EventBus and reported to the optional listener and FinishCallback.
 */
package com.pelbelor.xxxx.aphone.download;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.FileDownloadRequest;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.eventbus.DownEvent;
import com.pelbelor.xxxx.aphone.eventbus.DownEvent.EventType;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.CryptoUtils;
import zhl.common.utils.LogUtil;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.PreferenceUtil;
import com.android.volley.toolbox.HurlStack;
import zhl.common.request.RequestSender;

/**
 * 下载管理器。其主要功能如下：1.批量下载 2.缓存检查 3.分优先级下载
 * 使用方法如下：设定下载参数->创建监听->下载方法->传入资源文件列表<br/>
 */
public class DownloadManager2 {
    /**
     * Files not yet requested, in list order; takeNextResource pops the head, a failed file in
     * multi-file mode is re-added at the tail, and dispatchDownloads appends any in-flight files
     * back onto it.
     */
    private Vector<ResourceFileEn> pendingFiles = new Vector<>();
    // 正在下载的，创建新的下载任务前会被加到等待队列
    private Vector<ResourceFileEn> downloadingFiles = new Vector<>();

    /**
     * dispatchDownloads calls downloadNext this many times, and each success or failure afterwards
     * starts at most one more, so one dispatch keeps up to three requests in flight.
     */
    private static final int MAX_PARALLEL = 3;// 控制下载线程数量
    private long totalBytes = 0;// 总字节数
    private long downloadedBytes = 0;// 已下载字节数
    /**
     * Whole percentage from 0 to 100; the loading and success callbacks only ever raise it,
     * resetCounters zeroes it and finishDownload sets 100.
     */
    private int progress = 0;
    private int taskId;

    private DownloadListener listener;
    private DownloadTask task;
    private FinishCallback finishCallback;

    /**
     * One DownEvent per batch, created in startDownload and posted repeatedly with only its type
     * changed; notifyState needs it and task to be non-null.
     */
    private DownEvent event;
    private Request.Priority priority = Request.Priority.NORMAL;
    // 缓存文件名的set
    private static Set<String> cachedFileNames1 = Collections
            .synchronizedSet(new HashSet<String>());
    /**
     * Both name sets are static and shared by every manager: they hold bare file names from the
     * type-1 and type-2 folders, loaded from disk by isAlreadyDownloaded, grown by markDownloaded
     * and emptied by releaseAll.
     */
    private static Set<String> cachedFileNames2 = Collections
            .synchronizedSet(new HashSet<String>());

    private static Map<Integer, DownloadManager2> managers;

    private static RequestQueue requestQueue;
    /**
     * Counts failures in multi-file mode; dispatchDownloads and any onLoading with a positive size
     * reset it, and the 21st failure without a reset aborts the batch.
     */
    private int failureCount = 0; // 失败几次
    // 单资源下载总字节数固定
    private boolean singleMode = false;
    // 从数据层获取的文件字节数为0，可以覆盖
    private boolean hasUnknownSize = false;
    // 本次下載是否需要保留未下載完全的內容
    private boolean keepPartial = false;
    // 已知的文件总字节数
    private  long knownTotalSize;


    public interface FinishCallback {
        void finish();
    }

    /**
     * Returns the registered manager for the id or creates and registers one, so repeated calls
     * share state until the batch finishes or releaseAll runs; the map and queue are created on
     * demand, after releaseAll too.
     */
    public static DownloadManager2 getManager(int taskId) {
        if (managers == null) {
            managers = new HashMap<Integer, DownloadManager2>();
        }

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(OauthApplicationLike
                    .getOauthApplicationContext(), new HurlStack(RequestSender::toStandIn));
        }

        if (managers.get(taskId) != null) {
            return managers.get(taskId);
        }

        DownloadManager2 downloadManager = new DownloadManager2(taskId);

        managers.put(taskId, downloadManager);

        return downloadManager;
    }

    private DownloadManager2() {

    }

    private DownloadManager2(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Moves the head of pendingFiles into downloadingFiles and returns it; a null result makes
     * downloadNext return without sending a request.
     */
    private ResourceFileEn takeNextResource() {
        if (pendingFiles.size() > 0) {
            ResourceFileEn resourceFileEn = pendingFiles.remove(0);
            downloadingFiles.add(resourceFileEn);
            return resourceFileEn;
        }
        return null;
    }

    // 临时下载文件的后缀
    private static final String TEMP_SUFFIX = "_zhldl3344_temp";

    /**
     * 构建临时下载的文件绝对路径<br/>
     */
    public static String buildTempPath(int type, long id, String url) {
        // The suffix is appended to the file name itself, so the temp file lives in the same
        // folder as the final file; isAlreadyDownloaded relies on this to find the type-1 and
        // type-2 folders.
        return buildFilePath(type, id, url) + TEMP_SUFFIX;
    }

    /**
     * Preference key under which the state of a downloaded file is kept (for example a book's
     * reading position): the type and the file's cache name.
     */
    public static String buildFileKey(int type, long id, String url) {
        // For example type 5 with id 42 gives buildCacheName "42.zip" and so the key
        // "download_file_5_42.zip".
        return "download_file_" + type + "_" + buildCacheName(type, id, url);
    }

    /**
     * 获取缓存中的文件名（获取用）<br/>
     */
    public static String buildCacheName(int type, long id, String url) {
        // Returns the empty string if anything in the switch throws. For types 1 and 2 the result
        // is compared with bare file names listed from the download folders, through
        // cachedFileNames1 and cachedFileNames2.
        String cacheName = "";
        try {
            switch (type) {
                case 1:
                    // 0 + a String is string concatenation, so id 0 gives "0" followed by the
                    // encoded url, while any other id gives just its digits, e.g. 15 gives "15".
                    cacheName = id == 0 ? 0 + CryptoUtils.encode(url) : 	id+"";
                    break;
                case 2:
                    cacheName = id == 0 ? 0 + CryptoUtils.encode(url) : 	id+"";
                    break;
                case 3:
                    cacheName = id == 0 ? 0 + CryptoUtils.encode(url) :  id+"";
                    break;
                case 4:
                    cacheName = AppConfig.getSrtUrl(0) + CryptoUtils.encode(url);
                    break;
                case 5:
                    cacheName = (id == 0 ? 0 + CryptoUtils.encode(url) : id+"") + ".zip";
                    break;
                case 6:
                    cacheName = (id == 0 ? 0 + CryptoUtils.encode(url) : id+"") + ".json";
                    break;
                case 7:
                    // Unlike the other types there is no "0" prefix for id 0, and a nonzero id is
                    // replaced by the url's hashCode digits; a null url throws inside the try,
                    // giving the empty string.
                    cacheName = (id == 0 ? CryptoUtils.encode(url) : url.hashCode()+"") ;
                    break;
                case 8:
                    cacheName = id == 0 ? 0 + CryptoUtils.encode(url) :  id+"";
                    break;
                case -10001:
                    cacheName = id == 0 ? 0 + CryptoUtils.encode(url) : 	id+"";
                    break;
                default:
                    cacheName = AppConfig.getImageUrl(id);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheName;
    }


    /**
     * 构建本地文件路径<br/>
     * 新增加类型请添加此方法 <br/>
     * 获取路径类名称请由AppConfig提供 <br/>
     */
    public static String buildFilePath(int type, long id, String url) {
        // Returns the empty string if anything in the switch throws. Types 20, 21 and -10002 exist
        // only here; buildCacheName sends them to its default branch.
        String filePath = "";
        try {
            switch (type) {
                case 1:
                    filePath = id == 0 ? AppConfig.getImageUrl(0)
                            + CryptoUtils.encode(url) : AppConfig
                            .getImageUrl(id);
                    break;
                case 2:
                    filePath = id == 0 ? AppConfig.getAudioUrl(0)
                            + CryptoUtils.encode(url) : AppConfig
                            .getAudioUrl(id);
                    break;
                case 3:
                    filePath = id == 0 ? AppConfig.getVideoDataUrl(0)
                            + CryptoUtils.encode(url) : AppConfig
                            .getVideoDataUrl(id);
                    break;
                case 4:
                    filePath = AppConfig.getSrtUrl(0)
                            + CryptoUtils.encode(url);
                    break;
                case 5:
                    filePath = (id == 0 ? AppConfig
                            .getAbctimeFileUrl(0) + CryptoUtils.encode(url)
                            : AppConfig.getAbctimeFileUrl(id))
                            + ".zip";
                    break;
                case 6:
                    filePath = (id == 0 ? AppConfig
                            .getPptFileUrl(0) + CryptoUtils.encode(url)
                            : AppConfig.getPptFileUrl(id))
                            + ".json";
                    break;
                case 7:
                    filePath = (id == 0 ? AppConfig.getMasterpieceDir()
                            + CryptoUtils.encode(url) : url.hashCode()+"");
                    break;
                case 8:
                    filePath = id == 0 ? AppConfig.getPptVideoUrl(0)
                            + CryptoUtils.encode(url) : AppConfig
                            .getPptVideoUrl(id);
                    break;
                case -10001:
                    filePath = id == 0 ?  AppConfig.getPkRecordUrl(0)
                            + CryptoUtils.encode(url) : AppConfig.getPkRecordUrl(id);
                    break;
                case -10002:
                    filePath = AppConfig.getApkFixPath();
                    break;
                case 20:
                    // The name is the url's last path segment: ".../files/report.pdf" gives
                    // "report.pdf", and a url with no slash gives lastIndexOf -1 plus 1, i.e. the
                    // whole url.
                    filePath = DensityUtils.getRootPath() + "/zhlcsyy/file/ShareFile/" + url.substring(url.lastIndexOf("/")+1);
                    break;
                case 21:
                    // The folder comes from the encoded url and the file name from the preference
                    // stored under the id written as a string.
                    filePath = DensityUtils.getRootPath() + "/zhlcsyy/file/ShareFile/"+ CryptoUtils.encode(url)+"/"+PreferenceUtil.getString(OauthApplicationLike.getOauthApplicationContext(),id+"");
                    break;
                default:
                    filePath = AppConfig.getImageUrl(id);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }


    // 资源添加队列
    private synchronized void startDownload(List<ResourceFileEn> fileList) {
        // Synchronized, so two batches for one manager cannot interleave their counting; the
        // timestamp only feeds the timing log below.
        long l = System.currentTimeMillis();
        /**
         * 1.计算文件总字节 <br/>
         * 2.判断是否已缓存 <br/>
         * 3.资源去重后开启下载
         */
        // 下载列表重置
        resetCounters();

        // 去重
        LinkedHashSet<ResourceFileEn> resourceFileEns = new LinkedHashSet<ResourceFileEn>(
                fileList);

        // pendingFiles has just been cleared, so it now holds the list with duplicates, as judged
        // by ResourceFileEn equality, removed and first-seen order kept.
        pendingFiles.addAll(resourceFileEns);

        // 如果只有一个文件，就只显示下载单个文件时的进度
        if (pendingFiles.size() == 1) {
            // Decided before cached files are dropped, so a one-file list is single mode even when
            // that file turns out to be cached.
            singleMode = true;
        }

        List<ResourceFileEn> needsToRemove = new ArrayList<ResourceFileEn>();

        for (ResourceFileEn resourceFileEn : pendingFiles) {
            // A non-positive size counts as one byte so totals stay positive, and flags the batch
            // so onLoading takes its total from elsewhere.
            if (resourceFileEn.size <= 0) {
                hasUnknownSize = true;
                resourceFileEn.size = 1;
            }

            // Cached files count as both total and downloaded bytes, so they set the starting
            // percentage: sizes 100, 200 and 700 with the 200 cached give 200 * 100 / 1000 = 20%.
            if (isAlreadyDownloaded(resourceFileEn)) {
                needsToRemove.add(resourceFileEn);
                downloadedBytes += resourceFileEn.size;
            }

            totalBytes += resourceFileEn.size;
        }

        // Removal happens after the loop because removing from a Vector while iterating it with
        // for-each throws ConcurrentModificationException.
        pendingFiles.removeAll(needsToRemove);

        System.out.println("本次需要下载的文件数 = "+pendingFiles.size());
        System.out.println("计算该下载列表的时间== "+(System.currentTimeMillis()-l));

        if (totalBytes > 0) {
            progress = (int) ((downloadedBytes * 100.0f) / totalBytes);
        }

        event = new DownEvent(EventType.LOADING);
        task = new DownloadTask(taskId, progress);

        // If every file was cached the batch succeeds at once without sending any request.
        if(pendingFiles.size()!=0){
            dispatchDownloads();
        }else{
            finishDownload();
        }
    }


    /**
     * Types 1 and 2 are checked by name against the cached sets, type 20 is always reported
     * missing, and every other type by whether its final file exists; an exception also gives
     * false.
     */
    private boolean isAlreadyDownloaded(ResourceFileEn resourceFileEn) {

        // 一次载入所有缓存的文件名，后面的直接判断set
        if (cachedFileNames1.size() == 0 || cachedFileNames2.size() == 0) {
            File folder1 = new File(buildTempPath(1, 1, ""));
            String path1 = folder1.getParent();

            File folder2 = new File(buildTempPath(2, 2, ""));
            String path2 = folder2.getParent();

            File file1 = new File(path1);
            File file2 = new File(path2);
            if (file1.isDirectory()) {
                if(!file1.exists()){
                    file1.mkdirs();
                }
            }
            if (file2.isDirectory()) {
                if(!file2.exists())
                    file2.mkdirs();
            }
            // listFiles returns null for a missing folder, hence the empty arrays below.
            File[] files = file1.listFiles();
            File[] files2 = file2.listFiles();
            loadCachedNames(files == null ? new File[]{} : files, files2 == null ? new File[]{} : files2);
        }
        if (resourceFileEn.type == 1) {
            return cachedFileNames1
                    .contains(buildCacheName(resourceFileEn.type,
                            resourceFileEn.id, resourceFileEn.url));
        } else if (resourceFileEn.type == 2) {
            return cachedFileNames2
                    .contains(buildCacheName(resourceFileEn.type,
                            resourceFileEn.id, resourceFileEn.url));
        } else {
            try {
                // Type 20 deletes any existing file at its final path and returns false, so it is
                // downloaded again every time.
                if (resourceFileEn.type == 20 ) {
                    //删除原有同名文件
                    File file = new File(buildFilePath(resourceFileEn.type,
                            resourceFileEn.id, resourceFileEn.url));
                    if(file.exists())
                        file.delete();
                    return false;
                }
                return new File(buildFilePath(resourceFileEn.type,
                        resourceFileEn.id, resourceFileEn.url)).exists();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    // 调用该方法时需要准备好 DownloadTask
    private void notifyState(EventType eventType) {
        // Only the type changes on the shared event; the percentage and byte counts are written
        // into task. startDownload must have run first, since task and event come from there.
        task.setEventType(eventType);
        task.setProgress(progress);
        task.setSizes(downloadedBytes, totalBytes);
        event.type = eventType;

         EventBus.getDefault().post(event);
    }

    /**
     * 暂停并清空所有下载管理器，同时清空已缓存的文件名
     */
    public static void releaseAll() {
        // Each manager is paused, which cancels its tagged requests and posts PAUSE if it has a
        // task, then its queue is emptied; the map and both name sets are then dropped.
        if (managers != null) {
            for (Integer intger : managers.keySet()) {
                try {
                    managers.get(intger).pause();
                    if(managers.get(intger).pendingFiles != null)
                        managers.get(intger).pendingFiles.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            managers.clear();
        }
        cachedFileNames1.clear();
        cachedFileNames2.clear();
        managers = null;
    }

    private void resetCounters() {
        totalBytes = 0;
        downloadedBytes = 0;
        progress = 0;
        failureCount = 0;
        singleMode = false;

        pendingFiles.clear();
        downloadingFiles.clear();
    }

    /**
     * Shared by the first start, resume and continueDownload. Files still in downloadingFiles,
     * such as those whose requests pause cancelled, are appended to pendingFiles so they are
     * requested again.
     */
    private void dispatchDownloads() {
        // 重置失败次数
        failureCount = 0;
        // 如果正在下载的列表中有文件的话，之后要从该列表下手
        if (downloadingFiles.size() != 0) {
            LogUtil.d("add", downloadingFiles.size()+"");
            pendingFiles.addAll(downloadingFiles);
            downloadingFiles.clear();
        }

        if (pendingFiles.size() > 0) {
            notifyState(DownEvent.EventType.LOADING);
            for (int i = 0; i < MAX_PARALLEL; ++i) {
                downloadNext();
            }
        } else {
            finishDownload();
        }
    }

    /**
     * 下载成功
     */
    private void finishDownload() {
        // Order: progress to 100, queue cleared, manager dropped from the map so the next
        // getManager for this id builds a fresh one, then the SUCCESS event, the FinishCallback
        // and the listener.
        LogUtil.d("downLoadFinish","downLoadFinish");
        progress = 100;
        if(pendingFiles!=null)
            pendingFiles.clear();
        if (managers != null) {
            managers.remove(taskId);
        }

        notifyState(DownEvent.EventType.SUCCESS);

        if (finishCallback != null) {
            finishCallback.finish();
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /**
     * The manager stays registered and its queues are kept; with task marked FAILURE, enqueue
     * accepts a new list once pendingFiles is empty.
     */
    private void notifyFailure() {
        notifyState(DownEvent.EventType.FAILURE);

        if (listener != null) {
            listener.onFailure();
        }
    }

    private void downloadNext() {
        ResourceFileEn resourceFileEn = takeNextResource();

        if (resourceFileEn == null)
            return;
        LogUtil.d("downloadNext","downloadNext");

        // One handler per request serves as its success, error and loading listener, which ties
        // each callback to its resource.
        DownloadRequestHandler downloadRequestRefresher = new DownloadRequestHandler(
                resourceFileEn);

        FileDownloadRequest request = new FileDownloadRequest(
                resourceFileEn.url,
                buildTempPath(resourceFileEn.type, resourceFileEn.id,
                        resourceFileEn.url), keepPartial,
                downloadRequestRefresher, downloadRequestRefresher);
        request.setPriority(priority);
        request.setTag(taskId);
        // startDownload raised every size to at least 1, so files queued there always get the
        // loading listener.
        if (resourceFileEn.size > 0)
            request.setLoadingListener(downloadRequestRefresher);
        requestQueue.add(request);
    }

    private void cancelRequests() {
        requestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return request.getTag().equals(taskId);
            }
        });
    }

    private void markDownloaded(int type, long resourceId, String url) {
        switch (type) {
            case 1:
                cachedFileNames1.add(buildCacheName(type, resourceId, url));
                break;
            case 2:
                cachedFileNames2.add(buildCacheName(type, resourceId, url));
                break;
        }
    }

    private void loadCachedNames(File[] files1, File[] files2) {
        for (File file : files1) {
            String name = file.getName();
            cachedFileNames1.add(name);
        }
        for (File file : files2) {
            String name = file.getName();
            cachedFileNames2.add(name);
        }
    }

    private class DownloadRequestHandler implements FileDownloadRequest.LoadingListener,
            Response.Listener<File>, Response.ErrorListener {

        private ResourceFileEn resource;

        public DownloadRequestHandler(ResourceFileEn resource) {
            this.resource = resource;
        }

        private synchronized void addDownloaded(long downloaded) {
            synchronized (DownloadRequestHandler.class) {
                downloadedBytes += downloaded;
            }
        }

        @Override
        public void onLoading(boolean downloadComplete, long attemptDownloadedSize, long fileSize) {

            if(fileSize > 0 ){
                failureCount = 0;
            }

            // With unknown sizes the summed totalBytes is unusable: single mode takes
            // attemptDownloadedSize as the total, otherwise knownTotalSize is used, and with
            // neither no progress is reported.
            if (hasUnknownSize) {
                if (singleMode && attemptDownloadedSize > 0) {
                    totalBytes = attemptDownloadedSize;
                } else if (knownTotalSize > 0) {
                    totalBytes = knownTotalSize;
                } else{
                    return;
                }
            }

            // E.g. 300 bytes finished, fileSize 200 and a total of 1000 give (300 + 200) * 100 /
            // 1000 = 50; an event is posted only when this beats the stored percentage.
            int currentDownloadedSize = (int) ((downloadedBytes + fileSize) * 100.0F / totalBytes);
            if (currentDownloadedSize > progress) {
                progress = currentDownloadedSize;

                notifyState(EventType.LOADING);
            }
        }

        @Override
        public void onResponse(File file) {
            // The temp file is moved to the final path and the resource recorded as cached, so
            // later batches skip it.
            File newName = new File(buildFilePath(resource.type, resource.id,
                    resource.url));
            // 文件重命名
            file.renameTo(newName);

            downloadingFiles.remove(this.resource);
            // 缓存中添加新文件
            markDownloaded(this.resource.type, this.resource.id,
                    this.resource.url);

            // Single mode finishes on the first success; finishDownload sets 100 without updating
            // the byte counts.
            if (singleMode) {
                finishDownload();
            } else {
                // With a known total the real size of the final file is counted; otherwise the
                // list's size, which is 1 for files of unknown size.
                if(knownTotalSize > 0){
                    addDownloaded(newName.length());
                }else{
                    addDownloaded(resource.size);
                }

                int r = (int) (downloadedBytes * 100.0F / totalBytes);
                if (r > progress && r <= 100) {
                    progress = r;

                    notifyState(EventType.LOADING);
                }

                // The batch ends when the byte count reaches the total with nothing in flight.
                // Otherwise another file is requested only while the task is still LOADING, so a
                // pause stops the chain.
                if (downloadedBytes >= totalBytes
                        && downloadingFiles.size() == 0) {
                    finishDownload();
                } else if (task.getEventType().equals(EventType.LOADING)) {
                    // With a known total size, an empty in-flight list ends the batch even if
                    // downloadedBytes is below totalBytes.
                    if (downloadingFiles.size() == 0 && !singleMode && knownTotalSize > 0){
                        finishDownload();
                    }else{
                        downloadNext();
                    }
                }
                LogUtil.log("downloadSuccess","downloadSuccess resourceFileEn.id="+resource.id+"  progress="+r);
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            File toBeDeleted = new File(buildTempPath(this.resource.type,
                    this.resource.id, this.resource.url));

            if (toBeDeleted.isFile() && toBeDeleted.exists() && !keepPartial) {
                toBeDeleted.delete();
            }
            // Single mode has no retry: remaining requests for this tag are cancelled and failure
            // reported at once.
            if (singleMode) {
                cancelRequests();
                LogUtil.d("downloadError", error.getMessage()+"");
                notifyFailure();
                error.printStackTrace();
                return;
            } else {
                // Removing before appending keeps the file once in pendingFiles, now at its end so
                // other files go first; the same file is retried when it is the only one left.
                downloadingFiles.remove(this.resource);
                pendingFiles.remove(this.resource);
                pendingFiles.add(pendingFiles.size(), this.resource);
                failureCount++;
                if (failureCount > 20) {
                    cancelRequests();
                    notifyFailure();
                } else if (task.getEventType().equals(EventType.LOADING)) {
                    downloadNext();
                }
            }
            LogUtil.d("downloadFailure","downloadFailure resourceFileEn.id="+resource.id+"  failureCount="+failureCount);
            error.printStackTrace();
        }
    }

    public DownloadListener getListener() {
        return this.listener;
    }

    public void continueDownload() {
        dispatchDownloads();
    }

    /**
     * setId with the current id re-puts the task into DownloadTask's map, which restores it after
     * removeTask.
     */
    public void resumeTask(DownloadTask task) {
        task.setId(task.getId());
        dispatchDownloads();
    }

    /**
     * The state becomes PAUSE before the cancel, so any success or failure callback that runs
     * afterwards sees a non-LOADING task and starts no further request; in-flight files stay in
     * downloadingFiles for the next dispatch.
     */
    public void pause() {
        if (task == null)
            return;
        task.setEventType(EventType.PAUSE);
        cancelRequests();
        notifyState(EventType.PAUSE);
    }

    public void resume() {
        dispatchDownloads();
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public DownloadManager2 setPriority(Request.Priority priority) {
        this.priority = priority;
        return this;
    }

    public void download(List<ResourceFileEn> resourceFileList, Context context) {
        enqueue(resourceFileList, context, null);
    }


    // 设定已知的文件总字节数后下载
    public void downloadWithSize(List<ResourceFileEn> resourceFileList, Context context, long totalSize) {
        // Kept on the manager, so later batches through the other entry points still use this
        // total.
        knownTotalSize = totalSize;
        enqueue(resourceFileList, context, null);
    }

    /**
     * 将资源加入下载列表，从数据层获取<br/>
     * 需要保证下载列表中所有文件唯一。<br/>
     * 请保证数据传递的标准化，不携带额外的资源。<br/>
     * 如果在下载完成后获取下载的资源，可在取得listener时添加相关的逻辑，或者自行接受eventBus的事件
     */
    public void enqueue(List<ResourceFileEn> resourceFileList, Context context,
                        FinishCallback finishCallback) {
        // The callback is stored even when the list is then ignored. A paused task is resumed and
        // the new list ignored; a list is accepted only when nothing is pending and there is no
        // task or it failed; in any other state the call is only logged.
        this.finishCallback = finishCallback;

        if (task != null && task.getEventType() == DownEvent.EventType.PAUSE) {
            this.resumeTask(task);
        } else if (pendingFiles.size() == 0
                && (task == null || task.getEventType() == DownEvent.EventType.FAILURE)) {
            if(resourceFileList != null )
                System.out.println("传入文件下载数量="+resourceFileList.size());
            if (resourceFileList == null || resourceFileList.size() == 0) {
                DensityUtils.showToast(context, "资源列表为空，下载失败");
                return;
            } else {
                startDownload(resourceFileList);
            }
        } else {
            System.out.println("下载：已存在相同id的任务！");
            return;
        }
    }

    /**
     * 下载方法
     * @param resourceFileList 資源列表
     * @param context 上下文
     * @param keepPartial true表示未下載完全的資源需要保留
     */
    public void downloadKeepPartial(List<ResourceFileEn> resourceFileList, Context context, boolean keepPartial){
        this.keepPartial = keepPartial;
        enqueue(resourceFileList, context, null);
    }

    /**
     * Replaces any listener with one that drops this task id from DownloadTask's map on either
     * outcome; returns this for chaining.
     */
    public DownloadManager2 withTaskCleanup() {
        this.setListener(new DownloadListener() {
            @Override
            public void onFailure() {
                if (DownloadTask.findTask(taskId) != null) {
                    DownloadTask.removeTask(taskId);
                }
            }

            @Override
            public void onSuccess() {
                if (DownloadTask.findTask(taskId) != null) {
                    DownloadTask.removeTask(taskId);
                }
            }
        });
        return this;
    }

}
