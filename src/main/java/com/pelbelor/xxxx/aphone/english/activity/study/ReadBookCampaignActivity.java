/*
 * Shows the course for one textbook: it settles the book from launch extras, the stored English
 * book and a saved per-user selection, gets the directory list from cache or a request chain, and
 * shows the chosen directory's questions one per ViewPager page. A page plays either as segment
 * buttons, where playSegment installs a SegmentPlaybackListener whose SegmentCountdownTimer moves
 * the highlight and writes shared fields back, or in a listen-and-speak layout with seek bar,
 * progress timer, recording upload and sharing. Directories change through buttons, EventBus
 * events, over-drags at the first or last page and auto-advance after playback. The open
 * directory's index is stored on destroy and reopened next launch.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.entity.CoachingBookDetailEntity;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.dialog.share.LSShareDialog;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.fragment.study.ListenCourseDirectoryFragment;
import com.pelbelor.xxxx.aphone.entity.ListenCourseDirectoryEntity;
import com.pelbelor.xxxx.aphone.entity.ListenSayRecordResultEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.OneDirectoryUnderQuestioniEntity;
import com.pelbelor.xxxx.aphone.entity.SimpleBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.entity.SubmitListenSayParamsEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.request.api.ListenCourseDirectoryRequest;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeTypeCategoryEntity;
import com.pelbelor.xxxx.aphone.ui.book.BookImageListenView;
import com.pelbelor.xxxx.aphone.ui.normal.HackyViewPager;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.PkPollingUtil;
import com.pelbelor.xxxx.aphone.util.ShareUrlParams;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.audio.ExoMediaPlayerManager;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.recordaudio.RecordAudioView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import de.greenrobot.event.EventBus;

import text.HtmlUtil;

import event.RecordAudioEvent;

import directoryevent.DirectoryIndexEvent;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.PreferenceUtil;

/**
 * Hosts the listening course for one textbook: it loads directories and their questions, then
 * plays audio either split into sub-question segment buttons or in the listen-and-speak layout.
 * The package-private fields (player, segmentTimer, autoPlayNext, cycleSingle, currentPlayIcon,
 * currentQuestion, currentSegmentIndex/Start, segmentIndexByBegin, subQuestionCount, segmentEndMs,
 * directoryList, currentDirIndex, llAudioBts, mPagerContainer, pagerAdapter) are read and written
 * by SegmentPlaybackListener and SegmentCountdownTimer, so keep them visible within the package.
 */
public class ReadBookCampaignActivity extends BaseStatisticsActivity implements RequestCallback {


    /**
     * Extra keys written by the start overloads and read by initComponentEvent; a key that an
     * overload does not write, such as exercise type in the three-argument start, makes the read
     * fall back to the stored book's value.
     */
    private static final String GRADE_ID_KEY = "KEY_GRADE_ID";
    private static final String VOLUME_KEY = "KEY_VOLUME";
    private static final String EXERCISE_TYPE_KEY = "EXERCISE_TYPE";
    private static final String BOOK_TYPE_KEY = "book_type";
    private static final String EDITION_ID_KEY = "EDITION_ID";
    private static final String LISTEN_BOOK_DETAIL_ID_KEY = "LISTEN_BOOK_DETAIL_ID_KEY";
    private static final String LISTEN_BOOK_ID_KEY = "LISTEN_KEY_BOOK_ID";
    /**
     * A HawkCache key, not an extra: onDestroy stores currentDirIndex under it and
     * restoreLastDirectory reads it back, so the course reopens at the last directory across
     * launches.
     */
    private static final String LAST_DIR_POSITION_KEY = "LAST_DIR_POSITION_WHEN_LEAVE_LC";
    @BindView(R.id.vp_container)
    HackyViewPager mPagerContainer;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.iv_answer)
    View ivAnswer;
    @BindView(R.id.iv_directory)
    com.pelbelor.xxxx.aphone.ui.normal.TextView ivDirectory;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.iv_uppage)
    ImageView iv_uppage;
    @BindView(R.id.iv_downpage)
    ImageView iv_downpage;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_audio_bts)
    LinearLayout llAudioBts;
    @BindView(R.id.ll_speed)
    LinearLayout llSpeed;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_speed_tingli)
    TextView tv_speed_tingli;
    @BindView(R.id.tv_speed_tingshuo)
    TextView tv_speed_tingshuo;
    @BindView(R.id.iv_ls_play)
    ImageView ivLsPlay;
    @BindView(R.id.sb_ls)
    SeekBar sbLs;
    @BindView(R.id.iv_cycle)
    ImageView iv_cycle;
    @BindView(R.id.iv_cycle_ts)
    ImageView iv_cycle_ts;

    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    @BindView(R.id.ll_record_production)
    LinearLayout llRecordProduction;
    @BindView(R.id.ll_record_result)
    LinearLayout llRecordResult;
    @BindView(R.id.ll_result_repeat)
    LinearLayout llResultRepeat;

    @BindView(R.id.ll_ls_control)
    LinearLayout llLsControl;
    @BindView(R.id.fl_record_container)
    FrameLayout flRecordContainer;

    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_result_time)
    TextView tvResultTime;
    @BindView(R.id.cv_listen_bar)
    CardView cvListenBar;
    @BindView(R.id.tv_left)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvLeft;
    @BindView(R.id.tv_right)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvRight;
    /**
     * Also part of the saved-selection preference key and passed to the directory fragment, so it
     * has to match the subject used when that preference was written.
     */
    public int subjectId = SubjectEnum.ENGLISH.getSubjectId();//听力课默认为英语
    QuestionPagerAdapter pagerAdapter;
    List<ListenCourseDirectoryEntity> directoryList = new ArrayList<>();//目录集合
    private ListenCourseDirectoryEntity currentDirectory;//当前目录
    /**
     * -1 means no directory is open yet. Because playDirectory ignores a request for the index
     * already open, code that must reload the same index first resets this to -1, as the
     * directory-list reply does before opening directory 0.
     */
    int currentDirIndex = -1;//当前目录位置
    /**
     * One shared player serves both layouts; playSegment and setupQuestionPlayer each replace its
     * listener, so whichever ran last decides how start, stop and finish events are handled.
     */
    ExoMediaPlayerManager player = ExoMediaPlayerManager.getInstance();
    private int gradeId;//年级
    private int volume;//册别
    private int bookType;//教材类型
    private int exerciseType;//习题类型
    private int editionId;//版本id
    private List<OneDirectoryUnderQuestioniEntity> questionList;//选中目录下的习题列表
    private BookImageListenView currentPage;//当前正在显示的页面
    /**
     * While true, the progress timer leaves the seek bar alone; setupQuestionPlayer sets it so the
     * bar stays at 0 for a new question, and togglePlayback clears it when the user starts
     * playback.
     */
    private boolean userSeeking = false;
    private CoachingBookDetailEntity bookDetail;
    ImageView currentPlayIcon;
    /**
     * 1-based because child 0 of llAudioBts is the whole-play button, so segment n is bar child n
     * and subQuestions.get(n - 1).
     */
    int currentSegmentIndex = 1;//当前播放节的位置 从1开始
    /**
     * In seconds, taken from audio_begin; SegmentPlaybackListener multiplies it by 1000 before
     * seeking.
     */
    int currentSegmentStart = 0;//当前播放小题的起始秒数
    private List<OneDirectoryUnderQuestioniEntity.SubQuestionsBean> subQuestions;//当前选中小题集合
    /**
     * Keys are segment begin seconds and values the 1-based button index; SegmentCountdownTimer
     * looks up the current playback second here to move the highlight.
     */
    Map<Integer, Integer> segmentIndexByBegin;//开始位置和索引的映射
    OneDirectoryUnderQuestioniEntity currentQuestion;
    /**
     * Counts segment buttons only; calls that take the total number of bar children pass
     * subQuestionCount + 1 so the play button is included.
     */
    int subQuestionCount;//小题数量，包括空白段
    /**
     * Example: a last segment ending at second 60 gives 60000.
     */
    int segmentEndMs;//最后一个小题结束的毫秒数
    /**
     * Set by SegmentPlaybackListener just before it opens the next directory; the question reply
     * in playDirectory then starts playback of the new first page without a tap.
     */
    boolean autoPlayNext;//是否自动播放下一目录
    private RecordAudioView recordHelper;
    /**
     * Raw x of the last ACTION_DOWN; touchOffset stores screenWidth minus it, so the last-page
     * branch of dispatchTouchEvent can turn a later raw x into a leftward drag distance.
     */
    private float touchDownX = 0;
    private float touchOffset = 0;
    private int screenWidth;
    /**
     * Drag distance in pixels that must be passed before an over-drag moves the pager; only the
     * amount beyond it shifts the pager.
     */
    private int swipeThreshold = 140;
    /**
     * Pager bounds recorded once after the first layout pass; dispatchTouchEvent shifts the pager
     * away from them while dragging and lays it back onto them on release.
     */
    private int pagerWidth;
    private int pagerHeight;
    private int pagerLeft;
    private int pagerTop;
    private int pagerRight;
    private int pagerBottom;
    boolean cycleSingle;
    /**
     * Bounds of the side labels shown next to the pager during an over-drag; their widths also set
     * how far past swipeThreshold a drag must go to switch directory.
     */
    private int rightTabHeight;
    private int rightTabWidth;
    private int rightTabLeft;
    private int rightTabTop;
    private int leftTabWidth;
    private int leftTabHeight;
    private int leftTabLeft;
    private int leftTabTop;
    /**
     * Measured once after layout and shared out among segment buttons by buildSegmentButtons; it
     * stays 0 until that layout pass has run.
     */
    private int audioBtsWidth;
    private String userAudioUrl;
    private int userAudioDuration;
    /**
     * Only one progress timer runs at a time: startProgressTimer and setupQuestionPlayer cancel
     * both the old timer and its task before anything new is scheduled.
     */
    private Timer progressTimer;
    private TimerTask progressTask;
    /**
     * Created and started by SegmentPlaybackListener.start, cancelled by its stop and finish, and
     * by showCurrentQuestion when the page changes.
     */
    CountDownTimer segmentTimer;//片段播放定时器
    /**
     * Grows by one per tap; its value modulo 3 picks normal, slow or fast.
     */
    private int speedMode = 0;//听力语速切换计数
    /**
     * 初始化所有控件事件
     */
    @Override
    public void initComponentEvent() {
        // Settles the book in three passes. First each launch extra falls back to the stored
        // English book; then, if any of the five values is -1 or 0, all five are replaced together
        // by the book's values, so a partial set from the extras is not used; last, the saved
        // per-user selection overrides them, with the current values serialized as the default, so
        // an absent preference leaves them unchanged. Directories then come from the cache or from
        // the network.
        AnalyticsEvents.trackListenCourseOpen();

        // Created here so it exists before any page is shown; setupQuestionPlayer only builds a
        // new one if this is null.
        recordHelper = new RecordAudioView(flRecordContainer, this);

        NewUserBookInfoEntity book = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
        //从Intent获取教材参数
        gradeId = getIntent().getIntExtra(GRADE_ID_KEY, book.grade_id);
        volume = getIntent().getIntExtra(VOLUME_KEY, book.volume);
        bookType = getIntent().getIntExtra(BOOK_TYPE_KEY, book.book_type);
        exerciseType = getIntent().getIntExtra(EXERCISE_TYPE_KEY, book.exercise_type);
        editionId = getIntent().getIntExtra(EDITION_ID_KEY, book.edition_id);

        bookDetail = (CoachingBookDetailEntity) getIntent().getSerializableExtra(LISTEN_BOOK_DETAIL_ID_KEY);
        if (bookDetail != null) {

            AnalyticsEvents.trackListenBook(bookDetail.id);
        } else {
            AnalyticsEvents.trackListenBook(0);
        }

        if (gradeId == -1 || gradeId == 0 || volume == -1 || volume == 0 || bookType == -1 || bookType == 0 || exerciseType == -1 || exerciseType == 0 || editionId == -1 || editionId == 0) {
            gradeId = book.grade_id;
            volume = book.volume;
            bookType = book.book_type;
            exerciseType = book.exercise_type;
            editionId = book.edition_id;
        }

        UserEntity entity = OwnApplicationLike.getUserInfo();
        Gson gson = new Gson();
        GradeVolumeTypeCategoryEntity.SelectBean selectBean = new GradeVolumeTypeCategoryEntity.SelectBean();
        selectBean.grade = gradeId;
        selectBean.volume = volume;
        selectBean.book_type = bookType;
        selectBean.edition = editionId;
        selectBean.exercise = exerciseType;
        String json = gson.toJson(selectBean);
        // The key is the fixed prefix followed directly by the user id and the subject id.
        String str = PreferenceUtil.getString(this, "KEY_GRADE_VOLUME_TYPE_LISTEN_SELECT" + entity.user_id + subjectId, json);
        GradeVolumeTypeCategoryEntity.SelectBean selectBean2 = gson.fromJson(str, GradeVolumeTypeCategoryEntity.SelectBean.class);
        gradeId = selectBean2.grade;
        volume = selectBean2.volume;
        bookType = selectBean2.book_type;
        editionId = selectBean2.edition;
        exerciseType = selectBean2.exercise;

        // A cached list skips the network entirely: no loading dialog is shown and, unlike the
        // network path, the list is not posted on EventBus.
        List<ListenCourseDirectoryEntity> cacheList = HawkCache.getList(directoryCacheKey(), null);
        if (cacheList != null && !cacheList.isEmpty()) {
            directoryList = cacheList;
            restoreLastDirectory();
        } else {
            showLoadingDialog();
            // A book detail supplies grade and volume, and its id goes straight to the directory
            // request; without it, request 652 looks the book up first and onSuccess chains the
            // returned id into requestDirectories.
            if (bookDetail != null) {
                //使用教辅书的年级册别
                gradeId = bookDetail.grade_id;
                volume = bookDetail.volume;
                requestDirectories(bookDetail.id);
            } else {
                execute(RequestFactory.create(652, gradeId, volume, exerciseType, editionId), this);
            }
        }


        // The tag holds the speed as a string; toggleSpeed parses it to choose the next step, and
        // the listen-and-speak start callback reapplies it.
        tvSpeed.setText("1.0x");
        tvSpeed.setTag(String.valueOf(1.0));
    }


    /**
     * 根据书本id请求目录
     *
     * @param bookId
     */
    private void requestDirectories(int bookId) {

        // The page type follows the book detail's listen-speak flag and is sent with the request
        // so the data matches the layout showCurrentQuestion picks; the reply arrives in onSuccess
        // under 653.
        int pageType = getPageType();
        execute(RequestFactory.create(653, bookId, pageType), this);
    }

    private void enterFullScreen() {

        // Sets the fullscreen flag and lets the window extend past the screen limits;
        // exitFullScreen clears the same two flags.
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attr);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * 请求分享数据
     */
    private void requestShareData() {

        // The reply is handled in onSuccess under 27, which builds the share entries; this request
        // shows a loading dialog that can be cancelled.
        executeLoadingCanStop(RequestFactory.create(27, 47), this);
    }
    /**
     * 切换到指定目录并加载其习题
     *
     * @param index 不一定是当前选中的目录
     */
    final void playDirectory(final int index) {

        // Reports the directory that is open before any switch; a failure there is only printed,
        // so it cannot stop the switch.
        try {
            if (currentDirectory != null) {
                AnalyticsEvents.trackCurrentDirectory(String.valueOf(gradeId), String.valueOf(volume), String
                                .valueOf(currentDirectory.id),
                        currentDirectory.content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A repeated request for the open directory does nothing, leaving pages and playback as
        // they are.
        if (index == currentDirIndex) {
            return;
        }

        // Stopped before switching so audio from the old directory does not run over the new
        // pages.
        player.stop();
        currentDirectory = directoryList.get(index);
        currentDirIndex = index;
        // currentDirectory must be set first because questionCacheKey reads its id and parent id;
        // a cache hit loads pages without any request.
        List cache = HawkCache.getOrDefault(questionCacheKey(), null);
        if (cache != null && !cache.isEmpty()) {
            questionList = cache;
            loadQuestions();
        } else {
            // Directories without questions are skipped by recursing forward: asking for 3 when 3
            // and 4 are empty opens 5. At the last directory nothing further happens and the pages
            // already shown stay.
            if (currentDirectory.has_questions == 0) {
                if (index + 1 < directoryList.size()) {
                    playDirectory(index + 1);
                }
                return;
            }

            AnalyticsEvents.trackQuestionsRequest();
            showLoadingDialog();
            // This reply uses its own callback, so it never reaches the activity's onSuccess
            // switch, and it compares against the index captured when the request was made.
            execute(RequestFactory.create(654, currentDirectory.id, getPageType()), new RequestCallback() {
                @Override
                public void onFailure(Request2 request2, String msg) {

                    hideLoadingDialog();
                    toast(msg);
                }

                @Override
                public void onSuccess(Request2 request2, AbsResult absResult) {

                    hideLoadingDialog();
                    // A reply for a directory that is no longer current is dropped.
                    if (index != currentDirIndex) {
                        return;
                    }
                    List<OneDirectoryUnderQuestioniEntity> tList = (List<OneDirectoryUnderQuestioniEntity>) absResult.getT();
                    //如果数据为空,则自动请求下一目录
                    if (tList == null || tList.isEmpty()) {
                        if (index + 1 < directoryList.size()) {
                            playDirectory(index + 1);
                        }
                    } else {
                        questionList = tList;
                        loadQuestions();
                        // Only this network path starts playback for auto-advance, using the
                        // segment fields as buildSegmentButtons last set them; autoPlayNext itself
                        // stays set here.
                        if (autoPlayNext) {
                            currentPlayIcon.setImageResource(R.drawable.lc_click_to_stop);
                            currentPlayIcon.setTag(true);
                            if (TextUtils.isEmpty(currentQuestion.audio_url)) {
                                toast("没有音频数据");
                            }
                            playSegment(currentQuestion.audio_url, currentSegmentStart, segmentIndexByBegin, subQuestionCount + 1, currentSegmentIndex, segmentEndMs);
                        }
                    }
                }
            });
        }
    }

    /**
     * 加载显示当前目录的问题页面
     */
    private void loadQuestions() {
        //初始化下载器
        FileDownloader.setup(this);
        // Every question whose audio is not yet at the local path that playSegment checks is
        // queued, and the queue starts once all are added. With progress callbacks set to 0 and an
        // empty listener, downloads finish silently and only help plays that begin after the file
        // lands.
        if (questionList != null && !questionList.isEmpty()) {

            //加入下载队列，如果本地不存在则下载文件
            for (OneDirectoryUnderQuestioniEntity entity : questionList) {
                String audioUrl = entity.audio_url;
                if (!TextUtils.isEmpty(audioUrl)) {
                    if (!FileUtils2.exists(DownloadManager2.buildFilePath(2, 0L, audioUrl))) {
                        FileDownloader.getImpl().create(audioUrl).setPath(DownloadManager2.buildFilePath(2, 0L, audioUrl))
                                .setCallbackProgressTimes(0).setListener(downloadListener).asInQueueTask().enqueue();
                    }
                }
            }

            //开始文件下载
            FileDownloader.getImpl().start(downloadListener, false);
        }

        // A new adapter each time makes the ViewPager rebuild every page for the new question
        // list.
        pagerAdapter = new QuestionPagerAdapter();
        mPagerContainer.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(mPagerContainer);


        // Removing before adding keeps a single listener no matter how many times questions are
        // loaded.
        mPagerContainer.removeOnPageChangeListener(pageChangeListener);
        mPagerContainer.addOnPageChangeListener(pageChangeListener);
        // Called directly so the tabs are styled for page 0 right away.
        pageChangeListener.onPageSelected(0);
    }

    /**
     * 根据当前页面展示
     */
    private void showCurrentQuestion() {

        // Runs from setPrimaryItem whenever a different page becomes primary. The listen-and-speak
        // type gets its own layout; otherwise the bar is reset to the first segment, the answer
        // layer is hidden, any running segment timer is cancelled and the buttons are rebuilt for
        // the new question.
        if (currentPage == null) {
            return;
        }
        currentQuestion = currentPage.getQuestioniEntity();
        if (currentQuestion == null) {
            return;
        }
        // Stopped so the previous page's audio and its listener end before the new page is set up.
        player.stop();

        if (getPageType() == ListenCourseDirectoryRequest.TYPE_TWO) {

            setupQuestionPlayer();
        } else {

            llLsControl.setVisibility(View.GONE);
            cvListenBar.setVisibility(View.VISIBLE);
            ivAnswer.setVisibility(View.VISIBLE);
            ivAnswer.setSelected(false);
            currentPage.hide();
            currentSegmentStart = 0;
            currentSegmentIndex = 1;
            if (segmentTimer != null) {
                segmentTimer.cancel();
            }
            buildSegmentButtons();
        }
    }

    /**
     * 退出全屏
     */
    private void exitFullScreen() {

        // Undoes enterFullScreen by clearing the same two window flags.
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attr);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private String directoryCacheKey() {

        // Joins user id, grade, volume, book type and exercise type with no separators; a change
        // in any of them reads a different cached list.
        return "listen_course_dir" + OwnApplicationLike.getUserInfo().user_id + gradeId + volume + bookType + exerciseType;
    }

    private String questionCacheKey() {

        // Needs currentDirectory to be non-null; joins user id, directory id and parent id.
        return "listen_course_ques" + OwnApplicationLike.getUserInfo().user_id + currentDirectory.id + currentDirectory.parent_id;
    }

    @Override
    public void initComponentValue() {

        // Each listener removes itself on its first call, so these bounds are recorded once after
        // the first layout and never updated; until then they are 0.
        screenWidth = CommonUtil.getScreenWidth(getApplicationContext());
        mPagerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                mPagerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                pagerWidth = mPagerContainer.getMeasuredWidth();
                pagerHeight = mPagerContainer.getMeasuredHeight();
                pagerLeft = mPagerContainer.getLeft();
                pagerTop = mPagerContainer.getTop();
                pagerRight = mPagerContainer.getRight();
                pagerBottom = mPagerContainer.getBottom();
            }
        });

        tvRight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                tvRight.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                rightTabWidth = tvRight.getMeasuredWidth();
                rightTabHeight = tvRight.getMeasuredHeight();
                rightTabLeft = tvRight.getLeft();
                rightTabTop = tvRight.getTop();
            }
        });

        tvLeft.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                tvLeft.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                leftTabWidth = tvLeft.getMeasuredWidth();
                leftTabHeight = tvLeft.getMeasuredHeight();
                leftTabLeft = tvLeft.getLeft();
                leftTabTop = tvLeft.getTop();
            }
        });
        llAudioBts.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                llAudioBts.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                audioBtsWidth = llAudioBts.getMeasuredWidth();
            }
        });
    }

    /**
     * Activity启动入口
     *
     * @param context
     */
    public static void start(Context context) {

        // Carries no extras, so initComponentEvent uses the stored book and then the saved
        // selection.
        context.startActivity(new Intent(context, ReadBookCampaignActivity.class));
    }

    public static void start(Context context, int gradeId, int volume, int bookType) {

        // Only grade, volume and book type are set; exercise type and edition come from the stored
        // book.
        Intent intent = new Intent(context, ReadBookCampaignActivity.class);
        intent.putExtra(GRADE_ID_KEY, gradeId);
        intent.putExtra(VOLUME_KEY, volume);
        intent.putExtra(BOOK_TYPE_KEY, bookType);

        // Android requires the new-task flag when an activity is started from a context that is
        // not an activity; here it is added for any context that is not a BaseActivity.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, int gradeId, int volume, int bookType, int exerciseType, int editionId) {

        // Sets all five values, so the -1/0 fallback applies only when one of them is itself -1 or
        // 0.
        Intent intent = new Intent(context, ReadBookCampaignActivity.class);
        intent.putExtra(GRADE_ID_KEY, gradeId);
        intent.putExtra(VOLUME_KEY, volume);
        intent.putExtra(BOOK_TYPE_KEY, bookType);
        intent.putExtra(EXERCISE_TYPE_KEY, exerciseType);
        intent.putExtra(EDITION_ID_KEY, editionId);

        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, CoachingBookDetailEntity bookEntity) {

        // Only the book detail is passed; the other values come from the stored book and saved
        // selection, and when directories are not cached the detail's grade and volume replace
        // them.
        Intent intent = new Intent(context, ReadBookCampaignActivity.class);
        intent.putExtra(LISTEN_BOOK_DETAIL_ID_KEY, bookEntity);

        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Order matters: ButterKnife.bind must run before initComponentEvent, which uses bound
        // views such as flRecordContainer and tvSpeed; the EventBus registration here is undone in
        // onDestroy.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持屏幕常亮
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_listen_course);
        // Polling is paused while this screen is open and unpaused in onDestroy.
        PkPollingUtil.getInstance().setPaused(true);
        ButterKnife.bind(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {

        PkPollingUtil.getInstance().setPaused(false);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // The shared player is released, and the open directory's index is saved for
        // restoreLastDirectory on the next launch.
        player.release();
        HawkCache.put(LAST_DIR_POSITION_KEY, currentDirIndex);
        if (recordHelper != null) {
            recordHelper.releaseResources();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (recordHelper != null) {
            recordHelper.handlePermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onEventMainThread(GradeVolumeTypeCategoryEntity.SelectBean selectBean) {

        // A selection made elsewhere replaces all five values and restarts the book lookup; the
        // directory reply then leaves the course at directory 0.
        if (selectBean != null) {
            gradeId = selectBean.grade;
            volume = selectBean.volume;
            bookType = selectBean.book_type;
            editionId = selectBean.edition;
            exerciseType = selectBean.exercise;
            execute(RequestFactory.create(652, gradeId, volume, exerciseType, editionId), this);
        }
    }

    @Override
    public void onFailure(Request2 request2, String msg) {

        // Shared failure path for every request sent with this activity as callback: book lookup,
        // directories, recording upload and share data.
        toast(msg);
        hideLoadingDialog();
    }

    @Override
    public void onPause() {

        // In listen-and-speak mode playback is only paused, so onResume can resume it. In segment
        // mode it is stopped instead, and the highlighted segment becomes the start point for the
        // next tap; the child-count check makes sure the bar holds all segment buttons before
        // findSelectedSegment reads them.
        super.onPause();
        if (currentQuestion != null) {
            if (getPageType() == ListenCourseDirectoryRequest.TYPE_TWO) {
                if (player.isPlaying()) {

                    player.pause();
                }
            } else {
                if (currentPlayIcon != null && subQuestions != null && !subQuestions.isEmpty()) {
                    if (llAudioBts.getChildCount() >= subQuestionCount + 1 && (boolean) currentPlayIcon.getTag()) {
                        player.stop();
                        // Example: with four segments and button 3 highlighted, the index becomes
                        // 3 and the start becomes subQuestions.get(2).audio_begin; with none
                        // highlighted, playback restarts at segment 1.
                        int selectedSegment = findSelectedSegment(subQuestionCount + 1);//找到正在播放的节
                        currentSegmentIndex = selectedSegment;
                        currentSegmentStart = subQuestions.get(currentSegmentIndex - 1).audio_begin;

                        currentPlayIcon.setTag(false);
                        currentPlayIcon.setImageResource(R.drawable.lc_click_to_play);
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {

        // Only listen-and-speak audio paused by onPause is resumed; segment mode waits for the
        // user to tap play.
        super.onResume();
        if (currentQuestion != null) {
            if (getPageType() == ListenCourseDirectoryRequest.TYPE_TWO) {
                if (player.getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED) {

                    player.resume();
                }
            }
        }
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult absResult) {

        // A result with getR false only hides the dialog and shows its message, whatever the
        // request type.
        if (absResult.getR()) {
            switch (request2.getType()) {
                case 652://根据版本获取书本信息
                    // An empty list is posted so EventBus subscribers get an empty directory list
                    // when no book is found.
                    SimpleBookInfoEntity tInfo = (SimpleBookInfoEntity) absResult.getT();
                    if (tInfo != null) {
                        requestDirectories(tInfo.id);
                    } else {

                        hideLoadingDialog();
                        toast("未获取到书本信息");
                        ArrayList<ListenCourseDirectoryEntity> tList = new ArrayList<>();
                        EventBus.getDefault().post(tList);
                    }
                    break;
                case 653://根据教材id获取听力课程章节
                    hideLoadingDialog();
                    // The reply replaces the directory list and posts it on EventBus;
                    // currentDirIndex is reset to -1 so playDirectory(0) is not ignored even if
                    // restoreLastDirectory has just opened directory 0.
                    List<ListenCourseDirectoryEntity> tList = (List<ListenCourseDirectoryEntity>) absResult.getT();
                    if (tList == null || tList.isEmpty()) {
                        toast("未获取到目录信息");
                        ArrayList<ListenCourseDirectoryEntity> directoryEntities = new ArrayList<>();
                        EventBus.getDefault().post(directoryEntities);
                    } else {
                        directoryList = tList;
                        restoreLastDirectory();
                        EventBus.getDefault().post(directoryList);//用EventBus发送
                        currentDirIndex = -1;
                        playDirectory(0);
                    }

                    break;
                case 665:
                    // Stores the returned result id and sign, together with the recorded audio, on
                    // the current question; the share URLs built under 27 read them back.
                    ListenSayRecordResultEntity resultEntity = (ListenSayRecordResultEntity) absResult.getT();
                    if (resultEntity != null && currentQuestion != null) {
                        currentQuestion.user_result_id = resultEntity.user_result_id;
                        currentQuestion.user_result_sign = resultEntity.user_result_sign;
                        currentQuestion.user_audio_url = userAudioUrl;
                        currentQuestion.user_audio_duration = userAudioDuration;
                    }
                    hideLoadingDialog();
                    break;
                case 27:
                    hideLoadingDialog();
                    // Each share entry gets the result id and sign appended to its built URL, and
                    // its title and content placeholders filled with the user's real name and the
                    // directory content. One entry opens the share dialog, several open the share
                    // panel, and any exception on the way is printed and dropped.
                    final List<SocializeShareEntity> shareList = (List<SocializeShareEntity>) absResult.getT();
                    try {
                        if (shareList != null && shareList.size() > 0) {
                            UserEntity entity = OwnApplicationLike.getUserInfo();
                            for (SocializeShareEntity socializeShareEntity : shareList) {

                                socializeShareEntity.share_url = UrlBuilder.buildShareUrl(socializeShareEntity.share_url, SubjectEnum.ENGLISH.getSubjectId()) + "&user_result_id=" + currentQuestion.user_result_id + "&user_result_sign=" + currentQuestion.user_result_sign;
                                socializeShareEntity.title = HtmlUtil.fillPlaceholder(socializeShareEntity.title, entity.real_name, 1);
                                socializeShareEntity.content = HtmlUtil.fillPlaceholder(socializeShareEntity.content, currentDirectory == null ? "" : currentDirectory.content, 1);
                            }
                            ShareUrlParams.apply(shareList);
                            if (shareList.size() == 1) {
                                LSShareDialog.newInstance(new LSShareDialog.ShareListener() {
                                    @Override
                                    public void onShareSelected(SHARE_MEDIA share_media) {

                                        ShareHelper.share(shareList.get(0), share_media, ReadBookCampaignActivity.this, new ShareCallback(String.valueOf(currentQuestion.id), "教辅听说"));
                                    }
                                }).show(this);
                            } else {

                                ShareHelper.showSharePanel(shareList, this, new ShareCallback(String.valueOf(currentQuestion.id), "教辅听说"));
                            }
                        } else {

                            toast("分享内容获取失败，请重试！");
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            hideLoadingDialog();
            toast(absResult.getMsg());
        }
    }

    @OnClick({R.id.iv_answer, R.id.iv_close, R.id.iv_cycle, R.id.iv_uppage, R.id.ll_speed, R.id.iv_directory, R.id.iv_downpage, R.id.rl_share, R.id.tv_speed_tingli, R.id.tv_speed_tingshuo, R.id.iv_cycle_ts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_speed_tingli:
            case R.id.tv_speed_tingshuo:
                AnalyticsEvents.trackSpeedClick();

                // First tap gives slow at 0.8, second fast at 1.2, third normal at 1.0, then the
                // cycle repeats. Both labels change so the two layouts agree; in listen-and-speak
                // mode the start callback later reapplies the tvSpeed tag's speed instead.
                speedMode++;
                switch (speedMode % 3) {
                    case 1:
                        tv_speed_tingli.setText("慢速");
                        tv_speed_tingshuo.setText("慢速");
                        toast("慢速");
                        player.setSonicSpeed(0.8f);
                        break;
                    case 2:
                        tv_speed_tingli.setText("快速");
                        tv_speed_tingshuo.setText("快速");
                        toast("快速");
                        player.setSonicSpeed(1.2f);
                        break;
                    case 0:
                        tv_speed_tingli.setText("正常");
                        tv_speed_tingshuo.setText("正常");
                        toast("正常");
                        player.setSonicSpeed(1f);
                        break;
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_cycle:
            case R.id.iv_cycle_ts:
                AnalyticsEvents.trackCycleClick();
                // SegmentPlaybackListener.finish reads this flag to replay the same question
                // rather than moving to the next page or directory.
                cycleSingle = !cycleSingle;
                if (cycleSingle) {
                    iv_cycle.setImageResource(R.drawable.readbook_single_cycle);
                    iv_cycle_ts.setImageResource(R.drawable.readbook_single_cycle);
                    toast("循环播放");
                } else {
                    iv_cycle.setImageResource(R.drawable.readbook_list_cycle);
                    iv_cycle_ts.setImageResource(R.drawable.readbook_list_cycle);
                    toast("顺序播放");
                }
                break;
            case R.id.iv_uppage:
                // The bound checks keep the index inside directoryList; past either end only a
                // message is shown.
                if (currentDirIndex > 0) {
                    playDirectory(currentDirIndex - 1);
                } else {
                    toast("没有上一个章节了~");
                }
                break;
            case R.id.iv_downpage:
                if (currentDirIndex < directoryList.size() - 1) {
                    playDirectory(currentDirIndex + 1);
                } else {
                    toast("没有下一个章节了");
                }
                break;
            case R.id.ll_speed:
                toggleSpeed();
                break;
            case R.id.iv_answer:
                AnalyticsEvents.trackAnswerClick();
                try {
                    AnalyticsEvents.trackAnswerDirectory(String.valueOf(gradeId), String.valueOf(volume), String.valueOf(currentDirectory.id), currentDirectory.content);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The button's selected state mirrors whether the page's answer layer is shown, so
                // the next tap does the opposite.
                if (currentPage != null) {
                    if (ivAnswer.isSelected()) {
                        currentPage.hide();
                        ivAnswer.setSelected(false);
                    } else {
                        currentPage.show();
                        ivAnswer.setSelected(true);
                    }
                }
                break;
            case R.id.iv_directory:
                AnalyticsEvents.trackDirectoryClick();
                // The fragment receives the directory list and the open index; the window goes
                // fullscreen while it is shown.
                ListenCourseDirectoryFragment.newInstance(gradeId, volume, bookType, exerciseType, editionId, subjectId, directoryList)
                        .show(getSupportFragmentManager(), currentDirIndex);
                enterFullScreen();
                break;
            case R.id.rl_share:
                // The recorder is toggled before the share data is requested.
                if (recordHelper != null) {
                    recordHelper.toggleRecording();
                }
                requestShareData();
                break;

        }
    }

    private void startProgressTimer() {

        // Cancelling both the old timer and its task keeps a single polling thread alive.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (progressTask != null) {
            progressTask.cancel();
        }

        // Held in a local so the task cancels the timer it was scheduled on, even after
        // progressTimer points to a newer one.
        final Timer timer = new Timer();
        progressTimer = timer;
        progressTask = new TimerTask() {
            @Override
            public void run() {

                // Checked on the timer thread to stop polling once playback ends, and checked
                // again on the UI thread because the state can change before the posted runnable
                // runs; each start callback begins a fresh timer.
                if (!player.isPlaying()) {

                    timer.cancel();
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!player.isPlaying()) {

                            timer.cancel();
                            return;
                        }

                        if (!userSeeking) {
                            sbLs.setProgress(player.getCurrentPosition());
                        }
                    }
                });
            }
        };

        // Polls every 100 ms, starting immediately.
        progressTimer.schedule(progressTask, 0, 100);
    }

    /**
     * 播放或停止语音播放
     */
    private void togglePlayback() {
        // Clearing userSeeking lets the progress timer move the seek bar again. The icon tag says
        // whether audio is playing: true pauses; otherwise the recorder is toggled first, then a
        // paused player resumes, and a finished or any other state plays the question's audio from
        // the start.
        userSeeking = false;
        if ((boolean) ivLsPlay.getTag()) {
            player.pause();
        } else {

            //当前是录音状态
            if (recordHelper != null) {
                recordHelper.toggleRecording();
            }

            //当前为播放结束状态
            if (player.getState() == ZHLMediaPlayer.MediaState.MEDIA_FINISHED) {

                playCurrentAudio();
            }
            //当前为暂停状态
            else if (player.getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED) {

                player.resume();
            } else {
                playCurrentAudio();
            }

        }
    }

    /**
     * 更改语速
     */
    private void toggleSpeed() {
        // The tag is parsed as a float and matched against four steps: 1.0 to 1.2 to 1.5 to 0.8
        // and back to 1.0. Tags are written with String.valueOf of a double, for example "1.2",
        // which parses back to exactly 1.2F, so the equality checks match; a tag matching no step
        // leaves the speed as it was.
        float n = Float.valueOf(tvSpeed.getTag().toString());
        float triple = n;
        if (n == 1.0F) {
            tvSpeed.setText("1.2x");
            tvSpeed.setTag(String.valueOf(1.2));
            triple = 1.2F;
        } else if (n == 1.2F) {
            tvSpeed.setText("1.5x");
            tvSpeed.setTag(String.valueOf(1.5));
            triple = 1.5F;
        } else if (n == 1.5F) {
            tvSpeed.setText("0.8x");
            tvSpeed.setTag(String.valueOf(0.8));
            triple = 0.8F;
        } else if (n == 0.8F) {
            tvSpeed.setText("1.0x");
            tvSpeed.setTag(String.valueOf(1.0));
            triple = 1.0F;
        }

        player.setSonicSpeed(triple);
        // 改变当前声音
    }

    private void buildSegmentButtons() {


        // Child 0 of the bar becomes the whole play/stop button and children 1 to n one button per
        // segment, so the bar index is the subQuestions index plus one, as are the map values.
        if (currentPage == null) {

            return;
        }
        final List<OneDirectoryUnderQuestioniEntity.SubQuestionsBean> list = currentQuestion.sub_questions;
        subQuestions = new ArrayList<>();
        // Split audio is shown as one segment starting at 0 with end 1000000, which makes
        // segmentEndMs 1000000000.
        if (currentQuestion.if_split_audio == 1) {
            OneDirectoryUnderQuestioniEntity.SubQuestionsBean bean = new OneDirectoryUnderQuestioniEntity.SubQuestionsBean();
            bean.audio_begin = 0;
            bean.audio_end = 1000000;
            subQuestions.add(bean);
        } else if (list != null && !list.isEmpty()) {

            // When the first sub-question starts after 0, a filler segment from 0 to its begin
            // minus 1 is put first so the opening audio has a button. Example: begins 5, 20 and 40
            // with the last ending at 60 give segments 0-4, 5, 20 and 40-60, subQuestionCount 4,
            // segmentEndMs 60000 and the map {0:1, 5:2, 20:3, 40:4}.
            if (list.get(0).audio_begin > 0) {
                OneDirectoryUnderQuestioniEntity.SubQuestionsBean bean = new OneDirectoryUnderQuestioniEntity.SubQuestionsBean();
                bean.audio_begin = 0;
                bean.audio_end = list.get(0).audio_begin - 1;

                subQuestions.add(bean);
            }

            subQuestions.addAll(list);
        }

        segmentIndexByBegin = new HashMap<>();
        // With no segments the bar is hidden, and subQuestionCount and segmentEndMs keep their
        // previous values.
        if (subQuestions.isEmpty()) {

            llAudioBts.setVisibility(View.GONE);
        } else {
            llAudioBts.setVisibility(View.VISIBLE);
            subQuestionCount = subQuestions.size();
            segmentEndMs = subQuestions.get(subQuestions.size() - 1).audio_end * 1000;
            int width = audioBtsWidth;

            llAudioBts.removeAllViews();
            segmentIndexByBegin.clear();

            //整段播放按钮
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(CommonUtil.dip2px(this, 65), ViewGroup.LayoutParams.MATCH_PARENT);
            // Inflated without a parent, so the params set next are the only layout params it
            // gets.
            RelativeLayout linearLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.lc_audio_play_bt, null);
            currentPlayIcon = (ImageView) linearLayout.findViewById(R.id.iv_play);
            // Tag false means not playing; this handler, onPause and SegmentPlaybackListener flip
            // it together with the icon.
            currentPlayIcon.setTag(false);
            linearLayout.setLayoutParams(params);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //播放中
                    if ((boolean) currentPlayIcon.getTag()) {
                        // Stopping records the highlighted segment as the resume point, so the
                        // next tap continues from it rather than from the start.
                        player.stop();
                        int selectedSegment = findSelectedSegment(subQuestionCount + 1);
                        currentSegmentIndex = selectedSegment;
                        currentSegmentStart = subQuestions.get(currentSegmentIndex - 1).audio_begin;

                        currentPlayIcon.setTag(false);
                        currentPlayIcon.setImageResource(R.drawable.lc_click_to_play);

                    } else {

                        currentPlayIcon.setImageResource(R.drawable.lc_click_to_stop);
                        currentPlayIcon.setTag(true);
                        // Playback is still attempted with an empty URL; only a message is added.
                        if (TextUtils.isEmpty(currentQuestion.audio_url)) {
                            toast("没有音频数据");
                        }

                        playSegment(currentQuestion.audio_url, currentSegmentStart, segmentIndexByBegin, subQuestionCount + 1, currentSegmentIndex, segmentEndMs);
                    }
                }
            });
            llAudioBts.addView(linearLayout);

            // The play button is 65 dp; the measured width minus 90 dp is shared evenly. Example:
            // a 1000 px bar, 90 dp converted to 270 px and four segments give 182 px each.
            int width2 = (width - CommonUtil.dip2px(getApplicationContext(), 90)) / subQuestionCount;
            for (int i = 0; i < subQuestionCount; i++) {
                //每一个的起始时间，返回的起始索引是从0开始的但是组件添加的文字是从1开始的因此全部+1
                segmentIndexByBegin.put(subQuestions.get(i).audio_begin, i + 1);
                // Copied into a final local so each click handler plays its own segment.
                final int index = i;
                // First, last and middle buttons differ only in the layout they inflate; each view
                // is tagged with its segment bean.
                if (i == 0) {

                    ViewGroup.MarginLayoutParams params2 = new ViewGroup.MarginLayoutParams(width2, ViewGroup.LayoutParams.MATCH_PARENT);
                    params2.leftMargin = CommonUtil.dip2px(getApplicationContext(), 1);
                    params2.rightMargin = CommonUtil.dip2px(getApplicationContext(), 1);

                    final View linearLayout2 = getLayoutInflater().inflate(R.layout.lc_left_audio_bt, null);
                    linearLayout2.setTag(subQuestions.get(0));
                    linearLayout2.setLayoutParams(params2);
                    linearLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // A segment tap marks the bar as playing and starts playback at that
                            // segment's begin second.
                            currentSegmentIndex = index + 1;
                            currentSegmentStart = subQuestions.get(currentSegmentIndex - 1).audio_begin;
                            currentPlayIcon.setImageResource(R.drawable.lc_click_to_stop);
                            currentPlayIcon.setTag(true);
                            playSegment(currentQuestion.audio_url, currentSegmentStart, segmentIndexByBegin, subQuestionCount + 1, currentSegmentIndex, segmentEndMs);
                        }
                    });
                    llAudioBts.addView(linearLayout2);
                } else if (i == subQuestionCount - 1) {

                    ViewGroup.MarginLayoutParams params2 = new ViewGroup.MarginLayoutParams(width2, ViewGroup.LayoutParams.MATCH_PARENT);
                    params2.leftMargin = CommonUtil.dip2px(getApplicationContext(), 1);
                    params2.rightMargin = CommonUtil.dip2px(getApplicationContext(), 1);

                    final View linearLayout2 = getLayoutInflater().inflate(R.layout.lc_right_audio_bt, null);
                    linearLayout2.setTag(subQuestions.get(subQuestionCount - 1));
                    linearLayout2.setLayoutParams(params2);
                    linearLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            currentSegmentIndex = index + 1;
                            currentSegmentStart = subQuestions.get(currentSegmentIndex - 1).audio_begin;
                            currentPlayIcon.setImageResource(R.drawable.lc_click_to_stop);
                            currentPlayIcon.setTag(true);
                            playSegment(currentQuestion.audio_url, currentSegmentStart, segmentIndexByBegin, subQuestionCount + 1, currentSegmentIndex, segmentEndMs);
                        }
                    });
                    llAudioBts.addView(linearLayout2);
                } else {
                    ViewGroup.MarginLayoutParams params2 = new ViewGroup.MarginLayoutParams(width2, ViewGroup.LayoutParams.MATCH_PARENT);
                    params2.leftMargin = CommonUtil.dip2px(getApplicationContext(), 1);
                    params2.rightMargin = CommonUtil.dip2px(getApplicationContext(), 1);
                    final View linearLayout2 = getLayoutInflater().inflate(R.layout.lc_normal_audio_bt, null);
                    linearLayout2.setTag(subQuestions.get(i));
                    linearLayout2.setLayoutParams(params2);
                    linearLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            currentSegmentIndex = index + 1;
                            currentSegmentStart = subQuestions.get(currentSegmentIndex - 1).audio_begin;
                            currentPlayIcon.setImageResource(R.drawable.lc_click_to_stop);
                            currentPlayIcon.setTag(true);
                            playSegment(currentQuestion.audio_url, currentSegmentStart, segmentIndexByBegin, subQuestionCount + 1, currentSegmentIndex, segmentEndMs);
                        }
                    });
                    llAudioBts.addView(linearLayout2);
                }
            }
        }
    }

    private void restoreLastDirectory() {

        // Reads the saved index, then opens it when it lies inside the list and directory 0
        // otherwise; a null or empty list does nothing.
        int lastDirPos = HawkCache.getOrDefault(LAST_DIR_POSITION_KEY, 0);
        if (directoryList == null || directoryList.isEmpty()) {
            return;
        }
        if (lastDirPos >= directoryList.size() || lastDirPos < 0) {
            playDirectory(0);
        } else {
            playDirectory(lastDirPos);
        }

    }

    /**
     * 开始播放某个音频片段
     *
     * @param url                 起始播放的音频文件
     * @param segmentStart        起始播放秒数
     * @param segmentIndexByBegin 小题开始时间戳角标
     * @param segmentCount        小题数量
     * @param segmentIndex        当前播放的小题
     * @param segmentEndMs        最后一个小题结束的毫秒数
     */
    final void playSegment(String url, int segmentStart, Map<Integer, Integer> segmentIndexByBegin, int segmentCount, int segmentIndex, int segmentEndMs) {
        // The player is stopped and given a new listener holding these values, so the start event
        // of this playback seeks to segmentStart and highlights segmentIndex. The downloaded file
        // at the path loadQuestions targets is played when present, otherwise the URL;
        // segmentCount includes the play button.
        player.stop();
        player.setListener(new SegmentPlaybackListener(this, segmentCount, segmentIndexByBegin, segmentEndMs, segmentIndex, segmentStart));

        if (FileUtils2.exists(DownloadManager2.buildFilePath(2, 0L, url))) {

            player.playWithDurationHint(DownloadManager2.buildFilePath(2, 0L, url), player.getDuration(), null);
        } else {

            player.playOnPreparedLogged(url, null, player.getDuration());
        }
    }

    /**
     * 播放当前习题的完整音频
     */
    private void playCurrentAudio() {
        if (currentQuestion != null && !TextUtils.isEmpty(currentQuestion.audio_url)) {

            // Plays the whole question audio from position 0; with no question or URL nothing
            // happens.
            player.playOnPrepared(currentQuestion.audio_url, null, 0);
        }
    }

    /**
     * 选中指定位置的小题按钮，其余取消选中
     *
     * @param count    按钮总数（含整段播放按钮）
     * @param selected 要选中的位置，-1表示全部取消
     */
    final void setSegmentSelected(int count, int selected) {
        // Starts at 1 to skip the play button; -1 or any index not in range clears every segment.
        // The null checks let count exceed the children actually in the bar.
        for (int i = 1; i < count; i++) {
            if (i == selected) {
                if (llAudioBts.getChildAt(i) != null) {
                    llAudioBts.getChildAt(i).setSelected(true);
                }
            } else if (llAudioBts.getChildAt(i) != null) {
                llAudioBts.getChildAt(i).setSelected(false);
            }
        }
    }

    /**
     * 查找当前选中的小题按钮位置，没有选中时返回1
     */
    private int findSelectedSegment(int total) {

        // Returns the lowest selected index from 1 to total minus 1, or 1 when none is selected;
        // every child in that range must exist, since it is read without a null check.
        for (int i = 1; i < total; i++) {
            if (llAudioBts.getChildAt(i).isSelected()) {
                return i;
            }
        }

        return 1;
    }

    private int getPageType() {

        // The listen-and-speak layout is used only when a book detail is present with its flag set
        // to 1; launches without a detail always use the segment layout.
        int pageType = ListenCourseDirectoryRequest.TYPE_ONE;
        if (bookDetail != null && bookDetail.if_listen_speak_exercise == 1) {
            pageType = ListenCourseDirectoryRequest.TYPE_TWO;
        }

        return pageType;
    }

    /**
     * 使听说播放界面使用听说布局
     */
    private void setupQuestionPlayer() {

        // Clears any recording kept from the previous question, swaps in the listen-and-speak
        // controls and hands the question to the recorder; share stays disabled until the question
        // has a recorded audio URL.
        userAudioUrl = null;
        userAudioDuration = 0;
        llLsControl.setVisibility(View.VISIBLE);
        cvListenBar.setVisibility(View.GONE);
        ivAnswer.setVisibility(View.GONE);
        if (recordHelper == null) {
            recordHelper = new RecordAudioView(flRecordContainer, this);
        }
        recordHelper.setEntity(currentQuestion);
        //设置显隐
        if (TextUtils.isEmpty(currentQuestion.user_audio_url)) {
            rlShare.setClickable(false);
            rlShare.setAlpha(0.5f);
        } else {
            rlShare.setClickable(true);
            rlShare.setAlpha(1f);
        }

        // Stops the previous question's polling; userSeeking set to true plus the progress reset
        // keep the bar at 0 until the user presses play.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (progressTask != null) {
            progressTask.cancel();
        }
        userSeeking = true;

        sbLs.setProgress(0);//重置进度
        ivLsPlay.setTag(false);
        ivLsPlay.setImageResource(R.drawable.lc_click_to_play);
        ivLsPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                togglePlayback();
            }
        });

        sbLs.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Seeks only when the user lets go, so intermediate drag positions cause no seeks.
                player.seekTo(seekBar.getProgress());
            }
        });
        // Replaces any segment listener. start sets the bar maximum to the duration, reapplies the
        // tvSpeed speed (a bad tag is ignored) and starts polling; stop and finish reset the bar
        // and the play icon, and finish also resets the player.
        player.setListener(new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void start() {

                ivLsPlay.setTag(true);
                ivLsPlay.setImageResource(R.drawable.lc_click_to_stop);
                sbLs.setMax(player.getDuration());
                try {
                    float s = Float.valueOf(tvSpeed.getTag().toString());
                    player.setSonicSpeed(s);
                } catch (Exception e) {
                }

                startProgressTimer();
            }

            @Override
            public void stop() {

                sbLs.setProgress(0);//重置进度
                ivLsPlay.setTag(false);
                ivLsPlay.setImageResource(R.drawable.lc_click_to_play);
            }

            @Override
            public void pause() {

                ivLsPlay.setTag(false);
                ivLsPlay.setImageResource(R.drawable.lc_click_to_play);
            }

            @Override
            public void finish() {

                sbLs.setProgress(0);//重置进度
                player.reset();

                ivLsPlay.setTag(false);
                ivLsPlay.setImageResource(R.drawable.lc_click_to_play);
            }
        });

        // Play is dimmed and not clickable when the question has no audio.
        if (currentQuestion != null && !TextUtils.isEmpty(currentQuestion.audio_url)) {

            llPlay.setAlpha(1f);
            ivLsPlay.setClickable(true);
        } else {

            llPlay.setAlpha(0.5f);
            ivLsPlay.setClickable(false);
        }

        AnalyticsEvents.trackListenSayShow();
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {

            // Restyles every tab on each selection: all tabs get the same padding, margins and 24
            // dp height, and only the background and text color mark the selected one. Tab views
            // are read from the first child of slidingTabLayout.
            for (int i = 0; i < slidingTabLayout.getTabCount(); i++) {
                View tabView = ((LinearLayout) slidingTabLayout.getChildAt(0)).getChildAt(i);
                boolean select = i == position;
                //获取Tab显示的内容
                TextView tv_tab_title = tabView.findViewById(R.id.tv_tab_title);
                if (tv_tab_title != null) {

                    tv_tab_title.setPadding(CommonUtil.dip2px(ReadBookCampaignActivity.this, 20), 0, CommonUtil.dip2px(ReadBookCampaignActivity.this, 20), 0);

                    if (!select) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tv_tab_title.getLayoutParams();
                        marginLayoutParams.setMargins(CommonUtil.dip2px(ReadBookCampaignActivity.this, 6), 0, CommonUtil.dip2px(ReadBookCampaignActivity.this, 6), 0);
                        marginLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        marginLayoutParams.height = CommonUtil.dip2px(ReadBookCampaignActivity.this, 24);
                        tv_tab_title.setLayoutParams(marginLayoutParams);
                    } else {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tv_tab_title.getLayoutParams();
                        marginLayoutParams.setMargins(CommonUtil.dip2px(ReadBookCampaignActivity.this, 6), 0, CommonUtil.dip2px(ReadBookCampaignActivity.this, 6), 0);
                        marginLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        marginLayoutParams.height = CommonUtil.dip2px(ReadBookCampaignActivity.this, 24);
                        tv_tab_title.setLayoutParams(marginLayoutParams);
                    }
                    tv_tab_title.setBackgroundResource(select ? R.drawable.shape_eng_ai_record_share_bg2 : R.drawable.listen_course_tab_normal_bg);
                    tv_tab_title.setTextColor(select ? ContextCompat.getColor(ReadBookCampaignActivity.this, R.color.white) : ContextCompat.getColor(ReadBookCampaignActivity.this, R.color.black_text_color3));
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    class QuestionPagerAdapter extends PagerAdapter {

        /**
         * Only the activity creates the adapter, anew for every question list.
         */
        private QuestionPagerAdapter() {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }

        @Override
        public int getCount() {

            // No question list means no pages.
            return questionList != null ? questionList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            String title = questionList.get(position).code;
            return TextUtils.isEmpty(title) ? "" : title;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view.equals(object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {

            // ViewPager calls setPrimaryItem repeatedly; comparing with currentPage means only a
            // real page change runs showCurrentQuestion, which stops and rebuilds playback.
            if ((currentPage == null || !currentPage.equals(object)) && object instanceof BookImageListenView) {

                currentPage = (BookImageListenView) object;
                showCurrentQuestion();
            }

            super.setPrimaryItem(container, position, object);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {

            // Each page is a BookImageListenView filled with its question; showCurrentQuestion
            // later reads the question back from it.
            BookImageListenView view = (BookImageListenView) View.inflate(ReadBookCampaignActivity.this, R.layout.listen_book_pager_item, null);
            container.addView(view);
            //设置内容
            view.setQuestionPage(questionList.get(position));

            return view;
        }

        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE makes the ViewPager treat every page as removed when data changes, so
            // pages are recreated rather than kept.
            return POSITION_NONE;
        }
    }

    /**
     * All callbacks are empty: download results are never reported, and playSegment only checks at
     * play time whether the file exists.
     */
    private FileDownloadListener downloadListener = new FileDownloadListener() {

        @Override
        protected void completed(BaseDownloadTask task) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {

        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }
    };

    public void onEventMainThread(DirectoryIndexEvent directoryIndexEvent) {
        // Ignored while no directory list is loaded.
        if (directoryIndexEvent != null&& directoryList!=null&&!directoryList.isEmpty()) {
            playDirectory(  directoryIndexEvent.index);
        }
    }

    public void onEventMainThread(RecordAudioEvent audioEvent) {

        if (audioEvent != null) {

            // Types 1 and 3 pause playing audio. Type 2 delivers a recording: with a URL it is
            // kept for the upload reply and enables share, and submitRecording sends it.
            switch (audioEvent.type) {
                case 1:
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.pause();
                        }
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(audioEvent.url)){

                        userAudioUrl = audioEvent.url;
                        userAudioDuration = audioEvent.duration;
                        rlShare.setClickable(true);
                        rlShare.setAlpha(1f);
                    }
                    submitRecording(audioEvent);
                    break;
                case 3:
                    if (player.isPlaying()) {

                        player.pause();
                    }
                    break;
            }
        }
    }

    /**
     * 提交录音数据
     *
     * @param audioEvent
     */
    private void submitRecording(RecordAudioEvent audioEvent) {

        // Without a URL nothing is sent; question and catalog ids stay unset when no question or
        // directory is open. The reply is handled under 665 in onSuccess.
        if (!TextUtils.isEmpty(audioEvent.url)) {

            SubmitListenSayParamsEntity entity = new SubmitListenSayParamsEntity();
            if (currentQuestion != null) {

                entity.question_id = currentQuestion.id;
            }
            entity.subject_id = SubjectEnum.ENGLISH.getSubjectId();
            entity.uid = OauthApplicationLike.getUserId();
            if (currentDirectory != null) {

                entity.catalog_id = currentDirectory.id;
            }
            entity.user_audio_url = audioEvent.url;
            entity.user_audio_duration = audioEvent.duration;

            execute(RequestFactory.create(665, entity), this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Every gesture records its starting raw x, even before an adapter is set.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = ev.getRawX();
            touchOffset = screenWidth - touchDownX;
        }

        if (mPagerContainer.getAdapter() == null) {
            return super.dispatchTouchEvent(ev);
        }
        // On the last page a leftward drag beyond swipeThreshold pulls the pager left and shows
        // tvRight beside it; on release, a drag beyond swipeThreshold plus the label width opens
        // the next directory, and the pager always returns to its recorded bounds. With a single
        // page both this branch and the first-page branch run.
        if (mPagerContainer.getCurrentItem() == mPagerContainer.getAdapter().getCount() - 1) {
            // Equals touchDownX minus the current raw x. Example: down at 900 and now at 600 give
            // 300; with swipeThreshold 140 the pager shifts 160 px left, and a release with
            // rightTabWidth 120 opens the next directory because 160 is not below 120.
            int dragOffset = (int) (screenWidth - ev.getRawX() - touchOffset);
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (ev.getRawX() - touchDownX < 0 && dragOffset > swipeThreshold) {
                        mPagerContainer.layout(pagerLeft - dragOffset + swipeThreshold, pagerTop, pagerLeft - dragOffset + swipeThreshold + pagerWidth, pagerHeight + pagerTop);
                        tvRight.layout(pagerLeft - dragOffset + swipeThreshold + pagerWidth, rightTabTop, pagerLeft - dragOffset + swipeThreshold + pagerWidth + rightTabWidth, rightTabHeight + rightTabTop);
                        tvRight.setVisibility(View.VISIBLE);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (ev.getRawX() - touchDownX < 0 && dragOffset > swipeThreshold) {
                        tvRight.setVisibility(View.INVISIBLE);
                        if (dragOffset - swipeThreshold < rightTabWidth) {
                            mPagerContainer.layout(pagerLeft, pagerTop, pagerRight, pagerBottom);
                        } else {
                            //触发事件
                            mPagerContainer.layout(pagerLeft, pagerTop, pagerRight, pagerBottom);

                            if (currentDirIndex + 1 < directoryList.size()) {
                                playDirectory(currentDirIndex + 1);
                            } else {
                                toast("没有更多了");
                            }
                        }
                    }
                    break;
            }

        }

        if (mPagerContainer.getCurrentItem() == 0) {
            // Rightward distance from the down point; the first page mirrors the last page, using
            // tvLeft and opening the previous directory.
            int dragOffset = (int) (ev.getRawX() - touchDownX);
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (ev.getRawX() - touchDownX > 0 && dragOffset > swipeThreshold) {
                        mPagerContainer.layout(pagerLeft + dragOffset - swipeThreshold, pagerTop, pagerLeft + dragOffset - swipeThreshold + pagerWidth, pagerHeight + pagerTop);
                        tvLeft.layout(pagerLeft + dragOffset - swipeThreshold - leftTabWidth, leftTabTop, pagerLeft + dragOffset - swipeThreshold, leftTabHeight + leftTabTop);
                        tvLeft.setVisibility(View.VISIBLE);
                    }
                    //平移
                    break;
                case MotionEvent.ACTION_UP:
                    if (ev.getRawX() - touchDownX > 0 && dragOffset > swipeThreshold) {
                        tvLeft.setVisibility(View.INVISIBLE);
                        if (dragOffset - swipeThreshold < leftTabWidth) {
                            mPagerContainer.layout(pagerLeft, pagerTop, pagerRight, pagerBottom);
                        } else {
                            //触发事件
                            mPagerContainer.layout(pagerLeft, pagerTop, pagerRight, pagerBottom);
                            if (currentDirIndex - 1 >= 0) {
                                playDirectory(currentDirIndex - 1);
                            } else {
                                toast("没有更多了");
                            }
                        }
                    }
                    break;
            }
        }
        // Events are always passed on, so the ViewPager still receives every touch.
        return super.dispatchTouchEvent(ev);

    }

}
