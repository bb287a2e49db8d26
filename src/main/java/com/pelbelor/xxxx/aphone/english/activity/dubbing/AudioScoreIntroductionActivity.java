/*
 * Shows a fixed layout titled with the specialty_scoring_system string, with a back button and an
 * entry that opens the membership web page. start logs a page-view event and passes a level extra;
 * onCreate reads it, falling back to UserPeriodHelper's default, and the membership tap sends it
 * as the period query parameter. onCreate sets the two status-bar flags before calling
 * super.onCreate, then injects views and wires events before setting values.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import zhl.common.base.BaseActivity;

/**
 * @ClassName: AudioScoreIntroductionActivity
 * @Description: 详细介绍有声作品评测准则
 */
public class AudioScoreIntroductionActivity extends BaseActivity{
    @ViewInject(R.id.tv_back)
    TextView backText;

    @ViewInject(R.id.tv_title)
    TextView titleText;

    @ViewInject(R.id.rl_open_vip)
    RelativeLayout openVipLayout;

    /**
     * Read once in onCreate and used only as the period parameter of the membership URL.
     */
    private int level;

    public static void start(Context pContext,int level){
        // The page-view event is logged at launch, before the activity exists, so it counts calls
        // to start rather than actual displays.
        AnalyticsEvents.logDubbingScoringPageView();
        Intent intent = new Intent(pContext, AudioScoreIntroductionActivity.class);
        intent.putExtra("level", level);
        pContext.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        super.initComponentEvent();
        backText.setOnClickListener(this);
        openVipLayout.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        super.initComponentValue();
        titleText.setText(getString(R.string.specialty_scoring_system));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_open_vip:
                AnalyticsEvents.logDubbingScoringVipClick();
                // The tap is logged first; then for level 3 the base becomes MEMBER_PAGE_URL +
                // "?period=3", to which UrlBuilder adds the English subject id and a source label.
                CommonWebViewActivity.start(AudioScoreIntroductionActivity.this,
                        UrlBuilder.addSubjectSourceUser(AppConfig.MEMBER_PAGE_URL + "?period="+level,
                                SubjectEnum.ENGLISH.getSubjectId(),"乐配音"),true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so both flags already hold false when the base class's
        // onCreate runs.
        immersiveStatusBar = false;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_score_introduction);
        ViewUtils.inject(this);
        // A missing level extra yields UserPeriodHelper's default rather than 0.
        level = getIntent().getIntExtra("level", UserPeriodHelper.getDefaultLevel());
        initComponentEvent();
        initComponentValue();
    }
}
