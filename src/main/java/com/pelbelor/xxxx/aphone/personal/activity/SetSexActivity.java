/*
 * Lets the user pick a sex for a passed-in user entity and save it to the server. start() puts the
 * entity into the launching intent, and onCreate injects the views, registers click listeners,
 * then reads the entity and preselects a sex by simulating a click. Each click updates both the
 * highlighted icons and the entity's sex field. The next button sends a type-15 request; on
 * success the edited entity becomes the logged-in user, an update event is posted and the screen
 * closes.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.eventbus.MeUpdateEvent;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;

import de.greenrobot.event.EventBus;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 *
 * 个人信息修改-性别
 */
@Deprecated
public class SetSexActivity extends BaseStatisticsActivity implements RequestCallback {

    public final static String    KEY_TYPE   = "KEY_TYPE";
    /**
     * Intent extra key that start() writes and initComponentValue() reads the entity from.
     */
    public final static String    KEY_ENTITY = "KEY_ENTITY";

    @ViewInject(R.id.iv_sex_avatar)
    ImageView  avatarView;
    @ViewInject(R.id.tv_name)
    TextView   nameView;
    @ViewInject(R.id.tv_age)
    TextView   ageView;
    @ViewInject(R.id.ll_male)
    LinearLayout maleLayout;
    @ViewInject(R.id.ll_female)
    LinearLayout femaleLayout;
    @ViewInject(R.id.iv_male)
    ImageView  maleIcon;
    @ViewInject(R.id.iv_female)
    ImageView  femaleIcon;
    @ViewInject(R.id.tv_male)
    TextView   maleText;
    @ViewInject(R.id.tv_female)
    TextView   femaleText;
    @ViewInject(R.id.btn_next)
    Button     nextButton;
    @ViewInject(R.id.tv_back)
    TextView   backView;

    /**
     * Entity read from the intent; setSex writes its sex field, and on success it is passed to
     * loginUser.
     */
    private UserEntity userEntity;

    /**
     * Any value other than 2 is stored as 1; for example, setSex(0) highlights male and sets
     * userEntity.sex to 1.
     */
    private void setSex(int sex) {
        if (sex == 2) {
            femaleIcon.setSelected(true);
            femaleText.setSelected(true);
            maleIcon.setSelected(false);
            maleText.setSelected(false);
            avatarView.setImageResource(R.drawable.img_girl);
        } else {
            maleIcon.setSelected(true);
            maleText.setSelected(true);
            femaleIcon.setSelected(false);
            femaleText.setSelected(false);
            avatarView.setImageResource(R.drawable.img_boy);
            sex = 1;
        }

        userEntity.sex = sex;
    }

    /**
     * For example, 7 gives "年龄：7 岁".
     */
    private String formatAge(int age) {
        return "年龄：" + String.valueOf(age) + " 岁";
    }


    /**
     * 打开性别设置页
     *
     * @param context 上下文
     */
    public static void start(final Context context, final UserEntity entity) {
        Intent intent = new Intent(context, SetSexActivity.class);
        intent.putExtra(SetSexActivity.KEY_ENTITY, entity);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        maleLayout.setOnClickListener(this);
        femaleLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        userEntity = (UserEntity) getIntent().getSerializableExtra(KEY_ENTITY);

        // A missing entity closes the screen before any view or later click can read it.
        if (userEntity == null) {
            toast("数据错误，请重试");
            finish();
            return;
        }

        nameView.setText(TextUtils.isEmpty(userEntity.nick_name) ? userEntity.real_name : userEntity.nick_name);
        // An age of 0 is treated as unset, so the age is computed from the birthday instead.
        ageView.setText(userEntity.age == 0 ? formatAge(UserPeriodHelper.getAge(userEntity.birthday)) : formatAge(userEntity.age));

        // performClick routes through onClick to setSex, so it only works because listeners are
        // registered before this method runs; any sex other than 2, including 0, defaults to male.
        if (userEntity.sex != 2) {
            maleLayout.performClick();
        } else {
            femaleLayout.performClick();
        }

        nextButton.setText("完成");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_male:
                setSex(1);
                break;
            case R.id.ll_female:
                setSex(2);
                break;
            case R.id.btn_next:
                // Sends the current sex under field "sex" as request type 15, which onSuccess
                // matches on; this entity is the callback target.
                executeLoadingCanStop(RequestFactory.create(15, "sex", String.valueOf(userEntity.sex), ""), this);
                break;
            case R.id.tv_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_sex);
        // Injection must run before the listener and value setup below, which use the annotated
        // fields.
        ViewUtils.inject(this);
        // Listeners must exist before initComponentValue, whose performClick relies on them.
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFailure(Request2 request, String error) {
        // On failure the screen stays open with the chosen sex, so the user can tap the button
        // again.
        hideLoadingDialog();
        toast(error);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        // A false result shows the server message and keeps the screen open.
        if (result.getR()) {
            switch (request.getRequestType()) {
                case 15:
                    // Saves the edited entity as the logged-in user and posts an event so other
                    // screens can refresh the sex.
                    OwnApplicationLike.loginUser(userEntity);
                    EventBus.getDefault().post(new MeUpdateEvent(MeUpdateEvent.EventType.UPDATE_SEX));
                    finish();
                    break;
            }
        } else {
            toast(result.getMsg());
        }
    }
}
