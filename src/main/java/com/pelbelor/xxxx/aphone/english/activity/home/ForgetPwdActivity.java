/*
 * Runs a two-step password reset: the first panel takes a phone number and an SMS code, the second
 * takes a new password. Each button click builds a typed request through RequestFactory and runs
 * it with this activity as the callback. onSuccess then switches on the request type to move the
 * flow on. A type 3 success starts a background countdown that locks the resend button, and a type
 * 4 success stores the returned validation entity and swaps panels. The type 5 request sends that
 * entity with the new password, and its button sits in the panel that stays hidden until type 4
 * succeeds.
 */
package com.pelbelor.xxxx.aphone.english.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.entity.MessageValidateEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.util.AccountValidator;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;

/**
 * @Description:找回密码
 */
public class ForgetPwdActivity extends BaseStatisticsActivity implements RequestCallback {
    @ViewInject(R.id.tv_back)
    private TextView mBack;
    @ViewInject(R.id.ll_first_step)
    private LinearLayout mFirstStepLL;
    @ViewInject(R.id.et_phone)
    private EditText mPhoneEdit;
    @ViewInject(R.id.et_vcode)
    private EditText mVcodeEdit;
    @ViewInject(R.id.btn_resend)
    private Button mResendButton;
    @ViewInject(R.id.btn_next)
    private Button mNextButton;

    @ViewInject(R.id.ll_second_step)
    private LinearLayout mSecondStepLL;
    @ViewInject(R.id.et_pwd)
    private EditText mPwdEdit;
    @ViewInject(R.id.btn_finish)
    private Button mFinishButton;

    /**
     * Set from the type 4 response and passed into the type 5 request; it stays null until the
     * code check succeeds.
     */
    private MessageValidateEntity validateEntity;
    /**
     * Read by the countdown thread and written by both that thread and onDestroy, hence volatile;
     * clearing it ends the loop after its current sleep.
     */
    private volatile boolean counting;
    /**
     * Seconds left before resend is allowed; it is decremented on the worker thread and read
     * inside runnables posted to the main thread.
     */
    private int countdown;

    /**
     * Holds the number most recently read from the phone field by a resend or next click.
     */
    private String phone = "";

    /**
     * Puts the given number in the "phoneNum" extra, which initComponentValue reads to prefill the
     * phone field.
     */
    public static void start(Context context, String phone) {
        Intent i = new Intent(context, ForgetPwdActivity.class);
        i.putExtra("phoneNum", phone);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_forget_pwd_activity);
        // Injection must run before the listener and value setup below, because both dereference
        // the annotated view fields.
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    public void initComponentEvent() {
        mResendButton.setOnClickListener(this);
        mNextButton.setOnClickListener(this);
        mFinishButton.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        mFirstStepLL.setVisibility(View.VISIBLE);
        mSecondStepLL.setVisibility(View.GONE);
        mResendButton.setText("发送验证码");
        // This local shadows the field: the extra only prefills the input, and the field is filled
        // on click. When a number is present, focus moves to the code field.
        String phone = getIntent().getStringExtra("phoneNum");
        if (!CommonUtil.isEmptyObject(phone)) {
            mPhoneEdit.setText(phone);
            mVcodeEdit.requestFocus();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_resend:
                // The empty check and the format check each stop the click before any request is
                // built; an empty field shows only the first toast.
                phone = mPhoneEdit.getText().toString();
                if (phone.length() <= 0) {
                    toast("请输入手机号");
                    break;
                } else if (!DensityUtils.isMobileNumber(phone)) {
                    toast("手机号码不存在");
                    break;
                }

                UserEntity user = new UserEntity();
                user.phone = phone;
                user.requestType = 2;
                Request2 request = RequestFactory.getRequest(3, user);
                executeLoadingCanStop(request, this);
                break;
            case R.id.btn_next:
                phone = mPhoneEdit.getText().toString();
                if (phone.length() <= 0) {
                    toast("请输入手机号");
                    return;
                } else if (!DensityUtils.isMobileNumber(phone)) {
                    toast("手机号码不存在");
                    return;
                }

                // The code is checked here only for emptiness; whether it is correct is decided by
                // the server's answer to the type 4 request.
                String code = mVcodeEdit.getText().toString();
                if (code.length() <= 0) {
                    toast(R.string.identifying_code_empty_toast);
                    break;
                }

                request = RequestFactory.getRequest(4, phone, "", code, 2);
                executeLoadingCanStop(request, this);
                break;
            case R.id.btn_finish:
                String password = mPwdEdit.getText().toString();
                if (password.length() <= 0) {
                    toast(R.string.input_wanning_passworld);
                    break;
                }
                // A non-empty password that fails the account rule shows the rule text, and no
                // request is sent.
                if (!AccountValidator.isValidWordAccount(password)) {
                    toast(AccountValidator.getPasswordRule());
                    return;
                }

                request = RequestFactory.getRequest(5, password, validateEntity);
                executeLoadingCanStop(request, this);
                break;
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult response) {
        // The loading dialog is hidden before the result flag is checked, so a failed result both
        // dismisses it and shows the server message, and the panels stay unchanged.
        ReaderResult result = (ReaderResult) response;
        hideLoadingDialog();
        if (!result.getR()) {
            toast(response.getMsg());
            return;
        }

        switch (request.getType()) {
            case 3: {
                toast("验证码请求成功，请注意查收短信");
                startCountdown();
                mVcodeEdit.requestFocus();
            }
            break;
            case 4: {
                validateEntity = (MessageValidateEntity) result.getT();
                mFirstStepLL.setVisibility(View.GONE);
                mSecondStepLL.setVisibility(View.VISIBLE);
            }
            break;
            case 5: {
                // A late response can arrive after the activity is gone; in that case the toast
                // and finish are skipped.
                if (mActivity == null) return;
                toast("密码设置成功，请使用新密码登录");
                finish();
            }
            break;
        }
    }

    @Override
    public void onFailure(Request2 request, String error) {
        hideLoadingDialog();
        toast(error);
    }

    /**
     * Disables resend and counts down once per second on a plain thread, posting label updates
     * through a Handler created here on the calling main thread. Starting from 60, the labels run
     * from 60 down to 1 s; after the sixtieth sleep countdown reaches 0, the button is re-enabled
     * with the plain resend label and the loop stops.
     */
    private void startCountdown() {
        countdown = 60;
        counting = true;
        mResendButton.setEnabled(false);
        mResendButton.setText("重新发送(" + countdown + "s)");
        final Handler handler = new Handler();
        new Thread() {
            @Override
            public void run() {
                while (counting) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    countdown--;
                    if (countdown > 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The posted update runs later on the main thread, so the button
                                // reference is checked first.
                                if (mResendButton != null) {
                                    mResendButton.setText("重新发送(" + countdown + "s)");
                                }
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mResendButton != null) {
                                    mResendButton.setEnabled(true);
                                    mResendButton.setText("重新发送");
                                }
                            }
                        });
                        counting = false;
                    }
                }
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown loop, so the thread ends after its next wake-up.
        counting = false;
        super.onDestroy();
    }
}
