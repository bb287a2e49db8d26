/*
 * Shows how Chinese characters are written, stroke by stroke, for a list of characters that comes
 * from one of several sources. The list can be a single carried word, a list of words, a homework
 * catalogue, or a textbook unit catalogue fetched from the server. Picking a character loads its
 * stroke entity, from HawkCache or a request, then queues the per-stroke audio downloads. It then
 * fetches or reuses the Lottie JSON and plays the pinyin audio before the animation runs. While
 * the animation plays, frame updates pick the current stroke, whose name is shown and whose audio
 * is played. The same JSON drives a snake-ordered grid of single-stroke views and a recoloured
 * print preview. The flags audioEnded, audioPlaying and currentStrokeFlag are shared by the audio
 * callback, the frame listener and the play button. onCreate must bind views before
 * initComponentValue and initComponentEvent touch them.
 */
package com.pelbelor.xxxx.aphone.chinese.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import events.CatalogClickEvent;
import events.CourseItemsEvent;
import events.GradeSelectEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.pelbelor.courseware.util.PPTUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.adapter.StrokeOrderUnitCharAdapter;
import com.pelbelor.xxxx.aphone.chinese.adapter.StrokePrintAdapter;
import com.pelbelor.xxxx.aphone.chinese.dialog.StrokeOrderUnitDialog;
import com.pelbelor.xxxx.aphone.chinese.entity.ChineseCourseEntityChange;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle1Item;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle2Item;
import com.pelbelor.xxxx.aphone.chinese.entity.RspFamousReading;
import com.pelbelor.xxxx.aphone.chinese.entity.StrokeOrderEntity;
import com.pelbelor.xxxx.aphone.chinese.entity.StrokeOrderUnitCharEntity;
import com.pelbelor.xxxx.aphone.chinese.entity.StrokeOrderWriteCourseEntity;
import com.pelbelor.xxxx.aphone.common.activity.CoursewareActivity;
import com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity;
import com.pelbelor.xxxx.aphone.common.entity.WordInfoChineseEntity;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.GradeCourseDialog;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionarySearchChineseResultActivity;
import com.pelbelor.xxxx.aphone.entity.CNHomeworkSubmitEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.HomeworkDoneEvent;
import com.pelbelor.xxxx.aphone.math.entity.HomeworkSubmitResultEntity;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;
import com.pelbelor.xxxx.aphone.ui.StrokeItemView;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.ai.AiCameraUtil;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkTimerController;

import de.greenrobot.event.EventBus;

import events.ChapterSelectEvent;
import events.EventLogger;
import events.FinishActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import analytics.Analytics;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * 描述：笔顺
 */
public class StrokeOrderActivity extends BaseActivity implements RequestCallback {

    /**
     * The views below are injected by ButterKnife.bind in onCreate, so they are null until then
     * and must not be used in field initialisers or constructors.
     */
    @BindView(R.id.iv_search)
    ImageView             ivSearch;
    @BindView(R.id.rl_search)
    RelativeLayout        rlSearch;
    @BindView(R.id.tv_current_unit)
    TextView              tvCurrentUnit;
    @BindView(R.id.search_edit)
    ClearEditText         searchEdit;
    @BindView(R.id.rc_unit_chars)
    RecyclerView          rcUnitChars;
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView   lottieAnimationView;
    @BindView(R.id.tv_current_stroke)
    TextView              tvCurrentStroke;
    @BindView(R.id.tv_stroke_count)
    TextView              tvStrokeCount;
    @BindView(R.id.tv_show_pinyin)
    TextView              tvShowPinyin;
    @BindView(R.id.ll_homework_bt)
    LinearLayout          llHomeworkBts;
    @BindView(R.id.iv_re_start)
    ImageView             ivRestart;
    @BindView(R.id.ll_done)
    LinearLayout          llDone;
    @BindView(R.id.tv_next)
    TextView              tvNext;
    @BindView(R.id.tv_done)
    TextView              tvDone;
    @BindView(R.id.tv_re_start)
    TextView              tvReStart;
    @BindView(R.id.fl_lottie)
    FrameLayout           flLottie;
    @BindView(R.id.tv_no_animation)
    ChineseFontTextView   tvNoAnimation;
    @BindView(R.id.flex_box_layout)
    FlexboxLayout         flexBoxLayout;
    @BindView(R.id.ll_infos)
    LinearLayout          llInfos;
    @BindView(R.id.ll_pinyin_info)
    LinearLayout          llPinyinInfo;
    @BindView(R.id.ll_bottom_stroke_info)
    LinearLayout          llBottomStrokeInfo;
    @BindView(R.id.sv_view)
    ScrollView            svView;
    @BindView(R.id.bt_more_mean_when_no)
    TextView              btMoreMeanWhenNo;
    @BindView(R.id.bt_fayin)
    TextView              btFayin;
    @BindView(R.id.bt_more_mean)
    TextView              btMoreMean;
    @BindView(R.id.fl_no_animation)
    FrameLayout           flNoAnimation;
    @BindView(R.id.iv_catalog)
    ImageView             ivCatalog;
    @BindView(R.id.fl_empty)
    FrameLayout           fl_empty;
    @BindView(R.id.rl_title)
    RelativeLayout        rlTitle;
    @BindView(R.id.v_bottom)
    View                  vBottom;
    @BindView(R.id.iv_play_pinyin)
    ImageView             ivPlayPinyin;
    @BindView(R.id.iv_print_img)
    ImageView             iv_print_img;
    @BindView(R.id.iv_print)
    ImageView             ivPrint;
    @BindView(R.id.rv_print)
    RecyclerView          rv_print;
    /**
     * CARRY_WORD_KEY sits inside the "bundle" extra and CARRY_UNIT_KEY inside the "unit" extra,
     * while CARRY_HOMEWORK_KEY sits inside the CARRY_HOMEWORK_BUNDLE_KEY extra. The start
     * overloads at the end of the class write these, and initComponentValue reads them.
     */
    public static final       String CARRY_WORD_KEY             = "CARRY_WORD_KEY";
    public static final       String CARRY_UNIT_KEY             = "CARRY_UNIT_KEY";
    public static final       String CARRY_HOMEWORK_BUNDLE_KEY  = "CARRY_HOMEWORK_BUNDLE_KEY";
    public static final       String CARRY_HOMEWORK_KEY         = "CARRY_HOMEWORK_KEY";
    /**
     * HawkCache key holding the character list saved when search opens, so that tv_cancel can put
     * it back.
     */
    public static final       String UNIT_CHAR_ENTITIES         = "unitCharEntities";
    /**
     * HawkCache key for the section saved in onPause; case 433 of onSuccess reuses it only when it
     * belongs to the first unit of the new catalogue.
     */
    public static final       String LAST_UNIT_WHEN_LEAVE_SO    = "LAST_UNIT_WHEN_LEAVE_SO";
    /**
     * Catalogue built from the 433 response; loadSectionChars walks it and the unit dialog
     * receives it.
     */
    private                   RspFamousReading famousReading;
    /**
     * Real strokes of the current character in writing order, copied before showStrokeAnimation
     * pads and reorders stroke_list. findStrokeIndex and the print preview rely on that original
     * order.
     */
    private List<StrokeOrderEntity.StrokeListBean> strokeList              = new ArrayList<>();
    /**
     * Backing list of unitCharAdapter. It is only cleared and refilled after initComponentValue
     * creates it, so the adapter built over it sees every change after a notify call.
     */
    private List<StrokeOrderUnitCharEntity>        unitChars;
    private StrokeOrderUnitCharAdapter             unitCharAdapter;
    /**
     * Shared player used for pinyin and stroke audio; onDestroy stops and releases it.
     */
    private MediaPlayerController                  audioPlayer             = MediaPlayerController.getInstance();
    /**
     * mainHandler delays the restart in toggleAudioPlayback, animationHandler delays
     * showStrokeInfo after a stroke request, and delayHandler delays the start after pinyin ends.
     * onDestroy clears all three.
     */
    private Handler                                mainHandler             = new Handler();
    /**
     * Set on the first non-empty showCharList, so the page-view analytics event is sent once per
     * activity instance.
     */
    private boolean                                statsSent               = false;
    private Handler                                animationHandler        = new Handler();
    /**
     * Name and audio of the stroke last matched by highlightStrokeAtFrame. tv_current_stroke
     * clicks use the shown name to open the writing course.
     */
    private String                                 currentStrokeName       = "";
    private String                                 currentStrokeAudio      = "";
    /**
     * Flag of the stroke last highlighted, made from text plus index in showStrokeInfo's chain. It
     * is reset to "" whenever the animation restarts, so the first stroke can fire again.
     */
    private String                                 currentStrokeFlag       = "";
    private StrokeOrderEntity                      strokeOrder;
    /**
     * Raw Lottie JSON of the current character, read from disk; each stroke view gets it and
     * showPrintPreview recolours it.
     */
    private String                                 animationJson;
    /**
     * True while the main animation is running; bt_fayin uses it to choose between pause and
     * resume.
     */
    private boolean                                audioPlaying            = false;
    /**
     * False while the pinyin intro is playing and the animation is held on frame 0. Stroke
     * highlighting is enabled only after it turns true.
     */
    private boolean                                audioEnded              = false;
    private ZHLMediaPlayer.FinishCallback          playerCallback;
    private Handler                                delayHandler            = new Handler();
    /**
     * Stroke list after padding and per-row reversal, in the order the views sit in flexBoxLayout.
     */
    private List<StrokeOrderEntity.StrokeListBean> displayStrokes;
    /**
     * Measures study time; it starts in initComponentValue, pauses and resumes with the lifecycle,
     * and its elapsed value is submitted in tv_done.
     */
    private HomeworkTimerController                studyTimer              = new HomeworkTimerController();
    private CNHomeworkSubmitEntity                 homeworkEntity;
    /**
     * Position in unitChars of the character shown by the homework next/restart buttons.
     */
    private int                                    currentCharIndex;
    /**
     * Label that tv_next takes at the last character for type_purpose 2; a second tap, seeing this
     * text, finishes the activity.
     */
    private String                                 doneLabel               = "完成查看";
    private FamousReadingLevle2Item                currentSection;
    /**
     * Word passed in through the "bundle" extra. When it is non-empty, the more-meaning buttons
     * finish the activity instead of requesting word info.
     */
    private String                                 carriedWord;
    /**
     * True when the character list came from the caller; tv_cancel then keeps the unit title
     * hidden.
     */
    private boolean                                fromUnitList            = false;
    /**
     * Number of words passed by the caller, or -1 when none were passed. The item click reports
     * the task when position + 1 equals it.
     */
    private int                                    unitCharCount           = -1;
    private int                                    gradeId;
    private int                                    volume;
    private int                                    editionId;
    private int                                    bookType;
    /**
     * A value of 1 means grade, volume, edition and book type came from the "summer" intent
     * bundle. Any other value makes requestUnitList read them from the current Chinese book.
     */
    private int                                    sourceType              = 0;
    /**
     * Set when a locked course sends the user to the membership dialog, so that the next
     * CourseItemsEvent builds the dialog without showing it.
     */
    private boolean                                skipCourseDialog;
    private GradeCourseDialog                      gradeCourseDialog;
    /**
     * Character last passed to showChar; its word names the print job.
     */
    private StrokeOrderUnitCharEntity              currentChar;
    /**
     * True between onResume and onPause. playStrokeAudio stays silent while it is false, so frame
     * updates do not sound when the page is hidden.
     */
    private boolean                                resumed;
    private int                                    currentSectionId;

    /**
     * 笔画读音下载监听器
     */
    private FileDownloadListener audioDownloadListener = new FileDownloadListener() {
        // The audio downloads report nothing back. playStrokeAudio checks for the file on disk
        // each time and streams the URL when the download has not finished.
        @Override
        protected void completed(BaseDownloadTask task) {

        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }
    };

    /**
     * 根据位置设置该字为选中，同时返回之前选中字的position
     */
    private int selectCharAt(int checkPosition) {
        // Returns the index that was checked before the call, or -1 when none was; when several
        // were checked, the highest index wins. Example: only index 2 checked and checkPosition 5
        // gives a return of 2 and leaves only index 5 checked. A checkPosition outside the list
        // clears every check.
        int last = -1;
        for (int i = 0, size = unitChars.size(); i < size; i++) {
            if (unitChars.get(i).isChecked) {
                last = i;
            }
            if (i == checkPosition) {
                unitChars.get(i).isChecked = true;
            } else {
                unitChars.get(i).isChecked = false;
            }
        }
        return last;
    }

    /**
     * 输入过滤,只能输入中文
     */
    private InputFilter charFilter = (source, start, end, dest, dstart, dend) -> {
        // Scans the inserted range and rejects the whole chunk when any character is not Chinese.
        // Returning "" drops the insertion and returning null keeps it, following the InputFilter
        // contract. Example: pasting a Chinese character followed by "a" inserts nothing.
        for (int i = start; i < end; i++) {
            if (!AbcGuideUtils.isChineseChar(source.charAt(i))) {
                return "";
            }
        }
        return null;
    };

    /**
     * 下载笔顺动画
     */
    private void loadStrokeAnimation() {
        // Downloads the animation JSON to getWordJsonPath, so the next showStrokeInfo for the same
        // character finds it through isAnimationCached. Completion hands over to
        // showStrokeAnimation, which reads the file back and hides the loading dialog. Errors hide
        // the dialog and show a toast.
        FileDownloader.setup(this);
        FileDownloadListener strokeDownloadListener = new FileDownloadListener() {
            @Override
            protected void completed(BaseDownloadTask task) {
                showStrokeAnimation();
            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                hideLoadingDialog();
                toast("笔顺动画加载失败");
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }
        };

        // strokeOrder must be set with a non-empty animation_url and text; showStrokeInfo is the
        // only caller here and runs after those are filled in.
        FileDownloader.getImpl().create(strokeOrder.animation_url)
                .setPath(getWordJsonPath(strokeOrder.text)).setListener(strokeDownloadListener).start();
    }

    /**
     * A stroke matches when the frame lies in the 11-frame window from start_frame to start_frame
     * + 10. Example: start_frame 30 matches frames 30 to 40, and frame 41 does not. The flag
     * comparison keeps repeated updates inside one window from replaying the audio. Padding beans
     * added later carry no stroke_flag, so the null check skips them. The break stops at the first
     * stroke that changes the highlight.
     */
    private void highlightStrokeAtFrame(int frameIndex) {
        if (strokeOrder == null || strokeOrder.stroke_list == null || strokeOrder.stroke_list.isEmpty()) {
            return;
        }

        for (StrokeOrderEntity.StrokeListBean stroke : strokeOrder.stroke_list) {
            if (stroke.start_frame <= frameIndex && frameIndex <= stroke.start_frame + 10) {
                if (stroke.stroke_flag != null && !stroke.stroke_flag.equals(currentStrokeFlag)) {
                    currentStrokeFlag = stroke.stroke_flag;
                    currentStrokeName = stroke.stroke_name;
                    currentStrokeAudio = stroke.audio_url;

                    if (!TextUtils.isEmpty(currentStrokeName)) {
                        tvCurrentStroke.setText(currentStrokeName);
                        tvCurrentStroke.setVisibility(View.VISIBLE);
                    }

                    if (!TextUtils.isEmpty(currentStrokeAudio)) {
                        playStrokeAudio(currentStrokeAudio);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Single on-disk location per character, shared by the download, the cache check and the file
     * read, so all three must agree on this format.
     */
    private String getWordJsonPath(String text) {
        return AbcGuideUtils.getRootPath() + "/zhlcsyy/wordjson/" + text + ".json";
    }

    /**
     * Given the end_frame of the stroke that just animated, finds the next stroke in writing
     * order, wrapping from the last stroke to the first. It then returns that stroke's position in
     * displayStrokes, or 0 when no match is found. Example on a phone with end frames 20, 40, 60:
     * input 40 selects 60 at index 2, and input 60 wraps to 20 at index 0.
     */
    private int findStrokeIndex(int end_frame) {
        int justEndFrame = 0;
        for (int i = 0; i < strokeList.size(); i++) {
            if (strokeList.get(i).end_frame == end_frame) {
                justEndFrame = i == strokeList.size() - 1 ? strokeList.get(0).end_frame : strokeList.get(i + 1).end_frame;
            }
        }

        for (int i = 0; i < displayStrokes.size(); i++) {
            if (displayStrokes.get(i).end_frame == justEndFrame) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the content of the first pinyin entry, or null when the entity or its pinyin list is
     * missing or empty.
     */
    private String getFirstPinyin() {
        if (strokeOrder != null && strokeOrder.pinyin != null && !strokeOrder.pinyin.isEmpty()) {
            return strokeOrder.pinyin.get(0).content;
        }
        return null;
    }

    /**
     * Suffixes keep the writing-course cache and the stroke-entity cache apart even when the
     * stroke name and the character text are the same string.
     */
    private String getWriteCourseCacheKey(String name) {
        return name + "stroke_order_write_course";
    }

    private String getEntityCacheKey(String word) {
        return word + "stroke_order_entity_key";
    }

    /**
     * Sends request 623 with the character text. onSuccess case 623 opens the dictionary result
     * page. Nothing is sent when text is empty.
     */
    private void loadWordInfo() {
        if (strokeOrder != null && !TextUtils.isEmpty(strokeOrder.text)) {
            Request2 request2 = RequestFactory.create(623, strokeOrder.text);
            executeLoadingCanStop(request2, this);
        }
    }

    /**
     * 构建打印页面视图并转换
     */
    private void showPrintPreview() {
        // The grid holds four strokes per row. The two replaceAll calls rewrite colour keyframe
        // values in the JSON, and their order matters. The first turns [0,0,0,1] into
        // [255,255,255,1]; the second then turns [1,0,0,1] into [0,0,0,1]. Reversed, the values
        // produced by the second call would be rewritten again by the first. The adapter receives
        // strokeList, which holds only real strokes in writing order.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rv_print.setLayoutManager(layoutManager);
        StrokePrintAdapter adapter = new StrokePrintAdapter();
        rv_print.setAdapter(adapter);
        String printJson = animationJson.replaceAll(",\"k\":\\[0,0,0,1]", ",\"k\":[255,255,255,1]");
        printJson = printJson.replaceAll(",\"k\":\\[1,0,0,1]", ",\"k\":[0,0,0,1]");
        adapter.setStrokesAndJson(strokeList, printJson);
    }

    /**
     * Empty or null text counts as not cached; otherwise the check is only whether the JSON file
     * exists.
     */
    private boolean isAnimationCached(String word) {
        if (TextUtils.isEmpty(word)) return false;
        String path = getWordJsonPath(word);
        return new File(path).exists();
    }

    /**
     * The stroke name is appended directly to the base URL, and the common query parameters are
     * added before the web page opens.
     */
    private void openWriteCourse(StrokeOrderWriteCourseEntity entity) {
        // 拼接完整URL并打开网页
        String url = AppConfig.WRITE_COURSE_URL + entity.stroke_name;
        CommonWebViewActivity.start(this, UrlBuilder.withCommonParams(url), true);
    }

    /**
     * 给当前笔顺字添加的笔划
     */
    private void showStrokeAnimation() {
        // Hides the dialog shown by showChar or loadStrokeAnimation. Flags are assigned before
        // padding, so each real stroke gets text plus index (for example text "X" gives "X0",
        // "X1"), while padding beans have none.
        hideLoadingDialog();
        /*判断是否有数据*/
        try {
            if (strokeOrder != null && strokeOrder.stroke_list != null && !strokeOrder.stroke_list.isEmpty()) {
                for (int i = 0; i < strokeOrder.stroke_list.size(); i++) {
                    strokeOrder.stroke_list.get(i).stroke_flag = strokeOrder.text + i;
                }
            }

            // Cancels the old animation and clears the flag, so the first stroke of the new
            // character can be highlighted.
            lottieAnimationView.cancelAnimation();
            currentStrokeFlag = "";
            animationJson = AbcGuideUtils.readExternalFile(getWordJsonPath(strokeOrder.text));
            lottieAnimationView.setAnimationFromJson(animationJson);
            lottieAnimationView.setRepeatMode(ValueAnimator.RESTART);
            lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
            // Holding the range at frame 0 freezes the character on its first frame while the
            // pinyin plays. The player callback, bt_fayin or iv_re_start later widens the range
            // and starts playback.
            lottieAnimationView.setMinAndMaxFrame(0, 0);

            // When pinyin exists, its audio plays with playerCallback and audioEnded stays false,
            // which keeps highlighting off. Without pinyin, both flags are set true and the
            // animation starts at once.
            if (strokeOrder != null && strokeOrder.pinyin != null && !strokeOrder.pinyin.isEmpty()) {
                audioPlayer.stop();
                audioEnded = false;
                audioPlaying = false;

                btFayin.setBackgroundResource(R.drawable.stroke_order_fayin_icon);
                btFayin.setText(getString(R.string.stroke_resume_audio));

                String pinyinAudioUrl = strokeOrder.pinyin.get(0).audio_url;
                audioPlayer.playUrl(pinyinAudioUrl, playerCallback, audioPlayer.getDuration());
            } else {
                audioEnded = true;
                audioPlaying = true;
                btFayin.setBackgroundResource(R.drawable.stroke_stop_audio);
                btFayin.setText(getString(R.string.stroke_pause_audio));
                lottieAnimationView.setMinAndMaxFrame(0, Integer.MAX_VALUE);
                lottieAnimationView.playAnimation();
            }

            // displayStrokes is rebuilt here. It must be refilled before the views are created
            // below, because findStrokeIndex reads it from the stroke-view callbacks.
            displayStrokes.clear();

            if (strokeOrder != null && strokeOrder.stroke_list != null && !strokeOrder.stroke_list.isEmpty()) {
                // Copies the real strokes before padding is added to stroke_list itself.
                strokeList.clear();
                strokeList.addAll(strokeOrder.stroke_list);
                // PAD 下每行4个
                if (AbcGuideUtils.isPad(getApplicationContext())) {
                    // Pads the count up to a multiple of 4 with placeholder beans marked
                    // IS_USEFUL; when the count is already a multiple, pad4 is 4 and the range
                    // check skips it. Example: 6 strokes gives 6 % 4 = 2, so 2 placeholders are
                    // added, making 8.
                    int pad4 = 4 - strokeOrder.stroke_list.size() % 4;
                    if (pad4 > 0 && pad4 < 4) {
                        for (int i = 0; i < pad4; i++) {
                            StrokeOrderEntity.StrokeListBean strokeListBean = new StrokeOrderEntity.StrokeListBean();
                            strokeListBean.isUseful = StrokeOrderEntity.StrokeListBean.IS_USEFUL;
                            strokeOrder.stroke_list.add(strokeListBean);
                        }
                    }
                    // Reverses every odd row (rows 1, 3, …) of four, giving a snake layout.
                    // Swapping i with i+3 and i+1 with i+2 mirrors the row. Example with 8 items:
                    // positions 4 to 7 become 7, 6, 5, 4. The padding keeps i+3 inside the list.
                    for (int i = 0; i < strokeOrder.stroke_list.size(); i++) {
                        if ((i / 4) % 2 == 1 && i % 4 == 0) {
                            Collections.swap(strokeOrder.stroke_list, i, i + 3);
                            Collections.swap(strokeOrder.stroke_list, i + 1, i + 2);
                        }
                    }
                } else {
                    // The phone layout does the same with rows of three. Example: 7 strokes gives
                    // pad3 = 2, making 9, and swapping i with i+2 mirrors rows 1, 3, … while the
                    // middle item stays in place.
                    int pad3 = 3 - strokeOrder.stroke_list.size() % 3;
                    if (pad3 > 0 && pad3 < 3) {
                        for (int i = 0; i < pad3; i++) {
                            StrokeOrderEntity.StrokeListBean strokeListBean = new StrokeOrderEntity.StrokeListBean();
                            strokeListBean.isUseful = StrokeOrderEntity.StrokeListBean.IS_USEFUL;
                            strokeOrder.stroke_list.add(strokeListBean);
                        }
                    }
                    for (int i = 0; i < strokeOrder.stroke_list.size(); i++) {
                        if ((i / 3) % 2 == 1 && i % 3 == 0) {
                            Collections.swap(strokeOrder.stroke_list, i, i + 2);
                        }
                    }
                }
                // displayStrokes now holds the padded, snake-ordered list, so its indexes match
                // the flexbox children added below.
                displayStrokes.addAll(strokeOrder.stroke_list);
            }

            flexBoxLayout.removeAllViews();
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Each StrokeItemView gets its position, the whole display list and a callback that
            // opens the writing course for a stroke name.
            for (int i = 0; i < displayStrokes.size(); i++) {
                final StrokeOrderEntity.StrokeListBean stroke = displayStrokes.get(i);

                StrokeItemView strokeItemView = (StrokeItemView) getLayoutInflater().inflate(R.layout.stroke_order_item_diy, null);
                strokeItemView.setLayoutParams(layoutParams);
                strokeItemView.bindItem(i, displayStrokes, word -> openWriteCourseByName(word));
                // 占位的笔画不显示
                if (TextUtils.isEmpty(stroke.isUseful)) {
                    // Chains the per-stroke animations. When StrokeItemView calls back for one
                    // stroke, the next stroke's grid position is found and that view plays. When
                    // the next position is 0 (after the last stroke, or when no match is found),
                    // every view is reset first, so the cycle starts again. Example with three
                    // strokes: 0 starts 1, 1 starts 2, and 2 resets all and starts 0.
                    strokeItemView.setStroke(animationJson, stroke, new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation2) {
                            int realIndex = findStrokeIndex(stroke.end_frame);
                            // 如果当前下标为0
                            if (realIndex == 0) {
                                int count = flexBoxLayout.getChildCount();
                                for (int j = 0; j < count; j++) {
                                    StrokeItemView strokeItemView = (StrokeItemView) (flexBoxLayout.getChildAt(j));
                                    strokeItemView.resetAnimation();
                                }
                            }
                            StrokeItemView strokeItemView = (StrokeItemView) flexBoxLayout.getChildAt(realIndex);
                            strokeItemView.playStrokeAnimation();
                        }
                    });
                } else {
                    strokeItemView.setVisibility(View.INVISIBLE);
                }
                flexBoxLayout.addView(strokeItemView);
            }

            // Waits for the first layout pass so that the children exist, then removes itself so
            // the chain starts only once. Child 0 sits in row 0, which is never reversed, so it is
            // the first stroke.
            flexBoxLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    flexBoxLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    StrokeItemView strokeItemView = (StrokeItemView) flexBoxLayout.getChildAt(0);
                    strokeItemView.playStrokeAnimation();
                }
            });
            // Runs last because it needs animationJson and strokeList from above.
            showPrintPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转笔画介绍
     *
     * @param word 笔画名称
     */
    private void openWriteCourseByName(String word) {
        // The analytics call is wrapped in its own try block, so a logging failure does not stop
        // the navigation below.
        try {
            if (strokeOrder != null) {
                if (strokeOrder.pinyin != null && !strokeOrder.pinyin.isEmpty()) {
                    AnalyticsEvents.logWriteChnCourseClick(strokeOrder.text, strokeOrder.pinyin.get(0).content, String.valueOf(strokeOrder.pinyin.size()));
                } else {
                    AnalyticsEvents.logWriteChnCourseClick(strokeOrder.text, "", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //跳转笔画介绍缓存
        if (!TextUtils.isEmpty(word)) {
            // A cache hit opens the course directly. Otherwise request 651 is sent, and onSuccess
            // caches its result under the response's stroke_name, so a later lookup hits only when
            // that name equals word.
            StrokeOrderWriteCourseEntity cacheEntity = HawkCache.getOrDefault(getWriteCourseCacheKey(word), null);
            if (cacheEntity != null) {
                openWriteCourse(cacheEntity);
            } else {
                showLoadingDialog();
                execute(RequestFactory.create(651, word, Integer.valueOf(SubjectEnum.CHINESE.getSubjectId())), this);
            }
        } else {
            toast("暂无笔画信息");
        }
    }

    /**
     * 请求单个汉字的笔顺信息，查不到时展示无笔顺的页面
     */
    private void loadStrokeOrderForChar(StrokeOrderUnitCharEntity unitChar) {
        // Request 650 carries a one-element word list, and its anonymous callback handles the
        // reply instead of the activity's onSuccess.
        List<String> words = new ArrayList<>();
        words.add(unitChar.word);
        execute(RequestFactory.create(650, Integer.valueOf(SubjectEnum.CHINESE.getSubjectId()), words), new RequestCallback() {
            @Override
            public void onFailure(Request2 request2, String errorMsg) {
                hideLoadingDialog();
                toast(errorMsg);
            }

            @Override
            public void onSuccess(Request2 request2, AbsResult result) {
                List<StrokeOrderEntity> entities = (List<StrokeOrderEntity>) result.getT();
                // A null or empty reply falls back to the no-stroke page built from the unit
                // character itself.
                if (entities == null || entities.size() <= 0) {
                    showStrokeResult(null);
                } else {
                    strokeOrder = entities.get(0);
                    FileDownloader.setup(StrokeOrderActivity.this);

                    // An entity without strokes or an animation URL still gets the no-stroke page,
                    // using the entity's own text and pinyin.
                    if (strokeOrder == null || strokeOrder.stroke_list == null || strokeOrder.stroke_list.isEmpty() || TextUtils.isEmpty(strokeOrder.animation_url)) {
                        showStrokeResult(strokeOrder);
                    } else {
                        //先下载各笔画的读音
                        for (StrokeOrderEntity.StrokeListBean strokeListBean : strokeOrder.stroke_list) {
                            String audioUrl = strokeListBean.audio_url;
                            if (!TextUtils.isEmpty(audioUrl)) {
                                String targetPath = DownloadManager2.buildFilePath(2, 0L, audioUrl);
                                if (!FileUtils2.fileExists(targetPath)) {
                                    FileDownloader.getImpl().create(audioUrl).setPath(DownloadManager2.buildFilePath(2, 0L, audioUrl)).setCallbackProgressTimes(0).setListener(audioDownloadListener).asInQueueTask().enqueue();
                                }

                            }
                        }
                        FileDownloader.getImpl().start(audioDownloadListener, false);
                        // 延迟500毫秒更新UI
                        animationHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showStrokeInfo();
                            }
                        }, 500);
                    }
                }
            }

            // Mirrors showStrokeInfo's visibility settings for the no-stroke state: the animation
            // area and stroke info are hidden, and the plain character plus the more-meaning
            // button are shown.
            private void showStrokeResult(StrokeOrderEntity entity) {
                hideLoadingDialog();
                lottieAnimationView.cancelAnimation();
                tvCurrentStroke.setVisibility(View.INVISIBLE);
                llPinyinInfo.setVisibility(View.INVISIBLE);
                llBottomStrokeInfo.setVisibility(View.GONE);
                btMoreMeanWhenNo.setVisibility(View.VISIBLE);
                btFayin.setVisibility(View.INVISIBLE);
                btMoreMean.setVisibility(View.INVISIBLE);
                flNoAnimation.setVisibility(View.VISIBLE);
                flLottie.setVisibility(View.GONE);
                // With no entity, a placeholder holding only the text is stored, so the
                // more-meaning, logging and print code still have the character.
                if (entity == null) {
                    tvNoAnimation.setText(unitChar.word);
                    strokeOrder = new StrokeOrderEntity();
                    strokeOrder.text = unitChar.word;
                    if (TextUtils.isEmpty(unitChar.pronun)) {
                        //没拼音
                    } else {
                        //显示拼音
                        llPinyinInfo.setVisibility(View.VISIBLE);
                        tvShowPinyin.setVisibility(View.VISIBLE);
                        tvShowPinyin.setText("[" + unitChar.pronun + "]");
                        // No audio URL is known for a unit character's pronun, so the play icon is
                        // hidden.
                        ivPlayPinyin.setVisibility(View.GONE);
                    }
                } else {
                    tvNoAnimation.setText(entity.text);

                    if (entity.pinyin != null && entity.pinyin.size() > 0) {
                        StrokeOrderEntity.PinyinBean pinyinBean = entity.pinyin.get(0);
                        if (pinyinBean != null) {
                            llPinyinInfo.setVisibility(View.VISIBLE);
                            tvShowPinyin.setVisibility(View.VISIBLE);
                            tvShowPinyin.setText("[" + pinyinBean.content + "]");
                            if (TextUtils.isEmpty(pinyinBean.audio_url)) {
                                ivPlayPinyin.setVisibility(View.GONE);
                            } else {
                                ivPlayPinyin.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * 请求课本的单元目录
     */
    private void requestUnitList() {
        // When sourceType is not 1, the grade, volume, edition and book type come from the current
        // Chinese book, replacing any earlier values. The 433 reply is handled in onSuccess.
        showLoadingDialog();
        if (sourceType != 1) {
            NewUserBookInfoEntity bookInfo = OwnApplicationLike.getBook(SubjectEnum.CHINESE.getSubjectId());
            gradeId = bookInfo.grade_id;
            volume = bookInfo.volume;
            editionId = bookInfo.edition_id;
            bookType = bookInfo.book_type;
        }
        Request2 request2 = RequestFactory.create(433, Integer.valueOf(gradeId), Integer.valueOf(volume), Integer.valueOf(editionId),
                Integer.valueOf(SubjectEnum.CHINESE.getSubjectId()), Integer.valueOf(1), Integer.valueOf(bookType));
        execute(request2, this);
    }

    /**
     * 选择了某个汉字
     */
    private void showChar(StrokeOrderUnitCharEntity entity) {
        // A HawkCache hit shows the stroke info immediately. A miss shows the loading dialog and
        // requests the character; a null entity or empty word does nothing beyond hiding the
        // stroke label.
        currentChar = entity;
        tvCurrentStroke.setVisibility(View.INVISIBLE);
        if (entity != null && !TextUtils.isEmpty(entity.word)) {
            //先查询有没有笔顺信息,有的话直接展示,没有的话显示无笔顺的样式
            StrokeOrderEntity cacheEntity = HawkCache.getOrDefault(getEntityCacheKey(entity.word), null);
            if (cacheEntity == null) {
                showLoadingDialog();
                loadStrokeOrderForChar(entity);
            } else {
                strokeOrder = cacheEntity;
                showStrokeInfo();
            }
        }
    }

    /**
     * Collects the write_list of every section with the given se_id across all units into new
     * unit-character entities. With no catalogue loaded, the list is empty and showCharList shows
     * the empty view. Loading is hidden here because requestUnitList showed it.
     */
    private void loadSectionChars(int sectionId) {
        List<StrokeOrderUnitCharEntity> unitChars = new ArrayList<>();
        if (famousReading != null && famousReading.unit_list.size() > 0) {
            for (int i = 0; i < famousReading.unit_list.size(); i++) {
                for (int j = 0; j < famousReading.unit_list.get(i).section_list.size(); j++) {
                    FamousReadingLevle2Item sectionItem = famousReading.unit_list.get(i).section_list.get(j);
                    if (sectionItem.se_id == sectionId) {
                        for (int k = 0; k < sectionItem.write_list.size(); k++) {
                            FamousReadingLevle2Item.WriteListBean writeListBean = sectionItem.write_list.get(k);
                            StrokeOrderUnitCharEntity unitChar = new StrokeOrderUnitCharEntity();
                            unitChar.id = writeListBean.id;
                            unitChar.word = writeListBean.word;
                            unitChar.pronun = writeListBean.pronun;
                            unitChar.type = writeListBean.type;
                            unitChars.add(unitChar);
                        }
                    }
                }
            }
        }
        showCharList(unitChars);
        hideLoadingDialog();
    }

    /**
     * 播放读音
     */
    private void playPinyinAudio() {
        if (strokeOrder != null && strokeOrder.pinyin != null && !strokeOrder.pinyin.isEmpty()) {
            audioPlayer.stop();
            String pinyinAudioUrl = strokeOrder.pinyin.get(0).audio_url;
            audioPlayer.playUrl(pinyinAudioUrl, null, audioPlayer.getDuration());
        }
    }

    /**
     * 播放笔顺音频
     */
    private void playStrokeAudio(String audioUrl) {
        // Silent while paused. It prefers the downloaded file, whose path is built the same way as
        // the download target, and falls back to streaming the URL.
        if (!TextUtils.isEmpty(audioUrl) && resumed && audioPlayer != null) {
            audioPlayer.stop();
            if (FileUtils2.fileExists(DownloadManager2.buildFilePath(2, 0L, audioUrl))) {
                audioPlayer.playFileFrom(DownloadManager2.buildFilePath(2, 0L, audioUrl), 0, null);
            } else {
                audioPlayer.playUrl(audioUrl, null, 0);
            }
        }
    }

    /**
     * 播放或暂停拼音，动画播放或停止
     */
    private void toggleAudioPlayback() {
        // During the pinyin intro, the intro is skipped and the animation starts. Otherwise
        // playback is rewound to frame 0 and, after 300 ms, the full range is reopened and played
        // again from the start. Clearing the flag lets the first stroke highlight again.
        if (!audioEnded) {
            audioEnded = true;
            audioPlayer.stop();
            currentStrokeFlag = "";
            lottieAnimationView.setMinAndMaxFrame(0, Integer.MAX_VALUE);
            lottieAnimationView.playAnimation();
            audioPlaying = true;
            btFayin.setBackgroundResource(R.drawable.stroke_stop_audio);
            btFayin.setText(getString(R.string.stroke_pause_audio));
        } else {
            audioPlayer.stop();
            currentStrokeFlag = "";
            lottieAnimationView.setMinAndMaxFrame(0, 0);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lottieAnimationView.setMinAndMaxFrame(0, Integer.MAX_VALUE);
                    lottieAnimationView.playAnimation();
                    audioPlaying = true;
                    btFayin.setBackgroundResource(R.drawable.stroke_stop_audio);
                    btFayin.setText(getString(R.string.stroke_pause_audio));
                }
            }, 300);
        }
    }

    /**
     * 显示笔顺信息以及动画
     */
    private void showStrokeInfo() {
        // Returns without changes when there is no entity or text.
        if (strokeOrder == null || TextUtils.isEmpty(strokeOrder.text)) {
            return;
        }
        //判断是不是有拼音
        if (!TextUtils.isEmpty(getFirstPinyin())) {
            tvShowPinyin.setText("[" + getFirstPinyin() + "]");
        } else {
            //没拼音
            tvShowPinyin.setText("");
        }
        // The pinyin row and play icon are shown even when the pinyin text is empty.
        ivPlayPinyin.setVisibility(View.VISIBLE);
        tvShowPinyin.setVisibility(View.VISIBLE);
        llPinyinInfo.setVisibility(View.VISIBLE);
        llBottomStrokeInfo.setVisibility(View.VISIBLE);
        btMoreMeanWhenNo.setVisibility(View.INVISIBLE);
        btFayin.setVisibility(View.VISIBLE);
        btMoreMean.setVisibility(View.VISIBLE);
        flNoAnimation.setVisibility(View.INVISIBLE);
        flLottie.setVisibility(View.VISIBLE);
        // The count text is formatted from the character and stroke_num.
        tvStrokeCount.setText(String.format(getString(R.string.stroke_order_count), strokeOrder.text, String.valueOf(strokeOrder.stroke_num)));
        // Caches the entity under its text, so the next showChar for this character skips the
        // network.
        HawkCache.put(getEntityCacheKey(strokeOrder.text), strokeOrder);
        //优先判断有没有本地笔顺缓存,有的话直接,没有的话下载笔顺生成
        if (isAnimationCached(strokeOrder.text)) {
            showStrokeAnimation();
        } else {
            loadStrokeAnimation();
        }
    }

    /**
     * 追加当前选择的章节title
     */
    private void showUnitTitle(FamousReadingLevle2Item item) {
        // Stores the section as the view's tag alongside the formatted title.
        tvCurrentUnit.setText(String.format(getString(R.string.stroke_order_current_unit), item.se_name));
        tvCurrentUnit.setTag(item);
    }

    /**
     * Restores the list saved when search opened. A null or empty list shows a toast and the empty
     * view and keeps the current list. Otherwise the character still marked as checked is shown
     * again; when none is checked, the display is left as it is.
     */
    private void showSearchResults(List<StrokeOrderUnitCharEntity> result) {
        if (result != null && result.size() > 0) {
            fl_empty.setVisibility(View.GONE);
            unitChars.clear();
            unitChars.addAll(result);
            unitCharAdapter.notifyDataSetChanged();
        } else {
            toast("该单元下暂无汉字");
            fl_empty.setVisibility(View.VISIBLE);
            return;
        }
        for (StrokeOrderUnitCharEntity charEntity : unitChars) {
            if (charEntity.isChecked) {
                showChar(charEntity);
                return;
            }
        }

    }

    /**
     * 根据要展示的字的集合数据
     */
    private void showCharList(List<StrokeOrderUnitCharEntity> result) {
        // In homework mode nothing is checked and the adapter is not notified, since the list view
        // is hidden there. Every non-empty list resets the index to 0 and shows its first
        // character.
        if (result != null && result.size() > 0) {
            fl_empty.setVisibility(View.GONE);
            unitChars.clear();
            unitChars.addAll(result);
            if (homeworkEntity == null) {
                result.get(0).isChecked = true;
                unitCharAdapter.notifyDataSetChanged();
            }
            currentCharIndex = 0;
            showChar(result.get(0));

            // 首次展示时记录统计
            if (!statsSent) {
                try {
                    statsSent = true;
                    AnalyticsEvents.logWriteChnWordPage(String.valueOf(currentSectionId), result.get(0).word);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            fl_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added for any context that is not a BaseActivity; with no extras,
     * initComponentValue falls through to requestUnitList.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, StrokeOrderActivity.class);
        if (!(context instanceof BaseActivity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * Passes the book identifiers in the "summer" bundle. Only sourceType 1 makes requestUnitList
     * use them rather than the current book.
     */
    public static void start(Context context, int sourceType, int gradeId, int volume, int editionId, int bookType) {
        Intent starter = new Intent(context, StrokeOrderActivity.class);
        if (!(context instanceof BaseActivity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_SOURCE", sourceType);
        bundle.putInt("KEY_GRADE_ID", gradeId);
        bundle.putInt("KEY_VOLUME", volume);
        bundle.putInt("KEY_EDITION_ID", editionId);
        bundle.putInt("KEY_BOOK_TYPE", bookType);
        starter.putExtra("summer", bundle);
        context.startActivity(starter);
    }

    @Override
    public void initComponentEvent() {
        // Every animation frame is checked, but stroke highlighting and audio are enabled only
        // after the pinyin intro has ended.
        lottieAnimationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator anim) {
                int frameIndex = lottieAnimationView.getFrame();
                //拼音播放完毕状态才允许给笔划加背景色
                if (audioEnded) {
                    highlightStrokeAtFrame(frameIndex);
                }
            }
        });

        searchEdit.setTextChangedListener(new ClearEditText.TextChangeListener() {
            @Override
            public void onTextChanged(int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each character of the trimmed text becomes its own entity, and showCharList
                // selects the first. Empty text leaves the current list untouched.
                if (s != null) {
                    String content = s.toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        char[] chars = content.toCharArray();
                        List<StrokeOrderUnitCharEntity> newStrokeEntities = new ArrayList<>();
                        for (char c : chars) {
                            StrokeOrderUnitCharEntity strokeOrderUnitCharEntity = new StrokeOrderUnitCharEntity();
                            strokeOrderUnitCharEntity.word = String.valueOf(c);
                            newStrokeEntities.add(strokeOrderUnitCharEntity);
                        }
                        showCharList(newStrokeEntities);
                    }
                }
            }
        });
        // Only Chinese input is accepted, up to 20 characters.
        searchEdit.setFilters(new InputFilter[]{charFilter, new InputFilter.LengthFilter(20)});

        // The bottom spacer height is screen width × 220 / 750 in integer arithmetic. Example:
        // width 1080 gives 237600 / 750 = 316 pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vBottom.getLayoutParams();
        layoutParams.width = AbcGuideUtils.getScreenWidth(this);
        layoutParams.height = (AbcGuideUtils.getScreenWidth(this)) * 220 / 750;
        vBottom.setLayoutParams(layoutParams);
    }

    @Override
    public void initComponentValue() {
        // 开始计时
        studyTimer.start();

        //拼音播放完毕的监听器
        playerCallback = new ZHLMediaPlayer.FinishCallback() {
            @Override
            public void finishCallback() {
                // 延迟一秒执行
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!audioEnded) {
                            currentStrokeFlag = "";
                            lottieAnimationView.setMinAndMaxFrame(0, Integer.MAX_VALUE);
                            lottieAnimationView.playAnimation();
                            audioEnded = true;
                            audioPlaying = true;

                            btFayin.setBackgroundResource(R.drawable.stroke_stop_audio);
                            btFayin.setText(getString(R.string.stroke_pause_audio));
                        }
                    }
                }, 1000);
            }
        };

        // Both lists are created before the adapter and before the intent branches that call
        // showCharList.
        displayStrokes = new ArrayList<>();
        unitChars = new ArrayList<>();
        unitCharAdapter = new StrokeOrderUnitCharAdapter(this, R.layout.stroke_order_unit_char, unitChars);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcUnitChars.setLayoutManager(linearLayoutManager);
        rcUnitChars.setAdapter(unitCharAdapter);
        unitCharAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // Updates the checks, then refreshes both the new and the previous rows.
                int last = selectCharAt(pos);
                unitCharAdapter.notifyItemChanged(pos);
                unitCharAdapter.notifyItemChanged(last);
                StrokeOrderUnitCharEntity entity = unitChars.get(pos);
                showChar(entity);
                try {
                    if (pos == unitChars.size() - 1) {
                        //点到了最后一个字
                        EventLogger.log(7, 2);
                    }
                    // Example: with 5 words passed in, tapping position 4 reports the task. Errors
                    // from the logging calls are swallowed.
                    if (unitCharCount > 0 && (pos + 1) == unitCharCount) {
                        //传入的字已全部看完，上报任务
                        Analytics.getInstance().reportTask("VC_TASK_CHNWORDSSTROKE");
                    }

                } catch (Exception e) {

                }

            }
        });
        // Intent extras are checked in this order: "bundle", "unit", the homework bundle,
        // "summer", and finally none. The first one present decides the page mode.
        if (getIntent() != null) {
            if (getIntent().hasExtra("bundle")) {
                Bundle bundle = getIntent().getBundleExtra("bundle");
                carriedWord = bundle.getString(CARRY_WORD_KEY);
                //查询单个
                if (!TextUtils.isEmpty(carriedWord) && carriedWord.length() == 1 && AbcGuideUtils.containsChinese(carriedWord)) {
                    tvCurrentUnit.setVisibility(View.INVISIBLE);
                    ivSearch.setVisibility(View.INVISIBLE);
                    List<StrokeOrderUnitCharEntity> result = new ArrayList<>();
                    StrokeOrderUnitCharEntity charEntity = new StrokeOrderUnitCharEntity();
                    charEntity.word = carriedWord;
                    result.add(charEntity);
                    showCharList(result);
                } else {
                    requestUnitList();
                }
            } else if (getIntent().hasExtra("unit")) {
                Bundle bundle = getIntent().getBundleExtra("unit");
                ArrayList<String> units = bundle.getStringArrayList(CARRY_UNIT_KEY);
                // Entries without Chinese are dropped. unitCharCount still counts every entry
                // passed in.
                if (units != null && units.size() > 0) {
                    unitCharCount = units.size();
                    fromUnitList = true;
                    tvCurrentUnit.setVisibility(View.INVISIBLE);
                    List<StrokeOrderUnitCharEntity> result = new ArrayList<>();
                    for (int i = 0; i < units.size(); i++) {
                        if (AbcGuideUtils.containsChinese(units.get(i))) {
                            StrokeOrderUnitCharEntity charEntity = new StrokeOrderUnitCharEntity();
                            charEntity.word = units.get(i);
                            result.add(charEntity);
                        }
                    }
                    showCharList(result);
                } else {
                    requestUnitList();
                }

            } else if (getIntent().hasExtra(CARRY_HOMEWORK_BUNDLE_KEY)) {
                Bundle bundle = getIntent().getBundleExtra(CARRY_HOMEWORK_BUNDLE_KEY);
                homeworkEntity = (CNHomeworkSubmitEntity) bundle.getSerializable(CARRY_HOMEWORK_KEY);
                // Homework mode hides the search, title and list and shows the next button. A null
                // homework entity leaves the page empty.
                if (homeworkEntity != null) {
                    ivSearch.setVisibility(View.INVISIBLE);
                    tvCurrentUnit.setVisibility(View.GONE);
                    rcUnitChars.setVisibility(View.GONE);
                    llHomeworkBts.setVisibility(View.VISIBLE);
                    tvNext.setVisibility(View.VISIBLE);
                    llDone.setVisibility(View.GONE);
                    loadSectionChars(homeworkEntity.catalog_id);
                }
            } else if (getIntent().hasExtra("summer")) {
                Bundle bundle = getIntent().getBundleExtra("summer");
                sourceType = bundle.getInt("KEY_SOURCE", 0);
                gradeId = bundle.getInt("KEY_GRADE_ID", 0);
                volume = bundle.getInt("KEY_VOLUME", 0);
                editionId = bundle.getInt("KEY_EDITION_ID", 0);
                bookType = bundle.getInt("KEY_BOOK_TYPE", 0);
                requestUnitList();
            } else {
                requestUnitList();
            }
        } else {
            requestUnitList();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stroke_order);
        // Views must be bound before the init methods run, and EventBus is registered before them
        // so events can reach the page.
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        initComponentValue();
        initComponentEvent();
    }

    /**
     * Clearing the three handlers stops delayed runnables from touching views after destroy. The
     * shared player is stopped and released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        studyTimer.release();

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        if (animationHandler != null) {
            animationHandler.removeCallbacksAndMessages(null);
        }
        MediaPlayerController.getInstance().stop();
        MediaPlayerController.getInstance().release();

        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ChapterSelectEvent event) {
        // The new section is applied only when it differs from the current one. When no section is
        // set yet, as in the single-word mode, the event is ignored.
        if (event != null && event.section != null) {
            if (currentSection != null && event.section.se_id != currentSection.se_id) {
                currentSection = event.section;
                showUnitTitle(currentSection);
                //展示对应章节下的字
                loadSectionChars(currentSection.se_id);
            }

        }
    }

    /**
     * Handles failures of requests sent with this activity as callback; request 650 uses its own
     * callback.
     */
    @Override
    public void onFailure(Request2 request2, String errorMsg) {
        toast(errorMsg);
        hideLoadingDialog();
    }

    /**
     * Pausing stops the timer, silences stroke audio and saves the current section (possibly null)
     * for case 433.
     */
    @Override
    protected void onPause() {
        super.onPause();
        studyTimer.stop();
        resumed = false;
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        HawkCache.put(LAST_UNIT_WHEN_LEAVE_SO, currentSection);
    }

    @Override
    protected void onResume() {
        super.onResume();
        studyTimer.resume();
        resumed = true;
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult result) {
        // A reply with getR false only hides the dialog and shows its message.
        if (result.getR()) {
            switch (request2.getRequestId()) {
                //获取所有课程
                case 433:
                    // 获取章节目录
                    List results = (List) result.getT();
                    famousReading = ChineseCourseEntityChange.getRspFamousReading(results);
                    // Only the first unit is used. The saved section is restored when its
                    // se_unit_id matches that unit; otherwise the unit's first section is used.
                    if (famousReading != null && famousReading.unit_list != null && !famousReading.unit_list.isEmpty()) {
                        FamousReadingLevle1Item lastUnit = famousReading.unit_list.get(0);
                        if (lastUnit != null && lastUnit.section_list != null && !lastUnit.section_list.isEmpty()) {
                            FamousReadingLevle2Item cacheSection = HawkCache.getOrDefault(LAST_UNIT_WHEN_LEAVE_SO, null);
                            if (cacheSection != null && cacheSection.se_unit_id == lastUnit.unit_id) {
                                currentSection = cacheSection;
                            } else {
                                currentSection = lastUnit.section_list.get(0);
                            }
                            currentSectionId = currentSection.se_id;
                            showUnitTitle(currentSection);
                            //展示对应章节下的字
                            loadSectionChars(currentSection.se_id);
                        } else {
                            hideLoadingDialog();
                            // When the unit has no sections, the empty view appears only when
                            // sourceType is 1 and volume is 1.
                            if (sourceType == 1 && volume == 1) {
                                fl_empty.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        hideLoadingDialog();
                    }
                    break;
                case 649:
                    hideLoadingDialog();
                    List<StrokeOrderUnitCharEntity> unitChars = (List<StrokeOrderUnitCharEntity>) result.getT();
                    showCharList(unitChars);

                    break;
                //笔顺跳转信息查询
                case 651:
                    hideLoadingDialog();
                    StrokeOrderWriteCourseEntity entity = (StrokeOrderWriteCourseEntity) result.getT();
                    if (entity != null) {
                        HawkCache.put(getWriteCourseCacheKey(entity.stroke_name), entity);
                        openWriteCourse(entity);
                    } else {
                        toast("暂无课程信息");
                    }
                    break;
                // A null word info returns early after the dialog is hidden; otherwise the
                // dictionary result page opens.
                case 623:
                    hideLoadingDialog();
                    WordInfoChineseEntity wordInfoChineseEntity = (WordInfoChineseEntity) result.getT();
                    if (wordInfoChineseEntity == null) return;
                    DictionarySearchChineseResultActivity.start(mContext, wordInfoChineseEntity);
                    break;
                // A homework submission posts a HomeworkDoneEvent with type 2.
                case 674:
                    hideLoadingDialog();
                    HomeworkSubmitResultEntity resultEntity = (HomeworkSubmitResultEntity) result.getT();
                    HomeworkDoneEvent homeworkDoneEvent = new HomeworkDoneEvent();
                    homeworkDoneEvent.type = 2;
                    EventBus.getDefault().post(homeworkDoneEvent);
                    break;
            }
        } else {
            hideLoadingDialog();
            toast(result.getMsg());
        }
    }

    @OnClick({R.id.tv_done, R.id.iv_re_start, R.id.bt_more_mean, R.id.tv_re_start, R.id.tv_next,
            R.id.bt_more_mean_when_no, R.id.ib_back, R.id.iv_search, R.id.tv_cancel, R.id.tv_current_stroke,
            R.id.iv_catalog, R.id.bt_fayin, R.id.tv_current_unit, R.id.iv_play_pinyin, R.id.iv_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_current_unit://展示选择单元的Dialog
                StrokeOrderUnitDialog.newInstance(famousReading, currentSection).showDialog(getSupportFragmentManager());
                break;
            // The first tap during the pinyin intro skips it and starts the animation; later taps
            // pause or resume it, with the button's icon and text switching to match.
            case R.id.bt_fayin://播放或暂停笔顺动画
                // 如果是第一次点击，开始播放动画
                if (!audioEnded) {
                    audioEnded = true;
                    audioPlayer.stop();
                    currentStrokeFlag = "";
                    lottieAnimationView.setMinAndMaxFrame(0, Integer.MAX_VALUE);
                    lottieAnimationView.playAnimation();
                    audioPlaying = true;
                    btFayin.setBackgroundResource(R.drawable.stroke_stop_audio);
                    btFayin.setText(getString(R.string.stroke_pause_audio));
                } else {
                    // 正在播放则暂停，否则继续
                    if (audioPlaying) {
                        lottieAnimationView.pauseAnimation();
                        audioPlaying = false;
                        btFayin.setBackgroundResource(R.drawable.stroke_order_fayin_icon);
                        btFayin.setText(getString(R.string.stroke_resume_audio));
                    } else {
                        lottieAnimationView.resumeAnimation();
                        audioPlaying = true;
                        btFayin.setBackgroundResource(R.drawable.stroke_stop_audio);
                        btFayin.setText(getString(R.string.stroke_pause_audio));
                    }
                }
                break;
            case R.id.bt_more_mean://更多解释
            case R.id.bt_more_mean_when_no:  // 没找到笔顺也显示更多按钮
                //跳转更多查询字库
                try {
                    if (strokeOrder != null) {
                        if (strokeOrder.pinyin != null && !strokeOrder.pinyin.isEmpty()) {
                            AnalyticsEvents.logWriteChnWordMoreClick(strokeOrder.text, strokeOrder.pinyin.get(0).content, String.valueOf(strokeOrder.pinyin.size()));
                        } else {
                            AnalyticsEvents.logWriteChnWordMoreClick(strokeOrder.text, "", "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When the page was opened for a single carried word, finishing returns to the
                // caller instead of loading word info.
                if (TextUtils.isEmpty(carriedWord)) {
                    loadWordInfo();
                } else {
                    finish();
                }
                break;
            case R.id.ib_back:
                finish();
                break;
            // Saves the current list before search replaces it, then swaps the title bar for the
            // search bar.
            case R.id.iv_search:
                svView.scrollTo(0, 0);
                tvCurrentUnit.setVisibility(View.GONE);
                HawkCache.put(UNIT_CHAR_ENTITIES, unitChars);
                rlTitle.setVisibility(View.GONE);
                rlSearch.setVisibility(View.VISIBLE);
                searchEdit.requestFocus();
                AbcGuideUtils.showSoftKeyboard(searchEdit, this);
                break;
            case R.id.tv_cancel:
                //显示之前选择的那个字
                List<StrokeOrderUnitCharEntity> lastSectionUnits = HawkCache.getOrDefault(UNIT_CHAR_ENTITIES, null);
                showSearchResults(lastSectionUnits);
                if (!fromUnitList) {
                    tvCurrentUnit.setVisibility(View.VISIBLE);
                }
                rlTitle.setVisibility(View.VISIBLE);
                rlSearch.setVisibility(View.GONE);
                searchEdit.clearFocus();
                searchEdit.setText("");
                AbcGuideUtils.hideKeyboardForView(searchEdit, this);
                break;
            case R.id.tv_current_stroke:
                //跳转笔画介绍
                String currentStroke = tvCurrentStroke.getText().toString().trim();
                if (!TextUtils.isEmpty(currentStroke)) {
                    openWriteCourseByName(currentStroke);
                }
                break;
            // Goes back to the first character of the homework list.
            case R.id.tv_re_start:
                //从第一个字重新开始
                tvNext.setVisibility(View.VISIBLE);
                llDone.setVisibility(View.GONE);
                currentCharIndex = 0;
                showChar(unitChars.get(currentCharIndex));
                break;
            case R.id.iv_re_start://重新播放动画
                try {
                    if (strokeOrder != null) {
                        if (strokeOrder.pinyin != null && !strokeOrder.pinyin.isEmpty()) {
                            AnalyticsEvents.logWriteChnSpellClick(strokeOrder.text, strokeOrder.pinyin.get(0).content, String.valueOf(strokeOrder.pinyin.size()));
                        } else {
                            AnalyticsEvents.logWriteChnSpellClick(strokeOrder.text, "", "");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                toggleAudioPlayback();
                break;
            case R.id.tv_done:
                // The done row is shown only in homework mode, so homeworkEntity is set here. The
                // elapsed study time is stored in it before the 674 submission.
                studyTimer.stop();
                homeworkEntity.spend_time = studyTimer.getElapsed();
                Request2 request2 = RequestFactory.create(674, homeworkEntity);
                execute(request2, this);
                break;
            case R.id.tv_next://点击下一个字
                // At the last character, type_purpose 1 shows the done and restart row.
                // type_purpose 2 relabels the button on the first tap and finishes the activity on
                // the second, when the text already matches doneLabel.
                if (currentCharIndex >= unitChars.size() - 1) {
                    if (homeworkEntity != null) {
                        if (homeworkEntity.type_purpose == 1) {
                            tvNext.setVisibility(View.GONE);
                            llDone.setVisibility(View.VISIBLE);
                        } else if (homeworkEntity.type_purpose == 2) {
                            if (tvNext.getText().toString().equals(doneLabel)) {
                                finish();
                            }
                            tvNext.setText(doneLabel);
                        }
                    }
                } else {
                    currentCharIndex++;
                    showChar(unitChars.get(currentCharIndex));
                }
                break;
            case R.id.iv_catalog:
                //通知切换目录
                AnalyticsEvents.logStrokeOrderSwitchDirectoryClick();
                CatalogClickEvent catalogClickEvent = new CatalogClickEvent();
                catalogClickEvent.moduleId = 43;
                EventBus.getDefault().post(catalogClickEvent);
                break;
            case R.id.iv_play_pinyin:
                playPinyinAudio();
                break;
            case R.id.iv_print:
                //打印
                rv_print.setDrawingCacheEnabled(true);
                Bitmap compressBitmap = null;
                String base64 = "";
                Bitmap printBitmap = rv_print.getDrawingCache();
                if (printBitmap != null) {
                    compressBitmap = AiCameraUtil.compressBitmap(printBitmap);
                    base64 = PPTUtils.bitmapToBase64(compressBitmap);
                }
                rv_print.destroyDrawingCache();
                if (TextUtils.isEmpty(base64)) {
                    toast("资源正在准备中");
                    return;
                }
                WebPageLauncher.openPrintBase64(this, base64, currentChar != null ? currentChar.word : "");
                break;
        }
    }


    /**
     * Applies the same list handling as the "unit" intent path. A null or empty list only shows
     * the empty view.
     */
    public void refresh(ArrayList<String> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (data != null && data.size() > 0) {
            fl_empty.setVisibility(View.GONE);
            unitCharCount = data.size();
            fromUnitList = true;
            tvCurrentUnit.setVisibility(View.INVISIBLE);
            List<StrokeOrderUnitCharEntity> result = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (AbcGuideUtils.containsChinese(data.get(i))) {
                    StrokeOrderUnitCharEntity charEntity = new StrokeOrderUnitCharEntity();
                    charEntity.word = data.get(i);
                    result.add(charEntity);
                }
            }
            showCharList(result);
        } else {
            fl_empty.setVisibility(View.VISIBLE);
        }
    }

    public void onEventMainThread(FinishActivityEvent finishActivityEvent) {
        if (!isFinishing()) {
            finish();
        }
    }

    public void onEventMainThread(CourseItemsEvent event) {
        List<CourseItemEntity> courseItems = event.courseItems;
        // A dialog that is already showing is dismissed before a new one is built.
        if (gradeCourseDialog != null && gradeCourseDialog.getDialog() != null && gradeCourseDialog.getDialog().isShowing()) {
            gradeCourseDialog.dismissAllowingStateLoss();
        }
        gradeCourseDialog = GradeCourseDialog.newInstance(courseItems, SubjectEnum.CHINESE.getSubjectId());
        // A set skip flag suppresses showing the dialog for this one event, then it is cleared.
        if (!skipCourseDialog) {
            gradeCourseDialog.showDialog(getSupportFragmentManager());
        }
        skipCourseDialog = false;

        gradeCourseDialog.setItemSelectListener(new GradeCourseDialog.CourseSelectListener() {
            @Override
            public void onCourseClick(CourseItemEntity courseItemEntity) {
                // When lock equals 1 or the user has membership for the period, the choice is
                // posted as a GradeSelectEvent. Otherwise the skip flag is set and the membership
                // dialog opens, on the top activity when that activity is a CoursewareActivity.
                // The course dialog is dismissed in both cases.
                if (courseItemEntity.lock == 1 || MembershipUtil.hasVipForType(courseItemEntity.period)) {
                    // 选择课程
                    GradeSelectEvent gradeSelectEvent = new GradeSelectEvent();
                    gradeSelectEvent.courseItem = courseItemEntity;
                    gradeSelectEvent.moduleId = 43;
                    EventBus.getDefault().post(gradeSelectEvent);
                } else {
                    skipCourseDialog = true;
                    //本地跳转会员页面
                    FragmentActivity activity = ActivityStack.getInstance().getTopActivity();
                    if (activity instanceof CoursewareActivity) {
                        MembershipDialogs.showChineseMemberDialog(activity, false, "语文同步学", courseItemEntity.period);
                    } else {
                        MembershipDialogs.showChineseMemberDialog(mContext, false, "语文同步学", courseItemEntity.period);
                    }
                }
                if (gradeCourseDialog != null) {
                    gradeCourseDialog.dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Opens the page for one word through the "bundle" extra; only a single Chinese character is
     * shown alone.
     */
    public static void start(Context context, String word) {
        Intent starter = new Intent(context, StrokeOrderActivity.class);
        if (!(context instanceof BaseActivity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putString(CARRY_WORD_KEY, word);
        starter.putExtra("bundle", bundle);
        context.startActivity(starter);
    }

    /**
     * Opens the page for a caller-supplied word list through the "unit" extra.
     */
    public static void start(Context context, ArrayList<String> data) {
        Intent starter = new Intent(context, StrokeOrderActivity.class);
        if (!(context instanceof BaseActivity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(CARRY_UNIT_KEY, data);
        starter.putExtra("unit", bundle);
        context.startActivity(starter);
    }


    /**
     * Opens the page in homework mode; the entity must be Serializable to travel in the bundle.
     */
    public static void start(Context context, CNHomeworkSubmitEntity homeworkEntity) {
        Intent starter = new Intent(context, StrokeOrderActivity.class);
        if (!(context instanceof BaseActivity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(CARRY_HOMEWORK_KEY, homeworkEntity);
        starter.putExtra(CARRY_HOMEWORK_BUNDLE_KEY, bundle);
        context.startActivity(starter);
    }


}
