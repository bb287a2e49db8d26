/*
 * Shows the outcome of reading a picture book: a ViewPager holds one fragment per book page plus a
 * closing result fragment, up to ten stars stand for the first pages and show per-page scores, and
 * two buttons play either the page narration or the learner's recording. The book and result
 * entities come from the launching Intent. Unpacked book files (mp3, png and a JSON lyric file)
 * are listed through AbcTimeZipManager and attached to each page entity. A single
 * MediaPlayerController plays both sources, and playMode tells its callbacks which button icon to
 * update. Changing pages stops playback, clears pending messages and, on a book page, schedules an
 * automatic play after 500 ms.
 */
package com.pelbelor.xxxx.aphone.english.activity.abctime;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookPageEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookZipFileEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeReadResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.LrcEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.LrcPageEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SentenceResultEntity;
import com.pelbelor.xxxx.aphone.english.fragment.abctime.ABCTimeReadPageFragment;
import com.pelbelor.xxxx.aphone.english.fragment.abctime.ABCTimeReadResultFragment;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;
import com.pelbelor.xxxx.aphone.ui.abctime.StarView;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeZipManager;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import event.PageChangeEvent;

import zhl.common.base.BaseActivity;
import zhl.common.utils.JsonHp;

public class ABCTimeReadResultActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Extra keys written by start and read back in initComponentValue and loadResultFromIntent;
     * both values travel as Serializable extras.
     */
    public static final String KEY_BOOK = "BOOK";
    public static final String KEY_RESULT = "RESULT";

    @ViewInject(R.id.title_bar)
    ABCTimeTitleBar titleBar;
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
    @ViewInject(R.id.iv_play)
    ImageView playButton;
    @ViewInject(R.id.vp_page)
    ViewPager pageViewPager;
    @ViewInject(R.id.iv_record_play)
    ImageView recordPlayButton;

    /**
     * Stars in page order, top row first and then bottom row, so index i matches pager position i;
     * built only when oral_status is 1.
     */
    private List<StarView> starViews;
    private MediaPlayerController audioPlayer;

    private ABCTimeBookEntity bookEntity;
    private ABCTimeReadResultEntity resultEntity;
    /**
     * Never null once loadResultFromIntent has run, because a missing list is replaced by an empty
     * one; getRecordResultByPageNo relies on that.
     */
    private List<SentenceResultEntity> sentenceResults; // 录音结果列表

    /**
     * findPageAudioPath and findPageImageUri read its mp3 and pic lists, and they are reached only
     * after loadLrcFile has checked that this is non-null.
     */
    private ABCTimeBookZipFileEntity bookZipFile;

    /**
     * Sent by showPageControls; the handler built in initComponentValue turns it into a click on
     * the play button.
     */
    private static final int AUTO_PLAY_MESSAGE = 11;

    private int currentPageIndex = 0;

    public static final int STATUS_AUDIO = 0;
    public static final int STATUS_RECORD = 1;
    /**
     * Names the source that last started; it is set just before playFile or playUrl so the shared
     * listener callbacks update the matching button.
     */
    private int playMode = STATUS_AUDIO;

    /**
     * The result entity may be null; then no page has a recording and, for oral books, every star
     * gets the value -1.
     */
    public static void start(Context context, ABCTimeBookEntity entity, ABCTimeReadResultEntity resultEntity) {
        Intent intent = new Intent(context, ABCTimeReadResultActivity.class);
        intent.putExtra(KEY_BOOK, entity);
        intent.putExtra(KEY_RESULT, resultEntity);
        context.startActivity(intent);
    }


    @Override
    public void initComponentEvent() {
        playButton.setOnClickListener(this);
        recordPlayButton.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        // The order below matters: starViews must exist before loadResultFromIntent writes scores
        // into it, and the zip listing must be parsed before loadLrcFile attaches audio paths and
        // image URIs to pages.
        bookEntity = (ABCTimeBookEntity) getIntent().getSerializableExtra(KEY_BOOK);
        updateTitleBarBook();
        initPagesIfReady();
        setupStars();
        updateRecordButtonVisibility();
        parseBookZip();
        loadLrcFile();
        loadResultFromIntent();
        registerPlaybackCallback();
        // This assignment comes after initPagesIfReady, so the delayed opening click posted in
        // setupPager goes through whatever uiHandler referred to before, not through this handler.
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case AUTO_PLAY_MESSAGE:
                        playButton.performClick();
                        break;
                }
            }
        };
    }

    /**
     * A book with no pages gets no pager adapter and no opening auto-play.
     */
    private void initPagesIfReady() {
        List<ABCTimeBookPageEntity> book_pages = bookEntity.book_pages;
        if (book_pages == null || book_pages.size() <= 0) {
            return;
        }
        setupStars();
        setupPager();
    }

    private void registerPlaybackCallback() {
        // All four player callbacks are routed by playMode: audio mode swaps the play icon and
        // posts a PageChangeEvent, while record mode only swaps the record icon.
        audioPlayer = MediaPlayerController.getInstance();
        audioPlayer.setListener(new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void start() {
                if (playMode == STATUS_AUDIO) {
                    startAudioPlayback();
                } else if (playMode == STATUS_RECORD) {
                    showRecordingIcon();
                }
            }

            @Override
            public void pause() {
                if (playMode == STATUS_AUDIO) {
                    stopAudioPlayback();
                } else if (playMode == STATUS_RECORD) {
                    resetRecordPlayIcon();
                }
            }

            @Override
            public void stop() {
                if (playMode == STATUS_AUDIO) {
                    stopAudioPlayback();
                } else if (playMode == STATUS_RECORD) {
                    resetRecordPlayIcon();
                }
            }

            @Override
            public void finish() {
                if (playMode == STATUS_AUDIO) {
                    stopAudioPlayback();
                } else if (playMode == STATUS_RECORD) {
                    resetRecordPlayIcon();
                }
            }
        });
    }

    private void updateRecordButtonVisibility() {
        // Only an oral_status of 0 hides the button here; other values keep the layout's
        // visibility, and showPageControls reveals it only for status 1.
        if (bookEntity.oral_status == 0) {
            recordPlayButton.setVisibility(View.INVISIBLE);
        }
    }

    private void showScoresFromResult() {
        if (bookEntity.oral_status != 1) {
            return;
        }
        // When there are no recording results at all, every shown star gets -1 instead of a score.
        if (sentenceResults.size() <= 0) {
            for (int i = 0; i < starViews.size(); i++) {
                starViews.get(i).setValue(-1, false);
            }
            return;
        }

        // Each result goes to the star whose index is the position of the page with the same
        // page_no; results for unknown page numbers are skipped, and a later result for the same
        // page overwrites an earlier one.
        for (int i = 0; i < sentenceResults.size(); i++) {
            SentenceResultEntity result = sentenceResults.get(i);
            int pageNo = result.page_no;
            for (int j = 0; j < bookEntity.book_pages.size(); j++) {
                ABCTimeBookPageEntity page = bookEntity.book_pages.get(j);
                if (page.page_no == pageNo) {
                    // Pages past the tenth share the last star: with 12 pages, a result for the
                    // page at index 11 lands on star index 9.
                    int index = Math.min(j, starViews.size() - 1); // 防止出现索引越界
                    // Integer division: a score of 250 gives 2, and any score under 100 gives 0.
                    starViews.get(index).setValue(result.score / 100, false);
                    break;
                }
            }
        }
    }

    private void setupStars() {
        List<StarView> top = new ArrayList<>();
        top.add(star1);
        top.add(star2);
        top.add(star3);
        top.add(star4);
        top.add(star5);
        List<StarView> bottom = new ArrayList<>();
        bottom.add(star6);
        bottom.add(star7);
        bottom.add(star8);
        bottom.add(star9);
        bottom.add(star10);
        if (bookEntity.oral_status == 1) {
            starViews = new ArrayList<>();
            // Example: 7 pages give 4 top stars (star1 to star4) and 3 bottom ones (star6 to
            // star8); 12 pages are capped at 10, five per row. Stars left over are not touched
            // here, so they keep the layout's visibility.
            int totalStars = Math.min(bookEntity.book_pages.size(), 10); // 不足10页按实际页数展示
            if (totalStars % 2 == 0) {
                for (int i = 0; i < totalStars / 2; i++) { // 上面
                    starViews.add(top.get(i));
                }
                for (int i = 0; i < totalStars / 2; i++) { // 下面
                    starViews.add(bottom.get(i));
                }
            } else if (totalStars % 2 == 1) {
                for (int i = 0; i < totalStars / 2 + 1; i++) { // 上面(上面多一个)
                    starViews.add(top.get(i));
                }
                for (int i = 0; i < totalStars / 2; i++) { // 下面
                    starViews.add(bottom.get(i));
                }
            }

            for (int i = 0; i < starViews.size(); i++) {
                StarView view = starViews.get(i);
                view.setVisibility(View.VISIBLE);
                final int index = i;
                // Tapping a star moves the pager to the same index, and onPageSelected then stops
                // playback and schedules auto-play for that page.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageViewPager.setCurrentItem(index);
                    }
                });
            }

            // star1 starts selected because the pager opens on position 0.
            star1.setSelected(true);
        } else {
            // Non-oral books hide all ten stars and leave starViews unset, so each later use of
            // starViews sits behind an oral_status check.
            for (StarView star : top) {
                star.setVisibility(View.INVISIBLE);
            }
            for (StarView star : bottom) {
                star.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void updateTitleBarBook() {
        titleBar.setBook(bookEntity);
    }

    private void setupPager() {
        ReadPagerAdapter adapter = new ReadPagerAdapter(getSupportFragmentManager());
        // 页码变化监听
        pageViewPager.addOnPageChangeListener(this);
        // The first page's narration is started by the delayed click below rather than by a page
        // change.
        pageViewPager.setAdapter(adapter);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playButton.performClick();
            }
        }, 500);
    }

    private void showPageControls() {
        playButton.setVisibility(View.VISIBLE);
        if (bookEntity.oral_status == 1) {
            recordPlayButton.setVisibility(View.VISIBLE);
        }
        updateTitleBarProgress();
        updateRecordButtonState();
        // Gives the newly shown page 500 ms before auto-play; stopPlaybackAndCallbacks removes
        // this message if the user moves on first.
        uiHandler.sendEmptyMessageDelayed(AUTO_PLAY_MESSAGE, 500);
    }

    /**
     * Attaches to each book page its mp3 path, its png URI and the lyric page whose first section
     * has the same letters. The audio path and image URI are assigned inside the inner loop, so
     * they are set only when the lyric file has at least one page.
     */
    private void matchLrcToPages(LrcEntity lrcEntity) {
        if (lrcEntity.pages == null || lrcEntity.pages.size() <= 0) {
            return;
        }
        if (bookEntity.book_pages == null || bookEntity.book_pages.size() <= 0) {
            return;
        }
        for (ABCTimeBookPageEntity pageBean : bookEntity.book_pages) {
            String content = pageBean.page_content;
            for (LrcPageEntity lrcPageBean : lrcEntity.pages) {
                String lrcContent = lrcPageBean.sections.get(0).text;
                pageBean.audioPath = findPageAudioPath(pageBean.page_no);
                pageBean.picUri = findPageImageUri(pageBean.page_no);
                // Only letters are compared, case-sensitively: "Hello, world!" and "Hello world"
                // both reduce to "Helloworld". The first matching lyric page wins.
                if (content.replaceAll("[^a-zA-Z]", "").equals(lrcContent.replaceAll("[^a-zA-Z]", ""))) {
                    pageBean.lrc_page = lrcPageBean;
                    break;
                }
            }
        }
    }

    private void updateRecordButtonState() {
        // currentPageIndex must point at a book page; onPageSelected never calls this for the
        // result page.
        ABCTimeBookPageEntity currentPage = bookEntity.book_pages.get(currentPageIndex);
        SentenceResultEntity result = getRecordResultByPageNo(currentPage.page_no);
        recordPlayButton.setEnabled(result != null);
    }

    private void updateTitleBarProgress() {
        // Progress is 1-based and excludes the result page: index 0 in an eight-page book shows 1
        // of 8.
        titleBar.setProgress(currentPageIndex + 1, bookEntity.book_pages.size());
    }

    private class ReadPagerAdapter extends FragmentPagerAdapter {

        public ReadPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Positions 0 to size-1 match book_pages indexes and position size is the result page;
            // with null pages the pager has no result page either.
            return bookEntity.book_pages == null ? 0 : (bookEntity.book_pages.size() + 1);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == getCount() - 1) {
                return ABCTimeReadResultFragment.newInstance(bookEntity);
            }
            return ABCTimeReadPageFragment.newInstance(bookEntity.book_pages.get(position));
        }
    }

    private void hidePageControls() {
        playButton.setVisibility(View.INVISIBLE);
        recordPlayButton.setVisibility(View.INVISIBLE);
        titleBar.hideProgress();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play:
                // A tap while narration plays stops it; otherwise any playback, including a
                // recording, is stopped and the current page's narration starts.
                if (audioPlayer.isPlaying() && playMode == STATUS_AUDIO) {
                    audioPlayer.stop();
                } else {
                    audioPlayer.stop();
                    // The result page's index equals book_pages.size(), so nothing plays there.
                    if (currentPageIndex < bookEntity.book_pages.size()) {
                        // playMode changes only after stop is issued, while it still names the old
                        // source, and before playFile, so the start callback updates the play
                        // icon.
                        playMode = STATUS_AUDIO;
                        // 播放音频
                        ABCTimeBookPageEntity currentPage = bookEntity.book_pages.get(currentPageIndex);
                        String audioPath = currentPage.audioPath;
                        // A page with no matching pN.mp3 file has a null path and stays silent.
                        if (!TextUtils.isEmpty(audioPath)) {
                            audioPlayer.playFile(audioPath, null);
                        }
                    }
                }
                break;
            case R.id.iv_record_play:
                // The same toggle applies to the learner's recording, which is played from
                // result.audio_url; a page without a result plays nothing.
                if (audioPlayer.isPlaying() && playMode == STATUS_RECORD) {
                    audioPlayer.stop();
                } else {
                    audioPlayer.stop();
                    if (currentPageIndex < bookEntity.book_pages.size()) {
                        playMode = STATUS_RECORD;
                        // 播放语音录制结果
                        ABCTimeBookPageEntity currentPage = bookEntity.book_pages.get(currentPageIndex);
                        SentenceResultEntity result = getRecordResultByPageNo(currentPage.page_no);
                        if (result != null) {
                            audioPlayer.playUrl(result.audio_url, null, 0);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
        // 保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams
                .FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_abctime_read_result);
        // Views must be injected before initComponentEvent and initComponentValue use them.
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending auto-play so that a delayed performClick cannot run after the screen
        // is destroyed.
        uiHandler.removeCallbacksAndMessages(null);
        // The opening auto-play is posted to the base handler, before uiHandler is replaced.
        handler.removeCallbacksAndMessages(null);
        audioPlayer.release();
        titleBar.reset();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Playback and pending auto-play are cleared before currentPageIndex moves, so a stop
        // callback handled right away still refers to the page being left.
        stopPlaybackAndCallbacks();
        currentPageIndex = position;
        updateStarSelection();
        int count = pageViewPager.getAdapter().getCount();
        // The last adapter position is the result fragment.
        if (position == count - 1) {
            // 结果页
            hidePageControls();
        } else {
            showPageControls();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void stopPlaybackAndCallbacks() {
        // Stops only when something is playing, then cancels every pending message and runnable on
        // uiHandler, including AUTO_PLAY_MESSAGE.
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
        uiHandler.removeCallbacksAndMessages(null);
    }

    private void updateStarSelection() {
        if (bookEntity.oral_status == 1) {
            for (int i = 0; i < starViews.size(); i++) {
                // On the result page, or on pages past the tenth, no star index equals
                // currentPageIndex, so no star is selected.
                starViews.get(i).setSelected(i == currentPageIndex);
            }
        }
    }

    private void startAudioPlayback() {
        playButton.setImageResource(R.drawable.ic_abc_read_pause);
        if (currentPageIndex < bookEntity.book_pages.size()) { // 结果页没有单页内容
            // 播放状态切换
            EventBus.getDefault().post(new PageChangeEvent(1, bookEntity.book_pages.get(currentPageIndex).page_no));
        }
    }

    private void showRecordingIcon() {
        recordPlayButton.setImageResource(R.drawable.ic_abc_read_recording);
    }

    private void stopAudioPlayback() {
        playButton.setImageResource(R.drawable.ic_abc_read_play);
        if (currentPageIndex < bookEntity.book_pages.size()) { // 结果页没有单页内容
            // 播放状态切换
            EventBus.getDefault().post(new PageChangeEvent(0, bookEntity.book_pages.get(currentPageIndex).page_no));
        }
    }

    private void resetRecordPlayIcon() {
        recordPlayButton.setImageResource(R.drawable.selector_abc_read_record_play);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground; pending auto-play messages are
        // not cleared here.
        audioPlayer.stop();
    }

    /**
     * Finds the narration by file name: page_no 3 maps to "p3.mp3". Returns null when the list is
     * empty or no name matches.
     */
    private String findPageAudioPath(int pageNo) {
        List<ABCTimeBookZipFileEntity.FileEntity> mp3Files = bookZipFile.mp3;
        if (mp3Files == null || mp3Files.size() <= 0) {
            return null;
        }
        for (ABCTimeBookZipFileEntity.FileEntity mp3File : bookZipFile.mp3) {
            if (mp3File.name.equals("p" + pageNo + ".mp3")) {
                return mp3File.path;
            }
        }
        return null;
    }

    /**
     * Joins the lines with their line breaks dropped; on any exception it returns what was read so
     * far, which may be "".
     */
    private String readFileToString(String path) {
        String content = "";
        try (FileInputStream fis = new FileInputStream(path);
             InputStreamReader isr = new InputStreamReader(fis);
             BufferedReader br = new BufferedReader(isr)) {
            String str = "";
            while ((str = br.readLine()) != null) {
                content += str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    private void loadLrcFile() {
        // Returns when the zip listing, its lyric entry or the file itself is missing; pages then
        // get no audio path or image URI.
        if (bookZipFile == null || bookZipFile.lrc == null || !new File(bookZipFile.lrc.path).exists()) {
            return;
        }
        String content = readFileToString(bookZipFile.lrc.path);
        LrcEntity lrcEntity = JsonHp.getGson().fromJson(content, LrcEntity.class);
        // A null parse result leaves every page without audio and images.
        if (lrcEntity == null) {
            return;
        }
        matchLrcToPages(lrcEntity);
    }

    /**
     * Uses the same naming rule as findPageAudioPath, with "pN.png", and returns a Fresco file
     * URI.
     */
    private Uri findPageImageUri(int pageNo) {
        List<ABCTimeBookZipFileEntity.FileEntity> picFiles = bookZipFile.pic;
        if (picFiles == null || picFiles.size() <= 0) {
            return null;
        }
        for (ABCTimeBookZipFileEntity.FileEntity picFile : bookZipFile.pic) {
            if (picFile.name.equals("p" + pageNo + ".png")) {
                return FrescoHelper.fileUri(picFile.path);
            }
        }
        return null;
    }

    private void loadResultFromIntent() {
        // Must run after setupStars, because showScoresFromResult writes into starViews; it also
        // sets the record button and progress for the first page.
        resultEntity = (ABCTimeReadResultEntity) getIntent().getSerializableExtra(KEY_RESULT);
        if (resultEntity != null) {
            sentenceResults = resultEntity.sentence_result; // 录音结果
        }
        if (sentenceResults == null) {
            sentenceResults = new ArrayList<>(); // 无结果
        }
        updateRecordButtonState();
        updateTitleBarProgress();
        showScoresFromResult();
    }

    private void parseBookZip() {
        AbcTimeZipManager zipManager = new AbcTimeZipManager(bookEntity);
        // loadLrcFile checks whether the listing built here is null before using it.
        bookZipFile = zipManager.buildAbcEntity();
    }

    /**
     * Returns the first result whose page_no matches, or null; sentenceResults must already be set
     * by loadResultFromIntent.
     */
    public SentenceResultEntity getRecordResultByPageNo(int pageNo) {
        if (sentenceResults.size() <= 0) {
            return null;
        }
        for (SentenceResultEntity sentence : sentenceResults) {
            if (sentence.page_no == pageNo) {
                return sentence;
            }
        }
        return null;
    }
}
