/*
 * Runs the Chinese character dictation screen: it loads checkpoints and their dictation words,
 * plays each word's sound, lets the learner write on a SignaturePad, recognizes the handwriting,
 * and scores it. Recognition uses the local HciCloudHwr session set up in initHciSdk, and switches
 * for good to GardanexCloudClient (cloudMode) whenever local setup or recognition fails. Either
 * path ends in saveAndUploadSignature, whose upload callback judges the answer. The judged answer
 * triggers a Lottie animation chain (animateScoreToCheckpoint, animateToView, animateOutAnswer,
 * moveToNextAnswer) that updates the star views and moves on. dictationList, currentIndex,
 * currentDictation and checkpointIndex are the shared state behind all of this. Without a homework
 * entity, results go to request 455; with one, the screen either studies (PURPOSE_STUDY, submitted
 * through 676) or reviews stored answers fetched through 677 (PURPOSE_RESULT).
 */
package com.pelbelor.xxxx.aphone.chinese.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sinovoice.hcicloudsdk.api.HciCloudSys;
import com.sinovoice.hcicloudsdk.api.hwr.HciCloudHwr;
import com.sinovoice.hcicloudsdk.common.AuthExpireTime;
import com.sinovoice.hcicloudsdk.common.InitParam;
import com.sinovoice.hcicloudsdk.common.ParamProcessor;
import com.sinovoice.hcicloudsdk.common.Session;
import com.sinovoice.hcicloudsdk.common.hwr.HwrConfig;
import com.sinovoice.hcicloudsdk.common.hwr.HwrInitParam;
import com.sinovoice.hcicloudsdk.common.hwr.HwrRecogResult;
import com.sinovoice.hcicloudsdk.common.hwr.HwrRecogResultItem;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.adapter.ChineseWordCheckpointAdapter;
import com.pelbelor.xxxx.aphone.chinese.entity.ChineseWordCheckpoint;
import com.pelbelor.xxxx.aphone.chinese.entity.ReqChineseWordAnswer;
import com.pelbelor.xxxx.aphone.chinese.entity.RspDictationList;
import com.pelbelor.xxxx.aphone.chinese.entity.RspWordCustomsList;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.entity.PrintInfo;
import com.pelbelor.xxxx.aphone.common.entity.PrintWordInfo;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.CommonListDialog;
import com.pelbelor.xxxx.aphone.dialog.HomeworkSubmitDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.CNHomeworkResultReq;
import com.pelbelor.xxxx.aphone.entity.CNHomeworkSubmitEntity;
import com.pelbelor.xxxx.aphone.entity.CNWriteHomeworkResultResp;
import com.pelbelor.xxxx.aphone.entity.CommonListEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.HomeworkDoneEvent;
import com.pelbelor.xxxx.aphone.math.entity.HomeworkSubmitResultEntity;
import com.pelbelor.xxxx.aphone.summer.adapter.ChineseWordWriteResultAdapter;
import com.pelbelor.xxxx.aphone.ui.LoadingLayout;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseWordStarView;
import com.pelbelor.xxxx.aphone.ui.signature.SignaturePad;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.AssetCopier;
import com.pelbelor.xxxx.aphone.util.BosUploader;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.GardanexCloudClient;
import zhl.common.utils.LogUtil;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.TimingUtil;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkTimerController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import cloud.CloudManager;
import de.greenrobot.event.EventBus;
import events.FinishActivityEvent;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestTask;
import zhl.common.utils.PreferenceUtil;

/**
 * Description: 语文识字写字页面
 */
public class ChineseWordWriteActivity extends BaseStatisticsActivity implements RequestCallback
{
    private static final String TAG = ChineseWordWriteActivity.class.getSimpleName();
    /**
     * One shared player instance. setupSoundCallbacks replaces its listener, onPause stops it and
     * onDestroy releases it, so playback never outlives the visible screen.
     */
    private static MediaPlayerController soundPlayer = MediaPlayerController.getInstance();
    /**
     * initHciSdk passes the same key both as the capability to initialize and as the session's
     * capKey, so the two always match.
     */
    private static final String CAPABILITY_KEY = "hwr.local.freestylus";

    private static final String DEFAULT_NEXT_TEXT = "";
    private static final String DEFAULT_SUBMIT_TEXT = "";

    /**
     * Handwriting surface. Its point array feeds local recognition, its point string feeds cloud
     * recognition, and its bitmap becomes the uploaded answer image.
     */
    @BindView(R.id.signaturePad)
    SignaturePad signaturePad;
    /**
     * Horizontal checkpoint strip driven by adapter and the CenterLayoutManager stored in
     * layoutManager.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_word_level)
    TextView tvLevel;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_spell)
    TextView tvSpell;
    /**
     * Shows the correct word only after an answer is judged or while reviewing;
     * showCurrentDictation blanks it so the learner writes from sound and pinyin alone.
     */
    @BindView(R.id.tv_right_word)
    ChineseFontTextView tvRightWord;
    /**
     * Its text decides what a tap does: when it equals nextLabel, onSubmitClicked moves on;
     * otherwise it starts recognition. It stays disabled until onSigned enables it.
     */
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_audio)
    ImageView ivAudio;
    @BindView(R.id.iv_print)
    ImageView ivPrint;
    /**
     * Hidden in both homework modes, where only the single synthetic checkpoint exists.
     */
    @BindView(R.id.view_bottom)
    FrameLayout viewBottom;
    /**
     * Shows a dictation's saved handwriting while reviewing, either from the local PNG file or
     * from image_url.
     */
    @BindView(R.id.img_write_result)
    ImageView imgWriteWord;
    @BindView(R.id.btn_word_retry)
    Button btnWordRetry;
    /**
     * In homework mode it opens the submit confirmation; otherwise it saves progress through
     * request 455.
     */
    @BindView(R.id.btn_next_dictation)
    Button btnNextDication;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.view_retry_next)
    View viewRetryNext;
    /**
     * llNormal and llResult are toggled as a pair by showResultPanel. The print button also checks
     * llNormal's visibility to choose what to print.
     */
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_result)
    LinearLayout llResult;

    @BindView(R.id.iv_result_img1)
    ImageView ivResultImg1;

    @BindView(R.id.iv_result_img2)
    ImageView ivResultImg2;

    @BindView(R.id.iv_result_img3)
    ImageView ivResultImg3;

    @BindView(R.id.tv_result_level)
    TextView tvResultLevel;

    @BindView(R.id.tv_result_quantity)
    TextView tvResultQuantity;

    @BindView(R.id.rv_result_list)
    RecyclerView rvResultList;

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    /**
     * Feedback animation. After it plays, the view flies to a star, shrinks, and is reset by
     * resetAnimationView for the next answer.
     */
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    /**
     * Twelve star views, one per dictation slot. init tags each with its list index, and onClick
     * routes all of them to onStarClicked.
     */
    @BindView(R.id.imgStar1)
    ChineseWordStarView imgStar1;
    @BindView(R.id.imgStar2)
    ChineseWordStarView imgStar2;
    @BindView(R.id.imgStar3)
    ChineseWordStarView imgStar3;
    @BindView(R.id.imgStar4)
    ChineseWordStarView imgStar4;
    @BindView(R.id.imgStar5)
    ChineseWordStarView imgStar5;
    @BindView(R.id.imgStar6)
    ChineseWordStarView imgStar6;
    @BindView(R.id.imgStar7)
    ChineseWordStarView imgStar7;
    @BindView(R.id.imgStar8)
    ChineseWordStarView imgStar8;
    @BindView(R.id.imgStar9)
    ChineseWordStarView imgStar9;
    @BindView(R.id.imgStar10)
    ChineseWordStarView imgStar10;
    @BindView(R.id.imgStar11)
    ChineseWordStarView imgStar11;
    @BindView(R.id.imgStar12)
    ChineseWordStarView imgStar12;

    /**
     * The order here defines the index mapping: starViews.get(i) always stands for
     * dictationList.get(i).
     */
    private ArrayList<ChineseWordStarView> starViews = new ArrayList<>();

    /**
     * Equals the number of star views; applyDictationList truncates longer lists so that every
     * dictation has a star.
     */
    private static final int MAX_DICTATION_COUNT = 12;
    /**
     * Values of homeworkEntity.type_purpose. STUDY answers a homework checkpoint, and RESULT
     * reviews stored answers read-only.
     */
    private static final int PURPOSE_STUDY = 1;
    private static final int PURPOSE_RESULT = 2;

    /**
     * Frames of the audio icon. playSound starts it, and the playback finish callback rewinds it
     * to frame 0 and stops it.
     */
    private AnimationDrawable animationDrawable;

    /**
     * onSubmitClicked compares the submit button's text with nextLabel, and showCurrentDictation
     * writes submitLabel back, so the two labels must differ for the button to switch between its
     * two roles.
     */
    private String nextLabel = "";
    private String submitLabel = "";
    /**
     * HWR session started at the end of initHciSdk, used by recognizeStroke and stopped in
     * onDestroy. It stays null when setup fails before the session is created.
     */
    private Session session;

    private ChineseWordCheckpointAdapter adapter;
    /**
     * Difficulty levels from request 453. They feed showDifficultyDialog and getDifficultyName,
     * which matches their ids against bookId.
     */
    private ArrayList<RspWordCustomsList.WordDifficulty> difficultyList;
    private ChineseWordWriteResultAdapter resultAdapter = new ChineseWordWriteResultAdapter();
    /**
     * Selected book id. It starts at "0", is read from and written to preferences under
     * KEY_CH_WORD_BOOKID, and is part of each answer image file name.
     */
    private String bookId = "0";

    /**
     * Position of the active checkpoint in adapter. currentIndex, by contrast, is the position
     * inside dictationList and starViews.
     */
    private int checkpointIndex;
    private int currentIndex;
    /**
     * At most MAX_DICTATION_COUNT entries. Each if_right is -1 while unanswered, 0 when wrong and
     * 1 when right.
     */
    List<RspDictationList> dictationList;
    private RspDictationList currentDictation;
    /**
     * Cached score. onDictationsLoaded resets it to 0, moveToNextAnswer refreshes it, and the
     * submit methods recompute it when it is still 0.
     */
    private int scorePercent;

    private CenterLayoutManager layoutManager;
    public PermissionRequester permissionUtil;

    public static final String KEY_HOMEWORK_CWWA = "KEY_HOMEWORK_CWWA";
    public static final String KEY_CH_WORD_BOOKID = "CHWORDBOOKID";

    /**
     * Non-null means homework mode. It is read from the launching intent, and its type_purpose
     * chooses between studying and reviewing.
     */
    private CNHomeworkSubmitEntity homeworkEntity;
    /**
     * Started in initComponentValue, paused and resumed with the activity, and read as spend time
     * when homework is submitted.
     */
    private HomeworkTimerController homeworkTimer = new HomeworkTimerController();

    /**
     * Counts plays of the current sound so that playSound repeats it once when repeatSound is set.
     */
    private int playCount = 1;

    /**
     * Cleared the first time the audio icon is tapped and never set back to true here, so from
     * then on every sound plays only once.
     */
    private boolean repeatSound = true;

    /**
     * 是否可以作答
     */
    private boolean answerEnabled = true;

    /**
     * Becomes true after the first dictation list arrives. Before that, onFailure swaps in the
     * error layout; after it, failures only toast.
     */
    private boolean loaded;
    /**
     * Set by the retry button and cleared by onDictationsLoaded. While set, tapping a star in a
     * finished checkpoint takes the answering branch of onStarClicked.
     */
    private boolean retrying;  //是否正在重新作答

    /**
     * Candidate strings from the local engine. recognizeStroke rebuilds the list on every
     * recognition, and handleRecognizedWords judges against it.
     */
    private List<String> results = new ArrayList<>();
    /**
     * Character codes parsed from the cloud response, judged by handleRecognizedStrokes after the
     * upload succeeds.
     */
    private char[] result;

    /**
     * 手写识别
     */
    private GardanexCloudClient hwrService;
    /**
     * At most one cloud task is tracked; recognizeWithCloud cancels the previous one before
     * starting another.
     */
    private RecognizeTask recognizeTask;
    private int addSize = 0;

    /**
     * Once set it is never cleared. It picks the recognition path in onSubmitClicked and the
     * judging path in uploadWritingImage.
     */
    private boolean cloudMode = false;

    /**
     * Opens the screen in homework mode. FLAG_ACTIVITY_NEW_TASK is added whenever the context is
     * not a BaseActivity, which covers non-activity contexts for which Android requires a new
     * task.
     */
    public static void start(Context activity, CNHomeworkSubmitEntity entity)
    {
        Intent intent = new Intent(activity, ChineseWordWriteActivity.class);
        if (!(activity instanceof BaseActivity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_HOMEWORK_CWWA, entity);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen in free practice mode, where checkpoints come from request 453 and are
     * saved through 455.
     */
    public static void start(Context activity)
    {
        Intent intent = new Intent(activity, ChineseWordWriteActivity.class);
        if (!(activity instanceof BaseActivity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * The order matters: views must be bound before anything touches them, starViews must be
     * filled before init attaches their listeners, and init must create the adapter before
     * loadInitialData writes checkpoints into it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_word_write);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        AnalyticsEvents.trackWordWriteEnter();
        initComponentValue();
        initStarViews();
        initHciSdk();
        init();
        loadInitialData();

        sessionTracker = TimingUtil.createForSubject(SubjectEnum.CHINESE.getSubjectId(), 8, SubjectEnum.CHINESE, "");
    }

    /**
     * Starts the homework timer at creation and reads the homework entity, which decides every
     * later mode check.
     */
    @Override
    public void initComponentValue()
    {
        super.initComponentValue();
        homeworkTimer.start();

        if (getIntent() != null)
        {
            homeworkEntity = (CNHomeworkSubmitEntity) getIntent().getSerializableExtra(KEY_HOMEWORK_CWWA);
        }
    }

    /**
     * 初始化星星控件
     */
    private void initStarViews()
    {
        starViews.clear();

        starViews.add(imgStar1);
        starViews.add(imgStar2);
        starViews.add(imgStar3);
        starViews.add(imgStar4);
        starViews.add(imgStar5);
        starViews.add(imgStar6);
        starViews.add(imgStar7);
        starViews.add(imgStar8);
        starViews.add(imgStar9);
        starViews.add(imgStar10);
        starViews.add(imgStar11);
        starViews.add(imgStar12);
    }

    /**
     * In free practice, leaving submits with doubleSubmit true; submitAnswers sends only when
     * every dictation already has an uploaded image. Stopping the session and releasing the
     * engines sit in separate try blocks, so a failed session stop does not skip releasing the
     * engines.
     */
    @Override
    protected void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        homeworkTimer.stop();
        AnalyticsEvents.trackWordWriteExit();
        if (homeworkEntity == null)
        {
            submitAnswers(true);
        }
        // 手写识别
        try
        {
            HciCloudHwr.hciHwrSessionStop(session);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            HciCloudHwr.hciHwrRelease();
            HciCloudSys.hciRelease();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        if (soundPlayer != null)
        {
            soundPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * EventBus delivers this on the main thread. It finishes the screen unless it is already
     * finishing.
     */
    public void onEventMainThread(FinishActivityEvent event)
    {
        if (!isFinishing())
        {
            finish();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        homeworkTimer.resume();
    }

    /**
     * Pausing the timer keeps time spent in the background out of the homework spend time;
     * onResume resumes it.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        homeworkTimer.pause();
        soundPlayer.stop();
    }

    /**
     * Forwards results to the permission helper when one has been set.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionUtil != null)
        {
            permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Dispatches on request id. 453 returns checkpoints for a book, 454 returns a checkpoint's
     * dictations, 455 acknowledges saved answers, and 677 returns stored homework answers to
     * review.
     */
    @Override
    public void onSuccess(RequestTask request, AbsResult result)
    {
        int requestId = request.getRequestId();
        switch (requestId)
        {
            case 453:
                RspWordCustomsList rsp = (RspWordCustomsList) result.getT();
                difficultyList = rsp.book_list;
                bookId = rsp.book_id;

                PreferenceUtil.putString(getApplicationContext(), KEY_CH_WORD_BOOKID,
                        bookId);
                if (tvLevel.getVisibility() != View.VISIBLE)
                {
                    tvLevel.setVisibility(View.VISIBLE);
                }
                tvLevel.setText(rsp.book_name);

                // An empty checkpoint list stops here, before any dictation request is made.
                if (rsp.customs_list == null || rsp.customs_list.isEmpty())
                {
                    return;
                }
                // Picks the first checkpoint in progress or untouched. If it is locked and the
                // user lacks the matching membership, it steps back one. Example: statuses
                // [2,2,1,0] pick index 2; if that one has lock 1 and no VIP, index 1 is used.
                // Index 0 never steps back.
                int index = findFirstPendingIndex(rsp.customs_list);
                checkpointIndex = index;
                ChineseWordCheckpoint checkpoint = rsp.customs_list.get(index);
                if (checkpoint == null)
                {
                    return;
                }
                if (checkpoint.lock == 1)
                {
                    if (!MembershipUtil.hasVipForType(checkpoint.period))
                    {
                        if (checkpointIndex > 0)
                        {
                            checkpointIndex--;
                        }
                    }
                }
                String customsId = rsp.customs_list.get(checkpointIndex).id;
                // 对第一次打开当前checkpoint的状态做处理
                adapter.setSelectedPosition(checkpointIndex);
                ChineseWordCheckpoint ckItem = rsp.customs_list.get(checkpointIndex);
                // A checkpoint opened for the first time is marked in progress locally, and that
                // status is what loadDictations sends.
                if (ckItem.study_status == 0)
                {
                    ckItem.study_status = 1;
                }
                adapter.setSelectedId(customsId);

                adapter.setNewData(rsp.customs_list);
                loadDictations(customsId, rsp.customs_list.get(checkpointIndex).study_status);

                break;
            case 454:
                onDictationsLoaded((List<RspDictationList>) result.getT());
                hideLoadingDialog();
                break;
            case 455:
                onAnswerSubmitted();
                break;
            case 677:
                hideLoadingDialog();
                CNWriteHomeworkResultResp resp = (CNWriteHomeworkResultResp) result.getT();
                // Copies each stored answer onto its dictation before display, so
                // applyDictationList can show stars from if_right and showWritingImage can load
                // image_url.
                if (resp != null && resp.dictation_list != null && !resp.dictation_list.isEmpty())
                {
                    for (RspDictationList dic : resp.dictation_list)
                    {
                        mergeAnswers(dic, resp.user_answer.answer.right, resp.user_answer.answer.wrong);
                    }
                    onDictationsLoaded(resp.dictation_list);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Matches answers to a dictation by parsing dic.id as an int, so a non-numeric id throws. The
     * wrong list is applied after the right list, so an id found in both ends up with the wrong
     * answer's values.
     */
    private void mergeAnswers(RspDictationList dic, List<ReqChineseWordAnswer> right, List<ReqChineseWordAnswer> wrong)
    {
        if (right != null && !right.isEmpty())
        {
            for (ReqChineseWordAnswer answer : right)
            {
                if (answer.dictation_id == Integer.parseInt(dic.id))
                {
                    dic.image_url = answer.image_url;
                    dic.if_right = answer.if_right;
                }
            }
        }
        if (wrong != null && !wrong.isEmpty())
        {
            for (ReqChineseWordAnswer answer : wrong)
            {
                if (answer.dictation_id == Integer.parseInt(dic.id))
                {
                    dic.image_url = answer.image_url;
                    dic.if_right = answer.if_right;
                }
            }
        }
    }

    /**
     * After the first successful load, failures keep the current content visible and only show the
     * toast.
     */
    @Override
    public void onFailure(RequestTask request, String error)
    {
        toast(error);
        hideLoadingDialog();
        if (!loaded)
        {
            loadingLayout.showError();
        }
    }

    /**
     * Draws the signature onto a fresh ARGB_8888 bitmap with a transparent background, then writes
     * it to the file as PNG data.
     */
    public void saveBitmapToJPG(Bitmap bitmap, File file) throws IOException
    {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(file);
        newBitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
        stream.close();
    }

    /**
     * Setup order is system init, then authorization, then copying data files, then HWR init, then
     * session start. A failure at any step calls initCloudRecognizer(null), which only creates the
     * cloud client, so later answers go to the cloud.
     */
    private void initHciSdk()
    {
        signaturePad.setRealTime(false);
        // 初始化
        int initResult = HciCloudSys.hciInit(buildInitParam().getStringConfig(), this);

        // Init results 0 and 101 are both treated as usable; any other value falls back to the
        // cloud at once.
        if (initResult == 0 || initResult == 101)
        {
            int ec = ensureAuth();
            if (ec != 0)
            {
                try
                {
                    HciCloudSys.hciRelease();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                initCloudRecognizer(null);
                return;
            }

            HwrInitParam hwrInitParam = new HwrInitParam();

            // This is the same directory that buildInitParam creates as authPath, so the data
            // files and the authorization files share one folder.
            String dataPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sinovoice"
                    + File.separator + getPackageName() + File.separator + "data";

            // 将当前使用的配置文件拷贝到相应的位置
            AssetCopier.copyAssets(this, dataPath);

            // 离线文件所在目录
            hwrInitParam.addParam("dataPath", dataPath);

            hwrInitParam.addParam("fileFlag", "none");

            // 指定要初始化的能力
            hwrInitParam.addParam("initCapKeys", CAPABILITY_KEY);

            hwrInitParam.addParam("udidtype", "imei");

            // 初始化能力接口，引用之前需要保证HciSys的初始化成功
            int hwrRet = HciCloudHwr.hciHwrInit(hwrInitParam.getStringConfig());

            if (hwrRet != 0)
            {
                initCloudRecognizer(null);
                return;
            }

            // The session uses the capability key that was just initialized; a failed start leaves
            // session set but switches to the cloud.
            ParamProcessor sessionStartParam = new HwrConfig();
            sessionStartParam.addParam("capKey", CAPABILITY_KEY);

            session = new Session();
            int startHwrSessionRet = HciCloudHwr.hciHwrSessionStart(sessionStartParam.getStringConfig(), session);

            if (startHwrSessionRet != 0)
            {
                initCloudRecognizer(null);
            }
        } else
        {
            initCloudRecognizer(null);
        }

    }

    /**
     * 检查授权，授权未过期时直接返回，否则重新校验
     */
    private int ensureAuth()
    {
        AuthExpireTime expireTime = new AuthExpireTime();
        int ret = HciCloudSys.hciGetAuthExpireTime(expireTime);
        if (ret == 0)
        {
            new Date(expireTime.getExpireTime() * 1000L);
            new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            if (expireTime.getExpireTime() * 1000L > System.currentTimeMillis())
            {
                return ret;
            }
        }
        return HciCloudSys.hciCheckAuth();
    }

    /**
     * Creates the authorization directory if needed and adds log settings only when external
     * storage is mounted, so logging is skipped rather than failing without storage.
     */
    private InitParam buildInitParam()
    {
        String authDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sinovoice"
                + File.separator + getPackageName() + "/data";
        File f = new File(authDirPath);
        if (!f.exists())
        {
            f.mkdirs();
        }

        InitParam initParam = new InitParam();

        initParam.addParam("authPath", authDirPath);

        // 云服务的接口地址
        initParam.addParam("cloudUrl", "api.hcicloud.com:8888");

        initParam.addParam("developerKey", "");

        initParam.addParam("appKey", "");

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {

            String logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sinovoice"
                    + File.separator + getPackageName() + File.separator + "log" + File.separator;
            File fileDir = new File(logPath);
            if (!fileDir.exists())
            {
                fileDir.mkdirs();
            }

            // 日志级别
            initParam.addParam("logLevel", "5");

            // 日志存放路径
            initParam.addParam("logFilePath", logPath);
        }
        return initParam;
    }

    /**
     * Idempotent: only the first call creates the client and a random device key. A non-empty
     * point string is recognized at once, which lets a failed local recognition retry the same
     * strokes in the cloud.
     */
    private void initCloudRecognizer(String recognizerPoint)
    {
        if (cloudMode)
        {
            return;
        }
        cloudMode = true;

        CloudManager.deviceKey = UUID.randomUUID().toString().trim();
        hwrService = new GardanexCloudClient(this, AppIdLookup.getAppId(getPackageName()));

        if (!TextUtils.isEmpty(recognizerPoint))
        {
            recognizeWithCloud(recognizerPoint);
        }
    }

    /**
     * Wiring order: the Lottie end listener starts the fly animation chain, the error view retries
     * loading, the stars report to onClick with their index as tag, and signing enables submit
     * only when the checkpoint is accessible.
     */
    private void init()
    {
        animationView.addAnimatorListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                LogUtil.debug("yy-----onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                LogUtil.debug("yy-----onAnimationEnd");
                // Every right or wrong feedback animation ends here, which moves the animation
                // view toward a star.
                animateScoreToCheckpoint();
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }
        });

        loadingLayout.setErrorClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Retries the same initial load that onCreate performed, whichever mode is active.
                loadInitialData();
                loadingLayout.showLoading();
            }
        });

        initCheckpointList();
        setupSoundCallbacks();
        for (int i = 0; i < starViews.size(); i++)
        {
            // The activity itself is the listener, so onClick must keep recognizing all twelve
            // star ids.
            starViews.get(i).setOnClickListener(this);
            starViews.get(i).setTag(i);
        }

        signaturePad.setOnSignedListener(new SignaturePad.SignaturePadListener()
        {
            @Override
            public void onStartSigning()
            {
            }

            @Override
            public void onClear()
            {
            }

            @Override
            public void onSigned()
            {
                ChineseWordCheckpoint item = adapter.getItem(adapter.getSelectedPosition());
                if (item == null)
                {
                    return;
                }
                // Writing on a checkpoint the membership check rejects leaves submit disabled; the
                // check may show its own dialog.
                if (!MembershipUtil.checkAccessOrShowDialog(mContext, getLock(item.lock), item.period, SubjectEnum.CHINESE.getSubjectId(), ""))
                {
                    return;
                }

                if (!btnSubmit.isEnabled())
                {
                    btnSubmit.setEnabled(true);
                }
            }
        });
        // The audio icon's drawable must be an AnimationDrawable, or this cast throws.
        animationDrawable = (AnimationDrawable) ivAudio.getDrawable();
    }

    /**
     * Routes the shared player's stop and finish events to onAudioStop and its start event to
     * onAudioStart.
     */
    private void setupSoundCallbacks()
    {
        soundPlayer.setListener(new ZHLMediaPlayer.PlaybackListener()
        {
            @Override
            public void stop()
            {
                onAudioStop();
            }

            @Override
            public void start()
            {
                onAudioStart();
            }

            @Override
            public void pause()
            {

            }

            @Override
            public void finish()
            {
                onAudioStop();
            }
        });
    }

    /**
     * Tapping the selected checkpoint does nothing, and an untouched checkpoint (study_status 0)
     * only shows a toast. Otherwise the new index is stored and its dictations load; the adapter's
     * selection changes only when onDictationsLoaded calls selectPosition.
     */
    private void initCheckpointList()
    {
        layoutManager = new CenterLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChineseWordCheckpointAdapter(R.layout.activity_chinese_word_write_checkpoint_item);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                if (position == ChineseWordWriteActivity.this.adapter.getSelectedPosition())
                {
                    return;
                }

                ChineseWordCheckpoint checkpoint = ChineseWordWriteActivity.this.adapter.getItem(position);
                if (checkpoint.study_status == 0)
                {
                    toast("请先解锁前面关卡");
                    return;
                }
                AnalyticsEvents.trackCheckpointClick();
                checkpointIndex = position;
                showLoadingDialog();
                loadDictations(ChineseWordWriteActivity.this.adapter.getItem(position).id, ChineseWordWriteActivity.this.adapter.getItem(checkpointIndex).study_status);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 使用本地引擎识别手写笔迹
     */
    private String recognizeStroke(short[] points, String src)
    {
        String result = "";
        for (int i = 0; i < points.length; i++)
        {
            if (points[i] < -1)
            {
                points[i] = 2;
            }
        }
        // 选择配置参数
        ParamProcessor processor = new HwrConfig();
        // 获取参数
        String config = processor.getStringConfig();
        // 创建输出量
        HwrRecogResult recogResult = new HwrRecogResult();
        // Uses the session from initHciSdk with a default config; nothing here checks whether the
        // session was started.
        int stateCode = HciCloudHwr.hciHwrRecog(session, points, config, recogResult);
        if (stateCode != 0)
        {
            initCloudRecognizer(src);
            return result;
        }

        ArrayList<HwrRecogResultItem> itemList = recogResult.getResultItemList();
        if (!results.isEmpty())
        {
            results.clear();
        }
        for (int i = 0; i < itemList.size(); i++)
        {
            String wordResult = itemList.get(i).getResult();
            results.add(wordResult);
        }
        saveAndUploadSignature();
        return result;
    }


    /**
     * Moves the animation view's center onto the target's center while halving its size over 600
     * ms. Example: a target center at (300,400) and a view center at (500,900) give translations
     * of -200 and -500. When the move ends, animateOutAnswer runs.
     */
    private void animateToView(View view)
    {
        int[] targetLocation = new int[2];
        view.getLocationOnScreen(targetLocation);
        targetLocation[0] += view.getWidth() / 2;
        targetLocation[1] += view.getHeight() / 2;
        int[] imgLocation = new int[2];
        animationView.getLocationOnScreen(imgLocation);
        imgLocation[0] += animationView.getWidth() / 2;
        imgLocation[1] += animationView.getHeight() / 2;
        ObjectAnimator animTranslationX = ObjectAnimator.ofFloat(animationView, "translationX", 0f, (targetLocation[0] - imgLocation[0]));
        ObjectAnimator animTranslationY = ObjectAnimator.ofFloat(animationView, "translationY", 0f, (targetLocation[1] - imgLocation[1]));
        ObjectAnimator animScaleX = ObjectAnimator.ofFloat(animationView, "scaleX", 1f, 0.5f);
        ObjectAnimator animScaleY = ObjectAnimator.ofFloat(animationView, "scaleY", 1f, 0.5f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animTranslationX, animTranslationY, animScaleX, animScaleY);
        set.setDuration(600);
        set.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                animateOutAnswer();
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }
        });
        set.start();
    }

    /**
     * 得分跨过星级时飞向关卡上对应的星星，否则飞向当前题目的星星
     */
    private void animateScoreToCheckpoint()
    {
        int percent = computeScore();
        int originPercent = adapter.getItem(adapter.getSelectedPosition()).score;
        View targetView = null;
        if (percent >= 90 && originPercent < 90)
        {
            targetView = findCheckpointChildView(R.id.img3);
            if (targetView != null)
            {
                animateToView(targetView);
            }
        } else if (percent >= 70 && originPercent < 70)
        {
            targetView = findCheckpointChildView(R.id.img2);
            if (targetView != null)
            {
                animateToView(targetView);
            }
        } else if (percent >= 50 && originPercent < 50)
        {
            targetView = findCheckpointChildView(R.id.img1);
            if (targetView != null)
            {
                animateToView(targetView);
            }
        }
        if (targetView == null)
        {
            startFlyAnimation();
        }
    }

    private void onAudioStart()
    {

    }

    private void onAudioStop()
    {

    }


    /**
     * Returns null when the selected checkpoint item is not currently laid out, for example when
     * it has been scrolled off screen.
     */
    private View findCheckpointChildView(int vid)
    {
        View itemView = layoutManager.findViewByPosition(adapter.getSelectedPosition());
        if (itemView != null)
        {
            return itemView.findViewById(vid);
        }
        return null;
    }

    private void startFlyAnimation()
    {
        final View view = getCurrentStarView();
        animateToView(view);
    }

    /**
     * Returns the first checkpoint in progress, or else the first untouched one with score 0,
     * whichever comes first; it falls back to 0. Example: statuses [2,2,0] give 2, and statuses
     * [2,2,2] give 0.
     */
    private int findFirstPendingIndex(List<ChineseWordCheckpoint> list)
    {
        for (int i = 0; i < list.size(); i++)
        {
            if (list.get(i).study_status == 1)
            {
                return i;
            }
            else if (list.get(i).score == 0 && list.get(i).study_status == 0)
            {
                return i;
            }
        }
        return 0;
    }

    private File getCurrentImageFile()
    {
        return getImageFile(currentDictation);
    }

    /**
     * One file per user, book, checkpoint and dictation, with the parts joined without separators.
     * Saving and showing both go through this method, so a local file takes precedence over
     * image_url.
     */
    private File getImageFile(RspDictationList dictation)
    {
        String fileName = String.valueOf(OwnApplicationLike.getUserInfo().user_id) + bookId + dictation.customs_id + dictation.id + ".png";
        File dir = new File(CommonUtil.getImageCacheDir() +
                "" + fileName);
        if (!dir.getParentFile().exists())
        {
            dir.getParentFile().mkdirs();
        }
        return dir;
    }


    /**
     * Three modes. Homework study builds one checkpoint from catalog_id, marks it in progress and
     * loads its dictations. Homework review builds one finished checkpoint (status 2) and fetches
     * stored answers through 677. Free practice asks for the checkpoints of the saved book.
     */
    private void loadInitialData()
    {
        showLoadingDialog();
        if (homeworkEntity != null)
        {
            if (homeworkEntity.type_purpose == PURPOSE_STUDY)
            {
                viewBottom.setVisibility(View.INVISIBLE);
                btnNextDication.setText("");
                tvOrder.setVisibility(View.VISIBLE);
                List<ChineseWordCheckpoint> checkpoints = new ArrayList<>();
                ChineseWordCheckpoint checkpoint = new ChineseWordCheckpoint();
                checkpoint.id = String.valueOf(homeworkEntity.catalog_id);
                checkpoint.sort = 1;
                checkpoint.study_status = 0;
                checkpoint.lock = 0;
                checkpoints.add(checkpoint);
                checkpointIndex = 0;
                String customsId = checkpoints.get(0).id;
                // 对第一次打开当前checkpoint的状态做处理
                adapter.setSelectedPosition(checkpointIndex);
                ChineseWordCheckpoint ckItem = checkpoints.get(checkpointIndex);
                if (ckItem.study_status == 0)
                {
                    ckItem.study_status = 1;
                }
                adapter.setSelectedId(customsId);

                adapter.setNewData(checkpoints);
                loadDictations(customsId, checkpoints.get(checkpointIndex).study_status);
            }
            else if (homeworkEntity.type_purpose == PURPOSE_RESULT)
            {
                viewBottom.setVisibility(View.INVISIBLE);
                btnSubmit.setText("");
                btnSubmit.setEnabled(true);
                tvOrder.setVisibility(View.VISIBLE);
                List<ChineseWordCheckpoint> checkpoints = new ArrayList<>();
                ChineseWordCheckpoint checkpoint = new ChineseWordCheckpoint();
                checkpoint.id = String.valueOf(homeworkEntity.catalog_id);
                checkpoint.sort = 1;
                // Status 2 makes applyDictationList draw stars from stored answers and start in
                // review instead of resetting.
                checkpoint.study_status = 2;
                checkpoint.lock = 0;
                checkpoints.add(checkpoint);
                checkpointIndex = 0;
                String customsId = checkpoints.get(0).id;
                adapter.setSelectedPosition(checkpointIndex);
                adapter.setSelectedId(customsId);

                adapter.setNewData(checkpoints);

                CNHomeworkResultReq req = new CNHomeworkResultReq();
                req.catalog_id = homeworkEntity.catalog_id;
                req.homework_id = homeworkEntity.homework_id;
                req.homework_item_type = homeworkEntity.homework_item_type;
                req.student_id = OauthApplicationLike.getCurrentUserId();
                req.subject_id = homeworkEntity.subject_id;
                execute(RequestFactory.create(677, req), this);
            }
        }
        else
        {
            bookId = PreferenceUtil.getString(getApplicationContext(), KEY_CH_WORD_BOOKID, "0");
            requestWordCustoms(bookId);
        }
    }

    private void requestWordCustoms(String bookId)
    {
        execute(RequestFactory.create(453, bookId), this);
    }

    /**
     * Request 454 sends the checkpoint id, its study status and the subject id; the answer arrives
     * in onSuccess.
     */
    private void loadDictations(String customsId, int studyStatus)
    {
        execute(RequestFactory.create(454, customsId, studyStatus, SubjectEnum.CHINESE.getSubjectId()), this);
    }

    @OnClick({R.id.tv_word_level, R.id.btn_word_retry, R.id.btn_next_dictation, R.id.btn_submit, R.id.btn_clear, R.id.iv_print, R.id.tv_back, R.id.iv_audio})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_word_level:
                showDifficultyDialog();
                break;
            case R.id.btn_word_retry:
                AnalyticsEvents.trackRetryClick();
                // Clears every answer and restarts at the first word. retrying lets star taps in a
                // finished checkpoint re-enter answering until the next load.
                retrying = true;
                btnClear.setEnabled(true);
                resetDictations();
                break;
            case R.id.btn_next_dictation:
                AnalyticsEvents.trackNextDictationClick();
                if (homeworkEntity != null)
                {
                    HomeworkSubmitDialog.newInstance(new HomeworkSubmitDialog.ConfirmListener()
                    {

                        @Override
                        public void onConfirm()
                        {
                            submitHomework();
                        }
                    }, "确定提交作业？").showDialog(this);
                }
                else
                {
                    saveProgress();
                }
                break;
            case R.id.btn_submit:
                // Taps within 1000 ms of the previous one are ignored, so one tap cannot start two
                // recognitions.
                if (!CommonUtil.isFastClick(R.id.btn_submit, 1000))
                {
                    AnalyticsEvents.trackSubmitClick();
                    if (homeworkEntity != null && homeworkEntity.type_purpose == PURPOSE_RESULT)
                    {
                        // In review mode the button steps to the next star. Example: with 5
                        // dictations at index 4, position 5 equals the size, so the screen
                        // finishes.
                        int position = currentIndex + 1;
                        if (position == dictationList.size())
                        {
                            finish();
                        }
                        else
                        {
                            // performClick goes through onClick to onStarClicked, which ignores
                            // stars still at -1.
                            starViews.get(position).performClick();
                        }
                    }
                    else
                    {
                        onSubmitClicked();
                    }
                }
                break;
            case R.id.btn_clear:
                signaturePad.clear();
                // Clearing also re-shows the current word, which replays its sound and disables
                // submit until the learner writes again.
                showCurrentDictation();
                AnalyticsEvents.trackClearClick();
                break;
            case R.id.iv_audio:
                if (currentDictation != null)
                {
                    repeatSound = false;
                    playSound(currentDictation.sound);
                }
                break;
            // In the writing view it prints only the current word, URL-encoded, with its pinyin.
            // In the result view it opens the checkpoint print page with the checkpoint's study
            // status, defaulting to 1.
            case R.id.iv_print:
            {
                if (currentDictation == null)
                {
                    toast("");
                    return;
                }
                AnalyticsEvents.trackPrintClick();
                NewUserBookInfoEntity book = OwnApplicationLike.getBook(SubjectEnum.CHINESE.getSubjectId());
                if (llNormal.getVisibility() == View.VISIBLE)
                {
                    PrintInfo printInfo = new PrintInfo();
                    printInfo.sourceType = 10;
                    printInfo.character_list = new ArrayList<>();
                    try
                    {
                        PrintWordInfo info = new PrintWordInfo();
                        info.phoneticize = currentDictation.phoneticize;
                        info.word = URLEncoder.encode(currentDictation.word, "utf-8");
                        printInfo.character_list.add(info);
                    } catch (UnsupportedEncodingException e)
                    {
                        e.printStackTrace();
                    }
                    WebPageLauncher.openPrintInfo(mContext, printInfo);
                    return;
                }

                ChineseWordCheckpoint checkpoint = adapter.getItem(checkpointIndex);
                int status = 1;
                if (checkpoint != null)
                {
                    status = checkpoint.study_status;
                }

                String url = UrlBuilder.buildCustomsUrl(UrlConstants.WORD_PRINT_URL, book.edition_id,
                        String.valueOf(currentDictation.customs_id), SubjectEnum.CHINESE.getSubjectId(),
                        1, book.grade_id, book.volume,
                        "", status)
                        + "&app_font_file=hwkt";
                CommonWebViewActivity.start(mContext, url, true);
            }
            break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * Builds one dialog row per difficulty, labelled with its content in parentheses and selected
     * when its id equals bookId. Picking a row stores the row position in bookId and reloads the
     * checkpoints.
     */
    private void showDifficultyDialog()
    {
        final ArrayList<CommonListEntity> list = new ArrayList<>();
        for (int i = 0; i < difficultyList.size(); i++)
        {
            RspWordCustomsList.WordDifficulty item = difficultyList.get(i);
            CommonListEntity entity = new CommonListEntity();
            entity.type = 2;
            entity.id = Integer.parseInt(item.id);
            entity.position = i;
            entity.name = item.name;
            if (item.content.lastIndexOf("") == item.content.length() - 1)
            {
                item.content = item.content.substring(0, item.content.length() - 1);
            }
            entity.label = "(" + item.content + ")";
            if (bookId.equals(item.id))
            {
                entity.isSelect = true;
            }
            else
            {
                entity.isSelect = false;
            }
            list.add(entity);
        }
        CommonListDialog dialog = CommonListDialog.newInstance(list);
        // The dialog is shown on the top activity's fragment manager rather than on this
        // activity's own.
        dialog.showDialog(ActivityStack.getInstance().getTopActivity().getSupportFragmentManager());
        dialog.setListener(new CommonListDialog.ItemListener()
        {
            @Override
            public void onResult(Object o)
            {

            }

            @Override
            public void clickItem(int position)
            {
                bookId = position + "";
                showLoadingDialog();
                requestWordCustoms(bookId);
            }
        });
    }

    /**
     * Each new dictation list ends any retry, stops audio, selects and scrolls to the checkpoint,
     * and clears scorePercent so the next submission recomputes it.
     */
    private void onDictationsLoaded(List<RspDictationList> list)
    {
        retrying = false;
        MediaPlayerController.getInstance().stop();
        adapter.selectPosition(checkpointIndex);
        if (!loaded)
        {
            recyclerView.scrollToPosition(checkpointIndex);
        }
        else
        {
            recyclerView.scrollToPosition(checkpointIndex);
        }
        loaded = true;

        applyDictationList(list);
        loadingLayout.showContent();
        scorePercent = 0;
    }

    /**
     * Caps the list at 12 with subList, a view that shares items with the given list. Example: 15
     * dictations keep the first 12, and 8 dictations hide stars 8 to 11. A finished checkpoint
     * shows stored results; any other status starts answering from the first word.
     */
    private void applyDictationList(List<RspDictationList> list)
    {

        if (list.size() > MAX_DICTATION_COUNT)
        {
            dictationList = list.subList(0, MAX_DICTATION_COUNT);
        }
        else
        {
            dictationList = list;
        }

        ChineseWordCheckpoint checkpoint = adapter.getItem(adapter.getSelectedPosition());
        boolean isFinished1 = checkpoint.study_status == 2;
        byte isFinished = (byte) (isFinished1 ? 1 : 0);

        for (int i = 0; i < dictationList.size(); i++)
        {
            starViews.get(i).setVisibility(View.VISIBLE);
            if (isFinished > 0)
            {
                // if_right 1 and 0 give a right or wrong star; any other value shows the star as
                // unanswered.
                if (dictationList.get(i).if_right == 1)
                {
                    starViews.get(i).setScore(1, false);
                }
                else if (dictationList.get(i).if_right == 0)
                {
                    starViews.get(i).setScore(0, false);
                }
                else
                {
                    starViews.get(i).setScore(-1, false);
                }
            }
            else
            {
                starViews.get(i).setScore(-1, false);
            }
        }

        if (dictationList.size() < starViews.size())
        {
            for (int i = dictationList.size(); i < starViews.size(); i++)
            {
                starViews.get(i).setVisibility(View.INVISIBLE);
            }
        }

        hideLoadingDialog();

        if (isFinished > 0)
        {
            showFirstDictation();
        }
        else
        {
            resetDictations();
        }

    }

    /**
     * Review display of the first word. Homework review keeps the writing panel so submit can act
     * as "next"; other finished checkpoints open the result panel.
     */
    private void showFirstDictation()
    {
        currentIndex = 0;
        currentDictation = dictationList.get(0);
        tvOrder.setText(currentIndex + 1 + "/" + dictationList.size());
        tvSpell.setText(currentDictation.phoneticize);
        tvRightWord.setText(currentDictation.word);
        showWritingImage(currentDictation);
        if (homeworkEntity != null && homeworkEntity.type_purpose == PURPOSE_RESULT)
        {
            btnSubmit.setVisibility(View.VISIBLE);
            showResultPanel(false);
        }
        else
        {
            if (btnSubmit.getVisibility() != View.GONE)
            {
                btnSubmit.setVisibility(View.GONE);
            }
            showResultPanel(true);
        }
    }

    /**
     * A null or empty list is ignored. Only stars that carry a score are reset, and then answering
     * restarts at index 0.
     */
    private void resetDictations()
    {
        if (dictationList == null || dictationList.size() == 0)
        {
            return;
        }
        for (RspDictationList dictation : dictationList)
        {
            dictation.if_right = -1;
            dictation.image_url = null;
        }

        for (final ChineseWordStarView starView : starViews)
        {
            if (starView.getScore() != -1)
            {
                starView.reset();
                starView.refreshImage();
            }
        }

        currentIndex = 0;
        currentDictation = dictationList.get(0);
        tvOrder.setText(currentIndex + 1 + "/" + dictationList.size());
        showCurrentDictation();
    }


    /**
     * Recomputes the score only when it is 0 and sends every dictation's result. total_score is
     * scorePercent times 100, so 96 becomes 9600. On success, a HomeworkDoneEvent carrying the
     * percent and spend time is posted. This is reached only from the dialog that requires
     * homeworkEntity.
     */
    private void submitHomework()
    {
        if (scorePercent == 0)
        {
            scorePercent = computeScore();
        }
        ArrayList<ReqChineseWordAnswer> answers = new ArrayList<>();
        if (dictationList != null)
        {
            for (RspDictationList dictation : dictationList)
            {
                ReqChineseWordAnswer answer = new ReqChineseWordAnswer();
                answer.dictation_id = Integer.valueOf(dictation.id);
                answer.if_right = dictation.if_right;
                answer.image_url = dictation.image_url;
                answers.add(answer);
            }
        }

        homeworkTimer.pause();
        homeworkEntity.spend_time = homeworkTimer.getSpendTime();
        homeworkEntity.total_score = scorePercent * 100;
        homeworkEntity.dictation_list = answers;
        executeLoadingCanStop(RequestFactory.create(676, homeworkEntity), new RequestCallback()
        {
            @Override
            public void onFailure(RequestTask request, String errorMsg)
            {
                hideLoadingDialog();
                toast(errorMsg);
            }

            @Override
            public void onSuccess(RequestTask request, AbsResult result)
            {
                hideLoadingDialog();
                HomeworkSubmitResultEntity resEntity = (HomeworkSubmitResultEntity) result.getT();
                HomeworkDoneEvent event = new HomeworkDoneEvent();
                event.type = 1;
                event.right_percent = scorePercent;
                event.cose_time = homeworkTimer.getSpendTime();
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * A button showing nextLabel moves on. Otherwise a non-empty point string is required, and
     * recognition runs through the cloud once cloudMode is set, or locally before that.
     */
    private void onSubmitClicked()
    {
        if (btnSubmit.getText().equals(nextLabel))
        {
            resumeOrShowResult();
            btnSubmit.setText("");
        }
        else
        {
            if (TextUtils.isEmpty(signaturePad.getPointString()))
            {
                toast("");
                return;
            }
            if (cloudMode)
            {
                recognizeWithCloud(signaturePad.getPointString());
            }
            else
            {
                recognizeStroke(signaturePad.getPointArr(), signaturePad.getPointString());
            }
        }
    }

    /**
     * Routes the twelve star ids to onStarClicked, then lets the base class handle the click as
     * well.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.imgStar1:
            case R.id.imgStar10:
            case R.id.imgStar11:
            case R.id.imgStar12:
            case R.id.imgStar2:
            case R.id.imgStar3:
            case R.id.imgStar4:
            case R.id.imgStar5:
            case R.id.imgStar6:
            case R.id.imgStar7:
            case R.id.imgStar8:
            case R.id.imgStar9:
                onStarClicked(v);
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    /**
     * Ignored while feedback plays or when the star has no answer yet. For a finished checkpoint
     * outside retry it shows the stored word and image. Otherwise it reveals the word and replays
     * its sound, and the button becomes "next".
     */
    private void onStarClicked(View v)
    {
        if (!answerEnabled)
        {
            return;
        }
        ChineseWordStarView starView = (ChineseWordStarView) v;
        if (starView.getScore() == -1)
        {
            return;
        }
        for (ChineseWordStarView otherStarView : starViews)
        {
            otherStarView.deselect();
        }
        starView.select();

        int index = (int) v.getTag();
        RspDictationList dictation = dictationList.get(index);

        if (dictation == null)
        {
            return;
        }
        showWritingImage(dictation);

        ChineseWordCheckpoint checkpoint = adapter.getItem(adapter.getSelectedPosition());
        if (checkpoint.study_status == 2 && !retrying)
        {
            tvRightWord.setText(dictation.word);
            tvSpell.setText(dictation.phoneticize);
            if (homeworkEntity != null && homeworkEntity.type_purpose == PURPOSE_RESULT)
            {
                btnSubmit.setVisibility(View.VISIBLE);
                showResultPanel(false);
                if (index == dictationList.size() - 1)
                {
                    btnSubmit.setText("");
                }
            }
            else
            {
                showResultPanel(true);
                if (btnSubmit.getVisibility() != View.GONE)
                {
                    btnSubmit.setVisibility(View.GONE);
                }
            }

        }
        else
        {
            btnSubmit.setText(nextLabel);
            btnSubmit.setEnabled(true);
            tvRightWord.setText(dictation.word);
            playSound(dictation.sound);
            tvSpell.setText(dictation.phoneticize);
        }
        currentIndex = index;
        currentDictation = dictation;
        tvOrder.setText(currentIndex + 1 + "/" + dictationList.size());
    }

    /**
     * Either shows the first unanswered word, or, when all are answered, opens the results and
     * submits with doubleSubmit true, which sends only if every answer has an uploaded image.
     */
    private void resumeOrShowResult()
    {
        RspDictationList unanswered = findUnansweredDictation();
        if (unanswered != null)
        {
            showCurrentDictation();
        }
        else
        {
            showResultPanel(true);
            submitAnswers(true);
            btnSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Besides returning the first unanswered dictation, it moves currentIndex, currentDictation
     * and the order label onto it.
     */
    private RspDictationList findUnansweredDictation()
    {
        for (int i = 0; i < dictationList.size(); i++)
        {
            if (dictationList.get(i).if_right == -1)
            {
                currentIndex = i;
                currentDictation = dictationList.get(currentIndex);
                tvOrder.setText(currentIndex + 1 + "/" + dictationList.size());
                return currentDictation;
            }
        }
        return null;
    }

    /**
     * Clears the pad first so no strokes stay over the image. A local file is decoded directly;
     * otherwise Glide loads image_url.
     */
    private void showWritingImage(RspDictationList dictation)
    {
        signaturePad.clear();
        File imgFile = getImageFile(dictation);
        if (imgWriteWord.getVisibility() != View.VISIBLE)
        {
            imgWriteWord.setVisibility(View.VISIBLE);
        }
        if (imgFile.exists())
        {
            imgWriteWord.setImageBitmap(BitmapFactory.decodeFile(imgFile.getPath()));
        }
        else
        {
            Glide.with(this).load(dictation.image_url).into(imgWriteWord);
        }
    }

    /**
     * With repeatSound set, the finish callback restarts playback once (playCount goes from 1 to
     * 2), so each word is heard twice. After that, the icon animation is rewound to its first
     * frame.
     */
    private void playSound(String url)
    {
        playCount = 1;
        animationDrawable.start();
        soundPlayer.playUrl(url, new ZHLMediaPlayer.FinishCallback()
        {
            @Override
            public void finishCallback()
            {
                if (repeatSound)
                {
                    if (playCount < 2)
                    {
                        playCount++;
                        soundPlayer.restart();
                        return;
                    }
                }
                if (animationDrawable != null)
                {
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            }
        }, 0);
    }

    /**
     * Locks answering and strip scrolling until moveToNextAnswer; the Lottie end listener set in
     * init continues the chain.
     */
    private void playRightFeedback()
    {
        answerEnabled = false;
        layoutManager.setScrollEnabled(false);
        playRightSound();
        animationView.setVisibility(View.VISIBLE);
        animationView.setAnimation(R.raw.empty_status_b);
        animationView.playAnimation();
    }

    private void playWrongFeedback()
    {
        answerEnabled = false;
        layoutManager.setScrollEnabled(false);
        playWrongSound();
        animationView.setVisibility(View.VISIBLE);
        animationView.setAnimation(R.raw.wordbreak_wrong);
        animationView.playAnimation();
    }

    /**
     * Prepares a fresh attempt: hides the answer and the stored image, resets the pad, selects the
     * current star only while the word is unanswered, and shows the writing panel. Submit stays
     * disabled until onSigned.
     */
    private void showCurrentDictation()
    {
        if (currentDictation != null)
        {
            tvSpell.setText(currentDictation.phoneticize);
            playSound(currentDictation.sound);
            tvRightWord.setText(null);
            signaturePad.reset();
            btnSubmit.setText(submitLabel);
            for (final ChineseWordStarView starView : starViews)
            {
                starView.deselect();
            }
            if (currentDictation.if_right == -1)
            {
                starViews.get(currentIndex).select();
            }

            if (imgWriteWord.getVisibility() != View.GONE)
            {
                imgWriteWord.setVisibility(View.GONE);
            }
            if (btnSubmit.getVisibility() != View.VISIBLE)
            {
                btnSubmit.setVisibility(View.VISIBLE);
            }
            showResultPanel(false);
            if (btnSubmit.isEnabled())
            {
                btnSubmit.setEnabled(false);
            }
        }
    }

    private ChineseWordStarView getCurrentStarView()
    {
        return starViews.get(currentIndex);
    }

    // 云端识别
    private void recognizeWithCloud(String gridText)
    {
        if (recognizeTask != null)
        {
            recognizeTask.cancel(true);
            recognizeTask = null;
        }

        if (recognizeTask == null)
        {
            recognizeTask = new RecognizeTask();
            String cmd = "";
            showLoadingDialog(cmd);
            recognizeTask.execute(gridText, normalizeWord(currentDictation.word));
        }
    }

    /**
     * Judging for the cloud path. if_right is set before the feedback starts, because
     * animateScoreToCheckpoint and moveToNextAnswer compute the score from it.
     */
    private void handleRecognizedStrokes(char[] points)
    {
        hideLoadingDialog();
        recyclerView.scrollToPosition(adapter.getSelectedPosition());
        tvRightWord.setText(currentDictation.word);
        btnSubmit.setEnabled(false);

        if (matchStrokes(points))
        {
            currentDictation.if_right = 1;
            playRightFeedback();

            if (adapter != null && adapter.getItem(checkpointIndex) != null)
            {
                AnalyticsEvents.trackWordAnswer(currentDictation.word, "", getDifficultyName(), adapter.getItem(checkpointIndex).name);
            }
        }
        else
        {
            currentDictation.if_right = 0;
            playWrongFeedback();

            if (adapter != null && adapter.getItem(checkpointIndex) != null)
            {
                AnalyticsEvents.trackWordAnswer(currentDictation.word, "", getDifficultyName(), adapter.getItem(checkpointIndex).name);
            }
        }
    }

    /**
     * Judging for the local path, the same as handleRecognizedStrokes except that it matches
     * candidate strings.
     */
    private void handleRecognizedWords(List<String> words)
    {
        hideLoadingDialog();
        recyclerView.scrollToPosition(adapter.getSelectedPosition());
        tvRightWord.setText(currentDictation.word);
        btnSubmit.setEnabled(false);

        if (matchRecognizedWords(words))
        {
            currentDictation.if_right = 1;
            playRightFeedback();

            if (adapter != null && adapter.getItem(checkpointIndex) != null)
            {
                AnalyticsEvents.trackWordAnswer(currentDictation.word, "", getDifficultyName(), adapter.getItem(checkpointIndex).name);
            }
        }
        else
        {
            currentDictation.if_right = 0;
            playWrongFeedback();

            if (adapter != null && adapter.getItem(checkpointIndex) != null)
            {
                AnalyticsEvents.trackWordAnswer(currentDictation.word, "", getDifficultyName(), adapter.getItem(checkpointIndex).name);
            }
        }
    }

    /**
     * 匹配识别结果
     */
    private boolean matchRecognizedWords(List<String> results)
    {
        for (String result : results)
        {
            if (result.equals(currentDictation.word))
            {
                return true;
            }
            if ("".equals(currentDictation.word))
            {
                return isPunctuation(result);
            }
            if ("".equals(currentDictation.word))
            {
                return isSpecialToken(result);
            }
        }
        return false;
    }

    /**
     * 匹配云端识别出的字符
     */
    private boolean matchStrokes(char[] strokes)
    {
        boolean matchedAny = false;
        if (normalizeWord(currentDictation.word).equals(""))
        {
            if (String.valueOf(strokes[0]).equals(currentDictation.word))
            {
                matchedAny = true;
            }
            else
            {
                matchedAny = false;
            }
        }
        else if (currentDictation.word.length() == 1)
        {
            matchedAny = containsAnyChar(strokes, currentDictation.word.toCharArray());
        }
        else
        {
            for (char c : currentDictation.word.toCharArray())
            {
                matchedAny = matchCharVariant(strokes, new char[]{c});
                if (!matchedAny)
                {
                    break;
                }
            }
        }
        return matchedAny;
    }

    private String normalizeWord(String word)
    {
        Pattern pattern = Pattern.compile("");
        Matcher m = pattern.matcher(word);
        if (m.find())
        {
            return "";
        }
        return "";
    }

    private boolean isPunctuation(String word)
    {
        String[] symbols = {"", "", "!", ";", ":", ""};
        for (int i = 0; i < symbols.length; i++)
        {
            if (symbols[i].equals(word))
            {
                return true;
            }
        }
        return false;
    }

    private boolean isSpecialToken(String word)
    {
        String[] symbols = {"", "", "", "", "", ""};
        for (int i = 0; i < symbols.length; i++)
        {
            if (symbols[i].equals(word))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 匹配单个字的不同字符
     */
    private boolean matchCharVariant(char[] strokes, char[] chars)
    {
        if (chars[0] == 'i')
        {
            return matchDotlessI(strokes);
        }
        else if (chars[0] == 'ü')
        {
            return matchUmlautU(strokes);
        }
        else
        {
            return containsAnyChar(strokes, chars);
        }
    }


    private boolean matchUmlautU(char[] strokes)
    {
        return containsAnyChar(strokes, new char[]{});
    }


    private boolean matchDotlessI(char[] strokes)
    {
        return containsAnyChar(strokes, new char[]{});
    }

    /**
     * Returns true at the first equal pair; an empty array on either side gives false.
     */
    private boolean containsAnyChar(char[] points, char[] targets)
    {
        for (char point : points)
        {
            for (char target : targets)
            {
                if (point == target)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the selected checkpoint, clamped to the last item, for example selected 5 with 3 items
     * uses 2. With doubleSubmit false it sends with this activity as callback, so 455 reaches
     * onAnswerSubmitted. With true it sends only if every dictation has an image_url, and without
     * this activity as callback.
     */
    private void submitAnswers(final boolean doubleSubmit)
    {
        ChineseWordCheckpoint item = null;
        if (adapter.getItemCount() > 0)
        {
            item = adapter.getItem(adapter.getSelectedPosition() < adapter.getItemCount() ? adapter.getSelectedPosition() : adapter.getItemCount() - 1);
        }
        if (item != null)
        {
            String customsId = item.id;
            int subjectId = SubjectEnum.CHINESE.getSubjectId();

            if (scorePercent == 0)
            {
                scorePercent = computeScore();
            }

            List<ReqChineseWordAnswer> answers = new ArrayList<>();
            boolean saved = true;
            if (dictationList != null)
            {
                for (RspDictationList dictation : dictationList)
                {
                    ReqChineseWordAnswer answer = new ReqChineseWordAnswer();
                    answer.dictation_id = Integer.valueOf(dictation.id);
                    answer.if_right = dictation.if_right;
                    answer.image_url = dictation.image_url;
                    answers.add(answer);
                    if (doubleSubmit)
                    {
                        if (TextUtils.isEmpty(answer.image_url))
                        {
                            saved = false;
                        }
                    }
                }
            }

            if (!doubleSubmit || saved)
            {
                if (!doubleSubmit)
                {
                    executeLoadingCanStop(RequestFactory.create(455, customsId, scorePercent, answers, subjectId), this);
                }
                else
                {
                    execute(RequestFactory.create(455, customsId, scorePercent, answers, subjectId));
                }
            }
        }
        else
        {
            toast("");
        }
    }

    /**
     * Stores the new score. A checkpoint that was already finished moves to the first pending one;
     * otherwise it is marked finished and the next one is taken. Example: 4 checkpoints with index
     * 3 in progress give index 4, which is out of range, so the all-done toast appears. A next
     * checkpoint that fails the membership check is not loaded.
     */
    private void onAnswerSubmitted()
    {
        hideLoadingDialog();
        ChineseWordCheckpoint item = adapter.getItem(adapter.getSelectedPosition());
        item.score = computeScore();
        int index;

        if (item.study_status == 2)
        {
            index = findFirstPendingIndex(adapter.getData());
        }
        else
        {
            adapter.getItem(adapter.getSelectedPosition()).study_status = 2;
            index = adapter.getSelectedPosition() + 1;
        }

        // True means a next checkpoint exists, not that everything is done.
        boolean finished = index < adapter.getItemCount();
        if (finished)
        {
            ChineseWordCheckpoint nextItem = adapter.getItem(index);
            if (nextItem == null)
            {
                return;
            }
            if (!MembershipUtil.checkAccessOrShowDialog(mContext, getLock(nextItem.lock), nextItem.period, SubjectEnum.CHINESE.getSubjectId(), ""))
            {
                return;
            }
            checkpointIndex = index;
            showLoadingDialog();
            loadDictations(nextItem.id, nextItem.study_status);
        }
        else
        {
            toast("您已经完成所有关卡");
        }
    }


    /**
     * 计算得分
     */
    private int computeScore()
    {
        if (dictationList == null || dictationList.size() == 0)
        {
            return 0;
        }
        int score = 100 / dictationList.size();
        int result = 0;
        for (RspDictationList dic : dictationList)
        {
            if (dic.if_right == 1)
            {
                result += score;
            }
        }
        return result;
    }

    /**
     * Returns null when no difficulty id equals bookId or the list is empty.
     */
    private String getDifficultyName()
    {
        if (difficultyList != null && !difficultyList.isEmpty())
        {
            for (RspWordCustomsList.WordDifficulty difficulty : difficultyList)
            {
                if (difficulty.id.equals(bookId))
                {
                    return difficulty.name;
                }
            }
        }
        return null;
    }

    /**
     * Sends the point string to the cloud client in the background; the second argument selects
     * which of two client calls gets it.
     */
    private class RecognizeTask extends AsyncTask<String, Integer, String>
    {
        @Override
        protected String doInBackground(String... str)
        {
            String trueVal = "";
            if (str[1].equals(""))
            {
                trueVal = hwrService.classifyText("1", "", str[0]);
            }
            else
            {
                trueVal = hwrService.analyzeSentiment("", str[0]);
            }
            return trueVal;
        }

        @Override
        protected void onPostExecute(String str)
        {
            // 在主线程中执行
            if (isCancelled())
            {
                return;
            }
            hideLoadingDialog();
            if (TextUtils.isEmpty(str))
            {
                toast("");
                return;
            }
            try
            {
                JSONObject retObj = new JSONObject(str);
                String code = retObj.optString("code");
                if (code.equals("0"))
                {
                    String result = retObj.getString("result");
                    if (TextUtils.isEmpty(result))
                    {
                        Toast.makeText(getApplication(), str, Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // The result is comma-separated integer codes, each cast to a char.
                        // Example: "65,66" becomes 'A','B'. A non-numeric part throws and is
                        // caught below, so nothing is uploaded or judged.
                        String resultArray[] = result.split(",");// 将结果分隔成数组
                        char pointsTemp[] = new char[resultArray.length];// 用于存储识别出的字符
                        for (int i = 0, j = 0; i < resultArray.length; i++)
                        {
                            pointsTemp[j] = (char) Integer.parseInt(resultArray[i]);// 将结果转换为字符
                            j++;
                        }
                        ChineseWordWriteActivity.this.result = pointsTemp;
                        // Judging waits for the upload callback, which reads the codes stored on
                        // the line above.
                        saveAndUploadSignature();
                    }
                }
                else
                {
                    Toast.makeText(getApplication(), str, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps lock 1 to 3 and every other value to 1 before passing it to the membership checks.
     */
    public int getLock(int lock)
    {
        return lock == 1 ? 3 : 1;
    }

    /**
     * Both recognition paths end here. A missing bitmap shows a toast; an IOException is printed
     * and the upload is skipped, so the answer is not judged.
     */
    private void saveAndUploadSignature()
    {
        try
        {
            File file = getCurrentImageFile();
            Bitmap bitmap = signaturePad.getSignatureBitmap(true);
            if (bitmap != null)
            {
                saveBitmapToJPG(bitmap, file);
                uploadWritingImage(file.getPath());
            }
            else
            {
                toast("生成图片失败,请重试");
            }
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * On success, the URL is stored on whatever currentDictation is at callback time, and the
     * answer is then judged by the recognition mode. On failure the answer stays unjudged.
     */
    private void uploadWritingImage(String path)
    {
        BosUploader.uploadFile("", path, new BosUploader.UploadCallback()
        {
            @Override
            public void onSuccess(String url)
            {
                hideLoadingDialog();
                currentDictation.image_url = url;
                if (cloudMode)
                {
                    handleRecognizedStrokes(result);
                }
                else
                {
                    handleRecognizedWords(results);
                }
            }

            @Override
            public void onFail(String fileName)
            {
                hideLoadingDialog();
                toast("");
            }
        });
    }

    /**
     * true shows the results and refreshes them; false shows the writing view.
     */
    private void showResultPanel(boolean result)
    {
        if (result)
        {
            llNormal.setVisibility(View.GONE);
            llResult.setVisibility(View.VISIBLE);
            AnalyticsEvents.trackResultShow();

            showResult();
        }
        else
        {
            AnalyticsEvents.trackWritingShow();
            llNormal.setVisibility(View.VISIBLE);
            llResult.setVisibility(View.GONE);

        }
    }

    /**
     * Lights stars from the checkpoint score with thresholds of 90, 70 and 50, so 75 lights two.
     * Right and wrong are counted separately, so unanswered words appear in neither count. The
     * grid shows five words per row.
     */
    private void showResult()
    {
        ChineseWordCheckpoint checkpoint = adapter.getItem(checkpointIndex);
        tvResultLevel.setText(checkpoint.name);

        if (checkpoint.score >= 90)
        {
            ivResultImg1.setImageResource(R.drawable.ic_chinese_word_star2);
            ivResultImg2.setImageResource(R.drawable.ic_chinese_word_star2);
            ivResultImg3.setImageResource(R.drawable.ic_chinese_word_star2);
        }
        else if (checkpoint.score >= 70)
        {
            ivResultImg1.setImageResource(R.drawable.ic_chinese_word_star2);
            ivResultImg2.setImageResource(R.drawable.ic_chinese_word_star2);
            ivResultImg3.setImageResource(R.drawable.ic_chinese_word_star_nomal2);

        }
        else if (checkpoint.score >= 50)
        {
            ivResultImg1.setImageResource(R.drawable.ic_chinese_word_star2);
            ivResultImg2.setImageResource(R.drawable.ic_chinese_word_star_nomal2);
            ivResultImg3.setImageResource(R.drawable.ic_chinese_word_star_nomal2);
        }
        else
        {
            ivResultImg1.setImageResource(R.drawable.ic_chinese_word_star_nomal2);
            ivResultImg2.setImageResource(R.drawable.ic_chinese_word_star_nomal2);
            ivResultImg3.setImageResource(R.drawable.ic_chinese_word_star_nomal2);
        }

        int count = dictationList.size();
        int tureCount = 0;
        int errorCount = 0;
        for (RspDictationList dictation : dictationList)
        {
            if (dictation.if_right == 1)
            {
                tureCount++;
            }
            else if (dictation.if_right == 0)
            {
                errorCount++;
            }
        }
        tvResultQuantity.setText(count + "" + tureCount + "" + errorCount + "");

        rvResultList.setLayoutManager(new GridLayoutManager(mContext, 5));
        resultAdapter.setNewData(dictationList);
        rvResultList.setAdapter(resultAdapter);
    }

    /**
     * Stops whatever is playing on the shared player before playing the bundled clip; a missing
     * asset is only printed.
     */
    private void playRightSound()
    {
        MediaPlayerController.getInstance().stop();
        try
        {
            AssetFileDescriptor assetFileDescriptor = getAssets().openFd("right_quiz_choose.mp3");
            soundPlayer.playAsset(assetFileDescriptor, null);
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private void playWrongSound()
    {
        MediaPlayerController.getInstance().stop();
        try
        {
            AssetFileDescriptor assetFileDescriptor = getAssets().openFd("wrong_quiz_choose.mp3");
            soundPlayer.playAsset(assetFileDescriptor, null);
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Horizontal manager whose scrolling can be switched off during feedback and whose smooth
     * scroll centers the target item.
     */
    public static class CenterLayoutManager extends LinearLayoutManager
    {
        private boolean scrollEnabled = true;

        public void setScrollEnabled(boolean enable)
        {
            scrollEnabled = enable;
        }

        public CenterLayoutManager(Context context)
        {
            super(context);
        }

        public CenterLayoutManager(Context context, int orientation, boolean reverseLayout)
        {
            super(context, orientation, reverseLayout);
        }

        public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
        {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public boolean canScrollHorizontally()
        {
            // While feedback runs, horizontal scrolling is reported as impossible, which blocks
            // user drags on the strip.
            if (!scrollEnabled)
            {
                return false;
            }
            return super.canScrollHorizontally();
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position)
        {
            CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            centerSmoothScroller.setTargetPosition(position);
            startSmoothScroll(centerSmoothScroller);
        }

        // 滚动时让目标项居中
        private static class CenterSmoothScroller extends LinearSmoothScroller
        {

            public CenterSmoothScroller(Context context)
            {
                super(context);
            }

            /**
             * Returns the distance from the view's center to the box's center. Example: box 0 to
             * 1000 (center 500) and view 100 to 300 (center 200) give 300.
             */
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference)
            {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        }
    }

    /**
     * Shrinks the view from half size to nothing over 200 ms, then moves on to the next answer.
     */
    private void animateOutAnswer()
    {
        ObjectAnimator animScaleX = ObjectAnimator.ofFloat(animationView, "scaleX", 0.5f, 0f);
        ObjectAnimator animScaleY = ObjectAnimator.ofFloat(animationView, "scaleY", 0.5f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animScaleX, animScaleY);
        set.setDuration(200);
        set.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {

            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                moveToNextAnswer();
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }
        });
        set.start();
    }

    /**
     * Commits the score to the adapter before the star and the next word update, re-enables
     * scrolling, and restores answering last so that no tap lands mid-transition.
     */
    private void moveToNextAnswer()
    {
        int score = computeScore();
        scorePercent = score;
        adapter.updateScore(score);
        layoutManager.setScrollEnabled(true);
        resetAnimationView();
        getCurrentStarView().setScore(currentDictation.if_right, true);
        if (btnSubmit.isEnabled())
        {
            btnSubmit.setEnabled(false);
        }
        resumeOrShowResult();
        answerEnabled = true;
    }

    /**
     * Hides the view and snaps it back to full size with zero translation over 10 ms, so the next
     * feedback animation starts from its resting position.
     */
    private void resetAnimationView()
    {
        animationView.setVisibility(View.GONE);
        int[] imgs = new int[2];
        ObjectAnimator animScaleX = ObjectAnimator.ofFloat(animationView, "scaleX", 0f, 1f);
        ObjectAnimator animScaleY = ObjectAnimator.ofFloat(animationView, "scaleY", 0f, 1f);
        ObjectAnimator animTranslationX = ObjectAnimator.ofFloat(animationView, "translationX", CommonUtil.getScreenWidth(ChineseWordWriteActivity.this) / 2 - imgs[0], 0f);
        ObjectAnimator animTranslationY = ObjectAnimator.ofFloat(animationView, "translationY", CommonUtil.getScreenHeight(ChineseWordWriteActivity.this) / 2 - imgs[1], 0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animScaleX, animScaleY, animTranslationX, animTranslationY);
        set.setDuration(10);
        set.start();
    }

    /**
     * Saves through submitAnswers(false), whose 455 callback goes on to the next checkpoint.
     */
    private void saveProgress()
    {
        submitAnswers(false);
    }

}
