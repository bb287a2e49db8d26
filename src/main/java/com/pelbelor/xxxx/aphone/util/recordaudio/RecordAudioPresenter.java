/*
 * Drives a tap-to-record oral evaluation widget, where one of three view kinds
 * (CustomRecordSoundView, RippleView or a plain ImageView) toggles recording and the SDK callbacks
 * from BaseOralRecorder drive that view, a status TextView and a RecordEventListener. A tap while
 * idle only changes the view and calls listener.onStartInvokeEvent. The recording flag turns true
 * only when onRecordStart arrives, which also starts a one-second countdown on remainingMillis
 * that calls stopRecording once it runs out. Each SDK callback reports to the listener and ends in
 * resetUi, which clears the flag and the SDK. Scores go through showResult or handleResult, which
 * play a low or high sound around the pass mark of 70 and may show a ScoreViewDialog.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.summer.dialog.ScoreViewDialog;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;

import java.io.IOException;

import zhl.common.base.BaseActivity;
import zhl.common.utils.JsonHp;

public class RecordAudioPresenter extends BaseOralRecorder implements RecordCallback {
    /**
     * True only from onRecordStart until the next resetUi; it decides whether a tap stops the take
     * or starts a new one, and whether cancelIfRecording does anything.
     */
    private boolean recording = false;
    private CustomRecordSoundView soundView;
    private RippleView rippleView;
    private ImageView iconView;
    private TextView statusText;
    private RecordEventListener listener;
    /**
     * Set true by stopCountdown when a final result arrives, and false by resetState and
     * showEvaluatingState.
     */
    private boolean evaluating;
    /**
     * Default icons and status texts; the setters below replace them, and resetUi and the tap
     * handlers apply them.
     */
    private int normalIconRes = R.drawable.ic_recorder_normal;
    private int recordingIconRes = R.drawable.ic_recorder_ing;
    private String startText = "点击开始";
    private String recordingText = "正在录音";

    /**
     * Each constructor fills only one of the three view fields, so bindClickListeners attaches
     * exactly one tap handler, provided the view and activity are non-null.
     */
    public RecordAudioPresenter(BaseActivity activity, CustomRecordSoundView soundView, TextView statusText) {
        super(activity);
        this.soundView = soundView;
        this.statusText = statusText;
        bindClickListeners();
    }

    public RecordAudioPresenter(BaseActivity activity, RippleView rippleView, TextView statusText) {
        super(activity);
        this.rippleView = rippleView;
        this.statusText = statusText;
        bindClickListeners();
    }

    public RecordAudioPresenter(BaseActivity activity, ImageView imageView, TextView textView) {
        super(activity);
        this.iconView = imageView;
        this.statusText = textView;
        bindClickListeners();
    }

    /**
     * TICK_INTERVAL_MS is both the repost delay and the amount taken off remainingMillis per tick;
     * PASS_SCORE splits the low and high result sounds.
     */
    private static final int TICK_INTERVAL_MS = 1000;
    private static final int PASS_SCORE = 70;
    private static final double SCALE_FACTOR = 1.3;

    /**
     * Ticks at once when posted, then every second; with remainingMillis 3000 the runs at 0, 1 and
     * 2 s leave 2000, 1000 and 0, and the run at 3 s calls stopRecording. A value such as 2500 is
     * clamped from -500 to 0 instead of going negative.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (remainingMillis > 0) {
                remainingMillis -= TICK_INTERVAL_MS;
                if (remainingMillis < 0)
                    remainingMillis = 0;
                handler.postDelayed(countdownTask, TICK_INTERVAL_MS);
            } else {
                stopRecording();
            }
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that builds the presenter, so
     * countdownTask runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler();

    private boolean useScoreDialog;

    private void showScoreDialog(boolean scoreDialog, int score) {
        // Builds a fresh dialog for each score and replaces scoreViewDialog; it does not show it,
        // showResult does. Dismissing it routes to onEvalDismissed.
        scoreViewDialog = ScoreViewDialog.newInstance(score);
        scoreViewDialog.setDismissListener(new ScoreViewDialog.ScoreDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onEvalDismissed();
            }
        });
    }

    /**
     * Kept so showResult can dismiss the previous dialog before showing a new one, and so release
     * can stop its animation.
     */
    private ScoreViewDialog scoreViewDialog;

    // ==================== 点击事件绑定 ====================
    private void bindClickListeners() {
        // Only the view passed to the constructor gets a handler, and nothing is bound without an
        // activity. The three blocks differ only in how the idle branch shows the recording state:
        // startRecording, startRipple, or swapping the icon.
        if (soundView != null && activity != null) {
            soundView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle logic is handed as a Runnable to
                    // PermissionRequester.requestPermissionStrict for RECORD_AUDIO; the returned
                    // helper is kept in the inherited permissionHelper field.
                    permissionHelper = PermissionRequester.requestPermissionStrict(activity, "android.permission.RECORD_AUDIO",
                            "录音权限", "音频录音", new Runnable() {
                                @Override
                                public void run() {
                                    // Taps for which CommonUtil.isFastClick returns true, for this
                                    // view id and a 500 ms window, are dropped.
                                    if (!CommonUtil.isFastClick(v.getId(), 500L)) {
                                        if (recording) {
                                            long l = System.currentTimeMillis();
                                            // A take must last at least a second before a tap can
                                            // stop it. Started at 10 000 ms and tapped at 10 800
                                            // gives 800, so a toast shows and recording goes on; a
                                            // tap at 11 200 gives 1 200, which shows the
                                            // evaluating state and then calls stopRecording.
                                            long duration = l - startTimeMillis;
                                            if (duration < 1000) {
                                                showTooShortToast();
                                            } else {
                                                showEvaluatingState();
                                                stopRecording();
                                            }
                                        } else {
                                            // The idle branch only changes the view and notifies
                                            // the listener; recording and startTimeMillis are set
                                            // later, in onRecordStart.
                                            soundView.startRecording();
                                            if (statusText != null) {
                                                statusText.setText(recordingText);
                                            }
                                            if (listener != null) {
                                                listener.onStartInvokeEvent();
                                            }
                                        }
                                    }
                                }
                            });
                }
            });
        }

        if (rippleView != null && activity != null) {
            rippleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissionHelper = PermissionRequester.requestPermissionStrict(activity, "android.permission.RECORD_AUDIO",
                            "录音权限", "音频录音", new Runnable() {
                                @Override
                                public void run() {
                                    if (!CommonUtil.isFastClick(v.getId(), 500L)) {
                                        if (recording) {
                                            long l = System.currentTimeMillis();
                                            long duration = l - startTimeMillis;
                                            if (duration < 1000) {
                                                showTooShortToast();
                                            } else {
                                                showEvaluatingState();
                                                stopRecording();
                                            }
                                        } else {
                                            // Same toggle as the first handler, but the idle
                                            // branch starts the ripple animation.
                                            rippleView.startRipple();
                                            if (statusText != null) {
                                                statusText.setText(recordingText);
                                            }
                                            if (listener != null) {
                                                listener.onStartInvokeEvent();
                                            }
                                        }
                                    }
                                }
                            });
                }
            });
        }

        if (iconView != null && activity != null) {
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissionHelper = PermissionRequester.requestPermissionStrict(activity, "android.permission.RECORD_AUDIO",
                            "录音权限", "音频录音", new Runnable() {
                                @Override
                                public void run() {
                                    if (!CommonUtil.isFastClick(v.getId(), 500L)) {
                                        if (recording) {
                                            long l = System.currentTimeMillis();
                                            long duration = l - startTimeMillis;
                                            if (duration < 1000) {
                                                showTooShortToast();
                                            } else {
                                                showEvaluatingState();
                                                stopRecording();
                                            }
                                        } else {
                                            if (iconView != null) {
                                                // Same toggle, but the idle branch swaps the
                                                // background to recordingIconRes; resetUi restores
                                                // normalIconRes.
                                                iconView.setBackgroundResource(recordingIconRes);
                                            }
                                            if (statusText != null) {
                                                statusText.setText(recordingText);
                                            }
                                            if (listener != null) {
                                                listener.onStartInvokeEvent();
                                            }
                                        }
                                    }
                                }
                            });
                }
            });
        }
    }

    // ==================== 资源管理 ====================
    public void release() {
        // Cancels the evaluation and clears the SDK before the references are dropped. Once
        // activity is null, each callback that hops to the UI thread returns at once, and
        // playSoundResource does nothing.
        cancelEvaluation();
        clearSdk();
        activity = null;
        listener = null;
        soundView = null;
        rippleView = null;
        iconView = null;
        statusText = null;
        if (scoreViewDialog != null) {
            scoreViewDialog.cancelAnimation();
            scoreViewDialog = null;
        }
        if (mediaPlayer != null) {
            // Playback is stopped only while playing, then release frees the player's native
            // resources.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // ==================== 计时控制 ====================
    private void stopCountdown() {
        // Removing pending ticks keeps countdownTask from calling stopRecording after the final
        // result has arrived.
        evaluating = true;
        handler.removeCallbacks(countdownTask);
        resetUi();
    }

    // ==================== 业务方法 ====================
    private void resetState() {
        // Used on silence: cancels the evaluation, stops any result sound and zeroes every timing
        // field, so the next take starts from a clean state.
        cancelEvaluation();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        startTimeMillis = 0;
        cancelTimeMs = 0;
        evaluating = false;
        remainingMillis = 0;
        durationMillis = 0L;
        resetUi();
    }

    private MediaPlayer mediaPlayer;

    private void playSoundResource(int resId) {
        if (activity == null) {
            return;
        }
        // The player is created lazily and reused. reset returns it to the idle state, which
        // MediaPlayer requires before setDataSource can be called again.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        // openRawResourceFd gives a descriptor into the packaged file, so the start offset and
        // length must go with it. The descriptor is closed once the player holds the source, and
        // prepare runs synchronously before start.
        AssetFileDescriptor afd = activity.getResources().openRawResourceFd(resId);
        try {
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.start();
    }

    /**
     * Shows the loading dialog and evaluating text and stops the sound and ripple animations; the
     * iconView background is left as it is.
     */
    private void showEvaluatingState() {
        if (activity != null) {
            activity.showLoadingDialog("正在评测中…");
        }
        if (soundView != null) {
            soundView.stopRecording();
        }
        if (rippleView != null) {
            rippleView.stopRipple();
        }
        if (statusText != null) {
            statusText.setText("正在评测中…");
        }
        if (evaluating) {
            evaluating = false;
        }
    }

    private boolean buttonsDisabled;

    private void onEvalDismissed() {
        // Notifies the listener, then re-enables soundView alone, and only when setButtonsDisabled
        // has not set buttonsDisabled.
        if (listener != null) {
            listener.onSuccessDismissEvent();
        }
        if (!buttonsDisabled) {
            if (soundView != null) soundView.setEnabled(true);
        }
    }

    private void showTooShortToast() {
        if (activity != null) {
            activity.toast("录音时间太短");
        }
    }

    private int cancelTimeMs;

    // ==================== 公共方法 ====================
    public void cancelIfRecording() {
        // Cancels only between onRecordStart and the next resetUi; cancelRecording below cancels
        // regardless of the flag.
        if (recording) {
            super.cancelEvaluation();
        }
    }

    public void cancelRecording() {
        super.cancelEvaluation();
    }

    /**
     * Puts every bound view back to its idle look, hides the loading dialog, clears recording and
     * clears the SDK. Nearly every callback ends here.
     */
    public void resetUi() {
        if (soundView != null) {
            soundView.setEnabled(true);
            soundView.stopRecording();
        }
        if (rippleView != null) {
            rippleView.setEnabled(true);
            rippleView.stopRipple();
        }
        if (iconView != null) {
            iconView.setEnabled(true);
            iconView.setBackgroundResource(normalIconRes);
        }
        if (statusText != null) {
            statusText.setText(startText);
        }
        if (activity != null) {
            activity.hideLoadingDialog();
        }
        recording = false;
        clearSdk();
    }

    public void setUseScoreDialog(boolean useScoreDialog) {
        this.useScoreDialog = useScoreDialog;
    }

    public void setNormalIconRes(int normalIconRes) {
        this.normalIconRes = normalIconRes;
    }

    public void setStartText(String startText) {
        this.startText = startText;
    }

    public void setRecordingIconRes(int recordingIconRes) {
        this.recordingIconRes = recordingIconRes;
    }

    public void setRecordingText(String recordingText) {
        this.recordingText = recordingText;
    }

    /**
     * Read only by onEvalDismissed, to keep soundView disabled after a result.
     */
    public void setButtonsDisabled(boolean disabled) {
        this.buttonsDisabled = disabled;
    }

    public void setListener(RecordEventListener listener) {
        this.listener = listener;
    }

    public void showResult(int score) {
        // A score of 69 plays the low sound and 70 plays the high one.
        if (score < PASS_SCORE) {
            playSoundResource(R.raw.recorder_success_low);
        } else {
            playSoundResource(R.raw.recorder_success_high);
        }
        resetUi();
        // A still-attached earlier dialog is dismissed first, so score dialogs do not stack.
        if (scoreViewDialog != null && scoreViewDialog.isAdded()) {
            scoreViewDialog.dismissAllowingStateLoss();
        }
        showScoreDialog(useScoreDialog, score);
        // show commits a fragment transaction; FragmentManager throws IllegalStateException in
        // cases such as after the activity saved its state, and that exception is caught here so a
        // late result does not crash.
        try {
            if (activity != null) {
                scoreViewDialog.show(activity.getSupportFragmentManager(), getClass().getSimpleName());
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * With success false, the same sound plays but no dialog appears, and onEvalDismissed runs at
     * once so the listener still gets onSuccessDismissEvent.
     */
    public void handleResult(int score, boolean success) {
        if (success) {
            showResult(score);
        } else {
            if (score < PASS_SCORE) {
                playSoundResource(R.raw.recorder_success_low);
            } else {
                playSoundResource(R.raw.recorder_success_high);
            }
            resetUi();
            onEvalDismissed();
        }
    }

    public void resetAndDismiss() {
        resetUi();
        onEvalDismissed();
    }

    public void submitEvaluation(Object verifyResp, String evalText, float dpiScale, int evalTimeoutMs, String savedFileName) {
        // The base call takes savedFileName before the timeout, and this presenter is passed as
        // the RecordCallback that receives every SDK event.
        super.startWithPermissionAndScore(verifyResp, evalText, dpiScale, savedFileName, evalTimeoutMs, this);
    }

    public void evaluate(Object verifyResp, String evalText, float dpiScale, String savedFileName) {
        // The timeout comes from the word count of evalText through OralEvalUtil.
        int evalTimeoutByWords = OralEvalUtil.calcEvalTimeoutByWords(evalText);
        submitEvaluation(verifyResp, evalText, dpiScale, evalTimeoutByWords, savedFileName);
    }

    // ==================== SDK 回调实现 ====================
    @Override
    public void onCancel() {
        if (activity == null) {
            return;
        }
        // Each SDK callback is posted to the UI thread because it touches views.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    long l = System.currentTimeMillis();
                    long duration = l - startTimeMillis;
                    // cancelTimeMs holds the milliseconds since onRecordStart set startTimeMillis,
                    // narrowed to int.
                    cancelTimeMs = (int) duration;
                    listener.onCancelRecordEvent(cancelTimeMs);
                }
                resetUi();
            }
        });
    }

    @Override
    public void onRecordStop() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    long l = System.currentTimeMillis();
                    long duration = l - startTimeMillis;
                    listener.onStopRecordEvent((int) duration);
                }
                // Order matters: resetUi hides the loading dialog and writes startText, then
                // showEvaluatingState shows the dialog again and overwrites the text, so the
                // screen ends in the evaluating state. Swapped, the screen would fall back to the
                // start state.
                resetUi();
                showEvaluatingState();
            }
        });
    }

    @Override
    public void onRecordStart(int evalTimeoutMs) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This start time is the basis for the one-second minimum and the reported
                // durations. post runs the first countdown tick at once.
                startTimeMillis = System.currentTimeMillis();
                recording = true;
                handler.post(countdownTask);

                if (listener != null) {
                    listener.onStartCallbackEvent();
                }
            }
        });
    }

    @Override
    public void onVolume(int db) {

    }

    @Override
    public void onRecordError(EvalErrorInfo error, Object arg0) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Only the error code reaches the listener.
                    listener.onSDKEvalErrorEvent(error.errorCode);
                }
                resetUi();
            }
        });
    }

    @Override
    public void onFailure(Object arg0) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onEvalInfoErrorEvent(arg0);
                }
                resetUi();
            }
        });
    }

    @Override
    public void onSilence() {
        // Runs resetState directly on the calling thread, with no activity check.
        resetState();
    }

    @Override
    public void onResult(final String data, final String text, final boolean isEnd, final Object arg3) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a final result stops the countdown; partial results leave it ticking.
                if (isEnd) {
                    stopCountdown();
                }
                if (listener != null) {
                    // The round trip through PCResult keeps only the fields that PCResult maps,
                    // because Gson drops unknown ones. Parsing happens only when a listener is
                    // set.
                    PCResult result = JsonHp.getGson().fromJson(data, PCResult.class);
                    String json = JsonHp.getGson().toJson(result);
                    listener.onEvalSuccessEvent(json, text, arg3);
                }
                // Every result, final or partial, ends in resetUi, so recording is cleared after
                // each one.
                resetUi();
            }
        });
    }
}
