/*
 * Shows the details of one homework. The id and subject come from the intent, and a load request
 * runs on every onResume. onSuccess rebuilds the row list from teacher comments, the teacher
 * message and the homework items, then passes it to the adapter. A click on a row child either
 * plays that comment's audio through the AudioPlayer, whose listener drives the clicked view's
 * frame animation, or hands the row to HomeworkItemHandler. The handler's result is kept as an
 * ActionToken for the next onResume. Because loading happens in onResume, the details refresh
 * whenever the user comes back to this screen.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.HomeworkDetailAdapter;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkInfoEntity;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.activity.VideoActivity;
import com.pelbelor.xxxx.aphone.math.entity.TeacherCommentEntity;
import com.pelbelor.xxxx.aphone.util.ActionHelper;
import com.pelbelor.xxxx.aphone.util.AudioPlayer;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkItemHandler;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import zhl.common.base.BaseActivity;
import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestCallback;
import zhl.common.request.Response;
import zhl.common.utils.DateTimeUtils;

/**
 * des:老师作业信息
 */
public class HomeworkActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, RequestCallback {

    public static final String EXTRA_HOMEWORK = "HOMEWORK";
    public static final String EXTRA_SUBJECT_ID = "key_subject_id";
    public static final String DATE_TIME_PATTERN = "yyyy.MM.dd HH:mm";
    @BindView(R.id.rv_homework)
    RecyclerView mRvHomework;
    /**
     * Holds the homework id read from EXTRA_HOMEWORK and is sent as the second argument of the
     * load request.
     */
    private int homeworkType;
    private int subjectId;
    private HomeworkDetailAdapter homeworkAdapter;
    /**
     * Null until the first successful load. Each load replaces it with a new list, which becomes
     * the adapter's data and is the list onItemChildClick indexes by position.
     */
    private List<HomeworkItemCommonEntity> items;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    private Unbinder unbinder;

    private AudioPlayer audioPlayer;
    /**
     * Background of the comment view last clicked. stopAnimation and the listener act only on this
     * drawable, so one icon animates at a time.
     */
    private AnimationDrawable playingAnimation;
    /**
     * The comment item played last. playAudioItem compares its audio_url with the clicked item's
     * to decide between toggling and starting afresh.
     */
    private HomeworkItemCommonEntity playingItem;

    /**
     * Every end state resets the clicked view's animation and only start runs it, so the icon
     * moves only while audio is playing.
     */
    private ZHLMediaPlayer.PlaybackListener mPlayerListener = new ZHLMediaPlayer.PlaybackListener() {
        @Override
        public void finish() {
            stopAnimation();
        }

        @Override
        public void stop() {
            stopAnimation();
        }

        @Override
        public void start() {
            if (playingAnimation != null) {
                playingAnimation.start();
            }
        }

        @Override
        public void pause() {
            stopAnimation();
        }
    };
    private HomeworkItemHandler itemActionHelper;
    /**
     * Set when a row that isn't an audio or message row is handled, and passed to
     * ActionHelper.onResume on every resume. It is null before any such click.
     */
    private ActionHelper.ActionToken actionToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_activity_homework);
        unbinder = ButterKnife.bind(this);
        initComponentValue();
        initComponentEvent();
    }


    /**
     * Sends no subject extra, so initComponentValue falls back to the English subject id.
     */
    public static void startHomework(Context activity, int homeworkId) {
        Intent intent = new Intent(activity, HomeworkActivity.class);
        intent.putExtra(EXTRA_HOMEWORK, homeworkId);
        activity.startActivity(intent);
    }

    public static void startHomeworkWithSubject(Context activity, int homeworkId, int subjectId) {
        Intent intent = new Intent(activity, HomeworkActivity.class);
        intent.putExtra(EXTRA_HOMEWORK, homeworkId);
        intent.putExtra(EXTRA_SUBJECT_ID, subjectId);

        // Contexts other than BaseActivity get FLAG_ACTIVITY_NEW_TASK, which Android requires when
        // an activity is started from a context that is not an activity.
        if (!(activity instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        activity.startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the details each time the screen returns
        // to the foreground, for example after a homework task.
        loadHomework();

        ActionHelper.onResume(actionToken);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(itemActionHelper);

        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    @Override
    public void initComponentValue() {
        setTitle("老师作业");
        // The homework id defaults to -1 when the extra is absent, which loadHomework refuses;
        // startHomework passes no subject, so the subject falls back to English, as on the
        // homework lists.
        homeworkType = getIntent().getIntExtra(EXTRA_HOMEWORK, -1);
        subjectId = getIntent().getIntExtra(EXTRA_SUBJECT_ID, SubjectEnum.ENGLISH.getSubjectId());
        itemActionHelper = new HomeworkItemHandler();
        itemActionHelper.subjectId = subjectId;


        mRvHomework.setLayoutManager(new LinearLayoutManager(this));
        // items is still null at this point; the rows arrive through setNewData once the request
        // succeeds.
        homeworkAdapter = new HomeworkDetailAdapter(items);
        homeworkAdapter.setOnItemChildClickListener(this);
        mRvHomework.setAdapter(homeworkAdapter);


        audioPlayer = AudioPlayer.getInstance();
        audioPlayer.setListener(mPlayerListener);
    }

    private void loadHomework() {
        // Only non-negative ids are sent. A missing homework id (-1) shows the error toast and sends
        // no request.
        if (homeworkType >= 0 && subjectId >= 0) {
            executeLoadingCanStop(RequestBuilder.build(458, homeworkType, subjectId), this);
        } else {
            toast("作业信息异常");
        }
    }

    /**
     * 添加老师反馈
     */
    private void addTeacherFeedback(HomeworkInfoEntity homeworkInfo) {
        // Adds rows to items in a fixed order: one row per teacher comment, then at most one
        // message row when teacher_tips is non-empty. A null homeworkInfo adds nothing. onSuccess
        // calls it only after items has been replaced with a new list.
        if (homeworkInfo != null) {
            //当存在多条评语语音时全部展开
            if (homeworkInfo.teacher_comment_list != null && !homeworkInfo.teacher_comment_list.isEmpty()) {
                for (TeacherCommentEntity teacherComment : homeworkInfo.teacher_comment_list) {
                    HomeworkItemCommonEntity itemEntity = new HomeworkItemCommonEntity();
                    itemEntity.onlineType = 3;
                    itemEntity.audio_url = teacherComment.audio_url;
                    itemEntity.audio_duration = teacherComment.audio_duration;
                    itemEntity.content = teacherComment.teacher_comment;
                    itemEntity.itemTypeName = "老师评语";

                    items.add(itemEntity);
                }
            }
            if (!TextUtils.isEmpty(homeworkInfo.teacher_tips)) {
                HomeworkItemCommonEntity itemEntity = new HomeworkItemCommonEntity();
                itemEntity.onlineType = 4;
                itemEntity.content = homeworkInfo.teacher_tips;
                // Only the message row carries the homework id; comment rows leave it unset.
                itemEntity.homeworkId = homeworkInfo.homework_id;
                itemEntity.itemTypeName = "老师留言";

                items.add(itemEntity);
            }
        }
    }

    @Override
    public void onSuccess(Request request, final Response response) {
        hideLoadingDialog();
        if (response.isSuccess()) {
            switch (request.getRequestType()) {
                case 458:
                    HomeworkInfoEntity homeworkInfo = (HomeworkInfoEntity) response.getData();
                    if (homeworkInfo != null) {
                        // A fresh list on each load keeps a reload in onResume from appending
                        // duplicates to the previous rows.
                        items = new ArrayList<>();

                        addTeacherFeedback(homeworkInfo);

                        // Multiplying by 1000L makes the product a long before formatting, so
                        // large time values cannot overflow int.
                        tv_start_time.setText("开始时间：" + DateTimeUtils.format(homeworkInfo.begin_time * 1000L, HomeworkActivity.DATE_TIME_PATTERN));
                        tv_end_time.setText("结束时间：" + DateTimeUtils.format(homeworkInfo.end_time * 1000L, HomeworkActivity.DATE_TIME_PATTERN));
                        // Integer division drops the remainder: a gold of 250 shows as "x2", and
                        // anything under 100 shows as "x0".
                        tv_gold.setText("x" + (homeworkInfo.gold / 100));

                        for (HomeworkItemEntity itemEntity : homeworkInfo.homework_item_list) {
                            // Items whose deal_type or online_type is zero or below get no rows. A
                            // kept item may expand into several rows through getFromItem.
                            if (itemEntity.deal_type > 0 && itemEntity.online_type > 0) {
                                List<HomeworkItemCommonEntity> oriInfo =
                                        HomeworkItemCommonEntity.getFromItem(itemEntity, homeworkInfo.homework_id, subjectId);

                                items.addAll(oriInfo);
                            }
                        }

                        homeworkAdapter.setNewData(items);
                    }
                    break;

                case 243:
                    hideLoadingDialog();
                    ArrayList videoTestEntities0 = (ArrayList) response.getData();
                    if (videoTestEntities0 != null && !videoTestEntities0.isEmpty()) {
                        VideoActivity.start(this, videoTestEntities0);
                    } else {
                        toast("作业数据错误，请重试或联系客服");
                    }
                    break;
            }
        } else {
            toast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Request request, String errorMsg) {
        hideLoadingDialog();
        toast(errorMsg);
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
        // The clicked child's tag supplies the row entity, so every clickable child must carry its
        // entity as its tag.
        HomeworkItemCommonEntity item = (HomeworkItemCommonEntity) view.getTag();
        switch (item.getItemType()) {
            // Type 4 rows have no click action.
            case 4:
                break;
            case 3:
                playAudioItem((TextView) view, item);
                break;
            default:
                // Every other row type goes to itemActionHelper with the entity at this position
                // in items. The result is wrapped so that onResume can pass it to ActionHelper.
                actionToken = new ActionHelper.ActionToken(itemActionHelper.dealHomework(this, items.get(position), subjectId));
                break;
        }
    }

    /**
     * Stops the previous icon first, then takes the clicked view's background, which must be an
     * AnimationDrawable, as the icon the listener starts and stops. Clicking the same audio url
     * again toggles playback; a different url starts from the beginning.
     */
    private void playAudioItem(TextView view, HomeworkItemCommonEntity item) {
        stopAnimation();
        playingAnimation = (AnimationDrawable) view.getBackground();
        if (playingItem != null && item.audio_url.equals(playingItem.audio_url)) {
            togglePlayback(item.audio_url);
        } else {
            startPlayback(item.audio_url);
        }
        playingItem = item;
    }

    /**
     * If playing, pauses; if paused, resumes where it left off; in any other state, such as
     * finished or stopped, plays path again from the start.
     */
    private void togglePlayback(String path) {
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
        } else {
            ZHLMediaPlayer.MediaState state = audioPlayer.getState();
            if (state == ZHLMediaPlayer.MediaState.MEDIA_PAUSED) {
                audioPlayer.resume();
            } else {
                startPlayback(path);
            }
        }
    }

    /**
     * Stops the current clip before starting the new one. An empty path only stops playback, so
     * nothing plays and the icon stays still.
     */
    private void startPlayback(String path) {
        audioPlayer.stop();
        if (!TextUtils.isEmpty(path)) {
            audioPlayer.setListener(mPlayerListener);
            audioPlayer.play(path, null, 0);
        }
    }

    private void stopAnimation() {
        if (playingAnimation != null && playingAnimation.isRunning()) {
            playingAnimation.stop();
            // Returning to frame 0 leaves a stopped icon on its first frame instead of frozen
            // mid-animation.
            playingAnimation.selectDrawable(0);
        }
    }
}
