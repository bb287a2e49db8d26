/*
 * Runs a two-stage screen: the user first verifies the stored phone number with a four-character
 * code, then chooses whether to send a closing request. onCreate binds the views, reads the phone
 * from the cached user info, and prepares the code stage and a success dialog. onViewClicked
 * drives every step by firing requests and switching between the llCheck and llConfirm panels. A
 * single CountDownTimer throttles the get-code label and is cancelled on destroy. An accepted
 * closing request leads through the dialog to logout, the login screen and finishing every
 * activity on the stack.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ToastUtils;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.personal.activity.login.LoginActivity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.summer.dialog.DialogCloseSuccess;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import de.greenrobot.event.EventBus;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class PhoneCheckActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_check)
    EditText etCheck;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.tv_apply_close)
    TextView tvApplyClose;
    @BindView(R.id.tv_think_again)
    TextView tvThinkAgain;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.tv_phone_star)
    TextView tvPhoneStar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Phone of the stored user, read once in loadPhone and reused for the masked label, the code
     * request and the code check.
     */
    private String phone;
    /**
     * The only live timer for the get-code countdown; it is replaced on each successful code
     * request and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Built in initView before any click can arrive, so the apply-close success callback has a
     * dialog to show.
     */
    private DialogCloseSuccess closeSuccessDialog;

    /**
     * Puts the screen in its first stage (code panel visible, confirm panel gone), fills the phone
     * labels and ties the confirm button to the code length; phone must already be set and the
     * views bound.
     */
    private void initView(){
        llCheck.setVisibility(View.VISIBLE);
        llConfirm.setVisibility(View.GONE);
        // Keeps the first three characters and everything from index 7 on, e.g. 12345678901
        // becomes 123****8901; phone must have at least 7 characters for substring to succeed.
        tvPhoneStar.setText(phone.substring(0,3)+"****"+phone.substring(7));
        tvPhone.setText(phone);
        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Confirm is enabled only at exactly four characters; three or five both leave it
                // disabled.
                if (editable.length() == 4) {
                    String s = editable.toString();
                    tvConfirm.setEnabled(true);
                } else {
                    tvConfirm.setEnabled(false);
                }
            }
        });

        // Only builds the dialog and its listener; the apply-close request shows it on success.
        showCloseSuccessDialog();
    }

    public static void start(Context context){
        Intent intent = new Intent(context,PhoneCheckActivity.class);
        context.startActivity(intent);
    }
    /**
     * Creates a fresh dialog whose confirm ends the session in order: logout, open the login
     * screen, then finish every activity in the stack. Cancel does nothing.
     */
    private void showCloseSuccessDialog() {
        closeSuccessDialog = new DialogCloseSuccess();
        closeSuccessDialog.setListener(new DialogCloseSuccess.Listener() {
            @Override
            public void onCancel(DialogCloseSuccess dialog) {

            }

            @Override
            public void onConfirm(DialogCloseSuccess dialog) {
                OwnApplicationLike.loginOut(context);
                LoginActivity.start(context);
                ActivityStack.getInstance().finishAll();
                EventBus.getDefault().unregister(this);
            }
        });
    }



    /**
     * Copies the phone from the application's cached user info; this must run before initView,
     * which reads phone.
     */
    private void loadPhone(){
        UserEntity userInfo = OwnApplicationLike.getUserInfo();
        phone = userInfo.phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_check);
        // Views must be bound before loadPhone and initView touch them.
        ButterKnife.bind(this);
        loadPhone();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer write to the label once the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: in the code stage it just closes the screen; in the confirm stage it
        // closes it and opens AccountCloseActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (llCheck.getVisibility() == View.VISIBLE){
                    finish();
                }else {
                    finish();
                    AccountCloseActivity.start(context);
                }
                return true;
            } catch (Exception e) {
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_apply_close, R.id.tv_think_again, R.id.tv_back, R.id.tv_get_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_apply_close: {
                AnalyticsEvents.logCancellationWriteoffClick();
                // The closing request takes no arguments; on success it shows the dialog,
                // otherwise it toasts the server message.
                Request2 request2 = RequestFactory.create(732);
                execute(request2, new RequestCallback() {
                    @Override
                    public void onFailure(Request2 request2, String msg) {
                        ToastUtils.s(context,msg);
                    }

                    @Override
                    public void onSuccess(Request2 request2, AbsResult result) {
                        if (result.getR()){
                            // The current time in milliseconds serves as the fragment tag, so each
                            // show gets its own tag.
                            closeSuccessDialog.show(getSupportFragmentManager(), String.valueOf(System.currentTimeMillis()));
                        }else {
                            ToastUtils.s(context,result.getMsg());
                        }
                    }
                });
                break;
            }
            case R.id.tv_think_again://取消
                AnalyticsEvents.logCancellationRethinkClick();
                finish();
                break;
            case R.id.tv_back:
                // Same stage-dependent exit as the hardware back key in onKeyDown.
                if (llCheck.getVisibility() == View.VISIBLE){
                    finish();
                }else {
                    finish();
                    AccountCloseActivity.start(context);
                }
                break;
            case R.id.tv_get_code: {//获取验证码
                AnalyticsEvents.logCancellationCaptchaClick();
                UserEntity model = new UserEntity();
                model.phone = phone;
                // The same type value 11 is sent again with the check request under tv_confirm.
                model.requestType = 11;
                Request2 request = RequestFactory.create(3, model);
                execute(request, new RequestCallback() {
                    @Override
                    public void onFailure(Request2 request2, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onSuccess(Request2 request2, AbsResult result) {
                        if (result.getR()) {
                            // The label is greyed while counting; onFinish restores its colour and
                            // text.
                            tvGetCode.setTextColor(getResources().getColor(R.color.color_999999));
                            // A new successful request restarts the countdown, so the old timer is
                            // stopped first to keep two timers from writing the same label.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // Runs 60 seconds with a tick about every second; the label shows
                            // whole seconds left, e.g. 59,400 ms remaining gives 59.
                            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tvGetCode.setText("重新发送（" + millisUntilFinished / 1000 + "）");
                                }

                                @Override
                                public void onFinish() {
                                    tvGetCode.setTextColor(getResources().getColor(R.color.color_42AC01));
                                    tvGetCode.setText("获取验证码");
                                }
                            };
                            countDownTimer.start();
                        } else {
                            toast(result.getMsg());
                        }
                    }
                });
            }
            break;
            case R.id.tv_confirm://确认按钮检测验证码
                AnalyticsEvents.logCancellationOkClick();
                // Trimmed so surrounding spaces are not sent; the watcher enabled this button at
                // four characters counted before trimming.
                String code = etCheck.getText().toString().trim();
                // Sends the phone, an empty string, the code and the type 11 used when the code
                // was requested.
                Request2 request = RequestFactory.create(4, phone, "", code, 11);
                execute(request, new RequestCallback() {
                    @Override
                    public void onFailure(Request2 request2, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onSuccess(Request2 request2, AbsResult result) {
                        if (result.getR()) {
                            // A verified code moves to the second stage, which also changes what
                            // the back key and tv_back do.
                            llCheck.setVisibility(View.GONE);
                            llConfirm.setVisibility(View.VISIBLE);
                        } else {
                            toast(result.getMsg());
                        }
                    }
                });
                break;
        }
    }

    private void initData() {

    }
}
