package com.pelbelor.xxxx.aphone.personal.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.dao.MessageDao;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.home.GuideActivity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

import events.MessageChangedEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class MsgDetailActivity extends BaseStatisticsActivity implements RequestCallback {
    private static final String EXTRA_JPUSH_IN = "JPUSH_IN";
    @ViewInject(R.id.ll_root)
    LinearLayout rootLayout;
    @ViewInject(R.id.tv_back)
    View backView;
    @ViewInject(R.id.iv_close)
    private View closeView;
    @ViewInject(R.id.tv_RightTitle)
    TextView rightTitleView;
    @ViewInject(R.id.tv_title)
    android.widget.TextView titleView;
    @ViewInject(R.id.txt_msg_title)
    android.widget.TextView msgTitleView;
    @ViewInject(R.id.txt_msg_time)
    android.widget.TextView msgTimeView;
    @ViewInject(R.id.iv_image)
    SimpleDraweeView imageView;
    @ViewInject(R.id.message)
    android.widget.TextView messageView;
    @ViewInject(R.id.rl_title)
    RelativeLayout titleBar;

    private ProgressWebView webView;
    private MessageEn messageEntity;
    private String jumpUrl;
    private boolean fromPush;
    private boolean mainActivityRunning = false;

    private void loadRedirectPage() {
        if (!CommonUtil.isEmptyObject(messageEntity.redirect_url)) {
            titleView.setText("");
            //初始化Webview组件
            HashMap<String, Object> map = new HashMap<>();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            webView = new ProgressWebView(this);
            LinearLayout.LayoutParams protectParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootLayout.addView(webView, 1, protectParams);
            webView.setOnErrorExitActivity(this);
            webView.setProgressWebViewListener(new ProgressWebView.WebViewListener() {
                @Override
                public void onPageFinished(WebView view, String url) {
                }


                @Override
                public void onLightStatusBarChanged(boolean light) {

                }


                @Override
                public void onShowAppTask() {
                    CommonWebViewActivity.start(context, UrlConstants.APP_TASK_URL, false);
                }


                @Override
                public void onTitleBarStatusChanged(WebView view, boolean visibility) {
                    if (titleBar != null) {
                        titleBar.setVisibility(visibility ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                public void onRightTitleAdded(WebView view, String title, String url) {
                    if (!TextUtils.isEmpty(title)) {
                        rightTitleView.setText(title);
                        rightTitleView.setVisibility(View.VISIBLE);
                    } else {
                        rightTitleView.setText("");
                        rightTitleView.setVisibility(View.GONE);
                    }
                    jumpUrl = url;
                }

                @Override
                public void onTitleChanged(WebView view, String title) {
                    if (!CommonUtil.isEmptyObject(title)) {
                        titleView.setText(title);
                    }
                }
            });
            webView.loadUrlWithHeaders(messageEntity.redirect_url);
        }

    }

    public static void start(Context m, MessageEn msgEn) {
        Intent intent = new Intent();
        intent.putExtra("messageEn", msgEn);
        intent.setClass(m, MsgDetailActivity.class);
        if (!(m instanceof BaseActivity)) {
            startFromPush(m, msgEn);
            return;
        }
        m.startActivity(intent);
    }

    public static void startFromPush(Context m, MessageEn msgEn) {
        Intent intent = new Intent();
        intent.putExtra("messageEn", msgEn);
        intent.putExtra(EXTRA_JPUSH_IN, true);
        intent.setClass(m, MsgDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        m.startActivity(intent);

    }

    @Override
    public void initComponentEvent() {
        backView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        rightTitleView.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        EventBus.getDefault().post(new MessageChangedEvent());
        closeView.setVisibility(View.INVISIBLE);
        messageEntity = (MessageEn) getIntent().getSerializableExtra("messageEn");
        fromPush = getIntent().getBooleanExtra(EXTRA_JPUSH_IN, false);

        msgTitleView.setText(messageEntity.title);
        msgTimeView.setText(messageEntity.add_time_str);
        messageView.setText(messageEntity.content);

        if (!CommonUtil.isEmptyObject(messageEntity.image_url)) {
            imageView.setVisibility(View.VISIBLE);
            FrescoHelper.loadImageKeepAspect(imageView, FrescoHelper.parseUriOrEmpty(messageEntity.image_url));
        } else {
            imageView.setVisibility(View.GONE);
        }
        MessageDao.getInstance().markAsRead(messageEntity);

        Request r = RequestFactory.create(12, new int[]{messageEntity.id});
        execute(r, this);

        loadRedirectPage();
    }

    /**
     * 类似判断这个activity是否存在的方法
     */
    public void isMainActivityStart() {
        mainActivityRunning = false;
        ActivityManager am = (ActivityManager) super.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        for (ActivityManager.AppTask task : tasks) {
            if (task.getTaskInfo().numActivities > 1) {
                mainActivityRunning = true;
            } else if (task.getTaskInfo().baseIntent.getAction() != null && task.getTaskInfo().baseIntent.getAction().equals(Intent.ACTION_MAIN)) {
                mainActivityRunning = true;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            closeView.setVisibility(View.VISIBLE);
        } else {
            if (!mainActivityRunning && fromPush) {
                ActivityManager am = (ActivityManager) super.getSystemService(ACTIVITY_SERVICE);
                List<ActivityManager.AppTask> appTaskList = am.getAppTasks();
                for (ActivityManager.AppTask appTask : appTaskList) {
                    appTask.finishAndRemoveTask();
                }
                Intent intent = new Intent(this, GuideActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                startActivity(intent);
                finish();
            } else {
                EventBus.getDefault().post(new MessageChangedEvent());
                OwnApplicationLike.runOnUIThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MessageChangedEvent());
                    }
                }, 100);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back: {
                onBackPressed();
                break;
            }
            case R.id.iv_close: {
                finish();
                break;
            }
            case R.id.tv_RightTitle: {
                if (!TextUtils.isEmpty(jumpUrl)) {
                    webView.loadUrl(jumpUrl);
                    rightTitleView.setVisibility(View.GONE);
                    jumpUrl = null;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_message_detail_activity);
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }

    }

    @Override
    public void onFailure(Request request, String msg) {
        hideLoadingDialog();
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }


    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        if (fromPush) {
            isMainActivityStart();
        }
    }

    @Override
    public void onSuccess(Request request, AbsResult result) {
        if (result.getR()) {
            request.getRequestCode();
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webView != null) {
            webView.stopAudioPlayback();
        }
    }
}
