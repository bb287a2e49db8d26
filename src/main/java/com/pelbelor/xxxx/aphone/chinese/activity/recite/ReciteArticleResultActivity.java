/*
 * Shows the result of a reading or recitation task and lets the user replay the recorded audio,
 * share the result or leave. onCreate binds the views, then initView reads the launch extras and
 * installs the player listener, and initData sets the headings and sends request 522 through
 * loadData. onSuccess handles both that load and the share request 27, dispatching on the request
 * code. The fields resultEntity and duration carry the loaded result into playback and sharing.
 * The seeking flag is shared between the seek-bar callbacks and the progress timer so that the two
 * do not fight over the thumb position.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.recite;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelbelor.recite_article_lib.entity.ReciteResultEntity;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeUtil;

import analytics.Analytics;
import text.HtmlUtil;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import events.EventLogger;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * 描述: 背诵结果页
 */
public class ReciteArticleResultActivity extends BaseStatisticsActivity implements RequestCallback, SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.tv_article)
    TextView tvArticle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_return_home)
    TextView tvReturnHome;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.rl_loading)
    RequestLoadingView rlLoading;

    /**
     * Defaults to 3. Only the value 2 selects the recitation texts, analytics and share template;
     * every other value takes the reading branch.
     */
    private int type = 3;
    private int resultId = 0;
    private String title = "";
    /**
     * Audio length in milliseconds. It starts from the server's audio_span_time and is replaced by
     * the player's own duration once playback starts.
     */
    private int duration = 0;
    private ReciteResultEntity resultEntity;
    /**
     * True while the user drags the seek bar, so timer ticks do not move the thumb under the
     * finger.
     */
    private boolean seeking;
    private int cnCourseId = 0;
    private int bookId = 0;
    private String otherName;
    private String avatarImg;

    /**
     * Shared controller instance. initView replaces its listener, and onDestroy releases it.
     */
    private MediaPlayerController mediaPlayer = MediaPlayerController.getInstance();
    private Timer timer;
    private TimerTask progressTask;
    private ShareCallback shareCallback;
    /**
     * Records whether audio was playing at onPause, so onResume restarts playback only in that
     * case.
     */
    private boolean playingBeforePause;

    /**
     * Logs an entry event only for type 3 or type 2; any other type logs nothing.
     */
    private void reportEntry() {
        switch (type) {
            case 3: {
                EventLogger.logEvent(4, 2);
                break;
            }
            case 2: {
                EventLogger.logEvent(5, 2);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Runs after initView, so the reward text set here replaces the congratulation text set there.
     */
    private void initData() {
        // The retry button re-sends the same request 522 that is started just below.
        rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadData();
            }
        });
        loadData();
        if (type != 2) {
            tvTitle.setText(getResources().getString(R.string.recitation_title));
            tvReward.setText(getResources().getString(R.string.recitation_all));
            tvReward.setText(getResources().getString(R.string.reward_title) + "朗读");
        } else {
            tvTitle.setText(getResources().getString(R.string.recite_title));
            tvReward.setText(getResources().getString(R.string.reward_title) + "背诵");

        }
    }

    /**
     * Reads each extra with a fallback, but the string extras title, otherName and avatar_img may
     * be null. Later code tests them with TextUtils.isEmpty before use.
     */
    private void initView() {
        resultEntity = new ReciteResultEntity();
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 3);
            resultId = getIntent().getIntExtra("result_id", 0);
            title = getIntent().getStringExtra("title");
            cnCourseId = getIntent().getIntExtra("cnCourseId", 0);
            bookId = getIntent().getIntExtra("bookId", 0);
            otherName = getIntent().getStringExtra("otherName");
            avatarImg = getIntent().getStringExtra("avatar_img");
        }
        reportEntry();
        if (!TextUtils.isEmpty(otherName)) {
            tvReward.setText("恭喜" + otherName + "完成背诵");
        } else {
            tvReward.setText("恭喜你完成背诵");
        }
        seekBar.setOnSeekBarChangeListener(this);

        // Every callback checks its views for null because the player may report events after the
        // views have been unbound.
        mediaPlayer.setListener(new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void stop() {
                if (ivPlay != null) {
                    ivPlay.setImageResource(R.drawable.recited_play);
                }
            }

            @Override
            public void start() {
                if (ivPlay != null) {
                    ivPlay.setImageResource(R.drawable.recited_play_pause);
                }
                if (seekBar != null) {
                    // The seek bar's range is the player's real duration, in the same units the
                    // progress timer passes to setProgress.
                    seekBar.setMax(mediaPlayer.getDuration());
                }
                duration = mediaPlayer.getDuration();
                if (tvTime != null) {
                    tvTime.setText(TimeUtil.formatMinutesSeconds(duration));
                }
            }

            @Override
            public void finish() {
                if (ivPlay != null) {
                    ivPlay.setImageResource(R.drawable.recited_play);
                }
                if (seekBar != null) {
                    // On finish the thumb returns to the start and the full length is shown again.
                    seekBar.setProgress(0);
                }
                if (tvTime != null) {
                    tvTime.setText(TimeUtil.formatMinutesSeconds(duration));
                }
            }

            @Override
            public void pause() {
                if (ivPlay != null) {
                    ivPlay.setImageResource(R.drawable.recited_play);
                }
            }
        });

        // The base callback receives the action name, so the share reports reading or recitation
        // according to type.
        shareCallback = new ShareCallback("", getActionName()) {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                super.onResult(share_media);
            }
        };

    }

    private void loadData() {
        rlLoading.showLoadingWithText("正在加载，请稍候...");
        // Sends the result id, the Chinese subject id, the course id and the book id. The answer
        // arrives in onSuccess or onFailure.
        execute(RequestFactory.create(522, resultId, SubjectEnum.CHINESE.getSubjectId(), cnCourseId, bookId), this);
    }

    /**
     * Acts as a three-way toggle: playing pauses, paused resumes, and any other state starts the
     * URL from position 0. The progress timer is only restarted on a fresh start, because a pause
     * leaves the existing timer running.
     */
    private void playAudio() {
        if (resultEntity != null && !TextUtils.isEmpty(resultEntity.audio_url)) {
            //如果音频资源正在播放，则暂停
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                if (ivPlay != null) {
                    ivPlay.setImageResource(R.drawable.recited_play);
                }
            } else {
                // 播放上次暂停的播放
                if (mediaPlayer.getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED) {
                    mediaPlayer.resume();
                } else {
                    mediaPlayer.playUrl(resultEntity.audio_url, null, 0);
                    startProgressTimer();
                }
                if (ivPlay != null) {
                    ivPlay.setImageResource(R.drawable.recited_play_pause);
                }
            }
        } else {
            toast("暂无音频资源");
        }
    }

    /**
     * Convenience overload that passes 0 for both the course id and the book id.
     */
    public static void start(Context context, int type, int resultId, String title, String otherName, String img) {
        start(context, type, resultId, title, otherName, img, 0, 0);
    }

    public static void start(Context context, int type, int resultId, String title, String otherName, String img, int cnCourseId, int bookId) {
        Intent intent = new Intent(context, ReciteArticleResultActivity.class);
        // A context that is not a BaseActivity gets FLAG_ACTIVITY_NEW_TASK, which Android requires
        // when an activity is started from a non-activity context.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", type);
        intent.putExtra("result_id", resultId);
        intent.putExtra("title", title);
        intent.putExtra("avatar_img", img);
        intent.putExtra("otherName", otherName);
        intent.putExtra("cnCourseId", cnCourseId);
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }

    /**
     * Cancels any earlier timer first, so only one ticks at a time. Each tick posts to the UI
     * thread because the views may only be touched there. The first tick comes after 100 ms, then
     * one every 200 ms.
     */
    private void startProgressTimer() {
        stopProgressTimer();
        timer = new Timer();
        progressTask = new TimerTask() {
            @Override
            public void run() {
                tvTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the time remaining, clamped at 0. For example, a duration of 65000
                        // and a position of 20000 pass 45000 to the formatter.
                        int time = Math.max(duration - mediaPlayer.getCurrentPosition(), 0);
                        String s = TimeUtil.formatMinutesSeconds(time);
                        tvTime.setText(s);
                        if (!seeking) {
                            seekBar.setProgress(mediaPlayer.getCurrentPosition());
                        }
                    }
                });
            }
        };
        timer.schedule(progressTask, 100, 200);
    }

    /**
     * Cancels the timer and the task and clears both references, so it can be called repeatedly.
     */
    private void stopProgressTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    private String getLessonType() {
        return type != 2 ? "read" : "recite";
    }

    private String getActionName() {
        return type != 2 ? "朗读" : "背诵";
    }

    /**
     * After the default back handling, pops at most four activities from the top of the stack. It
     * stops early once none of the main, login, course or player activities remain on the stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        for (int i = 0; i < 4 && (ActivityStack.getInstance().hasMainActivity()
                || ActivityStack.getInstance().hasLoginActivity()
                || ActivityStack.getInstance().hasCourseActivity()
                || ActivityStack.getInstance().hasPlayerActivity()); i++) {
            ActivityStack.getInstance().popTopActivity();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recite_result_layout);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Stops the timer so it no longer posts reads of a released player into this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        stopProgressTimer();
    }

    @Override
    public void onFailure(Request2 request, String errorMsg) {
        // The loading view shows the error, and its retry listener can call loadData again.
        rlLoading.showError(errorMsg);
        hideLoadingDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            // The state is recorded before pausing, because after pause isPlaying would report
            // false.
            playingBeforePause = mediaPlayer.isPlaying();
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null && playingBeforePause) {
            playingBeforePause = false;
            mediaPlayer.resume();
        }
    }


    /**
     * Left empty; the seek position is read only when the drag ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Jumps to the dropped position. seeking stays true for another 200 ms, one timer period,
        // so a tick that still reads the old position does not snap the thumb back.
        mediaPlayer.seekTo(seekBar.getProgress());
        tvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                seeking = false;
            }
        }, 200);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        if (result.getR()) {
            switch (request.getCode()) {
                case 522: {
                    resultEntity = (ReciteResultEntity) result.getT();
                    if (resultEntity != null) {
                        rlLoading.hideAll();
                        if (!TextUtils.isEmpty(title)) {
                            resultEntity.title = title;
                        }
                        // The score arrives scaled by 100 and integer division truncates it. For
                        // example, 8650 becomes 86 and shows the badge, while 8499 becomes 84 and
                        // hides it.
                        int score = resultEntity.score / 100;
                        if (score >= 85) {
                            ivAgree.setVisibility(View.VISIBLE);
                        } else {
                            ivAgree.setVisibility(View.INVISIBLE);
                        }
                        tvScore.setText(String.valueOf(score));
                        // audio_span_time is in seconds, so 42 becomes 42000 ms for the formatter.
                        duration = resultEntity.audio_span_time * 1000;
                        tvTime.setText(TimeUtil.formatMinutesSeconds(duration));
                        tvTitle.setText(resultEntity.title + "");
                        if (!TextUtils.isEmpty(otherName)) {
                            tvArticle.setText(otherName + "在《" + resultEntity.title + "》课文的" + getActionName() + "中\n综合得分为");
                        } else {
                            tvArticle.setText("你在《" + resultEntity.title + "》课文的" + getActionName() + "中\n综合得分为");
                        }
                        Analytics.getInstance().reportTask("VC_TASK_RECITEBOOK");

                    } else {
                        // An empty body offers a retry instead of leaving a blank page.
                        rlLoading.showRetry("暂无可分享内容", "刷新试试");
                    }
                    break;
                }
                case 27: {
                    // Only the first template is used. Placeholder 1 receives the title and
                    // placeholder 2 the truncated score.
                    List<SocializeShareEntity> shareList = (List<SocializeShareEntity>) result.getT();
                    if (shareList != null && shareList.size() > 0) {
                        SocializeShareEntity shareEntity = shareList.get(0);
                        shareEntity.title = HtmlUtil.replacePlaceholder(shareEntity.title, resultEntity.title, 1);
                        shareEntity.title = HtmlUtil.replacePlaceholder(shareEntity.title, String.valueOf(resultEntity.score / 100), 2);
                        // Adds "&" when the URL already has a query and "?" otherwise, so the
                        // parameters appended below join correctly. For example, "x?a=1" becomes
                        // "x?a=1&business_id=5…".
                        if (shareEntity.share_url.contains("?")) {
                            shareEntity.share_url = shareEntity.share_url.concat("&");
                        } else {
                            shareEntity.share_url = shareEntity.share_url.concat("?");
                        }
                        UserEntity userInfo = OwnApplicationLike.getUserInfo();
                        // Uses the launch extras when they are present and falls back to the
                        // logged-in user's name and avatar otherwise.
                        String real_name = !TextUtils.isEmpty(otherName) ? otherName : userInfo.real_name;
                        String avatar_url = !TextUtils.isEmpty(avatarImg) ? avatarImg : userInfo.avatar_url;

                        // Both the avatar and the name are URI-encoded, so spaces or non-ASCII
                        // characters stay inside their parameters.
                        shareEntity.share_url = shareEntity.share_url.concat(String.format(Locale.CHINA, "business_id=%s&subject_id=%s&result_id=%s&lesson_type=%s&avatar_url=%s&real_name=%s",
                                5,
                                SubjectEnum.CHINESE.getSubjectId(), resultId, getLessonType(), Uri.encode(avatar_url), Uri.encode(real_name)));
                        ShareHelper.openBoard(shareEntity, ReciteArticleResultActivity.this, shareCallback);
                    } else {
                        toast("分享内容获取失败，请重试！");
                    }
                }
            }

        } else {
            rlLoading.showError(result.getMsg());
        }
        // Runs for both the success and the error branch, so the dialog opened by
        // executeLoadingCanStop is always dismissed.
        hideLoadingDialog();
    }

    @OnClick({R.id.iv_play, R.id.tv_back, R.id.tv_share, R.id.tv_return_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play: {
                // Ignores a repeat tap on the same view within 500 ms.
                if (!CommonUtil.isFastClick(R.id.iv_play, 500)) {
                    playAudio();
                }
                break;
            }
            // Both buttons unwind the stack the same way as onBackPressed, but without calling the
            // default back handling first.
            case R.id.tv_back:
            case R.id.tv_return_home:
                for (int i = 0; i < 4 && (ActivityStack.getInstance().hasMainActivity()
                        || ActivityStack.getInstance().hasLoginActivity()
                        || ActivityStack.getInstance().hasCourseActivity()
                        || ActivityStack.getInstance().hasPlayerActivity()); i++) {
                    ActivityStack.getInstance().popTopActivity();
                }
                break;
            case R.id.tv_share: {
                if (!CommonUtil.isFastClick(R.id.tv_share, 500)) {
                    // Reading shares use template 50 and recitation shares use template 49; the
                    // reply is handled in onSuccess under code 27.
                    if (type != 2) {
                        AnalyticsEvents.logDeclaimChnShareClick();
                        executeLoadingCanStop(RequestFactory.create(27, 50), this);
                    } else {
                        AnalyticsEvents.logReciteChnShareClick();
                        executeLoadingCanStop(RequestFactory.create(27, 49), this);
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
