/*
 * Edits one profile field, the English name or the real name, chosen by the EditType extra, and
 * saves it with a type 15 request. initComponentValue sets the title, hint, tip and prefill from
 * the logged-in user's info. submitValue validates the input and sends it. onSuccess stores the
 * returned user, grants a reward, posts a UserInfoEditEvent and closes. While an English name is
 * being saved, the field's input type is TYPE_NULL, and both failure paths restore the person-name
 * text type.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.GetRewardUtil;

import de.greenrobot.event.EventBus;
import events.UserInfoEditEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;

public class MeEditeUserinfoActivity extends BaseStatisticsActivity implements RequestCallback {

    @ViewInject(R.id.tv_title)
    private TextView titleView;
    @ViewInject(R.id.et_value)
    private EditText valueEdit;
    @ViewInject(R.id.btn_submit)
    private View submitButton;
    @ViewInject(R.id.tv_back)
    private TextView backView;

    @ViewInject(R.id.tv_tip)
    private TextView tipView;

    /**
     * 1 edits the English name and 2 the real name. Any other value sets no title and makes submit
     * do nothing.
     */
    private int editType;
    /**
     * When true, the success toast is skipped; the event and finish still happen.
     */
    private boolean afterRegistered = false;

    /**
     * @param editType 1：表示修改英文名字  2表示修改真实名字
     */
    public static void start(Context context, int editType) {
        Intent intent = new Intent(context, MeEditeUserinfoActivity.class);
        intent.putExtra("EditType", editType);
        context.startActivity(intent);
    }

    /**
     * @param afterRegistered 是否是注册后引导过来的
     * */
    public static void start(Context context, int editType, boolean afterRegistered) {
        Intent intent = new Intent(context, MeEditeUserinfoActivity.class);
        intent.putExtra("EditType", editType);
        intent.putExtra("isAfterRegistered", afterRegistered);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        backView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        // Defaults to the English name when the extra is missing.
        editType = getIntent().getIntExtra("EditType", 1);
        afterRegistered = getIntent().getBooleanExtra("isAfterRegistered", false);
        switch (editType) {
            case 1:
                titleView.setText("修改英文名");
                if (!AbcGuideUtils.isEmpty(OwnApplicationLike.getUserInfo().nick_name)) {
                    valueEdit.append(OwnApplicationLike.getUserInfo().nick_name);
                }
                valueEdit.setHint("请输入英文名");;
                valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                tipView.setText("请填写你的英文名，展示自己的独特和个性吧");
                break;
            case 2:
                titleView.setText("修改姓名");
                if(!AbcGuideUtils.isEmpty(OwnApplicationLike.getUserInfo().real_name)) {
                    valueEdit.append(OwnApplicationLike.getUserInfo().real_name);
                }
                valueEdit.setHint("请输入真实姓名");
                tipView.setText(R.string.me_update_realname_len);
                break;
        }
    }

    private void submitValue() {
        String value = valueEdit.getText().toString();
        switch (editType) {
            case 1:
                // The empty check uses the trimmed text, but the untrimmed value is what gets
                // sent.
                if(TextUtils.isEmpty(value.trim())) {
                    toast("英文名不能为空");
                    return;
                } else {
                    // Blocks typing while the save is in flight. onFailure and the failed-result
                    // branch of onSuccess restore it.
                    valueEdit.setInputType(InputType.TYPE_NULL);
                }
                executeLoadingCanStop(RequestFactory.createRequest(15, "nick_name", value, ""), this);
                break;
            case 2:
                // The real name must pass DensityUtils.isChineseName on its trimmed text. As with
                // the English name, the untrimmed value is sent.
                if(!DensityUtils.isChineseName(value.trim())) {
                    toast("真实姓名只能是2-7个汉字，请重新输入");
                    return;
                }
                executeLoadingCanStop(RequestFactory.createRequest(15, "real_name", value, ""), this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submitValue();
                break;
            case R.id.tv_back:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_update_userinfo_activity);
        ViewUtils.inject(this);
        this.initComponentValue();
        this.initComponentEvent();
    }

    @Override
    public void onFailure(Request2 request, String error) {
        hideLoadingDialog();
        if (editType == 1) {
            valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        }
        toast(error);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // Results for this screen's request arrive as ReaderResult, whose payload is cast to
        // UserEntity below.
        ReaderResult e = (ReaderResult) result;
        if (e.getR()) {
            switch (request.getType()) {
                case 15:
                    // 更新 userinfo 到本地
                    OwnApplicationLike.loginUser((UserEntity) e.getT());
                    // Grants the USER_INFO_CHANGE reward after every successful save.
                    GetRewardUtil.rewardForEnglish(GetRewardUtil.RewardType.USER_INFO_CHANGE, 0, 0);

                    // The event carries 1 for the English name and 0 for the real name, so its
                    // codes differ from editType. The value is the untrimmed field text.
                    String value = valueEdit.getText().toString();
                    if (editType == 1) {
                        EventBus.getDefault().post(new UserInfoEditEvent(1, value));
                    } else if (editType == 2) {
                        EventBus.getDefault().post(new UserInfoEditEvent(0, value));
                    }

                    if (!afterRegistered) {
                        if(editType == 1) {
                            AbcGuideUtils.showToast(context, "修改英文名成功");
                        } else if(editType == 2) {
                            AbcGuideUtils.showToast(context, "修改中文名成功");
                        }
                    }
                    //结束本页
                    finish();
                    break;
            }
        } else {
            toast(result.getMsg());
            if (editType == 1) {
                valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            }
        }
        // Runs on success too, after finish has been requested, so the loading dialog is dismissed
        // on every path through this method.
        hideLoadingDialog();
    }
}
