/*
 * Lets the user set a password with a single field, a show/hide toggle and a confirm button that
 * is enabled once at least six characters are typed. Confirm encrypts the text with CryptoUtils
 * and sends it as request 812, with this activity as the callback. On success a flag is written to
 * HawkCache, a UserInfoRefreshEvent is posted and the screen closes; failures toast the message.
 * onCreate binds the views before either init method runs.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.ui.normal.EditText;
import com.pelbelor.xxxx.aphone.util.HawkCache;

import de.greenrobot.event.EventBus;

import u3.UserInfoRefreshEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.CryptoUtils;

/**
 * 用户设置密码
 */
public class SetPasswordActivity extends BaseStatisticsActivity implements RequestCallback {


    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.iv_show_psw)
    ImageView iv_show_psw;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * Starts false to match the hidden input type set in initComponentValue; each tap on the eye
     * icon flips it.
     */
    private boolean passwordVisible = false;

    /**
     * Enabled at six or more characters, e.g. five keeps it off and six turns it on; no upper
     * limit is checked.
     */
    private void updateConfirmButton() {
        if (et_pwd.length() >= 6) {
            btn_confirm.setEnabled(true);
        } else {
            btn_confirm.setEnabled(false);
        }
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void initComponentEvent() {
    }

    @Override
    public void initComponentValue() {
        // The field starts out hiding the password, matching passwordVisible.
        et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        et_pwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit, so deleting below six characters disables confirm
                // again.
                updateConfirmButton();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    public void onFailure(Request2 request2, String msg) {
        hideLoadingDialog();
        toast(msg);
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult result) {
        hideLoadingDialog();
        // The result is cast to ReaderResult, which must be its runtime type.
        ReaderResult readerResult = (ReaderResult) result;
        if (readerResult.getR()) {
            if (request2.getRequestCode() == 812) {
                // Records 1 under IF_SET_PWD_KEY in the cache before listeners are told to refresh
                // the user info.
                HawkCache.put("IF_SET_PWD_KEY",1);
                EventBus.getDefault().post(new UserInfoRefreshEvent());
                finish();
            }
        } else {
            toast(result.getMsg());
        }
    }

    @OnClick({R.id.tv_back, R.id.iv_show_psw, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_show_psw:
                passwordVisible = !passwordVisible;
                // Icon and input type change together; the visible variation shows the characters,
                // the other masks them.
                if (passwordVisible) {
                    iv_show_psw.setImageResource(R.drawable.ic_psw_on);
                    et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    iv_show_psw.setImageResource(R.drawable.ic_psw_off);
                    et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.btn_confirm:
                // The loading dialog is hidden again in onFailure or onSuccess.
                showLoadingDialog();
                try {
                    // The raw text is encrypted before it is sent; an exception from encryption or
                    // request creation is printed and no request is sent.
                    Request2 request2 = RequestFactory.create(812, CryptoUtils.encrypt(et_pwd.getText().toString()));
                    execute(request2, SetPasswordActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
