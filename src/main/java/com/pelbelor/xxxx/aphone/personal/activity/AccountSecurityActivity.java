/*
 * Account security screen showing the bound phone number, a set-or-change password entry and a
 * logout row. onResume refreshes the phone and the password title from stored state each time the
 * screen comes to the front. Tapping the logout row runs request 480 with a stoppable loading
 * dialog. This activity, as the RequestCallback, hides the dialog and then opens
 * AccountCloseActivity, opens a status web page, or shows a toast, depending on the reply.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.CheckAccountStatusEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class AccountSecurityActivity extends BaseStatisticsActivity implements RequestCallback {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bind_tel)
    TextView tvChangeTel;
    @BindView(R.id.tv_pwd_title)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tv_pwd_title;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_change_phone)
    RelativeLayout rlChangePhone;
    @BindView(R.id.rl_change_password)
    RelativeLayout rlChangePassword;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;
    @BindView(R.id.view_pwd_red_point)
    View view_pwd_red_point;

    @Override
    public void initComponentValue() {
    }

    @Override
    public void initComponentEvent() {

    }

    /**
     * Reads IF_SET_PWD_KEY with a default of 0, so a missing entry counts as not set. Only the
     * value 1 hides the red dot and shows the change-password title; any other value, such as 0,
     * shows the dot and the set-password title. onViewClicked later reads the dot's visibility to
     * choose a screen.
     */
    private void updatePasswordTitle() {
        int mIfSetPwd = HawkCache.getOrDefault("IF_SET_PWD_KEY", 0);
        if (mIfSetPwd == 1) {
            view_pwd_red_point.setVisibility(View.GONE);
            tv_pwd_title.setText("修改密码");
        } else {
            view_pwd_red_point.setVisibility(View.VISIBLE);
            tv_pwd_title.setText("设置密码");
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_security_layout);
        ButterKnife.bind(this);
        // Both hooks are empty, and the phone and password title are filled only in onResume.
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running in onResume refreshes these views every time the user returns, for example from
        // MeUpdateTelActivity or the password screens.
        tvChangeTel.setText(OwnApplicationLike.getUserInfo().phone);
        updatePasswordTitle();
    }

    @Override
    public void onSuccess(Request2 t_request, AbsResult t_data) {
        // The loading dialog opened by executeLoadingCanStop is hidden first, on success and on
        // failure alike.
        hideLoadingDialog();
        if (((ReaderResult) t_data).getR()) {
            // Only request id 480 is handled; a successful reply to any other id is ignored.
            if (t_request.getRequestId() == 480) {
                CheckAccountStatusEntity mData = (CheckAccountStatusEntity) t_data.getT();
                if (mData != null) {
                    // apply_status -1 opens AccountCloseActivity, and 0 or 2 opens the status web
                    // page for the user's phone; any other value falls through with no screen and
                    // no message.
                    switch (mData.apply_status) {
                        case -1:
                            AccountCloseActivity.start(mContext);
                            break;
                        case 0:
                        case 2:
                            CommonWebViewActivity.start(this, UrlConstants.ACCOUNT_CLOSE_STATUS_URL + "?phone=" + OwnApplicationLike.getUserInfo().phone, true);
                            break;
                    }
                } else {
                    // A reply with getR() true but no entity shows this toast instead of opening a
                    // screen.
                    toast("数据为空");
                }
            }
        } else {
            // Any reply whose getR() is false shows its message as a toast, whatever its request
            // id.
            toast(t_data.getMsg());
        }
    }

    @Override
    public void onFailure(Request2 t_request, String t_errorMsg) {
        hideLoadingDialog();
        toast(t_errorMsg);
    }

    @OnClick({R.id.tv_back, R.id.rl_change_phone, R.id.rl_change_password, R.id.rl_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_change_phone:
                startActivity(new Intent(this, MeUpdateTelActivity.class));
                break;
            case R.id.rl_change_password:
                // The red dot is visible exactly when updatePasswordTitle found no flag of 1, so
                // its visibility decides between SetPasswordActivity and MeUpdatePwdActivity.
                if (view_pwd_red_point.getVisibility() == View.VISIBLE) {
                    SetPasswordActivity.start(this);
                } else {
                    startActivity(new Intent(this, MeUpdatePwdActivity.class));
                }
                break;
            case R.id.rl_logout:
                AnalyticsEvents.logCancellationNewTaskClick();
                // RequestFactory creates request 480, and it runs with this activity as the
                // callback, so the reply arrives in onSuccess or onFailure.
                executeLoadingCanStop(RequestFactory.create(480), AccountSecurityActivity.this);
                break;
        }
    }
}
