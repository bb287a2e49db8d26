/*
 * Runs a parent-led listening session over a list of words: after a countdown animation and a
 * start clip, it plays each word's audio, repeats it, waits, and moves on, highlighting the
 * current row in a list. onCreate calls initComponentValue, which reads the intent extras, before
 * initComponentEvent, which builds the adapter from them. Playback moves forward through three
 * Handlers chained by playNextWord, playWordAudio and onWordAudioFinished. These share
 * currentIndex, playedRepeats and the shared MediaPlayerController. When the last word ends,
 * finishAndShowResult records the elapsed study time, reports the catalog and opens the result
 * screen. Rows can also be added to or removed from the collection through server requests.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.adapter.LWParentDuringNewAdapter;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.entity.HomeworkPicSingleton;
import com.pelbelor.xxxx.aphone.entity.LWAddCollectParamsEntity;
import com.pelbelor.xxxx.aphone.entity.LWDataSingleton;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

import events.ActivityDestroyedEvent;
import event.HomeworkResetEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.PreferenceUtil;

/**
 * Works in one of two modes: auto mode, where words advance after interval, and manual mode, where
 * interval is Long.MAX_VALUE and the play button steps to the next word.
 */
public class LWParentDuringActivity extends BaseStatisticsActivity {

    public static final String LW_SETTING_ENTITY_KEY = "LW_SETTING_ENTITY_KEY";
    public static final String SUBJECT_ID_KEY = "SUBJECT_ID_KEY";
    private static final long SWITCH_DELAY_MS = 1500L;
    /**
     * Lead-in before each word's first play, and also the gap between repeats of the same word.
     */
    private static final long PLAY_DELAY_MS = 1500L;

    /**
     * Keys into soundIds for the two SoundPool samples loaded in initComponentValue.
     */
    private static final String TURN_PAGE_SOUND_KEY = "TURN_PAGE_SOUND";
    private static final String COUNT_DOWN_SOUND_KEY = "COUNT_DOWN_SOUND";
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.animation_countdown)
    LottieAnimationView mAnimationCountdown;
    private LWParentDuringNewAdapter adapter;
    private List<ReciteWordEntity> wordList = new ArrayList<>();
    private int subjectId = -1;
    /**
     * These defaults are replaced by the intent extra in initComponentValue; interval, repeatCount
     * and playOrder copy their fields from it.
     */
    private LWSettingEntity setting = new LWSettingEntity(3 * 1000, 1, 1);
    private List<CourseCatalogEntity> catalogList;

    private LinearLayoutManager layoutManager;
    private List<CourseCatalogEntity> catalogs = new ArrayList<>();
    private List<ReciteWordEntity> displayWords = new ArrayList<>();
    private String wordUnitName = "单词";
    /**
     * Placeholder until the countdown animation ends, where it becomes displayWords.size();
     * playback compares currentIndex with it to detect the last word.
     */
    private int wordCount = 5;
    /**
     * Number of rows fully on screen, measured once at countdown end; selectItem uses it to decide
     * how far to scroll.
     */
    private int visibleItemCount;
    private MediaPlayerController mediaPlayer = MediaPlayerController.getInstance();
    /**
     * Gap after a word's last repeat; the value Long.MAX_VALUE turns on manualMode.
     */
    private long interval = 3 * 1000L;
    private int repeatCount = 1;
    private int playOrder = 1;
    /**
     * Count of words started so far, so the playing word is displayWords[currentIndex - 1]; it is
     * 0 before the first word.
     */
    private int currentIndex = 0;
    private int playedRepeats = 0;//用于记录一个word的播放遍数
    private boolean manualMode = false;

    /**
     * nextWordHandler holds the lead-in before a word, audioDelayHandler the gap before a repeat,
     * and turnPageHandler the gap before the next word or the result screen; stopCurrentWord and
     * stopAllPlayback clear all three.
     */
    private Handler nextWordHandler = new Handler();
    private Handler audioDelayHandler = new Handler();
    private Handler turnPageHandler = new Handler();
    private SoundPool soundPool;
    private Map<String, Integer> soundIds;//SoundPool加载的音频资源
    private HomeworkTimerController studyTimer = new HomeworkTimerController();

    /**
     * Posted on turnPageHandler after a word's repeats finish in auto mode.
     */
    private Runnable nextWordRunnable = new Runnable() {
        @Override
        public void run() {
            playNextWord();
        }
    };

    /**
     * Packs the lists and setting into a nested Bundle under the "bundle" extra, which
     * initComponentValue reads back; both lists are cast to Serializable, so callers must pass
     * Serializable list types such as ArrayList.
     */
    public static void start(Context context, List<CourseCatalogEntity> catalogList, List<ReciteWordEntity> wordList, int subjectId, LWSettingEntity settingEntity) {
        Intent intent = new Intent(context, LWParentDuringActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(SUBJECT_ID_KEY, subjectId);
        bundle.putSerializable("WORD_LIST_KEY", (Serializable) wordList);
        bundle.putSerializable("UNIT_LIST_KEY", (Serializable) catalogList);
        bundle.putSerializable(LW_SETTING_ENTITY_KEY, settingEntity);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        // Runs after initComponentValue, so subjectId, setting and catalogList already hold the
        // intent values here.
        adapter = new LWParentDuringNewAdapter(R.layout.lw_parent_during_item_layout, subjectId, setting, catalogList);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row jumps to it: with position 4, currentIndex becomes 4, playNextWord
                // raises it to 5 and plays displayWords[4].
                if (view.getId() == R.id.rl_word_info) {
                    stopCurrentWord();
                    currentIndex = position;
                    playNextWord();
                } else if (view.getId() == R.id.tv_add_collect) {
                    //加收藏或者取消收藏
                    ReciteWordEntity word = displayWords.get(position);
                    // An if_collect of 0 or below counts as not collected.
                    if (word.if_collect <= 0) {
                        AnalyticsEvents.logParentsListenCollectClick(word.english_text);
                        addToCollect(position);
                    } else {
                        cancelCollect(position);
                    }
                }
            }
        });
        // displayWords is both the play order and the adapter's data, so row positions index into
        // it; wordList keeps the order as received.
        displayWords.clear();
        displayWords.addAll(wordList);
        // A play_order of 2 shuffles once here; any other value keeps the received order.
        if (setting.play_order == 2) {
            //随机播放
            Collections.shuffle(displayWords);
        }
        adapter.setNewData(displayWords);
    }

    @Override
    public void initComponentValue() {
        // The timer runs from screen creation; onPause and onResume stop and resume it.
        studyTimer.start();
        soundIds = new HashMap<>();

        // Allows up to 10 simultaneous streams on the music stream, the same stream the volume
        // keys control after onCreate.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        soundIds.put(TURN_PAGE_SOUND_KEY, soundPool.load(this, R.raw.wlw_turn_page, 1));
        soundIds.put(COUNT_DOWN_SOUND_KEY, soundPool.load(this, R.raw.countdownmp3, 1));
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // The turn-page sample also triggers this callback and is ignored; only the
                // countdown sample starts the animation, whose start callback then plays that
                // sample.
                if (sampleId == soundIds.get(COUNT_DOWN_SOUND_KEY))
                    mAnimationCountdown.playAnimation();
            }
        });

        mAnimationCountdown.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (soundPool != null) {
                    // Plays the countdown at volume 0.5 left and 0.7 right, priority 3, no loop,
                    // normal rate.
                    soundPool.play(soundIds.get(COUNT_DOWN_SOUND_KEY), 0.5f, 0.7f, 3, 0, 1.0f);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    // Measured after the countdown, once the list has been laid out; for example,
                    // first 0 and last 5 fully visible gives 6.
                    visibleItemCount = layoutManager.findLastCompletelyVisibleItemPosition() - layoutManager.findFirstCompletelyVisibleItemPosition() + 1;
                    // wordCount is set here, before the first playNextWord call.
                    wordCount = displayWords.size();
                    mediaPlayer.stop();
                    // The mask stays over the list until the start clip finishes and the first
                    // word begins; if the asset cannot be opened, the IOException is only printed
                    // and the first word is not started from here.
                    AssetFileDescriptor afd = getAssets().openFd("wordslisten_start.mp3");
                    mediaPlayer.playAsset(afd, new ZHLMediaPlayer.FinishCallback() {
                        @Override
                        public void finishCallback() {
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

        // Extras are read only when the nested bundle is present; otherwise the field defaults
        // stay.
        if (getIntent() != null && getIntent().hasExtra("bundle")) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            wordList = (List<ReciteWordEntity>) bundle.getSerializable("WORD_LIST_KEY");
            catalogList = (List<CourseCatalogEntity>) bundle.getSerializable("UNIT_LIST_KEY");
            subjectId = bundle.getInt(SUBJECT_ID_KEY);
            setting = (LWSettingEntity) bundle.getSerializable(LW_SETTING_ENTITY_KEY);
            if (setting != null) {
                interval = setting.interval;
                // Long.MAX_VALUE marks manual stepping, where the play button moves to the next
                // word.
                if (interval == Long.MAX_VALUE)
                    manualMode = true;
                repeatCount = setting.repeat_count;
                playOrder = setting.play_order;
            }
        }


        if (manualMode)
            tvPlay.setText("下一题");
        // Without a subject or a word list, the title is left unset.
        if (subjectId == -1) {
            return;
        }
        if (wordList == null) {
            return;
        }
        // Subjects other than English and Chinese keep the default title and wordUnitName.
        if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            tvTitle.setText(getString(R.string.lw_title_en));
            wordUnitName = "单词";
        } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            tvTitle.setText(getString(R.string.lw_title_cn));
            wordUnitName = "汉字";
        }
    }

    @Override
    public void onBackPressed() {
        // Study time is committed after the default back handling, which finishes the screen.
        super.onBackPressed();
        commitStudyTime();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lw_parent_during_layout);
        // 设置当前活动的控制音量键的音频流
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        ButterKnife.bind(this);
        // Order matters: initComponentValue loads the intent extras that initComponentEvent passes
        // to the adapter and copies into displayWords.
        initComponentValue();
        initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        // Releasing soundPool and setting it to null makes later playTurnPageSound and
        // countdown-start calls skip playback.
        super.onDestroy();
        studyTimer.release();
        EventBus.getDefault().post(new ActivityDestroyedEvent());
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // Also clears every pending handler step, so no word or result screen is started after
        // destruction.
        stopAllPlayback();
        if (mAnimationCountdown != null)
            mAnimationCountdown.cancelAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        studyTimer.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        studyTimer.resume();
    }

    @OnClick({R.id.tv_back, R.id.tv_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                commitStudyTime();
                finish();
                break;
            case R.id.tv_play:
                if (manualMode) {
                    // Taps within 1000 ms of the previous one are ignored.
                    if (AbcGuideUtils.isFastClick(R.id.tv_next, 1000L)) {
                        //防止多次点击：每当"下一题"时，得让所有的消息去掉
                        return;
                    }

                    // currentIndex equals wordCount once the last word has started, so the next
                    // tap ends the session.
                    if (currentIndex == wordCount) {
                        //完成
                        finishAndShowResult();
                    } else {
                        stopCurrentWord();
                        playNextWord();
                    }
                } else {
                    // In auto mode a selected button means playback is paused.
                    if (tvPlay.isSelected()) {
                        //播放
                        tvPlay.setSelected(false);
                        tvPlay.setText(getString(R.string.lw_parent_during_pause));
                        stopCurrentWord();
                        // Stepping back one before playNextWord replays the current word from its
                        // start, since playNextWord first increments the index.
                        currentIndex--;
                        playNextWord();
                    } else {
                        //暂停
                        tvPlay.setSelected(true);
                        tvPlay.setText(getString(R.string.lw_parent_during_continue));
                        // Pausing releases the shared player and clears all pending steps, but
                        // keeps currentIndex for resuming.
                        stopAllPlayback();
                    }
                }
                break;
        }
    }

    /**
     * Marks the current word's repeats as used up before its callbacks are removed, so
     * onWordAudioFinished does not schedule another repeat of it, and stops its audio.
     */
    private void stopCurrentWord() {
        playedRepeats = repeatCount;
        turnPageHandler.removeCallbacksAndMessages(null);
        audioDelayHandler.removeCallbacksAndMessages(null);
        nextWordHandler.removeCallbacksAndMessages(null);
        mediaPlayer.stop();
    }

    /**
     * Advances the index and highlights the row at once; then, after PLAY_DELAY_MS, it resets the
     * repeat counter and plays the word at currentIndex - 1.
     */
    private synchronized void playNextWord() {
        advanceIndex();
        nextWordHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playedRepeats = 0;
                playWordAudio(displayWords.get(currentIndex - 1).audio_url, displayWords.get(currentIndex - 1).id);
            }
        }, PLAY_DELAY_MS);
    }

    //添加收藏
    private void addToCollect(final int index) {
        // The loading dialog is hidden in both callbacks.
        showLoadingDialog();
        final ReciteWordEntity word = displayWords.get(index);
        // Words that came from the collection carry their own grade and volume, which override the
        // session-wide ones from LWDataSingleton.
        int grade = LWDataSingleton.getInstance().grade;
        int volume = LWDataSingleton.getInstance().volume;
        if (word.isFromCollect) {
            grade = word.grade;
            volume = word.volume;
        }
        LWAddCollectParamsEntity addCollectParams = new LWAddCollectParamsEntity(grade, volume, subjectId, word.catalog_id, word.material_id, word.english_text, word.audio_url);
        Request2 request = RequestFactory.create(662, addCollectParams);
        execute(request, new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                hideLoadingDialog();
                // When getR() is false, the server's message is shown and the row stays as it was.
                if (result.getR()) {
                    AbcGuideUtils.showCustomToast(LWParentDuringActivity.this, R.layout.lw_add_collect_success_layout);
                    // The row is updated by its position in displayWords, and the same word in
                    // catalogList is updated by material_id, so both copies agree.
                    displayWords.get(index).if_collect = 1;
                    adapter.notifyItemChanged(index);
                    //更新列表的收藏状态
                    updateCollectState(word.material_id, 1);
                } else {
                    toast(result.getMsg());
                }
            }

            @Override
            public void onFailure(Request2 request, String message) {
                hideLoadingDialog();
                toast(message);
            }
        });
    }

    //取消收藏
    private void cancelCollect(int index) {
        // Mirrors addToCollect, but sends only the subject and a one-element list of material ids,
        // and on success sets if_collect back to 0.
        final ReciteWordEntity word = displayWords.get(index);
        showLoadingDialog();
        List<Integer> materialIds = new ArrayList<>();
        materialIds.add(word.material_id);
        Request2 request = RequestFactory.create(663, subjectId, materialIds);
        execute(request, new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                hideLoadingDialog();
                if (result.getR()) {
                    AbcGuideUtils.showCustomToast(LWParentDuringActivity.this, R.layout.lw_cancel_success_layout);
                    displayWords.get(index).if_collect = 0;
                    adapter.notifyItemChanged(index);
                    //更新列表的收藏状态
                    updateCollectState(word.material_id, 0);
                } else {
                    toast(result.getMsg());
                }
            }

            @Override
            public void onFailure(Request2 request, String message) {
                hideLoadingDialog();
                toast(message);
            }
        });
    }

    /**
     * 播放音频Url
     *
     * @param audioUrl 音频Url
     */
    private void playWordAudio(final String audioUrl, int materialId) {
        // Counted before playing: with repeatCount 2, the first call makes 1 and schedules a
        // repeat, and the second makes 2 and moves on.
        playedRepeats++;
        // With no URL a toast is shown and the word is treated as finished at once.
        if (!TextUtils.isEmpty(audioUrl)) {
            mediaPlayer.stop();
            // A previously downloaded copy is played from disk when present; otherwise the URL is
            // streamed.
            String filePath = DownloadManager2.buildFilePath(2, materialId, audioUrl);
            if (FileUtils2.fileExists(filePath)) {
                mediaPlayer.playFileFrom(filePath, mediaPlayer.getDuration(), new ZHLMediaPlayer.FinishCallback() {
                    @Override
                    public void finishCallback() {
                        onWordAudioFinished(audioUrl, materialId);
                    }
                });
            } else {
                mediaPlayer.playUrl(audioUrl, new ZHLMediaPlayer.FinishCallback() {
                    @Override
                    public void finishCallback() {
                        onWordAudioFinished(audioUrl, materialId);
                    }
                }, mediaPlayer.getDuration());
            }
        } else {
            toast("该"+ wordUnitName + "暂无音频资源");
            onWordAudioFinished(audioUrl, materialId);
        }
    }

    /**
     * Decides what follows a finished play. It schedules another repeat after PLAY_DELAY_MS, or,
     * once repeats are used up, a turn-page sound and then the next word or the result screen
     * after interval. In manual mode nothing is scheduled after the last repeat, leaving the next
     * step to the play button.
     */
    private void onWordAudioFinished(final String audioUrl, int materialId) {
        if (playedRepeats < repeatCount) {
            audioDelayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playWordAudio(audioUrl, materialId);
                }
            }, PLAY_DELAY_MS);
        } else {
            if (currentIndex == wordCount) {
                if (manualMode)
                    return;
                playTurnPageSound();
                // Clears any earlier pending step, so only one result screen is scheduled.
                turnPageHandler.removeCallbacksAndMessages(null);
                turnPageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishAndShowResult();
                    }
                }, interval);
            } else {
                if (manualMode) {
                    return;
                }
                playTurnPageSound();
                turnPageHandler.postDelayed(nextWordRunnable, interval);
            }
        }
    }

    private void playTurnPageSound() {
        if (soundPool != null) {
            // Plays at full volume on both channels, priority 0, no loop, normal rate.
            soundPool.play(soundIds.get(TURN_PAGE_SOUND_KEY), 1, 1, 0, 0, 1);
        }
    }

    /**
     * 收藏或者取消收藏之后, 更新列表的收藏状态
     *
     * @param materialId 素材id
     * @param ifCollect  收藏状态
     */
    private void updateCollectState(int materialId, int ifCollect) {
        // catalogList holds its own word objects, so collection state is copied over by
        // material_id; every match in every catalog is updated.
        if (catalogList == null || catalogList.isEmpty())
            return;
        for (CourseCatalogEntity catalog : catalogList) {
            List<ReciteWordEntity> words = catalog.word_list;
            if (words == null || words.isEmpty())
                continue;
            for (ReciteWordEntity word : words) {
                if (word.material_id == materialId)
                    word.if_collect = ifCollect;
            }
        }
    }

    /**
     * Unlike stopCurrentWord, this also releases the shared player instance and leaves
     * playedRepeats unchanged.
     */
    private void stopAllPlayback() {
        MediaPlayerController.getInstance().stop();
        MediaPlayerController.getInstance().release();
        audioDelayHandler.removeCallbacksAndMessages(null);
        nextWordHandler.removeCallbacksAndMessages(null);
        if (turnPageHandler != null)
            turnPageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Highlights exactly one row and redraws the whole list.
     */
    private void selectItem(int index) {
        if (displayWords == null || displayWords.isEmpty())
            return;
        for (int i = 0; i < displayWords.size(); i++) {
            if (i == index) {
                displayWords.get(i).isSelect = true;
            } else {
                displayWords.get(i).isSelect = false;
            }
        }
        adapter.notifyDataSetChanged();

        // When the highlighted row is the last fully visible one, this scrolls to index +
        // visibleItemCount - 2; for example, with 6 visible rows and index 5 it scrolls to 9,
        // bringing the following rows into view.
        if (layoutManager.findLastCompletelyVisibleItemPosition() == index) {
            //判断是否为当前页最后一个item
            int selectPosition = index + visibleItemCount - 2;
            if (selectPosition >= 0) {
                rvList.smoothScrollToPosition(selectPosition);
            }
        }
    }

    //完成,并显示结果
    private void finishAndShowResult() {
        // Stops the timer before reading the elapsed time, so cost_time holds the session's total.
        studyTimer.stop();
        HomeworkPicSingleton.getInstance().cost_time = studyTimer.getElapsed();
        reportCatalogStudy();
        finish();
        // The result screen receives displayWords, so it sees the order that was actually played.
        LWResultActivity.start(this, catalogList, displayWords, subjectId, setting);
    }

    //上报目录学习记录
    private void reportCatalogStudy() {
        // moduleType is 8 for English, 9 for Chinese and 0 otherwise; only Chinese reads a
        // per-user shoPy preference, which defaults to 0.
        int moduleType = 0;
        int shoPy = 0;
        Integer isFirst = 0;
        if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            moduleType = 8;
        } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            moduleType = 9;
            shoPy = PreferenceUtil.getInt(context, "KEY_SHOW_DICBTN" + OwnApplicationLike.getUserInfo().user_id, 0);
        }
        int catalogId;
        String catalogName = "";
        Request2 request;
        // The first catalog supplies the id and name, preferring its English text and falling back
        // to Chinese; the response is not acted on.
        if (catalogList != null && catalogList.size() > 0) {
            catalogId = catalogList.get(0).catalog_id;
            catalogName = !TextUtils.isEmpty(catalogList.get(0).catalog_en_text) ? catalogList.get(0).catalog_en_text : catalogList.get(0).catalog_zh_text;
            request = RequestFactory.create(719, catalogId, catalogName, moduleType,
                    subjectId, shoPy, isFirst);
            execute(request, new RequestCallback() {
                @Override
                public void onSuccess(Request2 request, AbsResult result) {
                }

                @Override
                public void onFailure(Request2 request, String message) {
                }
            });

        } else if (wordList != null && wordList.size() > 0) {
            // Without catalogs, the first word supplies the id and name, and nothing is sent
            // unless that word has isNeedCommitStudy set.
            catalogId = wordList.get(0).catalog_id;
            catalogName = wordList.get(0).catalog_en_text;
            if (!wordList.get(0).isNeedCommitStudy)
                return;
            request = RequestFactory.create(719, catalogId, catalogName, moduleType,
                    subjectId, shoPy, isFirst);
            execute(request, new RequestCallback() {
                @Override
                public void onSuccess(Request2 request, AbsResult result) {
                }

                @Override
                public void onFailure(Request2 request, String message) {
                }
            });

        }
    }

    /**
     * Runs before the word plays. In manual mode the button shows the finish label on the last
     * word and the next label otherwise; for example, with wordCount 3, reaching index 3 shows the
     * finish label.
     */
    private void advanceIndex() {
        currentIndex++;
        if (currentIndex == wordCount) {
            if (manualMode)
                tvPlay.setText("完成");
        } else {
            if (manualMode)
                tvPlay.setText("下一题");
        }
        selectItem(currentIndex - 1);
    }

    private void commitStudyTime() {
        // Only sessions outside a homework, where homeworkId is 0 or less, post
        // HomeworkResetEvent.
        if (HomeworkPicSingleton.getInstance().homeworkId > 0)
            return;
        EventBus.getDefault().post(new HomeworkResetEvent());
    }
}
