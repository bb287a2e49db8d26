/*
 * Hosts a web page in a progress-reporting WebView under a title bar with back, close and
 * page-defined right-hand title controls. Callers launch it through one of two start methods: one
 * passes a WebViewType whose typeId picks a fixed page, the other passes a URL string and shortens
 * very long ones by storing their query in preferences under a hashed key. onCreate inflates the
 * layout and injects views, then wires the listeners before any page is loaded, so the page
 * callbacks are already attached when the first load begins. Those callbacks update shared state:
 * the title text, title bar visibility and topOffset, the right-title URL, and, for typeId 2 only,
 * a user id pushed into the page after each load. The lifecycle methods forward pause, resume,
 * stop, activity results and destroy to the WebView.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.data.WebViewType;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.TimingUtil;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import java.net.URLDecoder;
import java.util.HashMap;

import navbar.NavBarUtils;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.HostUtils;
import zhl.common.utils.CryptoUtils;
import zhl.common.utils.PreferenceUtil;

public class WebViewActivity extends BaseStatisticsActivity {

    @ViewInject(R.id.rl_title) private RelativeLayout titleLayout;
    @ViewInject(R.id.tv_RightTitle) TextView rightTitleText;
    @ViewInject(R.id.tv_title) private TextView titleText;
    @ViewInject(R.id.tv_back) private TextView backText;
    @ViewInject(R.id.iv_close) private View closeButton;
    @ViewInject(R.id.web_view) private ProgressWebView webView;
    @ViewInject(R.id.iv_RightTitle) ImageView rightTitleImage;
    /**
     * Stays 0 when no type extra was passed; 0 matches no case in initComponentValue, so only the
     * url extra is loaded, and only 2 enables injectUserId.
     */
    private int typeId;
    /**
     * Set by onRightTitleAdded and loaded when either right-title view is tapped; while null or
     * empty, those taps do nothing.
     */
    private String rightTitleUrl;
    /**
     * Raw url extra, loaded after any typed page and compared in onCreate to pick the timing
     * session.
     */
    private String url;
    /**
     * 0 while the title bar is visible, otherwise the status-bar offset from NavBarUtils.
     */
    private int topOffset = 0;

    /**
     * Adds no FLAG_ACTIVITY_NEW_TASK, unlike the String overload, so the context passed here
     * should be an Activity, since Android requires that flag when a non-Activity context starts
     * an activity.
     */
    public static void start(Context context, WebViewType type) {

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Runs after every page finishes, back navigation included, but only for typeId 2; the typeof
     * guard makes the script a no-op on pages that define no global loadData function.
     */
    private void injectUserId() {
        if (typeId == 2) {
            OauthApplicationLike.getCurrentUserId();
            // The id is concatenated without quotes, so the page receives it as a JavaScript
            // literal of its string form.
            webView.loadUrl("javascript:if(typeof(loadData)=='function'){loadData("
                    + OauthApplicationLike.getCurrentUserId() + ");}");

        }
    }

    /**
     * 导航栏显示时为WebView设置底部边距
     */
    private void adjustBottomMargin() {
        // The margin is only ever set, never reset to 0 when the bar is hidden, so once applied it
        // stays for the life of the view.
        if (NavBarUtils.isNavBarShown(this)) {
            // The cast requires the WebView's parent in discover_main_ft to be a LinearLayout; any
            // other parent type throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webView.getLayoutParams();
            params.bottomMargin = NavBarUtils.getNavBarHeight(this);
            webView.setLayoutParams(params);
        }

    }

    @Override
    public void initComponentEvent() {
        backText.setOnClickListener(this);
        webView.setOnErrorExitActivity(this);
        closeButton.setOnClickListener(this);
        rightTitleText.setOnClickListener(this);
        rightTitleImage.setOnClickListener(this);

        webView.setProgressWebViewListener(new ProgressWebView.WebViewListener() {

            @Override
            public void onTitleChanged(WebView view, String title) {
                // An empty title is ignored, so the fixed title set in initComponentValue stays
                // until the page reports a real one.
                if (!CommonUtil.isEmptyObject(title)) {
                    titleText.setText(title);
                }
            }

            @Override
            public void onTitleBarStatusChanged(final WebView view, final boolean status) {
                // true shows the bar and clears topOffset; false hides it and takes the status-bar
                // offset; the bottom margin is rechecked in both cases.
                if (status) {
                    titleLayout.setVisibility(View.VISIBLE);
                    topOffset = 0;
                } else {
                    titleLayout.setVisibility(View.GONE);
                    topOffset = NavBarUtils.getTopOffset(WebViewActivity.this);
                }
                adjustBottomMargin();
            }

            @Override
            public void onLightStatusBarChanged(boolean status) {
            }

            @Override
            public void onPageFinished(WebView view, String title) {
                injectUserId();
            }

            @Override
            public void onRightTitleAdded(WebView view, String title, String loadUrl) {
                Logger2.debug("yy----web RightTitle WebViewActivity:" + title + "\t\tloadUrl:" + loadUrl);
                if(!TextUtils.isEmpty(title)) {
                    if(title.contains("http://") || title.contains("https://")) {
                        Glide.with(WebViewActivity.this).load(title).into(rightTitleImage);
                        rightTitleImage.setVisibility(View.VISIBLE);
                        rightTitleText.setText("");
                        rightTitleText.setVisibility(View.GONE);
                    } else {
                        rightTitleText.setText(title);
                        rightTitleText.setVisibility(View.VISIBLE);
                        rightTitleImage.setVisibility(View.GONE);
                    }
                } else {
                    rightTitleText.setText("");
                    rightTitleText.setVisibility(View.GONE);
                    rightTitleImage.setVisibility(View.GONE);
                }
                // Stored whatever the title is; with an empty title both views are gone, so the
                // URL cannot be tapped.
                rightTitleUrl = loadUrl;
            }

            @Override
            public void onShowAppTask() {
                // context is the base class's field; this opens a separate web activity on a fixed
                // constant URL rather than navigating this WebView.
                CommonWebViewActivity.start(context, UrlConstants.WEB_URL, false);
            }
        });
    }

    @Override
    public void initComponentValue() {
        // Hidden until the first back navigation inside the page history, after which it lets the
        // user leave in one tap.
        closeButton.setVisibility(View.INVISIBLE);
        if (getIntent().getSerializableExtra("type") != null) {
            typeId = ((WebViewType) getIntent().getSerializableExtra("type")).typeId;
        }
        url = getIntent().getStringExtra("url");
        titleLayout.setVisibility(View.VISIBLE);
        // Each case sets a fixed title and loads its page URL passed through UrlBuilder with the
        // English subject id.
        switch (typeId) {
        case 1:
            titleText.setText("活动");
            webView.loadUrlWithHeaders(UrlBuilder.addSubjectKeepFragment(
                    AppConfig.DISCOVERY_URL, SubjectEnum.ENGLISH.getSubjectId()
            ));
            break;
        case 2:
            titleText.setText("学习报告");
            webView.loadUrlWithHeaders(UrlBuilder.addSubjectKeepFragment(
                    "https://parent.edu-app.example/report-student.html", SubjectEnum.ENGLISH.getSubjectId()
            ));
            break;
        case 3:
            titleText.setText("智慧币");
            webView.loadUrlWithHeaders(UrlBuilder.addSubjectKeepFragment(AppConfig.ZHIHUIBI_URL,
                    SubjectEnum.ENGLISH.getSubjectId()
            ));
            break;
        case 4:
            titleText.setText("智慧币商城");
            webView.loadUrlWithHeaders(UrlBuilder.addSubjectKeepFragment(AppConfig.MALL_URL,
                    SubjectEnum.ENGLISH.getSubjectId()
            ));
            break;
        case 5:
            titleText.setText("使用帮助");
            webView.loadUrlWithHeaders(UrlBuilder.addSubjectKeepFragment(
                    "https://student-wechat.edu-app.example/help/help.html", SubjectEnum.ENGLISH.getSubjectId()
            ));
            break;
        case 6:
            titleText.setText("在线客服");
            webView.loadUrlWithHeaders(UrlBuilder.addSubjectKeepFragment(
                    "https://student-wechat.edu-app.example/feedback/feedback.html", SubjectEnum.ENGLISH.getSubjectId()
            ));
            break;
        case 7:
            titleText.setText("关于");
            webView.loadUrlWithHeaders(UrlBuilder.addSubjectKeepFragment(
                    "https://student.edu-app.example/about/about.html",
                    SubjectEnum.ENGLISH.getSubjectId()
            ));
            break;
        default:
            break;
        }
        // Loaded after the typed page, so when both extras are present this later load is the one
        // that stays.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrlWithHeaders(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the share SDK first, then to the WebView, guarded because it may already
        // be gone.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if(webView != null) webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        // Pops page history instead of leaving, and shows the close button; the activity finishes
        // only when no history remains.
        if (webView.canGoBack()) {
            webView.goBack();
            closeButton.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_back:
            if (webView.canGoBack()) {
                webView.goBack();
                closeButton.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
            break;
        case R.id.iv_close:
            finish();
            break;
        // Both right-title views share one action: load the URL recorded by onRightTitleAdded.
        case R.id.tv_RightTitle:
            case R.id.iv_RightTitle:
                if(!TextUtils.isEmpty(rightTitleUrl)) {
                    webView.loadUrl(rightTitleUrl);
                }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The QbSdk settings are applied before setContentView, so they are in place before the
        // layout's WebView is created.
        HashMap<String, Object> init_settings = new HashMap<>();
        init_settings.put("use_speedy_classloader", true);
        init_settings.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(init_settings);

        setContentView(R.layout.discover_main_ft);
        ViewUtils.inject(this);
        webView.getSettings().setSavePassword(false);
        initComponentEvent();
        initComponentValue();

        // Needs url, so it runs after initComponentValue; only an exact match with the host-built
        // path, with no query string, starts the Chinese-subject timing session.
        if((HostUtils.getWebHost() + "/app/views/cn/thesis.html").equals(url)){
            SubjectEnum subjectEnum = SubjectEnum.CHINESE;
            sessionTracker = TimingUtil.createForSubject(subjectEnum.getSubjectId(),
                    7, subjectEnum, "作文宝典,此处资源id为科目id");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is detached from its parent before destroy() so the view hierarchy no
            // longer holds it.
            final ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.destroy();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        super.onPause();
        if(webView != null){
            webView.onPause();
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        if(webView != null){
            webView.onResume();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (webView != null) {
            // Stops page audio when the screen is no longer visible, since onPause alone is left
            // to the WebView.
            webView.stopAudioPlayback();
        }
    }

    /**
     * url must be non-null, since url.length() is called unconditionally; FLAG_ACTIVITY_NEW_TASK
     * is added for any context that is not a BaseActivity.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        String headUrl = "";
        // 过长的链接参数保存到本地，只传递本地键
        if(url.length() > 4000) {
            try {
                String decodedUrl = URLDecoder.decode(url, "UTF-8");
                // With no '?', indexOf returns -1 and substring(0, -1) throws, so the catch runs
                // with headUrl still empty.
                headUrl = decodedUrl.substring(0, decodedUrl.indexOf("?"));
                String paramStr = decodedUrl.substring(decodedUrl.indexOf("?") + 1);
                String localKey = CryptoUtils.hashKey(paramStr);
                PreferenceUtil.saveLocalValue(context, localKey, paramStr);
                url = headUrl + "?k_exists_app_local_key=" + localKey;
            } catch (Exception e) {
                e.printStackTrace();
                // If the head was already split, only the head is passed and the parameters are
                // dropped; otherwise the original long URL is kept.
                url = TextUtils.isEmpty(headUrl) ? url : headUrl;
            }
        }
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
