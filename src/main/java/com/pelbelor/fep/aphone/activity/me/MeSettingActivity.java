/*
 * A settings screen that shows the app version and asks the server for a newer one, shows and
 * clears on-disk caches, toggles a Wi-Fi reminder preference, opens the about page and the app
 * market, loads share content, and handles logout. The version request (type 24) and the share
 * request (type 27) both return through onRequestSuccess and onRequestFailed, which tell them
 * apart by request type. The checkingVersion flag separates the silent check at startup from a tap
 * on the version row, so only a tap reports "already latest" or a failure. The cache size lives in
 * a static field, is computed on a worker thread and is posted to the UI through mHandler. A
 * LoginOutEvent from the event bus leads to logout, which clears session state and returns to the
 * welcome screen.
 */
package com.pelbelor.fep.aphone.activity.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelbelor.csyy.aphone.R;
import com.pelbelor.fep.aphone.OwnApplicationLike;
import com.pelbelor.fep.aphone.activity.AppBaseActivity;
import com.pelbelor.fep.aphone.activity.discover.WebViewActivity;
import com.pelbelor.fep.aphone.activity.home.WelcomeActivity;
import com.pelbelor.fep.aphone.dao.BookDao;
import com.pelbelor.fep.aphone.dao.ExerciseDao;
import com.pelbelor.fep.aphone.dao.ListenDao;
import com.pelbelor.fep.aphone.dao.RecordDao;
import com.pelbelor.fep.aphone.dao.UserDao;
import com.pelbelor.fep.aphone.dao.WordDao;
import com.pelbelor.fep.aphone.common.CacheManager;
import com.pelbelor.fep.aphone.common.WebPageType;
import com.pelbelor.fep.aphone.manager.LoginStateManager;
import com.pelbelor.fep.aphone.manager.UserSessionManager;
import com.pelbelor.fep.aphone.dialog.MeExitDialogfragment;
import com.pelbelor.fep.aphone.dialog.WifiReminderPrefs;
import com.pelbelor.fep.aphone.event.LoginOutEvent;
import com.pelbelor.fep.aphone.entity.ApkVersionInfoEntity;
import com.pelbelor.fep.aphone.api.ApiResponse;
import com.pelbelor.fep.aphone.ui.ConfirmDialog;
import com.pelbelor.fep.aphone.ui.SwitchView;
import com.pelbelor.fep.aphone.util.Analytics;
import com.pelbelor.fep.aphone.util.AppUtils;
import com.pelbelor.fep.aphone.util.FileUtils;
import com.pelbelor.fep.aphone.util.RJReaderHelper;
import com.pelbelor.fep.aphone.util.sdk.SdkInitializer;
import com.pelbelor.fep.aphone.util.ShareListenerAdapter;

import java.io.File;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AsyncRequest;
import zhl.common.request.BaseResponse;
import zhl.common.request.RequestCache;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestListener;
import zhl.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import zhl.common.utils.PreferenceUtils;

/**
 * 设置页面
 *
 */
public class MeSettingActivity extends AppBaseActivity implements RequestListener {

    @ViewInject(R.id.tv_back)
    private View backView;
    @ViewInject(R.id.rl_setting_version)
    private RelativeLayout versionLayout;
    @ViewInject(R.id.tv_version)
    private TextView versionText;
    @ViewInject(R.id.tv_version_value)
    private TextView versionValueText;
    @ViewInject(R.id.iv_new)
    private ImageView newVersionIcon;
    @ViewInject(R.id.rl_about)
    private RelativeLayout aboutLayout;
    @ViewInject(R.id.rl_mark)
    private RelativeLayout markLayout;
    @ViewInject(R.id.rl_share)
    private RelativeLayout shareLayout;
    @ViewInject(R.id.rl_clear_cache)
    private RelativeLayout clearCacheLayout;
    @ViewInject(R.id.tv_cache_size)
    private TextView cacheSizeText;
    @ViewInject(R.id.tv_exit)
    private TextView exitText;
    @ViewInject(R.id.view_switch)
    private SwitchView wifiSwitch;


    /**
     * True only after the user taps the version row; onRequestSuccess and onRequestFailed read it
     * to decide whether a version result or failure is shown to the user.
     */
    private boolean checkingVersion;
    /**
     * Built in initComponentEvent and passed to ShareHelper; only its result callback does work,
     * recording an analytics share event.
     */
    private UMShareListener shareListener;
    /**
     * Created in initComponentEvent and released in onDestroy; clearCache also asks it to drop its
     * cache, and it decides whether a logout event goes ahead.
     */
    private RJReaderHelper readerHelper;

    /**
     * Starting an activity from a context that is not an activity requires FLAG_ACTIVITY_NEW_TASK
     * on Android, so the flag is added whenever the caller is not a BaseActivity.
     */
    public static void start2(Context context) {
        Intent intent = new Intent(context, MeSettingActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_setting_activity);
        ViewUtils.inject(this);
        // Matched by the unregister in onDestroy; without it onEventMainThread would never receive
        // LoginOutEvent.
        EventBus.getDefault().register(this);
        // initComponentValue runs first, so the switch is set to its saved state before
        // initComponentEvent attaches the state listener.
        initComponentValue();
        initComponentEvent();
    }

    @Override
    public void initComponentEvent() {
        backView.setOnClickListener(this);
        versionLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        markLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        exitText.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        // Each callback sets the switch state, shows a toast and saves the choice in
        // WifiReminderPrefs, which initComponentValue reads on the next visit.
        wifiSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onOpened(View view) {
                wifiSwitch.setOpened(true);
                toast("已开启wifi提示");
                WifiReminderPrefs.setEnabled(mContext, true);
            }

            @Override
            public void onClosed(View v) {
                wifiSwitch.setOpened(false);
                toast("已关闭wifi提示");
                WifiReminderPrefs.setEnabled(mContext, false);
            }
        });

        shareListener = new ShareListenerAdapter() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Analytics.track(Analytics.EventType.APP_SHARE, 0, 0);
            }
        };
        SdkInitializer.init();
        readerHelper = new RJReaderHelper(this);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }


    @Override
    public void initComponentValue() {
        if (WifiReminderPrefs.isEnabled(this)) {
            wifiSwitch.setOpened(true);
        } else {
            wifiSwitch.setOpened(false);
        }
        versionValueText.setText(String.format(getResources().getString(R.string.me_setting_version_value),
                AppUtils.getVersionName(this)));
        // 请求服务器，检测新版本
        boolean isUpdateApk = PreferenceUtils.getBoolean(this, "KEY_IS_APK_UPDATE", false);
        // If the saved flag already marks an update as known, the new-version marker is shown
        // without a request; otherwise a silent check is sent with checkingVersion false, so a "no
        // update" result or a failure stays quiet.
        if (!isUpdateApk) {
            execute(RequestFactory.create(24), this);
            this.checkingVersion = false;
            newVersionIcon.setVisibility(View.INVISIBLE);
        } else {
            newVersionIcon.setVisibility(View.VISIBLE);
        }
        refreshCacheSize();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // A user-started check sets the flag before sending, so the callbacks report the
            // outcome, and it uses a loading dialog the user can stop.
            case R.id.rl_setting_version:
                checkingVersion = true;
                executeLoadingCanStop(RequestFactory.create(24), this);
                break;
            case R.id.rl_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.rl_about:
                WebViewActivity.start(this, WebPageType.ABOUT);
                break;
            case R.id.rl_mark:
                openMarket();
                break;
            case R.id.rl_share:
                // Request type 27 with argument 1 fetches the share entries, which are handled in
                // the type 27 branch of onRequestSuccess.
                executeLoadingCanStop(RequestFactory.create(27,1), this);
                break;
            case R.id.tv_exit:
                MeExitDialogfragment.newInstance().showDialog(this);
                break;
        }
    }

    /**
     * 清理缓存弹出提示对话框
     */
    private void showClearCacheDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCancelable(true);
        dialog.setTitle("提示");
        dialog.setMessage("清理缓存后，所有课本图片、音频、视频数据将会被删除，点读课本时需要重新加载数据。是否立即清理缓存数据？");
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                clearCache();
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Shows a loading dialog, then on a worker thread empties every DAO table, clears the session
     * and login state, deletes six directories under the sdcard path, and clears the in-memory,
     * request and reader caches. The UI reset runs back on the main thread through mHandler.
     */
    private void clearCache() {
        showLoadingDialog("正在清理");
        new Thread() {
            @Override
            public void run() {
                // The work runs only after this 500 ms pause, so the loading dialog stays up for
                // at least that long.
                SystemClock.sleep(500);
                BookDao.getInstance().deleteAll();
                UserDao.getInstance().deleteAll();
                ExerciseDao.getInstance().deleteAll();
                WordDao.getInstance().deleteAll();
                // RecordDao's deleteAll declares DbException; catching it here lets the remaining
                // steps run even if that table fails.
                try {
                    RecordDao.getInstance().deleteAll();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                ListenDao.getInstance().deleteAll();
                UserSessionManager.clear();
                LoginStateManager.clear();
                // These six directories are the same ones summed in refreshCacheSize, so showing 0
                // after deletion matches what that method would compute.
                FileUtils.deleteDir(AppUtils.getSdcardPath() + "/zhlcsyy/image/");
                FileUtils.deleteDir(AppUtils.getSdcardPath() + "/zhlcsyy/audio/");
                FileUtils.deleteDir(AppUtils.getSdcardPath() + "/zhlcsyy/videos/Android/data/");
                FileUtils.deleteDir(AppUtils.getSdcardPath() + "/zhlcsyy/dubbing/");
                FileUtils.deleteDir(AppUtils.getSdcardPath() + "/zhlcsyy/srt/");
                FileUtils.deleteDir(AppUtils.getSdcardPath() + "/zhlcsyy/file/");
                CacheManager.clear();
                RequestCache.clear();
                readerHelper.clearCache();
                if (mHandler != null && this != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Resetting the static size to 0 makes the next refreshCacheSize
                            // measure the disk again instead of showing the old value.
                            cacheSizeMb = 0;
                            cacheSizeText.setText("0兆");
                            hideLoadingDialog();
                            toast("清理完成");
                        }
                    });
                }
            }
        }.start();

    }

    /**
     * 打开应用市场
     */
    private void openMarket() {
        // The market: URI with this package name opens its listing in whatever store app handles
        // the scheme.
        String marketUrl = "market://details?id=" + getPackageName();
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse(marketUrl));
            startActivity(marketIntent);
        } catch (Exception e) {
            toast(R.string.me_market_tip);
        }
    }

    /**
     * Static, so one computed value is shared by every instance of this screen; 0 means "measure
     * again", so an empty cache is measured on each visit.
     */
    private static int cacheSizeMb;

    private void refreshCacheSize() {
        if (cacheSizeMb == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each directory size is divided by 1024 twice, the six floats are added, and
                    // the int cast truncates the sum. For example, sizes of 3,145,728 and
                    // 1,572,864 give 3.0 + 1.5 = 4.5, which is shown as 4.
                    cacheSizeMb = (int) ((FileUtils.getDirSize(new File(AppUtils.getSdcardPath() + "/zhlcsyy/image/")) / 1024f
                            / 1024f)
                            + (FileUtils.getDirSize(new File(AppUtils.getSdcardPath() + "/zhlcsyy/audio/")) / 1024f / 1024f)
                            + (FileUtils.getDirSize(new File(AppUtils.getSdcardPath() + "/zhlcsyy/videos/Android/data/")) / 1024f / 1024f)
                            + (FileUtils.getDirSize(new File(AppUtils.getSdcardPath() + "/zhlcsyy/dubbing/")) / 1024f / 1024f)
                            + (FileUtils.getDirSize(new File(AppUtils.getSdcardPath() + "/zhlcsyy/srt/")) / 1024f / 1024f)
                            + (FileUtils.getDirSize(new File(AppUtils.getSdcardPath() + "/zhlcsyy/file/")) / 1024f / 1024f)
                    );
                    // Views may only be changed on the main thread, so the text update is posted
                    // from the worker through mHandler.
                    if (mHandler != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                cacheSizeText.setText(cacheSizeMb + "兆");
                            }
                        });
                    }

                }
            }).start();
        } else {
            // A size already computed is shown at once, without another disk scan.
            cacheSizeText.setText(cacheSizeMb + "兆");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(readerHelper!=null){
            readerHelper.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestSuccess(AsyncRequest asyncRequest, BaseResponse response) {
        // A response the server marks as unsuccessful shows the server's message for either
        // request type. The loading dialog is hidden at the end on every path.
        if (((ApiResponse) response).isSuccess()) {
            switch (asyncRequest.getType()) {
                case 24:
                    ApkVersionInfoEntity versionInfo = (ApkVersionInfoEntity) response.getData();
                    int currentVersionCode = AppUtils.getVersionCode(this);
                    // Compares the installed version code with the server's. For example,
                    // installed 12 and server 13 shows the marker, saves the flag so later visits
                    // skip the request, and opens the update screen.
                    if (versionInfo!=null&&currentVersionCode < versionInfo.version_code) {
                        newVersionIcon.setVisibility(View.VISIBLE);
                        PreferenceUtils.putBoolean(this, "KEY_IS_APK_UPDATE", true);
                        ApkUpdateActivity.start(mActivity, versionInfo);
                    } else {
                        newVersionIcon.setVisibility(View.INVISIBLE);
                        // When the check is not newer (or the data is missing), only a
                        // user-started check tells the user the app is up to date.
                        if (checkingVersion) {
                            AppUtils.showToast(this, "当前已经是最新版本");
                        }
                    }
                    break;
                case 27:
                    List<SocializeShareEntity> list = (List<SocializeShareEntity>) response.getData();
                    // One share entry is shared directly, several open a board to choose from, and
                    // a null or empty list shows a failure toast.
                    if (list != null && list.size() > 0) {
                        if (list.size() == 1) {
                            ShareHelper.share(list.get(0), this, shareListener);
                        } else {
                            ShareHelper.showShareBoard(list, this, shareListener);
                        }
                    } else {
                        toast("分享内容获取失败，请重试！");
                    }

            }
        } else {
            toast(response.getMessage());
        }
        hideLoadingDialog();
    }

    @Override
    public void onRequestFailed(AsyncRequest asyncRequest, String failInfo) {
        hideLoadingDialog();
        // A type 24 failure with the flag false is the silent startup check, so it stays quiet;
        // every other failure, including all share failures, is shown.
        if (checkingVersion || asyncRequest.getType() != 24) {
            toast(failInfo);
        }
    }

    /**
     * 注销登录
     */
    public void onEventMainThread(LoginOutEvent event) {
        // Only LOGIN_OUT is handled, and the reader helper's handleLogout result decides whether
        // logout runs.
        switch (event.type) {
            case LOGIN_OUT:
                if (readerHelper.handleLogout()) {
                    logout();
                }
                break;
        }
    }

    /**
     * Hides any loading dialog, logs out at the application level, logs out of the
     * customer-service SDK and clears its options, clears the session and login managers, then
     * opens the welcome screen and finishes this one.
     */
    private void logout() {
        hideLoadingDialog();
        OwnApplicationLike.loginOut(this);
        Unicorn.logout();
        Unicorn.updateOptions(null);
        UserSessionManager.clear();
        LoginStateManager.clear();
        WelcomeActivity.start(this);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent bundle) {
        super.onActivityResult(requestCode, resultCode, bundle);
        // Passes the result to the share SDK so it can finish a share that went through another
        // app and report back through shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, bundle);
    }
}
