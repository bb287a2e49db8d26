/*
 * Fades a list of views in or out together over animTime milliseconds, blocking the calling thread
 * until the group finishes or is cancelled. doAfewTimeAnim builds one alpha animator per view
 * according to showOrHide. setAnim plays them in one AnimatorSet whose start is posted to
 * slideView, then stores the caller and calls pauseThread. The set's end and cancel callbacks
 * apply the final shown or hidden state to every view and call resumeThread, and cancel posts the
 * set's cancellation so it reaches that path.
 */
package com.pelbelor.courseware.helper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示多个/隐藏多个 -按秒数
 */
public abstract class BaseAnimShowOrHideMultiByAfewHelper extends BaseBlockHelper {

    protected String showOrHide;
    protected long animTime;
    protected List<Animator> animatorList;
    protected List<View> targetViews;

    /**
     * Kept as a field so that cancel can stop the group started by setAnim.
     */
    private AnimatorSet animatorSet;

    /*
      显示或隐藏多个View
     */
    protected void doAfewTimeAnim(){
        if(targetViews == null || targetViews.isEmpty() ){
            return;
        }
        if (TextUtils.isEmpty(showOrHide)){
            return;
        }
        // A fresh list is built on each call, so animators from an earlier run are not played
        // again. If showOrHide matches neither value, the list stays empty.
        animatorList = new ArrayList<>();
        for (int i=0 ;i< targetViews.size();i++){
            View targetView = targetViews.get(i);
            if (showOrHide.equalsIgnoreCase("显示多个")){
                // Each view is made transparent up front so that none flashes at full opacity
                // before the posted start.
                targetView.setAlpha(0f);
                Animator animator = ObjectAnimator.ofFloat(targetView,"alpha",0f,1f);
                animatorList.add(animator);
            }
            if (showOrHide.equalsIgnoreCase("隐藏多个")){
                Animator animator = ObjectAnimator.ofFloat(targetView,"alpha",1f,0f);
                animatorList.add(animator);
            }
        }
        setAnim();
    }

    private void setAnim() {
       if(slideView == null){
           return;
       }
       animatorSet = new AnimatorSet();
       animatorSet.playTogether(animatorList);
       // A duration set on the set overrides each child's duration, so every view fades over the
       // same animTime.
       animatorSet.setDuration(animTime);
       animatorSet.addListener(new Animator.AnimatorListener() {
           @Override
           public void onAnimationStart(Animator animation) {
               // For a show, every view is made visible in one posted pass once the group starts.
               if(!TextUtils.isEmpty(showOrHide) && showOrHide.equalsIgnoreCase("显示多个")){
                   slideView.post(new Runnable() {
                       @Override
                       public void run() {
                           for (int i = 0; i < targetViews.size(); i++) {
                               View targetView = targetViews.get(i);
                               slideView.showTargetView(targetView);
                           }
                       }
                   });
               }
           }

           @Override
           public void onAnimationEnd(Animator animation) {
               if(!TextUtils.isEmpty(showOrHide) && showOrHide.equalsIgnoreCase("隐藏多个")){
                   for (int i = 0; i < targetViews.size(); i++) {
                       View targetView = targetViews.get(i);
                       slideView.hideTargetView(targetView);
                       // Alpha is reset to 1 after each view is hidden so the view is opaque when
                       // it is shown again later.
                       targetView.setAlpha(1f);
                   }
               }
               resumeThread();
           }

           @Override
           public void onAnimationCancel(Animator animation) {
               // Cancelling applies the end state at once, and exceptions are swallowed so
               // resumeThread still runs.
               try{
                   if(!TextUtils.isEmpty(showOrHide)){
                       if (showOrHide.equalsIgnoreCase("显示多个")){
                           for (int i = 0; i < targetViews.size(); i++) {
                               View targetView = targetViews.get(i);
                               slideView.showTargetView(targetView);
                               targetView.setAlpha(1f);
                           }
                       }
                       if (showOrHide.equalsIgnoreCase("隐藏多个")){
                           for (int i = 0; i < targetViews.size(); i++) {
                               View targetView = targetViews.get(i);
                               slideView.hideTargetView(targetView);
                           }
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
                // The list is checked again when the posted task runs, because it could have been
                // cleared in between.
                if(targetViews == null || targetViews.isEmpty() ){
                    return;
                }
                if(slideView != null){
                    slideView.collectAllAnim(animatorSet);
                    animatorSet.start();
                }
            }
        });
        // The caller is recorded before pausing so that the listener's resumeThread releases it.
        currentThread = Thread.currentThread();
        pauseThread();
    }

    @Override
    public void cancel(){
        super.cancel();
        if(slideView != null){
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    if(animatorSet!=null&& animatorSet.isStarted()){
                        animatorSet.cancel();
                    }
                }
            });
        }
    }

}
