/*
 * Shows a web page in a ProgressWebView and reacts to two EventBus events. newInstance stores the
 * first address, bindViews injects the view and registers for events, and initData loads the
 * address. A BusinessEvent of type BUSINESS_CHANGE swaps the address for an English subject page
 * built from AppConfig and reloads it. A KeyboardHeightEvent changes the web view's bottom margin
 * by the reported height. Lifecycle calls are passed to the web view whenever it exists.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.BusinessEvent;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import de.greenrobot.event.EventBus;

import events.KeyboardHeightEvent;

public class HomeAbcTimeFragment extends BaseVpFragment implements View.OnClickListener{

    @ViewInject(R.id.web_view)
    private ProgressWebView webView;        // H5容器
    /**
     * Starts as the argument value, but after a business change it holds the rebuilt English page
     * address instead.
     */
    private String url = "";

    public static HomeAbcTimeFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        HomeAbcTimeFragment fragment = new HomeAbcTimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId(){
        return R.layout.home_abctime_ft;
    }

    @Override
    public void bindViews(){
        // Injection runs before registration, so any event handled afterwards finds webView
        // already set.
        ViewUtils.inject(this, rootView);   // 1. 注入控件并注册事件
        // Paired with EventBus.getDefault().unregister(this) in onDestroyView, so both calls follow the view's
        // lifetime rather than attach/detach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(){
        initArguments();    // 2. 初始化参数
        setupWebView();     // 3. 加载H5页面
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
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
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(BusinessEvent event){
        switch (event.type){
            case BUSINESS_CHANGE:
                // The new address depends only on the event's type, not its contents; the null
                // check skips the reload when no view is present.
                url = UrlBuilder.addSubjectKeepFragment(AppConfig.ABCTIME_PAGE_URL, SubjectEnum.ENGLISH.getSubjectId());
                if (webView != null){
                    webView.loadUrlWithHeaders(url);
                }
                break;
            default:
                break;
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
            webView.stopAudioPlayback();
        }
        super.onStop();
    }

    @Override
    public void initArguments(){
        // Needs arguments from newInstance; getArguments() is null otherwise and this throws.
        url = getArguments().getString("url");
    }

    @Override
    public void setupWebView() {

        webView.setBackgroundColor(getResources().getColor(R.color.common_title_bg_color));

        //错误页面不退出当前Activity
        webView.setNeedOnErrorExit(false);
        // Throws ClassCastException unless the host activity is a BaseStatisticsActivity.
        webView.setOnErrorExitActivity((BaseStatisticsActivity)getActivity());

        // 加载H5页面
        webView.loadUrlWithHeaders(url);
    }

    @Override
    protected void onPauseWebView() {
        if (webView != null){
            webView.onPause();
            // Pager hook: pauses the view and stops audio, which onPause alone does not.
            webView.stopAudioPlayback();
        }
    }

    @Override
    protected void onResumeWebView() {
        if (webView != null){
            webView.onResume();
        }
    }


    public void onEventMainThread(KeyboardHeightEvent responseEvent) {
        if (responseEvent != null && webView != null) {
            try {
                // Wrapped in try because the cast below expects the web view's parent to be a
                // LinearLayout; on any exception the old layout stays as it was.
                int height = responseEvent.height;

                // 获取到webView的布局参数
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();

                // Math.abs drops the sign, so a height reported as negative changes the margin in
                // the same way as a positive one.
                int marginBottom = Math.abs(height);
                // 底部边距 = 60dp 减去高度
                layoutParams.bottomMargin = CommonUtil.dip2px(this.getContext(), 60.0F) - marginBottom;

                // 应用新的布局参数
                webView.setLayoutParams(layoutParams);
            } catch (Exception e) {
            }
        }
    }

}
