/*
 * Runs a word dictation drill: for each word in the intent's list it plays the word's audio, lets
 * the learner handwrite an answer, turns the handwriting into candidate words, checks the chosen
 * text against the accepted spellings, and tallies a score that is submitted or shown at the end.
 * At startup a server setting picks the input path: the signature pad feeding the HciCloud
 * handwriting SDK in real time, the signature pad passing stroke file paths to GardanexCloudClient
 * through an AsyncTask, or the InkView bound to RecognizerService, which is also where setup and
 * request failures fall back. Every path fills the shared candidates list that CandidateAdapter
 * shows, and the two signature pad paths also copy its first entry into tv_result. The next button
 * alternates check_status between writing and checked, so each word takes two presses. A
 * main-thread Handler slides the widened writing view sideways while an arrow is held.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.alvovan.android.RecoInkView.InkView;
import com.alvovan.android.Service.RecognizerService;
import com.sinovoice.hcicloudsdk.api.HciCloudSys;
import com.sinovoice.hcicloudsdk.api.hwr.HciCloudHwr;
import com.sinovoice.hcicloudsdk.common.AuthExpireTime;
import com.sinovoice.hcicloudsdk.common.InitParam;
import com.sinovoice.hcicloudsdk.common.Session;
import com.sinovoice.hcicloudsdk.common.hwr.HwrConfig;
import com.sinovoice.hcicloudsdk.common.hwr.HwrInitParam;
import com.sinovoice.hcicloudsdk.common.hwr.HwrRecogResult;
import com.sinovoice.hcicloudsdk.common.hwr.HwrRecogResultItem;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.AppIdLookup;
import com.pelbelor.xxxx.aphone.common.activity.StudyTimeStatisticsBaseActivity;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.SpokenConfigEntity;
import com.pelbelor.xxxx.aphone.entity.HandwritingResultEntity;
import com.pelbelor.xxxx.aphone.entity.HandwritingScoreEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.EditText;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.ui.signature.SignaturePad;
import com.pelbelor.xxxx.aphone.util.AssetCopier;
import com.pelbelor.xxxx.aphone.util.BackgroundRunner;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.GardanexCloudClient;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.TimingUtil;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkTimerController;

import cloud.CloudManager;

import statistics.LifecycleBridge;
import recognizer.PageStatistics;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

import event.CourseSelectedEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.PreferenceUtil;

/**
 * 单词手写
 */
public class WordHandwritingActivity extends StudyTimeStatisticsBaseActivity implements View.OnTouchListener {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_current_page)
    private TextView tv_current_page;
    @ViewInject(R.id.tv_total_page)
    private TextView tv_total_page;

    @ViewInject(R.id.iv_speaker)
    private ImageView mAudioIcon;
    /**
     * Animation taken from the speaker icon's drawable each time audio starts; the playback
     * listener stops it, rewinds it to frame 0 and drops the reference.
     */
    public AnimationDrawable mAnimationDrawable;
    public PermissionRequester permissionUtil;
    public RecognizerService mBoundService;
    /**
     * Kept so onDestroy can unbind the RecognizerService bound in bindRecognizerService.
     */
    private ServiceConnection mConnection;
    @ViewInject(R.id.tv_result)
    private EditText tv_result;
    @ViewInject(R.id.iv_mark)
    private ImageView iv_mark;
    @ViewInject(R.id.btn_next)
    private Button btn_next;
    @ViewInject(R.id.btn_rewrite)
    private Button btn_rewrite;
    @ViewInject(R.id.ll_words)
    private LinearLayout ll_words;
    @ViewInject(R.id.rv_words)
    private RecyclerView rv_words;
    @ViewInject(R.id.ink_view)
    private InkView ink_view;
    @ViewInject(R.id.tv_answer)
    private TextView tv_answer;
    @ViewInject(R.id.iv_left)
    private ImageView iv_left;
    @ViewInject(R.id.iv_right)
    private ImageView iv_right;
    @ViewInject(R.id.signaturePad)
    private SignaturePad signature_pad;
    private android.content.Context context;
    private List<ReciteWordEntity> wordList;
    /**
     * Index into wordList, answerArrays and the result order for the word on screen; it moves
     * forward by one per saved answer and is reset to 0 on load and by a type 1
     * CourseSelectedEvent.
     */
    private int currentIndex = 0;
    /**
     * Copied from wordList.size() once; isLastWord compares against total_num - 1, so a one-word
     * list is on its last word at index 0.
     */
    private int total_num = 0;
    private int subjectId;

    /**
     * 0 while the learner is writing the current word, 1 once it has been checked; onClick and
     * showWord branch on it, and btn_rewrite sets it back to 0 to redo the same word.
     */
    private int check_status = 0;

    private static final String TAG = "WordHandwritingActivity";
    /**
     * Shared result list for every recognizer and CandidateAdapter; the InkView listener replaces
     * the reference with the list it receives, while the other paths clear and refill it in place.
     */
    private ArrayList<String> candidates = new ArrayList<String>();
    public static final String KEY_WORD_LIST = "KEY_WORD_LIST";
    private int homeworkId;
    private int itemType;
    // 下一单元
    public static final String KEY_NEXT_UNIT = "KEY_NEXT_UNIT";
    public static final String KEY_HOMEWORK_ID = "KEY_HOMEWORK_ID";
    public static final String KEY_ITEM_TYPE = "KEY_ITEM_TYPE";
    private CourseCatalogEntity nextUnit;
    private ZHLMediaPlayer.PlaybackListener listener;
    private SoundPool sp;// 声明一个SoundPool
    private int music_id_r, music_id_w;// 定义一个整型用load（）；来设置suondID
    /**
     * One array of accepted spellings per word, in wordList order, built by buildAnswerArrays.
     */
    private List<String[]> answerArrays;
    /**
     * Accumulates per-word results and right/wrong counts; its score, time and homework fields are
     * filled only after the last word.
     */
    private HandwritingScoreEntity scoreEntity;

    /**
     * Set on the first initHanwangRecognizer call so any later call returns at once.
     */
    private boolean onlineInit = false;

    /**
     * Guards fallbackToInkView so its switch runs once even when several failures call it.
     */
    private boolean canUseInkView = false;

    // 单词语音播放
    private MediaPlayerController audioPlayer = MediaPlayerController.getInstance();


    /**
     * HciCloud handwriting session opened at the end of initLingyunRecognizer and used by each
     * recognizeStrokes call; onDestroy stops it.
     */
    private Session session;
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String DEVELOPER_KEY = "YOUR_DEVELOPER_KEY";
    /**
     * The same capability goes to the HWR init and to the session config, so both steps name one
     * recognizer.
     */
    private static final String CAPABILITY_KEY = "hwr.local.freestylus.v7";


    /**
     * Entry for homework: passes the words plus homework id and item type. subject_id is not set,
     * so it reads back as 0 and submitResult picks a homework_type only if that equals the English
     * or Chinese id.
     */
    public static void start(BaseActivity from, ArrayList<ReciteWordEntity> wordList, int homeworkId, int homeworkType) {
        Intent in = new Intent(from, WordHandwritingActivity.class);
        in.putExtra(KEY_WORD_LIST, wordList);
        in.putExtra(KEY_HOMEWORK_ID, homeworkId);
        in.putExtra(KEY_ITEM_TYPE, homeworkType);

        from.startActivity(in);
    }


    /**
     * Entry for course study: passes the words, the unit offered next on the result screen, and
     * the subject id; homeworkId then reads as 0, which makes onCreate create a sessionTracker.
     */
    public static void start(BaseActivity from, ArrayList<ReciteWordEntity> wordList, CourseCatalogEntity nextUnit, int subjectId) {
        Intent in = new Intent(from, WordHandwritingActivity.class);
        in.putExtra(KEY_WORD_LIST, wordList);
        in.putExtra(KEY_NEXT_UNIT, nextUnit);
        in.putExtra("subject_id", subjectId);

        from.startActivity(in);
    }

    @Override
    public void initComponentEvent() {
        iv_back.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        btn_rewrite.setOnClickListener(this);
        mAudioIcon.setOnClickListener(this);
        // Keeps the cursor at the end whenever a candidate or typed text replaces the answer.
        tv_result.addTextChangedListener(new CursorToEndWatcher());
    }

    @Override
    public void initComponentValue() {
        context = this;
        // Both start methods pass an ArrayList; a missing extra yields null and the early return
        // below.
        wordList = (ArrayList<ReciteWordEntity>) getIntent().getSerializableExtra(KEY_WORD_LIST);
        nextUnit = (CourseCatalogEntity) getIntent().getSerializableExtra(KEY_NEXT_UNIT);
        homeworkId = getIntent().getIntExtra(KEY_HOMEWORK_ID, 0);
        itemType = getIntent().getIntExtra(KEY_ITEM_TYPE, 0);
        subjectId = getIntent().getIntExtra("subject_id", 0);

        // Created before the empty-list return so scoreEntity exists even then; on that return sp,
        // the player listener and the recognizer request are all skipped, which is why onDestroy
        // checks sp for null.
        scoreEntity = new HandwritingScoreEntity();
        scoreEntity.resultList = new ArrayList<HandwritingResultEntity>();

        if (wordList == null || wordList.isEmpty()) {
            return;
        }


        currentIndex = 0;
        total_num = wordList.size();

        tv_total_page.setText(" / " + String.valueOf(total_num));
        // Must exist before the first check, since isAnswerCorrect indexes it by currentIndex.
        answerArrays = buildAnswerArrays();
        tv_result.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ENGLISHLING-REGULAR.ttf"));

        // 加载声音文件到SoundPool里以及从SoundPool里得到声音id
        sp = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        music_id_r = sp.load(this, R.raw.right_sound, 1);// 初始化music_id_r
        music_id_w = sp.load(this, R.raw.wrong_sound, 1);// 初始化music_id_w

        // Runs after currentIndex is 0 and before showWord, because showWord plays audio and this
        // only builds a listener when the current word has audio.
        initPlayerListener();

        bindTouchListeners();
        // The InkView is prepared in every non-empty run; it is made visible only by
        // fallbackToInkView.
        initInkView();
        initRecyclerView();
        // Runs with check_status 0, so it clears the input and plays the first word.
        showWord();
        studyTimer.start();

        // 检查需要使用的手写控件显示哪个
        showLoadingDialog();
        Request2 request2 = RequestFactory.create(256, "hand_write_mode", "hand_write_mode");
        execute(request2, new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                hideLoadingDialog();
                // A failure flag in the result is handled the same way as a network failure.
                if (!result.getR()) {
                    // 请求失败，直接显示手绘
                    fallbackToInkView();
                    return;
                }
                SpokenConfigEntity entity = (SpokenConfigEntity) result.getT();
                // A null entity or a different tag leaves the current setup as it is, choosing no
                // path and not showing the InkView.
                if (entity != null
                        && !TextUtils.isEmpty(entity.tag)
                        && entity.tag.equals("hand_write_mode")) {
                    // Only these two exact values select a cloud recognizer; any other value falls
                    // back to the InkView.
                    if (entity.value.equals("use_lingyun")) {
                        // 控件为灵云
                        initLingyunRecognizer();
                    } else if (entity.value.equals("use_hanwang")) {
                        // 控件为汉王
                        initHanwangRecognizer();
                    } else {
                        // 控件为传统笔记
                        fallbackToInkView();
                    }
                }
            }

            @Override
            public void onFailure(Request2 request, String error) {
                hideLoadingDialog();
                // 请求失败，直接显示手绘
                fallbackToInkView();
            }
        });
    }

    /**
     * Pixels the widened writing view extends past its laid-out width; the scroll Handler keeps
     * leftMargin between -scrollRange and 0. With a 1080 px screen and a 1000 px view, the width
     * becomes 2160 and scrollRange 1160.
     */
    private int scrollRange;

    /**
     * Once laid out, the view is made twice the screen width, and scrollRange is the part that does
     * not fit in the layout.
     */
    private void widenSignaturePad() {
        // Posted so getWidth returns the laid-out width rather than 0; the new width is written
        // into the existing layout params.
        signature_pad.post(new Runnable() {
            @Override
            public void run() {
                int inkWidth = signature_pad.getWidth();
                int realWidth = DensityUtils.getScreenWidth(activityContext) * 2;
                signature_pad.getLayoutParams().width = realWidth;
                scrollRange = realWidth - inkWidth;
            }
        });
    }

    /**
     * Sets the signature pad to real-time mode, with each stroke update sent to recognizeStrokes
     * off the UI thread. The SDK is then brought up in order: system init, auth check, HWR init
     * with resource files copied from assets, and session start; a failure at any step calls
     * fallbackToInkView and skips the steps after it.
     */
    private void initLingyunRecognizer() {
        signature_pad.setRealTime(true);
        widenSignaturePad();
        signature_pad.setOnRecognizedResultChangedListener(new SignaturePad.RecognizedStrokesListener() {
            @Override
            public void onResultChanged(final short[] strokes) {
                // Recognition is a blocking SDK call, so it runs on BackgroundRunner;
                // recognizeStrokes posts its results back to the UI thread.
                BackgroundRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        recognizeStrokes(strokes);
                    }
                });
            }
        });


        // 初始化云灵
        InitParam initparam = buildInitParam();
        // Return codes 0 and 101 both let setup continue; any other code stops before the auth
        // check.
        int nRet = HciCloudSys.hciInit(initparam.getStringConfig(), this);
        if (nRet != 0
                && nRet != 101) {
            fallbackToInkView();
            return;
        }

        // 判断系统授权是否过期
        if (checkAuth() != 0) {
            fallbackToInkView();
            try {
                HciCloudSys.hciRelease();
            } catch (Exception e) {

            }
            return;
        }
        // 开始hwr初始化
        HwrInitParam hwrInfo = new HwrInitParam();
        String initCapabilities = CAPABILITY_KEY;
        // HWR resources live under sinovoice/<package>/data/hand on external storage, and the
        // assets are copied there before the init reads that path.
        String authPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "sinovoice" + File.separator + getPackageName() + File.separator + "data/hand";
        AssetCopier.copyAssets(this, authPath);
        hwrInfo.addParam("dataPath", authPath);
        hwrInfo.addParam("fileFlag", "none");
        hwrInfo.addParam("initCapKeys", initCapabilities);
        hwrInfo.addParam("udidtype", "imei");

        nRet = HciCloudHwr.hciHwrInit(hwrInfo.getStringConfig());
        if (nRet != 0) {
            fallbackToInkView();
            return;
        }

        // step.start the hwr session
        HwrConfig config = new HwrConfig();
        config.addParam("capKey", CAPABILITY_KEY);
        // Filled by hciHwrSessionStart and kept in the field for recognizeStrokes and onDestroy.
        session = new Session();

        nRet = HciCloudHwr.hciHwrSessionStart(config.getStringConfig(), session);

        if (nRet != 0) {
            fallbackToInkView();
            return;
        }
    }

    /**
     * Runs on a background thread: rewrites the stroke array in place, calls the SDK recognizer
     * with the session from initLingyunRecognizer, then on the UI thread replaces candidates with
     * the result items in order and copies the first into tv_result. A nonzero return code leaves
     * the previous candidates shown.
     */
    private void recognizeStrokes(short[] strokes) {
        // 小于-1的笔画数据统一替换为2
        for (int i = 0; i < strokes.length; i++) {
            // For example, -5 becomes 2, while -1 and values from 0 up pass unchanged.
            if (strokes[i] < -1) {
                strokes[i] = 2;
            }
        }
        HwrConfig recogConfig = new HwrConfig();
        final HwrRecogResult recogResult = new HwrRecogResult();
        final int nRet = HciCloudHwr.hciHwrRecog(session, strokes, recogConfig.getStringConfig(), recogResult);
        // candidates and the views are touched only on the UI thread, so the background work hands
        // over here.
        OwnApplicationLike.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (nRet == 0) {
                    if (recogResult != null) {
                        ArrayList<HwrRecogResultItem> resultItems = recogResult.getResultItemList();
                        if (!candidates.isEmpty()) {
                            candidates.clear();
                        }
                        for (int i = 0; i < resultItems.size(); i++) {
                            String word = resultItems.get(i).getResult();
                            candidates.add(word);
                        }
                        refreshCandidates(true);
                    }
                }
            }
        });
    }

    /**
     * Returns 0 without calling hciCheckAuth when the SDK reports an expiry later than now; the
     * expiry is in seconds and is scaled by 1000 to compare with currentTimeMillis. Otherwise, or
     * when reading the expiry fails, it returns whatever hciCheckAuth returns, and the caller
     * treats nonzero as failure.
     */
    private int checkAuth() {
        int nRet;
        AuthExpireTime expireTime = new AuthExpireTime();
        nRet = HciCloudSys.hciGetAuthExpireTime(expireTime);

        if (0 == nRet) {
            Date endValid = new Date(expireTime.getExpireTime() * 1000L);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

            if (expireTime.getExpireTime() * 1000L > System.currentTimeMillis()) {
                return nRet;
            }
        }

        nRet = HciCloudSys.hciCheckAuth();
        return nRet;
    }


    // 构造初始化参数
    private InitParam buildInitParam() {
        String authDirPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "sinovoice" + File.separator + getPackageName() + "/data";

        if (!new File(authDirPath).exists()) {
            new File(authDirPath).mkdirs();
        }

        InitParam initParam = new InitParam();
        initParam.addParam("authPath", authDirPath);
        initParam.addParam("cloudUrl",
                "api.hcicloud.com:8888");
        initParam.addParam("developerKey",
                DEVELOPER_KEY);
        initParam.addParam("appKey",
                APP_KEY);

        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            String logPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "sinovoice"
                    + File.separator + getPackageName() + File.separator
                    + "log" + File.separator;
            if (!new File(logPath).exists()) {
                new File(logPath).mkdirs();
            }

            initParam.addParam("logLevel", ""
                    + 5);
        }

        return initParam;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:

                // An empty answer is rejected before either stage, so a blank entry is neither
                // checked nor saved.
                if (TextUtils.isEmpty(tv_result.getText().toString())) {
                    toast("你还没有写下单词哦");
                    return;
                }
                if (check_status == 0) {
                    check_status = 1;
                    showWord();
                } else {
                    check_status = 0;
                    // Saved before currentIndex moves, since saveResult reads the word at
                    // currentIndex.
                    saveResult();
                    if (!isLastWord()) {
                        currentIndex++;
                        showWord();
                    } else {
                        // Integer percentage of correct words, rounded down: 7 right out of 10
                        // gives 70, and 2 out of 3 gives 66.
                        scoreEntity.score = scoreEntity.right_count * 100 / wordList.size();
                        scoreEntity.homework_id = homeworkId;
                        // Paused first so getSpendTime covers time up to the final press.
                        studyTimer.pause();
                        scoreEntity.spend_time = studyTimer.getSpendTime();
                        scoreEntity.homework_item_type = itemType;
                        submitResult();
                    }
                }
                break;
            case R.id.btn_rewrite:
                // Redo: back to writing mode on the same word without saving anything.
                check_status = 0;
                showWord();
                break;
            case R.id.iv_speaker:
                playWordAudio();
                break;
        }
    }

    /**
     * Uses the first word's catalog fields for the whole list. When that word does not need a
     * study commit, the result screen opens at once; otherwise request 719 is sent and the result
     * screen opens only on success, so a failed request leaves the learner on this screen. An
     * empty list does nothing.
     */
    private void submitResult() {
        if (wordList != null && wordList.size() > 0) {
            ReciteWordEntity wordEntity = this.wordList.get(0);
            int catalog_id = wordEntity.catalog_id;
            String catalog_en_text = TextUtils.isEmpty(wordEntity.catalog_en_text) ? "" : wordEntity.catalog_en_text;
            int homework_type = 0;
            int is_show_cn = 0;

            // English maps to homework_type 8 and Chinese to 9; only Chinese reads is_show_cn,
            // from a preference keyed by the current user id with default 0.
            if (this.subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
                homework_type = 8;
            } else if (this.subjectId == SubjectEnum.CHINESE.getSubjectId()) {
                homework_type = 9;
                is_show_cn = PreferenceUtil.getInt(activityContext, "KEY_SHOW_DICBTN" + OwnApplicationLike.getUserInfo().user_id, 0);
            }

            if (!wordEntity.isNeedCommitStudy) {
                // homeworkId != 0 tells the result screen whether this was homework.
                HandwritingResultActivity.start(this, scoreEntity, homeworkId != 0, nextUnit);
                return;
            }

            Request2 request2 = RequestFactory.create(719,
                    catalog_id,
                    catalog_en_text,
                    homework_type,
                    subjectId,
                    is_show_cn,
                    1);
            execute(request2, new RequestCallback() {
                @Override
                public void onSuccess(Request2 request, AbsResult result) {
                    HandwritingResultActivity.start(WordHandwritingActivity.this, scoreEntity, homeworkId != 0, nextUnit);
                }

                @Override
                public void onFailure(Request2 request, String error) {
                }
            });

        }
    }


    private boolean isLastWord() {
        // For example, with 5 words the last one is index 4.
        return currentIndex == total_num - 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_word_handwriting);
        // Injection must come before initComponentValue and initComponentEvent, which use the
        // annotated views.
        ViewUtils.inject(this);
        // Needed for onEventMainThread to receive CourseSelectedEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Values are read before listeners are attached, so homeworkId is known for the check
        // below.
        initComponentValue();
        initComponentEvent();

        // Only non-homework sessions get a sessionTracker, tied to the English subject id.
        if(homeworkId<=0){
            sessionTracker= TimingUtil.createTracker(SubjectEnum.ENGLISH.getSubjectId(),
                    12,
                    SubjectEnum.ENGLISH,
                    "单词听写，此处资源id为科目id");
        }
    }


    /**
     * Started once the word list is loaded, paused in onPause and before submission, resumed in
     * onResume and released in onDestroy.
     */
    private HomeworkTimerController studyTimer = new HomeworkTimerController();

    @Override
    protected void onResume() {
        LifecycleBridge.onResume(this);
        studyTimer.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        studyTimer.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The SDK and service teardown share one try so an exception there still lets the timer,
        // player, SoundPool and EventBus cleanup below run. Stop order is session, HWR, system,
        // the reverse of initLingyunRecognizer.
        try {
            HciCloudHwr.hciHwrSessionStop(session);
            HciCloudHwr.hciHwrRelease();
            HciCloudSys.hciRelease();

            unbindService(mConnection);
            PageStatistics.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        studyTimer.release();
        audioPlayer.release();
        // sp is null when the word list was empty, since initComponentValue returns before
        // creating it.
        if (sp != null) {
            sp.release();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Prepares the InkView path: statistics init, service binding, tv_result as the text target,
     * and a listener that adopts each candidate list and toggles the candidate row. Like
     * widenSignaturePad it widens its view to twice the screen after layout and overwrites
     * scrollRange, so whichever view is measured last sets the range.
     */
    private void initInkView() {
        PageStatistics.init(this);
        bindRecognizerService();
        ink_view.setReadyText(tv_result);
        ink_view.setOnRecognizedResultChangedListener(new InkView.RecognizedResultListener() {

            @Override
            public void onResultChanged(ArrayList<String> arrayList) {
                // Takes the list reference rather than copying, so later clear calls in showWord
                // act on the list the InkView passed in.
                candidates = arrayList;
                if (!candidates.isEmpty()) {
                    ll_words.setVisibility(View.VISIBLE);
                } else {
                    ll_words.setVisibility(View.GONE);
                }
                candidateAdapter.notifyDataSetChanged();
            }
        });
        ink_view.post(new Runnable() {
            @Override
            public void run() {
                int inkWidth = ink_view.getWidth();
                int realWidth = DensityUtils.getScreenWidth(activityContext) * 2;
                ink_view.getLayoutParams().width = realWidth;
                scrollRange = realWidth - inkWidth;
            }
        });
    }


    /**
     * 绑定左右箭头事件
     */
    private void bindTouchListeners() {
        // The activity itself is the touch listener; onTouch starts and stops the scroll Handler.
        iv_left.setOnTouchListener(this);
        iv_right.setOnTouchListener(this);
    }

    /**
     * Horizontal candidate row with 20 dp gaps added by SpacingDecoration.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_words.setLayoutManager(layoutManager);

        rv_words.addItemDecoration(
                new SpacingDecoration(DensityUtils.dipToPx(this, 20.0F)));
        candidateAdapter = new CandidateAdapter();
        rv_words.setAdapter(candidateAdapter);
    }

    /**
     * On connect the bound RecognizerService is handed to the InkView and its resultHandler is
     * pointed at the InkView's handler; on disconnect both references are dropped.
     */
    private void bindRecognizerService() {
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder iBinder) {
                mBoundService = ((RecognizerService.LocalBinder) iBinder).getService();
                mBoundService.resultHandler = ink_view.getHandler();
                ink_view.setService(mBoundService);
                Log.e(TAG, "Service connected");
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                ink_view.setService(null);
                ink_view = null;
                mBoundService = null;
            }
        };
        Intent intent = new Intent(this, RecognizerService.class);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Case-insensitive exact match against each accepted spelling of the current word; the typed
     * text is not trimmed, so "Color" matches "color" but "color " does not.
     */
    private boolean isAnswerCorrect() {
        String[] answers = answerArrays.get(currentIndex);
        String result = tv_result.getText().toString();
        for (String answer : answers) {
            if (answer.equalsIgnoreCase(result)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Plays the right or wrong sound from the SoundPool and colors the answer green or the
     * wrong-answer color; showWord hides the mark again in writing mode.
     */
    private void showResultMark() {
        if (isAnswerCorrect()) {
            playSound(music_id_r);
            iv_mark.setImageResource(R.drawable.handwriting_mark_correct);
            iv_mark.setVisibility(View.VISIBLE);
            tv_result.setTextColor(getResources().getColor(R.color.common_light_green));
        } else {
            playSound(music_id_w);
            iv_mark.setImageResource(R.drawable.handwriting_mark_wrong);
            iv_mark.setVisibility(View.VISIBLE);
            tv_result.setTextColor(getResources().getColor(R.color.pie_button_programe_practice));
        }
    }

    /**
     * Appends one result per saved word with the expected text, the learner's text and
     * correctness. The size check keeps the list, and the counts with it, from growing past the
     * number of words.
     */
    private void saveResult() {
        HandwritingResultEntity resultEntity = new HandwritingResultEntity();
        resultEntity.id = wordList.get(currentIndex).id;
        resultEntity.answer = wordList.get(currentIndex).english_text;
        resultEntity.result = tv_result.getText().toString();
        resultEntity.isCorrect = isAnswerCorrect();
        if (scoreEntity.resultList.size() < wordList.size()) {
            scoreEntity.resultList.add(resultEntity);
            if (resultEntity.isCorrect) {
                scoreEntity.right_count++;
            } else {
                scoreEntity.wrong_count++;
            }
        }
    }

    /**
     * In writing mode it clears both pads, the answer and candidates, shows the page number and
     * plays the word. In checked mode it freezes input, shows the mark and, for a wrong answer,
     * the expected text, and labels the next button for what the next press will do.
     */
    private void showWord() {
        if (check_status == 0) {
            signature_pad.clear();
            signature_pad.setEnabled(true);

            tv_result.setText("");
            candidates.clear();
            refreshCandidates(false);
            ink_view.reset();
            ink_view.setEnabled(true);
            iv_mark.setVisibility(View.INVISIBLE);
            tv_answer.setText(getResources().getText((R.string.write_tips)));
            tv_current_page.setText(String.valueOf(currentIndex + 1));
            tv_result.setTextColor(getResources().getColor(R.color.black));
            btn_next.setText(context.getResources().getText((R.string.check_out)));
            playWordAudio();
        } else {
            signature_pad.setEnabled(false);

            candidates.clear();
            refreshCandidates(false);
            ink_view.clearResults();
            ink_view.setEnabled(false);

            showResultMark();
            if (!isAnswerCorrect()) {
                showAnswer();
            }
            if (isLastWord()) {
                // The first word's isNeedCommitStudy picks the label, the same test submitResult
                // uses.
                if(wordList.get(0).isNeedCommitStudy){
                    btn_next.setText(context.getResources().getText((R.string.submit)));
                }else {
                    btn_next.setText("完成");
                }
            } else {
                btn_next.setText(context.getResources().getText((R.string.next)));

            }
        }
    }

    private void showAnswer() {
        tv_answer.setText(getResources().getText((R.string.answer_is)) + wordList.get(currentIndex).english_text);
    }

    /**
     * Bounds and null checks so audio is tried only for an existing word with a non-empty
     * audio_url.
     */
    private boolean hasAudio() {
        return wordList != null && !wordList.isEmpty() && wordList.size() > currentIndex
                && wordList.get(currentIndex) != null && !TextUtils.isEmpty(wordList.get(currentIndex).audio_url);
    }


    /**
     * Built only when the word at currentIndex, the first word at this point, has audio; otherwise
     * listener stays null and playWordAudio passes null to setListener.
     */
    private void initPlayerListener() {
        if (hasAudio()) {

            listener = new ZHLMediaPlayer.PlaybackListener() {
                @Override
                public void start() {
                    if (mAnimationDrawable != null) {
                        mAnimationDrawable.start();
                    }

                }
                @Override
                public void pause() {

                }
                @Override
                public void stop() {
                    // stop and finish both rewind the icon to its first frame and drop the
                    // reference, so the next playWordAudio fetches the drawable again.
                    if (mAnimationDrawable != null) {
                        mAnimationDrawable.stop();
                        mAnimationDrawable.selectDrawable(0);
                        mAnimationDrawable = null;
                    }
                }

                @Override
                public void finish() {
                    if (mAnimationDrawable != null) {
                        mAnimationDrawable.stop();
                        mAnimationDrawable.selectDrawable(0);
                        mAnimationDrawable = null;
                    }
                }
            };

        }
    }

    /**
     * Stops any playing word first, then prefers a downloaded copy at the path DownloadManager2
     * builds from the URL, and streams the URL only when that file is absent.
     */
    private void playWordAudio() {
        if (hasAudio()) {
            audioPlayer.stop();
            // The cast expects the speaker icon's drawable to be an AnimationDrawable.
            mAnimationDrawable = (AnimationDrawable) mAudioIcon.getDrawable();
            audioPlayer.setListener(listener);
            int type = 2;
            long examId = 0;
            String filePath = DownloadManager2.buildFilePath(type, examId, wordList.get(currentIndex)
                    .audio_url);
            if (FileUtils2.fileExists(filePath)) {
                audioPlayer.playFileFrom(filePath, 600, null);
            } else {
                audioPlayer.playUrl(wordList.get(currentIndex).audio_url, null, 600);
            }
        }
    }

    private void loadSounds() {

    }


    private void playSound(int soundId) {
        // Full left and right volume, lowest priority, no loop, normal rate.
        sp.play(soundId, 1, 1, 0, 0, 1);
    }

    /**
     * Created only by initHanwangRecognizer; OnlineRecognizeTask returns an empty string while it
     * is null.
     */
    private GardanexCloudClient client;
    /**
     * Latest recognition task; startRecognize cancels it before starting a new one.
     */
    private OnlineRecognizeTask recognizeTask;
    private CandidateAdapter candidateAdapter;

    /**
     * The onlineInit flag limits this setup to one run. Each run creates a new random device key
     * before the client. It replaces the Lingyun real-time listener with Gardanex mode, which
     * reports a stroke image path.
     */
    private void initHanwangRecognizer() {
        if (onlineInit) {
            return;
        }
        onlineInit = true;
        // 汉王手绘控件
        CloudManager.deviceKey = UUID.randomUUID().toString().trim();
        client = new GardanexCloudClient(this, AppIdLookup.getAppId(getPackageName()));
        widenSignaturePad();
        signature_pad.setRealTime(false);
        signature_pad.setOnRecognizedResultChangedListener(null);
        signature_pad.setGardanexRealTime(true);
        signature_pad.setOnGardanexResultChangedListener(new SignaturePad.HanwangResultListener() {
            @Override
            public void onResultChanged(String path) {
                startRecognize(path);
            }
        });
    }

    /**
     * Makes the InkView visible, points the scroll Handler at it through useSignaturePad, and
     * turns off both signature pad recognition modes and their listeners.
     */
    private void fallbackToInkView() {
        if (canUseInkView) {
            return;
        }
        canUseInkView = true;
        ink_view.setVisibility(View.VISIBLE);
        useSignaturePad = false;
        signature_pad.setRealTime(false);
        signature_pad.setOnRecognizedResultChangedListener(null);
        signature_pad.setGardanexRealTime(false);
        signature_pad.setOnGardanexResultChangedListener(null);
    }

    /**
     * Cancelling the previous task means only the newest stroke file's result reaches the
     * candidates; a task cancelled mid-flight is dropped by its isCancelled check.
     */
    private void startRecognize(String path) {
        if (recognizeTask != null) {
            recognizeTask.cancel(true);
            recognizeTask = null;
        }
        if (recognizeTask == null) {
            recognizeTask = new OnlineRecognizeTask();
            recognizeTask.execute(path, getRecognizeLanguage());
        }
    }


    private String getRecognizeLanguage() {
        // Fixed to "eng", so OnlineRecognizeTask takes its non-"cn" branch.
        return "eng";
    }

    /**
     * Sends the stroke image path in params[0] and the language in params[1] to the Gardanex client
     * off the UI thread. It returns "" when no client has been created.
     */
    private class OnlineRecognizeTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            if (client != null) {
                String recognizedResult;
                if (params[1].equals("cn")) {
                    recognizedResult = client.recognizeWithType("1", "chns",
                            params[0]);
                } else {
                    recognizedResult = client.recognize("en", params[0]);
                }
                return recognizedResult;
            } else {
                return "";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            // A task replaced by startRecognize must not overwrite candidates from the newer one.
            if (isCancelled()) {
                return;
            }
            hideLoadingDialog();
            // An empty response, including the no-client case, only shows a retry toast.
            if (TextUtils.isEmpty(s)) {
                toast("验证失败，请重试");
                return;
            }
            try {
                JSONObject jsonobj = new JSONObject(s);
                // A code other than "0" abandons the online path and shows the InkView.
                if (jsonobj.optString("code").equals("0")) {
                    final String result = jsonobj.getString("result");
                    if (!TextUtils.isEmpty(result)) {
                        // The result is comma-separated character codes, with "0" ending each
                        // candidate: "104,105,0,104,101,0" gives "hi" and "he". Characters after
                        // the final "0" are not added.
                        String[] s_array = result.split(",");
                        List<String> words = new ArrayList<String>();
                        StringBuilder word = new StringBuilder();
                        for (String s_temp : s_array) {
                            if (!s_temp.equals("0")) {
                                word.append((char) Integer.parseInt(s_temp));
                            } else {
                                words.add(word.toString());
                                word.delete(0, word.length());
                            }
                        }
                        if (!candidates.isEmpty()) {
                            candidates.clear();
                        }
                        candidates.addAll(words);
                        refreshCandidates(true);
                    } else {
                        Toast.makeText(WordHandwritingActivity.this.getApplication(), "请重新输入", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    fallbackToInkView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows up to eight candidates; the one equal to tv_result is drawn selected, and tapping an
     * item copies it into tv_result.
     */
    private class CandidateAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(WordHandwritingActivity.this)
                    .inflate(R.layout.item_handwriting_recognized_result,
                            parent,
                            false);
            return new CandidateViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof CandidateViewHolder) {
                // A blank candidate is not bound, so the holder keeps its earlier text and tag.
                if (TextUtils.isEmpty(candidates.get(position).trim())) {
                    return;
                } else {
                    String result = candidates.get(position);
                    CandidateViewHolder viewholder = (CandidateViewHolder) holder;
                    viewholder.mTextView.setText(result);
                    // The position is stored on the view so the holder's onClick can find the
                    // candidate.
                    viewholder.mTextView.setTag(position);
                    // Exact, case-sensitive comparison, unlike the answer check.
                    if (result.equals(tv_result.getText().toString())) {
                        viewholder.mTextView.setSelected(true);
                    } else {
                        viewholder.mTextView.setSelected(false);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // For example, 12 candidates show as 8.
            return Math.min(candidates.size(), 8);
        }

        class CandidateViewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener {
            @ViewInject(R.id.tv_recognized_result)
            TextView mTextView;

            private CandidateViewHolder(View itemView) {
                super(itemView);
                ViewUtils.inject(this, itemView);
                mTextView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // notifyDataSetChanged rebinds every item so the selected state moves to the
                // tapped one.
                int position = (int) view.getTag();
                tv_result.setText(candidates.get(position));
                CandidateAdapter.this.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adds mSpacing to the right of each item and paints the divider drawable into each gap
     * between neighbours.
     */
    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        Drawable mDivider;
        int mSpacing;

        SpacingDecoration(int spacing) {
            mDivider = ContextCompat.getDrawable(WordHandwritingActivity.this.context,
                    R.drawable.transparent_divider);
            mSpacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only a right offset, so the last item also gets trailing space.
            outRect.set(0, 0, mSpacing, 0);
        }

        @Override
        public void onDraw(Canvas c,
                           RecyclerView parent,
                           RecyclerView.State state) {
            drawDividers(c, parent);
        }

        @Override
        public void onDrawOver(Canvas c,
                               RecyclerView parent,
                               RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }

        /**
         * 绘制分隔线，具体实现分割也可以自定义
         *
         * @param c      画布
         * @param parent parent
         */
        private void drawDividers(Canvas c, RecyclerView parent) {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            int childCount = parent.getChildCount();
            // Stops at childCount - 1, so no divider follows the last visible child.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);

                RecyclerView.LayoutParams lp =
                        (RecyclerView.LayoutParams) child.getLayoutParams();

                // The gap starts at the child's right edge plus its right margin and spans
                // mSpacing.
                final int left = child.getRight() + lp.rightMargin;
                final int right = left + mSpacing;

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * showWord passes false after clearing; the signature pad paths pass true so the top candidate
     * becomes the answer text.
     */
    private void refreshCandidates(final boolean showFirst) {
        if (!candidates.isEmpty()) {
            ll_words.setVisibility(View.VISIBLE);
            if (showFirst) {
                tv_result.setText(candidates.get(0));
            }
        } else {
            ll_words.setVisibility(View.GONE);
        }
        // candidateAdapter is created in initRecyclerView; the null check covers calls made before
        // it exists.
        if (candidateAdapter != null) {
            candidateAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Message 1 moves the active writing view left by 10 px every 5 ms until leftMargin reaches
     * -scrollRange, and message 2 moves it right until 0. Each message re-posts itself, and
     * onTouch ends the loop by removing all messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            ViewGroup.MarginLayoutParams _params = (ViewGroup.MarginLayoutParams) signature_pad.getLayoutParams();

            // useSignaturePad picks which view scrolls; fallbackToInkView sets it false.
            if (!useSignaturePad) {
                _params = (ViewGroup.MarginLayoutParams) ink_view.getLayoutParams();
            }
            int leftMargin = _params.leftMargin;

            switch (msg.what) {
                case 1:
                    // Already at the left limit, so the loop ends without re-posting.
                    if (leftMargin < 0 && Math.abs(leftMargin) == scrollRange) {
                        return;
                    }
                    leftMargin = leftMargin - 10;

                    // Clamp: with scrollRange 1160, a margin of -1155 steps to -1165 and is set to
                    // -1160.
                    if (leftMargin < 0 && Math.abs(leftMargin) > scrollRange) {
                        leftMargin = -scrollRange;
                    }

                    _params.setMargins(leftMargin, _params.topMargin, _params.rightMargin, _params.bottomMargin);

                    if (useSignaturePad) {
                        signature_pad.setLayoutParams(_params);
                    } else {
                        ink_view.setLayoutParams(_params);
                    }
                    mHandler.sendEmptyMessageDelayed(1, 5);
                    break;
                case 2:
                    // At 0 the view is back at its start, so the loop ends.
                    if (leftMargin >= 0) {
                        return;
                    }
                    leftMargin = leftMargin + 10;

                    // Clamp: -6 steps to 4 and is set to 0.
                    if (leftMargin > 0) {
                        leftMargin = 0;
                    }
                    _params.setMargins(leftMargin, _params.topMargin, _params.rightMargin, _params.bottomMargin);

                    if (useSignaturePad) {
                        signature_pad.setLayoutParams(_params);
                    } else {
                        ink_view.setLayoutParams(_params);
                    }
                    mHandler.sendEmptyMessageDelayed(2, 5);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down on an arrow starts the matching loop, 2 for the left arrow and 1 for the right.
        // Moving outside the arrow, lifting or a cancel removes every pending message, which stops
        // it. Returning true keeps the rest of the gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (v.getId()) {
                    case R.id.iv_left:
                        mHandler.sendEmptyMessage(2);
                        return true;
                    case R.id.iv_right:
                        mHandler.sendEmptyMessage(1);
                        return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                switch (v.getId()) {
                    case R.id.iv_left:
                    case R.id.iv_right:
                        // Coordinates are in the arrow's own frame, so a point outside 0..width by
                        // 0..height means the finger left it.
                        if (event.getX() > v.getWidth() || event.getX() < 0 || event.getY() < 0 || event.getY() > v.getHeight()) {
                            mHandler.removeCallbacksAndMessages(null);
                        }
                        return true;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mHandler.removeCallbacksAndMessages(null);
                return true;
        }
        return false;
    }


    private class CursorToEndWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // After every change, including setText from a candidate, the cursor lands after the
            // last letter.
            tv_result.setSelection(tv_result.getText().toString().length());
        }
    }

    /**
     * True while the signature pad is the scrolled view; read by the scroll Handler.
     */
    private boolean useSignaturePad = true;

    /**
     * 构建答案
     * 用"="分割后 ，得到所有的答案选项
     */
    private List<String[]> buildAnswerArrays() {
        // Examples: "colour = color" gives {"colour", "color"}; "read (v.)" gives {"read"}, cut at
        // the last "("; "apple " gives {"apple"}. The "=" case wins when both forms appear, and
        // english_text must not be null.
        List<String[]> result = new ArrayList<>();
        for (ReciteWordEntity entity : wordList) {
            String answer = entity.english_text;

            if (answer.contains("=")) {
                String[] strings = answer.split("=");
                for (int i = 0, length = strings.length; i < length; i++) {
                    strings[i] = strings[i].trim();
                }
                result.add(strings);
            } else if (answer.contains("(") && answer.contains(")")) {
                String[] strings = new String[]{answer.substring(0, answer.lastIndexOf("(")).trim()};
                result.add(strings);
            } else {
                String[] strings = new String[]{answer.trim()};
                result.add(strings);
            }
        }
        return result;
    }

    /**
     * Delivered on the main thread by EventBus. Types 0, 2 and 4 close the screen; type 1 restarts
     * from the first word with an empty score, and other types are ignored.
     */
    public void onEventMainThread(CourseSelectedEvent event) {
        if (event == null)
            return;
        switch (event.getType()) {
            case 0:
            case 2:
            case 4:
                finish();
                break;
            case 1:
                currentIndex = 0;
                scoreEntity = new HandwritingScoreEntity();
                scoreEntity.resultList = new ArrayList<HandwritingResultEntity>();
                showWord();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded only when a PermissionRequester has been assigned.
        if (permissionUtil != null) {
            permissionUtil.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }
}
