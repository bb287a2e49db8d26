/*
 * Downloads and installs the native library package for the device's CPU ABI, and reports progress
 * through one static BookEventListener. loadSo is the entry point: it keeps the newest non-null
 * listener and skips work while a download is running. It reports a library that is already
 * present, and otherwise starts downloadSo when the network is up. downloadSo picks a URL and
 * hands it to PepDownloadManager under a fixed id; its DownloadListener turns download events into
 * state codes on the listener. The static loadState field carries 10, 2 or 13 between these calls,
 * and every instance shares it along with the listener.
 */
package com.velvalix.frame.diandu;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.velvalix.frame.diandu.utils.NativeLibUtils;
import com.velvalix.frame.diandu.utils.NetworkUtils2;
import com.velvalix.frame.pepbook.DownloadListener;
import com.velvalix.frame.pepbook.PepDownloadManager;

import config.AppConfig;
import listener.BookEventListener;

/**
 * 下载so文件单例类
 */
public class SoDownloadManager {
    private static String logTag = "PRSoManager";
    // 加载状态：10 未加载，2 下载中，13 已加载
    public static int loadState = 10;

    private static SoDownloadManager instance;
    /**
     * Static, so every caller of loadSo shares the last non-null listener set there, and events
     * from a running download go to whichever listener was set last.
     */
    private static BookEventListener callback;

    /**
     * 获取手机cpu架构类型
     *
     * @return cpu
     */
    public static String getCpuAbi() {
        // Prefixed with three underscores, so callers search the value with contains rather than
        // comparing it whole; for example an ABI of arm64-v8a gives ___arm64-v8a.
        return "___" + Build.CPU_ABI;

    }

    /**
 * 下载so文件方法
 */
    public static void downloadSo(final Context context){
        // Set before the URL is chosen so that loadSo calls arriving during the download return
        // early instead of starting a second one.
        loadState = 2;
        String abi = getCpuAbi().toLowerCase();
        //下载路径默认为armeabi
        String url = zhl.common.utils.AppConfig.getBaseUrl() + "/cdn/fxsdk/readjniLibs6.0/armeabi/librdk.zip";
        //动态判断要下载的url
        if (abi.contains("armeabi")) {
            // Plain armeabi keeps the default URL; only an ABI that also contains v7, such as
            // armeabi-v7a, switches folders. arm64-v8a does not contain armeabi, so it reaches the
            // next branch.
            if (abi.contains("v7")) {
                url = zhl.common.utils.AppConfig.getBaseUrl() + "/cdn/fxsdk/readjniLibs6.0/armeabi-v7a/librdk.zip";
            }
        } else if (abi.contains("arm64-v8a")) {
            url = zhl.common.utils.AppConfig.getBaseUrl() + "/cdn/fxsdk/readjniLibs6.0/arm64-v8a/librdk.zip";
        } else if (abi.contains("x86")) {
            // Any ABI containing x86, including x86_64, takes this URL; an ABI that matches no
            // branch downloads the armeabi package.
            url = zhl.common.utils.AppConfig.getBaseUrl() + "/cdn/fxsdk/readjniLibs6.0/x86/librdk.zip";
        }
        Log.i(logTag, "cpu_" + abi + "_____url_" + url);
        // Fixed id, so every request for this library uses the same download entry in
        // PepDownloadManager.
        final String id = "001";
        PepDownloadManager.getInstance().createDownload(id, url, new DownloadListener() {
            @Override
            public void onStart(String s) {
            }

            @Override
            public void onUnzip(String s) {
                Log.i(getLogTag(),"onUnzip");
                if(callback!=null) {
                    callback.onStateChange(12, 0);
                }
            }

            @Override
            public void onProgress(String s, long l, long l1, float v) {
                Log.i(getLogTag(),"onStart");
                if(callback!=null) {
                    callback.onStateChange(11, 0);
                }
            }

            @Override
            public boolean canInterceptZip(String s, String s1, String s2) {
                Log.i(getLogTag(),"canInterceptZip");
                return false;
            }

            @Override
            public void onUnzipStart(String s) {
                Log.i(getLogTag(),"onZipSuccess");
                // The unzip-start event is where the libraries are installed into
                // config.AppConfig.libDir. A -1 result puts loadState back to 10 so the next
                // loadSo can retry; otherwise the state becomes 13 and the listener gets state 13
                // with progress 100.
                if (NativeLibUtils.installLibs(context, AppConfig.libDir) == -1) {
                    loadState = 10;
                    if(callback!=null) {
                        callback.onError(14, "unzip or copy error!");
                    }
                } else {
                    loadState = 13;
                    if(callback!=null) {
                        callback.onStateChange(13, 100);
                    }
                }
            }

            @Override
            public void onUnzipProgress(String s, float v, String s1) {
                Log.i(getLogTag(),"onProgerss____"+v);
                if(callback!=null){
                    // Progress is cast to int, so 42.9 is reported as 42.
                    callback.onStateChange(11, (int) v);
                }
            }

            @Override
            public void onError(String s, String s1) {
                Log.i(getLogTag(),"onError————————"+s1);
                if(callback!=null) {
                    callback.onError(14, s1);
                }
                // Reset after notifying, so a listener that calls loadSo again from inside onError
                // still sees state 2 and returns early.
                loadState = 10;
            }

            @Override
            public void onFinish(String s) {
                Log.i(getLogTag(),"onFinish"+s);
            }
        });
    }

    /**
     * Lazily creates the one shared instance with a check, lock, check sequence; the state it
     * works on is static in any case.
     */
    public static SoDownloadManager getInstance(){
        if(instance==null){
            synchronized (SoDownloadManager.class){
                if(instance==null)
                    instance=new SoDownloadManager();
            }
        }
        return instance;
    }

    public void loadSo(Context context, BookEventListener listener){
        // A null listener leaves the previous one in place, so loadSo(context, null) still reports
        // to the last listener.
        if(listener!=null){
            callback=listener;
        }
        Log.i(getLogTag(),"loadSo_1");
        // State 2 means a download is running; the listener was already swapped above, so it
        // receives that download's later events.
        if(loadState==2){
            Log.i(getLogTag(),"loadSo_2");
            return;
        }
        Log.i(getLogTag(),"loadSo_3");
        if(NativeLibUtils.hasLib(context)){
            loadState = 13;
            if(callback!=null)
            callback.onStateChange(13,0);
        }else{
            // Without a network the listener gets error 14 and loadState is left unchanged, so a
            // later call tries again.
            if (!NetworkUtils2.isNetworkAvailable(context)) {
                if(callback!=null)
                callback.onError(14,"net error");
            }else {
                if(callback!=null)
                callback.onStateChange(10,0);
                SoDownloadManager.downloadSo(context);
            }
        }
    }

    static String getLogTag() {
        return logTag;
    }
}
