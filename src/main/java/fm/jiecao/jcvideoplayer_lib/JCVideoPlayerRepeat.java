/*
 * Extends the standard player to loop a clip between a start and an end point, mute or unmute on
 * seek, and tell a listener when it pauses. Each progress update passes through onLiveChange,
 * which jumps back to startTime once endTime is passed. endTime stays -1 until setStartAndEndTime
 * runs, so nothing loops before then. stop and restart act on the shared JCMediaManager player at
 * once but post their UI state change to handler.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

public class JCVideoPlayerRepeat extends JCVideoPlayerStandard {
    private Handler handler;
    private IPlayerStop mPlayerStop;
    private int startTime;
    /**
     * Shared by every stop call; it marks the UI paused, which also fires the stop listener.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            onEvent(3);
            setUiWitStateAndScreen(CURRENT_STATE_PAUSE);
        }
    };
    private int endTime=-1;//截取的结束时间点


    public JCVideoPlayerRepeat(Context context) {
        super(context);
        init();
    }

    public JCVideoPlayerRepeat(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        handler=new Handler();
    }

    @Override
    public void onLiveChange(int progress) {
        // The check is strict: with times {2000, 8000}, progress 8001 seeks back to 2000, while
        // 8000 does not.
        if (endTime!=-1&&progress>endTime){
            JCMediaManager.instance().mediaPlayer.seekTo(startTime);
        }
        super.onLiveChange(progress);
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        fullscreenButton.setVisibility(GONE);
    }

    public void stop(){
        if (currentState==CURRENT_STATE_PLAYING) {
            handler.post(runnable);
            JCMediaManager.instance().mediaPlayer.pause();
        }
    }
    /**
     * 指定时间开始循环播放
     */
    public void restart(int triggerTime, boolean isSound){
        seekTo(triggerTime,isSound);
        onEvent(4);
        JCMediaManager.instance().mediaPlayer.start();
        // Posted, so the playing UI is set only after this call returns and the player has already
        // started.
        handler.post(new Runnable() {
            @Override
            public void run() {
                setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
            }
        });
    }

    public void seekTo(int triggerTime, boolean isSound){
        // isSound true mutes and false restores full volume, and the volume is set before the
        // seek.
        if (isSound){
            soundOff();
        }else {
            soundOn();
        }
        JCMediaManager.instance().mediaPlayer.seekTo(triggerTime);
    }

    /**
     * times needs at least two elements: index 0 is the loop start and index 1 the loop end.
     */
    public void setStartAndEndTime(int[] times){
        startTime=times[0];
        endTime=times[1];
    }

    /**
     * 静音
     */
    public void soundOff(){
        JCMediaManager.instance().mediaPlayer.setVolume(0f,0f);
    }

    /**
     * 开启声音
     */
    public void soundOn(){
        JCMediaManager.instance().mediaPlayer.setVolume(1f,1f);
    }

    public void setmPlayerStopListener(IPlayerStop stopListener){
        mPlayerStop = stopListener;
    }

    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        if (currentState==CURRENT_STATE_PAUSE){
            // Fires on any state change that leaves the player paused, including the one posted by
            // stop.
            if (mPlayerStop!=null)
                mPlayerStop.onPlayerStopListener();
        }
    }

    public interface IPlayerStop{
        void onPlayerStopListener();
    }
}
