/*
 * Shows one sentence question, records and scores a spoken answer, plays it back, and submits it
 * or claims a reward. newInstance puts the question into the arguments; bindViews binds the views
 * and sets up the recorder and player, and initData fills the texts and avatar. Recorder callbacks
 * clamp the recording length, turn the evaluation JSON into a score and move to RECORD_FINISH. The
 * submit and reward buttons send requests, and their replies in onSuccess advance the StateType
 * that setState displays. questionEntity is the shared state: evaluation writes its result fields,
 * and submission and playback read them.
 */
package com.pelbelor.xxxx.aphone.chinese.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.sentences.BaseSentencesActivity;
import com.pelbelor.xxxx.aphone.chinese.dialog.SentenceCreateDialog;
import com.pelbelor.xxxx.aphone.chinese.entity.SentenceQuestionListEntity;
import com.pelbelor.xxxx.aphone.chinese.entity.SubmitWorksEntity;
import com.pelbelor.xxxx.aphone.chinese.entity.SubmitWorksResponseEntity;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.ToastUtil;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import zhl.common.utils.LogUtil;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.recordaudio.OralRecordController;
import com.pelbelor.xxxx.aphone.util.recordaudio.RecordEventListener;

import de.greenrobot.event.EventBus;

import text.HtmlUtil;

import events.FinishEvent;
import events.RewardEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestTask;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.LogUtil;

/**
 * 模块作用：句子创作查看
 * 描述：SentencesCreateFragment
 */

public class SentencesCreateFragment extends BaseVpFragment implements RequestCallback {
    /**
     * Bundle key under which newInstance stores the question and initData reads it back.
     */
    private static final String ARG_SENTENCE_ENTITY = "sentence_entity";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_answer_tip)
    TextView tvAnswerTip;
    @BindView(R.id.iv_me_head)
    ImageView ivMeHead;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_play_status)
    ImageView ivPlayStatus;
    @BindView(R.id.rl_voice_bg)
    RelativeLayout rlVoiceBg;
    @BindView(R.id.tv_get_reward)
    TextView tvGetReward;
    @BindView(R.id.tv_next_level)
    TextView tvNextLevel;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_submit_tip)
    TextView tvSubmitTip;
    @BindView(R.id.ll_record_voice)
    LinearLayout llRecordVoice;
    @BindView(R.id.iv_record_voice)
    ImageView ivRecordVoice;
    /**
     * Besides the display text, this entity carries the latest recording's result_json,
     * record_audio_url, progress_score and last_audio_span_time. The evaluation callbacks write
     * these fields, and submitAnswer and playback read them.
     */
    private SentenceQuestionListEntity questionEntity;
    /**
     * Kept in a field so playRecord can install the same listener on the controller again before
     * each play.
     */
    private ZHLMediaPlayer.PlaybackListener playerListener;
    /**
     * setState updates this together with the views, and the click and response handlers branch on
     * it.
     */
    private StateType state = StateType.RECORD_DEFAULT;

    /**
     * 录音工具类
     */
    private OralRecordController recorder;

    private MediaPlayerController mediaPlayer = MediaPlayerController.getInstance();
    /**
     * Limit in milliseconds (60 000). It is passed to the recorder as the evaluation timeout and
     * is also the upper clamp for the stored recording length.
     */
    private int evalTimeout = 60 * 1000;
    private boolean answerVisible = false;//答案是否可见

    /**
     * Copies the latest recording's data from questionEntity into a SubmitWorksEntity and sends it
     * as request 497, which onSuccess handles. audio_time is in whole seconds, so a clamped span
     * of 3 700 ms gives 3. onSuccess or onFailure hides the loading indicator.
     */
    private void submitAnswer() {
        SubmitWorksEntity submitWorksEntity = new SubmitWorksEntity();
        submitWorksEntity.question_id = questionEntity.question_id;
        submitWorksEntity.audio_url = questionEntity.record_audio_url;
        submitWorksEntity.guid = questionEntity.guid;
        submitWorksEntity.grade_id = questionEntity.grade_id;
        submitWorksEntity.volumn = questionEntity.volumn;
        submitWorksEntity.module_id = questionEntity.module_id;
        submitWorksEntity.result_json = questionEntity.result_json;
        submitWorksEntity.audio_time = questionEntity.last_audio_span_time / 1000;
        showLoading();
        sendRequest(RequestFactory.create(497, submitWorksEntity), this);
    }

    /**
     * 处理评测失败
     */
    private void onEvalError(Object errorInfo) {
        LogUtil.debug("===============evalError=================");
        questionEntity.result_json = "";
        questionEntity.record_audio_url = "";
        questionEntity.progress_score = -1;
        recorder.showScoreResult(0);
    }

    /**
     * Runs when the recorder's success display is dismissed; it moves the screen to the
     * review-and-submit state.
     */
    private void onRecordFinish() {
        setState(StateType.RECORD_FINISH);
    }

    /**
     * Averages the per-line scores of the evaluation JSON, each multiplied by 100, and divides by
     * 100 for the star level. Example: lines scored 3.5 and 4.2 give totalScores 350 and then 770,
     * because the compound += truncates to int at each step; scores is 385 and starLevel is 3. If
     * parsing throws, pcResult keeps the instance created here, and with no lines scores stays 0.
     */
    private void onEvalSuccess(String result_json, String record_audio_url, Object extra) {
        PCResult pcResult = new PCResult();
        int starLevel = 0;
        try {
            pcResult = AbsResult.getGsonConverter().fromJson(result_json, PCResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int totalScores = 0;
        int scores = 0;
        if (pcResult.lines != null && !pcResult.lines.isEmpty()) {
            for (int i = 0; i < pcResult.lines.size(); i++) {
                totalScores += pcResult.lines.get(i).score * 100.0;
            }
            scores = totalScores / pcResult.lines.size();
        }
        // submitAnswer sends these fields later. record_audio_url receives the value that the
        // recorder passes as clientId.
        questionEntity.result_json = result_json;
        questionEntity.record_audio_url = record_audio_url;
        questionEntity.progress_score = scores;
        starLevel = scores / 100;
        recorder.showScoreResult(starLevel);
    }


    /**
     * Passes the question as a Parcelable argument so initData can read it back.
     */
    public static SentencesCreateFragment newInstance(SentenceQuestionListEntity questionListEntity) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_SENTENCE_ENTITY, questionListEntity);
        SentencesCreateFragment fragment = new SentencesCreateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the recorder on ivRecordVoice, so it must run after the views are bound. getContext
     * must return a BaseActivity, or the cast throws ClassCastException.
     */
    private void initRecorder() {
        recorder = new OralRecordController((BaseActivity) getContext(), ivRecordVoice);
        recorder.setNormalBackground(R.drawable.record_audio_normal_big);
        recorder.setPressedBackground(R.drawable.record_audio_press_big);
        recorder.setListener(new RecordEventListener() {
            @Override
            public void onStartCallbackEvent() {
            }

            // Pressing the recorder starts evaluation against the current question's answer text.
            @Override
            public void onStartInvokeEvent() {
                startEvaluation();
            }

            @Override
            public void onEvalSuccessEvent(String evalResult, String clientId, Object extra) {
                onEvalSuccess(evalResult, clientId, extra);
            }

            @Override
            public void onEvalInfoErrorEvent(Object info) {
                onEvalError(info);
            }

            @Override
            public void onCancelRecordEvent(int exToken) {


            }

            // Stores the clamped length that the time label and audio_time use. For example, 400
            // ms becomes 1 000 and 75 000 ms becomes evalTimeout (60 000); any value in between is
            // kept.
            @Override
            public void onStopRecordEvent(int recordTimeSpan) {
                if (recordTimeSpan < 1000) {//不足1秒按1秒计
                    questionEntity.last_audio_span_time = 1000;
                } else if (recordTimeSpan > evalTimeout) {//大于设置的评测时间并且时间取评测时间
                    questionEntity.last_audio_span_time = evalTimeout;
                } else {
                    questionEntity.last_audio_span_time = recordTimeSpan;
                }

            }

            @Override
            public void onTouchEvent() {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            }

            @Override
            public void onSuccessDismissEvent() {
                onRecordFinish();
            }

            // Codes -1001 and -1002 open the dialog from
            // MembershipDialogs.createRecordPermissionDialog; every other SDK code only resets the
            // recorder's state.
            @Override
            public void onSDKEvalErrorEvent(int sdkRetCode) {
                switch (sdkRetCode) {
                    case -1001:
                    case -1002:
                        MembershipDialogs.createRecordPermissionDialog((BaseActivity) getContext(), true);
                        break;
                    default:
                        recorder.resetRecordingState();
                        break;
                }
            }
        });
    }


    /**
     * Maps playback events to the status icon: start shows the pause icon, and pause, stop and
     * finish all show the play icon.
     */
    private void initPlayer() {
        playerListener = new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void start() {
                showPauseIcon();
            }

            @Override
            public void pause() {
                showPlayIcon();

            }

            @Override
            public void stop() {
                showPlayIcon();

            }

            @Override
            public void finish() {
                showPlayIcon();
            }
        };
        mediaPlayer.setListener(playerListener);
    }

    /**
     * Toggles playback, so a tap during playback stops it instead of restarting it. The listener
     * is set again each time because the controller comes from getInstance, and its listener may
     * have changed since initPlayer.
     */
    private void playRecord(String recordUrl) {
        mediaPlayer.setListener(playerListener);
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        } else {
            mediaPlayer.playUrl(recordUrl, null, 0);
        }
    }

    /**
     * 触发页面的按键音
     */
    private void playKeySoundIfAvailable() {
        // getActivity is null once the fragment is detached. When it is not null, the host must be
        // a BaseSentencesActivity for the cast to succeed.
        BaseSentencesActivity activity = (BaseSentencesActivity) getActivity();
        if (activity != null) {
            activity.playKeySound();
        }
    }

    /**
     * 触发页面的上传成功音
     */
    private void playUploadSoundIfAvailable() {
        BaseSentencesActivity activity = (BaseSentencesActivity) getActivity();
        if (activity != null) {
            activity.playUploadSound();
        }
    }

    /**
     * The null checks cover player callbacks that arrive after unbind has cleared the view fields.
     */
    private void showPauseIcon() {
        if (ivPlayStatus != null) {
            ivPlayStatus.setImageResource(R.drawable.cn_rank_pause);
        }
    }

    private void showPlayIcon() {
        if (ivPlayStatus != null) {
            ivPlayStatus.setImageResource(R.drawable.cn_rank_play);
        }
    }

    /**
     * Uses the plain-text form of the HTML answer as the reference text and divides oral_ratio by
     * 100 (80 becomes 0.8f). Without a question, it shows an error and resets the recorder instead
     * of starting.
     */
    private void startEvaluation() {
        if (questionEntity != null) {
            String str = HtmlUtil.toPlainText(questionEntity.answer);
            LogUtil.debug("录音str：" + str);
            recorder.startEvaluation("", str, questionEntity.oral_ratio / 100f, evalTimeout, "cn.sent.score");
        } else {
            showMessage(getResources().getString(R.string.record_fail_check_retry));
            recorder.resetRecordingState();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sentence_create_layout;
    }

    /**
     * Binding must come first because initRecorder and setState use the bound views. The initial
     * state and the hidden answer do not read questionEntity, so they do not depend on initData
     * having run.
     */
    @Override
    public void bindViews() {
        unbinder = ButterKnife.bind(this, rootView);
        initRecorder();
        initPlayer();
        setState(StateType.RECORD_DEFAULT);
        setAnswerVisible(false);
    }

    /**
     * 设置答案可见
     *
     * @param visible
     */
    public void setAnswerVisible(boolean visible) {
        answerVisible = visible;
        if (answerVisible) {
            tvAnswer.setVisibility(View.VISIBLE);
        } else {
            tvAnswer.setVisibility(View.GONE);
        }
    }

    /**
     * 设置状态
     *
     * @param state
     */
    public void setState(StateType state) {
        this.state = state;
        switch (state) {
            case RECORD_DEFAULT:
                tvGetReward.setVisibility(View.GONE);
                tvNextLevel.setVisibility(View.GONE);
                llRecordVoice.setVisibility(View.GONE);
                llRefresh.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
                if (ivRecordVoice != null) {
                    ivRecordVoice.setVisibility(View.VISIBLE);
                }
                tvSubmitTip.setVisibility(View.VISIBLE);
                tvSubmitTip.setText("按住, 大声朗读出来");
                break;
            case RECORD_FINISH:
                tvNextLevel.setVisibility(View.GONE);
                tvGetReward.setVisibility(View.GONE);
                llRecordVoice.setVisibility(View.VISIBLE);
                llRefresh.setVisibility(View.VISIBLE);
                tvSubmit.setVisibility(View.VISIBLE);
                if (questionEntity.isLast) {
                    tvSubmit.setText("提交作品");
                } else {
                    tvSubmit.setText("\t下一题");
                }
                if (ivRecordVoice != null) {
                    ivRecordVoice.setVisibility(View.GONE);
                }
                tvSubmitTip.setVisibility(View.GONE);
                // Shows whole seconds of the clamped span; for example, 3 700 ms shows 3.
                tvTime.setText(questionEntity.last_audio_span_time / 1000 + "”");
                break;
            case RECORD_REWARD:
                tvGetReward.setVisibility(View.VISIBLE);
                // gold is divided by 100 with integer division, so gold 250 shows 2.
                tvGetReward.setText("领取智慧币x" + questionEntity.gold / 100);
                llRecordVoice.setVisibility(View.VISIBLE);
                llRefresh.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
                tvNextLevel.setVisibility(View.GONE);
                if (ivRecordVoice != null) {
                    ivRecordVoice.setVisibility(View.GONE);
                }
                tvSubmitTip.setVisibility(View.VISIBLE);
                tvSubmitTip.setText("恭喜你完成学习，可领取" + questionEntity.gold / 100 + "个智慧币");
                break;
            case RECORD_NEXT_PASS:
                tvNextLevel.setVisibility(View.VISIBLE);
                tvGetReward.setVisibility(View.GONE);
                llRecordVoice.setVisibility(View.VISIBLE);
                llRefresh.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
                if (ivRecordVoice != null) {
                    ivRecordVoice.setVisibility(View.GONE);
                }
                tvSubmitTip.setVisibility(View.VISIBLE);
                tvSubmitTip.setText("去完成下一关，领取更多智慧币吧");
                break;
        }
    }

    /**
     * Reads the question back from the arguments. Content and answer pass through
     * HtmlUtil.toHtmlText and then Html.fromHtml. Nothing is filled in if the arguments or the
     * question are missing. The avatar loads as a 120×120 circle with a placeholder.
     */
    @Override
    public void initData() {
        if (getArguments() != null) {
            questionEntity = getArguments().getParcelable(ARG_SENTENCE_ENTITY);
            if (questionEntity != null) {
                tvTitle.setText(questionEntity.title);
                String formatTxt = HtmlUtil.toHtmlText(questionEntity.content);
                LogUtil.debug("句子内容str：" + formatTxt);
                tvContent.setText(Html.fromHtml(formatTxt));
                tvAnswer.setText(Html.fromHtml(HtmlUtil.toHtmlText(questionEntity.answer)));
                UserEntity entity = OwnApplicationLike.getUserInfo();
                RequestOptions requestOptions = RequestOptions.circleCropTransform().override(120, 120).placeholder(R.drawable.live_user_head);

                Glide.with(context)
                        .load(entity.avatar_url)
                        .apply(requestOptions)
                        .into(ivMeHead);
            }
        }
    }

    /**
     * Stops playback and releases the player together with the view, so audio does not keep
     * playing after the page is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
    }

    /**
     * One handler for six views. Every branch except tv_next_level and tv_answer_tip ignores a
     * repeat click on the same id within 500 ms through isFastClick.
     */
    @OnClick(value = {R.id.ll_refresh, R.id.rl_voice_bg, R.id.tv_get_reward,
            R.id.tv_next_level, R.id.tv_submit, R.id.tv_answer_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_reward:
                if (!CommonUtil.isFastClick(R.id.tv_get_reward, 500L)) {
                    // A claim is only sent in RECORD_REWARD. Request 786 carries module_id, and
                    // its success moves the screen to RECORD_NEXT_PASS.
                    switch (state) {
                        case RECORD_REWARD:
                            showLoading();
                            sendRequest(RequestFactory.create(786, questionEntity.module_id), SentencesCreateFragment.this);
                            AnalyticsEvents.logChnReadWritingClick("领取智慧币");
                            break;
                    }
                }
                break;
            case R.id.tv_next_level:
                playKeySoundIfAvailable();
                AnalyticsEvents.logChnReadWritingClick("下一关");
                // Posts a FinishEvent on the default EventBus; this fragment does not close itself
                // here.
                EventBus.getDefault().post(new FinishEvent());
                break;
            case R.id.tv_submit:
                if (!CommonUtil.isFastClick(R.id.tv_submit, 500L)) {
                    // On the last question, a submission needs RECORD_FINISH; on earlier questions
                    // it is sent in any state. The analytics event is logged whenever the
                    // fast-click check passes, even if nothing is sent.
                    if (questionEntity.isLast) {
                        switch (state) {
                            case RECORD_FINISH:
                                submitAnswer();
                                break;
                        }
                    } else {
                        submitAnswer();
                    }
                    AnalyticsEvents.logChnReadWritingClick("上传录音");
                }
                break;
            case R.id.ll_refresh:
                if (!CommonUtil.isFastClick(R.id.ll_refresh, 500L)) {
                    playKeySoundIfAvailable();
                    // Returns to recording. The previous recording's fields on questionEntity stay
                    // until a new evaluation overwrites or clears them.
                    setState(StateType.RECORD_DEFAULT);
                    mediaPlayer.stop();
                }
                break;
            case R.id.rl_voice_bg:
                if (!CommonUtil.isFastClick(R.id.rl_voice_bg, 500L)) {
                    playKeySoundIfAvailable();
                    // Plays only after an evaluation has stored a recording URL.
                    if (questionEntity != null && !TextUtils.isEmpty(questionEntity.record_audio_url)) {
                        playRecord(questionEntity.record_audio_url);
                    }
                }
                break;
            case R.id.tv_answer_tip:
                playKeySoundIfAvailable();
                // Toggles the example answer together with its tip text; analytics is logged only
                // when the answer is opened.
                if (answerVisible) {
                    tvAnswerTip.setText("参考示例");
                    setAnswerVisible(false);
                } else {
                    tvAnswerTip.setText("收起示例");
                    setAnswerVisible(true);
                    AnalyticsEvents.logChnReadWritingAnswerClick();
                }
                break;
        }
    }

    @Override
    public void onFailure(RequestTask request, String msg) {
        showMessage(msg);
        hideLoading();
    }

    @Override
    public void onSuccess(RequestTask request, AbsResult result) {
        // Every path ends with hideLoading. 497 is the submission from submitAnswer and 786 is the
        // reward claim; 491 is handled the same way as 786.
        if (result.getR()) {
            switch (request.getRequestId()) {
                case 497:
                    SubmitWorksResponseEntity responseEntity = (SubmitWorksResponseEntity) result.getT();
                    if (responseEntity != null) {
                        playUploadSoundIfAvailable();
                        // Last question: a success in RECORD_FINISH moves to RECORD_REWARD when
                        // gold/100 is at least 1 (gold 100) and to RECORD_NEXT_PASS otherwise
                        // (gold 99). A success in RECORD_DEFAULT moves to RECORD_FINISH.
                        if (questionEntity.isLast) {
                            ToastUtil.show(getContext(), "提交成功");
                            switch (state) {
                                case RECORD_FINISH:
                                    if (questionEntity.gold / 100 > 0) {
                                        setState(StateType.RECORD_REWARD);
                                    } else {
                                        setState(StateType.RECORD_NEXT_PASS);
                                    }
                                    break;
                                case RECORD_DEFAULT:
                                    setState(StateType.RECORD_FINISH);
                                    break;
                            }
                        } else {
                            // Earlier questions: the parent fragment must be a
                            // SentenceCreateDialog, and it is asked to turn to the next page.
                            setState(StateType.RECORD_FINISH);
                            SentenceCreateDialog parent = (SentenceCreateDialog) getParentFragment();
                            if (parent != null) {
                                parent.nextPage();
                            }
                        }

                    } else {
                        showMessage(result.getMsg());
                    }
                    break;
                case 491:
                case 786:
                    playUploadSoundIfAvailable();
                    ToastUtil.show(getContext(), "领取成功");
                    setState(StateType.RECORD_NEXT_PASS);
                    // 领取成功事件
                    EventBus.getDefault().post(new RewardEvent());
                    break;
            }
        } else {
            showMessage(result.getMsg());
        }
        hideLoading();

    }

    /**
     * RECORD_DEFAULT becomes RECORD_FINISH when a recording's success display is dismissed. After
     * the last question is submitted, RECORD_FINISH becomes RECORD_REWARD or RECORD_NEXT_PASS, and
     * a claimed reward leads to RECORD_NEXT_PASS. ll_refresh returns to RECORD_DEFAULT.
     */
    public enum StateType {
        RECORD_DEFAULT,//默认录制状态
        RECORD_FINISH,//录制完毕状态
        RECORD_REWARD,//有领取奖励状态
        RECORD_NEXT_PASS//无奖励默认下一关按钮可见状态
    }
}
