/*
 * Runs one entrance, exit or wipe animation on a single slide view and holds the calling thread
 * until it ends. doDelayFormAnim has sutAnimStartAndEndValues choose the animated property and its
 * range from startDirection and animType. It then builds an 800 ms ObjectAnimator that waits
 * delayTime first, posts its start to slideView and calls pauseThread. The listener calls
 * resumeThread when the animation ends or is cancelled. cancel posts a cancel of the same
 * animator. targetView, animType, startDirection and delayTime are read when doDelayFormAnim runs,
 * so they must be set before it.
 */
package com.pelbelor.courseware.helper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.pelbelor.courseware.BasePPTClipLayout;
import com.pelbelor.courseware.BasePPTFrameLayout;
import com.pelbelor.courseware.CoursewareSlideView;

public abstract class BaseAnimBlockHelper extends BaseBlockHelper {


    /**
     * 动画类型 0：入场；1：出场；2：擦入；3：擦出；
     */
    protected int animType;
    protected static final int ANIM_TYPE_MOVE_IN_0 = 0;      //入场
    protected static final int ANIM_TYPE_MOVE_OUT_1 = 1;     //出场
    protected static final int ANIM_TYPE_WIPE_IN_2 = 2;      //擦入
    protected static final int ANIM_TYPE_WIPE_OUT_3 = 3;     //擦除

    /**
     * Shared by doDelayFormAnim, which replaces it on each call, and cancel, which stops whichever
     * animator was built last.
     */
    private ObjectAnimator animator;

    /**
     * 延时时间
     */
    protected long delayTime;

    /**
     * 开始的anim类型：0：自顶部；1：自底部；2：自左，3：自右
     */

    protected int startDirection;
    /**
     * Matched against startDirection in sutAnimStartAndEndValues; any other value matches no
     * branch.
     */
    protected static final int START_DIRECTION_TYPE_UP_0 = 0;
    protected static final int START_DIRECTION_TYPE_DOWN_1 = 1;
    protected static final int START_DIRECTION_TYPE_LEFT_2 = 2;
    protected static final int START_DIRECTION_TYPE_RIGHT_3 = 3;


    protected View targetView;

    /**
     * Chosen by sutAnimStartAndEndValues and passed unchanged to ObjectAnimator.ofFloat.
     */
    private String propertyName;
    private float startValue;
    private float endValue;

    /**
     * Alternative property and range, used instead of the alpha fade only when targetView is a
     * BasePPTClipLayout or BasePPTFrameLayout.
     */
    private float wipeStartValue;
    private float wipeEndValue;
    private String wipePropertyName;

    private boolean isNeedSleep = true;


    @Override
    public void cancel() {
        super.cancel();
        if (slideView != null) {
            // Posted, so the cancel runs on slideView's thread, the same thread the animator is
            // started on below.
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


    /**
     * 虽然图片已经显示出来了，但是动画还是没有开始执行,在延时过程中，线程是阻塞的
     */
    protected void doDelayFormAnim() {
        // Returns before pauseThread, so the caller is not held when there is nothing to animate.
        if (targetView == null || slideView == null){
            return;
        }
        sutAnimStartAndEndValues();
        // ObjectAnimator finds a setter from the property name, e.g. setTranslationY or, for
        // wipes, setUpInNeedAddBottom(float), so the target class must provide it.
        animator = ObjectAnimator.ofFloat(targetView, propertyName, new float[]{startValue, endValue});
        // The caller is held for about delayTime plus 800 ms.
        animator.setDuration(800);
        animator.setStartDelay(delayTime);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (targetView != null) {
                    // Makes the view visible through slideView as the animation begins, undoing
                    // the INVISIBLE set for move-in below.
                    slideView.showTargetView(targetView);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Exit types end off-screen or fully wiped, so the view is hidden through
                // slideView; entrance types stay shown.
                if (animType == ANIM_TYPE_MOVE_OUT_1 || animType == ANIM_TYPE_WIPE_OUT_3){
                    slideView.hideTargetView(targetView);
                }
                // Pairs with the pauseThread call at the end of doDelayFormAnim.
                resumeThread();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel also calls resumeThread, so cancelling releases the held thread as
                // well.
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
                // During the start delay ObjectAnimator has not yet applied the off-screen start
                // value, so a move-in view would sit at its final spot; hiding it avoids that.
                if (animType == ANIM_TYPE_MOVE_IN_0){
                    targetView.setVisibility(View.INVISIBLE);
                }
                animator.start();
            }
        });
        // Recorded after the post so resumeThread can find the thread that pauseThread holds.
        currentThread = Thread.currentThread();
        pauseThread();
    }



     /**
      * Picks one of sixteen direction/type pairs; move types slide the view from or to just past a
      * slide edge, wipe types fade it or, for clip and frame layouts, grow or shrink a clip edge.
      */
     private void sutAnimStartAndEndValues(){
        //基本上是属于边缘的，所以图片本身的位置就是其在屏幕边缘的偏移位置
        int[] location = new int[2];
        // Position in the window, used as the distance to the top or left edge.
        targetView.getLocationInWindow(location);
        if (startDirection == START_DIRECTION_TYPE_UP_0){
            if (animType == ANIM_TYPE_MOVE_IN_0){
                propertyName = "translationY";
                // E.g. view at y 120 with height 80 starts at translationY -200, putting its
                // bottom at window y 0.
                startValue = -(location[1] + targetView.getMeasuredHeight());
                endValue = 0;
            }else if (animType == ANIM_TYPE_MOVE_OUT_1){
                propertyName = "translationY";
                startValue = 0;
                endValue = -(location[1] + targetView.getMeasuredHeight());
            }else if (animType == ANIM_TYPE_WIPE_IN_2){
                //从宽度为0，到完全释放的过程
                propertyName = "alpha";
                startValue = 0;
                endValue = 1;

                wipePropertyName = "UpInNeedAddBottom";
                wipeStartValue = 0;
                wipeEndValue = targetView.getMeasuredHeight();

            }else if (animType == ANIM_TYPE_WIPE_OUT_3){
                //从宽度为全部，到宽度为0的过程
                propertyName = "alpha";
                startValue = 1;
                endValue = 0;

                wipePropertyName = "UpOutNeedAddTop";
                wipeStartValue = 0;
                wipeEndValue = targetView.getMeasuredHeight();

            }
        }else if (startDirection == START_DIRECTION_TYPE_DOWN_1){
            if (animType == ANIM_TYPE_MOVE_IN_0){
                propertyName = "translationY";
                // E.g. slideView height 1000 and view at y 120 gives 880, placing the view's top
                // at 1000 when slideView begins at window y 0.
                startValue = slideView.getMeasuredHeight() - location[1];
                endValue = 0;
            }else if (animType == ANIM_TYPE_MOVE_OUT_1){
                propertyName = "translationY";
                startValue = 0;
                endValue = slideView.getMeasuredHeight() - location[1];
            }else if (animType == ANIM_TYPE_WIPE_IN_2){

                propertyName = "alpha";
                startValue = 0;
                endValue = 1;

                wipePropertyName = "BottomInNeedReduceTop";
                wipeStartValue = targetView.getMeasuredHeight();
                wipeEndValue = 0;

            }else if (animType == ANIM_TYPE_WIPE_OUT_3){
                propertyName = "alpha";
                startValue = 1;
                endValue = 0;

                wipePropertyName = "BottomOutNeedReduceBottom";
                wipeStartValue = targetView.getMeasuredHeight();
                wipeEndValue = 0;
            }
        }else if (startDirection == START_DIRECTION_TYPE_LEFT_2){
            if (animType == ANIM_TYPE_MOVE_IN_0){
                propertyName = "translationX";
                // E.g. view at x 50 with width 300 starts at -350, just left of the window edge.
                startValue = -(location[0] + targetView.getMeasuredWidth());
                endValue = 0;
            }else if (animType == ANIM_TYPE_MOVE_OUT_1){
                propertyName = "translationX";
                startValue = 0;
                endValue = -(location[0] + targetView.getMeasuredWidth());
            }else if (animType == ANIM_TYPE_WIPE_IN_2){
                propertyName = "alpha";
                startValue = 0;
                endValue = 1;

                wipePropertyName = "LeftInNeedAddRight";
                wipeStartValue = 0;
                wipeEndValue = targetView.getMeasuredWidth();

            }else if (animType == ANIM_TYPE_WIPE_OUT_3){
                propertyName = "alpha";
                startValue = 1;
                endValue = 0;

                wipePropertyName = "LeftOutNeedAddLeft";
                wipeStartValue = 0;
                wipeEndValue = targetView.getMeasuredWidth();
            }
        }else if (startDirection == START_DIRECTION_TYPE_RIGHT_3){
            if (animType == ANIM_TYPE_MOVE_IN_0){
                propertyName = "translationX";
                // E.g. slideView width 1280 and view at x 900 gives 380, placing its left edge at
                // 1280.
                startValue = slideView.getMeasuredWidth() - location[0];
                endValue = 0;
            }else if (animType == ANIM_TYPE_MOVE_OUT_1){
                propertyName = "translationX";
                startValue = 0;
                endValue = slideView.getMeasuredWidth() - location[0];
            }else if (animType == ANIM_TYPE_WIPE_IN_2){
                propertyName = "alpha";
                startValue = 0;
                endValue = 1;

                wipePropertyName = "RightInNeedReduceLeft";
                wipeStartValue = targetView.getMeasuredWidth();
                wipeEndValue = 0;

            }else if (animType == ANIM_TYPE_WIPE_OUT_3){
                propertyName = "alpha";
                startValue = 1;
                endValue = 0;

                wipePropertyName = "RightOutNeedReduceRight";
                wipeStartValue = targetView.getMeasuredWidth();
                wipeEndValue = 0;
            }
        }
        //如果是裁剪布局或帧布局的透明度动画，改用对应的擦除属性动画
        if ((targetView instanceof BasePPTClipLayout || targetView instanceof BasePPTFrameLayout) && propertyName.equalsIgnoreCase("alpha")){
            propertyName = wipePropertyName;
            startValue = wipeStartValue;
            endValue = wipeEndValue;
        }
     }
}
