/*
 * A singleton that opens books in PRViewActivity, optionally waiting first for a native library to
 * load through SoDownloadManager. Each open method checks the book and then stores the activity
 * (weakly), book, autoPlay, page and launch kind in shared fields. When AppConfig.loadSoFirst is
 * set, load progress and errors become Messages to PlayHandler, which reads those fields on
 * completion. A second open before the load finishes therefore changes what the first load
 * launches. The class also checks a book's experience status through Retrofit, fetches evaluation
 * content over OkHttp, and builds page thumbnail lists.
 */
package com.velvalix.frame.diandu;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.velvalix.frame.diandu.activity.PRViewActivity;
import com.velvalix.frame.diandu.bean.BookList;
import com.velvalix.frame.diandu.bean.ThumbnailBean;
import com.velvalix.frame.diandu.request.UrlBuilder;
import com.velvalix.frame.diandu.utils.ResourceUtils;
import com.velvalix.frame.diandu.utils.StringUtils;
import com.velvalix.frame.diandu.utils.PreferenceHelper;
import com.velvalix.frame.diandu.view.ToastUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiService;
import config.AppConfig;
import evaluation.EvaluateListener;
import listener.BookEventListener;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PRViewManager {
    private static PRViewManager instance;
    /**
     * Set only by the overloads that take a listener. Later opens without one keep reporting to
     * the last listener set.
     */
    private BookEventListener listener;
    /**
     * Created on the first open and reused afterwards; the activity passed to later opens does not
     * rebind it.
     */
    private PlayHandler handler;
    private BookList.TextbooksBean book;
    private int page;
    /**
     * Held weakly so a pending load does not keep the activity alive; if it is collected, the
     * finished load launches nothing.
     */
    private WeakReference<Activity> activityRef;
    private boolean autoPlay;
    /**
     * Written only by openBookAndResource and kept afterwards; it is read only when launchKind is
     * 2.
     */
    private String resourcePath;
    /** The launch a pending native-library load ends in: 0 the book, 1 its play page, 2 its resource. */
    private int launchKind;

    /**
     * Builds a new Retrofit client for each call and sends the stored token as access_token.
     * AppConfig.useSigned chooses between the signed and unsigned check endpoints. The result only
     * updates a preference; nothing is returned to the caller.
     */
    private void checkBookExperience(final Activity activity, BookList.TextbooksBean bookInfo) {
        Retrofit.Builder retrofit = new Retrofit.Builder();

        ApiService request1 = retrofit.baseUrl(UrlBuilder
                        .getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);

        String token = PreferenceHelper.getValidToken(activity, AppConfig.userId);

        Map<String, String> map = new HashMap<>();
        map.put("access_token", token);

        retrofit2.Call<JsonObject> request = AppConfig.useSigned ? request1.checkBookSigned(AppConfig.appKey, AppConfig.userId, bookInfo.book_id, map) :
                request1.checkBook(AppConfig.appKey, AppConfig.userId, bookInfo.book_id, map);
        request.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {
                // A null response or body is ignored and leaves the preference as it was.
                if (response == null || response.body() == null) {
                    return;
                }
                try {
                    String json = response.body().toString();
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("errcode");
                    // optInt gives 0 when errcode is missing, so only an explicit 117 sets the
                    // flag. The key combines the product code and user id, and this method only
                    // ever sets the flag to true, never clears it.
                    if (117 == code) {
                        Log.d("RequestBook", "设置为体验模式结束");
                        PreferenceHelper.putBooleanPref(activity, "isBookExperience" + AppConfig.productCode + AppConfig.userId, true);
                    }
                    Log.d("RequestBook", json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {

            }
        });
    }

    public void changePlayingType(int readingType) {
    }

    public void setPlayingRate(float rate) {
    }

    public void needShowCatalogView(boolean isSingleSentence) {
    }

    public void needShowTranslateOnReading(boolean needShowTranslate) {
    }

    public void needShowHotspots(boolean needShowHotspots) {
    }

    public void needRereadOfSingleSentence(boolean needRereadOfSingleSentence) {
    }

    /**
     * Builds one ThumbnailBean per page. The first part has firstPartCount pages starting at
     * firstPartStart with file prefix "1"; the rest start at AppConfig.secondPartStartPage with
     * prefix "2". For example, totalCount 5, firstPartCount 2, both starts 1 and prefix "P" give
     * files 1001, 1002, 2001, 2002 and 2003, with titles "", "P1", "1", "2" and "3". A totalCount
     * of 0 returns an empty list.
     */
    public static List<ThumbnailBean> getBookCatalog(int totalCount, int firstPartCount, String titlePrefix, int firstPartStart) {
        List<ThumbnailBean> list = new ArrayList<>();
        if (totalCount != 0) {
            // first part pages are named 1NNN.JPG, the remaining ones 2NNN.JPG; a missing local file gets an empty path
            for (int index = 0; index < firstPartCount; index++) {
                int pageNo = index + firstPartStart;
                // %03d sets a minimum width only, so page 1000 gives a four-digit name such as
                // 11000.JPG.
                String localPath = AppConfig.bookRootDir + ResourceUtils.getBookFolder(AppConfig.productCode) + "/1" + String.format("%03d", Integer.valueOf(pageNo)) + ".JPG";
                if (!new File(localPath).exists()) {
                    localPath = "";
                }
                String relativePath = ResourceUtils.getBookFolder(AppConfig.productCode) + "/1" + String.format("%03d", Integer.valueOf(pageNo)) + ".JPG";
                // The first thumbnail has an empty title, so prefixed titles start at 1 on the
                // second entry.
                if (index == 0) {
                    list.add(new ThumbnailBean(relativePath, localPath, ""));
                } else {
                    list.add(new ThumbnailBean(relativePath, localPath, titlePrefix + index));
                }
            }
            // When firstPartCount is at least totalCount, this loop does not run and only
            // first-part pages are listed.
            for (int index = 0; index < totalCount - firstPartCount; index++) {
                int pageNo = AppConfig.secondPartStartPage + index;
                String localPath = AppConfig.bookRootDir + ResourceUtils.getBookFolder(AppConfig.productCode) + "/2" + String.format("%03d", Integer.valueOf(pageNo)) + ".JPG";
                if (!new File(localPath).exists()) {
                    localPath = "";
                }
                String relativePath = ResourceUtils.getBookFolder(AppConfig.productCode) + "/2" + String.format("%03d", Integer.valueOf(pageNo)) + ".JPG";
                // Second-part titles are the page numbers themselves, not offsets from the first
                // part.
                list.add(new ThumbnailBean(relativePath, localPath, "" + pageNo));
            }
        }
        return list;
    }

    /**
     * Same double-checked lazy creation as the other singletons.
     */
    public static PRViewManager getInstance() {
        if (instance == null) {
            synchronized (PRViewManager.class) {
                if (instance == null) {
                    instance = new PRViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the listener, then lets the three-argument openBook choose the start page.
     */
    public void openBook(Activity activity, BookList.TextbooksBean bookInfo, boolean isAutoPlay, BookEventListener listener) {
        this.listener = listener;
        openBook(activity, bookInfo, isAutoPlay);
    }

    /**
     * Stores launch kind 1 for the play-page launch. Without loadSoFirst it checks the experience
     * status and launches at once. With loadSoFirst it launches only when message 13 arrives, and
     * that path makes no experience check.
     */
    public void openBookAndPlayPage(Activity activity, BookList.TextbooksBean bookInfo, boolean isAutoPlay, int pageIndex) {
        if (bookInfo == null || StringUtils.isEmpty(bookInfo.book_id)) {
            ToastUtil.makeToastWithDuration(activity, "打开失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (handler == null) {
            handler = new PlayHandler(activity);
        }
        this.activityRef = new WeakReference<>(activity);
        this.book = bookInfo;
        this.autoPlay = isAutoPlay;
        this.page = pageIndex;
        this.launchKind = 1;
        // Loader callbacks become Messages. onError uses the error code as what, so any code other
        // than 13 or 14 reaches the listener as onProgress with a progress of 0.
        if (AppConfig.loadSoFirst) {
            SoDownloadManager.getInstance()
                    .loadSo(activity, new BookEventListener() {
                        @Override
                        public void onProgress(int status, int progress) {
                            Message msg = Message.obtain();
                            msg.what = status;
                            msg.arg1 = progress;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onError(int error, String errorText) {
                            Message msg = Message.obtain();
                            msg.what = error;
                            handler.sendMessage(msg);
                        }
                    });
        } else {
            checkBookExperience(activity, bookInfo);
            // The auto-play flag is passed inverted to the activity launch.
            PRViewActivity.launchBookAtPlayPage(activity, book, !isAutoPlay, page);
        }
    }

    /**
     * Like openBookAndPlayPage, but with launch kind 2. It also stores resourcePath so the
     * deferred launch can hand it to launchBookWithResId.
     */
    public void openBookAndResource(Activity activity, BookList.TextbooksBean bookInfo, boolean isAutoPlay, int pageIndex, String resourcePath) {
        if (bookInfo == null || StringUtils.isEmpty(bookInfo.book_id)) {
            ToastUtil.makeToastWithDuration(activity, "打开失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (handler == null) {
            handler = new PlayHandler(activity);
        }
        this.activityRef = new WeakReference<>(activity);
        this.book = bookInfo;
        this.autoPlay = isAutoPlay;
        this.page = pageIndex;
        this.resourcePath = resourcePath;
        this.launchKind = 2;
        if (AppConfig.loadSoFirst) {
            SoDownloadManager.getInstance()
                    .loadSo(activity, new BookEventListener() {
                        @Override
                        public void onProgress(int status, int progress) {
                            Message msg = Message.obtain();
                            msg.what = status;
                            msg.arg1 = progress;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onError(int error, String errorText) {
                            Message msg = Message.obtain();
                            msg.what = error;
                            handler.sendMessage(msg);
                        }
                    });
        } else {
            checkBookExperience(activity, bookInfo);
            PRViewActivity.launchBookWithResId(activity, book, !isAutoPlay, page, this.resourcePath);
        }
    }

    /**
     * Builds a new OkHttpClient for each call and requests "<book_id>_sentence.json" under the
     * base URL, with appkey and the current userID as query parameters. The request is
     * asynchronous, and its result reaches evaluateListener only through EvaluateCallback.
     */
    public void openEvaluate(Activity activity, BookList.TextbooksBean textbooksBean, int page, EvaluateListener evaluateListener) {
        OkHttpClient okHttpClient = new OkHttpClient();
        String baseUrl = UrlBuilder.getBaseUrl();
        String url = baseUrl + "static/textbook/chapter/" + textbooksBean.book_id + "_sentence.json?appkey=YOUR_APP_KEY&userID=" + AppConfig.userId;
        Request request = new Request.Builder().get().url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new EvaluateCallback(this, evaluateListener, page, textbooksBean, activity));
    }

    /**
     * Stores the listener, then opens at the given page with no last-read lookup.
     */
    public void openBook(Activity activity, BookList.TextbooksBean bookInfo, boolean isAutoPlay, int page, BookEventListener listener) {
        this.listener = listener;
        openBook(activity, bookInfo, isAutoPlay, page);
    }

    /**
     * With auto play the book starts at page 0; without it, the start page is the book's last-read
     * page stored in preferences.
     */
    public void openBook(Activity activity, BookList.TextbooksBean bookInfo, boolean isAutoPlay) {
        if (bookInfo == null || StringUtils.isEmpty(bookInfo.book_id)) {
            ToastUtil.makeToastWithDuration(activity, "打开失败", Toast.LENGTH_SHORT).show();
            return;
        }
        int bookLastRead = 0;
        if (!isAutoPlay) {
            bookLastRead = PreferenceHelper.getBookLastRead(activity, bookInfo.book_id);
        }
        openBook(activity, bookInfo, isAutoPlay, bookLastRead);
    }

    /**
     * Stores launch kind 0. Unlike the play-page and resource variants, neither branch checks the
     * experience status.
     */
    public void openBook(Activity activity, BookList.TextbooksBean bookInfo, boolean isAutoPlay, int pageIndex) {
        if (bookInfo == null || StringUtils.isEmpty(bookInfo.book_id)) {
            ToastUtil.makeToastWithDuration(activity, "打开失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (handler == null) {
            handler = new PlayHandler(activity);
        }
        this.activityRef = new WeakReference<>(activity);
        this.book = bookInfo;
        this.autoPlay = isAutoPlay;
        this.page = pageIndex;
        this.launchKind = 0;
        if (AppConfig.loadSoFirst) {
            SoDownloadManager.getInstance()
                    .loadSo(activity, new BookEventListener() {
                        @Override
                        public void onProgress(int status, int progress) {
                            Message msg = Message.obtain();
                            msg.what = status;
                            msg.arg1 = progress;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onError(int error, String errorText) {
                            Message msg = Message.obtain();
                            msg.what = error;
                            handler.sendMessage(msg);
                        }
                    });
        } else {
            PRViewActivity.launchBook(activity, book, !isAutoPlay, page);
        }
    }

    /**
     * Bound to the looper of the thread that first opens a book. It reads the manager's current
     * activity, book, autoPlay, page and launch kind when a message arrives, not when it was sent.
     */
    private class PlayHandler extends Handler {

        public PlayHandler(Activity activity) {
            new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // loading finished: open the book
                case 13:
                    if (listener != null) {
                        // The listener sees progress 100 before the book is launched.
                        listener.onProgress(13, 100);
                    }
                    Activity current = activityRef.get();
                    // The launch is skipped silently if the activity has already been collected.
                    if (current != null) {
                        if (launchKind == 2) {
                            PRViewActivity.launchBookWithResId(current, book, !autoPlay, page, resourcePath);
                        } else if (launchKind == 1) {
                            PRViewActivity.launchBookAtPlayPage(current, book, !autoPlay, page);
                        } else {
                            PRViewActivity.launchBook(current, book, !autoPlay, page);
                        }
                    }
                    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
                    break;
                // loading failed
                case 14:
                    // Only the code 14 reaches the listener; the loader's error text is not
                    // carried in the message and is replaced by an empty string.
                    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
                    if (listener != null) {
                        listener.onError(14, "");
                    }
                    break;
                default:
                    // Progress statuses and unrecognised error codes are forwarded with the status
                    // as given and arg1 as the progress.
                    if (listener != null) {
                        listener.onProgress(msg.what, msg.arg1);
                    }
                    break;
            }
        }
    }

}
