/*
 * Drives a recitation screen that shows one sentence or one paragraph at a time, records the
 * learner reading it, scores each recording and finally uploads the whole attempt. The screen data
 * arrives in the launching Intent, and initData then builds one RecordResultEntity slot per
 * sentence or per paragraph. currentIndex ties the shown text, the evaluation request and the
 * result slot together. Each recording fills its slot through handleEvalSuccess or clears it
 * through handleEvalError. At the end, submitResult either has the server merge several recordings
 * (request 523) and then submits, or submits one recording directly (request 521); onSuccess
 * chains these requests and then opens the result screen.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.recite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelbelor.recite_article_lib.SentenceTextView;
import com.pelbelor.recite_article_lib.entity.CnContentResourceBean;
import com.pelbelor.recite_article_lib.entity.RecordResultEntity;
import com.pelbelor.recite_article_lib.entity.ReqSubmitSentenceResultEntity;
import com.pelbelor.recite_article_lib.entity.SentenceEntity;
import com.pelbelor.recite_article_lib.entity.SubmitSentenceResultEntity;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.FixAudioEntity;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.ClickUtil;
import com.pelbelor.xxxx.aphone.util.EvalTextHighlighter;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.recordaudio.OralEvalUtil;
import com.pelbelor.xxxx.aphone.util.recordaudio.OralRecordController;
import com.pelbelor.xxxx.aphone.util.recordaudio.RecordEventListener;

import java.util.ArrayList;
import java.util.List;

import app.text.TextSegmenter;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;
import zhl.common.utils.LogUtil;

/**
 * 背古诗文详情页面
 */
public class ReciteArticleDetailActivity extends BaseStatisticsActivity implements RequestCallback {
    /**
     * ButterKnife.bind in onCreate injects these views, so they stay null until setContentView and
     * bind have run; several helpers below null-check them for that reason.
     */
    @BindView(R.id.tv_back)
    TextView          tvBack;
    @BindView(R.id.tv_recite_tips)
    TextView          tvReciteTips;
    @BindView(R.id.ll_sound_oval)
    LinearLayout      llSoundOval;
    @BindView(R.id.iv_record_sound)
    ImageView         ivRecordSound;
    @BindView(R.id.tv_title)
    TextView          tvTitle;
    @BindView(R.id.iv_sound_me)
    ImageView         ivSoundMe;
    @BindView(R.id.tv_sound_me)
    TextView          tvSoundMe;
    @BindView(R.id.iv_sound_oval)
    ImageView         ivSoundOval;
    @BindView(R.id.tv_sound_oval)
    TextView          tvSoundOval;
    @BindView(R.id.tv_context)
    SentenceTextView  tvContext;
    @BindView(R.id.tv_next_sentence)
    TextView          tvNextSentence;
    /**
     * Chooses the mode for the whole screen: 2 works per paragraph and any other value works per
     * sentence. It falls back to 3 when the Intent has no "type" extra.
     */
    private int                      contentType   = 3;
    /**
     * In sentence mode this holds every paragraph's sentences flattened in order. In paragraph
     * mode it stays empty.
     */
    public  List<SentenceEntity>     sentence_list = new ArrayList<>();
    /**
     * Read from the "content" Serializable extra. initView closes the screen when it or its
     * paragraph_list is null or empty.
     */
    private CnContentResourceBean    contentResource;
    private boolean                  playingMe     = false;// 播放是否是本人
    // 音频播放器
    private MediaPlayerController     audioPlayer;
    private ZHLMediaPlayer.PlaybackListener playerCallback; // 播放回调函数
    // 录制按钮
    private OralRecordController   recordButton;
    // 录音的数据集合
    private List<RecordResultEntity> recordResults = new ArrayList<>();
    private int                      currentIndex  = 0;  // 当前句子下标
    /**
     * A value of 1 makes both submit paths add homework_id, homework_item_type and type = 1 to the
     * request.
     */
    private int                      fromType;
    private int                      homeworkId;
    private int                      homeworkItemType;
    /**
     * 进来
     *
     * @param contentType     2 段古诗, 3 句子
     */
    public static void start(Context context, CnContentResourceBean contentResource, int contentType) {
        // Uses zeros for fromType, homeworkId and homeworkItemType, so the submission carries no
        // homework fields.
        start(context, contentResource, contentType, 0, 0, 0);
    }

    /**
     * 进来
     *
     * @param contentType     2 段古诗, 3 句子
     */
    public static void start(Context context, CnContentResourceBean contentResource, int contentType, int fromType, int homeworkId, int homeworkItemType) {
        Intent intent = new Intent(context, ReciteArticleDetailActivity.class);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK. Callers passing a BaseActivity keep the current task.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // These extra keys must match the ones initView reads back; renaming one side silently
        // gives the defaults.
        intent.putExtra("type", contentType);
        intent.putExtra("content", contentResource);
        intent.putExtra("fromType", fromType);
        intent.putExtra("homeworkId", homeworkId);
        intent.putExtra("homework_item_type", homeworkItemType);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recite_article_detail_layout);
        ButterKnife.bind(this);
        // initView can call finish() when the data is missing. finish() does not return early, so
        // the isFinishing check below stops initData from reading a null or empty paragraph list.
        initView();
        // 资源缺失时页面已关闭，不再加载数据
        if (isFinishing()) {
            return;
        }
        initData();
    }
    /**
     * 页面数据控件
     */
    private void initView() {
        if (null != getIntent()) {
            // Defaults used when extras are absent: type 3 (sentence mode), 0 for fromType and for
            // both homework ids.
            contentType = getIntent().getIntExtra("type", 3);
            contentResource = (CnContentResourceBean) getIntent().getSerializableExtra("content");
            fromType = getIntent().getIntExtra("fromType", 0);
            homeworkId = getIntent().getIntExtra("homeworkId", 0);
            homeworkItemType = getIntent().getIntExtra("homework_item_type", 0);
        } else {
            toast("资源正在准备中");
            finish();
        }
        // After finish() the method keeps going, so the player and record button are still set up.
        // Only onCreate's isFinishing check keeps data loading from running.
        if (null == contentResource || null == contentResource.paragraph_list || contentResource.paragraph_list.size() == 0) {
            toast("资源正在准备中");
            finish();
        }
        // 初始化播放器
        audioPlayer = MediaPlayerController.getInstance();
        // 初始化播放器回调函数
        initPlayerCallback();
        initRecordButton();
    }
    private void initData() {
        // Resets progress so slot indexes match the first item. For paragraphs holding 3 and 2
        // sentences, sentence mode gets 5 items and 5 slots, while paragraph mode gets 2 slots.
        currentIndex = 0;
        recordResults.clear();
        // Paragraph mode hides the original-audio control, since that control plays audio_url from
        // sentence_list, which stays empty in this mode.
        if (contentType != 2) {
            llSoundOval.setVisibility(View.VISIBLE);
            sentence_list.clear();
            for (int i = 0; i < contentResource.paragraph_list.size(); i++) {
                sentence_list.addAll(contentResource.paragraph_list.get(i).sentence_list);
            }
            for (int i = 0; i < sentence_list.size(); i++) {
                recordResults.add(new RecordResultEntity());
            }
        } else {
            llSoundOval.setVisibility(View.INVISIBLE);
            for (int i = 0; i < contentResource.paragraph_list.size(); i++) {
                recordResults.add(new RecordResultEntity());
            }
        }
        if (!TextUtils.isEmpty(contentResource.title)) {
            tvTitle.setText(contentResource.title);
        }
        // Shows item 0 and disables Next and my-playback until a recording has been dismissed.
        refreshContent();
    }
    /**
     * 初始化录音组件
     */
    private void initRecordButton() {
        recordButton = new OralRecordController(this, ivRecordSound);
        recordButton.setNormalBackground(R.drawable.record_audio_normal_big);
        recordButton.setPressedBackground(R.drawable.record_audio_press_big);
        recordButton.setListener(new RecordEventListener() {
            @Override
            public void onStartInvokeEvent() {
                startEvaluation();  // 启动语音评测
                showReleaseTip();
                if (2 == contentType) {
                    showHighlightContent();
                }
            }
            @Override
            public void onStartCallbackEvent() {
            }
            @Override
            public void onTouchEvent() {
                // Stops any playback when the record button is touched, so playback does not run
                // during recording.
                if (audioPlayer.isPlaying()) {
                    audioPlayer.stop();
                }
            }
            @Override
            public void onSDKEvalErrorEvent(int errorCode) {
                // These two codes open the record-permission dialog. Any other SDK error resets
                // the button's recording state instead.
                if (errorCode == -1001 || errorCode == -1002) {
                    MembershipDialogs.createRecordPermissionDialog(ReciteArticleDetailActivity.this, true);
                } else {
                    recordButton.resetRecordingState();
                }
                showPressTip();
            }
            @Override
            public void onEvalInfoErrorEvent(Object obj) {
                handleEvalError(obj);    // 处理评测后台错误
                showPressTip();
            }
            @Override
            public void onStopRecordEvent(int recordTime) {
                // Clamps the recorded length to between 1000 and 300000 ms before storing it. For
                // example, 450 ms is stored as 1000 and 400000 ms as 300000; buildSubmitEntity
                // later turns these into seconds.
                if (currentIndex < recordResults.size()) {
                    if (recordTime < 1000) {
                        recordResults.get(currentIndex).last_audio_span_time = 1000;
                    } else if (recordTime > 300000) {
                        recordResults.get(currentIndex).last_audio_span_time = 300000;
                    } else {
                        recordResults.get(currentIndex).last_audio_span_time = recordTime;
                    }
                }
                showEvaluatingTip();
            }
            @Override
            public void onEvalSuccessEvent(String jsonResult, String audioPath, Object evalObj) {
                showPressTip();
                handleEvalSuccess(jsonResult, audioPath, evalObj); // 处理评测成功回调
            }
            @Override
            public void onCancelRecordEvent(int cancelFlag) {
                showPressTip();
            }
            @Override
            public void onSuccessDismissEvent() {
                // Dismissing the score display is the only point that re-enables Next and
                // my-playback after refreshContent disabled them.
                onRecordDismissed();  // 录音被停止回调
            }
        });
    }
    private void playAudio(String url, boolean isMe) {

        // Set before playback starts because the PlaybackListener callbacks use playingMe to
        // decide which icon to animate.
        playingMe = isMe;
        audioPlayer.setListener(playerCallback);
        // Acts as a toggle. A tap while anything is playing only stops it, and a tap while idle
        // plays the url. onViewClicked stops a different source first, so switching sources starts
        // the new one at once.
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        } else {
            audioPlayer.playUrl(url, null, 0);
        }
    }
    private void refreshContent() {
        // Runs on every item change, so stale audio from the previous item is stopped first.
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
        // Controls stay disabled until onRecordDismissed, which forces at least one completed
        // recording on each item before moving on.
        setControlsEnabled(false);// 禁用按钮
        if (contentType != 2) {
            // The button reads "完成" on the last item. Its click handler then submits instead of
            // advancing.
            if (currentIndex == sentence_list.size() - 1) {
                tvNextSentence.setText("完成");
            } else {
                tvNextSentence.setText(getResources().getString(R.string.next_sentence));
            }
            // Keeps the index in range before reading the list. With 4 sentences, an index of 5
            // becomes 3.
            currentIndex = Math.min(currentIndex, sentence_list.size() - 1);
            String content = sentence_list.get(currentIndex).content;
            tvContext.setText(content);
        } else {
            if (currentIndex == contentResource.paragraph_list.size() - 1) {
                tvNextSentence.setText("完成");
            } else {
                tvNextSentence.setText(getResources().getString(R.string.next_paragraph));
            }
            currentIndex = Math.min(currentIndex, contentResource.paragraph_list.size() - 1);
            // Paragraph text is prefixed with TextSegmenter.emptyString(), the same prefix
            // showHighlightContent and showParagraphContent use, so every paragraph view is built
            // the same way.
            String content = TextSegmenter.emptyString() + contentResource.paragraph_list.get(currentIndex).content;
            tvContext.setText(content);
        }
    }
    /**
     * Restores the full paragraph text after the placeholder view from showHighlightContent,
     * clamping currentIndex to the last paragraph first.
     */
    private void showParagraphContent() {
        if (null != contentResource.paragraph_list && contentResource.paragraph_list.size() > 0) {
            if (currentIndex >= contentResource.paragraph_list.size() - 1) {
                currentIndex = contentResource.paragraph_list.size() - 1;
            }
            String content = TextSegmenter.emptyString() + contentResource.paragraph_list.get(currentIndex).content;
            tvContext.setText(content);
        }
    }
    private void setControlsEnabled(boolean enabled) {
        // Both controls are dimmed to alpha 0.5 and disabled together, or set back to full alpha
        // and enabled together.
        setSoundMeEnabled(enabled);
        setNextEnabled(enabled);
    }
    private void setNextEnabled(boolean enabled) {
        // Guards against being called before ButterKnife has injected the views.
        if (null == this.tvNextSentence) {
            return;
        }
        if (enabled) {
            tvNextSentence.setAlpha(1.0f);
            tvNextSentence.setEnabled(true);
        } else {
            tvNextSentence.setAlpha(0.5f);
            tvNextSentence.setEnabled(false);
        }
    }
    private void setSoundMeEnabled(boolean enabled) {
        if (ivSoundMe != null && tvSoundMe != null) {
            if (enabled) {
                ivSoundMe.setAlpha(1.0f);
                ivSoundMe.setEnabled(true);
                tvSoundMe.setAlpha(1.0f);
            } else {
                ivSoundMe.setAlpha(0.5f);
                ivSoundMe.setEnabled(false);
                tvSoundMe.setAlpha(0.5f);
            }
        }
    }
    private void setSoundOvalEnabled(boolean enabled) {
        if (ivSoundOval != null && tvSoundOval != null) {
            if (enabled) {
                ivSoundMe.setAlpha(1.0f);
                ivSoundMe.setEnabled(true);
                tvSoundOval.setAlpha(1.0f);
            } else {
                ivSoundMe.setAlpha(0.5f);
                ivSoundMe.setEnabled(false);
                tvSoundOval.setAlpha(0.5f);
            }
        }
    }
    /**
     * The learner's own playback swaps a static image, and the original audio loads an animated
     * GIF through Glide into ivSoundOval.
     */
    private void showPlayingAnimation() {
        if (playingMe) {
            if (this.ivSoundMe != null) {
                this.ivSoundMe.setImageResource(R.drawable.reciting_sound_me_ing);
            }
        } else {
            Glide.with(this)
                    .asGif()
                    .load(R.drawable.reciting_sound_oral_ing)
                    .into(this.ivSoundOval);
        }
    }
    /**
     * Mirrors showPlayingAnimation. It is called from every PlaybackListener stop, pause and
     * finish callback.
     */
    private void showStopAnimation() {
        if (playingMe) {
            if (this.ivSoundMe != null) {
                this.ivSoundMe.setImageResource(R.drawable.reciting_sound_me);
            }
        } else {
            Glide.with(this)
                    .asDrawable()
                    .load(R.drawable.reciting_sound_oral)
                    .into(this.ivSoundOval);
        }
    }
    private void showHighlightContent() {
        // Paragraph mode only. Shows the paragraph passed through
        // TextSegmenter.replaceWithPlaceholders with the paragraph's show_content list, and skips
        // the change when currentIndex is past the last paragraph.
        if (contentResource.paragraph_list.size() > currentIndex) {
            String paragraphStr = contentResource.paragraph_list.get(currentIndex).content;
            List<String> sentenceStr = contentResource.paragraph_list.get(currentIndex).show_content;
            String content = TextSegmenter.emptyString() + TextSegmenter.replaceWithPlaceholders(paragraphStr, sentenceStr);
            tvContext.setText(content);
        }
    }
    private void showPressTip() {
        if (tvReciteTips != null) {
            tvReciteTips.setText("按住话筒, 开始录音");
        }
    }
    private void showReleaseTip() {
        if (tvReciteTips != null) {
            tvReciteTips.setText("松开话筒, 停止录音");
        }
    }
    private void showEvaluatingTip() {
        if (tvReciteTips != null) {
            tvReciteTips.setText("正在评测中...");
        }
    }


    private void startEvaluation() {
        // Scores against the current item's text, sending it as both reference arguments.
        // oral_coefficient is divided by 100 as a float, so 80 becomes 0.8, and the timeout comes
        // from the text length. Sentences use the "cn.sent.score" mode and paragraphs use
        // "cn.pred.score".
        if (contentType != 2) {
            if (sentence_list != null && currentIndex < sentence_list.size()) {
                String text = sentence_list.get(currentIndex).content;
                Logger2.debug("录音str：" + text);
                recordButton.startEvaluation(text, text, contentResource.oral_coefficient / 100.0F, OralEvalUtil.calcEvalTimeoutByLength(text), "cn.sent.score");
            } else {
                // With no item at currentIndex, recording cannot be scored, so the button is reset
                // after the toast.
                toast(getResources().getString(R.string.record_fail_check_retry));
                recordButton.resetRecordingState();
            }
        } else {
            if (contentResource.paragraph_list != null && currentIndex < contentResource.paragraph_list.size()) {
                String text = contentResource.paragraph_list.get(currentIndex).content;
                recordButton.startEvaluation(text, text, contentResource.oral_coefficient / 100.0F, OralEvalUtil.calcEvalTimeoutByLength(text), "cn.pred.score");
            } else {
                toast(getResources().getString(R.string.record_fail_check_retry));
                recordButton.resetRecordingState();
            }
        }
    }

    /**
     * Parses the scorer JSON, averages per-line scores into a 0–10000 integer, and stores it with
     * the audio path in the slot for currentIndex. If parsing throws, the empty PCResult is kept
     * and the score stays 0.
     */
    private void handleEvalSuccess(String jsonResult, String audioPath, Object evalObj) {
        PCResult pcResult = new PCResult();
        try {
            pcResult = AbsResult.getGsonConverter().fromJson(jsonResult, PCResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int score = 0;
        if (pcResult != null && pcResult.lines != null) {
            int totalScore = 0;
            for (int i = 0; i < pcResult.lines.size(); i++) {
                // Compound assignment casts back to int on each step, so each line's fraction is
                // truncated. Lines of 85.55 and 90 add 8555 then 9000, giving 17555 / 2 = 8777.
                totalScore += pcResult.lines.get(i).score * 100.0;
            }
            score = totalScore / pcResult.lines.size();
        }
        // Clamps the index so the slot write below stays in range even if currentIndex ran past
        // the slot list.
        if (currentIndex >= recordResults.size()) {
            currentIndex = recordResults.size() - 1;
        }
        // 保存录音结果
        recordResults.get(currentIndex).result_json = jsonResult;
        recordResults.get(currentIndex).record_audio_url = audioPath;
        recordResults.get(currentIndex).progress_score = score;
        // Line scores are out of 100, so progress_score is a hundred times the shown score, e.g.
        // 8700 / 100 = 87.
        int showScore = recordResults.get(currentIndex).progress_score / 100;
        if (recordButton != null) {
            recordButton.showScoreResult(showScore);
        }
        // In paragraph mode the full text is shown again before highlighting, so word highlights
        // are applied to the real paragraph and not to the placeholder form.
        if (!TextUtils.isEmpty(jsonResult)) {
            if (2 == contentType) {
                showParagraphContent();
            }
            // Casts the view's current text to SpannableString and highlights words from the
            // evaluation JSON.
            EvalTextHighlighter.highlightPcWordsAlt((SpannableString) tvContext.getText(), jsonResult, tvContext);
        }
    }


    private void handleEvalError(Object evalObj) {
        LogUtil.log("===============evalError=================");
        // 清除评测结果
        if (currentIndex < recordResults.size()) {
            // A failed evaluation empties the slot and marks its score -1. submitResult then skips
            // it because of its empty url, but buildSubmitEntity still averages the -1 into the
            // total score.
            recordResults.get(currentIndex).result_json = "";
            recordResults.get(currentIndex).record_audio_url = "";
            recordResults.get(currentIndex).progress_score = -1;
        }
        // 更新显示最新成绩
        if (null != recordButton) {
            // Shows 0 so the score from a previous attempt on this item is not left on screen.
            recordButton.showScoreResult(0);
        }
    }
    private void initPlayerCallback() {
        // Created once in initView and attached to the player on every playAudio call, since other
        // screens may set their own listener on the player object.
        playerCallback = new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void start() {
                showPlayingAnimation();
            }
            @Override
            public void pause() {
                showStopAnimation();
            }
            @Override
            public void finish() {
                showStopAnimation();
            }
            @Override
            public void stop() {
                showStopAnimation();
            }
        };
    }
    /**
     * Called when the score result is dismissed. It puts the idle prompt back and re-enables the
     * controls.
     */
    private void onRecordDismissed() {
        showPressTip();
        setControlsEnabled(true);  // 启用按钮
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // Only successful results are handled, and the loading dialog is hidden only on this
        // branch.
        if (result.getR()) {
            hideLoadingDialog();
            switch (request.getRequestCode()) {
                // Request 523 is the audio merge started by submitResult when there is more than
                // one recording. The merged url becomes audio_url of the submission, which is then
                // sent as request 521.
                case 523:
                    FixAudioEntity audioEntity = (FixAudioEntity) result.getT();
                    if (null != audioEntity) {
                        showLoadingDialog("上传结果中...");
                        ReqSubmitSentenceResultEntity resultEntity = buildSubmitEntity(audioEntity.url);
                        resultEntity.bookId = contentResource.bookId;
                        resultEntity.cnCourseId = contentResource.cnCourseId;
                        if (fromType == 1) {
                            resultEntity.type = 1;
                            resultEntity.homework_id = homeworkId;
                            resultEntity.homework_item_type = homeworkItemType;
                        }
                        execute(RequestFactory.create(521, resultEntity), this);
                    } else {
                        toast("合成失败，请稍后重试");
                    }
                    break;
                // Request 521 is the final submission. Its result_id opens
                // ReciteArticleResultActivity with the same mode, title, course and book.
                case 521:
                    SubmitSentenceResultEntity submitEntity = (SubmitSentenceResultEntity) result.getT();
                    if (submitEntity != null) {
                        ReciteArticleResultActivity.start(this, contentType, submitEntity.result_id, contentResource.title, "",
                                "", contentResource.cnCourseId, contentResource.bookId);
                    } else {
                        toast("上传失败，请稍后重试");
                    }
                    break;

            }

        }
    }

    /**
     * 构建提交实体
     */
    private ReqSubmitSentenceResultEntity buildSubmitEntity(String totalAudioPath) {
        // Builds four parallel strings with one entry per slot joined by "¥_". Slots without a
        // recording still add an entry, so positions stay aligned with item indexes.
        ReqSubmitSentenceResultEntity submitEntity = new ReqSubmitSentenceResultEntity(); // 结果
        StringBuffer audioLengthStr = new StringBuffer();
        StringBuffer audioPaths = new StringBuffer();
        StringBuffer audioJsons = new StringBuffer();
        StringBuffer audioScores = new StringBuffer();
        int totalScore = 0;
        int totalTime = 0;
        for (int i = 0; i < recordResults.size(); i++) {
            if (i == 0) {
                // Span times are stored in ms and sent as whole seconds by integer division, so
                // 2500 ms is sent as "2".
                audioLengthStr.append(String.valueOf(recordResults.get(i).last_audio_span_time / 1000));
                audioPaths.append(recordResults.get(i).record_audio_url);
                audioJsons.append(recordResults.get(i).result_json);
                audioScores.append(String.valueOf(recordResults.get(i).progress_score));
            } else {
                audioLengthStr.append("¥_" + String.valueOf(recordResults.get(i).last_audio_span_time / 1000));
                audioPaths.append("¥_" + recordResults.get(i).record_audio_url);
                audioJsons.append("¥_" + recordResults.get(i).result_json);
                audioScores.append("¥_" + String.valueOf(recordResults.get(i).progress_score));
            }
            // Accumulates raw per-slot values. A failed slot adds -1 to the score, and every
            // slot's time counts.
            totalScore += recordResults.get(i).progress_score;
            totalTime += recordResults.get(i).last_audio_span_time;
        }
        submitEntity.audio_span_times = audioLengthStr.toString();
        submitEntity.audio_url = totalAudioPath;
        submitEntity.audio_urls = audioPaths.toString();
        submitEntity.difficulty_degree = contentResource.oral_coefficient;
        submitEntity.module_id = contentResource.module_id;
        submitEntity.result_jsons = audioJsons.toString();
        // Integer average over every slot. Scores 8700, 9100 and 7600 give 25400 / 3 = 8466.
        submitEntity.score = totalScore / recordResults.size();
        submitEntity.sentence_scores = audioScores.toString();
        submitEntity.subject_id = SubjectEnum.CHINESE.getSubjectId();
        // Total time is rounded to the nearest second, so 2500 + 3600 ms = 6100 ms becomes 6.
        submitEntity.audio_span_time = Math.round(totalTime / 1000f);
        return submitEntity;
    }

    @OnClick({R.id.iv_sound_me, R.id.tv_back, R.id.tv_next_sentence, R.id.iv_sound_oval})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sound_me:
                // Taps on the same control within 500 ms are ignored.
                if (!ClickUtil.isRapidClick(R.id.iv_sound_me, 500L)) {
                    // Plays the learner's recording for the current item only when its slot has a
                    // url. Failed or missing recordings show a toast instead.
                    if (currentIndex < recordResults.size() && !TextUtils.isEmpty(recordResults.get(currentIndex).record_audio_url)) {
                        // Stops the original audio first so that playAudio starts the recording
                        // instead of only stopping the player.
                        if (audioPlayer != null && audioPlayer.isPlaying() && !playingMe) {
                            audioPlayer.stop();
                            showStopAnimation();
                        }
                        playAudio(recordResults.get(currentIndex).record_audio_url, true);
                    } else {
                        toast("录音资源丢失，请重新录音");
                    }

                }
                break;
            case R.id.iv_sound_oval: //句子播放音频
                if (!ClickUtil.isRapidClick(R.id.iv_sound_oval, 500L)) {
                    // Reads audio_url from sentence_list, which is filled only in sentence mode;
                    // that is also the only mode where this control is visible.
                    if (currentIndex < sentence_list.size() && !TextUtils.isEmpty(sentence_list.get(currentIndex).audio_url)) {
                        if (audioPlayer != null && audioPlayer.isPlaying() && playingMe) {
                            audioPlayer.stop();
                            showStopAnimation();
                        }
                        playAudio(sentence_list.get(currentIndex).audio_url, false);
                    } else {
                        toast("暂无原声");
                    }
                }

                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_next_sentence:
                if (contentType != 2) {
                    // On the last item the index is pinned (Math.max guards against an empty list
                    // giving -1) and the attempt is submitted. Otherwise the screen advances and
                    // refreshContent disables the controls again.
                    if (currentIndex >= sentence_list.size() - 1) {
                        currentIndex = Math.max(sentence_list.size() - 1, 0);
                        submitResult();
                    } else {
                        currentIndex = currentIndex + 1;
                        refreshContent();
                    }
                } else {
                    if (currentIndex >= contentResource.paragraph_list.size() - 1) {
                        currentIndex = Math.max(contentResource.paragraph_list.size() - 1, 0);
                        submitResult();
                    } else {
                        currentIndex = currentIndex + 1;
                        refreshContent();
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * 提交结果
     */
    private void submitResult() {
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
        // Only slots with a recording url are collected. Three items recorded, with one failed,
        // give two urls, which takes the merge path.
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < recordResults.size(); i++) {
            if (!TextUtils.isEmpty(recordResults.get(i).record_audio_url)) {
                urls.add(recordResults.get(i).record_audio_url);
            }
        }
        // 拼音频
        if (urls.size() > 1) {
            showLoadingDialog("合成音频中...");
            execute(RequestFactory.create(523, urls, SubjectEnum.CHINESE.getSubjectId()), this);
        } else if (urls.size() == 1) {
            // 提交
            showLoadingDialog("上传结果中...");
            ReqSubmitSentenceResultEntity submitEntity = buildSubmitEntity(urls.get(0));
            submitEntity.bookId = contentResource.bookId;
            submitEntity.cnCourseId = contentResource.cnCourseId;
            if (fromType == 1) {
                submitEntity.type = 1;
                submitEntity.homework_id = homeworkId;
                submitEntity.homework_item_type = homeworkItemType;
            }
            execute(RequestFactory.create(521, submitEntity), this);
        } else {
            toast("请先录音再提交");
        }
    }
    @Override
    public void onFailure(Request2 request, String message) {
        hideLoadingDialog();
        toast(message);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen is destroyed. onPause and onResume below pause and
        // resume it alongside the activity.
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (audioPlayer != null) {
            audioPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result so the record button can react to the microphone
        // permission request.
        if (null != recordButton) {
            recordButton.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
