/*
 * Lists the accounts the user can switch between in a two-column grid and handles switching,
 * unbinding and adding accounts. onCreate binds views and requests the list (code 510);
 * showAccountList then puts the current account first and may append an add-account tile. Tapping
 * another account starts a chain in which each request is sent from the previous one's success
 * branch: 511 returns a token that is saved and logged in with, 28 checks the device limit, 2
 * loads the profile and 60 attaches member info. The app then moves to grade setup or home; a
 * failure anywhere in the chain logs out and returns to login.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qiyukf.unicorn.api.Unicorn;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.download.DownloadTask;
import com.pelbelor.xxxx.aphone.entity.PhoneLoginEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.entity.VerificationEntity;
import com.pelbelor.xxxx.aphone.personal.activity.bookset.GradeSetActivity;
import com.pelbelor.xxxx.aphone.personal.activity.login.BindUserActivity;
import com.pelbelor.xxxx.aphone.personal.activity.login.LoginActivity;
import com.pelbelor.xxxx.aphone.personal.adapter.ExchangeUserAdapter;
import com.pelbelor.xxxx.aphone.personal.dialog.ExchangeUnbindDialog;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserLoginInfo;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CustomerServiceHelper;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.ScoreAdjustUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import events.ExitAccountEvent;

import accountevents.AccountChangedEvent;

import de.greenrobot.event.EventBus;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.oauth.TokenEntity;
import zhl.common.oauth.TokenManager;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.AppConfig;
import zhl.common.utils.PreferenceUtil;

/**
 * Description:切换账号 <br>
 */
public class ExchangeAccountActivity extends BaseActivity implements RequestCallback,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate through the matching _ViewBinding class.
     */
    @BindView(R.id.iv_exit)
    ImageView ivExit;

    @BindView(R.id.rl_loading)
    RequestLoadingView mRlLoadingView;

    @BindView(R.id.rv_exchange_account)
    RecyclerView rvExchangeAccount;


    /**
     * Holds the last account list reply; the adapter is given this same list and onItemClick
     * indexes into it.
     */
    private List<UserLoginInfo> loginInfoList;
    private ExchangeUserAdapter adapter;
    /**
     * Profile loaded by the code-2 reply and completed by the code-60 reply before it is logged
     * in.
     */
    private UserEntity user;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExchangeAccountActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void initData() {
        // The loading view's retry action repeats the list request after a failed load.
        mRlLoadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                requestAccountList();
            }
        });
        requestAccountList();
    }

    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rvExchangeAccount.setLayoutManager(layoutManager);
        // Starts with null data; rows appear only once showAccountList calls setNewData.
        adapter = new ExchangeUserAdapter(R.layout.exchange_user_item, null);
        rvExchangeAccount.setAdapter(adapter);

        ivExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_account_activity);
        ButterKnife.bind(this);
        // Registering lets onEventMainThread receive AccountChangedEvent, including the one this
        // screen posts after an unbind.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    public void onEventMainThread(AccountChangedEvent event) {
        if (event != null) {
            // Reloads the account list after any account change; unlike requestAccountList it
            // shows no loading text.
            execute(RequestFactory.createRequest(510), this);
        }
    }

    @Override
    public void onFailure(Request2 request, String errorMsg) {
        hideLoadingDialog();
        // A failed list load shows an error with retry in the loading view and a failed unbind
        // only toasts; every other code belongs to the switch chain (511, 28, 2, 60), where
        // failure logs out and returns to login.
        switch (request.getCode()) {
            case 510: {
                mRlLoadingView.showError(errorMsg);
            }
            break;
            case 512: {
                toast(errorMsg);
            }
            break;
            default: {
                logoutAndGoLogin();
            }
            break;
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tip child view opens the unbind dialog, for the account at the tapped position.
        if (view.getId() == R.id.tv_tip) {
            List<UserLoginInfo> data = adapter.getData();
            UserLoginInfo info = data.get(position);

            ExchangeUnbindDialog dialog = ExchangeUnbindDialog.newInstance(info);
            dialog.show(getSupportFragmentManager());
            dialog.setListener(new ExchangeUnbindDialog.UnbindListener() {
                @Override
                public void onExit() {
                }

                @Override
                public void onConfirm(UserLoginInfo info) {
                    if (info != null) {
                        // Code 512 unbinds by uid; its success posts AccountChangedEvent, which
                        // reloads the list.
                        Request2 request = RequestFactory.createRequest(512, String.valueOf(info.uid));
                        execute(request, ExchangeAccountActivity.this);
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes loginInfoList, the same list the adapter shows.
        UserLoginInfo info = loginInfoList.get(position);
        if (info != null) {
            // Type 0 is another account and starts the switch chain, type 2 is the add-account
            // tile, and type 1, the current account, does nothing.
            switch (info.login_type) {
                case 0: {//账号
                    AnalyticsEvents.logSwitchAccountSelect(String.valueOf(info.uid));
                    showLoadingDialog("切换账号中");
                    Request2 request = RequestFactory.createRequest(511, String.valueOf(info.uid));
                    execute(request, ExchangeAccountActivity.this);
                }
                break;
                case 2: {//添加账号
                    BindUserActivity.start(this);
                }
                break;
            }
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult results) {
        if (results.getR()) {
            switch (request.getCode()) {
                case 510: {
                    loginInfoList = (List<UserLoginInfo>) results.getT();
                    // A null list is treated as empty, so showAccountList still appends the
                    // add-account tile.
                    if (loginInfoList == null) {
                        loginInfoList = new ArrayList<>();
                    }

                    mRlLoadingView.hideAll();
                    showAccountList();
                }
                break;
                case 511: {
                    try {
                        PhoneLoginEntity entity = (PhoneLoginEntity) results.getT();
                        if (entity != null) {
                            // Copies the switch reply into a token entity; currentTimestamp is
                            // seconds since the epoch.
                            TokenEntity tokenEntity = new TokenEntity();
                            tokenEntity.access_token = entity.token;
                            tokenEntity.user_id = entity.user_id;
                            tokenEntity.expires_in = entity.expires_in;
                            tokenEntity.refresh_token = entity.refresh_token;
                            tokenEntity.token_type = entity.token_type;
                            tokenEntity.accessLogin = 1;
                            tokenEntity.currentTimestamp = System.currentTimeMillis() / 1000;

                            String account = tokenEntity.account = entity.account;
                            // The account name is saved as the remembered login name, then the
                            // token is stored and used to log in before code 28 is requested.
                            PreferenceUtil.putString(ExchangeAccountActivity.this, "KEY_COMMON_LOGINNAME", account);
                            TokenManager.getInstance(mContext).saveToken(tokenEntity);
                            OauthApplicationLike.AuthHelper.loginWithToken(getApplicationContext(), true, tokenEntity);

                            execute(RequestFactory.createRequest(28), this);
                        } else {
                            logoutAndGoLogin();
                        }
                    } catch (Exception e) {
                        // Any exception while casting or saving is handled like a missing token:
                        // log out and go to login.
                        logoutAndGoLogin();
                        e.printStackTrace();
                    }
                }
                break;
                case 28: {
                    VerificationEntity entity = (VerificationEntity) results.getT();
                    // 登录设备超过上限时退出登录，否则继续获取个人资料
                    if (AppConfig.loginDeviceLimit == 1 && entity.result == 0) {
                        toast("登录设备超过上限！");
                        logoutAndGoLogin();
                    } else {
                        execute(RequestFactory.createRequest(2), this);
                    }
                }
                break;
                case 2: {// 个人资料
                    user = (UserEntity) results.getT();
                    // Member info is requested with argument 1 before the switch is reported, so
                    // user is complete when code 60 answers.
                    execute(RequestFactory.createRequest(60, 1), this);
                }
                break;
                case 60:
                    UserMemberEntity memberEntity = (UserMemberEntity) results.getT();
                    // user was set by the code-2 reply earlier in the same chain.
                    user.memberInfo = memberEntity;

                    hideLoadingDialog();
                    toast("切换成功");
                    onSwitchAccountSuccess();
                    break;
                case 512:
                    hideLoadingDialog();
                    toast("解绑成功");
                    EventBus.getDefault().post(new AccountChangedEvent());
                    break;
            }
        } else {
            // A false result flag is routed through onFailure so each code gets its own error
            // handling.
            onFailure(request, results.getMsg());
        }

    }

    private void requestAccountList() {
        mRlLoadingView.showLoadingWithText("正在加载账号信息，请稍候...");
        Request2 request = RequestFactory.createRequest(510);
        execute(request, this);
    }

    private void onSwitchAccountSuccess() {
        //统计、记录登录账号
        AnalyticsEvents.logLogin("切换账号");
        AnalyticsEvents.logRawEvent(String.valueOf(user.user_id));

        // The new user is stored before ratios are refreshed and before the grade check below
        // reads the stored book.
        OwnApplicationLike.loginUser(user);
        ScoreAdjustUtil.refreshRatios();

        // A grade id of 0 or less on the English book means no grade is set, so the grade page
        // comes first; otherwise the home screen.
        if (OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).grade_id <= 0) {//没有年级时跳转年级选择页
            syncUnicornAndNavigate(true);
        } else {
            syncUnicornAndNavigate(false);
        }
    }

    /**
     * 切换账号成功后，先同步七鱼客服信息再跳页面
     * @param goToGradeSet true 跳转年级选择页，false 跳转主页
     */
    private void syncUnicornAndNavigate(boolean goToGradeSet) {
        UserEntity userInfo = OwnApplicationLike.getUserInfo();
        if (userInfo != null) {
            // Customer-service options and user info are rebuilt from the newly stored user before
            // navigating; skipped when no user is stored.
            Unicorn.updateOptions(CustomerServiceHelper.buildOptions(userInfo));
            Unicorn.setUserInfo(CustomerServiceHelper.buildUserInfo(userInfo));
        }

        if (goToGradeSet) {
            goToGradeSet();
        } else {
            goToHome();
        }
    }

    /**
     * 切换/登录失败时清理七鱼会话并退回登录页
     */
    private void logoutAndGoLogin() {
        hideLoadingDialog();
        // Clears the session, the customer-service login and options, and all downloads before
        // opening login, so nothing from the old account carries over.
        OwnApplicationLike.loginOut(this);
        Unicorn.logout();
        Unicorn.updateOptions(null);
        DownloadManager2.releaseAll();
        DownloadTask.clearTasks();
        LoginActivity.start(this);
        finish();
    }

    private void showAccountList() {
        for (int i = 0; i < loginInfoList.size(); i++) {
            UserLoginInfo info = loginInfoList.get(i);
            // Entries already typed 2 keep their type; each other entry becomes 1 if its uid is
            // the logged-in user, else 0.
            if (info.login_type != 2) {//当前登录状态0--其他，1--当前登录的 2--添加账号
                if (info.uid == OauthApplicationLike.getLoginUserId()) {
                    // The current account is swapped with index 0; the entry moved to index i was
                    // already processed, so the loop stays correct, e.g. [A, B current] becomes
                    // [B, A].
                    info.login_type = 1;

                    //当前的放第一
                    Collections.swap(loginInfoList, i, 0);
                } else {
                    info.login_type = 0;
                }
            }
        }


        // With fewer than three entries an add-account tile is appended, e.g. [B, A] becomes [B,
        // A, add], while three accounts get no tile.
        if (loginInfoList.size() < 3) {
            UserLoginInfo addInfo = new UserLoginInfo();
            addInfo.login_type = 2;
            addInfo.real_name = "添加账号";
            loginInfoList.add(addInfo);
        }
        Logger2.debug("yy----exchange list:" + loginInfoList);
        adapter.setNewData(loginInfoList);
    }


    private void goToGradeSet() {
        GradeSetActivity.start(this, true);
        finishAndNotify();
    }

    private void goToHome() {
        // The activity stack is cleared before home starts, so screens from the previous account
        // are gone.
        ActivityStack.getInstance().clearAll();
        FrameHomeActivity.start(this);
        finishAndNotify();
    }

    private void finishAndNotify() {
        // Suppresses the transition animation and posts ExitAccountEvent to other subscribers
        // before this screen finishes.
        overridePendingTransition(0, 0);
        EventBus.getDefault().post(new ExitAccountEvent());
        finish();
    }
}
