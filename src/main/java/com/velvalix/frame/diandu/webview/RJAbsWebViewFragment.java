/*
 * Hosts one web page inside a fragment of RJAbsWebViewActivity and acts as a two-way bridge
 * between that page and native code. The page sends commands by calling prompt() with JSON. The
 * chrome client parses each one into a Cmd and dispatches it: audio playback, EventBus and
 * analytics posts, menu changes, or closing the view. Native code answers by passing JSON to the
 * page's app_js_hanler function through javascript: URLs. The first load waits until the view
 * exists and the fragment is visible, or until an optional delay runs out. A non-file load first
 * looks for a matching local page folder before going to the network. Lifecycle callbacks pause
 * and resume the WebView, stop any playing audio and report the view state to the page, while the
 * host activity's menus come from an ordered map rebuilt from the view name.
 */
package com.velvalix.frame.diandu.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.velvalix.frame.diandu.PRSDKManager;
import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.event.SdkEvent;
import com.velvalix.frame.diandu.event.UmengEvent;
import com.velvalix.frame.diandu.event.VersionEvent;
import com.velvalix.frame.diandu.utils.PRFileUtil;
import com.velvalix.frame.diandu.utils.DisplayUtils;
import com.velvalix.frame.diandu.utils.CommonUtils;
import com.velvalix.frame.diandu.view.ToastUtil;
import com.velvalix.frame.diandu.webview.bean.Cmd;
import com.velvalix.frame.diandu.webview.bean.MessageBean;
import com.velvalix.frame.diandu.webview.bean.Mp3CompletionBean;
import com.velvalix.frame.diandu.webview.bean.SdkDataAction;
import com.velvalix.frame.diandu.webview.view.CustomWebView;
import com.velvalix.frame.diandu.webview.view.RoundProgressView;
import com.velvalix.frame.pepbook.utils.PepUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

/**
 * The host must be an RJAbsWebViewActivity, because onAttach casts getActivity() to that type and
 * any other activity fails there with a ClassCastException.
 */
public class RJAbsWebViewFragment extends Fragment {
    private static final String TAG = "RJAbsWebViewFragment";
    private static final String ARG_URL = "url";
    private static final String ARG_VIEW_NAME = "viewName";
    private static final int PERMISSION_RECORD_AUDIO = 10101;
    /**
     * onResume sets this to true and onPause sets it to false, so the verbose logs of prompts and
     * outgoing JavaScript are written only while the fragment is resumed (and before the first
     * pause).
     */
    private boolean debug = true;
    protected RJAbsWebViewActivity activity;
    protected CustomWebView webView;

    private FrameLayout videoLayout;
    protected String viewName;
    protected String url;
    private RoundProgressView progressBar;
    private View progressLayout;
    private View errorLayout;
    /**
     * Holds the last command parsed in onJsPrompt; every prompt overwrites it, even when
     * dispatching that command then throws.
     */
    private Cmd cmd;
    /**
     * Keyed by menu id in insertion order, so the activity receives menus in the order they were
     * added; putting an existing id replaces its entry but keeps its original position.
     */
    private HashMap<String, Cmd.Menu> menus = new LinkedHashMap<>();
    /**
     * Set by onReceivedError and cleared by refreshPage; while it is true, onPageFinished leaves
     * the WebView invisible.
     */
    private boolean loadFailed;
    /**
     * openViewWithDelay records the parent view name here under parent_view_name.
     */
    private Map<String, String> extraParams = new HashMap<>();
    private List<String> hiddenMessageNames = new ArrayList<>();
    /**
     * viewCreated is true only between onViewCreated and onDestroyView; pageRequested makes sure
     * loadIfVisible starts the initial load only once.
     */
    private boolean viewCreated, pageRequested;
    private MediaPlayer mediaPlayer;

    /**
     * A value of zero or less means no delayed load. A positive value, for example 500, posts
     * delayLoadTask on the WebView to run 500 ms after onViewCreated, whether or not the fragment
     * is visible.
     */
    private long delayInitMillis = -1;
    /**
     * Loads the configured url; loadUrl first removes any pending copy of this task from the
     * WebView.
     */
    private Runnable delayLoadTask = new Runnable() {
        @Override
        public void run() {
            loadUrl(url);
            pageRequested = true;
        }
    };

    /**
     * Only onViewCreated hands this to the WebView, so setScrollChangedCallback has to be called
     * before the view is created for the callback to take effect.
     */
    private CustomWebView.OnScrollChangedCallback scrollChangedCallback;

    /**
     * Sends a fixed command object to the page through the same app_js_hanler channel as the other
     * native-to-page messages.
     */
    public void sendWxShare() {
        String js = "{\"command\" : \"wxshpaare\"}";
        callJs(js);
    }

    /**
     * Null or empty titles are ignored, so the setPageTitle("") call in onPageStarted leaves the
     * previous title showing until the new page reports its own title.
     */
    protected void setPageTitle(String title) {
        if (activity != null && !TextUtils.isEmpty(title)) {
            activity.setTitleText(title);
        }
    }

    /**
     * On RESULT_OK, the cmd_type string extra from the result intent is passed to the page
     * unchanged as the app_js_hanler argument; other result codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String type = data.getStringExtra("cmd_type");
            callJs(type);
        }
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(@NonNull ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirming at once lets the page script carry on without waiting, and the alert text
            // is shown as a toast instead of a dialog.
            result.confirm();
            Log.d(TAG, "onJsAlert:" + message);
            if (activity != null) {
                activity.showToast(message);
            }
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        // This is the page-to-native channel: the page calls prompt() with a JSON string that has
        // a command field. Any exception is caught and logged, including a switch on a null
        // command, malformed JSON or a missing field. The prompt is then always answered with
        // "{}", so the calling script gets a result whether or not the command worked.
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            Gson gson = new Gson();
            if (debug) {
                Log.d(TAG, "onJsPrompt: " + message);
            }
            try {
                cmd = gson.fromJson(message, Cmd.class);
                switch (cmd.command) {
                    case "closeview":
                        // Passing null skips the view-name check in finishIfMatches, so closeview
                        // finishes the host activity whatever view is showing.
                        finishIfMatches(null);
                        break;
                    case "wordwrite":
                        break;
                    case "playWord":
                        // The same JSON is parsed a second time as a MessageBean to read its MP3
                        // address, which playMp3 then streams.
                        MessageBean mp3 = gson.fromJson(message, MessageBean.class);
                        String mp3Url = mp3.getMP3();
                        playMp3(mp3Url);
                        break;
                    case "recordEvent":
                        SdkDataAction.uploadData(message);
                        break;
                    case "enter_studyWord":
                        // Posts an SdkEvent that carries the page's catalog_id on the default
                        // EventBus, for subscribers outside this fragment.
                        SdkEvent sdkEvent = new SdkEvent<>(7);
                        sdkEvent.catalog_id = cmd.catalog_id;
                        EventBus.getDefault().post(sdkEvent);
                        break;
                    case "enVersion":
                        String en_version = cmd.en_version;
                        VersionEvent versionEvent = new VersionEvent();
                        versionEvent.setVersion(en_version);
                        EventBus.getDefault().post(versionEvent);
                        break;
                    case "wordId":
                        UmengEvent umengEvent = new UmengEvent("ym_sz");
                        Map<String, String> wordIdMap = new HashMap<>();
                        wordIdMap.put("wordId", cmd.wordId);
                        umengEvent.setMap(wordIdMap);
                        DisplayUtils.postUmengEvent(umengEvent);
                        break;
                    case "toggle_book_alternate":
                        // For example, xueke "EB" with book_id "123" posts the map {ym_dc: "123"},
                        // and any other xueke uses the key ym_sz; a missing xueke throws inside
                        // the try, so no event is posted.
                        String key_xueke = cmd.xueke.equals("EB") ? "ym_dc" : "ym_sz";
                        String m_id = "ym_sxjc_zsjj";
                        UmengEvent umengEvent1 = new UmengEvent(m_id);
                        Map<String, String> debugMap = new HashMap<>();
                        debugMap.put(key_xueke, cmd.book_id);
                        umengEvent1.setMap(debugMap);
                        DisplayUtils.postUmengEvent(umengEvent1);
                        break;
                    case "cancelEdit":
                        // cancelEdit restores the default menus for this view, while startEdit
                        // empties the map and pushes the empty set, so the activity shows no menus
                        // during editing.
                        buildMenus();
                        if (activity != null) {
                            activity.showMenus(menus);
                        }
                        break;
                    case "startEdit":
                        resetMenus();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            result.confirm("{}");
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Scales the 0–100 WebView progress by 100 before handing it to the progress view; for
            // example, 45 becomes 4500.
            progressBar.animateProgress(progress * 100);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            setPageTitle(title);
        }

        // Kept so onHideCustomView can tell the WebView that its fullscreen view has been
        // dismissed.
        private CustomViewCallback customViewCallback;

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            if (debug) {
                Log.d(TAG, "onShowCustomView: requestedOrientation=" + requestedOrientation + ", " + callback);
            }
            // The requested orientation is only logged, because the two-argument overload always
            // switches to landscape.
            onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (debug) {
                Log.d(TAG, "onShowCustomView: " + callback);
            }
            customViewCallback = callback;
            // The fullscreen view (typically HTML5 video) goes into videoLayout over the page, and
            // setLandscape also hides the action bar; onHideCustomView undoes each step in
            // reverse.
            videoLayout.setVisibility(View.VISIBLE);
            videoLayout.addView(view);
            setLandscape();
        }

        @Override
        public void onHideCustomView() {
            if (debug) {
                Log.d(TAG, "onHideCustomView");
            }
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            // The WebView is notified first, and the layout is then emptied and hidden before the
            // portrait orientation and action bar come back.
            videoLayout.removeAllViews();
            videoLayout.setVisibility(View.GONE);
            resetOrientation();
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView newWebView = new WebView(view.getContext());
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    Log.e("shouldInterceptRequest", url);
                    if (url.endsWith("FZKTJW.TTF")) {
                        try {
                            String relaaddress = "html/FZKTJW.TTF";//文件的存放路径
                            InputStream localCopy = getContext().getAssets().open(relaaddress);//文件存放在Asset文件夹下
                            return new WebResourceResponse("application/octet-stream", "utf-8", localCopy);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return super.shouldInterceptRequest(view, url);
                        }
                    }
                    return super.shouldInterceptRequest(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    activity.openUrl(url);
                    return true;
                }

            });
            // WebView puts a WebViewTransport in resultMsg.obj, and sending the message after
            // setWebView delivers the new window to the opener.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            if (debug) {
                Log.d(TAG, "onGeolocationPermissionsShowPrompt: " + origin);
            }
            new AlertDialog.Builder(activity)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            callback.invoke(origin, false, false);
                        }
                    }).show();
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (debug) {
                Log.d(TAG, "onPermissionRequest: " + request);
            }
            super.onPermissionRequest(request);
        }

    };

    private WebViewClient pageClient = new WebViewClient() {

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d(TAG, "onPageStarted: " + url);
            updateMenus(null);
            setPageTitle("");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d(TAG, "onPageFinished: " + url);
            webView.setVisibility(loadFailed ? View.INVISIBLE : View.VISIBLE);
            if (url.startsWith("data")) {
                Log.w(TAG, "error page");
                errorLayout.setVisibility(View.VISIBLE);
                return;
            }
            if (url.startsWith("http") || url.startsWith("file")) {
                setPageTitle(view.getTitle());
                String cookie = CookieManager.getInstance().getCookie(url);
                if (activity != null && !TextUtils.isEmpty(cookie)) {
                    PepUtils.saveCookie(activity, url, cookie);
                }
            } else {
                Log.w(TAG, "not http or file, just return");
                return;
            }
            Log.i(TAG, "init bridge");
            view.loadUrl("javascript:android_app_ready()");
            if (activity != null) {
                activity.onWebViewReady();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.e(TAG, "onReceivedError: " + errorCode + ", description: " + description + ", failingUrl: " + failingUrl);
            loadFailed = true;
            webView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (RJAbsWebViewActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(ARG_URL);
            viewName = savedInstanceState.getString(ARG_VIEW_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.wv_fragment_web_view, container, false);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (webView != null) {
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeHiddenMessages(null);
        viewCreated = false;
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.removeCallbacks(delayLoadTask);
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        // Later callbacks that check activity != null do nothing once the fragment is detached.
        activity = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        debug = false;
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    Mp3CompletionBean completionBean = new Mp3CompletionBean();
                    completionBean.setCommand("stopPlay");
                    String completionBeanJson = new Gson().toJson(completionBean);
                    callJs(completionBeanJson);
                }
            }
            reportViewState("pause");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        if (requestCode
                == PERMISSION_RECORD_AUDIO) {
            if (grantResult[0]
                    == PackageManager.PERMISSION_GRANTED) {
                onAudioPermissionGranted();
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                    // 去开启设置页面
                    new AlertDialog.Builder(getActivity())
                            .setMessage("获取录音权限失败,将导致部分功能无法正常使用，需要到设置页面手动授权")
                            .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The package: URI built from this app's package name opens
                                    // the app's own details page in system settings, where the
                                    // permission can be granted by hand.
                                    Intent sdAppInternal = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uriAll = Uri.fromParts(
                                            "package", getActivity().getPackageName(),
                                            null);
                                    sdAppInternal.setData(uriAll);
                                    startActivity(sdAppInternal);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {

                        }
                    }).show();
                }
                ToastUtil.makeToastWithDuration(getActivity().getApplicationContext(), "请打开录音权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        }
    }

    private void onAudioPermissionGranted() {

    }

    @Override
    public void onResume() {
        super.onResume();
        debug = true;
        if (webView != null) {
            // Timers are resumed before the WebView itself, the reverse of onPause, and the page
            // is then told it is visible again.
            webView.resumeTimers();
            webView.onResume();
            reportViewState("resume");
        }
    }

    /**
     * Builds a JSON object with command "viewstate" and the given state, for example "pause" or
     * "resume", and passes it to the page.
     */
    private void reportViewState(String state) {
        Gson gson = new Gson();
        Map<String, String> data = new HashMap<>();
        data.put("command", "viewstate");
        data.put("state", state);
        String js = gson.toJson(data);
        callJs(js);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Falls back to the configured url when the WebView has no URL yet, so state saved before
        // the first load still restores a usable address.
        outState.putString(ARG_URL, getCurrentUrl());
        outState.putString(ARG_VIEW_NAME, viewName);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.web_background));
        videoLayout = view.findViewById(R.id.video_layout);
        webView = (CustomWebView) view.findViewById(R.id.custom_webview);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(pageClient);
        webView.setVerticalScrollBarEnabled(false);
        webView.setOnScrollChangedCallback(scrollChangedCallback);
        WebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUserAgentString(activity.getChannelName());
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        progressLayout = view.findViewById(R.id.progress_layout);
        progressBar = (RoundProgressView) view.findViewById(R.id.progressbar);
        ImageView imageView = (ImageView) view.findViewById(R.id.progress_anim);
        progressBar.setStroke(true);
        int color = ContextCompat.getColor(activity, R.color.ddsdk_theme_color);
        progressBar.setProgressColor(color);
        progressBar.setCallback(new RoundProgressView.ProgressCallback() {
            @Override
            public void onProgressAnimating(boolean animating) {
                progressLayout.setVisibility(animating ? View.VISIBLE : View.GONE);
            }
        });

        errorLayout = view.findViewById(R.id.error_layout);
        view.findViewById(R.id.error_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshPage(true);
            }
        });
        loadIfVisible();
        if (delayInitMillis > 0) {
            webView.postDelayed(delayLoadTask, delayInitMillis);
        }
    }


    /**
     * Prefers the WebView's live URL and falls back to the configured url when the WebView has not
     * loaded anything.
     */
    private String getCurrentUrl() {
        String pageUrl = webView.getUrl();
        if (TextUtils.isEmpty(pageUrl)) {
            pageUrl = url;
        }
        return pageUrl;
    }

    public void refreshMenus() {
        if (activity != null) {
            activity.showMenus(menus);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (debug) {
            Log.d(TAG, "setUserVisibleHint: isVisibleToUser=" + isVisibleToUser);
        }
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
        if (webView != null) {
            webView.invalidate();
        }
    }

    private void loadIfVisible() {
        // Both the visible hint and a created view are needed. pageRequested then makes sure later
        // visibility changes don't reload the page.
        if (getUserVisibleHint() && viewCreated) {
            if (!pageRequested) {
                refreshMenus();
                loadUrl(url);
                pageRequested = true;
            }
        }
    }

    public void setScrollChangedCallback(CustomWebView.OnScrollChangedCallback callback) {
        this.scrollChangedCallback = callback;
    }

    public void sendMenuClicked(String id) {
        // The id is placed without quotes, so a numeric id such as 10012 produces {"command" :
        // "menuclicked","id" : 10012}.
        String json = "{\"command\" : \"menuclicked\",\"id\" : " + id + "}";
        callJs(json);
    }

    public void openViewWithParent(String url, String viewName, String parentViewName) {
        // A delay of -1 means no delayed load, so the page waits for loadIfVisible.
        openViewWithDelay(url, viewName, parentViewName, -1);
    }

    /**
     * It has to run before the view is created, because the stored url is what loadIfVisible or
     * delayLoadTask loads later; it also rebuilds the default menus for the new viewName.
     */
    public void openViewWithDelay(String url, String viewName, String parentViewName, long delayInit) {
        Log.d(TAG, "openview: " + viewName + ", parent:" + parentViewName + ", delayInit:" + delayInit);
        this.url = url;
        this.viewName = viewName;
        this.delayInitMillis = delayInit;
        extraParams.put("parent_view_name", parentViewName);
        buildMenus();
    }

    public void refreshPage(boolean force) {
        // Calls less than 1500 ms apart are dropped. For example, calls at 0 ms and 1000 ms run
        // only the first, and a third at 1600 ms runs again; lastRefreshTime starts at 0, so the
        // first call always passes.
        long now = System.currentTimeMillis();
        if (now - lastRefreshTime < 1500) {
            Log.w(TAG, "refresh time gap < 1500ms, just return");
            return;
        }
        lastRefreshTime = now;
        if (webView != null) {
            errorLayout.setVisibility(View.GONE);
            String currentUrl = webView.getUrl();
            // The page falls back to the original url when forced, when there is no current URL,
            // or when the current one is not http. That covers data: error pages and local file
            // pages, so only a live http page is reloaded in place.
            if (force || TextUtils.isEmpty(currentUrl) || !currentUrl.startsWith("http") || currentUrl.startsWith("data")) {
                currentUrl = url;
            }
            Log.d(TAG, "refresh[" + viewName + "]: " + currentUrl);
            webView.stopLoading();
            loadUrl(currentUrl);
        }
        loadFailed = false;
    }

    private long lastRefreshTime;

    private void callJs(String js) {
        if (debug) {
            Log.d(TAG, "js: " + js);
        }
        if (js != null) {
            try {
                // The JSON becomes a single-quoted string literal passed to the page's
                // app_js_hanler function and runs through a javascript: URL on the WebView.
                String jsCode = "javascript:app_js_hanler('" + js + "')";
                webView.loadUrl(jsCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the default menus from viewName. An empty name gives no menus, main_user gives menu
     * 10012, and the four word and character views add their menu only when the SDK reports a
     * logged-in user. For example, a logged-in user on 生字本 gets {10014: 编辑}.
     */
    private void buildMenus() {
        menus.clear();
        if (!TextUtils.isEmpty(viewName) && viewName.equals("main_user")) {
            Cmd.Menu menu = new Cmd.Menu();
            menu.id = "10012";
            menu.name = "设置";
            menus.put(menu.id, menu);
        }
        if (!TextUtils.isEmpty(viewName)) {
            Cmd.Menu menu = new Cmd.Menu();
            if (PRSDKManager.getInstance().isLogin()) {
                //记忆本
                if (viewName.equalsIgnoreCase("单词本")) {
                    menu.id = "10014";
                    menu.name = "";
                } else if (viewName.equalsIgnoreCase("单词练")) {
                    menu.id = "10016";
                    menu.name = "更换课本";
                } else if (viewName.equalsIgnoreCase("生字本")) {
                    menu.id = "10014";
                    menu.name = "编辑";
                } else if (viewName.equalsIgnoreCase("生字练")) {
                    menu.id = "10017";
                    menu.name = "";
                }
            }
            // The same 10012 menu as above is put again under the same key, which replaces the
            // entry without changing its position.
            if (viewName.equalsIgnoreCase("main_user")) {
                menu.id = "10012";
                menu.name = "设置";
            }
            if (menu.id != null) {
                menus.put(menu.id, menu);
            }
        }

    }

    private void resetMenus() {
        // Empties the menus and pushes the empty set, so the activity clears its menu bar.
        menus.clear();
        refreshMenus();
    }

    private void loadUrl(String loadUrl) {
        Log.d(TAG, "load: " + loadUrl);
        // Removing the pending delayed task here means a load started by any path cancels the
        // scheduled first load.
        webView.removeCallbacks(delayLoadTask);
        if (TextUtils.isEmpty(loadUrl)) {
            Log.e(TAG, "load url is empty");
            return;
        }
        String url1 = null;
        String path = null;
        String qst = null;
        // File URLs are loaded as given and skip the rewriting, cookie sync and local lookup
        // below.
        if (loadUrl.startsWith("file://")) {
            webView.loadUrl(loadUrl);
            return;
        }
        // HttpUrl.parse returns null for anything other than http or https, and in that case the
        // URL is used as it is.
        HttpUrl httpUrl = HttpUrl.parse(loadUrl);
        if (httpUrl != null) {
            HttpUrl rdUrl = PepUtils.rewriteUrl(activity, httpUrl);
            loadUrl = rdUrl != null ? rdUrl.toString() : loadUrl;
        }
        PepUtils.syncCookies(activity, loadUrl);
        try {
            url1 = URLDecoder.decode(loadUrl, "utf-8");
            if (loadUrl.contains("ignore_query=yes")) {
                String[] qstUrl = loadUrl.split("\\?");
                if (qstUrl.length > 1) {
                    path = qstUrl[0];
                    qst = "?" + qstUrl[1];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Looks for a local page in six steps: the static directory, then the local page
        // directory, each tried with the raw URL, the decoded URL and the query-less path. The
        // first match wins, and only a path match carries the query string over to the local file.
        File staticDir = PRFileUtil.getStaticAppPageDir(activity);
        String sslPage1 = PRFileUtil.getPage(staticDir, loadUrl);
        if (!TextUtils.isEmpty(sslPage1)) {
            loadLocalPage(true, staticDir, sslPage1, "");
            return;
        }
        sslPage1 = PRFileUtil.getPage(staticDir, url1);
        if (!TextUtils.isEmpty(sslPage1)) {
            loadLocalPage(true, staticDir, sslPage1, "");
            return;
        }
        sslPage1 = PRFileUtil.getPage(staticDir, path);
        if (!TextUtils.isEmpty(sslPage1)) {
            loadLocalPage(true, staticDir, sslPage1, qst);
            return;
        }
        File pageDir = PRFileUtil.getLocalAppPageDir(activity);
        String sslPage2 = PRFileUtil.getPage(pageDir, loadUrl);
        if (!TextUtils.isEmpty(sslPage2)) {
            loadLocalPage(true, pageDir, sslPage2, "");
            return;
        }
        sslPage2 = PRFileUtil.getPage(pageDir, url1);
        if (!TextUtils.isEmpty(sslPage2)) {
            loadLocalPage(true, pageDir, sslPage2, "");
            return;
        }
        sslPage2 = PRFileUtil.getPage(pageDir, path);
        if (!TextUtils.isEmpty(sslPage2)) {
            loadLocalPage(true, pageDir, sslPage2, qst);
            return;
        }

        // With no local match, the network is used with default caching. When the device is
        // offline, the error layout is shown instead and the progress overlay is hidden.
        webView.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (CommonUtils.isNetworkAvailable(activity)) {
            webView.loadUrl(loadUrl);
        } else {
            errorLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Prefers page/index_ssl.html when isSSL is set and that file exists, and otherwise uses
     * page/index.html. Every call in this class passes true. Caching is turned off so local files
     * are read fresh, and qst is appended to the file URL, which leaves it unchanged when qst is
     * empty.
     */
    private void loadLocalPage(boolean isSSL, File pageDir, String page, String qst) {
        File indexFile = new File(pageDir, page + "/index.html");
        File indexSSLFile = new File(pageDir, page + "/index_ssl.html");
        webView.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (isSSL && indexSSLFile.exists()) {
            Log.d(TAG, "loadPageSSL:" + indexSSLFile);
            webView.loadUrl("file://" + indexSSLFile.getAbsolutePath() + qst);
        } else {
            Log.d(TAG, "loadPage:" + indexFile);
            webView.loadUrl("file://" + indexFile.getAbsolutePath() + qst);
        }
    }

    /**
     * A null array restores the defaults from buildMenus. Otherwise the map is replaced by the
     * given menus, skipping any whose action is "hide". Either way the result is pushed to the
     * activity.
     */
    private void updateMenus(Cmd.Menu[] newMenus) {
        if (newMenus != null) {
            menus.clear();
            for (Cmd.Menu menu : newMenus) {
                if (!TextUtils.isEmpty(menu.action) && menu.action.equals("hide")) {
                    // just skip
                } else {
                    menus.put(menu.id, menu);
                }
            }
        } else {
            buildMenus();
        }
        refreshMenus();
    }

    private void finishIfMatches(String name) {
        // A null or empty name, or one equal to viewName, finishes the host activity; any other
        // name leaves it open.
        if (!TextUtils.isEmpty(name) && !viewName.equals(name)) {
            return;
        }
        activity.finish();
    }

    /**
     * Counterpart of setLandscape: it returns to portrait and shows the action bar when the
     * fullscreen view is hidden.
     */
    private void resetOrientation() {
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.showActionBar();
        }
    }

    private void setLandscape() {
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.hideActionBar();
        }
    }

    private void removeHiddenMessages(Cmd cmd) {
        // A null command or an empty or missing name list clears every hidden name; otherwise only
        // the listed names are removed.
        if (cmd == null || cmd.message_name == null || cmd.message_name.length == 0) {
            hiddenMessageNames.clear();
            return;
        }
        for (String messageName : cmd.message_name) {
            if (hiddenMessageNames.contains(messageName)) {
                hiddenMessageNames.remove(messageName);
            }
        }
    }

    /**
     * Releases any earlier player first, so only one clip is in use at a time. The new player is
     * prepared asynchronously and starts in onPrepared. On completion it is released and the page
     * gets a stopPlay command. An IOException from setDataSource is only logged, and the page gets
     * no stopPlay message.
     */
    private void playMp3(String url) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                        Mp3CompletionBean completionBean = new Mp3CompletionBean();
                        completionBean.setCommand("stopPlay");
                        String completionBeanJson = new Gson().toJson(completionBean);
                        callJs(completionBeanJson);
                    }
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
