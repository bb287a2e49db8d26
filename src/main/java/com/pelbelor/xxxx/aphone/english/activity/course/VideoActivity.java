/*
 * Plays one locally stored course video and records that it was watched. The resource comes in as
 * a serializable intent extra. initComponentValue fills in the titles and calls setupPlayer, which
 * checks that the first content item's file exists and starts playback after a short delay. When
 * playback ends, the continue button appears. Pressing it either submits homework with request
 * 239, or submits module progress with request 198 and reopens the study guide with the gold
 * earned. A homework timer runs while the screen is resumed, and its elapsed time becomes
 * spend_time.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseGoldEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.MaterialEntity;
import com.pelbelor.xxxx.aphone.util.StatisticsUtil;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkTimerController;

import de.greenrobot.event.EventBus;

import statistics.ProgressStats;

import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.util.List;

import events.CourseResourceUpdateEvent;
import events.LiveRefreshEvent;
import events.SessionExpiredEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

public class VideoActivity extends BaseActivity implements RequestCallback, JCVideoPlayer.OnMediaPlayerStatusChangedListener {
    @ViewInject(R.id.jc_video_player)
    JCVideoPlayerStandard videoPlayer;
    @ViewInject(R.id.tv_name)
    TextView nameText;
    @ViewInject(R.id.btn_continue)
    Button continueButton;
    @ViewInject(R.id.tv_back)
    TextView backText;
    @ViewInject(R.id.tv_title)
    TextView titleText;
    @ViewInject(R.id.tv_remark)
    TextView remarkText;
    /**
     * Set in onPause from the player's duration in whole seconds (95,400 ms gives 95), then
     * reported by onDestroy.
     */
    private int watchedSeconds = 0;
    private CourseResourceEntity resource = null;
    /**
     * Started once the resource loads, stopped in onPause and before submitting, resumed in
     * onResume, released in onDestroy.
     */
    private HomeworkTimerController homeworkTimer = new HomeworkTimerController();

    public static final String KEY_FROM = "KEY_FROM";
    /**
     * When true, the continue button stays hidden on completion, and a click on it only closes the
     * screen.
     */
    private boolean fromStudyGuide = false;

    @Override
    public void initComponentEvent() {
        continueButton.setOnClickListener(this);
        // Kept hidden until onMediaComplete shows it, so nothing can be submitted before playback
        // ends.
        continueButton.setVisibility(View.GONE);
        backText.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        resource = (CourseResourceEntity) getIntent().getSerializableExtra("RESOURCE");
        fromStudyGuide = getIntent().getBooleanExtra(KEY_FROM, false);

        // A missing extra closes the screen; the return skips player setup and the timer start,
        // though onCreate still runs initComponentEvent afterwards.
        if (resource == null) {
            finish();
            toast("视频资源出现问题");
            return;
        }

        nameText.setText(resource.title);
        // The title is shown through titleText; nameText holds the same text but stays invisible.
        nameText.setVisibility(View.INVISIBLE);
        titleText.setText(resource.title);
        setupPlayer();
        homeworkTimer.start();
    }

    @Override
    public void onBackPressed() {
        // If the player library reports that it handled the back press, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_continue:
                if (fromStudyGuide) {
                    finish();
                    return;
                }
                // Guards against clicks that arrive before onMediaComplete has revealed the
                // button.
                if (continueButton.getVisibility() == View.VISIBLE) {
                    // A nonzero homework_id takes the homework path. A score of -1 sends the
                    // elapsed time with request 239; any other score is set to 10000 locally, the
                    // update is posted and the screen closes without a request.
                    if (resource.homework_id != 0) {
                        if (resource.score == -1) {
                            homeworkTimer.stop();
                            // The timer is stopped first, so time spent while the submit request
                            // is in flight is not counted.
                            resource.spend_time = homeworkTimer.getElapsed();
                            showLoadingDialog();
                            execute(RequestFactory.create(239, resource), this);
                        } else {
                            resource.score = 10000;
                            EventBus.getDefault().post(new CourseResourceUpdateEvent(resource));
                            finish();
                        }
                    } else {
                        // Non-homework resources report progress with request 198; on success,
                        // onSuccess hands the returned gold to finishWithGold.
                        executeLoadingCanStop(RequestFactory.create(198, resource.module_id, 10000, 4, resource.index),this);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity);
        ViewUtils.inject(this);

        StatisticsUtil.logWatchVideoInProcessView();

        // Values are set before events, so initComponentEvent still runs and hides the button even
        // if initComponentValue has already finished the activity.
        initComponentValue();
        initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != resource) {
            List<MaterialEntity> list = resource.content;
            // Statistics are logged only when there is at least one content item, using the first
            // item's video_id and the last watchedSeconds value.
            if (null != list && list.size() > 0) {
                ProgressStats progressStats = ProgressStats.getInstance();
                StatisticsUtil.logWatchVideoInProcess(progressStats.courseId, progressStats.courseName, progressStats.catalogId, progressStats.catalogName, String.valueOf(resource.module_id), resource.title, String.valueOf(resource.content.get(0).video_id), watchedSeconds);
            }
        }
        if (resource != null) {
            // Clears the player's stored position for this file path; getVideoFile reads the first
            // content item again here.
            JCUtils.clearSavedProgress(videoPlayer.getContext(), getVideoFile().getAbsolutePath());// 清除存储记录
        }
        homeworkTimer.release();
    }

    @Override
    public void onFailure(Request2 requestCode, String error) {
        hideLoadingDialog();
        // Both submit requests show a retry toast; the continue button stays visible, so the user
        // can press it again.
        switch (requestCode.getType()) {
            case 198:
            case 239:
                toast("提交结果失败，请重试");
                break;
            default:
                break;
        }
    }

    @Override
    public void onMediaComplete() {
        // Completion reveals the continue button only for screens not opened from the study guide.
        if (!fromStudyGuide) {
            continueButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMediaPause() {
    }

    @Override
    public void onMediaProgressChanged(int currentTime) {

    }

    @Override
    public void onMediaResume() {

    }

    @Override
    public void onMediaStart() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is released, not paused, and onResume does not restart it; only the homework
        // timer resumes.
        watchedSeconds = videoPlayer.getDuration() / 1000;
        JCVideoPlayer.releaseAllVideos();
        homeworkTimer.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        homeworkTimer.resume();
    }

    @Override
    public void onSuccess(Request2 requestCode, AbsResult json) {
        hideLoadingDialog();
        switch (requestCode.getType()) {
            case 198:
                // A 198 reply with a false result is dropped without a message, and the screen
                // stays open.
                if (json.getR()) {
                    CourseGoldEntity courseGoldEntity = (CourseGoldEntity) json.getT();
                    finishWithGold(courseGoldEntity.gold);
                }
                break;
            case 239:
                if (json.getR()) {
                    resource.score = 10000;
                    EventBus.getDefault().post(new CourseResourceUpdateEvent(resource));
                    finish();
                } else {
                    // Result code 2 also posts a SessionExpiredEvent; the server message is shown
                    // in every failure case.
                    if (json.getCode() == 2) {
                        EventBus.getDefault().post(new SessionExpiredEvent());
                    }
                    toast(json.getMsg());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the gold on the resource so the reopened study guide receives it, then closes this
     * screen.
     */
    private void finishWithGold(int gold) {
        resource.get_gold = gold;
        StudyGuideActivity.reStart(VideoActivity.this, resource, false);
        finish();
    }


    /**
     * Builds the path from the first content item's video_id; each call creates a new File object.
     */
    private File getVideoFile() {
        String url = AppConfig.getVideoDataUrl(resource.content.get(0).video_id);
        return new File(url);
    }

    private void setupPlayer() {
        // A missing file closes the screen before the player or its listener is set up.
        if (!getVideoFile().exists()) { // 视频不存在
            toast("视频资源出现问题");
            finish();
            return;
        }

        remarkText.setText(resource.content.get(0).remark);
        videoPlayer.setUp(getVideoFile().getAbsolutePath(), 0, "");
        // Makes sure sound is on before playback starts.
        JCVideoPlayerManager.setIsSoundOff(false);
        videoPlayer.setOnMediaPlayerStatusChangedListener(this);
        // After 500 ms, posts LiveRefreshEvent and then starts the video, so both happen only
        // after setup has returned.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new LiveRefreshEvent());
                videoPlayer.startVideo();
            }
        }, 500);
    }

    /**
     * Leaves KEY_FROM out, so the activity reads it as false.
     */
    public static void start(Activity activity, CourseResourceEntity resource) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("RESOURCE", resource);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, CourseResourceEntity resource, boolean from) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("RESOURCE", resource);
        intent.putExtra(KEY_FROM, from);
        activity.startActivity(intent);
    }
}
