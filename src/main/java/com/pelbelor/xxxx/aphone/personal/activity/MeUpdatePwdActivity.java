/*
 * Lets a signed-in user change their password: onClick checks the old and new inputs locally and
 * only then sends request 22 with both values. A successful reply shows a confirmation, ends the
 * session through logoutAndGoToLogin and closes this screen; a failed or rejected reply only shows
 * the error message.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.download.DownloadTask;
import com.pelbelor.xxxx.aphone.eventbus.LoginEvent;
import com.pelbelor.xxxx.aphone.personal.activity.login.LoginActivity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.util.AccountValidator;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import de.greenrobot.event.EventBus;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class MeUpdatePwdActivity extends BaseStatisticsActivity implements RequestCallback {
    @ViewInject(R.id.et_pwd_old) private EditText oldPwdInput;
    @ViewInject(R.id.et_pwd_new) private EditText newPwdInput;
    @ViewInject(R.id.btn_submit) private TextView submitButton;
    @ViewInject(R.id.tv_back) private View backView;

    @Override
    public void initComponentEvent() {
        backView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_update_pwd_activity);
        // Must come before the init calls, since the @ViewInject fields stay null until inject
        // runs.
        ViewUtils.inject(this);

        // 初始化控件的值
        initComponentValue();
        // 初始化组件事件
        initComponentEvent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_submit:
                // Checks stop at the first failure: an empty old password, then an empty new one,
                // then a new one that AccountValidator rejects, whose rule text is shown after the
                // prefix 新. For example old abc with an empty new field toasts 请输入新密码 and sends
                // nothing.
                String oldPwd = oldPwdInput.getText().toString();
                String newPwd = newPwdInput.getText().toString();
                if (oldPwd.length() <= 0) {
                    toast("请输入旧密码");
                } else if (newPwd.length() <= 0) {
                    toast("请输入新密码");
                } else if (!AccountValidator.isValidWordAccount(newPwd)) {
                    toast("新" + AccountValidator.getPasswordRule());
                } else {
                    executeLoadingCanStop(RequestFactory.create(22, oldPwd, newPwd), this);
                }
                break;

            case R.id.tv_back:
                finish();
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MeUpdatePwdActivity.class);
        // A caller that is not a BaseActivity needs FLAG_ACTIVITY_NEW_TASK, because Android
        // requires it outside an Activity context.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    public void onFailure(Request2 request, String errorMsg) {
        hideLoadingDialog();
        toast(errorMsg);
    }

    /**
     * Posts LOGIN_OUT for EventBus subscribers, clears the app's login state and download tasks,
     * then opens the login screen; onSuccess finishes this activity afterwards.
     */
    private void logoutAndGoToLogin() {
        EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_OUT, null));
        OwnApplicationLike.loginOut(this);
        DownloadManager2.releaseAll();
        DownloadTask.clearTasks();
        LoginActivity.start(this);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        ReaderResult ret = (ReaderResult) result;
        // A false getR() means the server refused the change, and only its message is shown; the
        // loading dialog is hidden on both paths.
        if (ret.getR()) {
            int requestId = request.getRequestId();
            switch (requestId) {
                case 22:
                    CommonUtil.showToast(this, R.string.me_update_password_success);
                    logoutAndGoToLogin();
                    finish();
                    break;
                default:
                    break;
            }
        } else {
            toast(result.getMsg());
        }
        hideLoadingDialog();
    }
}
