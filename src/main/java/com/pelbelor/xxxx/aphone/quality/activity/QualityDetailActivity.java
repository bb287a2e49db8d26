/*
 * Shows one web page in a progress-aware web view, with the page address and screen title passed
 * in through the launching intent. start packs both values as extras. onCreate inflates the layout
 * and finds the web view, then reads the extras and sets the title before loading the page, so url
 * is filled in before initComponentValue uses it. The remaining lifecycle callbacks and activity
 * results are forwarded to the web view while it exists.
 */
package com.pelbelor.xxxx.aphone.quality.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.AppActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;
import zhl.common.utils.UrlUtils;

public class QualityDetailActivity extends AppActivity implements View.OnClickListener {
    private ProgressWebView webView;

    private static final String PARAM_URL = "param_url";
    private static final String PARAM_TITLE = "param_title";

    private String url = "";
    private String title = "";

    /**
     * Either argument may be null: a null title becomes the default detail title, and a null or
     * empty url loads the fixed English index page instead.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, QualityDetailActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_detail);

        webView = (ProgressWebView) findViewById(R.id.web_view);

        initComponentEvent();
        // Must run after initComponentEvent, which copies the url extra into the field that this
        // step reads.
        initComponentValue();
    }

    @Override
    public void initComponentEvent() {
        url = getIntent().getStringExtra(PARAM_URL);
        title = getIntent().getStringExtra(PARAM_TITLE);
        if (title == null) {
            title = "课程详情";
        }
        setTitle(title);
        // All four callbacks are empty, so page start, page finish, errors and progress completion
        // cause no action here.
        webView.setProgressWebViewListener(new ProgressWebView.ProgressWebViewListener() {
            @Override
            public void onPageStarted(WebView view, String url) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, String errorCode, String description) {
            }

            @Override
            public void onProgressFinished() {
            }
        });
    }

    @Override
    public void initComponentValue() {
        webView.setBackgroundColor(getResources().getColor(R.color.common_title_bg_color));
        // With error exit turned off, a load error keeps this screen open rather than closing it.
        webView.setNeedOnErrorExit(false);
        webView.setOnErrorExitActivity(this);
        if (!TextUtils.isEmpty(url)) {
            webView.loadPage(url);
        } else {
            // The fallback page gets the English subject id appended by UrlUtils.
            webView.loadPage(UrlUtils.addSubjectId("https://learning.example/abctime/index.html", SubjectEnum.ENGLISH.getSubjectId()));
        }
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

    @Override
    public void onStop() {
        if (webView != null) {
            webView.onActivityStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }
}
