/*
 * Runs a press-to-record spoken evaluation of one lesson sentence through one of two back ends:
 * the IOralRendaRex SDK session started by OralEvalUtils, or SingEngineManager. startWithSentence
 * stores the sentence and listener and calls resetState, which stamps startTime and posts message
 * 1 after 300 ms; the handler then calls startRecording on the sing-engine path. SDK callbacks hop
 * onto the UI thread, record timings, drive the once-per-second countdown and, on stop, average
 * the line scores into the sentence and show RecordSuccessDialog. The sing-engine callback instead
 * posts an OralEvalResult straight to the listener. The sdk field is non-null only between
 * startEngine and the callback that clears it, and startEngine uses it to choose between starting
 * and resetting.
 */
package com.pelbelor.xxxx.aphone.qiaokao.util;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.altemex.edu.oraleval.sdk.sep15.IOralRendaRex;
import com.altemex.edu.oraleval.sdk.sep15.SDKError;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.ui.CommonCenterDialog;
import com.pelbelor.xxxx.aphone.dialog.RecordSuccessDialog;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.qiaokao.entity.OralEvalResult;
import com.pelbelor.xxxx.aphone.qiaokao.singengine.CoreType;
import com.pelbelor.xxxx.aphone.qiaokao.singengine.SentRequest;
import com.pelbelor.xxxx.aphone.qiaokao.singengine.SingEngineCallback;
import com.pelbelor.xxxx.aphone.qiaokao.singengine.SingEngineManager;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.recordaudio.OralEvalUtil;

import java.io.IOException;

import org.json.JSONObject;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.utils.JsonHp;

public class OralEvalRecorder implements OralEvalUtils.OralEvalListener {

    /**
     * The literals 1, 300, 1000, 70 and -80 used further down carry the same values as these
     * constants.
     */
    private static final int MSG_START_RECORD = 1;
    private static final int CLICK_THRESHOLD_MS = 300;
    private static final int TICK_MS = 1000;
    private static final float DEFAULT_SCORE_FACTOR = 1.7f;
    private static final int LOW_SCORE_THRESHOLD = 70;
    private static final int CANCEL_OFFSET_Y = 80;

    private int normalIconRes = R.drawable.recorder_orange_normal_small;
    private int pressIconRes = R.drawable.recorder_orange_press_small;
    private RecordSuccessDialog successDialog;
    private MediaPlayer player;
    /**
     * Stamped by resetState; every release-time threshold in the touch listener and
     * voiceDurationMs are measured from it.
     */
    private long startTime;
    /**
     * Set when the SDK session starts and again in onStart; onStartOralEval measures elapsedMs
     * from it.
     */
    private long speechStartTime;
    /**
     * Evaluation allowance in whole seconds, expressed in milliseconds; set by startEngine.
     */
    private long durationMs;
    private long remainingMs;
    /**
     * Time from startTime until the SDK reported onStart; 0 means no start has been reported yet.
     */
    private long voiceDurationMs;
    private int elapsedMs;
    private boolean autoStop;
    private boolean showAnswer;
    /**
     * Set when the SDK ends for a reason other than the user, so the finger's later release is
     * swallowed.
     */
    private boolean canceled;
    /**
     * Set when the user releases before onStart arrives, so that late onStart does nothing.
     */
    private boolean skipStart;
    /**
     * Blocks a pending start message and swallows the next release; cleared by reset and
     * resetState.
     */
    private boolean aborted;
    /**
     * Live SDK session; cleared by onStop, onError, onStopWithoutResult, onCancel and release.
     */
    private IOralRendaRex sdk;
    private PermissionRequester permissionRequest;
    private boolean useSingEngine;
    private CommonCenterDialog centerDialog;
    private View touchView;
    private LessonSentenceEntity sentence;
    private ResultListener2 listener;
    private BaseActivity activity;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the recorder, so the
     * start message and the countdown run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Checking aborted here means markAborted, called between scheduling and delivery,
            // stops the start.
            if (msg.what == MSG_START_RECORD && !aborted) {
                startRecording(1, sentence.english_text, sentence.remark_text, DEFAULT_SCORE_FACTOR, true);
            }
        }
    };

    // Ticks once per second until the recording time runs out, then stops the evaluation
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Example: durationMs 5000 gives ticks of 4000, 3000, 2000, 1000 and 0 at 0 to 4 s,
            // and the run at 5 s stops the evaluation.
            if (remainingMs > 0L) {
                remainingMs -= 1000L;
                // Clamping keeps the value at zero, so the very next tick reaches the stop branch.
                if (remainingMs < 0L) {
                    remainingMs = 0L;
                }
                handler.postDelayed(countdownTask, 1000L);
                return;
            }
            stopEvaluation();
            resetRecordingHint();
            refreshUi();
        }
    };

    public OralEvalRecorder(BaseActivity activity) {
        this(activity, false);
    }

    public OralEvalRecorder(BaseActivity activity, boolean autoStop) {
        this.activity = activity;
    }

    public void setNormalIconRes(int iconRes) {
        normalIconRes = iconRes;
    }

    public void setPressIconRes(int iconRes) {
        pressIconRes = iconRes;
    }

    public void setAutoStop(boolean autoStop) {
        this.autoStop = autoStop;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }

    public void setEventListener(RecordEventListener eventListener) {
    }

    /**
     * reset clears aborted, so it is set afterwards to stay true until the next release or
     * resetState.
     */
    public void markAborted() {
        reset();
        aborted = true;
    }

    /**
     * Final teardown: handler and activity become null, so the recorder cannot be reused, and sdk
     * is dropped without waiting for onCancel.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
        if (successDialog != null) {
            successDialog.clearControllers();
            successDialog = null;
        }
        cancelEvaluation();
        sdk = null;
        activity = null;
    }

    /**
     * Needs a live activity for hideLoadingDialog, so it cannot follow release.
     */
    public void reset() {
        Handler h = handler;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }
        // Cancels only a running session; callers that have just cleared sdk therefore skip the
        // cancel.
        if (sdk != null) {
            cancelEvaluation();
        }
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        activity.hideLoadingDialog();
        skipStart = false;
        canceled = false;
        aborted = false;
        speechStartTime = 0L;
        elapsedMs = 0;
        voiceDurationMs = 0L;
        remainingMs = 0L;
        durationMs = 0L;
        // UI cleanup is posted so it runs on the handler's thread after the current callback
        // returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                dismissSuccessDialog();
                hideRecordingHint();
                resetRecordingHint();
                refreshUi();
            }
        });
    }

    protected void onResetHook() {
    }

    /**
     * Only ACTION_UP and ACTION_CANCEL are handled; returning true consumes every event on the
     * view.
     */
    private void bindTouchListener() {
        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (aborted) {
                            aborted = false;
                            return true;
                        }
                        if (canceled) {
                            canceled = false;
                            return true;
                        }
                        // A release above the -80 px line cancels instead of submitting
                        long now = System.currentTimeMillis();
                        // A release within 300 ms of startTime is a tap: the click sound plays and
                        // the pending start message 1 is removed, so recording never begins.
                        if (now - startTime < 300L) {
                            playSound(R.raw.recorder_begin);
                            handler.removeMessages(1);
                        } else if (voiceDurationMs == 0L) {
                            skipStart = true;
                            hideRecordingHint();
                            cancelEvaluation();
                        } else {
                            // Example: onStart at 400 ms gives voiceDurationMs 400; a release at
                            // 1200 ms is under 1400 and cancels. A release at 2000 ms with
                            // durationMs 5000 is under 5400, so the finger height picks stop or
                            // cancel.
                            if (now - startTime < voiceDurationMs + 1000L) {
                                handler.removeCallbacks(countdownTask);
                                cancelEvaluation();
                                if (event.getY() >= -80.0F) {
                                    delayedReset();
                                } else {
                                    resetRecordingHint();
                                }
                            } else if (now - startTime < durationMs + voiceDurationMs) {
                                handler.removeCallbacks(countdownTask);
                                float y = event.getY();
                                if (y >= -80.0F) {
                                    stopEvaluation();
                                } else if (y < -80.0F) {
                                    cancelEvaluation();
                                }
                                resetRecordingHint();
                            }
                        }
                        refreshUi();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        cancelEvaluation();
                        OralEvalRecorder.this.reset();
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Resets the hint 500 ms after a short recording is discarded.
     */
    private void delayedReset() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetRecordingHint();
            }
        }, 500L);
    }

    private void dismissSuccessDialog() {
        // Dismisses only while the dialog is attached to a fragment manager.
        if (successDialog != null && successDialog.getFragmentManager() != null) {
            successDialog.dismiss();
        }
    }

    /**
     * The loading dialog shown for the SDK is hidden in onStop or onStopWithoutResult; for the
     * sing engine, its callback hides it.
     */
    private void stopEvaluation() {
        if (sdk != null) {
            activity.showLoadingDialog("正在评测");
            sdk.stop();
        }
        if (useSingEngine) {
            SingEngineManager.stop();
        }
    }

    /**
     * Does not clear sdk; onCancel does that later on the UI thread.
     */
    private void cancelEvaluation() {
        IOralRendaRex s = sdk;
        if (s != null) {
            s.cancel();
        }
    }

    private void refreshUi() {
    }

    private void resetRecordingHint() {
    }

    private void hideRecordingHint() {
    }

    /**
     * One MediaPlayer is reused; reset returns it to the idle state so a new data source can be
     * set.
     */
    private void playSound(int resId) {
        if (player == null) {
            player = new MediaPlayer();
        } else {
            player.reset();
        }
        AssetFileDescriptor fd = activity.getResources().openRawResourceFd(resId);
        try {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.start();
    }

    /**
     * Without the microphone permission it only asks for it; the callback is empty, so granting
     * does not start a recording.
     */
    private void checkPermissionAndStart() {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            resetState();
        } else {
            permissionRequest = PermissionRequester.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, "麦克风权限", "麦克风", new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Stamps startTime and clears every counter and flag, then schedules message 1 after 300 ms,
     * which is the tap window the release check uses.
     */
    private void resetState() {
        startTime = System.currentTimeMillis();
        speechStartTime = 0L;
        voiceDurationMs = 0L;
        remainingMs = 0L;
        durationMs = 0L;
        elapsedMs = 0;
        skipStart = false;
        canceled = false;
        aborted = false;
        handler.sendEmptyMessageDelayed(1, 300L);
    }

    public void startWithSentence(LessonSentenceEntity sentence, ResultListener2 listener) {
        this.sentence = sentence;
        this.listener = listener;
        resetState();
    }

    /**
     * Example: a timeout of 6500 becomes 6500 / 1000 * 1000 = 6000 by integer division. A second
     * call while a session exists resets instead of starting another.
     */
    public void startEngine(Object request, String text, String ipa, float score) {
        if (sdk == null) {
            durationMs = OralEvalUtil.calcEvalTimeoutByWords(text) / 1000L * 1000L;
            remainingMs = durationMs;
            OralEvalUtils.OralEvalOptions o = new OralEvalUtils.OralEvalOptions();
            o.setUserData(request);
            sdk = OralEvalUtils.startEvaluation(OralEvalUtil.normalizeTextPair(text, ipa), score, o, this);
            speechStartTime = System.currentTimeMillis();
            ((Vibrator) this.activity.getSystemService("vibrator")).vibrate(100L);
        } else {
            reset();
        }
    }

    /**
     * On the sing-engine path only text is sent as an SCORE_EN_SENT request; request, ipa and
     * score are used only by startEngine.
     */
    public void startRecording(Object request, String text, String ipa, float score, boolean useSingEngine) {
        this.useSingEngine = useSingEngine;
        if (!useSingEngine) {
            startEngine(request, text, ipa, score);
            return;
        }
        SentRequest r = new SentRequest(CoreType.SCORE_EN_SENT, text);
        // Results are posted to handler before they touch the listener, the activity or the
        // dialog.
        final SingEngineCallback cb = new SingEngineCallback() {
            @Override
            public void onEnd(String message) {
                super.onEnd(message);
                handler.post(() -> hideLoading());
            }
            @Override
            public void onResult(JSONObject message) {
                super.onResult(message);
                if (listener != null) {
                    try {
                        OralEvalResult or = new OralEvalResult();
                        // Expects result.overall and audioUrl; a missing key throws, and the
                        // exception is caught and the result dropped, leaving only onEnd to hide
                        // the loading dialog.
                        JSONObject object = message.getJSONObject("result");
                        or.score = object.getInt("overall");
                        or.last_url = message.getString("audioUrl");
                        handler.post(() -> applyResult(or));
                    } catch (Exception e) {
                    }
                }
            }
            // The listener gets the result, then onEvalFinished; the overall score is shown as-is,
            // not divided by 100 as on the SDK path.
            private void applyResult(final OralEvalResult or) {
                if (listener != null) {
                    listener.onResultSubmitted(or);
                    listener.onEvalFinished();
                }
                if (activity != null) {
                    activity.hideLoadingDialog();
                    showScoreResult(or.score);
                }
            }
            private void hideLoading() {
                if (listener != null) {
                    listener.onEvalFinished();
                }
                if (activity != null) {
                    activity.hideLoadingDialog();
                }
            }
        };
        SingEngineManager.evaluate(cb, r);
    }

    public void stopRecording() {
        stopEvaluation();
    }

    @Override
    public void onStartOralEval() {
        // Milliseconds between starting the session and the SDK's speech start.
        elapsedMs = (int) (System.currentTimeMillis() - speechStartTime);
    }

    @Override
    public void onVolume(IOralRendaRex i, final int volume) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Stamps the speech start, measures voiceDurationMs from startTime and starts the countdown at
     * once.
     */
    @Override
    public void onStart(IOralRendaRex i, int statusCode) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (skipStart) {
                    skipStart = false;
                    return;
                }
                speechStartTime = System.currentTimeMillis();
                voiceDurationMs = System.currentTimeMillis() - startTime;
                hideRecordingHint();
                handler.post(countdownTask);
            }
        });
    }

    @Override
    public void onStop(String jsonStr, String url, IOralRendaRex.EndReason reason, Object o) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any end reason other than UserAction, such as the countdown stop, marks the
                // recording canceled so the later finger release is ignored.
                if (reason != IOralRendaRex.EndReason.UserAction) {
                    markAbortedInternal();
                }
                // The JSON is parsed into PCResult and serialised again, so the sentence stores
                // Gson's form of the result.
                PCResult result = JsonHp.getGson().fromJson(jsonStr, PCResult.class);
                final String processedJson = JsonHp.getGson().toJson(result);
                if (listener != null) {
                    listener.onEvalFinished();
                }
                applyEvalResult(processedJson, url);
                // Cleared after the result is applied, which lets the next startEngine begin a new
                // session.
                sdk = null;
                activity.hideLoadingDialog();
            }
        });
    }

    private void markAbortedInternal() {
        canceled = true;
        handler.removeCallbacks(countdownTask);
        hideRecordingHint();
        resetRecordingHint();
        refreshUi();
    }

    /**
     * Scales each line score by 100, truncates and sums, then divides by the line count; example:
     * 85.0 and 90.0 give 8500 + 9000 = 17500, then 8750 stored and 87 shown.
     */
    private void applyEvalResult(String json, String audioUrl) {
        PCResult result;
        try {
            result = AbsResult.getGsonConverter().fromJson(json, PCResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure leaves lines null, so the stored score is 0.
            result = new PCResult();
        }
        sentence.last_yun_json = json;
        sentence.last_audio_url = audioUrl;
        // Only the remote audio URL is kept; any local path is cleared.
        sentence.last_audio_path = "";
        sentence.last_score = 0;
        if (result.lines != null && !result.lines.isEmpty()) {
            for (int i = 0; i < result.lines.size(); i++) {
                sentence.last_score = (int) (sentence.last_score + result.lines.get(i).score * 100.0D);
            }
            sentence.last_score /= result.lines.size();
        }
        showScoreResult(sentence.last_score / 100);
    }

    @Override
    public void onError(IOralRendaRex i, SDKError sdkError, IOralRendaRex.OfflineSDKError offlineSDKError, Object ext) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity.getApplicationContext(), "保存录音失败，请重试", Toast.LENGTH_SHORT).show();
                // sdk is cleared first so reset does not cancel the session that has already
                // failed.
                sdk = null;
                reset();
            }
        });
    }

    /**
     * Only the SDK path reports here, using the stored score divided by 100 with the audio URL.
     */
    private void notifyResultListener() {
        if (listener != null && !useSingEngine) {
            listener.onResultSubmitted(new OralEvalResult(sentence.last_score / 100).setLast_url(sentence.last_audio_url));
        }
    }

    /**
     * Scores under 70 get the low sound. The dialog is created once and then reused with
     * showScore, so showAnswer only affects the first creation.
     */
    public void showScoreResult(int score) {
        if (score < 70) {
            playSound(R.raw.recorder_success_low);
        } else {
            playSound(R.raw.recorder_success_high);
        }
        resetRecordingHint();
        refreshUi();
        if (successDialog == null) {
            showSuccessDialog(showAnswer, score);
        } else {
            successDialog.showScore(score);
        }
        successDialog.showDialog(activity);
    }

    private void showSuccessDialog(boolean savePacket, int score) {
        successDialog = RecordSuccessDialog.newInstance(savePacket, score);
        successDialog.setListener(new RecordSuccessDialog.DialogEventListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // On the SDK path the listener is handed the stored score only when the dialog
                // closes; the sing-engine path has already handed over its own result.
                notifyResultListener();
            }

            @Override
            public void onShow(DialogInterface dialog) {
            }
        });
    }

    /**
     * Unlike onError, only clears the session and the loading dialog, without a full reset.
     */
    @Override
    public void onStopWithoutResult(IOralRendaRex.EndReason endReason, Object o) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity.getApplicationContext(), "保存录音失败，请重试", Toast.LENGTH_SHORT).show();
                sdk = null;
                activity.hideLoadingDialog();
            }
        });
    }

    @Override
    public void onCancel() {
        // After release the activity is null, so a late cancel callback is ignored.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sdk = null;
            }
        });
    }

    /**
     * Callbacks for the touch, start, cancel, end, dismiss and error stages of a recording.
     */
    public interface RecordEventListener {
        void onTouchEvent();

        void onStartCallbackEvent();

        void onCancelRecordEvent(int i);

        void onStartInvokeEvent();

        void onSuccessDismissEvent();

        void onRecordEnded(String result, String audioUrl, IOralRendaRex.EndReason endReason, Object extra, int i);

        void onRecordError(IOralRendaRex sdk, SDKError sdkError, IOralRendaRex.OfflineSDKError offlineSDKError, IOralRendaRex.EndReason endReason, Object extra, int i);
    }

    /**
     * On the SDK path onEvalFinished fires in onStop and onResultSubmitted only when the dialog
     * closes; on the sing-engine path both fire together, result first.
     */
    public interface ResultListener2 {
        void onResultSubmitted(OralEvalResult result);

        void onEvalFinished();
    }
}
