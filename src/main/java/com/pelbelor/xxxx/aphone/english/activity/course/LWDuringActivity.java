/*
 * Runs an automatic dictation session: after a countdown animation and its sound, it plays each
 * word's audio, repeats it the configured number of times, waits the configured interval and moves
 * on, until the last word leads to the result screen. The settings, word list and unit list arrive
 * in one bundle built by start and are read in initComponentValue, which must run after view
 * binding and before initComponentEvent. Progress lives in finishedCount and playedCount, which
 * are shared by the audio finish callbacks, the three handlers and the next button. A study timer
 * runs while the screen is in the foreground, and its cost time is stored before results are
 * shown.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.dialog.WordListenerWriteCloseDialog;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.entity.HomeworkPicSingleton;
import com.pelbelor.xxxx.aphone.entity.LWSettingEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkTimerController;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

import event.HomeworkResetEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.utils.PreferenceUtil;

/**
 * 单词听写|自动听写中Activity
 *
 */

public class LWDuringActivity extends BaseStatisticsActivity {

    public static final String OPERATE_TYPE_KEY = "OPERATE_TYPE_KEY";
    public static final String SUBJECT_ID_KEY = "SUBJECT_ID_KEY";

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_current_num)
    TextView tvCurrentNum;

    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.animation_countdown)
    LottieAnimationView mAnimationCountdown;
    @BindView(R.id.tv_play_hint)
    TextView tvPlayHint;

    @BindView(R.id.mask)
    View mask;

    /**
     * Words in play order, shuffled in place when play_order is 2; finishedCount - 1 indexes the
     * word now playing.
     */
    private List<ReciteWordEntity> wordList;

    private List<CourseCatalogEntity> unitList;

    /**
     * Replaced by the word list size in initComponentEvent; it stays 5 only when the list is null
     * or empty.
     */
    private int totalCount = 5; //总试题数
    private MediaPlayerController mediaPlayer = MediaPlayerController.getInstance();

    /**
     * Counts words started, not finished: advanceProgress raises it before a word plays, so during
     * play it runs from 1 to totalCount and equals totalCount while the last word is on screen.
     */
    private int finishedCount = 0;  //结束的试题数
    /**
     * Plays of the current word, reset to 0 when each word starts and raised at the start of every
     * playAudio call, so it includes the play in progress.
     */
    private int playedCount = 0;  //播放的次数

    private int subjectId = -1;  //科目ID
    private String operateType;
    private String itemName = "单词";

    /**
     * Word starts, repeats and interval waits are kept in separate queues so each can be cancelled
     * on its own; the next button and onDestroy clear all three.
     */
    private Handler wordHandler = new Handler();
    private Handler repeatHandler = new Handler();
    private Handler intervalHandler = new Handler();

    private Runnable nextWordTask = new Runnable() {
        @Override
        public void run() {
            playNextWord();
        }
    };

    private LWSettingEntity setting = new LWSettingEntity(3000, 1, 1);  //初始值：3秒、1次、顺序

    private static final long NEXT_WORD_DELAY = 1500;
    private static final long REPEAT_DELAY = 1500;

    /**
     * Long.MAX_VALUE here sets noInterval: after a word's last play nothing is scheduled and the
     * next button has to be pressed.
     */
    private long interval = 3000;   //每个单词的时间间隔，默认3s
    private int repeatCount = 1;    //每个单词的重复次数，默认1次
    private int playOrder = 1;  //播放顺序
    private HomeworkTimerController studyTimer = new HomeworkTimerController();
    private boolean noInterval = false;


    //自动播放控制
    private void onPlayFinished(final String url, final int resId) {
        // Example with repeatCount 2: the first play leaves playedCount at 1, so a repeat is
        // queued after REPEAT_DELAY; the second play leaves it at 2, and control falls through to
        // the interval branch.
        if (playedCount < repeatCount) {
            repeatHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playAudio(url, resId);
                }
            }, REPEAT_DELAY);
        } else {
            // After the last word, any queued next-word task is removed before the finish task is
            // queued, so only the result screen follows.
            if (finishedCount == totalCount) {
                // In manual mode nothing is scheduled; pressing next on the last word calls
                // finishStudy directly.
                if (noInterval) {
                    return;
                }
                playTurnPageSound();
                intervalHandler.removeCallbacksAndMessages(null);
                intervalHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishStudy();
                    }
                }, interval);
            } else {
                if (noInterval) {
                    return;
                }
                playTurnPageSound();
                // nextWordTask calls playNextWord after the interval, which adds NEXT_WORD_DELAY,
                // so with the defaults the gap between words is 3000 + 1500 = 4500 ms.
                intervalHandler.postDelayed(nextWordTask, interval);
            }
        }
    }

    /**
     * 通知退出
     */
    private void notifyExit() {
        // A positive homeworkId skips the event; otherwise every EventBus subscriber to
        // HomeworkResetEvent receives one.
        if (HomeworkPicSingleton.getInstance().homeworkId > 0) {
            return;
        }
        EventBus.getDefault().post(new HomeworkResetEvent());
    }

    /**
     * 跳转到结果页面
     */
    private void finishStudy() {
        // Pausing first freezes the cost time written to the shared singleton; the result screen
        // then gets the same lists and setting, including any shuffled order.
        studyTimer.pause();
        HomeworkPicSingleton.getInstance().cost_time = studyTimer.getCostTime();
        commitStudyRecord();
        finish();
        LWResultActivity.start(this, unitList, wordList, subjectId, setting);
    }

    /**
     * 播放音频
     *
     * @param audioUrl 音频地址
     * @param wordId   id
     */
    private void playAudio(final String audioUrl, final int wordId) {
        // The count rises before the empty-URL check, so a word without audio still uses up a
        // play; then only a toast appears, no finish callback fires, and the automatic sequence
        // waits for the next button.
        playedCount++;
        if (!TextUtils.isEmpty(audioUrl)) {
            // Stops the previous clip so it does not overlap the new one on the shared controller.
            mediaPlayer.stop();
            // A downloaded copy at the built path is preferred, and otherwise the URL is streamed;
            // both report to onPlayFinished with the same URL and id, so repeats replay the same
            // word.
            String localPath = DownloadManager2.buildFilePath(2, wordId, audioUrl);
            if (FileUtils2.fileExists(localPath)) {
                mediaPlayer.playFileFrom(localPath, mediaPlayer.getDuration(), new ZHLMediaPlayer.FinishCallback() {
                    @Override
                    public void finishCallback() {
                        onPlayFinished(audioUrl, wordId);
                    }
                });
            } else {
                mediaPlayer.playUrl(audioUrl, new ZHLMediaPlayer.FinishCallback() {
                    @Override
                    public void finishCallback() {
                        onPlayFinished(audioUrl, wordId);
                    }
                }, mediaPlayer.getDuration());
            }
        } else {
            toast("该" + itemName + "暂无音频资源");
        }
    }

    //音频相关
    private static final String TURN_PAGE_SOUND_TAG = "TURN_PAGE_SOUND";
    private static final String COUNT_DOWN_SOUND_TAG = "COUNT_DOWN_SOUND";
    private SoundPool soundPool;
    private Map<String, Integer> soundIds;

    //播放翻页声音
    private void playTurnPageSound() {
        // soundPool is null after onDestroy, so callbacks that arrive later do nothing here.
        if (soundPool != null) {
            // Full volume on both channels, priority 0, no loop, normal rate.
            soundPool.play(soundIds.get(TURN_PAGE_SOUND_TAG), 1, 1, 0, 0, 1.0f);
        }
    }

    /**
     * 提交学习记录
     */
    private void commitStudyRecord() {
        int scene = 0;
        int has_dict = 0;
        // English records scene 8; Chinese records scene 9 and also sends the user's stored
        // dictionary-button preference, which defaults to 0; any other subject sends scene 0.
        if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            scene = 8;//听写记录单词传（8）
        } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            scene = 9;//汉字传（9）
            has_dict = PreferenceUtil.getInt(mContext, "KEY_SHOW_DICBTN" + OwnApplicationLike.getUserInfo().user_id, 0);
        }
        // The unit id and its English name come from the first word only; an empty list, or a
        // first word whose isNeedCommitStudy is false, sends nothing.
        if (wordList != null && wordList.size() > 0) {
            ReciteWordEntity word = wordList.get(0);
            int unit = word.catalog_id;
            String catalog_name = "";
            if (!TextUtils.isEmpty(word.catalog_en_text)) {
                catalog_name = word.catalog_en_text;
            }
            if (!word.isNeedCommitStudy) {
                return;
            }
            Request2 request = RequestFactory.create(719, unit, catalog_name, scene, subjectId, has_dict, 0);
            // Both callbacks are empty, so the outcome is ignored and nothing waits for it.
            execute(request, new RequestCallback() {
                @Override
                public void onFailure(Request2 request, String reason) {
                }

                @Override
                public void onSuccess(Request2 request, AbsResult result) {
                }
            });
        }
    }

    /**
     * 播放下一个单词
     */
    private synchronized void playNextWord() {
        advanceProgress();
        // The index is read when the delayed task runs, after advanceProgress, so finishedCount -
        // 1 is 0 for the first word and totalCount - 1 for the last.
        wordHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reset here rather than in playNextWord, so a playedCount set to repeatCount by
                // the next button stays until the new word actually starts.
                playedCount = 0;
                playAudio(wordList.get(finishedCount - 1).audio_url, wordList.get(finishedCount - 1).id);
            }
        }, NEXT_WORD_DELAY);
    }

    private void advanceProgress() {
        finishedCount++;
        // Reaching totalCount relabels the next button as done, and onClick then calls finishStudy
        // instead of advancing.
        if (finishedCount == totalCount) {  //当前最后一个单词
            tvNext.setText("完成");
        }
        tvCurrentNum.setText(String.valueOf(finishedCount));
    }

    /**
     * 启动下一页
     */
    public static void start(Context context, List<CourseCatalogEntity> courseCatalogEntityList, List<ReciteWordEntity> wordEntities, int subjectId, LWSettingEntity setting) {
        // The lists are cast to Serializable, so callers must pass serializable list types or the
        // cast throws ClassCastException; everything goes into one bundle under the extra key that
        // initComponentValue checks for.
        Intent intent = new Intent(context, LWDuringActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(SUBJECT_ID_KEY, subjectId);
        bundle.putSerializable("WORD_LIST_KEY", (Serializable) wordEntities);
        bundle.putSerializable("UNIT_LIST_KEY", (Serializable) courseCatalogEntityList);
        bundle.putSerializable("LW_SETTING_ENTITY_KEY", setting);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    public static final long ONE_WORD_PREDICT_TIME = 20 * 1000;
    public static final long TWO_DIFF_WORD_BETWEEN_TIME = 8 * 1000;

    @Override
    public void initComponentEvent() {
        // Runs after initComponentValue, so wordList is already loaded; the next button gets its
        // listener only later, when the start cue ends.
        tvBack.setOnClickListener(this);
        if (wordList != null && !wordList.isEmpty()) {
            totalCount = wordList.size();
            tvTotalCount.setText("/" + totalCount);
        }
    }

    /**
     * 初始化控件及数据
     */
    @Override
    public void initComponentValue() {
        // The loading dialog stays up until the countdown sample loads; the timer starts here, so
        // the countdown counts toward cost time.
        showLoadingDialog();
        studyTimer.start();
        if (getIntent() != null && getIntent().hasExtra("bundle")) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            wordList = (List<ReciteWordEntity>) bundle.getSerializable("WORD_LIST_KEY");
            unitList = (List<CourseCatalogEntity>) bundle.getSerializable("UNIT_LIST_KEY");
            subjectId = bundle.getInt(SUBJECT_ID_KEY);
            operateType = bundle.getString(OPERATE_TYPE_KEY);
            setting = (LWSettingEntity) bundle.getSerializable("LW_SETTING_ENTITY_KEY");
            if (setting != null) {
                interval = setting.interval;
                // Long.MAX_VALUE marks manual mode; any other value is the wait in milliseconds
                // after a word's last play.
                if (interval == Long.MAX_VALUE) {
                    noInterval = true;
                }
                repeatCount = setting.repeat_count;
                playOrder = setting.play_order;
            }
            // Shuffling happens before the list is used anywhere else, so the result screen sees
            // the words in the order they were played.
            if (setting.play_order == 2) {   //随机的话将单词组乱序
                if (wordList != null && !wordList.isEmpty()) {
                    Collections.shuffle(wordList);
                }
            }

        }

        if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            itemName = "单词";
            tvTitle.setText(getString(R.string.lw_title_en));
        } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            itemName = "汉字";
            tvTitle.setText(getString(R.string.lw_title_cn));
        }

        //底部提示
        tvPlayHint.setText("自动播放，每个" + itemName + "念" + setting.repeat_count + "遍");

        //播放倒计时动画
        soundIds = new HashMap<>();
        // Allows up to 10 simultaneous streams on the music stream; both samples load
        // asynchronously, and their ids are stored by tag for the play calls.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        soundIds.put(TURN_PAGE_SOUND_TAG, soundPool.load(this, R.raw.wlw_turn_page, 1));  //播放翻页声音
        soundIds.put(COUNT_DOWN_SOUND_TAG, soundPool.load(this, R.raw.countdownmp3, 1));  //播放倒计时声音
        // The loading dialog stays up until the countdown sample has finished loading, and only
        // then is mAnimationCountdown.y() called.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // The listener fires once per sample; only the countdown sample closes the dialog
                // and starts the animation, whether or not the page-turn sound has loaded yet.
                if (sampleId != soundIds.get(COUNT_DOWN_SOUND_TAG)) {
                    return;
                }
                hideLoadingDialog();
                mAnimationCountdown.playAnimation();
            }
        });

        mAnimationCountdown.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (soundPool != null) {
                    // The countdown sound starts with the animation, at 0.5 left and 0.7 right
                    // volume with priority 3.
                    soundPool.play(soundIds.get(COUNT_DOWN_SOUND_TAG), 0.5f, 0.7f, 3, 0, 1.0f);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    mediaPlayer.stop();
                    // Until this start cue finishes, the mask stays up and next has no listener,
                    // so no word can be skipped before the first one starts; if the asset cannot
                    // be opened, only the stack trace is printed and playNextWord is not reached.
                    AssetFileDescriptor descriptor = getAssets().openFd("wordslisten_start.mp3");
                    mediaPlayer.playAsset(descriptor, new ZHLMediaPlayer.FinishCallback() {
                        @Override
                        public void finishCallback() {
                            tvNext.setOnClickListener(LWDuringActivity.this);
                            mask.setVisibility(View.GONE);
                            playNextWord();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation through the same dialog as the back icon; on confirm,
        // notifyExit runs before finish and no study record is committed.
        WordListenerWriteCloseDialog.newInstance(new WordListenerWriteCloseDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                notifyExit();
                finish();
            }
        }).show(LWDuringActivity.this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                WordListenerWriteCloseDialog.newInstance(new WordListenerWriteCloseDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        notifyExit();
                        finish();
                    }
                }).show(LWDuringActivity.this);
                break;
            case R.id.tv_next:
                // Ignores clicks that come within 1000 ms of the previous one on this button.
                if (AbcGuideUtils.isFastClick(R.id.tv_next, 1000)) {
                    return;
                }
                if (finishedCount == totalCount) {      //已经是最后一个单词
                    finishStudy();
                } else {
                    // Marking the word as fully played and clearing every handler and the player
                    // drops the current word's queued repeats, interval waits and word starts
                    // before playNextWord moves on.
                    playedCount = repeatCount;
                    intervalHandler.removeCallbacksAndMessages(null);
                    repeatHandler.removeCallbacksAndMessages(null);
                    wordHandler.removeCallbacksAndMessages(null);
                    mediaPlayer.stop();
                    playNextWord();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after the layout is set and before initComponentValue, which uses
        // them.
        setContentView(R.layout.word_listener_write_during_activity);
        AnalyticsEvents.logStartDictionPageView();
        // The volume keys then adjust the music stream that the SoundPool plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        ButterKnife.bind(this);
        initComponentValue();
        initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        studyTimer.release();
        // Logs every word of the session as a bracketed sequence, for example [apple][pear].
        StringBuffer stringBuffer = new StringBuffer();
        if (wordList != null && !wordList.isEmpty()) {
            for (ReciteWordEntity reciteWordEntity : wordList) {
                stringBuffer.append("[" + reciteWordEntity.english_text + "]");
            }
        }
        AnalyticsEvents.logDictationWords(stringBuffer.toString());
        if (intervalHandler != null) {
            intervalHandler.removeCallbacksAndMessages(null);
        }
        // Stops and releases the shared player, and the handlers are cleared so no queued repeat,
        // interval or word start runs after destruction.
        MediaPlayerController.getInstance().stop();
        MediaPlayerController.getInstance().release();
        repeatHandler.removeCallbacksAndMessages(null);
        wordHandler.removeCallbacksAndMessages(null);
        if (soundPool != null) {
            // Nulled after release so the null checks on soundPool skip later play calls.
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming with the lifecycle keeps background time out of the cost time.
        studyTimer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        studyTimer.resume();
    }

}
