/*
 * Base for a live-lesson screen that draws incoming pen strokes over question and answer page
 * images. startAuthCheck runs first, and its result reaches the subclass through onAuthSuccess or
 * onAuthFailed, after initChatUser has filled GlobalData. loadQuestionImages then either uses
 * images already in the cache or downloads them one at a time. DrawPagesTask crops each image into
 * a page background for recordView before onDrawFinished fires. initLiveEngine binds the stroke
 * sync to recordView, and points reach it through doAction and drawPoint. onDestroy cancels both
 * tasks and the download in flight.
 */
package com.pelbelor.xxxx.aphone.live.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.FileDownloadRequest;
import com.pelbelor.livelib.entity.LiveBezierPointEntity;
import com.pelbelor.livelib.entity.LiveConfig;
import com.pelbelor.livelib.utils.sdk.AbstractStrokeSync;
import com.pelbelor.livelib.utils.sdk.baidurtc.BaiduRtcController;
import com.pelbelor.livelib.view.LiveRecordPlayView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.common.entity.DownLoadEntity;
import com.pelbelor.xxxx.aphone.entity.RspLiveEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectAndAnswerImage;
import com.pelbelor.xxxx.aphone.entity.TemplateConfigInfo;
import com.pelbelor.xxxx.aphone.util.RequestManager2;
import com.pelbelor.xxxx.aphone.util.VideoCacheUtil;

import app.bits.GlobalData;
import app.livestream.BosStorage;
import trace.TraceView;
import stroke.StrokeCallback;
import stroke.StrokeCallbackUtils;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.AppConfig;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BasePointLiveActivity extends BaseIMLiveActivity implements TraceView {

    /**
     * Pen widths as strings, parsed with Integer.valueOf when applied; penSizeIndex selects one,
     * and index 1 gives 3.
     */
    public static final String[] penSizes = {"1", "3", "5", "10", "20"};
    // 默认画笔颜色 (ARGB 0xFFFF0000)
    private long penColor = 4294901760L;
    private int penSizeIndex = 1;
    private int penStyle;
    protected TemplateConfigInfo templateConfig;
    /**
     * Cache paths of subject (type 1) and answer (type 2) pages in mapping-list order; a path's
     * index in its list becomes the page index passed to saveBackground.
     */
    private List<String> subjectImagePaths;
    private List<String> answerImagePaths;
    /**
     * Page counts handed to setBaseVideoInfo after drawing, recomputed from the list sizes
     * whenever the lists are filled.
     */
    private int subjectImageCount;
    private int answerImageCount;
    protected AbstractStrokeSync strokeSync;
    protected LiveRecordPlayView recordView;

    private AuthCheckTask authTask;
    private DrawPagesTask drawTask;
    /**
     * FIFO of files still to fetch; the head is removed as soon as its request is queued, so the
     * list holds only files not yet requested.
     */
    private ArrayList<DownLoadEntity> pendingDownloads = new ArrayList<>();
    private DownloadListener downloadListener = new DownloadListener();
    /**
     * Holds only the most recently queued request, so onDestroy can cancel it.
     */
    private FileDownloadRequest downloadRequest;

    /**
     * applyPenSettings calls this first, so the applied pen is red at width 3.
     */
    private void resetPenDefaults() {
        penSizeIndex = 1;
        penStyle = 1;
        penColor = 4294901760L;
    }

    /**
     * Returns true only if every type 1 and type 2 entry already has a cached file, collecting the
     * paths as it goes; entries of other types are ignored, and null gives false. On the first
     * missing file it returns false with the lists partly filled, which is why loadQuestionImages
     * clears them before downloading.
     */
    private boolean allImagesExist(List<SubjectAndAnswerImage> images) {
        if (images == null) {
            return false;
        }
        for (SubjectAndAnswerImage img : images) {
            if (img.type == 1) {
                if (subjectImagePaths == null) {
                    subjectImagePaths = new ArrayList<>();
                }
                String path = VideoCacheUtil.getImageCachePathByUrl(img.combine_image_url);
                if (!new File(path).exists()) {
                    return false;
                }
                subjectImagePaths.add(path);
            } else if (img.type == 2) {
                if (answerImagePaths == null) {
                    answerImagePaths = new ArrayList<>();
                }
                String path = VideoCacheUtil.getImageCachePathByUrl(img.combine_image_url);
                if (!new File(path).exists()) {
                    return false;
                }
                answerImagePaths.add(path);
            }
        }
        subjectImageCount = (subjectImagePaths == null) ? 0 : subjectImagePaths.size();
        answerImageCount = (answerImagePaths == null) ? 0 : answerImagePaths.size();
        return true;
    }

    /**
     * Does not check the disk: every type 1 and type 2 URL is queued, and its path is recorded in
     * list order. A null list skips downloading and draws at once from empty or null path lists.
     */
    private void queueDownloads(RspLiveEntity info) {
        if (info.question_mapping_list == null) {
            startDrawing();
            return;
        }
        for (SubjectAndAnswerImage img : info.question_mapping_list) {
            if (img.type == 1) {
                if (subjectImagePaths == null) {
                    subjectImagePaths = new ArrayList<>();
                }
                String path = VideoCacheUtil.getImageCachePathByUrl(img.combine_image_url);
                subjectImagePaths.add(path);
                pendingDownloads.add(new DownLoadEntity(img.combine_image_url, path));
            } else if (img.type == 2) {
                if (answerImagePaths == null) {
                    answerImagePaths = new ArrayList<>();
                }
                String path = VideoCacheUtil.getImageCachePathByUrl(img.combine_image_url);
                answerImagePaths.add(path);
                pendingDownloads.add(new DownLoadEntity(img.combine_image_url, path));
            }
        }
        subjectImageCount = (subjectImagePaths == null) ? 0 : subjectImagePaths.size();
        answerImageCount = (answerImagePaths == null) ? 0 : answerImagePaths.size();
        // Starts the chain: each successful response requests the next file, and the response that
        // finds the queue empty starts drawing.
        downloadNext();
    }

    private void startDrawing() {
        // Skips while a draw is running; otherwise makes a new task, because an AsyncTask instance
        // can execute only once.
        if (drawTask == null || drawTask.getStatus() != AsyncTask.Status.RUNNING) {
            drawTask = new DrawPagesTask();
            drawTask.execute();
        }
    }

    private void downloadNext() {
        if (pendingDownloads != null && pendingDownloads.size() > 0) {
            downloadRequest = createDownloadRequest(pendingDownloads.get(0));
            RequestManager2.getInstance().add(downloadRequest);
            // Removing after queuing means the queue is already empty when the last file's
            // response arrives. With three files: queuing the first leaves 2, each of the next two
            // responses queues another, leaving 1 and then 0, and the third response sees 0 and
            // draws.
            pendingDownloads.remove(0);
        }
    }

    /**
     * Called on the UI thread when BosStorage setup reports false.
     */
    protected abstract void onAuthFailed();

    /**
     * Called on the first failed download; the rest of the queue is never requested.
     */
    protected abstract void onDownloadFailed();

    /**
     * Called after the page backgrounds and pen settings have reached recordView.
     */
    protected abstract void onDrawFinished();

    /**
     * Called after initChatUser has set GlobalData.
     */
    protected abstract void onAuthSuccess();

    private String getPenSizeValue(int index) {
        // Clamps the index into range: 7 gives the last entry, "20", and -2 gives the first, "1".
        if (index >= penSizes.length) {
            index = penSizes.length - 1;
        }
        if (index < 0) {
            index = 0;
        }

        return penSizes[index];
    }

    private FileDownloadRequest createDownloadRequest(DownLoadEntity entity) {
        // A single shared DownloadListener receives the success, error and progress callbacks of
        // every request.
        FileDownloadRequest request = new FileDownloadRequest(entity.url, entity.savePath, downloadListener, downloadListener);
        request.setLoadingListener(downloadListener);
        return request;
    }

    private void applyPenSettings() {
        // recordView must already be set.
        resetPenDefaults();
        recordView.setPenColor((int) penColor);
        recordView.setPenSize(Integer.valueOf(getPenSizeValue(penSizeIndex)));
    }

    protected void initLiveEngine() {
        // Keeps only a weak reference to this activity, registers the callbacks, then joins the
        // room. liveInfo and liveSkipInfo must be set first, because joinLiveRoom reads them.
        strokeSync = new BaiduRtcController(new WeakReference<>(this));
        strokeSync.setListener(new StrokeCallback() {
            @Override
            public void onMemberChange(long[] add, long[] sub) {
            }

            @Override
            public void onRoomReady() {
                // Only sets the flag; nothing else in this class reacts to it.
                roomReady = true;
            }

            @Override
            public void onRoomClosed() {
                // Runs on the UI thread because it calls finish; the live web page opens first,
                // but only while imConnected is true.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (imConnected) {
                            openLiveWebPage(liveInfo.teacher_uid);
                        }
                        finish();
                    }
                });
            }

            @Override
            public void onRoomReset() {
                // Resets the stroke sync on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (strokeSync != null) {
                            strokeSync.reset();
                        }
                    }
                });
            }

            @Override
            public void onStreamStart() {
            }

            @Override
            public void onStreamUpdate(String sid, String state) {
            }

            @Override
            public void onPenUpdate(String uid, String state) {
            }

            @Override
            public void onDefault() {
                StrokeCallbackUtils.handleDefault(this);
            }
        });

        joinLiveRoom();
    }

    protected void joinLiveRoom() {
        // Joins with isSpeaker false, using the room name, storage key and RTC token from liveInfo
        // and the live id from liveSkipInfo; bind makes recordView the drawing target.
        LiveConfig config = new LiveConfig();
        config.roomName = liveInfo.room_name;
        config.isSpeaker = false;
        config.objKey = liveInfo.bos_object_key;
        config.rtcToken = liveInfo.rtc_token;
        config.liveId = liveSkipInfo.live_id;
        strokeSync.bind(recordView, config);
    }

    @Override
    protected void onRoomEntered() {
        // Entering the room resets the stroke sync through stopLiveEngine.
        stopLiveEngine();
    }

    @Override
    public void doAction(LiveBezierPointEntity entity) {
        recordView.enqueueEntity(entity);
    }

    @Override
    public void drawPoint(LiveBezierPointEntity entity, long lId) {
        // Stamps lId onto the caller's entity object itself before queuing it.
        entity.lId = lId;
        recordView.enqueueEntity(entity);
    }

    @Override
    protected void onDestroy() {
        // Cancelled AsyncTasks call onCancelled instead of onPostExecute, and a cancelled Volley
        // request delivers no response, so no callback or chained download follows destruction.
        if (authTask != null) {
            authTask.cancel(true);
        }
        if (drawTask != null) {
            drawTask.cancel(true);
        }
        if (downloadRequest != null) {
            downloadRequest.cancel();
        }
        super.onDestroy();
    }

    // 按模板配置裁剪题目/答案图片并设为各页背景
    private class DrawPagesTask extends AsyncTask<Void, Void, Void> {
        @SuppressLint("WrongThread")
        @Override
        protected Void doInBackground(Void... params) {
            // Each page is cropped to the template rectangle starting at calibrate_coor_x and
            // calibrate_coor_y, sized print_content_width by print_content_height; createBitmap
            // throws IllegalArgumentException if that rectangle runs past the decoded image.
            Bitmap bitmap;
            if (subjectImagePaths != null) {
                for (int i = 0; i < subjectImagePaths.size(); i++) {
                    bitmap = BitmapFactory.decodeFile(subjectImagePaths.get(i));
                    if (bitmap == null) {
                        // A file that fails to decode stops every later page, yet onPostExecute
                        // still runs with the counts taken from the list sizes.
                        return null;
                    }
                    Bitmap cropped = Bitmap.createBitmap(bitmap,
                            templateConfig.calibrate_coor_x,
                            templateConfig.calibrate_coor_y,
                            templateConfig.print_content_width,
                            templateConfig.print_content_height);
                    // false marks a subject page, and i is its position in the subject list.
                    recordView.saveBackground(liveSkipInfo.live_id, cropped, false, i);
                }
            }
            if (answerImagePaths != null) {
                for (int i = 0; i < answerImagePaths.size(); i++) {
                    bitmap = BitmapFactory.decodeFile(answerImagePaths.get(i));
                    if (bitmap == null) {
                        return null;
                    }
                    Bitmap cropped = Bitmap.createBitmap(bitmap,
                            templateConfig.calibrate_coor_x,
                            templateConfig.calibrate_coor_y,
                            templateConfig.print_content_width,
                            templateConfig.print_content_height);
                    // true marks an answer page, indexed from 0 separately from the subject pages.
                    recordView.saveBackground(liveSkipInfo.live_id, cropped, true, i);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Blank ARGB_8888 bitmap, twice the content size each way: 600 by 800 content gives
            // 1200 by 1600.
            Bitmap doublePageTemplate = Bitmap.createBitmap(
                    templateConfig.print_content_width * 2,
                    templateConfig.print_content_height * 2,
                    Bitmap.Config.ARGB_8888);
            recordView.setBaseVideoInfo(liveSkipInfo.live_id, subjectImageCount,
                    answerImageCount, doublePageTemplate);
            recordView.setShowPencil(true);
            // Pen settings come only after the backgrounds are set, and the subclass is told last.
            applyPenSettings();
            onDrawFinished();
        }
    }

    protected void loadQuestionImages(RspLiveEntity info) {
        // If every page is cached, drawing starts at once. Otherwise the partial paths left by the
        // failed check are dropped and rebuilt while every page, cached or not, is queued for
        // download.
        if (allImagesExist(info.question_mapping_list)) {
            startDrawing();
        } else {
            if (subjectImagePaths != null) {
                subjectImagePaths.clear();
            }
            if (answerImagePaths != null) {
                answerImagePaths.clear();
            }
            queueDownloads(info);
        }
    }

    protected void stopLiveEngine() {
        // Does nothing before initLiveEngine has created the sync.
        if (strokeSync != null) {
            strokeSync.reset();
        }
    }

    protected void startAuthCheck() {
        // Same single-run guard as startDrawing.
        if (authTask == null || authTask.getStatus() != AsyncTask.Status.RUNNING) {
            authTask = new AuthCheckTask();
            authTask.execute();
        }
    }

    private class AuthCheckTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            // Runs on a worker thread and returns the boolean BosStorage reports after setting up
            // its client with the configured endpoint and the current OAuth access token.
            return BosStorage.initClientWithToken(
                    AppConfig.getBosEndpoint(),
                    OauthApplicationLike.getToken().access_token);
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            // initChatUser runs before onAuthSuccess, so the subclass already has GlobalData
            // filled.
            if (ok) {
                initChatUser();
                onAuthSuccess();
            } else {
                onAuthFailed();
            }
        }
    }

    protected void initChatUser() {
        // Stores the application instance and a user record built from the current user's id and
        // real name.
        GlobalData.setApplication(OauthApplicationLike.getInstance());
        GlobalData.setUserInfo(new GlobalData.UserInfo(
                OwnApplicationLike.getUserInfo().user_id,
                OwnApplicationLike.getUserInfo().real_name));
    }

    private class DownloadListener implements
            FileDownloadRequest.LoadingListener,
            Response.Listener<File>,
            Response.ErrorListener {

        @Override
        public void onLoading(boolean isComplete, long bytesSoFar, long totalBytes) {
        }

        @Override
        public void onResponse(File response) {
            // An empty queue means the file just received was the last one requested, so drawing
            // starts.
            if (pendingDownloads.size() == 0) {
                startDrawing();
            } else {
                downloadNext();
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Ends the chain, because downloadNext is not called.
            onDownloadFailed();
        }
    }
}
