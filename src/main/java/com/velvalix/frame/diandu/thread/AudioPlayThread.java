/*
 * Plays reading-point audio resources one at a time on a background thread. Callers fill a
 * synchronized queue with ResData items, and the run loop polls it every 100 ms. It plays the head
 * item through AudioPlayer, then waits for the player's completion callback, which sets nextAdded.
 * Once the queue is empty and nextAdded is set, the loop picks what follows from the PlayData
 * mode: CONTINUE steps forward and stops at the end, REPEAT steps forward and wraps to the first
 * resource, and other modes stop. Playback state lives in the volatile flags playing and paused,
 * shared by callers, the loop and player callbacks.
 */
package com.velvalix.frame.diandu.thread;

import android.content.Context;
import android.util.Log;

import com.velvalix.frame.bigdata.ums.UmsAgent;
import com.velvalix.frame.diandu.bean.AnnotInfo;
import com.velvalix.frame.diandu.bean.NextResInfo;
import com.velvalix.frame.diandu.bean.PlayData;
import com.velvalix.frame.diandu.bean.PlayMode;
import com.velvalix.frame.diandu.bean.ResData;
import com.velvalix.frame.diandu.event.AnnotEvent;
import com.velvalix.frame.diandu.utils.AudioPlayer;
import com.velvalix.frame.diandu.utils.ResourceUtils;
import com.velvalix.frame.pepbook.PepBookManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import callback.AnnotPlayListener;
import config.AppConfig;

/**
 * 点读相关播放类
 */

public class AudioPlayThread extends Thread implements AudioPlayer.PlayerListener{

    private PlayData playData;
    private List<ResData> queue;
    private ResData currentRes;
    /**
     * Cleared by pause, stopPlay, a missing file or the end of a sequence; the run loop only does
     * work while this is true and paused is false.
     */
    private volatile boolean playing = true;
    /**
     * Set by onPlaybackComplete and cleared once the next resource starts; while it is false, an
     * empty queue just means the current resource is still playing.
     */
    private volatile boolean nextAdded = false;
    private AudioPlayer audioPlayer;
    /**
     * currentTime and totalTime hold the last values from onProgress and are reported when the
     * player signals state code 1.
     */
    private int currentTime;
    private int totalTime;
    private volatile boolean paused =false;
    private AnnotPlayListener progressListener;

    /**
     * 播放队列，有一个就从队列取出来，进行播放
     * 连读、循环模式下，当前资源播放完后计算下一个资源并添加到队列末尾，等待播放
     */
    public AudioPlayThread(Context context, PlayData data){
        this.playData = data;
        audioPlayer = new AudioPlayer(context, context.getCacheDir());
        audioPlayer.setListener(this);
        queue = Collections.synchronizedList(new ArrayList<ResData>());
    }

    /**
     * Replaces the play data and queues its first resource; a null argument still replaces
     * playData but queues nothing and leaves playing unchanged.
     */
    public void addPlayData(PlayData data){
        this.playData = data;
        if(data != null){
            playing = true;
            queue.add(data.getFristResData());
        }
    }
    public void setProgressListener(AnnotPlayListener listener){
        this.progressListener = listener;
    }
    /**
     * playing is cleared before the player stops, so the run loop stops taking items; the queue is
     * left as it is.
     */
    public void stopPlay(){
        playing = false;
        audioPlayer.stopPlayback();
        playData.clear();
    }
    /**
     * paused gates the run loop separately from playing; pause and resumePlay toggle playing and
     * the player but leave this flag alone.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }
    public boolean isPlaying() {
        return playing;
    }
    /**
     * Queues the first resource and starts the thread; Thread.start throws if called a second
     * time, so later data must go through addPlayData.
     */
    public void startPlayback(){
        if(this.playData != null){
            queue.add(playData.getFristResData());
            start();
        }
    }
    public void resumePlay() {
        playing = true;
        audioPlayer.resume();
    }
    /**
     * Only halts the player and the loop; the queue and the current resource are kept, so
     * resumePlay continues the same item.
     */
    public void pause() {
        playing = false;
        audioPlayer.pause();
    }

    @Override
    public void run() {
        // The loop has no exit; stopping or pausing only leaves it sleeping 100 ms per turn.
        while (true) {
            if(playing && !paused) {
                try {
                    if (queue.size() == 0) {
                        // With an empty queue and no completion yet, the current item is still
                        // playing, so the loop just sleeps.
                        if(nextAdded){
                            if (playData.getMode() == PlayMode.CONTINUE) {
                                NextResInfo nextResInfo = playData.getNextResInfo(currentRes);
                                if(nextResInfo == null){
                                    Log.i("PlayThread", "CONTINUE_nextResInfo == null");
                                    notifyEnd();
                                    playing = false;
                                }else {
                                    // Waits the gap given by the next resource's info before
                                    // queuing it, e.g. a getNextTime of 500 delays the next item
                                    // by 500 ms; the chain index is updated only when a next
                                    // resource is actually found.
                                    Thread.sleep(nextResInfo.getNextTime());
                                    ResData resData = playData.getNext(currentRes, true);
                                    if(resData != null){
                                        Log.i("PlayThread", "CONTINUE_resData != null");
                                        queue.add(resData);
                                        playData.setChainIndex(nextResInfo.getChainIndex());
                                    }else {
                                        Log.i("PlayThread", "CONTINUE_sleep");
                                        playing = false;
                                        notifyEnd();
                                        Thread.sleep(200);
                                    }
                                }
                            }else if(playData.getMode() == PlayMode.REPEAT){
                                // At the end of the data, or when no next resource exists, REPEAT
                                // queues the first resource again, so it loops until paused or
                                // stopped.
                                if(!playData.isEnd(currentRes)){
                                    NextResInfo nextResInfo = playData.getNextResInfo(currentRes);
                                    if(nextResInfo == null){    // 没有下一个就从头播放
                                        queue.add(playData.getFristResData());
                                    } else {
                                        Thread.sleep(nextResInfo.getNextTime());
                                        ResData resData = playData.getNext(currentRes, true);
                                        if(resData != null){
                                            Log.i("PlayThread", "测评添加下一个");
                                            queue.add(resData);
                                            playData.setChainIndex(nextResInfo.getChainIndex());
                                        }else {
                                            queue.add(playData.getFristResData());
                                        }
                                    }
                                }else {
                                    queue.add(playData.getFristResData());
                                }
                            }else{
                                // Modes other than CONTINUE and REPEAT play one resource and then
                                // stop, clearing the current annotation in the book view.
                                this.playing = false;
                                PepBookManager.getInstance().getViewControl().setCurrentAnnot(null);
                            }
                        }
                        Thread.sleep(100);
                        continue;
                    }
                    // Items are taken from the front, so resources play in the order they were
                    // added.
                    currentRes = queue.remove(0);
                    playResData(currentRes, playData.getMode());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            try {
                Thread.sleep(100);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 播放单个资源
     */
    private void playResData(ResData resData, PlayMode mode) {
        if(resData == null){
            return;
        }
        // The audio file is looked up under ResourceUtils.getBaseDir() joined with the
        // annotation's resource path, the same place ResourceDownloadThread writes it.
        File file = new File(ResourceUtils.getBaseDir() + resData.getAnnotInfo().getResOnPath());

        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // A missing file ends playback as if the item had completed and posts a NO_FILE event;
        // while paused this check is skipped and play is attempted anyway.
        if(!file.exists() && !paused) {
            this.playing = false;
            onPlaybackComplete();
            Log.i("PlayThread", resData.getAnnotInfo().getOriWord());
            EventBus.getDefault().post(new AnnotEvent(resData, AnnotEvent.NO_FILE));
            return;
        }
        // The AnnotEvent for the resource is posted before playback starts, together with a usage
        // log of the app version and resource id.
        EventBus.getDefault().post(new AnnotEvent(resData));
        UmsAgent.logEvent("dd100003", AppConfig.appVersion+","+resData.getAnnotInfo().getResid());
        try {
            if (mode == PlayMode.FOLLOW) {
                // 跟读模式按原文中的时间段播放
                String[] times = parseTimeRange(resData.getAnnotInfo().getOriWord());
                // Without a parsable range the whole file is played, as in the other modes.
                if(times != null && times.length >= 2){
                    Log.i("PlayThread", "播放音频--->"+(int)(Double.parseDouble(times[0]) * 1000)+"______"+(int)(Double.parseDouble(times[1]) * 1000));
                    audioPlayer.playFile(file, (int)(Double.parseDouble(times[0]) * 1000), (int)(Double.parseDouble(times[1]) * 1000));
                }else {
                    audioPlayer.play(file);
                }
            } else {
                /* 其他模式播放整个文件 */
                audioPlayer.play(file);
                Log.i("PlayThread", "播放音频--->"+resData.getAnnotInfo().getOriWord());
            }
            // Reset only after the play call returns, so the run loop waits for this resource's
            // completion callback before choosing the next one.
            nextAdded = false;

        } catch (Exception e) {
            e.printStackTrace();
            // Any playback failure counts as completion, letting the run loop move on.
            onPlaybackComplete();
        }
    }

    // 从原文中解析播放的时间段
    private String[] parseTimeRange(String audiTime) {
        String[] time = null;
        try {
            time = audiTime.split("\\|\\|")[1].split(",");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    @Override
    public void onFocusChanged(boolean focusChanged) {
    }

    private void notifyEnd() {
        EventBus.getDefault().post(new AnnotEvent(null));
    }

    @Override
    public void onPrepared(int duration) {

    }

    @Override
    public void onPlaybackComplete() {
        // This flag is what the run loop waits for; in NORMAL mode the end is also announced at
        // once with an AnnotEvent carrying null.
        this.nextAdded = true;
        if(playData.getMode() == PlayMode.NORMAL){
            notifyEnd();
        }
    }

    @Override
    public void onStateChanged(int stateCode) {
        // Only state code 1 is handled: it reports the current annotation with the last progress
        // values, when both a listener and a current resource are set.
        switch (stateCode) {
            case 1:
                if (progressListener != null) {
                    if(currentRes != null){
                        AnnotInfo annotInfo = currentRes.getAnnotInfo();
                        progressListener.onPlayRecorded(annotInfo, totalTime, currentTime);
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onProgress(int position, int duration) {
        this.currentTime = position;
        this.totalTime = duration;
        Log.i("PlayThread", "currentTime:"+this.currentTime+"______________totalTime:"+totalTime);
    }

    @Override
    public void onError(String msg) {
        // Player errors are treated as completion so the sequence continues.
        onPlaybackComplete();
    }
}
