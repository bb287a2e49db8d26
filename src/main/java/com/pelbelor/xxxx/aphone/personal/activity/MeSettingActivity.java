/*
 * Runs the personal settings screen: onCreate injects the views, fills their values and wires
 * listeners, and onClick sends each row to another screen, a dialog or a request whose result
 * comes back to onSuccess or onFailure. Version checks run silently on open unless an update was
 * already recorded, and with feedback when the version row is tapped; checkingVersion tells the
 * two apart. Cache clearing and cache measuring both run on worker threads and post UI changes
 * through handler, sharing the static cacheSizeMb and cacheClearCount. Logging out posts a
 * LoginEvent that this activity receives itself in onEventMainThread.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelbelor.courseware.entity.CourseExtraInfoEntity;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.activity.CoursewareLauncher;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.dao.BookDownloadInfoDao;
import com.pelbelor.xxxx.aphone.dao.BookPageDao;
import com.pelbelor.xxxx.aphone.dao.BookVersionDao;
import com.pelbelor.xxxx.aphone.dao.ContentDao;
import com.pelbelor.xxxx.aphone.dao.DubbingDao;
import com.pelbelor.xxxx.aphone.dao.ResourceFileDao;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.download.DownloadTask;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.WebViewActivity;
import com.pelbelor.xxxx.aphone.english.dao.ArticleSentenceDao;
import com.pelbelor.xxxx.aphone.english.dao.BookRecordMeDao;
import com.pelbelor.xxxx.aphone.english.dao.PreviewDao;
import com.pelbelor.xxxx.aphone.english.dao.ZHLTimeBookDao;
import com.pelbelor.xxxx.aphone.entity.ApkVersionInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.LoginEvent;
import com.pelbelor.xxxx.aphone.personal.activity.login.LoginActivity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.summer.entity.ShareEntity;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.ui.SwitchView;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.GetRewardUtil;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.RJReaderHelper;
import com.pelbelor.xxxx.aphone.util.ReaderSdkHelper;
import com.pelbelor.xxxx.aphone.util.ShareUrlParams;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.eyeshield.EyeShieldLifecycleManager;
import com.pelbelor.xxxx.aphone.util.hoxfix.TinkerFixUtil;

import java.io.File;
import java.util.List;

import de.greenrobot.event.EventBus;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.PreferenceUtil;

public class MeSettingActivity extends BaseStatisticsActivity implements RequestCallback {

    @ViewInject(R.id.tv_back)
    private TextView backView;
    @ViewInject(R.id.rl_setting_version)
    private RelativeLayout versionLayout;
    @ViewInject(R.id.tv_version)
    private TextView versionLabel;
    @ViewInject(R.id.tv_version_value)
    private TextView versionValue;
    @ViewInject(R.id.iv_new)
    private ImageView newBadge;
    @ViewInject(R.id.rl_person)
    private RelativeLayout personLayout;
    @ViewInject(R.id.rl_safe)
    private RelativeLayout safeLayout;
    @ViewInject(R.id.rl_about)
    private RelativeLayout aboutLayout;
    @ViewInject(R.id.rl_mark)
    private RelativeLayout markLayout;
    @ViewInject(R.id.rl_share)
    private RelativeLayout shareLayout;
    @ViewInject(R.id.tv_share)
    private TextView shareText;
    @ViewInject(R.id.rl_clear_cache)
    private RelativeLayout clearCacheLayout;
    @ViewInject(R.id.tv_cache_size)
    private TextView cacheSizeText;
    @ViewInject(R.id.tv_exit)
    private TextView exitText;
   @ViewInject(R.id.view_pwd_red_point)
    private View pwdRedPoint;
    @ViewInject(R.id.view_switch)
    private SwitchView wifiSwitch;
    @ViewInject(R.id.tb_eye_switch)
    private ToggleButton eyeSwitch;

    @ViewInject(R.id.tv_exchange_account)
    private TextView exchangeAccountText;

    // 是否正在检查版本更新
    private boolean checkingVersion;
    // 缓存大小（M）
    private static int cacheSizeMb;
    // 清理缓存的次数，用于丢弃清理前开始的大小计算结果
    private static volatile int cacheClearCount;
    /**
     * Kept in a field so the button listeners built in showLogoutConfirm can dismiss it; each call
     * to showLogoutConfirm replaces it with a new dialog.
     */
    ConfirmDialog logoutDialog;
    private ShareCallback shareCallback;
    /**
     * Created in initComponentEvent; clearCache calls its deleteCache, onEventMainThread lets its
     * handleLoginExpired decide whether logout() runs, and onDestroy unregisters it.
     */
    private RJReaderHelper readerHelper;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the caller is not a BaseActivity, because Android requires
     * that flag when an activity is started from a non-Activity context such as an application
     * context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MeSettingActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        backView.setOnClickListener(this);
        versionLayout.setOnClickListener(this);
        personLayout.setOnClickListener(this);
        safeLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        markLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        exitText.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        exchangeAccountText.setOnClickListener(this);
        // The listener sets the switch state itself and then saves the choice through
        // MembershipDialogs, which initComponentValue reads back on the next visit.
        wifiSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void onOpened(View v) {
                wifiSwitch.setOpened(true);
                toast("已开启wifi提示");
                MembershipDialogs.setWifiNotify(MeSettingActivity.this.activityContext, true);
            }

            @Override
            public void onClosed(View v) {
                wifiSwitch.setOpened(false);
                toast("已关闭wifi提示");
                MembershipDialogs.setWifiNotify(MeSettingActivity.this.activityContext, false);
            }
        });
        // Runs the default share result handling first, then grants the APP_SHARE reward.
        shareCallback = new ShareCallback("", "设置") {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                super.onResult(platform);
                GetRewardUtil.rewardForEnglish(GetRewardUtil.RewardType.APP_SHARE, 0, 0);
            }
        };
        TinkerFixUtil.loadIfDebugFlag();

        readerHelper = new RJReaderHelper(this);

        // The stored state is applied before the listener is attached, so setting the initial
        // value neither calls setEyeShieldEnabled nor shows the toast.
        eyeSwitch.setChecked(EyeShieldLifecycleManager.getInstance().isEyeShieldOpen());
        eyeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EyeShieldLifecycleManager.getInstance().setEyeShieldEnabled(isChecked);
                if (!isChecked) {
                    toast("您已关闭护眼提示功能，将不会再有护眼弹窗提醒");
                }
            }
        });

    }

    @Override
    public void initComponentValue() {
        // 初始化wifi提示开关
        if (MembershipDialogs.isWifiNotifyEnabled(this)) {
            wifiSwitch.setOpened(true);
        } else {
            wifiSwitch.setOpened(false);
        }
        // 设置当前版本号
        versionValue.setText(String.format(getResources().getString(R.string.me_setting_version_value), CommonUtil.getVersionName(this)));
        if (!PreferenceUtil.getBoolean(this, "KEY_IS_APK_UPDATE", false)) {  // 如果没有新版本，就自动检测，否则就不检测
            // This automatic check leaves checkingVersion false, so onFailure stays silent for it
            // and onSuccess shows no toast when the app is already current. The preference is only
            // ever set to true, in onSuccess, so once an update has been found later visits show
            // the badge and skip this request.
            execute(RequestFactory.create(24), this);
            checkingVersion = false;
            newBadge.setVisibility(View.INVISIBLE);
        } else {
            newBadge.setVisibility(View.VISIBLE);
        }

        refreshCacheSize();

        // A stored share entry with a non-empty title replaces the row's default label; a missing
        // or unparseable entry leaves the label unchanged.
        ShareEntity shareEntity = loadShareEntity();
        if (shareEntity != null && !TextUtils.isEmpty(shareEntity.title)) {
            shareText.setText(shareEntity.title);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK so results of screens it opened while
        // sharing reach it.
        UMShareAPI.get(this)
                .onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clears cached data on a worker thread: database tables first, then download state, then the
     * listed folders, then recreates the app directories and clears the request and reader caches.
     * The loading dialog shown here is hidden only by the runnable posted at the end.
     */
    private void clearCache() {
        String message = "正在清理";
        showLoadingDialog(message);
        // Incremented before the work starts, so a size calculation already running in
        // refreshCacheSize sees a different count and drops its result instead of overwriting the
        // 0 set below.
        cacheClearCount++;
        // 清空数据库
        new Thread() {
            @Override
            public void run() {
                SystemClock.sleep(500);
                BookDownloadInfoDao.getInstance().deleteAll();
                ResourceFileDao.getInstance().deleteAll();
                ContentDao.getInstance().deleteAll();
                BookVersionDao.getInstance().deleteAll();
                ZHLTimeBookDao.getInstance().deleteAll();
                PreviewDao.getInstance().deleteAll();
                BookPageDao.getInstance().deleteAll();
                ArticleSentenceDao.getInstance().deleteAll();
                BookRecordMeDao.getInstance().deleteAll();
                DubbingDao.getInstance().deleteAll();
                DownloadManager2.releaseAll();
                DownloadTask.clearTasks();
                // 清空所有教材下载目录和数据目录
                FileUtils2.deletePath(CommonUtil.getExternalStorageDir() + "/zhlcsyy/image/");
                FileUtils2.deletePath(CommonUtil.getExternalStorageDir() + "/zhlcsyy/audio/");
                FileUtils2.deletePath(CommonUtil.getExternalStorageDir() + "/zhlcsyy/videos/Android/data/");
                FileUtils2.deletePath(CommonUtil.getExternalStorageDir() + "/zhlcsyy/videos/Android/pptvideo/");
                FileUtils2.deletePath(CommonUtil.getExternalStorageDir() + "/zhlcsyy/dubbing/");
                FileUtils2.deletePath(CommonUtil.getExternalStorageDir() + "/zhlcsyy/srt/");
                FileUtils2.deletePath(CommonUtil.getExternalStorageDir() + "/zhlcsyy/file/");
                FileUtils2.deletePath(CommonUtil.getExternalStorageDir() + "/zhlcsyy/wordjson/");
                // Wrapped on its own so an exception from this path does not skip recreating the
                // directories and the cache clearing that follow.
                try {
                    FileUtils2.deletePath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sinovoice");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 重新创建所有目录
                AppConfig.createAppDirectories();
                // 清空其它缓存
                RequestSender.clearCache();

                readerHelper.deleteCache();

                // Views may only be touched on the main thread, so the final update is posted
                // through handler.
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Resetting to 0 also makes a later refreshCacheSize measure the
                            // folders again rather than reuse the old figure.
                            cacheSizeMb = 0;
                            cacheSizeText.setText(cacheSizeMb + "兆");
                            hideLoadingDialog();
                            toast("清理完成");
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * A cached flag of 1 hides the red dot; any other value, including the default 0 when nothing
     * is stored, shows it. Called from onResume, so the dot updates on each return to this screen.
     */
    private void refreshPwdRedPoint() {
        int resetPwdFlag = HawkCache.getOrDefault("IF_SET_PWD_KEY", 0);
        if (resetPwdFlag == 1) {
            pwdRedPoint.setVisibility(View.GONE);
        } else {
            pwdRedPoint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the JSON stored under app_share_url_title. Gson returns null for a null or empty
     * string, and malformed JSON is caught and also gives null, so callers must null-check.
     */
    private ShareEntity loadShareEntity() {
        try {
            String json = PreferenceUtil.getString(context, "app_share_url_title");
            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<ShareEntity>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void rateApp() {
        String url = "market://details?id=" + getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            toast("找不到应用市场,无法对" + CommonUtil.getAppLabel(this) + "评分");
        }
    }

    /**
     * The size lives in a static field, so it outlives this activity: 0 means unknown and triggers
     * a measurement on a worker thread, and any other value is shown directly.
     */
    private void refreshCacheSize() {
        // 显示缓存大小
        if (cacheSizeMb == 0) {
            // 第一次进来需要计算目录大小，这个计算要耗时，所以放到其它线程中去执行
            final int clearCount = cacheClearCount;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each folder's byte count becomes megabytes as a float, the seven results are
                    // added and the sum is truncated to int: 1.6 MB in one folder and 0.7 MB in
                    // another give 2.3, shown as 2. A total under 1 MB also stores 0, so the next
                    // visit measures again.
                    int sizeMb = (int) (FileUtils2.getFolderSize(new File(CommonUtil.getExternalStorageDir() + "/zhlcsyy/image/")) / 1024.0F / 1024.0F +
                            FileUtils2.getFolderSize(new File(CommonUtil.getExternalStorageDir() + "/zhlcsyy/audio/")) / 1024.0F / 1024.0F +
                            FileUtils2.getFolderSize(new File(CommonUtil.getExternalStorageDir() + "/zhlcsyy/videos/Android/data/")) / 1024.0F / 1024.0F +
                            FileUtils2.getFolderSize(new File(CommonUtil.getExternalStorageDir() + "/zhlcsyy/videos/Android/pptvideo/")) / 1024.0F / 1024.0F +
                            FileUtils2.getFolderSize(new File(CommonUtil.getExternalStorageDir() + "/zhlcsyy/dubbing/")) / 1024.0F / 1024.0F +
                            FileUtils2.getFolderSize(new File(CommonUtil.getExternalStorageDir() + "/zhlcsyy/srt/")) / 1024.0F / 1024.0F +
                            FileUtils2.getFolderSize(new File(CommonUtil.getExternalStorageDir() + "/zhlcsyy/file/")) / 1024.0F / 1024.0F);
                    // If clearCache started during the measurement, for example count 3 captured
                    // and now 4, the measured size predates the clearing and is dropped, keeping
                    // the 0 that clearCache stores.
                    if (clearCount == cacheClearCount) {
                        cacheSizeMb = sizeMb;
                    }

                    if (handler != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                cacheSizeText.setText(cacheSizeMb + "兆");
                            }
                        });
                    }
                }
            }).start();
        } else {
            cacheSizeText.setText(cacheSizeMb + "兆");
        }
    }

    /**
     * Handles clicks from the views registered in initComponentEvent by id; ids without a case are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exchange_account:
                AnalyticsEvents.logSwitchAccountClick();
                ExchangeAccountActivity.start(this);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_setting_version:
                // 版本更新
                checkingVersion = true;
                // A user-started check sets checkingVersion so that failures and the
                // already-latest case produce toasts; it sends the same request as
                // initComponentValue.
                executeLoadingCanStop(RequestFactory.create(24), this);
                break;

            case R.id.rl_safe:
                AccountSecurityActivity.start(this);
                break;

            case R.id.rl_person:
                MeUserInfoActivity.start(this);
                break;

            case R.id.rl_about:
                WebViewActivity.start(this, UrlBuilder.addSubjectKeepFragment(AppConfig.ABOUT_US_URL, SubjectEnum.ENGLISH.getSubjectId()));
                break;

            case R.id.rl_mark:
                rateApp();
                break;

            case R.id.rl_share:
                ShareEntity shareEntity = loadShareEntity();
                // A stored share URL opens a web page with the common parameters added; otherwise
                // request 27 fetches share content, and onSuccess opens a share board with it.
                if (shareEntity != null && !TextUtils.isEmpty(shareEntity.url)) {
                    CommonWebViewActivity.start(this, UrlBuilder.withCommonParams(shareEntity.url), true);
                } else {
                    // 获取分享内容
                    executeLoadingCanStop(RequestFactory.create(27, 1), this);
                }
                break;
            case R.id.rl_clear_cache:
                // 清空缓存
                showClearCacheConfirm();
                break;
            case R.id.tv_exit:
                // 退出登陆
                showLogoutConfirm();
                break;
        }
    }

    /**
     * Only the positive button starts clearCache, after dismissing the dialog; cancelling or the
     * negative button just closes it.
     */
    private void showClearCacheConfirm() {
        final ConfirmDialog clearCacheDialog = new ConfirmDialog(this);
        clearCacheDialog.setCancelable(true);
        clearCacheDialog.setTitle("提示");
        clearCacheDialog.setMessage("清理缓存后，所有课本图片、音频、视频数据将会被删除，点读课本时需要重新加载数据。是否立即清理缓存数据？");
        clearCacheDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCacheDialog.dismiss();
                clearCache();
            }
        });

        clearCacheDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCacheDialog.dismiss();
            }
        });
        clearCacheDialog.show();
    }

    /**
     * On confirm the dialog posts a LOGIN_OUT LoginEvent; this activity, registered with EventBus
     * in onCreate, receives it in onEventMainThread, which decides whether to call logout().
     */
    private void showLogoutConfirm() {
        logoutDialog = new ConfirmDialog(this);
        logoutDialog.setCancelable(true);
        logoutDialog.setTitle("提示");
        logoutDialog.setMessage("退出登录?");
        logoutDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.dismiss();
                // 发送登出事件
                EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_OUT, null));
                // Runs whatever onEventMainThread decides, so the reader SDK cache is cleared on
                // every confirmed logout.
                ReaderSdkHelper.clearCache();
            }
        });

        logoutDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.dismiss();
            }
        });
        logoutDialog.show();
    }

    /**
     * 退出登陆处理
     */
    private void logout() {
        // Reached only from onEventMainThread. Clears the app's login state, logs out of Unicorn
        // and resets its options, stops downloads, then opens the login screen and finishes this
        // activity so it leaves the back stack.
        hideLoadingDialog();
        OwnApplicationLike.loginOut(this);
        Unicorn.logout();
        Unicorn.updateOptions(null);
        DownloadManager2.releaseAll();
        DownloadTask.clearTasks();

        LoginActivity.start(this);
        finish();
    }

    // 打开本地课件目录中的课件
    private void startLocalCourse() {
        String coursePath = CommonUtil.getExternalStorageDir() + "/course/";
        CoursewareLauncher.launch(this, coursePath + "data", coursePath + "resource", new CourseExtraInfoEntity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_setting_activity);
        // Fills the @ViewInject fields, so it must run after setContentView and before the init
        // methods, which would otherwise meet null views.
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);

        // 初始化控件的值
        initComponentValue();
        // 初始化组件事件
        initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        // Unregisters both this activity and readerHelper from EventBus; readerHelper is
        // null-checked because it is created only in initComponentEvent.
        super.onDestroy();
        if (null != readerHelper) {
            readerHelper.unregisterEventBus();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFailure(Request2 request, String errorMsg) {
        hideLoadingDialog();
        // Errors are shown for everything except the automatic version check: checkingVersion
        // false with request id 24 shows nothing, while a tapped check or any other request, such
        // as 27, shows errorMsg.
        if (checkingVersion || request.getRequestId() != 24) {
            toast(errorMsg);
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // Every result is treated as a ReaderResult; when getR() is false only the server message
        // is shown and no case runs.
        ReaderResult ret = (ReaderResult) result;
        if (ret.getR()) {
            int requestId = request.getRequestId();
            switch (requestId) {
                case 24:
                    // The update path runs only when the server's version_code is above the local
                    // one: local 120 against server 125 shows the badge, records the flag and
                    // starts ApkUpdateActivity, while 125 against 125, or a null entity, hides the
                    // badge.
                    ApkVersionInfoEntity versionInfo = (ApkVersionInfoEntity) result.getT();
                    int localVersionCode = CommonUtil.getVersionCode(this);
                    if (versionInfo != null && localVersionCode < versionInfo.version_code) {
                        newBadge.setVisibility(View.VISIBLE); // 显示版本更新角标
                        PreferenceUtil.putBoolean(this, "KEY_IS_APK_UPDATE", true); // 记录有新版本字段
                        ApkUpdateActivity.start(context, versionInfo);
                    } else {
                        newBadge.setVisibility(View.INVISIBLE);
                        if (checkingVersion) {
                            CommonUtil.showToastIfNotEmpty(this, "当前已经是最新版本");
                        }
                    }
                    break;

                case 27:
                    // Request 27 returns a list of share entities; a null or empty list only shows
                    // a retry toast.
                    List<SocializeShareEntity> shareEntities = (List<SocializeShareEntity>) result.getT();
                    if (shareEntities != null && shareEntities.size() > 0) {
                        // Each share URL gets the English subject id and the source value sz
                        // appended before the list-wide share parameters are added.
                        for (SocializeShareEntity shareEntity : shareEntities) {
                            // 补充完整的url
                            shareEntity.share_url = UrlBuilder.addSubjectKeepFragment(shareEntity.share_url, SubjectEnum.ENGLISH.getSubjectId());
                            shareEntity.share_url = UrlBuilder.appendSourceParam(shareEntity.share_url, "sz");
                        }
                        ShareUrlParams.appendShareParamsToList(shareEntities);
                        // A single entity opens a board for it directly; two or more open a board
                        // that lists all of them.
                        if (shareEntities.size() == 1) {
                            ShareHelper.openBoard(shareEntities.get(0), this, shareCallback);
                        } else {
                            ShareHelper.openEntitiesBoard(shareEntities, this, shareCallback);
                        }
                    } else {
                        toast("分享内容获取失败，请重试！");
                    }
                    break;
                default:
                    break;
            }
        } else {
            toast(result.getMsg());
        }
        // Runs after both branches, so the loading dialog is hidden on every successful reply.
        hideLoadingDialog();
    }

    // 接受登录消息
    public void onEventMainThread(LoginEvent event) {
        // Only LOGIN_OUT is handled, including the event posted from showLogoutConfirm; logout()
        // runs only when readerHelper.handleLoginExpired() returns true.
        switch (event.type) {
            case LOGIN_OUT:
                if (readerHelper.handleLoginExpired()) {
                    logout();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPwdRedPoint();
    }
}
