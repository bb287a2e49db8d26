/*
 * Shows the detail screen for one picture book, where type 2 is English and type 3 is Chinese, and
 * lets the user play its synopsis audio, open reading modes and, for type 3, download the book
 * package. onCreate reads the intent in initComponentEvent and then binds views in
 * initComponentValue. Type 2 binds the entity passed in the intent. Type 3 shows the DAO-cached
 * entity at once and refreshes it with request 476, which onSuccess handles. The download runs
 * requestStoragePermission, then startDownload, then the ResourceDownloader callbacks, then
 * onDownLoadSuccess, and every step moves the shared downloadState (0 to 3), which
 * updateDownloadProgress turns into visible controls.
 */
package com.pelbelor.xxxx.aphone.english.activity.zhltime;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.english.dao.ZHLTimeBookDao;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.ResourceDownloader;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeBookZipManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * Acts as its own listener for both the server request (onSuccess/onFailure) and the package
 * download (onDownLoad* callbacks).
 */
public class ZHLBookInfoActivity extends BaseStatisticsActivity
        implements RequestCallback, ResourceDownloader.DownloadListener {
    private static final String TAG = "ZHLBookInfoActivity";
    /**
     * Extra key for the integer book id; both start overloads write it and initComponentEvent
     * reads it with a default of 0.
     */
    public static final String KEY_BOOK = "BOOK";
    /**
     * Extra key for the serialized entity; initComponentEvent reads it through the literal
     * "BOOK_ENTITY", which has the same value, and only when bookType is 2.
     */
    public static final String KEY_BOOK_ENTITY = "BOOK_ENTITY";
    /**
     * Extra key for the book type; a missing value reads back as 2.
     */
    private static final String KEY_BOOK_TYPE = "BOOK_TYPE";


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.book_translate)
    ImageView bookTranslate;
    @BindView(R.id.iv_book)
    ImageView ivBook;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.book_title)
    TextView bookTitle;
    @BindView(R.id.book_user)
    TextView bookUser;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.book_voice)
    ImageView bookVoice;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_page_label)
    TextView tvAgeLabel;
    @BindView(R.id.rl_loading)
    RequestLoadingView mRlLoadingView;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.read_number)
    TextView readNumber;
    @BindView(R.id.read_number_layout)
    LinearLayout readNumberLayout;
    @BindView(R.id.tv_book_loading)
    TextView tvBookLoading;
    @BindView(R.id.book_start_download)
    TextView bookStartDownload;
    @BindView(R.id.book_cn_read)
    TextView bookCnRead;
    @BindView(R.id.book_en_read)
    TextView bookEnRead;
    @BindView(R.id.book_en_follow_challenge)
    TextView bookEnFollowChallenge;
    @BindView(R.id.progress_book_loading)
    ProgressBar progressBar;

    @BindView(R.id.iv_book_layout)
    FrameLayout ivBookLayout;
    @BindView(R.id.book_download_layout)
    FrameLayout bookDownloadLayout;
    @BindView(R.id.progress_book_download_layout)
    FrameLayout progressBookDownloadLayout;
    @BindView(R.id.book_en_layout)
    FrameLayout bookEnLayout;
    @BindView(R.id.book_cn_layout)
    FrameLayout bookCnLayout;

    // 2: English picture book, 3: Chinese picture book
    private int bookType = 2;
    /**
     * 0 means no book: the type-3 branch of initComponentValue does nothing for 0, and only
     * positive ids load data.
     */
    private int bookId = 0;
    /**
     * Local cache of book entities: looked up by id before the network request and updated after
     * each successful one.
     */
    private ZHLTimeBookDao bookDao = ZHLTimeBookDao.getInstance();
    private ZHLTimeBookEntity bookEntity;
    /**
     * zip_version of the cached entity, recorded before the server refresh. initView compares it
     * with the refreshed entity's zip_version to detect a stale package on disk; 0 means no cached
     * copy, so no comparison is made.
     */
    private int zipVersion = 0;
    /**
     * Created anew by each initView call; only the type-3 path builds it, and onDownLoadSuccess
     * relies on it being set.
     */
    private TimeBookZipManager bookPackage;

    // 0: idle, 1: downloading, 2: unzipping, 3: complete
    private int downloadState = 0;
    /**
     * true while the synopsis shows English only; the translate button flips it.
     */
    private boolean showEnglish = true;
    /**
     * Shared player singleton; registerPlayerListener fetches it again and replaces its listener
     * with one that drives this screen's voice icon.
     */
    private MediaPlayerController audioPlayer = MediaPlayerController.getInstance();
    /**
     * Holds the most recent permission request so onRequestPermissionsResult can forward the
     * system result; each new request replaces it.
     */
    private PermissionRequester permissionHelper;

    // ==================== 生命周期 ====================

    public static void start(Context context, int bookId, int bookType) {
        // Passes only id and type. Without an entity extra, a type-2 launch leaves bookEntity
        // null, and initComponentValue then binds nothing. Type-3 launches load the entity by id.
        Intent intent = new Intent(context, ZHLBookInfoActivity.class);
        intent.putExtra(KEY_BOOK, bookId);
        intent.putExtra(KEY_BOOK_TYPE, bookType);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; BaseActivity callers start it in their own task.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Like the first overload, but bundles the serializable entity so a type-2 screen can bind it
     * without a request.
     */
    public static void start(Context context, int bookId, int bookType, ZHLTimeBookEntity bookEntity) {
        Intent intent = new Intent(context, ZHLBookInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_BOOK, bookId);
        bundle.putInt(KEY_BOOK_TYPE, bookType);
        bundle.putSerializable(KEY_BOOK_ENTITY, bookEntity);
        intent.putExtras(bundle);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags are set before setContentView: fullscreen hides the status bar, and
        // keep-screen-on stops the display sleeping while the user reads or listens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_book_info_zhl);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind and before initComponentValue, because that method
        // switches on bookType and uses the bookId and bookEntity read here.
        initComponentEvent();
        //初始化所有组件的值
        initComponentValue();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is stopped whenever the screen leaves the foreground; onResume asks the same
        // singleton to resume.
        audioPlayer.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        audioPlayer.resume();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity is torn down, so the singleton holds no
        // playback for this screen.
        audioPlayer.release();
        super.onDestroy();
    }

    // ==================== 初始化 ====================

    @Override
    public void initComponentEvent() {
        // With no intent, defaults give bookId 0 and type 2 with an empty entity, whose id is 0,
        // so initComponentValue binds nothing.
        if (getIntent() != null) {
            bookId = getIntent().getIntExtra(KEY_BOOK, 0);
            bookType = getIntent().getIntExtra(KEY_BOOK_TYPE, 2);
            // Only English books take their entity from the intent; Chinese books come from the
            // DAO or the server.
            if (bookType == 2) {
			bookEntity = (ZHLTimeBookEntity)getIntent().getSerializableExtra("BOOK_ENTITY");
			}
        } else {
            bookId = 0;
            bookType = 2;
            bookEntity = new ZHLTimeBookEntity();
        }
    }

    @Override
    public void initComponentValue() {
        // Registered first so the voice icon follows playback events from any later play or stop.
        registerPlayerListener();
        switch (bookType) {
            case 2:
                // An entity with id 0 counts as absent, so the English views keep their layout
                // defaults.
                if (bookEntity != null&&bookEntity.id!=0) {
                    bindEnglishView();
                }
                break;
            case 3:
                if (bookId != 0) {
                    // Chinese books show a page count instead of a word count, hide the translate
                    // toggle and swap the English action buttons for the download/read area.
                    tvAgeLabel.setText("页数");
                    bookTranslate.setVisibility(View.GONE);
                    bookEnLayout.setVisibility(View.INVISIBLE);
                    bookCnLayout.setVisibility(View.VISIBLE);
                    // A negative id still switches the layouts above but loads nothing.
                    if (bookId > 0) {
                        bookEntity = bookDao.findBookById(bookId);
                        // The retry handler reissues the same request 476 that the initial load
                        // sends, after the error state from onFailure.
                        mRlLoadingView.initViews(new RequestLoadingView.RetryListener() {
                            @Override
                            public void retry() {
                                mRlLoadingView.showLoadingWithText("正在加载书本信息，请稍候...");
                                execute(RequestFactory.create(476, bookId, 3), ZHLBookInfoActivity.this);
                            }
                        });
                        // The loading view is shown in both branches below; onSuccess hides it, or
                        // replaces it with an empty state.
                        mRlLoadingView.showLoadingWithText("正在加载书本信息，请稍候...");
                        // With no cached entity only the request is sent. With one, the cached
                        // data is shown immediately and then refreshed, so the screen is usable
                        // offline.
                        if (bookEntity == null) {
                            execute(RequestFactory.create(476, bookId, 3), ZHLBookInfoActivity.this);
                        } else {
                            // Recorded before initView, so this first call sees equal versions and
                            // deletes nothing; the comparison matters when onSuccess calls
                            // initView with the server entity.
                            zipVersion = bookEntity.zip_version;
                            initView();
                            execute(RequestFactory.create(476, bookId, 3), ZHLBookInfoActivity.this);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void bindEnglishView() {
        tvAgeLabel.setText("单词数");
        bookTranslate.setVisibility(View.VISIBLE);
        bookEnLayout.setVisibility(View.VISIBLE);
        bookCnLayout.setVisibility(View.INVISIBLE);
        // The follow-read challenge button appears only when enable_repeat_after is exactly 1; any
        // other value hides it.
        if (bookEntity.enable_repeat_after == 1) {
            bookEnFollowChallenge.setVisibility(View.VISIBLE);
        } else {
            bookEnFollowChallenge.setVisibility(View.GONE);
        }
        // For English books tvPage holds the word count, matching the label set just above.
        tvPage.setText("" + bookEntity.words_num);
        bindBookInfo();
    }

    private void initView() {
        bookPackage = new TimeBookZipManager(bookEntity);
        // Example: cached version 3 and server version 4 means the book directory is deleted, the
        // stored zip URL is cleared and a new download starts after permission. Cached 0 or equal
        // versions skip all of this.
        if (zipVersion != 0 && zipVersion != bookEntity.zip_version) {
            File bookDir = new File(bookPackage.getBookDir());
            bookPackage.clearZipUrl();
            if (bookDir.exists()) {
                FileUtils2.deleteFile(bookPackage.getBookDir());
            }
			// The permission request's runnable calls startDownload, so a stale package is
			// replaced without a button press.
			requestStoragePermission();
        }
        // The state comes from what is on disk, so a fully unpacked book opens straight into the
        // "complete" state.
        if (bookPackage.isZipReady()) {
            downloadState = 3;
        } else {
            downloadState = 0;
        }
        tvPage.setText("" + bookEntity.page_num);
        bindBookInfo();
        // Progress 0 is passed here, but state 3 forces 100 in updateDownloadProgress, so the
        // argument only matters while downloading.
        updateProgress(0);
    }

    private void bindBookInfo() {
        // Cover corners are rounded by 4dp, converted to pixels for the current screen density.
        BaseRequestOptions imageOpt = RequestOptions.bitmapTransform(
                new RoundedCorners(DensityUtil.dp2px(context, 4)));
        // The placeholder depends on the book type, so covers for the two types differ while
        // loading; other types get a generic placeholder.
        switch (bookType) {
            case 3:
                imageOpt.placeholder(R.drawable.read_bean_bg_gray);
                break;
            case 2:
                imageOpt.placeholder(R.drawable.e_future_gray);
                break;
            default:
                imageOpt.placeholder(R.drawable.ic_load_book);
                break;
        }
        Glide.with(this)
                .load(bookEntity.pic)
                .apply(imageOpt)
                .into(ivBook);
        readNumber.setText(bookEntity.read_num + "人");
        tvGrade.setText(bookEntity.cat_name);
        tvTime.setText(bookEntity.read_time_str);
        // Age and title keep their layout text when the entity field is empty.
        if (!TextUtils.isEmpty(bookEntity.read_age)) {
            tvAge.setText(bookEntity.read_age);
        }
        if (!TextUtils.isEmpty(bookEntity.book_name)) {
            bookTitle.setText(bookEntity.book_name);
        }
        // For English books, an author "A" and illustrator "B" give "Written by A\nIllustrated by
        // B". With only an illustrator, the text starts with the newline. Chinese books show only
        // the author, followed by the Chinese suffix.
        StringBuffer authorIllustratorBuf = new StringBuffer();
        switch (bookType) {
            case 3:
                if (!TextUtils.isEmpty(bookEntity.author)) {
                    authorIllustratorBuf.append(bookEntity.author + " 著");
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(bookEntity.author)) {
                    authorIllustratorBuf.append("Written by " + bookEntity.author);
                }
                if (!TextUtils.isEmpty(bookEntity.illustrator)) {
                    authorIllustratorBuf.append("\nIllustrated by " + bookEntity.illustrator);
                }
                break;
        }
        bookUser.setText(authorIllustratorBuf.toString());
        // English books show the English synopsis first; the translate button can later append the
        // Chinese one.
        if (2 == bookType) {
            tvContent.setText(bookEntity.synopsis_english);
        } else {
            tvContent.setText(bookEntity.synopsis_cn);
        }
        // INVISIBLE rather than GONE keeps the layout stable when a book has no synopsis audio.
        if (TextUtils.isEmpty(bookEntity.synopsis_audio_url)) {
            bookVoice.setVisibility(View.INVISIBLE);
        } else {
            bookVoice.setVisibility(View.VISIBLE);
        }

        // Records one detail view per bind; the number fields are sent as strings.
        AnalyticsEvents.logPictureBookDetail("" + bookEntity.id, bookEntity.book_name, bookEntity.cat_name, "" + bookEntity.read_num);
    }

    // ==================== 播放器 ====================

    private void registerPlayerListener() {
        // finish, pause and stop all restore the play icon, and only start shows the playing icon.
        audioPlayer = MediaPlayerController.getInstance();
        audioPlayer.setListener(new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void finish() {
                showPlayIcon();
            }

            @Override
            public void pause() {
                showPlayIcon();
            }

            @Override
            public void start() {
                showPlayingIcon();
            }

            @Override
            public void stop() {
                showPlayIcon();
            }
        });
    }

    /**
     * Maps downloadState to controls. Idle shows the download button, states 1 and 2 show the
     * progress bar, and complete shows the Chinese read button. Only the Chinese read button is
     * toggled here.
     */
    private void updateDownloadProgress(int progress) {
        switch (downloadState) {
            // Idle ignores the progress argument and resets bar and text to 0.
            case 0:
                progressBar.setProgress(0);
                updateProgressText(0);

                bookStartDownload.setVisibility(View.VISIBLE);
                progressBookDownloadLayout.setVisibility(View.INVISIBLE);
                bookCnRead.setVisibility(View.INVISIBLE);
                break;
            // Downloading and unzipping share the bar; only the text from updateProgressText tells
            // the two apart.
            case 1:
            case 2:
                progressBar.setProgress(progress);
                updateProgressText(progress);

                bookStartDownload.setVisibility(View.INVISIBLE);
                progressBookDownloadLayout.setVisibility(View.VISIBLE);
                bookCnRead.setVisibility(View.INVISIBLE);
                break;
            // Complete always shows 100, whatever value the caller passed.
            case 3:
                updateProgressText(100);
                progressBar.setProgress(100);

                bookStartDownload.setVisibility(View.INVISIBLE);
                progressBookDownloadLayout.setVisibility(View.INVISIBLE);
                bookCnRead.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * The text is chosen by downloadState, not by the caller, so callers must set the state before
     * updating. For example, state 2 with progress 40 reads as the unzipping text with "40%".
     */
    private void updateProgressText(int progress) {
        switch (downloadState) {
            case 0:
                tvBookLoading.setText("");
                break;
            case 1:
                tvBookLoading.setText("正在下载" + progress + "%");
                break;
            case 2:
                tvBookLoading.setText("正在解压" + progress + "%");
                break;
            case 3:
                tvBookLoading.setText("下载完成");
                break;
        }
    }

    /**
     * Single entry point used by every callback, so all progress updates go through the state
     * mapping.
     */
    private void updateProgress(int progress) {
        updateDownloadProgress(progress);
    }

    private void showPlayingIcon() {
        bookVoice.setImageResource(R.drawable.book_info_playing);
    }

    private void showPlayIcon() {
        bookVoice.setImageResource(R.drawable.book_info_play);
    }

    // ==================== 下载回调 ====================

    @Override
    public void onDownLoadCancel() {
        // The state is reset first, and the UI update is posted to uiHandler, so the posted
        // runnable sees state 0 and shows the download button again.
        toast("取消下载");
        downloadState = 0;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                updateProgress(0);
            }
        });
    }

    @Override
    public void onDownLoadFail() {
        // Same reset as a cancel, with a failure toast: the user can press download again.
        toast("下载失败");
        downloadState = 0;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                updateProgress(0);
            }
        });
    }

    @Override
    public void onDownLoadProgressChanged(int progress) {
        // Each progress event reasserts state 1 so the text reads as downloading.
        downloadState = 1;
        updateProgress(progress);
    }

    @Override
    public void onDownLoadStart() {
        downloadState = 1;
        updateProgress(0);
    }

    @Override
    public void onDownLoadSuccess() {
        // A new thread runs the zip step, and its listener is set before bookPackage.downloadZip()
        // is called so no event is missed. The listener's callbacks post their UI updates back
        // through uiHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bookPackage.setListener(new TimeBookZipManager.ZipProgressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(final int progress) {
                        // The state is written on the worker thread before posting, so the posted
                        // updateProgress reads 2 and shows the unzipping text.
                        downloadState = 2;
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                updateProgress(progress);
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        // State 3 also makes the Chinese read button visible and lets the read
                        // click through.
                        downloadState = 3;
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                updateProgress(100);
                            }
                        });
                    }

                    @Override
                    public void onFail(final String msg) {
                        // A zip failure returns to idle with a toast carrying the manager's
                        // message.
                        downloadState = 0;
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                toast("解压失败：" + msg);
                                updateProgress(0);
                            }
                        });
                    }
                });
                bookPackage.downloadZip();
            }
        }).start();
    }

    // ==================== 权限 ====================

    private void requestStoragePermission() {
        // Asks for read and write storage with the given title and description texts; the runnable
        // starts the download.
        permissionHelper = PermissionRequester.requestPermissions(
                this,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                "储存权限",
                "文件储存",
                new Runnable() {
                    @Override
                    public void run() {
                        startDownload();
                    }
                }
        );
    }

    private void startDownload() {
        // The downloader gets a one-item list: the book package, with the entity id, resource type
        // 5 and the entity's zip_file URL. It reports back to this activity through the
        // DownloadListener callbacks.
        List<ResourceFileEn> resourceFileEnList = new ArrayList<>();
        ResourceFileEn resourceFileEn = new ResourceFileEn();
        resourceFileEn.id = bookEntity.id;
        resourceFileEn.type = 5;
        resourceFileEn.url = bookEntity.zip_file;
        resourceFileEnList.add(resourceFileEn);
        ResourceDownloader downloader = new ResourceDownloader(bookId, this, resourceFileEnList, this);
        downloader.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded only if some request has been made; the helper matches the request code and
        // runs the stored runnable.
        if (permissionHelper != null) {
            permissionHelper.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    // ==================== 请求回调 ====================

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // Hides the generic loading dialog; the RequestLoadingView is handled separately below.
        hideLoadingDialog();
        // A false result flag shows the empty state with the server's message, leaving any cached
        // view underneath.
        if (result.getR()) {
            switch (request.getType()) {
                case 476:
                    // initView runs before the save, so it compares the old zipVersion with the
                    // new entity and can delete a stale package; the save then makes the new
                    // version the cached one.
                    bookEntity = (ZHLTimeBookEntity) result.getT();
                    if (bookEntity != null) {
                        mRlLoadingView.hideAll();
                        initView();
                        bookDao.saveOrUpdateBook(bookEntity);
                    } else {
                        mRlLoadingView.showEmpty(bookEntity, "暂无教书本信息");
                    }
                    break;
            }
        } else {
            mRlLoadingView.showEmpty(bookEntity, result.getMsg());
        }
    }


    @Override
    public void onFailure(Request2 request, String msg) {
        // Shows the error state, whose retry handler reissues request 476.
        mRlLoadingView.showError(msg);
    }

    // ==================== UI 事件 ====================

    @OnClick({R.id.iv_back, R.id.book_translate, R.id.book_voice,
            R.id.book_cn_read, R.id.book_en_read, R.id.book_en_follow_challenge,
            R.id.book_start_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.book_translate://中英切换
                // The Chinese view shows the English synopsis followed by the Chinese one on a new
                // line, and the toggle icon then offers English-only again.
                if (showEnglish) {
                    AnalyticsEvents.logPictureBookDetailButtonsClick("" + bookEntity.id, bookEntity.book_name, bookEntity.cat_name, "中");
                    tvContent.setText(bookEntity.synopsis_english + "\n" + bookEntity.synopsis_cn);
                    showEnglish = false;
                    bookTranslate.setImageDrawable(context.getResources().getDrawable(R.drawable.english));
                } else {
                    AnalyticsEvents.logPictureBookDetailButtonsClick("" + bookEntity.id, bookEntity.book_name, bookEntity.cat_name, "英");
                    tvContent.setText(bookEntity.synopsis_english);
                    showEnglish = true;
                    bookTranslate.setImageDrawable(context.getResources().getDrawable(R.drawable.chinese));
                }
                break;
            case R.id.book_voice:// 听发音
                // One button both starts and stops audio; the player listener updates the icon in
                // either case.
                if (audioPlayer.isPlaying()) {
                    audioPlayer.stop();
                } else {
                    String url = this.bookEntity.synopsis_audio_url;
                    if (!TextUtils.isEmpty(url)) {
                        AnalyticsEvents.logPictureBookDetailButtonsClick("" + bookEntity.id, bookEntity.book_name, bookEntity.cat_name, "喇叭");
                        audioPlayer.playUrl(url, null, 0);
                    }
                }
                break;
            case R.id.book_cn_read:// 绘本阅读-中
                // Chinese reading needs the package fully unpacked (state 3); otherwise a toast
                // asks the user to download first.
                if (bookEntity != null && downloadState == 3) {
                    permissionHelper = PermissionRequester.requestPermissions(
                            this,
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                            "储存权限",
                            "文件储存",
                            new Runnable() {
                                @Override
                                public void run() {
                                    AnalyticsEvents.logPictureBookDetailButtonsClick("" + bookEntity.id, bookEntity.book_name, bookEntity.cat_name, "绘本阅读-中文");
                                    ZHLBookReadActivity.start(ZHLBookInfoActivity.this, bookEntity, 3);
                                }
                            }
                    );

                } else {
                    toast("请先下载绘本");
                }
                break;
            case R.id.book_en_read:// 绘本阅读-英
                // English reading opens with only an entity and does not check downloadState.
                if (bookEntity != null) {
                    AnalyticsEvents.logPictureBookDetailButtonsClick("" + bookEntity.id, bookEntity.book_name, bookEntity.cat_name, "绘本阅读-英文");
                    ZHLBookReadActivity.start(this, bookEntity, 2);
                } else {
                    toast("请先下载绘本");
                }
                break;
            case R.id.book_en_follow_challenge:// 跟读挑战
                if (bookEntity != null) {

                    // On API 33 and above the challenge opens without asking for storage
                    // permissions; below that it opens from the permission runnable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        AnalyticsEvents.logPictureBookDetailButtonsClick("" + bookEntity.id, bookEntity.book_name, bookEntity.cat_name, "跟读挑战");
                        ZHLBookReadActivity.start(this, bookEntity, 2, true);
                    } else {
                        permissionHelper = PermissionRequester.requestPermissions(
                                this,
                                new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                },
                                "储存权限",
                                "文件储存",
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        AnalyticsEvents.logPictureBookDetailButtonsClick("" + bookEntity.id, bookEntity.book_name, bookEntity.cat_name, "跟读挑战");
                                        ZHLBookReadActivity.start(ZHLBookInfoActivity.this, bookEntity, 2, true);
                                    }
                                }
                        );
                    }
                } else {
                    toast("请先下载绘本");
                }
                break;

            case R.id.book_start_download:// 下载
                // The permission request goes first, and its runnable starts the download; the
                // click is logged right after the request is made.
                if (bookEntity != null) {
                    requestStoragePermission();
                    AnalyticsEvents.logPictureBookDetailButtonsClick("" + bookEntity.id, bookEntity.book_name, bookEntity.cat_name, "下载");
                }
                break;
        }
    }
}
