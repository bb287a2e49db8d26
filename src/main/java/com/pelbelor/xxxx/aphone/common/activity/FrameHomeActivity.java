/*
 * Runs the app's main screen: it fills a bottom navigation bar from MenuViewModel data, shows one
 * cached fragment per top-level page inside R.id.fl_page, and drives a floating eye-care button
 * and a left drawer. onCreate registers the menu observers, binds views, then fires a batch of
 * startup requests whose answers all come back through onSuccess, where the request id picks the
 * branch. Later lifecycle calls re-run parts of that startup: onStart after a back-press,
 * onRestart on expiry timers, and onResume for a delayed notification hint. EventBus handlers
 * react to events posted elsewhere by updating the eye button, showing dialogs or ending the
 * session, and they share the fragment fields and dialog-visibility flags with the request code.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.UMShareAPI;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.audio.AudioCommonInnerActivity;
import com.pelbelor.xxxx.aphone.broadcast.JPushSetup;
import com.pelbelor.xxxx.aphone.broadcast.ZHLPushReceiver;
import com.pelbelor.xxxx.aphone.common.dialog.GradeConfigDialog;
import com.pelbelor.xxxx.aphone.common.service.ApkDownloadManager;
import com.pelbelor.xxxx.aphone.common.service.AudioPlayService;
import com.pelbelor.xxxx.aphone.common.widget.CourseController;
import com.pelbelor.xxxx.aphone.dao.CourseAdDao;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.dialog.GetNewTaskCoinDialog;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.dialog.NewsListDialog;
import com.pelbelor.xxxx.aphone.dialog.NotificationHintDialog;
import com.pelbelor.xxxx.aphone.dialog.SetPWDDialog;
import com.pelbelor.xxxx.aphone.dialog.TtfDownloadDialog;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.download.DownloadTask;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.SpokenConfigEntity;
import com.pelbelor.xxxx.aphone.entity.GradeConfigEntity;
import com.pelbelor.xxxx.aphone.entity.HomeNewsConfigEntity;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.entity.ReqSaveGradeEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.BusinessEvent;
import com.pelbelor.xxxx.aphone.eventbus.LoginEvent;
import com.pelbelor.xxxx.aphone.personal.activity.ApkUpdateActivity;
import com.pelbelor.xxxx.aphone.personal.activity.SetPasswordActivity;
import com.pelbelor.xxxx.aphone.personal.activity.login.LoginActivity;
import com.pelbelor.xxxx.aphone.request.api.PasswordState;
import com.pelbelor.xxxx.aphone.request.api.UrlConfigManager;
import com.pelbelor.xxxx.aphone.qiaokao.QiaoXueQiaoKaoFragment;
import com.pelbelor.xxxx.aphone.qiaokao.TongXueQuanFragment;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.MenuViewModel;
import com.pelbelor.xxxx.aphone.qiaokao.widget.LLBottomBar;
import com.pelbelor.xxxx.aphone.service.ApkUpdateService;
import com.pelbelor.xxxx.aphone.summer.DrawerFragment;
import com.pelbelor.xxxx.aphone.summer.dialog.GetNewMedalDialog;
import com.pelbelor.xxxx.aphone.summer.entity.MedalEntity;
import com.pelbelor.xxxx.aphone.summer.entity.NewBieTaskEntity;
import com.pelbelor.xxxx.aphone.summer.utils.AppFlags;
import com.pelbelor.xxxx.aphone.ui.floatbottom.EyeButton;
import com.pelbelor.xxxx.aphone.util.AudioBall.AudioBallManager;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.AppStartup;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.FontDownloader;
import com.pelbelor.xxxx.aphone.util.GuideViews;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.ReaderSdkHelper;
import com.pelbelor.xxxx.aphone.util.ScoreAdjustUtil;
import com.pelbelor.xxxx.aphone.util.ServiceAlarmScheduler;
import com.pelbelor.xxxx.aphone.util.TextFileReader;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.eyeshield.EyeShieldLifecycleManager;
import com.pelbelor.xxxx.aphone.util.abctime.AbcOssUtil;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import event.AdEvent;
import o3.EventMessage;
import o3.ExerciseTipEvent;
import o3.HomeResumeEvent;
import events.TitleBarToggleEvent;
import event.AudioBallEvent;
import u3.PushMessageEvent;
import u3.UserInfoRefreshEvent;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.base.BaseFragment;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.oauth.OauthErrorEvent;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.AppConfig;
import zhl.common.utils.JsonHp;
import zhl.common.utils.NetworkUtils2;
import zhl.common.utils.PreferenceUtil;

/**
 * Implements RequestCallback so every execute(..., this) call in this class lands in onSuccess or
 * onFailure, where the integer request id chooses the handling branch.
 */
public class FrameHomeActivity extends BaseStatisticsActivity implements RequestCallback {

    /**
     * Label bound to R.id.tv_ip; updateEnvironmentTip writes the environment text into it during
     * initComponentValue.
     */
    @BindView(R.id.tv_ip)
    TextView tvTip;
    /**
     * Bottom navigation bar; the menuList observer hands it the full menu list and a click
     * listener that routes each tap into showMenuPage.
     */
    @BindView(R.id.ll_nav)
    LLBottomBar llNav;

    @BindView(R.id.content)
    FrameLayout content;

    /**
     * Floating button whose state is set by its own click handler, by the request 485 result, and
     * by the EventMessage and ExerciseTipEvent handlers.
     */
    @BindView(R.id.eye_button)
    EyeButton eyeButton;

    /**
     * Assigned in onCreate through ViewModelProviders, so it outlives configuration changes; it
     * has to exist before observeMenuData runs, because that method observes its resultCode,
     * menuList and secondMenuList.
     */
    MenuViewModel menuViewModel;


    private List<IconConfigEntity> iconConfigs = new ArrayList<>();

    /**
     * Called from onCreate after ButterKnife.bind and before initComponentValue, so AppStartup is
     * prepared before the startup requests are sent.
     */
    @Override
    public void initComponentEvent() {
        AppStartup.prepare(getApplicationContext());
    }

    /**
     * Intent extra key for the top-level page id, written by start(Context, int, int) and reStart
     * and read in onNewIntent.
     */
    private static String bottomPageIdKey = "KEY_BOTTOM_PAGE_ID";
    /**
     * Intent extra key for the second-level page id, read in onNewIntent alongside the bottom page
     * id.
     */
    private static String topPageIdKey = "KEY_TOP_PAGE_ID";
    /**
     * Prefix for the per-user marker that records the notification hint was already shown;
     * getNotificationHintCacheKey appends the user id.
     */
    private static String notificationHintCacheKey = "KEY_NOTIFICATION_HINT_CACHE";

    /**
     * Boolean extra that tells onNewIntent to start syncing the course carried under KEY_RESOURCE.
     */
    public static final String KEY_FLAG = "FLAG";
    /**
     * Serializable CourseResourceEntity extra, set by reStart and cast back in onNewIntent.
     */
    public static final String KEY_RESOURCE = "RESOURCE";

    /**
     * The drawer hangs from the left edge, so it is opened and closed with Gravity.LEFT.
     */
    public void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    /**
     * Created and attached in initDrawer; openDrawer only pushes menu data into it when it is
     * non-null.
     */
    public DrawerFragment drawerFragment;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Set true in onStart and false in onPause, so it tracks the span from start to pause rather
     * than strictly the resumed state.
     */
    public boolean isResumed = false;

    /**
     * Four lazily created page fragments, one per top-level page id 10000, 20000, 30000 and 40000;
     * reusing them lets switchFragment hide and show them instead of building new ones on every
     * tab tap.
     */
    private QiaoXueQiaoKaoFragment pageTenThousandFragment;
    private QiaoXueQiaoKaoFragment pageTwentyThousandFragment;
    private QiaoXueQiaoKaoFragment pageThirtyThousandFragment;
    private TongXueQuanFragment tongXueQuanFragment;
    /**
     * The fragment switchFragment last made visible; showMenuPage compares against it to skip a
     * switch to the page already on screen.
     */
    private BaseFragment currentFragment;
    /**
     * The fragment most recently chosen by showMenuPage; the TitleBarToggleEvent handler reads it
     * to forward app bar changes.
     */
    private BaseFragment pendingFragment;


    /**
     * Scopes the hint marker to the user, so for user id 42 the key is
     * KEY_NOTIFICATION_HINT_CACHE42 and a different account sees the hint again.
     */
    private String getNotificationHintCacheKey() {
        return notificationHintCacheKey + OauthApplicationLike.getUserId();
    }

    /**
     * Per-user key guarding the one-time analytics report of the notification setting made in
     * onResume.
     */
    private String getSensorsNotificationCacheKey() {
        return "sensors_notification_cache" + OauthApplicationLike.getUserId();
    }


    /**
     * Called once from onCreate after views are bound; it uses tvTip, eyeButton, llRoot and
     * content, so it cannot run before ButterKnife.bind.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initComponentValue() {
        syncCourseController = new CourseController(this);
        // Posted so the runnable executes after layout, when llRoot has a measured height.
        // Example: screen height 1920 and root height 1800 gives 1800 <= 1920, so maxY becomes
        // 1920 minus 30dp in pixels (1830 at density 3); a taller root leaves maxY at the full
        // screen height.
        llRoot.post(new Runnable() {
            @Override
            public void run() {
                int phoneHeight = CommonUtil.getScreenHeight(FrameHomeActivity.this);
                if (llRoot.getMeasuredHeight() <= phoneHeight) {
                    AudioBallManager.getInstance().maxY = phoneHeight - CommonUtil.dip2px(FrameHomeActivity.this, 30);
                } else {
                    AudioBallManager.getInstance().maxY = phoneHeight;
                }
            }
        });
        getIntent();
        // An edition id of 0 counts as unset and is filled from the edition of the English
        // subject's book.
        if (OwnApplicationLike.getEditionId() == 0) {
            OwnApplicationLike.setEditionId(OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).edition_id);
        }

        // Dispatches any push or ad jump stored before the home screen opened, before the
        // remaining startup work.
        handlePendingJump();
        requestApkUpdateCheck();
        JPushSetup.init();
        initAbcTime();
        PreferenceUtil.putBoolean(mContext, "RJ_IS_PAY", true);

        // Cleared to false before the request, so the flag only becomes true when the
        // member_redirect_button reply arrives with the value "1"; a failed request leaves it
        // false.
        PreferenceUtil.putBoolean(getApplicationContext(), "KEY_MEMBER_REDIRECT_BUTTON", false);
        // Both 256 requests carry a tag, and onSuccess switches on the returned config.tag to tell
        // their replies apart; 485 feeds the eye button message and 807 can bring up the grade
        // dialog.
        execute(RequestFactory.getRequest(256, "member_redirect_button", "member_redirect_button"), this);
        execute(RequestFactory.getRequest(256, "home_member_icon_v2", "home_member_icon_v2"), this);
        execute(RequestFactory.getRequest(485), this);
        execute(RequestFactory.getRequest(807), this);

        eyeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracked before the debounce check, so rapid repeat taps are counted even when
                // they are ignored.
                AnalyticsEvents.trackEyeButtonClick();
                // Ignores a second tap on this button within 500 ms.
                if (CommonUtil.isFastClick(R.id.eye_button, 500)) {
                    return;
                }

                // The elapsed seconds go to the dialog and also pick the button state against a 15
                // * 60 = 900 second threshold: 1000 s gives FLOAT_TIRED, 600 s gives FLOAT_NORMAL.
                int second = TimeUtil.getElapsedSeconds();
                Logger2.log("yy----second:" + (second / 60));

                NewsListDialog.newInstance(second)
                        .show(getSupportFragmentManager());

                if (second >= 15 * 60) {
                    eyeButton.setButtonState(EyeButton.ButtonType.FLOAT_TIRED, "");
                } else {
                    eyeButton.setButtonState(EyeButton.ButtonType.FLOAT_NORMAL, "");
                }
            }
        });

        // handleAppCreated only does its work for the first home screen after the app process
        // starts; the drawer fragment is attached here, once per activity instance.
        handleAppCreated();
        updateEnvironmentTip();
        initDrawer();
        // Delays the eye-shield start, the app-start report and reader SDK setup by 200 ms after
        // the rest of this method.
        content.postDelayed(delayedInitRunnable, 200);
    }

    private void initAbcTime() {
        AbcOssUtil.init();
    }

    /**
     * Requests the two named fonts with a callback that ignores every stage and returns no dialog,
     * so the download proceeds without any UI feedback from this screen.
     */
    private void initFonts() {
        FontDownloader.getInstance().download(new FontDownloader.DownloadCallback2() {
            @Override
            public TtfDownloadDialog getDialog() {
                return null;
            }

            @Override
            public void setDialog(TtfDownloadDialog dialog) {

            }

            @Override
            public void onDownLoadStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onComplete() {

            }
        }, false, "yahei", "Lora-Regular");
    }

    private void requestNotificationPermission() {
        // Asks only when NetworkUtils2 reports the permission as missing; the answer comes back
        // through onRequestPermissionsResult.
        if (!NetworkUtils2.isPermissionGranted(this)) {
            PermissionRequester.requestPermissions(this);
        }
    }

    private void initMenuData() {
        // The stored menu version defaults to 638 and is part of the cache key, so with stored
        // version 700 and user 42 the JSON is read from KEY_NEW_MENU_INFO_700_5_42_1; a version
        // change therefore points at a different cache entry.
        final String keyLastVersion = "KEY_NEW_MENU_VERSION_5_" + OauthApplicationLike.getUserId() + "_1";
        String keyMenuInfo = "KEY_NEW_MENU_INFO_" +
                PreferenceUtil.getInt(mContext, keyLastVersion, 638) + "_5_" + OauthApplicationLike.getUserId() + "_1";
        String menuJson = PreferenceUtil.getString(mContext, keyMenuInfo);
        // A non-empty cached list is filtered locally for the user's period; an empty string, or
        // JSON that parses to null or an empty list, falls back to loadMenus.
        if (!TextUtils.isEmpty(menuJson)) {
            List<MenuInfo> menuInfoList = JSON.parseArray(menuJson, MenuInfo.class);
            if (menuInfoList != null && menuInfoList.size() > 0) {
                menuViewModel.filterSecondMenus(menuInfoList, "" + UserPeriodHelper.getPeriod());
            } else {
                menuViewModel.loadMenus("" + UserPeriodHelper.getPeriod());
            }
        } else {
            menuViewModel.loadMenus("" + UserPeriodHelper.getPeriod());
        }


        // Rebuilds subjectIds on every emission; clearing first stops repeated emissions from
        // piling up duplicate ids, and saveGrade later sends this list to the server.
        menuViewModel.secondMenuList.observe(this, new Observer<List<MenuInfo.SecondMenuListBean>>() {
            @Override
            public void onChanged(List<MenuInfo.SecondMenuListBean> secondMenuListBeans) {
                hideLoadingDialog();
                subjectIds.clear();
                for (MenuInfo.SecondMenuListBean secondMenuListBean : secondMenuListBeans) {
                    int subjectId = Constants.getSubjectIdByPageId(secondMenuListBean.page_id);
                    subjectIds.add(subjectId);
                }

            }
        });
    }

    /**
     * Run once, 200 ms after initComponentValue; the eye shield is only started while the activity
     * is not finishing, but the report and reader SDK setup run either way.
     */
    Runnable delayedInitRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                EyeShieldLifecycleManager.getInstance().start(FrameHomeActivity.this);
            }
            reportAppStart();
            ReaderSdkHelper.init(getApplication());
        }
    };


    private void updateEnvironmentTip() {
        // AppConfig.envType values 2 through 5 each select a fixed label; any other value empties
        // the label.
        switch (AppConfig.envType) {
            case 2:
                tvTip.setText("110 环境");
                break;
            case 3:
                tvTip.setText("debug 环境");
                break;
            case 4:
                tvTip.setText("本地 环境ip:" + AppConfig.localIp);
                break;
            case 5:
                tvTip.setText("正式环境");
                break;
            default:
                tvTip.setText("");
                break;
        }
    }

    /**
     * Starts at true and only changes if the lookup succeeds, so a thrown exception is treated as
     * notifications enabled, which in turn keeps the hint dialog from showing.
     */
    private boolean areNotificationsEnabled(Context context) {
        boolean result = true;
        try {
            NotificationManagerCompat notification = NotificationManagerCompat.from(context);
            result = notification.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Public flag that blocks the notification hint while it is true; the AdEvent type 2 handler
     * clears it and retries the hint.
     */
    public boolean isADShow = false;
    /**
     * Blocks the notification hint while true; the AdEvent type 1 handler clears it and retries
     * the hint.
     */
    private boolean isApkUpdateShowing = false;

    /**
     * Shows the hint only if notifications are off, no marker exists for this user, and the ad,
     * login-dialog and APK-update flags are all false. The dialog is placed on whatever activity
     * tops ActivityStack, because this can run 2.5 s after onResume when the user may have moved
     * on, and it is skipped if that activity is ApkUpdateActivity.
     */
    private void showNotificationHintDialog(boolean isEnabled2) {
        if (!isEnabled2) {
            if (HawkCache.getObject(getNotificationHintCacheKey(), null) == null && !isADShow && !isLoginDialogShowing
                    && !isApkUpdateShowing
            ) {
                try {
                    if (!(ActivityStack.getInstance().getCurrentActivity() instanceof ApkUpdateActivity)) {
                        AnalyticsEvents.trackNotificationHintShow();
                        // The marker is written before the dialog is created, so even if showing
                        // throws the hint is not offered again for this user.
                        HawkCache.putObject(getNotificationHintCacheKey(), new Object());
                        NotificationHintDialog.createWithListener(new NotificationHintDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                AnalyticsEvents.trackNotificationHintConfirm();
                                openNotificationSettings();
                            }
                        }).showOn(ActivityStack.getInstance().getCurrentActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void openNotificationSettings() {
        try {
            Intent intent = new Intent();
            // Android 8.0 and later take the package through the
            // android.provider.extra.APP_PACKAGE extra; older releases read app_package and
            // app_uid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //android 8.0引导
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            } else {
                //8.0以下引导
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            }
            // NEW_TASK is set on the settings intent; if no activity handles it, the catch shows a
            // toast asking the user to open settings by hand.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            toast("请手动进入设置页开启通知");
        }
    }

    /**
     * Created in initComponentValue; onNewIntent uses it to begin syncing a course when the intent
     * asks for it.
     */
    private CourseController syncCourseController;

    public CourseController getSyncCourseController() {
        return syncCourseController;
    }

    /**
     * Only drops the cached references, so the next showMenuPage for each page builds a new
     * fragment; the fragment manager itself is not touched here.
     */
    private void clearFragmentCache() {
        pageTenThousandFragment = null;
        pageTwentyThousandFragment = null;
        pageThirtyThousandFragment = null;
        tongXueQuanFragment = null;
    }

    private void requestIpsIfExpired() {
        // The default of 638 ms after the epoch makes the first call always pass the check. The
        // interval is 20 * 60 * 1000 = 1,200,000 ms: a restart 15 minutes after the last request
        // is skipped, one after 25 minutes sends request 485.
        long lastRequestTime = PreferenceUtil.getLong(getApplicationContext(), "KEY_IPS_TIME", 638L);
        long currTime = System.currentTimeMillis();
        if ((currTime - lastRequestTime) > 20 * 60 * 1000) {
            // The time is saved before the request is sent, so a failed request still waits a full
            // interval before the next try.
            PreferenceUtil.putLong(getApplicationContext(), "KEY_IPS_TIME", currTime);
            execute(RequestFactory.getRequest(485), this);
        }
    }

    private void requestUserIfExpired() {

        // Same throttle as requestIpsIfExpired with a 10 * 60 * 1000 = 600,000 ms window, here
        // refreshing the user through UserDataLoader.
        long lastRequestTime = PreferenceUtil.getLong(getApplicationContext(), "KEY_USER_TIME", 638L);
        long currTime = System.currentTimeMillis();
        if ((currTime - lastRequestTime) > 10 * 60 * 1000) {
            PreferenceUtil.putLong(getApplicationContext(), "KEY_USER_TIME", currTime);
            UserDataLoader.fetchUser();
        }
    }

    /**
     * Consumes a process-wide flag, so only the first home screen after app start loads the URL
     * config and score settings. Request 203 reports the notification setting as 1 or 0, only for
     * a logged-in user with a non-zero user_id; any exception is swallowed so startup continues.
     */
    private void handleAppCreated() {
        try {
            if (OwnApplicationLike.isIsAppCreated()) {
                OwnApplicationLike.setIsAppCreated(false);
                UrlConfigManager.loadUrlConfig(getApplication());
                ScoreAdjustUtil.init();
                if (OwnApplicationLike.getUserInfo().user_id != 0) {
                    RequestSender.sendRequest(RequestFactory.getRequest(203, areNotificationsEnabled(this) ? 1 : 0));
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Registers the observers first and calls initMenuData last, so the first menu load is
     * triggered with every listener already in place.
     */
    private void observeMenuData() {
        final String keyLastVersion = "KEY_NEW_MENU_VERSION_5_" + OauthApplicationLike.getUserId() + "_1";
        menuViewModel.resultCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Compares the server's result code with the stored version (default 638). A code
                // of 638 loads the bundled menu_info.json asset; a higher code than stored
                // refetches; otherwise the cache under the stored version is used, falling back to
                // a fetch when empty. Example: stored 700 and code 710 refetch, code 700 reads the
                // cache.
                int i = PreferenceUtil.getInt(mContext, keyLastVersion, 638);
                Log.d("HHHHHHH", "version: " + integer);
                Log.d("HHHHHHH", "localVersion: " + i);
                if (integer == 638) {
                    List<MenuInfo> menuInfoList;
                    String assetsData = TextFileReader.readAssets("menu_info.json", mContext);
                    Log.d("HHHHHHH", "本地: " + assetsData);
                    menuInfoList = JSON.parseArray(assetsData, MenuInfo.class);
                    menuViewModel.filterSecondMenus(menuInfoList, "" + UserPeriodHelper.getPeriod());
                } else if (i < integer) {
                    menuViewModel.loadMenus("" + UserPeriodHelper.getPeriod());
                } else {
                    String keyMenuInfo = "KEY_NEW_MENU_INFO_" + i + "_5_" + OauthApplicationLike.getUserId() + "_1";
                    String menuJson = PreferenceUtil.getString(mContext, keyMenuInfo);
                    Log.d("HHHHHHH", "缓存: " + menuJson);
                    if (!TextUtils.isEmpty(menuJson)) {
                        List<MenuInfo> menuInfoList = JSON.parseArray(menuJson, MenuInfo.class);
                        if (menuInfoList != null && menuInfoList.size() > 0)
                            menuViewModel.filterSecondMenus(menuInfoList, "" + UserPeriodHelper.getPeriod());
                        else
                            menuViewModel.loadMenus("" + UserPeriodHelper.getPeriod());
                    } else {
                        menuViewModel.loadMenus("" + UserPeriodHelper.getPeriod());
                    }
                }
            }
        });

        // Every new menu list reshows its first entry and rebinds the bottom bar, so the list is
        // expected to hold at least one entry.
        menuViewModel.menuList.observe(this, new Observer<List<MenuInfo>>() { //观察menuList数据是否有改变
            @Override
            public void onChanged(List<MenuInfo> menuInfoList) {
                Log.d("HHHHHHH", "menuInfoList: " + JSON.toJSONString(menuInfoList));
                showMenuPage(menuInfoList.get(0), null);
                llNav.setMenuInfo(menuInfoList);
                llNav.setListener(new LLBottomBar.OnMenuClickListener() {
                    @Override
                    public void onMenuClick(MenuInfo menuInfo) {
                        showMenuPage(menuInfo, null);
                    }
                });
            }

        });

        initMenuData();
    }

    /**
     * Shows a page only when both the top-level id and a second-level id match; unknown ids, such
     * as the defaults onNewIntent uses when the extras are absent, or a menu list not yet loaded,
     * leave the screen unchanged.
     */
    private void selectPage(int pageId, int secondPageId) {
        if (menuViewModel.menuList.getValue() != null) {
            for (MenuInfo info : menuViewModel.menuList.getValue()) {
                if (info.page_id == pageId) {
                    for (MenuInfo.SecondMenuListBean secondMenuListBean : info.second_menu_list) {
                        if (secondMenuListBean.page_id == secondPageId) {
                            showMenuPage(info, secondMenuListBean);
                        }
                    }
                }
            }
        }
    }

    private void refreshMenu() {
        menuViewModel.loadPageId();
    }

    private void refreshViews() {
    }

    /**
     * The top-level page id picks one cached fragment. A first visit creates it from menuInfo and
     * ignores secondMenuListBean; later visits to pages 10000 and 20000 pass the second-level
     * selection to the fragment and return early if it is already current, while pages 30000 and
     * 40000 ignore secondMenuListBean. Any other id leaves pendingFragment as it was before the
     * switch.
     */
    private void showMenuPage(MenuInfo menuInfo, MenuInfo.SecondMenuListBean secondMenuListBean) {
        switch (menuInfo.page_id) {
            case 10000:
                if (pageTenThousandFragment == null) {
                    pageTenThousandFragment = QiaoXueQiaoKaoFragment.newInstance(menuInfo);
                } else {
                    pageTenThousandFragment.selectSecondMenu(secondMenuListBean);
                    if (currentFragment != null && currentFragment == pageTenThousandFragment)
                        return;
                }
                pendingFragment = pageTenThousandFragment;
                break;
            case 20000:
                if (pageTwentyThousandFragment == null) {
                    pageTwentyThousandFragment = QiaoXueQiaoKaoFragment.newInstance(menuInfo);
                } else {
                    pageTwentyThousandFragment.selectSecondMenu(secondMenuListBean);
                    if (currentFragment != null && currentFragment == pageTwentyThousandFragment)
                        return;
                }
                pendingFragment = pageTwentyThousandFragment;
                break;
            case 30000:
                if (pageThirtyThousandFragment == null) {
                    pageThirtyThousandFragment = QiaoXueQiaoKaoFragment.newInstance(menuInfo);
                } else {
                    if (currentFragment != null && currentFragment == pageThirtyThousandFragment)
                        return;
                }
                pendingFragment = pageThirtyThousandFragment;
                break;
            case 40000:
                if (tongXueQuanFragment == null) {
                    tongXueQuanFragment = TongXueQuanFragment.newInstance(menuInfo);
                } else {
                    if (currentFragment != null && currentFragment == tongXueQuanFragment)
                        return;
                }
                pendingFragment = tongXueQuanFragment;
                break;
        }
        switchFragment(pendingFragment);
    }

    /**
     * Hiding and showing keeps each page fragment's state across tab switches, and a fragment is
     * added to R.id.fl_page only on its first display.
     */
    private void switchFragment(BaseFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_page, fragment);
        }
        currentFragment = fragment;
        // commitAllowingStateLoss lets a switch that happens after onSaveInstanceState go through
        // instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    private void reportAppStart() {
        try {
            // Passes a null callback, so the reply to this app-start report never reaches
            // onSuccess; any exception while building the request is only printed.
            execute(RequestFactory.getRequest(648, 5, AnalyticsEvents.getSessionId(), "AppStart", AnalyticsEvents.getLaunchSource(), AnalyticsEvents.getLaunchTime()), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A stored push message takes precedence over a stored ad jump. After a successful push jump
     * both keys are cleared so the ad jump cannot fire next time; a push string that fails to
     * parse stays stored, and the ad jump is cleared only after it is dispatched.
     */
    private void handlePendingJump() {
        String pushMsg = PreferenceUtil.getStringOrDefault(this, "key_open_msg_push", "");
        String adMsg = PreferenceUtil.getStringOrDefault(this, "KEY_OPEN_AD_INFO", "");
        if (!TextUtils.isEmpty(pushMsg)) {
            MessageEn message = ZHLPushReceiver.msgFromJson(pushMsg);
            if (message != null) {
                JumpDispatcher.jumpByMessage(FrameHomeActivity.this, message, false);
                PreferenceUtil.putString(this, "key_open_msg_push", "");
                PreferenceUtil.putString(this, "KEY_OPEN_AD_INFO", "");
            }
        } else if (!TextUtils.isEmpty(adMsg)) {
            JumpOpEntity jumpOpEntity = JsonHp.getInstance().fromJson(adMsg, JumpOpEntity.class);
            if (jumpOpEntity != null) {
                JumpDispatcher.jump(FrameHomeActivity.this, jumpOpEntity, false);
                PreferenceUtil.putString(this, "KEY_OPEN_AD_INFO", "");
            }
        }
    }

    /**
     * A course whose lock is not 1 and whose period the user has no membership for gets the VIP
     * dialog instead of navigation. Otherwise the intent carries the subject's page id, the
     * resource and the sync flag, which onNewIntent reads; no second-level page id is supplied.
     */
    public static void reStart(Context context, CourseResourceEntity courseResourceEntity, boolean isStartSync) {
        if (courseResourceEntity.lock != 1 && !MembershipUtil.isMember(courseResourceEntity.period)) {
            MembershipDialogs.showVipDialog(context, false, Constants.getCourseCategory(courseResourceEntity.course_type), courseResourceEntity.period);
        } else {
            Intent intent = new Intent(context, FrameHomeActivity.class);
            intent.putExtra(bottomPageIdKey, Constants.getPageIdBySubjectId(courseResourceEntity.subject_id));
            intent.putExtra(KEY_RESOURCE, courseResourceEntity);
            intent.putExtra(KEY_FLAG, isStartSync);
            context.startActivity(intent);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FrameHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window flags are set before super.onCreate.
        immersiveStatusBar = true;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_frame_home);
        // The view model must exist before observeMenuData, and ButterKnife.bind must come before
        // initComponentValue, which uses the bound views.
        menuViewModel = ViewModelProviders.of(this).get(MenuViewModel.class);

        observeMenuData();

        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        requestNotificationPermission();
        initComponentEvent();
        initComponentValue();
        com.zzhoujay.richtext.RichText.initCacheDir(this);
        AnalyticsEvents.trackHomeCreate();

        // When the welcome guide finishes, ad slot 79 is loaded and request 811 sent; onStart
        // repeats both on later starts once the guide flag for this user is set.
        GuideViews.showGuide(this, (ViewGroup) mActivity.getWindow().findViewById(android.R.id.content), "WELCOME_GUIDE" + OauthApplicationLike.getUserId(), new GuideViews.OnGuideDoneListener() {
            @Override
            public void onDone() {
                CourseAdDao.getInstance().loadAd(mActivity, 79);
                execute(RequestFactory.getRequest(811), FrameHomeActivity.this);
            }
        });
    }

    /**
     * Unregisters from EventBus and removes every pending handler message, including the 2.5 s
     * notification hint posted in onResume.
     */
    @Override
    protected void onDestroy() {
        EyeShieldLifecycleManager.getInstance().stop();
        AudioBallManager.getInstance().release();
        super.onDestroy();
        releaseServices();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        delayedInitRunnable = null;
    }

    /**
     * Cancels the APK update alarm, releases all downloads and clears their task list, then stops
     * the audio service.
     */
    private void releaseServices() {
        ServiceAlarmScheduler.cancelAlarm(FrameHomeActivity.this, ApkUpdateService.class);
        DownloadManager2.releaseAll();
        DownloadTask.clearTasks();
        stopAudioPlayService();
    }

    private void stopAudioPlayService() {
        Intent intent = new Intent(this, AudioPlayService.class);
        try {
            stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the floating audio ball with the value carried by the event; a null event is ignored.
     */
    public void onEventMainThread(AudioBallEvent spokenEvent) {
        if (spokenEvent != null) {
            AudioBallManager.getInstance().show(this, spokenEvent.value);
        }
    }

    /**
     * Back moves the whole task to the background instead of finishing, and isBackPressed tells
     * onStart that the user is returning from there; if moveTaskToBack throws, the key falls
     * through to default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键时，移到后台，不退出应用；
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                isBackPressed = true;
                moveTaskToBack(true);
                return true;
            } catch (Exception e) {
            }
        }
        // Any other key, or a failed move, clears the flag.
        isBackPressed = false;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Navigates to the requested pages when this running instance receives a new intent.
        selectPage(intent.getIntExtra(bottomPageIdKey, 99), intent.getIntExtra(topPageIdKey, 91));
        CourseResourceEntity courseResourceEntity = (CourseResourceEntity) intent.getSerializableExtra(KEY_RESOURCE);
        boolean isStartSync = intent.getBooleanExtra(KEY_FLAG, false);
        // Sync only starts when the flag is set, the controller exists and the intent carried a
        // resource.
        if (isStartSync && null != this.syncCourseController && null != courseResourceEntity) {
            this.syncCourseController.begin(courseResourceEntity);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to permissionUtil only when that field has been assigned.
        if (permissionUtil != null) {
            permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the UMeng share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRestart() {
        // Each restart re-checks both refresh timers, which send requests only once their
        // intervals have passed.
        super.onRestart();
        requestIpsIfExpired();
        requestUserIfExpired();
    }

    public PermissionRequester permissionUtil;

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the notification setting to analytics once per user, guarded by a per-user
        // marker.
        if (HawkCache.getObject(getSensorsNotificationCacheKey(), null) == null) {
            HawkCache.putObject(getSensorsNotificationCacheKey(), new Object());
            AnalyticsEvents.trackNotificationEnabled(areNotificationsEnabled(this));
        }

        // Goes through handler so onDestroy can cancel it; the 2500 ms delay lets other startup
        // dialogs appear first, and the suppression flags then decide whether the hint shows.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showNotificationHintDialog(areNotificationsEnabled(FrameHomeActivity.this));
            }
        }, 2500);

        EventBus.getDefault().post(new HomeResumeEvent());
        requestVipTagIfNeeded();
        // Reset to 0 on every resume.
        PreferenceUtil.putInt(mContext, "KEY_CARD_VIP_TAG", 0);
    }

    private void requestVipTagIfNeeded() {
        // The flag is cleared before request 733 is sent, so each time something sets it only one
        // request goes out.
        if (AppFlags.needNewbieTaskRequest) {
            AppFlags.needNewbieTaskRequest = false;
            execute(RequestFactory.getRequest(733, 2), this);
        }
    }

    private boolean isBackPressed = false;

    @Override
    protected void onStart() {
        // Only a return from background after a back-press re-runs the pending jump, the update
        // check and request 485; the guide-dependent ad and request 811 run on every start once
        // the guide flag is set, and the medal request runs on every start.
        super.onStart();
        isResumed = true;
        if (isBackPressed) {
            isBackPressed = false;
            handlePendingJump();
            requestApkUpdateCheck();
            execute(RequestFactory.getRequest(485), this);
        }

        if (PreferenceUtil.getBoolean(this, "WELCOME_GUIDE" + OauthApplicationLike.getUserId(), false)) {
            CourseAdDao.getInstance().loadAd(this, 79);
            execute(RequestFactory.getRequest(811), this);
        }

        requestMedalInfo();
    }

    private void requestApkUpdateCheck() {
        // Resets the stored update-notice state on each call, then schedules ApkUpdateService only
        // when no APK download is in progress.
        PreferenceUtil.putBoolean(this, "KEY_HAS_WIFI_NOTIFY", false);
        PreferenceUtil.putBoolean(this, "KEY_IS_APK_UPDATE", false);
        PreferenceUtil.putInt(this, "KEY_LAST_REQUEST_APK_UPDATE", 0);
        if (!ApkDownloadManager.isDownloading(this)) {
            ServiceAlarmScheduler.startAlarm(this, ApkUpdateService.ACTION_CHECK, ApkUpdateService.class);
        }
    }

    @Override
    public void onFailure(Request2 request, String msg) {
    }

    /**
     * Replies with getR() false are dropped before the request id is examined.
     */
    @Override
    public void onSuccess(Request2 request, AbsResult result) {

        if (!result.getR()) {
            return;
        }

        int requestId = request.getRequestId();

        switch (requestId) {
            case 256:
                SpokenConfigEntity config = (SpokenConfigEntity) result.getT();
                switch (config.tag) {
                    case "member_redirect_button":
                        // The flag is true only when the config value is exactly "1".
                        PreferenceUtil.putBoolean(getApplicationContext(), "KEY_MEMBER_REDIRECT_BUTTON", config.value.equals("1"));
                        break;
                    case "show_password_tip":
                        long enterTime = HawkCache.get(PasswordState.getShowPasswordTipKey(), 0L);
                        // value is the tip interval in days
                        if (!TextUtils.isEmpty(config.value) && System.currentTimeMillis() - enterTime > Integer.valueOf(config.value) * 86400000L) {
                            HawkCache.put(PasswordState.getShowPasswordTipKey(), System.currentTimeMillis());
                            SetPWDDialog.newInstance(new SetPWDDialog.PwdDialogListener() {
                                @Override
                                public void onPositive() {
                                    SetPasswordActivity.start(FrameHomeActivity.this);
                                }

                                @Override
                                public void onNegative() {

                                }
                            }).showDialog(getSupportFragmentManager());
                        }
                        break;
                    case "home_member_icon_v2":
                        // Stores the raw config value for reading elsewhere.
                        PreferenceUtil.putString(this, "home_member_icon_v2", config.value);
                        break;
                }

                break;
            case 485:
                HomeNewsConfigEntity homeNewsConfigEntity = (HomeNewsConfigEntity) result.getT();
                // Only the first entry of details picks the message: 1 shows the homework count, 2
                // shows the sign-in streak when if_sign is 1 or a reward prompt otherwise, 3 shows
                // the activity name; any other type leaves the button as it was.
                if (homeNewsConfigEntity != null && homeNewsConfigEntity.details != null && homeNewsConfigEntity.details.size() > 0) {
                    int type = homeNewsConfigEntity.details.get(0);
                    switch (type) {
                        case 1:
                            eyeButton.setButtonState(EyeButton.ButtonType.FLOAT_MESSAGE, "有" + homeNewsConfigEntity.homework_count + "份作业待完成");
                            break;
                        case 2:
                            if (homeNewsConfigEntity.if_sign == 1) {
                                eyeButton.setButtonState(EyeButton.ButtonType.FLOAT_MESSAGE, "小主人，你已经坚持打卡" + homeNewsConfigEntity.sign_time + "天了，继续加油哟！");
                            } else {
                                eyeButton.setButtonState(EyeButton.ButtonType.FLOAT_MESSAGE, "小主人，打卡有智慧币奖励哟！");
                            }
                            break;
                        case 3:
                            eyeButton.setButtonState(EyeButton.ButtonType.FLOAT_MESSAGE, homeNewsConfigEntity.activity_name);
                            break;
                    }
                }
                break;
            case 723:
                // Sent from every onStart through requestMedalInfo; a non-null medal opens the
                // medal dialog.
                MedalEntity medalEntity = (MedalEntity) result.getT();
                if (medalEntity != null) {
                    showMedalDialog(medalEntity);
                }
                break;
            case 733:
                NewBieTaskEntity newBieTaskEntity = (NewBieTaskEntity) result.getT();
                // The coin dialog and its analytics event fire only for status 1.
                if (newBieTaskEntity.status == 1) {
                    GetNewTaskCoinDialog.newInstance(newBieTaskEntity).show(getSupportFragmentManager());
                    AnalyticsEvents.trackNewbieTaskReward();
                }
                break;
            case 807:
                GradeConfigEntity configEntity2 = (GradeConfigEntity) result.getT();
                // The grade dialog opens only when need_alert is 1, and only a changeFlag of 1
                // from the dialog saves the grade through request 808.
                if (null != configEntity2 && configEntity2.need_alert == 1) {
                    GradeConfigDialog gradeConfigDialog = GradeConfigDialog.newInstance(configEntity2);
                    gradeConfigDialog.setResultListener(new GradeConfigDialog.OnResultListener2() {
                        @Override
                        public void onResult(GradeConfigEntity configEntity, int changeFlag) {
                            if (changeFlag == 1) {
                                saveGrade(configEntity.grade_id, configEntity.volume, changeFlag);
                            }
                        }
                    });
                    gradeConfigDialog.showDialog(getSupportFragmentManager());
                }
                break;
            case 808:
                // needChangeFlag was stored by the saveGrade call that sent this request; only a
                // value of 1 triggers a user refetch.
                if (needChangeFlag == 1) {
                    UserDataLoader.fetchUser();
                }
                break;
            case 811:
                // Caches whether a password is set and broadcasts a refresh. When none is set and
                // the first-enter count is 0, it asks for the show_password_tip config, whose
                // reply comes back through case 256 above.
                Integer ifSet = (Integer) result.getT();
                HawkCache.put("IF_SET_PWD_KEY", ifSet);
                EventBus.getDefault().post(new UserInfoRefreshEvent());
                int enterCount = HawkCache.get("NEW_USER_FIRST_ENTER_APP_KEY", 0);
                if (ifSet == 0 && enterCount == 0) {
                    execute(RequestFactory.getRequest(256, "show_password_tip", "show_password_tip"), this);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Holds the need_change value of the last saveGrade call so the 808 reply can decide whether
     * to refetch the user.
     */
    private int needChangeFlag = 0;

    /**
     * Sends the subject ids collected by the secondMenuList observer; if that observer has not
     * fired yet, the list is empty.
     */
    private void saveGrade(int gradeId, int volume, int beUseFaverite) {
        needChangeFlag = beUseFaverite;
        ReqSaveGradeEntity reqSaveGradeEntity = new ReqSaveGradeEntity();
        reqSaveGradeEntity.subject_id_list = new ArrayList<>();
        reqSaveGradeEntity.subject_id_list.addAll(subjectIds);
        reqSaveGradeEntity.grade_id = gradeId;
        reqSaveGradeEntity.volume = volume;
        reqSaveGradeEntity.need_change = beUseFaverite;
        execute(RequestFactory.getRequest(808, reqSaveGradeEntity), this);
    }

    /**
     * Refreshes the drawer with the second-level menus of page 10000 from the current menu list.
     */
    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
        if (drawerFragment != null) {
            for (MenuInfo menuInfo : menuViewModel.menuList.getValue()) {
                if (10000 == menuInfo.page_id) {
                    drawerFragment.refreshMenus(menuInfo.second_menu_list);
                }
            }
        }
    }

    private void initDrawer() {
        drawerFragment = new DrawerFragment();
        // Adds the drawer fragment to the R.id.drawerLayout container with a state-loss-tolerant
        // commit.
        getSupportFragmentManager().beginTransaction().add(R.id.drawerLayout, drawerFragment).commitAllowingStateLoss();
    }

    /**
     * Shows a confirm dialog for the pushed message; choosing to view it dispatches the event's
     * jump entity.
     */
    public void onEventMainThread(PushMessageEvent object) {
        if (object != null) {
            showMessageDialog(object.getJumpOp(), object.getMessage());
        }
    }

    private void showMessageDialog(JumpOpEntity entity, MessageEn message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FrameHomeActivity.this);
        builder.setTitle("消息");
        builder.setMessage("您收到一条消息");
        builder.setPositiveButton("点击查看", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JumpDispatcher.jump(FrameHomeActivity.this, entity, false);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Contexts that are not a BaseActivity, such as an application or service context, need
     * NEW_TASK for startActivity to work.
     */
    public static void start(Context context, int bottomPageTabId, int toppageTabId) {
        Intent intent = new Intent(context, FrameHomeActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(bottomPageIdKey, bottomPageTabId);
        intent.putExtra(topPageIdKey, toppageTabId);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * An OAuth failure logs the user out, opens login and finishes every activity; unregistering
     * keeps further events from reaching this finishing instance.
     */
    public void onEventMainThread(OauthErrorEvent oauthErrorEvent) {
        OwnApplicationLike.loginOut(this);
        LoginActivity.start(this);
        ActivityStack.getInstance().finishAll();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Subject ids derived from the second-level menu page ids; rebuilt by the secondMenuList
     * observer and read by saveGrade.
     */
    private List<Integer> subjectIds = new ArrayList<>();

    public void onEventMainThread(LoginEvent loginEvent) {
        // Only LOGIN_OUT finishes this screen; other types are ignored.
        switch (loginEvent.type) {
            case LOGIN_OUT:
                finish();
                break;
        }
    }

    /**
     * Created while the activity is built, so its delayed posts run on that same thread; onDestroy
     * clears it.
     */
    private Handler handler = new Handler();

    /**
     * One of the conditions that holds back the notification hint while true.
     */
    private boolean isLoginDialogShowing = false;

    public void onEventMainThread(BusinessEvent businessEvent) {
        switch (businessEvent.type) {
            case BUSINESS_CHANGE:
                // The data sync runs on a fresh background thread, and only when
                // OwnApplicationLike.isHYW() is true.
                if (OwnApplicationLike.isHYW()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            RequestSender.syncData();
                        }
                    }).start();
                }
                break;
        }
    }

    public void onEventMainThread(TitleBarToggleEvent event) {
        try {
            if (event != null) {
                Activity currActicity = ActivityStack.getInstance().getCurrentActivity();
                // Applies the app bar change only while this activity is on top and the chosen
                // page is a QiaoXueQiaoKaoFragment; exceptions are printed and ignored.
                if (currActicity instanceof FrameHomeActivity) {
                    if (pendingFragment instanceof QiaoXueQiaoKaoFragment) {
                        ((QiaoXueQiaoKaoFragment) pendingFragment).setAppBarExpanded(event.expanded);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(EventMessage eventMessage) {
        // Maps time-bucket type strings to button states: type0_15 shows normal, type15_30 and
        // type30 show tired, type_new_task shows the gift state; other strings are ignored.
        switch (eventMessage.getType()) {
            case "type0_15":
                eyeButton.setButtonState(EyeButton.ButtonType.FLOAT_NORMAL, "");
                break;
            case "type15_30":
            case "type30":
                eyeButton.setButtonState(EyeButton.ButtonType.FLOAT_TIRED, "");
                break;
            case "type_new_task":
                eyeButton.setButtonState(EyeButton.ButtonType.NEW_GIFT, "");
                break;
        }
    }

    public void onEventMainThread(ExerciseTipEvent event) {
        // Types 1 and 2 pick the exercise prompt; the tip click listener is installed for every
        // type.
        if (event.type == 1) {
            eyeButton.setButtonState(EyeButton.ButtonType.FLOAT_MESSAGE, "小主人，跟我一起做眼保健操吧！");
        } else if(event.type == 2){
            eyeButton.setButtonState(EyeButton.ButtonType.FLOAT_MESSAGE, "小主人，跟我一起做广播体操吧！");
        }
        eyeButton.setTipClick(new EyeButton.TipClickListener() {
            @Override
            public void onTipClicked() {
                // Opens the matching exercise audio (arguments 1, 3 or 1, 4 for English), then
                // resets the button with the same 900-second threshold the button click uses.
                if (event.type == 1) {
                    AudioCommonInnerActivity.start(FrameHomeActivity.this, 1, 3, SubjectEnum.ENGLISH.getSubjectId());
                    AnalyticsEvents.trackExerciseClick("眼保健操");
                } else if (event.type == 2) {
                    AudioCommonInnerActivity.start(FrameHomeActivity.this, 1, 4, SubjectEnum.ENGLISH.getSubjectId());
                    AnalyticsEvents.trackExerciseClick("广播体操");
                }
                int second = TimeUtil.getElapsedSeconds();
                if (second >= 15 * 60) {
                    eyeButton.setButtonState(EyeButton.ButtonType.FLOAT_TIRED, "");
                } else {
                    eyeButton.setButtonState(EyeButton.ButtonType.FLOAT_NORMAL, "");
                }
            }
        });
    }

    public void onEventMainThread(AdEvent event) {
        // Type 1 clears the APK-update flag and type 2 the ad flag; each then retries the
        // notification hint, except type 2 with skipHint set.
        switch (event.type) {
            case 1:
                isApkUpdateShowing = false;
                showNotificationHintDialog(areNotificationsEnabled(FrameHomeActivity.this));
                break;
            case 2:
                isADShow = false;
                if (!event.skipHint)
                    showNotificationHintDialog(areNotificationsEnabled(FrameHomeActivity.this));
                break;
        }
    }

    private void requestMedalInfo() {
        // Request 723; its reply is handled in onSuccess, which shows the medal dialog.
        execute(RequestFactory.getRequest(723), this);
    }

    private void showMedalDialog(MedalEntity medalEntity) {
        // Shows the medal dialog and records that it was displayed.
        GetNewMedalDialog.newInstance(medalEntity).show(getSupportFragmentManager());
        AnalyticsEvents.trackMedalDialogShow();
    }

}
