/*
 * Plays a block's audio clip through a PPTAudioPlayer and holds the block flow until the clip
 * ends, fails or is given up on. startPlayAudio builds the player and prefers a local copy from
 * slideView over the remote URL. It registers the player with slideView on the view's thread and
 * starts a watchdog thread that polls every 300 ms. The player callbacks and the watchdog share
 * isStartPlay, isNeedSleep, isTryOnce and the timestamps. The callbacks, the give-up branch and
 * the exception handler each call resumeThread, and cancel stops and releases the player on
 * slideView's thread.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;
import android.util.Pair;

import com.pelbelor.courseware.util.PPTAudioPlayer;
import com.pelbelor.courseware.util.PPTUtils;

public abstract class BaseAudioBlockHelper extends BaseBlockHelper{
    /**
     * Keeps the watchdog loop running; cleared by any player callback or by the give-up step,
     * which run on other threads than the watchdog that reads it.
     */
    protected volatile boolean isNeedSleep = true;
    /**
     * Set only by the player's start callback; the watchdog takes it as proof that playback began,
     * so it neither retries nor gives up.
     */
    protected volatile boolean isStartPlay = false;
    private PPTAudioPlayer audioPlayer;
    private String audioUrl;
    /**
     * Time playback was first requested; the retry fires once more than 2500 ms pass from here
     * without a start callback.
     */
    protected long startTime;
    /**
     * Marks that the single retry has been issued; this class only ever sets it to true.
     */
    protected boolean isTryOnce;
    /**
     * Time of the retry; it stays 0 until then, which is why the give-up check also requires
     * isTryOnce.
     */
    protected long secondTime;
    /**
     * Returns 1.0 when there is no global wait entity or its audioSpeed string is empty; otherwise
     * PPTUtils parses the string.
     */
    private float getAudioSpeed(){
        if(globalWaitBlockEntity != null && !TextUtils.isEmpty(globalWaitBlockEntity.audioSpeed))
        return PPTUtils.getAudioSpeed(globalWaitBlockEntity.audioSpeed);
        else return 1.0f;
    }

    @Override
    public void cancel() {
        super.cancel();
        try {
            // Stop and release are queued on slideView's thread, behind any retry or give-up step
            // already posted there.
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    if(audioPlayer != null){
                        audioPlayer.stop();
                        audioPlayer.release();
                    }

                }
            });
        }catch (Exception e){
            // 空指针异常不管
        }
    }

    /**
     * audioId keys the player inside slideView so it can be removed later, and idAndDuration goes
     * to the player as is. An empty audioUrl makes the call do nothing, so it neither plays nor
     * calls resumeThread.
     */
    protected void startPlayAudio(final String audioId, String audioUrl, Pair<Long,Long> idAndDuration){
        this.audioUrl = audioUrl;
        if(!TextUtils.isEmpty(audioUrl)){
            try {
                audioPlayer = new PPTAudioPlayer(slideView.getContext().getApplicationContext(),audioId,slideView, idAndDuration);
                audioPlayer.setChangeInterface(new PPTAudioPlayer.MediaStateChangeInterface() {
                    @Override
                    public void start() {
                        isStartPlay = true;
                    }

                    // Pause, stop and finish are handled the same way: remove the player from
                    // slideView on its thread, release it, end the watchdog loop and call
                    // resumeThread.
                    @Override
                    public void pause() {
                        if(slideView != null){
                            slideView.post(new Runnable() {
                                @Override
                                public void run() {
                                    slideView.removeAudioPlayer(audioId);
                                }
                            });
                        }
                        audioPlayer.release();
                        isNeedSleep = false;
                        resumeThread();
                    }

                    @Override
                    public void stop() {
                        if(slideView != null){
                            slideView.post(new Runnable() {
                                @Override
                                public void run() {
                                    slideView.removeAudioPlayer(audioId);
                                }
                            });
                        }
                        audioPlayer.release();
                        isNeedSleep = false;
                        resumeThread();
                    }

                    @Override
                    public void finish() {
                        if(slideView != null){
                            slideView.post(new Runnable() {
                                @Override
                                public void run() {
                                    slideView.removeAudioPlayer(audioId);
                                }
                            });
                        }
                        audioPlayer.release();
                        isNeedSleep = false;
                        resumeThread();
                    }
                });
                // Set right before starting so the 2500 ms retry window counts from this request.
                startTime = System.currentTimeMillis();
                // slideView may return a local path for the URL; an empty result means there is
                // none, and the remote URL is played instead.
                String fileUrl = slideView.getLocalMediaPath(this.audioUrl,2);
                if(TextUtils.isEmpty(fileUrl)) fileUrl = this.audioUrl;
                audioPlayer.start(fileUrl,slideView.getContext().getApplicationContext(), getAudioSpeed());
                if(slideView != null){
                    slideView.post(new Runnable() {
                        @Override
                        public void run() {
                            slideView.collectBlockAudioPlayer(audioPlayer);
                        }
                    });

                }
                // Retry once if playback has not started within 2.5s, then give up after another 2.5s
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The loop ends when isNeedSleep is cleared or when slideView reports
                        // isEvnChange.
                        while (isNeedSleep && !slideView.isEvnChange()){
                            try {
                                Thread.sleep(300);
                                long time = System.currentTimeMillis();
                                // Example: started at t=0 with no start callback, the checks at
                                // 300 to 2400 ms pass by, and the one at about 2700 ms issues the
                                // retry.
                                if(time - startTime > 2500 && !isStartPlay && !isTryOnce && !slideView.isEvnChange()){
                                    isTryOnce = true;
                                    slideView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            audioPlayer.release();
                                            // The retry plays this.audioUrl directly, not the
                                            // local path chosen before.
                                            audioPlayer.start(BaseAudioBlockHelper.this.audioUrl,slideView.getContext().getApplicationContext(), getAudioSpeed());
                                        }
                                    });
                                    secondTime = System.currentTimeMillis();
                                }
                                long currentTime = System.currentTimeMillis();
                                // With the retry at about 2700 ms, the check at 5100 ms is 2400 ms
                                // later and does nothing, and the check at 5400 ms gives up.
                                if(currentTime - secondTime > 2500 && !isStartPlay && isTryOnce){
                                    if(slideView != null){
                                        slideView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                slideView.removeAudioPlayer(audioId);
                                                audioPlayer.stop();
                                                audioPlayer.release();
                                                isNeedSleep = false;
                                            }
                                        });
                                    }
                                    // resumeThread runs at once on the watchdog thread, while the
                                    // stop and the isNeedSleep reset wait in slideView's queue.
                                    resumeThread();
                                }
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                }).start();

            }catch (Exception e){
                // A failure while building or starting the player still calls resumeThread, as the
                // callbacks do.
                e.printStackTrace();
                resumeThread();
            }
        }
    }
}
