/*
 * Fades one view out over animTime milliseconds and holds the calling thread until the fade ends
 * or is cancelled. doAfewTimeAnim builds an alpha 1 to 0 ObjectAnimator, and setAnim attaches a
 * listener, posts the start to slideView and calls pauseThread. The listener hides the view
 * through slideView and calls resumeThread. cancel posts a cancel of the shared animator.
 */
package com.pelbelor.courseware.helper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.pelbelor.courseware.CoursewareSlideView;

public abstract class BaseAnimHideByAfewTimeHelper extends BaseBlockHelper {


    protected Animator animator;
    protected long animTime;

    protected View targetView;

    @Override
    public void cancel() {
        super.cancel();
        if (slideView != null) {
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    if (animator != null && animator.isStarted()) {
                        animator.cancel();
                    }
                }
            });
        }
    }

    protected void doAfewTimeAnim() {
        if (targetView == null) {
            return;
        }
        // Replaces any earlier animator, so cancel affects only the latest fade.
        animator = ObjectAnimator.ofFloat(targetView, "alpha", new float[]{1, 0});
        setAnim();
    }


    private void setAnim() {
        // Returns before pauseThread, so the animator is built but never started.
        if (slideView == null) {
            return;
        }
        animator.setDuration(animTime);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                slideView.hideTargetView(targetView);
                // Alpha is put back to 1 once hidden, so a later show is not left transparent.
                targetView.setAlpha(1f);
                resumeThread();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                slideView.hideTargetView(targetView);
                resumeThread();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        //这样才能在动画未显示就隐藏掉，不然，没有执行完立刻就会全部显示出来
        slideView.post(new Runnable() {
            @Override
            public void run() {
                if (targetView == null || slideView == null){
                    return;
                }
                slideView.collectAllAnim(animator);
                animator.start();
            }
        });


        // Held until the listener's resumeThread, after animTime or a cancel.
        currentThread = Thread.currentThread();
        pauseThread();
    }

}
