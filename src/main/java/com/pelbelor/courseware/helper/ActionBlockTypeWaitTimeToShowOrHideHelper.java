/*
 * Shows or hides one chosen shape, optionally after a delay. execute reads the delay from
 * "DoubleInput", the action label from "Choose" and the shape's id and name from "ShapeChoose". A
 * positive delay posts a runnable that applies the action and resumes the thread paused by
 * pauseThread. Otherwise the action is applied at once, and cancel removes the runnable and
 * resumes.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;
import android.view.View;

import com.pelbelor.courseware.entity.Presentation;

/**
 * 等待多少毫秒后显示或隐藏转跳点  比如:等待多少毫秒，显示 xx转跳点
 */
public class ActionBlockTypeWaitTimeToShowOrHideHelper extends BaseBlockHelper {

    private String showOrHide;
    /**
     * Re-resolved from targetId and targetName on every handleShowOrHide call rather than cached
     * from execute.
     */
    private View targetView;
    private String targetId = null;
    private String targetName = null;
    private Runnable runnable;

    private void handleShowOrHide() {
        // The lookup runs on the calling thread before the post; a null view means nothing is
        // posted.
        targetView = getTargetView(targetId, targetName);
        if (!TextUtils.isEmpty(showOrHide) && slideView != null && targetView != null) {
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    // A label equal to neither fixed text leaves the view as it is.
                    if (showOrHide.equalsIgnoreCase("显示")) {
                        slideView.showTargetView(targetView);
                    }
                    if (showOrHide.equalsIgnoreCase("隐藏")) {
                        slideView.hideTargetView(targetView);
                    }
                }
            });
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (runnable != null) {
            slideView.removeCallbacks(runnable);
        }
        resumeThread();
    }


    @Override
    public void execute() {
        super.execute();
        double time = 0;
        if (componentsBeans != null && !componentsBeans.isEmpty()) {
            for (Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean bean : componentsBeans) {
                if (!TextUtils.isEmpty(bean.Type) && bean.Type.equalsIgnoreCase("DoubleInput")) {
                    try {
                        time = Double.parseDouble(bean.Value);
                    } catch (NumberFormatException e) {
                        //do nothing time == 0
                    }
                }
                if (!TextUtils.isEmpty(bean.Type) && bean.Type.equalsIgnoreCase("Choose")) {
                    // ChooseIndex selects the action label out of ChooseList.
                    showOrHide = bean.ChooseList.get(bean.ChooseIndex);
                }
                // The loop keeps scanning, so with several "ShapeChoose" entries the last one is
                // the target.
                if (!TextUtils.isEmpty(bean.Type) && bean.Type.equalsIgnoreCase("ShapeChoose")) {
                    targetId = bean.TargetId;
                    targetName = bean.TargetName;
                }
            }
        }
        if (time > 0) {
            int delayTime = (int) (time * 1000);
            if (slideView != null && delayTime > 0) {
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        handleShowOrHide();
                        resumeThread();
                    }
                };
                //代码延迟暂停
                slideView.postDelayed(runnable, delayTime);
                currentThread = Thread.currentThread();
                pauseThread();
            }
        } else {
            // A zero or unparsable delay applies the action immediately without pausing. A
            // positive time that truncates to 0 ms does nothing at all.
            handleShowOrHide();
        }
    }


}
