/*
 * A standalone player with a trimmed UI. The start button shows only when paused, and taps on the
 * video surface toggle the bottom container. Fullscreen clicks and seekbar drags made before
 * playback get a toast instead. It loops between startTime and endTime through onLiveChange, mutes
 * or unmutes on seek, and calls IPlayerStop whenever the state becomes paused. stop and restart
 * post their UI updates through handler, while the start button's touch handler pauses and resumes
 * the shared JCMediaManager player directly.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

/**
 * JCVideoPlayer单独使用类
 * 简化界面
 */

public class JCVideoPlayerSimple extends JCVideoPlayer {
    /**是否处于展开（显示进度条等）上状态*/
    private boolean isExpand=false;
    private Handler handler;
    private IPlayerStop mPlayerStop;
    private int startTime;
    private int endTime=-1;//截取的结束时间点
    /**
     * Reused by stop; it sets the UI to paused, which shows the start button and fires the stop
     * listener.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            onEvent(3);
            setUiWitStateAndScreen(CURRENT_STATE_PAUSE);
        }
    };

    public JCVideoPlayerSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        // A no-argument Handler binds to the looper of the thread that builds the view, so posted
        // runnables run there.
        handler=new Handler();
    }

    public JCVideoPlayerSimple(Context context) {
        super(context);
        init();
    }
    /**
     * Chooses the start button icon: pause while playing, error on error, and play for every other
     * state.
     */
    private void updateStartImage() {
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton.setImageResource(R.drawable.jc_click_pause_selector);
        } else if (currentState == CURRENT_STATE_ERROR) {
            startButton.setImageResource(R.drawable.jc_click_error_selector);
        } else {
            startButton.setImageResource(R.drawable.jc_click_play_selector);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.jc_layout_base;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //在未开始播放时点击时提醒
        if (id == R.id.fullscreen){
            // Returning here means the click is never handed to super.onClick while the player is
            // still in its normal state.
            if (currentState==CURRENT_STATE_NORMAL){
                Toast.makeText(getContext(),"Play video first",Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Restores full volume before resuming, so a clip muted through seekTo with true plays
        // with sound again.
        if (id == R.id.start){
            if (currentState==CURRENT_STATE_PAUSE){
                soundOn();
            }
        }

        super.onClick(v);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        /**未开始播放时禁用滑动条拖动*/
        if (fromUser&&currentState==CURRENT_STATE_NORMAL){
            Toast.makeText(getContext(),"Play video first",Toast.LENGTH_SHORT).show();
            return;
        }
        super.onProgressChanged(seekBar, progress, fromUser);
    }

    public void startVideo() {
        JCVideoPlayerManager.setIsSoundOff(false);
        prepareMediaPlayer();
        onEvent(101);
    }

    @Override
    public void onLiveChange(int progress) {
        // With times {2000, 8000}, progress 8001 seeks back to 2000; while endTime is -1 the check
        // is off.
        if (endTime!=-1&&progress>endTime){
            JCMediaManager.instance().mediaPlayer.seekTo(startTime);
        }
        super.onLiveChange(progress);
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        // Picks the shrink icon in fullscreen and the enlarge icon otherwise, and then the button
        // is hidden.
        updateFullscreenButton();
        fullscreenButton.setVisibility(GONE);
    }

    public void updateFullscreenButton() {
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            fullscreenButton.setImageResource(R.drawable.jc_shrink);
        } else {
            fullscreenButton.setImageResource(R.drawable.jc_enlarge);
        }
    }


    public void stop(){
        // Only acts while playing; the UI update is posted, so the player pauses before the UI
        // reflects it.
        if (currentState==CURRENT_STATE_PLAYING) {
            handler.post(runnable);
            JCMediaManager.instance().mediaPlayer.pause();
        }
    }
    /**
     * 指定时间开始循环播放
     */
    public void restart(int triggerTime, boolean isSound){
        // isSound true mutes; the switch to the playing UI is posted and runs after start has
        // returned.
        seekTo(triggerTime,isSound);
        onEvent(4);
        JCMediaManager.instance().mediaPlayer.start();
        handler.post(new Runnable() {
            @Override
            public void run() {
                setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
            }
        });
    }

    public void seekTo(int triggerTime, boolean isSound){
        if (isSound){
            soundOff();
        }else {
            soundOn();
        }
        JCMediaManager.instance().mediaPlayer.seekTo(triggerTime);
    }

    /**
     * times must hold at least two values: index 0 is the loop start and index 1 the loop end.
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
        // Runs after super has set currentState; normal and playing hide the start button, pause
        // shows it and notifies the listener, and other states keep what super set.
        switch (currentState) {
            case CURRENT_STATE_NORMAL:
                startButton.setVisibility(GONE);
                break;
            case 1:
                startButton.setVisibility(GONE);
                break;
            case CURRENT_STATE_PLAYING:
                startButton.setVisibility(GONE);
                break;
            case CURRENT_STATE_PAUSE:
                if (mPlayerStop!=null)
                    mPlayerStop.onPlayerStopListener();
                startButton.setVisibility(VISIBLE);
                break;
        }
        updateStartImage();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Surface taps toggle the bottom container on finger up; isExpand starts false, so the
        // first tap shows it.
        if (v.getId() == R.id.surface_container) {
            int action = event.getAction();
            if (action==MotionEvent.ACTION_UP){
                /**若该SimpleView处于处于展开（显示进度条等）状态，则隐藏底部容器，否则显示*/
                if (isExpand){
                    isExpand=false;
                    bottomContainer.setVisibility(GONE);
                }else {
                    isExpand=true;
                    bottomContainer.setVisibility(VISIBLE);
                }
            }
        } else if (v.getId() == R.id.start) {
            int ac = event.getAction();
            // On finger up the start button toggles pause and play on the shared player; other
            // states are left alone here.
            if (ac==MotionEvent.ACTION_UP){
                if (currentState == CURRENT_STATE_PAUSE) {
                    onEvent(4);
                    JCMediaManager.instance().mediaPlayer.start();
                    setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
                } else if (currentState == CURRENT_STATE_PLAYING) {
                    onEvent(3);
                    JCMediaManager.instance().mediaPlayer.pause();
                    setUiWitStateAndScreen(CURRENT_STATE_PAUSE);
                }
            }
        }
        // Every touch, handled above or not, still goes to the base class, whose result is
        // returned.
        return super.onTouch(v, event);
    }

    public interface IPlayerStop{
        void onPlayerStopListener();
    }
}
