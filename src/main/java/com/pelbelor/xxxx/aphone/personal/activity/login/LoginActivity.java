/*
 * Runs the login screen. It opens on a landing view, from which the user picks an SMS-code form, a
 * password form, a real-name form (class picker, name and password), or a QQ, WeChat or external
 * SDK login. The field loginMode records the active form and decides button enabling, back-key
 * handling and which request doLogin sends. Each login that succeeds stores a TokenEntity and
 * sends request 200. From there onSuccess chains a menu-version check through MenuViewModel,
 * request 28 (device check), request 2 (user info) and request 60 (member info), ending in
 * onLoginSuccess, which opens the grade-setting page or the home page.
 */
package com.pelbelor.xxxx.aphone.personal.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSON;
import com.iflytek.oauth.IUIListener;
import com.lidroid.xutils.ViewUtils;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xuehai.zty.ZtyUser;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.common.activity.ajlogin.LoginManager;
import com.pelbelor.xxxx.aphone.common.entity.ThreeLoginEntity;
import com.pelbelor.xxxx.aphone.common.share.ThreeLoginHelper;
import com.pelbelor.xxxx.aphone.common.util.BookRecommendHelper;
import com.pelbelor.xxxx.aphone.common.viewmodel.Resource;
import com.pelbelor.xxxx.aphone.dao.CourseAdDao;
import com.pelbelor.xxxx.aphone.dialog.ClassSelectorDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.home.PhoneBindActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseAdEntity;
import com.pelbelor.xxxx.aphone.entity.MessageValidateEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.PhoneLoginEntity;
import com.pelbelor.xxxx.aphone.entity.RealNameLoginCacheEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.entity.ThreeIsBindEntity;
import com.pelbelor.xxxx.aphone.entity.VerificationEntity;
import com.pelbelor.xxxx.aphone.eventbus.LoginEvent;
import com.pelbelor.xxxx.aphone.personal.activity.bookset.GradeSetActivity;
import com.pelbelor.xxxx.aphone.personal.entity.ChooseClassEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.MenuViewModel;
import com.pelbelor.xxxx.aphone.service.ApkUpdateService;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;
import com.pelbelor.xxxx.aphone.util.ScoreAdjustUtil;
import com.pelbelor.xxxx.aphone.util.SoftKeyboardWatcher;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.ServiceAlarmScheduler;
import com.pelbelor.xxxx.aphone.util.CustomerServiceHelper;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;
import com.pelbelor.xxxx.aphone.util.eyeshield.EyeShieldLifecycleManager;
import com.pelbelor.xxxx.aphone.common.service.ApkDownloadManager;
import app.live.RsaCrypto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import events.CloseLoginPageEvent;
import events.LoginFinishEvent;

import de.greenrobot.event.EventBus;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.oauth.TokenEntity;
import zhl.common.oauth.TokenManager;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;
import zhl.common.utils.AppConfig;
import zhl.common.utils.CryptoUtils;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.JsonHp;
import zhl.common.utils.NetworkUtils2;
import zhl.common.utils.PreferenceUtil;

/**
 * 用户登录界面
 */
public class LoginActivity extends BaseActivity implements RequestCallback, ThreeLoginHelper.ThreeLoginListener {


    /**
     * 密码登录标识
     */
    private static final int PWD_LOGIN_CODE = 1;
    /**
     * 短信登录标识
     */
    private static final int SMS_LOGIN_CODE = 2;
    /**
     * 微信登录标识
     */
    private static final int WEIXIN_LOGIN_CODE = 3;
    /**
     * QQ登录标识
     */
    private static final int QQ_LOGIN_CODE = 4;
    /**
     * 实名认证登录标识
     */
    private static final int REAL_NAME_LOGIN_CODE = 5;
    /**
     * PAD登录标识
     */
    private static final int PAD_LOGIN_CODE = 6;
    private static final int EXTRA_LOGIN_CODE = 10;

    /**
     * Bundle keys read by handleLoginResult from either the static bundle or an incoming intent's
     * extras.
     */
    private static final String LOGIN_CODE_KEY = "login_code";
    private static final String LOGIN_CONTENT_KEY = "login_content";
    private static final String LOGIN_OPERATOR_KEY = "login_operator";
    /**
     * Sentinel default for the code lookup, so a bundle that lacks LOGIN_CODE_KEY is told apart
     * from one carrying a real code.
     */
    private static final int NO_LOGIN_CODE = -1562;
    /**
     * 实名登录缓存数据
     */
    private static final String REAL_NAME_CACHE_KEY_NAME = "REAL_NAME_LOGIN_CACHE_KEY";
    /**
     * Static, so it is shared by every instance of this screen; onResume passes it to
     * handleLoginResult on each resume while it is non-null.
     */
    private static Bundle loginResultBundle = new Bundle();

    private ClearEditText pwdEdit;
    private Button loginButton;
    private TextView forgetPwdView;
    private TextView forgetPwdOneKeyView;
    private LinearLayout loginTypeLayout;
    private LinearLayout loginBgLayout;
    /**
     * 中间显示内容布局
     */
    private RelativeLayout loginContentLayout;
    private LinearLayout loginBottomLayout;

    private ImageView closeView;

    private ClearEditText phoneEdit;
    private ClearEditText codeEdit;
    private ClearEditText realNameEdit;
    private ClearEditText realNamePwdEdit;

    /**
     * Written by the countdown thread and read by main-thread runnables; isCounting is the loop
     * flag that thread polls.
     */
    private int countDownSeconds;
    private boolean isCounting;
    /**
     * 密码登录布局
     */
    private LinearLayout pwdLayout;
    /**
     * 实名认证登录布局
     */
    private LinearLayout realNameLayout;

    private FrameLayout phoneHintFrame;
    private FrameLayout phoneLayout;
    private RelativeLayout codeLayout;

    private FrameLayout rightFrame;
    private AppCompatTextView phoneLoginView;
    private TextView realNameHintView;
    private TextView fastLoginView;
    private TextView pwdLoginView;
    private TextView schoolView;
    private TextView weixinView;
    private TextView qqView;
    private TextView ajView;
    private Space ajSpace;
    private AppCompatTextView getCodeView;
    private AppCompatTextView countDownView;
    private TextView realNameView;

    /**
     * 服务协议
     */
    private TextView serviceAgreementView;
    /**
     * 隐私协议
     */
    private TextView privateAgreementView;

    /**
     * 服务协议
     */
    private TextView serviceAgreementView2;
    /**
     * 隐私协议
     */
    private TextView privateAgreementView2;

    private TextView ajTextView;

    private View bottomLayout2;

    private CheckBox agreementCheckBox;

    private ConfirmDialog loginHintDialog;

    /**
     * Set by doLogin in password mode and read by the background login thread, so it must be
     * assigned before that thread starts.
     */
    private String phone;
    /**
     * Assigned only in requestSmsCode; saveLoginAndEnter stores it as the token account, so it
     * holds the number that last requested a code.
     */
    private String mobile;
    /**
     * Last full class selection from the picker, passed back into the dialog as its preselection
     * and saved with the real-name cache.
     */
    private ArrayList<ChooseClassEntity> chosenClasses;

    private TextView titleView;

    private ImageView padCloseView;
    private TextView padPhoneView;
    private Button padLoginButton;
    private TextView padOtherView;
    private RelativeLayout padLoginLayout;

    private ImageView publishingImage;
    private TextView publishingHouseView;
    private TextView publishingHouseView2;

    /**
     * Read by the password-login thread together with phone; starts empty so the field is never
     * null.
     */
    private String password = "";
    /**
     * Set from the "autoLogin" intent extra in initValue and cleared in onResume before the
     * simulated click, so the auto-login runs once.
     */
    private boolean autoLogin = false;

    /**
     * Label sent with the login-success analytics event; set to the QQ or WeChat label by app id
     * in loginWithThirdParty, or to the phone-number label after a password login.
     */
    private String loginWay = "";

    private long lastLoginTime;
    private ZtyUser ztyUser;
    private Thread loginThread;
    private boolean isLoggingIn;
    private PermissionRequester permissionRequester;

    private enum LoginType {
        /**
         * 短信登录
         */
        LOGIN_PHONE,
        /**
         * 密码登录
         */
        LOGIN_PASSWORD,
        /**
         * 一键登录
         */
        LOGIN_ONE_KEY,
        /**
         * 一键短信登录
         */
        LOGIN_ONE_KEY_PHONE,
        /**
         * 一键密码登录
         */
        LOGIN_ONE_KEY_PASSWORD,
        /**
         * 微信登录
         */
        LOGIN_WEIXIN,
        /**
         * qq登录
         */
        LOGIN_QQ,
        /**
         * 实名登录
         */
        LOGIN_REAL_NAME
    }

    /**
     * Form variant shown; the fast-login and password-login toggles read it to decide whether the
     * next switch keeps the one-key variant.
     */
    private LoginType loginType = LoginType.LOGIN_PHONE;

    private boolean isUserLoaded = false;

    /**
     * Counts generic request failures reported in onFailure; reset to 0 whenever a switch method
     * moves to a different loginMode.
     */
    private int loginFailCount;
    /**
     * Form mode saved before a QQ or WeChat attempt; onResume restores it so returning from the
     * third-party app leaves the previous form active.
     */
    private int previousLoginMode;
    /**
     * User fetched by request 2; request 60 attaches the member info to it before onLoginSuccess
     * stores it.
     */
    private UserEntity userEntity;
    /**
     * 登录方式，1：密码登录，2：短信登录，3：微信登录，4：QQ登录，5：实名认证登录，6：pad登录
     */
    private int loginMode;

    /**
     * Created in initValue with app ids "56" and "55", the same ids loginWithThirdParty maps to
     * the QQ and WeChat labels; released in onDestroy.
     */
    private ThreeLoginHelper shareHelper;
    /**
     * Kept from the third-party callback so the unbound case can hand it to the phone-binding
     * page.
     */
    private ThreeLoginEntity threeLoginEntity;
    private SoftKeyboardWatcher.KeyboardListener keyboardListener = new SoftKeyboardWatcher.KeyboardListener() {
        @Override
        public void onKeyboardShown(final int screenHeight, final int keyboardHeight) {
            loginButton.post(new Runnable() {
                @Override
                public void run() {
                    final int[] location = new int[2];
                    loginButton.getLocationOnScreen(location);
                    int y = location[1] + DensityUtils.dp2px(LoginActivity.this, 48.0F) * 2;
                    final int buttonBottom = screenHeight - y;
                    int shouldMoveDis = keyboardHeight - buttonBottom;
                    if (shouldMoveDis > 0) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
                        layoutParams.topMargin -= shouldMoveDis;
                        titleView.setLayoutParams(layoutParams);
                    }
                }
            });
        }

        @Override
        public void onKeyboardHidden(int screenHeight, int keyboardHeight) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dp2px(LoginActivity.this, 40.0F);
            titleView.setLayoutParams(layoutParams);
        }
    };

    private boolean shouldShowMaskedPhone() {
        return false;
    }

    /**
     * 显示掩码手机号，用于PAD登录
     */
    private void showMaskedPhone() {
        try {
            loginMode = PAD_LOGIN_CODE;
            loginTypeLayout.setVisibility(View.GONE);
            loginBgLayout.setVisibility(View.GONE);
            loginContentLayout.setVisibility(View.GONE);
            padLoginLayout.setVisibility(View.VISIBLE);

            // Any failure here (no user, a number shorter than 11 characters) is caught below, and
            // the screen falls back to the SMS form.
            String mobile = ztyUser.getMobile();
            // Keeps the first three and last four digits, for example "12345678901" becomes
            // "123****8901".
            String secureStr = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);

            padPhoneView.setText(secureStr);
        } catch (Exception e) {
            // Fallback so a missing or malformed number still leaves the user on a usable login
            // form.
            switchToSmsLogin(false);
        }
    }

    /**
     * Turns a bound third-party account into a stored token and starts the post-login request
     * chain with request 200.
     */
    private void loginWithThirdParty(ThreeIsBindEntity isBindEntity) {
        try {
            showLoadingDialog(getString(R.string.login_loading));
            TokenEntity tokenEntity = new TokenEntity();
            tokenEntity.access_token = isBindEntity.token;
            tokenEntity.user_id = isBindEntity.user_id;
            tokenEntity.expires_in = isBindEntity.expires_in;
            tokenEntity.refresh_token = isBindEntity.refresh_token;
            tokenEntity.token_type = isBindEntity.token_type;
            tokenEntity.accessLogin = 1;
            // Stored in seconds, not milliseconds, the same unit saveLoginAndEnter and the
            // real-name flow use.
            tokenEntity.currentTimestamp = System.currentTimeMillis() / 1000;
            TokenManager.getInstance(context).saveToken(tokenEntity);
            // App id "56" sets the QQ label and "55" the WeChat label; any other or empty id
            // leaves loginWay unchanged.
            if (!TextUtils.isEmpty(isBindEntity.app_id)) {
                if (isBindEntity.app_id.equals("56")) {
                    loginWay = "QQ";
                } else if (isBindEntity.app_id.equals("55")) {
                    loginWay = "微信";
                }
            }

            // 设置token，并且请求用户信息
            OauthApplicationLike.TokenHelper.setToken(getApplicationContext(), true, tokenEntity);
            // Starts the shared chain: onSuccess case 200, then the menu check, then 28, 2 and 60,
            // and finally onLoginSuccess.
            execute(RequestFactory.create(200, 79), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Third-party SDK callback. It asks the server (request 218, openid plus app id) whether the
     * account is bound, then either opens phone binding or logs in directly.
     */
    @Override
    public void onThreeComplete(SHARE_MEDIA share_media, ThreeLoginEntity threeLoginEntity) {
        if (TextUtils.isEmpty(threeLoginEntity.openid)) {
            toast("缺少openId");
            return;
        }
        // Clears the typed phone and the stored login name, so a third-party login does not leave
        // a previous phone account prefilled.
        phoneEdit.setText("");
        PreferenceUtil.putString(activityContext, "KEY_COMMON_LOGINNAME", "");
        this.threeLoginEntity = threeLoginEntity;
        showLoadingDialog();
        final String appId = threeLoginEntity.app_id;
        execute(RequestFactory.create(218, threeLoginEntity.openid, appId), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request2, final AbsResult result) {
                if (result.getR()) {
                    hideLoadingDialog();
                    ThreeIsBindEntity isBindEntity = (ThreeIsBindEntity) result.getT();
                    // A missing entity or user id 0 means no account is bound yet, so the user is
                    // sent to bind a phone with the third-party profile.
                    if (isBindEntity == null || isBindEntity.user_id == 0) {
                        PhoneBindActivity.restart(LoginActivity.this, threeLoginEntity);
                    } else {
                        // Copies the app id back onto the entity because loginWithThirdParty
                        // derives the analytics label from it.
                        isBindEntity.app_id = appId;
                        loginWithThirdParty(isBindEntity);
                    }
                } else {
                    hideLoadingDialog();
                    toast(result.getMsg());
                }
            }

            @Override
            public void onFailure(Request2 request2, String msg) {
                hideLoadingDialog();
                toast(msg);
            }
        });
    }

    @Override
    public void onThreeError() {
        hideLoadingDialog();
        toast("登录请求错误");
    }

    @Override
    public void onThreeCancel() {
        hideLoadingDialog();
        toast("登录取消");
    }

    private boolean canShowKeyboard = true;

    private boolean isFirstResume = false;

    private boolean movedToBack = false;

    /**
     * Runs on every code edit; outside SMS mode it leaves the button alone. It enables login only
     * for exactly 11 phone characters and 4 code characters.
     */
    private void updateSmsButtonState() {
        if (loginMode != SMS_LOGIN_CODE) {
            return;
        }
        if (phoneEdit.length() == 11 && codeEdit.length() == 4) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    /**
     * Shared rule for both phone forms, run on phone edits and after form switches. SMS needs 11
     * phone and 4 code characters, password needs 11 phone characters and any password; other
     * modes leave the button as it is.
     */
    private void updateLoginButtonState() {
        String account = phoneEdit.getText().toString().trim();
        String sms = codeEdit.getText().toString().trim();
        if (loginMode == SMS_LOGIN_CODE) {
            if (phoneEdit.length() == 11 && codeEdit.length() == 4) {
                loginButton.setEnabled(true);
            } else {
                loginButton.setEnabled(false);
            }
        } else if (loginMode == PWD_LOGIN_CODE) {
            if (phoneEdit.length() == 11 && pwdEdit.length() > 0) {
                loginButton.setEnabled(true);
            } else {
                loginButton.setEnabled(false);
            }
        }
    }

    /**
     * Password-field watcher; same rule as the password branch of updateLoginButtonState, skipped
     * outside password mode.
     */
    private void updatePwdLoginButton() {
        if (loginMode != PWD_LOGIN_CODE) {
            return;
        }
        if (phoneEdit.length() == 11 && pwdEdit.length() > 0) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    /**
     * 实名认证button状态
     */
    private void updateRealNameLoginButton() {
        if (loginMode != REAL_NAME_LOGIN_CODE) {
            return;
        }
        // The real-name button is enabled only when the class label, name and password all have
        // text; schoolView counts because the picker fills it.
        if (schoolView.length() == 0 || realNameEdit.length() == 0 || realNamePwdEdit.length() == 0) {
            loginButton.setEnabled(false);
        } else {
            loginButton.setEnabled(true);
        }
    }

    /**
     * Handles the pending auto-login, restores the form mode after a QQ or WeChat round trip, and
     * logs any stored login result.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Fills phone and password from the "user" extra set by startAutoLogin, then clicks login
        // as if the user had.
        if (autoLogin) {
            UserEntity entity = (UserEntity) getIntent().getSerializableExtra("user");
            phoneEdit.setText(entity.phone);
            // Clearing and then appending leaves the cursor at the end of the password text.
            pwdEdit.setText("");
            pwdEdit.append(entity.password);
            // Cleared before the click so a later resume cannot replay the login.
            autoLogin = false;
            loginButton.performClick();
        }

        // loginWithQq and loginWithWeixin saved the earlier mode in previousLoginMode; putting it
        // back keeps back-key and button rules tied to the visible form.
        if (loginMode == WEIXIN_LOGIN_CODE || loginMode == QQ_LOGIN_CODE) {
            loginMode = previousLoginMode;
        }
        if (loginResultBundle != null) {
            handleLoginResult(loginResultBundle);
        }
    }

    /**
     * After the task was sent to the back by onKeyDown, returning to the screen re-runs the
     * update-service scheduling.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (movedToBack) {
            movedToBack = false;
            checkUpdateService();
        }
    }

    /**
     * With singleTop or similar launch modes a new intent lands here instead of in onCreate; its
     * extras go through the same logging as the static bundle.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            handleLoginResult(intent.getExtras());
        }
    }

    /**
     * On the landing view (loginMode not one of the three form codes) Back moves the whole task to
     * the background instead of closing the screen; movedToBack lets onStart reschedule the update
     * check later.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && loginMode != PWD_LOGIN_CODE
                && loginMode != SMS_LOGIN_CODE && loginMode != REAL_NAME_LOGIN_CODE) {
            try {
                movedToBack = true;
                moveTaskToBack(true);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        movedToBack = false;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Forwards the result to the shared requester, then tracks a storage-permission event for the
     * requester's own request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequester != null) {
            permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        try {
            if (requestCode == PermissionRequester.REQUEST_CODE) {
                // The first entry that is granted or denied decides the event, provided
                // READ_EXTERNAL_STORAGE appears anywhere in the permission list; the method
                // returns after one event.
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        for (int i = 0; i < permissions.length; i++) {
                            if ("android.permission.READ_EXTERNAL_STORAGE".equals(permissions[i])) {
                                AnalyticsEvents.trackStoragePermissionGranted();
                                return;
                            }
                        }
                    } else if (result == PackageManager.PERMISSION_DENIED) {
                        for (int i = 0; i < permissions.length; i++) {
                            if ("android.permission.READ_EXTERNAL_STORAGE".equals(permissions[i])) {
                                AnalyticsEvents.trackStoragePermissionDenied();
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus main-thread handler; another screen can close this one by posting the event with
     * close set.
     */
    public void onEventMainThread(CloseLoginPageEvent event) {
        if (event.close) {
            finish();
        }
    }

    /**
     * Closes the screen when a logout event arrives; other event types are ignored.
     */
    public void onEventMainThread(LoginEvent event) {
        switch (event.type) {
            case LOGIN_OUT:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * initView must have run first, since this writes into phoneEdit and the real-name fields.
     */
    private void initValue() {
        phoneEdit.setText(OauthApplicationLike.getLoginAccount());
        restoreRealNameCache();
        autoLogin = getIntent().getBooleanExtra("autoLogin", false);
        checkUpdateService();
        // Both ids are passed so the helper can serve QQ and WeChat logins.
        shareHelper = new ThreeLoginHelper(this, this, "56", "55");
        checkAutoLogin();
    }

    /**
     * Skips the form when a token already exists. If the stored user has no books it reloads user
     * info (request 2, then 60, then onLoginSuccess); otherwise it routes by the English book's
     * grade_id.
     */
    private void checkAutoLogin() {
        // Read before the login check; only the already-logged-in branch with books present uses
        // it.
        final NewUserBookInfoEntity info = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
        if (OauthApplicationLike.isLogin()) {
            if (OwnApplicationLike.getUserInfo().books == null) {
                loadUserInfo();
            } else {
                if (info.grade_id <= 0) {
                    updateServiceInfoAndEnter(true);
                } else {
                    updateServiceInfoAndEnter(false);
                }
            }
        } else {
            // Not logged in: clears any leftover session state so the form starts fresh.
            OwnApplicationLike.loginOut(activityContext);
        }
    }

    /**
     * Binds every view, routes their clicks to onClick, and attaches watchers that re-evaluate the
     * login button on each edit.
     */
    private void initView() {
        padLoginLayout = (RelativeLayout) findViewById(R.id.rl_zj_pad_login);
        padCloseView = (ImageView) findViewById(R.id.iv_zj_pad_close);
        padPhoneView = (TextView) findViewById(R.id.tv_zj_pad_phone);
        padLoginButton = (Button) findViewById(R.id.btn_zj_pad_login);
        padOtherView = (TextView) findViewById(R.id.tv_zj_pad_other);
        titleView = (TextView) findViewById(R.id.tv_login_title);
        loginContentLayout = (RelativeLayout) findViewById(R.id.rl_login_content);
        phoneHintFrame = (FrameLayout) findViewById(R.id.fl_phone_and_hint);
        phoneLayout = (FrameLayout) findViewById(R.id.fl_phone_layout);
        rightFrame = (FrameLayout) findViewById(R.id.fl_right);
        pwdLayout = (LinearLayout) findViewById(R.id.ll_psw);
        realNameLayout = (LinearLayout) findViewById(R.id.ll_real_name);
        codeLayout = (RelativeLayout) findViewById(R.id.rl_code);
        phoneLoginView = (AppCompatTextView) findViewById(R.id.tv_phone_login);
        phoneEdit = (ClearEditText) findViewById(R.id.et_phone);
        codeEdit = (ClearEditText) findViewById(R.id.et_code);
        pwdEdit = (ClearEditText) findViewById(R.id.et_psw);
        realNameEdit = findViewById(R.id.et_real_name);
        realNamePwdEdit = findViewById(R.id.et_real_name_pwd);
        loginButton = (Button) findViewById(R.id.btn_login);
        getCodeView = (AppCompatTextView) findViewById(R.id.tv_get_code);
        countDownView = (AppCompatTextView) findViewById(R.id.tv_count_down);
        forgetPwdView = (TextView) findViewById(R.id.tv_forget_pwd);
        forgetPwdOneKeyView = (TextView) findViewById(R.id.tv_forget_pwd_one_key);
        fastLoginView = (TextView) findViewById(R.id.tv_fast_login);
        pwdLoginView = (TextView) findViewById(R.id.tv_pwd_login);
        schoolView = (TextView) findViewById(R.id.tv_real_name_school);
        realNameHintView = (TextView) findViewById(R.id.tv_real_name_hint);
        closeView = findViewById(R.id.iv_close);
        loginBottomLayout = (LinearLayout) findViewById(R.id.ll_login_bottom);
        weixinView = (TextView) findViewById(R.id.iv_login_weixin);
        qqView = (TextView) findViewById(R.id.iv_login_qq);
        realNameView = (TextView) findViewById(R.id.iv_login_real);
        ajView = (TextView) findViewById(R.id.iv_login_aj);
        ajSpace = (Space) findViewById(R.id.iv_space_aj);
        //底部协议
        serviceAgreementView = (TextView) findViewById(R.id.tv_agreement_service_bottom);
        serviceAgreementView2 = (TextView) findViewById(R.id.tv_agreement_service_bottom2);
        privateAgreementView = (TextView) findViewById(R.id.tv_agreement_private_bottom);
        privateAgreementView2 = (TextView) findViewById(R.id.tv_agreement_private_bottom2);
        bottomLayout2 = findViewById(R.id.ll_login_bottom2);
        agreementCheckBox = (CheckBox) findViewById(R.id.cb_agreement);
        loginBgLayout = (LinearLayout) findViewById(R.id.ll_login_bg);
        loginTypeLayout = (LinearLayout) findViewById(R.id.ll_login_type);

        publishingImage = (ImageView) findViewById(R.id.iv_guidle_publishinghouse);
        // Posted so it runs after layout, when real sizes are known; it enlarges the image by 1.2,
        // for example 100x50 px becomes 120x60.
        publishingImage.post(new Runnable() {
            @Override
            public void run() {
                int width = publishingImage.getWidth();
                int height = publishingImage.getHeight();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) publishingImage.getLayoutParams();
                layoutParams.width = (int) (width * 1.2);
                layoutParams.height = (int) (height * 1.2);
                publishingImage.setLayoutParams(layoutParams);
            }
        });
        publishingHouseView = (TextView) findViewById(R.id.tv_publishing_house);
        publishingHouseView2 = (TextView) findViewById(R.id.tv_publishing_house2);

        loginButton.setOnClickListener(this);
        fastLoginView.setOnClickListener(this);
        forgetPwdView.setOnClickListener(this);
        forgetPwdOneKeyView.setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        phoneLoginView.setOnClickListener(this);
        pwdLoginView.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        weixinView.setOnClickListener(this);
        qqView.setOnClickListener(this);
        realNameView.setOnClickListener(this);
        ajView.setOnClickListener(this);
        serviceAgreementView.setOnClickListener(this);
        serviceAgreementView2.setOnClickListener(this);
        privateAgreementView.setOnClickListener(this);
        privateAgreementView2.setOnClickListener(this);
        loginBottomLayout.setOnClickListener(this);
        schoolView.setOnClickListener(this);
        padCloseView.setOnClickListener(this);
        padLoginButton.setOnClickListener(this);
        padOtherView.setOnClickListener(this);

        publishingImage.setVisibility(View.VISIBLE);
        publishingHouseView.setVisibility(View.VISIBLE);

        // Phone edits re-check both SMS and password rules, because the phone field is shared by
        // the two forms.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSmsButtonState();
            }
        });
        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePwdLoginButton();
            }
        });

        schoolView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateRealNameLoginButton();
            }
        });

        realNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateRealNameLoginButton();
            }
        });

        realNamePwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateRealNameLoginButton();
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        // Request 2 with a stoppable loading dialog; the result enters onSuccess case 2, which
        // chains request 60.
        executeLoadingCanStop(RequestFactory.create(2), this);
    }

    /**
     * 更新客服信息，并进入下一页
     *
     * @param isNewUser
     */
    private void updateServiceInfoAndEnter(boolean isNewUser) {
        // Passes the stored user to the customer-service SDK before leaving, so a support session
        // opened later carries the user's details.
        UserEntity userEntity = OwnApplicationLike.getUserInfo();
        if (userEntity != null) {
            Unicorn.updateOptions(CustomerServiceHelper.buildOptions(userEntity));
            Unicorn.setUserInfo(CustomerServiceHelper.buildUserInfo(userEntity));
        }
        if (isNewUser) {
            enterGradeSet();
        } else {
            enterHome();
        }
    }

    /**
     * Disables the transition animation and posts LoginFinishEvent before finishing, so
     * subscribers learn the login is complete.
     */
    private void finishWithLoginEvent() {
        overridePendingTransition(0, 0);
        EventBus.getDefault().post(new LoginFinishEvent());
        finish();
    }

    /**
     * 执行登录请求
     */
    private void doLogin() {
        // Checked first, so no form validation or request runs while offline.
        if (!NetworkUtils2.isConnected(this)) {
            PermissionRequester.showNoNetworkTip(this);
            return;
        }
        // SMS mode validates the code and sends request 4; the server reply drives the rest.
        if (loginMode == SMS_LOGIN_CODE) {
            AnalyticsEvents.trackSmsLoginSubmit();
            verifySmsCode();
        } else if (loginMode == PWD_LOGIN_CODE) {
            // Copied into fields because the background thread below reads phone and password
            // after this method returns.
            phone = phoneEdit.getText().toString();
            password = pwdEdit.getText().toString();
            if (phone.length() <= 0) {
                toast("请输入注册时填写的手机号码");
            } else if (!DensityUtils.isPhoneNumber(phone)) {
                DensityUtils.showToast(this, R.string.phonenum_wrongful_toast);
            } else if (password.length() <= 0) {
                toast("请输入密码");
            } else {
                CommonUtil.hideKeyboard(this);
                showLoadingDialog(getString(R.string.login_loading));
                // loginOauth is called on a worker thread and its result is read right away, so
                // the call blocks that thread until the server answers.
                new Thread() {
                    @Override
                    public void run() {
                        // On success this sends request 200 from the worker thread, entering the
                        // same chain as the other login paths.
                        final AbsResult<Boolean> loginResult = OauthApplicationLike.loginOauth(LoginActivity.this, phone, password, new ReaderResult<Boolean>(), false);
                        if (loginResult.getT()) {
                            loginWay = "手机号";
                            execute(RequestFactory.create(200, 79), LoginActivity.this);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Failures with code 400 get no toast, but the dialog is still
                                    // hidden.
                                    if (loginResult.getCode() != 400) {
                                        LoginActivity.this.toast(loginResult.getMsg());
                                    }
                                    hideLoadingDialog();
                                }
                            });
                        }
                    }
                }.start();
            }
        } else if (loginMode == REAL_NAME_LOGIN_CODE) {
            if (schoolView.length() == 0) {
                toast(getString(R.string.real_name_school));
            } else if (realNameEdit.length() == 0) {
                toast(getString(R.string.real_name_content));
            } else if (realNamePwdEdit.length() == 0) {
                toast("请输入密码");
            } else {
                try {
                    showLoadingDialog();
                    // The tag is the class id set by the picker or by restoreRealNameCache; a
                    // missing tag throws here and the catch below swallows it.
                    long classId = (long) schoolView.getTag();
                    String content = realNameEdit.getText().toString();
                    // Request 743 sends the name, class id and an uppercase digest of the password
                    // rather than the password text.
                    execute(RequestFactory.create(743, content, classId,
                            CryptoUtils.digest(realNamePwdEdit.getText().toString()).toUpperCase()), this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 记录登录结果
     * @param extras
     */
    private void handleLoginResult(Bundle extras) {
        // Only logs: when the bundle carries a code, the code, message and operator are written to
        // the debug log.
        int code = extras.getInt(LOGIN_CODE_KEY, NO_LOGIN_CODE);
        if (code != NO_LOGIN_CODE) {
            Logger2.debug("yy----initLoginResult["+code+"]" +
                    "message=" + extras.getString(LOGIN_CONTENT_KEY) +
                    ", operator=" + extras.getString(LOGIN_OPERATOR_KEY));
        }
    }

    /**
     * 观察viewModel
     */
    private void observeViewModels() {
        // The three observers continue the post-login chain after request 200. Each outcome ends
        // by sending request 28, either directly or after menus load.
        menuViewModel = ViewModelProviders.of(this).get(MenuViewModel.class);
        menuViewModel.resultCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer newVersion) {
                // Per-user version key; for user 123 it is "KEY_NEW_MENU_VERSION_5_123_1". If
                // nothing is stored, 638 counts as the stored version.
                String newKey = "KEY_NEW_MENU_VERSION_5_" + OauthApplicationLike.getCurrentUserId() + "_1";
                // Example: stored 638 and server 640 means 640 > 638, so the menus for the user's
                // period are loaded first; an equal or lower server version goes straight to
                // request 28.
                int oldVersion = PreferenceUtil.getInt(context, newKey, 638);
                if(newVersion > oldVersion) {
                    menuViewModel.loadMenus(String.valueOf(UserPeriodHelper.getPeriod()));
                } else {
                    execute(RequestFactory.create(28), LoginActivity.this);
                }
            }
        });
        // Runs after loadMenus; a newer version replaces the cached menu JSON and updates the
        // stored version before continuing with request 28.
        menuViewModel.menuList.observe(this, new Observer<List<MenuInfo>>() {
            @Override
            public void onChanged(List<MenuInfo> menuInfos) {
                String newKey = "KEY_NEW_MENU_VERSION_5_" + OauthApplicationLike.getCurrentUserId() + "_1";
                int oldVersion = PreferenceUtil.getInt(context, newKey, 638);
                // Read from resultCode because this observer runs only after the version observer
                // has received a value.
                int newVersion = menuViewModel.resultCode.getValue();
                if(oldVersion < newVersion) {
                    // Removes the cache entry keyed by the old version, so only the current
                    // version's menu JSON stays stored.
                    String oldKey = "KEY_NEW_MENU_INFO_" + oldVersion + "_5_" + OauthApplicationLike.getCurrentUserId() + "_1";
                    PreferenceUtil.remove(context, oldKey);
                    String infoKey = "KEY_NEW_MENU_INFO_" + newVersion + "_5_" + OauthApplicationLike.getCurrentUserId() + "_1";
                    PreferenceUtil.putString(context, infoKey, JSON.toJSONString(menuInfos));
                    PreferenceUtil.putInt(context, newKey, newVersion);
                }
                execute(RequestFactory.create(28), LoginActivity.this);
            }
        });
        // Any result from the view model's generic resource stream also continues with request 28,
        // so the chain does not stall there.
        menuViewModel.getResultLiveData().observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                execute(RequestFactory.create(28), LoginActivity.this);
            }
        });
    }

    private MenuViewModel menuViewModel;
    private void initExtra() {

    }

    /**
     * Reads the app label resource from the package info; any lookup failure returns the fixed
     * default name.
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "示例应用";
    }

    /**
     * Shows the popup hint above the checkbox when it is unchecked; every login entry except the
     * PAD button and the phone-form switch calls this first.
     */
    private boolean isAgreementChecked() {
        if (!agreementCheckBox.isChecked()) {
            showAgreementHint(false);
            return false;
        }
        return true;
    }

    private boolean isFirstFocused = false;

    /**
     * Sets up views, restores values and routes an existing session, then wires the menu observers
     * used by the post-login chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base activity reads them while building the window.
        immersiveStatusBar = true;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EventBus.getDefault().register(this);
        // Views first, since initValue writes into them and may start requests whose callbacks
        // touch them.
        initView();
        initValue();
        AnalyticsEvents.trackLoginHomeShow();
        AnalyticsEvents.trackLoginPageCreate();
        if (!OauthApplicationLike.isLogin()) {
            EyeShieldLifecycleManager.getInstance().onLogout();
        }
        observeViewModels();
        initExtra();
    }

    /**
     * Schedules the periodic update service unless a download is already running, so a running
     * download is not disturbed.
     */
    private void checkUpdateService() {
        boolean bRunning = ApkDownloadManager.isDownloading(this);
        if (!bRunning) {
            ServiceAlarmScheduler.schedule(this, ApkUpdateService.checkIntervalSeconds, ApkUpdateService.class);
        }
    }

    /**
     * Unregisters from EventBus to match the registration in onCreate, and releases the
     * third-party helper.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (shareHelper != null) {
            shareHelper.release();
        }
    }

    /**
     * Request code 100 with RESULT_OK carries a bound third-party account; every other result goes
     * to UMShareAPI so the SDK can finish its own login flow.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The entity comes under "key_three_entity"; when it is absent the loading dialog shown
        // here is not hidden by this method.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            showLoadingDialog();
            ThreeIsBindEntity isBindEntity = (ThreeIsBindEntity) data.getSerializableExtra("key_three_entity");
            if (isBindEntity != null) {
                loginWithThirdParty(isBindEntity);
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * From any form mode Back returns to the landing view; from the landing view it does the
     * default action.
     */
    @Override
    public void onBackPressed() {

        if (loginMode == LoginActivity.PWD_LOGIN_CODE ||
                loginMode == LoginActivity.SMS_LOGIN_CODE||
                loginMode == LoginActivity.REAL_NAME_LOGIN_CODE) {
            resetLoginView();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 返回到初始页面
     */
    private void resetLoginView() {
        // Mode 0 matches none of the login codes, so button watchers ignore edits and onKeyDown
        // treats Back as "leave app".
        loginMode = 0;
        fastLoginView.setVisibility(View.INVISIBLE);
        pwdLoginView.setVisibility(View.VISIBLE);
        loginContentLayout.setVisibility(View.GONE);
        loginTypeLayout.setVisibility(View.GONE);
        padLoginLayout.setVisibility(View.GONE);
        loginBgLayout.setVisibility(View.VISIBLE);
        AnalyticsEvents.trackLoginHomeShow();
    }

    /**
     * Step one of SMS login: request 4 checks the code with the server; on success, request 666
     * exchanges the returned code and uid for a token.
     */
    private void verifySmsCode() {
        String verifyCode = codeEdit.getText().toString().trim();
        final String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            DensityUtils.showToast(this, R.string.identifying_code_empty_toast);
            return;
        }
        executeLoadingCanStop(RequestFactory.create(4, phone, "", verifyCode, 15), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request2, AbsResult absResult) {
                hideLoadingDialog();
                if (absResult.getR()) {
                    MessageValidateEntity entity = (MessageValidateEntity) absResult.getT();
                    if (entity != null) {
                        // 缓存标记，判断是否是新用户
                        HawkCache.put("NEW_USER_FIRST_ENTER_APP_KEY", entity.if_new_user);
                        // Sent to this activity so onSuccess case 666 builds and stores the token
                        // through saveLoginAndEnter.
                        execute(RequestFactory.create(666, entity.code, entity.uid), LoginActivity.this);
                    }
                } else {
                    LoginActivity.this.toast(absResult.getMsg());
                }
            }

            @Override
            public void onFailure(Request2 request2, String s) {
                hideLoadingDialog();
                LoginActivity.this.toast(s);
            }
        });
    }

    /**
     * Routes every clickable view bound in initView; login entries check the agreement box first
     * and return without action if it is unchecked.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                AnalyticsEvents.trackGetCodeClick();
                requestSmsCode();
                break;
            case R.id.tv_fast_login:
                // Keeps the one-key family when switching: one-key password becomes one-key SMS,
                // anything else becomes plain SMS.
                if (loginType == LoginType.LOGIN_ONE_KEY_PASSWORD) {
                    switchToSmsLogin(true);
                } else {
                    switchToSmsLogin(false);
                }
                updateLoginButtonState();
                break;
            case R.id.tv_pwd_login:
                AnalyticsEvents.trackSwitchToPwdLogin();
                if (loginType == LoginType.LOGIN_ONE_KEY_PHONE) {
                    switchToPwdLogin(true);
                } else {
                    switchToPwdLogin(false);
                }
                updateLoginButtonState();
                break;

            case R.id.btn_login:
                CommonUtil.hideKeyboard(this);
                // Keyboard is hidden before the agreement check so the popup hint is not hidden
                // behind it.
                if (!isAgreementChecked()) {
                    return;
                }
                AnalyticsEvents.trackLoginButtonClick();
                doLogin();
                break;
            case R.id.btn_zj_pad_login:
                loginWithPad();
                break;
            case R.id.tv_register:
                RegistActivity.start(this, 0);
                break;
            case R.id.tv_forget_pwd:
            case R.id.tv_forget_pwd_one_key:
                UserEntity entity = new UserEntity();
                entity.phone = phoneEdit.getText().toString();
                RegistActivity.start(this, 2, entity);
                break;
            case R.id.tv_agreement_service_bottom:
            case R.id.tv_agreement_service_bottom2:
                CommonWebViewActivity.start(this, UrlBuilder.addBusinessId(UrlConstants.SERVICE_AGREEMENT_URL), true);
                break;
            case R.id.tv_agreement_private_bottom:
            case R.id.tv_agreement_private_bottom2:
                CommonWebViewActivity.start(this, UrlBuilder.addBusinessId(UrlConstants.PRIVACY_AGREEMENT_URL), true);
                break;
            case R.id.iv_close:
            case R.id.iv_zj_pad_close:
                if (loginType == LoginType.LOGIN_PHONE) {
                    AnalyticsEvents.trackSmsLoginClose();
                }
                CommonUtil.hideKeyboard(this);
                resetLoginView();
                break;
            // The whole bottom row acts as the checkbox, toggling it; only the check direction is
            // tracked.
            case R.id.ll_login_bottom:
                if (agreementCheckBox.isChecked()) {
                    agreementCheckBox.setChecked(false);
                } else {
                    AnalyticsEvents.trackAgreementChecked();
                    agreementCheckBox.setChecked(true);
                }
                break;
            case R.id.iv_login_qq:
                if (!isAgreementChecked()) {
                    return;
                }
                AnalyticsEvents.trackLoginEntryClick("qq登陆");
                loginWithQq();
                break;
            case R.id.iv_login_weixin:
                if (!isAgreementChecked()) {
                    return;
                }
                AnalyticsEvents.trackLoginEntryClick("微信登陆");
                loginWithWeixin();
                break;
            case R.id.iv_login_aj:
                if (!isAgreementChecked()) {
                    return;
                }
                loginByAj();
                break;
            case R.id.iv_login_real:
                if (!isAgreementChecked()) {
                    return;
                }
                switchToRealNameLogin(false);
                break;
            case R.id.tv_real_name_school:
                showClassSelector();
                break;
            case R.id.tv_phone_login:
                if (shouldShowMaskedPhone()) {
                    showMaskedPhone();
                } else {
                    AnalyticsEvents.trackPhoneLoginClick();
                    AnalyticsEvents.trackLoginEntryClick("手机号码快捷登陆");
                    // A stored flag of 1 means a password is set, so the password form opens;
                    // otherwise the SMS form.
                    if (HawkCache.getOrDefault("IF_SET_PWD_KEY", 0) == 1) {
                        switchToPwdLogin(false);
                    } else {
                        switchToSmsLogin(false);
                    }
                }
                break;

            case R.id.tv_zj_pad_other:
                switchToSmsLogin(false);
                break;
        }
    }

    /**
     * Opens the class picker with a copy of the previous selection, so changes made in the dialog
     * do not touch chosenClasses until confirmed.
     */
    private void showClassSelector() {
        if (chosenClasses == null) {
            chosenClasses = new ArrayList<>();
        }
        final ClassSelectorDialog dialog = ClassSelectorDialog.newInstance("选择所在班级", false, true);
        dialog.showWithSelection(getSupportFragmentManager(), new ArrayList<>(chosenClasses), new ClassSelectorDialog.ClassSelectionListener() {
            @Override
            public void onSelected(List<ChooseClassEntity> checkedList) {
                // The label joins the names at positions 3 and 5 of the picked list, and the tag
                // takes the id at position 5, which doLogin sends as the class id.
                String school = checkedList.get(3).name + checkedList.get(5).name;
                schoolView.setText(school);
                schoolView.setTag(checkedList.get(5).id);
                // The stored selection is replaced only by a list of exactly six entries.
                if (checkedList.size() == 6) {
                    chosenClasses.clear();
                    chosenClasses.addAll(checkedList);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Shared failure handler keyed by request id. Request 200 failing still continues to request
     * 28, so the login goes on without course ads.
     */
    @Override
    public void onFailure(Request2 request2, String s) {
        if (request2.getRequestId() == 200) {
            execute(RequestFactory.create(28), this);
        } else if (request2.getRequestId() == 3) {
            hideLoadingDialog();
            toast(s);
        } else if(request2.getRequestId() == 666) {
            hideLoadingDialog();
            toast(s);
        } else if(request2.getRequestId() == 743) {
            hideLoadingDialog();
            toast(s);
        } else if(request2.getRequestId() == 501) {
            hideLoadingDialog();
            toast(s);
        } else if(request2.getRequestId() == 477) {
            hideLoadingDialog();
            toast(s);
        } else if(request2.getRequestId() == 806) {
            hideLoadingDialog();
            toast(s);
        } else {
            loginFailCount++;
            hideLoadingDialog();
            toast("登录失败请重试");
            AnalyticsEvents.trackLoginFailure(s, String.valueOf(loginFailCount), getLoginModeName());
        }
    }

    /**
     * Maps loginMode to the analytics label; mode 0 and unknown values give an empty string.
     */
    private String getLoginModeName() {
        String loginModeName;
        switch (loginMode) {
            case SMS_LOGIN_CODE:
                loginModeName = "短信登录";
                break;
            case PWD_LOGIN_CODE:
                loginModeName = "账密登录";
                break;
            case REAL_NAME_LOGIN_CODE:
                loginModeName = "实名登录";
                break;
            case WEIXIN_LOGIN_CODE:
                loginModeName = "微信登录";
                break;
            case QQ_LOGIN_CODE:
                loginModeName = "qq登录";
                break;
            case PAD_LOGIN_CODE:
                loginModeName = "示例定制PAD";
                break;
            default:
                loginModeName = "";
                break;
        }
        return loginModeName;
    }

    /**
     * Shared success handler. A result with R set and code 400 is dropped here, leaving any
     * loading dialog up, while R false shows the server message.
     */
    @Override
    public void onSuccess(final Request2 request2, AbsResult absResult) {
        if (absResult.getR()) {
            if (absResult.getCode() == 400) {
                return;
            }
            switch (request2.getRequestId()) {
                // Code sent: starts the 60-second countdown and moves focus to the code field.
                case 3:
                    hideLoadingDialog();
                    toast("验证码已发送");
                    startCountDown();
                    codeEdit.requestFocus();
                    break;
                // First step after any token is stored: saves course ads, then asks the menu view
                // model for the page id, which the observers continue.
                case 200:
                    List courseAds = (List) absResult.getT();
                    if (courseAds != null && !courseAds.isEmpty()) {
                        ((CourseAdEntity) courseAds.get(0)).last_show_time = -100123;
                        CourseAdDao.getInstance().saveAll(courseAds);
                    }
                    menuViewModel.loadPageId();
                    break;

                // Marks the user as loaded and fetches member info (request 60), which completes
                // the login.
                case 2:
                    isUserLoaded = true;
                    userEntity = (UserEntity) absResult.getT();
                    execute(RequestFactory.create(60, 1), this);
                    break;
                // The member info is attached to the user from case 2, so request 2 must have
                // finished first.
                case 60:
                    UserMemberEntity userMemberEntity = (UserMemberEntity) absResult.getT();
                    userEntity.memberInfo = userMemberEntity;

                    hideLoadingDialog();
                    onLoginSuccess();
                    break;

                case 501:
                    hideLoadingDialog();
                    saveLoginAndEnter((PhoneLoginEntity) absResult.getT());
                    break;

                // Device check. It stops with a toast when deviceLimitMode is 1 and the server
                // result is 0, unless the phone text contains "0586"; otherwise it fetches the
                // user with request 2.
                case 28:
                    VerificationEntity verification = (VerificationEntity) absResult.getT();
                    if (!phoneEdit.getText().toString().contains("0586") && AppConfig.deviceLimitMode == 1 && verification.result == 0) {
                        hideLoadingDialog();
                        toast("登录设备超过上限！");
                        break;
                    }
                    execute(RequestFactory.create(2), this);
                    break;
                //直接登陆
                case 666:
                    CommonUtil.hideKeyboard(this);
                    hideLoadingDialog();
                    saveLoginAndEnter((PhoneLoginEntity) absResult.getT());
                    break;
                // External SDK login result; a flag is stored before the token is saved, and a
                // null body leaves the user on the form.
                case 806:
                    hideLoadingDialog();
                    if (absResult.getT() != null) {
                        PreferenceUtil.putBoolean(this, "KET_LOGIN_ANJIAO_EDU", true);

                        saveLoginAndEnter((PhoneLoginEntity) absResult.getT());
                    }
                    break;
                // Real-name login: the entered name and class are cached for next time, then the
                // returned token is completed with a user id.
                case 743:
                    CommonUtil.hideKeyboard(this);
                    final TokenEntity token = (TokenEntity) absResult.getT();
                    try {
                        // Cast failures, for example a missing tag, are swallowed so caching never
                        // blocks the login.
                        Long id = (Long) schoolView.getTag();
                        HawkCache.put(REAL_NAME_CACHE_KEY_NAME, new RealNameLoginCacheEntity(realNameEdit.getText().toString(), id, schoolView.getText().toString(), chosenClasses));
                    } catch (Exception e) {

                    }
                    // requestUserId is called on a worker thread; token storage and request 200
                    // then run back on the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            long userId = OauthApplicationLike.TokenHelper.requestUserId(context, token.access_token);
                            token.user_id = userId;
                            token.accessLogin = 1;
                            token.currentTimestamp = System.currentTimeMillis() / 1000;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoadingDialog();
                                    TokenManager.getInstance(context).saveToken(token);
                                    // 设置token，并且请求用户信息
                                    OauthApplicationLike.TokenHelper.setToken(getApplicationContext(), true, token);
                                    execute(RequestFactory.create(200, 79), LoginActivity.this);
                                }
                            });
                        }
                    }).start();
                    break;

                // PAD login reply, handled the same way as the other token-returning requests.
                case 809:
                    hideLoadingDialog();
                    saveLoginAndEnter((PhoneLoginEntity) absResult.getT());
                    break;
            }
        } else {
            toast(absResult.getMsg());
            hideLoadingDialog();
        }
    }

    /**
     * 保存登录信息并请求用户数据
     * @param phoneLoginEntity
     */
    private void saveLoginAndEnter(PhoneLoginEntity phoneLoginEntity) {
        // A null body from any token request shows the generic failure toast and stops the chain.
        if (phoneLoginEntity == null) {
            toast("登录失败请重试");
            return;
        }
        try {
            showLoadingDialog(getString(R.string.login_loading));
            TokenEntity tokenEntity = new TokenEntity();
            tokenEntity.access_token = phoneLoginEntity.token;
            tokenEntity.user_id = phoneLoginEntity.user_id;
            tokenEntity.expires_in = phoneLoginEntity.expires_in;
            tokenEntity.refresh_token = phoneLoginEntity.refresh_token;
            tokenEntity.token_type = phoneLoginEntity.token_type;
            tokenEntity.accessLogin = 1;
            tokenEntity.currentTimestamp = System.currentTimeMillis() / 1000;
            // The account is the last number that requested an SMS code, and it is stored as the
            // prefill login name; for non-SMS paths this may be null or stale.
            tokenEntity.account = mobile;
            PreferenceUtil.putString(this, "KEY_COMMON_LOGINNAME", tokenEntity.account);
            TokenManager.getInstance(context).saveToken(tokenEntity);
            // 设置token，并且请求用户信息
            OauthApplicationLike.TokenHelper.setToken(getApplicationContext(), true, tokenEntity);
            execute(RequestFactory.create(200, 79), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录成功
     */
    private void onLoginSuccess() {
        // Reached only from case 60, so userEntity and its member info are set; stores the user,
        // refreshes score ratios and subject caches, then routes.
        AnalyticsEvents.trackLoginSuccessWay(loginWay);
        AnalyticsEvents.trackUserId(String.valueOf(userEntity.user_id));
        // 更新用户信息到本地
        OwnApplicationLike.loginUser(userEntity);
        ScoreAdjustUtil.refreshRatios();
        BookRecommendHelper.preloadSubjectCaches();
        // 根据英语书籍是否已经设置年级来跳转不同页面
        NewUserBookInfoEntity entity = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
        if (entity.grade_id <= 0) {
            // 更新客服信息，并且跳转到年级选择页
            updateServiceInfoAndEnter(true);
        } else {
            // 更新客服信息，并且跳转到首页
            updateServiceInfoAndEnter(false);
        }
    }

    /**
     * 发送验证码
     */
    private void requestSmsCode() {
        // Also stored in the mobile field, which saveLoginAndEnter later uses as the account name.
        mobile = phoneEdit.getText().toString();
        if (mobile.length() <= 0) {
            DensityUtils.showToast(this, R.string.phonenum_empty_toast);
        } else if (!DensityUtils.isPhoneNumber(mobile)) {
            DensityUtils.showToast(this, R.string.phonenum_wrongful_toast);
        } else {
            UserEntity entity = new UserEntity();
            entity.phone = mobile;
            // Request type 15, the same value verifySmsCode sends with request 4.
            entity.requestType = 15;
            executeLoadingCanStop(RequestFactory.create(3, entity), this);
        }
    }

    /**
     * 恢复实名认证缓存的数据
     */
    private void restoreRealNameCache() {
        // Refills the real-name form only when the cache has a nonzero class id, a name and a
        // school label, so partial entries are ignored.
        RealNameLoginCacheEntity entity = HawkCache.getOrDefault(REAL_NAME_CACHE_KEY_NAME, null);
        if (entity != null && entity.class_id != 0 && !TextUtils.isEmpty(entity.real_name) && !TextUtils.isEmpty(entity.schoolName)) {
            schoolView.setText(entity.schoolName);
            schoolView.setTag(entity.class_id);
            realNameEdit.setText(entity.real_name);
            chosenClasses = entity.checkedList;
        }

    }

    /**
     * Outside an activity, for example from a service or the application context, a new task flag
     * is needed to start an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof BaseActivity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Puts the "autoLogin" flag and the user into the intent; initValue reads the flag and
     * onResume fills and submits the form.
     */
    public static void startAutoLogin(Context context, UserEntity userEntity) {
        Intent intent = new Intent();
        intent.putExtra("autoLogin", true);
        intent.putExtra("user", userEntity);
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到年级选择页
     */
    private void enterGradeSet() {
        // The grade page starts before this screen finishes, so the user never sees an empty back
        // stack in between.
        GradeSetActivity.start(this, true);
        finishWithLoginEvent();
    }

    /**
     * 跳转到首页
     */
    private void enterHome() {
        try {
            // Starts home only when it is not already in the stack, so an existing home screen is
            // revealed rather than duplicated; if the lookup throws, home is started anyway.
            if (ActivityStack.getInstance().find(FrameHomeActivity.class) == null) {
                FrameHomeActivity.start(this);
            }
        } catch (Exception e) {
            FrameHomeActivity.start(this);
        }
        finishWithLoginEvent();
    }

    /**
     * 显示协议错误信息
     * @param isToast
     */
    private void showAgreementHint(boolean isToast) {
        // Toast variant shows 220 px above the bottom. The popup variant is placed relative to the
        // checkbox and closed after one second.
        if (isToast) {
            Toast toast = getToast(LoginActivity.this, "请勾选同意后再登录");
            toast.setGravity(Gravity.BOTTOM, 0, 220);
            toast.show();
        } else {
            // Gets the checkbox's screen position; the popup offsets below are worked out from its
            // measured height.
            final int[] location = new int[2];
            agreementCheckBox.getLocationOnScreen(location);
            int height = agreementCheckBox.getMeasuredHeight();
            View popView = LayoutInflater.from(LoginActivity.this).inflate(R.layout.select_agreement_layout, null);
            ViewUtils.inject(LoginActivity.this, popView);
            final PopupWindow popupWindow = new PopupWindow(popView);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            int width = zhl.common.utils.DensityUtils.dp2px(context, 185.0F);
            int height1 = zhl.common.utils.DensityUtils.dp2px(context, 55.0F);
            // Offsets: x = -185dp/9 and y = -(checkbox height + 55dp + 10). At density 2 with a 40
            // px box this is x = -41 and y = -160, so the popup sits above the box.
            popupWindow.showAsDropDown(agreementCheckBox, -width / 9, -(height + height1 + 10));
            // Dismisses the popup one second later through the base class's UI handler.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            }, 1000);
        }
    }

    /**
     * 开始验证码 计时器
     */
    private void startCountDown() {
        // Swaps the "get code" view for the countdown text, starting at "60s", so a new code
        // cannot be requested until it ends.
        getCodeView.setVisibility(View.GONE);
        countDownView.setText("");
        countDownView.setVisibility(View.VISIBLE);
        countDownSeconds = 60;
        isCounting = true;
        countDownView.setText(countDownSeconds + "s");
        // Created on the calling (UI) thread, so runnables posted from the worker thread update
        // views there.
        final Handler handler = new Handler();
        new Thread() {
            @Override
            public void run() {
                // The worker sleeps one second per step: 60 then 59 and so on down to 1, each
                // posted as "Ns"; at 0 it posts the restore and clears isCounting to end the loop.
                while (isCounting) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    countDownSeconds--;
                    if (countDownSeconds > 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Skips updates once the screen is finishing, since the thread is
                                // not stopped when the activity closes.
                                if (isFinishing() || countDownView == null) {
                                    return;
                                }
                                countDownView.setText(countDownSeconds + "s");
                            }
                        });
                        continue;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing() || countDownView == null || getCodeView == null) {
                                return;
                            }
                            countDownView.setVisibility(View.GONE);
                            countDownView.setText("");
                            getCodeView.setVisibility(View.VISIBLE);
                        }
                    });
                    isCounting = false;
                }
            }
        }.start();
    }

    /**
     * 切換到短信登錄
     */
    private void switchToSmsLogin(boolean isOneKey) {
        AnalyticsEvents.trackLoginPageType("验证码登录");
        AnalyticsEvents.trackSmsLoginShow();
        // Both variants show the password switch and hide the fast-login switch; only loginType
        // and the analytics event differ.
        if (isOneKey) {
            loginType = LoginType.LOGIN_ONE_KEY_PHONE;
            fastLoginView.setVisibility(View.INVISIBLE);
            pwdLoginView.setVisibility(View.VISIBLE);
        } else {
            AnalyticsEvents.trackNormalSmsLoginShow();
            loginType = LoginType.LOGIN_PHONE;
            fastLoginView.setVisibility(View.INVISIBLE);
            pwdLoginView.setVisibility(View.VISIBLE);
        }
        bottomLayout2.setVisibility(View.VISIBLE);
        // The failure counter resets only when coming from a different mode, so repeated switches
        // to SMS keep the count.
        if (loginMode != SMS_LOGIN_CODE) {
            loginMode = 2;
            loginFailCount = 0;
        }
        titleView.setText("手机号登录");
        loginTypeLayout.setVisibility(View.VISIBLE);
        loginBgLayout.setVisibility(View.GONE);
        padLoginLayout.setVisibility(View.GONE);
        loginContentLayout.setVisibility(View.VISIBLE);
        pwdLayout.setVisibility(View.GONE);
        realNameLayout.setVisibility(View.GONE);
        codeLayout.setVisibility(View.VISIBLE);
        phoneHintFrame.setVisibility(View.VISIBLE);
        realNameHintView.setVisibility(View.GONE);
        phoneLayout.setVisibility(View.VISIBLE);
        forgetPwdView.setVisibility(View.GONE);
        forgetPwdOneKeyView.setVisibility(View.INVISIBLE);
        updateLoginButtonState();
        // Focus goes to the phone field if it is short of 11 characters, then to the code field if
        // short of 4; if both are full, back to the phone field.
        if (phoneEdit.getText().toString().trim().length() < 11) {
            phoneEdit.requestFocus();
            CommonUtil.showKeyboard(phoneEdit, this);
        } else if (codeEdit.getText().toString().trim().length() < 4) {
            codeEdit.requestFocus();
            CommonUtil.showKeyboard(codeEdit, this);
        } else {
            phoneEdit.requestFocus();
            CommonUtil.showKeyboard(phoneEdit, this);
        }
        AnalyticsEvents.trackSmsLoginViewShown();
    }

    /**
     * 切換到密碼登錄
     * @param isOneKey
     */
    private void switchToPwdLogin(boolean isOneKey) {
        // Both variants show the same views; isOneKey only sets loginType, which the fast-login
        // toggle reads.
        if (isOneKey) {
            loginType = LoginType.LOGIN_ONE_KEY_PASSWORD;
            pwdLoginView.setVisibility(View.INVISIBLE);
            fastLoginView.setVisibility(View.VISIBLE);
            forgetPwdView.setVisibility(View.VISIBLE);
            forgetPwdOneKeyView.setVisibility(View.INVISIBLE);
        } else {
            loginType = LoginType.LOGIN_PASSWORD;
            pwdLoginView.setVisibility(View.INVISIBLE);
            fastLoginView.setVisibility(View.VISIBLE);
            forgetPwdView.setVisibility(View.VISIBLE);
            forgetPwdOneKeyView.setVisibility(View.INVISIBLE);
        }
        bottomLayout2.setVisibility(View.VISIBLE);
        // Same reset rule as the SMS switch: the counter clears only on an actual mode change.
        if (loginMode != PWD_LOGIN_CODE) {
            loginMode = 1;
            loginFailCount = 0;
        }
        titleView.setText("密码登录");
        loginTypeLayout.setVisibility(View.VISIBLE);
        loginBgLayout.setVisibility(View.GONE);
        padLoginLayout.setVisibility(View.GONE);
        loginContentLayout.setVisibility(View.VISIBLE);
        pwdLayout.setVisibility(View.VISIBLE);
        realNameLayout.setVisibility(View.GONE);
        codeLayout.setVisibility(View.GONE);
        phoneHintFrame.setVisibility(View.VISIBLE);
        realNameHintView.setVisibility(View.GONE);
        phoneLayout.setVisibility(View.VISIBLE);
        // A full 11-character phone moves focus to the password field; otherwise focus stays on
        // the phone field.
        if (phoneEdit.getText().toString().trim().length() < 11) {
            phoneEdit.requestFocus();
            CommonUtil.showKeyboard(phoneEdit, this);
        } else {
            pwdEdit.requestFocus();
            CommonUtil.showKeyboard(pwdEdit, this);
        }
    }

    /**
     * 切换到实名认证
     * @param isOneKey
     */
    private void switchToRealNameLogin(boolean isOneKey) {
        AnalyticsEvents.trackLoginTypeClick("实名登录");
        // The plain variant hides the agreement row and ticks the checkbox itself, so the
        // agreement check in onClick passes in this form.
        if (isOneKey) {
            loginType = LoginType.LOGIN_ONE_KEY_PASSWORD;
            pwdLoginView.setVisibility(View.INVISIBLE);
            fastLoginView.setVisibility(View.INVISIBLE);
            forgetPwdView.setVisibility(View.GONE);
            forgetPwdOneKeyView.setVisibility(View.INVISIBLE);
            bottomLayout2.setVisibility(View.VISIBLE);
        } else {
            loginType = LoginType.LOGIN_PASSWORD;
            pwdLoginView.setVisibility(View.INVISIBLE);
            fastLoginView.setVisibility(View.INVISIBLE);
            forgetPwdView.setVisibility(View.GONE);
            forgetPwdOneKeyView.setVisibility(View.INVISIBLE);
            bottomLayout2.setVisibility(View.INVISIBLE);
            agreementCheckBox.setChecked(true);
        }
        // Unlike SMS and password, this form hides the login-type switch and the phone field and
        // shows the real-name hint.
        if (loginMode != REAL_NAME_LOGIN_CODE) {
            loginMode = REAL_NAME_LOGIN_CODE;
            loginFailCount = 0;
        }
        titleView.setText("实名登录");
        loginTypeLayout.setVisibility(View.GONE);
        loginBgLayout.setVisibility(View.GONE);
        padLoginLayout.setVisibility(View.GONE);
        loginContentLayout.setVisibility(View.VISIBLE);
        pwdLayout.setVisibility(View.GONE);
        realNameLayout.setVisibility(View.VISIBLE);
        codeLayout.setVisibility(View.GONE);
        phoneHintFrame.setVisibility(View.VISIBLE);
        realNameHintView.setVisibility(View.VISIBLE);
        phoneLayout.setVisibility(View.GONE);
        updateRealNameLoginButton();
        // Focus is moved only when a class is already chosen, to the first empty field of name and
        // password; with no class the user must tap the picker.
        if (schoolView.length() != 0) {
            if (realNameEdit.getText().toString().trim().length() == 0) {
                realNameEdit.requestFocus();
                CommonUtil.showKeyboard(realNameEdit, this);
            } else if (realNamePwdEdit.getText().toString().trim().length() == 0) {
                realNamePwdEdit.requestFocus();
                CommonUtil.showKeyboard(realNamePwdEdit, this);
            }
        }
    }

    /**
     * qq登录
     */
    private void loginWithQq() {
        AnalyticsEvents.trackLoginTypeClick("qq登录");
        // Saves the current form mode once, so repeated QQ taps do not overwrite previousLoginMode
        // with the QQ code.
        if (loginMode != QQ_LOGIN_CODE) {
            previousLoginMode = loginMode;
            loginMode = QQ_LOGIN_CODE;
            loginFailCount = 0;
        }
        UMShareAPI shareAPI = UMShareAPI.get(this);
        SHARE_MEDIA platform = SHARE_MEDIA.QQ;
        // Starts the SDK login only when the QQ client is installed; the callbacks hide the dialog
        // shown here.
        if (shareAPI.isInstall(this, platform)) {
            showLoadingDialog();
            shareHelper.login(platform);
        } else {
            toast("未安装QQ客户端");
        }
    }

    /**
     * 微信登录
     */
    private void loginWithWeixin() {
        AnalyticsEvents.trackLoginTypeClick("微信登录");
        // Same save-once rule as the QQ path, so onResume can restore the form mode.
        if (loginMode != WEIXIN_LOGIN_CODE) {
            previousLoginMode = loginMode;
            loginMode = WEIXIN_LOGIN_CODE;
            loginFailCount = 0;
        }
        UMShareAPI shareAPI = UMShareAPI.get(this);
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        if (shareAPI.isInstall(this, platform)) {
            showLoadingDialog();
            shareHelper.login(platform);
        } else {
            toast("未安装微信客户端");
        }
    }

    /**
     * External SDK login. A JSON reply with code "1" passes its data string to loginAjWithToken,
     * and any other code shows the reply's message.
     */
    private void loginByAj() {
        LoginManager.getInstance().login(this, new IUIListener() {

            @Override
            public void onLoginComplete(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Parse errors or missing keys go to the catch below and show the generic
                    // failure toast.
                    String code = jsonObject.getString("code");
                    if (code.equals("1")) {
                        String data = jsonObject.getString("data");
                        // The same data string serves as both token and open id.
                        loginAjWithToken(data, data);
                    } else {
                        String message = jsonObject.getString("message");
                        toast(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("登录失败请重试");
                }
            }

            @Override
            public void onLoginFailed(String response) {
                toast("登录失败请重试");
            }
        });
    }

    /**
     * Serializes the device user to JSON, encrypts it with the inline RSA key and sends it as
     * request 809; any failure, for example a null user, falls back to the SMS form.
     */
    private void loginWithPad(){
        try {
            execute(RequestFactory.create(809, RsaCrypto.encryptRsa(JsonHp.getInstance().toJson(ztyUser, ZtyUser.class), "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkd/iYRBGq+YLJvPCJVSk9QXrmdCASePQNUsGRSiS71QNUOZAL1wERpQf8aWk0Z3pkXZQWSASq6E7SThM3JJApweykzZxdU/UKZaoXQB6X4qxiLXr318CFZylCxPP9+LRul7+aOO1PRmYdphHDsdgq0yhTtcHrGXgPP0ExouQqcGvpYe+58VIgKAgOU6t3XFx65MfzMaK1TMwX7mxXuCMd7Bze3o02BhwUjFttVj+FmOLhkSbVI66NQaPTiBfi/D/aiAh+BaGCgGh2+m025RZsrupKu3lDrRmPxjagxqE08cmcxAhOhsaEKfl/3xQVTjk6KPmufahgHPMcvO5Br5odwIDAQAB")), this);
        } catch (Exception e) {
            switchToSmsLogin(false);
        }
    }

    /**
     * Sends request 806 with the open id and token; onSuccess case 806 stores the returned token.
     */
    private void loginAjWithToken(String token, String openId) {
        // 向服务器发送请求
        showLoadingDialog();
        execute(RequestFactory.create(806, 154, "cseng", openId, 0, token), this);
    }
}
