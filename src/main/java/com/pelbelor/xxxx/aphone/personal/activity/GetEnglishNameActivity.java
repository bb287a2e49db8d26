/*
 * Lets the user enter a Chinese name and an English name, fetch a suggested English name from the
 * server, and save both to the profile. The UserEntity passed through start fills in both fields,
 * and the Next button is enabled only while both fields hold text. Saving is a chain of type 15
 * requests driven from onSuccess. If the Chinese name differs from the one first loaded, real_name
 * is saved first and nick_name second; otherwise only nick_name is sent. After the nick_name save
 * succeeds, a MeUpdateEvent is posted and the screen closes.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.eventbus.MeUpdateEvent;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;

import java.util.HashMap;

import de.greenrobot.event.EventBus;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;

public class GetEnglishNameActivity extends BaseActivity implements RequestCallback {
    private UserEntity userEntity;
    /**
     * Real name as first loaded, compared on Next to decide whether real_name must be saved. It
     * stays null when the entity had no real name, which forces the real_name save.
     */
    private String originalRealName;
    /**
     * Field that the pending type 15 request is saving, "real_name" or "nick_name". onSuccess
     * reads it to decide whether to send the second save or finish.
     */
    private String updatingField;

    @ViewInject(R.id.btn_get_english_name)
    TextView englishNameButton;

    @ViewInject(R.id.btn_next)
    Button nextButton;

    @ViewInject(R.id.iv_close)
    ImageView closeButton;

    @ViewInject(R.id.et_chinese_name)
    ClearEditText chineseNameEdit;

    @ViewInject(R.id.et_english_name)
    ClearEditText englishNameEdit;

    @Override
    public void initComponentEvent() {
        englishNameButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        chineseNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });
        englishNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });
    }

    /**
     * The length checks count whitespace, so spaces alone enable the button. The trimmed checks in
     * onClick catch that case.
     */
    private void updateNextButtonState() {
        if(englishNameEdit.length() > 0 && chineseNameEdit.length() > 0) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    public static final String KEY_ENTITY = "KEY_ENTITY";
    /**
     * The profile entity travels as a Serializable intent extra. Without it the screen disables
     * its inputs.
     */
    public static void start(Context context, UserEntity entity){
        Intent intent = new Intent(context, GetEnglishNameActivity.class);
        intent.putExtra(KEY_ENTITY, entity);
        context.startActivity(intent);
    }

    @Override
    public void initComponentValue() {
        userEntity = (UserEntity) getIntent().getSerializableExtra(KEY_ENTITY);
        // With no entity there is nothing to edit, so every input is disabled.
        if (userEntity == null) {
            toast("数据有误，请重试");
            nextButton.setEnabled(false);
            englishNameButton.setEnabled(false);
            chineseNameEdit.setEnabled(false);
            englishNameEdit.setEnabled(false);
        } else {
            if(!TextUtils.isEmpty(userEntity.real_name)) {
                chineseNameEdit.setText(userEntity.real_name);
                originalRealName = userEntity.real_name;
                // Puts the cursor after the filled-in text.
                chineseNameEdit.setSelection(chineseNameEdit.getText().toString().length());
            }
            if(!TextUtils.isEmpty(userEntity.nick_name)) {
                englishNameEdit.setText(userEntity.nick_name);
                englishNameEdit.setSelection(englishNameEdit.getText().toString().length());
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_english_name:
                if (chineseNameEdit.getText().toString().trim().length() == 0) {
                    toast ("你还没有中文名哦");
                    return;
                } else if(!DensityUtils.isChineseName(chineseNameEdit.getText().toString().trim())) {
                    toast ("中文名只限于2-7个汉字哦");
                    return;
                }
                // Request type 251 takes the trimmed Chinese name. onSuccess reads its result as a
                // map with an english_name entry.
                executeLoadingCanStop(RequestFactory.createRequest(251,
                        chineseNameEdit.getText().toString().trim()), this);
                break;
            case R.id.btn_next:
                if (chineseNameEdit.getText().toString().trim().length() == 0) {
                    toast ("你还没有输入中文名哦");
                    return;
                } else if(!DensityUtils.isChineseName(chineseNameEdit.getText().toString().trim())) {
                    toast ("中文名只限于2-7个汉字哦");
                    return;
                } else if(englishNameEdit.getText().toString().trim().length() == 0) {
                    toast ("你还没有输入英文名哦");
                    return;
                }
                // The entity is changed before any request is sent, and the trimmed values are
                // what get saved.
                userEntity.real_name = chineseNameEdit.getText().toString().trim();
                userEntity.nick_name = englishNameEdit.getText().toString().trim();
                // Example: loaded as 王小明 and left unchanged, only nick_name is sent. Changed to
                // 李华, or loaded with no real name, real_name is saved first and onSuccess then
                // sends nick_name.
                if(!TextUtils.isEmpty(originalRealName) && originalRealName.equals(userEntity.real_name)) {
                    updatingField = "nick_name";
                    executeLoadingCanStop(RequestFactory.createRequest(15,
                            "nick_name", userEntity.nick_name, ""), this);
                } else {
                    updatingField = "real_name";
                    executeLoadingCanStop(RequestFactory.createRequest(15,
                            "real_name", userEntity.real_name, ""), this);
                }
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_english_name);
        ViewUtils.inject(this);
        this.initComponentValue();
        // Values are filled in before the text watchers are attached, so the prefill does not run
        // updateNextButtonState; the button state is only recalculated on later edits.
        this.initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFailure(Request2 request, String error) {
        hideLoadingDialog();
        toast(error);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        if (result.getR()) {
            switch (request.getType()) {
                case 251:
                    String englishName = (String) ((HashMap) result.getT()).get("english_name");
                    if(!TextUtils.isEmpty(englishName)) {
                        englishNameEdit.setText(englishName);
                        englishNameEdit.setSelection(englishNameEdit.getText().toString().length());
                    } else {
                        toast("获取英文名失败，请重试");
                    }
                    break;
                case 15:
                    // After each successful save, stores the locally edited entity, not the
                    // server's result, as the logged-in user.
                    OwnApplicationLike.loginUser(userEntity);
                    if(updatingField.equals("real_name")) {
                        // Second step of the chain: the real name is saved, so the English name is
                        // sent next, and its success takes the else branch.
                        updatingField = "nick_name";
                        executeLoadingCanStop(RequestFactory.createRequest(15,
                                "nick_name", userEntity.nick_name, ""), this);
                    } else {
                        EventBus.getDefault().post(new MeUpdateEvent(MeUpdateEvent.EventType.UPDATE_NAME));
                        finish();
                    }
                    break;
            }
        } else {
            toast(result.getMsg());
        }
    }
}
