/*
 * Abstract reading activity that opens a textbook PDF, loads the click-to-read annotations of each
 * visible page and plays their audio in several play modes. openBook needs the views, loading view
 * and download thread created in onCreate. It opens the book from a downloaded file, a cached file
 * or a resolved URL, then registers open, page and tap listeners. Page visibility drives
 * loadPageContent, which hands annotation contents to the download thread; ResourseDownloadEvent
 * results come back on the main thread through EventBus and pause or resume the shared audio
 * controller. Drag events and continuous play fill playData and start or feed one AudioPlayThread,
 * whose play reports collect into tracks that release posts.
 */
package com.velvalix.frame.diandu.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.config.Config;
import com.google.gson.Gson;
import com.velvalix.frame.bigdata.ums.UmsAgent;
import com.velvalix.frame.diandu.PRDownloaderManager;
import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.bean.AnnotInfo;
import com.velvalix.frame.diandu.bean.BookList;
import com.velvalix.frame.diandu.bean.Catalog;
import com.velvalix.frame.diandu.bean.PlayData;
import com.velvalix.frame.diandu.bean.PlayMode;
import com.velvalix.frame.diandu.bean.PlayTrackInfo;
import com.velvalix.frame.diandu.bean.ResData;
import com.velvalix.frame.diandu.bean.TracksData;
import com.velvalix.frame.diandu.event.AnnotEvent;
import com.velvalix.frame.diandu.event.ResourseDownloadEvent;
import com.velvalix.frame.diandu.event.ShowBuyDialog;
import com.velvalix.frame.diandu.module.screen.DiyPDFImageModule;
import com.velvalix.frame.diandu.request.FileUrlRequest;
import com.velvalix.frame.diandu.thread.AudioPlayThread;
import com.velvalix.frame.diandu.thread.ResourceDownloadThread;
import com.velvalix.frame.diandu.utils.ContentQuery;
import com.velvalix.frame.diandu.utils.NativeLibUtils;
import com.velvalix.frame.diandu.utils.PreferenceHelper;
import com.velvalix.frame.diandu.utils.ResourceUtils;
import com.velvalix.frame.diandu.utils.StringUtils;
import com.velvalix.frame.diandu.view.LoadStateView;
import com.velvalix.frame.diandu.view.ParentNoScrollView;
import com.velvalix.frame.diandu.view.ToastUtil;
import com.velvalix.frame.pepbook.DownloadListener;
import com.velvalix.frame.pepbook.PepBookManager;
import com.velvalix.frame.pepbook.PepDownloadManager;
import com.velvalix.frame.pepbook.bean.PepBook;
import com.velvalix.frame.pepbook.event.MyDragEvent;
import com.velvalix.frame.pepbook.listener.PepBookOpenListener;
import com.velvalix.frame.pepbook.listener.PepDoubleTapListener;
import com.velvalix.frame.pepbook.listener.PepPageChangeListener;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import callback.AnnotPlayListener;

import app.database.BookStore;

/**
 * The static playMode and showTranslate are shared by every instance and read by the event
 * handlers. The instance fields hold one session's page position, catalog node, player, download
 * thread and collected play tracks.
 */
public abstract class PRViewBaseActivity extends BaseDianduActivity implements View.OnClickListener {


    //播放模式，初始为普通模式
    public static PlayMode playMode = PlayMode.NORMAL;
    //是否显示翻译
    public static boolean showTranslate = false;
    public static boolean isPlaybackEnabled = false;


    //教材内容
    protected BookList.TextbooksBean textbook;
    //页面模式（横屏/竖屏）
    protected int pageMode;
    //当前页
    protected int currentPage = 0;


    // 资源下载完成后待播放的资源id
    protected String pendingResId = "";

    //当前播放批注所在页
    protected int annotPage;
    //书籍是否已打开
    protected boolean bookOpened;

    /**
     * Only read here, in onDownload, as the view passed to onClick when a finished load for the
     * current page has an auto-play pending.
     */
    public RelativeLayout rootLayout;

    //播放数据
    protected PlayData playData;

    //用于播放音频的控制器
    protected AudioPlayThread playerController;
    //用于下载音频资源的线程
    protected ResourceDownloadThread playWorker;

    //用来把图片和控件组装在一起
    protected View rootView;
    //内容显示区域
    protected RelativeLayout readContainer;
    //纵向滚动区域组件
    protected ParentNoScrollView scrollView;


    //书籍当前状态
    protected int bookState;

    //翻译TextView
    public TextView translateView;
    //加载时loading
    private LoadStateView loadingDialog;

    /**
     * Trial flag: when true and the book is not purchased, drag taps and pending plays open the
     * buy page instead of playing.
     */
    protected boolean isExperience;
    /**
     * Recreated on each openBook call with the book id, then given a local path or a URL before it
     * is opened.
     */
    protected PepBook pepBook;
    /**
     * Set from the opened book in onBookStart and stays 0 until then.
     */
    protected int totalPages;
    /**
     * Searched through ContentQuery to find the node of a page for loadPageContent and
     * recordTrack; this class never fills it.
     */
    protected List<Catalog> catalogs;
    /**
     * Node of the current page. loadPageContent refreshes it, and recordTrack looks it up again
     * when the node id is empty.
     */
    protected Catalog currentCatalog;
    protected String currentNodeName;
    protected String currentNodeId;

    /**
     * Set in onCreate and sent as the open time of the report built by saveTrackInfo.
     */
    private long startTime;
    //收集需要上报的数据信息
    private List<TracksData> tracks = new ArrayList<>();

    //竖屏模式
    public int portraitMode = 0;
    //横屏模式
    public int landscapeMode = 1;
    /**
     * The same object as this, set in onCreate; used as the context of the download-URL request.
     */
    protected Context context;

    /**
     * Called when a resource file is missing, or when continuous or repeat play receives an annot
     * event without an annot.
     */
    protected abstract void onPlayEnded();

    protected int pageIndex;
    protected String unusedText;
    protected int unusedCount;

    /**
     * Attached to every AudioPlayThread created here, so each play the controller reports is
     * logged and folded into tracks by recordTrack.
     */
    private AnnotPlayListener playListener = new AnnotPlayListener() {

        @Override
        public void onPlayRecorded(AnnotInfo info, int totalMs, int playMs) {
            Log.i("PRViewBaseActivityTAG", "统计一次播放————————————————————");
            // The event value is the book id and the resource id joined by a comma.
            UmsAgent.logEvent("dd100004", AppConfig.bookId + "," + info.getResid());
            //记录点读轨迹信息
            recordTrack(info, totalMs, playMs);
        }
    };


    /**
     * 是否要停止播放，当前页已经滑动时，停止当前页的点读播放
     */
    private boolean shouldStopPlayback() {
        // True only in normal mode while audio plays and the page of the playing annot, taken from
        // onAnnotChange, differs from currentPage. Continuous and repeat play are not stopped by
        // this check.
        return playerController != null
                && playMode == PlayMode.NORMAL
                && playerController.isPlaying()
                && annotPage != currentPage;
    }

    /**
     * 停止当前音频播放
     */
    private void stopPlayback() {
        // The view control can be null before the library is initialised, so the highlight is
        // cleared only when it exists.
        if (PepBookManager.getInstance().getViewControl() != null) {
            PepBookManager.getInstance().getViewControl().setHighlightAnnot(null);
        }
        if (playerController != null) {
            playerController.stop();
        }
    }


    /**
     * 进入重复选读模式
     */
    protected void enterRepeatSelect() {
        // Clears playData so onReceive can collect the picks. The first drag stays in
        // REPEAT_SELECT; the second switches to REPEAT and starts playback.
        UmsAgent.logEvent("dd100008", AppConfig.bookId + ",0");
        playMode = PlayMode.REPEAT_SELECT;
        playData.setMode(playMode);
        playData.clear();
        onRepeatSelectEntered();
    }

    /**
     * 隐藏loading
     */
    protected void hideLoading() {
        loadingDialog.hide(true);
    }

    /**
     * 显示loading
     */
    protected void showLoading() {
        loadingDialog.showLoading("正在加载书籍...");
    }

    /**
     * 依据页码加载点读数据
     */
    public void loadPageContent(int pageIndex) {

        // Pauses playback while the download thread fetches this page's resources; onDownload
        // resumes it when loading ends. A page without annots resumes at once and only hides the
        // loading view.
        try {

            if (playerController != null) {
                playerController.setPaused(true);
            }

            // In landscape the next page's annots are included, so page 6 also loads the contents
            // of page 7.
            ArrayList<String> annotContents = collectAnnotContents(pageIndex);
            if (!annotContents.isEmpty()) {

                // playWorker reports its progress back through ResourseDownloadEvent, which
                // onDownload handles.
                playWorker.loadResources(pageIndex, annotContents);
            } else {

                if (playerController != null) {
                    playerController.setPaused(false);
                }
                showErrorState();
            }
            //查询当前页目录
            currentCatalog = ContentQuery.findCatalogAt(catalogs, pageIndex);
            // A page outside every catalog gets an empty node id and name, which makes recordTrack
            // look the catalog up again at play time.
            if (currentCatalog != null) {
                currentNodeId = currentCatalog.getNodeID();
                currentNodeName = currentCatalog.getNodeName();
            } else {
                currentNodeId = "";
                currentNodeName = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only hides the loading view. It is used for pages without annots and after the book opens.
     */
    protected void showErrorState() {
        loadingDialog.hide(Boolean.TRUE);
    }

    /**
     * 加载书籍的重试次数
     */
    private int retryCount;

    /**
     * 打开书籍
     */
    protected void openBook() {
        // Runs the whole open flow. The retry message and the unzip-start callback call it again,
        // so each call re-initialises the library, calls addListener and the register methods
        // again, and replaces pepBook and playData.
        showLoading();
        try {
            //基础配置
            InputStream is = getApplicationContext().getResources().openRawResource(R.raw.uiextensions_config);
            Config config = new Config(is);
            is.close();
            PepBookManager.getInstance().initWithLibrary(this, readContainer, false, config);

            //获取屏幕方向
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                PepBookManager.getInstance().getViewControl().setPageLayoutMode(1);
                pageMode = portraitMode;
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                PepBookManager.getInstance().getViewControl().setPageLayoutMode(3);
                pageMode = landscapeMode;
            }

            //自定义渲染图层，用于实现点读功能
            DiyPDFImageModule module = new DiyPDFImageModule(this);
            PepBookManager.getInstance().getViewControl().addModule(module);
            //基础配置结束---------

        } catch (Exception e) {

            // A failure while initialising deletes the native library through NativeLibUtils and
            // closes the activity. Error is caught separately because a library that fails to load
            // raises an Error, not an Exception.
            NativeLibUtils.deleteLib(this);
            finish();
            return;
        } catch (Error e) {

            NativeLibUtils.deleteLib(this);
            finish();
            Log.e("PepBookManager", "so load Error");
            return;
        }
        pepBook = new PepBook();
        pepBook.setId(AppConfig.bookId);

        // retryCount grows by one in every showRetryError and wraps to 0 above 5. Counts 0 to 2
        // resolve an online-view URL, counts 3 to 5 resolve a download URL, and count 6 becomes 0
        // and starts the cycle again.
        if (retryCount > 5) {
            retryCount = 0;
        }

        // Sources are tried in order: the downloaded book file, then the cached full-path file,
        // then a URL resolved online.
        if (PRDownloaderManager.getInstance().isDownloaded(textbook)) {
            //如果已经下载,直接打开本地文件
            Log.i("PRViewBaseActivityTAG", "加载已下载pdf");
            pepBook.setPdfPath(ResourceUtils.getBookPath(textbook));
            PepBookManager.getInstance().openBook(pepBook);
        } else {
            // onBookFinished saves the modify time, so a cached file is reused only after an
            // earlier open completed and the textbook's modify time has not changed since.
            String mValue = PreferenceHelper.getMtValue(this, AppConfig.bookId);
            pepBook.setPdfPath(ResourceUtils.getBookFullPath(textbook));

            if (mValue.equals(textbook.getModify_time()) && ResourceUtils.isBookFullPathExists(textbook)) {

                PepBookManager.getInstance().openBook(pepBook);
                Log.i("PRViewBaseActivityTAG", "加载缓存pdf");
            } else {

                if (retryCount < 3) {


                    // Resolves an online-view URL. On success the book opens straight from that
                    // URL; on error showRetryError raises retryCount.
                    new FileUrlRequest(this, AppConfig.getAppKey(), ResourceUtils.getBookUrl(textbook)) {
                        @Override
                        public void onUrlResolved(String url) {
                            Log.i("PRViewBaseActivityTAG", "在线加载pdf" + url);
                            pepBook.setUrl(url);
                            PepBookManager.getInstance().openBook(pepBook);

                        }

                        @Override
                        public void onError(String parameterName, String errorMessage) {

                            Log.i("PRViewBaseActivityTAG", "获取加载地址失败");
                            showRetryError("在线加载失败");
                        }
                    };

                } else {
                    Log.i("PRViewBaseActivityTAG", "Download_url:" + ResourceUtils.getDownloadUrl(textbook));
                    // From the fourth attempt on, a download URL is resolved instead. downloadBook
                    // fetches and unpacks the book and calls openBook again when unpacking starts.
                    new FileUrlRequest(context, AppConfig.getAppKey(), ResourceUtils.getDownloadUrl(textbook)) {
                        @Override
                        public void onUrlResolved(String url) {
                            try {

                                Log.i("PRViewBaseActivityTAG", "获取下载地址成功" + url);
                                downloadBook(textbook, url);
                            } catch (Exception e) {
                                showRetryError("下载失败");
                            }
                        }

                        @Override
                        public void onError(String parameterName, String errorMessage) {

                            Log.i("PRViewBaseActivityTAG", "获取下载地址失败");
                            showRetryError("下载失败");
                        }
                    };

                }
            }
        }
        PepBookManager.getInstance().addListener(new PepBookOpenListener() {
            @Override
            public void onBookStart(PepBook book) {
                try {

                    // Once the book is open, the view jumps to the saved currentPage, loads that
                    // page's annots and shows the toolbar. showErrorState here only dismisses the
                    // loading view.
                    bookOpened = true;
                    Log.i("PRViewBaseActivityTAG", "onBookOpened");
                    PepBookManager.getInstance().getViewControl().gotoPage(currentPage);
                    loadPageContent(currentPage);
                    if (book != null) {
                        totalPages = book.getTotalPage();
                        setToolbarVisible(true);
                    }

                    showErrorState();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                }
            }

            @Override
            public void onBookFinished(PepBook book) {
                // Saving the textbook's modify time marks the cached file as complete, which lets
                // the next openBook reuse it.
                PreferenceHelper.saveMtValue(PRViewBaseActivity.this, AppConfig.bookId, textbook.modify_time);

                bookState = PR_BOOK_FINSH;
            }

            @Override
            public void onBookFailed(PepBook book, String message) {
                // The failure is handled on the UI thread because it updates bookState and the
                // loading view.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        bookState = PR_BOOK_ERROR;
                        showRetryError("在线加载失败");
                    }

                });

            }

            @Override
            public void onBookPaused(PepBook book) {

                bookState = PR_BOOK_PAUSED;
            }

            //下载/加载进度回调
            @Override
            public void onProgress(final float progress) {

                // updateDownloadProgress moves to the UI thread by itself, so the progress can be
                // forwarded from any thread.
                updateDownloadProgress(progress);
            }


        });

        //注册页面监听
        PepBookManager.getInstance().getViewControl().registerPageChangeListener(new PepPageChangeListener() {
            @Override
            public void onPageJumped() {

                Log.i("PRViewBaseActivityTAG", "onPageJumped");
            }

            @Override
            public void onPageMoved(boolean arg0, int arg1, int arg2) {
                //  滑动后回调
                Log.i("PRViewBaseActivityTAG", "onPageMoved");
            }

            // Each page that becomes visible triggers loadPageContent, which pauses playback until
            // that page's resources are ready.
            @Override
            public void onPageVisible(int pageIndex) {
                // 页面可见回调
                Log.i("PRViewBaseActivityTAG", "onPageVisible__" + pageIndex);
                //加载当前页的资源文件
                loadPageContent(pageIndex);
            }

            @Override
            public void onPageInvisible(int index) {

                // 翻页时停止播放
                Log.i("PRViewBaseActivityTAG", "onPageInvisible____" + index);
                // Pauses only normal-mode playback of an annot on another page. It also clears the
                // highlight and hides the translation.
                if (shouldStopPlayback()) {
                    Log.i("PRViewBaseActivityTAG", "isStopPlay");
                    if (PepBookManager.getInstance().getViewControl() != null) {
                        PepBookManager.getInstance().getViewControl().setHighlightAnnot(null);
                    }
                    playerController.pause();
                    translateView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageWillMove(int arg1, int arg2) {
                // 即将滑动回调
                Log.i("PRViewBaseActivityTAG", "onPageWillMove");
            }

            @Override
            public void onPagesInserted(boolean arg0, int arg1, int[] arg2) {
                Log.i("PRViewBaseActivityTAG", "onPagesInserted");
            }

            @Override
            public void onPagesRemoved(boolean arg0, int[] arg1) {

                Log.i("PRViewBaseActivityTAG", "onPagesRemoved");
            }

            @Override
            public void onPagesRotated(boolean arg0, int[] arg1, int arg2) {

                Log.i("PRViewBaseActivityTAG", "onPagesRotated");
            }

            @Override
            public void onPagesWillInsert(int arg0, int[] arg1) {
                Log.i("PRViewBaseActivityTAG", "onPagesWillInsert");

            }

            @Override
            public void onPagesWillRemove(int[] arg0) {
                Log.i("PRViewBaseActivityTAG", "onPagesWillRemove");

            }

            @Override
            public void onPagesWillRotate(int[] arg0, int arg1) {

                Log.i("PRViewBaseActivityTAG", "onPagesWillRotate");
            }

            @Override
            public void onPageChanged(int oldPageIndex, final int currentPageIndex) {

                try {

                    // Page gate. For an unpaid, locked book, any move away from currentPage opens
                    // the buy page and returns the view after a delay. For an unpaid, unlocked
                    // book, pages up to 4 are accepted, and swiping to page 7 opens the buy page
                    // and returns the view to page 4. Purchased books accept every page.
                    if ((AppConfig.isPurchased || !AppConfig.isPageLocked) || currentPageIndex == currentPage) {
                        if ((AppConfig.isPurchased || AppConfig.isPageLocked) || currentPageIndex <= 4) {
                            // An accepted page becomes currentPage and is logged. gotoPage skips
                            // the jump when the view is already there.
                            currentPage = currentPageIndex;
                            UmsAgent.logEvent("dd100007", AppConfig.bookId + "," + currentPageIndex);
                            gotoPage(currentPage);
                        } else {
                            showBuyPage("clickread");
                            // The return jump waits 599 ms after the buy page opens. The Handler
                            // uses the looper of the thread running this callback.
                            new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    if (PepBookManager.getInstance().getViewControl() != null) {
                                        PepBookManager.getInstance().getViewControl().gotoPage(4);
                                    }
                                    return false;
                                }
                            }).sendEmptyMessageDelayed(0, 599);
                        }
                    } else {

                        // Here an unpaid, locked book cannot leave currentPage: the buy page opens
                        // and the view goes back to currentPage after 599 ms.
                        showBuyPage("clickread");
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                if (PepBookManager.getInstance().getViewControl() != null) {
                                    PepBookManager.getInstance().getViewControl().gotoPage(currentPage);
                                }
                                return false;
                            }
                        }).sendEmptyMessageDelayed(0, 599);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 单击 event
        PepBookManager.getInstance().getViewControl().registerDoubleTapListener(new PepDoubleTapListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent arg0) {
                Log.i("PRViewBaseActivityTAG", "onSingleTapConfirmed");
                // A single tap hides the toolbar. Every tap callback in this listener returns
                // false.
                setToolbarVisible(false);
                return false;

            }

            @Override
            public boolean onDoubleTap(MotionEvent arg0) {
                Log.i("PRViewBaseActivityTAG", "onDoubleTap");
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent arg0) {
                Log.i("PRViewBaseActivityTAG", "onDoubleTapEvent");
                return false;
            }
        });

        // A new PlayData replaces the previous one on each call and takes the current static mode.
        playData = new PlayData(playMode);
    }

    /**
     * 更新下载进度
     *
     * @param progress
     */
    protected void updateDownloadProgress(float progress) {
        try {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Values strictly between 0 and 100 show as a truncated percentage, so 42.7
                    // shows "42%". A value of 0, 100 or outside that range shows an empty message.
                    if (progress > 0 && progress < 100) {
                        loadingDialog.showLoading((int) progress + "%");
                    } else {

                        loadingDialog.showLoading("");
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示加载错误
     */
    protected void showRetryError(String type) {

        // Each error shown raises retryCount, which picks the source of the next openBook.
        // Clicking the message runs openBook again.
        retryCount++;
        loadingDialog.showMessage("" + type, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBook();//点击重试
            }
        });
    }

    //点读批注变化时更新高亮和翻译
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnnotChange(AnnotEvent event) {
        try {


            // annotPage is set from the annot info's page string before any other check, so
            // shouldStopPlayback compares against the newest annot, even when its file is missing.
            if (event.getResAnnot() != null && event.getResAnnot().getAnnotInfo() != null) {
                annotPage = Integer.parseInt(event.getResAnnot().getAnnotInfo().getPage());
            }

            // A missing resource file shows a toast, ends play through onPlayEnded and hides the
            // loading view.
            if (event.getState() == AnnotEvent.NO_FILE) {
                Log.i("qqq", "llll");

                ToastUtil.makeToastWithDuration(getApplication(), "未找到资源文件", Toast.LENGTH_SHORT).show();
                onPlayEnded();
                loadingDialog.hide(true);
                return;
            }
            ResData resAnnot = event.getResAnnot();
            // An event without an annot, such as the one resetToNormalMode posts, clears the
            // highlight. Only continuous or repeat mode also calls onPlayEnded.
            if (resAnnot == null) {
                if (PepBookManager.getInstance().getViewControl() != null) {
                    PepBookManager.getInstance().getViewControl().setHighlightAnnot(null);
                }

                if (playData.getMode() == PlayMode.CONTINUE || playData.getMode() == PlayMode.REPEAT) {
                    onPlayEnded();
                }
                return;
            }

            Annot annot1 = null;
            if (PepBookManager.getInstance().getViewControl() != null) {
                annot1 = PepBookManager.getInstance().getViewControl().getHighlightAnnot();
            }
            AnnotInfo annotInfo = resAnnot.getAnnotInfo();
            Log.i("PRViewBaseActivityTAG", annotInfo.getResid());

            if (!showTranslate) {
                translateView.setVisibility(View.GONE);
            } else {
                // The translation shows only when showTranslate is on, the subject code is "12"
                // and the annot has translation text. In every other case the view is hidden.
                if ("12".equals(AppConfig.subjectCode) && !annotInfo.getTransWord().isEmpty()) {
                    translateView.setVisibility(View.VISIBLE);
                    translateView.setText(annotInfo.getTransWord());
                } else {
                    translateView.setVisibility(View.GONE);
                }
            }

            // When the same annot is already highlighted, the method returns without highlighting
            // or moving again; the translation above is still refreshed.
            if (annot1 != null && resAnnot.getAnnot() != null && resAnnot.getAnnot().equals(annot1)) {
                return;
            }

            PepBookManager.getInstance().getViewControl().setHighlightAnnot(resAnnot.getAnnot());
            PepBookManager.getInstance().getViewControl().showAnnot(resAnnot.getAnnot());
            // When the annot lies on a page other than the one shown, the view jumps to that page.
            if (resAnnot.getAnnot().getPage().getIndex() != PepBookManager.getInstance().getViewControl().getCurrentPageIndex()) {
                PepBookManager.getInstance().getViewControl().gotoPage(resAnnot.getAnnot().getPage().getIndex());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registers with EventBus, records the open time and inflates the root layout with a null
        // parent, so it is not attached here; getRootView exposes it.
        super.onCreate(savedInstanceState);
        context = this;
        Log.i("PRViewBaseActivityTAG", "onCreate");
        EventBus.getDefault().register(this);
        startTime = System.currentTimeMillis();

        rootView = LayoutInflater.from(this).inflate(R.layout.view_read_root, null);
        readContainer = rootView.findViewById(R.id.read_view);
        scrollView = rootView.findViewById(R.id.no_scroll);
        translateView = rootView.findViewById(R.id.tv_read_translate);
        loadingDialog = new LoadStateView(rootView);
        // playWorker is created here so that loadPageContent can hand it page resources once the
        // book is open; release interrupts it.
        playWorker = new ResourceDownloadThread<>(this);
        // The retry button reloads the current page's resources when the viewer exists. Otherwise
        // it only hides the loading view.
        loadingDialog.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PepBookManager.getInstance().getViewControl() != null) {
                    loadPageContent(currentPage);
                } else {
                    hideLoading();

                }
            }
        });
    }

    /**
     * Book states written by the open listener into bookState.
     */
    private static final int PR_BOOK_ERROR = 2;
    private static final int PR_BOOK_PAUSED = 1;
    private static final int PR_BOOK_FINSH = 0;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownload(ResourseDownloadEvent event) {

        if (event.getPageNum() != currentPage && event.getPageNum() == currentPage) {
            playerController.setPaused(false);
        } else {
            // State 2 hides loading, resumes playback and may start a pending play. State 1 shows
            // the event's tip and pauses. State 3 hides loading and, like state 4, keeps playback
            // paused. State 0 shows loading and pauses.
            switch (event.getState()) {
                case 2:

                    Log.i("LoadThread", "2");
                    loadingDialog.showLoading("");
                    loadingDialog.hide(Boolean.TRUE);
                    if (playerController != null) {
                        playerController.setPaused(false);
                    }

                    // Only a load for currentPage can start the pending resource or the auto-play.
                    // Loads for other pages only hide loading and resume playback.
                    if (event.getPageNum() == currentPage && !TextUtils.isEmpty(pendingResId)) {
                        Log.i("LoadThread", "播放音频");

                        findAndPlayAnnot();
                    }
                    if (event.getPageNum() == currentPage && AppConfig.autoPlayPending) {
                        // The flag is cleared before onClick, so the auto-play runs once per
                        // request.
                        AppConfig.autoPlayPending = false;
                        onClick(rootLayout);
                    }
                    break;
                case 1:

                    Log.i("LoadThread", event.getTip() + "");
                    loadingDialog.showLoading(event.getTip());
                    if (playerController != null) {
                        playerController.setPaused(true);
                    }
                    if (event.getResSize() - 1 == event.getPageNum()) {

                        Log.i("LoadThread", "播放音频");
                    }
                    break;
                case 3:
                    loadingDialog.hide(Boolean.TRUE);
                    loadingDialog.hide(true);
                    if (playerController != null) {
                        playerController.setPaused(true);
                    }
                    // 继续执行与状态4相同的处理
                case 4:
                    if (playerController != null) {
                        playerController.setPaused(true);
                    }
                    break;
                case 0:

                    Log.i("LoadThread", "0");
                    loadingDialog.show();
                    if (playerController != null) {
                        playerController.setPaused(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves currentPage as the last read page each time the activity pauses.
        PreferenceHelper.setBookLastRead(this, AppConfig.bookId, currentPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(final MyDragEvent data) {

        //接收到点读事件
        try {

            // Handles a drag on an annot according to the static playMode. NORMAL and CONTINUE
            // replace playData with that one annot, and REPEAT ignores the drag. REPEAT_SELECT
            // collects two annots, and FOLLOW stores the annot without playing.
            switch (playMode) {
                case NORMAL:
                    // Trial readers who have not bought the book get the buy page instead of
                    // playback.
                    if (AppConfig.isPurchased || !isExperience) {
                        UmsAgent.logEventWithParams("dd010050", AppConfig.bookId, "", "page_index:" + currentPage);
                        playData.clear();
                        playData.addResData(data.getAnnot());
                    } else {
                        Log.d("isBookExperience", data.toString());
                        showBuyPage("clickread");
                        return;
                    }


                    break;
                case CONTINUE:
                    playData.clear();
                    playData.addResData(data.getAnnot());
                    break;

                case REPEAT:
                    return;
                case REPEAT_SELECT:
                    // On the first pick the page stays scrollable and only onFirstRepeatSelect
                    // runs. The second pick locks scrolling, switches to REPEAT and continues
                    // below to start the audio.
                    if (playData.getSize() == 0) {
                        scrollView.setCanScroll(true);
                        playData.addResData(data.getAnnot());
                        onFirstRepeatSelect();
                        return;
                    } else {
                        scrollView.setCanScroll(false);
                        playData.addResData(data.getAnnot());
                        playMode = PlayMode.REPEAT;
                        playData.setMode(playMode);
                        onRepeatPlayStarted();
                    }

                    break;

                case FOLLOW:
                    playData.clear();
                    playData.addResData(data.getAnnot());
                    return;
                default:
                    break;
            }

            // One AudioPlayThread is reused. The first play creates and starts it with the shared
            // playData; later plays pass the data to addPlayData.
            if (playerController == null) {
                playerController = new AudioPlayThread(this, playData);
                playerController.setProgressListener(playListener);
                playerController.startPlayback();
            } else {

                playerController.addPlayData(playData);
            }


            // The play button is refreshed right after each play request from isPlaying.
            updatePlayButton(playerController.isPlaying());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Called by enterRepeatSelect after playData has been cleared.
     */
    protected abstract void onRepeatSelectEntered();

    /**
     * Called when the second annot is picked, just before playback starts.
     */
    protected abstract void onRepeatPlayStarted();

    /**
     * Called when the first annot is picked in repeat selection.
     */
    protected abstract void onFirstRepeatSelect();

    /**
     * Receives the controller's isPlaying after each play request.
     */
    protected abstract void updatePlayButton(boolean isPlaying);


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowBuy(ShowBuyDialog showBuyDialog) {

        // A ShowBuyDialog event opens the buy page with an empty source.
        showBuyPage("");
    }


    /**
     * Receives "clickread" from the play and page gates, or an empty string from ShowBuyDialog.
     */
    protected abstract void showBuyPage(String from);


    /**
     * 从指定点读对象开始连续播放
     *
     * @param annot 连续播放的起始点读对象
     */
    protected void startContinuousPlay(Annot annot) {
        // Scrolling is locked and any playback stopped first. With a null annot only the toast
        // follows, and the mode is unchanged.
        scrollView.setCanScroll(false);
        UmsAgent.logEvent("dd100008", AppConfig.bookId + ",2");
        stopPlayback();
        if (annot != null) {
            try {
                // The annot content is parsed as JSON into AnnotInfo to read its page. If that
                // page differs from currentPage, the view jumps there. A parse failure is logged
                // and play still starts.
                String content = annot.getContent().toString();
                String page = new Gson().fromJson(content, AnnotInfo.class).getPage();
                int AnnoPage = Integer.parseInt(page);
                if (AnnoPage != currentPage)
                    gotoPage(AnnoPage);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.makeToastWithDuration(this, "无连读内容", Toast.LENGTH_SHORT).show();
            return;
        }
        playMode = PlayMode.CONTINUE;
        playData.setMode(playMode);
        playData.clear();
        playData.addResData(annot);
        if (playerController == null) {
            playerController = new AudioPlayThread(this, playData);
            playerController.setProgressListener(playListener);
            playerController.startPlayback();
        } else {

            playerController.addPlayData(playData);
        }
    }

    /**
     * Moves the view only when the viewer exists and is not already on that page, so repeated
     * calls for the same page do nothing.
     */
    protected void gotoPage(int page) {
        if (PepBookManager.getInstance().getViewControl() != null) {
            if (PepBookManager.getInstance().getViewControl().getCurrentPage() != page) {
                PepBookManager.getInstance().getViewControl().gotoPage(page);
            }
        }
    }

    protected View getRootView() {
        return rootView;
    }


    /**
     * Returns the annots of pageIndex and, in landscape, those of pageIndex+1 after them. Pages
     * without annots add nothing, so the list may be empty.
     */
    @NotNull
    private ArrayList<Annot> collectAnnots(int pageIndex) {
        ArrayList<Annot> annots = new ArrayList<>();
        List<Annot> annots1 = PepBookManager.getInstance().getViewControl().getAnnots(pageIndex);
        if (annots1 != null && annots1.size() > 0) {
            for (Annot a : annots1) {
                try {
                    annots.add(a);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (pageMode == landscapeMode) {
            List<Annot> allAnnots1 = PepBookManager.getInstance().getViewControl().getAnnots(pageIndex + 1);
            if (allAnnots1 != null && allAnnots1.size() > 0) {
                for (Annot a : allAnnots1) {
                    try {
                        annots.add(a);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return annots;
    }

    /**
     * Selects pages like collectAnnots but keeps each annot's content string. An annot whose
     * content throws PDFException is logged and skipped, so the list can be shorter than the annot
     * count.
     */
    @NotNull
    private ArrayList<String> collectAnnotContents(int pageIndex) {
        ArrayList<String> annots = new ArrayList<>();
        List<Annot> allAnnots = PepBookManager.getInstance().getViewControl().getAnnots(pageIndex);
        if (allAnnots != null && allAnnots.size() > 0) {
            for (Annot a : allAnnots) {
                try {
                    annots.add(a.getContent());
                } catch (PDFException e) {
                    e.printStackTrace();
                }
            }
        }
        if (pageMode == landscapeMode) {
            List<Annot> allAnnots2 = PepBookManager.getInstance().getViewControl().getAnnots(pageIndex + 1);
            if (allAnnots2 != null && allAnnots2.size() > 0) {
                for (Annot a : allAnnots2) {
                    try {
                        annots.add(a.getContent());
                    } catch (PDFException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return annots;
    }

    /**
     * 在当前页查找待播放的资源并播放
     */
    protected void findAndPlayAnnot() {
        try {
            ArrayList<Annot> annots = collectAnnots(currentPage);

            // Finds the first annot on the current page, and the next page in landscape, whose
            // JSON resid equals pendingResId. pendingResId is set to null whether or not it is
            // found, and TextUtils.isEmpty in onDownload treats that null as empty, so a pending
            // play is tried once.
            for (int i = 0; i < annots.size(); i++) {

                String content = annots.get(i).getContent();
                AnnotInfo annotInfo = new Gson().fromJson(content, AnnotInfo.class);
                if (annotInfo.getResid().equals(pendingResId)) {
                    Log.i("LoadThread", "找到啦！！！！");
                    pendingResId = null;
                    // The same purchase gate as a drag in normal mode: a trial reader gets the buy
                    // page instead of audio.
                    if (AppConfig.isPurchased || !isExperience) {

                        playData.clear();
                        playData.addResData(annots.get(i));
                        if (playerController == null) {
                            playerController = new AudioPlayThread(this, playData);
                            playerController.setProgressListener(playListener);
                            playerController.startPlayback();
                        } else {
                            playerController.addPlayData(playData);
                        }
                        updatePlayButton(playerController.isPlaying());
                    } else {
                        showBuyPage("clickread");
                    }
                    return;
                }
            }
            // When nothing matches, trial readers without a purchase still get the buy page.
            Log.i("LoadThread", "没有找到！！！！");
            pendingResId = null;
            if (!AppConfig.isPurchased && isExperience) {
                showBuyPage("clickread");
            }
        } catch (PDFException e) {
            e.printStackTrace();
        }
    }


    /**
     * 下载教材
     */
    private void downloadBook(final BookList.TextbooksBean textbook, String url) {
        // Downloads the book by its id. Progress callbacks mark it as downloading in BookStore,
        // and unzip progress updates the loading view. Unzip start stores the timestamp and reruns
        // openBook on the UI thread, which checks isDownloaded again.
        PepDownloadManager.getInstance().createDownload(textbook.book_id, url,
                new DownloadListener() {
                    @Override
                    public void onStart(String taskId) {
                    }


                    @Override
                    public void onProgress(String id, long totalSize, long downSize, float progress) {
                        try {

                            Log.i("PRViewBaseActivityTAG", "onStart_current" + totalSize + "___total_" + downSize);

                            // The log event and the download state are written on every progress
                            // callback, not once per download.
                            UmsAgent.logEvent("dd100009", textbook.book_id);
                            BookStore.getInstance().saveDownloadState(textbook.book_id, 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFinish(String filePath) {

                    }
                    @Override
                    public void onUnzipStart(String timeStamp) {

                        Log.i("PRViewBaseActivityTAG", "onZipSuccess");
                        BookStore.getInstance().saveDownloadInfo(timeStamp, 4);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                openBook();
                            }
                        });

                    }

                    @Override
                    public boolean canInterceptZip(String bookId, String filePath, String timestamp) {
                        Log.i("PRViewBaseActivityTAG", "canInterceptZip");
                        return false;
                    }

                    @Override
                    public void onUnzipProgress(String bookId, float progress, String speed) {

                        try {
                            updateDownloadProgress(progress);

                            Log.i("PRViewBaseActivityTAG", "onProgerss____" + progress + "——--speed——" + speed);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(final String taskId, final String message) {
                        Log.i("PRViewBaseActivityTAG", "onError————————" + message);

                        // A failed download removes its BookStore record before the retry message,
                        // which also raises retryCount.
                        BookStore.getInstance().deleteDownload(textbook.book_id);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                showRetryError("下载教材失败");
                            }
                        });
                    }

                    @Override
                    public void onUnzip(String taskId) {

                    }

                });
    }

    /**
     * 发送播放轨迹信息
     */
    private void saveTrackInfo() {

        // Called only from release. Posts one PlayTrackInfo with the open and close times as
        // millisecond strings, the current page and the collected tracks.
        PlayTrackInfo info = new PlayTrackInfo();
        info.setBook_id(AppConfig.bookId);
        info.setPageNum(currentPage);
        info.setOpenTime(startTime + "");
        info.setCloseTime(System.currentTimeMillis() + "");
        info.setTracks(tracks);
        EventBus.getDefault().post(info);

        UmsAgent.logEvent("dd100002", AppConfig.bookId);
    }

    /**
     * 记录一次播放的统计信息
     *
     * @param resInfo
     * @param totalMs
     * @param playMs
     */
    private void recordTrack(AnnotInfo resInfo, int totalMs, int playMs) {

        // When no node is known, the catalog for currentPage is looked up again. Without a catalog
        // the play is not recorded.
        if (StringUtils.isEmpty(currentNodeId)) {
            currentCatalog = ContentQuery.findCatalogAt(catalogs, currentPage);
            if (currentCatalog == null) return;
            currentNodeId = currentCatalog.getNodeID();
            currentNodeName = currentCatalog.getNodeName();
        }
        // The chapter-level catalog is looked up separately; its id and name stay empty strings
        // when none is found.
        Catalog firstCatalog = ContentQuery.findChapterCatalog(catalogs, currentPage);

        String firstNodeId = "";
        String firstNodeName = "";
        if (firstCatalog != null) {
            firstNodeId = firstCatalog.getNodeID();
            firstNodeName = firstCatalog.getNodeName();
        }
        long strDate = System.currentTimeMillis();
        // Durations are in seconds, so a totalMs of 2500 becomes 2.5.
        double durations = totalMs / 1000.0;
        TracksData tracksData = new TracksData();
        tracksData.setS_id(resInfo.getResid());
        // A new entry is built only when tracks holds no equal TracksData, as decided by
        // TracksData.equals. Otherwise the duration is appended to the first entry with the same
        // resid.
        if (!tracks.contains(tracksData)) {
            tracksData.setG_id(currentNodeId);
            tracksData.setName(currentNodeName);
            List<Double> playList = new ArrayList<>();
            playList.add(durations);
            tracksData.setDurations(playList);
            // The evaluate text prefers the translation and falls back to the original words.
            if (StringUtils.isEmpty(resInfo.getTransWord()))
                tracksData.setEvaluateText(resInfo.getOriWord());
            else
                tracksData.setEvaluateText(resInfo.getTransWord());
            tracksData.setJump_page(currentPage);
            tracksData.setEnd_date(durations);
            // str_date is 0 and end_date is the first duration, so each entry spans from 0 to the
            // length of its first play.
            tracksData.setStr_date(0);
            tracksData.setFile_path(resInfo.getResOnPath());
            tracksData.setText(resInfo.getOriWord());
            tracksData.setChapter_id(firstNodeId);
            tracksData.setChapter_name(firstNodeName);
            tracks.add(tracksData);
        } else {
            for (int i = 0; i < tracks.size(); i++) {
                if (tracks.get(i).getS_id().equals(resInfo.getResid())) {
                    tracks.get(i).getDurations().add(durations);
                    return;
                }
            }
        }
    }


    /**
     * Receives true after the book opens and false on a single tap.
     */
    protected abstract void setToolbarVisible(boolean b);

    /**
     * 关闭连读模式，重置一系列数据
     */
    protected void resetToNormalMode() {
        // Stops the audio, returns the static mode and playData to NORMAL, unlocks scrolling and
        // posts an AnnotEvent without an annot. onAnnotChange receives it on the main thread and
        // clears the highlight; since the mode is now NORMAL, it does not call onPlayEnded.
        stopPlayback();
        playMode = PlayMode.NORMAL;
        playData.setMode(playMode);
        playData.clear();
        scrollView.setCanScroll(true);
        if (PepBookManager.getInstance().getViewControl() != null) {
            PepBookManager.getInstance().getViewControl().setHighlightAnnot(null);
        }

        EventBus.getDefault().post(new AnnotEvent(null));
    }

    /**
     * Teardown order: destroy the viewer, post the play report, stop receiving events, interrupt
     * the download thread, then stop the audio. A failure while stopping is only logged.
     */
    protected void release() {
        Log.i("PRViewBaseActivityTAG", "destroy");

        if (PepBookManager.getInstance().getViewControl() != null)
            PepBookManager.getInstance().getViewControl().destory();
        //上报
        saveTrackInfo();
        EventBus.getDefault().unregister(this);
        if (playWorker != null)
            playWorker.interrupt();
        if (playerController != null) {
            try {
                playerController.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
