/*
 * Shows one web page inside a pager page. newInstance stores the address in the arguments. The
 * base fragment inflates collect_web_ft and calls bindViews to inject the ProgressWebView, then
 * initData reads the address and loads it. Each lifecycle callback is passed on to the web view
 * behind a null check, so a call that arrives before injection does nothing.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;

public class CollectWebFragment extends BaseVpFragment implements View.OnClickListener {
    @ViewInject(R.id.web_view)
    private ProgressWebView webView;  // H5容器

    private String url = "";

    /**
     * The address travels in the arguments Bundle under the key "url", and initArguments reads it
     * back with the same key.
     */
    public static CollectWebFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        CollectWebFragment fragment = new CollectWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.collect_web_ft;
    }

    @Override
    public void bindViews() {
        ViewUtils.inject(this, rootView);   // 注入控件
    }

    @Override
    public void initData() {
        // Order matters: setupWebView loads whatever url holds, so the argument must be read
        // first.
        initArguments();    // 1.初始化参数
        setupWebView();     // 2.加载H5页面
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (webView != null){
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
            webView.stopAudioPlayback();
        }
        super.onStop();
    }

    @Override
    public void initArguments() {
        // Expects the fragment to come from newInstance; with no arguments set, getArguments()
        // returns null and this line throws.
        url = getArguments().getString("url");
    }

    @Override
    public void setupWebView() {

        webView.setBackgroundColor(getResources().getColor(R.color.common_title_bg_color));
        //错误页面不退出当前Activity
         webView.setNeedOnErrorExit(false);
         // The cast requires the host activity to be a BaseStatisticsActivity, otherwise it throws
         // ClassCastException.
         webView.setOnErrorExitActivity((BaseStatisticsActivity)getActivity());

        // 加载H5页面
        webView.loadUrlWithHeaders(url);
    }

    @Override
    protected void onPauseWebView() {
        // Base-class hook; unlike onPause it also stops audio playback in the page.
        if (webView != null){
            webView.onPause();
            webView.stopAudioPlayback();
        }
    }

    @Override
    protected void onResumeWebView() {
        if (webView != null){
            webView.onResume();
        }
    }
}
