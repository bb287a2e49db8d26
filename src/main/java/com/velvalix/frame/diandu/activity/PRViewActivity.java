/*
 * Runs the touch-to-read textbook screen. It takes a textbook from the launching intent, copies
 * its settings into the shared static AppConfig, opens the book through the base activity, and
 * then wires up a menu bar, a page thumbnail strip and a chapter catalog. Books flagged as
 * isMathBook also get a toolbar fed by a MathInfo request. Every menu tap goes through onClick,
 * which applies purchase gating first and then closes any open popup or catalog panel, so a tap
 * that closes something does nothing else. Catalog, thumbnail and math catalog clicks share the
 * same page-limit rules before calling gotoPage. Many actions leave the screen by posting
 * SdkEvent, FeedBackEvent, AnnotEvent or CloseInfo objects on the default EventBus.
 */
package com.velvalix.frame.diandu.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltero.sdk.pdf.annots.Annot;
import com.google.android.exoplayer2.util.ColorParser;
import com.google.gson.Gson;
import com.velvalix.frame.bigdata.ums.UmsAgent;
import com.velvalix.frame.diandu.EvaluateNavigator;
import com.velvalix.frame.diandu.PRDownloaderManager;
import com.velvalix.frame.diandu.PRSDKManager;
import com.velvalix.frame.diandu.PRViewManager;
import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.adapter.MathCadalogAdapter;
import com.velvalix.frame.diandu.adapter.ThumbnailAdapter;
import com.velvalix.frame.diandu.bean.BookList;
import com.velvalix.frame.diandu.bean.CataLogBean;
import com.velvalix.frame.diandu.bean.Catalog;
import com.velvalix.frame.diandu.bean.CloseInfo;
import com.velvalix.frame.diandu.bean.EvaluateBean;
import com.velvalix.frame.diandu.bean.EvaluateGroup;
import com.velvalix.frame.diandu.bean.Knowledges;
import com.velvalix.frame.diandu.bean.MathPractice;
import com.velvalix.frame.diandu.bean.MathVideoBean;
import com.velvalix.frame.diandu.bean.PlayMode;
import com.velvalix.frame.diandu.bean.PracticeInfo;
import com.velvalix.frame.diandu.bean.ThumbnailBean;
import com.velvalix.frame.diandu.callback.ReqCallBack;
import com.velvalix.frame.diandu.evaluate.adapter.CatalogAdapter;
import com.velvalix.frame.diandu.event.AnnotEvent;
import com.velvalix.frame.diandu.event.FeedBackEvent;
import com.velvalix.frame.diandu.event.SdkEvent;
import com.velvalix.frame.diandu.event.UmengEvent;
import com.velvalix.frame.diandu.http.ApiClient;
import com.velvalix.frame.diandu.http.dto.entity.KnowledgeExplain;
import com.velvalix.frame.diandu.http.dto.entity.KnowledgeExplainList;
import com.velvalix.frame.diandu.http.dto.entity.KnowledgeItem;
import com.velvalix.frame.diandu.http.dto.entity.MathCatalog;
import com.velvalix.frame.diandu.http.dto.entity.PositionItem;
import com.velvalix.frame.diandu.http.dto.enums.SubjectType;
import com.velvalix.frame.diandu.module.screen.ImageAnnotHandler;
import com.velvalix.frame.diandu.request.CatalogRequest;
import com.velvalix.frame.diandu.request.MathPracticeRequest;
import com.velvalix.frame.diandu.request.MathVideosRequest;
import com.velvalix.frame.diandu.request.UrlBuilder;
import com.velvalix.frame.diandu.tourguide.TourGuideBuilder;
import com.velvalix.frame.diandu.tourguide.TourGuideListener;
import com.velvalix.frame.diandu.tourguide.TourGuideOptions;
import com.velvalix.frame.diandu.tourguide.TourGuideSequence;
import com.velvalix.frame.diandu.utils.ClickThrottle;
import com.velvalix.frame.diandu.utils.ContentQuery;
import com.velvalix.frame.diandu.utils.DisplayUtils;
import com.velvalix.frame.diandu.utils.DragClickHelper;
import com.velvalix.frame.diandu.utils.ImmersiveUtils;
import com.velvalix.frame.diandu.utils.NetworkUtils2;
import com.velvalix.frame.diandu.utils.PreferenceHelper;
import com.velvalix.frame.diandu.utils.StringUtils;
import com.velvalix.frame.diandu.utils.ViewAnimationUtil;
import com.velvalix.frame.diandu.view.MoreSettingPopup;
import com.velvalix.frame.diandu.view.ToastUtil;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import config.AppConfig;
import com.velvalix.frame.pepbook.PepBookManager;
import model.MathCatalogResponse;
import model.MathInfo;
import listener.CatalogClickListener;
import listener.MenuActionListener;
import eventdata.ExerciseAnswerRequest;
import eventdata.KnowledgeExplainRequest;
import eventdata.ReadingTarget;

/**
 * 点读界面
 */
public class PRViewActivity extends PRViewBaseActivity implements View.OnClickListener {
    /**
     * Intent extra names that the static launch methods write and onCreate reads. They are lookup
     * keys only, so renaming one breaks any intent still built with the old string.
     */
    public static String KEY_BAN_PAGE = "data_isBanPage,";
    public static String KEY_PLAY_PAGE = "data_isPlayPage,";
    public static String KEY_IS_BUY = "boolean isBuy,";
    public static String KEY_START_PAGE = "start_page";
    /** Opened online (book read from the server, not a download); and the preference of the online mode. */
    public static final String EXTRA_ONLINE_OPEN = "online_open";
    public static final String KEY_NET_MODE = "net_mode";
    /**
     * Carries the resource id put in by launchBookWithResId, which onCreate copies into
     * pendingResId. KEY_ALWAYS_BUY, when true in the intent, makes onCreate mark the book as
     * bought without checking KEY_IS_BUY or the login state.
     */
    public static String KEY_START_RES_ID = "start_resId";
    public static String KEY_ALWAYS_BUY = "allwaysBuy";
    private View menuLine;
    private View stepView;
    private LinearLayout titleMenuLayout;
    private MoreSettingPopup settingsDialog;
    private RecyclerView catalogRecycler;
    private CatalogAdapter catalogAdapter;
    protected RecyclerView previewRecycler;
    private TextView errorText;
    private LinearLayout catalogLayout;
    private RelativeLayout backMenuButton;
    private RelativeLayout catalogMenuButton;
    private AlertDialog confirmDialog;
    private RelativeLayout repeatStartOne;
    private LinearLayout repeatOutLayout;
    private RelativeLayout repeatStartTwo;
    private LinearLayout repeatOutLayout2;
    private TextView portraitOneText;
    private TextView portraitTwoText;
    private TextView landOneText;
    private TextView landTwoText;
    private ImageView readEndIcon;
    private ImageView readPracticeIcon;
    /**
     * Decides whether the read-practice button comes back after a reading mode ends. onCreate sets
     * it from the book's is_practise flag together with login or AppConfig.isPracticeAllowed.
     * findViews clears it for any subject id other than "11" and "12", so onPlayEnded keeps the
     * button hidden for those books.
     */
    private boolean readPracticeVisible;
    private ImageView playerStateIcon;
    private LinearLayout readStateLayout;
    private ImageView playMenuIcon;
    private ImageView testMenuIcon;
    private ImageView repeatMenuIcon;
    private ImageView catalogMenuIcon;
    private ImageView settingMenuIcon;
    private RelativeLayout videoMenuButton;
    private ImageView videoMenuIcon;
    private RelativeLayout repeatMenuButton;
    private RelativeLayout testMenuButton;
    private ThumbnailAdapter thumbnailAdapter;
    protected RelativeLayout readViewLayout;
    private LinearLayout menuLayout;
    private RelativeLayout bottomLayout;
    private RelativeLayout settingMenuButton;
    private RelativeLayout settingMathMenuButton;
    private ImageView settingMathMenuIcon;
    private String bookTitle;

    /**
     * Evaluation groups flattened from the book's sentence JSON. The list starts empty in onCreate
     * and is replaced from the OkHttp callback thread. showEvaluate treats an empty list as not
     * yet loaded and fetches again.
     */
    private List<EvaluateGroup> evaluateGroups;
    /**
     * Becomes true once setupMathCatalog receives a non-null list. From then on openCatalogPanel
     * shows the math catalog panel instead of the plain one, as long as the book is also a math
     * book.
     */
    private boolean hasMathCatalog;
    private SwipeRecyclerView mathCatalogRecycler;
    private LinearLayout mathCatalogLayout;
    private TextView mathTextbookNameText;
    private LinearLayout mathMenuLayout;
    private ImageView catalogMathMenuIcon;
    private RelativeLayout catalogMathMenuButton;
    private RelativeLayout backMathMenuButton;
    private ImageButton wrongBookButton;
    private ImageButton learningTargetButton;
    private ImageButton exerciseAnswerButton;
    private ImageButton knowledgeExplainButton;
    private RelativeLayout learningTargetLayout;
    private RelativeLayout exerciseAnswerLayout;
    private RelativeLayout knowledgeExplainLayout;
    /**
     * The knowledge item whose page range holds the current page, chosen by updateMathToolbar. The
     * learning-target button sends its text and name. It keeps the last match when a later page
     * matches nothing.
     */
    private KnowledgeItem currentPracticeRange;
    /**
     * The position item matched by updateMathToolbar for the current page. The exercise-answer
     * button posts nothing while this is null.
     */
    private PositionItem currentExercise;
    /**
     * A copy of the explain entries for the current page, taken from the matched
     * KnowledgeExplainList. The knowledge-explain button sends it and posts nothing while it is
     * null.
     */
    private ArrayList<KnowledgeExplain> knowledgeExplains;
    /**
     * Math toolbar data from the getMathInfo request. Until it arrives, updateMathToolbar returns
     * without touching any button.
     */
    private MathInfo mathInfo;
    private boolean isMathBook;
    /**
     * Snapshot posted on the EventBus by release. A new one is built each time release gets past
     * its destroyed guard.
     */
    private CloseInfo closeInfo;
    /**
     * Whole seconds spent in the foreground. Each onPause adds the time since the onResume stamp
     * in resumeTime, and release reports the total.
     */
    private int readingSeconds;
    private long resumeTime;
    private TextView catalogTitleText;
    private String bookId;
    private SubjectType subjectType;

    /**
     * Posted with a 5-second delay by setToolbarVisible and removed before each new post, so
     * repeated taps restart the countdown. When it runs, it hides the menu bar through
     * stopPlayback unless the activity is already finishing.
     */
    private Runnable hideMenuRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                stopPlayback();
            }
        }
    };
    /**
     * Guards release, which runs from onPause when finishing and again from onDestroy. The guard
     * lets the base release run and CloseInfo be posted once per activity instance.
     */
    private boolean destroyed = false;
    private TourGuideBuilder tourGuide;
    private TourGuideSequence tourGuideSequence;
    /**
     * True while a guide sequence is on screen. stopPlayback then re-shows the menu instead of
     * hiding it. The final guide step and saveTrackInfo set it back to false.
     */
    private boolean tourGuideShowing;

    /**
     * Reports the reading session once. The first call releases base resources, marks the instance
     * destroyed, and posts a CloseInfo with book id, page, title, unit name and reading seconds.
     * Later calls only log and return.
     */
    @Override
    protected void release() {
        Log.i("PRViewActivity", "destroy");
        if(destroyed){
            Log.i("PRViewActivity", "___false");
            return;
        }
        super.release();
        destroyed = true;
        Log.i("PRViewActivity", "___回收资源");
        // currentPage and currentNodeName are read at this moment, so the posted snapshot shows
        // where the reader stopped. readingSeconds already holds the last foreground stretch,
        // because onPause adds it before any release call.
        closeInfo = new CloseInfo();
        closeInfo.bookId = AppConfig.bookId;
        closeInfo.pageIndex = currentPage;
        closeInfo.title = bookTitle;
        closeInfo.unit = currentNodeName;
        closeInfo.readingTime = readingSeconds;
        EventBus.getDefault().post(closeInfo);
    }

    /**
     * Entry point for every purchase gate on this screen, with type naming the feature that was
     * blocked. In experience mode the purchase flow is left to the EventBus subscriber, through
     * SdkEvent type 8 carrying the book id, the type and this activity. Otherwise a confirmation
     * dialog is shown.
     */
    @Override
    protected void showBuyPage(final String type) {
        if (AppConfig.isExperienceMode) {
            SdkEvent event = new SdkEvent(8);
            event.bookId = AppConfig.bookId;
            event.type = type;
            event.activity = this;
            EventBus.getDefault().post(event);
        } else {
            // The dialog is built on the first gated tap and then reused. Its positive listener
            // captures the type from that first call; later calls skip the builder and only show
            // the existing dialog.
            if (confirmDialog == null) {
                confirmDialog = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("当前为体验模式，购买后可以使用完整版哦~")
                        .setCancelable(false)
                        .setPositiveButton("前往购买", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Confirming posts SdkEvent type 2 with the book id, the type and
                                // this activity, then finishes the reader. The cancel button has
                                // an empty listener, so the dialog just dismisses and reading
                                // continues.
                                SdkEvent event = new SdkEvent(2);
                                event.bookId = AppConfig.bookId;
                                event.type = type;
                                event.activity = PRViewActivity.this;
                                EventBus.getDefault().post(event);
                                finish();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .create();
            }
            // The isShowing check keeps a second show from stacking when gated taps arrive while
            // the dialog is already up.
            if (!confirmDialog.isShowing()) {
                confirmDialog.show();
            }
        }
    }

    /**
     * Binds every view, sends menu clicks to onClick and applies the stored reading preferences.
     * It must run after isMathBook and textbook are set and after openBook. It picks the menu bar
     * from isMathBook, reads textbook.subject_id and fields, and adds the base getRootView into
     * the reading area.
     */
    private void findViews() {
        stepView = findViewById(R.id.v_step);
        titleMenuLayout = (LinearLayout) findViewById(R.id.ll_title_menu);
        menuLine = findViewById(R.id.v_menu_line);
        readViewLayout = (RelativeLayout) findViewById(R.id.rl_read_view);
        previewRecycler = (RecyclerView) findViewById(R.id.rclv_preview);
        ImageView pinchLockButton = (ImageView) findViewById(R.id.iv_menu_back);
        //返回按钮
        backMenuButton = (RelativeLayout) findViewById(R.id.rl_menu_back);
        backMathMenuButton = (RelativeLayout) findViewById(R.id.rl_menu_back_math);
        menuLayout = (LinearLayout) findViewById(R.id.ll_menu);
        mathMenuLayout = (LinearLayout) findViewById(R.id.ll_menu_math);
        catalogMenuButton = (RelativeLayout) findViewById(R.id.rl_menu_catalog);
        catalogMathMenuButton = (RelativeLayout) findViewById(R.id.rl_menu_catalog_math);
        catalogMenuIcon = (ImageView) findViewById(R.id.iv_menu_catalog);
        catalogMathMenuIcon = (ImageView) findViewById(R.id.iv_menu_catalog_math);
        repeatMenuButton = (RelativeLayout) findViewById(R.id.rl_menu_repeat);
        repeatMenuIcon = (ImageView) findViewById(R.id.iv_menu_repeat);
        // The play menu button is kept in the inherited rootLayout field. onClick tells it apart
        // from the other buttons by its rl_menu_play id.
        rootLayout = (RelativeLayout) findViewById(R.id.rl_menu_play);
        playMenuIcon = (ImageView) findViewById(R.id.iv_menu_play);
        testMenuButton = (RelativeLayout) findViewById(R.id.rl_menu_test);
        testMenuIcon = (ImageView) findViewById(R.id.iv_menu_test);
        settingMenuButton = (RelativeLayout) findViewById(R.id.rl_menu_setting);
        settingMathMenuButton = (RelativeLayout) findViewById(R.id.rl_menu_setting_math);
        settingMenuIcon = (ImageView) findViewById(R.id.iv_menu_setting);
        settingMathMenuIcon = (ImageView) findViewById(R.id.iv_menu_setting_math);

        repeatStartOne = (RelativeLayout) findViewById(R.id.rl_repeat_start_one);
        repeatStartTwo = (RelativeLayout) findViewById(R.id.rl_repeat_start_two);
        repeatOutLayout = (LinearLayout) findViewById(R.id.ll_repeat_out);
        repeatOutLayout2 = (LinearLayout) findViewById(R.id.ll_repeat_out_);
        //read practice button
        readPracticeIcon = (ImageView) findViewById(R.id.iv_read_practice);

        videoMenuIcon = (ImageView) findViewById(R.id.iv_menu_video);
        //read end button
        readEndIcon = (ImageView) findViewById(R.id.iv_read_end);
        playerStateIcon = (ImageView) findViewById(R.id.iv_player_state);
        readStateLayout = (LinearLayout) findViewById(R.id.ll_read_state);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
        videoMenuButton = (RelativeLayout) findViewById(R.id.rl_menu_video);

        //目录
        catalogLayout = (LinearLayout) findViewById(R.id.catalog_layout);
        mathCatalogLayout = (LinearLayout) findViewById(R.id.layout_math_catalog);
        mathTextbookNameText = (TextView) findViewById(R.id.txt_math_textbook_name);
        mathCatalogRecycler = (SwipeRecyclerView) findViewById(R.id.recview_math_catalog);
        // Only the layout manager is set here. setupMathCatalog supplies the adapter, decoration
        // and item clicks once a math catalog list exists.
        mathCatalogRecycler.setLayoutManager(new LinearLayoutManager(this));

        errorText = (TextView) findViewById(R.id.tv_error);
        catalogRecycler = (RecyclerView) findViewById(R.id.rclv_catalog);
        catalogTitleText = (TextView) findViewById(R.id.tv_catalog_title);

        portraitOneText = (TextView) findViewById(R.id.tv_portrait_one);
        portraitTwoText = (TextView) findViewById(R.id.tv_portrait_two);
        landOneText = (TextView) findViewById(R.id.tv_land_one);
        landTwoText = (TextView) findViewById(R.id.tv_land_two);

        wrongBookButton = (ImageButton) findViewById(R.id.btn_math_wrong_book);
        learningTargetButton = (ImageButton) findViewById(R.id.btn_math_learning_target);
        exerciseAnswerButton = (ImageButton) findViewById(R.id.btn_math_exercise_answer);
        knowledgeExplainButton = (ImageButton) findViewById(R.id.btn_math_knowledge_explain);

        learningTargetLayout = (RelativeLayout) findViewById(R.id.layout_math_learning_target);
        exerciseAnswerLayout = (RelativeLayout) findViewById(R.id.layout_math_exercise_answer);
        knowledgeExplainLayout = (RelativeLayout) findViewById(R.id.layout_math_knowledge_explain);

        //添加点击事件
        backMenuButton.setOnClickListener(this);
        backMathMenuButton.setOnClickListener(this);
        catalogMenuButton.setOnClickListener(this);
        catalogMathMenuButton.setOnClickListener(this);
        repeatMenuButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        testMenuButton.setOnClickListener(this);
        settingMenuButton.setOnClickListener(this);
        settingMathMenuButton.setOnClickListener(this);
        repeatOutLayout.setOnClickListener(this);
        repeatOutLayout2.setOnClickListener(this);

        readPracticeIcon.setOnClickListener(this);
        playerStateIcon.setOnClickListener(this);
        readEndIcon.setOnClickListener(this);
        videoMenuButton.setOnClickListener(this);
        errorText.setOnClickListener(this);
        // The book page view from the base activity is placed inside the reading area. openBook
        // has already run by this point in onCreate.
        readViewLayout.addView(getRootView());
        // Exactly one of the two menu bars is visible, depending on isMathBook. onClick handles
        // both sets of back, catalog and setting ids, so either bar works with the same
        // dispatcher.
        if (isMathBook) {
            mathMenuLayout.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.GONE);
        } else {
            menuLayout.setVisibility(View.VISIBLE);
            mathMenuLayout.setVisibility(View.GONE);
        }
        updateOrientationViews();
        //从本地获取是否打开大小黄框开关，默认是打开的
        isPlaybackEnabled = PreferenceHelper.getBooleanPref(this, "click_read_area_show", true);
        //从本地获取是否打开翻译开关，默认是打开的
        showTranslate = PreferenceHelper.getBooleanPref(this, "click_read_translate", true);
        // Speed is stored as a whole percentage and turned into a factor. The default 100 gives
        // 1.0, and a stored 125 gives 1.25.
        AppConfig.speed = PreferenceHelper.getIntPref(this, "click_read_speed", 100) / 100f;
        ImageAnnotHandler.drawAnnots = isPlaybackEnabled;
        // Subject id "12" and subject id "11" each get their own button background. Any other
        // subject hides the button and clears readPracticeVisible, so later calls to onPlayEnded
        // keep it hidden.
        readPracticeIcon.setVisibility(readPracticeVisible ? View.VISIBLE : View.GONE);
        if ("12".equals(textbook.subject_id)) {
            readPracticeIcon.setBackgroundResource(R.drawable.read_practice_dc);
        } else {
            if ("11".equals(textbook.subject_id)) {
                readPracticeIcon.setBackgroundResource(R.drawable.read_practice_sz);
            } else {
                readPracticeVisible = false;
                readPracticeIcon.setVisibility(View.GONE);
            }
        }
        // The drag-aware click helper is attached after the shared onClick listener. Its tap logs
        // an analytics event and calls sendPracticeEvent with forceLoad false, which may load math
        // practices first.
        DragClickHelper.attachClick(readPracticeIcon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmsAgent.logEvent("dd010051", AppConfig.bookId);
                sendPracticeEvent(false);
            }
        });

        // The catalog title joins the book name, a space, then grade and term with no separator
        // between them.
        catalogTitleText.setText(textbook.getBook_name() + " " + textbook.getGrade() + textbook.getTerm());
        // Thumbnails, enabled menu icons and normal reading mode are set up last, once every view
        // field exists.
        setupThumbnailList();
        enableMenuButtons();
        resetToNormalMode();
    }

    /**
     * Opens the knowledge video list for the current page, and logs an analytics event when the
     * user is logged in. An empty global video list starts loadMathVideos(true), whose callback
     * returns here once videos exist. The page is shifted by AppConfig.exPages, so page 4 with 2
     * extra pages looks up entry 6. A page with no entries gets a short toast instead.
     */
    private void showKnowledgeVideos() {
        if (AppConfig.isLoggedIn) {
            UmengEvent umengEvent = new UmengEvent("ym_sxjc_zsjj");
            Map<String, String> map = new HashMap<>();
            map.put("ym_sxjc_zsjj", AppConfig.bookId + "");
            umengEvent.setMap(map);
            DisplayUtils.sendEvent(umengEvent);
        }
        List<MathVideoBean> mathVideoBeans = AppConfig.mathVideos;
        if (mathVideoBeans == null || mathVideoBeans.size() == 0) {
            loadMathVideos(true);
            return;
        }
        List<Knowledges> knowledges = ContentQuery.findKnowledges(currentPage + AppConfig.exPages);
        if (knowledges == null || knowledges.size() == 0) {
            ToastUtil.makeToastWithDuration(this, "暂无知识讲解", Toast.LENGTH_SHORT).show();
        } else {
            MathVideoListActivity.start(this, knowledges, "知识讲解", 1);
        }
    }

    /**
     * A disabled repeat or play icon marks the active reading mode. Enabling all three puts the
     * menu back in its idle look, and onClick reads that state on the next tap.
     */
    private void enableMenuButtons() {
        repeatMenuIcon.setEnabled(true);
        testMenuIcon.setEnabled(true);
        playMenuIcon.setEnabled(true);
    }


    /**
     * Uses the locally stored catalog when the book is downloaded, otherwise asks PRSDKManager
     * over the network. Any of these ends in setCatalogList(null): a null or empty list from
     * either path, a failed request, or a cast error in the callback. That shows the retry text,
     * whose click calls this method again.
     */
    private void loadCatalog() {
        // 目录
        if (PRDownloaderManager.getInstance().isDownloaded(textbook)) {
            CataLogBean cataLogBean = CatalogRequest.loadCatalog(AppConfig.bookId);
            catalogs = cataLogBean.getCatalogList();
        }
        if (catalogs == null || catalogs.size() == 0) {
            PRSDKManager.getInstance().getBookCatalogById(AppConfig.bookId, new ReqCallBack() {
                @Override
                public void onReqSuccess(Object bean) {
                    try {
                        CataLogBean cataLogBean = (CataLogBean) bean;
                        catalogs = cataLogBean.getCatalogList();
                        if (catalogs == null || catalogs.size() == 0) {
                            setCatalogList(null);
                        } else {
                            setCatalogList(catalogs);
                        }
                    } catch (Exception e) {
                        setCatalogList(null);
                    }
                }

                @Override
                public void onReqFailed(int errCode, String errMessage) {
                    setCatalogList(null);
                }
            });
        } else {
            setCatalogList(catalogs);
        }
    }

    /**
     * Closes whichever catalog panel is open, checking the plain panel first, and returns true
     * when it closed one. onClick, the back key, setToolbarVisible and rotation use that result to
     * treat the event as consumed. Both catalog icons are re-enabled, undoing what
     * openCatalogPanel did.
     */
    private boolean shouldStopPlayback() {
        if (catalogLayout.getVisibility() == View.VISIBLE) {
            catalogMenuIcon.setEnabled(true);
            catalogMathMenuIcon.setEnabled(true);
            catalogLayout.setVisibility(View.GONE);
            return true;
        } else if (mathCatalogLayout.getVisibility() == View.VISIBLE) {
            catalogMenuIcon.setEnabled(true);
            catalogMathMenuIcon.setEnabled(true);
            mathCatalogLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Books with catalog_version try the stored math catalog first, then the network. The catalog
     * menu button stays disabled while the request is out, and setupMathCatalog or onError turns
     * it back on. A network failure falls back to the plain catalog plus video and practice
     * loading, the same fallback setupMathCatalog uses for a null list.
     */
    private void loadMathCatalog() {
        if (textbook != null && textbook.catalog_version) {
            List<MathCatalog> mathCatalogs = CatalogRequest.loadMathCatalog(AppConfig.bookId);
            if (mathCatalogs != null) {
                setupMathCatalog(mathCatalogs);
            } else {
                catalogMathMenuButton.setEnabled(false);
                ApiClient.getInstance().getApi().getMathCatalog(AppConfig.bookId).subscribe(new Observer<MathCatalogResponse>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable disposable) {
                    }

                    @Override
                    public void onNext(@NotNull MathCatalogResponse mathCatalogResponse) {
                        List<MathCatalog> catalogList = mathCatalogResponse.getCatalogs();
                        setupMathCatalog(catalogList);
                    }

                    @Override
                    public void onError(@NotNull Throwable throwable) {
                        catalogMathMenuButton.setEnabled(true);
                        loadCatalog();
                        loadMathVideos(false);
                        loadPractice(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        } else {
            // Without a versioned catalog, the three math layouts are hidden here.
            // updateMathToolbar can show them again if MathInfo arrives with matching ranges.
            learningTargetLayout.setVisibility(View.GONE);
            knowledgeExplainLayout.setVisibility(View.GONE);
            exerciseAnswerLayout.setVisibility(View.GONE);
            loadCatalog();
            loadMathVideos(false);
            loadPractice(false);
        }
    }

    /**
     * Hides the menu bar: the top title menu in immersive mode, the bottom bar otherwise, each
     * with a 300 ms fade. In immersive mode, a showing guide or settings popup makes it re-show
     * the menu and restart the timer instead. A visible repeat hint leaves the menu as it is.
     */
    private void stopPlayback() {
        if (AppConfig.immersiveMode) {
            if (tourGuideShowing || (settingsDialog != null && settingsDialog.isShowing())) {
                setToolbarVisible(true);
                return;
            }
            if (repeatStartOne.getVisibility() == View.VISIBLE || repeatStartTwo.getVisibility() == View.VISIBLE) {
                return;
            }
            if (titleMenuLayout.getVisibility() == View.VISIBLE) {
                if (settingsDialog != null) {
                    settingsDialog.dismiss();
                }
                ViewAnimationUtil.fadeOut(titleMenuLayout, 300);
            }
        } else {
            if (bottomLayout.getVisibility() == View.VISIBLE) {
                ViewAnimationUtil.fadeOut(bottomLayout, 300);
            }
        }
    }

    /**
     * Disabled catalog icons mark an open panel, and shouldStopPlayback reverses both changes. The
     * math panel is chosen only when the book is a math book and a math catalog was loaded;
     * otherwise the plain panel opens.
     */
    private void openCatalogPanel() {
        catalogMenuIcon.setEnabled(false);
        catalogMathMenuIcon.setEnabled(false);
        if (isMathBook && hasMathCatalog) {
            mathCatalogLayout.setVisibility(View.VISIBLE);
        } else {
            catalogLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dismisses a guide whose sequence is set and clears tourGuideShowing. onConfigurationChanged
     * calls this on every rotation.
     */
    private void saveTrackInfo() {
        if (tourGuide != null && tourGuide.getSequence() != null) {
            tourGuide.dismiss();
            tourGuideShowing = false;
        }
    }

    /**
     * Shows the video menu icon only when the current page, offset by exPages, has knowledge
     * entries. Non-math books are left untouched. gotoPage and the video load callback both call
     * this so the icon follows the page.
     */
    private void updateVideoButton() {
        if (isMathBook) {
            List<Knowledges> knowledges = ContentQuery.findKnowledges(currentPage + AppConfig.exPages);
            if (knowledges == null || knowledges.size() == 0) {
                videoMenuIcon.setVisibility(View.GONE);
            } else {
                videoMenuIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 横竖屏切换时修改显示的部分
     */
    private void updateOrientationViews() {
        if (pageMode == portraitMode) {
            portraitOneText.setVisibility(View.VISIBLE);
            portraitTwoText.setVisibility(View.VISIBLE);
            landOneText.setVisibility(View.GONE);
            landTwoText.setVisibility(View.GONE);
        } else {
            landOneText.setVisibility(View.VISIBLE);
            landTwoText.setVisibility(View.VISIBLE);
            portraitOneText.setVisibility(View.GONE);
            portraitTwoText.setVisibility(View.GONE);
        }
    }

    /**
     * 设置设置项
     */
    private void showSettingsPanel() {
        // The popup is created once per activity and kept, along with its listener.
        // onSettingsDismissed re-enables the two setting icons that onClick disabled when the
        // popup was opened.
        if (settingsDialog == null) {
            settingsDialog = new MoreSettingPopup(this, textbook.subject_id);
            settingsDialog.setListener(new MenuActionListener() {
                @Override
                public void onSettingsDismissed() {
                    settingMenuIcon.setEnabled(true);
                    settingMathMenuIcon.setEnabled(true);
                }

                @Override
                public void onGuideRequested() {
                    // A guide request ends any reading mode, hides the popup, then forces the
                    // guide even if it was already shown for this app version.
                    onPlayEnded();
                    if (settingsDialog.isShowing()) {
                        settingsDialog.hidePopup();
                    }
                    showGuide(true);
                }

                @Override
                public void onFeedbackRequested() {
                    onPlayEnded();
                    // Feedback also ends the reading mode first, then posts a FeedBackEvent tagged
                    // with the book id.
                    EventBus.getDefault().post(new FeedBackEvent("教材" + AppConfig.bookId));
                }
            });
        }
        settingsDialog.show(menuLine, true);
    }

    private void disableView(View view) {
        view.setEnabled(false);
    }

    /**
     * Does nothing for non-math books. For math books it logs an analytics event and shows the
     * wrong-book button when the book has is_practice. It wires the learning-target,
     * exercise-answer and knowledge-explain buttons to post SdkEvent types 11, 13 and 12, then
     * requests MathInfo. Success and failure both end in showGuide(false), so the math guide waits
     * for that request.
     */
    private void setupMathToolbar(BookList.TextbooksBean textbook) {
        if (isMathBook) {
            UmengEvent umengEvent = new UmengEvent("ym_sxjc");
            HashMap<String, String> map = new HashMap<>();
            map.put("ym_sxjc", textbook.getBook_id());
            umengEvent.setMap(map);
            DisplayUtils.sendEvent(umengEvent);
            if (PRViewActivity.this.textbook != null && PRViewActivity.this.textbook.is_practice) {
                wrongBookButton.setVisibility(View.VISIBLE);
                DragClickHelper.attachClick(wrongBookButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.v("MYTAG", "mBtnMathWrongBook is click...");
                        // The wrong-book tap posts SdkEvent type 10 with book id, current page and
                        // subject id.
                        SdkEvent event = new SdkEvent(10);
                        event.bookId = AppConfig.bookId;
                        event.page = "" + currentPage;
                        event.subject_id = AppConfig.subjectId;
                        EventBus.getDefault().post(event);
                    }
                });
            }
            learningTargetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SdkEvent event = new SdkEvent(11);
                    event.bookId = AppConfig.bookId;
                    // Sends the text and name of currentPracticeRange, which updateMathToolbar
                    // fills in when it shows this button for a matching page.
                    event.setData(new ExerciseAnswerRequest(subjectType.code, bookId, currentPracticeRange.getText(), currentPracticeRange.getName()));
                    EventBus.getDefault().post(event);
                }
            });
            exerciseAnswerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The null check skips the post until updateMathToolbar has matched an
                    // exercise for some page.
                    if (currentExercise != null) {
                        SdkEvent event = new SdkEvent(13);
                        event.setData(new ReadingTarget(subjectType.code, bookId, currentExercise.getLabel(), currentExercise.getContent()));
                        EventBus.getDefault().post(event);
                    }
                }
            });
            knowledgeExplainButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (knowledgeExplains != null) {
                        SdkEvent event = new SdkEvent(12);
                        event.setData(new KnowledgeExplainRequest(subjectType.code, bookId, knowledgeExplains));
                        EventBus.getDefault().post(event);
                    }
                }
            });
            // Set before the request so every button request carries the textbook's own id.
            bookId = textbook.book_id;
            ApiClient.getInstance().getApi().getMathInfo(subjectType.subjectId, textbook.getBook_id()).subscribe(new Observer<MathInfo>() {
                @Override
                public void onSubscribe(@NotNull Disposable disposable) {

                }

                @Override
                public void onNext(@NotNull MathInfo mathInfo) {
                    PRViewActivity.this.mathInfo = mathInfo;
                    // Once data arrives, the toolbar is refreshed for the page now shown, offset
                    // by exPages as gotoPage does. The guide runs after this, so it sees the
                    // updated button visibility.
                    updateMathToolbar(currentPage + AppConfig.exPages);
                    showGuide(false);
                }

                @Override
                public void onError(@NotNull Throwable throwable) {
                    showGuide(false);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Jumps to a math catalog node, whose count holds the page number including exPages. An
     * unbought book is limited to the first few pages. For example, count 10 with exPages 3 gives
     * page 7, which is over 4, so the buy page opens. Count 6 gives page 3, which closes the panel
     * and opens page 3.
     */
    private void openMathCatalogItem(MathCatalog catalog) {
        if (!AppConfig.isBuy && catalog.getCount() - AppConfig.exPages > 4) {
            showBuyPage("clickread");
            return;
        }
        mathCatalogLayout.setVisibility(View.GONE);
        // Stores the chosen node id per book. setupMathCatalog reads it on the next load to select
        // and expand the path to that node.
        PreferenceHelper.setWebConfig(PRViewActivity.this, textbook.getBook_id(), catalog.getId());
        gotoPage(catalog.getCount() - AppConfig.exPages);
    }

    /**
     * 设置目录列表
     *
     * @param catalogs 目录列表
     */
    private void setCatalogList(final List<Catalog> catalogs) {
        // A null or empty list shows the retry text and hides the list. The previously stored
        // catalogs field is left as it was in that case.
        if (catalogs == null || catalogs.size() == 0) {
            errorText.setVisibility(View.VISIBLE);
            catalogRecycler.setVisibility(View.GONE);
        } else {
            this.catalogs = catalogs;
            // The adapter and its click listener are built on the first non-empty list. Later
            // calls only swap the data, and currentCatalog is looked up only during that first
            // build.
            if (catalogAdapter == null) {
                catalogAdapter = new CatalogAdapter(this);
                catalogAdapter.setClickListener(new CatalogClickListener() {
                    @Override
                    public void onCatalogClick(Catalog catalog) {
                        try {
                            Log.i("PRViewActivity", "跳转至" + catalog.getBeginPosition());
                            int catalogPage = catalog.getBeginPosition();
                            UmsAgent.logEvent("dd100006", AppConfig.bookId + "," + catalog.getBeginPosition());
                            // An unbought book with isBanPage set may open only
                            // AppConfig.startPage. Otherwise an unbought book may open pages up to
                            // 4. For example, unbought, not banned, target 5 shows the buy page,
                            // while target 4 opens the page.
                            if (!AppConfig.isBuy && AppConfig.isBanPage && catalogPage != AppConfig.startPage) {
                                showBuyPage("clickread");
                            } else if (!AppConfig.isBuy && catalogPage > 4) {
                                showBuyPage("clickread");
                            } else {
                                PRViewActivity.this.gotoPage(catalogPage);
                                // After the jump, shouldStopPlayback closes the catalog panel that
                                // was tapped.
                                PRViewActivity.this.shouldStopPlayback();
                            }
                        } catch (Exception e) {
                            Log.i("PRViewActivity", "，目录跳转失败");
                        }
                    }
                });
                catalogRecycler.setAdapter(catalogAdapter);
                catalogRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                currentCatalog = ContentQuery.findChapterCatalog(catalogs, currentPage);
            }
            catalogAdapter.setCatalogs(catalogs);
            catalogAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Extends the base page jump. When the bottom bar is up, its hide timer is restarted; the
     * thumbnail strip scrolls to and selects the same index. For math books, the video icon and
     * math toolbar are refreshed for pageNum plus exPages.
     */
    @Override
    protected void gotoPage(int pageNum) {
        super.gotoPage(pageNum);
        Log.v("MYTAG", "pagNum:" + pageNum);
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            setToolbarVisible(true);
        }
        previewRecycler.scrollToPosition(pageNum);
        if (thumbnailAdapter.getSelectedPosition() != pageNum) {
            thumbnailAdapter.setSelectedPosition(pageNum);
        }
        if (isMathBook) {
            updateVideoButton();
            updateMathToolbar(pageNum + AppConfig.exPages);
        }
    }

    /**
     * 初始化底部缩略图
     */
    private void setupThumbnailList() {
        // Immersive mode uses the top title menu instead, so the bottom thumbnail bar starts
        // hidden.
        if (AppConfig.immersiveMode) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        // The adapter, layout manager and both listeners are attached once. Later calls only
        // rebuild the item list.
        if (thumbnailAdapter == null) {
            thumbnailAdapter = new ThumbnailAdapter(this);
            LinearLayoutManager previewLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            previewRecycler.setLayoutManager(previewLayoutManager);
            previewRecycler.setAdapter(thumbnailAdapter);
            thumbnailAdapter.setOnItemClickListener(new ThumbnailAdapter.OnThumbnailClickListener() {
                @Override
                public boolean onThumbnailClick(int pageIndex) {
                    UmsAgent.logEventWithParams("dd010052", AppConfig.bookId, "", "page_index:" + pageIndex);
                    if (!AppConfig.isBuy && AppConfig.isBanPage && pageIndex != AppConfig.startPage) {
                        showBuyPage("clickread");
                        return false;
                    } else if (!AppConfig.isBuy && pageIndex > 4) {
                        showBuyPage("clickread");
                        return false;
                    }
                    gotoPage(pageIndex);
                    return true;
                }
            });
            previewRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Any scroll of the strip restarts the hide timer, keeping the bar up while
                    // the user browses.
                    PRViewActivity.this.setToolbarVisible(true);
                }
            });
        }
        // Thumbnails are built from totalPages and the book's title page settings. The list is
        // kept in thumbnailBeans so setToolbarVisible can rebuild it if it is empty.
        List<ThumbnailBean> thumbnailBeans = PRViewManager.getBookCatalog(totalPages, pageIndex, unusedText, unusedCount);
        this.thumbnailBeans = thumbnailBeans;
        thumbnailAdapter.setItems(thumbnailBeans);
        thumbnailAdapter.notifyDataSetChanged();
    }

    private List<ThumbnailBean> thumbnailBeans;

    @Override
    protected void setToolbarVisible(boolean refreshTimer) {
        if (translateView.getVisibility() == View.VISIBLE) {
            translateView.setVisibility(View.GONE);
        }
        if (shouldStopPlayback()) {
            return;
        }
        // An empty thumbnail list is rebuilt here before the bar shows.
        if (thumbnailBeans == null || thumbnailBeans.size() == 0) {
            thumbnailBeans = PRViewManager.getBookCatalog(totalPages, pageIndex, unusedText, unusedCount);
            thumbnailAdapter.setItems(thumbnailBeans);
            thumbnailAdapter.notifyDataSetChanged();
        }
        if (AppConfig.immersiveMode) {
            if (titleMenuLayout.getVisibility() == View.GONE) {
                titleMenuLayout.setVisibility(View.VISIBLE);
                ViewAnimationUtil.fadeIn(titleMenuLayout, 300);
                titleMenuLayout.removeCallbacks(hideMenuRunnable);
                titleMenuLayout.postDelayed(hideMenuRunnable, 5000);
            } else if (refreshTimer) {
                titleMenuLayout.removeCallbacks(hideMenuRunnable);
                titleMenuLayout.postDelayed(hideMenuRunnable, 5000);
            } else {
                stopPlayback();
            }
        } else {
            if (bottomLayout.getVisibility() == View.GONE) {
                bottomLayout.setVisibility(View.VISIBLE);
                ViewAnimationUtil.fadeIn(bottomLayout, 300);
                bottomLayout.removeCallbacks(hideMenuRunnable);
                bottomLayout.postDelayed(hideMenuRunnable, 5000);
            } else if (refreshTimer) {
                bottomLayout.removeCallbacks(hideMenuRunnable);
                bottomLayout.postDelayed(hideMenuRunnable, 5000);
            } else {
                stopPlayback();
            }
        }
    }

    @Override
    protected void onPlayEnded() {
        enableMenuButtons();
        resetToNormalMode();
        setPlayPaused(false);
        //隐藏两种跟读按钮
        repeatStartOne.setVisibility(View.GONE);
        repeatStartTwo.setVisibility(View.GONE);
        readStateLayout.setVisibility(View.GONE);
        readPracticeIcon.setVisibility(readPracticeVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onRepeatSelectEntered() {
        readStateLayout.setVisibility(View.GONE);
        readPracticeIcon.setVisibility(View.GONE);
        repeatStartOne.setVisibility(View.VISIBLE);
        repeatStartTwo.setVisibility(View.GONE);
    }

    @Override
    protected void onRepeatPlayStarted() {
        repeatStartOne.setVisibility(View.GONE);
        repeatStartTwo.setVisibility(View.GONE);
        readStateLayout.setVisibility(View.VISIBLE);
        playerStateIcon.setBackgroundResource(R.drawable.read_play_pause);
    }

    @Override
    protected void onFirstRepeatSelect() {
        readStateLayout.setVisibility(View.GONE);
        readPracticeIcon.setVisibility(View.GONE);
        repeatStartOne.setVisibility(View.GONE);
        repeatStartTwo.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing without a player controller. The icon shows the action the next tap will take:
     * the start image after pausing, the pause image after resuming.
     */
    protected void setPlayPaused(boolean pause) {
        if (playerController == null) {
            return;
        }
        if (pause) {
            playerController.pause();
            playerStateIcon.setBackgroundResource(R.drawable.read_play_start);
        } else {
            playerController.resume();
            playerStateIcon.setBackgroundResource(R.drawable.read_play_pause);
        }
    }

    /**
     * Handles every menu tap in a fixed order. First comes the purchase gate for experience
     * readers, which back and catalog buttons pass. Then an open translation is closed, an open
     * settings popup is closed and the tap stops, and an open catalog panel is closed and the tap
     * stops. A click throttle comes next, then the action for the tapped id. The player state
     * button passes isPlaying as the pause flag, so a tap pauses a playing player and resumes a
     * paused one.
     */
    @Override
    public void onClick(View view) {
        // For example, an unbought experience reader tapping repeat gets the buy page, while
        // tapping back still reaches finish.
        if (!AppConfig.isBuy && isExperience &&
                (view.getId() != R.id.rl_menu_back
                        && view.getId() != R.id.rl_menu_back_math
                        && view.getId() != R.id.rl_menu_catalog
                        && view.getId() != R.id.rl_menu_catalog_math)) {
            showBuyPage("clickread");
            return;
        }
        if (translateView.getVisibility() == View.VISIBLE) {
            //当前正在翻译，设置不可见
            translateView.setVisibility(View.GONE);
        }
        if (settingsDialog != null && settingsDialog.isShowing()) {
            settingsDialog.dismiss();
            return;
        }
        if (shouldStopPlayback()) {
            return;
        }
        //防抖，防手快
        if (!ClickThrottle.allowClick()) {
            return;
        }
        int resId = view.getId();
        if (resId == R.id.rl_menu_back || resId == R.id.rl_menu_back_math) {
            if(shouldStopPlayback()){
                return;
            }
            finish();
        } else if (resId == R.id.rl_menu_catalog || resId == R.id.rl_menu_catalog_math) {
            setToolbarVisible(true);
            UmsAgent.logEventWithParams("dd010030", AppConfig.bookId, "", "page_index:" + currentPage);
            openCatalogPanel();
        } else if (resId == R.id.rl_menu_repeat) {
            setToolbarVisible(true);
            UmsAgent.logEventWithParams("dd010033", AppConfig.bookId, "", "page_index:" + currentPage);
            // A disabled repeat icon means repeat mode is on, so a second tap leaves it. Otherwise
            // every icon is re-enabled, then only repeat is disabled, and repeat selection starts.
            if (!repeatMenuIcon.isEnabled()) {
                onPlayEnded();
                resetToNormalMode();
            } else {
                enableMenuButtons();
                disableView(repeatMenuIcon);
                enterRepeatSelect();
            }
        } else if (resId == R.id.rl_menu_play) {
            setToolbarVisible(true);
            UmsAgent.logEventWithParams("dd010032", AppConfig.bookId, "", "page_index:" + currentPage);
            if (!playMenuIcon.isEnabled()) {
                onPlayEnded();
                resetToNormalMode();
            } else {
                // Continuous play starts from the annotation currently selected in the book view.
                // With none selected, a toast is shown and the mode is not entered.
                Annot selected = PepBookManager.getInstance().getViewControl().getCurrentAnnot();
                if (selected != null) {
                    enableMenuButtons();
                    disableView(playMenuIcon);
                    startContinuousPlay(selected);
                    onRepeatPlayStarted();
                } else {
                    ToastUtil.makeToastWithDuration(this, "无连读内容", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (resId == R.id.rl_menu_setting || resId == R.id.rl_menu_setting_math) {
            setToolbarVisible(true);
            UmsAgent.logEventWithParams("dd010031", AppConfig.bookId, "", "page_index:" + currentPage);
            // Both setting icons are disabled while the popup is open. The popup's
            // onSettingsDismissed turns them back on.
            if (settingMenuIcon.isEnabled()) {
                settingMenuIcon.setEnabled(false);
            }
            if (settingMathMenuIcon.isEnabled()) {
                settingMathMenuIcon.setEnabled(false);
            }
            showSettingsPanel();
        } else if (resId == R.id.rl_menu_test) {
            setToolbarVisible(true);
            UmsAgent.logEventWithParams("dd010034", AppConfig.bookId, "", "page_index:" + currentPage);
            showEvaluate(true);
        } else if (resId == R.id.ll_repeat_out || resId == R.id.iv_read_end || resId == R.id.ll_repeat_out_) {
            setToolbarVisible(true);
            //跟读是点击叉，停止跟读播放，退出跟读
            resetToNormalMode();
            onPlayEnded();
        } else if (resId == R.id.iv_player_state) {
            //设置暂停按钮图片
            setPlayPaused(playerController != null && playerController.isPlaying());
        } else if (resId == R.id.rl_menu_video) {
            setToolbarVisible(true);
            showKnowledgeVideos();
        } else if (resId == R.id.tv_error) {
            // The retry text runs loadCatalog again.
            loadCatalog();
        }
    }

    /**
     * Switches the book view's page layout on rotation: portrait layout in portrait, layout mode 3
     * otherwise, with pageMode set to match. After turning to portrait, if annotPage is the page
     * right after currentPage, the view jumps to it. Hint texts are then swapped, and catalog
     * panels, the guide and the settings popup are closed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i("PRViewActivity", "onConfigurationChanged");
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            PepBookManager.getInstance().getViewControl().setPageLayoutMode(Configuration.ORIENTATION_PORTRAIT);
            pageMode = portraitMode;
            if (annotPage == currentPage + 1) {
                gotoPage(annotPage);
            }
        } else {
            PepBookManager.getInstance().getViewControl().setPageLayoutMode(3);
            pageMode = landscapeMode;
        }
        updateOrientationViews();
        shouldStopPlayback();
        saveTrackInfo();
        if (settingsDialog == null) {
            return;
        }
        settingsDialog.hidePopup();//横竖屏切换要隐藏设置页
    }

    /**
     * Reads the textbook from the intent and fails fast with a toast when it or its book_id is
     * missing. It then copies the book's settings into the shared AppConfig, opens the book,
     * builds the views and starts the catalog, evaluation and math loads. Any exception in this
     * sequence is printed and the activity finishes.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // The translucent status flag and orientation are applied before super.onCreate and
            // setContentView.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            updateOrientation();
            super.onCreate(savedInstanceState);
            Log.i("PRViewActivity", "onCreate");
            setContentView(R.layout.activity_click_read_land);
            rootLayout2 = (RelativeLayout) findViewById(R.id.rd_main_id);
            ImmersiveUtils.apply(this, rootLayout2);

            BookList.TextbooksBean textbooksBean = getIntent().getParcelableExtra("book");
            if (textbooksBean == null || StringUtils.isEmpty(textbooksBean.book_id)) {
                ToastUtil.makeToastWithDuration(this, "打开书籍失败", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            textbook = textbooksBean;
            AppConfig.bookId = textbook.book_id;
            // Purchase state, worked through: with KEY_ALWAYS_BUY the book is bought. Otherwise
            // KEY_IS_BUY is taken as given for logged-in users. A user who is not logged in keeps
            // true only if PRSDKManager.hasBuy also reports the book, so a true extra with no
            // local purchase becomes false.
            if (getIntent().getBooleanExtra(KEY_ALWAYS_BUY, false)) {
                AppConfig.isBuy = true;
            } else {
                AppConfig.isBuy = getIntent().getBooleanExtra(KEY_IS_BUY, false);
                if (!AppConfig.isLoggedIn) {
                    if (AppConfig.isBuy && PRSDKManager.getInstance().hasBuy(textbooksBean.book_id)) {
                        AppConfig.isBuy = true;
                    } else {
                        AppConfig.isBuy = false;
                    }
                }
            }
            AppConfig.exPages = textbooksBean.ex_pages;
            AppConfig.titlePages = textbooksBean.titlePages;
            AppConfig.modifyTime = textbooksBean.modify_time;
            AppConfig.subjectId = textbooksBean.subject_id;
            // The shared start page and the current page both come from the same extra, defaulting
            // to 0. The catalog and thumbnail gates compare against this start page.
            AppConfig.startPage = getIntent().getIntExtra(KEY_START_PAGE, 0);
            currentPage = getIntent().getIntExtra(KEY_START_PAGE, 0);
            pendingResId = getIntent().getStringExtra(KEY_START_RES_ID);
            AppConfig.isBanPage = getIntent().getBooleanExtra(KEY_BAN_PAGE, false);
            // The preference is read before it is written, so only the first opening of this book
            // by this user in ban-page mode sees false. Every later opening reads true and is
            // treated as an experience reader in onClick.
            if (AppConfig.isBanPage) {
                isExperience = PreferenceHelper.getBooleanPref(PRViewActivity.this, "isBookExperience" + AppConfig.bookId + AppConfig.userId, false);
            }
            PreferenceHelper.putBooleanPref(PRViewActivity.this, "isBookExperience" + AppConfig.bookId + AppConfig.userId, true);
            AppConfig.isPlayPage = getIntent().getBooleanExtra(KEY_PLAY_PAGE, false);
            bookTitle = textbooksBean.getBook_name() + textbooksBean.getGrade() + textbooksBean.getTerm();
            // The title page count doubles as the page offset in showEvaluate, and it is passed
            // with the title prefix and offset to the thumbnail builder.
            pageIndex = textbooksBean.titlePages;
            unusedText = textbooksBean.titlePrefix;
            unusedCount = textbooksBean.titleOffset;
            readPracticeVisible = textbooksBean.is_practise && (AppConfig.isLoggedIn || AppConfig.isPracticeAllowed);
            // subject_id is parsed as an integer here. A non-numeric value throws, and the
            // surrounding catch finishes the activity.
            subjectType = SubjectType.fromCode(Integer.valueOf(textbooksBean.subject_id));
            // isMathBook comes from ContentQuery.isEnglishSubject and is forced true for Physics,
            // Chemistry and Biolog. It must be final before findViews picks the menu bar.
            isMathBook = ContentQuery.isEnglishSubject(textbooksBean);
            if (subjectType == SubjectType.Physics || subjectType == SubjectType.Chemistry || subjectType == SubjectType.Biolog) {
                isMathBook = true;
            }
            evaluateGroups = new ArrayList<>();
            // The order matters: openBook creates the page view that findViews adds to the layout,
            // and findViews creates the views the catalog loaders and setupMathToolbar touch.
            showLoading();
            openBook();
            findViews();
            // Both tree observers only write log lines on every draw and layout pass.
            this.rootLayout2.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
                @Override
                public void onDraw() {
                    Log.i("PRV-TAG", "SUCESS");
                }
            });
            this.rootLayout2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Log.i("PRV-TAG", "onGlobalLayout");
                }
            });
            if (isMathBook) {
                loadMathCatalog();
            } else {
                loadCatalog();
            }
            //得到教材测评信息
            fetchEvaluateData(false);
            // The shared video list is emptied on open. showKnowledgeVideos then loads this book's
            // videos instead of reusing an earlier list. loadMathVideos replaces the list rather
            // than adding to it.
            AppConfig.mathVideos.clear();
            setupMathToolbar(textbooksBean);
            // Non-math books show the guide right away. Math books show it later from the MathInfo
            // callback in setupMathToolbar.
            if (!isMathBook) {
                showGuide(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    protected RelativeLayout rootLayout2;


    /**
     * release is guarded, so calling it here after onPause already ran it while finishing only
     * logs.
     */
    @Override
    public void onDestroy() {
        Log.i("PRViewActivity", "onDestroy()");
        release();
        super.onDestroy();
    }

    /**
     * The back key closes an open catalog panel first, then an open settings popup, each time
     * consuming the key. Otherwise the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (shouldStopPlayback()) {
                return true;
            }
            if (settingsDialog != null && settingsDialog.isShowing()) {
                settingsDialog.hidePopup();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("PRViewActivity", "onPause");
        // The cast applies to the millisecond difference before the division. 65,500 ms becomes 65
        // seconds, and the leftover 500 ms is dropped each pause.
        readingSeconds += (int) (System.currentTimeMillis() - resumeTime) / 1000;
        if (isFinishing()) {
            Log.i("PRViewActivity", "___onPause()___isFinishing()=true");
            release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("PRViewActivity", "onResume");
        resumeTime = System.currentTimeMillis();
    }

    /**
     * Downloads the book's sentence JSON with OkHttp and flattens it into evaluateGroups. The
     * callbacks run off the main thread, so every UI step goes through runOnUiThread. With
     * hasCallback false the call only fills the list. With true, an errcode of "110" opens
     * showEvaluate, while any other code, a network failure or a parse error shows a toast.
     */
    private void fetchEvaluateData(final boolean hasCallback) {
        OkHttpClient httpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .get()
                .url(UrlBuilder.getBaseUrl() + "static/textbook/chapter/" + AppConfig.bookId + "_sentence.json?appkey=YOUR_APP_KEY&userID=" + AppConfig.userId)
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.i("PRViewActivity", "onFailure: e");
                if (hasCallback) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.makeToast(PRViewActivity.this,
                                    "获取失败，请稍后再试！").show();
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String echoString = response.body().string();
                    EvaluateBean bean = new Gson().fromJson(echoString, EvaluateBean.class);
                    // The list is replaced before the errcode check, so it updates even when the
                    // toast path follows.
                    evaluateGroups = ContentQuery.flattenEvaluateGroups(bean);
                    if (hasCallback) {
                        if (bean.getErrcode().equals("110")) {
                            // the evaluation touches views, so it has to run on the UI thread
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showEvaluate(false);
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.makeToast(PRViewActivity.this,
                                            "获取失败，请稍后再试！").show();
                                }
                            });
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (hasCallback) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.makeToast(PRViewActivity.this,
                                        "获取失败，请稍后再试！").show();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * An empty group list starts fetchEvaluateData(true), whose success path calls back here.
     * Otherwise the page range is counted from the first content page. currentPage 12 with
     * pageIndex 2 gives 10, and in landscape the range is 10 to 11. With no groups in range, a
     * toast is shown.
     */
    private void showEvaluate(boolean checkLive) {
        if (evaluateGroups == null || evaluateGroups.size() == 0) {
            fetchEvaluateData(true);
            return;
        }
        int minPage = currentPage - pageIndex;
        // in landscape the range ends at the page after the current one
        int maxPage = pageMode == landscapeMode ? minPage + 1 : minPage;
        ArrayList<EvaluateGroup> activeGroup = ContentQuery.filterGroupsByPage(evaluateGroups, minPage, maxPage);
        if (activeGroup != null && activeGroup.size() > 0) {
            // Playback is paused and the state icon changed before leaving. In normal play mode an
            // AnnotEvent with null is also posted.
            if (playerController != null) {
                playerController.pause();
                playerStateIcon.setBackgroundResource(R.drawable.read_go_on);
                if (playMode == PlayMode.NORMAL) {
                    EventBus.getDefault().post(new AnnotEvent(null));
                }
            }
            // Node id and name come from currentCatalog only while they are empty, so values set
            // earlier are kept.
            if (currentCatalog != null) {
                currentNodeId = TextUtils.isEmpty(currentNodeId) ? currentCatalog.getNodeID() : currentNodeId;
                currentNodeName = TextUtils.isEmpty(currentNodeName) ? currentCatalog.getNodeName() : currentNodeName;
            }
            EvaluateNavigator.getInstance().openEvaluateGroups(context, activeGroup, bookTitle, currentPage, true);
        } else {
            ToastUtil.makeToast(this, "无测评内容").show();
        }
    }

    /**
     * Posts SdkEvent type 6 with book id, page, subject id and chapter id. For math books with no
     * practices cached, it loads them first. loadPractice(true) calls back with forceLoad true,
     * which skips this check so the load is not repeated. The practice path for the current page
     * plus exPages is attached when one exists.
     */
    private void sendPracticeEvent(final boolean forceLoad) {
        SdkEvent event = new SdkEvent(6);
        event.bookId = AppConfig.bookId;
        event.page = "" + currentPage;
        event.subject_id = AppConfig.subjectId;
        if (isMathBook) {
            List<MathPractice> practices = AppConfig.mathPractices;
            if (!forceLoad && (practices == null || practices.size() == 0)) {
                loadPractice(true);
                return;
            }
            PracticeInfo practiceInfo = ContentQuery.findPracticeInfo(currentPage + AppConfig.exPages);
            if (practiceInfo != null && !StringUtils.isEmpty(practiceInfo.getPractice())) {
                event.practicePath = practiceInfo.getPractice();
            }
        }
        // The chapter id is looked up from the catalog on first use and cached in currentNodeId
        // and currentNodeName.
        if (StringUtils.isEmpty(currentNodeId)) {
            currentCatalog = ContentQuery.findChapterCatalog(catalogs, currentPage);
            if (currentCatalog != null) {
                currentNodeId = currentCatalog.getNodeID();
                currentNodeName = currentCatalog.getNodeName();
            }
        }
        event.chapterId = currentNodeId;
        event.activity = this;
        EventBus.getDefault().post(event);
    }

    /**
     * Does nothing when the user is not logged in, so a math practice tap stops at the load step
     * in that case. Results go to the shared AppConfig.mathPractices. With show true and a
     * non-empty result, the practice event is sent with forceLoad true.
     */
    private void loadPractice(final boolean show) {
        if (AppConfig.isLoggedIn) {
            new MathPracticeRequest(PRViewActivity.this, AppConfig.getAccessToken(), AppConfig.bookId) {
                @Override
                public void onPracticesLoaded(List<MathPractice> practices) {
                    Log.i("PRViewActivity", "chengg");
                    AppConfig.mathPractices = practices;
                    if (show && practices != null && practices.size() != 0) {
                        sendPracticeEvent(show);
                    }
                }

                @Override
                public void onError(int code, String message) {

                }
            };
        }
    }

    /**
     * Loads videos for the book and stores them in the shared AppConfig.mathVideos. With show true
     * and a non-empty result, the video list opens. The video icon is refreshed after every
     * successful load, and errors are ignored.
     */
    private void loadMathVideos(final boolean show) {
        new MathVideosRequest(PRViewActivity.this, AppConfig.getAccessToken(), AppConfig.bookId) {
            @Override
            public void onVideosLoaded(List<MathVideoBean> videos) {
                Log.i("PRViewActivity", "chengg");
                AppConfig.mathVideos = videos;
                if (show && videos != null && videos.size() != 0) {
                    showKnowledgeVideos();
                }
                updateVideoButton();
            }

            @Override
            public void onError(int code, String message) {

            }
        };
    }

    /**
     * Shows the step-by-step guide when the stored guide version is below the app's version code,
     * or when forced from settings. The current version code is stored after the guide starts, so
     * the automatic guide appears once per app version.
     */
    private void showGuide(boolean forceShow) {
        if (PreferenceHelper.getIntPref(this, "click_read_version", 0) < NetworkUtils2.getAppVersionCode(this) || forceShow) {
            tourGuideShowing = true;
            // Shared overlay options: tapping the highlight moves to the next step. tourGuide is
            // read at tap time, after the assignment at the end of this method.
            TourGuideOptions tourGuideOptions = new TourGuideOptions()
                    .setOverlayColor(context.getResources().getColor(R.color.transparent_60))
                    .setShape(TourGuideOptions.HoleShape.ROUNDED_RECTANGLE)
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tourGuide.playNext();
                        }
                    }).setDismissOnTouch(true);
            // Non-math books get five fixed steps: catalog, repeat, test, settings, then a
            // full-screen step over stepView.
            if (!isMathBook) {
                TourGuideBuilder catalogTourGuideBuilder = TourGuideBuilder.create(this)
                        .setListener(new TourGuideListener()
                                .setBackgroundColor(context.getResources().getColor(R.color.transparent))
                                .setText(getString(R.string.help_step_catalog))
                                .setGravity(Gravity.BOTTOM | Gravity.RIGHT))
                        .playOn(catalogMenuIcon);
                TourGuideBuilder repeatTourGuideBuilder = TourGuideBuilder.create(this)
                        .setListener(new TourGuideListener()
                                .setBackgroundColor(context.getResources().getColor(R.color.transparent))
                                .setText(getString(R.string.help_step_repeat))
                                .setGravity(Gravity.BOTTOM))
                        .playOn(repeatMenuIcon);
                TourGuideBuilder testTourGuideBuilder = TourGuideBuilder.create(this)
                        .setListener(new TourGuideListener()
                                .setBackgroundColor(context.getResources().getColor(R.color.transparent))
                                .setText(getString(R.string.help_step_test))
                                .setGravity(Gravity.BOTTOM))
                        .playOn(testMenuIcon);
                TourGuideBuilder settingTourGuideBuilder = TourGuideBuilder.create(this)
                        .setListener(new TourGuideListener()
                                .setBackgroundColor(context.getResources().getColor(R.color.transparent))
                                .setText(getString(R.string.help_step_setting))
                                .setGravity(Gravity.BOTTOM | Gravity.LEFT))
                        .playOn(settingMenuIcon);
                TourGuideBuilder clickTourGuideBuilder = TourGuideBuilder.create(this)
                        .setListener(new TourGuideListener()
                                .setBackgroundColor(context.getResources().getColor(R.color.transparent))
                                .setText(getString(R.string.help_step_click))
                                .setGravity(Gravity.CENTER))
                        .setOverlay(new TourGuideOptions().setOverlayColor(context.getResources().getColor(R.color.transparent_60))
                                .setShape(TourGuideOptions.HoleShape.NO_HOLE)
                                .setDismissOnTouch(true)
                                .setOffset(-10)
                                .setClickListener(new View.OnClickListener() {
                                    // The last step advances once more, then clears the sequence
                                    // and the showing flag, so stopPlayback may hide the menu
                                    // again.
                                    @Override
                                    public void onClick(View v) {
                                        tourGuide.playNext();
                                        tourGuideSequence = null;
                                        tourGuideShowing = false;
                                    }
                                }))
                        .playOn(stepView);
                tourGuideSequence = new TourGuideSequence.Builder().setSteps(catalogTourGuideBuilder, repeatTourGuideBuilder, testTourGuideBuilder, settingTourGuideBuilder, clickTourGuideBuilder)
                        .setOptions(tourGuideOptions)
                        .setOnCompleteListener(null)
                        .setMode(TourGuideSequence.Mode.OVERLAY_LISTENER)
                        .build();
            } else {
                // Math books with a versioned catalog get the catalog step, then the
                // learning-target, knowledge-explain, exercise-answer and wrong-book steps only
                // for buttons visible right now, then settings. On the success path,
                // updateMathToolbar has already set that visibility.
                if (textbook != null && textbook.catalog_version) {
                    TourGuideBuilder catalogTourGuideBuilder = TourGuideBuilder.create(this)
                            .setListener(new TourGuideListener()
                                    .setBackgroundColor(context.getResources().getColor(R.color.transparent))
                                    .setText(getString(R.string.help_step_catalog))
                                    .setGravity(Gravity.BOTTOM | Gravity.RIGHT))
                            .setOverlay(tourGuideOptions)
                            .playOn(catalogMathMenuIcon);
                    TourGuideBuilder learningTargetTourGuideBuilder = null;
                    if (learningTargetButton.getVisibility() == View.VISIBLE) {
                        learningTargetTourGuideBuilder = TourGuideBuilder.create(this)
                                .setListener(new TourGuideListener()
                                        .setBackgroundColor(context.getResources().getColor(R.color.transparent))
                                        .setText(getString(R.string.help_step_math_learning_target))
                                        .setGravity(Gravity.BOTTOM))
                                .setOverlay(tourGuideOptions)
                                .playOn(learningTargetButton);
                    }
                    TourGuideBuilder knowledgeExplainTourGuideBuilder = null;
                    if (knowledgeExplainButton.getVisibility() == View.VISIBLE) {
                        knowledgeExplainTourGuideBuilder = TourGuideBuilder.create(this)
                                .setListener(new TourGuideListener()
                                        .setBackgroundColor(context.getResources().getColor(R.color.transparent))
                                        .setText(getString(R.string.help_step_math_knowledge_explain))
                                        .setGravity(Gravity.BOTTOM))
                                .setOverlay(tourGuideOptions)
                                .playOn(knowledgeExplainButton);
                    }
                    TourGuideBuilder exerciseAnswerTourGuideBuilder = null;
                    if (exerciseAnswerButton.getVisibility() == View.VISIBLE) {
                        exerciseAnswerTourGuideBuilder = TourGuideBuilder.create(this)
                                .setListener(new TourGuideListener()
                                        .setBackgroundColor(context.getResources().getColor(R.color.transparent))
                                        .setText(getString(R.string.help_step_math_practise_answer))
                                        .setGravity(Gravity.BOTTOM))
                                .setOverlay(tourGuideOptions)
                                .playOn(exerciseAnswerButton);
                    }
                    TourGuideBuilder wrongBookTourGuideBuilder = null;
                    if (wrongBookButton.getVisibility() == View.VISIBLE) {
                        wrongBookTourGuideBuilder = TourGuideBuilder.create(this)
                                .setListener(new TourGuideListener()
                                        .setBackgroundColor(context.getResources().getColor(R.color.transparent))
                                        .setText(getString(R.string.help_step_math_practise_error))
                                        .setGravity(Gravity.BOTTOM | Gravity.LEFT))
                                .setOverlay(tourGuideOptions)
                                .playOn(wrongBookButton);
                    }
                    TourGuideBuilder settingMathTourGuideBuilder = TourGuideBuilder.create(this)
                            .setListener(new TourGuideListener()
                                    .setBackgroundColor(context.getResources().getColor(R.color.transparent))
                                    .setText(getString(R.string.help_step_math_practise_setting))
                                    .setGravity(Gravity.BOTTOM | Gravity.LEFT))
                            .setOverlay(tourGuideOptions)
                            .playOn(settingMathMenuIcon);
                    // The list order sets the step order, so a hidden button's step is skipped
                    // without leaving a gap.
                    List<TourGuideBuilder> tourGuideBuilders = new ArrayList<>();
                    tourGuideBuilders.add(catalogTourGuideBuilder);
                    if (learningTargetTourGuideBuilder != null) {
                        tourGuideBuilders.add(learningTargetTourGuideBuilder);
                    }
                    if (knowledgeExplainTourGuideBuilder != null) {
                        tourGuideBuilders.add(knowledgeExplainTourGuideBuilder);
                    }
                    if (exerciseAnswerTourGuideBuilder != null) {
                        tourGuideBuilders.add(exerciseAnswerTourGuideBuilder);
                    }
                    if (wrongBookTourGuideBuilder != null) {
                        tourGuideBuilders.add(wrongBookTourGuideBuilder);
                    }
                    tourGuideBuilders.add(settingMathTourGuideBuilder);
                    tourGuideSequence = new TourGuideSequence.Builder().setSteps(tourGuideBuilders.toArray(new TourGuideBuilder[tourGuideBuilders.size()]))
                            .setOptions(tourGuideOptions)
                            .setOnCompleteListener(null)
                            .setMode(TourGuideSequence.Mode.OVERLAY_LISTENER)
                            .build();
                } else {
                    // Math books without a versioned catalog get the catalog step, the video step
                    // and a full-screen closing step.
                    TourGuideBuilder catalogTourGuideBuilder = TourGuideBuilder.create(this)
                            .setListener(new TourGuideListener()
                                    .setBackgroundColor(context.getResources().getColor(R.color.transparent))
                                    .setText(getString(R.string.help_step_catalog))
                                    .setGravity(Gravity.BOTTOM | Gravity.RIGHT))
                            .setOverlay(tourGuideOptions)
                            .playOn(catalogMathMenuIcon);
                    TourGuideBuilder mathTourGuideBuilder = TourGuideBuilder.create(this)
                            .setListener(new TourGuideListener()
                                    .setBackgroundColor(context.getResources().getColor(R.color.transparent))
                                    .setText(getString(R.string.help_step_math))
                                    .setGravity(Gravity.BOTTOM))
                            .setOverlay(tourGuideOptions)
                            .playOn(videoMenuIcon);
                    TourGuideBuilder clickTourGuideBuilder = TourGuideBuilder.create(this)
                            .setListener(new TourGuideListener()
                                    .setBackgroundColor(context.getResources().getColor(R.color.transparent))
                                    .setText(getString(R.string.help_step_click))
                                    .setGravity(Gravity.CENTER))
                            .setOverlay(new TourGuideOptions().setOverlayColor(context.getResources().getColor(R.color.transparent_60))
                                    .setShape(TourGuideOptions.HoleShape.NO_HOLE)
                                    .setClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The showing flag is cleared before advancing, so the
                                            // menu can hide once the guide ends.
                                            tourGuideShowing = false;
                                            tourGuideSequence = null;
                                            tourGuide.playNext();
                                        }
                                    })
                                    .setDismissOnTouch(true)
                                    .setOffset(-10))
                            .playOn(stepView);
                    // The video step is left out when the video icon is hidden, giving two steps
                    // instead of three.
                    if (videoMenuIcon.getVisibility() == View.GONE) {
                        tourGuideSequence = new TourGuideSequence.Builder().setSteps(catalogTourGuideBuilder, clickTourGuideBuilder)
                                .setOptions(tourGuideOptions)
                                .setOnCompleteListener(null)
                                .setMode(TourGuideSequence.Mode.OVERLAY_LISTENER)
                                .build();
                    } else {
                        tourGuideSequence = new TourGuideSequence.Builder().setSteps(catalogTourGuideBuilder, mathTourGuideBuilder, clickTourGuideBuilder)
                                .setOptions(tourGuideOptions)
                                .setOnCompleteListener(null)
                                .setMode(TourGuideSequence.Mode.OVERLAY_LISTENER)
                                .build();
                    }
                }
            }
            // The sequence is played and the version is stored even when the guide was forced.
            tourGuide = TourGuideBuilder.create(this).play(tourGuideSequence);
            PreferenceHelper.putIntPref(this, "click_read_version", NetworkUtils2.getAppVersionCode(this));
        }
    }

    /**
     * The page passed in is already offset by exPages. It picks the first knowledge item whose
     * startIndex to count range holds the page, the first position item whose position to code
     * range holds it, and the first explain list whose count equals it; all bounds are inclusive.
     * For example, page 7 matches startIndex 5 with count 9. Each matched group shows its layout
     * and button, and an unmatched group is hidden.
     */
    private void updateMathToolbar(int pagNum) {
        Log.v("MYTAG", "showMathToolbar start" + pagNum);
        Log.v("MYTAG", "pagNum:" + pagNum);
        if (mathInfo != null) {
            boolean showLearningTargetButton = false;
            List<KnowledgeItem> knowledgeItems = mathInfo.getKnowledgeItems();
            if (null != knowledgeItems && knowledgeItems.size() > 0) {
                for (KnowledgeItem knowledgeItem : knowledgeItems) {
                    if (pagNum >= knowledgeItem.getStartIndex() && pagNum <= knowledgeItem.getCount()) {
                        currentPracticeRange = knowledgeItem;
                        showLearningTargetButton = true;
                        break;
                    }
                }
            }
            boolean showExerciseAnswerButton = false;
            List<PositionItem> positionItems = mathInfo.getPositionItems();
            if (null != positionItems && positionItems.size() > 0) {
                for (PositionItem positionItem : positionItems) {
                    if (pagNum >= positionItem.getPosition() && pagNum <= positionItem.getCode()) {
                        currentExercise = positionItem;
                        showExerciseAnswerButton = true;
                        break;
                    }
                }
            }
            boolean showKnowledgeExplainButton = false;
            List<KnowledgeExplainList> knowledgeExplainLists = mathInfo.getKnowledgeExplainLists();
            if (null != knowledgeExplainLists && knowledgeExplainLists.size() > 0) {
                for (KnowledgeExplainList knowledgeExplainList : knowledgeExplainLists) {
                    if (pagNum == knowledgeExplainList.getCount()) {
                        // A new list is made from the matched entries, and the knowledge-explain
                        // button sends that list.
                        knowledgeExplains = new ArrayList<KnowledgeExplain>(knowledgeExplainList.getKnowledgeExplains());
                        showKnowledgeExplainButton = true;
                        break;
                    }
                }
            }
            int showLearningTargetButtonVisibility = showLearningTargetButton ? View.VISIBLE : View.GONE;
            int showExerciseAnswerButtonVisibility = showExerciseAnswerButton ? View.VISIBLE : View.GONE;
            int showKnowledgeExplainButtonVisibility = showKnowledgeExplainButton ? View.VISIBLE : View.GONE;
            learningTargetLayout.setVisibility(showLearningTargetButtonVisibility);
            exerciseAnswerLayout.setVisibility(showExerciseAnswerButtonVisibility);
            knowledgeExplainLayout.setVisibility(showKnowledgeExplainButtonVisibility);
            learningTargetButton.setVisibility(showLearningTargetButtonVisibility);
            exerciseAnswerButton.setVisibility(showExerciseAnswerButtonVisibility);
            knowledgeExplainButton.setVisibility(showKnowledgeExplainButtonVisibility);
        }
    }

    /**
     * Builds the expandable math catalog, or falls back to the plain catalog plus video and
     * practice loading when the list is null. The catalog button is re-enabled in both cases.
     */
    private void setupMathCatalog(final List<MathCatalog> mathCatalogs) {
        catalogMathMenuButton.setEnabled(true);
        if (mathCatalogs == null) {
            loadCatalog();
            loadMathVideos(false);
            loadPractice(false);
        } else {
            hasMathCatalog = true;
            // Levels start at 1 for top-level nodes and grow by one per depth before the adapter
            // is built.
            setCatalogLevel(mathCatalogs, 1);
            final MathCadalogAdapter adapter = new MathCadalogAdapter(this, mathCatalogs);
            // The divider colour is given as a CSS hex string and parsed by ExoPlayer's
            // ColorParser. This line runs on each call, adding a decoration every time.
            mathCatalogRecycler.addItemDecoration(new DefaultItemDecoration(ColorParser.parseCssColor("#E9E9E9")));
            mathCatalogRecycler.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // A parent without children opens directly. A parent with children toggles:
                    // its selected flag flips and the adapter expands or collapses it. A child row
                    // is resolved through its parent index and child index.
                    if (adapter.isParentItem(position)) {
                        int parentPosition = adapter.parentItemPosition(position);
                        if (mathCatalogs.get(parentPosition).getChildren() == null || mathCatalogs.get(parentPosition).getChildren().size() == 0) {
                            openMathCatalogItem(mathCatalogs.get(parentPosition));
                        } else {
                            if (adapter.isExpanded(parentPosition)) {
                                mathCatalogs.get(parentPosition).setSelected(false);
                                adapter.notifyDataSetChanged();
                                adapter.collapseParent(parentPosition);
                            } else {
                                mathCatalogs.get(parentPosition).setSelected(true);
                                adapter.notifyDataSetChanged();
                                adapter.expandParent(parentPosition);
                            }
                        }
                    } else {
                        int parentPosition = adapter.parentItemPosition(position);
                        int childPosition = adapter.childItemPosition(position);
                        MathCatalog catalog = mathCatalogs.get(parentPosition).getChildren().get(childPosition);
                        openMathCatalogItem(catalog);
                    }
                }
            });
            adapter.setOnCatalogClickListener(new MathCadalogAdapter.CatalogClickListener() {
                @Override
                public void onCatalogClick(MathCatalog catalog) {
                    openMathCatalogItem(catalog);
                }
            });
            if (textbook != null && bookTitle != null) {
                mathTextbookNameText.setText(bookTitle);
            }
            mathCatalogRecycler.setAdapter(adapter);
            // A stored node id reopens the catalog at that node. The path from its top-level
            // ancestor down to it is selected, and that ancestor is expanded. If no path is found,
            // the first top-level item expands.
            String nodeId = PreferenceHelper.getWebConfig(PRViewActivity.this, textbook.getBook_id());
            if (!TextUtils.isEmpty(nodeId)) {
                int expandPosition = 0;
                List<MathCatalog> allFatherCatalog = new ArrayList<MathCatalog>();
                for (MathCatalog catalog : mathCatalogs) {
                    findCatalogPath(allFatherCatalog, catalog, nodeId);
                    if (allFatherCatalog.size() != 0) {
                        break;
                    }
                }
                for (MathCatalog catalog : allFatherCatalog) {
                    catalog.setSelected(true);
                }

                if (allFatherCatalog.size() > 0) {
                    MathCatalog fatherCatalog = allFatherCatalog.get(0);
                    // allFatherCatalog starts with the top-level ancestor, so its id is matched
                    // against the top-level list to find the index to expand.
                    for (int i = 0; i < mathCatalogs.size(); i++) {
                        if (fatherCatalog.getId().equals(mathCatalogs.get(i).getId())) {
                            expandPosition = i;
                            break;
                        }
                    }
                }
                adapter.expandParent(expandPosition);
            } else {
                // With nothing stored, the first top-level node and the second, if there is one,
                // are selected and expanded along with all their descendants.
                mathCatalogs.get(0).setSelected(true);
                List<MathCatalog> tmpList = mathCatalogs.get(0).getChildren();
                expandCatalogTree(tmpList);
                adapter.expandParent(0);
                if (mathCatalogs.size() > 1) {
                    mathCatalogs.get(1).setSelected(true);
                    tmpList = mathCatalogs.get(1).getChildren();
                    expandCatalogTree(tmpList);
                    adapter.expandParent(1);
                }

            }

        }

    }

    /**
     * Marks every node in the list and all of its descendants as selected. A null list ends that
     * branch.
     */
    private void expandCatalogTree(List<MathCatalog> list) {
        if (list == null) {
            return;
        }
        for (MathCatalog catalogTmp : list) {
            catalogTmp.setSelected(true);
            expandCatalogTree(catalogTmp.getChildren());
        }
    }

    /**
     * Fills result with the path from catalog down to the node whose id equals nodeId. For
     * example, a tree A to B to C searched for C's id gives [A, B, C], and a match at A gives [A].
     * A node with children but no match leaves result unchanged.
     */
    public static List<MathCatalog> findCatalogPath(List<MathCatalog> result, MathCatalog catalog, String nodeId) {
        if (catalog.getId().equals(nodeId)) {
            result.add(catalog);
            return result;
        }
        List<MathCatalog> tempResult;
        if (catalog.getChildren() != null) {
            for (MathCatalog subcatalog : catalog.getChildren()) {
                tempResult = new ArrayList<>();
                findCatalogPath(tempResult, subcatalog, nodeId);
                if (tempResult.size() != 0) {
                    result.add(catalog);
                    result.addAll(tempResult);
                    break;
                }
            }
        } else {
            // A leaf that does not match returns null. Callers ignore the return value and test
            // the list they passed in, which stays empty.
            return null;
        }
        return result;
    }

    /**
     * The icon shows the pause image while playing and the start image otherwise, matching
     * setPlayPaused.
     */
    @Override
    protected void updatePlayButton(boolean playing) {
        if (playing) {
            playerStateIcon.setBackgroundResource(R.drawable.read_play_pause);
        } else {
            playerStateIcon.setBackgroundResource(R.drawable.read_play_start);
        }
    }

    /**
     * Sets level on every node recursively, with children one above their parent. A node with a
     * null or empty child list ends the recursion.
     */
    public void setCatalogLevel(List<MathCatalog> catalogList, int level) {
        for (MathCatalog catalog : catalogList) {
            catalog.setLevel(level);
            if (catalog.getChildren() != null && catalog.getChildren().size() > 0) {
                setCatalogLevel(catalog.getChildren(), level + 1);
            }
        }
    }

    /**
     * Plain launch: checks the book, logs two analytics events, and starts the reader with the
     * purchase flag, start page and book. A null book or empty book_id only shows a toast.
     */
    public static void launchBook(Context context, BookList.TextbooksBean textbooksBean, boolean isBuy, int startPage) {
        if (textbooksBean == null || StringUtils.isEmpty(textbooksBean.book_id)) {
            ToastUtil.makeToastWithDuration(context, "打开失败!", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.i("PRViewActivity", "打开书籍" + textbooksBean.getBook_id());
        UmengEvent umengEvent = new UmengEvent("ym_jiaocai");
        Map<String, String> map = new HashMap<>();
        map.put("ym_jiaocai", textbooksBean.getBook_id() + "");
        umengEvent.setMap(map);
        DisplayUtils.sendEvent(umengEvent);
        UmsAgent.logEvent("dd100001", textbooksBean.book_id);
        Intent intent = new Intent(context, PRViewActivity.class);
        intent.putExtra(KEY_IS_BUY, isBuy);
        intent.putExtra(KEY_START_PAGE, startPage);
        intent.putExtra("book", textbooksBean);
        context.startActivity(intent);
    }

    /**
     * Like launchBook, but also passes a start resource id and sets the ban-page flag. onCreate
     * then restricts unbought readers to the start page and applies the experience check.
     */
    public static void launchBookWithResId(Context context, BookList.TextbooksBean textbooksBean, boolean isBuy, int startPage, String resId) {
        if (textbooksBean == null || StringUtils.isEmpty(textbooksBean.book_id)) {
            ToastUtil.makeToastWithDuration(context, "打开失败!", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.i("PRViewActivity", "打开书籍" + textbooksBean.getBook_id());
        UmengEvent umengEvent = new UmengEvent("ym_jiaocai");
        Map<String, String> map = new HashMap<>();
        map.put("ym_jiaocai", textbooksBean.getBook_id() + "");
        umengEvent.setMap(map);
        DisplayUtils.sendEvent(umengEvent);
        UmsAgent.logEvent("dd100001", textbooksBean.book_id);
        Intent intent = new Intent(context, PRViewActivity.class);
        intent.putExtra(KEY_IS_BUY, isBuy);
        intent.putExtra(KEY_START_PAGE, startPage);
        intent.putExtra(KEY_START_RES_ID, resId);
        intent.putExtra(KEY_BAN_PAGE, true);
        intent.putExtra("book", textbooksBean);
        context.startActivity(intent);
    }

    /**
     * Like launchBook, but sets both the ban-page and play-page flags. onCreate copies the latter
     * into AppConfig.isPlayPage.
     */
    public static void launchBookAtPlayPage(Context context, BookList.TextbooksBean textbooksBean, boolean isBuy, int startPage) {
        if (textbooksBean == null || StringUtils.isEmpty(textbooksBean.book_id)) {
            ToastUtil.makeToastWithDuration(context, "打开失败!", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.i("PRViewActivity", "打开书籍" + textbooksBean.getBook_id());
        UmengEvent umengEvent = new UmengEvent("ym_jiaocai");
        Map<String, String> map = new HashMap<>();
        map.put("ym_jiaocai", textbooksBean.getBook_id() + "");
        umengEvent.setMap(map);
        DisplayUtils.sendEvent(umengEvent);
        UmsAgent.logEvent("dd100001", textbooksBean.book_id);
        Intent intent = new Intent(context, PRViewActivity.class);
        intent.putExtra(KEY_IS_BUY, isBuy);
        intent.putExtra(KEY_START_PAGE, startPage);
        intent.putExtra(KEY_BAN_PAGE, true);
        intent.putExtra(KEY_PLAY_PAGE, true);
        intent.putExtra("book", textbooksBean);
        context.startActivity(intent);
    }

}
