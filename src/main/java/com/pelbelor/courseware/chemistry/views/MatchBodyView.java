/*
 * Shows a match body in one of three looks picked by a state string, drawing each look through
 * holdSlideView.fillTargetViewState. State "1" starts a java.util.Timer that ticks every 100 ms on
 * a background thread. Each tick is posted to the UI thread and swaps between shape states 0 and
 * 1, so the flame alternates. Every state change and detaching from the window stop that timer
 * first, so only one flicker loop runs at a time.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.util.PPTUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MatchBodyView extends BaseChemistryView {
    public MatchBodyView(Context context) {
        super(context);
    }

    public MatchBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchBodyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MatchBodyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 改变火苗的样式定时器
     */
    private Timer mTimer;
    /**
     * The task currently allowed to update the view; each posted update compares itself against
     * it.
     */
    private TimerTask mTimerTask;
    /**
     * Counts flicker ticks; it is not reset between burns, so the first look after a restart
     * depends on its parity.
     */
    private long timerFlag;//定时器次数

    @Override
    protected void onDetachedFromWindow() {
        // Stops the flicker so the timer thread does not keep posting to a view that is off
        // screen.
        releaseTimer();
        super.onDetachedFromWindow();
    }

    @Override
    public void switchState(String targetState) {
        super.switchState(targetState);
        try {
            // 未知状态不做处理
            int targetStateInt = -1;
            // Runs before the state is matched, so leaving state "1" ends the flicker and entering
            // it again starts a fresh timer.
            releaseTimer();
            // Strings other than "0", "1" and "2" leave targetStateInt at -1, so no look is drawn;
            // an out-of-range shapeStateList index lands in the catch below.
            switch (targetState) {
                case "0":
                    targetStateInt = 0;
                    break;
                case "1":
                    targetStateInt = 1;
                    break;
                case "2":
                    targetStateInt = 2;
                    break;
            }
            switch (targetStateInt) {
                case 0:
                    holdSlideView.fillTargetViewState(this, defaultState);
                    break;
                case 1:
                    burn();
                    break;
                case 2:
                    holdSlideView.fillTargetViewState(this, holdShape.shapeStateList.get(2));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void burn() {
        // 先确保 外部调用 立刻显示出一个有火状态
        holdSlideView.fillTargetViewState(this, holdShape.shapeStateList.get(0));
        // 改变火苗的样式
        releaseTimer();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // 切回主线程交替火苗状态
                try {
                    PPTUtils.eLog("火苗timer还在跑：" + Thread.currentThread().getName());
                    final TimerTask task = this;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // A tick posted just before releaseTimer is dropped here, because
                            // releaseTimer nulls mTimerTask or a newer burn has replaced it.
                            if (mTimerTask != task) {
                                return;
                            }
                            timerFlag++;
                            // Even counts show shape 0 and odd counts shape 1; starting from zero,
                            // the first tick makes 1 and shows shape 1.
                            if (timerFlag % 2 == 0) {
                                holdSlideView.fillTargetViewState(MatchBodyView.this, holdShape.shapeStateList.get(0));
                            } else {
                                holdSlideView.fillTargetViewState(MatchBodyView.this, holdShape.shapeStateList.get(1));
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mTimer.schedule(mTimerTask, 0, 100);
    }

    /**
     * mTimer is not cleared, so calling this again just cancels the same timer again. mTimerTask is
     * cleared so that updates already posted by it are skipped.
     */
    private void releaseTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }
}
