/*
 * Shows a web page, passed in as a URL argument, inside a pull-to-refresh layout.
 * onActivityCreated reads the URL and starts a refresh that loads the page; the page-finished
 * callback stops the spinner, and a pull reloads the same URL. The fragment forwards pause, resume
 * and stop to the web view and destroys it in onDestroy.
 */
package com.pelbelor.xxxx.aphone.chinese.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.AppActivity;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;

import zhl.common.base.BaseFragment;

public class ChineseWordCommonFragment extends BaseFragment {

    private SwipeRefreshLayout refreshLayout;
    private ProgressWebView webView;
    private String url;
    /**
     * The Bundle key shared by newInstance, which writes it, and onActivityCreated, which reads
     * it.
     */
    private static String ARG_URL = "arg_url";

    public static ChineseWordCommonFragment newInstance(String url) {
        ChineseWordCommonFragment fragment = new ChineseWordCommonFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chinese_world_common, container, false);
        if (webView != null){
            webView.destroy();
        }
        webView = (ProgressWebView) view.findViewById(R.id.webView);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        initRefresh();
        webView.setNeedOnErrorExit(false);
        // The cast requires the hosting activity to be an AppActivity; otherwise view creation
        // throws a ClassCastException.
        webView.setOnErrorExitActivity((AppActivity) getActivity());
        webView.setProgressWebViewListener(new ProgressWebView.ProgressWebViewListener() {
            @Override
            public void onPageStarted(WebView view, String url) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //数据回来停止刷新动画
                stopRefreshing();
            }

            @Override
            public void onReceivedError(WebView view, String errorUrl, String description) {
            }

            @Override
            public void onProgressFinished() {
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read here rather than in onCreate, so url is null until the activity is created and
        // loadUrl does nothing before then.
        url = getArguments().getString(ARG_URL);
        startRefreshing();
    }

    private void loadUrl(){
        // A null or empty URL loads nothing.
        if (!TextUtils.isEmpty(url)){
            webView.loadPage(url);
        }
    }

    @Override
    public void onPause() {
        if (webView != null){
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (webView != null){
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        if (webView != null){
            webView.onActivityStop();
        }
        super.onStop();
    }

    /**
     * The last web view is released here, not in onDestroyView; earlier ones are released in onCreateView.
     */
    @Override
    public void onDestroy() {
        if (webView != null){
            webView.destroy();
        }
        super.onDestroy();
    }

    //-------------刷新
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
    }

    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    private void startRefreshing() {
        // Posted so that setRefreshing runs after the layout has been attached; the load starts in
        // the same runnable.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                reload();
            }
        });
    }

    /**
     * The first refresh and every pull both go through here, so each one reloads the argument URL
     * from the start.
     */
    private void reload() {
        loadUrl();
    }
}
