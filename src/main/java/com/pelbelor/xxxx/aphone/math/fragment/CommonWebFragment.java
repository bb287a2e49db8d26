/*
 * Shows one URL in a ProgressWebView and loads it lazily. The page is requested only when the
 * fragment is visible to the user, its view exists and no page has finished loading yet.
 * newInstance stores the URL in the arguments, and onCreate reads it back. onCreateView builds the
 * WebView and tries the first load, and setUserVisibleHint tries again when the fragment becomes
 * visible, so whichever of the two comes second starts the load. isPageLoaded is set by the
 * onPageFinished callback and cleared for each new view. The lifecycle methods pass pause, resume
 * and stop on to the WebView and destroy it together with the view.
 */
package com.pelbelor.xxxx.aphone.math.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;

import java.util.HashMap;

import zhl.common.base.BaseFragment;

public class CommonWebFragment extends BaseFragment {

    /**
     * Bundle key shared by newInstance and onCreate. The URL travels in the arguments so that it
     * is kept when the fragment is recreated.
     */
    private static String urlArgKey = "arg_url";
    private View rootView;
    private String url;
    private ProgressWebView webView;
    private boolean isUserVisible = false;//页面是否对用户可见
    private boolean isPageLoaded = false;//页面是否已经加载成功

    /**
     * Is reached only through loadWhenVisible, which has already checked visibility, the view and
     * the loaded flag. It ends in loadUrl by way of beginLoad.
     */
    private void requestLoad() {
        beginLoad();
    }

    private void onPageReady() {
        // 预留页面加载后的回调
    }


    private void initWebView() {
    }


    private void beginLoad() {
        loadUrl();
    }

    /**
     * Does nothing when the URL is null or empty. Every load in this class goes through
     * loadUrlWithHeaders.
     */
    private void loadUrl() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrlWithHeaders(url);
        }
    }

    /**
     * Guard shared by onCreateView and setUserVisibleHint. A non-null rootView means the WebView
     * exists, because onDestroyView clears both. isPageLoaded stops a finished page from being
     * reloaded when visibility changes again.
     */
    private void loadWhenVisible() {
        if (isUserVisible && rootView != null && !isPageLoaded) {
            requestLoad();
        }
    }

    /**
     * Use this factory rather than the constructor, because onCreate dereferences getArguments()
     * directly and needs the Bundle to be set.
     */
    public static CommonWebFragment newInstance(String url) {
        CommonWebFragment fragment = new CommonWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(urlArgKey, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString(urlArgKey);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // QbSdk.initTbsSettings gets these two options each time a view is created, before the
        // layout that holds the WebView is inflated.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        rootView = inflater.inflate(R.layout.home_web_layout, container, false);
        webView = rootView.findViewById(R.id.webView);
        initWebView();
        webView.setNeedOnErrorExit(false);
        // The host activity must be a BaseStatisticsActivity, or this cast throws
        // ClassCastException.
        webView.setOnErrorExitActivity((BaseStatisticsActivity) getActivity());

        // Cleared for each new view, because the new WebView has loaded nothing yet even if an
        // earlier view had finished.
        isPageLoaded = false;
        webView.setProgressWebViewListener(new ProgressWebView.WebViewListener() {
            @Override
            public void onTitleBarStatusChanged(WebView arg0, boolean isShow) {

            }

            @Override
            public void onTitleChanged(WebView arg0, String title) {

            }

            @Override
            public void onShowAppTask() {

            }

            @Override
            public void onLightStatusBarChanged(boolean isLightStyle) {

            }

            @Override
            public void onRightTitleAdded(WebView arg0, String title, String action) {

            }

            // Marks the page as loaded so that later visibility changes do not reload it.
            // onPageReady runs first and has an empty body.
            @Override
            public void onPageFinished(WebView webView, String url) {
                onPageReady();
                isPageLoaded = true;
            }

        });
        // Covers the case where the fragment was already marked visible before its view existed.
        loadWhenVisible();
        return rootView;
    }

    /**
     * Destroys the WebView and sets both references to null. The null checks in onPause, onResume
     * and onStop then skip it, and loadWhenVisible sees a null rootView and does not load.
     */
    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        rootView = null;
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    /**
     * Stops audio playback in the WebView each time the fragment stops.
     */
    @Override
    public void onStop() {
        if (webView != null) {
            webView.stopAudioPlayback();
        }
        super.onStop();
    }

    /**
     * Visibility can be reported before onCreateView. In that case only the flag is stored, and
     * the load waits for the view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isUserVisible = true;
            loadWhenVisible();
        } else {
            isUserVisible = false;
        }
    }
}
