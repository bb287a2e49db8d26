/*
 * Holds one IOralRendaRex session handle for an activity and gives subclasses several ways to
 * start it: after a RECORD_AUDIO request through PermissionRequester, or directly. Each start
 * builds VadOptions with the caller's tag and VAD turned off, passes the text through
 * OralEvalUtil.normalizeText to OralEvalHelper.start, and gives a 100 ms vibration. The timed
 * variants also set durationMillis, remainingMillis and startTimeMillis, which subclasses read for
 * their countdowns. stopRecording and cancelEvaluation act on the stored handle, and clearSdk
 * drops it so that startRecordingIfIdle can start again. The activity's permission results must be
 * forwarded through onRequestPermissionsResult or handlePermissionsResult to reach the pending
 * requester.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

import android.Manifest;
import android.app.Service;
import android.os.Vibrator;

import androidx.annotation.NonNull;

import com.altemex.edu.oraleval.sdk.sep15.IOralRendaRex;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;

import zhl.common.base.BaseActivity;

/**
 * 录音基类
 */
public abstract class BaseOralRecorder {
    /**
     * Handle returned by the last OralEvalHelper.start; while it is non-null, startRecordingIfIdle
     * treats a session as running until clearSdk nulls it.
     */
    protected IOralRendaRex rendaRex;
    protected BaseActivity activity;
    /**
     * Wall-clock time the current session started, or 0 when none has.
     */
    protected long startTimeMillis;
    /**
     * Recording limit in milliseconds; the start methods here round it down to whole seconds.
     */
    protected long durationMillis;
    /**
     * Countdown value that subclasses lower as time passes.
     */
    protected long remainingMillis;
    /**
     * Requester from the latest permission request, replaced by each new request and kept so
     * results can be forwarded to it.
     */
    protected PermissionRequester permissionHelper;

    protected BaseOralRecorder(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * A session starts only inside the Runnable handed to PermissionRequester, and only when tag
     * is non-null; the timing fields are left as they are.
     */
    protected void startWithPermission(Object tag, final String evalText, final float refScore, final String extra, final RecordCallback callback) {
        permissionHelper = PermissionRequester.requestPermission(activity, Manifest.permission.RECORD_AUDIO,
                "录音权限", "音频录音",
                new Runnable() {
                    @Override
                    public void run() {
                        if (tag != null) {
                            OralEvalHelper.VadOptions options = new OralEvalHelper.VadOptions();
                            options.setTag(tag).setVadEnable(false);
                            rendaRex = OralEvalHelper.start(OralEvalUtil.normalizeText(evalText), refScore, options, callback);
                            ((Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(100);
                        }
                    }
                });
    }

    /**
     * Like startWithPermission, but also arms the countdown. Integer division cuts duration to
     * whole seconds, e.g. 4700 becomes 4000, and the start time is taken before the SDK call.
     */
    protected void startWithPermissionAndScore(Object tag, final String evalText, final float refScore, final String extra, final int duration, final RecordCallback callback) {
        permissionHelper = PermissionRequester.requestPermission(activity, Manifest.permission.RECORD_AUDIO,
                "录音权限", "音频录音",
                new Runnable() {
                    @Override
                    public void run() {
                        if (tag != null) {
                            durationMillis = duration / 1000 * 1000;
                            remainingMillis = durationMillis;
                            startTimeMillis = System.currentTimeMillis();
                            OralEvalHelper.VadOptions options = new OralEvalHelper.VadOptions();
                            options.setTag(tag).setVadEnable(false);
                            rendaRex = OralEvalHelper.start(OralEvalUtil.normalizeText(evalText), refScore, options, callback);
                            ((Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(100);
                        }
                    }
                });
    }

    /**
     * Starts only when no handle is held; otherwise it reports onSilence to the callback, which
     * OralRecordController answers with a full reset. Here startTimeMillis is taken after
     * OralEvalHelper.start returns.
     */
    protected void startRecordingIfIdle(Object tag, final String evalText, float refScore, String unused, int timeoutMs, final RecordCallback callback) {
        if (rendaRex == null) {
            // For example, timeoutMs 2999 gives 2000, and any value under 1000 gives 0.
            durationMillis = timeoutMs / 1000 * 1000;
            remainingMillis = durationMillis;
            OralEvalHelper.VadOptions options = new OralEvalHelper.VadOptions();
            options.setTag(tag).setVadEnable(false);
            rendaRex = OralEvalHelper.start(OralEvalUtil.normalizeText(evalText), refScore, options, callback);
            startTimeMillis = System.currentTimeMillis();
            ((Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(100);
        } else {
            if (callback != null) {
                callback.onSilence();
            }
        }
    }

    /**
     * Starts at once, with no permission request and no busy check, and leaves the timing fields
     * unchanged; a null tag starts nothing.
     */
    protected void startRecording(Object tag, final String evalText, float refScore, String unused, final RecordCallback callback) {
        if (tag != null) {
            OralEvalHelper.VadOptions options = new OralEvalHelper.VadOptions();
            options.setTag(tag).setVadEnable(false);
            rendaRex = OralEvalHelper.start(OralEvalUtil.normalizeText(evalText), refScore, options, callback);
            ((Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(100);
        }
    }

    /**
     * Does nothing when no handle is held.
     */
    protected void stopRecording() {
        if (rendaRex != null) {
            rendaRex.stop();
        }
    }

    /**
     * Does nothing when no handle is held; the handle itself stays set.
     */
    protected void cancelEvaluation() {
        if (rendaRex != null) {
            rendaRex.cancel();
        }
    }

    /**
     * Drops the handle without stopping or cancelling it.
     */
    protected void clearSdk() {
        rendaRex = null;
    }

    /**
     * Results that arrive before any request was made are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissionHelper != null) {
            permissionHelper.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    protected void registerListener(RecordCallback callback) {
    }

    /**
     * Same as onRequestPermissionsResult.
     */
    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
