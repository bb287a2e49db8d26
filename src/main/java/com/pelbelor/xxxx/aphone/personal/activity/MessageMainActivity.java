package com.pelbelor.xxxx.aphone.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.eventbus.ReadMessageEvent;
import com.pelbelor.xxxx.aphone.personal.fragment.MessagePKFragment;
import com.pelbelor.xxxx.aphone.personal.fragment.MessageSysFragment;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.request.Request;
import zhl.common.utils.PreferenceUtil;

public class MessageMainActivity extends BaseStatisticsActivity  implements RequestCallback {
    private TextView backButton;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * 未读消息
     */
    private static int getUnreadCount(Context context) {
        int unReadCount = 0;
        MessageEn.MsgReadInfo unRead = (MessageEn.MsgReadInfo) PreferenceUtil.getObject(context, "KEY_ME_MESSAGE_INFO");
        if (unRead != null) {
            unReadCount += unRead.unread_count_1;
            unReadCount += unRead.unread_count_5;
            unReadCount += unRead.unread_count_6;
        }
        return unReadCount;
    }

    private void markSystemMessageRead() {
        MessageEn.MsgReadInfo unRead = (MessageEn.MsgReadInfo) PreferenceUtil.getObject(this, "KEY_ME_MESSAGE_INFO");
        if (unRead != null) {
            unRead.unread_count_1 -= 1;
            if (unRead.unread_count_1 < 0)
                unRead.unread_count_1 = 0;
            PreferenceUtil.saveObject(this, "KEY_ME_MESSAGE_INFO", unRead);
            ensureReadInfo();
        }

    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MessageMainActivity.class);
        activity.startActivity(intent);
    }

    private void ensureReadInfo() {
        MessageEn.MsgReadInfo alreadyRead = (MessageEn.MsgReadInfo) PreferenceUtil.getObject(this, "KEY_ME_MESSAGE_INFO");
        if (null == alreadyRead) {
            alreadyRead = new MessageEn.MsgReadInfo();
            PreferenceUtil.saveObject(this, "KEY_ME_MESSAGE_INFO", alreadyRead);
        }

    }

    @Override
    public void initComponentEvent() {
        backButton = (TextView) findViewById(R.id.ib_back);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        backButton.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    View tvTitle = ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i);
                    boolean isSelect = i == position;
                    android.widget.TextView tab_title = (android.widget.TextView) tvTitle.findViewById(R.id.tv_tab_title);
                    if (tab_title != null) {
                        tab_title.setTypeface(isSelect ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });


    }

    @Override
    public void initComponentValue() {
        ensureReadInfo();
        ArrayList<String> titles = new ArrayList<>();
        titles.add("系统通知");
        titles.add("PK消息");

        titles.add("赞");

        viewPager.setAdapter(new MessagePagerAdapter(getSupportFragmentManager(), titles));

        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);


        Request request = RequestFactory.create(171);
        execute(request, this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back: {
                finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_message_main_new_activity);
        EventBus.getDefault().register(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ReadMessageEvent messageEvent) {
        switch (messageEvent.type) {
            case Read_All_Type_Msg:
                Request request = RequestFactory.create(171);
                execute(request, this);
                break;
            case Read_One_System_Msg:
                markSystemMessageRead();
        }
    }

    @Override
    public void onFailure(Request request, String msg) {
        hideLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(Request request, AbsResult result) {
        if (result.getR()) {
            switch (request.getRequestCode()) {
                case 171:
                    MessageEn.MsgReadInfo unRead = (MessageEn.MsgReadInfo) result.getT();
                    if (unRead != null) {
                        PreferenceUtil.saveObject(this, "KEY_ME_MESSAGE_INFO", unRead);
                        ensureReadInfo();
                    }
                    break;
            }
        }
        hideLoadingDialog();
    }

    public void readAnyMessage(Context m, MessageEn msgEn) {
        if (msgEn != null) {
            if (!TextUtils.isEmpty(msgEn.jump_op)) {
                Request r = RequestFactory.create(12, new int[]{msgEn.id});
                RequestSender.send(r, new RequestCallback() {
                    @Override
                    public void onFailure(Request request, String msg) {
                    }

                    @Override
                    public void onSuccess(Request request, AbsResult result) {
                    }
                });
                JumpDispatcher.jumpByMessageJson((BaseActivity) m, msgEn, false);
            } else {
                EventBus.getDefault().post(new ReadMessageEvent(ReadMessageEvent.EventType.Read_One_System_Msg));
                MsgDetailActivity.start(m, msgEn);
            }
        }
    }

    class MessagePagerAdapter extends FragmentPagerAdapter {

        private List<String> titles;

        MessagePagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.size();
        }


        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return MessageSysFragment.newInstance();
            }
            if (position == 1) {
                return MessagePKFragment.newInstance(5);
            }
            return MessagePKFragment.newInstance(6);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
