/*
 * Drives an inline record-and-replay widget with three layouts: a prompt to record, a recording
 * state with an animated icon and a 60-second countdown, and a result row with the duration plus
 * replay and re-record controls. Tapping record or repeat asks for the RECORD_AUDIO permission and
 * then starts an evaluation through the inherited recorder. onRecordStart switches to the
 * recording layout, and the timer or the finish tap calls stopRecording. onResult stores the URL
 * and elapsed seconds in the entity and posts a RecordAudioEvent, while the stop, error, failure,
 * cancel and silence callbacks call resetView. resetView shows the stored result when the entity
 * has one and the prompt otherwise, and then calls clearSdk. setEntity must be called before any
 * tap, because the click and result handlers read entity.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

import android.Manifest;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.OneDirectoryUnderQuestioniEntity;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import de.greenrobot.event.EventBus;
import event.RecordAudioEvent;
import zhl.common.base.BaseActivity;

public class RecordAudioView extends BaseOralRecorder implements RecordCallback, View.OnClickListener {
    /**
     * Set true only in onRecordStart and cleared by resetView and showResult; toggleRecording and
     * setEntity use it to choose between cancelling and resetting.
     */
    private boolean isRecording;
    private View container;
    /**
     * Passed as the difficulty argument to startRecording on every start.
     */
    private float scoreAdjust = 1.2f;
    private MediaPlayerController audioPlayer;
    private OneDirectoryUnderQuestioniEntity entity;
    private LinearLayout productionLayout, finishLayout;
    private ImageView finishIcon;
    private TextView finishDesc;
    private LinearLayout resultLayout;
    private LinearLayout resultTimeLayout;
    private TextView resultTimeText;
    private LinearLayout resultRepeatLayout;
    private ImageView resultIcon;
    private CountDownTimer countDownTimer;
    /**
     * Set when the countdown starts, so onResult measures duration from the moment recording
     * really began.
     */
    private long startTime;

    public RecordAudioView(View container, BaseActivity activity) {
        super(activity);
        isRecording = false;
        audioPlayer = MediaPlayerController.getInstance();

        productionLayout = (LinearLayout) container.findViewById(R.id.ll_record_production);
        finishLayout = (LinearLayout) container.findViewById(R.id.ll_record_finish);
        finishIcon = (ImageView) container.findViewById(R.id.iv_finish_icon);
        finishDesc = (TextView) container.findViewById(R.id.tv_finish_desc);
        resultLayout = (LinearLayout) container.findViewById(R.id.ll_record_result);
        resultTimeLayout = (LinearLayout) container.findViewById(R.id.ll_result_time);
        resultTimeText = (TextView) container.findViewById(R.id.tv_result_time);
        resultRepeatLayout = (LinearLayout) container.findViewById(R.id.ll_result_repeat);
        resultIcon = (ImageView) container.findViewById(R.id.iv_result_icon);

        productionLayout.setOnClickListener(this);
        finishLayout.setOnClickListener(this);
        resultTimeLayout.setOnClickListener(this);
        resultRepeatLayout.setOnClickListener(this);
        // Ticks every second for 60 seconds. onFinish stops the recording, so no take runs past a
        // minute unless the stop fails.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 9500 ms left gives 9 by integer division, so the label switches to the
                // seconds count only in the last ten seconds.
                long leaveS = millisUntilFinished / 1000;
                if (leaveS <= 10) {
                    finishDesc.setText(leaveS + "结束");
                }
            }

            @Override
            public void onFinish() {
                stopRecording();
            }
        };
        registerListener(this);
    }

    private void resetView() {
        isRecording = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        // A take saved earlier with a URL and a positive duration is shown again instead of the
        // prompt, and clearSdk below runs in both branches.
        if (entity != null && !TextUtils.isEmpty(entity.user_audio_url) && entity.user_audio_duration > 0) {
            showResult(entity.user_audio_duration, entity.user_audio_url);
        } else {
            productionLayout.setVisibility(View.VISIBLE);
            finishLayout.setVisibility(View.GONE);
            finishIcon.setImageResource(R.drawable.ls_record_end);
            resultLayout.setVisibility(View.GONE);
            resultIcon.setImageResource(R.drawable.ls_record_play_normal);
        }
        clearSdk();
    }

    /**
     * Writes the URL and duration back into entity, so entity must be set. The later resetView
     * calls then show this take as the saved result.
     */
    private void showResult(int duration, String url) {
        isRecording = false;
        entity.user_audio_url = url;
        entity.user_audio_duration = duration;
        productionLayout.setVisibility(View.GONE);
        finishLayout.setVisibility(View.GONE);
        finishIcon.setImageResource(R.drawable.ls_record_end);
        resultLayout.setVisibility(View.VISIBLE);
        resultIcon.setImageResource(R.drawable.ls_record_play_normal);
        // The label is capped at 60 seconds, so a duration of 75 shows as "60″".
        resultTimeText.setText((duration > 60 ? 60 : duration) + "″");
    }

    private void startEvaluation(String surface, float difficulty, String evaluationLang) {
        // RecordAudioEvent(3) is posted before the recorder starts. The surface string goes where
        // CoursewareEvalController passes the evaluation content.
        EventBus.getDefault().post(new RecordAudioEvent(3));
        super.startRecording(entity,surface,difficulty,evaluationLang,this);
    }

    /**
     * While recording, this cancels the evaluation; otherwise it redraws from the entity's saved
     * state.
     */
    public void toggleRecording() {
        if (isRecording) {
            cancelEvaluation();
        } else {
            resetView();
        }
    }

    /**
     * The player is released first, and then any evaluation is cancelled and the engine cleared.
     */
    public void releaseResources(){
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        cancelEvaluation();
        clearSdk();
    }
    /**
     * Switching entity during a recording cancels the evaluation instead of redrawing at once;
     * otherwise the view is rebuilt for the new entity.
     */
    public void setEntity(OneDirectoryUnderQuestioniEntity entity) {
        this.entity = entity;
        if (isRecording) {
            toggleRecording();
        } else {
            resetView();
        }

    }

    @Override
    public void onRecordStop() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resetView();
            }
        });
    }

    @Override
    public void onRecordError(final EvalErrorInfo errorInfo, final Object tag) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resetView();
            }
        });
    }

    @Override
    public void onVolume(final int volume) {
    }

    @Override
    public void onFailure(final Object tag) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resetView();
            }
        });
    }

    @Override
    public void onSilence() {
        resetView();
    }

    @Override
    public void onResult(final String resultStr, final String audioUrl, final boolean autoStop, final Object tag) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Elapsed whole seconds since startTime, capped at 60. For example, 72.4 s becomes
                // 72 and then 60.
                int duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
                duration = duration > 60 ? 60 : duration;
                showResult(duration, audioUrl);
                // A take shorter than one second gives a duration of 0. It is still shown, but no
                // RecordAudioEvent(2) is posted for it.
                if (!TextUtils.isEmpty(entity.user_audio_url) && entity.user_audio_duration > 0) {
                    EventBus.getDefault().post(new RecordAudioEvent(2, entity.user_audio_url, entity.user_audio_duration));
                }
                clearSdk();
            }
        });
    }

    @Override
    public void onRecordStart(final int code) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isRecording = true;
                // The timer is cancelled before starting so that a new take always counts down
                // from the full 60 seconds.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    startTime = System.currentTimeMillis();
                    countDownTimer.start();
                }
                productionLayout.setVisibility(View.GONE);
                finishLayout.setVisibility(View.VISIBLE);
                Glide.with(activity).asGif().load(R.drawable.ls_record_ing).into(finishIcon);
                resultLayout.setVisibility(View.GONE);
                resultIcon.setImageResource(R.drawable.ls_record_play_normal);
                finishDesc.setText("结束录音");
            }
        });
    }

    @Override
    public void onCancel() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resetView();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_record_production: {
                permissionHelper = PermissionRequester.requestPermission(activity, Manifest.permission.RECORD_AUDIO,
                        "录音权限", "音频录音", new Runnable() {
                            @Override
                            public void run() {
                                startEvaluation("production", scoreAdjust, "en.sent.score");
                            }
                        });
            }
            break;
            case R.id.ll_result_time: {
                // Plays the saved take only when a URL exists. The icon stays animated until the
                // player's finish callback restores the static one.
                if (!TextUtils.isEmpty(entity.user_audio_url)) {
                    EventBus.getDefault().post(new RecordAudioEvent(1));
                    if (audioPlayer != null) {
                        Glide.with(activity).asGif().load(R.drawable.ls_record_play_ing).into(resultIcon);
                        audioPlayer.playUrl(entity.user_audio_url, new ZHLMediaPlayer.FinishCallback() {
                            @Override
                            public void finishCallback() {
                                resultIcon.setImageResource(R.drawable.ls_record_play_normal);
                            }
                        }, audioPlayer.getDuration());
                    }
                }
            }
            break;
            case R.id.ll_result_repeat: {
                permissionHelper = PermissionRequester.requestPermission(activity, Manifest.permission.RECORD_AUDIO,
                        "录音权限", "音频录音", new Runnable() {
                            @Override
                            public void run() {
                                startEvaluation("repeat", scoreAdjust, "en.sent.score");
                            }
                        });
            }
            break;
            // A tap on the recording layout ends the take early, the same action the countdown
            // takes when it runs out.
            case R.id.ll_record_finish: {
                stopRecording();
            }
            break;
        }
    }
}
