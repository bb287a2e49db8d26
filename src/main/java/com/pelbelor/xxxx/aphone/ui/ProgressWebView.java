/*
 * Shows the app's web pages in a WebView subclass with a thin top progress bar, and lets page
 * scripts call native features through two JavaScript bridges. Loads go through
 * loadUrlWithHeaders, which needs the owning activity set first, writes the token cookie, adds the
 * bearer header and remembers the URL for reload and snapshot cropping. The page client serves
 * some .js, .css, font and OpenCV requests from bundled assets, keeps clicked links inside the
 * view and shows an error layout on failure. Native results return to the page by loading
 * "javascript:" snippets, mostly guarded by a typeof check so a page without that function is
 * skipped. EventBus registration starts in init and ends in destroy, which also frees the bridge's
 * audio, sound pool, handler and download.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pritarel.ptlib.printer.VsonPtBlue;
import com.pritarel.ptlib.printer.VsonPtConfig;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.activity.CropActivity;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.common.activity.recharge.RechargeUtil;
import com.pelbelor.xxxx.aphone.common.activity.video.CommonVideoPlayActivity;
import com.pelbelor.xxxx.aphone.common.activity.words.EngWordDetailActivity;
import com.pelbelor.xxxx.aphone.common.activity.wrongbook.ReviewPaperListActivity;
import com.pelbelor.xxxx.aphone.common.entity.ReqWordSearch;
import com.pelbelor.xxxx.aphone.common.entity.RspWrongBookEntity;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.entity.TeachDownLoadEntity;
import com.pelbelor.xxxx.aphone.common.entity.teach.ReqStudyRecord;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.dao.UserAnswerDao;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.dialog.ClassSelectorDialog;
import com.pelbelor.xxxx.aphone.dialog.DownloadWysBookDialog;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.dialog.VoiceLinePopup;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.download.teach.TeachDownloadHelper;
import com.pelbelor.xxxx.aphone.english.activity.ai.AiTakePictureActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.AssignmentExplainVideoActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.entity.WebUploadEntity;
import com.pelbelor.xxxx.aphone.english.entity.question.QUserAnswerEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.AiFuncEnum;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.AudioWebEntity;
import com.pelbelor.xxxx.aphone.entity.JSIdEntity;
import com.pelbelor.xxxx.aphone.entity.JSMediaParamEntity;
import com.pelbelor.xxxx.aphone.entity.JSUploadTypeEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.PayInfoEntity;
import com.pelbelor.xxxx.aphone.entity.ReqVideoPlay;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SearchQuesParaEntity;
import com.pelbelor.xxxx.aphone.entity.SelectClassInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.entity.SyncStudyWebEntity;
import com.pelbelor.xxxx.aphone.entity.WebTeachDownloadEntity;
import com.pelbelor.xxxx.aphone.eventbus.RechargeEvent;
import com.pelbelor.xxxx.aphone.personal.entity.ChooseClassEntity;
import com.pelbelor.xxxx.aphone.qiaokao.UnitWordsDictationSelectActivity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.BookVideoEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SkipWordSelectEntity;
import com.pelbelor.xxxx.aphone.qiaokao.singengine.CoreType;
import com.pelbelor.xxxx.aphone.qiaokao.singengine.ResultParser;
import com.pelbelor.xxxx.aphone.qiaokao.singengine.SingEngineCallback;
import com.pelbelor.xxxx.aphone.summer.utils.GsonFactory;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.BitmapUtils;
import com.pelbelor.xxxx.aphone.util.BosUploader;
import com.pelbelor.xxxx.aphone.util.ClipboardUtil;
import com.pelbelor.xxxx.aphone.util.CustomerServiceHelper;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.HandleFileStore;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.ReaderSdkHelper;
import com.pelbelor.xxxx.aphone.util.ResourceDownloader;
import com.pelbelor.xxxx.aphone.util.ShareUrlParams;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.recordaudio.PcEvalRecorder;
import com.pelbelor.xxxx.aphone.util.web.WebMethodInvoker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import events.CardInfoEvent;
import events.ScanContentEvent;
import events.TitleBarToggleEvent;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.UserAgentHelper;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.JsonHp;
import zhl.common.utils.LogUtil;
import zhl.common.utils.PreferenceUtil;

import de.greenrobot.event.EventBus;
import analytics.Analytics;
import clockin.ClockInCallback;
import notifytag.NotifyTagEvent;
import studyevents.CollectStatusEvent;
import studyevents.MathExamScoreEvent;
import event.NoteSavedEvent;
import v2.PrintListener;
import v2.StateListener;
import printimage.BitmapRasterizer;

/**
 * JavaScript is enabled in setupSettings, and the page's scripts call into WebJsBridge and
 * AudioJsBridge from a non-UI thread, so most bridge methods post their work to this view. The
 * view itself is the RequestCallback for the share lookup that toShareByType starts, which is why
 * onSuccess and onFailure below only handle request type 27 and the loading dialog.
 */
@SuppressLint("SetJavaScriptEnabled")
public class ProgressWebView extends WebView implements RequestCallback {

    private static final String CHUNK_COMMON_JS = "chunk-common.51ea183f.js";
    private static final String CHUNK_VENDORS_JS = "chunk-vendors.309911e0.js";
    private static final String CHUNK_COMMON_CSS = "chunk-common.865d1dbf.css";
    private static final String CHUNK_VENDORS_CSS = "chunk-vendors.78ad19" +
            "3b.css";
    /**
     * Asset folder whose file names are listed once in init; a request whose last path segment
     * exactly matches one of these names is answered from this folder instead of the network.
     */
    private static final String ASSET_DIR = "www";

    /**
     * Set true when the audio bridge plays or resumes and false on its pause or stop;
     * stopAudioPlayback stops the shared player only while this is true, so a native call leaves
     * audio alone that this page's audio bridge did not start last.
     */
    private boolean mediaActive = false;
    /**
     * Last purchase data sent by the page through purchasesenddatatoapp; notifyPaymentStart reads
     * its member_type for analytics, or sends an empty string while it is null, and a parse
     * failure keeps whatever value was here before.
     */
    private PayInfoEntity payInfo;
    /**
     * Set by a CHARGE_SUCCESS RechargeEvent, while rechargePending is set by every recharge bridge
     * call; only when both are true does openNewWebView treat its next call as a step back,
     * clearing both flags.
     */
    private boolean rechargeSuccess = false;
    /**
     * Written on the bridge thread by the recharge methods and read and cleared on the UI thread
     * in openNewWebView.
     */
    private boolean rechargePending = false;
    /**
     * Appended to every group name given to the three answer-store bridge methods, e.g. "unit3" is
     * stored and looked up as "unit3web_cache_key_suffix"; all three must use the same suffix or
     * saved groups are no longer found.
     */
    private static final String CACHE_KEY_SUFFIX = "web_cache_key_suffix";
    public static final String FLAG_ON = "1";          //开关
    public static final String FLAG_OFF = "0";

    /**
     * Screen-level callbacks driven mostly by page scripts: title bar visibility, status bar tint,
     * the app task view, a right title button and the page title, plus page-finished from the page
     * client. Bridge calls reach it on the UI thread through post and are skipped while no
     * listener is set; WebViewListenerAdapter supplies empty defaults.
     */
    public interface WebViewListener {
        void onTitleBarStatusChanged(WebView webView, boolean isShow);

        void onLightStatusBarChanged(boolean isLightColor);

        void onShowAppTask();

        /**
         * The third argument carries the URL the page passed to addRightTitle or addRight2Title.
         */
        void onRightTitleAdded(WebView webView, String title, String tag);

        void onTitleChanged(WebView webView, String title);

        /**
         * Called before the title and user-info scripts are injected into the finished page.
         */
        void onPageFinished(WebView webView, String url);
    }

    /** Page loading as the subject screens follow it: start, finish, error, progress at 100. */
    public interface ProgressWebViewListener {
        /**
         * These listeners get view.getView() cast to the platform WebView type, not this class.
         */
        void onPageStarted(android.webkit.WebView view, String url);

        void onPageFinished(android.webkit.WebView view, String url);

        /**
         * Called after the error layout has already replaced this view; errorMsg is the
         * description from the page client's error callback.
         */
        void onReceivedError(android.webkit.WebView webView, String url, String errorMsg);

        /**
         * Comes from the chrome client when progress reaches 100, separately from onPageFinished,
         * which the page client reports.
         */
        void onProgressFinished();
    }

    /**
     * Called on each page start, after pageUrl has been updated to the new URL.
     */
    public interface PageStartListener {
        void onPageStarted(WebView webView, String url);
    }

    /**
     * Receives the page's video capture and album requests and its upload jobs; the upload entity
     * carries the file path plus the page's progress and result callback names.
     */
    public interface VideoRecordListener {
        void onOpenAlbumVideo(int uId, String token);

        void onOpenRecordVideo(int uId, String token);

        void onUploadTask(WebUploadEntity entity);
    }

    /**
     * The URL last given to loadUrlWithHeaders, kept before common params are appended;
     * readyForSnapShot decodes it and takes the text after "img=" as the crop image URL.
     */
    private String currentUrl;
    /** The page shown (or being opened), for the page bridge, whose thread may not ask the view. */
    private volatile String pageUrl;

    /**
     * Both openSelectPicAndVideo variants parse the same JSON keys and call this; photoMaxSize
     * defaults to 0 when absent, the other keys are required, and a missing one ends the call with
     * only a printed JSONException.
     */
    public interface SelectPicAndVideoListener {
        void onSelectPicAndVideo(int maxNum, int photoMaxNum, int photoMaxSize, int videoMaxNum, int videoMaximumDuration, boolean videoCanEdit, boolean photoCanEdit, boolean selectTogether, boolean openCamera, String selectionTag);
    }

    /**
     * onTakePhotosType receives a mode chosen by the bridge method that calls it: 3 from
     * uploadErrorNoteInfo, 4 from takePhotosAndSearch, and 2 from chooseCropImage, which calls
     * onCropChosen(true) just before.
     */
    public interface TakePhotoListener {
        void onTakePhotosType(int position);

        void onCropChosen(boolean isChosen);

        void onCropImageRequest();

        void onRequestErrorNoteInfo();
    }

    /**
     * openEpub passes the required downloadUrl and the title, which is null when the page leaves
     * it out.
     */
    public interface OpenEpubListener {
        void onOpenEpub(String downUrl, String title);
    }

    /**
     * Two listener fields share one setter name: this one is set by the WebViewListener overload
     * and pageProgressListener by the ProgressWebViewListener overload, so the argument's type
     * decides which field a caller fills.
     */
    private WebViewListener progressWebViewListener;
    private PageStartListener pageStartListener;
    private ProgressWebViewListener pageProgressListener;
    private VideoRecordListener videoRecordListener;
    private PrintInteractionListener printListener;
    /**
     * Extra headers sent only with loadUrlWithHeaders; filled once in setupSettings with the token
     * of that moment, while syncCookies reads the token again on every load.
     */
    private final Map<String, String> sHeaders = new HashMap<>();
    /**
     * Owning screen, set through setOnErrorExitActivity; loadUrlWithHeaders throws without it, the
     * page-finished handler sets window flags on it, and destroy sets it back to null.
     */
    BaseStatisticsActivity activity;
    /**
     * Read only when the error layout is first built: with an activity set and this true the back
     * button is visible, otherwise it is invisible but still takes its space.
     */
    private boolean isNeedOnErrorExit = true;

    /**
     * Horizontal bar added as a child of this view, full width and 2 dp high; the chrome client
     * hides it at 100 and shows it again for any lower value.
     */
    private ProgressBar mProgressbar;
    public SelectPicAndVideoListener selectPicAndVideoListener;

    public TakePhotoListener takePhotoListener;
    public OpenEpubListener openEpubListener;

    // 相册选择参数（json）及其标记
    public String selectMediaParams;
    /**
     * Read only by the outer openSelectPicAndVideo, which parses selectMediaParams as JSON and
     * passes this tag through to the listener unchanged.
     */
    public String selectMediaTag;

    /**
     * Filled by openWysBook with the page's JSON before its bookId is checked, and left set even
     * when that book is refused.
     */
    public JSONObject bookJson;

    /**
     * Two recorders created on first use: oralRecorder scores a given text (oralEvaluation),
     * recorder evaluates a spoken sentence (oralRec); each is reused by later calls and cancelled,
     * released and nulled in onDetachedFromWindow.
     */
    private PcEvalRecorder oralRecorder;
    private PcEvalRecorder recorder;

    /**
     * Built on the first load error, inserted into the parent at this view's index, and afterwards
     * only switched between VISIBLE and GONE.
     */
    private View errorView;

    /**
     * Single bridge instance exposed to pages as "zhlWebView"; destroy, onPause and
     * handleActivityResult reach its player, sound pool, handler, download task and recharge
     * helper through this field.
     */
    private final WebJsBridge mJsObject = new WebJsBridge();

    /**
     * Each constructor ends in init, which does nothing inside the layout editor preview.
     */
    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Stays null when listing the asset folder throws or returns null; shouldInterceptRequest then
     * serves nothing locally, the font and OpenCV prefixes included.
     */
    private List<String> assetEntries;

    /**
     * Lists the asset folder once; Arrays.asList gives a fixed-size list, searched with contains
     * for every intercepted script and style request.
     */
    private void loadAssetList(Context mContext) {
        AssetManager assetManager = mContext.getAssets();
        try {
            String[] files = assetManager.list(ASSET_DIR);
            if (files != null) {
                assetEntries = Arrays.asList(files);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the content behind uri into the external cache folder under the resolved file name
     * and returns that file, or null when no name was found; a file of the same name is
     * overwritten. saveToMediaStore uses the result for the name shown in its toast.
     */
    private File copyUriToFile(Context context, Uri uri) throws IOException {
        String fileName = resolveFileName(context, uri);
        File outputFile = null;

        if (fileName != null) {
            File cacheDir = context.getExternalCacheDir();
            outputFile = new File(cacheDir, fileName);

            try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
                 FileOutputStream outputStream = new FileOutputStream(outputFile)) {

                // A null stream from the resolver leaves the output file created but empty.
                if (inputStream != null) {
                    byte[] buffer = new byte[1024];
                    int bytesRead;

                    // 读取输入流并写入输出流
                    while ((bytesRead = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                }
            }
        }

        return outputFile;
    }

    /**
     * Uses the DISPLAY_NAME column for content: URIs and falls back to the last path segment, e.g.
     * /external/images/media/42 gives "42". Any exception, such as a URI without a scheme or a
     * missing column, makes the name the current time in milliseconds.
     */
    private String resolveFileName(Context context, Uri uri) {
        String fileName = null;
        try {
            if (uri.getScheme().equals("content")) {
                try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        fileName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                    }
                }
            }
            if (fileName == null) {
                fileName = uri.getPath();
                int cut = fileName.lastIndexOf('/');
                if (cut != -1) {
                    fileName = fileName.substring(cut + 1);
                }
            }
        } catch (Exception e) {
            fileName = String.valueOf(System.currentTimeMillis());
        }
        return fileName;
    }

    /**
     * Order matters: the asset list must exist before the page client starts intercepting,
     * setupSettings also adds the progress bar and both bridges, and the EventBus registration
     * made here is undone only in destroy.
     */
    private void init(Context context) {
        //在预览界面编辑web页的时时直接返回
        if (this.isInEditMode()) {
            return;
        }
        loadAssetList(context);
        setupSettings(context);
        setupWebViewClient(context);
        registerEventBus();
        getSettings().setSavePassword(false);
    }

    /**
     * Installs the page client, which reports start, finish and error to the listeners, serves
     * asset-backed requests and decides where clicked links open; afterwards the long-press copy
     * menu is turned off by default.
     */
    private void setupWebViewClient(Context context) {
        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (progressWebViewListener != null) {
                    progressWebViewListener.onPageFinished(view, url);
                }
                if (pageProgressListener != null) {
                    pageProgressListener.onPageFinished((android.webkit.WebView) view.getView(), url);
                }

                // Calls back into the bridge so the page's document.title reaches setTitle and
                // from there the title listener.
                view.loadUrl("javascript:zhlWebView.setTitle(document.title)");
                // When a user is signed in, passes that user as JSON to the page's getAppUserInfo,
                // only if the page defines that function.
                if (OwnApplicationLike.getUserInfo() != null) {
                    view.loadUrl("javascript:if(typeof(getAppUserInfo)=='functi" +
                            "on'){getAppUserInfo('" +
                            JsonHp.getGson().toJson(OwnApplicationLike.getUserInfo
                                    ()) + "');}");
                }

                // Tells the page it is visible; onPause sends the false counterpart and onResume
                // sends true again.
                view.loadUrl("javascript:if(typeof(showOrHidePage)=='functio" +
                        "n'){showOrHidePage(true);}");
                // The current orientation decides both the window's fullscreen flag and the
                // argument to landScapeChanged, 1 for landscape and 0 for portrait; activity must
                // be set by now.
                int orientation = getResources().getConfiguration().orientation;

                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activity.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    view.loadUrl("javascript:if(typeof(landScapeChanged)=='fu" +
                            "nction'){landScapeChanged(1);}");
                }
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    view.loadUrl("javascript:if(typeof(landScapeChanged)=='fu" +
                            "nction'){landScapeChanged(0);}");
                    // In portrait a CommonWebViewActivity whose needStatusBar is 0 goes fullscreen
                    // again right after the flag was cleared above.
                    if (activity instanceof CommonWebViewActivity) {
                        int needStatusBar = ((CommonWebViewActivity) activity).needStatusBar;
                        if (needStatusBar == 0) {
                            activity.getWindow().setFlags(
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        }
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap
                    favicon) {
                super.onPageStarted(view, url, favicon);
                // Stored before the listeners run, so getLocalToken, called from the page thread,
                // compares the host of the page now loading.
                pageUrl = url;
                if (pageStartListener != null) {
                    pageStartListener.onPageStarted(view, url);
                }
                if (pageProgressListener != null) {
                    pageProgressListener.onPageStarted((android.webkit.WebView) view.getView(), url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String
                    description, String failingUrl) {
                LogUtil.info("k_u", "failingUrl = " + failingUrl);
                // The error layout is shown and this view hidden before the progress listener
                // hears about the failure.
                showErrorView();
                if (pageProgressListener != null) {
                    pageProgressListener.onReceivedError((android.webkit.WebView) view.getView(), failingUrl, description);
                }

                super.onReceivedError(view, errorCode, description,
                        failingUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              String url) {
                // Without the asset list every request goes to the engine's default handling.
                if (assetEntries == null) {
                    return super.shouldInterceptRequest(view, url);
                }
                int lastIndex = url.lastIndexOf("/");
                if (lastIndex != -1 && (url.endsWith(".js") || url.endsWith(".css")) && !url.contains("/android_asset_open_cv/")) {
                    //截取最后一段
                    String fileName = url.substring(lastIndex + 1);
                    if (assetEntries.contains(fileName)) {
                        //设置对应的type
                        String type;
                        if (fileName.endsWith(".js")) {
                            type = "application/x-javascript";
                        } else if (fileName.endsWith(".css")) {
                            type = "text/css";
                        } else {
                            type = "text/html";
                        }
                        try {
                            // The stream is handed to the response for the engine to read; if
                            // opening fails the request falls through to the checks below and then
                            // to the network.
                            InputStream input = getContext().getResources().getAssets().open(ASSET_DIR + "/" + fileName);
                            return new WebResourceResponse(type, "utf-8", input);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (!TextUtils.isEmpty(url) && url.contains("/android_asset_font/")) {
                    //本地asset中的文件路径
                    try {
                        // 20 is the length of "/android_asset_font/", so the asset path is
                        // everything after that marker, e.g. .../android_asset_font/fonts/a.ttf
                        // opens fonts/a.ttf from the asset root rather than from the www folder.
                        String assetPath = url.substring(url.indexOf("/android_asset_font/") + 20);
                        Logger2.debug("yy------assetPath:" + assetPath);
                        WebResourceResponse webResourceResponse = new WebResourceResponse("application/octet-" +
                                "stream", "UTF8", getContext().getAssets().open(assetPath));

                        return webResourceResponse;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (!TextUtils.isEmpty(url) && url.contains("/android_asset_open_cv/")) {
                    //本地asset中的文件路径
                    try {
                        // 23 is the length of "/android_asset_open_cv/"; whatever follows is
                        // opened from the asset root and served as JavaScript.
                        String assetPath = url.substring(url.indexOf("/android_asset_open_cv/") + 23);
                        Logger2.debug("yy------android_asset_open_cv js assetPath:" + assetPath);
                        WebResourceResponse res = new WebResourceResponse("application/javascript", "UTF8", getContext().getAssets().open(assetPath));
                        return res;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                // Always returns true, so the engine never navigates on its own: mqqwpa links go
                // to an outside app with a toast if none opens, mailto, geo and tel links go to
                // the system, and any other URL is loaded here without the auth headers.
                // Exceptions from the system hand-off are swallowed.
                try {
                    if (url.startsWith("mqqwpa:")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            activity.toast("未安装QQ客户端");
                        }
                    } else if (url.startsWith("mailto:") || url.startsWith(
                            "geo:") || url.startsWith("tel:")
                            ) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        context.startActivity(intent);
                    } else {
                        // pageUrl is set before the load so a bridge call made during the switch
                        // checks the new page's host.
                        pageUrl = url;
                        view.loadUrl(url);
                    }
                } catch (Exception e) {

                }

                return true;

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                // Both request-object variants pass just the URL string to the string variant, so
                // all interception rules live in one method.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request, Bundle extra) {

                return shouldInterceptRequest(view, request.getUrl().toString());
            }
        });
        // Long presses are consumed by default, so the selection and copy menu stays hidden until
        // the page calls isOpenCopy(true).
        setLongClickCopy(false);

    }

    /**
     * 配置webview的基本设置
     */
    private void setupSettings(Context context) {
        // The token object is read at construction; a null result from getToken would throw here
        // and stop the view from being built.
        sHeaders.put("Authorization", "bearer " + OauthApplicationLike
                .getToken().access_token);
        getSettings().setUserAgentString(UserAgentHelper.getUserAgent
                (context));
        mProgressbar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        int dp_2 = DensityUtils.dp2px(context, 2f);
        // AbsoluteLayout params at position (0,0) lay the bar over the top edge of the page
        // content rather than pushing it down.
        mProgressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp_2, 0, 0));
        mProgressbar.setProgressDrawable(this.getResources().getDrawable(R.drawable.webview_progress));
        addView(mProgressbar);

        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 不要缓存

        // JavaScript and DOM storage are needed by both bridges and the page scripts; file access
        // is allowed, but pages loaded from file: URLs may not read other files or other origins.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setDatabaseEnabled(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so https pages may load http resources.
        getSettings().setMixedContentMode(0);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        getSettings().setMediaPlaybackRequiresUserGesture(false);

        /**
         * 关闭密码保存提醒功能
         * */
        getSettings().setSavePassword(false);

        // The chrome client moves the progress bar and reports onProgressFinished.
        setWebChromeClient(new ProgressChromeClient());

        // The names here are what page scripts call, e.g. zhlWebView.setTitle; the page-finished
        // handler relies on "zhlWebView" for its setTitle call.
        addJavascriptInterface(mJsObject, "zhlWebView");
        addJavascriptInterface(new AudioJsBridge(), "zhlWebViewAudioPlayer");

    }


    /**
     * The first call builds the error layout and inserts it into the parent at this view's index
     * with the same layout params, which moves this view one slot later; each call then shows the
     * layout and hides this view. If this view is not found among the parent's children the layout
     * goes in at index 0.
     */
    private void showErrorView() {
        if (errorView == null) {
            errorView = View.inflate(getContext(), R.layout
                    .common_webview_error, null);
            //获取父布局，在页面加载出错信息的时候，显示错误界面
            ViewGroup parentView = (ViewGroup) getParent();

            int webViewIndex = 0;
            for (int i = 0; i < parentView.getChildCount(); i++) {
                if (parentView.getChildAt(i) == ProgressWebView.this) {
                    webViewIndex = i;
                    break;
                }
            }
            parentView.addView(errorView, webViewIndex,
                    ProgressWebView.this.getLayoutParams());


            //错误页的两个按钮事件,第一个返回按钮
            Button btn_back = (Button) errorView.findViewById(R.id.btn_back);
            //错误页的第二个按钮,重新加载
            Button btn_reload = (Button) errorView.findViewById(R.id
                    .btn_reload);

            // The back button appears only when both an activity is set and exit on error is
            // wanted; otherwise it is INVISIBLE, keeping its space in the layout.
            if (activity != null && isNeedOnErrorExit) {
                btn_back.setVisibility(VISIBLE);
            } else {
                btn_back.setVisibility(INVISIBLE);
            }

            errorView.setVisibility(View.GONE);
            // Back finishes the activity when one is set, otherwise steps back in this view's
            // history if it can.
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) {
                        activity.finish();
                    } else if (canGoBack()) {
                        goBack();
                    }
                }
            });

            // Reload shows this view again and loads reloadUrl, the first URL given to
            // loadUrlWithHeaders with its common params, rather than the URL that failed.
            btn_reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProgressWebView.this.setVisibility(VISIBLE);
                    errorView.setVisibility(View.GONE);
                    loadUrlWithHeaders(reloadUrl);
                }
            });
        }
        errorView.setVisibility(VISIBLE);
        ProgressWebView.this.setVisibility(GONE);
    }

    /**
     * Empty until the first loadUrlWithHeaders call, then fixed for the life of the view.
     */
    private String reloadUrl = "";

    /**
     * Must be called before loadUrlWithHeaders, which throws otherwise; the same activity serves
     * error-page back, sharing, permission prompts and the bridge calls.
     */
    public void setOnErrorExitActivity(BaseStatisticsActivity activity) {
        this.activity = activity;
    }

    /**
     * Takes effect only if called before the first load error, since the back button's visibility
     * is set once when the error layout is built.
     */
    public void setNeedOnErrorExit(boolean isNeedOnErrorExit) {
        this.isNeedOnErrorExit = isNeedOnErrorExit;
    }

    /**
     * 设置webview是否能够支持长按
     *
     * @param isOpen 需要长按功能时,isOpen传true
     */
    private void setLongClickCopy(final boolean isOpen) {
        // Returning true consumes the long press, so isOpen false keeps the selection menu from
        // appearing and true passes the press on to the engine.
        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                return !isOpen;
            }
        });
    }

    /**
     * 对外提供的设置监听接口
     *
     * @param progresswebviewlistener
     */
    public void setProgressWebViewListener(WebViewListener
                                                   progresswebviewlistener) {
        this.progressWebViewListener = progresswebviewlistener;
    }

    /**
     * Overload for the page-progress callbacks; setting this one leaves the WebViewListener in
     * place.
     */
    public void setProgressWebViewListener(ProgressWebViewListener listener) {
        this.pageProgressListener = listener;
    }

    /** Loads a page of the app's server, with the sign-in headers. */
    public void loadPage(String url) {
        loadUrlWithHeaders(url);
    }

    /** The screen stopped: the page stops loading and the audio it plays stops. */
    public void onActivityStop() {
        // Stops the shared player no matter who started it, unlike stopAudioPlayback, which checks
        // mediaActive first.
        stopLoading();
        MediaPlayerController.getInstance().stop();
    }

    public void setOnWebSelectPicAndVideoListener(SelectPicAndVideoListener
                                                          listener) {
        this.selectPicAndVideoListener = listener;
    }

    public void setPageStartListener(PageStartListener l) {
        this.pageStartListener = l;
    }

    public void setPrintInteractionListener(PrintInteractionListener listener) {
        this.printListener = listener;
    }

    public void setVideoRecordListener(VideoRecordListener listener) {
        this.videoRecordListener = listener;
    }

    /**
     * Drives the progress bar: 100 hides it and calls onProgressFinished, any other value shows it
     * if hidden and sets that value, e.g. 35 fills about a third of the bar with the default
     * maximum of 100.
     */
    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {

                mProgressbar.setVisibility(GONE);
                if (pageProgressListener != null) {
                    pageProgressListener.onProgressFinished();
                }
            } else {
                if (mProgressbar.getVisibility() == GONE)
                    mProgressbar.setVisibility(VISIBLE);
                mProgressbar.setProgress(newProgress);
            }

            super.onProgressChanged(view, newProgress);
        }
    }


    /**
     * Written by setVideoSize from the page-script thread, without posting to the UI thread.
     */
    public int videoWidth;
    public int videoHeight;


    /**
     * 按已保存的参数打开图片/视频选择
     */
    public void openSelectPicAndVideo() {
        // Uses the JSON saved in selectMediaParams and the tag in selectMediaTag; the required
        // keys are maxNum, photoMaxNum, videoMaxNum, videoMaximumDuration and the four booleans,
        // while photoMaxSize falls back to 0.
        try {
            JSONObject jsonObject = new JSONObject(selectMediaParams);
            int maxNum = jsonObject.getInt("maxNum");
            int photoMaxNum = jsonObject.getInt("photoMaxNum");
            int photoMaxSize = jsonObject.has("photoMaxSize") ? jsonObject.getInt("photoMaxSize") : 0;
            int videoMaxNum = jsonObject.getInt("videoMaxNum");
            int videoMaximumDuration = jsonObject.getInt("videoMaximumDuration");
            boolean videoCanEdit = jsonObject.getBoolean("videoCanEdit");
            boolean photoCanEdit = jsonObject.getBoolean("photoCanEdit");
            boolean selectTogether = jsonObject.getBoolean("selectTogether");
            boolean openCamera = jsonObject.getBoolean("openCamera");
            // The listener is copied into a local once so the null check and the call use the same
            // reference.
            SelectPicAndVideoListener listener = selectPicAndVideoListener;
            if (listener != null) {
                listener.onSelectPicAndVideo(maxNum, photoMaxNum, photoMaxSize, videoMaxNum, videoMaximumDuration,
                        videoCanEdit, photoCanEdit, selectTogether, openCamera, selectMediaTag);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 向webview专用，带授权头加载
     *
     * @param url 不带授权的url
     */
    public void loadUrlWithHeaders(String url) {
        // Callers must call setOnErrorExitActivity first.
        if (activity == null) {
            throw new RuntimeException("请配置webview相关联的activity");
        }
        // currentUrl keeps the URL as given, before common params are appended.
        currentUrl = url;
        // The token cookie is written for the given URL's domain before loading, so the first
        // request already carries it.
        syncCookies(getContext(), url);
        url = ShareUrlParams.appendCommonParams(url);

        // The headers go with this top-level load only; links followed through
        // shouldOverrideUrlLoading load without them.
        loadUrl(url, sHeaders);
        // Only the first URL loaded this way becomes the error page's reload target.
        if (DensityUtils.isBlank(reloadUrl)) {
            reloadUrl = url;
        }
    }

    /**
     * Loads without headers, cookie sync or common params, and leaves currentUrl and reloadUrl
     * unchanged.
     */
    public void loadUrlDirect(String url) {
        loadUrl(url);
    }

    /**
     * Loads markup directly as UTF-8 data; no headers, cookies or common params are applied.
     */
    public void loadHtmlData(String htmlString) {
        loadData(htmlString, "text/html;charset=UTF-8", "UTF-8");
    }


    /**
     * 向webview专用，提供安全的同步cookie
     *
     * @param context
     * @param url
     */
    private void syncCookies(Context context, String url) {
        // Writes "token=<access token>" for the URL's cookie domain, skipping all work when the
        // cookie already stored for that URL holds the same token, either as stored or after
        // URL-decoding.
        CookieManager cookieManager = CookieManager.getInstance();
        String value = "token=" + OauthApplicationLike.getToken().access_token;

        try {
            CookieSyncManager syncManager = CookieSyncManager.createInstance(context);
            cookieManager.setAcceptThirdPartyCookies(this, true);
            syncManager.startSync();
            cookieManager.setAcceptCookie(true);

            // The stored cookie header is cut down to the token pair, e.g. "a=1; token=abc; b=2"
            // becomes "token=abc"; without a token pair the whole header is compared and does not
            // match.
            String oldCookie = cookieManager.getCookie(url);
            if (oldCookie != null) {
                if (oldCookie.indexOf("token=") > -1) {
                    oldCookie = oldCookie.substring(oldCookie.indexOf("token="));
                    if (oldCookie.indexOf(";") > -1) {
                        oldCookie = oldCookie.substring(0, oldCookie.indexOf(";"));
                    }
                }
            }
            if (oldCookie != null && (oldCookie.equals(value) || URLDecoder.decode(oldCookie, "utf-8").equals(value))) {
                LogUtil.debug("Nat: webView.syncCookieOutter.oldCookie", "token cookie unchanged");
                return;
            }

            // Otherwise every cookie, not only the token, is removed before the new one is set.
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            // URLs of one particular external reading host get the token set on the fixed domain
            // below instead of their own domain.
            if (url.contains("wap.cmread.com")) {
                String migu = "https://student-wechat.app.example/migu/migu-index.html";
                cookieManager.setCookie(DensityUtils
                        .getCookieDomain(migu), value);
            } else {
                cookieManager.setCookie(DensityUtils
                        .getCookieDomain(url), value);
            }


            // Flushes the cookie store so the loads that follow see the new value.
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            // On any failure the cookies are cleared and the token set for the URL's own domain,
            // without the unchanged check.
            LogUtil.error("Nat: webView.syncCookie failed", e.toString());
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            cookieManager.setCookie(DensityUtils.getCookieDomain(url), value);
            CookieSyncManager.getInstance().sync();
        }

    }

    /**
     * 把图片流写入系统相册
     */
    private void saveToMediaStore(InputStream inputStream, String name) {
        // Inserts a JPEG entry into the shared images collection and streams inputStream into it;
        // on Android 10 and later RELATIVE_PATH puts it under Pictures. The input stream is closed
        // in the finally block whatever happens, and any failure ends with only a printed stack
        // trace.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            // requireNonNull turns a failed insert into an exception caught below, so no output
            // stream is opened on a null URI.
            Objects.requireNonNull(uri);
            try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
                // Asks the media scanner to pick up the new entry.
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                // The copy gives a file name for the toast, which shows the external storage root,
                // Pictures and that name; it also leaves a copy in the external cache folder.
                File file = copyUriToFile(activity, uri);
                String separator = File.separator;
                Toast.makeText(getContext(), "已保存至：" + Environment.getExternalStorageDirectory() + separator
                        + Environment.DIRECTORY_PICTURES + separator + file.getName(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Downloads url with ResourceDownloader as a single type 20 entry, then looks for it under
     * <storage>/zhlcsyy/file/ShareFile/ by the URL's last segment, renames it to name plus suffix
     * and saves it to the gallery. When the rename fails the original file is used; when no file
     * exists a toast says the image is missing.
     */
    private void downloadImageFile(final String url, final String name, final String suffix) {
        ArrayList<ResourceFileEn> resourceFileEnArrayList = new ArrayList<ResourceFileEn>();
        ResourceFileEn resourceFileEn = new ResourceFileEn();
        resourceFileEn.id = 0;
        resourceFileEn.url = url;
        resourceFileEn.size = 0;
        resourceFileEn.type = 20;
        resourceFileEnArrayList.add(resourceFileEn);
        new ResourceDownloader(0, getContext(), resourceFileEnArrayList, new ResourceDownloader.DownloadListener() {
            @Override
            public void onDownLoadFail() {
                Logger2.error("下载失败。。。");
            }

            @Override
            public void onDownLoadSuccess() {
                // E.g. url .../a/b/pic.png with name "123" and suffix ".png" looks for
                // ShareFile/pic.png and renames it to ShareFile/123.png.
                String filePath = DensityUtils.getStorageDir() + "/zhlcsyy/file/ShareFile/" + url.substring(url.lastIndexOf("/") + 1);
                File file = new File(filePath);
                File disFile = new File(DensityUtils.getStorageDir() + "/zhlcsyy/file/ShareFile/" + name + suffix);
                if (file.renameTo(disFile)) {
                    file = disFile;
                }
                if (file.exists()) {
                    Logger2.error("下载的图片存在:" + file.getAbsolutePath());
                    try {
                        FileInputStream inputStream = new FileInputStream(file);
                        // saveToMediaStore closes this stream in its finally block.
                        saveToMediaStore(inputStream, name);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger2.error("下载的不图片存在");
                    Toast.makeText(getContext(), "图片不存在", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDownLoadCancel() {
            }

            @Override
            public void onDownLoadProgressChanged(int progress) {
            }

            @Override
            public void onDownLoadStart() {
            }
        }).start();
    }

    private void shareDownloadedFile(final String url, final String fileName, final String suffix) {
        ArrayList<ResourceFileEn> resourceFileEnArrayList = new ArrayList<ResourceFileEn>();
        ResourceFileEn resourceFileEn = new ResourceFileEn();
        resourceFileEn.id = 0;
        resourceFileEn.url = url;
        resourceFileEn.size = 0;
        resourceFileEn.type = 20;
        resourceFileEnArrayList.add(resourceFileEn);
        ResourceDownloader downloader = new ResourceDownloader(0, getContext(),
                resourceFileEnArrayList, new ResourceDownloader.DownloadListener() {
            @Override
            public void onDownLoadStart() {
            }

            @Override
            public void onDownLoadProgressChanged(int progress) {
            }

            @Override
            public void onDownLoadSuccess() {
                String filePath = DensityUtils.getStorageDir() + "/zhlcsyy/file/ShareFile/" + url.substring(url.lastIndexOf("/") + 1);

                File file = new File(filePath);
                File disFile = new File(DensityUtils.getStorageDir() + "/zhlcsyy/file/ShareFile/" + fileName + suffix);
                if (file.renameTo(disFile)) {
                    file = disFile;
                }

                if (file.exists()) {

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), "com.pelbelor.csyy.aphone.fileprovider", file));
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    }

                    if (suffix.equals(".png") || suffix.equals(".jpg") || suffix.equals(".jpeg") || suffix.equals(".gif")) {

                        shareIntent.setType("image/*");
                    } else {
                        shareIntent.setType("application/*");
                    }
                    // setFlags replaces every flag set so far, including the read grant added
                    // above, so the next line adds the grant back.
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    getContext().startActivity(Intent.createChooser(shareIntent, "分享文件"));
                    // completeState() is called as soon as the chooser opens, not when the user
                    // finishes sharing.
                    loadUrl("javascript:if(typeof(completeState)=='function'){completeState();}");
                } else {
                    Toast.makeText(getContext(), "分享文件不存在", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDownLoadFail() {
            }

            @Override
            public void onDownLoadCancel() {
            }
        });
        downloader.start();
    }


    private String cachedUrl;

    /**
     * Gives native screens the same bridge instance the page uses, so their calls share its audio
     * and recharge state.
     */
    public WebJsBridge getmJsObject() {
        return mJsObject;
    }

    class WebJsBridge {
        final ProgressWebView webView = ProgressWebView.this;
        private RechargeUtil rechargeUtil;
        ClassSelectorDialog classSelectorDialog;
        private ResourceDownloader downloadTask;
        private MediaPlayerController audioPlayer;
        /**
         * JavaScript function names saved by playAudioForNativeWithUrl: progressCallback receives
         * (position, duration) on every progress tick, stopCallback and finishCallback are called
         * with no arguments.
         */
        private String progressCallback;
        private String stopCallback;
        private String finishCallback;
        private String audioUrl;
        private String audioPath;
        /**
         * Seconds counted by the progress handler rather than read from the player: each 10 ms
         * tick adds 0.01, a seek sets it to the seek time, and initAudioPlayer resets it to 0.
         */
        private float audioPosition;
        /**
         * Bound to the looper of whichever thread calls playAudioForNativeWithUrl; every listener
         * callback and the pause, resume, seek and stop methods depend on it being set.
         */
        private Handler progressHandler;
        /**
         * SoundPool of the latest playQsAnswerAudio call; each call releases the previous one and
         * destroy releases the last.
         */
        private SoundPool answerPool;

        @JavascriptInterface
        public void notifyNativeToSaveStudyRecord(String content) {
            try {
                final ReqStudyRecord ins = JsonHp.getGson().fromJson(content,
                        ReqStudyRecord.class);
                if (ins != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(ins);
                        }
                    });
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * 执行查看错题，打开对应属性的试卷列表
         *
         * @param param 错题试卷的属性字符串
         */
        @JavascriptInterface
        public void goErrorReviewPaper(final String param) {
            // Parsing happens inside the posted Runnable; with an activity set the review paper
            // list opens and the current screen finishes.
            post(new Runnable() {
                @Override
                public void run() {
                    RspWrongBookEntity.ReviewPaper reviewPaper = GsonFactory.createGson().fromJson(param, RspWrongBookEntity.ReviewPaper.class);
                    if (null != activity) {
                        ReviewPaperListActivity.start(activity, reviewPaper);
                        activity.finish();
                    }

                }
            });
        }

        @JavascriptInterface
        public void openEpub(String content) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                Log.d("CommonWebViews", content);
                String json = jsonObject.getString("downloadUrl");
                String title = null;
                if (jsonObject.has("title")) {
                    title = jsonObject.getString("title");
                }
                if (null != openEpubListener) {
                    openEpubListener.onOpenEpub(json, title);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void updateUserInfo() {
            post(new Runnable() {
                @Override
                public void run() {
                    UserDataLoader.fetchUser();
                }
            });
        }

        /**
         * 拉起录音和相机弹框
         */
        @JavascriptInterface
        public void openNativeCustomerServices() {
            // Opens the customer service screen, first asking for missing permissions behind an
            // explanation dialog. From Android 13 only microphone and camera are checked; earlier
            // versions also check storage and then ask for read and write together. The title
            // grows with each missing item, e.g. microphone and camera both missing gives
            // "开启录音/相机权限", and a message for several items gets a leading "其中".
            post(new Runnable() {
                @Override
                public void run() {
                    if (null != activity) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            List<String> reqPermissionGroupList = new ArrayList<>();
                            int resultRecord = ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.RECORD_AUDIO);
                            int resultCamera = ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CAMERA);
                            String reqMessage = "";
                            String reqTitle = "开启";
                            if (resultRecord != PackageManager.PERMISSION_GRANTED) {
                                //如果没有授予改权限，就去提示用户请求
                                reqPermissionGroupList.add(Manifest.permission.RECORD_AUDIO);

                                reqTitle += "录音";
                                reqMessage += "录音权限用于发送语音消息";
                            }
                            if (resultCamera != PackageManager.PERMISSION_GRANTED) {//如果没有授予改权限，就去提示用户请求
                                reqPermissionGroupList.add(Manifest.permission.CAMERA);
                                // Length above 2 means something was already added after the
                                // two-character prefix "开启", so a slash and a comma join the new
                                // item.
                                if (reqTitle.length() > 2) {
                                    reqTitle += "/相机";
                                    reqMessage += "，相机权限用于发送图片等";
                                } else {
                                    reqTitle += "相机";
                                    reqMessage += "相机权限用于发送图片等";
                                }
                            }
                            reqTitle += "权限";
                            if (reqTitle.contains("/")) {
                                reqMessage = "其中" + reqMessage;
                            }
                            // With nothing missing the service screen opens at once; otherwise it
                            // opens only after the user confirms and the requester reports a
                            // grant, and cancel does nothing.
                            if (reqPermissionGroupList.size() > 0) {
                                String finalReqTitle = reqTitle;
                                // On confirm, activity is cast to CommonWebViewActivity to keep
                                // the requester, so this path needs that screen type.
                                PermissionPurposeDialog dialog = PermissionPurposeDialog.createWithTexts(reqTitle, "如需正常使用客服功能，需" + reqTitle + reqMessage, new PermissionPurposeDialog.PermissionChoiceListener() {
                                    @Override
                                    public void onConfirm() {
                                        ((CommonWebViewActivity) activity).permissionUtil =
                                                PermissionRequester.requestPermissions(activity,
                                                        reqPermissionGroupList.toArray(new String[reqPermissionGroupList.size()]), finalReqTitle, finalReqTitle, new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Unicorn.openServiceActivity(activity, CustomerServiceHelper.getServiceName(), CustomerServiceHelper.createConsultSource(activity, 3));
                                                            }
                                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                dialog.showDialog(activity.getSupportFragmentManager());
                            } else {
                                Unicorn.openServiceActivity(activity, CustomerServiceHelper.getServiceName(), CustomerServiceHelper.createConsultSource(activity, 3));
                            }
                        } else {
                            // Before Android 13 a storage denial adds both READ and WRITE, so up
                            // to four permissions can be asked at once.
                            List<String> reqPermissionGroupList = new ArrayList<>();
                            int resultRecord = ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.RECORD_AUDIO);
                            int resultCamera = ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CAMERA);
                            int resultStorage = ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            String reqMessage = "";
                            String reqTitle = "开启";
                            if (resultRecord != PackageManager.PERMISSION_GRANTED) {
                                //如果没有授予改权限，就去提示用户请求
                                reqPermissionGroupList.add(Manifest.permission.RECORD_AUDIO);

                                reqTitle += "录音";
                                reqMessage += "录音权限用于发送语音消息";
                            }
                            if (resultCamera != PackageManager.PERMISSION_GRANTED) {//如果没有授予改权限，就去提示用户请求
                                reqPermissionGroupList.add(Manifest.permission.CAMERA);
                                if (reqTitle.length() > 2) {
                                    reqTitle += "/相机";
                                    reqMessage += "，相机权限用于发送图片等";
                                } else {
                                    reqTitle += "相机";
                                    reqMessage += "相机权限用于发送图片等";
                                }
                            }
                            if (resultStorage != PackageManager.PERMISSION_GRANTED) {//如果没有授予改权限，就去提示用户请求
                                reqPermissionGroupList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                                reqPermissionGroupList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (reqTitle.length() > 2) {
                                    reqTitle += "/存储";
                                    reqMessage += "，存储权限用于访问相册";
                                } else {
                                    reqTitle += "存储";
                                    reqMessage += "存储权限用于访问相册";
                                }
                            }
                            reqTitle += "权限";
                            if (reqTitle.contains("/")) {
                                reqMessage = "其中" + reqMessage;
                            }
                            if (reqPermissionGroupList.size() > 0) {
                                String finalReqTitle = reqTitle;
                                PermissionPurposeDialog dialog = PermissionPurposeDialog.createWithTexts(reqTitle, "如需正常使用客服功能，需" + reqTitle + reqMessage, new PermissionPurposeDialog.PermissionChoiceListener() {
                                    @Override
                                    public void onConfirm() {
                                        ((CommonWebViewActivity) activity).permissionUtil =
                                                PermissionRequester.requestPermissions(activity,
                                                        reqPermissionGroupList.toArray(new String[reqPermissionGroupList.size()]), finalReqTitle, finalReqTitle, new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Unicorn.openServiceActivity(activity, CustomerServiceHelper.getServiceName(), CustomerServiceHelper.createConsultSource(activity, 3));
                                                            }
                                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                dialog.showDialog(activity.getSupportFragmentManager());
                            } else {
                                Unicorn.openServiceActivity(activity, CustomerServiceHelper.getServiceName(), CustomerServiceHelper.createConsultSource(activity, 3));
                            }
                        }
                    }
                }
            });

        }

        /**
         * 打开导航栏右侧试题
         *
         * @param title 标题
         * @param url   试题的链接地址
         */
        @JavascriptInterface
        public void addRight2Title(final String title, final String url) {
            // Same effect as addRightTitle: the title and URL reach onRightTitleAdded on the UI
            // thread.
            post(new Runnable() {
                @Override
                public void run() {
                    if (progressWebViewListener != null) {
                        progressWebViewListener.onRightTitleAdded(ProgressWebView.this, title, url);
                    }
                }
            });

        }

        @JavascriptInterface
        public void addRightTitle(final String title, final String url) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (progressWebViewListener != null) {
                        progressWebViewListener.onRightTitleAdded(ProgressWebView.this, title, url);
                    }
                }
            });

        }

        /**
         * 关闭文件下载
         */
        @JavascriptInterface
        public void clearDownload() {
            // Cancels only the audio download started by downloadPlayAudio; does nothing when none
            // was started.
            if (downloadTask == null) {
                return;
            }
            downloadTask.cancel();
        }

        /**
         * 向主线程发送通知事件，携带标记和要执行的js方法
         *
         * @param content
         * @param jsFunction
         */
        @JavascriptInterface
        public void postNotiyNameTagAndJsFunction(final String content, final String jsFunction) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Event type 2 carries the tag and a ready-to-load "javascript:" string built
                    // from the page's function text; type 3, from registNotifyWithNotifyTag,
                    // carries the tag only.
                    NotifyTagEvent event = new NotifyTagEvent(2);
                    event.jsCallback = "javascript:" + jsFunction;
                    event.tag = content;
                    EventBus.getDefault().post(event);
                }
            });

        }

        @JavascriptInterface
        public void registNotifyWithNotifyTag(final String content) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Type 3 event with the tag and no callback script.
                    NotifyTagEvent event = new NotifyTagEvent(3);
                    event.tag = content;
                    EventBus.getDefault().post(event);
                }
            });

        }

        @JavascriptInterface
        public void uploadErrorNoteInfo() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (takePhotoListener != null) {
                        takePhotoListener.onTakePhotosType(3);
                    }
                }
            });

        }

        @JavascriptInterface
        public void requestErrorNoteInfo() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (takePhotoListener != null) {
                        takePhotoListener.onRequestErrorNoteInfo();
                    }
                }
            });

        }

        /**
         * 调用系统分享（微信朋友圈）
         *
         * @param urls 分享的资源（图片）
         */
        @JavascriptInterface
        public void toShareWechatTimeLineByImageUrl(String urls) {
            LogUtil.info("yy", "toShare");
            // Runs on the bridge thread without posting: shares urls as a single image URL to the
            // WEIXIN_CIRCLE platform and shows a toast when the share reports a result; without an
            // activity nothing happens.
            if (activity != null) {

                UMImage image = new UMImage(activity, urls);
                ShareAction shareAction = new ShareAction(activity);
                shareAction.withMedia(image);
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                shareAction.setCallback(new ShareCallback("", "") {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        super.onResult(share_media);
                        activity.toast("分享成功");
                    }
                });
                shareAction.share();

            }
        }

        @JavascriptInterface

        public void setTitleBarStatus(final boolean isShow) {
            // Posted because the listener changes the screen's views.
            post(new Runnable() {
                @Override
                public void run() {
                    if (progressWebViewListener != null) {
                        progressWebViewListener.onTitleBarStatusChanged(ProgressWebView.this, isShow);
                    }
                }
            });

        }

        @JavascriptInterface
        public void setLightStatusBarColor(final boolean isLightColor) {
            // Posted so the listener can change the status bar on the UI thread.
            post(new Runnable() {
                @Override
                public void run() {
                    if (progressWebViewListener != null) {
                        progressWebViewListener.onLightStatusBarChanged(isLightColor);
                    }
                }
            });


        }

        @JavascriptInterface
        public void showAppTask() {
            // Posted to the UI thread; the listener decides what the app task view is.
            post(new Runnable() {
                @Override
                public void run() {
                    if (progressWebViewListener != null) {
                        progressWebViewListener.onShowAppTask();
                    }
                }
            });

        }

        @JavascriptInterface
        public void openOrCloseSoftKeyboard(final int isOpen) {
            // 1 shows the keyboard for this view, any other value hides it with this view's window
            // token; activity supplies the input service and must be set.
            post(new Runnable() {
                @Override
                public void run() {
                    if (isOpen == 1) {
                        InputMethodManager inputMethodManager =
                                (InputMethodManager) activity
                                        .getSystemService(Context
                                                .INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.showSoftInput(ProgressWebView.this, 0);
                        }
                    } else {
                        InputMethodManager inputMethodManager =
                                (InputMethodManager) activity.getSystemService
                                        (Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(ProgressWebView.this.getWindowToken(), 0);
                        }
                    }

                }
            });

        }


        @JavascriptInterface
        public void setTitle(final String title) {

            // Also reached from the script injected in onPageFinished, which passes
            // document.title.
            post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.info("k_u", "setTitle");
                    if (progressWebViewListener != null) {
                        progressWebViewListener.onTitleChanged(ProgressWebView.this, title);
                    }

                }
            });

        }


        @JavascriptInterface
        public void setVideoSize(int videoWidth, int videoHeight) {
            ProgressWebView.this.videoWidth = videoWidth;
            ProgressWebView.this.videoHeight = videoHeight;
        }

        @JavascriptInterface
        public void goBack() {
            // Steps back in this view's history when possible, otherwise does nothing.
            post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.info("k_u", "goBack");
                    if (canGoBack()) {
                        ProgressWebView.this.goBack();
                    }
                }
            });
        }


        @JavascriptInterface
        public void goBackThenReturn() {
            // Like goBack, but finishes the screen when there is no history left.
            post(new Runnable() {
                @Override
                public void run() {

                    LogUtil.info("k_u", "goBack");

                    if (canGoBack()) {
                        ProgressWebView.this.goBack();
                    } else {
                        if (activity != null) {
                            activity.finish();
                        }
                    }

                }
            });
        }


        @JavascriptInterface
        public void refresh() {
            // Reloads the current page on the UI thread.
            post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.info("k_u", "refresh");
                    reload();
                }
            });
        }

        @JavascriptInterface
        public void getReturn() {
            LogUtil.info("k_u", "getReturn");
            if (activity != null) {
                activity.finish();
            }
        }

        @JavascriptInterface
        public void openNewWebViewActivity(final String content, final boolean isNeedSyncCookie) {
            openNewWebView(content, isNeedSyncCookie);
        }

        @JavascriptInterface
        public void openNewWebView(final String content, final boolean isNeedSyncCookie) {
            // After a successful recharge started from this page (both flags true), the next open
            // request becomes a back step: the flags are cleared and the view goes back, or the
            // screen finishes when there is no history. Otherwise a new CommonWebViewActivity
            // opens content, syncing cookies as the page asked.
            post(new Runnable() {
                @Override
                public void run() {
                    if (rechargeSuccess && rechargePending) {
                        rechargeSuccess = false;
                        rechargePending = false;

                        // The nested post runs the back step on a later turn of the UI loop.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.info("k_u", "goBack");

                                if (canGoBack()) {
                                    ProgressWebView.this.goBack();
                                } else {
                                    if (activity != null) {
                                        activity.finish();
                                    }
                                }

                            }
                        });
                    } else {
                        CommonWebViewActivity.start(getContext(), content, isNeedSyncCookie);
                    }


                }
            });

        }

        @JavascriptInterface
        public void redirectWebUrl(final String content) {
            // Works only inside a CommonWebViewActivity: opens content in a new one with cookie
            // sync, then finishes the current screen.
            if (activity == null || !(activity instanceof CommonWebViewActivity)) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    CommonWebViewActivity.start(activity, content, true);
                    activity.finish();
                }
            });
        }

        private void openJumpEntity(JumpOpEntity entity) {
            // Puts this view into the parameter map under "webView", creating the map when the
            // page sent none, before JumpDispatcher routes by op_type.
            if (entity.parameter == null) {
                entity.parameter = new HashMap<>();
            }
            entity.parameter.put("webView", ProgressWebView.this);
            JumpDispatcher.jumpByOpType(getContext(), entity, false);
        }

        /**
         * 通过JS(前端)接口获取用户操作后要跳转的页面
         *
         * @param content
         */
        @JavascriptInterface
        public void openActivity(int page, final String content) {
            // content is JumpOpEntity JSON; op_type 115 first needs READ_PHONE_STATE, asked for
            // through an explanation dialog, while any other type jumps at once. A parse or jump
            // failure shows a format toast, and an empty content or missing activity does nothing.
            post(new Runnable() {
                @Override
                public void run() {
                    if (null != activity && !TextUtils.isEmpty(content)) {
                        try {
                            final JumpOpEntity jumpOpEntity = JSON.parseObject(content, JumpOpEntity.class);
                            if (jumpOpEntity.op_type == 115) {
                                if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_PHONE_STATE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    PermissionPurposeDialog permissionPurposeDialog =
                                            PermissionPurposeDialog.createWithTexts("手机状态权限", "如需正常使用该功能，需开启获取手机信息权限用于来电时暂停播放音频", new PermissionPurposeDialog.PermissionChoiceListener() {
                                                @Override
                                                public void onConfirm() {
                                                    ((CommonWebViewActivity) activity).permissionUtil =
                                                            PermissionRequester.requestPermission(activity, Manifest.permission.READ_PHONE_STATE, "手机状态权限", "播放音频时监听来电", new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    openJumpEntity(jumpOpEntity);
                                                                }
                                                            });
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });

                                    permissionPurposeDialog.showDialog(activity.getSupportFragmentManager());
                                } else {
                                    openJumpEntity(jumpOpEntity);
                                }
                            } else {
                                openJumpEntity(jumpOpEntity);
                            }
                        } catch (Exception e) {
                            Toast.makeText(getContext(), "gson 格式有误！", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });

        }

        @JavascriptInterface
        public void openAnyActivity(final String[] params) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (activity != null) {
                        if (params != null && params.length > 0) {
                            WebMethodInvoker.invoke(params, activity);
                        }
                    }
                }
            });
        }

        /**
         * Same parsing and listener call as the outer openSelectPicAndVideo, but with params and
         * tag passed in; package-private so classes holding this bridge can call it.
         */
        final void openSelectPicAndVideo(String params, String tag) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                int maxNum = jsonObject.getInt("maxNum");
                int photoMaxNum = jsonObject.getInt("photoMaxNum");
                int photoMaxSize = jsonObject.has("photoMaxSize") ? jsonObject.getInt("photoMaxSize") : 0;
                int videoMaxNum = jsonObject.getInt("videoMaxNum");
                int videoMaximumDuration = jsonObject.getInt("videoMaximumDuration");
                boolean videoCanEdit = jsonObject.getBoolean("videoCanEdit");
                boolean photoCanEdit = jsonObject.getBoolean("photoCanEdit");
                boolean selectTogether = jsonObject.getBoolean("selectTogether");
                boolean openCamera = jsonObject.getBoolean("openCamera");
                SelectPicAndVideoListener listener = selectPicAndVideoListener;
                if (listener != null) {
                    listener.onSelectPicAndVideo(maxNum, photoMaxNum, photoMaxSize, videoMaxNum, videoMaximumDuration,
                            videoCanEdit, photoCanEdit, selectTogether, openCamera, tag);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void openAlbumWithMaxNum(final String params, final String tag) {
            post(new MediaPermissionRequest(this, params, tag));
        }

        @JavascriptInterface
        public void uploadTaskWithFilePath(String path, String uId, String
                userToken, String bId, String url, String schedule, String
                                                   callback) {
            // Of the arguments, path, schedule (the progress callback name) and callback (the
            // result callback name) go into the upload entity passed to the listener.
            post(new Runnable() {
                @Override
                public void run() {
                    if (videoRecordListener != null) {
                        WebUploadEntity webUploadEntity = new WebUploadEntity
                                ();
                        webUploadEntity.path = path;
                        webUploadEntity.progressCallbackFunction = schedule;
                        webUploadEntity.resultCallbackFunction = callback;
                        videoRecordListener.onUploadTask(webUploadEntity);
                    }
                }
            });

        }

        @JavascriptInterface
        public void uploadTaskToBosWithConfigureJson(final String configureJson, String extra, final String callbackFunction) {
            // Parses the media config and hands it to BosUploader; on either result the page's
            // callback receives JSON with identifier and url, url being empty on failure. The
            // identifier text is parsed as a JSIdEntity first, and when it is not valid JSON it is
            // sent back as the raw string.
            post(new Runnable() {
                @Override
                public void run() {
                    final Gson gson = new Gson();
                    final JSMediaParamEntity paramEntity = gson.fromJson(configureJson, JSMediaParamEntity.class);
                    BosUploader.upload("TypeCommon", paramEntity, new BosUploader.UploadCallback() {
                        @Override
                        public void onFail(String message) {
                            try {
                                JSIdEntity idEntity = gson.fromJson(paramEntity.identifier, JSIdEntity.class);
                                JSUploadTypeEntity uploadEntity = new JSUploadTypeEntity<>();
                                uploadEntity.identifier = idEntity;
                                uploadEntity.url = "";
                                String json = gson.toJson(uploadEntity);
                                loadUrl("javascript:if(typeof(" + callbackFunction + ")=='function'){" + callbackFunction + "('"
                                        + json + "');}");
                            } catch (JsonSyntaxException e) {
                                JSUploadTypeEntity uploadEntity = new JSUploadTypeEntity<>();
                                uploadEntity.identifier = paramEntity.identifier;
                                uploadEntity.url = "";
                                String json = gson.toJson(uploadEntity);
                                loadUrl("javascript:if(typeof(" + callbackFunction + ")=='function'){" + callbackFunction + "('"
                                        + json + "');}");
                            }
                        }

                        @Override
                        public void onSuccess(String url) {
                            try {
                                JSIdEntity idEntity = gson.fromJson(paramEntity.identifier, JSIdEntity.class);
                                JSUploadTypeEntity uploadEntity = new JSUploadTypeEntity<>();
                                uploadEntity.identifier = idEntity;
                                uploadEntity.url = url;
                                String json = gson.toJson(uploadEntity);
                                loadUrl("javascript:if(typeof(" + callbackFunction + ")=='function'){" + callbackFunction + "('"
                                        + json + "');}");
                            } catch (JsonSyntaxException e) {
                                JSUploadTypeEntity uploadEntity = new JSUploadTypeEntity<>();
                                uploadEntity.identifier = paramEntity.identifier;
                                uploadEntity.url = url;
                                String json = gson.toJson(uploadEntity);
                                loadUrl("javascript:if(typeof(" + callbackFunction + ")=='function'){" + callbackFunction + "('"
                                        + json + "');}");
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void openRecordVideo(final int uId, final String token) {
            // Forwards the user id and token to the listener's video recording on the UI thread.
            post(new Runnable() {
                @Override
                public void run() {
                    if (videoRecordListener != null) {
                        videoRecordListener.onOpenRecordVideo(uId, token);
                    }
                }
            });

        }

        /**
         * @param uId
         * @param token
         */
        @JavascriptInterface
        public void openVideoWithAlbum(final int uId, final String token) {
            // Forwards the user id and token to the listener's album video picker on the UI
            // thread.
            post(new Runnable() {
                @Override
                public void run() {
                    if (videoRecordListener != null) {
                        videoRecordListener.onOpenAlbumVideo(uId, token);
                    }
                }
            });

        }

        @JavascriptInterface
        public void openPhoneSettingPageNotifyCationPage() {
            // Opens this app's details settings screen by action string with a package: URI.
            post(new Runnable() {
                @Override
                public void run() {
                    Uri uri = Uri.parse("package:" + getContext().getPackageName());
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                    getContext().startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void openQQChart(final String qq) {
            // Builds a chat URI in the mqqwpa scheme from the given number and opens it.
            post(new Runnable() {
                @Override
                public void run() {
                    Uri uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1");
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            });
        }

        @JavascriptInterface
        public void openSystemBrowser(final String url) {
            // Hands the URL to whichever app handles ACTION_VIEW.
            post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    getContext().startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void openToAppStore() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (activity != null) {
                        try {
                            String marketUrl = "market://details?id=" + activity.getPackageName();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(marketUrl));
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            activity.toast("抱歉！您的手机暂不支持打开应用商店！");
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void setZoomEnable() {
            getSettings().setSupportZoom(true);
            getSettings().setUseWideViewPort(true);
            getSettings().setLoadWithOverviewMode(true);
            getSettings().setBuiltInZoomControls(true);
            getSettings().setDisplayZoomControls(false);
            getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }


        @JavascriptInterface
        public void toShare(String
                                    share_url, String image_url, String
                                    title, String content) {

            // The condition passes when image_url is set, or when share_url, title and content are
            // all non-blank, but an empty image_url then returns early, so image_url is needed
            // either way. share_url gets the English subject id while keeping any fragment, common
            // share params are appended, and the board opens on the UI thread; a result calls
            // shareSuccess().
            try {
                if (!TextUtils.isEmpty(image_url) || !DensityUtils.isBlank(share_url) && !DensityUtils.isBlank(title)
                        && !DensityUtils.isBlank(content)) {
                    final SocializeShareEntity shareEntity = new
                            SocializeShareEntity();
                    shareEntity.share_url = share_url;
                    shareEntity
                            .share_url = UrlBuilder
                            .addSubjectKeepFragment(share_url,
                                    SubjectEnum.ENGLISH.getSubjectId());
                    if (TextUtils.isEmpty(image_url)) {
                        return;
                    }
                    shareEntity.image_url = image_url;
                    shareEntity.title = title;
                    shareEntity.content = content;
                    ShareUrlParams.appendShareParams(shareEntity);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (activity != null) {
                                ShareHelper
                                        .openBoard(shareEntity, activity, new ShareCallback
                                                ("", "") {
                                            @Override
                                            public void onResult(SHARE_MEDIA share_media) {

                                                super.onResult(share_media);
                                                loadUrl("javascript:if(typeof" +
                                                        "(shareSuccess)=='function'){shareSuccess();}");

                                            }
                                        });
                            }
                        }
                    });
                }
            } catch (Exception e) {
            }

        }

        @JavascriptInterface
        public void toShareByPlatform(String share_url, String image_url, String title, String content, final int[] types) {
            // Needs all four strings non-blank and types non-null, otherwise nothing happens;
            // types limits which platforms the board offers.
            if (!DensityUtils.isBlank(share_url) && !DensityUtils.isBlank(image_url)
                    && !DensityUtils.isBlank(title) && !DensityUtils.isBlank(content) && types != null) {
                final SocializeShareEntity shareEntity = new SocializeShareEntity();
                shareEntity.share_url = share_url;
                shareEntity.share_url = UrlBuilder.addSubjectKeepFragment(share_url, SubjectEnum.ENGLISH.getSubjectId());
                shareEntity.image_url = image_url;
                shareEntity.title = title;
                shareEntity.content = content;
                ShareUrlParams.appendShareParams(shareEntity);
                post(new Runnable() {
                    @Override
                    public void run() {
                        ShareHelper.openBoardForTypes(shareEntity, types, activity, new ShareCallback("", "") {
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                super.onResult(share_media);
                                loadUrl("javascript:if(typeof(shareSuccess)=='function'){shareSuccess();}");
                            }
                        });
                    }
                });
            }
        }

        @JavascriptInterface
        public void toShareByType(int type) {
            LogUtil.info("k_u", "toShare");
            if (activity != null) {
                activity.executeLoadingCanStop(RequestFactory.create(27, type), ProgressWebView.this);
            }
        }

        @JavascriptInterface
        public void toCallShare(String share_url, String image_url, String title, String content) {
            toCallShare(share_url, image_url, title, content, null, 0, "", "");
        }

        @JavascriptInterface
        public void toCallShare(String
                                        share_url, String image_url, String title, String content, int[]
                                        type, int paramType, String shareId, String currentUserId) {
            // Three paths: paramType above 0 fetches share entities with request 27; otherwise,
            // when any of the four strings is blank, an image-only share is made if image_url is
            // set; with all four present a full link share is made. A platform list of one item
            // targets that platform directly, more items limit the board, and none shows the full
            // board. Every result goes through ShareResultCallback, which calls shareSuccess().
            try {

                if (activity == null) {
                    return;
                }

                // This path ignores the four strings; the server's entities replace them.
                if (paramType > 0) {
                    activity.executeLoadingCanStop(RequestFactory.create(27, paramType), new RequestCallback() {
                        @Override
                        public void onFailure(Request2 request2, String s) {
                            activity.hideLoadingDialog();
                            activity.toast(s);
                        }

                        @Override
                        public void onSuccess(Request2 request2, AbsResult absResult) {
                            if (absResult.getR()) {

                                if (request2.getRequestType() == 27) {
                                    final List<SocializeShareEntity> mData = (List<SocializeShareEntity>) absResult.getT();
                                    if (mData != null && mData.size() > 0) {
                                        for (SocializeShareEntity datas : mData) {
                                            datas.share_url = UrlBuilder.addSubjectKeepFragment(datas.share_url, SubjectEnum.ENGLISH.getSubjectId());
                                        }
                                        ShareUrlParams.appendShareParamsToList(mData);

                                        // One entity gets the plain board, several get the board
                                        // that lets the user pick among them.
                                        if (mData.size() == 1) {
                                            ShareHelper.openBoard(
                                                    mData.get(0), activity, new ShareResultCallback(
                                                            currentUserId, shareId));
                                        } else {
                                            ShareHelper.openEntitiesBoard(mData,
                                                    activity,
                                                    new ShareResultCallback(currentUserId,
                                                            shareId));
                                        }


                                    } else {
                                        activity.toast("分享内容获取失败，请重试！");
                                    }

                                }

                            } else {
                                activity.toast(absResult.getMsg());
                            }
                            activity.hideLoadingDialog();
                        }
                    });
                    return;
                }


                if (DensityUtils.isBlank(share_url) || DensityUtils.isBlank
                        (image_url) || DensityUtils.isBlank(title) || DensityUtils
                        .isBlank(content)) {
                    // With a field missing and no image_url, nothing is shared.
                    if (!TextUtils.isEmpty(image_url)) {
                        SHARE_MEDIA plat = SHARE_MEDIA.WEIXIN_CIRCLE;
                        if (type != null) {
                            // The image-only share runs on the bridge thread, unlike the full
                            // share below, which is posted.
                            if (type.length == 1) {
                                plat = ShareHelper.mediaForType(type[0]);
                                // 分享点击
                                UMImage image = new UMImage(activity, image_url);
                                ShareAction shareAction = new ShareAction(activity);
                                shareAction.withMedia(image);
                                shareAction.setPlatform(plat);
                                shareAction.setCallback(new ShareResultCallback(currentUserId, shareId));
                                shareAction.share();
                            } else if (type.length > 1) {
                                SocializeShareEntity shareEntity = new SocializeShareEntity();
                                shareEntity.image_url = image_url;
                                ShareHelper.openBoardForTypes(shareEntity, type, activity, new ShareResultCallback(currentUserId, shareId));
                            } else {
                                SocializeShareEntity shareEntity = new SocializeShareEntity();
                                shareEntity.image_url = image_url;
                                ShareHelper.openBoard(shareEntity, activity, new ShareResultCallback(currentUserId, shareId));
                            }
                        } else {
                            SocializeShareEntity shareEntity = new SocializeShareEntity();
                            shareEntity.image_url = image_url;
                            ShareHelper.openBoard(shareEntity, activity, new ShareResultCallback(currentUserId, shareId));
                        }
                    }
                } else {
                    final SocializeShareEntity shareEntity = new SocializeShareEntity();
                    shareEntity.share_url = share_url;
                    shareEntity
                            .share_url = UrlBuilder
                            .addSubjectKeepFragment(share_url,
                                    SubjectEnum.ENGLISH.getSubjectId());
                    shareEntity.image_url = image_url;
                    shareEntity.title = title;
                    shareEntity.content = content;
                    ShareUrlParams.appendShareParams(shareEntity);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (type != null && type.length > 0) {
                                if (type.length == 1) {
                                    ShareHelper.shareToPlatform(shareEntity, ShareHelper.mediaForType(type[0]),
                                            activity, new ShareResultCallback(currentUserId, shareId));
                                } else {
                                    ShareHelper.openBoardForTypes(shareEntity, type, activity, new ShareResultCallback(currentUserId, shareId));
                                }
                            } else {
                                ShareHelper.openBoard(shareEntity, activity, new ShareResultCallback(currentUserId, shareId));
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * 返回手机型号
         */
        @JavascriptInterface
        public String getPhoneModel() {
            return Build.MODEL;
        }

        /**
         * 保存图片到本地
         *
         * @param url
         */
        @JavascriptInterface
        public void saveImageToLocal(final String url) {
            Logger2.error("图片地址");
            // The saved name is the current time in milliseconds with .png appended.
            post(new Runnable() {
                @Override
                public void run() {
                    downloadImageFile(url, String.valueOf(System.currentTimeMillis()), ".png");
                }
            });

        }

        /**
         * 保存图片到相册
         *
         * @param filePath
         */
        @JavascriptInterface
        public void saveImageToGallery(final String filePath, final String name) {
            // Decodes a local file path into a bitmap and saves it as web_img_<name>.jpg through
            // BitmapUtils, which also receives this view; any exception reports "0" to
            // saveImageComplete.
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap bitmap = DensityUtils.decodeBitmap(filePath);
                        BitmapUtils.saveToGallery(activity, bitmap, "web_img_" + name + ".jpg", ProgressWebView.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        notifySaveImageComplete("0");
                    }

                }
            });
        }

        /**
         * 分享文件
         *
         * @param url
         * @param fileName
         * @param suffix
         */
        @JavascriptInterface
        public void toShareFile(final String url, final String fileName, final String suffix) {
            // Downloads and shares the file as fileName plus suffix.
            post(new Runnable() {
                @Override
                public void run() {
                    shareDownloadedFile(url, fileName, suffix);
                }
            });

        }

        /**
         * 分享pdf文件
         *
         * @param url
         * @param zipUrl
         * @param fileName
         * @param size
         */
        @JavascriptInterface
        public void toSharePdf(final String url, final String zipUrl, final String fileName, final String size) {
            // Shares url as fileName plus ".pdf" through shareDownloadedFile.
            post(new Runnable() {
                @Override
                public void run() {
                    shareDownloadedFile(url, fileName, ".pdf");
                }
            });

        }

        @JavascriptInterface
        public void forceLandScape() {
            // Locks landscape, then hands control back to the sensor after 2 seconds unless the
            // page URL contains manualscreenorientation=1 or DensityUtils marks the device as
            // special.
            post(new Runnable() {
                @Override
                public void run() {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    if (!getUrl().contains("manualscreenorientation=1")) {
                        if (!DensityUtils.isSpecialDevice(activity)) {
                            setAutoOrientationDelayed();
                        }
                    }
                }
            });

        }

        @JavascriptInterface
        public void forcePortrait() {
            // Portrait counterpart of forceLandScape, with the same return to the sensor after 2
            // seconds.
            post(new Runnable() {
                @Override
                public void run() {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    if (!getUrl().contains("manualscreenorientation=1")) {
                        if (!DensityUtils.isSpecialDevice(activity)) {
                            setAutoOrientationDelayed();
                        }
                    }
                }
            });

        }

        @JavascriptInterface
        public void isAutoScreenOrientation(final int isAuto) {
            // 1 lets the sensor choose; any other value locks portrait.
            post(new Runnable() {
                @Override
                public void run() {
                    if (isAuto == 1) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    } else {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            });
        }

        @JavascriptInterface
        public void enterMemberCenter() {
            // Opens the member page with the English subject and the source "广告和其他", syncing
            // cookies.
            post(new Runnable() {
                @Override
                public void run() {
                    CommonWebViewActivity.start(activity, UrlBuilder.addSubjectSourceUser(AppConfig.MEMBER_PAGE_URL, SubjectEnum.ENGLISH.getSubjectId(), "广告和其他"), true);
                }
            });

        }

        @JavascriptInterface
        public void enterUserCenter(final int source) {
            // Jumps with op_type 134 and the page's source id.
            post(new Runnable() {
                @Override
                public void run() {
                    JumpOpEntity entity = new JumpOpEntity();
                    entity.op_type = 134;
                    entity.source_id = source;
                    JumpDispatcher.jumpByOpType(getContext(), entity, false);
                }
            });

        }

        @JavascriptInterface
        public void closeWebView(final int page, final boolean finishSelf) {
            // finishSelf true finishes activities from page onward through ActivityStack; false
            // only stores page under KEY_RETURN_PAGE.
            if (finishSelf) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        ActivityStack.getInstance().finishFrom(page);
                    }
                });
            } else {
                if (activity != null) {
                    PreferenceUtil.putInt(activity, "KEY_RETURN_PAGE", page);
                }
            }
        }

        @JavascriptInterface
        public void clearDatasDBCommon(final String customParam) {
            // Deletes the group straight from the bridge thread, while save and load post to the
            // UI thread.
            final String groupName = customParam + CACHE_KEY_SUFFIX;
            UserAnswerDao.getInstance().deleteByGroupName(groupName);
        }

        @JavascriptInterface
        public void saveDatasToDBCommon(final String groupName, final String[] dataS) {
            // Wraps each string as a QUserAnswerEntity in order, tags all with the suffixed group
            // name and replaces the group's stored answers with them; an empty array passes an
            // empty list.
            final String groupKey = groupName + CACHE_KEY_SUFFIX;
            post(new Runnable() {
                @Override
                public void run() {
                    List<QUserAnswerEntity> answers = new ArrayList<QUserAnswerEntity>();
                    for (int i = 0; i < dataS.length; i++) {
                        QUserAnswerEntity answer = new QUserAnswerEntity();
                        answer.user_answer = dataS[i];
                        answers.add(answer);
                    }

                    for (int i = 0; i < answers.size(); i++) {
                        answers.get(i).group_name = groupKey;
                    }
                    UserAnswerDao.getInstance().replaceGroupAnswers(answers, groupKey);
                }
            });

        }


        @JavascriptInterface
        public void getDatasFromDBCommon(final String customParam) {
            // Reads the group's answers in the order the DAO returns and calls
            // sendDBDatas(customParam, json), e.g. answers A and B for "unit1" give
            // sendDBDatas("unit1",'["A","B"]').
            final String groupName = customParam + CACHE_KEY_SUFFIX;
            post(new Runnable() {
                @Override
                public void run() {
                    List<QUserAnswerEntity> list = UserAnswerDao.getInstance().findByGroupName(groupName);
                    String[] dataS = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        dataS[i] = list.get(i).user_answer;
                    }
                    String json = JsonHp.getGson().toJson(dataS);
                    String url = "javascript:if(typeof(sendDBDatas)=='function'){sendDBDatas(\"" + customParam + "\",'" + json + "');}";
                    loadUrl(url);
                }
            });

        }

        /**
         * A null pageUrl becomes the text "null" through String.valueOf, which parses to a URI
         * without a host.
         */
        @JavascriptInterface
        public String getLocalToken() {
            // Only the app's own pages (on the server setting's web host) get the token, not a page a link led elsewhere
            return TextUtils.equals(Uri.parse(String.valueOf(pageUrl)).getHost(), Uri.parse(zhl.common.utils.AppConfig.getWebHost()).getHost())
                    ? OauthApplicationLike.getToken().access_token : null;
        }


        @JavascriptInterface
        public void toMemberPage(String content, boolean isNeedSyncCookie) {
        }


        @JavascriptInterface
        public void toScanQrCode() {
            post(new Runnable() {
                @Override
                public void run() {
                    scanQrCode();
                }
            });
        }

        private void scanQrCode() {
            // From Android 13 only the camera is checked; before that the camera and storage,
            // storage adding both read and write. The dialog's title and reason follow which are
            // missing, e.g. both give "开启相机/存储权限". When nothing is missing the scan screen opens
            // at once with the QR_SCAN function id.
            if (null != activity) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    List<String> reqPermissionGroupList = new ArrayList<>();
                    int resultCamera = ContextCompat.checkSelfPermission(getContext(),
                            Manifest.permission.CAMERA);
                    String reqMessage = "";
                    String reqTitle = "";
                    if (resultCamera != PackageManager.PERMISSION_GRANTED) {//如果没有授予改权限，就去提示用户请求
                        reqPermissionGroupList.add(Manifest.permission.CAMERA);
                        reqTitle = "开启相机权限";
                        reqMessage = "，用于拍照";
                    }

                    if (reqPermissionGroupList.size() > 0) {
                        String finalReqTitle = reqTitle;
                        PermissionPurposeDialog dialog = PermissionPurposeDialog.createWithTexts(reqTitle, "如需正常使用扫码功能，需" + reqTitle + reqMessage, new PermissionPurposeDialog.PermissionChoiceListener() {
                            @Override
                            public void onConfirm() {
                                ((CommonWebViewActivity) activity).permissionUtil =
                                        PermissionRequester.requestPermissions(activity,
                                                reqPermissionGroupList.toArray(new String[reqPermissionGroupList.size()]), finalReqTitle, finalReqTitle, new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        AiTakePictureActivity.start(getContext(), new AiParaEntity(AiFuncEnum.QR_SCAN.getAiFunId()));
                                                    }
                                                });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.showDialog(activity.getSupportFragmentManager());
                    } else {
                        AiTakePictureActivity.start(getContext(), new AiParaEntity(AiFuncEnum.QR_SCAN.getAiFunId()));
                    }
                } else {
                    List<String> reqPermissionGroupList = new ArrayList<>();
                    int resultCamera = ContextCompat.checkSelfPermission(getContext(),
                            Manifest.permission.CAMERA);
                    int resultStorage = ContextCompat.checkSelfPermission(getContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    String reqMessage = "";
                    String reqTitle = "";

                    if (resultCamera != PackageManager.PERMISSION_GRANTED) {//如果没有授予改权限，就去提示用户请求
                        reqPermissionGroupList.add(Manifest.permission.CAMERA);
                    }
                    if (resultStorage != PackageManager.PERMISSION_GRANTED) {//如果没有授予改权限，就去提示用户请求
                        reqPermissionGroupList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        reqPermissionGroupList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    // Each of the three checks covers one combination, so when anything is missing
                    // exactly one of them sets the title and reason.
                    if (reqPermissionGroupList.contains(Manifest.permission.CAMERA) && reqPermissionGroupList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        reqTitle = "开启相机/存储权限";
                        reqMessage += "，其中相机权限用于拍照，存储权限用于访问相册";
                    }
                    if (reqPermissionGroupList.contains(Manifest.permission.CAMERA) && !reqPermissionGroupList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        reqTitle = "开启相机权限";
                        reqMessage = "，用于拍照";
                    }
                    if (!reqPermissionGroupList.contains(Manifest.permission.CAMERA) && reqPermissionGroupList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        reqTitle = "开启存储权限";
                        reqMessage = "，用于访问相册";
                    }

                    if (reqPermissionGroupList.size() > 0) {
                        String finalReqTitle = reqTitle;
                        PermissionPurposeDialog dialog = PermissionPurposeDialog.createWithTexts(reqTitle, "如需正常使用扫码功能，需" + reqTitle + reqMessage, new PermissionPurposeDialog.PermissionChoiceListener() {
                            @Override
                            public void onConfirm() {
                                ((CommonWebViewActivity) activity).permissionUtil =
                                        PermissionRequester.requestPermissions(activity,
                                                reqPermissionGroupList.toArray(new String[reqPermissionGroupList.size()]), finalReqTitle, finalReqTitle, new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        AiTakePictureActivity.start(getContext(), new AiParaEntity(AiFuncEnum.QR_SCAN.getAiFunId()));
                                                    }
                                                });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.showDialog(activity.getSupportFragmentManager());

                    } else {
                        AiTakePictureActivity.start(getContext(), new AiParaEntity(AiFuncEnum.QR_SCAN.getAiFunId()));
                    }
                }
            }
        }

        @JavascriptInterface
        public void toGrantedRecordAudioPermission() {
            // Asks for the microphone and on grant calls the page's
            // grantedRecordAudioPermission(); activity must be a CommonWebViewActivity for the
            // cast.
            post(new Runnable() {
                @Override
                public void run() {


                    //请求获取权限
                    ((CommonWebViewActivity) activity).permissionUtil = PermissionRequester.requestPermission(activity, Manifest.permission.RECORD_AUDIO, "录音权限", "听说训练", new Runnable() {
                        @Override
                        public void run() {
                            notifyGranted();


                        }

                        private void notifyGranted() {
                            loadUrl("javascript:grantedRecordAudioPermission()");
                        }
                    });

                }
            });

        }

        @JavascriptInterface
        public void checkRecordAudioPermission() {
            // Reports the current microphone state without asking: grantedRecordAudioPermission()
            // or notGrantedRecordAudioPermission().
            post(new Runnable() {
                @Override
                public void run() {

                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {//已授权
                        loadUrl("javascript:grantedRecordAudioPermission()");
                    } else {//未授权
                        loadUrl("javascript:notGrantedRecordAudioPermission()");
                    }

                }
            });
        }

        @JavascriptInterface
        public void openWysBook(String jsonContent) {
            if (activity == null) {
                return;
            }
            try {
                bookJson = new JSONObject(jsonContent);
                final String bookId = bookJson.getString("bookId");
                if (bookId.contains(";")) {
                    activity.toast("本书不支持试读, 请先购买!");
                    return;
                }
                CommonWebViewActivity webViewActivity = (CommonWebViewActivity) getContext();
                webViewActivity.permissionUtil = PermissionRequester.requestPermissions(webViewActivity,
                        new String[]{android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO},
                        "状态、存储、录音", "外研点读", new Runnable() {
                            @Override
                            public void run() {
                                boolean needDownload = true;
                                if (ReaderSdkHelper.isSupported(bookId)) {
                                    needDownload = false;
                                    ReaderSdkHelper.login(getContext(), bookId, "POINT", new ReaderSdkHelper.LoginCallback() {

                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onFail(int type, String tip) {
                                            activity.toast(type + tip);
                                        }
                                    });
                                }
                                if (needDownload) {
                                    DownloadWysBookDialog.newInstance(bookId).show((AppCompatActivity) getContext());
                                }


                            }


                        });


            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show(getContext(), "书本信息有误, 换其他书试试!");
            }

        }

        @JavascriptInterface
        public void refreshWysBook(String jsonContent) {
            ReaderSdkHelper.openReaderPage(getContext(), jsonContent);

        }

        @JavascriptInterface
        public void saveBusinessType(final int type) {
            PreferenceUtil.putInt(getContext(), "KEY_CARD_VIP_TAG", type);
        }

        @JavascriptInterface
        public void copyFunc(final String data) {

            ClipboardUtil.copyToClipboard("webview", data);
            post(new Runnable() {
                @Override
                public void run() {

                    activity.toast("复制成功");
                }
            });


        }

        @JavascriptInterface
        public void globalPlayAudio(String audioUrl) {
            if (TextUtils.isEmpty(audioUrl)) {
                return;
            }
        }

        @JavascriptInterface
        public void globalPlayAudioShow(String audioUrl) {
        }

        @JavascriptInterface
        public void gotoRecitePage(String content) {
            if (TextUtils.isEmpty(content)) {
                return;
            }
        }

        @JavascriptInterface
        public void isOpenCopy(boolean isOpenCopy) {
            setLongClickCopy(isOpenCopy);
        }


        @JavascriptInterface
        public void closeDialog() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (progressWebViewListener instanceof WebViewListenerAdapter) {
                        ((WebViewListenerAdapter) progressWebViewListener).onDialogClose();
                    }
                }
            });

        }

        @JavascriptInterface
        public void isPad() {
            Display display = ((WindowManager) getContext().getSystemService(Context
                    .WINDOW_SERVICE)).getDefaultDisplay();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;
            float widthInches = (widthPixels / displayMetrics.xdpi);
            float heightInches = (heightPixels / displayMetrics.ydpi);
            double inches = Math.sqrt(Math.pow((double) widthInches, 2.0f) + Math.pow((double) heightInches, 2.0f) );
            int isPad;
            if(inches >= 7.0f){
                isPad = 1;//平板
            }else{
                isPad = 0;//手机
            }
            final String url = "javascript:" + "if(typeof(isPadJS)=='function'){isPadJS(" + isPad + ");}";
            post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(url);
                }
            });
        }

        @JavascriptInterface
        public void playAudioWithParameter(final String content) {

            try {
                post(new Runnable() {
                    @Override
                    public void run() {


                        AudioWebEntity audioEntity = JsonHp.getGson().fromJson
                                (content, AudioWebEntity.class);

                        int actionType = audioEntity.actionType;
                        switch (actionType) {
                            case 1:
                                playAudioForNativeWithUrl(audioEntity.url,
                                        audioEntity.playTimeCallback,
                                        audioEntity.playStopCallback,
                                        audioEntity.playFinishedCallback
                                );
                                break;
                            case 2:
                                pauseAudioForNative();
                                break;
                            case 3:
                                stopAudioForNative();
                                break;
                            case 4:
                                playAudioForNative();
                                break;
                            case 5:
                                seekAudioForNativeWithTime(audioEntity.time);
                                break;
                            default:
                                break;
                        }


                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @JavascriptInterface
        public void playQsAnswerAudio(final int isRight) {

            post(new Runnable() {
                @Override
                public void run() {

                    if (activity == null) {
                        return;
                    }

                    final SoundPool pool = new SoundPool(10, 1, 5);
                    if (answerPool != null) {
                        answerPool.release();
                    }
                    answerPool = pool;
                    final int stream;

                    if (isRight == 1) {
                        stream = pool.load(activity, R.raw
                                .right_sound, 1);

                        pool.setOnLoadCompleteListener(new SoundPool
                                .OnLoadCompleteListener() {
                            @Override
                            public void onLoadComplete(SoundPool soundPool,
                                                       int sampleId, int status) {
                                // load returned a sample id, played here at 0.5 left and 0.7 right
                                // volume, no loop and normal rate.
                                pool.play(stream, 0.5f, 0.7f, 3, 0, 1);
                            }
                        });


                    } else {
                        stream = pool.load(activity, R.raw
                                .wrong_sound, 1);

                        pool.setOnLoadCompleteListener(new SoundPool
                                .OnLoadCompleteListener() {
                            @Override
                            public void onLoadComplete(SoundPool soundPool,
                                                       int sampleId, int status) {
                                pool.play(stream, 0.5f, 0.7f, 3, 0, 1);
                            }
                        });


                    }
                }
            });
        }


        @JavascriptInterface
        public void playAudioForOnlineWithUrl(String url, final String
                finishedCallbackFunction, final String stopCallbackFunction) {
            audioPlayer = MediaPlayerController.getInstance();
            audioPlayer.setListener(new ZHLMediaPlayer.PlaybackListener() {

                @Override
                public void start() {
                }

                @Override
                public void pause() {
                }

                @Override
                public void finish() {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            loadUrl("javascript:if(typeof(" +
                                    finishedCallbackFunction + ")=='function'){" + finishedCallbackFunction + "();}");
                        }
                    });
                }


                @Override
                public void stop() {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            loadUrl("javascript:if(typeof(" + stopCallbackFunction + ")=='function'){" + stopCallbackFunction + "();}");
                        }
                    });
                }
            });
            audioPlayer.playUrl(url, null, 0);
        }

        /**
         * Resets the position to 0 and gives the shared player a listener that starts progress
         * ticks on start, stops them on pause, finish and stop, and calls the saved finish or stop
         * function. Must run after progressHandler is assigned, since every callback uses it.
         */
        private void initAudioPlayer() {
            audioPosition = 0f;

            audioPlayer = MediaPlayerController.getInstance();
            audioPlayer.setListener(new ZHLMediaPlayer.PlaybackListener() {

                @Override
                public void start() {
                    progressHandler.sendEmptyMessage(0);
                }

                @Override
                public void pause() {
                    progressHandler.removeCallbacksAndMessages(null);
                }

                @Override
                public void finish() {
                    progressHandler.removeCallbacksAndMessages(null);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            loadUrl("javascript:if(typeof(" +
                                    finishCallback + ")=='function'){" +
                                    finishCallback + "();}");
                        }
                    });

                }

                @Override
                public void stop() {
                    progressHandler.removeCallbacksAndMessages(null);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            loadUrl("javascript:if(typeof(" +
                                    stopCallback + ")=='function'){" +
                                    stopCallback + "();}");
                        }
                    });

                }
            });
        }

        @JavascriptInterface
        public void playAudioForNativeWithUrl(String url, final String
                timeCallbackFunction, final String stopCallbackFunction, final String
                                                      finishedCallbackFunction) {
            audioUrl = url;

            progressCallback = timeCallbackFunction;
            stopCallback = stopCallbackFunction;
            finishCallback = finishedCallbackFunction;
            progressHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 0:
                            notifyAudioTime();
                            audioPosition += 0.01;
                            sendEmptyMessageDelayed(0, 10);
                            break;

                        default:
                            removeCallbacksAndMessages(null);
                            break;
                    }
                }
            };

            // Must follow the handler assignment above.
            initAudioPlayer();

            if (audioUrl.contains("http://") || audioUrl.contains
                    ("https://")) {
                downloadPlayAudio();
                return;
            }
            audioPlayer.playFileFrom(audioUrl, 0, null);
        }

        private void downloadPlayAudio() {
            // Downloads as a type 2 entry with id 0 and plays from DownloadManager2.buildFilePath
            // with the same type, id and URL; failure and cancel stay silent. The task is kept so
            // clearDownload and destroy can cancel it.
            ResourceFileEn resourceFileEn = new ResourceFileEn();
            resourceFileEn.id = 0;
            resourceFileEn.url = audioUrl;
            resourceFileEn.type = 2;
            List<ResourceFileEn> resourcefileList = new ArrayList<ResourceFileEn>();
            resourcefileList.add(resourceFileEn);
            downloadTask = new ResourceDownloader(0, getContext(),
                    resourcefileList, new ResourceDownloader.DownloadListener() {

                @Override
                public void onDownLoadStart() {

                }

                @Override
                public void onDownLoadProgressChanged(int progress) {
                }

                @Override
                public void onDownLoadSuccess() {
                    audioPath = DownloadManager2.buildFilePath(2, 0L, audioUrl);
                    audioPlayer.playFileFrom(audioPath, 0, null);
                }

                @Override
                public void onDownLoadFail() {

                }

                @Override
                public void onDownLoadCancel() {

                }
            });
            downloadTask.start();
        }

        @JavascriptInterface
        public void pauseAudioForNative() {
            if (audioPlayer != null && progressHandler != null) {
                audioPlayer.pause();
                progressHandler.removeCallbacksAndMessages(null);
            }
        }

        @JavascriptInterface
        public void stopAudioForOnline() {
            if (audioPlayer != null) {
                audioPlayer.stop();
            }
        }

        @JavascriptInterface
        public void playAudioForNative() {
            if (audioPlayer != null && progressHandler != null) {
                audioPlayer.resume();
                progressHandler.sendEmptyMessage(0);
            }
        }

        @JavascriptInterface
        public void seekAudioForNativeWithTime(float time) {
            if (audioPlayer != null && progressHandler != null) {
                audioPlayer.seekTo((int) (time * 1000));
                audioPosition = time;
                if (!audioPlayer.isPlaying()) {
                    notifyAudioTime();
                }
            }
        }

        @JavascriptInterface
        public void stopAudioForNative() {
            if (audioPlayer != null && progressHandler != null) {
                audioPlayer.stop();
                progressHandler.removeCallbacksAndMessages(null);
                if (!TextUtils.isEmpty(audioPath)) {
                    File file = new File(audioPath);
                }
            }
        }

        @JavascriptInterface
        public void updataCropImage() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (takePhotoListener != null) {
                        takePhotoListener.onCropImageRequest();
                    }
                }
            });
        }


        @JavascriptInterface
        public void takePhotosAndSearch() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (takePhotoListener != null) {
                        takePhotoListener.onTakePhotosType(4);
                    }
                }
            });
        }

        /**
         * 拍照入口
         */
        @JavascriptInterface
        public void chooseCropImage() {
            // Calls onCropChosen(true) before onTakePhotosType(2), in that order.
            post(new Runnable() {
                @Override
                public void run() {
                    if (takePhotoListener != null) {
                        takePhotoListener.onCropChosen(true);
                        takePhotoListener.onTakePhotosType(2);
                    }
                }
            });
        }

        @JavascriptInterface
        public void refreshMathExamScore() {
            try {
                EventBus.getDefault().post(new MathExamScoreEvent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void refreshNoteList() {
            post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new NoteSavedEvent());
                }
            });
        }

        @JavascriptInterface
        public void uploadCollectStatus(final String jsonParams) {
            post(new Runnable() {
                @Override
                public void run() {
                    CollectStatusEvent collectStatusEvent = GsonFactory.createGson().fromJson(jsonParams, CollectStatusEvent.class);
                    EventBus.getDefault().post(collectStatusEvent);
                }
            });
        }

        @JavascriptInterface
        public void purchasesenddatatoapp(final String content) {
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        payInfo = JsonHp.getGson().fromJson(content, PayInfoEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * 准备截图
         *
         * @param isCrop 是否为裁剪模式
         */
        @JavascriptInterface
        public void readyForSnapShot(final boolean isCrop, final int frequency, final boolean useHandleCoords, final boolean usePrinterType) {
            // With a print listener set, decodes currentUrl and passes everything after its first
            // "img=" as cropUrl, null when absent, e.g. a.html?img=pic.jpg gives pic.jpg; isCrop
            // becomes "1" or "0". A log line is also written through HandleFileStore.
            post(new Runnable() {
                @Override
                public void run() {
                    if (printListener != null) {
                        String cropUrl = null;
                        if (!TextUtils.isEmpty(currentUrl)) {
                            String decodeUrl = URLDecoder.decode(currentUrl);

                            if (decodeUrl.contains("img=")) {
                                cropUrl = decodeUrl.substring(decodeUrl.indexOf("img=") + 4);
                            }
                        }

                        printListener.onSnapshotReady(isCrop ? "1" : "0", frequency, useHandleCoords, cropUrl, usePrinterType);
                        HandleFileStore.getInstance().write("yy-----capture snapShot isCrop:" + isCrop + "\t" + "height:" + frequency + "\tuseFreud:" + useHandleCoords);
                    }
                }
            });

        }

        /**
         * 接收到普通打印时调用该方法进行封装截图
         *
         * @param isCrop
         */
        @JavascriptInterface
        public void toPrintImage(final boolean isCrop) {
            // Crop mode starts the snapshot at once with "1"; otherwise the printer is pinged and
            // only a ready printer starts the snapshot with "0". On a ping error the page gets
            // printComplete() and the listener status 1, posted through the view's handler.
            post(new Runnable() {
                @Override
                public void run() {

                    if (isCrop) {
                        notifySnapshotStart("1");
                    } else {
                        VsonPtBlue.getInstance().sendPing(new StateListener() {
                            @Override
                            public void onReady() {
                                notifySnapshotStart("0");
                            }

                            @Override
                            public void onError() {
                                getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        notifyPrintComplete();
                                        if (printListener != null) {
                                            printListener.onPrintStatusChanged(1);
                                        }
                                    }
                                });

                            }
                        });
                    }
                }
            });

        }

        /**
         * 打印控制图片编辑裁剪界面部分
         *
         * @param imgData
         * @param callBackFuntion
         */
        @JavascriptInterface
        public void printImageEdit(String imgData, String callBackFuntion) {
            // Takes a data URL or bare Base64 text: the part after the first comma, or the whole
            // string when there is none, e.g. "data:image/jpeg;base64,<data>" decodes <data>. The
            // bytes go to a fresh file named from the user's image path, "-edit-image-" and the
            // time, and in the finally block the listener receives that path and the callback
            // name.
            String imageUrl = AppConfig.getImageUrl(OauthApplicationLike.getUserId()) + "-edit-image-" + System.currentTimeMillis() + ".jpeg";
            FileOutputStream fos = null;
            String[] strings = imgData.split(",");
            String imageData = null;
            if (strings != null && strings.length > 1) {
                imageData = strings[1];
            } else if (strings != null && strings.length == 1) {
                imageData = strings[0];
            }
            byte[] buffer = Base64.decode(imageData, Base64.DEFAULT);

            try {
                if (!TextUtils.isEmpty(imgData)) {
                    File file = new File(imageUrl);
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    fos = new FileOutputStream(imageUrl);
                    fos.write(buffer, 0, buffer.length);
                    fos.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                printListener.onImageEdited(imageUrl, callBackFuntion);
            }

        }

        @JavascriptInterface
        public void toPrintImage(String imgData, final boolean isCameraOpen) {
            // Writes the image the same way under a "-crop-image-" name. With the camera open the
            // file goes to CropActivity; otherwise, after a successful printer ping, it is
            // decoded, scaled to the printer width, rasterized on a new thread and sent to the
            // printer, and the file is deleted when printing finishes or the ping fails.
            final String imageUrl = AppConfig.getImageUrl
                    (OauthApplicationLike.getUserId()) + "-crop-image-" +
                    System
                            .currentTimeMillis() + ".jpeg";

            FileOutputStream fos = null;

            String[] strings = imgData.split(",");
            String imageData = null;
            if (strings != null && strings.length > 1) {
                imageData = strings[1];
            } else if (strings != null && strings.length == 1) {
                imageData = strings[0];
            }
            byte[] buffer = Base64.decode(imageData, Base64.DEFAULT);

            try {
                if (!TextUtils.isEmpty(imgData)) {
                    File file = new File(imageUrl);
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    fos = new FileOutputStream(imageUrl);
                    fos.write(buffer, 0, buffer.length);
                    fos.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (isCameraOpen) {
                    CropActivity.start(getContext(), imageUrl);
                } else {
                    VsonPtBlue.getInstance().sendPing(new StateListener() {
                        @Override
                        public void onReady() {
                            Bitmap bitmap = BitmapFactory.decodeFile(imageUrl);
                            // Scaling keeps the aspect ratio, e.g. 800x1200 for a 384-dot printer
                            // becomes 384x576; a failed decode skips printing with no message.
                            if (bitmap != null && VsonPtConfig.printerWidth != bitmap.getWidth()) {
                                bitmap = Bitmap.createScaledBitmap(bitmap, VsonPtConfig
                                                .printerWidth,
                                        bitmap.getHeight() * VsonPtConfig.printerWidth /
                                                bitmap.getWidth(), true);
                            }

                            final Bitmap finalBitmap =
                                    bitmap;         //图片
                            if (finalBitmap != null) {

                                // Rasterizing runs off the UI thread; the line width and the row
                                // data go to setPrintData.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {

                                        int lineWidth = VsonPtConfig.skipLength(1, 0.f);
                                        byte[][] b = BitmapRasterizer
                                                .rasterize(finalBitmap, lineWidth);
                                        VsonPtBlue.getInstance()
                                                .setPrintData(1,
                                                        0,
                                                        lineWidth,
                                                        VsonPtConfig
                                                                .toDots(10.0f),
                                                        b,
                                                        new
                                                                PrintListener() {
                                                                    @Override
                                                                    public void onTransfer() {
                                                                        Toast.makeText(getContext(), "传输中...", Toast.LENGTH_LONG).show();

                                                                    }


                                                                    @Override
                                                                    public void onFinish() {
                                                                        Toast.makeText(getContext(), "打印结束", Toast.LENGTH_LONG).show();
                                                                        notifyPrintComplete();
                                                                        File file = new File(imageUrl);
                                                                        if (file.exists()) {
                                                                            file.delete();
                                                                        }

                                                                    }
                                                                    @Override
                                                                    public void onPrepare() {
                                                                        Toast.makeText(getContext(), "打印准备", Toast.LENGTH_LONG).show();

                                                                    }
                                                                });
                                    }
                                }).start();
                            }
                        }

                        @Override
                        public void onError() {
                            File file = new File(imageUrl);
                            if (file.exists()) {
                                file.delete();
                            }
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyPrintComplete();
                                    if (printListener != null) {
                                        printListener.onPrintStatusChanged(1);
                                    }
                                }
                            });
                        }
                    });
                }
            }

        }

        private void notifyAudioTime() {
            // Posts progressCallback(position, duration), the duration read from the player in
            // milliseconds and sent in seconds, e.g. position 3.25 of a 180000 ms track calls it
            // with (3.25, 180.0).
            post(new Runnable() {
                @Override
                public void run() {
                    float duration = (float) audioPlayer.getDuration() / 1000f;
                    String url = "javascript:" + "if(typeof(" + progressCallback +
                            ")=='function'){" + progressCallback + "(" + audioPosition +
                            ", " + duration + ");}";
                    loadUrl(url

                    );
                }
            });


        }

        @JavascriptInterface
        public void syncStudyMenuJumpWithJson(final String content) {
            // Parses the entity and passes its course JSON, menu JSON and subject id to
            // JumpDispatcher; any failure toasts the exception message.
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        SyncStudyWebEntity entity = GsonFactory.createGson().fromJson(content, SyncStudyWebEntity.class);
                        JumpDispatcher.jumpToMenuDetail(entity.courseJson, entity.menuJson, entity.subject_id, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.toast(e.getMessage());
                    }
                }
            });

        }

        @JavascriptInterface
        public void getSearchQuesKeywords() {
            // Reads the cached search entity on the bridge thread; when one exists the page gets
            // putSearchQuesKeywords(keywords, base64_str), both in double quotes, and nothing is
            // sent when the cache is empty.
            final SearchQuesParaEntity entity = HawkCache.getOrDefault("SEARCH_QUES_CACHE_KEY", null);
            if (entity != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        String url = "javascript:" + "if(typeof(putSearchQuesKeywords)=='function'){putSearchQuesKeywords(\"" + entity.keywords + "\",\"" + entity.base64_str + "\");}";
                        loadUrl(url);
                    }
                });
            }
        }

        @JavascriptInterface
        public int getStatusBarFrameCallbackFunction() {

            return DensityUtil.dpToPx(OauthApplicationLike.getOauthApplicationContext(), 8.0F);
        }

        @JavascriptInterface
        public int getBusinessId() {
            return 5;
        }

        @JavascriptInterface
        public void clockInCalendarForType(final int type, final int year, final int month) {
            try {
                post(new Runnable() {
                    @Override
                    public void run() {
                        Analytics.getInstance().requestClockIn(type, new ClockInCallback() {
                            @Override
                            public void onClockIn(int totalTimes) {
                                if (activity != null) {
                                    activity.executeLoadingCanStop(RequestFactory.create(688, totalTimes, month, year), null);
                                }
                            }
                        });
                    }
                });
            } catch (Exception e) {

            }
        }

        @JavascriptInterface
        public void handWriteRecognize(final String source) {
            post(new Runnable() {
                @Override
                public void run() {
                    ((CommonWebViewActivity) activity).handWriteRecognize(source);
                }
            });
        }

        @JavascriptInterface
        public void noteWordsPractice(String source) {
            if (TextUtils.isEmpty(source)) {
                return;
            }
            try {
                final SkipWordSelectEntity entity = new Gson().fromJson(source, SkipWordSelectEntity.class);
                if (entity != null) {
                    entity.subjectId = entity.subject_id;
                    entity.bookId = entity.book_id;
                    if (entity.subjectId == 0) {
                        entity.subjectId = 2;
                    }
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        UnitWordsDictationSelectActivity.start(activity, entity);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void openEngNoteDetail(String param) {
            if (TextUtils.isEmpty(param)) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    ReqWordSearch req = new Gson().fromJson(param, ReqWordSearch.class);
                    if (req != null) {
                        if (req.word_ids != null && req.word_ids.size() > 0) {
                            req.setWordPosition(req.position);
                            int[] wordIds = new int[req.word_ids.size()];
                            for (int i = 0; i < wordIds.length; i++) {
                                wordIds[i] = req.word_ids.get(i);
                            }
                            req.wordIds = wordIds;
                        }
                    }

                    if (req.record_id > 0) {
                        req.setType(5);
                    } else {
                        req.setType(2);
                    }
                    req.from = 2;
                    EngWordDetailActivity.start(activity, req);
                }
            });
        }

        private void onOralDialogCancel(VoiceLinePopup voiceLinePopup, View v) {
            // Tapping the popup closes it and stops the scoring recording.
            voiceLinePopup.dismiss();
            oralRecorder.stopRecording();
        }

        @JavascriptInterface
        public void oralEvaluation(final String param) {
            if (!(activity instanceof CommonWebViewActivity)) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    ((CommonWebViewActivity) activity).permissionUtil = PermissionRequester.requestPermission(activity, "android.permission.RECORD_AUDIO", "麦克风权限", "麦克风", new Runnable() {
                        @Override
                        public void run() {

                            VoiceLinePopup voiceLinePopup = new VoiceLinePopup(ProgressWebView.this);
                            voiceLinePopup.setOnClickListener(v -> onOralDialogCancel(voiceLinePopup, v));

                            try {
                                JSONObject jsonObject = new JSONObject(param);

                                if (oralRecorder == null) {
                                    SingEngineCallback singEngineCallback = ResultParser.createCallback(voiceLinePopup, CoreType.SCORE_EN_PRED, ProgressWebView.this);
                                    oralRecorder = new PcEvalRecorder(activity, jsonObject
                                            .getString("oralText"), singEngineCallback);
                                } else {
                                    oralRecorder.setText(jsonObject.getString("oralText"));
                                }
                                oralRecorder.startPredEval();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });

                }
            });

        }

        @JavascriptInterface
        public void oralRec() {
            if (!(activity instanceof CommonWebViewActivity)) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {

                    //请求获取权限
                    ((CommonWebViewActivity) activity).permissionUtil = PermissionRequester.requestPermission(activity, "android.permission.RECORD_AUDIO", "麦克风权限", "麦克风", new Runnable() {
                        @Override
                        public void run() {
                            startOralRecord();
                        }
                    });

                }
            });

        }

        private void onRecordDialogStop(VoiceLinePopup voiceLinePopup, View v) {
            // Tapping the popup closes it and stops the sentence recording.
            voiceLinePopup.dismiss();
            recorder.stopRecording();
        }

        /**
         * Shows a popup that stops recording when tapped, creates the sentence recorder on first
         * use and starts sentence evaluation; errors are only printed.
         */
        private void startOralRecord() {


            try {
                VoiceLinePopup voiceLinePopup = new VoiceLinePopup(ProgressWebView.this);
                voiceLinePopup.setOnClickListener(v -> onRecordDialogStop(voiceLinePopup, v));
                if (recorder == null) {
                    SingEngineCallback singEngineCallback =
                            ResultParser.createCallback(voiceLinePopup,
                                    CoreType.REC_EN_SENT, ProgressWebView.this);

                    recorder = new PcEvalRecorder(activity, singEngineCallback);
                }
                recorder.startSentenceEval();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @JavascriptInterface
        public void startOral(String param) {
            if (!(activity instanceof CommonWebViewActivity)) {
                return;
            }
            if (!TextUtils.isEmpty(param)) {
                final LessonSentenceEntity entity = new Gson().fromJson(param, LessonSentenceEntity.class);
                post(new Runnable() {
                    @Override
                    public void run() {
                        ((CommonWebViewActivity) activity).startOral(entity);
                    }
                });
            }
        }

        @JavascriptInterface
        public void stopOral() {
            if (!(activity instanceof CommonWebViewActivity)) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    ((CommonWebViewActivity) activity).stopOral();
                }
            });
        }

        @JavascriptInterface
        public void playStudyVideo(final String param) {
            try {
                TypeToken<BookVideoEntity> typeToken = new TypeToken<BookVideoEntity>() {
                };
                final BookVideoEntity videoEntity = JsonHp.getGson().fromJson(param, typeToken.getType());
                LogUtil.printJson(param);
                post(new Runnable() {
                    @Override
                    public void run() {
                        int take = videoEntity.type;
                        if (take == 1) {
                            CommonVideoPlayActivity.start(activity, videoEntity, true);
                        } else if (take == 2) {
                            if (videoEntity.video_info == null) {
                                Toast.makeText(activity.getApplicationContext(), "视频数据异常", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            AssignmentExplainVideoActivity.studyVideoStart(activity, videoEntity);
                        } else if (take == 3) {
                            CommonVideoPlayActivity.start(activity, videoEntity.video_url, null, "", true);
                        } else if (take == 4) {
                            if (videoEntity.video_info == null) {
                                Toast.makeText(activity.getApplicationContext(), "视频数据异常", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            ReqVideoPlay play = new ReqVideoPlay();
                            play.task_video_id = videoEntity.video_info.task_video_id;//任务的视频id
                            play.template = videoEntity.video_info.template;
                            play.reqCollection = videoEntity.collection;
                            AssignmentExplainVideoActivity.start(activity, play, 7);
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void downloadAuxiliaryResources(final String content) {
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        WebTeachDownloadEntity webEntity = JSON.parseObject(content, WebTeachDownloadEntity.class);
                        if (webEntity != null) {
                            TeachDownLoadEntity downLoadEntity = new TeachDownLoadEntity();
                            downLoadEntity.resource_url_id = webEntity.resource_url_id;
                            downLoadEntity.resource_url = webEntity.resource_url;
                            downLoadEntity.size = webEntity.sizeBit;
                            downLoadEntity.resource_type = webEntity.resource_type;
                            downLoadEntity.name = webEntity.name;
                            TeachDownloadHelper.openOrDownload(getContext(), downLoadEntity);
                        } else {
                            Toast.makeText(getContext(), "教辅数据格式异常", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "教辅数据格式异常", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        @JavascriptInterface
        public void setRequestedOrientation(int orientation) {
        }

        /**
         * Not exposed to pages; sets openPkPush on whichever activity tops the stack, cast to
         * BaseActivity.
         */
        public void setIsOpenPkPush(boolean isOpen) {
            BaseActivity activity = (BaseActivity) ActivityStack.getInstance().topActivity();
            activity.openPkPush = isOpen;
        }


        @JavascriptInterface
        public void showSelectedSchoolWithStringInfo() {
            post(new Runnable() {
                @Override
                public void run() {
                    if(activity != null) {
                        ArrayList<ChooseClassEntity> list = new ArrayList<>();
                        classSelectorDialog = ClassSelectorDialog.newInstance("选择所在班级",false,true);
                        classSelectorDialog.showWithSelection(activity.getSupportFragmentManager(), list, new ClassSelectorDialog.ClassSelectionListener() {
                            @Override
                            public void onSelected(List<ChooseClassEntity> list) {
                                SelectClassInfoEntity selectClassInfoEntity = new SelectClassInfoEntity();
                                if (list.size() >= 6) {
                                    selectClassInfoEntity.provinceName = list.get(0).name;
                                    selectClassInfoEntity.provinceCode = list.get(0).code;
                                    selectClassInfoEntity.cityName = list.get(1).name;
                                    selectClassInfoEntity.cityCode = list.get(1).code;
                                    selectClassInfoEntity.areaName = list.get(2).name;
                                    selectClassInfoEntity.areaCode = list.get(2).code;
                                    selectClassInfoEntity.schoolName = list.get(3).name;
                                    selectClassInfoEntity.schoolId = list.get(3).id + "";
                                    selectClassInfoEntity.gradeName = list.get(4).name;
                                    selectClassInfoEntity.gradeId = list.get(4).id + "";
                                    selectClassInfoEntity.className = list.get(5).name;
                                    selectClassInfoEntity.classId = list.get(5).id + "";
                                    selectClassInfoEntity.classNo = list.get(5).code;
                                }
                                String selectClassInfoEntityStr = "";
                                try {
                                    selectClassInfoEntityStr = JsonHp.toJsonString(selectClassInfoEntity);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                if (!TextUtils.isEmpty(selectClassInfoEntityStr)) {
                                    String url = "javascript:if(typeof(schoolDataSelectedFinished)=='function'){schoolDataSelectedFinished('" + selectClassInfoEntityStr + "');}";
                                    loadUrl(url);
                                }

                                if (classSelectorDialog != null) {
                                    classSelectorDialog.dismiss();
                                }
                            }
                        });
                    }
                }
            });
        }
        @JavascriptInterface
        public void schoolDataSelectedFinished() {
                post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

        /**
         * Hands orientation back to the sensor 2000 ms after forceLandScape or forcePortrait
         * locked it.
         */
        private void setAutoOrientationDelayed() {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }, 2000);
        }

        /**
         * Created on first use with the activity of that moment; handleActivityResult forwards
         * results to it only once it exists.
         */
        private RechargeUtil getRechargeUtil() {
            if (rechargeUtil == null) {
                rechargeUtil = new RechargeUtil(activity);
            }
            return rechargeUtil;
        }

        /**
         * Records the pay click with the member type and pay way, then sends request 648 with the
         * page, source and module names; failures are only printed.
         */
        private void notifyPaymentStart(int payWay) {
            try {
                AnalyticsEvents.recordPayClick(payInfo != null ? String.valueOf(payInfo.member_type) : "", payWay);
                activity.execute(RequestFactory.create(648, 5, AnalyticsEvents.getPageName(),
                        "clickConfirmPay", AnalyticsEvents.getSourceName(), AnalyticsEvents.getModuleName()), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void recharge(final int product_id, final int quant, final int payWay, final int coupon_user_id, final int type, final int is_checked, final int isshow, final int source) {
            rechargePending = true;

            post(new Runnable() {
                @Override
                public void run() {
                    getRechargeUtil().submitRecharge(product_id, quant, payWay, coupon_user_id, type, is_checked, isshow, source, "", 0);
                    notifyPaymentStart(payWay);
                }
            });
        }

        @JavascriptInterface
        public void recharge(final int product_id, final int quant, final int payWay, final int coupon_user_id, final int type, final int is_checked, final int isshow, final int source, final String ids, final int totalPrice) {
            rechargePending = true;
            post(new Runnable() {
                @Override
                public void run() {
                    getRechargeUtil().submitRecharge(product_id, quant, payWay, coupon_user_id, type, is_checked, isshow, source, ids, totalPrice);
                    notifyPaymentStart(payWay);
                }
            });
        }

        @JavascriptInterface
        public void recharge(final int product_id, final int quant, final int payWay, final int coupon_user_id, final int type, final int is_checked, final int isshow, final int source, final String ids, final int totalPrice, final String vipIds) {
            Gson gson = new Gson();
            List cards = gson.fromJson(vipIds, new TypeToken<List<Integer>>() {
            }.getType());
            rechargePending = true;
            post(new Runnable() {
                @Override
                public void run() {
                    getRechargeUtil();
                    notifyPaymentStart(payWay);
                }
            });
        }

    }


    /**
     * Exposed to pages as "zhlWebViewAudioPlayer": play, pause and stop of one page audio on the
     * shared MediaPlayerController, calling audioPlay.ended() when playback finishes. Its
     * currentUrl is separate from the outer field of the same name.
     */
    class AudioJsBridge {

        private String currentUrl = "";

        /**
         * On finish the URL is cleared, so the next play of the same URL starts over instead of
         * resuming.
         */
        private final ZHLMediaPlayer.FinishCallback playerCallback = new ZHLMediaPlayer.FinishCallback() {
            @Override
            public void finishCallback() {
                if (getWebView() != null) {
                    currentUrl = "";
                    getWebView().loadUrl("javascript:audioPlay.ended()");
                }

            }
        };

        @JavascriptInterface
        public void play(final String url) {
            if (!DensityUtils.isBlank(url)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        boolean isSameUrl = url.equals(currentUrl);
                        boolean isPaused = MediaPlayerController.getInstance().getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED;
                        mediaActive = true;
                        if (isSameUrl && isPaused) {
                            MediaPlayerController.getInstance().resume();
                        } else {
                            currentUrl = url;
                            MediaPlayerController.getInstance().stop();
                            MediaPlayerController.getInstance().playUrl(url, playerCallback, 0);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void pause() {
            post(new Runnable() {
                @Override
                public void run() {
                    mediaActive = false;
                    MediaPlayerController.getInstance().pause();
                }
            });
        }

        @JavascriptInterface
        public void stop() {
            post(new Runnable() {
                @Override
                public void run() {
                    mediaActive = false;
                    MediaPlayerController.getInstance().stop();
                }
            });
        }

        final ProgressWebView getWebView() {
            return ProgressWebView.this;
        }


    }

    /**
     * Share callback that also calls the page's shareSuccess() on a result; the user and share ids
     * go to the base class.
     */
    private class ShareResultCallback extends ShareCallback {

        public ShareResultCallback(String userId, String shareId) {
            super(userId, shareId);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            super.onResult(share_media);
            loadUrl("javascript:if(typeof(shareSuccess)=='function'){shareSuccess();}");
        }
    }

    /**
     * Empty defaults so screens override only what they need; onDialogClose exists only here, and
     * closeDialog calls it when the listener is an adapter.
     */
    public static class WebViewListenerAdapter implements WebViewListener {
        @Override
        public void onTitleBarStatusChanged(WebView webView, boolean isShow) {
        }

        @Override
        public void onLightStatusBarChanged(boolean isLightColor) {
        }

        @Override
        public void onShowAppTask() {
        }

        @Override
        public void onRightTitleAdded(WebView webView, String title, String tag) {
        }

        @Override
        public void onTitleChanged(WebView webView, String title) {
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
        }

        public void onDialogClose() {
        }
    }

    /**
     * 切片截取完成时调用
     *
     * @param path
     */
    public void notifySnapShotComplete(String path) {

        String url = "javascript:" + "if(typeof(snapShotComplete)=='function'){snapShotComplete('" + path + "');}";
        loadUrl(url);
    }

    public void notifySnapShotPartComplete() {
        String url = "javascript:" + "if(typeof(snapShotComplete)=='function'){snapShotPartComplete();}";
        loadUrl(url);
    }

    public void notifyPrintImageEditComplete(String imageUrl) {

        String url = "javascript:" + "if(typeof(printImageEditComplete)=='function'){printImageEditComplete('" + imageUrl + "');}";
        loadUrl(url);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The owning screen forwards its activity results here so the recharge helper sees them;
        // nothing happens before the first recharge call created it.
        if (mJsObject != null && mJsObject.rechargeUtil != null) {
            mJsObject.rechargeUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setTakePhotoListener(TakePhotoListener takePhotoListener) {
        this.takePhotoListener = takePhotoListener;
    }

    public void setOpenEpubListener(OpenEpubListener openEpubListener) {
        this.openEpubListener = openEpubListener;
    }

    public void notifyPrintComplete() {

        String url = "javascript:" + "if(typeof(printComplete)=='function'){printComplete();}";
        loadUrl(url);

    }

    // 准备截图
    public void notifySnapshotStart(String path) {
        // Tells the print listener first, then calls the page's snapshotStart with "1" for crop
        // mode or "0" otherwise.
        if (printListener != null) {
            printListener.onPrepareSnapshot();
        }
        String url = "javascript:" + "if(typeof(snapshotStart)=='function'){snapshotStart('" + path + "');}";
        loadUrl(url);
    }

    public void notifySaveImageComplete(String result) {

        String url = "javascript:" + "if(typeof(saveImageComplete)=='function'){saveImageComplete('" + result + "');}";
        loadUrl(url);
    }

    /**
     * 主动停止webview支持的音频播放（原生操作时）
     */
    public void stopAudioPlayback() {
        // Leaves the shared player alone unless this page's audio bridge started it last.
        if (mediaActive) {
            MediaPlayerController.getInstance().stop();
        }
    }

    /**
     * 销毁调该方法，音频停止播放
     */
    @Override
    public void destroy() {
        // The engine's destroy runs first, then activity is cleared, the EventBus registration
        // ends, and the bridge's player, sound pool, progress handler and download task are
        // released.
        super.destroy();
        try {
            activity = null;
            unregisterEventBus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mJsObject.audioPlayer != null) {
            mJsObject.audioPlayer.release();
        }
        if (mJsObject.answerPool != null) {
            mJsObject.answerPool.release();
            mJsObject.answerPool = null;
        }

        if (mJsObject != null) {
            if (mJsObject.progressHandler != null) {
                mJsObject.progressHandler.removeCallbacksAndMessages(null);
                mJsObject.progressHandler = null;
            }
        }
        if (mJsObject != null) {
            if (mJsObject.downloadTask != null) {
                mJsObject.downloadTask.cancel();
                mJsObject.downloadTask.release();
                mJsObject.downloadTask = null;
            }
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        if (oralRecorder != null) {
            oralRecorder.cancel();
            oralRecorder.release();
            oralRecorder = null;
        }
        if (recorder != null) {
            recorder.cancel();
            recorder.release();
            recorder = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    @SuppressLint("NewApi")
    public void onPause() {
        super.onPause();
        if (mJsObject.audioPlayer != null) {
            mJsObject.audioPlayer.stop();
        }
        loadUrl("javascript:if(typeof(showOrHidePage)=='function'){showOrHidePage(false);}");
    }

    @Override
    @SuppressLint("NewApi")
    public void onResume() {
        super.onResume();
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).hideLoadingDialog();
        }
        loadUrl("javascript:if(typeof(onWebViewResume)=='function'){onWebViewResume();}");
        loadUrl("javascript:if(typeof(showOrHidePage)=='function'){showOrHidePage(true);}");
    }

    @Override
    public void onFailure(Request2 request2, String s) {
        activity.hideLoadingDialog();
        activity.toast(s);
    }

    @Override
    public void onSuccess(final Request2 request2, AbsResult absResult) {

        if (absResult.getR()) {

            if (request2.getRequestType() == 27) {
                final List<SocializeShareEntity> mData = (List<SocializeShareEntity>) absResult.getT();
                if (mData != null && mData.size() > 0) {
                    for (SocializeShareEntity datas : mData) {
                        datas.share_url = UrlBuilder.addSubjectKeepFragment(datas.share_url, SubjectEnum.ENGLISH.getSubjectId());
                    }
                    ShareUrlParams.appendShareParamsToList(mData);

                    if (mData.size() == 1) {
                        ShareHelper.openBoard(
                                mData.get(0), activity, new ShareCallback("", "") {
                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {

                                        super.onResult(share_media);
                                        loadUrl("javascript:if(typeof" +
                                                "(shareSuccess)=='function'){shareSuccess();}");

                                    }
                                });
                    } else {
                        ShareHelper.openEntitiesBoard(mData,
                                activity,
                                new ShareCallback("", "") {
                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {

                                        super.onResult(share_media);
                                        loadUrl("javascript:if(typeof" +
                                                "(shareSuccess)=='function'){shareSuccess();}");

                                    }
                                });
                    }


                } else {
                    activity.toast("分享内容获取失败，请重试！");
                }

            }

        } else {
            activity.toast(absResult.getMsg());
        }
        activity.hideLoadingDialog();
    }

    private void registerEventBus() {
        // Registers this view for its onEventMainThread handlers; a failure is only printed.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterEventBus() {
        // Undone in destroy; a failure is only printed.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(CardInfoEvent event) {
        // Passes the OCR text and extra to finishedOCR, each placed inside double quotes as
        // received.
        if (event != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("javascript:")
                    .append("if(typeof(finishedOCR)=='function'){" +
                            "finishedOCR(\"")
                    .append(event.text)
                    .append("\",\"").append(event.extra)
                    .append("\");}");
            loadUrl(builder.toString()
            );
        }
    }

    public void onEventMainThread(ScanContentEvent event) {
        // JSONObject.quote turns the scanned content into a JavaScript string literal, so quotes
        // and line breaks in it stay inside the argument.
        if (event != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("javascript:")
                    .append("if(typeof(getScanContent)=='function'){" +
                            "getScanContent(")
                    .append(JSONObject.quote(event.content))
                    .append(");}");
            loadUrl(builder.toString()
            );
        }
    }

    public void onEventMainThread(RechargeEvent event) {
        // Only CHARGE_SUCCESS acts: it arms rechargeSuccess for openNewWebView and calls the
        // page's rechargeMoneySuccess().
        switch (event.type) {
            case CHARGE_SUCCESS:
                rechargeSuccess = true;

                String url = "javascript:if(typeof(rechargeMoneySuccess)=='function'){rechargeMoneySuccess();}";

                loadUrl(url);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only while FrameHomeActivity is on top: a down touch records its raw Y and nudges a page
        // at the top to 1 px; a drag of more than 200 px down then posts
        // TitleBarToggleEvent(true), more than 200 px up posts false. The event always goes on to
        // the default handling.
        try {
            if (ActivityStack.getInstance().topActivity() instanceof FrameHomeActivity) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // No break follows, so the down event also runs the move and up checks,
                        // where the distance is 0 and nothing is posted.
                        touchStartY = ev.getRawY();
                        if (this.getScrollY() <= 0) {
                            this.scrollTo(0, 1);
                        }
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                        if (ev.getRawY() - touchStartY > 0) {
                            if (ev.getRawY() - touchStartY > 200) {
                                EventBus.getDefault().post(new TitleBarToggleEvent(true));
                            }
                        }
                        if (ev.getRawY() - touchStartY < 0) {
                            if (Math.abs(ev.getRawY() - touchStartY) > 200) {
                                EventBus.getDefault().post(new TitleBarToggleEvent(false));
                            }
                        }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        return super.dispatchTouchEvent(ev);
    }

    /**
     * Raw Y of the last down touch, the start point for the drag distance.
     */
    private float touchStartY = 0;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps scrollY at 1 or more when a touch starts at the top, the same nudge as in
        // dispatchTouchEvent but on every screen.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getScrollY() <= 0) {
                this.scrollTo(0, 1);
            }
        }

        return super.onTouchEvent(event);
    }

    public ProgressBar getProgressbar() {
    return mProgressbar;
}


    /**
     * 打印功能部分
     */
    public interface PrintInteractionListener {

        /**
         * isCrop is "1" or "0"; height carries readyForSnapShot's frequency, useFreud its
         * useHandleCoords, and cropUrl the text after "img=" or null.
         */
        void onSnapshotReady(String isCrop, int height, boolean useFreud, String cropUrl, boolean prinType);

        /**
         * Status 1 is sent after a failed printer ping.
         */
        void onPrintStatusChanged(int mStatus);

        void onPrintReset();

        /**
         * Receives the written edit image path and the page's callback name.
         */
        void onImageEdited(String imageUrl, String callback);

        /**
         * Called before the page is told to start its snapshot.
         */
        void onPrepareSnapshot();
    }

}
