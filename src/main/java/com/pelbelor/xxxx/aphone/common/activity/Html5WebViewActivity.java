/*
 * Shows one course material as HTML in a WebView, with its title in the header. start() packs a
 * CourseResourceEntity into a bundle extra. onCreate() reads it back, makes sure its content list
 * is not null, configures the WebView and then renders the first material in the list. Only the
 * back arrow does anything when tapped.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.MaterialEntity;

import java.util.ArrayList;

import zhl.common.base.BaseActivity;

public class Html5WebViewActivity extends BaseStatisticsActivity {
    public static final String DETAIL_KEY = "DETAIL_KEY";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.layout_title)
    FrameLayout layoutTitle;
    @BindView(R.id.web_html)
    WebView webHtml;


    /**
     * Filled in onCreate before showContent reads it. Its content list is never null once onCreate
     * has run.
     */
    private CourseResourceEntity courseResource;

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        // Settings are applied before showContent loads any data, so the page is rendered with
        // JavaScript, DOM storage and single-column layout already in effect.
        webHtml.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//缓存模式
        webHtml.getSettings().setJavaScriptEnabled(true);//支持 js
        webHtml.getSettings().setDomStorageEnabled(true);//设置适应Html5 //重点是这个设置
        webHtml.getSettings().setDatabaseEnabled(true);
        webHtml.getSettings().setAllowFileAccess(true);
        webHtml.getSettings().setSavePassword(false);
        // 兼容H5的混合模式
        webHtml.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webHtml.getSettings().setLoadWithOverviewMode(true);//自适应屏幕
        webHtml.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置带有http的url(例如图片，视频)自动播放
        webHtml.getSettings().setMediaPlaybackRequiresUserGesture(false);

    }

    private void showContent() {
        // Only the first material is shown. An empty list leaves the title and WebView untouched.
        MaterialEntity data = courseResource.content.isEmpty() ? null : courseResource.content.get(0);
        if (data != null) {
            title.setText(data.material_title);
            // The HTML is loaded as plain text, not percent-encoded data. The charset is passed as
            // the encoding.
            webHtml.loadDataWithBaseURL(null, data.material_content, "text/html", "UTF-8", null);
        }
    }

    /**
     * Wraps the resource in a nested bundle under "bundle"; onCreate must read it back with the
     * same two keys.
     */
    public static void start(Context context, CourseResourceEntity resource) {
        Intent intent = new Intent(context, Html5WebViewActivity.class);

        // A context that is not a BaseActivity, such as the application context, has no task to
        // put the activity in, so it needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(DETAIL_KEY, resource);
        intent.putExtra("bundle", bundle);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_webview);
        ButterKnife.bind(this);
        webHtml.getSettings().setSavePassword(false);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            // The cast relies on start() having stored a CourseResourceEntity under DETAIL_KEY.
            courseResource = (CourseResourceEntity) bundle.getSerializable(DETAIL_KEY);
        } else {
            courseResource = new CourseResourceEntity();
        }
        // showContent calls isEmpty() on this list, so a missing list is replaced with an empty
        // one and nothing is shown.
        if (courseResource.content == null) {
            courseResource.content = new ArrayList<>();
        }
        // Configuration has to come before showContent, because loadDataWithBaseURL renders with
        // whatever settings are active at the time of the call.
        configureWebView();
        showContent();

    }

    /**
     * The title is bound to this handler too, but only the back arrow id is acted on.
     */
    @OnClick({R.id.iv_back, R.id.title})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
