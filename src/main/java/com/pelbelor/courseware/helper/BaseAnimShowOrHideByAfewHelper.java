/*
 * Fades one view in or out over animTime milliseconds and holds the calling thread until the fade
 * finishes or is cancelled. doAfewTimeAnim builds an alpha animator from showOrHide. setAnim
 * attaches a listener, posts the start onto slideView's queue, stores the caller in currentThread
 * and calls pauseThread. The end and cancel callbacks put the view in its final shown or hidden
 * state and call resumeThread, and cancel posts the animator's cancellation so that path also
 * releases the caller.
 */
package com.pelbelor.courseware.helper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;

/**
 * 显示/隐藏-某几秒
 */
public abstract class BaseAnimShowOrHideByAfewHelper extends BaseBlockHelper {

    protected String showOrHide;
    protected long animTime;
    protected Animator animator;
    protected View targetView;


    /*
     * 某几秒显示或者隐藏
     */
    protected void doAfewTimeAnim(){
        if(targetView == null){
            return;
        }
        if (!TextUtils.isEmpty(showOrHide)){
            if (showOrHide.equalsIgnoreCase("显示")){
                // Alpha drops to 0 now, before the posted start runs, so the view is already
                // transparent when showTargetView makes it visible.
                targetView.setAlpha(0f);
                animator = ObjectAnimator.ofFloat(targetView,"alpha",0f,1f);
            }
            if (showOrHide.equalsIgnoreCase("隐藏")){
                animator = ObjectAnimator.ofFloat(targetView,"alpha",1f,0f);
            }
            setAnim();
        }

    }

    private void setAnim() {
        if(slideView == null){
            return;
        }

        animator.setDuration(animTime);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // For a show, the view is made visible only once the fade begins, and it starts
                // from alpha 0.
                if(!TextUtils.isEmpty(showOrHide) && showOrHide.equalsIgnoreCase("显示")){
                    slideView.post(new Runnable() {
                        @Override
                        public void run() {
                            slideView.showTargetView(targetView);
                        }
                    });
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(!TextUtils.isEmpty(showOrHide) && showOrHide.equalsIgnoreCase("隐藏")){
                    // After a hide, alpha goes back to 1 so the view is opaque whenever it is next
                    // shown; hideTargetView alone keeps it out of sight.
                    targetView.setAlpha(1f);
                    slideView.hideTargetView(targetView);
                }
                resumeThread();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled fade jumps straight to its final state, and any exception is
                // swallowed so resumeThread below still runs.
                try{
                    if(!TextUtils.isEmpty(showOrHide)){
                        if (showOrHide.equalsIgnoreCase("显示")){
                            slideView.showTargetView(targetView);
                            targetView.setAlpha(1f);
                        }
                        if (showOrHide.equalsIgnoreCase("隐藏")){
                            targetView.setAlpha(1f);
                            slideView.hideTargetView(targetView);
                        }
                    }
                }catch (Exception e){
                }
                resumeThread();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        slideView.post(new Runnable() {
            @Override
            public void run() {
                if(targetView!=null && slideView != null){
                    slideView.collectAllAnim(animator);
                    animator.start();
                }
            }
        });
        // currentThread is set before pausing so that resumeThread in the listener releases this
        // caller.
        currentThread = Thread.currentThread();
        pauseThread();
    }

    @Override
    public void cancel(){
        // Cancellation is posted to the same queue that starts the animator, and an animator that
        // has not started is left alone.
        super.cancel();
        if(slideView != null){
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    if(animator!=null&& animator.isStarted()){
                        animator.cancel();
                    }
                }
            });
        }
    }

}
