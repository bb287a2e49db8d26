/*
 * Shows the account closing page in a web view and offers three buttons. Back and "think again"
 * just close the screen; applying to close logs an analytics event, opens PhoneCheckActivity and
 * then closes this screen. ButterKnife binds the views in onCreate before initView uses the web
 * view, and the lifecycle overrides forward pause, resume, stop and destroy to the web view.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

public class AccountCloseActivity extends BaseStatisticsActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.webview_progress)
    ProgressWebView webviewProgress;
    @BindView(R.id.tv_apply_close)
    TextView tvApplyClose;
    @BindView(R.id.tv_think_again)
    TextView tvThinkAgain;

    /**
     * Must run after ButterKnife.bind, because webviewProgress is null until then. The page
     * address is ACCOUNT_CLOSE_URL with the current user's phone appended as the phone query
     * parameter.
     */
    private void initView() {
        webviewProgress.getSettings().setSupportZoom(false);
        webviewProgress.loadUrl(UrlConstants.ACCOUNT_CLOSE_URL+"?phone="+OwnApplicationLike.getUserInfo().phone);
        webviewProgress.setOnErrorExitActivity(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountCloseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind so the bound ids exist in the view
        // tree, and bind must come before initView.
        setContentView(R.layout.activity_account_close);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    public void onDestroy() {
        // The null check skips cleanup when the web view field is unset, as it is after the
        // binding's unbind clears it; the web view is destroyed before super.onDestroy runs.
        if (webviewProgress != null) {
            webviewProgress.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Each lifecycle override forwards to the web view first and calls the matching super
        // method afterwards.
        if (webviewProgress != null) {
            webviewProgress.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (webviewProgress != null) {
            webviewProgress.onResume();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        if (webviewProgress != null) {
            webviewProgress.stopAudioPlayback();
        }
        super.onStop();
    }

    @OnClick({R.id.tv_back, R.id.tv_apply_close, R.id.tv_think_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // This activity is finished right after PhoneCheckActivity starts, so going back from
            // that screen does not return here.
            case R.id.tv_apply_close:
                AnalyticsEvents.logCancellationApplyClick();
                PhoneCheckActivity.start(mContext);
                finish();
                break;
            case R.id.tv_think_again:
                AnalyticsEvents.logCancellationThinkClick();
                finish();
                break;
        }
    }
}
