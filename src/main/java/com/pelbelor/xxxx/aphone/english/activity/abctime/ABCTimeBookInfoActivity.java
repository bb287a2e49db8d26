/*
 * Shows one picture book's details and lets the learner download the book's resource zip and enter
 * its read, practice, quiz and PK modules. The book is first taken from the local DAO when
 * present, and request 410 is always sent to refresh it. On the homework path, the 410 response
 * triggers request 309, whose scores are merged into the book before the page is built. initView
 * sets downloadStatus from the zip manager, and refreshUi redraws the start button, the progress
 * ring and the module entries from that shared status. ResourceDownloader and zip-manager
 * callbacks move the status from downloading to unzipping to downloaded, and unzipping runs on a
 * worker thread that posts UI updates through uiHandler.
 */
package com.pelbelor.xxxx.aphone.english.activity.abctime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity;
import com.pelbelor.xxxx.aphone.english.dao.ABCTimeBookDao;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizAnswerEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeReadResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcHomeworkResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEvent;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEventEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.normal.RoundProgressBar;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.ResourceDownloader;
import com.pelbelor.xxxx.aphone.util.TimingUtil;
import com.pelbelor.xxxx.aphone.util.abctime.AbcOssUtil;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeZipManager;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import event.HomeworkListRefreshEvent;
import events.SessionExpiredEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.JsonHp;
import zhl.common.utils.LogUtil;

/**
 * 绘本信息和模块进入的页面
 */
public class ABCTimeBookInfoActivity extends BaseActivity implements ResourceDownloader.DownloadListener, RequestCallback {

    /**
     * Tag used with Log.e when request 410 returns no book or request 309 returns no result list.
     */
    private static final String logTag = "ABCTimeBookInfoActivity";
    /**
     * Intent extra keys. KEY_BOOK carries an int book id, and a positive value selects the id path
     * in initComponentValue. KEY_HOMEWORK carries the serialized homework item.
     * KEY_PICTURE_BOOK_TYPE carries the book type, which defaults to 1 when absent.
     */
    public static final String KEY_BOOK = "BOOK";
    public static final String KEY_HOMEWORK = "HOMEWORK";
    public static final String KEY_PICTURE_BOOK_TYPE = "BOOK_TYPE";
    /**
     * Values held in downloadStatus. A successful download moves 0 → 1 → 2 → 3, while a cancel, a
     * download failure or an unzip failure drops the status back to 0.
     */
    public static final int STATUS_DOWNLOADED = 3;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_NOT_DOWNLOAD = 0;
    public static final int STATUS_UNZIPPING = 2;
    @ViewInject(R.id.rl_bg)
    RelativeLayout backgroundLayout;
    @ViewInject(R.id.iv_back)
    ImageView backButton;
    @ViewInject(R.id.sdv_image)
    ImageView coverImage;
    @ViewInject(R.id.tv_name)
    TextView authorText;
    @ViewInject(R.id.tv_title)
    TextView titleText;
    @ViewInject(R.id.tv_level)
    TextView levelText;
    @ViewInject(R.id.tv_time)
    TextView timeText;
    @ViewInject(R.id.tv_word)
    TextView wordText;
    @ViewInject(R.id.tv_theme)
    TextView themeText;
    @ViewInject(R.id.tv_start)
    TextView startButton;
    @ViewInject(R.id.tv_finish_num)
    TextView readCountText;
    @ViewInject(R.id.tv_progress)
    TextView progressText;
    @ViewInject(R.id.rpb_download)
    RoundProgressBar downloadProgress;
    @ViewInject(R.id.ll_right)
    LinearLayout rightLayout;  // 右侧布局

    @ViewInject(R.id.lav_read)
    LottieAnimationView readLottie;
    @ViewInject(R.id.lav_practice)
    LottieAnimationView practiceLottie;
    @ViewInject(R.id.lav_quiz)
    LottieAnimationView quizLottie;
    @ViewInject(R.id.lav_pk)
    LottieAnimationView pkLottie;
    /**
     * Each flag is set by the matching init*Entry method when its entry is shown.
     * performModuleClick and updateModuleAnimations skip any module whose flag is false.
     */
    private boolean readReady;
    private boolean practiceReady;
    private boolean quizReady;
    private boolean pkReady;

    @ViewInject(R.id.tv_read_score)
    TextView readScoreText;
    @ViewInject(R.id.tv_practice_score)
    TextView practiceScoreText;
    @ViewInject(R.id.tv_quiz_score)
    TextView quizScoreText;
    @ViewInject(R.id.tv_pk_score)
    TextView pkScoreText;
    @ViewInject(R.id.fl_read)
    FrameLayout readLayout;
    @ViewInject(R.id.fl_practice)
    FrameLayout practiceLayout;
    @ViewInject(R.id.fl_quiz)
    FrameLayout quizLayout;
    @ViewInject(R.id.fl_pk)
    FrameLayout pkLayout;
    @ViewInject(R.id.iv_pk)
    ImageView pkIcon;

    // 绘本id
    private int bookId;
    /**
     * Local cache of book entities. It is read when the page opens and written after a 410
     * response on the non-homework path.
     */
    private ABCTimeBookDao bookDao = ABCTimeBookDao.newInstance();
    // 下载状态：0-未下载；1-下载中；2-解压中；3-已下载
    private int downloadStatus;
    // 绘本类型，默认1
    private int bookType = 1;
    /**
     * zip_version of the cached copy, set only on the id path. A value of 0 means no cached
     * record, and initView then skips the version comparison.
     */
    private int localZipVersion;
    /**
     * Current book shared by every method. It is replaced by each 410 response and mutated in
     * place by the homework and 309 handling.
     */
    private ABCTimeBookEntity book;
    // 作业数据
    private HomeworkItemCommonEntity homework;
    /**
     * Study-time timer started when a module is opened outside homework, and stopped in onResume
     * when the learner comes back.
     */
    private TimingUtil.Timer2 trackingHandle;

    /**
     * 数据接口请求得到书本信息之后进行初始化
     */
    private void loadBookById() {
        // A cached copy lets the page draw immediately; the 410 request is sent in both branches
        // so the data is always refreshed.
        book = bookDao.getById(bookId);
        if (book == null) {
            //数据库中没查到，显示loading
            showLoadingDialog();
            // With no cached copy nothing is drawn until onSuccess handles the 410 response and
            // calls initView.
            execute(RequestFactory.create(410, bookId, bookType), this);
        } else {
            //数据库中查到了
            localZipVersion = book.zip_version;
            LogUtil.log("初始化书本界面：" + JsonHp.getGson().toJson(book));
            // initView runs here on cached data and again when the 410 response arrives with fresh
            // data.
            initView();
            //发请求刷新数据
            execute(RequestFactory.create(410, bookId, bookType), this);
        }
    }

    /**
     * Picks a grey placeholder by bookType: types 2 and 3 have their own, and any other value,
     * including the default 1, uses the generic one. It then fills the text fields through
     * bindBookText.
     */
    @SuppressLint("CheckResult")
    private void loadCover() {
        RequestOptions requestOptions = new RequestOptions();
        switch (bookType) {
            case 2:
                requestOptions.placeholder(R.drawable.e_future_gray);
                break;
            case 3:
                requestOptions.placeholder(R.drawable.read_bean_bg_gray);
                break;
            default:
                requestOptions.placeholder(R.drawable.ic_load_book);
        }
        //图片的加载
        Glide.with(this)
                .load(book.pic)
                .apply(requestOptions)
                .into(coverImage);

        bindBookText();
    }

    /**
     * Builds the info texts from book. When only the illustrator is known, the author text starts
     * with a line break. The time text adds an "s" only above one minute: 1 gives "1 min" and 3
     * gives "3 mins".
     */
    private void bindBookText() {
        // 作者与插画师
        StringBuffer authorBuilder = new StringBuffer();
        if (!TextUtils.isEmpty(book.author)) {
            authorBuilder.append("Written by " + book.author);
        }
        if (!TextUtils.isEmpty(book.illustrator)) {
            authorBuilder.append("\nIllustrated by " + book.illustrator);
        }
        authorText.setText(authorBuilder.toString());

        levelText.setText("Level: " + book.cat_name);
        timeText.setText("Time: " + book.read_time + " min" + (book.read_time > 1 ? "s" : ""));
        wordText.setText("Word: " + book.words_num);
        themeText.setText("Theme: " + book.scene);
        titleText.setText(book.book_name);

        setReadCount();
    }

    /**
     * Reached when KEY_BOOK is missing or not positive, so the KEY_HOMEWORK extra is expected to
     * be present. The book id comes from the homework item.
     */
    private void loadBookFromHomework() {
        homework = (HomeworkItemCommonEntity) getIntent().getSerializableExtra(KEY_HOMEWORK);
        // 作业中有abcbooid
        bookId = homework.abcBookId;
        book = bookDao.getById(bookId);
        if (book == null) {
            showLoadingDialog();
            execute(RequestFactory.create(410, bookId, bookType), this);
        } else {
            // Copying the homework ids onto the cached book makes openRead, openPractice and
            // openQuiz treat it as homework, and switches the event labels to "0".
            book.homework_id = homework.homeworkId;
            book.homework_item_type = homework.itemTypeId;
            book.spend_time = homework.spendTime;
            LogUtil.log("初始化作业界面：" + JsonHp.getGson().toJson(book));
            initView();
            execute(RequestFactory.create(410, bookId, bookType), this);
        }
    }

    /**
     * Scores are stored as 100 times the shown points, and a negative value means not done. With
     * topic_quiz, both the sentence and word scores must be done, and their sum divided by 200
     * gives the average: 8000 + 6000 gives "70分". Without topic_quiz, only the sentence score
     * counts and is divided by 100.
     */
    private void initPkEntry() {
        // 没有口语题且没有topic_quiz时隐藏PK
        if (book.oral_status == 0 && (book.topic_quiz == null || book.topic_quiz.isEmpty())) {
            pkLayout.setVisibility(View.GONE);
            pkReady = false;
        } else {
            pkLayout.setVisibility(View.VISIBLE);
            pkReady = true;
            if (book.topic_quiz != null && book.topic_quiz.size() > 0) {
                pkIcon.setImageResource(R.drawable.btn_pk);
                // If either half is still negative, the whole PK entry shows as pending.
                if (book.sentence_pk_score_max < 0 || book.word_pk_score_max < 0) {
                    pkScoreText.setTextColor(ContextCompat.getColor(this, R.color.white));
                    pkScoreText.setText("待完成");
                } else {
                    pkScoreText.setTextColor(ContextCompat.getColor(this, R.color.abc_title_yellow));
                    pkScoreText.setText(String.valueOf((book.sentence_pk_score_max + book.word_pk_score_max) / 200) + "分");
                }
            } else {
                // 没有topic_quiz，按照句子pk显示
                pkIcon.setImageResource(R.drawable.btn_pk_s);
                if (book.sentence_pk_score_max < 0) {
                    pkScoreText.setTextColor(ContextCompat.getColor(this, R.color.white));
                    pkScoreText.setText("待完成");
                } else {
                    pkScoreText.setTextColor(ContextCompat.getColor(this, R.color.abc_title_yellow));
                    pkScoreText.setText(String.valueOf(book.sentence_pk_score_max / 100) + "分");
                }
            }
        }
        LogUtil.log("initPK" + pkScoreText.getText());
    }

    /**
     * Practice depends on oral content only: oral_status 0 hides it. A done score is divided by
     * 100 for display, so 9000 shows "90分".
     */
    private void initPracticeEntry() {
        if (book.oral_status == 0) {
            practiceLayout.setVisibility(View.GONE);
            practiceReady = false;
        } else {
            practiceLayout.setVisibility(View.VISIBLE);
            practiceReady = true;
            if (book.practice_score_max > -1) {
                practiceScoreText.setTextColor(ContextCompat.getColor(this, R.color.abc_title_yellow));
                practiceScoreText.setText(String.valueOf(book.practice_score_max / 100) + "分");
            } else {
                practiceScoreText.setTextColor(ContextCompat.getColor(this, R.color.white));
                practiceScoreText.setText("待完成");
            }
        }
        LogUtil.log("initPractice" + practiceScoreText.getText());
    }

    /**
     * A maximum of 100 matches the 0–100 percent scale that updateProgress writes.
     */
    private void initProgressBar() {
        downloadProgress.setMax(100);
    }

    /**
     * Quiz is shown only when the book has at least one quiz entry; a null or empty list hides it.
     */
    private void initQuizEntry() {
        if (book.quiz == null || book.quiz.isEmpty()) {
            quizLayout.setVisibility(View.GONE);
            quizReady = false;
        } else {
            quizLayout.setVisibility(View.VISIBLE);
            quizReady = true;
            if (book.quiz_score_max > -1) {
                quizScoreText.setTextColor(ContextCompat.getColor(this, R.color.abc_title_yellow));
                quizScoreText.setText(String.valueOf(book.quiz_score_max / 100) + "分");
            } else {
                quizScoreText.setTextColor(ContextCompat.getColor(this, R.color.white));
                quizScoreText.setText("待完成");
            }
        }
        LogUtil.log("initQuiz" + quizScoreText.getText());
    }

    /**
     * Read is always offered, so readReady is true once modules are built, and performModuleClick
     * can fall back to it.
     */
    private void initReadEntry() {
        readLayout.setVisibility(View.VISIBLE);
        readReady = true;
        if (book.read_score_max > -1) {
            readScoreText.setTextColor(ContextCompat.getColor(this, R.color.abc_title_yellow));
            readScoreText.setText(String.valueOf(book.read_score_max / 100) + "分");
        } else {
            readScoreText.setTextColor(ContextCompat.getColor(this, R.color.white));
            readScoreText.setText("待完成");
        }
        LogUtil.log("initRead" + readScoreText.getText());
    }

    /**
     * Module entries are only built once the zip is fully available. In every other status the
     * right-hand layout keeps its current visibility.
     */
    private void refreshModules() {
        if (downloadStatus == STATUS_DOWNLOADED) {
            rightLayout.setVisibility(View.VISIBLE);
            //初始化模块显示文本
            initReadEntry();
            initPracticeEntry();
            initQuizEntry();
            initPkEntry();
            updateModuleAnimations();
        }
    }

    /**
     * 更新进度与进度条显示
     */
    private void updateProgress(int value) {

        // A single ring shows both phases: downloading fills 0–40 and unzipping fills 40–100.
        switch (downloadStatus) {
            case STATUS_NOT_DOWNLOAD:
                downloadProgress.setProgress(0);
                setProgressText(0);
                break;
            case STATUS_DOWNLOADING:
                // 0.4*
                value *= 0.4;
                downloadProgress.setProgress(value);
                setProgressText(value);
                break;
            case STATUS_UNZIPPING:
                // 40+0.6*
                int unzipValue = (int) (40 + 0.6 * value);
                downloadProgress.setProgress(unzipValue);
                setProgressText(unzipValue);
                break;
            case STATUS_DOWNLOADED:
                setProgressText(100);
                downloadProgress.setProgress(100);
                break;
        }

    }

    private void setProgressText(int value) {
        progressText.setText(value + "%");
    }

    /**
     * Colors only the number between the leading two characters and "人". With read_num 128 the
     * text is "已读128人", and the span runs from index 2 to 5, covering "128".
     */
    private void setReadCount() {
        String readText = "已读" + book.read_num + "人";
        SpannableString span = new SpannableString(readText);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#ba3d3d")), 2, readText.indexOf("人"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        readCountText.setText(span);
    }

    /**
     * 更新开始按钮的显示
     */
    private void updateStartButton() {
        // The button label follows downloadStatus: both in-progress states share "Loading".
        switch (downloadStatus) {
            case STATUS_NOT_DOWNLOAD:
                startButton.setText("Download");
                break;
            case STATUS_DOWNLOADING:
            case STATUS_UNZIPPING:
                startButton.setText("Loading");
                break;
            case STATUS_DOWNLOADED:
                startButton.setText("START");
                break;
        }
    }

    //刷新显示
    private void refreshUi(int value) {
        // Start 按钮text
        updateStartButton();
        // 下载进度条与文字描述
        updateProgress(value);
        // 模块显示
        refreshModules();
    }

    /**
     * Handles START based on downloadStatus. When downloaded, it opens the next module. When not
     * downloaded, it logs the clicks and starts the zip download. While downloading or unzipping,
     * the tap is ignored.
     */
    private void onStartClick() {
        switch (downloadStatus) {
            case STATUS_DOWNLOADED:
                if (book != null) {
                    if (bookType == 1) {
                        // Click events are logged only for bookType 1. The second argument is "0"
                        // for homework and "1" otherwise.
                        AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.CLICK_START, book.homework_id > 0 ? "0" : "1", String.valueOf(book.id), book.book_name, null, null, String.valueOf(book.cid), book.cat_name, book.scene));
                    }
                    performModuleClick();
                }
                break;
            case STATUS_NOT_DOWNLOAD:
                // 未下载，开始下载
                if (book != null) {
                    if (bookType == 1) {
                        AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.CLICK_START, book.homework_id > 0 ? "0" : "1", String.valueOf(book.id), book.book_name, null, null, String.valueOf(book.cid), book.cat_name, book.scene));
                        AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.CLICK_DOWNLOAD, book.homework_id > 0 ? "0" : "1", String.valueOf(book.id), book.book_name, null, null, String.valueOf(book.cid), book.cat_name, book.scene));
                    }
                    // The status only changes once onDownLoadStart reports back, so the label
                    // refresh below still shows "Download" until then.
                    downloadBookZip();
                }
                break;
            case STATUS_DOWNLOADING:
            case STATUS_UNZIPPING:
                break;
        }
        // Refreshes the label after every tap, whatever the branch did.
        updateStartButton();
    }

    /**
     * 根据完成状态模拟点击对应的模块
     */
    private void performModuleClick() {
        // Opens the first module that is enabled and not yet done, checked in the order read,
        // practice, quiz, PK. When all are done, it opens read. Example: read 9000, practice
        // hidden, quiz -1 opens quiz.
        if (book.read_score_max < 0 && readReady) {
            readLayout.performClick();
        } else if (book.practice_score_max < 0 && practiceReady) {
            practiceLayout.performClick();
        } else if (book.quiz_score_max < 0 && quizReady) {
            quizLayout.performClick();
        } else if ((book.sentence_pk_score_max < 0 || book.word_pk_score_max < 0) && pkReady) {
            pkLayout.performClick();
        } else {
            readLayout.performClick();
        }
    }

    /**
     * Must run whenever book changes: it rebuilds the zip manager for the current book, removes
     * stale local files, works out downloadStatus and redraws everything.
     */
    private void initView() {
        // 初始化zipManager
        zipManager = new AbcTimeZipManager(book);
        // Example: cached version 3 and server version 4 means the local files are deleted and the
        // zip is fetched again. Adopting 4 afterwards keeps later initView calls from downloading
        // it again.
        if (localZipVersion != 0 && localZipVersion != book.zip_version) {
            // 本地有压缩包，并客户端版本没有和后台对齐 zipVersion=0表示数据库没有
            File file = new File(zipManager.getLocalPath());
            zipManager.reset();
            if (file.exists()) {
                // 删除本地资源
                FileUtils2.delete(zipManager.getLocalPath());
            }
            downloadBookZip();
            localZipVersion = book.zip_version;
        }

        // The status comes from the zip manager's own check of the local files. refreshUi(0) then
        // draws the button, the ring and, once downloaded, the modules.
        if (zipManager.isDownloaded()) {
            downloadStatus = STATUS_DOWNLOADED;
        } else {
            downloadStatus = STATUS_NOT_DOWNLOAD;
        }
        loadCover();
        initProgressBar();
        refreshUi(0);
        applyBackground();
    }


    /**
     * Opens the page for a book id with the default type 1. Contexts that are not a BaseActivity
     * get FLAG_ACTIVITY_NEW_TASK, which Android needs when starting from a non-activity context.
     */
    public static void start(Context context, int bookId) {
        Intent intent = new Intent(context, ABCTimeBookInfoActivity.class);
        intent.putExtra(KEY_BOOK, bookId);

        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Built in initView for the current book and used by onDownLoadSuccess to unzip the downloaded
     * zip.
     */
    private AbcTimeZipManager zipManager;

    /**
     * Queues one resource of type 5 holding the book's zip URL. This activity receives the
     * download callbacks, which drive downloadStatus.
     */
    private void downloadBookZip() {
        List<ResourceFileEn> list = new ArrayList<>();
        ResourceFileEn bookZip = new ResourceFileEn();
        bookZip.id = book.id;
        bookZip.type = 5;
        bookZip.url = book.zip_file;
        list.add(bookZip);
        new ResourceDownloader(bookId, this, list, this).start();
    }

    /**
     * Outside homework, practice always opens. In homework, it opens until a score exists. After
     * that, request 415 fetches the report, and onSuccess opens the report page.
     */
    private void openPractice() {
        if (book.homework_id == 0) {
            AbcPracticeActivity.start(this, book, bookType);
        } else {
            if (book.practice_score_max < 0) {
                AbcPracticeActivity.start(context, book, bookType);
            } else {
                executeLoadingCanStop(RequestFactory.create(415, book.id, book.homework_id, book.homework_item_type, 2), this);
            }
        }
    }

    /**
     * Same rule as openPractice, except that a finished homework quiz fetches its answers with
     * request 306.
     */
    private void openQuiz() {
        if (book.homework_id == 0) {
            ABCTimeQuizActivity.start(context, book, bookType);
        } else {
            if (book.quiz_score_max < 0) {
                ABCTimeQuizActivity.start(context, book, bookType);
            } else {
                executeLoadingCanStop(RequestFactory.create(306, book.id, book.homework_id, book.homework_item_type, bookType), this);
            }
        }
    }

    /**
     * Same rule again: a finished homework reading fetches its result with request 308.
     */
    private void openRead() {
        if (book.homework_id == 0) {
            ABCTimeReadActivity.start(this, book, bookType);
        } else {
            if (book.read_score_max < 0) {
                ABCTimeReadActivity.start(this, book, bookType);
            } else {
                executeLoadingCanStop(RequestFactory.create(308, book.id, book.homework_id, book.homework_item_type, bookType), this);
            }
        }
    }

    //初始化动画
    private void updateModuleAnimations() {
        readLottie.cancelAnimation();
        readLottie.setVisibility(View.GONE);

        practiceLottie.cancelAnimation();
        practiceLottie.setVisibility(View.GONE);

        quizLottie.cancelAnimation();
        quizLottie.setVisibility(View.GONE);

        pkLottie.cancelAnimation();
        pkLottie.setVisibility(View.GONE);

        if (book.read_score_max < 0 && readReady) {
            readLottie.setVisibility(View.VISIBLE);
            readLottie.playAnimation();
        } else if (book.practice_score_max < 0 && practiceReady) {
            practiceLottie.setVisibility(View.VISIBLE);
            practiceLottie.playAnimation();
        } else if (book.quiz_score_max < 0 && quizReady) {
            quizLottie.setVisibility(View.VISIBLE);
            quizLottie.playAnimation();
        } else if ((book.sentence_pk_score_max < 0 || book.word_pk_score_max < 0) && pkReady) {
            pkLottie.setVisibility(View.VISIBLE);
            pkLottie.playAnimation();
        }
    }

    /**
     * Matches the scene name case-insensitively: "Nature" and "nature" pick the same image. Any
     * scene not listed gets the advance background.
     */
    private void applyBackground() {
        String tag = book.scene.toLowerCase();
        switch (tag) {
            case "life":
                backgroundLayout.setBackgroundResource(R.drawable.bg_quiz_life);
                break;
            case "nature":
                backgroundLayout.setBackgroundResource(R.drawable.bg_quiz_nature);
                break;
            case "people":
                backgroundLayout.setBackgroundResource(R.drawable.bg_quiz_people);
                break;
            case "stories":
                backgroundLayout.setBackgroundResource(R.drawable.bg_quiz_stories);
                break;
            case "exploration":
                backgroundLayout.setBackgroundResource(R.drawable.bg_quiz_exploration);
                break;
            case "science":
                backgroundLayout.setBackgroundResource(R.drawable.bg_quiz_science);
                break;
            default:
                backgroundLayout.setBackgroundResource(R.drawable.bg_quiz_advance);
                break;
        }
    }

    /**
     * Every clickable view is routed to onClick. The fields must already be injected, which is why
     * onCreate calls ViewUtils.inject first.
     */
    @Override
    public void initComponentEvent() {
        backButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        readLayout.setOnClickListener(this);
        practiceLayout.setOnClickListener(this);
        quizLayout.setOnClickListener(this);
        pkLayout.setOnClickListener(this);
    }

    /**
     * A positive book id selects the id path. Otherwise the homework item is used, which is the
     * case for the homework start overload because it puts no KEY_BOOK.
     */
    @Override
    public void initComponentValue() {
        bookId = getIntent().getIntExtra(KEY_BOOK, 0);
        bookType = getIntent().getIntExtra(KEY_PICTURE_BOOK_TYPE, 1);
        if (bookId > 0) {
            loadBookById();
        } else {
            loadBookFromHomework();
        }
    }

    /**
     * Each module tap logs a click event, opens the module, and outside homework starts the study
     * timer that onResume stops.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start:
                onStartClick();
                break;
            case R.id.fl_pk:
                AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.CLICK_PK, book.homework_id > 0 ? "0" : "1", String.valueOf(book.id), book.book_name, null, null, String.valueOf(book.cid), book.cat_name, book.scene));
                PkPrepareActivity.start(context, book);
                if (book.homework_id <= 0) {
                    // The timer is created right after the module page is launched. It is keyed by
                    // book.cid and stopped when this page resumes.
                    trackingHandle = TimingUtil.createForSubject(book.cid, 11, SubjectEnum.ENGLISH, "分级阅读-pk，此处资源id为mBook.cid");
                }
                break;
            case R.id.fl_practice:
                AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.CLICK_PRACTICE, book.homework_id > 0 ? "0" : "1", String.valueOf(book.id), book.book_name, null, null, String.valueOf(book.cid), book.cat_name, book.scene));
                openPractice();
                if (book.homework_id <= 0) {
                    trackingHandle = TimingUtil.createForSubject(book.cid, 11, SubjectEnum.ENGLISH, "分级阅读-practice，此处资源id为mBook.cid");
                }
                break;
            case R.id.fl_quiz:
                AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.CLICK_QUIZ, book.homework_id > 0 ? "0" : "1", String.valueOf(book.id), book.book_name, null, null, String.valueOf(book.cid), book.cat_name, book.scene));
                openQuiz();
                if (book.homework_id <= 0) {
                    trackingHandle = TimingUtil.createForSubject(book.cid, 11, SubjectEnum.ENGLISH, "分级阅读-quiz，此处资源id为mBook.cid");
                }
                break;
            case R.id.fl_read:
                // Unlike the other modules, the read click is logged only for bookType 1.
                if (bookType == 1) {
                    AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.CLICK_READ, book.homework_id > 0 ? "0" : "1", String.valueOf(book.id), book.book_name, null, null, String.valueOf(book.cid), book.cat_name, book.scene));
                }
                openRead();
                if (book.homework_id <= 0) {
                    trackingHandle = TimingUtil.createForSubject(book.cid, 11, SubjectEnum.ENGLISH, "分级阅读-read，此处资源id为mBook.cid");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sets fullscreen and keep-screen-on before the layout is inflated. The order of the steps
     * below matters: views are injected, then EventBus is registered, then listeners are attached,
     * then data is loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_book_info);

        ViewUtils.inject(this);
        // Registration lets onEventMainThread receive homework refresh events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        //需要取消OSS
        if (book != null && book.homework_id > 0) {
            AbcOssUtil.stop();
        }
    }

    /**
     * Resets to not downloaded and redraws through uiHandler, so the UI update runs on the
     * handler's thread.
     */
    @Override
    public void onDownLoadCancel() {
        toast("取消下载");
        downloadStatus = STATUS_NOT_DOWNLOAD;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshUi(0);
            }
        });
    }

    @Override
    public void onDownLoadFail() {
        toast("下载失败");
        downloadStatus = STATUS_NOT_DOWNLOAD;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshUi(0);
            }
        });

    }

    /**
     * Receives download percent 0–100; updateProgress scales it into the first 40% of the ring.
     */
    @Override
    public void onDownLoadProgressChanged(int progress) {
        refreshUi(progress);
    }

    @Override
    public void onDownLoadStart() {
        // Switching to downloading makes the button read "Loading" and turns later START taps into
        // no-ops.
        downloadStatus = STATUS_DOWNLOADING;
        refreshUi(0);
    }

    /**
     * The zip has been fetched, and unpacking now runs on a new thread through zipManager. Each
     * listener callback sets downloadStatus from that thread and then posts refreshUi to
     * uiHandler.
     */
    @Override
    public void onDownLoadSuccess() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                zipManager.setListener(new AbcTimeZipManager.DownloadListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(int progress) {
                        // Setting the status on every progress call makes updateProgress use the
                        // 40–100 unzip range instead of the download range.
                        downloadStatus = STATUS_UNZIPPING;
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                refreshUi(progress);
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        // Reaching downloaded makes refreshUi build the module entries and change
                        // the button to "START".
                        downloadStatus = STATUS_DOWNLOADED;
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                refreshUi(0);
                            }
                        });
                    }

                    @Override
                    public void onFail(final String reason) {
                        // An unzip failure returns to not downloaded, so START offers a fresh
                        // download. The reason is shown in the toast.
                        downloadStatus = STATUS_NOT_DOWNLOAD;
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                toast("解压失败：" + reason);
                                refreshUi(0);
                            }
                        });
                    }
                });
                zipManager.downloadAndUnzip();
            }
        });
        thread.start();
    }

    /**
     * 监听作业刷新消息
     */
    public void onEventMainThread(HomeworkListRefreshEvent refreshEvent) {
        // EventBus delivers this method on the main thread because of its onEventMainThread name.
        if (refreshEvent == null) {
            return;
        }

        if (bookType == 1) {
            // For bookType 1, a SessionExpiredEvent is also posted before the book is reloaded.
            EventBus.getDefault().post(new SessionExpiredEvent());
        }
        // Reloads the book through request 410. On the homework path this leads to 309, so the
        // scores on the page update.
        execute(RequestFactory.create(410, bookId, bookType), this);
    }

    /**
     * Any failed request only closes the loading dialog and shows the error, and the page keeps
     * its current state.
     */
    @Override
    public void onFailure(Request2 request, String error) {
        hideLoadingDialog();
        toast(error);
    }

    /**
     * For book types other than 1, logs a book-info analytics event on every pause. lock 3 is
     * labelled "收费" and any other value "免费". Exceptions are caught and printed, so analytics
     * errors never break pausing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (bookType != 1) {
            try {
                if (book != null) {
                    String flavorTag = Constants.getFlavorTag(bookType);
                    String cid = String.valueOf(book.cid);
                    String catName = book.cat_name;
                    String bookId = String.valueOf(this.bookId);
                    String bookName = book.book_name;
                    String chargeType = book.lock == 3 ? "收费" : "免费";
                    AnalyticsEvents.logPictureBookInfo(flavorTag, cid, catName, bookId, bookName, chargeType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ends the study-time timer that onClick started when a module was opened.
        TimingUtil.stop(trackingHandle);
    }

    /**
     * Dispatches by request code once the loading dialog is closed. A result whose getR() is false
     * only shows its message.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        if (result.getR()) {
            switch (request.getRequestCode()) {
                case 410://绘本详情
                    //绘本时，必须有书本详情
                    book = (ABCTimeBookEntity) result.getT();
                    if (book != null) {
                        // Outside homework, the fresh book is shown and then cached, so initView
                        // still compares its version with the older localZipVersion.
                        if (homework == null) {
                            // 绘本的结果
                            LogUtil.log("书本信息完成初始化：" + JsonHp.getGson().toJson(book));
                            initView();
                            bookDao.saveWithJson(book);
                        } else {
                            // For homework the view is not built yet: the homework ids are
                            // attached and request 309 runs, and its handler calls initView after
                            // merging scores.
                            book.homework_id = homework.homeworkId;
                            book.homework_item_type = homework.itemTypeId;
                            book.spend_time = homework.spendTime;
                            // 作业的结果
                            showLoadingDialog();
                            execute(RequestFactory.create(309, book.id, book.homework_id, book.homework_item_type, bookType), this);
                        }
                    } else {
                        Log.e(logTag, "bookEntity should not be null!");
                    }
                    break;
                case 308://阅读结果
                    //阅读结果详情
                    ABCTimeReadResultEntity resultEntity = (ABCTimeReadResultEntity) result.getT();
                    // Page numbers are copied by position, and only when there are no more
                    // sentence results than pages. Example: 12 results and 14 pages give the first
                    // 12 results the page_no of pages 1–12.
                    if (resultEntity != null && resultEntity.sentence_result != null && resultEntity.sentence_result.size() <= book.book_pages.size()) {
                        for (int i = 0; i < resultEntity.sentence_result.size(); i++) {
                            resultEntity.sentence_result.get(i).page_no = book.book_pages.get(i).page_no;
                        }
                    }
                    ABCTimeReadResultActivity.start(context, book, resultEntity);
                    break;
                case 415: //练习结果
                    AbcHomeworkResultEntity abcHomeworkResultEntity = (AbcHomeworkResultEntity) result.getT();
                    if (abcHomeworkResultEntity != null) {
                        AbcPracticeReportActivity.start(context, book, abcHomeworkResultEntity);
                    }
                    break;
                case 306: //测试结果
                    ABCTimeQuizResultEntity quizResultEntity = (ABCTimeQuizResultEntity) result.getT();
                    if (quizResultEntity != null) {
                        // 将用户答案填入对应题目
                        if (quizResultEntity.user_answer != null) {
                            // Each answer is matched to the quiz with the same id, and the inner
                            // break stops at the first match. Answers with no matching quiz are
                            // dropped.
                            for (ABCTimeQuizAnswerEntity abcTimeQuizAnswer : quizResultEntity.user_answer) {
                                if (book != null && book.quiz != null) {
                                    for (ABCTimeQuizEntity abcTimeQuizEntity : book.quiz) {
                                        if (abcTimeQuizEntity.id == abcTimeQuizAnswer.quiz_id) {
                                            abcTimeQuizEntity.result_arrow_id = abcTimeQuizAnswer.user_answer;
                                            abcTimeQuizEntity.user_answer = abcTimeQuizAnswer;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        ABCTimeQuizResultActivity.start(context, book, quizResultEntity, bookType);
                    }
                    break;
                case 309://作业的结果
                    List<ABCTimeBookResultEntity> bookResultList = (List<ABCTimeBookResultEntity>) result.getT();
                    if (bookResultList != null && !bookResultList.isEmpty()) {
                        for (ABCTimeBookResultEntity entity : bookResultList) {
                            LogUtil.log("作业结果数据：" + JsonHp.getGson().toJson(entity));
                            // Types 1–5 map to read, practice, quiz, word PK and sentence PK. The
                            // two PK types also keep their record ids.
                            switch (entity.type) {
                                case 1:
                                    book.read_score_max = entity.score;
                                    break;
                                case 2:
                                    book.practice_score_max = entity.score;
                                    break;
                                case 3:
                                    book.quiz_score_max = entity.score;
                                    break;
                                case 4:
                                    book.word_pk_score_max = entity.score;
                                    book.record_id_word = entity.record_id;
                                    break;
                                case 5:
                                    book.sentence_pk_score_max = entity.score;
                                    book.record_id_sentence = entity.record_id;
                                    break;
                            }
                        }
                        LogUtil.log("请求完作业数据：" + JsonHp.getGson().toJson(book));
                        // Builds the page with the merged scores, so the pending labels, START
                        // target and animation reflect the homework results.
                        initView();
                        // Gives zipManager a new instance for the same book, replacing the one
                        // initView just created.
                        zipManager = new AbcTimeZipManager(book);
                    } else {
                        Log.e(logTag, "bookResultList should not be empty!");
                    }
                    break;
            }
        } else {
            toast(result.getMsg());
        }
    }

    /**
     * Same as the two-argument start, but also passes the book type, which changes placeholders,
     * analytics and event logging.
     */
    public static void start(Context context, int bookId, int bookType) {
        Intent intent = new Intent(context, ABCTimeBookInfoActivity.class);
        intent.putExtra(KEY_BOOK, bookId);
        intent.putExtra(KEY_PICTURE_BOOK_TYPE, bookType);

        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the page for a homework item. No book id is put, so initComponentValue reads 0 and
     * takes the homework path, and the book type falls back to 1.
     */
    public static void start(Context context, HomeworkItemCommonEntity homework) {
        Intent intent = new Intent(context, ABCTimeBookInfoActivity.class);
        intent.putExtra(KEY_HOMEWORK, homework);
        context.startActivity(intent);
    }
}
