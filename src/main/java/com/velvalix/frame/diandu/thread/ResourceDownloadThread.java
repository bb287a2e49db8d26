/*
 * Downloads the audio resources of one page in the background and reports progress over EventBus.
 * loadResources parses the page's annotation JSON and queues every resource whose file is absent
 * or corrupt. It then resets the counters and starts the thread on first use. The run loop posts a
 * progress state every 200 ms and starts queued downloads while fewer than maxConcurrent are
 * active. Each download fetches a token if needed, requests a signed URL with OkHttp, and writes
 * the body to a temp file before renaming it. pendingResIds shrinks as files land, which gives the
 * progress count, and failCount switches the reported state to 3.
 */
package com.velvalix.frame.diandu.thread;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.velvalix.frame.diandu.PRSDKManager;
import com.velvalix.frame.diandu.bean.AnnotInfo;
import com.velvalix.frame.diandu.bean.ResourseDownloadData;
import com.velvalix.frame.diandu.bean.Token;
import com.velvalix.frame.diandu.event.ResourseDownloadEvent;
import com.velvalix.frame.diandu.request.TokenRequest;
import com.velvalix.frame.diandu.request.UrlBuilder;
import com.velvalix.frame.diandu.utils.NetworkUtils2;
import com.velvalix.frame.diandu.utils.PRFileUtil;
import com.velvalix.frame.diandu.utils.PreferenceHelper;
import com.velvalix.frame.diandu.utils.ResourceUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import config.AppConfig;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 点读资源下载线程
 */

public class ResourceDownloadThread<T> extends Thread{

    /**
     * lastTip, lastState and lastPageNum remember the last posted event so postProgress can drop
     * repeats.
     */
    private String lastTip = "";
    private int lastState;
    private int lastPageNum;

    // 待下载资源的队列
    private List<ResourseDownloadData> downloadQueue;
    /**
     * Resource ids still to finish; items leave downloadQueue when a download starts but stay here
     * until the file is written, so this size drives progress.
     */
    private List<String> pendingResIds;
    // 当前执行线程数量
    private AtomicInteger activeCount;
    // 最大支持并发下载数
    private int maxConcurrent = 5;
    // 上下文
    private Context context;
    // 下载出错的数量
    private int failCount;
    /**
     * Queue size at the last loadResources, i.e. the number of files that needed downloading;
     * progress is this minus pendingResIds.size().
     */
    private int totalCount;

    /**
     * Page of the current batch, set after the queue is built and used by every later progress
     * event, including those from downloads still running for an earlier page.
     */
    private int pageNum;

    public ResourceDownloadThread(Context context){

        this.context = context;
        this.pendingResIds = Collections.synchronizedList(new ArrayList<String>());
        this.activeCount = new AtomicInteger();
        this.downloadQueue = Collections.synchronizedList(new ArrayList<ResourseDownloadData>());
    }

    /**
     * A post is skipped when page, state and tip all match the previous one, unless isEmedite is
     * true; the progress tip includes the count, so each finished file still yields a new event.
     */
    private void postProgress(int pageNum, int state, String tip, int totalCount, int current, boolean isEmedite) {
        if(!isEmedite && lastPageNum == pageNum && lastState == state && lastTip.equals(tip)){
            return;
        }
        lastState = state;
        lastPageNum = pageNum;
        lastTip = tip;
        Log.i("LoadThread", "pageNum:" + pageNum + "_state:"+state +"_tip:"+tip);
        EventBus.getDefault().post(new ResourseDownloadEvent(pageNum, state, tip, totalCount, current));
    }

    private void startDownload(final ResourseDownloadData data) {
        // The token is stored under AppConfig.tokenKey; when none is valid one is fetched first,
        // and a fetch error releases the slot taken in run and posts state 3 without raising
        // failCount.
        if(TextUtils.isEmpty(PreferenceHelper.getValidToken(context, AppConfig.tokenKey))){
            // 本地token过期了，需要到服务器重新请求
            new TokenRequest(context, AppConfig.tokenKey){
                @Override
                public void onTokenLoaded(Token token) {
                    downloadFile(data, token.access_token);
                }
                @Override
                public void onError(int errorNo, String type) {
                    activeCount.getAndDecrement();
                    postProgress(pageNum, 3, "", 0, 0, true);
                }
            };
        }else {
            // 到服务器取签名
            downloadFile(data, PreferenceHelper.getValidToken(context, AppConfig.tokenKey));
        }
    }

    /**
     * Each callback path decrements activeCount once, matching the increment in run: the errcode
     * branch does it before returning, the others at the end of onResponse.
     */
    private void downloadFile(final ResourseDownloadData data, String token){

        final String downloadUrl = data.getDownloadUrl();
        Log.d("LoadThread", "下载_"+downloadUrl);
        final File file = new File(ResourceUtils.getBaseDir() +downloadUrl);
        // The file's full szjc URL plus AppConfig.urlQuery is wrapped into a signature URL with
        // the app id and token, and FORCE_NETWORK bypasses the HTTP cache.
        String filePath = UrlBuilder.getSzjcUrl() + downloadUrl + '?' + AppConfig.urlQuery;
        // Data is written to a sibling file with _tmp appended and is renamed over the target only
        // after the whole body is written, so a failed write leaves the real path untouched.
        final File tempFile = new File(file.getAbsolutePath() + "_tmp");
        // 创建Request对象，设置一个url地址
        Request request = new Request.Builder().cacheControl(CacheControl.FORCE_NETWORK).url(PRFileUtil.encodeString(UrlBuilder.getSignatureUrl(AppConfig.getAppId(), token, filePath, "0"))).build();
        // 创建一个请求对象
        OkHttpClient okHttpClient = PRSDKManager.getInstance().getOkHttpClient();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                Log.i("LoadThread", "下载失败");
                activeCount.getAndDecrement();
                postProgress(pageNum, 3, "", 0, 0, true);
                failCount++;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    Log.i("LoadThread", "连接成功");
                    if (response.isSuccessful()) {//isSuccessful()判断网络请求是否成功
                        // 拿到字节流
                        InputStream is = response.body().byteStream();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        byte[] buf = new byte[1024];
                        int len = -1;
                        // The whole body is buffered in memory first so it can be checked for an
                        // error reply before anything is written.
                        while ((len = is.read(buf)) > -1) {
                            baos.write(buf, 0, len);
                        }
                        baos.flush();
                        // The buffered bytes are replayed from memory for writing; a body whose
                        // text contains errcode is taken as a rejected token, so the token is
                        // cleared and the next download fetches a new one.
                        InputStream bis = new ByteArrayInputStream(baos.toByteArray());
                        // 判断网络返回资源类型
                        if (baos.toString().contains("errcode")) {
                            // 本地token已过期
                            failCount++;
                            postProgress(pageNum, 3, "", 0, 0, true);
                            PreferenceHelper.clearValue(context, AppConfig.tokenKey);
                            activeCount.getAndDecrement();
                            return;
                        }
                        // 写入临时文件
                        FileOutputStream fos = new FileOutputStream(tempFile);
                        long transferredBytes = 0;
                        // 文件已经创建好了，可以向文件中写入流了
                        // 新建一个缓冲区
                        byte[] bytes = new byte[1024 * 10];
                        // 当前读取到的有效数据长度
                        int index;
                        int progress = 0;
                        long totalLength = response.body().contentLength();
                        try {
                            while ((index = bis.read(bytes)) > 0) {
                                fos.write(bytes, 0, index);
                                transferredBytes += index;
                                index = (int) ((transferredBytes * (long) 100) / totalLength);
                                if (progress != index) {
                                    progress = index;
                                }
                            }
                        } finally {
                            // 关闭文件
                            fos.close();
                        }

                        // An existing target, such as a corrupt file found by loadResources, is
                        // deleted before the rename.
                        if (file.exists()) {
                            file.delete();
                        }
                        tempFile.renameTo(file);

                        bis.close();
                        is.close();
                        try {
                            synchronized (pendingResIds) {
                                // Removing the id advances progress; if it is gone, for example
                                // after a new loadResources cleared the list, indexOf returns -1,
                                // remove throws and the catch ignores it.
                                pendingResIds.remove(pendingResIds.indexOf(data.getAnnotInfo().getResid()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.d("LoadThread", toString()+"--完成"+downloadUrl);
                    } else {
                        // 请求失败
                        // 服务器端出错,比如地址错误之类的,404
                        failCount++;
                        // A non-successful HTTP status counts as a failure and posts state 3; the
                        // download is not retried.
                        postProgress(pageNum, 3, "", 0, 0, true);
                    }
                } catch (Exception e) {
                    Log.i("LoadThread", "下载失败");
                    e.printStackTrace();
                    failCount++;
                    postProgress(pageNum, 3, "", 0, 0, true);
                    // Any exception while reading or writing removes the temp file, so no partial
                    // file is left behind.
                    tempFile.delete();
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
                activeCount.getAndDecrement();
            }
        });
    }

    /**
     * Synchronized so two pages cannot build the queue at once; a new call drops whatever is still
     * queued from the previous page, while downloads already started keep running.
     */
    public synchronized void loadResources(final int pageNum, final List<String> list) {

        try {
            // A null or empty list posts state 4 and leaves the previous queue and counters as
            // they were.
            if (list == null || list.size() == 0) {
                postProgress(pageNum, 4, "", 0, 0, true);
                return;
            }

            Log.d("LoadThread", "删除前"+downloadQueue.size()+"___"+list.size());
            this.downloadQueue.clear();
            this.pendingResIds.clear();
            // Walking backward and inserting at the front keeps the queue in list order, e.g. a,
            // b, c is visited as c, b, a and ends as a, b, c; pendingResIds gets the reverse
            // order, which only matters for its size.
            for (int i = list.size() - 1; i >= 0; i--) {
                AnnotInfo annotInfo = new Gson().fromJson(list.get(i), AnnotInfo.class);
                String downloadUrl = annotInfo.getResOnPath();
                final File file = new File(ResourceUtils.getBaseDir() + downloadUrl);
                // An existing file is skipped only if NetworkUtils2.isCorrupt reports it intact;
                // otherwise it is downloaded again.
                if(file.exists()){
                    // 校验文件完整性
                    if(!NetworkUtils2.isCorrupt(file)){
                        Log.d("LoadThread", "不用下载" + downloadUrl);
                        continue;
                    }
                }
                Log.d("LoadThread", "添加_"+downloadUrl);
                final File parentFile = file.getParentFile();
                // Parent directories are created now so the temp file can later be opened in them.
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                ResourseDownloadData resourseDownloadData = new ResourseDownloadData();
                resourseDownloadData.setAnnotInfo(annotInfo);
                resourseDownloadData.setDownloadUrl(downloadUrl);
                resourseDownloadData.setPageNum(pageNum);
                downloadQueue.add(0, resourseDownloadData);
                this.pendingResIds.add(annotInfo.getResid());
            }

            // State 0 announces a batch with files to fetch, and state 2 a page whose files are
            // all present.
            if(this.pendingResIds.size() != 0){
                postProgress(pageNum, 0, "", 0, 0, true);
            } else {
                postProgress(pageNum, 2, "", 0, 0, true);
            }

            this.pageNum = pageNum;
            // failCount is reset per page, so a failure on an earlier page no longer makes the
            // loop report state 3.
            this.failCount = 0;
            this.totalCount = downloadQueue.size();
            Log.d("LoadThread", "删除后"+downloadQueue.size());
            // The thread is started only on first use; later calls just refill the queue that the
            // running loop already polls.
            if(!isAlive()){
                start();
            }
        } catch (Exception e){
            postProgress(pageNum, 3, "", 0, 0, true);
        }
    }

    @Override
    public void run() {
        while (true) {
            try {
                String msgTip = "";
                // Any failure in the batch makes the loop report state 3 from then on, ahead of
                // progress and completion; deduplication in postProgress keeps this from repeating
                // events.
                if(failCount != 0){
                    postProgress(pageNum, 3, msgTip, 0, 0, false);
                }else if(pendingResIds == null || pendingResIds.size() == 0){
                    postProgress(pageNum, 2, "", 0, 0, false);
                } else {
                    // For example totalCount 10 with 4 ids pending gives the tip 正在下载资源[6/10]...;
                    // a negative difference is shown as 0.
                    int progress = totalCount - pendingResIds.size();
                    postProgress(pageNum, 1, "正在下载资源["+(progress < 0 ? 0 : progress)+"/"+totalCount+"]...", totalCount, progress < 0 ? 0 : progress, false);
                }
                if (null == downloadQueue || downloadQueue.size() == 0) {
                    Thread.sleep(200);
                    continue;
                }
                // Starts at most as many downloads as there are free slots, e.g. with
                // maxConcurrent 5 and 3 active, two more are taken from the queue.
                int available = maxConcurrent - activeCount.get();
                if (available > 0) {
                    synchronized (downloadQueue) {
                        for (int i = 0; i < available; i++) {
                            if (null == downloadQueue || downloadQueue.size() == 0 || downloadQueue.get(0) == null) {
                                break;
                            }
                            // The slot is claimed before the download starts, because
                            // startDownload returns before the request finishes and the slot is
                            // released from a callback.
                            activeCount.getAndIncrement();
                            startDownload(downloadQueue.remove(0));
                        }
                    }
                }
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
                postProgress(pageNum, 3, "", 0, 0, true);
                return;
            }
        }
    }
}
