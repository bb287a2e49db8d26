/*
 * Edits a user's birthday. The entity passed in the intent supplies a birthday in epoch seconds,
 * from which UserPeriodHelper derives the age and constellation labels. Tapping the age label
 * opens a date picker whose selection updates the entity and both labels; the next button sends
 * the birthday to the server. On success the edited entity is stored as the logged-in user, a
 * birthday-update event is posted and the screen closes. onCreate fills values before wiring
 * listeners, and the activity itself serves as both click and request callback.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.view.TimePickerView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.eventbus.MeUpdateEvent;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.DateUtils;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeUtil;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;

/**
 * 学生设置生日信息
 */
@Deprecated
public class SetBirthdayActivity extends BaseActivity implements RequestCallback {
    /**
     * Intent extra key for the serialized UserEntity read in initComponentValue.
     */
    public static final String KEY_ENTITY = "KEY_ENTITY";
    public static final String KEY_TYPE = "KEY_TYPE";


    @ViewInject(R.id.tv_back)
    TextView backView;

    @ViewInject(R.id.tv_age)
    TextView ageView;
    @ViewInject(R.id.tv_constellation)
    TextView constellationView;

    @ViewInject(R.id.btn_next)
    Button nextButton;
    private TimePickerView pickerView;
    private UserEntity entity;


    /**
     * Opens the picker at the current birthday; seconds are multiplied by 1000L in long arithmetic
     * so a large int value does not overflow. pickerView exists only when the entity was present.
     */
    private void showBirthdayPicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(entity.birthday * 1000L);
        pickerView.setDate(calendar);
        pickerView.show();
    }

    public static void start(Context context, UserEntity model) {
        Intent intent = new Intent(context, SetBirthdayActivity.class);
        intent.putExtra(KEY_ENTITY, model);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        ageView.setOnClickListener(this);
        constellationView.setOnClickListener(this);
        backView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        // A missing entity disables the age, constellation and next controls and returns before
        // the picker is created.
        entity = (UserEntity) getIntent().getSerializableExtra(KEY_ENTITY);
        if (entity == null) {
            toast("数据有误请重试");
            ageView.setEnabled(false);
            constellationView.setEnabled(false);
            nextButton.setEnabled(false);
            return;
        } else {
            // Negative birthdays are clamped to 0, the epoch, before age and constellation are
            // derived.
            if (entity.birthday < 0) {
                entity.birthday = 0;
            }
        }

        entity.age = UserPeriodHelper.getAge(entity.birthday);
        ageView.setText(String.valueOf(entity.age) + " 岁");
        entity.constellation = UserPeriodHelper.getConstellation(entity.birthday);
        constellationView.setText(entity.constellation);
        nextButton.setText(getString(R.string.finish));

        // The picker starts at the current time; a selected date later than now is rejected with a
        // toast and leaves the entity unchanged.
        pickerView = DateUtils.createDatePicker(this, TimeUtil.now(), (date, v1) -> {
            long seconds = date.getTime() / 1000;
            long now = System.currentTimeMillis() / 1000;
            if (seconds > now) {
                toast("请选择有效时间");
                return;
            }
            // Milliseconds are cut to seconds and cast to int, e.g. 1,500,000,000,000 ms becomes
            // 1,500,000,000; the formatted string is derived from that same value.
            entity.birthday = (int) seconds;
            entity.birthday_str = DensityUtils.formatTime(entity.birthday * 1000L, "yyyy-MM-dd");
            entity.age = UserPeriodHelper.getAge(entity.birthday);
            ageView.setText(String.valueOf(entity.age) + " 岁");
            entity.constellation = UserPeriodHelper.getConstellation(entity.birthday);
            constellationView.setText(entity.constellation);
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_age:
                showBirthdayPicker();
                break;
            case R.id.tv_constellation:
                toast("选择完日期，星座就会自动生成哦");
                break;

            case R.id.btn_next:
                // Sends the field name, the birthday in seconds as a string and an empty third
                // value.
                Request2 request2 = RequestFactory.create(15, "birthday", String.valueOf(entity.birthday), "");
                executeLoadingCanStop(request2, this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_birthday);
        ViewUtils.inject(this);
        initComponentValue();
        initComponentEvent();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFailure(Request2 request2, String msg) {
        hideLoadingDialog();
        toast(msg);
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult result) {
        hideLoadingDialog();
        if (result.getR()) {
            // Only a reply to request code 15 acts: the entity with the new birthday becomes the
            // stored user before the event tells listeners to refresh.
            if (request2.getRequestCode() == 15) {
                OwnApplicationLike.loginUser(entity);
                EventBus.getDefault().post(new MeUpdateEvent(MeUpdateEvent.EventType.UPDATE_BIRTHDAY));
                finish();
            }
        } else {
            toast(result.getMsg());
        }
    }
}
