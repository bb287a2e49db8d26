/*
 * Pauses block execution for a number of seconds taken from the first "DoubleInput" component.
 * execute posts a delayed runnable on slideView, records the running thread and calls pauseThread.
 * The runnable, or cancel, calls resumeThread to continue.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

/**
 * 等待多少毫秒 比如:等待多少毫秒
 */
public class ActionBlockTypeWaitTimeHelper extends BaseBlockHelper {

    private Runnable runnable;

    @Override
    public void cancel() {
        super.cancel();
        // Removing the pending runnable keeps it from calling resumeThread again after cancel has
        // already done so.
        if (runnable != null) {
            slideView.removeCallbacks(runnable);
        }
        resumeThread();
    }

    @Override
    public void execute() {
        super.execute();
        // A missing or unparsable input leaves time at 0, which skips the wait entirely.
        double time = 0;
        if (componentsBeans != null && !componentsBeans.isEmpty()) {
            for (Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean bean : componentsBeans) {
                if (!TextUtils.isEmpty(bean.Type) && bean.Type.equalsIgnoreCase("DoubleInput")) {
                    try {
                        time = Double.parseDouble(bean.Value);
                    } catch (NumberFormatException e) {
                        //do nothing time == 0
                    }
                    break;
                }
            }
        }

        if (time > 0) {
            // Seconds become milliseconds, truncated to int: 1.5 gives 1500, while 0.0004 gives 0
            // and fails the check below, so there is no pause.
            int delayTime = (int) (time * 1000);
            if (slideView != null && delayTime > 0) {
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        resumeThread();
                    }
                };
                //代码延迟暂停
                slideView.postDelayed(runnable, delayTime);
                currentThread = Thread.currentThread();
                pauseThread();
            }
        }
    }


}
