/*
 * Builds and runs a delayed entrance animation for the current slide view. doDelayFormAnim turns
 * the animation type and direction strings into a property name and start and end values on
 * slideView. For the Push type it also builds a scroll animation on the background image returned
 * by getIvBg. The animators are started through slideView.post, while the calling thread is stored
 * in currentThread and pauseThread is called; the listener calls resumeThread when the main
 * animator ends or is cancelled. cancel posts the cancellation of whichever animators have
 * started.
 */
package com.pelbelor.courseware.helper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;

import com.pelbelor.courseware.util.SlideAnimOrientationEnum;
import com.pelbelor.courseware.util.SlideAnimTypeEnum;

//PPT 的入场动画
public abstract class BaseBlockSlideDelayEnterAnimHelper extends BaseBlockHelper {
    /**
     * Property animated on slideView; ObjectAnimator finds the matching setter by name, so each
     * value here needs a setter on the slide view class, as "alpha" goes to setAlpha.
     */
    private String propertyName;
    private float startValue;
    private float endValue;
    /**
     * Scroll property of the background image; it is assigned only in the Push branches, and an
     * int animator is built for it when it is non-empty.
     */
    private String lastPagePropertyName;
    private int lastPageStartValue;
    private int lastPageEndValue;

    /**
     * Compared against SlideAnimTypeEnum types; doDelayFormAnim replaces an empty value with the
     * Slide_Fade type.
     */
    protected String animTypeDesc;
    /**
     * Compared against SlideAnimOrientationEnum orientations; an empty value becomes the None
     * orientation.
     */
    protected String animDirection;
    protected long delayTime;// 延迟播放的时长
    protected long durationTime;// 播放的时长
    private ObjectAnimator animator;
    private ObjectAnimator lastPageAnimator;
    @Override
    public void cancel() {
        super.cancel();
        if (slideView != null) {
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    // Only started animators are cancelled; cancelling the main one fires its
                    // onAnimationCancel, which resets the view and calls resumeThread.
                    if (animator != null && animator.isStarted()) {
                        animator.cancel();
                    }
                    if (lastPageAnimator != null && lastPageAnimator.isStarted()) {
                        lastPageAnimator.cancel();
                    }
                }
            });
        }
    }



    /**
     * Reads animTypeDesc, animDirection, delayTime and durationTime, which must be set before the
     * call, and the measured size of slideView, so an unmeasured view gives zero offsets.
     */
    protected void doDelayFormAnim() {// 自动延迟进场动画
        if (slideView == null) return;

        if (TextUtils.isEmpty(animTypeDesc)) {
            animTypeDesc = SlideAnimTypeEnum.Slide_Fade.getType();
        }
        if (TextUtils.isEmpty(animDirection)) {
            animDirection = SlideAnimOrientationEnum.None.getOrientation();
        }

        // The slide starts one full view size off-screen on the chosen side and moves to 0, while
        // the background scrolls by the same amount with the same sign. Example: height 600 with
        // Top gives translationY -600 to 0 and ScrollY 0 to -600.
        if (animTypeDesc.equals(SlideAnimTypeEnum.Slide_Push.getType())) {
            if (animDirection.equals(SlideAnimOrientationEnum.Top.getOrientation())) {// 上
                propertyName = "translationY";
                startValue = -slideView.getMeasuredHeight();
                endValue = 0;
                lastPagePropertyName = "ScrollY";
                lastPageStartValue = 0;
                lastPageEndValue = -slideView.getMeasuredHeight();
            }
            if (animDirection.equals(SlideAnimOrientationEnum.Bottom.getOrientation())) {// 下
                propertyName = "translationY";
                startValue = slideView.getMeasuredHeight();
                endValue = 0;
                lastPagePropertyName = "ScrollY";
                lastPageStartValue = 0;
                lastPageEndValue = slideView.getMeasuredHeight();
            }
            if (animDirection.equals(SlideAnimOrientationEnum.Left.getOrientation())) {// 左
                propertyName = "translationX";
                startValue = -slideView.getMeasuredWidth();
                endValue = 0;
                lastPagePropertyName = "ScrollX";
                lastPageStartValue = 0;
                lastPageEndValue = -slideView.getMeasuredWidth();
            }
            if (animDirection.equals(SlideAnimOrientationEnum.Right.getOrientation())) {// 右
                propertyName = "translationX";
                startValue = slideView.getMeasuredWidth();
                endValue = 0;
                lastPagePropertyName = "ScrollX";
                lastPageStartValue = 0;
                lastPageEndValue = slideView.getMeasuredWidth();
            }

        }
        // Fade ignores the direction and runs alpha from 0 to 1; an empty type falls back to this
        // case.
        if (animTypeDesc.equals(SlideAnimTypeEnum.Slide_Fade.getType())) {// 渐变
            propertyName = "alpha";
            startValue = 0f;
            endValue = 1f;
        }
        // Wipe runs between 0 and the full height or width; for a width of 800, Left goes 0 to 800
        // and Right goes 800 to 0.
        if (animTypeDesc.equals(SlideAnimTypeEnum.Slide_Wipe.getType())) {// 擦除
            if (animDirection.equals(SlideAnimOrientationEnum.Top.getOrientation())) {// 上
                propertyName = "UpInNeedAddBottom";
                startValue = 0f;
                endValue = slideView.getMeasuredHeight();
            }
            if (animDirection.equals(SlideAnimOrientationEnum.Bottom.getOrientation())) {// 下
                propertyName = "BottomInNeedReduceTop";
                startValue =slideView.getMeasuredHeight();
                endValue = 0;
            }
            if (animDirection.equals(SlideAnimOrientationEnum.Left.getOrientation())) {// 左
                propertyName = "LeftInNeedAddRight";
                startValue = 0f;
                endValue =slideView.getMeasuredWidth();
            }
            if (animDirection.equals(SlideAnimOrientationEnum.Right.getOrientation())) {// 右
                propertyName = "RightInNeedReduceLeft";
                startValue =slideView.getMeasuredWidth();
                endValue = 0;
            }
        }
        // Blinds end at one sixth of the size: a height of 600 gives 0 to 100 for Horizontal.
        if (animTypeDesc.equals(SlideAnimTypeEnum.Slide_Blinds.getType())) {// 百叶窗
            if (animDirection.equals(SlideAnimOrientationEnum.Horizontal.getOrientation())) {// 百叶窗：上下
                propertyName = "BlindsUpOpen";
                startValue = 0;
                endValue = slideView.getMeasuredHeight() / 6f;
            }
            if (animDirection.equals(SlideAnimOrientationEnum.Vertical.getOrientation())) {// 百叶窗左右
                propertyName = "BlindsLeftOpen";
                startValue = 0;
                endValue = slideView.getMeasuredWidth() / 6f;
            }
        }
        // Sector and Comb directions animate a fraction from 0 to 1 rather than a pixel size.
        if (animTypeDesc.equals(SlideAnimTypeEnum.Sector.getType())) {// 扇形
            if (animDirection.equals(SlideAnimOrientationEnum.Clockwise.getOrientation())) {// 扇形 顺时
                propertyName = "SectorClockwiseOpen";
                startValue = 0;
                endValue = 1f;
            }
            if (animDirection.equals(SlideAnimOrientationEnum.CounterClockwise.getOrientation())) {// 扇形 逆时
                propertyName = "SectorCounterClockwiseOpen";
                startValue = 0;
                endValue = 1f;
            }
        }
        // The Out directions end at half the size, so a width of 800 gives 0 to 400; the In
        // directions animate a fraction from 0 to 1.
        if (animTypeDesc.equals(SlideAnimTypeEnum.Slide_Split.getType())) {// 自动切换 劈裂
            if (animDirection.equals(SlideAnimOrientationEnum.VerticalOut.getOrientation())) {
                propertyName = "LeftRightSplitOpen";
                startValue = 0;
                endValue = slideView.getMeasuredWidth()/2f;
            }
            if (animDirection.equals(SlideAnimOrientationEnum.VerticalIn.getOrientation())) {// 中央向左右展开
                propertyName = "LeftRightSplitCenterOpen";
                startValue = 0;
                endValue = 1f;
            }
            if (animDirection.equals(SlideAnimOrientationEnum.HorizontalOut.getOrientation())) {
                propertyName = "TopBottomSplitOpen";
                startValue = 0;
                endValue = slideView.getMeasuredHeight()/2f;
            }
            if (animDirection.equals(SlideAnimOrientationEnum.HorizontalIn.getOrientation())) {
                propertyName = "TopBottomSplitCenterOpen";
                startValue = 0;
                endValue = 1f;
            }
        }
        if (animTypeDesc.equals(SlideAnimTypeEnum.Slide_Comb.getType())) {// 自动切换 梳子
            if (animDirection.equals(SlideAnimOrientationEnum.Horizontal.getOrientation())) {// 水平方向
                propertyName = "CombHorizontalOpen";
                startValue = 0;
                endValue = 1f;
            }
            if (animDirection.equals(SlideAnimOrientationEnum.Vertical.getOrientation())) {// 垂直方向
                propertyName = "CombVerticalOpen";
                startValue = 0;
                endValue = 1f;
            }
        }

        // ofInt is used because scroll positions are ints, and this animator takes the main
        // animator's duration and start delay so both move together.
        if (!TextUtils.isEmpty(lastPagePropertyName)) {
            lastPageAnimator = ObjectAnimator.ofInt(slideView.getIvBg(), lastPagePropertyName, lastPageStartValue,
                    lastPageEndValue);
            lastPageAnimator.setDuration(durationTime);
            lastPageAnimator.setStartDelay(delayTime);
        }

        animator = ObjectAnimator.ofFloat(slideView, propertyName, startValue,
                endValue);
        animator.setDuration(durationTime);
        animator.setStartDelay(delayTime);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                try {
                    // Makes the slide visible as the animation starts; any exception here is
                    // ignored.
                    slideView.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    // The background scroll is stopped, reset to 0,0 and its bitmap cleared;
                    // resumeThread is still called if this cleanup throws.
                    if (lastPageAnimator != null) {
                        lastPageAnimator.cancel();
                    }
                    slideView.getIvBg().setScrollX(0);
                    slideView.getIvBg().setScrollY(0);
                    slideView.getIvBg().setImageBitmap(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                resumeThread();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                try {
                    if (slideView != null) {
                        if (lastPageAnimator != null) {
                            lastPageAnimator.cancel();
                        }
                        slideView.getIvBg().setScrollX(0);
                        slideView.getIvBg().setScrollY(0);
                        slideView.getIvBg().setImageBitmap(null);

                        // On cancel the slide is put straight into its end state: Push clears both
                        // translations, Fade sets alpha to 1, and any other type goes to
                        // slideView.cancelAnim. Android also calls onAnimationEnd after
                        // onAnimationCancel, so the end cleanup runs as well.
                        if (animTypeDesc.equals(SlideAnimTypeEnum.Slide_Push.getType())) {// 推入
                            slideView.setTranslationX(0f);
                            slideView.setTranslationY(0f);
                        } else if (animTypeDesc.equals(SlideAnimTypeEnum.Slide_Fade.getType())) {// 渐变
                            slideView.setAlpha(1f);
                        } else {
                            slideView.cancelAnim();
                        }
                    }
                } catch (Exception e) {

                }
                resumeThread();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Each animator is passed to collectAllAnim before it starts, and the background one
        // starts only if it was built.
        slideView.post(new Runnable() {
            @Override
            public void run() {
                if (slideView != null) {
                    slideView.collectAllAnim(animator);
                    animator.start();
                    if (lastPageAnimator != null) {
                        slideView.collectAllAnim(lastPageAnimator);
                        lastPageAnimator.start();
                    }
                }
            }
        });
        // The calling thread is recorded before pauseThread; resumeThread comes from the
        // listener's end and cancel paths, which run on the view thread.
        currentThread = Thread.currentThread();
        pauseThread();
    }

}
