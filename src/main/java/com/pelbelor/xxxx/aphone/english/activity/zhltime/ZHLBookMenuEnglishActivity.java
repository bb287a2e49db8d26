/*
 * Shows one picture book's menu: it loads the book by id from the local dao and then from request
 * 476, downloads its zip with ResourceDownloader, and then has TimeBookZipManager process the zip.
 * The integer bookState moves through 0 (nothing local), 1 (downloading), 2 (zip progress) and 3
 * (ready). Every change of bookState is followed by refreshProgress, which redraws the progress
 * bar and enables or dims the buttons. The preview, read, quiz and PK buttons open other
 * activities only in state 3, each behind the storage-permission gate. PK first rebuilds the pages
 * from the lrc JSON in the unpacked files.
 */
package com.pelbelor.xxxx.aphone.english.activity.zhltime;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.english.activity.abctime.PkPrepareActivity;
import com.pelbelor.xxxx.aphone.english.dao.ZHLTimeBookDao;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookPageEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLLrcEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookPageEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookZipFileEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.ui.RatingBar;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.FileUtil;
import zhl.common.utils.LogUtil;
import com.pelbelor.xxxx.aphone.util.PermissionHelper;
import com.pelbelor.xxxx.aphone.util.ResourceDownloader;
import com.pelbelor.xxxx.aphone.util.StatisticsUtil;
import com.pelbelor.xxxx.aphone.util.TextFileUtil;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeBookZipManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import de.greenrobot.event.EventBus;
import events.BookEvent;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;
import zhl.common.utils.JsonHp;

/**
 * Acts as the download listener for ResourceDownloader and as the request callback for request
 * 476. The zip listener is attached later, in onDownLoadSuccess.
 */
public class ZHLBookMenuEnglishActivity extends BaseStatisticsActivity implements ResourceDownloader.DownloadListener, RequestCallback {

    @BindView(R.id.iv_preview)
    ImageView ivPreview;
    @BindView(R.id.iv_read)
    ImageView ivRead;
    @BindView(R.id.iv_quiz)
    ImageView ivQuiz;
    @BindView(R.id.book_pk)
    TextView bookPK;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.read_number)
    TextView readNumber;
    @BindView(R.id.rating_bar_preview)
    RatingBar ratingBarPreview;
    @BindView(R.id.rating_bar_read)
    RatingBar ratingBarRead;
    @BindView(R.id.rating_bar_test)
    RatingBar ratingBarTest;
    @BindView(R.id.book_start_download)
    TextView startDownload;
    @BindView(R.id.progress_book_loading)
    ProgressBar progressBar;
    @BindView(R.id.progress_book_download_layout)
    FrameLayout progressBookDownloadLayout;
    @BindView(R.id.tv_book_loading)
    TextView tvProgressLoading;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.quiz_layout)
    LinearLayout quizLayout;
    @BindView(R.id.read_layout)
    LinearLayout readLayout;
    @BindView(R.id.preview_layout)
    LinearLayout previewLayout;
    @BindView(R.id.rl_loading)
    RequestLoadingView mRlLoadingView;
    //1=下载 2=解压缩 3=解压并下载
    private int bookState = 0;
    private int bookId = 0;         //内容id
    private static final String TAG = "ZHLBookMenu";
    public static final String KEY_BOOK = "BOOK";
    /**
     * Holds the cached book copy. initComponentValue reads from it first, and onSuccess writes the
     * server copy back.
     */
    private ZHLTimeBookDao dao = ZHLTimeBookDao.getInstance();
    private ZHLTimeBookEntity book;
    /**
     * Created in initView for the current book. onDownLoadSuccess reuses it, so initView must have
     * run before any download finishes.
     */
    private TimeBookZipManager zhlTimeyBookAPTHelper;
    /**
     * Set only below Android 13. It stays null there, so onRequestPermissionsResult has nothing to
     * forward.
     */
    private PermissionHelper request;
    /**
     * The zip_version of the cached book, captured before the server copy arrives. initView
     * compares it with the new copy to decide whether the local files are stale.
     */
    private int zipVersion = 0;
    /**
     * Filled by loadLrc. findMp3Path and findPicPath dereference it without a null check, so they
     * may run only after loadLrc has set it.
     */
    private ZHLTimeBookZipFileEntity bookFilePath;

    /**
     * Starts the zip download once storage access is settled. The download button and a
     * stale-version reset in initView both use it.
     */
    private void requestStoragePermission() {
        runWithStoragePermission(new Runnable() {
            @Override
            public void run() {
                downloadBook();
            }
        });
    }

    /**
     * From Android 13 (TIRAMISU) on, no storage permission is requested and action runs directly.
     * Below that, it runs only from the grant callback.
     */
    private void runWithStoragePermission(Runnable action) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            action.run();
        } else {
            // Keeps the helper so the permission result can be forwarded to it. The helper then
            // runs action only if access is granted.
            request = PermissionHelper.requestPermissions(this,
                    new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                    "储存权限", "文件储存", action);
        }
    }

    /**
     * Wraps the single zip URL in a one-item resource list. The activity is passed as the download
     * listener, so progress arrives in the onDownLoad callbacks below.
     */
    private void downloadBook() {
        List<ResourceFileEn> list = new ArrayList<ResourceFileEn>();
        ResourceFileEn file = new ResourceFileEn();
        file.id = book.id;
        file.type = 5;
        file.url = book.zip_file;
        list.add(file);
        new ResourceDownloader(bookId, this, list, this).start();
    }

    /**
     * Field-by-field mapping into the entity type that the quiz and PK screens accept. List fields
     * such as quiz are assigned by reference, so both objects share the same lists. book_pages is
     * not set here; fillBookPages adds it.
     */
    private ABCTimeBookEntity toAbcBookEntity() {
        ABCTimeBookEntity abcBook = new ABCTimeBookEntity();
        abcBook.quiz = book.quiz;
        abcBook.quiz_json = book.quiz_json;
        abcBook.quiz_score_max = book.quiz_score_max;
        abcBook.zip_file = book.zip_file;
        abcBook.id = book.id;
        abcBook.homework_id = book.homework_id;
        abcBook.homework_item_type = book.homework_item_type;
        abcBook.cid = book.cid;
        abcBook.book_name = book.book_name;
        abcBook.cat_name = book.cat_name;
        abcBook.grade = book.grade;
        abcBook.oral_status = book.oral_status;
        abcBook.oral_ratio = book.oral_ratio;
        abcBook.illustrator = book.illustrator;
        abcBook.sentence_pk_score_max = book.sentence_pk_score_max;
        abcBook.scene = book.scene;
        abcBook.word_pk_score_max = book.word_pk_score_max;
        abcBook.sid = book.sid;
        abcBook.words_num = book.words_num;
        abcBook.read_age = book.read_age;
        abcBook.page_num = book.page_num;
        abcBook.read_time = book.read_time;
        abcBook.pic = book.pic;
        abcBook.zip_version = book.zip_version;
        abcBook.lock = book.lock;
        abcBook.author = book.author;
        abcBook.visual_style = book.visual_style;
        abcBook.photo_credit = book.photo_credit;
        abcBook.read_score_max = book.read_score_max;
        abcBook.practice_score_max = book.practice_score_max;
        abcBook.read_num = book.read_num;
        abcBook.topic_quiz = book.topic_quiz;
        return abcBook;
    }

    /**
     * Linear search of the unpacked mp3 entries by name. The first match wins, and it returns null
     * when the list is empty or nothing matches.
     */
    private String findMp3Path(String name) {
        if (bookFilePath.mp3 != null && bookFilePath.mp3.size() > 0) {
            for (ZHLTimeBookZipFileEntity.FileEntity mp3 : bookFilePath.mp3) {
                if (mp3.name.equals(name)) {
                    return mp3.path;
                }
            }
        }
        return null;
    }

    /**
     * Turns each ZHL page into an ABC page. The content is each text_en line followed by a
     * newline; for example, texts "Hi" and "Bye" give "Hi\nBye\n". If book.book_pages is null,
     * bookEntity.book_pages is left as it was.
     */
    private ABCTimeBookEntity fillBookPages(ABCTimeBookEntity bookEntity) {
        List<ABCTimeBookPageEntity> abcPageBeanList = new ArrayList<>();
        if (book.book_pages != null) {
            for (int i = 0; i < book.book_pages.size(); i++) {
                ABCTimeBookPageEntity page = new ABCTimeBookPageEntity();
                ZHLTimeBookPageEntity pageBean = book.book_pages.get(i);
                StringBuffer buffer = new StringBuffer();
                // The null check sits in the loop condition, so a page without text gets empty
                // content instead of being skipped.
                for (int j = 0; pageBean.text != null && j < pageBean.text.size(); j++) {
                    buffer.append(pageBean.text.get(j).text_en + "\n");
                }
                page.page_content = buffer.toString();
                page.page_no = pageBean.page_number;
                // The orientation is fixed at 1 for every page and is not taken from the source
                // page.
                page.orientation = 1;
                page.audioPath = pageBean.audio_url;
                abcPageBeanList.add(page);
            }
            bookEntity.book_pages = abcPageBeanList;
        }
        return bookEntity;
    }

    /**
     * Re-reads the zip manifest on every PK click, then parses the lrc file with Gson. The book's
     * pages are rebuilt only when the lrc file exists and parses to a non-null entity; otherwise
     * book.book_pages keeps its previous value.
     */
    private void loadLrc() {
        bookFilePath = new TimeBookZipManager(book).getZipFileEntity();
        if (bookFilePath != null && bookFilePath.lrc != null && new File(bookFilePath.lrc.path).exists()) {
            String lrcText = TextFileUtil.readText(bookFilePath.lrc.path);
            ZHLLrcEntity lrcEntity = JsonHp.getGson().fromJson(lrcText, ZHLLrcEntity.class);
            if (lrcEntity != null) {
                buildBookPages(lrcEntity);
            }
        }
    }

    /**
     * Same lookup as findMp3Path, run over the picture entries.
     */
    private String findPicPath(String name) {
        if (bookFilePath.pic != null && bookFilePath.pic.size() > 0) {
            for (ZHLTimeBookZipFileEntity.FileEntity mp3 : bookFilePath.pic) {
                if (mp3.name.equals(name)) {
                    return mp3.path;
                }
            }
        }
        return null;
    }

    /**
     * Maps a 0–100 score to stars: 0–59 gives 1, 60–79 gives 2, 80–100 gives 3, and anything
     * outside 0–100 gives 0. For example, 75 gives 2 stars and 101 gives 0.
     */
    private int scoreToStars(int score) {
        if (score >= 0 && score < 60) return 1;
        if (score >= 60 && score < 80) return 2;
        if (score >= 80 && score <= 100) return 3;
        return 0;
    }

    /**
     * Only state 3 enables buttons. Even then, the quiz button depends on the book having quiz
     * items. Every other state dims all three buttons to alpha 128 of 255 and disables them.
     */
    private void updateButtons() {
        if (bookState == 3) {
            enablePreviewButton();
            enableReadButton();
            updateQuizButton();
        } else {
            ivPreview.setAlpha(128);
            ivRead.setAlpha(128);
            ivQuiz.setAlpha(128);
            ivRead.setEnabled(false);
            ivQuiz.setEnabled(false);
            ivPreview.setEnabled(false);
        }
    }

    /**
     * Fills the title, read count, quiz visibility and the three star bars from the current book.
     */
    private void updateBookInfo() {
        tvTitle.setText(book.book_name);
        int readNum = book.read_num;
        // A negative read count is shown as 0.
        if (readNum <= 0) {
            readNum = 0;
        }
        readNumber.setText(readNum + "");

        if (book.quiz != null && book.quiz.size() > 0) {
            quizLayout.setVisibility(View.VISIBLE);
        } else {
            quizLayout.setVisibility(View.GONE);
        }

        if (book.word_score_max != -1) {
            // Stored scores are divided by 100 with integer division before mapping; for example,
            // 8500 becomes 85, which gives 3 stars. A value of -1 skips the update, so the bar
            // keeps whatever star it showed before.
            ratingBarPreview.setStar(scoreToStars(book.word_score_max / 100));
        }
        // When repeat-after is enabled, the read bar shows the practice score; otherwise it shows
        // the read score.
        if (book.enable_repeat_after == 1) {
            if (book.practice_score_max != -1) {
                ratingBarRead.setStar(scoreToStars(book.practice_score_max / 100));
            }
        } else {
            if (book.read_score_max != -1) {
                ratingBarRead.setStar(scoreToStars(book.read_score_max / 100));
            }
        }
        if (book.quiz_score_max != -1) {
            ratingBarTest.setStar(scoreToStars(book.quiz_score_max / 100));
        }
    }

    // 启用预览按钮
    private void enablePreviewButton() {
        ivPreview.setAlpha(255);
        ivPreview.setEnabled(true);
    }

    // 更新测验按钮
    private void updateQuizButton() {
        if (book.quiz != null && !book.quiz.isEmpty()) {
            ivQuiz.setEnabled(true);
            ivQuiz.setAlpha(255);
        } else {
            ivQuiz.setEnabled(false);
            ivQuiz.setAlpha(128);
        }
    }

    // 启用阅读按钮
    private void enableReadButton() {
        ivRead.setAlpha(255);
        ivRead.setEnabled(true);
    }

    /**
     * Sets which of three widgets is visible: the download button in state 0, the progress layout
     * in states 1 and 2, and in state 3 the PK button, but only if enable_pk is 1. States 1 and 2
     * share one layout and differ only in the text from setProgressText.
     */
    private void updateDownloadUi(int progress) {
        switch (bookState) {
            case 0:
                progressBar.setProgress(0);
                setProgressText(0);
                startDownload.setVisibility(View.VISIBLE);
                bookPK.setVisibility(View.INVISIBLE);
                progressBookDownloadLayout.setVisibility(View.INVISIBLE);
                break;
            case 1:
            case 2:
                progressBar.setProgress(progress);
                setProgressText(progress);
                startDownload.setVisibility(View.INVISIBLE);
                bookPK.setVisibility(View.INVISIBLE);
                progressBookDownloadLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                setProgressText(100);
                progressBar.setProgress(100);
                startDownload.setVisibility(View.INVISIBLE);
                if (book.enable_pk == 1) {
                    bookPK.setVisibility(View.VISIBLE);
                } else {
                    bookPK.setVisibility(View.GONE);
                }
                progressBookDownloadLayout.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Rebuilds book.book_pages from the lrc entity and replaces any pages the server sent.
     * page_number runs across all output pages, starting at 1. For example, an lrc page with two
     * audios followed by one with a single audio gives pages 1, 2 and 3.
     */
    private void buildBookPages(ZHLLrcEntity lrcResponseEntity) {
        book.book_pages = new ArrayList<>();
        if (lrcResponseEntity.getPages() != null && lrcResponseEntity.getPages().size() > 0) {
            int page_number = 1;
            for (ZHLLrcEntity.PagesBean pagesBean : lrcResponseEntity.getPages()) {
                // A source page with several audios is split into one output page per audio.
                // Images and sections are matched to each audio by page_number.
                if (pagesBean.getAudio_list().size() > 1) {
                    for (ZHLLrcEntity.PagesBean.AudioListBean audioBean : pagesBean.getAudio_list()) {
                        ZHLTimeBookPageEntity pageEntity = new ZHLTimeBookPageEntity();
                        pageEntity.audio_url = findMp3Path(audioBean.getAudio_url());
                        for (ZHLLrcEntity.PagesBean.ImageResourceBean imageResourceBean : pagesBean.getImage_resource()) {
                            // Only img_left is filled in this branch. If several images share the
                            // audio's page_number, the last one wins.
                            if (audioBean.getPage_number() == imageResourceBean.getPage_number()) {
                                pageEntity.img_left = findPicPath(imageResourceBean.getImage_url());
                            }
                        }
                        pageEntity.text = new ArrayList<>();
                        for (ZHLLrcEntity.PagesBean.SectionsBean sectionsBean : pagesBean.getSections()) {
                            if (sectionsBean.getWords() != null && sectionsBean.getWords().size() > 0) {
                                // A section belongs to this audio only if its first word carries
                                // the audio's page_number. Sections without words are dropped in
                                // this branch.
                                if (audioBean.getPage_number() == sectionsBean.getWords().get(0).getPage_number()) {
                                    ZHLTimeBookPageEntity.TextBean textBean = new ZHLTimeBookPageEntity.TextBean();
                                    textBean.text_en = sectionsBean.getText();
                                    textBean.text_cn = sectionsBean.getTranslate();
                                    ZHLLrcEntity.PagesBean.SectionsBean.WordsBean wordsBean = sectionsBean.getWords().get(0);
                                    // Cue times come from the first word only and are left unset
                                    // when the string is empty.
                                    if (!TextUtils.isEmpty(wordsBean.getCue_start_ms())){
                                        textBean.cue_start_ms = Integer.parseInt(sectionsBean.getWords().get(0).getCue_start_ms());
                                    }
                                    if (!TextUtils.isEmpty(wordsBean.getCue_end_ms())){
                                        textBean.cue_end_ms = Integer.parseInt(sectionsBean.getWords().get(0).getCue_end_ms());
                                    }
                                    pageEntity.text.add(textBean);
                                }
                            }
                        }
                        pageEntity.page_number = page_number;
                        page_number++;
                        book.book_pages.add(pageEntity);
                    }
                } else {
                    // Single-audio page: image page_number 1 fills the left side and 2 fills the
                    // right side, and other numbers are ignored.
                    ZHLTimeBookPageEntity pageEntity = new ZHLTimeBookPageEntity();
                    pageEntity.audio_url = findMp3Path(pagesBean.getAudio_list().get(0).getAudio_url());
                    for (ZHLLrcEntity.PagesBean.ImageResourceBean imageResourceBean : pagesBean.getImage_resource()) {
                        switch (imageResourceBean.getPage_number()) {
                            case 1:
                                pageEntity.img_left = findPicPath(imageResourceBean.getImage_url());
                                break;
                            case 2:
                                pageEntity.img_right = findPicPath(imageResourceBean.getImage_url());
                                break;
                        }
                    }
                    pageEntity.text = new ArrayList<>();
                    // Unlike the split branch, every section is kept here, including sections
                    // without words, which simply get no cue times.
                    for (ZHLLrcEntity.PagesBean.SectionsBean sectionsBean : pagesBean.getSections()) {
                        ZHLTimeBookPageEntity.TextBean textBean = new ZHLTimeBookPageEntity.TextBean();
                        textBean.text_en = sectionsBean.getText();
                        textBean.text_cn = sectionsBean.getTranslate();
                        if (sectionsBean.getWords() != null && sectionsBean.getWords().size() > 0) {
                            ZHLLrcEntity.PagesBean.SectionsBean.WordsBean wordsBean = sectionsBean.getWords().get(0);
                            if (!TextUtils.isEmpty(wordsBean.getCue_start_ms())){
                                textBean.cue_start_ms = Integer.parseInt(sectionsBean.getWords().get(0).getCue_start_ms());
                            }
                            if (!TextUtils.isEmpty(wordsBean.getCue_end_ms())){
                                textBean.cue_end_ms = Integer.parseInt(sectionsBean.getWords().get(0).getCue_end_ms());
                            }
                        }
                        pageEntity.text.add(textBean);
                    }
                    pageEntity.page_number = page_number;
                    page_number++;
                    book.book_pages.add(pageEntity);
                }
            }
        }
        // Logs the whole rebuilt book as JSON. A serialization failure is only printed and does
        // not stop the PK flow.
        try {
            LogUtil.log("BOOK PAGE :" + JsonHp.toJson(book));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the label from bookState: empty in state 0, download percent in state 1, zip percent
     * in state 2, and a completion label in state 3.
     */
    private void setProgressText(int progress) {
        switch (bookState) {
            case 0:
                tvProgressLoading.setText("");
                break;
            case 1:
                tvProgressLoading.setText("正在下载" + progress + "%");
                break;
            case 2:
                tvProgressLoading.setText("正在解压" + progress + "%");
                break;
            case 3:
                tvProgressLoading.setText("下载完成");
                break;
        }
    }

    /**
     * Redraws the progress area first and then the buttons. Both read bookState, so callers set
     * the state before calling this.
     */
    private void refreshProgress(int progress) {
        updateDownloadUi(progress);
        updateButtons();
    }

    /**
     * Rebuilds the zip manager for the current book and derives bookState from whether the zip is
     * ready.
     */
    private void initView() {
        zhlTimeyBookAPTHelper = new TimeBookZipManager(book);
        // When the server copy's zip_version differs from the cached one, it clears the stored zip
        // URL, deletes the book folder and starts a new download. A zipVersion of 0 means no
        // cached copy existed, so no reset happens.
        if (zipVersion != 0 && zipVersion != book.zip_version) {
            File f = new File(zhlTimeyBookAPTHelper.getBookDir());
            zhlTimeyBookAPTHelper.clearZipUrl();
            if (f.exists()) {
                FileUtil.delete(zhlTimeyBookAPTHelper.getBookDir());
            }
            requestStoragePermission();
        }
        // This check runs after any deletion above, so a stale book falls back to state 0.
        if (zhlTimeyBookAPTHelper.isZipReady()) {
            bookState = 3;
        } else {
            bookState = 0;
        }
        updateBookInfo();
        refreshProgress(0);
    }

    /**
     * Passes only the id; the activity reloads the book itself. A context that is not a
     * BaseActivity gets FLAG_ACTIVITY_NEW_TASK, because Android requires that flag when starting
     * an activity from outside an activity.
     */
    public static void start(Context context, int bookId) {
        Intent intent = new Intent(context, ZHLBookMenuEnglishActivity.class);
        intent.putExtra(KEY_BOOK, bookId);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        // A missing extra yields 0, and initComponentValue then does nothing.
        bookId = getIntent().getIntExtra(KEY_BOOK, 0);
    }

    /**
     * Runs from onResume, so every return to this screen reloads the cached book and requests a
     * fresh copy from the server.
     */
    @Override
    public void initComponentValue() {
        if (bookId > 0) {
            book = dao.findBookById(bookId);
            // Retry re-issues the same request 476 with the same arguments as the first load.
            mRlLoadingView.setRetryListener(new RequestLoadingView.RetryListener() {
                @Override
                public void retry() {
                    mRlLoadingView.showLoading("正在加载书本信息，请稍候...");
                    execute(RequestFactory.create(476, bookId, 2), ZHLBookMenuEnglishActivity.this);
                }
            });
            // With no cached copy, the loading view covers the screen until onSuccess or
            // onFailure. With a cached copy, the menu is drawn right away and refreshed when the
            // server answers.
            if (book == null) {
                mRlLoadingView.showLoading("正在加载书本信息，请稍候...");
                execute(RequestFactory.create(476, bookId, 2), this);
            } else {
                zipVersion = book.zip_version;
                initView();
                execute(RequestFactory.create(476, bookId, 2), this);
            }

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window flags are set before setContentView, so the layout is shown full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //保持屏幕唤醒
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_book_menu);
        StatisticsUtil.onBookMenuShow();
        // Views must be bound before initComponentEvent and before any later callback touches
        // them.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the pairing follows the activity's
        // lifetime.
        EventBus.getDefault().register(this);
        initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Resets to state 0 and posts the redraw through uiHandler, instead of calling refreshProgress
     * directly as onDownLoadProgressChanged does.
     */
    @Override
    public void onDownLoadCancel() {
        toast("取消下载");
        bookState = 0;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshProgress(0);
            }
        });
    }

    @Override
    public void onDownLoadFail() {
        toast("下载失败");
        bookState = 0;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshProgress(0);
            }
        });
    }

    @Override
    public void onDownLoadProgressChanged(int progress) {
        bookState = 1;
        refreshProgress(progress);
    }

    @Override
    public void onDownLoadStart() {
        bookState = 1;
        refreshProgress(0);
    }

    /**
     * Hands the downloaded zip to zhlTimeyBookAPTHelper on a new thread. Each listener callback
     * sets bookState on that thread and posts the redraw through uiHandler.
     */
    @Override
    public void onDownLoadSuccess() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                zhlTimeyBookAPTHelper.setListener(new TimeBookZipManager.ZipProgressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(final int i) {
                        // Zip progress is shown as state 2, so the label switches to the zip text.
                        bookState = 2;
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                refreshProgress(i);
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        bookState = 3;
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                refreshProgress(100);
                            }
                        });
                    }

                    @Override
                    public void onFail(final String errMsg) {
                        // A failure drops back to state 0, which shows the download button again,
                        // and toasts the reported message.
                        bookState = 0;
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                toast("解压失败：" + errMsg);
                                refreshProgress(0);
                            }
                        });
                    }
                });
                zhlTimeyBookAPTHelper.downloadZip();
            }
        }).start();
    }

    /**
     * Empty handler for book events. EventBus 2 rejects register() for a class with no onEvent
     * methods, so this handler keeps the call in onCreate valid.
     */
    public void onEventMainThread(BookEvent event) {

    }

    @Override
    public void onFailure(Request2 request2, String msg) {
        // Swaps the loading view to its error state; its retry listener re-sends request 476.
        mRlLoadingView.showError(msg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the helper from runWithStoragePermission, which runs the pending
        // action on grant.
        if (request != null) {
            request.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initComponentValue();
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult result) {
        // Request 476 returns the book. The server copy replaces the field, redraws the menu
        // through initView, and is saved to the dao.
        if (result.getR()) {
            if (request2.getType() == 476) {
                book = (ZHLTimeBookEntity) result.getT();
                if (book != null) {
                    mRlLoadingView.loadSuccess();
                    initView();
                    dao.saveOrUpdateBook(book);
                } else {
                    // A successful response without a book ends loading with the "no book info"
                    // message.
                    mRlLoadingView.loadFinish(book, "暂无教书本信息");
                }
            }
        } else {
            mRlLoadingView.loadFinish(book, result.getMsg());
        }
    }

    /**
     * Preview, read, quiz and PK require a loaded book in state 3; otherwise they toast "download
     * first". Quiz also requires non-empty quiz data, and PK requires enable_pk equal to 1.
     */
    @OnClick({R.id.iv_preview, R.id.iv_read, R.id.iv_quiz, R.id.book_pk, R.id.book_start_download, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_preview:
                StatisticsUtil.onBookMenuPreviewClick();
                if (book != null && bookState == 3) {
                    runWithStoragePermission(new Runnable() {
                        @Override
                        public void run() {
                            ZHLWordPreviewActivity.start(ZHLBookMenuEnglishActivity.this, book);
                            StatisticsUtil.onBookMenuAction(book.id + "", book.book_name, book.cat_name, "单词预习");
                        }
                    });
                } else {
                    toast("请先下载绘本");
                }
                break;
            case R.id.iv_read:
                StatisticsUtil.onBookMenuReadClick();
                if (book != null && bookState == 3) {
                    runWithStoragePermission(new Runnable() {
                        @Override
                        public void run() {
                            ZHLBookInfoActivity.start(ZHLBookMenuEnglishActivity.this, book.id, 2, book);
                            StatisticsUtil.onBookMenuAction(book.id + "", book.book_name, book.cat_name, "绘本阅读");
                        }
                    });
                } else {
                    toast("请先下载绘本");
                }
                break;
            case R.id.iv_quiz:
                StatisticsUtil.onBookMenuQuizClick();
                if (book != null && bookState == 3 && book.quiz != null && book.quiz.size() > 0) {
                    runWithStoragePermission(new Runnable() {
                        @Override
                        public void run() {
                            ZHLTimeQuizActivity.start(ZHLBookMenuEnglishActivity.this, toAbcBookEntity(), 2);
                            StatisticsUtil.onBookMenuAction(book.id + "", book.book_name, book.cat_name, "趣味测试");
                        }
                    });
                } else {
                    toast("请先下载绘本");
                }
                break;
            case R.id.book_start_download:
                // The download button does nothing until the book has loaded.
                if (book != null) {
                    requestStoragePermission();
                    StatisticsUtil.onBookMenuAction(book.id + "", book.book_name, book.cat_name, "下载");
                }
                break;
            case R.id.book_pk:
                if (book != null && bookState == 3 && book.enable_pk == 1) {
                    runWithStoragePermission(new Runnable() {
                        @Override
                        public void run() {
                            // Parses the pages from the lrc file, then maps them onto the ABC
                            // entity. The PK screen opens only when at least one page was built;
                            // with no pages the click silently does nothing.
                            loadLrc();
                            ABCTimeBookEntity bookEntity = fillBookPages(toAbcBookEntity());
                            if (bookEntity.book_pages != null && bookEntity.book_pages.size() > 0) {
                                PkPrepareActivity.start(context, 2, bookEntity);
                                StatisticsUtil.onBookMenuAction(book.id + "", book.book_name, book.cat_name, "PK");
                            }
                        }
                    });
                } else {
                    toast("请先下载绘本");
                }
                break;
            case R.id.iv_back:
                StatisticsUtil.onBookMenuBackClick();
                finish();
                break;
        }
    }
}
