/*
 * Scales targetView to a goal size, either relative to its current scale or as an absolute
 * fraction, as chosen by scaleType and scalePercent. doScaleAnim works out the goal and records it
 * in the view's WaitBlockEntity tag. It then either applies the goal at once or builds a linear
 * AnimatorSet, posts its start to slideView and calls pauseThread. The set's listener calls
 * resumeThread on end or cancel. cancel posts the set's cancellation to slideView, and the cancel
 * listener snaps the view to the goal.
 */
package com.pelbelor.courseware.helper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.pelbelor.courseware.entity.WaitBlockEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAnimationBlockSetScaleRatioHelper extends BaseBlockHelper{

    protected long        animTime;
    protected View        targetView;
    protected float       scalePercent;
    protected String      scaleType;

    /**
     * Built only by a doScaleAnim call with a nonzero animTime; while it is null, the posted
     * cancel does nothing.
     */
    private AnimatorSet   animatorSet;
    private float         goalScaleX;
    private float         goalScaleY;


    @Override
    public void cancel() {
        super.cancel();
        if (slideView != null)
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    if (animatorSet != null && animatorSet.isStarted())
                        animatorSet.cancel();
                }
            });
    }

    protected void doScaleAnim(){
        if(targetView != null) {
            float xScale = targetView.getScaleX();
            float yScale = targetView.getScaleY();
            // Relative mode applies when scaleType is empty or matches this literal. With a
            // current scaleX of 2 and scalePercent 50, the goal is 2 × 0.5 = 1; any other
            // scaleType gives 50 / 100 = 0.5 whatever the current scale.
            if(TextUtils.isEmpty(scaleType) || scaleType.equalsIgnoreCase("每次变化后大小")) {
                goalScaleX = xScale * (scalePercent / 100);
                goalScaleY = yScale * (scalePercent / 100);
            }else {
                goalScaleX = scalePercent / 100;
                goalScaleY = scalePercent / 100;
            }

            // 记录缩放终点状态
            Object tag = targetView.getTag();
            if (tag instanceof WaitBlockEntity) {
                WaitBlockEntity entity = (WaitBlockEntity) tag;
                // Only the X goal is stored; the Y goal can differ from it only in relative mode,
                // when the current X and Y scales differ.
                entity.ScaleRatio = goalScaleX;
                targetView.setTag(entity);
            }

            // A zero duration applies the goal directly and returns before pauseThread, so no
            // listener has to call resumeThread.
            if(animTime == 0){
                targetView.setScaleX(goalScaleX);
                targetView.setScaleY(goalScaleY);
                return;
            }

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, "ScaleX", xScale, goalScaleX);

            ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, "ScaleY", yScale, goalScaleY);

            List<Animator> animators = new ArrayList<>();

            animators.add(scaleX);
            animators.add(scaleY);

            animatorSet = new AnimatorSet();
            animatorSet.playTogether(animators);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.setDuration(animTime);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator arg0) {
                    // A cancel mid-run would leave the view partly scaled, so it is forced to the
                    // goal before the waiting caller resumes.
                    targetView.setScaleX(goalScaleX);
                    targetView.setScaleY(goalScaleY);

                    resumeThread();
                }
                @Override
                public void onAnimationEnd(Animator arg0) {
                    resumeThread();
                }
                @Override
                public void onAnimationStart(Animator arg0) {}
                @Override
                public void onAnimationRepeat(Animator arg0) {}
            });
            slideView.post(new Runnable() {

                @Override
                public void run() {
                    if(targetView != null && slideView != null && animatorSet != null) {
                        slideView.collectAllAnim(animatorSet);
                        animatorSet.start();
                    }
                }
            });
            currentThread = Thread.currentThread();
            pauseThread();
        }
    }

}
