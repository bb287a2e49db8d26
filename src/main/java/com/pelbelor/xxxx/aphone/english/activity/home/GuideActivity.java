/*
 * Runs the launch screen: it shows the splash, gets agreement consent on first start, refreshes
 * the cached menu through MenuViewModel, then hands off to LoginActivity. onCreate registers three
 * LiveData observers and, 200 ms later, checks the stored consent flag. Consent leads, directly or
 * through the agreement and explanation dialogs, to loadMenuData. The observers call enterApp,
 * which either forwards an incoming view link and finishes, or runs initMainFlow, which queues the
 * login jump. Incoming links are acted on at once or saved under KEY_OPEN_AD_INFO.
 */
package com.pelbelor.xxxx.aphone.english.activity.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.viewmodel.Resource;
import com.pelbelor.xxxx.aphone.english.activity.discover.PolicyWebActivity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.personal.activity.login.LoginActivity;
import com.pelbelor.xxxx.aphone.personal.dialog.KOPAgreementDialog;
import com.pelbelor.xxxx.aphone.personal.dialog.KOPExplainDialog;
import com.pelbelor.xxxx.aphone.personal.dialog.KOPTipDialog;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.MenuViewModel;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.OrderActivityLauncher;
import com.pelbelor.xxxx.aphone.util.StatusBarUtils;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;
import com.pelbelor.xxxx.aphone.util.hoxfix.TinkerFixUtil;

import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.AppConfig;
import zhl.common.utils.JsonHp;
import zhl.common.utils.PreferenceUtil;

public class GuideActivity extends BaseActivity {

    @ViewInject(R.id.ll_launch)
    private LinearLayout ll_launch;
    @ViewInject(R.id.iv_welcome_log1)
    private ImageView iv_welcome_log;
    @ViewInject(R.id.img_guidle_publishinghouse)
    private ImageView img_guidle_publishinghouse;
    @ViewInject(R.id.tv_publishing_house)
    private TextView tv_publishing_house;
    @ViewInject(R.id.tv_stage)
    private TextView tv_stage;
    @ViewInject(R.id.v_center)
    private View v_center;
    @ViewInject(R.id.iv_bottom)
    private TextView iv_bottom;
    @ViewInject(R.id.tv_bottom)
    private TextView tv_bottom;
    @ViewInject(R.id.my_content)
    private View my_content;

    @ViewInject(R.id.v_top)
    private View v_top;
    @ViewInject(R.id.v_top2)
    private View v_top2;
    @ViewInject(R.id.v_top3)
    private View v_top3;
    @ViewInject(R.id.v_top4)
    private View v_top4;
    @ViewInject(R.id.v_top5)
    private View v_top5;

    @ViewInject(R.id.frame_support_company)
    private FrameLayout frame_support_company;
    /**
     * Kept in a field so its confirm listener can dismiss it.
     */
    private KOPExplainDialog explainDialog;
    /**
     * Assigned only false in the shown code; while false, back presses are ignored and the login
     * jump runs without a transition animation.
     */
    private boolean isReady;
    private int seconds = 3;

    public static void start(Context context) {
        Intent i = new Intent(context, GuideActivity.class);
        context.startActivity(i);
    }

    /**
     * Used when this instance is not the task root. A query containing "data" goes to
     * handleDataParameter; any other non-empty query is parsed as JSON into a JumpOpEntity and
     * jumped to at once, and the saved ad info is cleared so it is not replayed. Intents without
     * ACTION_VIEW or without a URI do nothing.
     */
    private void handleJumpIntent() {
        Intent data = getIntent();
        if (Intent.ACTION_VIEW.equals(data.getAction()) && data.getData() != null) {
            Uri uri = data.getData();
            String queryParamater = uri.getQuery();
            if (!TextUtils.isEmpty(queryParamater)) {
                if (queryParamater.contains("data")) {
                    handleDataParameter();
                    return;
                }

                JumpOpEntity jumpOpEntity = JsonHp.getGson().fromJson(queryParamater, JumpOpEntity.class);
                if (jumpOpEntity == null) return;
                OrderActivityLauncher.jumpByOpType(this, jumpOpEntity, false);
                PreferenceUtil.putString(this, "KEY_OPEN_AD_INFO", "");

            }
        }
    }

    /**
     * Applies the same link checks as handleJumpIntent, but a plain query is stored raw under
     * KEY_OPEN_AD_INFO for later use instead of being acted on; only the "data" form jumps
     * immediately.
     */
    private void saveOpenAdInfo() {
        Intent data = getIntent();
        if (Intent.ACTION_VIEW.equals(data.getAction()) && data.getData() != null) {
            Uri uri = data.getData();
            String queryParamater = uri.getQuery();
            if (!TextUtils.isEmpty(queryParamater)) {
                if (queryParamater.contains("data")) {
                    handleDataParameter();
                    return;
                }
                PreferenceUtil.putString(this, "KEY_OPEN_AD_INFO", queryParamater);
            }
        }
    }

    private MenuViewModel menuViewModel;

    /**
     * The view model is scoped to this activity, and the observers use it as lifecycle owner, so
     * they are removed on destroy. Each of the three streams can end in enterApp.
     */
    private void observeMenuData() {
        menuViewModel = ViewModelProviders.of(this).get(MenuViewModel.class);
        menuViewModel.resultCode.observe(this, integer -> {
            onMenuVersionChanged(integer);
        });

        menuViewModel.menuList.observe(this, list -> {
            onMenuListChanged(list);
        });
        menuViewModel.getResultLiveData().observe(this, resource -> {
            onMenuResourceChanged(resource);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this instance is not the task root and third-party SDKs are already initialised,
        // the app is running and this start came from outside. Only the link is handled, and no
        // splash is shown.
        if (!isTaskRoot() && ((OwnApplicationLike) OauthApplicationLike.instance).isThirdSDKInit()) {
            handleJumpIntent();
            finish();
            return;
        }
        setContentView(R.layout.home_guide_activity);
        ViewUtils.inject(this);

        setupLaunchViews();
        setupLaunchVisibility();
        observeMenuData();
        // The delay lets the splash draw before the consent check opens a dialog or starts
        // loading.
        my_content.postDelayed(this::checkFirstLaunch, 200);
    }

    private void setupLaunchViews() {
        img_guidle_publishinghouse.setVisibility(View.VISIBLE);
        tv_publishing_house.setVisibility(View.VISIBLE);
        tv_stage.setVisibility(View.VISIBLE);
        v_center.setVisibility(View.GONE);
        iv_bottom.setVisibility(View.VISIBLE);
        tv_bottom.setVisibility(View.GONE);
        // Posted so it runs after layout, when the measured size is known. The image is then
        // enlarged by 1.2, so 100x50 px becomes 120x60. The cast assumes the parent is a
        // LinearLayout.
        img_guidle_publishinghouse.post(new Runnable() {
            @Override
            public void run() {
                int width = img_guidle_publishinghouse.getWidth();
                int height = img_guidle_publishinghouse.getHeight();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img_guidle_publishinghouse.getLayoutParams();
                params.width = (int) (width * 1.2);
                params.height = (int) (height * 1.2);
                img_guidle_publishinghouse.setLayoutParams(params);
            }
        });
    }

    /**
     * Agreeing initialises third-party SDKs, stores the consent flag and the current version name,
     * then shows the explanation dialog. Declining shows a tip dialog and stops the flow here.
     */
    public void showKOPAgreementDialog() {
        KOPAgreementDialog kOPAgreementDialog = KOPAgreementDialog.newInstance();
        AnalyticsEvents.logPrivacyPopup();
        kOPAgreementDialog.show(getSupportFragmentManager());

        kOPAgreementDialog.setListener(new KOPAgreementDialog.AgreementListener() {
            @Override
            public void onPrivacyClick() {
                PolicyWebActivity.Companion.start(GuideActivity.this, UrlBuilder.addBusinessId(UrlConstants.PRIVACY_POLICY_URL));
            }

            @Override
            public void onAgreementClick() {
                PolicyWebActivity.Companion.start(GuideActivity.this, UrlBuilder.addBusinessId(UrlConstants.USER_AGREEMENT_URL));
            }

            @Override
            public void onAgree() {
                ((OwnApplicationLike) OauthApplicationLike.instance).initThird();
                // checkFirstLaunch reads this flag on later starts to skip the dialogs.
                PreferenceUtil.putBoolean(GuideActivity.this, "KEY_FIRST_IN_APP", true);
                PreferenceUtil.putString(GuideActivity.this, "KEY_IS_FIRST_IN", CommonUtil.getVersionName(GuideActivity.this));
                kOPAgreementDialog.dismiss();
                showExplainDialog();
            }

            @Override
            public void onNotAgree() {
                KOPTipDialog kopTipDialog = KOPTipDialog.newInstance();
                kopTipDialog.show(getSupportFragmentManager());
                kOPAgreementDialog.dismiss();
            }
        });

    }

    /**
     * 是否隐藏启动页
     */
    private boolean isLaunchHidden() {
        return false;
    }

    /**
     * Reached from enterApp. initComponentValue queues the login jump, and builds where
     * AppConfig.env is not 1 also register the guide image with the handler and the login
     * runnable.
     */
    private void initMainFlow() {
        initComponentValue();
        saveOpenAdInfo();
        TinkerFixUtil.init(getApplication());

        if (AppConfig.env != 1)
            SetNetConfigActivity.registe(findViewById(R.id.iv_guide_img), handler, rRunnable);
    }

    private void handleDataParameter() {
        try {
            // getQueryParameter URL-decodes the value, which is then base64-decoded and parsed as
            // JSON. Any exception here is dropped, so a malformed link causes no jump.
            String base64 = getIntent().getData().getQueryParameter("data");
            if (!TextUtils.isEmpty(base64)) {
                String str = CommonUtil.decodeBase64(base64);
                JumpOpEntity entity = JsonHp.getGson().fromJson(str, JumpOpEntity.class);
                if (entity == null) return;
                OrderActivityLauncher.jumpByOpType(this, entity, false);
                PreferenceUtil.putString(this, "KEY_OPEN_AD_INFO", "");
            }
        } catch (Exception e) {
        }
    }

    private void onMenuVersionChanged(Integer resultCode) {
        // The key is per user, and the stored version defaults to 638 when none exists. If the
        // server code is higher, menus are reloaded and enterApp waits for the list; otherwise the
        // app is entered at once. With 700 stored, a code of 705 reloads and a code of 700 enters.
        String key = "KEY_NEW_MENU_VERSION_5_" + OauthApplicationLike.getUserIdString() + "_1";
        int oldVersion = PreferenceUtil.getInt(mContext, key, 638);
        if (resultCode > oldVersion) {
            menuViewModel.loadMenus(String.valueOf(UserPeriodHelper.getPeriodId()));
        } else {
            enterApp();
        }
    }

    private void onMenuListChanged(List list) {
        String menuVersionKey = "KEY_NEW_MENU_VERSION_5_" + OauthApplicationLike.getUserIdString() + "_1";
        int oldVersion = PreferenceUtil.getInt(mContext, menuVersionKey, 638);
        // Compares again against the stored version. With 700 stored and code 705, the 700 info
        // key is removed, the list is saved as JSON under the 705 key, and the version key becomes
        // 705, so each user keeps one cached list.
        int resultCode = menuViewModel.resultCode.getValue();
        if (oldVersion >= resultCode) {
            // 当前版本没有更新，或者服务器版本回退
        } else {
            // 服务器版本有更新，更新本地缓存
            // 删除旧版本
            String oldVersionKey = "KEY_NEW_MENU_INFO_" + oldVersion + "_5_" + OauthApplicationLike.getUserIdString() + "_1";
            PreferenceUtil.remove(mContext, oldVersionKey);
            // 存储新版本
            String newVersionInfoKey = "KEY_NEW_MENU_INFO_" + resultCode + "_5_" + OauthApplicationLike.getUserIdString() + "_1";
            PreferenceUtil.putString(mContext, newVersionInfoKey, JSON.toJSONString(list));
            PreferenceUtil.putInt(mContext, menuVersionKey, resultCode);
        }
        enterApp();
    }

    /**
     * Any emission from the result stream also enters the app, whatever the resource holds.
     */
    private void onMenuResourceChanged(Resource resource) {
        enterApp();
    }

    /**
     * Delivers the delayed login jump; onDestroy clears it and sets it to null so a pending jump
     * cannot fire afterwards.
     */
    Handler handler = new Handler();
    /**
     * 跳转登录界面
     */
    Runnable rRunnable = new Runnable() {
        @Override
        public void run() {
            jumpToLogin();
        }
    };

    /**
     * When the consent flag is set, SDKs are initialised only if not yet done, and menus load.
     * Otherwise the agreement dialog starts the consent chain.
     */
    private void checkFirstLaunch() {
        boolean hasAgreedProtocol = PreferenceUtil.getBoolean(GuideActivity.this, "KEY_FIRST_IN_APP", false);
        if (hasAgreedProtocol) {
            OwnApplicationLike application = (OwnApplicationLike) OauthApplicationLike.instance;
            if (!application.isThirdSDKInit()) {
                application.initThird();
            }
            loadMenuData();
        } else {
            showKOPAgreementDialog();
        }
    }

    private void scheduleLoginJump() {
        handler.postDelayed(rRunnable, 200);
    }

    private void setupLaunchVisibility() {
        isReady = false;
        if (isLaunchHidden()) {
            ll_launch.setVisibility(View.INVISIBLE);
        } else {
            ll_launch.setVisibility(View.VISIBLE);
        }
    }

    private void showExplainDialog() {

        explainDialog = KOPExplainDialog.newInstance();
        AnalyticsEvents.logAccessRightsPopup();
        explainDialog.show(getSupportFragmentManager());
        AnalyticsEvents.logAccessRightsYesClick();

        explainDialog.setOnConfirmListener(new KOPExplainDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // dismissAllowingStateLoss avoids a crash if the activity's state was already
                // saved when confirm arrives.
                explainDialog.dismissAllowingStateLoss();
                loadMenuData();
            }
        });
    }

    private void jumpToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // The transition is suppressed while isReady is false, so the splash is replaced without
        // animation.
        if (!isReady) {
            overridePendingTransition(0, 0);
        }
        finish();
    }

    /**
     * 加载菜单数据
     */
    private void loadMenuData() {
        menuViewModel.loadPageId();
    }

    private void enterApp() {
        // Repeats the non-root check from onCreate once the menu step settles.
        if (!isTaskRoot()) {
            handleJumpIntent();
            finish();
            return;
        }
        initMainFlow();
        frame_support_company.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initComponentEvent() {

    }

    @Override
    public void initComponentValue() {
        // Status bar styling is applied only if it is not already in place.
        if (!StatusBarUtils.isApplied(this)) {
            StatusBarUtils.apply(this);
        }
        ll_launch.setVisibility(View.VISIBLE);
        scheduleLoginJump();
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while isReady is false, so the launch flow cannot be dismissed midway.
        if (!isReady) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes the queued rRunnable and any other posts, so LoginActivity is not started
            // after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }
}
