/*
 * Binds a phone number to the current account with an SMS code. Tapping the get-code link
 * validates the number and sends request type 3. A successful reply swaps the link for a 60-second
 * countdown label driven by a background thread. The bind button is enabled only while the phone
 * field holds 11 characters and the code field 4. Binding sends request type 4, then feeds its
 * returned code and uid into request type 509, whose success posts AccountChangedEvent and closes
 * the screen. Every request reports back through this activity's RequestCallback methods.
 */
package com.pelbelor.xxxx.aphone.personal.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import accountevents.AccountChangedEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.MessageValidateEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import de.greenrobot.event.EventBus;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request;
import zhl.common.utils.DensityUtils;

public class BindUserActivity extends BaseActivity implements RequestCallback {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_bind_title)
    TextView tvBindTitle;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.fl_phone_layout)
    FrameLayout flPhoneLayout;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.tv_get_code)
    AppCompatTextView tvGetCode;
    @BindView(R.id.tv_count_down)
    AppCompatTextView tvCountDown;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.tv_agreement_service)
    TextView tvAgreementService;
    @BindView(R.id.tv_agreement_private)
    TextView tvAgreementPrivate;
    @BindView(R.id.ll_agreement_layout)
    LinearLayout llAgreementLayout;
    @BindView(R.id.btn_bind)
    Button btnBind;
    @BindView(R.id.rl_bind_content)
    RelativeLayout rlBindContent;


    /**
     * Polled by the countdown thread's loop; set true when a countdown starts and cleared once it
     * reaches zero, which ends the loop.
     */
    private boolean isCountingDown;
    /**
     * 剩余倒计时时间
     */
    private int countdownSeconds;
    /**
     * Holds the number last sent by sendVerifyCode; submitBind reads the field text again into a
     * local of the same name instead of using this value.
     */
    private String phoneNumber;
    /**
     * A context that is not a BaseActivity, such as an application context, gets
     * FLAG_ACTIVITY_NEW_TASK, because Android requires that flag to start an activity from outside
     * an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BindUserActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_user);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout and initView uses the bound fields right after.
        ButterKnife.bind( this);
        initView();
    }

    /**
     * Both watchers recheck the bind button after every edit, so its state follows whichever field
     * changed last.
     */
    private void initView() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBindButtonOnPhoneChange();
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBindButtonOnCodeChange();
            }
        });
    }

    /**
     * Lengths count characters, not digits. Example: with an 11-character phone and code "123" the
     * button stays disabled, and typing a fourth character enables it.
     */
    private void updateBindButtonOnCodeChange() {
        if(etPhone.length() == 11 && etCode.length() == 4){
            btnBind.setEnabled(true);

        }else{
            btnBind.setEnabled(false);
        }
    }

    /**
     * Applies the same rule as the code-field check, so either field's edits give the same button
     * state.
     */
    private void updateBindButtonOnPhoneChange() {
        if(etPhone.length() == 11 && etCode.length() == 4){
            btnBind.setEnabled(true);

        }else{
            btnBind.setEnabled(false);
        }
    }

    /**
     * Hides the dialog shown by executeLoadingCanStop before showing the error text.
     */
    @Override
    public void onFailure(Request request, String errorMsg) {
        hideLoadingDialog();
        toast(errorMsg);
    }

    /**
     * Dispatches on the type of the finished request; when result.getR() is false, the server
     * message is shown for any type.
     */
    @Override
    public void onSuccess(Request request, AbsResult result) {
        hideLoadingDialog();
        if (result.getR()) {
            switch (request.getType()) {
                // The verify reply carries a code and uid, which are passed on to request 509. If
                // the entity is null the flow stops here, with the dialog already hidden.
                case 4:
                    MessageValidateEntity messageValidateEntity = (MessageValidateEntity) result.getT();
                    if (messageValidateEntity != null) {
                        executeLoadingCanStop(
                                RequestFactory.create(509, messageValidateEntity.code, messageValidateEntity.uid), this);
                    }
                    break;
                // The code was sent: start the countdown and move focus to the code field.
                case 3:
                    toast("验证码已发送");
                    startCountdown();
                    etCode.requestFocus();
                    break;
                // Subscribers to AccountChangedEvent are told before the screen finishes.
                case 509:
                    EventBus.getDefault().post(new AccountChangedEvent());
                    toast("绑定账号成功");
                    finish();
                    break;
            }
        } else {
            toast(result.getMsg());
        }
    }

    /**
     * One handler serves all five click-bound views and tells them apart by id.
     */
    @OnClick({R.id.iv_close, R.id.tv_get_code, R.id.tv_agreement_service, R.id.tv_agreement_private, R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_get_code:
                sendVerifyCode();
                break;
            case R.id.tv_agreement_service:
                // Both agreement links add the business id through UrlBuilder before opening in
                // CommonWebViewActivity.
                CommonWebViewActivity.start(this, UrlBuilder.addBusinessId(UrlConstants.SERVICE_AGREEMENT_URL),true);
                break;
            case R.id.tv_agreement_private:
                CommonWebViewActivity.start(this, UrlBuilder.addBusinessId(UrlConstants.PRIVACY_AGREEMENT_URL),true);
                break;
            case R.id.btn_bind:
                submitBind();
                break;
        }
    }

    /**
     * Only an empty code is rejected here; the length checks are left to the button's enabled
     * state. The value 45 is the same one sendVerifyCode sends.
     */
    private void submitBind() {
        String verifyCode = etCode.getText().toString().trim();
        String phoneNumber = etPhone.getText().toString().trim();
        // 验证码不能为空
        if (TextUtils.isEmpty(verifyCode)) {
            DensityUtils.showToast(this, R.string.identifying_code_empty_toast);
            return;
        }
        executeLoadingCanStop(
                RequestFactory.create(4, phoneNumber, "", verifyCode, 45), this);
    }

    /**
     * The number is not trimmed before it is checked. It must be non-empty and pass
     * DensityUtils.isMobileNumber before request type 3 is sent.
     */
    private void sendVerifyCode() {
        phoneNumber = etPhone.getText().toString();
        if (phoneNumber.length() <= 0) {
            DensityUtils.showToast(this, R.string.phonenum_empty_toast);
        } else if (!DensityUtils.isMobileNumber(phoneNumber)) {
            DensityUtils.showToast(this, R.string.phonenum_wrongful_toast);
        } else {
            UserEntity user = new UserEntity();
            user.phone = phoneNumber;
            user.requestType = 45;
            executeLoadingCanStop(RequestFactory.create(3, user), this);
        }
    }
    /**
     * Hides the get-code link, shows "60s", then lets a background thread tick once per second.
     */
    private void startCountdown() {
        tvGetCode.setVisibility(View.GONE);
        tvCountDown.setText("");
        tvCountDown.setVisibility(View.VISIBLE);
        countdownSeconds = 60;
        isCountingDown = true;
        tvCountDown.setText(countdownSeconds + "s");
        // A Handler built with no arguments posts to the looper of the calling thread, so the
        // label updates run on the thread that started the countdown.
        final Handler handler = new Handler();
        final Thread thread = new Thread() {
            @Override
            public void run() {
                // Each pass sleeps one second and then decrements. Starting from 60, the label
                // shows 59 down to 1; when the value reaches 0 the link is restored and the flag
                // is cleared.
                while (isCountingDown) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    countdownSeconds--;
                    if (countdownSeconds > 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The thread keeps running after the screen closes, and unbind can
                                // null the views, so every update checks both first.
                                if (!isFinishing() && tvCountDown != null) {
                                    tvCountDown.setText(countdownSeconds + "s");
                                }
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing() && tvCountDown != null && tvGetCode != null) {
                                    tvCountDown.setVisibility(View.GONE);
                                    tvCountDown.setText("");
                                    tvGetCode.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        // Cleared after the restore is posted, so the while test ends the thread
                        // on its next check.
                        isCountingDown = false;
                    }
                }
            }
        };
        thread.start();
    }
}
