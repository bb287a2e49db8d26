/*
 * Shows one URL in a ProgressWebView inside a SwipeRefreshLayout, loads it lazily and lets the
 * user pull down to reload it. The URL travels through the fragment arguments from newInstance to
 * onCreate. Automatic loads go through startRefresh, which posts a task that shows the spinner and
 * loads the URL. startRefresh runs when the fragment becomes visible, or resumes, while it has a
 * view and no finished page. A pull gesture calls reloadPage directly. onPageFinished hides the
 * spinner and sets isPageLoaded, which stops automatic loads until the next view is created. The
 * pull gesture is only allowed while the WebView is scrolled to its top.
 */
package com.pelbelor.xxxx.aphone.math.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;

import java.util.HashMap;

import zhl.common.base.BaseFragment;

/**
 * des: 公共web页面
 */

public class HomeCommonWebFragment extends BaseFragment {

    private static String urlArgKey = "arg_url";
    private View rootView;
    private String url;
    private ProgressWebView webView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean isUserVisible = false;//页面是否对用户可见
    private boolean isPageLoaded = false; // 页面是否已经加载成功
    
    /**
     * Does nothing before the first onCreateView, while swipeRefreshLayout is null. Posting delays
     * both the spinner and the load until the layout's queued work runs, which is after
     * onCreateView has returned the layout.
     */
    private void startRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    reloadPage();
                }
            });
        }
    }

    /**
     * Called from onPageFinished, so the spinner stays visible until a page finishes.
     */
    private void stopRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Must run after both swipeRefreshLayout and webView are assigned, as onCreateView does. A
     * pull reloads the page without clearing isPageLoaded.
     */
    private void setupRefreshListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadPage();
            }
        });
        
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                // Any vertical offset above 0, for example 120, returns true and lets the page
                // scroll, so a pull starts a refresh only at offset 0.
                return webView.getWebScrollY() > 0;
            }
        });
    }

    /**
     * Reloads by loading the stored URL again through loadUrl, which skips a null or empty URL.
     */
    private void reloadPage() {
        loadUrl();
    }

    private void loadUrl() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrlWithHeaders(url);
        }
    }


    /**
     * Unlike CommonWebFragment, this goes through startRefresh, so the spinner also shows for the
     * first load.
     */
    private void loadWhenVisible() {
        if (isUserVisible && rootView != null && !isPageLoaded) {
            startRefresh();
        }
    }

    /**
     * Use this factory rather than the constructor, because onCreate dereferences getArguments()
     * directly.
     */
    public static HomeCommonWebFragment newInstance(String url) {
        HomeCommonWebFragment fragment = new HomeCommonWebFragment();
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
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        // A WebView kept from an earlier view is destroyed before the new layout replaces the
        // reference, because this class otherwise destroys its WebView only in onDestroy.
        if (webView != null) {
            webView.destroy();
        }
        rootView = inflater.inflate(R.layout.home_web_layout, container, false);
        webView = rootView.findViewById(R.id.webView);

        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        setupRefreshListeners();

        webView.setNeedOnErrorExit(false);
        // The host activity must be a BaseStatisticsActivity, or this cast throws
        // ClassCastException.
        webView.setOnErrorExitActivity((BaseStatisticsActivity) getActivity());

        // Cleared for each new view, because the new WebView has loaded nothing yet.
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

            // Hides the spinner from either an automatic load or a pull, and blocks further
            // automatic loads for this view.
            @Override
            public void onPageFinished(WebView webView, String url) {
                stopRefresh();
                isPageLoaded = true;
            }

        });
        // Covers the case where visibility was reported before the view existed.
        loadWhenVisible();
        return rootView;
    }

    /**
     * Destroys the last WebView when the fragment itself is destroyed. WebViews of earlier views
     * are destroyed in onCreateView.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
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
        
        // Resuming also retries the load when a view exists and no page has finished. It does not
        // check isUserVisible, so a page that is resumed while hidden still loads.
        if (rootView != null && !isPageLoaded ) {
            startRefresh();
        }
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
     * When visibility arrives before onCreateView, only the flag is stored, and onCreateView then
     * starts the load.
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
