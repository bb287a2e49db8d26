/*
 * Turns a press-and-hold on touchView into a spoken-evaluation session. startEvaluation or
 * startEvaluationByText checks RECORD_AUDIO, starts the SDK through startRecordingIfIdle and shows
 * the ready dialog, and this class then receives the SDK callbacks as RecordCallback.
 * onRecordStart records startDelay and starts countdownRunnable, which shows the remaining seconds
 * and stops the session at zero; ACTION_UP compares the hold time with startDelay and
 * durationMillis to decide between stopping, cancelling and treating the press as a tap. Results
 * and errors go to the RecordEventListener, and clearSdk frees the handle for the next press.
 * release nulls the handler, dialogs, activity and view, so nothing else should be called after
 * it.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.dialog.RecorderReadyDialog;
import com.pelbelor.xxxx.aphone.dialog.RecorderTipsDialog;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.summer.dialog.ScoreViewDialog;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;

import java.io.IOException;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.utils.JsonHp;

public class OralRecordController extends BaseOralRecorder implements RecordCallback {
    // UI
    protected RecorderReadyDialog evalDialog;
    /**
     * Shown from onRecordStart until release, cancel or the end of the countdown; it displays
     * volume, remaining time and the slide tips.
     */
    private RecorderTipsDialog recordingDialog;
    /**
     * Built anew by each showScoreResult; it is null before that and after release.
     */
    private ScoreViewDialog scoreDialog;

    // helpers
    private MediaPlayer mediaPlayer;
    /**
     * Receives every event; while it is null, touches are consumed with no effect at all.
     */
    private RecordEventListener listener;

    // state
    private long touchDownTime;
    /**
     * Milliseconds from touch-down until onRecordStart ran for this press. A value of 0 means the
     * SDK has not yet reported a start, and ACTION_UP relies on that to pick its branch.
     */
    private long startDelay;
    private boolean scoreDialogEnabled;
    /**
     * When true, dismissing the score leaves touchView disabled.
     */
    private boolean viewStaysDisabled;
    /**
     * Set by abortRecording so that the ACTION_UP of the current press is ignored once.
     */
    private boolean skipNextTouchUp;

    // background resources
    private int normalBackgroundRes = R.drawable.recorder_orange_normal_small;
    /**
     * The two drawables are swapped on press and on release; the setters take effect from the next
     * swap.
     */
    private int pressedBackgroundRes = R.drawable.recorder_orange_press_small;

    /**
     * Volume from onVolume is multiplied by this before it reaches the dialog, e.g. 50 becomes 65.
     */
    private static final double VOLUME_SCALE = 1.3;
    private static final int MSG_START_INVOKE = 1;
    private View touchView;
    /**
     * Set when the finger lifts before the SDK reported its start. The next onRecordStart
     * consumes it and skips showing the recording UI.
     */
    private boolean recordingCancelled;
    /**
     * Milliseconds from startTimeMillis to onCancel, which are passed to the listener.
     */
    private int cancelElapsed;
    /**
     * Set by requestStop after its reset. The next ACTION_UP is then swallowed, and
     * MSG_START_INVOKE is ignored while it is set.
     */
    private boolean stopRequested;

    // scoring threshold
    private static final int PASS_SCORE = 70;

    /**
     * A press shorter than this counts as a tap: ACTION_UP plays the begin sound and withdraws the
     * pending MSG_START_INVOKE.
     */
    private static final int CLICK_THRESHOLD_MS = 300;
    private static final int ONE_SECOND_MS = 1000;
    /**
     * Touch Y is relative to the view, so Y below -80 means the finger is more than 80 px above
     * its top, which counts as sliding away to cancel.
     */
    private static final int CANCEL_Y_OFFSET = 80;

    /**
     * Bound to the looper of the thread that builds the controller. It also runs countdownRunnable
     * and the delayed dialog close, so removeCallbacksAndMessages on it stops all of them.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == MSG_START_INVOKE && !stopRequested && listener != null) {
                listener.onStartInvokeEvent();
            }
        }
    };

    public OralRecordController(BaseActivity activity, View touchView) {
        this(activity, touchView, false);
    }

    /**
     * Both dialogs are created up front and the touch listener is installed right away, so
     * touchView is taken over as soon as the controller exists; centered applies to both dialogs.
     */
    public OralRecordController(BaseActivity activity, View touchView, boolean centered) {
        super(activity);
        this.touchView = touchView;
        this.recordingDialog = new RecorderTipsDialog(activity);
        this.evalDialog = new RecorderReadyDialog(activity);
        recordingDialog.setCentered(centered);
        evalDialog.setCentered(centered);
        setupTouchListener();
        registerListener(this);
    }

    private void setupTouchListener() {
        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Every path returns true, so the view keeps getting the whole gesture and the
                // event goes no further.
                if (listener == null) return true;
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Clears every timing value and flag left from the last press, so the
                        // ACTION_UP branches see only this one.
                        touchDownTime = System.currentTimeMillis();
                        startTimeMillis = 0;
                        startDelay = 0;
                        durationMillis = 0;
                        remainingMillis = 0;
                        cancelElapsed = 0;
                        recordingCancelled = false;
                        skipNextTouchUp = false;
                        stopRequested = false;
                        touchView.setBackground(activity.getResources().getDrawable(pressedBackgroundRes));
                        listener.onTouchEvent();
                        // If the finger is still down after 300 ms, listener.onStartInvokeEvent
                        // runs; a tap removes this message on release.
                        uiHandler.sendEmptyMessageDelayed(MSG_START_INVOKE, CLICK_THRESHOLD_MS);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Tips only change once onRecordStart has shown the recording dialog.
                        if (recordingDialog.isShowing()) {
                            // At or above -CANCEL_Y_OFFSET the slide-up tip shows, and farther up
                            // the release tip.
                            if (event.getY() >= -CANCEL_Y_OFFSET) {
                                recordingDialog.showSlideUpTip();
                            } else {
                                recordingDialog.showReleaseTip();
                            }
                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        // A gesture cancelled by the system drops the session and resets
                        // everything.
                        cancelEvaluation();
                        resetRecordingState();
                        break;

                    case MotionEvent.ACTION_UP:
                        // Each of these flags swallows exactly one release and is cleared as it is
                        // used.
                        if (stopRequested) {
                            stopRequested = false;
                            return true;
                        }
                        if (skipNextTouchUp) {
                            skipNextTouchUp = false;
                            return true;
                        }
                        long holdDuration = System.currentTimeMillis() - touchDownTime;
                        // Example: a release 200 ms after touch-down is a tap.
                        if (holdDuration < CLICK_THRESHOLD_MS) {
                            playSound(R.raw.recorder_begin);
                            uiHandler.removeMessages(MSG_START_INVOKE);
                        } else {
                            // Held 300 ms or longer, but onRecordStart has not run yet.
                            if (startDelay == 0) {
                                recordingCancelled = true;
                                dismissEvalDialog();
                                cancelEvaluation();
                            } else if (holdDuration < startDelay + ONE_SECOND_MS) {
                                // too short
                                uiHandler.removeCallbacks(countdownRunnable);
                                // With startDelay 400, a release at 1200 ms is under 1400 and
                                // lands here. Releasing in place shows the too-short tip for 500
                                // ms, while sliding away closes the dialog at once.
                                cancelEvaluation();
                                if (event.getY() >= -CANCEL_Y_OFFSET) {
                                    dismissRecordDialogDelayed();
                                } else {
                                    dismissRecordDialog();
                                }
                            } else if (holdDuration < durationMillis + startDelay) {
                                uiHandler.removeCallbacks(countdownRunnable);
                                float releaseY = event.getY();
                                if (releaseY >= -CANCEL_Y_OFFSET) {
                                    if (activity != null) activity.showLoadingDialog("正在评测");
                                    stopRecording();
                                } else if (releaseY < -CANCEL_Y_OFFSET) {
                                    cancelEvaluation();
                                }
                                dismissRecordDialog();
                            }
                        }
                        // Every release that is not swallowed above restores the normal
                        // background.
                        restoreButtonBackground();
                        break;
                }
                return true;
            }
        });
    }

    // Simulates a finger sliding by dispatching MotionEvents, posted from a background thread
    private void simulateTouchMove(final float startX, final float startY) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < 20; i++) {
                            MotionEvent moveEvent;
                            if (i < 10) {
                                moveEvent = MotionEvent.obtain(SystemClock.currentThreadTimeMillis(),
                                        SystemClock.currentThreadTimeMillis(),
                                        MotionEvent.ACTION_MOVE,
                                        startX + i,
                                        startY, 0);
                            } else {
                                moveEvent = MotionEvent.obtain(SystemClock.currentThreadTimeMillis(),
                                        SystemClock.currentThreadTimeMillis(),
                                        MotionEvent.ACTION_MOVE,
                                        startX - i,
                                        startY, 0);
                            }
                            touchView.dispatchTouchEvent(moveEvent);   //通过view本身分发事件，代表在点击点滑动手指
                            Log.e("runable", "run: ");
                        }
                    }
                });
            }

        }).start();

    }

    /**
     * Closes the UI and stops the countdown without touching the SDK session, and marks this
     * press's ACTION_UP to be ignored. onResult calls it when skipProcessing is set.
     */
    public void abortRecording() {
        skipNextTouchUp = true;
        uiHandler.removeCallbacks(countdownRunnable);
        dismissEvalDialog();
        dismissRecordDialog();
        restoreButtonBackground();
    }

    /**
     * Reuses a single MediaPlayer and resets it before loading each raw resource; prepare is
     * synchronous, so the sound starts right after loading.
     */
    private void playSound(int resId) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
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

    private void dismissEvalDialog() {
        if (evalDialog.isShowing()) {
            evalDialog.dismiss();
        }
    }

    private void dismissRecordDialog() {
        if (recordingDialog.isShowing()) {
            recordingDialog.dismiss();
        }
    }

    private void dismissScoreDialog() {
        // The fragment manager is null when the dialog is not attached, and
        // dismissAllowingStateLoss still works after the activity has saved its state.
        if (scoreDialog != null && scoreDialog.getFragmentManager() != null) {
            scoreDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Runs when the score dialog closes, and is called directly from onScoreReceived when there is
     * no dialog. It re-enables touchView unless setViewDisabledOnDismiss(true) was called.
     */
    private void onScoreDialogDismissed() {
        if (listener != null) {
            listener.onSuccessDismissEvent();
        }
        if (!viewStaysDisabled && touchView != null) {
            touchView.setEnabled(true);
        }
    }

    /**
     * Builds a fresh dialog and hooks its dismissal; showScoreResult is what shows it.
     */
    private void showScoreDialog(boolean centered, int score) {
        scoreDialog = ScoreViewDialog.newInstance(score);
        scoreDialog.setDismissListener(new ScoreViewDialog.ScoreDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                onScoreDialogDismissed();
            }
        });
    }

    private void restoreButtonBackground() {
        touchView.setBackground(activity.getResources().getDrawable(normalBackgroundRes));
    }

    /**
     * Closes the dialog after 500 ms through uiHandler, so a resetRecordingState in between drops
     * that pending close.
     */
    private void dismissRecordDialogDelayed() {
        recordingDialog.showTooShortTip();
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissRecordDialog();
            }
        }, 500);
    }

    /**
     * Removes every pending handler task, which includes countdownRunnable, MSG_START_INVOKE and
     * the delayed close. It also cancels the session, stops a playing sound and zeroes all timing
     * values and flags. The handle itself is left for clearSdk, and the dialog and background
     * changes are posted to the handler's thread whatever thread calls this.
     */
    public void resetRecordingState() {
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        cancelEvaluation();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        touchView.setEnabled(true);
        activity.hideLoadingDialog();
        recordingCancelled = false;
        skipNextTouchUp = false;
        stopRequested = false;
        startTimeMillis = 0;
        cancelElapsed = 0;
        startDelay = 0;
        remainingMillis = 0;
        durationMillis = 0;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                dismissScoreDialog();
                dismissEvalDialog();
                dismissRecordDialog();
                restoreButtonBackground();
            }
        });
    }

    /**
     * Order matters: the reset clears stopRequested, so the flag is set after it to swallow the
     * release of the current press.
     */
    public void requestStop() {
        resetRecordingState();
        stopRequested = true;
    }

    /**
     * Most SDK callbacks check activity for null first, so events that arrive after this return
     * early.
     */
    public void release() {
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (scoreDialog != null) {
            scoreDialog.cancelAnimation();
            scoreDialog = null;
        }
        if (evalDialog != null) {
            evalDialog.releaseAnimations();
            evalDialog = null;
        }
        recordingDialog = null;
        clearSdk();
        activity = null;
        listener = null;
        touchView = null;
    }

    /**
     * Without RECORD_AUDIO, an explanation dialog shows first, and the session starts only from
     * the Runnable given to requestPermissionStrict after onConfirm; choosing cancel does nothing.
     * When the permission is granted, or if the check throws, the session starts at once and the
     * ready dialog shows.
     */
    public void startEvaluation(Object tag, String content, float refScore, int durationMs, String extraKey) {
        try {
            int permissionState = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                PermissionPurposeDialog dialog = PermissionPurposeDialog.createWithTexts(
                        "开启录音权限",
                        "如需正常使用录音功能，需开启录音权限用于口语测评",
                        new PermissionPurposeDialog.PermissionChoiceListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                permissionHelper = PermissionRequester.requestPermissionStrict(
                                        activity, Manifest.permission.RECORD_AUDIO,
                                        "录音权限", "音频录音",
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                startRecordingIfIdle(tag, content, refScore, extraKey, durationMs, OralRecordController.this);
                                                evalDialog.show();
                                            }
                                        });
                            }
                        });
                // The explanation dialog goes to the top activity from ActivityStack, which need
                // not be activity.
                FragmentManager fragmentManager = ActivityStack.getInstance().getCurrentActivity().getSupportFragmentManager();
                dialog.showDialog(fragmentManager);
            } else {
                startRecordingIfIdle(tag, content, refScore, extraKey, durationMs, OralRecordController.this);
                evalDialog.show();
            }
        } catch (Exception e) {
            startRecordingIfIdle(tag, content, refScore, extraKey, durationMs, this);
            evalDialog.show();
        }
    }

    /**
     * Same flow as startEvaluation, except the limit comes from
     * OralEvalUtil.calcEvalTimeoutByWords(content) and is computed only when the start actually
     * runs.
     */
    public void startEvaluationByText(Object tag, String content, String displayText, float refScore, String extraKey) {
        try {
            int permissionState = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                PermissionPurposeDialog dialog = PermissionPurposeDialog.createWithTexts(
                        "开启录音权限",
                        "如需正常使用录音功能，需开启录音权限用于口语测评",
                        new PermissionPurposeDialog.PermissionChoiceListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                permissionHelper = PermissionRequester.requestPermissionStrict(
                                        activity, Manifest.permission.RECORD_AUDIO,
                                        "录音权限", "音频录音",
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                int durationMs = OralEvalUtil.calcEvalTimeoutByWords(content);
                                                startRecordingIfIdle(tag, content, refScore, extraKey, durationMs, OralRecordController.this);
                                                evalDialog.show();
                                            }
                                        });
                            }
                        });
                FragmentManager fragmentManager = ActivityStack.getInstance().getCurrentActivity().getSupportFragmentManager();
                dialog.showDialog(fragmentManager);
            } else {
                int durationMs = OralEvalUtil.calcEvalTimeoutByWords(content);
                startRecordingIfIdle(tag, content, refScore, extraKey, durationMs, OralRecordController.this);
                evalDialog.show();
            }
        } catch (Exception e) {
            int durationMs = OralEvalUtil.calcEvalTimeoutByWords(content);
            startRecordingIfIdle(tag, content, refScore, extraKey, durationMs, this);
            evalDialog.show();
        }
    }

    /**
     * Like the other SDK callbacks, the work is moved to the UI thread because it touches views;
     * the handle is freed and the view re-enabled.
     */
    @Override
    public void onCancel() {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    cancelElapsed = (int) (System.currentTimeMillis() - startTimeMillis);
                    listener.onCancelRecordEvent(cancelElapsed);
                }
                clearSdk();
                if (touchView != null) {
                    touchView.setEnabled(true);
                }
            }
        });
    }

    /**
     * Also reached synchronously from startRecordingIfIdle when a handle is already held, so a
     * start attempt while busy resets the whole controller.
     */
    @Override
    public void onSilence() {
        resetRecordingState();
    }

    @Override
    public void onVolume(int volume) {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs through runOnUiThread, so it is dropped once release has nulled activity.
                recordingDialog.setVolumeLevel((int) (volume * VOLUME_SCALE));
            }
        });
    }

    @Override
    public void onResult(final String key, final String rawResult, boolean skipProcessing, Object obj) {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again because release may run between posting this and running it.
                if (activity == null) return;
                if (skipProcessing) {
                    abortRecording();
                }
                if (listener != null) {
                    PCResult model = JsonHp.getGson().fromJson(key, PCResult.class);
                    String calculated = JsonHp.getGson().toJson(model);
                    listener.onEvalSuccessEvent(calculated, rawResult, obj);
                }
                clearSdk();
                activity.hideLoadingDialog();
            }
        });
    }

    /**
     * With showLoading, the score dialog is shown. Otherwise the same sound is played and the
     * dismissal steps run directly, with no dialog. A score of 69 picks the low sound and 70 the
     * high one.
     */
    public void onScoreReceived(final int score, boolean showLoading) {
        if (showLoading) {
            showScoreResult(score);
        } else {
            if (score < PASS_SCORE) {
                playSound(R.raw.recorder_success_low);
            } else {
                playSound(R.raw.recorder_success_high);
            }
            dismissRecordDialog();
            restoreButtonBackground();
            onScoreDialogDismissed();
        }
    }

    @Override
    public void onFailure(final Object obj) {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity == null) return;
                if (listener != null) {
                    listener.onEvalInfoErrorEvent(obj);
                }
                clearSdk();
                if (touchView != null) {
                    touchView.setEnabled(true);
                }
                activity.hideLoadingDialog();
            }
        });
    }

    @Override
    public void onRecordStop() {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    long elapsed = System.currentTimeMillis() - startTimeMillis;
                    listener.onStopRecordEvent((int) elapsed);
                }
            }
        });
    }

    @Override
    public void onRecordError(final EvalErrorInfo errorInfo, Object obj) {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity == null) return;
                if (listener != null) {
                    listener.onSDKEvalErrorEvent(errorInfo.errorCode);
                }
                // clearSdk runs first, so the reset's cancelEvaluation finds no handle and sends
                // no cancel to the SDK.
                clearSdk();
                resetRecordingState();
            }
        });
    }

    @Override
    public void onRecordStart(int ret) {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (recordingCancelled) {
                    recordingCancelled = false;
                    return;
                }
                startTimeMillis = System.currentTimeMillis();
                startDelay = System.currentTimeMillis() - touchDownTime;
                dismissEvalDialog();
                recordingDialog.show();
                uiHandler.post(countdownRunnable);
                if (listener != null) {
                    listener.onStartCallbackEvent();
                }
            }
        });
    }

    /**
     * Runs every second, starting from onRecordStart. It shows remainingMillis with one decimal,
     * then subtracts 1000, clamped at 0. From 3000 it shows 3.0s, 2.0s, 1.0s and 0.0s, and on that
     * last run it stops the session for scoring. From 2500 it shows 2.5s, 1.5s, 0.5s, then 0.0s
     * because of the clamp.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            recordingDialog.showTips(String.format("%.1f", remainingMillis / (double) ONE_SECOND_MS) + "s");
            if (remainingMillis > 0) {
                remainingMillis -= ONE_SECOND_MS;
                if (remainingMillis < 0) {
                    remainingMillis = 0;
                }
                uiHandler.postDelayed(countdownRunnable, ONE_SECOND_MS);
            } else {
                if (activity != null) activity.showLoadingDialog("正在评测");
                stopRecording();
                dismissRecordDialog();
                restoreButtonBackground();
            }
        }
    };

    /**
     * setRecordEventListener does the same.
     */
    public void setListener(RecordEventListener listener) {
        this.listener = listener;
    }

    public void setNormalBackground(int resId) {
        this.normalBackgroundRes = resId;
    }

    public void setPressedBackground(int resId) {
        this.pressedBackgroundRes = resId;
    }

    public void setScoreDialogEnabled(boolean enabled) {
        this.scoreDialogEnabled = enabled;
    }

    public void setViewDisabledOnDismiss(boolean disabled) {
        this.viewStaysDisabled = disabled;
    }

    /**
     * Rounds down to 100 ms, e.g. 3456 becomes 3400. ACTION_DOWN zeroes these values, and
     * startRecordingIfIdle overwrites them with whole seconds.
     */
    public void setDuration(long durationMs) {
        this.remainingMillis = durationMs / 100 * 100;
        this.durationMillis = durationMs / 100 * 100;
    }

    /**
     * Replaces any earlier score dialog. If showing throws IllegalStateException, for example
     * after the activity saved its state, the error is printed and no dialog appears.
     */
    public void showScoreResult(int score) {
        if (score < PASS_SCORE) {
            playSound(R.raw.recorder_success_low);
        } else {
            playSound(R.raw.recorder_success_high);
        }
        dismissRecordDialog();
        restoreButtonBackground();
        dismissScoreDialog();
        showScoreDialog(scoreDialogEnabled, score);
        try {
            scoreDialog.show(activity.getSupportFragmentManager(), getClass().getSimpleName());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void setRecordEventListener(RecordEventListener listener) {
        this.listener = listener;
    }

    /** Shows the score dialog of a sentence evaluated earlier. */
    public void showEvalResult(int score) {
        onScoreReceived(score, true);
    }

    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Same as release.
     */
    public void destroy() {
        release();
    }

    public void resetRecord() {
        resetRecordingState();
    }

    public void cancelRecording() {
        abortRecording();
    }
}
