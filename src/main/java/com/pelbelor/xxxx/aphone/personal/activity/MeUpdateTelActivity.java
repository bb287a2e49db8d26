/*
 * Runs a two-step phone-number change: the user enters a new number and requests an SMS code, then
 * submits the code to have it validated and the number updated. Button clicks go through onClick,
 * which builds requests with RequestFactory; every reply comes back to onSuccess or onFailure,
 * where the request type picks the next step. A successful send starts a background countdown that
 * keeps the resend button disabled for 60 seconds. The final success updates the cached user,
 * posts a MeUpdateEvent and closes the screen.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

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
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.entity.MessageValidateEntity;
import com.pelbelor.xxxx.aphone.eventbus.MeUpdateEvent;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import de.greenrobot.event.EventBus;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;

public class MeUpdateTelActivity extends BaseStatisticsActivity implements RequestCallback {

    @ViewInject(R.id.ll_first_step)
    private LinearLayout firstStepLayout;
    @ViewInject(R.id.tv_back)
    private TextView backButton;
    @ViewInject(R.id.et_phone)
    private EditText phoneEditText;
    @ViewInject(R.id.et_vcode)
    private EditText vcodeEditText;
    @ViewInject(R.id.btn_resend)
    private Button resendButton;
    @ViewInject(R.id.btn_next)
    private Button nextButton;

    /**
     * Seconds left before resend is allowed; the worker thread decrements it and the posted
     * runnables read it to build the label.
     */
    private int countdown;
    /**
     * Loop flag for the countdown thread; cleared by the thread itself when the count reaches zero
     * and by onDestroy so the thread ends after its current sleep.
     */
    private volatile boolean countingDown;
    /**
     * Holds the number a code was last requested for; its phone stays empty until the send button
     * passes validation, which is what onClick checks before allowing the next step.
     */
    private UserEntity userEntity;

    /**
     * Adds the new-task flag when the caller is not a BaseActivity, as Android requires when
     * starting an activity from a non-activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MeUpdateTelActivity.class);
        if(!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void startCountdown() {
        countdown = 60;
        countingDown = true;
        resendButton.setEnabled(false);
        resendButton.setText("重新发送("+ countdown +"s)");
        // The Handler is bound to the looper of the thread calling this method, so the label
        // updates posted below run there rather than on the worker thread.
        final Handler handler = new Handler();
        new Thread() {
            @Override
            public void run() {
                while(countingDown) {
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Example: starting from 60, the first tick gives 59 and shows that count; the
                    // sixtieth tick gives 0, which takes the else branch, re-enables the button
                    // and stops the loop.
                    countdown--;
                    if(countdown > 0) {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                // Guards against the view field being null by the time the posted
                                // update runs.
                                if(resendButton != null) {
                                    resendButton.setText("重新发送("+ countdown +"s)");
                                }
                            }
                        });
                    } else {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                if(resendButton != null) {
                                    resendButton.setEnabled(true);
                                    resendButton.setText("重新发送");
                                }
                            }
                        });
                        countingDown = false;
                    }
                }
            }
        }.start();
    }

    @Override
    public void initComponentEvent() {
        backButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        // A fresh entity with no phone means Next is refused until a code has been requested.
        userEntity = new UserEntity();
        firstStepLayout.setVisibility(View.VISIBLE);
        resendButton.setText("发送验证码");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back :
                finish();
                break;
            case R.id.btn_resend :
                String phone = phoneEditText.getText().toString();
                if(phone.length() <= 0) {
                    DensityUtils.showToast(this, R.string.phonenum_empty_toast);
                } else if(!DensityUtils.isPhoneNumber(phone)) {
                    DensityUtils.showToast(this, R.string.phonenum_wrongful_toast);
                } else {
                    // A new entity per send drops any code and user_id from an earlier round; the
                    // phone is recorded when the request is issued, before its reply arrives.
                    userEntity = new UserEntity();
                    userEntity.phone = phone;
                    userEntity.requestType = 3;
                    executeLoadingCanStop(RequestFactory.create(3, userEntity), this);
                }
                break;
            case R.id.btn_next :
                // Checks the number a code was requested for, not the text field, so editing the
                // field after sending does not change which number is submitted.
                if(DensityUtils.isEmpty(userEntity.phone)) {
                    if(DensityUtils.isEmpty(phoneEditText.getText().toString())) {
                        toast("请输入手机号码，然后点击发送验证码");
                    } else {
                        toast("请点击发送验证码");
                    }
                } else {
                    String vcode = vcodeEditText.getText().toString();
                    if(vcode.length() > 0) {
                        // The loading dialog opened here stays up through the follow-up type 21
                        // request, since the type 4 success branch does not hide it.
                        showLoadingDialog();
                        // Sends the new number, the logged-in user's current number, the entered
                        // code and the value 3 that was also set as the send request's
                        // requestType.
                        execute(RequestFactory.create(4, userEntity.phone, OwnApplicationLike.getUserInfo().phone, vcode, 3), this);
                    } else {
                        toast(R.string.identifying_code_empty_toast);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_update_phone_activity);

        ViewUtils.inject(this);

        initComponentEvent();
        initComponentValue();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown loop so the worker thread does not keep posting to a destroyed
        // activity.
        countingDown = false;
        super.onDestroy();
    }

    @Override
    public void onFailure(Request2 request, String err) {
        // Closes the loading dialog on any transport failure, whichever step was running, and
        // shows the error text.
        hideLoadingDialog();
        toast(err);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        ReaderResult readerResult = (ReaderResult) result;
        if(readerResult.getR()) {
            // 3: send verification code, 4: validate code, 21: update phone number
            switch (request.getRequestType()) {
                case 3 :
                    hideLoadingDialog();
                    toast("验证码请求成功，请注意查收短信");
                    startCountdown();
                    vcodeEditText.requestFocus();
                    break;
                case 4 :
					// The validation reply carries the confirmed code and user id; they are stored
					// on userEntity and the code is forwarded to the update request.
					MessageValidateEntity messageValiate = (MessageValidateEntity) readerResult.getT();
					userEntity.code = messageValiate.code;
					userEntity.user_id = messageValiate.uid;
					
                    execute(RequestFactory.create(21, userEntity.phone, messageValiate.code), this);
                    break;
                case 21 :
                    hideLoadingDialog();
                    DensityUtils.showToast(this, R.string.me_update_phone_success);

                    // Writes the new number into the cached user and re-registers it through
                    // loginUser.
                    UserEntity userInfo = OwnApplicationLike.getUserInfo();
                    userInfo.phone = userEntity.phone;
                    OwnApplicationLike.loginUser(userInfo);

                    // Notifies other subscribers of the change before the screen closes.
                    EventBus.getDefault().post(new MeUpdateEvent(MeUpdateEvent.EventType.UPDATE_PHONE_SUCCESS));
                    finish();
                    break;
            }
        } else {
            // A reply whose result flag is false shows the server message and ends the loading
            // state, whatever the request type.
            toast(result.getMsg());
            hideLoadingDialog();
        }
    }
}
