/*
 * Base activity that gives subclasses an audio player and a pay-success hook. onCreate builds one
 * AudioPlayer on the SDK cache directory and makes this activity its listener, so subclasses react
 * to playback by overriding the callbacks. It also registers a receiver for a fixed pay-success
 * action that forwards to onPaySuccess. onDestroy undoes both: it unregisters the receiver and
 * stops and drops the player. Playback errors are logged and shown as a short toast.
 */
package com.velvalix.frame.diandu.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velvalix.frame.diandu.EvaluateNavigator;
import com.velvalix.frame.diandu.PRSDKManager;
import com.velvalix.frame.diandu.activity.BaseDianduActivity;
import com.velvalix.frame.diandu.utils.AudioPlayer;
import com.velvalix.frame.diandu.utils.PlayerUtil;
import com.velvalix.frame.diandu.view.ToastUtil;

/**
 * Activity基类，主要用来播放音频、支付的监听
 */
public class RJAbsActivity extends BaseDianduActivity implements AudioPlayer.PlayerListener {
    /**
     * Message 0 passes msg.arg1 as the step to progressListener when one is set. Messages 1 and 2
     * are consumed with no action. Any other code returns false, so a Handler using this callback
     * falls back to its own handleMessage.
     */
    private Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    int step = msg.arg1;
                    if (progressListener != null) {
                        progressListener.onStep(step);
                    }
                    return true;
                case 1:
                    return true;

                case 2:
                    return true;
            }
            return false;
        }
    };

    public void showToast(String hint) {
        ToastUtil.makeToastWithDuration(getApplicationContext(), hint, Toast.LENGTH_SHORT).show();
    }

    private AudioPlayer audioPlayer;
    private ProgressListener progressListener;
    protected int playMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The player is created once per instance, and this activity is its listener.
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(this, PRSDKManager.getInstance().getCacheDir());
            audioPlayer.setListener(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("namibox.booksdk.action.PAY_SUCCESS");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. This registration
        // must stay paired with unregisterReceiver in onDestroy, or the receiver outlives the
        // activity.
        ContextCompat.registerReceiver(this, payReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        new Handler(messageCallback);
    }

    /**
     * Empty hook for subclasses. payReceiver calls it with the broadcast intent on the main
     * thread.
     */
    protected void onPaySuccess(Intent intent) {

    }

    private BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("namibox.booksdk.action.PAY_SUCCESS")) {
                onPaySuccess(intent);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);
        if (audioPlayer != null) {
            // Playback and the player are both stopped before the reference is cleared. The null
            // check makes a second release a no-op.
            audioPlayer.stopPlayback();
            audioPlayer.stop();
            audioPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onPrepared(int duration) {
    }

    @Override
    public void onProgress(int duration, int percent) {

    }

    public void openUrl(String url){
        EvaluateNavigator.getInstance().openPlainPractice(this, url);
    }

    @Override
    public void onFocusChanged(boolean gain) {

    }

    public String getChannelName() {
        // Returns the user-agent string that PlayerUtil builds for this context.
        return PlayerUtil.getUserAgent(this);
    }

    @Override
    public void onPlaybackComplete() {
        Log.i("RJAbsActivity", "playComplete");
    }

    @Override
    public void onError(String message) {
        Log.i("RJAbsActivity", "playError: " + message);
        // showToast uses the application context, so the toast does not hold this activity.
        showToast(message);
    }

    /**
     * Receives the step value that message 0 carries in arg1.
     */
    public interface ProgressListener {
        void onStep(int step);
    }
}
