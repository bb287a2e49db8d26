/*
 * Downloads missing TTF fonts one at a time with Volley into a ttf folder under the storage root,
 * and hands out Typeface objects for them. loadFonts counts the missing fonts, then downloadFonts
 * scans from an index for the first missing one and queues a request for it. Each success either
 * finishes the run or resumes the scan after that font. A font counts as present only if its file
 * reaches the byte size in fontSizes, and shorter files are deleted. The downloading flag turns
 * overlapping loadFonts calls into no-ops until completion or error, and an optional
 * callback-supplied dialog shows progress.
 */
package com.pelbelor.xxxx.aphone.util;

import android.graphics.Typeface;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.FileDownloadRequest;
import com.android.volley.toolbox.HurlStack;
import com.pelbelor.xxxx.aphone.dialog.TtfDownloadDialog;

import java.io.File;
import java.util.HashMap;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.RequestSender;
import zhl.common.utils.DensityUtils;

public class FontDownloader {
    private static final String logTag = "t1";
    public static final int STATE_DEFAULT = 1;
    public static final int STATE_ACTIVE = 2;
    public static final int STATE_DONE = 3;
    private static final String YAHEI_URL = "http://files.example/group1/M03/07/C0/dr5jH2AOZkaIBB-jAAAAPF7-hLsAALg5wLmUVQAAABU406.ttf";
    private static final String LORA_URL = " http://files.example/group1/M08/07/C0/dr5jH2AOjJOIC1_qAAAAPCjn8-4AALg6gOCaT0AAABU849.ttf";
    /**
     * These names are the keys of fontUrls and fontSizes and the file names without ".ttf".
     */
    public static final String FONT_YAHEI = "yahei", FONT_LORA = "Lora-Regular";
    private static FontDownloader instance;
    // 请求队列
    private RequestQueue requestQueue;
    private HashMap<String, String> fontUrls;
    private HashMap<String, Long> fontSizes;
    private boolean showDialog = false;
    private TtfDownloadDialog progressDialog;
    private boolean dialogShowing;
    public DownloadCallback2 callback;
    private boolean downloading = false;
    private FileDownloadRequest currentRequest;

    // 全局请求标志
    private String requestTag = "ttf_download";
    // TTF文件夹
    private String fontDir = DensityUtils.getStorageRoot() + "/zhlcsyy/ttf/";
    /**
     * missingCount is set by countMissing before the scan, and completedCount counts successful
     * downloads.
     */
    private int missingCount = 0;
    private int completedCount = 0;

    private FontDownloader() {
        File file = new File(fontDir);
        if (!file.exists())
            file.mkdirs();
        fontUrls = new HashMap<>();
        fontUrls.put(FONT_YAHEI, YAHEI_URL);
        fontUrls.put(FONT_LORA, LORA_URL);
        fontSizes = new HashMap<>();
        // Minimum accepted sizes in bytes. A partial yahei file of 15,000,000 bytes is below
        // 15,043,584 and will be deleted and fetched again.
        fontSizes.put(FONT_YAHEI, 15043584L);
        fontSizes.put(FONT_LORA, 12729412L);
    }

    public static FontDownloader getInstance() {
        if (instance == null) {
            synchronized (FontDownloader.class) {
                if (instance == null)
                    instance = new FontDownloader();
            }
        }
        return instance;
    }

    static String getLogTag() {
        return logTag;
    }

    private boolean isFontValid(String name) {
        File f = new File(fontDir, name + ".ttf");
        // Names must be keys of fontSizes. For any other name with an existing file, get returns
        // null and unboxing it throws.
        if (f.exists() && f.length() < fontSizes.get(name)) {
            f.delete();
            return false;
        }
        return f.exists();
    }


    private void downloadFonts(int index, String... names) {
        // Because this reset also runs on each continuation, with two missing fonts completedCount
        // reaches only 1 after the second success. downloadFonts then runs again, finds nothing
        // missing, and completes through the doneState branch below. With a single missing font,
        // the completion branch in onResponse fires instead.
        completedCount = 0;
        boolean doneState = true;
        for (int i = index; i < names.length; i++) {
            boolean exists = isFontValid(names[i]);
            Log.e("文件" + names[i] + "是否存在", "" + exists);
            if (!exists) {
                doneState = false;
                // The dialog is handed to the callback once per run; dialogShowing prevents
                // handing it over again for later fonts.
                if (showDialog && progressDialog != null && !dialogShowing && callback != null) {
                    dialogShowing = true;
                    callback.setDialog(progressDialog);
                }
                // The break keeps only one request in flight: the next font is requested only
                // after this one succeeds.
                startRequest(i, fontUrls.get(names[i]), fontDir + names[i] + ".ttf", names[i], names);
                break;
            }
        }

        if (callback != null) {
            if (!doneState) {
                // These fire each time a request is queued, so once per font that needs
                // downloading.
                callback.onProgress(1);
                callback.onDownLoadStart();
            } else {
                if (showDialog && progressDialog != null) {
                    dialogShowing = false;
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (callback != null)
                    callback.onComplete();
                downloading = false;
            }
        }
    }

    // ---------------------------------
    // 初始化请求队列
    // --------------------------------
    private void initRequestQueue() {
        // The queue is created on the first startRequest and reused for every later download.
        requestQueue = Volley.newRequestQueue(OauthApplicationLike.getOauthApplicationContext(), new HurlStack(RequestSender::toStandIn));
    }

    private void countMissing(String... names) {
        missingCount = 0;
        for (int i = 0; i < names.length; i++) {
            if (!isFontValid(names[i])) {
                missingCount++;
            }
        }
    }

    /**
     * index is this font's position in n, the full name list, so a successful download can resume
     * the scan right after it.
     */
    private void startRequest(int index, String url, String destFilePath, String name, String... n) {
        currentRequest = new FileDownloadRequest(Request.Method.GET, url, destFilePath, true,
                new Response.Listener<File>() {
                    @Override
                    public void onResponse(File file) {
                        Log.e(getLogTag(), "onSuccess");
                        completedCount++;
                        if (completedCount == missingCount) {
                            // 字体文件全部下载完成
                            if (showDialog && progressDialog != null) {
                                dialogShowing = false;
                                try {
                                    progressDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (callback != null)
                                callback.onComplete();
                            downloading = false;
                        } else {
                            // Not all missing fonts are counted as done yet, so the scan continues
                            // past the font just downloaded.
                            downloadFonts(index + 1, n);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("线程", Thread.currentThread().getName());
                if (callback != null)
                    callback.onError(name);
                if (showDialog && progressDialog != null) {
                    dialogShowing = false;
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // An error ends the run without trying the remaining fonts, and clearing
                // downloading lets a later loadFonts retry.
                downloading = false;
            }
        });
        // Progress events are wired up only when a dialog exists to show them.
        if (progressDialog == null)
            currentRequest.setLoadingListener(null);
        else
            currentRequest.setLoadingListener(new FileDownloadRequest.LoadingListener() {
                @Override
                public void onLoading(boolean isComplete, long transfered, long total) {
                    Log.e("线程", Thread.currentThread().getName());
                    if (showDialog && progressDialog != null)
                        progressDialog.updateProgress(transfered, total);
                }

            });
        // Each request is tagged per font, for example "ttf_downloadyahei".
        currentRequest.setTag(requestTag + name);
        if (requestQueue == null) {
            initRequestQueue();
        }

        // 放入队列执行
        requestQueue.add(currentRequest);
    }

    /**
     * 下载缺失的字体文件
     */
    public void loadFonts(DownloadCallback2 callback, boolean showDialog, String... names) {

        // A call made while a run is active returns without notifying its callback.
        if (downloading) return;
        downloading = true;
        this.callback = callback;
        this.showDialog = showDialog;
        if (showDialog) {
            progressDialog = callback.getDialog();
            if (progressDialog == null) {
                downloading = false;
                // showDialog requires the callback to supply a dialog. downloading is cleared
                // first so the failed call does not block later ones.
                throw new RuntimeException("dialog can not null!");
            }
        } else
            progressDialog = null;
        // Must run before downloadFonts, because completion compares against missingCount.
        countMissing(names);
        downloadFonts(0, names);
    }

    /**
     * 获取字体Typeface
     */
    public Typeface getTypeface(String name) {
        // isFontValid may delete an undersized file here as well. Without a valid file the default
        // typeface is returned, and the doubled "/" in the path is accepted by the file system.
        if (isFontValid(name))
            return Typeface.createFromFile(fontDir + "/" + name + ".ttf");
        return Typeface.DEFAULT;
    }

    /**
     * After clearing, the showDialog paths skip progress updates and dismissal because they check
     * for null.
     */
    public void clearDialog() {
        if (progressDialog != null) {
            progressDialog = null;
        }
    }

    /**
     * getDialog is consulted by loadFonts when showDialog is true, and setDialog is called once
     * when the first download of a run is queued.
     */
    public interface DownloadCallback2 {
        // 下载进度的回调
        void onProgress(int progress);

        // 下载失败的回调，参数为字体名
        void onError(String name);

        // 全部下载完成的回调
        void onComplete();

        TtfDownloadDialog getDialog();

        void setDialog(TtfDownloadDialog dialog);

        void onDownLoadStart();
    }

    public void download(DownloadCallback2 callback, boolean showDialog, String... names) {
        loadFonts(callback, showDialog, names);
    }
}
