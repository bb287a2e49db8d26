/*
 * Plays a Lottie animation on the current slide with a chosen speed and loop mode, read from
 * Choose components, on the target given by a ShapeChoose component. Playback is posted to
 * slideView. In the non-looping mode execute then pauses through pauseThread until the animation's
 * end or cancel callback calls resumeThread. cancel stops the animation that was started.
 */
package com.pelbelor.courseware.helper;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;

import com.pelbelor.courseware.PPTLottieView;
import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

/**
 * 当前页面播放动画动作，可选是否循环
 */
public class ActionBlockLottiePlayWithConditionHelper extends BaseBlockHelper {
    private String loop;
    private String speed;
    private String targetId;
    private String targetName;
    private PPTLottieView lottieView;

    @Override
    public void execute() {
        super.execute();
        if (slideView == null || componentsBeans == null || componentsBeans.isEmpty()) {
            return;
        }
        for (int i = 0; i < componentsBeans.size(); i++) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(i);
            if (componentsBean == null || TextUtils.isEmpty(componentsBean.Type)) {
                continue;
            }
            if (componentsBean.Type.equals("Choose") && componentsBean.ChooseList != null) {
                int chooseIndex = componentsBean.ChooseIndex;
                // The Choose list is told apart by its size: more than two entries is read as the
                // speed list and exactly two as the loop-mode list, so a two-option speed list
                // would be taken as a loop choice.
                if (componentsBean.ChooseList.size() > 2) {
                    speed = componentsBean.ChooseList.get(chooseIndex);
                } else if (componentsBean.ChooseList.size() == 2) {
                    loop = componentsBean.ChooseList.get(chooseIndex);
                }
            }
            // A separate if rather than else-if, but Type cannot equal both strings, so each
            // component sets at most one kind of value.
            if (componentsBean.Type.equals("ShapeChoose")) {
                targetId = componentsBean.TargetId;
                targetName = componentsBean.TargetName;
            }
        }
        View targetView = getTargetView(targetId, targetName);
        if (!(targetView instanceof PPTLottieView)) {
            return;
        }
        lottieView = (PPTLottieView) targetView;
        slideView.post(new Runnable() {
            @Override
            public void run() {
                lottieView.playLottie(speed, loop, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Resumes only in the non-looping mode, matching the condition under which
                        // execute paused.
                        if (!TextUtils.isEmpty(loop) && loop.equalsIgnoreCase("不循环")) {
                            resumeThread();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        if (!TextUtils.isEmpty(loop) &&loop.equalsIgnoreCase("不循环")) {
                            resumeThread();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        });
        // The play request is posted before this pause, so it is already queued when the block
        // waits; in any other loop mode execute returns immediately.
        if (!TextUtils.isEmpty(loop) && loop.equalsIgnoreCase("不循环")) {
            pauseThread();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // lottieView is set only when the target resolved to a PPTLottieView, so cancel before
        // that point stops nothing.
        if (lottieView != null) {
            lottieView.stopLottie();
        }
    }
}
