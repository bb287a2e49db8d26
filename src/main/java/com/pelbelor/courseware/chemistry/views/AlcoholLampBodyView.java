/*
 * Drives the alcohol lamp body's image from a lamp state id: a fixed image for most states and a
 * flickering flame for state "2". switchState first stops any running flicker, then picks the
 * image. For "2", burn() starts a Timer that posts a UI-thread runnable every 80 ms, and the
 * runnable swaps between shape states 0 and 1. isCanceled stops runnables that were already posted
 * when a fixed state takes over. The timer is also released when the view leaves the window.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

import java.util.Timer;
import java.util.TimerTask;

public class AlcoholLampBodyView extends BaseChemistryView {

    /**
     * Checked inside each posted runnable, because cancelling the Timer does not remove runnables
     * already queued on the view.
     */
    private boolean isCanceled;
    private java.util.Timer mTimer;
    private TimerTask mTimerTask;
    private long timerFlag = 0;//定时器标志，偶数显示正常灯芯图 奇数显示燃烧图

    public AlcoholLampBodyView(Context context) {
        super(context);
    }

    /**
     * Restarts the flicker from the beginning; calling it twice leaves only one timer running,
     * because the old one is released first.
     */
    private void burn() {
        releaseTimer();
        isCanceled = false;
        mTimer = new java.util.Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // The Timer runs on its own thread, so the state swap is posted back to the
                    // view's thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (isCanceled) return;
                            // Trace: the first tick makes the flag 1 (odd), so the burning image
                            // shows; 80 ms later it is 2 (even), so the plain wick shows. One full
                            // flicker therefore takes 160 ms.
                            timerFlag++;
                            if (timerFlag % 2 == 0) {//偶数显示正常灯芯
                                holdSlideView.fillTargetViewState(AlcoholLampBodyView.this, holdShape.shapeStateList.get(0));
                            } else {//奇数显示燃烧图
                                holdSlideView.fillTargetViewState(AlcoholLampBodyView.this, holdShape.shapeStateList.get(1));
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // No initial delay, so the burning image appears at once, then repeats at a fixed 80 ms
        // period.
        mTimer.schedule(mTimerTask, 0, 80);
    }


    private void releaseTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        // Resetting the flag makes the next burn() start on the burning image again.
        timerFlag = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        releaseTimer();
        super.onDetachedFromWindow();
    }

    @Override
    public void switchState(String stateId) {
        super.switchState(stateId);
        try {
            // Every incoming state stops the flicker first, including an unknown id, which leaves
            // the last image shown.
            releaseTimer();
            switch (stateId) {
                case "AlcoholLamp_state_little":
                    // Set after releaseTimer so any tick already queued returns without
                    // overwriting the image chosen here.
                    isCanceled = true;
                    // Shows the burning image (shape state 1) as a still image.
                    holdSlideView.fillTargetViewState(this, holdShape.shapeStateList.get(1));
                    break;
                case "0":
                    isCanceled = true;
                    holdSlideView.fillTargetViewState(this, defaultState);
                    break;
                case "1":
                    isCanceled = true;
                    holdSlideView.fillTargetViewState(this, defaultState);
                    break;
                case "2":
                    burn();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AlcoholLampBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlcoholLampBodyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public AlcoholLampBodyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
