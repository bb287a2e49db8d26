/*
 * Ties a study-time tracker to the activity lifecycle: it pauses in onPause, resumes in onResume
 * and stops in onDestroy.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import com.pelbelor.xxxx.aphone.qiaokao.entity.SMMultipleEntity;
import com.pelbelor.xxxx.aphone.qiaokao.lifecycle.LocalSMProvider;
import com.pelbelor.xxxx.aphone.util.TimingUtil;

import java.util.List;

import zhl.common.base.BaseActivity;

/**
 * 需要统计时长的基类
 */
public class StudyTimeStatisticsBaseActivity extends BaseActivity implements LocalSMProvider {

    /**
     * Assigned by subclasses; while it is null, no time is tracked.
     */
    protected TimingUtil.Timer2 sessionTracker;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sessionTracker != null) sessionTracker.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sessionTracker!=null)sessionTracker.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sessionTracker!=null)sessionTracker.resume();
    }

    @Override
    public List<SMMultipleEntity> addLocalSM(List<SMMultipleEntity> entities) {
        return entities;
    }
}
