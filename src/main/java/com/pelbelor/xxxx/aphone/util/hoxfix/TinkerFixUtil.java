/*
 * Fetches hot-fix patch details from the server, downloads a new patch, and reports fix and load
 * results as analytics events tagged with the patch version. fetchPatchInfo splits the returned
 * script into a download URL and a version and compares that with the version saved in
 * preferences. For a new version it calls downloadPatch, which retries failures and calls
 * loadTinkerPackage on success. A preference counter under "KEY_TINKER_LOAD_ERROR" is raised,
 * lowered, checked and reset by separate methods, and processKill, scheduleKill and
 * cancelPendingKill share one main-thread handler that can end the process after a delay.
 */
package com.pelbelor.xxxx.aphone.util.hoxfix;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.umeng.wx.UMUtil;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.download.DownloadListener;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.download.DownloadTask;
import com.pelbelor.xxxx.aphone.entity.FixPackageInfoEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.util.FileUtils2;

import java.io.File;
import java.util.ArrayList;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.LogUtil;
import zhl.common.utils.PreferenceUtil;

public class TinkerFixUtil {
    private static final String TAG = "TinkerFixUtil";
    private static final String EVENT_ID = "tinker_fix";
    /**
     * Created only by processKill; until then scheduleKill and cancelPendingKill do nothing.
     */
    private static Handler killHandler;
    /**
     * Private and only ever incremented, so once it reaches 4 no later download in this process
     * retries.
     */
    private static int loadErrorCount = 0;
    /**
     * Filled lazily by getPackageVersion or set by fetchPatchInfo when a new patch is found, so
     * later events carry that version.
     */
    private static String cachedVersion;


    public static void reportFixFailure() {
        LogUtil.d(TAG, "addFailEvent");
        UMUtil.addEvent(OauthApplicationLike.getOauthApplicationContext(), EVENT_ID, "fix_fail", getPackageVersion(OauthApplicationLike.getOauthApplicationContext()));
    }

    public static void reportLoadFailure(Context context) {
        LogUtil.d(TAG, "addLoadFailEvent");
        UMUtil.addEvent(context, EVENT_ID, "fix_load_fail", getPackageVersion(context));
    }

    public static void reportFixSuccess() {
        LogUtil.d(TAG, "addSuccessEvent");
        resetLoadErrorCount(OauthApplicationLike.getOauthApplicationContext());
        UMUtil.addEvent(OauthApplicationLike.getOauthApplicationContext(), EVENT_ID, "fix_success", getPackageVersion(OauthApplicationLike.getOauthApplicationContext()));
    }

    public static void incrementLoadErrorCount(Context context) {
        LogUtil.d(TAG, "addTimeCount");
        int errorCount = PreferenceUtil.getInt(context, "KEY_TINKER_LOAD_ERROR", 0);
        PreferenceUtil.putInt(context, "KEY_TINKER_LOAD_ERROR", errorCount + 1);
    }

    public static void cancelPendingKill() {
        if (killHandler != null) {
            killHandler.removeCallbacksAndMessages(null);
        }
    }

    public static void checkLoadErrorCount(Context context) {
        int errorCount = PreferenceUtil.getInt(context, "KEY_TINKER_LOAD_ERROR", 0);
        LogUtil.d(TAG, "checkTimeCount:" + errorCount);
        // Fires at five or more: with 5 stored errors the counter returns to 0 and one
        // load-failure event is sent.
        if (errorCount > 4) {
            resetLoadErrorCount(context);
            reportLoadFailure(context);
        }
    }

    private static void downloadPatch(final String url) {
        // Any earlier patch file is deleted so the download starts fresh.
        if (new File(AppConfig.getApkFixPath()).exists()) {
            FileUtils2.deleteFile(AppConfig.getApkFixPath());
        }
        ResourceFileEn resourceFileEn = new ResourceFileEn();
        resourceFileEn.url = url;
        ArrayList<ResourceFileEn> list = new ArrayList<>();
        list.add(resourceFileEn);
        resourceFileEn.type = -10002;
        // The URL hash keys both the manager and the task lookups in the listener.
        DownloadManager2 downloadManager = DownloadManager2.getManager(url.hashCode());
        downloadManager.setListener(new DownloadListener() {
            @Override
            public void onFailure() {
                // The task check makes each callback act once per task; failures retry while the
                // incremented count stays below 4, giving at most four download attempts per
                // process.
                if (DownloadTask.findTask(url.hashCode()) != null) {
                    DownloadTask.removeTask(url.hashCode());
                    if (++loadErrorCount < 4) {
                        downloadPatch(url);
                    }
                }
            }

            @Override
            public void onSuccess() {
                if (DownloadTask.findTask(url.hashCode()) != null) {
                    DownloadTask.removeTask(url.hashCode());
                    loadTinkerPackage();
                }
            }
        });
        downloadManager.download(list, null);
    }

    private static String getPackageVersion(Context context) {
        // The first call reads the stored version; later calls return the kept value even if the
        // preference changes.
        if (cachedVersion == null) {
            cachedVersion = PreferenceUtil.getString(context, "KEY_TINKER_PACKAGE_VERSION");
        }
        return cachedVersion;
    }

    public static void processKill() {
        LogUtil.d(TAG, "processKill");
        // Only creates the main-looper handler; nothing is killed until scheduleKill posts a task.
        killHandler = new Handler(Looper.getMainLooper());
    }

    public static void scheduleKill() {
        // Posts killSelf 30 seconds later only when BaseStatisticsActivity.isAlive is false and
        // processKill ran earlier; cancelPendingKill can drop it before then.
        if (!BaseStatisticsActivity.isAlive && killHandler != null) {
            killHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TinkerFixUtil.killSelf();
                }
            }, 30 * 1000);
        }
    }

    public static void killSelf() {
        LogUtil.d(TAG, "killSelf");
        Process.killProcess(Process.myPid());
    }

    public static void loadIfDebugFlag() {
        File mlogFile = new File(DensityUtils.getRootPath() + "/mlog.on");
        if (mlogFile.exists()) {
            loadTinkerPackage();
        }
    }

    public static void loadTinkerPackage() {
        LogUtil.d(TAG, "loadTinkerPackage");
    }

    /**
     * There is no floor, so more decrements than increments leave a negative counter.
     */
    public static void minusTimeCount(Context context) {
        LogUtil.d(TAG, "minusTimeCount");
        int errorCount = PreferenceUtil.getInt(context, "KEY_TINKER_LOAD_ERROR", 0);
        PreferenceUtil.putInt(context, "KEY_TINKER_LOAD_ERROR", errorCount - 1);
    }

    private static boolean isNewVersion(String newPackageVersion) {
        String oldPackageVersion = PreferenceUtil.getString(OauthApplicationLike.getOauthApplicationContext(), "KEY_TINKER_PACKAGE_VERSION");
        // Versions match after trimming and ignoring case, so " ABC " equals "abc"; an empty new
        // version never counts as new.
        return !TextUtils.isEmpty(newPackageVersion) && !newPackageVersion.trim().equalsIgnoreCase(oldPackageVersion.trim());
    }

    public static void resetLoadErrorCount(Context context) {
        LogUtil.d(TAG, "resetTimeCount");
        PreferenceUtil.putInt(context, "KEY_TINKER_LOAD_ERROR", 0);
    }

    public static void fetchPatchInfo(final Context context) {
        RequestSender.send(RequestFactory.create(180), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    FixPackageInfoEntity patchData = (FixPackageInfoEntity) result.getT();
                    // A null payload is treated as empty and takes the no-script branch below.
                    if (patchData == null) {
                        patchData = new FixPackageInfoEntity();
                    }
                    // With no script the saved version is cleared, so the next patch the server
                    // sends counts as new.
                    if (TextUtils.isEmpty(patchData.script)) {
                        if (!TextUtils.isEmpty(PreferenceUtil.getString(context, "KEY_TINKER_PACKAGE_VERSION"))) {
                            LogUtil.d(TAG, "clean patch");
                            PreferenceUtil.putString(context, "KEY_TINKER_PACKAGE_VERSION", "");
                        }
                        LogUtil.d(TAG, "no patch to clean");
                        return;
                    }
                    String packageVersion = null;
                    String downloadUrl = "";
                    // The script has the form URL?md5=version: "a/p.zip?md5=ab12" gives version
                    // "ab12" and URL "a/p.zip"; without the marker the version stays null,
                    // isNewVersion returns false and nothing downloads.
                    if (patchData.script.indexOf("?md5=") != -1) {
                        packageVersion = patchData.script.substring(patchData.script.indexOf("?md5=") + 5).trim();
                        downloadUrl = patchData.script.substring(0, patchData.script.indexOf("?md5=")).trim();
                    }
                    patchData.version = packageVersion;
                    patchData.script = downloadUrl;
                    LogUtil.d(TAG, "package_version" + patchData.version);
                    LogUtil.d(TAG, "download_url" + patchData.script);
                    if (TinkerFixUtil.isNewVersion(patchData.version) && !TextUtils.isEmpty(patchData.script)) {
                        // The version is cached before downloading so events report the incoming
                        // patch, and the error counter restarts at 0 for it.
                        cachedVersion = patchData.version;
                        resetLoadErrorCount(context);
                        LogUtil.d(TAG, "load patch" + patchData.version);
                        TinkerFixUtil.downloadPatch(patchData.script);
                    } else {
                        LogUtil.d(TAG, "patch already load");
                    }
                }
            }

            @Override
            public void onFailure(Request2 request, String message) {
            }
        });
    }

    /** Asks the server for a hot fix of this version. */
    public static void init(Application application) {
        fetchPatchInfo(application);
    }
}
