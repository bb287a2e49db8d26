/*
 * Loads one address, given to newInstance, into a ProgressWebView on the diandu_choose_fragment
 * layout. The address is passed through the arguments Bundle and read back in initData just before
 * loading. Pause, resume, stop, destroy and activity results are handed to the web view whenever
 * it has been injected. The pager hooks pause the view and stop its audio, and resume it again.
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

public class DianDuChooseFragment extends BaseVpFragment implements View.OnClickListener {
    @ViewInject(R.id.web_view)
    private ProgressWebView webView;        // H5容器

    /**
     * Set from the arguments in initArguments, which initData always calls before setupWebView
     * reads it.
     */
    private String url = "";

    public static DianDuChooseFragment newInstance(String url){
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        DianDuChooseFragment fragment = new DianDuChooseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.diandu_choose_fragment;
    }

    @Override
    public void bindViews() {
        ViewUtils.inject(this,rootView);
    }

    @Override
    public void initData() {
        initArguments();    // 1. 初始化参数
        setupWebView();     // 2. 加载H5页面
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results reach the web view only once injection has set the field.
        if (webView != null){
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null){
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
        // Only audio is stopped here; pausing the view was already done in onPause, which Android
        // runs before onStop.
        if (webView != null){
            webView.stopAudioPlayback();
        }
        super.onStop();
    }

    @Override
    public void initArguments(){
        // Requires arguments set by newInstance; getArguments() is null otherwise and this throws.
        url = getArguments().getString("url");
    }


    @Override
    public void setupWebView() {
        webView.setBackgroundColor(getResources().getColor(R.color.common_title_bg_color));

        webView.setNeedOnErrorExit(false);
        // Throws ClassCastException if the host activity is not a BaseStatisticsActivity.
        webView.setOnErrorExitActivity((BaseStatisticsActivity)getActivity());

        // 加载H5页面
        webView.loadUrlWithHeaders(url);
    }

    @Override
    protected void onPauseWebView() {
        // Pager hook: pauses the view and also silences any audio, which onPause alone does not
        // do.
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
