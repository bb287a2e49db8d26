/*
 * Links a third-party login entity to a phone number in a short two-step flow and hands the bind
 * result back to the activity that launched it. The user types a phone number and requests an SMS
 * code (request type 3), which starts a 60-second countdown. The next button then sends phone and
 * code as request type 220. The if_set_pwd value in the response either switches the screen to a
 * password step or binds at once through request type 219. A successful bind returns a
 * ThreeIsBindEntity through setResult and finishes. The flag bShowPwd chooses which input rules
 * drive the next button, and bIsBindFinished decides whether leaving needs confirmation.
 */
package com.pelbelor.xxxx.aphone.english.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.ThreeLoginEntity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.ThreeIsBindEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AccountValidator;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import java.util.Map;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;

/**
 * Every request started here passes this activity as its callback, so onSuccess and onFailure tell
 * replies apart by request type: 3, 220 or 219.
 */
public class PhoneBindActivity extends BaseActivity implements RequestCallback {
    /**
     * Intent extra holding the ThreeLoginEntity; initComponentValue reads it back with
     * getSerializableExtra.
     */
    public static final String KEY_ENTITY = "key_entity";
    /**
     * Result extra under which onSuccess returns the ThreeIsBindEntity after a successful bind.
     */
    public static final String KEY_THREE_ENTITY = "key_three_entity";
    /**
     * Request code that restart passes to startActivityForResult, so the caller can match the
     * RESULT_OK reply.
     */
    public static final int REQUSET_CODE = 100;

    @ViewInject(R.id.iv_close)
    ImageView IVClose;

    @ViewInject(R.id.et_phone)
    ClearEditText ETPhone;

    @ViewInject(R.id.et_vcode)
    ClearEditText ETCode;

    @ViewInject(R.id.et_pwd)
    ClearEditText ETPwd;

    @ViewInject(R.id.btn_next)
    Button btnNext;

    @ViewInject(R.id.tv_title)
    TextView TVTitle;

    @ViewInject(R.id.ll_first_step)
    LinearLayout LLFirstStep;

    @ViewInject(R.id.ll_Vcode)
    LinearLayout LLVcode;

    @ViewInject(R.id.tv_bind_hint)
    TextView TVBindHint;

    @ViewInject(R.id.tv_get_code)
    AppCompatTextView tvGetCode;

    @ViewInject(R.id.tv_count_down)
    AppCompatTextView tvCountDown;

    @ViewInject(R.id.tv_agreement_service)
    TextView tvAgreementService;

    @ViewInject(R.id.tv_agreement_private)
    TextView tvAgreementPrivate;

    @ViewInject(R.id.agreement_layout)
    LinearLayout linearLayout;

    @ViewInject(R.id.fl_right)
    FrameLayout flRight;

    /**
     * Seconds left in the resend countdown, decremented on a background thread and read by
     * runnables posted to the handler.
     */
    private int countdownSingle;
    /**
     * True while the countdown thread loops; while it is set, updateBtnUI leaves flRight's
     * visibility alone.
     */
    private boolean isCounting;
    /**
     * Set only when request 219 succeeds; until then back and close open the cancel confirmation
     * instead of leaving.
     */
    private boolean bIsBindFinished;


    ConfirmDialog confirmDialog = null;

    /**
     * Untrimmed phone text captured on each get-code tap, before validation; doBind refuses to run
     * while it is empty.
     */
    private String  phoneNumber;
    /**
     * Switches the screen from the code step to the password step; it is set in showPwdInput and
     * never cleared.
     */
    private boolean bShowPwd               = false;
    /**
     * Analytics labels set from app_id in initComponentValue; they stay empty for any other
     * app_id.
     */
    private String  s_page_phonenum_method = "";
    private String  s_page_loginok_source  = "";
    /**
     * Outcome and error text of the latest code request, reported when the next button is pressed.
     */
    private boolean bGetVcodeSucc          = false;
    private String  s_inputcode_errorinfo  = "";
    /**
     * Counts get-code taps, including ones that fail validation; from the second tap on, a
     * retrieve event is logged.
     */
    private int     bRequestNum            = 0;

    /**
     * Shows "60s" at once, then a thread sleeps one second per loop and decrements: at 59 down to
     * 1 it posts the new label, and at 0 it posts the swap back to the get-code view and clears
     * isCounting. The Handler binds to the looper of the thread calling this method, so posted
     * updates run there.
     */
    private void countDown() {
        countdownSingle = 60;
        isCounting = true;
        tvGetCode.setVisibility(View.GONE);
        tvCountDown.setVisibility(View.VISIBLE);
        tvCountDown.setText(countdownSingle + "s");
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isCounting) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    countdownSingle--;
                    if (countdownSingle > 0) {
                        handler.post(new Runnable() {
                            public void run() {
                                // Skips view updates once the activity is finishing; the thread
                                // itself keeps ticking until it reaches zero.
                                if (!isFinishing()) {
                                    if (tvCountDown != null) {
                                        tvCountDown.setText(countdownSingle + "s");
                                    }
                                }
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            public void run() {
                                if (!isFinishing()) {
                                    if (tvCountDown != null && tvGetCode != null) {
                                        tvCountDown.setText("");
                                        tvCountDown.setVisibility(View.GONE);
                                        tvGetCode.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                        // Clearing the flag after the final post ends the while loop, so the
                        // thread exits.
                        isCounting = false;
                    }
                }
            }
        }).start();
    }

    /**
     * Entry point for callers; the result arrives in the caller's activity-result handling under
     * REQUSET_CODE.
     */
    public static void restart(Activity activity, ThreeLoginEntity entity) {
        Intent intent = new Intent(activity, PhoneBindActivity.class);
        intent.putExtra(KEY_ENTITY, entity);
        activity.startActivityForResult(intent, REQUSET_CODE);
    }

    // Enables the next button once phone and verification code are complete (code step only)
    private void checkCodeInput() {
        if (bShowPwd) {
            return;
        }
        // Length counts characters, so an 11-character phone with a 3-character code keeps the
        // button disabled.
        if (ETPhone.length() == 11 && ETCode.length() == 4) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    /**
     * Runs on every phone edit and once at start. In the password step it needs an 11-character
     * phone and a non-empty password. In the code step it also shows flRight only for an
     * 11-character phone, unless a countdown is running.
     */
    private void updateBtnUI() {
        if (bShowPwd) {
            if (ETPhone.length() == 11 && ETPwd.length() > 0) {
                btnNext.setEnabled(true);
            } else {
                btnNext.setEnabled(false);
            }
            return;
        }
        if (!isCounting) {
            if (ETPhone.length() == 11) {
                flRight.setVisibility(View.VISIBLE);
            } else {
                flRight.setVisibility(View.GONE);
            }
        }
        if (ETPhone.length() == 11 && ETCode.length() == 4) {

            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    /**
     * Applies the password-step button rule and does nothing during the code step; it runs from
     * the password watcher and from showPwdInput.
     */
    private void updatePhoneNum() {
        if (!bShowPwd) {
            return;
        }
        if (ETPhone.length() == 11 && ETPwd.length() > 0) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    /**
     * Locks and greys the phone field, hides the code row and reveals the password field. bShowPwd
     * is set before updatePhoneNum runs, because that method returns early while the flag is
     * false.
     */
    private void showPwdInput() {
        TVTitle.setText("设置密码");
        TVBindHint.setText("");
        ETPwd.setHint("请设置您的登录密码");
        ETPhone.setFocusable(false);
        ETPhone.setFocusableInTouchMode(false);
        int color = ContextCompat.getColor(this, R.color.gray);
        ETPhone.setTextColor(color);
        LLVcode.setVisibility(View.GONE);
        ETPwd.setVisibility(View.VISIBLE);
        bShowPwd = true;
        ETPwd.requestFocus();
        updatePhoneNum();
    }

    /**
     * Reached from the next button in the password step, or directly when request 220 reports
     * if_set_pwd 1. In the second case bShowPwd is false, so both password checks are skipped and
     * whatever ETPwd holds, normally empty, is sent.
     */
    private void doBind() {
        String code = ETCode.getText().toString().trim();
        String psw = ETPwd.getText().toString().trim();
        String phone = ETPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            DensityUtils.showToast(this, R.string.phonenum_empty_toast);
            return;
        }
        // Checks the field captured on a get-code tap rather than the typed phone, so binding is
        // refused until a code request has been attempted.
        if (TextUtils.isEmpty(phoneNumber)) {
            toast("请输入正确的验证码");
            return;
        }


        if (bShowPwd && TextUtils.isEmpty(psw)) {
            toast(R.string.login_pwd_hint);
            return;
        }

        if (bShowPwd && !AccountValidator.isValidWordAccount(psw)) {
            toast(AccountValidator.getPasswordRule());
            return;
        }

        // Writes into the shared entity taken from the intent; the same object supplies app_id
        // when request 219 succeeds.
        threeLoginEntity.password = psw;
        threeLoginEntity.phone = phone;
        executeLoadingCanStop(RequestFactory.create(219, threeLoginEntity), this);
    }

    /**
     * Confirming dismisses the dialog and finishes without setting a result; cancelling only
     * dismisses it. The listeners read the confirmDialog field, which is assigned before either
     * can run.
     */
    public void exist() {
        confirmDialog = CommonUtil.buildConfirmDialog(this, "您的注册尚未完成，确定取消本次注册？",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        confirmDialog.dismissDialog();
                        PhoneBindActivity.this.finish();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismissDialog();
                    }
                });
    }

    /**
     * All taps route to onClick, and each field's afterTextChanged re-evaluates the next button:
     * phone runs updateBtnUI, code runs checkCodeInput, password runs updatePhoneNum.
     */
    @Override
    public void initComponentEvent() {
        super.initComponentEvent();
        IVClose.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        tvAgreementPrivate.setOnClickListener(this);
        tvAgreementService.setOnClickListener(this);
        ETPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBtnUI();
            }
        });

        ETCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCodeInput();
            }
        });

        ETPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePhoneNum();
            }
        });
    }

    /**
     * Set from the launching intent and filled with phone and password by doBind before request
     * 219 is sent.
     */
    private ThreeLoginEntity threeLoginEntity;

    @Override
    public void initComponentValue() {
        super.initComponentValue();

        threeLoginEntity = (ThreeLoginEntity) getIntent().getSerializableExtra(KEY_ENTITY);
        if (threeLoginEntity != null) {
            if (!TextUtils.isEmpty(threeLoginEntity.app_id)) {
                // Only these two app_id values map to analytics labels; any other value leaves
                // both labels empty.
                if (threeLoginEntity.app_id.equals("56")) {
                    AnalyticsEvents.logFillPhoneNumberPage("QQ绑定");
                    s_page_phonenum_method = "QQ绑定";
                    s_page_loginok_source = "QQ";
                } else if (threeLoginEntity.app_id.equals("55")) {
                    AnalyticsEvents.logFillPhoneNumberPage("微信绑定");
                    s_page_phonenum_method = "微信绑定";
                    s_page_loginok_source = "微信";
                }
            }

        }

        userEntity = new UserEntity();
        tvGetCode.setVisibility(View.VISIBLE);
        tvCountDown.setVisibility(View.GONE);

        bIsBindFinished = false;
        updateBtnUI();

        // Focus goes to the first incomplete field: an empty phone (0 < 11) takes focus; an
        // 11-character phone with a 2-character code moves focus to the code field.
        if (ETPhone.getText().toString().trim().length() < 11) {
            ETPhone.requestFocus();
            CommonUtil.showSoftKeyboard(ETPhone, this);
        } else if (ETCode.getText().toString().trim().length() < 4) {
            ETCode.requestFocus();
            CommonUtil.showSoftKeyboard(ETCode, this);
        } else {
            ETPhone.requestFocus();
            CommonUtil.showSoftKeyboard(ETPhone, this);
        }
    }

    @Override
    public void onBackPressed() {
        // Until the bind succeeds, back asks for confirmation instead of leaving.
        if (!bIsBindFinished) {
            exist();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:

                // Mirrors onBackPressed: the close button also leaves without confirmation only
                // after a successful bind.
                if (bIsBindFinished) {
                    finish();
                } else {
                    exist();
                }
                break;

            case R.id.tv_agreement_private:
                // Both agreement links open the web view on their URL with the business id
                // appended.
                CommonWebViewActivity.start(this, UrlBuilder.addBusinessId(UrlConstants.AGREEMENT_PRIVATE), true);
                break;

            case R.id.tv_agreement_service:
                CommonWebViewActivity.start(this, UrlBuilder.addBusinessId(UrlConstants.AGREEMENT_SERVICE), true);
                break;

            case R.id.tv_get_code:
                //获取验证码
                bRequestNum++;
                if (bRequestNum > 1) {
                    AnalyticsEvents.logRetrieveCode();
                }

                // Not trimmed here, unlike the trimmed reads in doBind and the next-button branch.
                phoneNumber = ETPhone.getText().toString();
                if (phoneNumber.length() <= 0) {
                    DensityUtils.showToast(this, R.string.phonenum_empty_toast);
                    return;
                }
                if (!DensityUtils.isPhoneNumber(phoneNumber)) {
                    DensityUtils.showToast(this, R.string.phonenum_wrongful_toast);
                    return;
                }
                // A fresh UserEntity per tap carries only this phone into request type 3.
                userEntity = new UserEntity();
                userEntity.phone = phoneNumber;
                userEntity.requestType = 6;
                executeLoadingCanStop(RequestFactory.create(3, userEntity), this);
                break;

            case R.id.btn_next:
                String sNextBtn = btnNext.getText().toString();
                // Analytics fire only while the button label contains the login_btn string.
                if (!TextUtils.isEmpty(sNextBtn) && sNextBtn.contains(getString(R.string.login_btn))) {
                    AnalyticsEvents.logClickNext();
                    AnalyticsEvents.logInputVerificationCode(s_page_phonenum_method, bGetVcodeSucc, s_inputcode_errorinfo);
                }

                if (bShowPwd) {
                    //设置密码
                    doBind();
                } else {
                    String code = ETCode.getText().toString().trim();
                    String phone = ETPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        DensityUtils.showToast(this, R.string.phonenum_empty_toast);
                        return;
                    }
                    if (TextUtils.isEmpty(code)) {
                        toast(R.string.identifying_code_empty_toast);
                        return;
                    }

                    // The if_set_pwd value in this request's response decides in onSuccess whether
                    // to show the password step or bind directly.
                    executeLoadingCanStop(RequestFactory.create(220, phone, code), this);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Views are injected before initComponentEvent attaches listeners to them, and
     * initComponentValue runs after, so its updateBtnUI sees the wired fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_bind);
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();

    }

    @Override
    public void onFailure(Request2 request, String errorMsg) {
        // Only code-request failures are recorded for the later input-code analytics event; every
        // failure hides the loader and shows the message.
        if (request.getType() == 3) {
            bGetVcodeSucc = false;
            s_inputcode_errorinfo = errorMsg;
        }
        hideLoadingDialog();
        toast(errorMsg);
    }


    private UserEntity userEntity;

    @Override
    public void onSuccess(Request2 request, AbsResult absResult) {
        ReaderResult result = (ReaderResult) absResult;
        // A reply with getR false is shown as a toast and leaves the screen unchanged for a retry.
        if (result.getR()) {
            switch (request.getType()) {
                case 3:
                    bGetVcodeSucc = true;
                    toast("验证码请求成功，请注意查收短信");
                    countDown();
                    hideLoadingDialog();
                    ETCode.requestFocus();
                    break;

                case 220:
                    hideLoadingDialog();
                    // Numbers arrive as Double: 0.0 becomes 0 and opens the password step, 1.0
                    // becomes 1 and binds at once, and any other value such as 2.0 only shows a
                    // toast. A missing key stops here.
                    Map<String, Double> m = (Map<String, Double>) absResult.getT();
                    Double l = m.get("if_set_pwd");
                    if (l == null) {
                        toast("if_set_pwd don't null");
                        return;
                    }
                    int num = l.intValue();
                    switch (num) {
                        case 0:
                            //弹出设置密码界面
                            showPwdInput();
                            break;

                        case 1:
                            doBind();
                            break;

                        default:
                            toast("if_set_pwd error");
                            break;
                    }
                    break;

                case 219:
                    AnalyticsEvents.logRegisterSuccess(s_page_loginok_source);
                    // The bind result gets the app_id of the launching entity before it is
                    // returned. bIsBindFinished is set before finish so back and close no longer
                    // prompt.
                    ThreeIsBindEntity e = (ThreeIsBindEntity) absResult.getT();
                    e.app_id = threeLoginEntity.app_id;
                    hideLoadingDialog();
                    bIsBindFinished = true;
                    Intent it = new Intent();
                    it.putExtra(KEY_THREE_ENTITY, e);
                    setResult(RESULT_OK, it);
                    finish();
                    break;

                default:
                    break;
            }
        } else {
            toast(result.getMsg());
            hideLoadingDialog();
        }
    }

}
