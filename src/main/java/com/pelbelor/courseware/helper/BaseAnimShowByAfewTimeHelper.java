/*
 * Fades a view in from fully transparent to opaque over animTime and holds the calling thread
 * until the fade finishes. doShowAfewTimeAnim sets up the alpha animator, and setAnim attaches the
 * callbacks and posts the start to the slide view's thread. The caller is then paused, and either
 * the end or a cancel of the fade resumes it.
 */
package com.pelbelor.courseware.helper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.pelbelor.courseware.CoursewareSlideView;

public abstract class BaseAnimShowByAfewTimeHelper extends BaseBlockHelper {

    protected View targetView;
    protected Animator animator;
    protected long animTime;

    private boolean isNeedSleep = true;

    @Override
    public void cancel() {
        super.cancel();
        if (slideView != null) {
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    if (null != animator && animator.isStarted()) {
                        animator.cancel();
                    }
                }
            });
        }
    }


    /**
     * 公用的渐显动画
     */
    protected void doShowAfewTimeAnim() {
        if (targetView == null) {
            return;
        }
        // Alpha is zeroed first, so the view is already transparent when onAnimationStart shows
        // it.
        targetView.setAlpha(0.0f);
        animator = ObjectAnimator.ofFloat(targetView, "alpha", 0.0f, 1.0f);
        setAnim();
    }

    /**
     * Returns without pausing when there is no slide view, in which case the animator is never
     * started.
     */
    private void setAnim() {
        if (slideView == null) {
            return;
        }
        animator.setDuration(animTime);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                slideView.post(new Runnable() {
                    @Override
                    public void run() {
                        slideView.showTargetView(targetView);
                    }
                });
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                resumeThread();
            }

            // A cancelled fade still leaves the view shown and fully opaque before the caller
            // resumes.
            @Override
            public void onAnimationCancel(Animator animation) {
                slideView.showTargetView(targetView);
                targetView.setAlpha(1.0f);
                resumeThread();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        slideView.post(new Runnable() {
            @Override
            public void run() {
                if (targetView == null) {
                    return;
                }
                // The slide view is re-read when the post runs, since the field can change between
                // posting and running.
                CoursewareSlideView slideView = BaseAnimShowByAfewTimeHelper.this.slideView;
                if (slideView == null) {
                    return;
                }
                slideView.collectAllAnim(animator);
                animator.start();
            }
        });

        currentThread = Thread.currentThread();
        pauseThread();
    }
}
