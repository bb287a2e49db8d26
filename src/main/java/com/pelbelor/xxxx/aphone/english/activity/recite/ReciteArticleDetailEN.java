/*
 * Runs one screen for practising an article sentence by sentence. The user plays each sentence's
 * standard audio or their own recording, records it, and has it scored. Sentences come from
 * request 788 and are merged with results saved locally per sentence; the first unscored sentence
 * is then selected. Selecting a sentence rebuilds the recorder on that row, and scoring results
 * flow back through the recorder listener into applyEvalResult, which updates the sentence, the
 * local store and the row. Submitting sends the averaged score as homework (request 237) or as
 * free practice (249, then optionally 250), and each path ends on the result screen.
 */
package com.pelbelor.xxxx.aphone.english.activity.recite;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.databinding.ActivityReciteDetailEnBinding;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.english.adapter.recite.DetailListAdapter;
import com.pelbelor.xxxx.aphone.english.dao.ArticleSentenceDao;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.recite.ArticleSentenceEntity;
import com.pelbelor.xxxx.aphone.english.entity.recite.SubmitResultEntity;
import com.pelbelor.xxxx.aphone.entity.LessonHomeworkResultEntity;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.entity.ReadTextEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.EvalTextHighlighter;
import com.pelbelor.xxxx.aphone.util.FivePointScoreAdjustUtil;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.ScoreAdjustUtil;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkTimerController;
import com.pelbelor.xxxx.aphone.util.recordaudio.CustomRecordSoundView;
import com.pelbelor.xxxx.aphone.util.recordaudio.RecordAudioPresenter;
import com.pelbelor.xxxx.aphone.util.recordaudio.RecordEventListener;

import java.util.ArrayList;
import java.util.List;

import events.FinishActivityEvent;

import events.CourseResourceUpdateEvent;

import de.greenrobot.event.EventBus;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class ReciteArticleDetailEN extends BaseStatisticsActivity implements RequestCallback {

    /**
     * Inflated in onCreate before anything else reads it; every view access in this class goes
     * through it.
     */
    private ActivityReciteDetailEnBinding binding;

    /**
     * The same list instance is handed to DetailListAdapter, so fields changed here show up on the
     * next rebind without copying.
     */
    private List<ArticleSentenceEntity> sentences = new ArrayList<>();
    /**
     * Chosen from read_type in readIntentExtras; a read_type of 2 selects TYPE_BEISONG and any
     * other value selects TYPE_LANGDU.
     */
    private RECITE_TYPE reciteType = RECITE_TYPE.TYPE_LANGDU;
    /**
     * Shared singleton player. onDestroy releases it, and onResume detaches this screen's listener
     * until playback is requested again.
     */
    private MediaPlayerController player = MediaPlayerController.getInstance();
    //获取录音结果需要的参数
    private int selectedPosition = -1;
    /**
     * Index of the sentence being recorded or scored, or -1 when idle. It is set in
     * onStartInvokeEvent and reset on cancel, on a permission error, in applyEvalResult and in
     * refreshSubmitState.
     */
    private int recordingPosition = -1;

    /**
     * Tells showRecordingAnimation which icon to animate; set by the child-click handler just
     * before playback starts.
     */
    private AudioType audioType = AudioType.TYPE_SENTENCE;


    /**
     * Source entity read from the intent; supplies the lesson, homework and read_type ids used for
     * requests, local lookup and submission.
     */
    public ReadTextEntity mReadTextEntity;

    /**
     * Intent extra keys written by the two start overloads and read in readIntentExtras.
     */
    private static final String INPUT_TYPE_KEY = "INPUT_TYPE";
    private static final String INPUT_TYPE2_KEY = "INPUT_TYPE2";

    /**
     * Optional course resource; only when present does a successful homework submit post a
     * CourseResourceUpdateEvent carrying the score.
     */
    private CourseResourceEntity resourceEntity = null;

    //作业计时
    private HomeworkTimerController homeworkTimer = new HomeworkTimerController();

    /**
     * Rebuilt in setupPlayerListener for every newly selected row, so its callbacks animate that
     * row's icons.
     */
    private ZHLMediaPlayer.PlaybackListener playerListener;

    /*判断是否全部录音完毕*/
    private boolean isAllRecorded() {
        // A sentence counts as recorded once last_yun_json is non-empty. An empty list therefore
        // yields true.
        int unRecordedCount = 0;
        for (int i = 0; i < sentences.size(); i++) {
            if (TextUtils.isEmpty(sentences.get(i).last_yun_json)) {
                unRecordedCount++;
            }
        }
        return unRecordedCount <= 0;
    }

    /**
     * Called when scoring reports an error. It wipes the in-memory result of the sentence at pos
     * (an Integer index) and redraws its medal on currentHolder; the stored database copy is not
     * changed here.
     */
    private void clearSentenceResult(Object pos) {
        int p = (Integer) pos;
        ArticleSentenceEntity entity = sentences.get(p);
        if (entity == null) return;
        entity.last_yun_json = "";
        entity.last_audio_url = "";
        entity.last_score = 0;
        entity.last_audio_path = "";

        //恢复其原来状态
        adapter.bindMedal(currentHolder, entity);
        if (recordController != null) {
            recordController.handleResult(0, false);
        }
    }


    /**
     * One presenter bound to the selected row's recorder view; it is released and rebuilt whenever
     * the selection changes.
     */
    private RecordAudioPresenter recordController;

    /**
     * Holder and view of the row most recently reported selected by the adapter. Scoring results
     * and play animations are drawn on these.
     */
    private BaseViewHolder currentHolder;
    private View currentItemView;
    private DetailListAdapter adapter;

    private TextView commitButton;

    private LinearLayoutManager layoutManager;

    /**
     * Remembers the last URL played so that tapping the same audio while it plays acts as a stop
     * toggle in playAudio.
     */
    private String lastPlayedUrl = "";

    //提交按钮是否失效
    private void refreshSubmitState() {
        // Also marks recording as finished, then enables submit only when every sentence has a
        // scoring result.
        recordingPosition = -1;
        if (isAllRecorded()) {
            setSubmitEnabled(true);
        } else {
            setSubmitEnabled(false);
        }
    }

    /**
     * Stores a scoring result on the sentence at pos, saves it, and redraws that row. If parsing
     * throws, mPcResult stays a fresh PCResult with no lines, so last_score stays 0.
     */
    private void applyEvalResult(String json, String url, Object pos) {
        recordingPosition = -1;// reset position;

        PCResult mPcResult = new PCResult();
        try {
            mPcResult = AbsResult.getGsonConverter().fromJson(json, PCResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArticleSentenceEntity entity = sentences.get((int) pos);

        if (entity == null) return;

        entity.last_yun_json = json;
        entity.last_audio_url = url;
        entity.last_audio_path = url;
        entity.last_score = 0;

        if (mPcResult.lines != null) {
            // Line scores are out of 100 and last_score is in hundredths. The cast applies to the
            // running total, so it truncates at each step. For line scores 85.605 and 72: 0 +
            // 8560.5 gives 8560, then 8560 + 7200.0 gives 15760, and 15760 / 2 gives 7880.
            for (int i = 0; i < mPcResult.lines.size(); i++) {
                entity.last_score = (int) (entity.last_score + mPcResult.lines.get(i).score * 100.0);
            }
            entity.last_score = entity.last_score / mPcResult.lines.size();
        }


        // last_score is in hundredths, so dividing by 100f gives the score out of 100 this call
        // takes; 7880 becomes 78.8.
        entity.starCount = FivePointScoreAdjustUtil.calculateStars(entity.last_score / 100f, FivePointScoreAdjustUtil.EvaluationType.Emigrated);
        // Stamped so the saved row matches the read_type filter that loadSentences uses in
        // findSentences.
        entity.read_type = mReadTextEntity.read_type;

        //更新数据库
        ArticleSentenceDao.getInstance().saveOrUpdate(entity);

        //恢复其原来状态
        adapter.bindMedal(currentHolder, entity);
        adapter.updateAudioButtons(currentHolder, entity);
        adapter.bindTexts(currentHolder, entity);
        //高亮评分结果
        TextView textView = currentHolder.getView(R.id.tv_content_en);
        if (textView != null) {
            EvalTextHighlighter.highlightPcWords(SpannableString.valueOf(entity.english_text), entity.last_yun_json, textView);
        }

        if (recordController != null) {
            // Integer division turns hundredths back into whole points, so 7880 is passed as 78.
            recordController.handleResult(entity.last_score / 100, true);
        }
    }

    /**
     * Must run before loadData, because requestSentences reads mReadTextEntity.lesson_id.
     */
    private void readIntentExtras() {
        //数据由外部传入  阻断无效数据传入
        mReadTextEntity = (ReadTextEntity) getIntent().getSerializableExtra(INPUT_TYPE_KEY);
        resourceEntity = (CourseResourceEntity) getIntent().getSerializableExtra(INPUT_TYPE2_KEY);
        if (mReadTextEntity == null) {
            toast("数据错误，请重试");
            finish();
        }
        if (mReadTextEntity.read_type == 2) {
            reciteType = RECITE_TYPE.TYPE_BEISONG;
        } else {
            reciteType = RECITE_TYPE.TYPE_LANGDU;
        }
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not a BaseActivity, as Android requires that
     * flag when starting an activity from a non-activity context.
     */
    public static void start(Context context, ReadTextEntity mEntity) {
        Intent intent = new Intent(context, ReciteArticleDetailEN.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INPUT_TYPE_KEY, mEntity);
        context.startActivity(intent);
    }

    /**
     * Same as the other overload but also passes the course resource, which enables the statistics
     * event after a homework submit.
     */
    public static void start(Context context, ReadTextEntity mEntity, CourseResourceEntity resourceEntity) {
        Intent intent = new Intent(context, ReciteArticleDetailEN.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INPUT_TYPE_KEY, mEntity);
        intent.putExtra(INPUT_TYPE2_KEY, resourceEntity);
        context.startActivity(intent);
    }

    /**
     * Registers for events, reads the extras, starts the sentence request, and starts the homework
     * timer that submission later reads.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_recite_detail_en, null, false);
        setContentView(binding.getRoot());

        EventBus.getDefault().register(this);
        readIntentExtras();
        loadData();

        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //start timer
        homeworkTimer.start();
    }

    /**
     * Unregisters from EventBus so finished-activity events stop arriving, then releases the
     * shared player, the recorder and the timer.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        player.release();
        releaseRecordController();

        homeworkTimer.release();

        super.onDestroy();
    }

    /**
     * Closes this screen when any FinishActivityEvent is posted on the main thread.
     */
    public void onEventMainThread(FinishActivityEvent event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * 249 and 250 are the free-practice submit and star upload, which only toast. 788 is the
     * sentence load, which shows the error with retry in the loading view. The loading dialog is
     * hidden in every case.
     */
    @Override
    public void onFailure(Request2 request, String errMsg) {
        switch (request.getRequestType()) {
            case 249: {
                toast(errMsg);
            }
            break;
            case 250: {
                toast(errMsg);
            }
            break;
            case 788: {
                binding.layoutIncludeLoading.rlLoading.showError(errMsg);
            }
            break;
        }
        hideLoadingDialog();
    }

    /**
     * Stops playback and pauses the homework timer so time spent away is not counted.
     */
    @Override
    public void onPause() {
        player.stop();

        //stop timer
        homeworkTimer.stop();

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (recordController != null) {
            recordController.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Clears the player listener so stale callbacks do not animate rows; playAudio sets it again
     * before the next play.
     */
    @Override
    protected void onResume() {
        homeworkTimer.resume();

        player.setListener(null);

        super.onResume();
    }

    /**
     * When getR() is false, the message is shown in the loading view whatever the request type
     * was.
     */
    @Override
    public void onSuccess(Request2 request, AbsResult response) {
        if (response.getR()) {
            switch (request.getRequestType()) {
                case 249: {
                    //提交作业后，清除数据
                    ArticleSentenceDao.getInstance().deleteAll(sentences);
                    // The server's if_complete_submit decides the next step: when it is 1 the star
                    // upload (250) runs first and its success opens the result screen; otherwise
                    // the result screen opens right away.
                    SubmitResultEntity mSubmitResult = (SubmitResultEntity) response.getT();
                    if (mSubmitResult.if_complete_submit == 1) {
                        //try upload recite star
                        execute(RequestFactory.create(250, mReadTextEntity.homework_id, mReadTextEntity.lesson_id, mReadTextEntity.homework_item_type), this);
                    } else {
                        ReciteArticleResultEN.start(mContext, mReadTextEntity);
                    }


                }
                break;
                case 250: {
                    ReciteArticleResultEN.start(mContext, mReadTextEntity);
                }
                break;
                case 788: {
                    // An empty or null list is shown as an error; otherwise the list is built.
                    List<ArticleSentenceEntity> mArticleSentences = (List<ArticleSentenceEntity>) response.getT();
                    if (mArticleSentences != null && mArticleSentences.size() > 0) {
                        binding.layoutIncludeLoading.rlLoading.hideAll();
                        loadSentences(mArticleSentences);
                    } else {
                        binding.layoutIncludeLoading.rlLoading.showError("暂无数据");
                    }
                }
                break;
            }
        } else {
            binding.layoutIncludeLoading.rlLoading.showError(response.getMsg());
        }
        hideLoadingDialog();
    }

    //获取全部句子
    private void requestSentences() {
        // RequestFactory.create may return null here, and that case is shown as a load failure
        // instead of being executed.
        Request2 request = RequestFactory.create(788, mReadTextEntity.lesson_id);
        if (request != null) {
            execute(request, this);
        } else {
            binding.layoutIncludeLoading.rlLoading.showLoadFailed();
        }
    }

    /**
     * The list has a header at layout position 0, so sentence index i sits at layout position i +
     * 1. The scroll runs 300 ms later on the list's message queue, and only for an index inside
     * the list.
     */
    private void scrollToPositionDelayed(int position) {
        if (sentences.size() > position)
            binding.detailRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToPositionSmooth(binding.detailRecyclerView, position + 1);
                }
            }, 300);
    }

    /**
     * Wires every list and button handler. It runs at the end of loadSentences because it needs
     * adapter and commitButton to exist.
     */
    private void initListener() {
        if (commitButton != null)
            commitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != sentences && sentences.size() > 0) {
                        showLoadingDialog();

                        // Homework submits through request 237 with its own callback; free
                        // practice sends request 249, whose reply arrives in this activity's
                        // onSuccess.
                        if (mReadTextEntity.isProcessHomeWork) {
                            //作业过程中 提交作业
                            submitHomework();
                        } else {
                            //自由练习
                            ReadTextEntity mReadTextResultEntity = buildResultEntity();
                            execute(RequestFactory.create(249, mReadTextResultEntity), ReciteArticleDetailEN.this);
                        }

                    } else {
                        toast("录音数据不能为空");
                    }

                }
            });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectSentence(position);
                scrollToPositionDelayed(position);
            }
        });

        // When the adapter reports a selected row, that row's holder becomes the target for
        // results and animations, and a fresh player listener and recorder are built on it.
        adapter.setSelectListener(new DetailListAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(BaseViewHolder holder, ArticleSentenceEntity entity) {
                currentHolder = holder;
                currentItemView = holder.itemView;

                setupPlayerListener();
                setupRecordController(currentItemView);
            }

            @Override
            public void onItemBound(View view) {
                // Posted so the row has been measured before its height is used.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        adjustFullSpaceHeight(view);
                    }
                });
            }

        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter hands over a data index here, without the header offset, so it
                // indexes getData() directly.
                ArticleSentenceEntity entity = (ArticleSentenceEntity) adapter.getData().get(position);

                int viewId = view.getId();
                switch (viewId) {
                    case R.id.iv_sound_me:
                        audioType = AudioType.TYPE_RECORD;
                        //录音文件播放
                        if (!TextUtils.isEmpty(entity.last_audio_url)) {
                            playAudio(entity.last_audio_url, true);
                        } else {
                            toast("暂无音频");
                        }

                        break;
                    case R.id.iv_sound_oval:
                        audioType = AudioType.TYPE_SENTENCE;
                        //默认朗诵文件播放
                        if (!TextUtils.isEmpty(entity.standard_audio_url)) {
                            playAudio(entity.standard_audio_url, true);
                        } else {
                            toast("暂无音频");
                        }
                        break;
                }
            }
        });

        // Finishes the two-step scroll started by scrollToPositionSmooth: once a far scroll comes
        // to rest, the target is visible and the second call aligns its top.
        binding.detailRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollPending = false;
                    scrollToPositionSmooth(binding.detailRecyclerView, scrollTargetPosition);
                }
            }
        });
    }

    //播放裸音频
    private void playAudio(final String url, final boolean online) {
        // Any recording in progress is cancelled before playing. If audio is already playing it is
        // stopped; a different URL then starts 50 ms later, while the same URL is left stopped.
        // For example, tapping the standard audio twice plays it and then stops it, and a third
        // tap plays it again.
        if (TextUtils.isEmpty(url)) {
            toast("暂无录音数据");
            return;
        }

        if (recordController != null) recordController.cancelRecording();


        player.setListener(playerListener);
        if (player.isPlaying()) {
            player.stop();
            //如果上一个url相等，则无需再播放
            if (!lastPlayedUrl.equals(url)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPlayback(online, url);
                    }
                }, 50);
            }
        } else {
            startPlayback(online, url);
        }

        lastPlayedUrl = url;
    }

    /**
     * online selects streaming from a URL; otherwise the value is treated as a local file path.
     * Every call shown here passes true.
     */
    private void startPlayback(boolean online, String url) {
        if (online) {
            player.playUrl(url, null, 0);
        } else {
            player.playFile(url, null);
        }
    }

    /**
     * Start shows the playing animation; finish, pause and stop all reset it.
     */
    private void setupPlayerListener() {
        playerListener = new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void finish() {
                stopSoundAnimation();
            }

            @Override
            public void pause() {
                stopSoundAnimation();
            }

            @Override
            public void start() {
                showRecordingAnimation();
            }

            @Override
            public void stop() {
                stopSoundAnimation();
            }
        };

        player.setListener(playerListener);
    }

    /**
     * Sizes the footer's spacer to the screen height minus the measured row height and 142 dp. For
     * example, on a 1920 px screen at density 3 with a 400 px row, 142 dp is 426 px and the spacer
     * becomes 1920 - 826 = 1094 px. A null row falls back to 265 dp in place of the measured
     * height.
     */
    private void adjustFullSpaceHeight(View view) {
        if (footerView == null)
            return;

        View itemView = footerView.findViewById(R.id.full_space);

        int defaultHeight = DensityUtil.dp2px(mContext, 265f);
        int h = view != null ? view.getMeasuredHeight() : defaultHeight;

        Logger2.debug("\tviewHeight" + view.getMeasuredHeight());

        int itemHeight = DensityUtil.dp2px(mContext, 111f + 31f);
        int totalHeight = h + itemHeight;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) itemView.getLayoutParams();
        lp.height = this.getResources().getDisplayMetrics().heightPixels - totalHeight;
        itemView.setLayoutParams(lp);
    }

    /**
     * The retry button in the loading view repeats the same sentence request.
     */
    private void loadData() {
        binding.layoutIncludeLoading.rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                requestSentences();
            }
        });
        requestSentences();
    }

    /**
     * Does nothing when the row has no recorder view. The presenter is created for the activity
     * that ActivityStack reports as current, and its events drive recordingPosition.
     */
    private void setupRecordController(View itemView) {
        CustomRecordSoundView recordSoundView = (CustomRecordSoundView) itemView.findViewById(R.id.rv_recorder);
        TextView v = (TextView) itemView.findViewById(R.id.tv_recite_tips);

        if (recordSoundView == null) return;

        recordController = new RecordAudioPresenter((BaseActivity) ActivityStack.getInstance().currentActivity(), recordSoundView, v);
        recordController.setStartText("点击话筒，开始录音");
        recordController.setRecordingText("点击话筒，结束录音");
        recordController.setListener(new RecordEventListener() {
            @Override
            public void onSDKEvalErrorEvent(int errCode) {
                // Error codes -1001 and -1002 open the record permission dialog; any other code
                // silences the recorder.
                if (errCode == -1001 || errCode == -1002) {
                    MembershipDialogs.createRecordPermissionDialog(ReciteArticleDetailEN.this, true);
                    //重置当前位置
                    recordingPosition = -1;
                } else {
                    if (recordController != null) recordController.onSilence();
                }
            }

            @Override
            public void onStartCallbackEvent() {

            }

            @Override
            public void onStartInvokeEvent() {
                if (player != null && player.isPlaying()) {
                    player.stop();
                }

                // The selected sentence is locked in as the one being recorded, because
                // selectedPosition can change before scoring returns.
                recordingPosition = selectedPosition;

                if (sentences != null && sentences.size() > 0
                        && recordingPosition >= 0 && recordingPosition < sentences.size()
                        && sentences.get(recordingPosition) != null) {
                    startEvaluation();
                } else {
                    toast(getResources().getString(R.string.record_fail_check_retry));
                }
            }

            @Override
            public void onTouchEvent() {

                // A tap while recordingPosition is still set means a score is pending, so the tap
                // is refused and the recorder silenced.
                if (recordingPosition != -1) {
                    toast("当前正在打分，请稍等一下");
                    if (recordController != null) recordController.onSilence();
                }
            }

            @Override
            public void onSuccessDismissEvent() {
                refreshSubmitState();
            }

            @Override
            public void onStopRecordEvent(int spanTime) {
                // Duration is stored only while the index is valid; recording positions of -1 are
                // skipped.
                if (recordingPosition > -1 && recordingPosition < sentences.size()) {
                    sentences.get(recordingPosition).last_audio_span_time = spanTime;
                }
            }

            @Override
            public void onCancelRecordEvent(int spanTime) {
                //取消录音
                if (recordingPosition > -1 && recordingPosition < sentences.size()) {
                    sentences.get(recordingPosition).last_audio_span_time = spanTime;
                }
                //让recordingPosition 重置为-1
                recordingPosition = -1;
            }

            @Override
            public void onEvalSuccessEvent(String json, String audioUrl, Object pos) {
                // pos is the recordingPosition given to evaluate in startEvaluation, so the result
                // lands on the sentence that was recorded.
                applyEvalResult(json, audioUrl, pos);
            }

            @Override
            public void onEvalInfoErrorEvent(Object pos) {
                clearSentenceResult(pos);
            }
        });
    }


    //切换选中的句子
    private void selectSentence(int position) {
        //切换单词 把当前录音置为无效
        if (recordController != null) {
            recordController.cancelIfRecording();
            // Released because onItemSelected builds a new presenter for the newly selected row.
            releaseRecordController();
        }

        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
        }

        // Exactly one sentence is flagged selected when position is in range; out of range leaves
        // none flagged, while selectedPosition still takes the value.
        for (ArticleSentenceEntity articleSentenceEntity : sentences) {
            articleSentenceEntity.isSelect = false;
        }
        if (sentences.size() > position) {
            sentences.get(position).isSelect = true;
        }

        selectedPosition = position;
        // The full rebind lets the adapter report the selected row through onItemSelected.
        adapter.notifyDataSetChanged();
    }

    /**
     * Safe to call repeatedly; the field is nulled so later null checks skip the released
     * presenter.
     */
    private void releaseRecordController() {
        if (recordController != null) {
            recordController.release();
            recordController = null;
        }
    }

    /**
     * Created in loadSentences; adjustFullSpaceHeight returns early until it exists.
     */
    View footerView;

    /**
     * Set when a scroll target lies below the visible rows; the scroll listener consumes it once
     * scrolling stops.
     */
    private boolean scrollPending;
    private int scrollTargetPosition;

    /**
     * Sets the page title from the entity name; the prompt asks for recitation for TYPE_BEISONG
     * and for reading aloud otherwise.
     */
    private void setHeaderPrompt(TextView view) {
        binding.tvTitle.setText(mReadTextEntity.name);

        switch (reciteType) {
            case TYPE_BEISONG://背诵
                view.setText("请背诵以下内容");
                break;
            case TYPE_LANGDU://朗读
            default:
                view.setText("请朗读以下内容");
                break;
        }
    }

    /**
     * No-op until the footer has been inflated. Disabled state is shown at half opacity.
     */
    private void setSubmitEnabled(boolean enabled) {
        if (commitButton == null) return;

        if (enabled) {
            commitButton.setEnabled(true);
            commitButton.setAlpha(1f);
        } else {
            commitButton.setAlpha(0.5f);
            commitButton.setEnabled(false);
        }
    }

    /**
     * Fills the shared list and stamps each sentence with a counter, user, read_type and homework
     * id; with 10 sentences the third gets "3/10". Saved results are then copied in by matching
     * sentence id.
     */
    private void loadSentences(List<ArticleSentenceEntity> entities) {
        int selectedPos = 0;

        sentences.clear();
        sentences.addAll(entities);

        long uid = OauthApplicationLike.getUserId();
        for (int i = 0; i < sentences.size(); i++) {
            sentences.get(i).tip = (i + 1) + "/" + sentences.size();
            sentences.get(i).uid = uid;
            sentences.get(i).read_type = mReadTextEntity.read_type;
            sentences.get(i).homework_id = mReadTextEntity.homework_id;
        }

        //加载数据库，初始化显示状态 根据uid，文章ID，练习类型
        List<ArticleSentenceEntity> dbEntities = ArticleSentenceDao.getInstance().findSentences(mReadTextEntity.lesson_id, uid, mReadTextEntity.read_type, mReadTextEntity.homework_id);
        if (null != dbEntities && dbEntities.size() > 0) {
            for (int i = 0; i < sentences.size(); i++) {
                ArticleSentenceEntity entity = sentences.get(i);
                //根据句子唯一ID  初始化句子完成状态
                for (ArticleSentenceEntity dbEntity :
                        dbEntities) {
                    // If the database holds several rows with the same id, the last match wins.
                    if (entity.id == dbEntity.id) {
                        //初始化完成状态
                        entity.last_audio_span_time = dbEntity.last_audio_span_time;
                        entity.last_audio_path = dbEntity.last_audio_path;
                        entity.last_audio_url = dbEntity.last_audio_url;
                        entity.last_score = dbEntity.last_score;
                        entity.last_yun_json = dbEntity.last_yun_json;
                        entity.starCount = dbEntity.starCount;
                    }
                }
            }

            // Selects the first sentence without a scoring result. If nothing was saved, or every
            // sentence is scored, selection stays at 0.
            for (int i = 0; i < sentences.size(); i++) {
                if (TextUtils.isEmpty(sentences.get(i).last_yun_json)) {
                    selectedPos = i;
                    break;
                }
            }
        }

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.detailRecyclerView.setLayoutManager(layoutManager);

        View headerView = LayoutInflater.from(this).inflate(R.layout.recite_en_header, null, false);

        setHeaderPrompt((TextView) headerView.findViewById(R.id.tv_header));

        adapter = new DetailListAdapter(this, R.layout.recite_detail_item, sentences, reciteType);
        adapter.addHeaderView(headerView);

        footerView = LayoutInflater.from(this).inflate(R.layout.recite_en_footer, null, false);
        commitButton = (TextView) footerView.findViewById(R.id.tv_commit);
        // The footer may open already enabled when saved results cover every sentence.
        if (isAllRecorded()) {
            setSubmitEnabled(true);
        } else {
            setSubmitEnabled(false);
        }
        adapter.addFooterView(footerView);

        binding.detailRecyclerView.setAdapter(adapter);

        selectSentence(selectedPos);
        // Index 0 already sits just under the header, so only later selections are scrolled to.
        if (selectedPos != 0) {
            scrollToPositionDelayed(selectedPos);
        }

        initListener();
    }

    //根据位置获取音频路径
    private String getAudioPath(int indexOfAllPosition, boolean isRemoteAddress) {
        // The remote branch builds a URL from the standard audio id at the given index. The local
        // branch reads last_audio_path of the currently selected sentence.
        if (isRemoteAddress) {
            return AppConfig.getAudioUrl(sentences.get(indexOfAllPosition).standard_audio_id);
        } else {
            return sentences.get(selectedPosition).last_audio_path;
        }
    }

    /**
     * Builds the free-practice payload. The score is the integer mean of last_score in hundredths:
     * 7880 and 9000 give 16880 / 2 = 8440. The commit handler calls this only for a non-empty
     * list, so the division has a divisor. The timer is stopped here so spend_time is final.
     */
    private ReadTextEntity buildResultEntity() {
        int aScore = 0;
        int totalScore = 0;

        for (ArticleSentenceEntity sentence :
                sentences) {
            totalScore += sentence.last_score;
        }

        aScore = totalScore / sentences.size();

        ReadTextEntity mReadTextResultEntity = new ReadTextEntity();
        mReadTextResultEntity.score = aScore;
        mReadTextResultEntity.lesson_id = mReadTextEntity.lesson_id;
        mReadTextResultEntity.homework_id = mReadTextEntity.homework_id;
        mReadTextResultEntity.read_type = mReadTextEntity.read_type;

        //把sentence的数据 赋值给下次上传的实体类
        mReadTextResultEntity.user_sentence_data = new ArrayList<>();
        mReadTextResultEntity.user_sentence_data.addAll(sentences);

        // The star is written back to mReadTextEntity too, because the result screen is started
        // with that entity.
        mReadTextEntity.star = ScoreAdjustUtil.calculateStar(aScore, ScoreAdjustUtil.EvaluationType.Recite);
        mReadTextResultEntity.star = mReadTextEntity.star;

        mReadTextResultEntity.homework_item_type = mReadTextEntity.homework_item_type;
        mReadTextResultEntity.now_read_times = mReadTextEntity.now_read_times;

        //stop timer
        if (homeworkTimer != null) {
            homeworkTimer.stop();
            mReadTextResultEntity.spend_time = homeworkTimer.getElapsed();
        }

        return mReadTextResultEntity;
    }

    /***********************************录音 开始*****************************************/

    private void startEvaluation() {

        // Reads the sentence at recordingPosition, which onStartInvokeEvent has already
        // range-checked.
        ArticleSentenceEntity entity = sentences.get(recordingPosition);

        if (entity == null) {
            toast("录音资源正准备中");
            if (recordController != null) recordController.onSilence();
            return;
        }

        if (recordController != null) {
            // note_content is scored in preference to english_text whenever it is non-empty.
            String text = entity.note_content;
            if (TextUtils.isEmpty(text)) {
                text = entity.english_text;
            }

            // recordingPosition goes in as the tag that comes back as pos in onEvalSuccessEvent
            // and onEvalInfoErrorEvent.
            recordController.evaluate(recordingPosition, text, ScoreAdjustUtil.getEvalParam(), "en.sent.score");
        }
    }

    //播放开始时的动画
    private void showRecordingAnimation() {
        // For the user's own recording the icon image is swapped; for the standard audio the
        // icon's background AnimationDrawable is started.
        switch (audioType) {
            case TYPE_RECORD:
                if (currentItemView != null) {
                    ImageView ivSoundMe = currentItemView.findViewById(R.id.iv_sound_me);
                    if (ivSoundMe != null) {
                        ivSoundMe.setImageResource(R.drawable.reciting_sound_me_ing);
                    }
                }
                break;
            case TYPE_SENTENCE:
            default:
                if (currentItemView != null) {
                    ImageView soundOval = currentItemView.findViewById(R.id.iv_sound_oval);
                    if (soundOval != null) {
                        AnimationDrawable drawable = (AnimationDrawable) soundOval.getBackground();
                        if (drawable != null) {
                            drawable.start();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Resets both icons whatever audioType is: the animation returns to frame 0 and stops, and the
     * recording icon gets its idle image back.
     */
    private void stopSoundAnimation() {
        if (currentItemView != null) {
            //默认
            ImageView soundOval = currentItemView.findViewById(R.id.iv_sound_oval);
            if (soundOval != null) {
                AnimationDrawable drawable = (AnimationDrawable) soundOval.getBackground();
                if (drawable != null) {
                    drawable.selectDrawable(0);
                    drawable.stop();
                }
            }

            //录音
            ImageView ivSoundMe = currentItemView.findViewById(R.id.iv_sound_me);
            if (ivSoundMe != null) {
                ivSoundMe.setImageResource(R.drawable.reciting_sound_me);
            }
        }
    }

    //平滑滚动到指定位置
    private void scrollToPositionSmooth(RecyclerView recyclerview, int position) {
        // Three cases by layout position. Above the visible range, a plain smooth scroll. Inside
        // it, the view scrolls by the child's top so the child reaches the top; with rows 2 to 5
        // visible, target 4 is child index 2. Below the range, the first scroll only brings the
        // target into view, so a pending flag lets the scroll listener run this again once
        // scrolling stops.
        int firstVisiblePos = recyclerview.getChildLayoutPosition(recyclerview.getChildAt(0));
        int lastVisiblePos = recyclerview.getChildLayoutPosition(recyclerview.getChildAt(recyclerview.getChildCount() - 1));

        if (position < firstVisiblePos) {
            recyclerview.smoothScrollToPosition(position);
        } else if (position <= lastVisiblePos) {
            //要滚动的子view的索引
            int targetIndex = position - firstVisiblePos;
            if (targetIndex >= 0 && targetIndex < recyclerview.getChildCount()) {
                int top = recyclerview.getChildAt(targetIndex).getTop();
                recyclerview.smoothScrollBy(0, top);
            }
        } else {
            recyclerview.smoothScrollToPosition(position);//利用addOnScrollListener来获取滑动是否完成并接着滑动
            scrollTargetPosition = position;
            scrollPending = true;
        }
    }

    /**
     * Packs per-sentence audio URLs, scores, durations and result JSON into parallel arrays at
     * matching indexes, with the same integer mean and star rule as buildResultEntity, and sends
     * request 237. On success the local results are deleted and the result screen opens; on
     * failure the message is toasted.
     */
    private void submitHomework() {
        LessonHomeworkResultEntity mLessonHomeworkResultEntity = new LessonHomeworkResultEntity();

        mLessonHomeworkResultEntity.audio_span_times = new String[sentences.size()];
        mLessonHomeworkResultEntity.audio_urls = new String[sentences.size()];
        mLessonHomeworkResultEntity.sentenceScores = new int[sentences.size()];
        mLessonHomeworkResultEntity.result_jsons = new String[sentences.size()];

        for (int i = 0; i < sentences.size(); i++) {
            mLessonHomeworkResultEntity.audio_urls[i] = sentences.get(i).last_audio_url;
            mLessonHomeworkResultEntity.sentenceScores[i] = sentences.get(i).last_score;
            mLessonHomeworkResultEntity.audio_span_times[i] = String.valueOf(sentences.get(i).last_audio_span_time);
            mLessonHomeworkResultEntity.result_jsons[i] = sentences.get(i).last_yun_json;
        }

        int totalScore = 0;
        for (ArticleSentenceEntity sentence :
                sentences) {
            totalScore += sentence.last_score;
        }

        int aScore = totalScore / sentences.size();
        mLessonHomeworkResultEntity.score = aScore;
        // The result screen and the CourseResourceUpdateEvent both read this score from
        // mReadTextEntity.
        mReadTextEntity.score = aScore;//上传评测结果时  会用到现有数据

        mReadTextEntity.star = ScoreAdjustUtil.calculateStar(aScore, ScoreAdjustUtil.EvaluationType.Recite);
        mLessonHomeworkResultEntity.star = mReadTextEntity.star;

        mLessonHomeworkResultEntity.lesson_id = mReadTextEntity.lesson_id;
        mLessonHomeworkResultEntity.homework_id = mReadTextEntity.homework_id;

        mLessonHomeworkResultEntity.course_module_type = mReadTextEntity.module_type;
        mLessonHomeworkResultEntity.course_module_id = mReadTextEntity.module_id;
        mLessonHomeworkResultEntity.course_catalog_id = mReadTextEntity.course_catalog_id;
        mLessonHomeworkResultEntity.homework_item_type = mReadTextEntity.homework_item_type;

        //stop timer
        if (homeworkTimer != null) {
            homeworkTimer.stop();
            mLessonHomeworkResultEntity.spend_time = homeworkTimer.getElapsed();
        }

        execute(RequestFactory.create(237, mLessonHomeworkResultEntity), new RequestCallback() {
            @Override
            public void onFailure(Request2 request2, String s) {
                hideLoadingDialog();
                toast(s);
            }

            @Override
            public void onSuccess(Request2 request2, AbsResult absResult) {
                hideLoadingDialog();
                //提交作业后，清除数据
                ArticleSentenceDao.getInstance().deleteAll(sentences);
                //set statistics data
                if (resourceEntity != null) {
                    resourceEntity.score = mReadTextEntity.score;
                    EventBus.getDefault().post(new CourseResourceUpdateEvent(resourceEntity));
                }

                ReciteArticleResultEN.start(mContext, mReadTextEntity);
            }
        });
    }

    /**
     * Selects which play icon animates: the standard sentence audio or the user's recording.
     */
    enum AudioType {
        TYPE_SENTENCE,
        TYPE_RECORD;
    }


}
