/*
 * Drives press-and-hold recording on a RecordView. A touch-down waits 100 ms, asks for the
 * microphone permission, then tells the listener it may start. From then on, the recorder's
 * callbacks update the state, the view, the dialog and the listener. status goes from NONE to
 * DELAY on touch-down, and from DELAY to RECORDING only in onRecordStart. It returns to NONE when
 * the view reports onHidden or when a press is released during DELAY. While recording, lifting
 * above the view's delete line cancels, and lifting elsewhere stops unless the press lasted under
 * 1000 ms.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.dialog.RecordingDialog;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.ui.abctime.RecordView;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;

import zhl.common.base.BaseActivity;
import zhl.common.utils.JsonHp;

public class ReadRecordController extends BaseOralRecorder implements RecordCallback {

    private static final String TAG = "ReadRecordController";


    private static final float SCALE = 1.8f;


    private static final int MSG_START_RECORD = 1;


    /**
     * The touch must be held this long before the permission request starts. Releasing earlier
     * cancels.
     */
    private static final int MIN_DELAY_MS = 100;


    /**
     * pressTime is taken at touch-down, so the 100 ms delay and any permission prompt count toward
     * this threshold.
     */
    private static final int MIN_RECORD_MS = 1000; //长按时间小于这个值，都认为录音太短


    private RecordingDialog dialog;

    private RecordView recordView;

    /**
     * Touch-down time in milliseconds. It is set back to zero when the view hides.
     */
    private long pressTime;

    private float pressY;

    private RecordStatus status = RecordStatus.NONE;

    private MediaPlayer player;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_RECORD: {
                    requestPermissionThenRecord();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    };

    private RecordListener listener;

    /**
     * The dialog is built before the touch listeners that use it. registerListener(this) sends the
     * recorder callbacks to this object.
     */
    private ReadRecordController(BaseActivity activity, RecordView recordView) {
        super(activity);
        this.recordView = recordView;
        initDialog();
        initTouchListeners();
        registerListener(this);
    }

    public static ReadRecordController create(BaseActivity activity, RecordView recordView) {
        return new ReadRecordController(activity, recordView);
    }

    private void initDialog() {
        dialog = new RecordingDialog(activity);
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListeners() {
        recordView.setOnTouchEndListener(new RecordView.TouchEndListener() {
            @Override
            public void onHidden() {
                // onHidden is one of only two places that put status back to NONE, which lets the
                // next press through.
                dialog.dismiss();
                status = RecordStatus.NONE;
                pressTime = 0;
            }
        });

        recordView.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // A press during DELAY or RECORDING returns false, so that gesture is not
                        // consumed.
                        if (status == RecordStatus.NONE) {
                            recordView.getParent().requestDisallowInterceptTouchEvent(true); // 对所有事件进行拦截
                            if (listener != null) {
                                listener.onTouchDown();
                            }

                            pressY = event.getRawY();
                            pressTime = System.currentTimeMillis();
                            // After the delay: permission request, then readyToStartRecord. Status
                            // becomes RECORDING only when onRecordStart arrives.
                            handler.sendEmptyMessageDelayed(MSG_START_RECORD, MIN_DELAY_MS);
                            status = RecordStatus.DELAY;
                        } else {
                            return false;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Only while recording: a raw screen Y above getDeleteBottom highlights
                        // the delete icon and sets dialog state 2, and any other position restores
                        // state 1.
                        if (status == RecordStatus.RECORDING) {
                            if (event.getRawY() < recordView.getDeleteBottom()) {
                                recordView.setDeleteIconSelected(true);
                                dialog.setState(2);
                            } else {
                                recordView.setDeleteIconSelected(false);
                                dialog.setState(1);
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        if (status == RecordStatus.DELAY) {
                            //delay中，就放手意味着太短，取消掉delay和录音
                            status = RecordStatus.NONE;
                            handler.removeCallbacksAndMessages(null);
                            cancelEvaluation();
                        } else if (status == RecordStatus.RECORDING) {
                            // Uses the same raw-Y test as MOVE, so lifting over the delete zone
                            // discards the take whatever its length.
                            if (event.getRawY() < recordView.getDeleteBottom()) {
                                cancelEvaluation();
                            } else {
                                // For example, a press at t released at t+800 ms counts as too
                                // short, even if recording started at t+100.
                                if (System.currentTimeMillis() - pressTime < MIN_RECORD_MS) {
                                    onRecordTooShort();
                                } else {
                                    stopRecording();
                                }
                            }
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // Returning true keeps delivering the rest of the gesture to this listener.
                return true;
            }
        });
    }

    /**
     * Returns early after release, when activity is null. The requester's result is kept in the
     * inherited permissionHelper. The Runnable only notifies the listener, which decides how to
     * start.
     */
    private void requestPermissionThenRecord() {
        if (activity == null) {
            return;
        }
        permissionHelper = PermissionRequester.requestPermissionStrict(
                activity, Manifest.permission.RECORD_AUDIO, "录音权限", "音频录音", new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.readyToStartRecord();
                        }
                    }
                }
        );
    }

    private void onRecordTooShort() {
        if (activity != null) {
            activity.toast("录音太短");
        }
        cancelEvaluation();
    }

    /**
     * Clears pending messages, stops and frees the player, and clears the recorder. It then drops
     * activity and recordView, so later recorder callbacks return early.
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
        clearSdk();
        activity = null;
        recordView = null;
    }


    /**
     * Unlike release, keeps the handler and references so the controller can be used again. It
     * re-enables the view and hides the loading dialog.
     */
    public void reset() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        cancelEvaluation();
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        recordView.setEnabled(true);
        if (activity != null) {
            activity.hideLoadingDialog();
        }
    }

    public void setRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * Asks for RECORD_AUDIO, then starts through the inherited startRecordingIfIdle with this
     * object as the callback. The timeout comes from the word count, so "how are you" gives 13000
     * ms.
     */
    public void startEvaluation(Object data, String sentence, int module, String extra) {
        if (activity == null) {
            return;
        }
        permissionHelper = PermissionRequester.requestPermissionStrict(
                activity, Manifest.permission.RECORD_AUDIO, "录音权限", "音频录音", new Runnable() {
                    @Override
                    public void run() {
                        startRecordingIfIdle(data, sentence, module, extra, OralEvalUtil.calcEvalTimeoutByWords(sentence), ReadRecordController.this);
                    }
                }
        );
    }


    @Override
    public void onRecordStop() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (recordView != null) {
                    recordView.collapse();
                }
                clearSdk();
                if (listener != null) {
                    listener.onRecordStop();
                }
            }
        });
    }

    @Override
    public void onRecordError(final EvalErrorInfo error, Object data) {
        // Copies activity to a local, so the posted Runnable keeps a reference even if release
        // clears the field first.
        Activity act = activity;
        if (act == null)
            return;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Codes -1001 and -1002 show the membership permission dialog instead of reaching
                // the listener.
                if (error.errorCode == -1001 || error.errorCode == -1002) {
                    MembershipDialogs.createRecordPermissionDialog(act, true);
                } else {
                    if (listener != null) {
                        listener.onRecordError(error.toString());
                    }
                }
                clearSdk();
            }
        });


    }

    @Override
    public void onVolume(int db) {

    }

    @Override
    public void onFailure(Object data) {
        Activity act = activity;
        if (act == null) {
            return;
        }
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRecordError("评测失败");
                }
                clearSdk();
            }
        });

    }

    @Override
    public void onSilence() {
        // Silence is handled as a reset: pending messages are cleared, the evaluation is cancelled
        // and playback stops.
        reset();
    }

    @Override
    public void onResult(final String json, final String audioPath, final boolean isMarking, Object data) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Round-trips through PCResult, so the listener gets only the fields PCResult
                    // declares, serialized again. Parsing happens only when a listener is set.
                    PCResult pcResult = JsonHp.getGson().fromJson(json, PCResult.class);
                    String resultJson = JsonHp.getGson().toJson(pcResult);
                    listener.onRecordSuccess(data, resultJson, audioPath);
                }
                clearSdk();
                // Checked again because release may clear activity between posting and running.
                if (activity != null) {
                    activity.hideLoadingDialog();
                }
            }
        });

    }

    @Override
    public void onRecordStart(int audiomode) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The only place status becomes RECORDING, which turns on the MOVE and UP handling
                // in the touch listener.
                status = RecordStatus.RECORDING;
                recordView.expand();
                dialog.show();
                if (listener != null) {
                    listener.onRecordStart();
                }
            }
        });


    }

    @Override
    public void onCancel() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Follows the same order as onRecordStop: collapse the view, free the recorder,
                // then notify.
                if (recordView != null) {
                    recordView.collapse();
                }
                clearSdk();
                if (listener != null) {
                    listener.onRecordCancel();
                }
            }
        });

    }

    /**
     * Every method except readyToStartRecord and onTouchDown is called from a recorder callback
     * after posting to the UI thread.
     */
    public interface RecordListener {
        /**
         * 准备开始录音（有权限了）
         */
        void readyToStartRecord();

        /**
         * 开始录音
         */
        void onRecordStart();

        /**
         * 停止录音，还未得到结果
         */
        void onRecordStop();

        /**
         * 取消录音
         */
        void onRecordCancel();

        /**
         * 录音结果回调
         */
        void onRecordSuccess(Object data, String result, String audioFilePath);

        /**
         * 录音错误回调
         */
        void onRecordError(String error);


        /**
         * Called on an accepted touch-down, before the delay starts.
         */
        void onTouchDown();
    }

    /**
     * DELAY covers the wait and the permission request. RECORDING begins only at onRecordStart.
     */
    private enum RecordStatus {
        NONE, DELAY, RECORDING
    }
}
