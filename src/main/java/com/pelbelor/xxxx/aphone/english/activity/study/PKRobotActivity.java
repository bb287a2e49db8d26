/*
 * Asks the user whether to accept a PK challenge from the user named in a RobotPkEntity passed in
 * the Intent, optionally in landscape. Accepting builds a one-star LessonEntity for the challenge
 * lesson and hands it to a SpokenLessonLoader along with the challenger's uid. Declining only
 * resets the PkPollingUtil singleton and finishes. The loader is created in initComponentValue and
 * released in onDestroy.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.entity.RobotPkEntity;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.PkPollingUtil;
import com.pelbelor.xxxx.aphone.util.SpokenLessonLoader;

public class PKRobotActivity extends BaseStatisticsActivity {
    /**
     * Extra key shared by start and initComponentValue; the landscape key below pairs start with
     * onCreate the same way.
     */
    private static final java.lang.String EXTRA_PK_ENTITY = "PK_ENTITY" ;
    @ViewInject(R.id.bt_cancle)
    Button bt_cancle ;
    @ViewInject(R.id.bt_confirm)
    Button bt_confirm ;
    @ViewInject(R.id.tv_tip)
    TextView tv_tip ;

    private static final java.lang.String EXTRA_IS_LANDSCAPE = "KEY_IS_LANDSCAPE" ;
    private SpokenLessonLoader pkManager ;
    private RobotPkEntity pkEntity ;
    @Override
    public void initComponentEvent() {
        bt_confirm.setOnClickListener(this);
        bt_cancle.setOnClickListener(this);
    }

    /**
     * Resets the shared polling singleton; both buttons call it, so polling is reset whichever
     * choice is made.
     */
    private void releasePlayer(){
        PkPollingUtil.getInstance().reset();
    }

    @Override
    public void initComponentValue() {
        pkManager = new SpokenLessonLoader(this);
        pkEntity = (RobotPkEntity) getIntent().getSerializableExtra(EXTRA_PK_ENTITY);
        // The challenger's name is placed before a fixed prompt asking whether to accept.
        tv_tip.setText(pkEntity.be_pk_user_name + "向你发起PK挑战，是否接受？");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancle:
                releasePlayer();
                finish();
                break;
            case R.id.bt_confirm:
                {
                    LessonEntity lessonEntity = new LessonEntity();
                    lessonEntity.lesson_id = pkEntity.lesson_id;
                    lessonEntity.star = 1;
                    // Starts the lesson with type 3, the challenger's uid and 2; unlike cancel,
                    // this branch does not finish the activity.
                    pkManager.startWithPkType(lessonEntity,3,pkEntity.be_pk_uid,2);
                    releasePlayer();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape is requested only when the caller asked for it; otherwise the orientation is
        // left unchanged.
        if(getIntent().getBooleanExtra(EXTRA_IS_LANDSCAPE, false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.pk_robot_activity);
        ViewUtils.inject(this) ;
        // Listeners are set before values; both steps only need the views injected on the line
        // above.
        initComponentEvent();
        initComponentValue();
    }

    public static void start(Context context, RobotPkEntity pkEntity, boolean isLandscape) {
        Intent intent = new Intent(context, PKRobotActivity.class);
        // NEW_TASK lets start be called with a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_PK_ENTITY, pkEntity);
        intent.putExtra(EXTRA_IS_LANDSCAPE, isLandscape);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Releases the loader created in initComponentValue before the base teardown runs.
        pkManager.release();
        super.onDestroy();
    }
}
