/*
 * After an optional delay, shows or hides several shapes chosen in the block. execute collects the
 * delay from "DoubleInput", the action label from "Choose" and parallel id and name lists from
 * "MutilShapeChoose". With a positive delay it posts a runnable that applies the action and then
 * resumes the paused thread. Otherwise it applies the action at once without pausing, and cancel
 * removes the runnable and resumes.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;
import android.view.View;

import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

/**
 * 等待多少毫秒后显示或隐藏多个转跳点  比如:等待多少毫秒，显示 xx转跳点, 隐藏 xx 转跳点
 */
public class ActionBlockTypeWaitTimeToMutilShowOrHideHelper extends BaseBlockHelper {

    private String showOrHide;
    /**
     * TargetIds and TargetNames are read pairwise by index, so entry i of each must describe the
     * same shape.
     */
    private List<String> TargetIds = null;
    private List<String> TargetNames = null;
    private Runnable runnable;

    /**
     * The lookups and visibility changes run inside a post to slideView, so they happen on
     * slideView's message queue whichever thread calls this.
     */
    private void handleShowOrHide() {
        if (!TextUtils.isEmpty(showOrHide) && slideView != null) {
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    if (TargetIds != null && !TargetIds.isEmpty() && TargetNames != null && !TargetNames.isEmpty()) {
                        for (int i = 0; i < TargetIds.size(); i++) {
                            View targetView = getTargetView(TargetIds.get(i), TargetNames.get(i));
                            // The two labels are tested separately; a label that matches neither
                            // leaves every view unchanged.
                            if (showOrHide.equalsIgnoreCase("显示多个")) {
                                slideView.showTargetView(targetView);
                            }
                            if (showOrHide.equalsIgnoreCase("隐藏多个")) {
                                slideView.hideTargetView(targetView);
                            }
                        }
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
            // The loop does not stop at a match, so when a component type repeats, the last one of
            // that type wins.
            for (Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean bean : componentsBeans) {
                if (!TextUtils.isEmpty(bean.Type) && bean.Type.equalsIgnoreCase("DoubleInput")) {
                    try {
                        time = Double.parseDouble(bean.Value);
                    } catch (NumberFormatException e) {
                        //do nothing time == 0
                    }
                }
                if (!TextUtils.isEmpty(bean.Type) && bean.Type.equalsIgnoreCase("Choose")) {
                    // ChooseIndex picks the label out of ChooseList; for example, index 1 of a
                    // two-entry list gives the second label.
                    showOrHide = bean.ChooseList.get(bean.ChooseIndex);
                }
                if (!TextUtils.isEmpty(bean.Type) && bean.Type.equalsIgnoreCase("MutilShapeChoose")) {
                    TargetIds = bean.TargetIds;
                    TargetNames = bean.TargetNames;
                }
            }
        }
        if (time > 0) {
            int delayTime = (int) (time * 1000);
            // If time is positive but truncates to 0 ms, or slideView is null, neither branch runs
            // and nothing is shown or hidden.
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
            // A zero, negative or unparsable delay applies the action right away and never pauses
            // the thread.
            handleShowOrHide();
        }
    }


}
