/*
 * Plays one lesson video full screen and, when it ends or the exercise button is pressed, sends
 * the learner on to practice. onCreate picks the source from the launch intent: a bare URL (no
 * exercise flow), a list of course resources (homework when homework_id > 0), or a
 * QuestionReadyEntity from the knowledge map. getGSYVideoOptionBuilder swaps the URL for an
 * already downloaded local file, and downloadVideo queues that file, with progress coming back
 * through onEventMainThread. Replies to requests 442, 239 and 460 arrive in onSuccess, which shows
 * the skip dialog, marks homework time as submitted, or opens the question screen. onPause and
 * onResume stop and resume the homework timer and the TimingUtil recorder.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.CatalogLevelBaseEntity;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity;
import com.pelbelor.xxxx.aphone.common.entity.QuestionReadyEntity;
import com.pelbelor.xxxx.aphone.dialog.SkipDialog;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.download.DownloadTask;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.question.QUserAnswerEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.DownEvent;
import com.pelbelor.xxxx.aphone.math.entity.MathQInfoEntity;
import com.pelbelor.xxxx.aphone.math.entity.TodayGoldEntity;
import com.pelbelor.xxxx.aphone.ui.videoplayer.SampleControlVideo;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.OrderActivityLauncher;
import com.pelbelor.xxxx.aphone.util.TimingUtil;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkTimerController;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import events.LiveRefreshEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.request.Request2;
import zhl.common.utils.DensityUtils;

import de.greenrobot.event.EventBus;
import analytics.Analytics;

/**
 * 视频播放的activity
 *
 */
public class VideoActivity extends GSYBaseActivityDetail<StandardGSYVideoPlayer> implements SampleControlVideo.VideoControlListener,RequestCallback {


    /**
     * Intent extra keys shared by the static start methods and onCreate; a value only arrives when
     * both sides use the same key.
     */
    private static final String VIDEO_URL_KEY = "key_video_url";
    private static final String KNOWLEDGE_MAP_ENTITY_KEY = "key_knowledgemapentity";
    private static final String COURSE_RESOURCE_ENTITY_KEY = "key_courseresourceentity";
    private static final String HOMEWORK_CONTENT_KEY = "KEY_HOMEWORKCONENT";
    private static final String MATH_SYNC_KEY = "key_math_sync";

    /**
     * Bound by VideoActivity_ViewBinding; onCreate later replaces it with the full-window player,
     * so every later use targets the full-screen instance.
     */
    @BindView(R.id.detail_player)
    SampleControlVideo detailPlayer;


    private Unbinder unbinder;

    private String videoUrl = "";//视频播放地址
    private String imageUrl = "";//视频预览图
    private String title = "";//视频标题
    /**
     * Expected local download path for the current videoUrl, assigned only in
     * getGSYVideoOptionBuilder and null until that runs.
     */
    private File videoFile;
    /**
     * Cleared once a local copy is found, so the player's Wi-Fi prompt is not shown for local
     * playback.
     */
    private boolean needWifiTip = true;

    private QuestionReadyEntity questionReady;
    private ArrayList<CourseResourceEntity> courseResources;
    private long catalogId; //章节id
    /**
     * Only assigned from courseResources; the knowledge-map and bare-URL launches keep 0, so they
     * take the non-homework branches everywhere.
     */
    private int homeworkId;//作业id(如果是老师作业)或0(未布置作业)

    private TimingUtil.Timer2 recorder;

    /**
     * Copied from questionReady; 0 makes onAutoComplete send request 442 and selects the first
     * practice label in updateExerciseButton.
     */
    private int videoPlayed = 0; //视频是否已经看过,只有未布置作业才会有判断点
    private HomeworkTimerController homeworkHelper = new HomeworkTimerController();//作业计时器

    /**
     * Set by a successful 239 reply; submitSpendTime checks it and sends no more time once it is
     * true.
     */
    private boolean homeworkSubmitted;//作业是否已经提交

    private List<QUserAnswerEntity> userAnswers = new ArrayList<>();
    /**
     * Label chosen by updateExerciseButton and also passed as the SkipDialog text; stays empty for
     * bare-URL playback because that update is skipped.
     */
    private String exerciseText = ""; //小试身手文字


    /**
     * False only for the bare-URL launch; then onAutoComplete stops after its analytics, the
     * homework timer is never started and the exercise button is hidden.
     */
    private boolean autoNext = true; //是否自动跳转下一个
    /**
     * True only through start(Context, QuestionReadyEntity); it hides the exercise button and ends
     * playback with a toast instead of a dialog.
     */
    private boolean mathSync = false;

    /**
     * With a non-empty videoUrl extra, onCreate skips all course and homework handling.
     */
    public static void startWithUrl(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(VIDEO_URL_KEY, videoUrl);
        context.startActivity(intent);
    }

    /**
     * Copies the catalog fields this screen reads into a QuestionReadyEntity; without
     * MATH_SYNC_KEY, mathSync stays false and the exercise button is shown.
     */
    public static void start(Context context, CatalogLevelBaseEntity catalogEntity) {
        Intent intent = new Intent(context, VideoActivity.class);
        QuestionReadyEntity questionReady = new QuestionReadyEntity();
        questionReady.catalog_id = catalogEntity.getCatalog_id();
        questionReady.catalog_zh_text = catalogEntity.getCatalog_zh_text();
        questionReady.course_type = catalogEntity.getCourse_type();
        questionReady.standard_score = catalogEntity.getStandard_score();
        questionReady.video_played = catalogEntity.getVideo_played();
        questionReady.video_url = catalogEntity.getVideo_url();
        questionReady.video_image_url = catalogEntity.getVideo_image_url();
        questionReady.module_id = catalogEntity.getModule_id();
        intent.putExtra(KNOWLEDGE_MAP_ENTITY_KEY, questionReady);
        context.startActivity(intent);
    }

    /**
     * Same knowledge-map path, but with mathSync set so the exercise entry is hidden.
     */
    public static void start(Context context, QuestionReadyEntity questionReady) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(KNOWLEDGE_MAP_ENTITY_KEY, questionReady);
        intent.putExtra(MATH_SYNC_KEY, true);
        context.startActivity(intent);
    }


    /**
     * The first element supplies the video, and its catalog_id and homework_id decide between the
     * homework and non-homework flows.
     */
    public static void start(Context context, ArrayList<CourseResourceEntity> courseResourceEntities) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(COURSE_RESOURCE_ENTITY_KEY, courseResourceEntities);
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<CourseResourceEntity> courseResourceEntities, HomeworkItemCommonEntity contentEntity) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(COURSE_RESOURCE_ENTITY_KEY, courseResourceEntities);
        intent.putExtra(HOMEWORK_CONTENT_KEY, contentEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        unbinder = ButterKnife.bind(this);
        // Registered so onEventMainThread receives download events; paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        courseResources = (ArrayList<CourseResourceEntity>) getIntent().getSerializableExtra(COURSE_RESOURCE_ENTITY_KEY);

        videoUrl = getIntent().getStringExtra(VIDEO_URL_KEY);
        mathSync = getIntent().getBooleanExtra(MATH_SYNC_KEY,false);

        // An explicit URL wins; otherwise the video comes from courseResources, and only when that
        // list is null or empty from the knowledge-map extra.
        if (TextUtils.isEmpty(videoUrl)) {
            if (courseResources != null && courseResources.size() > 0) {
                // Only the first content item of the first resource is played.
                if (courseResources.get(0).content != null && courseResources.get(0).content.size() > 0) {
                    videoUrl = courseResources.get(0).content.get(0).video_url;
                    imageUrl = courseResources.get(0).content.get(0).image_url;
                    title = courseResources.get(0).content.get(0).material_title;
                    // Double quotes are stripped from the title before it is shown and logged.
                    title = title.replace("\"","");
                }
                catalogId = courseResources.get(0).catalog_id;
                homeworkId = courseResources.get(0).homework_id;
                detailPlayer.setGoExerciseShow(false);
            } else {
                //从知识地图来的
                questionReady = (QuestionReadyEntity) getIntent().getSerializableExtra(KNOWLEDGE_MAP_ENTITY_KEY);
                // Knowledge-map launch: the video, catalog and lesson title come from the
                // serialized QuestionReadyEntity.
                videoUrl = questionReady.video_url;
                imageUrl = questionReady.video_image_url;
                catalogId = questionReady.catalog_id;
                title = questionReady.catalog_zh_text;
                title = title.replace("\"","");
                videoPlayed = questionReady.video_played;
                if(mathSync) {
                    detailPlayer.setGoExerciseShow(false);
                }else{
                    detailPlayer.setGoExerciseShow(true);
                }
                // Only this branch creates the study recorder; it stays null for the other two
                // launch paths, and onPause, onResume and onDestroy all pass it to TimingUtil.
                if (homeworkId <= 0) {
                    recorder = TimingUtil.createForSubject(questionReady.module_id, 1, SubjectEnum.MATH, "课内知识视频讲解-观看视频");
                }else{
                    recorder = TimingUtil.createForSubject(questionReady.module_id, 1, SubjectEnum.MATH, "老师作业-观看视频");
                }
            }
        } else {
            // Bare-URL playback: no exercise text, no homework timer and no end-of-video flow.
            autoNext = false;
        }

        // The player options come from getGSYVideoOptionBuilder; the videoFile check below needs
        // that builder to have run by now, since it is the only place that assigns videoFile.
        initVideoBuilderMode();
        detailPlayer.startFullscreenWithUrl(this, imageUrl);
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        // Re-pointing detailPlayer at the full-window player makes the callbacks, buttons and
        // progress updates below act on the visible full-screen view.
        detailPlayer = (SampleControlVideo) detailPlayer.getFullWindowPlayer();
        detailPlayer.setCallBack(this);
        detailPlayer.getmLLTop().setVisibility(View.INVISIBLE);

        // The exercise label depends on homeworkId, videoPlayed and mathSync, all of which are
        // settled above.
        if (autoNext) {
            updateExerciseButton();
        }


        // When the video is already on disk, the download button is collapsed to zero size.
        if (videoFile.exists()) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0, 0);
            detailPlayer.getmIvdown().setLayoutParams(lp);
        }
        // A programmatic click on the start button begins playback at once.
        detailPlayer.getStartButton().performClick();
        EventBus.getDefault().post(new LiveRefreshEvent());

        if (autoNext) {
            // The homework timer runs from the start of playback; submitSpendTime stops it and
            // reads the elapsed time.
            homeworkHelper.start(); //老师作业计时
        } else {
            detailPlayer.setGoExerciseShow(false);
        }

        AnalyticsEvents.logMathKnowledgeVideoView();

    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {

        // The path is built from type 3, id 0 and the URL, the same type and id that downloadVideo
        // queues, so a finished download is found here on a later launch.
        videoFile = new File(DownloadManager2.buildFilePath(3, 0L, videoUrl));
        if (videoFile.exists()) {
            // From here on, videoUrl holds a local file path, and downloadVideo, the exercise
            // analytics and the onDestroy logging all see that value.
            videoUrl = videoFile.getAbsolutePath();
            needWifiTip = false;
        }

        // Cache-while-playing is off, rotation is not automatic and the full-screen lock is on;
        // getDetailOrientationRotateAuto also returns false.
        return new GSYVideoOptionBuilder()
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setVideoTitle(title)
                .setNeedShowWifiTip(needWifiTip)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);


    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
        super.onStartPrepared(url, objects);

        // Seeking by tapping the progress bar is enabled once preparation starts and turned off
        // again in onAutoComplete.
        detailPlayer.setProgressEnableClick(true);

    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    //重力感应时候调动的函数，
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return detailPlayer;
    }

    @Override
    public void clickForFullScreen() {
        //点击全屏时
    }

    @Override
    public void initVideo() {
        super.initVideo();
    }

    @Override
    public void onBackPressed() {
        // Both back paths finish the activity directly rather than calling the base
        // implementation.
        finish();
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void goExecise() {
        //去练习
        startExercise();
    }

    /**
     * Homework uses courseResources[1] as the question set, the knowledge-map path asks the server
     * (request 460) for question GUIDs, and any other case shows a no-questions toast.
     */
    private void startExercise() {
        if (homeworkId > 0) {
            //老师作业
            if (courseResources.size() > 0&&courseResources.get(0).score==-1) {
                submitSpendTime();
            }
            // A second resource with a score above -1 opens op 142; any other second resource
            // opens op 141 with the catalog and my_work added.
            if (courseResources.size() > 1 && courseResources.get(1).score > -1) {
                // 老师作业访问有分数题目
                JumpOpEntity jumpOpEntity = new JumpOpEntity();
                jumpOpEntity.op_type = 142;
                HashMap<Object, Object> remarkParams = new HashMap<>();
                // question_guids joins several GUIDs with the "¥_" separator, so "a¥_b" becomes
                // the array [a, b] sent as question_guid_list.
                remarkParams.put("question_guid_list", courseResources.get(1).question_guids.split("¥_"));
                remarkParams.put("model_name", courseResources.get(0).model_name);
                remarkParams.put("sub_model_name", title);
                remarkParams.put("subject_id", courseResources.get(1).subject_id);
                remarkParams.put("module_id", courseResources.get(1).module_id);
                remarkParams.put("course_type", courseResources.get(1).course_type);
                remarkParams.put("homework_item_type", courseResources.get(1).homework_item_type);
                remarkParams.put("homework_id", courseResources.get(1).homework_id);
                // Within homework, 11 is used when the second resource carries its own
                // homework_id, and 8 when it does not.
                if (courseResources.get(1).homework_id > 0) {
                    remarkParams.put("app_question_type", 11);
                }else{
                    remarkParams.put("app_question_type", 8);
                }
                remarkParams.put("course_id", 0);
                // All parameters travel to OrderActivityLauncher as a single JSON string in
                // remark.
                jumpOpEntity.remark = new Gson().toJson(remarkParams);
                OrderActivityLauncher.jumpByOpType(this, jumpOpEntity, false);

            } else if (courseResources.size() > 1) {
                //老师作业做题
                JumpOpEntity jumpOpEntity = new JumpOpEntity();
                jumpOpEntity.op_type = 141;
                HashMap<Object, Object> remarkParams = new HashMap<>();
                remarkParams.put("question_guid_list", courseResources.get(1).question_guids.split("¥_"));
                remarkParams.put("model_name", courseResources.get(0).model_name);
                remarkParams.put("sub_model_name", title);
                remarkParams.put("subject_id", courseResources.get(1).subject_id);
                remarkParams.put("module_id", courseResources.get(1).module_id);
                remarkParams.put("course_type", courseResources.get(1).course_type);
                remarkParams.put("homework_item_type", courseResources.get(1).homework_item_type);
                remarkParams.put("homework_id", courseResources.get(1).homework_id);
                remarkParams.put("app_question_type", 11);
                remarkParams.put("course_id", 0);
                remarkParams.put("catalog_id", courseResources.get(1).catalog_id);

                if(homeworkId > 0) {
                    remarkParams.put("my_work","1");
                }

                jumpOpEntity.remark = new Gson().toJson(remarkParams);

                OrderActivityLauncher.jumpByOpType(this, jumpOpEntity, false);

            } else {
                DensityUtils.showToast(this, "暂无题目");
            }
        } else if (questionReady != null) {
            // The question list is fetched asynchronously, and the jump happens later in onSuccess
            // case 460.
            RequestSender.send(RequestFactory.create(460, questionReady.catalog_id), this);
        } else {
            DensityUtils.showToast(this, "暂无题目");
        }

        // The exercise click is logged whenever a title and catalog exist, even when no question
        // screen opens.
        if (!TextUtils.isEmpty(title) && catalogId != 0) {
            AnalyticsEvents.logToDoExersiceClick(String.valueOf(catalogId), title, videoUrl, title);
        }
    }

    @Override
    public void goDownLoad() {
        downloadVideo();
    }


    /**
     * Collapses the download button, then queues the video as one type-3 file under a manager
     * keyed by catalogId; progress comes back through onEventMainThread for that same catalogId.
     */
    private void downloadVideo() {
        if (!TextUtils.isEmpty(videoUrl)) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0, 0);
            detailPlayer.getmIvdown().setLayoutParams(lp);
            DensityUtils.showToast(this, "视频开始下载");
            ArrayList<ResourceFileEn> files = new ArrayList<>();
            // When the local copy already exists, nothing is queued and only the toast appears.
            if (!videoFile.exists()) {
                ResourceFileEn videoRes = new ResourceFileEn();
                videoRes.id = 0;
                videoRes.url = videoUrl;
                videoRes.size = 0;
                videoRes.type = 3;
                files.add(videoRes);
            }
            if (files.size() > 0) {
                DownloadManager2.getManager((int) catalogId).withTaskCleanup().download(files, this);
            }
        } else {
            DensityUtils.showToast(this, "没有找到视频");
        }
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        Analytics.getInstance().reportTask("VC_TASK_VIDEOANDEXE");
        detailPlayer.setProgressEnableClick(false);
        if (!autoNext) {
            return;
        }
        if(homeworkId > 0) {
            //老师作业提交时间
            if (courseResources.size() > 0&&courseResources.get(0).score==-1) {
                submitSpendTime();
            }
            SkipDialog dialog = new SkipDialog();
            // Mode 2 with an amount of 0; the 442 reply instead uses mode 1 with the gold value
            // from the server.
            SkipDialog d = dialog.newInstance(2, exerciseText, 0);
            d.show(getSupportFragmentManager(), "");
            // Continuing from the dialog goes through the same startExercise routing as the
            // on-screen button.
            d.setListener(new SkipDialog.SkipDialogListener() {
                @Override
                public void onContinue() {
                    startExercise();
                }
            });
            return;
        }else if(mathSync) {
            DensityUtils.showToast(this,"返回首页可以做题练习哦!");
            return;
        }else if (videoPlayed == 0 && questionReady != null) {
            //只有自主学作业才提交记录
            RequestSender.send(RequestFactory.create(442, catalogId,questionReady.module_id),
                    this);
        } else {
            SkipDialog dialog = new SkipDialog();
            SkipDialog d = dialog.newInstance(2, exerciseText, 0);
            d.show(getSupportFragmentManager(), "");
            d.setListener(new SkipDialog.SkipDialogListener() {
                @Override
                public void onContinue() {
                    startExercise();
                }
            });
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        TimingUtil.stop(recorder);
        // Watch duration is logged only for catalog-based videos, since bare-URL playback has no
        // catalogId.
        if (!TextUtils.isEmpty(title) && catalogId != 0 && detailPlayer != null) {
            AnalyticsEvents.logMathKnowledgeVideo(videoUrl,title,String.valueOf(catalogId),title,detailPlayer.getDuration());
        }

        if (homeworkHelper != null) {
            homeworkHelper.release();
        }
        // Unbinding last clears detailPlayer through VideoActivity_ViewBinding.
        unbinder.unbind();
    }

    /**
     * Runs on the main thread for each DownEvent but ignores the event's contents, reading the
     * task registered under catalogId instead; failure, pause and success each remove that task.
     */
    public void onEventMainThread(DownEvent event) {
        DownloadTask task = DownloadTask.findTask(catalogId);
        if (task != null) {
            if (task.getEventType().equals(DownEvent.EventType.LOADING)) {
                detailPlayer.getmRoundProgressBar().setProgress(task.getProgress());
            } else if (task.getEventType().equals(DownEvent.EventType.FAILURE)) {
                DensityUtils.showToast(this, "下载资源失败，请检查您的网络");
                DownloadTask.removeTask(catalogId);
            } else if (task.getEventType().equals(DownEvent.EventType.PAUSE)) {
                DensityUtils.showToast(this, "下载已取消");
                DownloadTask.removeTask(catalogId);
            } else if (task.getEventType().equals(DownEvent.EventType.SUCCESS)) {
                // After this, a later launch finds the file in getGSYVideoOptionBuilder and plays
                // it locally.
                detailPlayer.playDownloadFinish();
                DownloadTask.removeTask(catalogId);
                System.out.println("downloadSuccess" + catalogId);
                DensityUtils.showToast(this, "下载完成");
            }
        }
    }

    /**
     * Stops the homework timer, stores the elapsed time on the first resource and sends it as
     * request 239. It is reached only with homeworkId > 0, which means courseResources has at
     * least one item.
     */
    private void submitSpendTime() {
        if (!homeworkSubmitted && homeworkHelper != null) {
            homeworkHelper.stop();
            courseResources.get(0).spend_time = homeworkHelper.getElapsed();
            RequestSender.send(RequestFactory.create(
                    239, courseResources.get(0)), this);
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // A false result shows the server message and skips all handling, so after a rejected 239
        // homeworkSubmitted stays false and the time can be sent again.
        if(!result.getR()) {
            DensityUtils.showToast(this,result.getMsg());
            return;
        }
        switch (request.getType()){
            case 442:
                SkipDialog dialog = new SkipDialog();
                TodayGoldEntity todayGold = (TodayGoldEntity) result.getT();
                SkipDialog d = dialog.newInstance(1, exerciseText, todayGold.gold);
                d.show(getSupportFragmentManager(), "");
                d.setListener(new SkipDialog.SkipDialogListener() {
                    @Override
                    public void onContinue() {
                        startExercise();
                    }
                });
                break;
            case 239:
                //老师作业提交
                homeworkSubmitted = true;
                break;
            case 460:
                // Only the knowledge-map video (no homework, no courseResources) asks 460: the
                // question GUIDs come from the server reply, the lesson from questionReady, and
                // app_question_type is fixed at 8 for non-homework practice.
                MathQInfoEntity entity = (MathQInfoEntity)result.getT();
                JumpOpEntity jumpOpEntity = new JumpOpEntity();
                jumpOpEntity.op_type = 141;
                HashMap<Object, Object> remarkParams = new HashMap<>();
                remarkParams.put("question_guid_list", entity.question_guids);
                remarkParams.put("sub_model_name", title);
                remarkParams.put("subject_id", SubjectEnum.MATH.getSubjectId());
                remarkParams.put("module_id", questionReady.module_id);
                remarkParams.put("course_type", questionReady.course_type);
                remarkParams.put("homework_id", homeworkId);
                remarkParams.put("app_question_type", 8);
                remarkParams.put("course_id", 0);
                jumpOpEntity.remark = new Gson().toJson(remarkParams);
                OrderActivityLauncher.jumpByOpType(this, jumpOpEntity, false);
                break;
            default:
               break;
        }
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        // Failures of the 239 time submission stay silent; every other failed request shows its
        // message.
        if(request.getType() != 239) {
            DensityUtils.showToast(this,msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause, which stops the homework timer and pauses the recorder.
        if (homeworkHelper != null) {
            homeworkHelper.resume();
        }
        TimingUtil.resume(recorder);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (homeworkHelper != null) {
            homeworkHelper.stop();
        }

        TimingUtil.pause(recorder);
    }

    /**
     * Homework shows the result label when a second resource has a score of 0 or more, and the
     * practice label otherwise. Non-homework shows the practice label when videoPlayed is 0, and
     * the try-it label otherwise.
     */
    private void updateExerciseButton() {

        exerciseText = "";
        if (homeworkId > 0) {
            //老师作业有题目的
            exerciseText = "去做练习";
            if (courseResources.size() > 1 && courseResources.get(1).score > -1) {
                exerciseText = "直接查看做题结果";
            }
        } else {
            //未布置的作业
            if (videoPlayed == 0) {
                exerciseText = "去做练习";
            } else {
                exerciseText = "小试身手";
            }
        }

        // mathSync hides the button without setting its text.
        if(mathSync) {
            detailPlayer.getExecise().setVisibility(View.INVISIBLE);
        }else {
            detailPlayer.getExecise().setVisibility(View.VISIBLE);
            detailPlayer.getExecise().setText(exerciseText);
        }
    }
}
