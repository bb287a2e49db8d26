/*
 * Runs the courseware slide player screen and serves as the handler that the slide control calls
 * back into. onCreate sets window flags, builds PPTHomeControl over the decor view, and starts a
 * chain: a storage permission request on Android versions below 13, then font loading, then
 * reading the intent extras and handing them to the control. After that, the control drives
 * everything else through this activity. That includes resource downloads, template and cloud data
 * from PPTViewModel, speech evaluation, server requests built by RequestFactory, image uploads,
 * notes, star and gold rewards, sharing and analytics. Both sides read and write the control's
 * public fields, such as courseware_id, guid, goldHelper, pptNotes and isNeedRequestNoteList, so
 * homeControl must exist before any callback runs.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.IActivityHandleListener;
import com.pelbelor.courseware.IEvaluationResultListener;
import com.pelbelor.courseware.IRewardResultListener;
import com.pelbelor.courseware.PPTHomeControl;
import com.pelbelor.courseware.dialog.PPTFinishDialog;
import com.pelbelor.courseware.diyhtml.LWDataSingleton;
import com.pelbelor.courseware.entity.CourseExtraInfoEntity;
import com.pelbelor.courseware.entity.EvaluationEntity;
import com.pelbelor.courseware.entity.LocalVideoEntity;
import com.pelbelor.courseware.entity.NoteEntity;
import com.pelbelor.courseware.entity.PPTFeedbackEntity;
import com.pelbelor.courseware.entity.PPTFeedbackSubmitEntity;
import com.pelbelor.courseware.entity.PPTGetQuestionAnswerEntity;
import com.pelbelor.courseware.entity.PPTGetStarEntity;
import com.pelbelor.courseware.entity.PPTGetStarResponseEntity;
import com.pelbelor.courseware.entity.PPTQuestionAnswerResponseEntity;
import com.pelbelor.courseware.entity.PPTQuestionSubmitEntity;
import com.pelbelor.courseware.entity.PPTSensorsEntity;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.ResourceEntity;
import com.pelbelor.courseware.entity.SubmitLightStarEntity;
import com.pelbelor.courseware.util.PPTConstants;
import com.pelbelor.courseware.util.PPTJson;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.dialog.PPTAIAnalysisMask;
import com.pelbelor.xxxx.aphone.chinese.dialog.PPTEvaluateDialog;
import com.pelbelor.xxxx.aphone.chinese.entity.note.NoteListItemEntity;
import com.pelbelor.xxxx.aphone.common.activity.teach.ExerciseBookHelper;
import com.pelbelor.xxxx.aphone.common.activity.teach.TeachAssistantPanel;
import com.pelbelor.xxxx.aphone.common.entity.ExerciseBookDetailInfoEntity;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.common.util.ExerciseBookCache;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.common.viewmodel.PPTViewModel;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.dialog.TtfDownloadDialog;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.BosUploader;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.FontDownloader;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.ResourceDownloader;
import com.pelbelor.xxxx.aphone.util.ShareUrlParams;
import com.pelbelor.xxxx.aphone.util.audio.AudioHelper;
import com.pelbelor.xxxx.aphone.util.eyeshield.EyeShieldLifecycleManager;
import com.pelbelor.xxxx.aphone.util.recordaudio.CoursewareEvalController;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import events.BookSaveEvent;
import events.LiveRefreshEvent;
import events.ModuleEvent;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

import de.greenrobot.event.EventBus;
import analytics.Analytics;
import coursewareevent.DirectoryClickEvent;
import coursewareevent.FunctionClickEvent;
import event.NoteSavedEvent;

/**
 * The activity is passed to PPTHomeControl as both its context and its handler. Most handler
 * methods either delegate to that control or update its fields. The portrait subclass is detected
 * with instanceof, which changes how the window and status bar are set up.
 */
public class CoursewareActivity extends BaseStatisticsActivity implements IActivityHandleListener {
    /**
     * These keys are read in setupFromIntent. The data and source paths are plain strings handed
     * to homeControl.setData, and the extra info is a Serializable CourseExtraInfoEntity. A
     * missing extra reaches setData as null.
     */
    public static final String PPT_DATA_PATH_KEY = "PPT_DATA_PATH_KEY";
    public static final String PPT_SOURCE_PATH_KEY = "PPT_SOURCE_PATH_KEY";
    public static final String PPT_EXTRA_INFO_KEY = "PPT_EXTRA_INFO_KEY";
    private static final String AUTO_JUMP_KEY = "PPT_IS_AUTO_JUMP";

    /**
     * Created in initComponentValue during onCreate. Most methods below dereference it without a
     * null check, so none of them may run before onCreate. onBackPressed and the notch callback do
     * check it.
     */
    public PPTHomeControl homeControl;
    private RelativeLayout rootLayout;
    /**
     * Holds one controller per running evaluation and is null when none is active. startEvaluation
     * replaces it, and cancelEvaluation and onDestroy release it.
     */
    private CoursewareEvalController evaluationHelper;
    /**
     * preDownloader is a silent prefetch with no listener actions. downloader is the foreground
     * download that gates playback. Each one is cancelled before it is replaced, and both are
     * cancelled in onDestroy.
     */
    private ResourceDownloader preDownloader;
    private ResourceDownloader downloader;

    private com.smarx.notchlib.NotchScreenManager notchManager;

    /**
     * Guards against starting the font load twice. It is set to true before loading begins and set
     * back to false only on error. After a successful load it stays true, so later calls to
     * checkStoragePermission start nothing.
     */
    private boolean isFontsReady = false;
    /**
     * Requests the "yahei" font from FontDownloader with its dialog supplied by the callback, and
     * ignores the start and progress callbacks. setupFromIntent is called only in onComplete, so
     * courseware data is never given to the control until fonts are ready.
     */
    private void initFontsAndStart() {
        FontDownloader.getInstance().loadFonts(new FontDownloader.DownloadCallback2() {
            @Override
            public void onDownLoadStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(String errorDescribe) {
                // FontDownloader passes the font name here and dismisses its own dialog afterwards.
                isFontsReady = false;
                // On failure setupFromIntent is not called, so the screen stays without data until
                // a later checkStoragePermission call starts another load.
                toast("资源下载失败，请重试");
            }

            @Override
            public void onComplete() {
                // If any one of the three shared typefaces is missing, all three are reassigned
                // together. When an earlier screen has already filled all three, they are reused
                // as they are.
                if (LWDataSingleton.getInstance().yaheiFace == null || LWDataSingleton.getInstance().kaitiFace == null
                        || LWDataSingleton.getInstance().romeFace == null) {
                    // The yahei face comes from the downloaded font set, while the other two are
                    // built from files in the app's assets.
                    LWDataSingleton.getInstance().yaheiFace = FontDownloader.getInstance().getTypeface("yahei");
                    LWDataSingleton.getInstance().kaitiFace = Typeface.createFromAsset(getAssets(), "fonts/lora/Lora-Regular.ttf");
                    LWDataSingleton.getInstance().romeFace = Typeface.createFromAsset(getAssets(), "times.ttf");
                }
                // The download dialog is cleared before setup so it does not stay over the slides.
                FontDownloader.getInstance().clearDialog();
                // Reads whatever getIntent returns when loading finishes.
                setupFromIntent(getIntent());
            }

            @Override
            public TtfDownloadDialog getDialog() {
                // FontDownloader gets its progress dialog from here. setDialog only shows it, and
                // a null dialog is skipped.
                return TtfDownloadDialog.create(CoursewareActivity.this);
            }
            @Override
            public void setDialog(TtfDownloadDialog dialog) {
                if (dialog != null) {
                    dialog.show();
                }
            }
        }, true, "yahei");
    }
    /**
     * Kept in a field so that onRequestPermissionsResult can pass the grant result back to the
     * helper that asked for it.
     */
    PermissionRequester permissionHelper;
    /**
     * On Android 13 and above, fonts load straight away with no storage request. Below that, read
     * and write storage are requested and the Runnable starts font loading. In both paths the
     * isFontsReady check prevents a second concurrent load. Called from initComponentValue and
     * onNewIntent.
     */
    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!isFontsReady) {
                isFontsReady = true;
                initFontsAndStart();
            }
        } else {
            // The two strings are the permission's display name and its purpose text, shown by
            // PermissionRequester. The result comes back through onRequestPermissionsResult.
            permissionHelper = PermissionRequester.request(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    "存储权限",
                    "文件储存", new Runnable() {
                        @Override
                        public void run() {
                            if (!isFontsReady) {
                                isFontsReady = true;
                                initFontsAndStart();
                            }
                        }
                    });
        }
    }

    /**
     * A no-op callback handed to PPTAIAnalysisMask in showAIAnalysisDialog.
     */
    private static Unit emptyCallback() {
        return null;
    }

    public void alertNotSetAssistantSingleton() {
        // Only shows a toast when ExerciseBookCache has no book detail. It changes no state and
        // blocks nothing.
        if (ExerciseBookCache.INSTANCE.getBookDetail() == null) {
            toast("you must set AssistantPermissionSingleton data before into AI Assistant!!!");
        }
    }

    public void onClickFunctionButton(CourseExtraInfoEntity courseExtraInfoEntity) {
        // Wraps the entity in an event on the default EventBus, so any registered subscriber can
        // react to a function-button tap without a direct reference to this activity.
        FunctionClickEvent event = new FunctionClickEvent(courseExtraInfoEntity);
        EventBus.getDefault().post(event);
    }

    public void onClickDirectoryButton(CourseExtraInfoEntity courseExtraInfoEntity) {
        // Same pattern as the function button, but posts a DirectoryClickEvent.
        DirectoryClickEvent event = new DirectoryClickEvent(courseExtraInfoEntity);
        EventBus.getDefault().post(event);
    }

    public void onStop() {
        super.onStop();
        // Forwarded after super so the control can pause its own playback state.
        homeControl.onStop();
    }

    public void getCurrentCoursewareEvaluateInfo(PPTFeedbackEntity e) {
        // Skipped when there is no entity or the courseware id is 0. The result is cast to Double:
        // 0 sets the ever-evaluated flag to false and 1 sets it to true. Any other number leaves
        // the flag unchanged, and a false result shows the server message.
        if (e != null && e.courseware_id != 0) {
            Request2 request2 = RequestFactory.create(727, e.courseware_id, e.subject_id);
            execute(request2, new RequestCallback() {

                @Override
                public void onFailure(Request2 request, String error) {
                    toast(error);
                }

                @Override
                public void onSuccess(Request2 request, AbsResult result) {
                    if (result.getR()) {
                        Double num = (Double) result.getT();
                        if (num == 0) {
                            homeControl.setEverEvaluate(false);
                        } else if (num == 1) {
                            homeControl.setEverEvaluate(true);
                        }
                    } else {
                        toast(result.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Releases the controller and then nulls the field, so repeated calls are no-ops. Used before
     * each new evaluation, on cancel and in onDestroy.
     */
    private void releaseEvaluator() {
        if (evaluationHelper != null) {
            evaluationHelper.release();
            evaluationHelper = null;
        }
    }

    @Override
    public void cancelEvaluation() {
        // Stops recording if it was started, then releases. Any exception is swallowed, so a
        // cancel never throws back into the slide control.
        try {
            if (evaluationHelper != null) {
                evaluationHelper.stopIfStarted();
                releaseEvaluator();
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void stopEvaluation(String ugid) {
        try {
            // Does nothing for an empty ugid. The wait dialog is posted with runOnUiThread, so it
            // reaches the UI thread whatever thread the caller is on. The controller is stopped
            // here but not released; it stays until the next start, a cancel, or onDestroy.
            if (!TextUtils.isEmpty(ugid)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        homeControl.showEvaluateWaitDialog();
                    }
                });
                evaluationHelper.stopRecording();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void startEvaluation(EvaluationEntity qe, IEvaluationResultListener listener) {
        // Maps the courseware's language label to an engine setting, and changes qe in place. The
        // Chinese label gives cn.sent.score, and the English label, an unknown label or an empty
        // one gives en.sent.score. The pinyin label keeps the language and wraps the content, so
        // "ma" becomes "<p:ma>". The initials/finals label first looks the content up in
        // NAV_ITEM_ADPTER: a hit replaces the content, and a miss wraps it like pinyin. A null qe
        // does nothing.
        if (qe != null) {
            if (!TextUtils.isEmpty(qe.evaluationLang)) {
                if (qe.evaluationLang.equals("中文")) {
                    qe.evaluationLang = "cn.sent.score";
                } else if (qe.evaluationLang.equals("英语")) {
                    qe.evaluationLang = "en.sent.score";
                } else if (qe.evaluationLang.equals("拼音")) {
                    qe.evaluationContent = "<p:" + qe.evaluationContent + ">";
                } else if (qe.evaluationLang.equals("声韵母")) {
                    String item = PPTConstants.NAV_ITEM_ADPTER.get(qe.evaluationContent);
                    if (TextUtils.isEmpty(item)) {
                        qe.evaluationContent = "<p:" + qe.evaluationContent + ">";
                    } else {
                        qe.evaluationContent = item;
                    }
                } else {
                    qe.evaluationLang = "en.sent.score";
                }
            } else {
                qe.evaluationLang = "en.sent.score";
            }

            if (!TextUtils.isEmpty(qe.evaluationDifficult)) {
                // Keeps the first three characters of the difficulty. For a string shorter than
                // three, substring throws, the empty catch runs, and the value stays as it was.
                // For example, "ab" stays "ab" and "abcde" becomes "abc".
                try {
                    qe.evaluationDifficult = qe.evaluationDifficult.substring(0, 3);
                } catch (Exception e) {
                }
            }
            // A fresh controller is made for each evaluation; releaseEvaluator clears it before a
            // new one, on cancel and in onDestroy.
            releaseEvaluator();
            // The controller takes the activity, the mapped entity and the caller's listener.
            // Results go straight to that listener, not through this class.
            evaluationHelper = new CoursewareEvalController(this, qe, listener);
            evaluationHelper.startEvaluation();
        }
    }

    @Override
    public void getLastChoseQuestionAnswer() {
        // Loads the rating last given for this courseware. It is stored only when both rate_levels
        // and rate_type are positive, so showFinishDialog gets a null or earlier value otherwise.
        // Failures are ignored.
        PPTGetQuestionAnswerEntity getStarEntity = new PPTGetQuestionAnswerEntity();
        getStarEntity.courseware_id = homeControl.courseware_id;
        Request2 request2 = RequestFactory.create(747, getStarEntity);
        execute(request2, new RequestCallback() {

            @Override
            public void onFailure(Request2 request, String error) {

            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    PPTQuestionAnswerResponseEntity responseEntity = (PPTQuestionAnswerResponseEntity) result.getT();
                    if (responseEntity != null && responseEntity.rate_levels > 0 && responseEntity.rate_type > 0) {
                        homeControl.answerResponseEntity = responseEntity;
                    }
                }
            }
        });
    }

    @Override
    public void getLastStarPages() {
        // Loads which stars were already lit. On network failure the icons are drawn from whatever
        // state goldHelper already holds. On success the response replaces that state first. A
        // false result or a null body leaves the icons as they are.
        PPTGetStarEntity getStarEntity = new PPTGetStarEntity();
        getStarEntity.courseware_id = homeControl.courseware_id;
        Request2 request2 = RequestFactory.create(749, getStarEntity);
        execute(request2, new RequestCallback() {

            @Override
            public void onFailure(Request2 request, String error) {
                homeControl.goldHelper.showGoldIcons(false);
            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    PPTGetStarResponseEntity responseEntity = (PPTGetStarResponseEntity) result.getT();
                    if (responseEntity != null) {
                        homeControl.goldHelper.starResponseEntity = responseEntity;
                        homeControl.goldHelper.showGoldIcons(false);
                    }
                }
            }
        });
    }

    public void finishPPT() {
        finish();
    }

    /**
     * 判断是否禁止访问 ai 正文
     */
    public boolean isNeedLock(int position) {
        // Locking applies only when the cached book's AI resource is this courseware, ppt_type is
        // TYPE_AI_ASSISTANT, and the book is not accessible. Any other case returns false.
        ExerciseBookDetailInfoEntity bookDetail = ExerciseBookCache.INSTANCE.getBookDetail();
        if (bookDetail != null
                && bookDetail.ai_book_resource != null
                && bookDetail.ai_book_resource.courseware_id == homeControl.courseware_id
                && homeControl.ppt_type.equalsIgnoreCase("TYPE_AI_ASSISTANT")
                && !ExerciseBookHelper.isAccessible(bookDetail)) {
            // Positions past free_page_count are locked. With free_page_count 3, positions 0 to 3
            // stay open and position 4 is locked.
            return bookDetail.ai_book_resource.free_page_count < position;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the field already holds false while the base class's
        // onCreate runs.
        isFullScreen = false;
        super.onCreate(savedInstanceState);
        // Only this class hides the status bar. The portrait subclass keeps it and sets its style
        // later through updateStatusBar in setupFromIntent.
        if (!(this instanceof CoursewarePortraitActivity)) {
            //设置隐藏状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Keeps the screen awake for the whole courseware session, since slides can play for long
        // stretches without touches.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_p_p_t_main);
        try {
            // Notch setup is wrapped in try, and any failure is ignored, so the screen still opens
            // without notch info. The callback checks homeControl because the control is only
            // created in initComponentValue below. A result that arrives before that is dropped.
            notchManager = com.smarx.notchlib.NotchScreenManager.getInstance();  //初始化
            notchManager.setDisplayInNotch(this);
            notchManager.getNotchInfo(this, new com.smarx.notchlib.INotchScreen.NotchScreenCallback() {
                @Override
                public void onResult(com.smarx.notchlib.INotchScreen.NotchScreenInfo notchInfo) {
                    if (homeControl != null) {
                        homeControl.setHasNotch(notchInfo.hasNotch);
                    }
                }
            });
        } catch (Exception e) {
        }
        // Creates the control and starts the permission, font and setup chain. Setup itself
        // finishes later, in the font callback.
        initComponentValue();
        // Remembers whether the eye shield was on and turns it off while courseware is shown.
        // onDestroy turns it back on only when this flag is set.
        eyeShieldWasOn = EyeShieldLifecycleManager.getInstance().isEnabled();
        if (eyeShieldWasOn) {
            EyeShieldLifecycleManager.getInstance().setEnabled(false);
        }
    }

    public void initComponentValue() {
        // Paired with onCoursewareEnd in onDestroy.
        AnalyticsEvents.onCoursewareStart();
        rootLayout = findViewById(R.id.rl_root);
        // The control is built over the decor view, so it can find views anywhere in the window,
        // including those from activity_p_p_t_main.
        homeControl = new PPTHomeControl(getWindow().getDecorView(), this, this);
        checkStoragePermission();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkStoragePermission();
    }

    private void setupFromIntent(Intent intent) {
        // Missing string extras are null and a missing or wrong extra-info type is null; all of
        // them are passed to setData as they are.
        String dataPath = intent.getStringExtra(PPT_DATA_PATH_KEY);
        String sourcePath = intent.getStringExtra(PPT_SOURCE_PATH_KEY);
        CourseExtraInfoEntity extraInfoEntity = (CourseExtraInfoEntity) intent.getSerializableExtra(PPT_EXTRA_INFO_KEY);
        if (extraInfoEntity != null) {
            // The extra info is tagged with a fixed source value and the current user id before
            // the control sees it.
            extraInfoEntity.fromWhere = "FROM_XXXX";
            extraInfoEntity.userId = String.valueOf(OauthApplicationLike.getUserId());
            // In the portrait subclass a "Digital" courseware type, in any case, calls
            // updateStatusBar(true). An empty or different type calls updateStatusBar(false), and
            // a null extra info skips this step.
            if (this instanceof CoursewarePortraitActivity) {
                if (!TextUtils.isEmpty(extraInfoEntity.coursewareType)) {
                    if (extraInfoEntity.coursewareType.equalsIgnoreCase("Digital")) {
                        updateStatusBar(true);
                    } else {
                        updateStatusBar(false);
                    }
                } else {
                    updateStatusBar(false);
                }
            }
        }
        // Stops any audio already playing, then posts a LiveRefreshEvent, before the control loads
        // new data.
        AudioHelper.stop();
        LiveRefreshEvent liveRefreshEvent = new LiveRefreshEvent();
        EventBus.getDefault().post(liveRefreshEvent);
        homeControl.setData(dataPath, sourcePath, extraInfoEntity);
        // After the data is set, the control's local video cache is reset against the configured
        // video directory.
        String ext = AppConfig.getPptVideoDir();
        homeControl.resetLocalVideoCache(ext);
    }

    /**
     * Set in onCreate and read in onDestroy to restore the eye shield.
     */
    private boolean eyeShieldWasOn = false;

    @Override
    protected void onResume() {
        super.onResume();
        homeControl.onResume();
    }

    @Override
    protected void onDestroy() {
        // All cleanup is inside one try, so a failure is only printed and super.onDestroy still
        // runs. The evaluator is released and both downloaders are cancelled before the control
        // records its leave event.
        try {
            if (eyeShieldWasOn) {
                EyeShieldLifecycleManager.getInstance().setEnabled(true);
            }
            releaseEvaluator();
            AnalyticsEvents.onCoursewareEnd();
            if (preDownloader != null)
                preDownloader.cancel();
            if (downloader != null)
                downloader.cancel();
            homeControl.leaveEndEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void refreshStateBar(boolean isHs) {
        // The mapping is inverted: isHs false calls updateStatusBar(true), and isHs true calls
        // updateStatusBar(false).
        if (!isHs) {
            updateStatusBar(true);
        } else {
            updateStatusBar(false);
        }
    }

    @Override
    public void doNextPage() {
        homeControl.doNextPage();
    }

    @Override
    public void doPrePage() {
        homeControl.doPrePage();
    }

    public void whenPPTEnterLastPage() {
        // Posts the module event and reports the courseware task, in that order.
        postLastPageEvent();
    }

    /**
     * These type codes are passed both to DownloadManager2.buildFilePath and to
     * ResourceFileEn.type. They must match the type that getLocalMediaPath receives, or local
     * files would not be found.
     */
    private static final int TYPE_VIDEO = 8;
    private static final int TYPE_TEMPLATE = 6;
    private static final int TYPE_IMAGE = 2;
    private static final int TYPE_AUDIO = 1;

    @Override
    public void preDownloadResources(List<ResourceEntity> images, List<ResourceEntity> templates, List<ResourceEntity> audios, List<ResourceEntity> videos, int parentType) {
        // A silent prefetch. The previous prefetch is cancelled first, and no loading UI, space
        // check or playback follows.
        if (preDownloader != null) {
            preDownloader.cancel();
        }
        // 需要下载的资源文件
        List<ResourceFileEn> resources = new ArrayList<>();
        // Images, templates, audios and videos are filtered the same way. Null entries and empty
        // URLs are skipped, and only files whose built local path is non-empty and not yet on disk
        // are queued, each with id 0.
        if (images != null && !images.isEmpty()) {
            for (ResourceEntity imageEntity : images) {
                if (imageEntity == null || TextUtils.isEmpty(imageEntity.url)) {
                    continue;
                }
                // 判断文件是否已经存在
                String filePath = DownloadManager2.buildFilePath(TYPE_IMAGE, 0, imageEntity.url);
                if (!TextUtils.isEmpty(filePath) && !FileUtils2.fileExists(filePath)) {
                    ResourceFileEn resourceFile = new ResourceFileEn();
                    resourceFile.id = 0;
                    resourceFile.type = TYPE_IMAGE;
                    resourceFile.url = imageEntity.url;
                    resources.add(resourceFile);
                }
            }
        }

        if (templates != null && !templates.isEmpty()) {
            for (ResourceEntity templateEntity : templates) {
                if (templateEntity == null || TextUtils.isEmpty(templateEntity.url)) {
                    continue;
                }
                // 判断文件是否已经存在
                String filePath = DownloadManager2.buildFilePath(TYPE_TEMPLATE, 0, templateEntity.url);
                if (!TextUtils.isEmpty(filePath) && !FileUtils2.fileExists(filePath)) {
                    ResourceFileEn resourceFile = new ResourceFileEn();
                    resourceFile.id = 0;
                    resourceFile.type = TYPE_TEMPLATE;
                    resourceFile.url = templateEntity.url;
                    resources.add(resourceFile);
                }
            }
        }

        if (audios != null && !audios.isEmpty()) {
            // Iterates by index rather than for-each, but the filter and the queued item are the
            // same as in the other loops.
            for (int i = 0; i < audios.size(); i++) {
                ResourceEntity audioEntity = audios.get(i);
                if (audioEntity == null || TextUtils.isEmpty(audioEntity.url)) {
                    continue;
                }

                // 判断文件是否已经存在
                String filePath = DownloadManager2.buildFilePath(TYPE_AUDIO, 0, audioEntity.url);
                if (!TextUtils.isEmpty(filePath) && !FileUtils2.fileExists(filePath)) {
                    ResourceFileEn resourceFile = new ResourceFileEn();
                    resourceFile.id = 0;
                    resourceFile.type = TYPE_AUDIO;
                    resourceFile.url = audioEntity.url;
                    resources.add(resourceFile);
                }
            }
        }

        if (videos != null && !videos.isEmpty()) {
            for (ResourceEntity videoEntity : videos) {
                if (videoEntity == null || TextUtils.isEmpty(videoEntity.url)) {
                    continue;
                }
                // 判断文件是否已经存在
                String filePath = DownloadManager2.buildFilePath(TYPE_VIDEO, 0, videoEntity.url);
                if (!TextUtils.isEmpty(filePath) && !FileUtils2.fileExists(filePath)) {
                    ResourceFileEn resourceFile = new ResourceFileEn();
                    resourceFile.id = 0;
                    resourceFile.type = TYPE_VIDEO;
                    resourceFile.url = videoEntity.url;
                    resources.add(resourceFile);
                }
            }
        }

        // Nothing starts when every file is already present. preDownloader then still refers to
        // the cancelled earlier downloader.
        if (!resources.isEmpty()) {
            // 不显示加载框
            preDownloader = new ResourceDownloader(parentType, this, resources, new ResourceDownloader.DownloadListener() {
                @Override
                public void onDownLoadStart() {

                }

                @Override
                public void onDownLoadProgressChanged(int progress) {

                }

                @Override
                public void onDownLoadSuccess() {

                }

                @Override
                public void onDownLoadFail() {

                }

                @Override
                public void onDownLoadCancel() {

                }

            });
            preDownloader.start();
        }
    }

    @Override
    public void downloadResources(List<ResourceEntity> images, List<ResourceEntity> templates, List<ResourceEntity> audios, List<ResourceEntity> videos, int parentType) {
        // Foreground download that must finish, fail or be cancelled before playback starts.
        // Missing files are queued as in preDownloadResources. The loop also sums size * 1024 into
        // totalMemory, and for videos into selfMemory as well.
        if (downloader != null)
            downloader.cancel();
        // 需要下载的资源文件
        List<ResourceFileEn> resources = new ArrayList<>();
        // 下载资源
        long totalMemory = 0;
        if (images != null && !images.isEmpty()) {
            for (ResourceEntity imageEntity : images) {
                if (imageEntity == null || TextUtils.isEmpty(imageEntity.url)) {
                    continue;
                }
                // 判断文件是否已经存在
                String filePath = DownloadManager2.buildFilePath(TYPE_IMAGE, 0, imageEntity.url);
                if (!TextUtils.isEmpty(filePath) && !FileUtils2.fileExists(filePath)) {
                    // Worked example: a missing image of size 200 adds 204,800 to totalMemory. A
                    // missing video of size 3000 then adds 3,072,000 to both sums, giving
                    // totalMemory 3,276,800 and selfMemory 3,072,000.
                    totalMemory += imageEntity.size * 1024;
                    ResourceFileEn resourceFile = new ResourceFileEn();
                    resourceFile.id = 0;
                    resourceFile.type = TYPE_IMAGE;
                    resourceFile.url = imageEntity.url;
                    resources.add(resourceFile);
                }
            }
        }

        if (templates != null && !templates.isEmpty()) {
            for (ResourceEntity templateEntity : templates) {
                if (templateEntity == null || TextUtils.isEmpty(templateEntity.url)) {
                    continue;
                }
                // 判断文件是否已经存在
                String filePath = DownloadManager2.buildFilePath(TYPE_TEMPLATE, 0, templateEntity.url);
                if (!TextUtils.isEmpty(filePath) && !FileUtils2.fileExists(filePath)) {
                    totalMemory += templateEntity.size * 1024;
                    ResourceFileEn resourceFile = new ResourceFileEn();
                    resourceFile.id = 0;
                    resourceFile.type = TYPE_TEMPLATE;
                    resourceFile.url = templateEntity.url;
                    resources.add(resourceFile);
                }
            }
        }

        if (audios != null && !audios.isEmpty()) {
            for (int i = 0; i < audios.size(); i++) {
                ResourceEntity audioEntity = audios.get(i);
                if (audioEntity == null || TextUtils.isEmpty(audioEntity.url)) {
                    continue;
                }

                // 判断文件是否已经存在
                String filePath = DownloadManager2.buildFilePath(TYPE_AUDIO, 0, audioEntity.url);
                if (!TextUtils.isEmpty(filePath) && !FileUtils2.fileExists(filePath)) {
                    totalMemory += audioEntity.size * 1024;
                    ResourceFileEn resourceFile = new ResourceFileEn();
                    resourceFile.id = 0;
                    resourceFile.type = TYPE_AUDIO;
                    resourceFile.url = audioEntity.url;
                    resources.add(resourceFile);
                }
            }
        }

        // Videos are split into two sets. Missing ones go into localDownloadUrls, which is
        // registered with the control only after a successful download. Present ones go into
        // defaultVideoArray, which is registered at once.
        long selfMemory = 0;
        Set<LocalVideoEntity> localDownloadUrls = null;
        Set<LocalVideoEntity> defaultVideoArray = null;
        if (videos != null && !videos.isEmpty()) {
            for (ResourceEntity videoEntity : videos) {
                if (videoEntity == null || TextUtils.isEmpty(videoEntity.url)) {
                    continue;
                }
                // 判断文件是否已经存在
                String filePath = DownloadManager2.buildFilePath(TYPE_VIDEO, 0, videoEntity.url);
                if (!TextUtils.isEmpty(filePath) && !FileUtils2.fileExists(filePath)) {
                    totalMemory += videoEntity.size * 1024;
                    selfMemory += videoEntity.size * 1024;
                    if (localDownloadUrls == null) {
                        localDownloadUrls = new HashSet<>();
                    }
                    LocalVideoEntity video = new LocalVideoEntity();
                    // The name is the text after the last "/", so "/a/b/c.mp4" gives "c.mp4".
                    String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                    video.name = fileName;
                    video.path = filePath;
                    video.timestamp = System.currentTimeMillis();
                    localDownloadUrls.add(video);
                    ResourceFileEn resourceFile = new ResourceFileEn();
                    resourceFile.id = 0;
                    resourceFile.type = TYPE_VIDEO;
                    resourceFile.url = videoEntity.url;
                    resources.add(resourceFile);
                } else {
                    if (defaultVideoArray == null) {
                        defaultVideoArray = new HashSet<>();
                    }
                    LocalVideoEntity video = new LocalVideoEntity();
                    String name = filePath.substring(filePath.lastIndexOf("/") + 1);
                    video.name = name;
                    video.path = filePath;
                    video.timestamp = System.currentTimeMillis();
                    defaultVideoArray.add(video);
                }
            }
        }
        // Present videos are recorded before any download decision, so they are registered even
        // when nothing needs to be downloaded.
        homeControl.addOrUpdateLocalVideoInfo(defaultVideoArray);
        // With nothing missing, playback starts straight away. When missing files include no video
        // with positive size, the download starts without a space check. Otherwise there is a disk
        // space check, because only video downloads take part in the space logic.
        if (resources.isEmpty()) {
            // 没有需要下载的文件
            hidePPTLoading();
            homeControl.startPlayPPT();
        } else if (selfMemory > 0) {
            // 当前磁盘空间
            if (homeControl.getUsableSpace() > totalMemory) {
                startDownload(parentType, resources, localDownloadUrls, totalMemory);
            } else {
                // 清除视频缓存
                File f = new File(CommonUtil.getExternalStorageDir() + "/zhlcsyy/videos/Android/pptvideo/");
                long folderSize = FileUtils2.getFolderSize(f);
                if (folderSize <= totalMemory) {
                    hidePPTLoading();
                    homeControl.showSpaceNotEnoughDialog();
                } else {
                    homeControl.deleteLocalUntilEnough(totalMemory);
                    startDownload(parentType, resources, localDownloadUrls, totalMemory);
                }
            }
        } else {
            startDownload(parentType, resources, localDownloadUrls, totalMemory);
        }

    }

    /**
     * The new downloader is stored in the field, so a later call and onDestroy can cancel it.
     * Playback starts on success, failure and cancel alike, so a failed download never blocks the
     * courseware. Only success registers the newly downloaded videos, so files that did not arrive
     * are never recorded as local.
     */
    private void startDownload(int parentType, List<ResourceFileEn> resources, Set<LocalVideoEntity> localDownloadUrls, long totalMemory) {
        (downloader = new ResourceDownloader(parentType, this, resources, new ResourceDownloader.DownloadListener() {
            @Override
            public void onDownLoadStart() {
                showPPTLoading();
            }

            @Override
            public void onDownLoadProgressChanged(int progress) {
                homeControl.updateDownloadLoading(progress);
            }

            @Override
            public void onDownLoadSuccess() {
                homeControl.startPlayPPT();
                homeControl.addOrUpdateLocalVideoInfo(localDownloadUrls);
            }

            @Override
            public void onDownLoadFail() {
                homeControl.startPlayPPT();
            }

            @Override
            public void onDownLoadCancel() {
                homeControl.startPlayPPT();
            }
        })).startFromPosition(totalMemory);
    }

    @Override
    public void downloadTemplateData(Set<String> urls) {
        // A null or empty set shows the page data directly. Every other path ends in
        // mergeTemplateData, whatever the download result.
        if (urls == null || urls.isEmpty()) {
            homeControl.showPageData();
            return;
        }
        // 需要下载的资源文件
        List<ResourceFileEn> resources = new ArrayList<>();
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            // 判断文件是否已经存在
            String filePath = DownloadManager2.buildFilePath(TYPE_TEMPLATE, 0, url);
            // Unlike the other collectors, there is no empty-path check here; every non-empty URL
            // whose file is missing is queued.
            if (!FileUtils2.fileExists(filePath)) {
                ResourceFileEn resourceFile = new ResourceFileEn();
                resourceFile.id = 0;
                resourceFile.type = TYPE_TEMPLATE;
                resourceFile.url = url;
                resources.add(resourceFile);
            }
        }
        if (resources.isEmpty()) {
            // 没有需要下载的文件
            homeControl.mergeTemplateData();
        } else {
            // The downloader is built with type 1 and mContext. It is not kept in a field.
            new ResourceDownloader(1, mContext, resources, new ResourceDownloader.DownloadListener() {
                @Override
                public void onDownLoadStart() {
                    showPPTLoading();
                }

                @Override
                public void onDownLoadProgressChanged(int progress) {
                    homeControl.updateDownloadLoading(progress);
                }

                @Override
                public void onDownLoadSuccess() {
                    homeControl.mergeTemplateData();
                }

                @Override
                public void onDownLoadFail() {
                    homeControl.mergeTemplateData();
                }

                @Override
                public void onDownLoadCancel() {
                    homeControl.mergeTemplateData();
                }
            }).start();
        }
    }

    @Override
    public void requestNewTemplateData(List<Long> templateIdList, List<Long> templateCloudIdList) {
        // The ViewModel is scoped to this activity, so repeated calls reuse one instance.
        // Templates and cloud resources are fetched as two independent LiveData streams, and their
        // results can reach the control in either order. Both observers follow this activity's
        // lifecycle.
        PPTViewModel viewModel = ViewModelProviders.of(this).get(PPTViewModel.class);
        // 获取模板
        viewModel.fetchTemplateImports(templateIdList, homeControl.courseware_id, homeControl.guid)
                .observe(this, new Observer<List<Presentation.Slide.TemplateImportBean>>() {
                    @Override
                    public void onChanged(List<Presentation.Slide.TemplateImportBean> templateImportBeans) {
                        homeControl.setNewestTemplates(templateImportBeans);
                    }
                });

        // 获取云资源数据
        LiveData<List<Presentation.TemplateCloudResources>> requestFaceModel = viewModel.fetchCloudResources(templateCloudIdList, homeControl.courseware_id, homeControl.guid);
        requestFaceModel.observe(this, new Observer<List<Presentation.TemplateCloudResources>>() {
            @Override
            public void onChanged(List<Presentation.TemplateCloudResources> templateCloudResources) {
                homeControl.setNewestCloudResources(templateCloudResources);
            }
        });
    }

    @Override
    public void hidePPTLoading() {
        homeControl.hideDownloadLoading();
    }

    @Override
    public void showPPTLoading() {
        homeControl.showDownloadLoading();
    }

    @Override
    public List<Presentation.Variable> getGlobalVariables() {
        return homeControl.getGlobalVariables();
    }

    @Override
    public boolean setVariableValue(String variableName, String variableValue) {
        return homeControl.setVariableValue(variableName, variableValue);
    }

    @Override
    public int getVPCurrentPosition() {
        return homeControl.getCurrentItem();
    }

    @Override
    public void submitFeedbackData(PPTFeedbackEntity feedback) {
        // Nothing is sent without a screenshot: the image is uploaded first and its URL goes into
        // the submit request. An upload failure shows its message.
        if (feedback == null) {
            return;
        }
        //先上传反馈图片
        if (!TextUtils.isEmpty(feedback.feedback_base64_img)) {
            BosUploader.uploadBase64("TypePPT", feedback.feedback_base64_img, new BosUploader.UploadCallback() {
                @Override
                public void onSuccess(String url) {
                    // The submit carries a single-element list holding the uploaded image URL.
                    List<String> list = new ArrayList<>();
                    list.add(url);
                    //反馈内容
                    PPTFeedbackSubmitEntity submitEntity = new PPTFeedbackSubmitEntity();
                    submitEntity.courseware_id = feedback.courseware_id;
                    submitEntity.detail = feedback.feedback_content;
                    // A subject id of 0 falls back to English. The fallback is written back into
                    // the caller's feedback object and also picks the book used below.
                    if (feedback.subject_id == 0) {
                        feedback.subject_id = SubjectEnum.ENGLISH.getSubjectId();
                    }
                    // The stored book for the subject supplies the grade and volume.
                    NewUserBookInfoEntity book = OwnApplicationLike.getBook(feedback.subject_id);
                    submitEntity.grade_id = book.grade_id;
                    submitEntity.volume = book.volume;
                    submitEntity.image_urls = list;
                    // A null module is sent as an empty string.
                    submitEntity.module = (feedback.module == null ? "" : feedback.module);
                    submitEntity.subject_id = feedback.subject_id;
                    submitEntity.type = feedback.feedback_type;
                    // Catalog and module ids are set only when non-zero; otherwise the submit
                    // entity keeps its own defaults.
                    if (feedback.catalog_id != 0) {
                        submitEntity.catalog_id = feedback.catalog_id;
                    }
                    if (feedback.module_id != 0) {
                        submitEntity.module_id = feedback.module_id;
                    }
                    // The loading dialog appears only after the upload succeeds, and both request
                    // outcomes hide it.
                    showLoadingDialog();
                    Request2 request2 = RequestFactory.create(721, submitEntity);
                    execute(request2, new RequestCallback() {
                        @Override
                        public void onFailure(Request2 request, String error) {
                            hideLoadingDialog();
                            toast(error);
                        }

                        @Override
                        public void onSuccess(Request2 request, AbsResult result) {
                            hideLoadingDialog();
                            if (result.getR()) {
                                toast("提交成功");
                            } else {
                                toast(result.getMsg());
                            }
                        }
                    });
                }

                @Override
                public void onFail(String errorMsg) {
                    toast(errorMsg);
                }
            });
        }
    }

    @Override
    public void submitNoteData(PPTFeedbackEntity feedback) {
        // Like feedback, a note is saved only after its image uploads; without an image, nothing
        // is sent.
        if (feedback == null) {
            return;
        }
        //先上传反馈图片
        if (!TextUtils.isEmpty(feedback.feedback_base64_img)) {
            BosUploader.uploadBase64("TypePPT", feedback.feedback_base64_img, new BosUploader.UploadCallback() {
                @Override
                public void onSuccess(String url) {
                    NoteListItemEntity entity = new NoteListItemEntity();
                    entity.setCourseware_id(feedback.courseware_id);
                    entity.setCourseware_page_no(feedback.courseware_page_no);
                    if (!TextUtils.isEmpty(url))
                        entity.setImg_url(url);
                    entity.setBook_id(feedback.book_id);
                    entity.setCourse_id(feedback.course_id);
                    entity.setModule_id(feedback.module_id);
                    entity.setSubject_id(feedback.subject_id);
                    if (!TextUtils.isEmpty(feedback.module)) {
                        entity.setModule_name(feedback.module);
                    }
                    // The source type is 2 when the note comes from a book (book_id positive), and
                    // 1 otherwise.
                    if (feedback.book_id > 0) {
                        entity.setAdd_source_type(2);
                    } else {
                        entity.setAdd_source_type(1);
                    }
                    // The page number is shown 1-based: courseware_page_no 0 gives "第1页" after the
                    // module name.
                    entity.setTitle(feedback.module + " 第" + (feedback.courseware_page_no + 1) + "页");
                    entity.setContent(feedback.feedback_content);
                    showLoadingDialog();
                    Request2 request2 = RequestFactory.create(804, entity);
                    execute(request2, new RequestCallback() {
                        @Override
                        public void onFailure(Request2 request, String error) {
                            hideLoadingDialog();
                            toast(error);
                        }

                        @Override
                        public void onSuccess(Request2 request, AbsResult result) {
                            hideLoadingDialog();
                            if (result.getR()) {
                                toast("已加入我的笔记");
                                //需要重新加载笔记列表
                                homeControl.isNeedRequestNoteList = true;
                                NoteSavedEvent event = new NoteSavedEvent();
                                EventBus.getDefault().post(event);
                                requestNoteList();
                            } else {
                                toast(result.getMsg());
                            }
                        }
                    });
                }

                @Override
                public void onFail(String errorMsg) {
                    toast(errorMsg);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // 重写返回键逻辑
        if (homeControl != null) {
            homeControl.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showFinishDialog() {
        // The dialog receives the last rating, which may be null, and the orientation. Its
        // listener covers three actions: submitting a rating, leaving, and sharing.
        PPTFinishDialog.newInstance(homeControl.answerResponseEntity, homeControl.isVertical(), new PPTFinishDialog.IListener() {
            @Override
            public void onChosenLevel(int type, int level) {
                PPTQuestionSubmitEntity questionSubmitEntity = new PPTQuestionSubmitEntity();
                questionSubmitEntity.courseware_id = homeControl.courseware_id;
                questionSubmitEntity.rate_level = level;
                questionSubmitEntity.rate_type = type;
                showLoadingDialog();
                Request2 request2 = RequestFactory.create(746, questionSubmitEntity);
                execute(request2, new RequestCallback() {
                    @Override
                    public void onFailure(Request2 request, String error) {
                        hideLoadingDialog();
                        toast(error);
                    }

                    @Override
                    public void onSuccess(Request2 request, AbsResult result) {
                        hideLoadingDialog();
                        if (result.getR()) {
                            toast("提交成功");
                        } else {
                            toast(result.getMsg());
                        }
                    }
                });
            }

            @Override
            public void onClickBack() {
                // The leave type is set before the control's back handling, so the control's leave
                // record uses that value.
                homeControl.setLeave_type("LEAVE_TYPE_FINISH_DIALOG");
                homeControl.onBackPressed();
            }

            @Override
            public void onShare(View v) {
                // Fetches the share configuration. Only the first returned entry is changed and
                // shared.
                Request2 request2 = RequestFactory.create(27, Integer.valueOf(64));
                executeLoadingCanStop(request2, new RequestCallback() {
                    @Override
                    public void onFailure(Request2 request, String error) {
                        hideLoadingDialog();
                        toast(error);
                    }

                    @Override
                    public void onSuccess(Request2 request, AbsResult result) {
                        hideLoadingDialog();
                        if (result.getR()) {
                            List<SocializeShareEntity> list = (List<SocializeShareEntity>) result.getT();
                            if (list != null && list.size() > 0) {
                                StringBuilder builder = new StringBuilder();
                                CourseExtraInfoEntity infoEntity = homeControl.extraInfoEntity;
                                // The query is built only when the extra info and its share entity
                                // exist; otherwise the base URL is kept unchanged. For a base "U"
                                // the result is
                                // "U?business_id=..&grade_id=..&volume=..&module_id=..&guid=..",
                                // with "&type=.." added when type is non-null.
                                if (infoEntity != null && infoEntity.shareEntity != null) {
                                    builder.append("?business_id=");
                                    builder.append(homeControl.extraInfoEntity.shareEntity.business_id);
                                    builder.append("&grade_id=");
                                    builder.append(homeControl.extraInfoEntity.shareEntity.grade_id);
                                    builder.append("&volume=");
                                    builder.append(homeControl.extraInfoEntity.shareEntity.volume);
                                    builder.append("&module_id=");
                                    builder.append(homeControl.extraInfoEntity.module_id);
                                    builder.append("&guid=");
                                    builder.append(homeControl.extraInfoEntity.shareEntity.guid);

                                    if (homeControl.extraInfoEntity.shareEntity.type != null) {
                                        builder.append("&type=");
                                        builder.append(homeControl.extraInfoEntity.shareEntity.type);
                                    }
                                }
                                // The query is built first and the base URL is inserted at the
                                // front, because the base is only known from the response.
                                builder.insert(0, list.get(0).share_url);
                                list.get(0).share_url = builder.toString();
                                ShareUrlParams.appendShareParamsToList(list);
                                ShareCallback callback = null;
                                long cwId = homeControl.courseware_id;
                                // A share callback is only created for a positive courseware id;
                                // otherwise sharing runs with a null callback.
                                if (cwId > 0) {
                                    callback = new ShareCallback(String.valueOf(cwId), "智能课件");
                                }
                                ShareHelper.openBoardFromView(list.get(0), CoursewareActivity.this, callback, v);
                            }
                        } else {
                            toast(result.getMsg());
                        }
                    }
                });
            }
        }).show(getSupportFragmentManager());
    }

    @Override
    public void showEvaluateDialog(PPTFeedbackEntity feedback) {
        if (feedback != null) {
            // The subject and courseware ids are added with "&", so STAR_RATING_URL must already
            // hold a query. For subject 3 and courseware 100 the URL ends
            // "&subject_id=3&courseware_id=100".
            String url = AppConfig.STAR_RATING_URL + "&subject_id=" + feedback.subject_id + "&courseware_id=" + feedback.courseware_id;
            PPTEvaluateDialog.newInstance(url, feedback.isVertical, new PPTEvaluateDialog.EvaluateCompleteListener() {
                @Override
                public void onComplete() {
                    // On submit, the courseware is marked as evaluated and the event goes through
                    // sensorsEvent, which sends this name to the default branch.
                    homeControl.setEverEvaluate(true);
                    PPTSensorsEntity en = new PPTSensorsEntity();
                    en.eventName = "AICourseStarRatingPageClickSubmit";
                    sensorsEvent(en);
                }
            }).show(this);
        }
    }

    @Override
    public void sensorsEvent(PPTSensorsEntity sensorsEntity) {
        // These two event names go to EventBus as a BookSaveEvent. Every other name goes to
        // AnalyticsEvents.
        switch (sensorsEntity.eventName) {
            case "clickTheButtonOnThePageTeachingAssistantBooks":
            case "teachingAssistantBookDetailsPage":
                BookSaveEvent bookSaveEvent = new BookSaveEvent(sensorsEntity);
                EventBus.getDefault().post(bookSaveEvent);
                break;
            default:
                AnalyticsEvents.dispatchCoursewareEvent(sensorsEntity);
                break;
        }
    }

    @Override
    public void rewardGold(String goldCount, IRewardResultListener rewardResultListener) {
        // goldCount must be an integer string. A non-numeric value throws NumberFormatException
        // here, before any request is sent. On every outcome a non-null listener receives success
        // or failure along with the parsed count; a network failure and a false result both report
        // false.
        Request2 request2 = RequestFactory.create(692, Integer.valueOf(Integer.parseInt(goldCount)));
        execute(request2, new RequestCallback() {
            @Override
            public void onFailure(Request2 request, String error) {
                if (rewardResultListener != null) {
                    rewardResultListener.onRewardResult(false, Integer.parseInt(goldCount));
                }
            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    if (rewardResultListener != null) {
                        rewardResultListener.onRewardResult(true, Integer.parseInt(goldCount));
                    }
                } else {
                    if (rewardResultListener != null) {
                        rewardResultListener.onRewardResult(false, Integer.parseInt(goldCount));
                    }
                }
            }
        });
    }

    @Override
    public String getLocalMediaPath(String path, int type) {
        // Returns the local file when it exists, or else the original path so the caller can use
        // the remote source. An empty path, or an empty built path, gives "". For example, a
        // downloaded image URL returns its local file path, and an undownloaded one returns the
        // URL unchanged.
        if (!TextUtils.isEmpty(path)) {
            String filePath = DownloadManager2.buildFilePath(type, 0, path);
            if (!TextUtils.isEmpty(filePath)) {
                if (FileUtils2.fileExists(filePath)) {
                    return filePath;
                } else {
                    return path;
                }
            }
        }
        return "";
    }

    @Override
    public void jumpToNotePreviewPage(NoteEntity e) {
        // The note's JSON was written by noteListObserver with the same Gson converter. It is
        // parsed back into a NoteListItemEntity here only to get its id for the editor.
        String json = e.getNoteJson();
        NoteListItemEntity entity = PPTJson.getGsonConverter().fromJson(json, NoteListItemEntity.class);
        WebPageLauncher.openNoteEditor(this, entity.getId(), false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each result is passed to the evaluation controller (when one exists) and to the
        // permission helper (once one has been created).
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (evaluationHelper != null) {
            evaluationHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (permissionHelper != null) {
            permissionHelper.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    private void postLastPageEvent() {
        // Posts a ModuleEvent, then reports the courseware task to Analytics.
        EventBus.getDefault().post(new ModuleEvent(true, 13));
        Analytics.getInstance().reportTask("VC_TASK_COURSEWARE");
    }

    @Override
    public void requestNoteList() {
        // Fetches from the server only when the list is marked stale. Otherwise it shows the notes
        // already held in homeControl.pptNotes. The loading dialog is hidden by noteListObserver.
        if (homeControl.isNeedRequestNoteList) {
            showLoadingDialog();
            PPTViewModel viewModel = ViewModelProviders.of(this).get(PPTViewModel.class);
            LiveData<List<NoteListItemEntity>> requestPPTNoteListData = viewModel.fetchNotes(homeControl.courseware_id, homeControl.guid);
            requestPPTNoteListData.observe(this, noteListObserver);
        } else {
            homeControl.showNotesListDialog();
        }
    }

    /**
     * An empty or null result shows the dialog but leaves the stale flag set, so the next call
     * fetches again. A non-empty result clears the flag and rebuilds pptNotes, reusing the list
     * when it already exists. Each item keeps its content, image URL, page number and full JSON,
     * which jumpToNotePreviewPage reads later.
     */
    Observer<List<NoteListItemEntity>> noteListObserver = new Observer<List<NoteListItemEntity>>() {
        @Override
        public void onChanged(List<NoteListItemEntity> noteList) {
            hideLoadingDialog();
            if (noteList == null || noteList.isEmpty()) {
                homeControl.showNotesListDialog();
            } else {
                homeControl.isNeedRequestNoteList = false;
                if (homeControl.pptNotes == null) {
                    homeControl.pptNotes = new ArrayList<>();
                } else {
                    homeControl.pptNotes.clear();
                }
                for (NoteListItemEntity item : noteList) {
                    homeControl.pptNotes.add(new NoteEntity(item.getContent(), item.getImg_url(), item.getCourseware_page_no(), PPTJson.getGsonConverter().toJson(item)));
                }
                homeControl.showNotesListDialog();
            }
        }
    };

    @Override
    public void submitAllLightStar(List<Integer> entity) {
        // Only the first element of the list is used, so the list must hold at least one value.
        SubmitLightStarEntity submitLightStarEntity = new SubmitLightStarEntity();
        submitLightStarEntity.courseware_id = homeControl.courseware_id;
        submitLightStarEntity.star_no = entity.get(0);
        showLoadingDialog();
        Request2 request2 = RequestFactory.create(748, submitLightStarEntity);
        execute(request2, new RequestCallback() {
            @Override
            public void onFailure(Request2 request, String error) {
                // A network failure only hides the dialog; the star state is unchanged.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                hideLoadingDialog();
                if (!result.getR()) {
                    toast(result.getMsg());
                    return;
                }
                // The success body is the new gold count. Missing local star state is created, the
                // star number is added once with no duplicates, and the count replaces the old one
                // before the icons are redrawn with true.
                Integer goldCount = (Integer) result.getT();
                if (homeControl.goldHelper.starResponseEntity == null) {
                    homeControl.goldHelper.starResponseEntity = new PPTGetStarResponseEntity();
                }
                if (homeControl.goldHelper.starResponseEntity.star_nos == null) {
                    homeControl.goldHelper.starResponseEntity.star_nos = new ArrayList<>();
                }
                if (!homeControl.goldHelper.starResponseEntity.star_nos.contains(entity.get(0))) {
                    homeControl.goldHelper.starResponseEntity.star_nos.add(entity.get(0));
                }
                homeControl.goldHelper.starResponseEntity.gold_count = goldCount;
                homeControl.goldHelper.showGoldIcons(true);
            }
        });
    }

    @Override
    public void showAIAnalysisDialog(Presentation.Slide.Shape shape) {
        if (shape == null) {
            return;
        }
        try {
            // The link URL comes from the shape's hyperlink content. The mask is added as a
            // lifecycle observer, so it follows this activity's lifecycle. Any exception, such as
            // missing hyperlink data, is printed and no dialog is shown.
            String url = shape.Hyperlinks.Content;
            PPTAIAnalysisMask pptaiAnalysisMask = PPTAIAnalysisMask.Companion.get(url, this, () -> emptyCallback());
            pptaiAnalysisMask.show();
            this.getLifecycle().addObserver(pptaiAnalysisMask);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean variableChangeValue(String varName, int dir, String value) {
        return homeControl.variableChangeValue(varName, dir, value);
    }

    @Override
    public void showAssistantTasteEndPage(CoursewareSlideView page) {
        // Uses the same courseware and TYPE_AI_ASSISTANT match as isNeedLock, but without the
        // accessibility check. A matching book gets the assistant panel attached to the given
        // slide view; otherwise nothing happens.
        ExerciseBookDetailInfoEntity bookDetail = ExerciseBookCache.INSTANCE.getBookDetail();
        if (bookDetail != null
                && bookDetail.ai_book_resource != null
                && bookDetail.ai_book_resource.courseware_id == homeControl.courseware_id
                && homeControl.ppt_type.equalsIgnoreCase("TYPE_AI_ASSISTANT")) {
            TeachAssistantPanel panel = TeachAssistantPanel.Companion.getOrCreate(this, new Object());
            panel.attachTo(page);
        }
    }
}
