/*
 * Prompt shown for a new app version: it lists the release notes from the version entity, then
 * installs a package that has already been downloaded, or checks the package on disk and downloads
 * again. Tapping update first asks for storage permission. Once it is granted, the callback
 * installs at once if a download-complete event has already arrived; otherwise it verifies the MD5
 * of the file at a fixed path on a worker thread. The worker posts MSG_INSTALL_READY or
 * MSG_MD5_ERROR to the handler, which installs or restarts the download on the main thread. A
 * forced upgrade hides the exit button, and the back key is consumed.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.service.ApkDownloadManager;
import com.pelbelor.xxxx.aphone.dialog.ApkDownloadDialog;
import com.pelbelor.xxxx.aphone.entity.ApkVersionInfoEntity;
import com.pelbelor.xxxx.aphone.service.ApkUpdateService;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.ServiceAlarmScheduler;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import events.ApkDownloadCompleteEvent;

import zhl.common.utils.DensityUtils;
import zhl.common.utils.LogUtil;
import app.common.utils.Md5Utils;

/**
 * 描述：升级提示界面
 */
public class ApkUpdateActivity extends BaseStatisticsActivity {

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so it can be launched from a context that is not an activity.
     * The entity travels as a serializable extra named apkEntity.
     */
    public static void start(Context context, ApkVersionInfoEntity entity) {
        Intent intent = new Intent(context, ApkUpdateActivity.class);
        intent.putExtra("apkEntity", entity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @ViewInject(R.id.tv_version)
    private TextView tvVersion;

    @ViewInject(R.id.tv_version_size)
    private TextView tvVersionSize;

    @ViewInject(R.id.ll_content)
    private LinearLayout llContent;

    @ViewInject(R.id.tv_update)
    private TextView tvUpdate;

    @ViewInject(R.id.tv_exit)
    private TextView tvExit;

    @ViewInject(R.id.ns_content)
    private NestedScrollView nsContent;//升级日志

    /**
     * Version being offered. If the intent carried none, no notes are shown and the permission
     * callback does nothing.
     */
    private ApkVersionInfoEntity entity = null;
    /**
     * Set by the download-complete event; it decides whether the update button installs directly
     * or rechecks the file. It is kept across recreation.
     */
    private boolean apkDownloaded = false;

    private PermissionRequester permissionRequester;

    /**
     * Worker computing the MD5; it is interrupted in onDestroy. The worker checks the flag after
     * hashing and then posts nothing.
     */
    private Thread updateThread;

    /**
     * Stops a second MD5 check from starting while one is running. It is set before the worker
     * starts, and the worker clears it in its finally block.
     */
    volatile AtomicBoolean md5Checking = new AtomicBoolean(false);


    private static final int MSG_INSTALL_READY = 0x1;
    private static final int MSG_MD5_ERROR = 0x2;
    /**
     * Runs worker results on the main thread. onDestroy sets it to null, so the worker copies it
     * into a local variable and checks that before posting.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INSTALL_READY:
                    ApkUpdateService.installApk(ApkUpdateActivity.this);
                    break;
                case MSG_MD5_ERROR:
                    // A package that is missing, mismatched or unreadable goes back to the
                    // download path.
                    startUpdate(entity);
                    break;
            }
        }
    };

    public static final String KEY_ENTITY = "KEY_ENTITY";
    public static final String KEY_DOWNLOAD = "KEY_DOWNLOAD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores state before the views are set up; initComponentValue then reads the entity
        // from the launch intent again.
        restoreState(savedInstanceState);
        setContentView(R.layout.apk_download_activity);
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        initComponentValue();
        initComponentEvent();
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            entity = (ApkVersionInfoEntity) savedInstanceState.getSerializable(KEY_ENTITY);
            apkDownloaded = savedInstanceState.getBoolean(KEY_DOWNLOAD);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved without an entity, so the downloaded flag is only kept together with
        // it.
        if (entity != null) {
            outState.putSerializable(KEY_ENTITY, entity);
            outState.putBoolean(KEY_DOWNLOAD, apkDownloaded);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Pending messages are dropped and the field set to null, which the worker's local-copy
        // checks rely on to skip posting.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (updateThread != null) {
            updateThread.interrupt();
            updateThread = null;
        }
        super.onDestroy();
    }

    @Override
    public void initComponentEvent() {
        tvUpdate.setOnClickListener(this);
        tvExit.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        // 获取版本信息
        entity = (ApkVersionInfoEntity) getIntent().getSerializableExtra("apkEntity");
        if (entity != null) {
            tvVersion.setText(entity.version_name);
            // Inflates one item per release-note entry, with title and body both parsed as HTML;
            // API 24 and up use the compact-mode overload.
            for (int i = 0; i < entity.content_detail.size(); i++) {
                View item = LayoutInflater.from(this).inflate(R.layout.html_content_item, null, false);
                TextView tvTitle = item.findViewById(R.id.tv_title);
                TextView tvContent = item.findViewById(R.id.tv_content);
                tvTitle.setText(Html.fromHtml(entity.content_detail.get(i).title));
                String title = entity.content_detail.get(i).title;
                String content = entity.content_detail.get(i).tip_content;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvTitle.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT));
                    tvContent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    tvTitle.setText(Html.fromHtml(title));
                    tvContent.setText(Html.fromHtml(content));
                }
                llContent.addView(item);
            }
            llContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed first, so the height is set once, after the first
                    // layout has measured every item.
                    llContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int dynamicHeight = 300;
                    int maxHeight = DensityUtil.dip2px(ApkUpdateActivity.this, dynamicHeight);
                    int allContentHeight = llContent.getMeasuredHeight();
                    // The scroll area takes the content height up to 300dp. For example, notes
                    // measuring 500dp are clipped to 300dp and scroll, while notes of 120dp keep
                    // 120dp.
                    int finalHeight = Math.min(allContentHeight, maxHeight);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nsContent.getLayoutParams();
                    layoutParams.height = finalHeight;
                    nsContent.setLayoutParams(layoutParams);
                }
            });
            // A forced upgrade hides the exit button, which leaves update as the only way out
            // because the back key is consumed too.
            if (CommonUtil.isForcedUpgrade(entity)) {
                tvExit.setVisibility(View.GONE);
                AnalyticsEvents.logShowUpdateWindow("强制升级");
            } else {
                AnalyticsEvents.logShowUpdateWindow("普通升级");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exit:
                if (CommonUtil.isForcedUpgrade(entity)) {
                    AnalyticsEvents.logAiTeachAssistantDetailsWindowClick("强制升级", "暂不更新");
                } else {
                    AnalyticsEvents.logAiTeachAssistantDetailsWindowClick("普通升级", "暂不更新");
                }
                exitUpdate();
                break;
            case R.id.tv_update:
                if (CommonUtil.isForcedUpgrade(entity)) {
                    AnalyticsEvents.logAiTeachAssistantDetailsWindowClick("强制升级", "立即更新");
                } else {
                    AnalyticsEvents.logAiTeachAssistantDetailsWindowClick("普通升级", "立即更新");
                }
                // The runnable runs once the storage permissions are granted; results are
                // forwarded through onRequestPermissionsResult below.
                permissionRequester = PermissionRequester.requestPermissions(
                        this,
                        new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"},
                        "储存权限",
                        "缓存登录信息",
                        new Runnable() {
                            @Override
                            public void run() {
                                if (apkDownloaded) {
                                    ApkUpdateService.installApk(ApkUpdateActivity.this);
                                } else {
                                    if (entity != null) {
                                        checkApkFile(entity);
                                    }
                                }
                            }
                        });
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequester != null) {
            permissionRequester.handlePermissionResult(requestCode,
                    permissions, grantResults);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the first back-press event so back cannot close this screen; repeated events
        // and other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return false;
    }

    private void exitUpdate() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Also cancels the alarm scheduled for ApkUpdateService through ServiceAlarmScheduler.
        ServiceAlarmScheduler.cancel(mContext, ApkUpdateService.class);
    }

    private void checkApkFile(final ApkVersionInfoEntity entity) {
        if (entity == null) {
            toast("新版本信息异常");
            return;
        }
        final File apkFile = new File(DensityUtils.getRootPath() + "/zhlcsyy/apk/zhlcsyy.apk");// 新包路径
        // The hash check runs only when the file exists and the server sent an MD5; otherwise
        // control goes straight to the download path through the handler.
        if (apkFile.exists() && !TextUtils.isEmpty(entity.md5)) {
            // compareAndSet lets only one check start; a second tap while one is running just logs
            // and returns.
            if (!md5Checking.compareAndSet(false, true)) {
                LogUtil.debug("正在检测，避免重复开启");
                return;
            }
            LogUtil.debug("创建线程");
            updateThread = new Thread(() -> verifyApkMd5(apkFile, entity));
            // The loading dialog is shown before start. The worker's finally block hides it and
            // clears md5Checking on every path, including early returns.
            showLoadingDialog();
            updateThread.start();
        } else {
            LogUtil.debug("msg_apk_file_error（文件不存在或者未下发md5）");
            handler.sendEmptyMessage(MSG_MD5_ERROR);
        }
    }

    private void verifyApkMd5(File apkFile, ApkVersionInfoEntity entity) {
        try {
            LogUtil.debug("计算md5");
            String fileMd5 = Md5Utils.fileMd5(apkFile);
            // If the thread was interrupted while hashing, nothing is posted.
            if (Thread.currentThread().isInterrupted()) {
                LogUtil.debug("isInterrupted");
                return;
            }
            // MD5不匹配则删除文件重新下载，否则直接安装
            if (TextUtils.isEmpty(fileMd5) || !fileMd5.equalsIgnoreCase(entity.md5)) {
                // Reached when the computed hash is empty or differs from the server's, compared
                // without regard to case. The file is deleted so the download starts over.
                apkFile.delete();
                Handler currentHandler = handler;
                if (currentHandler != null){
                    LogUtil.debug("msg_apk_file_error（md5不匹配）");
                    currentHandler.sendEmptyMessage(MSG_MD5_ERROR);
                }
            } else {
                Handler currentHandler = handler;
                if (currentHandler != null) {
                    LogUtil.debug("msg_apk_file_ok");
                    currentHandler.sendEmptyMessage(MSG_INSTALL_READY);
                }
            }
        } catch (Throwable e) {
            // Any Throwable, errors included, is treated like a mismatch unless the thread was
            // interrupted. The file is not deleted on this path.
            LogUtil.debug("获取apk文件md5时出错" + e.getMessage());
            if (Thread.currentThread().isInterrupted()) {
                LogUtil.error("isInterrupted");
                return;
            }
            Handler currentHandler = handler;
            if (currentHandler != null) {
                LogUtil.debug("msg_apk_file_error（计算异常）" + e.getMessage());
                currentHandler.sendEmptyMessage(MSG_MD5_ERROR);
            }
        } finally {
            hideLoadingDialog();
            md5Checking.set(false);
        }
    }

    private void startUpdate(ApkVersionInfoEntity entity) {
        // An empty download URL stops here with a toast.
        if (TextUtils.isEmpty(entity.app_url)) {
            toast("apk更新地址为空");
        } else {
            if (CommonUtil.isForcedUpgrade(entity)) {
                // Forced upgrades show a download dialog and keep this screen open.
                ApkDownloadDialog.getInstance(entity, CommonUtil.isForcedUpgrade(entity)).show(this);
            } else {
                // Other upgrades download in the background. After 300 ms the code clicks the exit
                // button, which logs the skip event and closes the screen.
                ApkDownloadManager.getInstance().startDownload(entity.app_url);
                tvExit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tvExit != null) {
                            tvExit.performClick();
                        }
                    }
                }, 300);
            }
        }
    }


    /**
     * EventBus delivers this on the main thread. It changes the button to an install prompt, so
     * the next tap installs instead of rechecking.
     */
    public void onEventMainThread(ApkDownloadCompleteEvent event) {
        //下载完成，提示安装
        apkDownloaded = true;
        tvUpdate.setText("点击安装");
    }
}
