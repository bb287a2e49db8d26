/*
 * Runs a picture-book reading screen: a ViewPager shows one fragment per book page plus a final
 * result fragment, with page audio playback, per-page speech recording and scoring, a row of up to
 * ten stars, and a submit step. The book type extra picks where the pages come from. Types 2 and 3
 * rebuild book.book_pages from a JSON lyric file in a ZHL zip; any other type keeps the intent's
 * pages and attaches audio, pictures and lyric data from an ABC zip. A shared
 * MediaPlayerController plays both page audio and recorded answers, and playMode decides which
 * buttons its callbacks update. Recording results collect in sentenceResults, which drives star
 * values, replay enabling, submit visibility and the averaged score that submitResult sends; for
 * non-homework books the list is kept in preferences per book and user. A Handler message clicks
 * the play button 500 ms after the pager is set up or a page is shown, and several helpers index
 * book.book_pages with currentPage, so they need a non-empty page list.
 */
package com.pelbelor.xxxx.aphone.english.activity.abctime;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookPageEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookZipFileEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeReadResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.LrcEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.LrcPageEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.LrcSectionsEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.LrcWordEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SentenceResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEvent;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEventEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLLrcEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookZipFileEntity;
import com.pelbelor.xxxx.aphone.english.fragment.abctime.ABCTimeReadPageFragment;
import com.pelbelor.xxxx.aphone.english.fragment.abctime.ABCTimeReadResultFragment;
import com.pelbelor.xxxx.aphone.entity.PCLine;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;
import com.pelbelor.xxxx.aphone.ui.abctime.RecordView;
import com.pelbelor.xxxx.aphone.ui.abctime.StarView;
import com.pelbelor.xxxx.aphone.ui.normal.HackyViewPager;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.abctime.AbcOssUtil;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeZipManager;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkTimerController;
import com.pelbelor.xxxx.aphone.util.recordaudio.ReadRecordController;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import de.greenrobot.event.EventBus;

import event.HomeworkListRefreshEvent;
import event.PageChangeEvent;
import event.ReadModeEvent;
import events.ReadScoreEvent;
import events.RetryEvent;
import event.UserInfoChangedEvent;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.JsonHp;
import zhl.common.utils.PreferenceUtil;

public class ABCTimeReadActivity extends BaseActivity implements ReadRecordController.RecordListener, ViewPager.OnPageChangeListener, RequestCallback {

    /**
     * Intent extra keys written by start and read back in initComponentValue; the book travels as
     * a Serializable and the type as an int that defaults to 1 when missing.
     */
    public static final String KEY_BOOK = "BOOK";
    public static final String KEY_PICTURE_BOOK_TYPE = "BOOK_TYPE";

    /**
     * Status values placed in PageChangeEvent: onPlayStart posts STATUS_RECORD (1) when page audio
     * starts, and onPlayStop posts STATUS_AUDIO (0) when it stops.
     */
    public static final int STATUS_AUDIO = 0;
    public static final int STATUS_RECORD = 1;

    /**
     * What code of the delayed message whose handler clicks the play button; stopPlayback and
     * onTouchDown remove pending ones so a queued auto-play does not start after a page change or
     * during recording.
     */
    private final static int MSG_AUTO_PLAY = 0x0b;

    /**
     * Views are bound by ViewUtils.inject in onCreate, which has to run before initComponentEvent
     * and initComponentValue touch any of them.
     */
    @ViewInject(R.id.title_bar)
    ABCTimeTitleBar titleBar;

    /**
     * Ten star views in two rows of five; initStars copies the visible subset into starViews,
     * where index i stands for pager page i.
     */
    @ViewInject(R.id.star_1)
    StarView star1;
    @ViewInject(R.id.star_2)
    StarView star2;
    @ViewInject(R.id.star_3)
    StarView star3;
    @ViewInject(R.id.star_4)
    StarView star4;
    @ViewInject(R.id.star_5)
    StarView star5;
    @ViewInject(R.id.star_6)
    StarView star6;
    @ViewInject(R.id.star_7)
    StarView star7;
    @ViewInject(R.id.star_8)
    StarView star8;
    @ViewInject(R.id.star_9)
    StarView star9;
    @ViewInject(R.id.star_10)
    StarView star10;
    /**
     * Ordered list built by initStars; pages past the tenth share the last entry, so every index
     * into it is clamped with Math.min first.
     */
    private List<StarView> starViews;

    @ViewInject(R.id.iv_play)
    ImageView playButton;
    @ViewInject(R.id.read_language)
    ImageView languageIcon;
    @ViewInject(R.id.vp_page)
    HackyViewPager pageViewPager;

    @ViewInject(R.id.record_view)
    RecordView recordView;
    @ViewInject(R.id.iv_record_play)
    ImageView recordPlayButton;

    @ViewInject(R.id.fl_score)
    FrameLayout scoreLayout;
    @ViewInject(R.id.tv_score)
    TextView scoreText;
    @ViewInject(R.id.lav_result)
    LottieAnimationView resultAnimation;
    @ViewInject(R.id.fl_ranking)
    FrameLayout rankingLayout;
    @ViewInject(R.id.tv_ranking)
    TextView rankingText;
    @ViewInject(R.id.tv_submit)
    TextView submitText;

    /**
     * Shared player obtained in initAudioPlayer, whose single listener is replaced there; it plays
     * page audio in playMode 0 and recorded answers in playMode 1.
     */
    private MediaPlayerController audioPlayer;
    private ReadRecordController recordController;
    /**
     * startTime is set in onResume, and each onPause adds the visible time to durationMs, e.g.
     * resumed at 10,000 and paused at 25,000 adds 15,000; onDestroy reports the total.
     */
    private long startTime;
    private long durationMs;

    /**
     * Best result per page, with at most one entry per page_no; scores are stored times 100, so
     * 8500 means 85. Comparing its size with the page count decides whether submit is shown and
     * whether submitResult averages real scores.
     */
    private List<SentenceResultEntity> sentenceResults;

    // 0:audio 1:record
    private int playMode;
    // 最近一页播放页码
    private int currentPage = 0;
    // 最近一页录音页码
    private int currentRecordPage = 0;

    /**
     * book comes from the intent, and for types 2 and 3 its book_pages list is replaced in
     * applyZhlLrc; bookZip serves the ABC path and zhlBookZip the ZHL path, and each is built only
     * in its own branch.
     */
    private ABCTimeBookEntity book;
    private ABCTimeBookZipFileEntity bookZip;
    private ZHLTimeBookZipFileEntity zhlBookZip;

    /**
     * lastScore holds the latest submitted score and currentScore the latest recording score, both
     * in hundredths; isNewBest tells whether that recording replaced the stored one. The Lottie
     * listener reads the last two when the score animation starts and ends.
     */
    private int lastScore;
    private int currentScore;
    private boolean isNewBest;

    /**
     * Sound ids returned by SoundPool.load in initSoundPool and played by the result animation
     * listener.
     */
    private SoundPool soundPool;
    private int lowScoreSoundId;
    private int highScoreSoundId;

    /**
     * Started in initComponentValue, paused and resumed with the lifecycle, and stopped in
     * submitResult, whose elapsed value becomes spend_time.
     */
    private HomeworkTimerController readTimer = new HomeworkTimerController();

    /**
     * bookType 1 is the ABC path and the default; 2 and 3 use the ZHL path. isChinese tracks the
     * read mode, posted as ReadModeEvent(1) when true and ReadModeEvent(2) when false. audioType,
     * sent with PageChangeEvent, is 1 while left-side audio of a type 2 or 3 book plays and 2 in
     * all other cases.
     */
    private int bookType = 1;
    private boolean isChinese = true;
    private int audioType = 2;

    @Override
    public void onClick(View v) {
        // Handles back, play, record replay, language and submit; the last four views are wired to
        // this in initComponentEvent, and titleBar gets this activity as its submit listener.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_play:
                // 播放的同时点击播放切换为暂停
                if (audioPlayer.isPlaying() && playMode == 0) {
                    audioPlayer.stop();
                } else {
                    audioPlayer.stop();
                    // currentPage equals the page count while the result fragment is shown, so
                    // this guard keeps play from indexing past the list.
                    if (currentPage < book.book_pages.size()) {
                        playMode = 0;
                        String audioPath = book.book_pages.get(currentPage).audioPath;
                        if (!TextUtils.isEmpty(audioPath)) {
                            // Left-side audio of a type 2 or 3 book is reported as audioType 1; an
                            // ABC page audio is reported as 2.
                            if (bookType == 2 || bookType == 3) {
                                audioType = 1;
                            } else {
                                audioType = 2;
                            }
                            // A two-sided page plays its left audio first and chains the right
                            // audio from the finish callback; a page with only right audio plays
                            // it directly in the else branch.
                            audioPlayer.playFile(audioPath, new ZHLMediaPlayer.FinishCallback() {
                                @Override
                                public void finishCallback() {
                                    // currentPage may have moved to the result page by the time
                                    // playback finishes, so the bounds are checked again before
                                    // the page is read.
                                    if (book.book_pages.size() <= currentPage) {
                                        return;
                                    }
                                    String audioPathRight = book.book_pages.get(currentPage).audioPathRight;
                                    if (!TextUtils.isEmpty(audioPathRight)) {
                                        audioType = 2;
                                        audioPlayer.playFile(audioPathRight, null);
                                    }
                                }
                            });
                        } else {
                            String audioPathRight = book.book_pages.get(currentPage).audioPathRight;
                            if (!TextUtils.isEmpty(audioPathRight)) {
                                audioType = 2;
                                audioPlayer.playFile(audioPathRight, null);
                            }
                        }
                    }
                }
                break;
            case R.id.iv_record_play:
                // 播放的同时点击播放切换为暂停
                if (audioPlayer.isPlaying() && playMode == 1) {
                    audioPlayer.stop();
                } else {
                    audioPlayer.stop();
                    if (currentPage < book.book_pages.size()) {
                        playMode = 1;
                        // Replays the stored best recording of the shown page from its uploaded
                        // URL; with no result nothing plays, and updateRecordEnabled keeps the
                        // button disabled in that case.
                        SentenceResultEntity resultEntity = getRecordResultByPageNo(book.book_pages.get(currentPage).page_no);
                        if (resultEntity != null) {
                            audioPlayer.playUrl(resultEntity.audio_url, null, 0);
                        }
                    }
                }
                break;
            case R.id.read_language:
                // Toggles the read mode and posts it to listeners; onPageSelected posts the same
                // mode again after every page change.
                if (isChinese) {
                    EventBus.getDefault().post(new ReadModeEvent(2));
                    isChinese = false;
                    languageIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.abc_read_english));
                } else {
                    EventBus.getDefault().post(new ReadModeEvent(1));
                    isChinese = true;
                    languageIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.abc_read_chinese));
                }

                break;
            case R.id.tv_submit:
                submitResult();
                break;
        }
    }

    /**
     * Finds ABC zip audio by the fixed name p<pageNo>.mp3, e.g. page 3 matches p3.mp3; returns
     * null when the list is null, empty or has no match.
     */
    private String getPageAudioPath(int pageNo) {
        List<ABCTimeBookZipFileEntity.FileEntity> mp3 = bookZip.mp3;
        if (mp3 != null && mp3.size() > 0) {
            for (ABCTimeBookZipFileEntity.FileEntity fileEntity : bookZip.mp3) {
                if (fileEntity.name.equals("p" + pageNo + ".mp3")) {
                    return fileEntity.path;
                }
            }
        }
        return null;
    }

    /**
     * Exact-name lookup in the ZHL zip audio list, fed with the audio_url values of the lyric
     * JSON; null when nothing matches.
     */
    private String getAudioPathByName(String name) {
        List<ZHLTimeBookZipFileEntity.FileEntity> mp3 = zhlBookZip.mp3;
        if (mp3 != null && mp3.size() > 0) {
            for (ZHLTimeBookZipFileEntity.FileEntity fileEntity : zhlBookZip.mp3) {
                if (fileEntity.name.equals(name)) {
                    return fileEntity.path;
                }
            }
        }
        return null;
    }

    /**
     * Joins all lines with the line breaks dropped, which keeps JSON intact because JSON strings
     * cannot hold raw line breaks. Any exception is printed, and the text read so far is returned,
     * which is an empty string if the file cannot be opened.
     */
    private String readFile(String loadFilePath) {
        String str = "";
        try (FileInputStream fileInputStream = new FileInputStream(loadFilePath);
             BufferedReader bf = new BufferedReader(new InputStreamReader(fileInputStream))) {
            String jsonStr = "";
            while ((jsonStr = bf.readLine()) != null) {
                str += jsonStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Builds the ZHL zip entity, reads its lyric JSON if the file exists, and rebuilds the pages
     * from it; if the entity is null, the file is missing or parsing yields null, book_pages keeps
     * the intent's value.
     */
    private void loadZhlLrc() {
        AbcTimeZipManager abcTimeZipManager = new AbcTimeZipManager(book);
        zhlBookZip = abcTimeZipManager.buildZhlEntity();
        if (zhlBookZip != null) {
            File file = new File(zhlBookZip.lrc.path);
            if (file.exists()) {
                String json = readFile(zhlBookZip.lrc.path);
                ZHLLrcEntity zhlLrcEntity = JsonHp.getGson().fromJson(json, ZHLLrcEntity.class);
                if (zhlLrcEntity != null) {
                    applyZhlLrc(zhlLrcEntity);
                }
            }
        }
    }

    /**
     * ABC counterpart: it needs bookZip from loadBookZip first, then reads the lyric JSON and
     * attaches lyric pages, audio and pictures to the existing book pages.
     */
    private void loadLrc() {
        if (bookZip != null && bookZip.lrc != null) {
            File file = new File(bookZip.lrc.path);
            if (file.exists()) {
                String json = readFile(bookZip.lrc.path);
                LrcEntity lrcEntity = JsonHp.getGson().fromJson(json, LrcEntity.class);
                if (lrcEntity != null) {
                    applyLrc(lrcEntity);
                }
            }
        }
    }

    /**
     * Picture lookup by the fixed name p<pageNo>.png, e.g. page 3 matches p3.png, turned into a
     * Fresco file URI; null when the list is null, empty or has no match.
     */
    private Uri getPagePicUri(int pageNo) {
        List<ABCTimeBookZipFileEntity.FileEntity> pic = bookZip.pic;
        if (pic != null && pic.size() > 0) {
            for (ABCTimeBookZipFileEntity.FileEntity fileEntity : bookZip.pic) {
                if (fileEntity.name.equals("p" + pageNo + ".png")) {
                    return FrescoHelper.fileUri(fileEntity.path);
                }
            }
        }
        return null;
    }

    /**
     * Exact-name picture lookup in the ZHL zip, returning a Fresco file URI or null when nothing
     * matches.
     */
    private Uri getPicUriByName(String name) {
        List<ZHLTimeBookZipFileEntity.FileEntity> pic = zhlBookZip.pic;
        if (pic != null && pic.size() > 0) {
            for (ZHLTimeBookZipFileEntity.FileEntity fileEntity : zhlBookZip.pic) {
                if (fileEntity.name.equals(name)) {
                    return FrescoHelper.fileUri(fileEntity.path);
                }
            }
        }
        return null;
    }

    /**
     * Restores saved results only for non-homework books, since saveSentenceResults writes only
     * for those; otherwise, or when nothing parses, it starts with an empty list. The list has to
     * exist before updateRecordEnabled, updateSubmitVisibility and restoreStarScores run, as they
     * all read it.
     */
    private void initSentenceResults() {
        String str = PreferenceUtil.getString(this, getSentenceSavedKey());
        if (!TextUtils.isEmpty(str)) {
            if (book.homework_id == 0){
                TypeToken<List<SentenceResultEntity>> typeToken = new TypeToken<List<SentenceResultEntity>>() {
                };
                sentenceResults = JsonHp.getGson().fromJson(str, typeToken.getType());
            }
        }
        if (sentenceResults == null) {
            sentenceResults = new ArrayList<>();
        }


        updateRecordEnabled();
        updateTitleProgress();
        updateSubmitVisibility();
        restoreStarScores();
    }

    /**
     * Resolves the ABC zip entity; getPageAudioPath and getPagePicUri dereference bookZip, so
     * loadLrc checks it for null before they can run.
     */
    private void loadBookZip() {
        AbcTimeZipManager abcTimeZipManager = new AbcTimeZipManager(book);
        bookZip = abcTimeZipManager.buildAbcEntity();
    }

    /**
     * Second stage of the score flight: shrinks the badge to nothing over 200 ms, then resetScore
     * hides and restores it, and the star at idx shows the stored score of currentRecordPage, e.g.
     * 8500 sets value 85 with animation.
     */
    private void collapseScoreIntoStar(final int idx) {
        final ObjectAnimator scaleXAmt = ObjectAnimator.ofFloat(scoreLayout, "scaleX", 1f, 0f);
        final ObjectAnimator scaleYAmt = ObjectAnimator.ofFloat(scoreLayout, "scaleY", 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleXAmt, scaleYAmt);
        set.setDuration(200);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                resetScore();
                SentenceResultEntity sentenceResultEntity = getRecordResultByPageNo(book.book_pages.get(currentRecordPage).page_no);
                if (sentenceResultEntity != null) {
                    starViews.get(idx).setValue(sentenceResultEntity.score / 100, true);
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.start();
    }

    /**
     * Used for books without oral practice and after a homework submit.
     */
    private void hideStars() {
        for (StarView starView : starViews) {
            starView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The pager and stars are only set up for a non-empty page list; with no pages the pager gets
     * no adapter and MSG_AUTO_PLAY is never queued from here.
     */
    private void initBookPages() {
        if (book.book_pages != null && book.book_pages.size() > 0) {
            initStars();
            initPager();
        }
    }

    /**
     * Each playback callback branches on playMode: page audio (0) updates the play button and may
     * post a PageChangeEvent, and recording replay (1) switches the replay icon. Pause, stop and
     * finish all end the same way.
     */
    private void initAudioPlayer() {
        audioPlayer = MediaPlayerController.getInstance();
        audioPlayer.setListener(new ZHLMediaPlayer.PlaybackListener() {

            @Override
            public void start() {
                // 开始播放音频
                if (playMode == 0) {
                    onPlayStart();
                } else if (playMode == 1) {
                    showRecordingIcon();
                }
            }

            @Override
            public void pause() {
                if (playMode == 0) {
                    onPlayStop();
                } else if (playMode == 1) {
                    showRecordPlayIcon();
                }
            }

            @Override
            public void stop() {
                // 播放停止
                if (playMode == 0) {
                    onPlayStop();
                } else if (playMode == 1) {
                    showRecordPlayIcon();
                }
            }

            @Override
            public void finish() {
                if (playMode == 0) {
                    onPlayStop();
                } else if (playMode == 1) {
                    showRecordPlayIcon();
                }
            }
        });
    }

    /**
     * Scores are in hundredths, e.g. read_score_max 8650 shows Best and 86 on two lines; the text
     * is left unchanged while no best exists.
     */
    private void showBestScore() {
        if (book.read_score_max > 0) {
            rankingText.setText("Best\n" + String.valueOf(book.read_score_max / 100));
        }
    }

    /**
     * The controller drives recordView and reports back through this activity's RecordListener
     * methods, such as onTouchDown, readyToStartRecord, onRecordStop and onRecordSuccess.
     */
    private void initRecordController() {
        recordController = ReadRecordController.create(this, recordView);
        recordController.setRecordListener(this);
    }

    /**
     * Books with oral_status 0 have no speaking part, so recording and replay stay hidden;
     * showPageControls shows them again only when oral_status is 1.
     */
    private void hideRecordViews() {
        if (book.oral_status == 0) {
            recordView.setVisibility(View.INVISIBLE);
            recordPlayButton.setVisibility(View.INVISIBLE);
        }
    }

    private void initScoreFont() {
        Typeface ar = Typeface.createFromAsset(getAssets(), "fonts/Arial Rounded MT Bold.ttf");
        scoreText.setTypeface(ar);
    }

    /**
     * A pool of at most 10 streams on the system stream; the two clips load asynchronously and are
     * played when the score animation starts.
     */
    private void initSoundPool() {
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        lowScoreSoundId = soundPool.load(context, R.raw.getlowscore, 1); // 通过SoundPool的load方法来设置要播放的声音
        highScoreSoundId = soundPool.load(context, R.raw.gethighscore, 1);
    }

    /**
     * Maps each saved result to the star of its page by finding the page's index, e.g. a result
     * for the page at index 11 goes to the last star, index 9. With no results, as after a
     * successful submit clears the list, every star is given the value -1. Nothing happens for
     * books without oral practice.
     */
    private void restoreStarScores() {
        if (book.oral_status == 1) {
            if (sentenceResults.size() > 0) {
                for (int i = 0; i < sentenceResults.size(); i++) {
                    SentenceResultEntity sentenceResultEntity = sentenceResults.get(i);
                    int pageNo = sentenceResultEntity.page_no;
                    for (int j = 0; j < book.book_pages.size(); j++) {
                        if (book.book_pages.get(j).page_no == pageNo) {
                            // 最多显示10颗星，超出的页对应最后一颗
                            starViews.get(Math.min(j, starViews.size() - 1)).setValue(sentenceResultEntity.score / 100, false);
                            break;
                        }
                    }
                }
            } else {
                for (int i = 0; i < starViews.size(); i++) {
                    starViews.get(i).setValue(-1, false);
                }
            }
        }
    }

    /**
     * Takes min(pages, 10) stars, and for odd counts the first row gets the extra one, e.g. 7
     * pages use star1 to star4 and star6 to star8, while 10 pages use all ten. Clicking star i
     * jumps the pager to page i. The list is rebuilt on each call, and initComponentValue calls
     * this once more right after initBookPages.
     */
    private void initStars() {
        List<StarView> line1Views = new ArrayList<>();
        line1Views.add(star1);
        line1Views.add(star2);
        line1Views.add(star3);
        line1Views.add(star4);
        line1Views.add(star5);
        List<StarView> line2Views = new ArrayList<>();
        line2Views.add(star6);
        line2Views.add(star7);
        line2Views.add(star8);
        line2Views.add(star9);
        line2Views.add(star10);
        starViews = new ArrayList<>();
        int size = book.book_pages.size();
        int totalCount = Math.min(size, 10);
        int remainder = totalCount % 2;
        switch (remainder) {
            case 0:
                int count = totalCount / 2;
                for (int i = 0; i < count; i++) {
                    starViews.add(line1Views.get(i));
                }
                for (int j = 0; j < count; j++) {
                    starViews.add(line2Views.get(j));
                }

                break;
            case 1:
                int count1 = totalCount / 2;
                for (int i = 0; i < count1 + 1; i++) {
                    starViews.add(line1Views.get(i));
                }
                for (int j = 0; j < count1; j++) {
                    starViews.add(line2Views.get(j));
                }
                break;
        }

        for (int i = 0; i < starViews.size(); i++) {
            final StarView starView = starViews.get(i);
            starView.setVisibility(View.VISIBLE);
            final int index = i;
            starView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageViewPager.setCurrentItem(index);
                }
            });
        }

        // The first page starts selected; updateStarSelection moves the selection when the page
        // changes.
        star1.setSelected(true);
        if (book.oral_status == 0) {
            hideStars();
        }
    }

    /**
     * Only type 2 gets the language icon here, which turns it off again for type 3 after
     * initComponentValue has made it visible.
     */
    private void initTitleBar() {
        titleBar.setBook(book);
        titleBar.setSubmitListener(this);
        if (bookType == 2) {
            languageIcon.setVisibility(View.VISIBLE);
        } else {
            languageIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter has one extra position for the result fragment; auto-play of the first page is
     * queued 500 ms later through MSG_AUTO_PLAY.
     */
    private void initPager() {
        ReadPagerAdapter pagerAdapter = new ReadPagerAdapter(getSupportFragmentManager());
        pageViewPager.addOnPageChangeListener(this);
        pageViewPager.setAdapter(pagerAdapter);
        handler.sendEmptyMessageDelayed(MSG_AUTO_PLAY, 500);
    }

    /**
     * First stage of the score flight: moves the badge by the offset between its center and the
     * center of the current page's star over 600 ms. For example, a badge centered at (540, 960)
     * and a star at (100, 1800) give translations of -440 and 840. Pages past the tenth use the
     * last star.
     */
    private void animateScoreToStar() {
        if (currentPage < book.book_pages.size()) {
            final int idx = Math.min(currentPage, starViews.size() - 1);
            final StarView star = starViews.get(idx);
            int[] destPos = new int[2];
            star.getLocationOnScreen(destPos);
            destPos[0] += star.getWidth() / 2;
            destPos[1] += star.getHeight() / 2;
            int[] srcPos = new int[2];
            scoreLayout.getLocationOnScreen(srcPos);
            srcPos[0] += scoreLayout.getWidth() / 2;
            srcPos[1] += scoreLayout.getHeight() / 2;

            final ObjectAnimator xAmt = ObjectAnimator.ofFloat(scoreLayout, "translationX", 0, destPos[0] - srcPos[0]);
            final ObjectAnimator yAmt = ObjectAnimator.ofFloat(scoreLayout, "translationY", 0, destPos[1] - srcPos[1]);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(xAmt, yAmt);
            set.setDuration(600);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    collapseScoreIntoStar(idx);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            set.start();
        }
    }

    /**
     * Stores the list as JSON under the per book and user key, only for non-homework books and
     * only once it holds a result, so an empty list never overwrites a saved one.
     */
    private void saveSentenceResults() {
        if (sentenceResults.size() > 0 && book.homework_id == 0) {
            TypeToken<List<SentenceResultEntity>> typeToken = new TypeToken<List<SentenceResultEntity>>() {
            };
            String str = JsonHp.getGson().toJson(sentenceResults, typeToken.getType());
            PreferenceUtil.putString(this, getSentenceSavedKey(), str);
        }
    }

    /**
     * Runs for every book page, not the result page; it restores controls hidden by showResultPage
     * and queues auto-play of the new page.
     */
    private void showPageControls() {
        playButton.setVisibility(View.VISIBLE);
        if (bookType == 2) {
            languageIcon.setVisibility(View.VISIBLE);
        }

        if (book.oral_status == 1) {
            recordPlayButton.setVisibility(View.VISIBLE);
            recordView.setVisibility(View.VISIBLE);
        }
        updateTitleProgress();
        updateRecordEnabled();
        rankingLayout.setVisibility(View.GONE);
        handler.sendEmptyMessageDelayed(MSG_AUTO_PLAY, 500);
    }

    /**
     * For every book page, compares the letters of its text with the first section text of each
     * lyric page; case is kept, so "Hi, Tom!" and "Hi Tom" both reduce to HiTom and match. The
     * first match becomes lrc_page. Audio and picture are looked up by page number inside the
     * loop, so they are set even when no lyric page matches, as long as the lyric has pages.
     */
    private void applyLrc(LrcEntity lrcEntity) {
        if (lrcEntity.pages != null && lrcEntity.pages.size() > 0 && book.book_pages != null && book.book_pages.size() > 0) {
            for (ABCTimeBookPageEntity bookPage : book.book_pages) {
                String pageContent = bookPage.page_content;
                for (LrcPageEntity lrcPage : lrcEntity.pages) {
                    String word = lrcPage.sections.get(0).text;
                    bookPage.audioPath = getPageAudioPath(bookPage.page_no);
                    bookPage.picUri = getPagePicUri(bookPage.page_no);
                    if (pageContent.replaceAll("[^a-zA-Z]", "").equals(word.replaceAll("[^a-zA-Z]", ""))) {
                        bookPage.lrc_page = lrcPage;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Replaces book_pages with one page per lyric page: audio and image entries with page_number 2
     * go to the right side, and any other number goes to the left. Each page gets one lyric
     * section, built from the first word of each source section. Each word's text and translation
     * are appended to left or right content by that word's page number, each followed by a blank
     * line. Numeric fields use Integer.parseInt, so a non-numeric value throws
     * NumberFormatException.
     */
    private void applyZhlLrc(ZHLLrcEntity zhlLrcEntity) {
        book.book_pages = new ArrayList<ABCTimeBookPageEntity>();

        // Section sequence runs across all pages starting at 1, while word_sequence restarts at 1
        // on each page.
        int section_sequence = 1;
        //一层pages_list
        if (zhlLrcEntity.getPages() != null && zhlLrcEntity.getPages().size() > 0) {
            for (ZHLLrcEntity.PagesBean pagesBean : zhlLrcEntity.getPages()) {
                ABCTimeBookPageEntity pageEntity = new ABCTimeBookPageEntity();

                // audio_list
                for (ZHLLrcEntity.PagesBean.AudioListBean audioListBean : pagesBean.getAudio_list()) {
                    switch (audioListBean.getPage_number()) {
                        case 1:
                            pageEntity.audioPath = getAudioPathByName(audioListBean.getAudio_url());
                            break;
                        case 2:
                            pageEntity.audioPathRight = getAudioPathByName(audioListBean.getAudio_url());
                            break;
                        default:
                            pageEntity.audioPath = getAudioPathByName(audioListBean.getAudio_url());
                            break;
                    }
                }

                // image_resource
                for (ZHLLrcEntity.PagesBean.ImageResourceBean imageResourceBean : pagesBean.getImage_resource()) {
                    switch (imageResourceBean.getPage_number()) {
                        case 1:
                            pageEntity.picUri = getPicUriByName(imageResourceBean.getImage_url());
                            break;
                        case 2:
                            pageEntity.picUriRight = getPicUriByName(imageResourceBean.getImage_url());
                            break;
                        default:
                            pageEntity.picUri = getPicUriByName(imageResourceBean.getImage_url());
                            break;
                    }
                }

                // Every ZHL page gets orientation 1.
                pageEntity.orientation = 1;
                pageEntity.page_no = Integer.parseInt(pagesBean.getPage_number());

                //lrc
                LrcPageEntity lrcPageEntity = new LrcPageEntity();
                lrcPageEntity.page_number = Integer.parseInt(pagesBean.getPage_number());

                List<LrcSectionsEntity> sectionsBeanList = new ArrayList<>();
                LrcSectionsEntity lrcSectionsEntity = new LrcSectionsEntity();
                List<LrcWordEntity> wordsBeanList = new ArrayList<LrcWordEntity>();

                lrcSectionsEntity.words = wordsBeanList;
                lrcSectionsEntity.section_sequence = section_sequence++;
                sectionsBeanList.add(lrcSectionsEntity);
                lrcPageEntity.sections = sectionsBeanList;

                StringBuffer leftPageContent = new StringBuffer();
                StringBuffer rightPageContent = new StringBuffer();
                StringBuffer leftPageTranslate = new StringBuffer();
                StringBuffer rightPageTranslate = new StringBuffer();

                // sections
                int word_sequence = 1;
                for (ZHLLrcEntity.PagesBean.SectionsBean sectionsBean : pagesBean.getSections()) {
                    // words
                    LrcWordEntity wordsBean = new LrcWordEntity();

                    wordsBean.boundingbox_height = sectionsBean.getWords().get(0).getHeight();
                    wordsBean.boundingbox_left = sectionsBean.getWords().get(0).getLeft();
                    wordsBean.boundingbox_top = sectionsBean.getWords().get(0).getTop();
                    wordsBean.boundingbox_width = sectionsBean.getWords().get(0).getWidth();
                    wordsBean.page_number = sectionsBean.getWords().get(0).getPage_number();
                    // When the section carries a sequence, the word's own sequence is parsed;
                    // otherwise the per-page counter numbers the words.
                    if (!TextUtils.isEmpty(sectionsBean.getSection_sequence())) {
                        wordsBean.word_sequence = Integer.parseInt(sectionsBean.getWords().get(0).getWord_sequence());
                    } else {
                        wordsBean.word_sequence = word_sequence++;
                    }

                    wordsBean.word_text = sectionsBean.getWords().get(0).getWord_text();
                    wordsBean.cue_start_ms = Integer.parseInt(sectionsBean.getWords().get(0).getCue_start_ms());
                    wordsBean.cue_end_ms = Integer.parseInt(sectionsBean.getWords().get(0).getCue_end_ms());

                    int page_number = sectionsBean.getWords().get(0).getPage_number();
                    // Page number 1 feeds the left text and 2 the right; a word on any other page
                    // still joins the lyric but adds no text.
                    switch (page_number) {
                        default:
                            break;
                        case 1:
                            leftPageContent.append(sectionsBean.getWords().get(0).getWord_text() + "\n\n");
                            leftPageTranslate.append(sectionsBean.getTranslate() + "\n\n");
                            break;
                        case 2:
                            rightPageContent.append(sectionsBean.getWords().get(0).getWord_text() + "\n\n");
                            rightPageTranslate.append(sectionsBean.getTranslate() + "\n\n");
                            break;
                    }
                    wordsBeanList.add(wordsBean);
                }

                pageEntity.page_content_left = leftPageContent.toString();
                // page_content receives the right-side text, which readyToStartRecord passes as
                // the reference text for evaluation.
                pageEntity.page_content = rightPageContent.toString();
                pageEntity.page_content_cn_left = leftPageTranslate.toString();
                pageEntity.page_content_cn_right = rightPageTranslate.toString();

                pageEntity.lrc_page = lrcPageEntity;

                book.book_pages.add(pageEntity);
            }

        }

        try {
            // Logs the rebuilt book as JSON; a serialization error is only printed.
            Logger2.debug("BOOK PAGE :" + JsonHp.toJsonString(book));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen with the screen kept on while reading.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_abctime_read);
        ViewUtils.inject(this);
        // Registration lets onEventMainThread receive RetryEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        // Releases the shared player, recorder, timer, pending handler messages and sound pool,
        // then reports durationMs in a READ_DURATION event whose second field is 0 for homework
        // and 1 otherwise.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        readTimer.release();
        audioPlayer.release();
        recordController.release();
        handler.removeCallbacksAndMessages(null);
        if (soundPool != null) {
            soundPool.release();
        }
        titleBar.reset();
        AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.READ_DURATION,
                book.homework_id > 0 ? "0" : "1",
                String.valueOf(book.id),
                book.book_name,
                String.valueOf(durationMs), null,
                String.valueOf(book.cid),
                book.cat_name,
                book.scene));
    }

    // 当前页有录音结果时才可回放
    private void updateRecordEnabled() {
        // Uses currentPage as an index, so it must only run while a book page is shown and the
        // list is non-empty.
        SentenceResultEntity sentenceResultEntity = getRecordResultByPageNo(book.book_pages.get(currentPage).page_no);
        recordPlayButton.setEnabled(sentenceResultEntity != null);
    }

    // 更新标题栏页码进度
    private void updateTitleProgress() {
        // Progress is 1-based, e.g. index 0 of 8 pages shows 1 of 8.
        titleBar.setProgress(currentPage + 1, book.book_pages.size());
    }

    // 显示结果页控件
    private void showResultPage() {
        playButton.setVisibility(View.INVISIBLE);
        languageIcon.setVisibility(View.INVISIBLE);
        recordPlayButton.setVisibility(View.INVISIBLE);
        recordView.setVisibility(View.INVISIBLE);
        // The ranking panel appears only once a best score exists.
        if (book.read_score_max > 0) {
            rankingLayout.setVisibility(View.VISIBLE);
        }
        titleBar.hideProgress();
    }

    // 更新底部星星选中
    private void updateStarSelection() {
        // On the result page, or on pages past the tenth, no index equals currentPage, so no star
        // is selected.
        if (book.oral_status == 1) {
            for (int i = 0; i < starViews.size(); i++) {
                starViews.get(i).setSelected(i == currentPage);
            }
        }
    }

    // 显示当前页分数
    private void showScore(int starCount) {
        // Clamped to 0 to 100, e.g. 105 shows 100 and -3 shows 0; 80 and above picks the high
        // score animation.
        starCount = Math.max(0, Math.min(starCount, 100));
        scoreLayout.setVisibility(View.VISIBLE);
        scoreText.setText(String.valueOf(starCount));
        ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        animation.setDuration(300);
        scoreText.startAnimation(animation);
        if (starCount >= 80) {
            resultAnimation.setAnimation(R.raw.highscorestar);
        } else {
            resultAnimation.setAnimation(R.raw.normalscorestar);
        }
        resultAnimation.playAnimation();
    }

    private void updateSubmitVisibility() {
        // 最后一页隐藏提交按钮
        if (currentPage == pageViewPager.getAdapter().getCount() - 1) {
            titleBar.setSubmitVisibility(false);
        } else if (book.homework_id > 0 && book.oral_status == 0 && currentPage == book.book_pages.size() - 1) {
            // 不支持口语的作业，最后一页显示提交
            titleBar.setSubmitVisibility(true);
        } else {
            // 所有页都录音后显示提交
            titleBar.setSubmitVisibility(sentenceResults.size() == book.book_pages.size());
        }
    }

    private void onPlayStart() {
        playButton.setImageResource(R.drawable.ic_abc_read_pause);
        // Only ABC books post the page change event, carrying the page number and audioType.
        if (currentPage < book.book_pages.size()) {
            if (bookType == 1) {
                // 发送开始播放消息
                EventBus.getDefault().post(new PageChangeEvent(STATUS_RECORD, book.book_pages.get(currentPage).page_no, audioType));
            }
        }
    }

    private void showRecordingIcon() {
        recordPlayButton.setImageResource(R.drawable.ic_abc_read_recording);
    }

    /**
     * Called on each page change so old audio and a queued auto-play do not carry over to the new
     * page.
     */
    private void stopPlayback() {
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
        handler.removeMessages(MSG_AUTO_PLAY);
    }

    private void onPlayStop() {
        playButton.setImageResource(R.drawable.ic_abc_read_play);
        if (currentPage < book.book_pages.size()) {
            if (bookType == 1) {
                // 发送暂停播放消息
                EventBus.getDefault().post(new PageChangeEvent(STATUS_AUDIO, book.book_pages.get(currentPage).page_no, audioType));
            }
        }
    }

    /**
     * Entry point; type 1 selects the ABC path, and 2 or 3 select the ZHL path.
     */
    public static void start(Context context, ABCTimeBookEntity book, int type) {
        Intent intent = new Intent(context, ABCTimeReadActivity.class);
        intent.putExtra(KEY_BOOK, book);
        intent.putExtra(KEY_PICTURE_BOOK_TYPE, type);
        context.startActivity(intent);
    }

    private void showRecordPlayIcon() {
        recordPlayButton.setImageResource(R.drawable.selector_abc_read_record_play);
    }

    /**
     * With every page recorded, builds one entry per page in page order and averages their scores,
     * e.g. 9000, 7000 and 8000 give 8000; a page with no entry counts as 10000. Otherwise it sends
     * 10000 with one empty entry per page. Request 302 is used for free reading and 307 for
     * homework, and onSuccess handles each.
     */
    private void submitResult() {
        ABCTimeReadResultEntity resultEntity = new ABCTimeReadResultEntity();
        resultEntity.book_id = book.id;
        resultEntity.type = 1;
        resultEntity.homework_id = book.homework_id;
        resultEntity.homework_item_type = book.homework_item_type;
        readTimer.stop();
        resultEntity.spend_time = readTimer.getElapsed();
        resultEntity.sentence_result = new ArrayList<SentenceResultEntity>();
        if (sentenceResults.size() == book.book_pages.size()) {
            int count_score = 0;
            for (int i = 0; i < book.book_pages.size(); i++) {
                SentenceResultEntity sentenceResultEntity = getRecordResultByPageNo(book.book_pages.get(i).page_no);
                if (sentenceResultEntity == null) {
                    sentenceResultEntity = new SentenceResultEntity();
                    sentenceResultEntity.score = 10000;
                    sentenceResultEntity.audio_url = "";
                    sentenceResultEntity.result_json = "";
                }
                count_score += sentenceResultEntity.score;
                resultEntity.sentence_result.add(sentenceResultEntity);
            }
            // The divisor equals the page count here, since this branch needs one result per page.
            resultEntity.score = count_score / sentenceResults.size();
        } else {
            resultEntity.score = 10000; // 如果未全部录音，则满分
            for (int i = 0; i < book.book_pages.size(); i++) {
                resultEntity.sentence_result.add(new SentenceResultEntity());
            }
        }

        // Kept for onSuccess, which compares it with the best score and posts it.
        lastScore = resultEntity.score;

        if (book.homework_id == 0) {
            executeLoadingCanStop(RequestFactory.create(302, resultEntity, bookType), this);
        } else {
            executeLoadingCanStop(RequestFactory.create(307, resultEntity, bookType), this);
        }

        // Only ABC books record the submit event; its second field is 0 for homework and 1
        // otherwise.
        if (bookType == 1) {
            OssEventEntity entity = new OssEventEntity(OssEvent.READ_SUBMIT,
                    book.homework_id > 0 ? "0" : "1",
                    String.valueOf(book.id),
                    book.book_name,
                    String.valueOf(resultEntity.score), null,
                    String.valueOf(book.cid),
                    book.cat_name,
                    book.scene);
            AbcOssUtil.recordEvent(entity);
        }
    }

    /**
     * Linear search by page_no that returns the first match; null for an empty list or no match.
     */
    public SentenceResultEntity getRecordResultByPageNo(int pageNo) {
        if (sentenceResults.size() > 0) {
            for (SentenceResultEntity sentenceResultEntity : sentenceResults) {
                if (sentenceResultEntity.page_no == pageNo) {
                    return sentenceResultEntity;
                }
            }
        }
        return null;
    }

    public String getSentenceSavedKey() {
        // One key per book and user, e.g. book 12 and user 34 give ABC_READ_SENTENCE_12_34; the
        // same key is removed after a free-reading submit.
        return "ABC_READ_SENTENCE_" + book.id + "_" + OauthApplicationLike.getUserId();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Position count minus 1 is the result fragment, and currentPage then equals the page
        // count, which the bounds checks elsewhere rely on.
        currentPage = i;
        stopPlayback();
        updateStarSelection();
        updateSubmitVisibility();
        if (i == pageViewPager.getAdapter().getCount() - 1) {
            showResultPage();
        } else {
            showPageControls();
        }

        // Posts the current read mode again on every page change.
        if (isChinese) {
            EventBus.getDefault().post(new ReadModeEvent(1));
        } else {
            EventBus.getDefault().post(new ReadModeEvent(2));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Adds the visible time, pauses the timer, stops audio and cancels any recording in
        // progress.
        durationMs += System.currentTimeMillis() - startTime;
        readTimer.stop();
        audioPlayer.stop();
        recordController.onCancel();
    }

    @Override
    public void onTouchDown() {
        // 停止延迟更新 and 停止当前正在播放的音频
        handler.removeMessages(MSG_AUTO_PLAY);
        audioPlayer.stop();
    }

    @Override
    public void onRecordCancel() {

    }

    @Override
    public void onRecordError(String errorMsg) {
        // Shows the recorder's error text as a toast; no result is stored.
        toast(errorMsg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the recording controller once it exists.
        if (recordController != null) {
            recordController.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void readyToStartRecord() {
        // Evaluates against the current page text with the book's oral_ratio and the en.sent.score
        // mode string, passing currentPage as the params object.
        recordController.startEvaluation(currentPage, book.book_pages.get(currentPage).page_content, book.oral_ratio, "en.sent.score");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a new visible-time span and resumes the reading timer.
        startTime = System.currentTimeMillis();
        readTimer.resume();
    }

    @Override
    public void onRecordStart() {

    }

    @Override
    public void onRecordStop() {
        // Fixes the page the recording belongs to; onRecordSuccess and collapseScoreIntoStar use
        // currentRecordPage, so a result that arrives after a swipe is still stored for the
        // recorded page.
        currentRecordPage = currentPage;
    }

    @Override
    public void onRecordSuccess(Object params, String content, String url) {
        PCResult pcResult = JsonHp.getGson().fromJson(content, PCResult.class);
        if (pcResult != null) {
            SentenceResultEntity sentenceResultEntity = new SentenceResultEntity();
            int totalScore = 0;
            if (pcResult.lines != null && pcResult.lines.size() > 0) {
                for (PCLine line : pcResult.lines) {
                    totalScore += line.score;
                }
                // Integer division truncates, e.g. 85 over 3 lines gives 2833.
                totalScore = totalScore * 100 / pcResult.lines.size();
            }
            sentenceResultEntity.score = totalScore;
            sentenceResultEntity.audio_url = url;
            sentenceResultEntity.result_json = content;
            sentenceResultEntity.page_no = book.book_pages.get(currentRecordPage).page_no;
            currentScore = sentenceResultEntity.score;
            SentenceResultEntity oldResultEntity = getRecordResultByPageNo(sentenceResultEntity.page_no);
            if (oldResultEntity != null && oldResultEntity.score >= sentenceResultEntity.score) {
                isNewBest = false;
            } else {
                isNewBest = true;
                if (oldResultEntity == null) {
                    sentenceResults.add(sentenceResultEntity);
                } else {
                    sentenceResults.set(sentenceResults.indexOf(oldResultEntity), sentenceResultEntity);
                }
            }
            // Saved even when the result was not kept; the stored list is then unchanged.
            saveSentenceResults();
            if (currentPage < book.book_pages.size()) {
                updateRecordEnabled();
            }
            // showScore gets whole points, while currentScore keeps hundredths.
            showScore(totalScore / 100);
            updateSubmitVisibility();
        }
    }

    /**
     * Hides the badge and animates it back to full scale and zero translation within 10 ms,
     * undoing the flight and the shrink so the next showScore starts from the normal place.
     */
    public void resetScore() {
        scoreLayout.setVisibility(View.INVISIBLE);
        int[] location = new int[2];
        scoreLayout.getLocationOnScreen(location);
        ObjectAnimator scaleXAmt = ObjectAnimator.ofFloat(scoreLayout, "scaleX", 0f, 1f);
        ObjectAnimator scaleYAmt = ObjectAnimator.ofFloat(scoreLayout, "scaleY", 0f, 1f);
        ObjectAnimator xAmt = ObjectAnimator.ofFloat(scoreLayout, "translationX",
                CommonUtil.getScreenWidth(this) / 2 - location[0], 0f);
        ObjectAnimator yAmt = ObjectAnimator.ofFloat(scoreLayout, "translationY",
                CommonUtil.getScreenHeight(this) / 2 - location[1], 0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleXAmt, scaleYAmt, xAmt, yAmt);
        set.setDuration(10);
        set.start();
    }

    @Override
    public void initComponentEvent() {
        playButton.setOnClickListener(this);
        recordPlayButton.setOnClickListener(this);
        submitText.setOnClickListener(this);
        languageIcon.setOnClickListener(this);
        // The score sound plays when the Lottie animation starts, the high clip for 80 points or
        // more; when it ends, a new best flies to its star, and otherwise the badge hides after
        // 500 ms.
        resultAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (currentScore / 100 >= 80) {
                    soundPool.play(highScoreSoundId, 1, 1, 0, 0, 1);
                } else {
                    soundPool.play(lowScoreSoundId, 1, 1, 0, 0, 1);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isNewBest) {
                    animateScoreToStar();
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scoreLayout.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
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
    public void initComponentValue() {
        // Extras are read and the handler created before any setup that queues MSG_AUTO_PLAY.
        book = (ABCTimeBookEntity) getIntent().getSerializableExtra(KEY_BOOK);
        bookType = getIntent().getIntExtra(KEY_PICTURE_BOOK_TYPE, 1);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_AUTO_PLAY:
                        playButton.performClick();
                        break;
                }
            }
        };

        // Types 2 and 3 build pages from the lyric before the pager and stars are made;
        // initSentenceResults follows initBookPages because updateSubmitVisibility reads the pager
        // adapter.
        if (bookType == 2 || bookType == 3) {
            languageIcon.setVisibility(View.VISIBLE);
            loadZhlLrc();
            initTitleBar();
            initBookPages();
            initStars();
            showBestScore();
            hideRecordViews();
            initScoreFont();
            initSentenceResults();
            initAudioPlayer();
            initRecordController();
            initSoundPool();
            readTimer.start();
            // Only the ZHL path posts a homework list refresh when the screen opens.
            EventBus.getDefault().post(new HomeworkListRefreshEvent());

        } else {
            // The ABC path sets up the pager with the intent's pages first, then loads the zip and
            // attaches audio, pictures and lyric to those same page objects.
            languageIcon.setVisibility(View.GONE);
            initTitleBar();
            initBookPages();
            initStars();
            showBestScore();
            hideRecordViews();
            initScoreFont();
            loadBookZip();
            loadLrc();
            initSentenceResults();
            initAudioPlayer();
            initRecordController();
            initSoundPool();
            readTimer.start();
        }

    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        // A false result shows the server message and leaves the state unchanged.
        if (result.getR()) {
            switch (request.getRequestType()) {
                case 302:
                    // Free reading: a submission at or above the best becomes the shown best, e.g.
                    // 8000 over 7500.
                    if (lastScore >= book.read_score_max) {
                        book.read_score_max = lastScore;
                        showBestScore();
                    }
                    // Jumps to the result page without smooth scrolling.
                    pageViewPager.setCurrentItem(pageViewPager.getAdapter().getCount() - 1, false);
                    StringBuilder sb = new StringBuilder();
                    sb.append("ABC_READ_SCORE_").
                            append(book.id).
                            append("_").
                            append(OauthApplicationLike.getUserId());
                    // Stores the submitted score under ABC_READ_SCORE_ followed by the book id and
                    // user id.
                    PreferenceUtil.putInt(context, sb.toString(), lastScore);
                    // 当前积分完成，通知出去
                    EventBus.getDefault().post(new ReadScoreEvent(book.id, lastScore));
                    // 作业列表刷新
                    EventBus.getDefault().post(new HomeworkListRefreshEvent());
                    // 总成绩刷新
                    EventBus.getDefault().post(new UserInfoChangedEvent(1));
                    // 提交成功，删除所有录音成绩
                    if (book.homework_id == 0 && lastScore >= book.read_score_max) {
                        book.read_score_max = lastScore;
                        showBestScore();
                    }

                    // Saved results are dropped, so the star values and submit button start over.
                    PreferenceUtil.remove(this, getSentenceSavedKey());
                    sentenceResults.clear();
                    updateTitleProgress();
                    updateSubmitVisibility();
                    restoreStarScores();
                    break;
                case 307:
                    // Homework: jumps to the result page and turns paging off; the list is
                    // cleared, while preferences hold nothing for homework because
                    // saveSentenceResults skips it.
                    pageViewPager.setCurrentItem(pageViewPager.getAdapter().getCount() - 1, false);
                    pageViewPager.setPagingEnabled(false);
                    pageViewPager.setPagingScroll(false);
                    hideStars();
                    // 当前积分完成，通知出去
                    EventBus.getDefault().post(new ReadScoreEvent(book.id, lastScore));
                    // 作业列表刷新
                    EventBus.getDefault().post(new HomeworkListRefreshEvent());
                    // 总成绩刷新
                    EventBus.getDefault().post(new UserInfoChangedEvent(1));
                    // 提交成功，删除所有录音成绩
                    sentenceResults.clear();
                    updateTitleProgress();
                    updateSubmitVisibility();
                    restoreStarScores();
                    break;
            }
        } else {
            toast(result.getMsg());
        }
    }

    public void onEventMainThread(RetryEvent event) {
        if (event != null) {
            // Sends the reader back to the first page; EventBus delivers this on the main thread.
            pageViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        // Network failure only hides the dialog and shows the message.
        hideLoadingDialog();
        toast(msg);
    }

    /**
     * Fragment per position: book pages first, then the result fragment in the last slot.
     */
    private class ReadPagerAdapter extends FragmentPagerAdapter {

        public ReadPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // One position per book page plus the result, e.g. 8 pages give 9; a null page list
            // gives 0.
            return book.book_pages == null ? 0 : book.book_pages.size() + 1;
        }

        @Override
        public Fragment getItem(int position) {
            // The last position always holds the result fragment for the book and its type.
            if (position == getCount() - 1) {
                return ABCTimeReadResultFragment.newInstanceWithType(book, bookType);
            } else {
                return ABCTimeReadPageFragment.newInstance(book.book_pages.get(position));
            }
        }
    }
}
