/*
 * Extends the standard GSY player so outside code can follow its playback state. Each time the
 * player resolves a UI state, the overridden hook first lets the parent update the UI. It then
 * forwards the state to one optional PlayerStateListener.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 增加一个状态监听接口 PlayerStateListener
 */
public class DubGSYVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Null until setPlayerStateChangeListener is called; each callback checks for null, so no
     * listener is required.
     */
    PlayerStateListener listener;

    public DubGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * The parent's UI update runs before the listener call, so the listener sees the UI already in
     * the new state. States that are not listed below produce no callback.
     */
    @Override
    protected void resolveUIState(int state) {
        super.resolveUIState(state);

        switch (state) {
            case CURRENT_STATE_NORMAL:
                if(listener != null){
                    listener.onIdle();
                }
                break;
            case CURRENT_STATE_PREPAREING:
                if(listener != null){
                    listener.onPreparing();
                }
                break;
            // The playing state is reported as onPrepared, not onPlaying.
            case CURRENT_STATE_PLAYING:
                if(listener != null){
                    listener.onPrepared();
                }
                break;
            case CURRENT_STATE_PAUSE:
                if(listener != null){
                    listener.pause();
                }
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if(listener != null){
                    listener.onAutoComplete();
                }
                break;
            // Only the start of buffering during playback is reported as onPlaying.
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                if(listener != null){
                    listener.onPlaying();
                }
                break;
            case CURRENT_STATE_ERROR:
                if(listener != null){
                    listener.onError();
                }
                break;

        }
    }

    /**
     * One method for each forwarded state; an implementer must provide all seven.
     */
    public interface PlayerStateListener{

        void onError();

        void onPreparing();

        void onPlaying();

        void onAutoComplete();

        void onPrepared();

        void onIdle();

        void pause();

    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setPlayerStateChangeListener(PlayerStateListener listener){
        this.listener = listener;
    }

    public DubGSYVideoPlayer(Context context) {
        super(context);
    }

    public DubGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
