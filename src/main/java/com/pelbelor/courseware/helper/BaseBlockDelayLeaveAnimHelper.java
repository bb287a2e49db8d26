/*
 * Plays a delayed leave animation on one view and waits for it to finish. doDelayFormAnim reads
 * the view's position and the type and direction strings, picks the animated property with its
 * start and end values, and builds an ObjectAnimator using durationTime and delayTime. A runnable
 * posted to slideView starts the animator, and the calling thread is stored and handed to
 * pauseThread. The end and cancel callbacks both hide the view and call resumeThread. cancel also
 * posts to slideView, so the animator is stopped on the thread that started it. targetView,
 * animTypeDesc, animDirection, durationTime and delayTime are inputs that must be set before
 * doDelayFormAnim runs.
 */
package com.pelbelor.courseware.helper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.courseware.BasePPTClipLayout;
import com.pelbelor.courseware.BasePPTFrameLayout;
import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.PPTGroupView;
import com.pelbelor.courseware.PPTImageView;
import com.pelbelor.courseware.PPTLottieView;
import com.pelbelor.courseware.util.AnimOrientationEnum;
import com.pelbelor.courseware.util.AnimTypeEnum;

public abstract class BaseBlockDelayLeaveAnimHelper extends BaseBlockHelper {

    /**
     * A new animator is built on each doDelayFormAnim call. cancel and the posted start runnable
     * both read this field, so it holds the most recent one.
     */
    private ObjectAnimator animator;
    /**
     * 属性名称
     */
    private String propertyName;
    /**
     * 开始值
     */
    private float startValue;
    /**
     * 结束值
     */
    private float endValue;
    /**
     * 目标对象
     */
    protected View targetView;
    /**
     * 目标对象所在父布局
     */
    private ViewGroup targetViewParent;

    /**
     * 动画类型描述
     */
    protected String animTypeDesc;

    /**
     * 动画方向描述
     */
    protected String animDirection;
    /**
     * 动画时长
     */
    protected long durationTime;

    /**
     * 动画延迟时长
     */
    protected long delayTime;

    /**
     * 按左右上下移动动画的初始X位置
     */
    private float initTransX;

    /**
     * 按左右上下移动动画的初始Y位置
     */
    private float initTransY;

    /**
     * 按透明度变化的初始透明度值
     */
    private float initAlpha;

    /**
     * 擦除属性开始值
     */
    private float wipeStartValue;

    /**
     * 擦除属性结束值
     */
    private float wipeEndValue;

    /**
     * 擦除属性名称
     */
    private String wipePropertyName;

    @Override
    public void cancel() {
        super.cancel();
        if (slideView != null) {
            // The animator was started inside a runnable posted to slideView, so the cancel is
            // posted there too rather than run on the calling thread. isStarted is also true while
            // the start delay is still pending, so an animation still waiting out delayTime is
            // cancelled as well.
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    //取消动画
                    if (animator != null && animator.isStarted()) {
                        animator.cancel();
                    }
                }
            });
        }
    }

    protected void doDelayFormAnim() {
        //参数校验
        if (targetView == null || slideView == null) {
            // Returning here also skips pauseThread, so the caller is not held when there is
            // nothing to animate.
            return;
        }
        //坐标辅助变量
        int[] positionInScreen = new int[2];
        //获取父布局
        if ((targetViewParent = (ViewGroup) targetView.getParent()) instanceof PPTGroupView) {
            positionInScreen[0] = (int) (targetView.getX() + targetViewParent.getX());
            positionInScreen[1] = (int) (targetView.getY() + targetViewParent.getY());
        } else {
            positionInScreen[0] = (int) targetView.getX();
            positionInScreen[1] = (int) targetView.getY();
        }
        // An empty type falls back to Fade and an empty direction to None. The Fade branch ignores
        // direction, so a block with neither string set simply fades out.
        if (TextUtils.isEmpty(animTypeDesc)) {
            animTypeDesc = AnimTypeEnum.Fade.getType();
        }
        if (TextUtils.isEmpty(animDirection)) {
            animDirection = AnimOrientationEnum.None.getOrientation();
        }
        //按左右上下移动动画
        if (animTypeDesc.equals(AnimTypeEnum.Fly.getType())) {
            // Fly moves the view past a slide edge by animating translation from its current
            // value. The original translation is saved so onAnimationCancel can restore it.
            initTransX = targetView.getTranslationX();
            initTransY = targetView.getTranslationY();
            if (animDirection.equals(AnimOrientationEnum.Top.getOrientation())) {
                propertyName = "translationY";
                startValue = initTransY;
                // For Top, the view travels up by its top offset plus its own height, so its
                // bottom edge reaches 0. For example, y = 200, height 100 and translationY 0 give
                // an end of -300.
                endValue = startValue - (positionInScreen[1] + targetView.getMeasuredHeight());
            }
            if (animDirection.equals(AnimOrientationEnum.Bottom.getOrientation())) {
                propertyName = "translationY";
                startValue = initTransY;
                // For Bottom, the view travels down by the slide height minus its top offset, so
                // its top edge reaches the slide's bottom. For example, slide height 800 and y =
                // 200 give an end of 600.
                endValue = startValue + (slideView.getMeasuredHeight() - positionInScreen[1]);
            }
            if (animDirection.equals(AnimOrientationEnum.Left.getOrientation())) {
                propertyName = "translationX";
                startValue = initTransX;
                // Left and Right mirror Top and Bottom on the X axis using widths. For example, x
                // = 50 and width 80 give -130 for Left, and a slide width of 1000 gives 950 for
                // Right.
                endValue = startValue - (positionInScreen[0] + targetView.getMeasuredWidth());
            }
            if (animDirection.equals(AnimOrientationEnum.Right.getOrientation())) {
                propertyName = "translationX";
                startValue = initTransX;
                endValue = startValue + (slideView.getMeasuredWidth() - positionInScreen[0]);
            }
        }
        //擦除动画
        if (animTypeDesc.equals(AnimTypeEnum.Wipe.getType())) {
            //左右镜像
            if (targetView instanceof PPTImageView) {
                // For a horizontally mirrored image the wipe direction is swapped between Left and
                // Right. The swapped value is written back into the animDirection field.
                if (((PPTImageView) targetView).horizontalFlipScale == -1) {
                    if (animDirection.equals(AnimOrientationEnum.Left.getOrientation())) {
                        animDirection = AnimOrientationEnum.Right.getOrientation();
                    } else if (animDirection.equals(AnimOrientationEnum.Right.getOrientation())) {
                        animDirection = AnimOrientationEnum.Left.getOrientation();
                    }
                }
                //上下镜像
                if (((PPTImageView) targetView).verticalFlipScale == -1) {
                    // Applies the same swap between Top and Bottom for a vertically mirrored
                    // image.
                    if (animDirection.equals(AnimOrientationEnum.Top.getOrientation())) {
                        animDirection = AnimOrientationEnum.Bottom.getOrientation();
                    } else if (animDirection.equals(AnimOrientationEnum.Bottom.getOrientation())) {
                        animDirection = AnimOrientationEnum.Top.getOrientation();
                    }
                }
            }
            // Each mask-style branch sets an alpha fade from 1 to 0 as the default, plus separate
            // wipe values. The wipe values replace the fade only for clip or frame layouts,
            // further below.
            initAlpha = targetView.getAlpha();
            if (animDirection.equals(AnimOrientationEnum.Top.getOrientation())) {
                propertyName = "alpha";
                startValue = 1;
                endValue = 0;
                wipePropertyName = "UpOutNeedAddTop";
                wipeStartValue = 0;
                // A Top wipe runs the mask property from 0 up to the view's height. Left runs from
                // 0 up to the width, while Bottom and Right run from the full size down to 0.
                wipeEndValue = targetView.getMeasuredHeight();
            }
            if (animDirection.equals(AnimOrientationEnum.Bottom.getOrientation())) {
                propertyName = "alpha";
                startValue = 1;
                endValue = 0;
                wipePropertyName = "BottomOutNeedReduceBottom";
                wipeStartValue = targetView.getMeasuredHeight();
                wipeEndValue = 0;
            }
            if (animDirection.equals(AnimOrientationEnum.Left.getOrientation())) {
                propertyName = "alpha";
                startValue = 1;
                endValue = 0;
                wipePropertyName = "LeftOutNeedAddLeft";
                wipeStartValue = 0;
                wipeEndValue = targetView.getMeasuredWidth();
            }
            if (animDirection.equals(AnimOrientationEnum.Right.getOrientation())) {
                propertyName = "alpha";
                startValue = 1;
                endValue = 0;
                wipePropertyName = "RightOutNeedReduceRight";
                wipeStartValue = targetView.getMeasuredWidth();
                wipeEndValue = 0;
            }
        }
        //透明度变化动画
        if (animTypeDesc.equals(AnimTypeEnum.Fade.getType())) {
            initAlpha = targetView.getAlpha();
            propertyName = "alpha";
            startValue = 1;
            endValue = 0;
        }
        //分割动画
        if (animTypeDesc.equals(AnimTypeEnum.Split.getType())) {
            initAlpha = targetView.getAlpha();
            if (animDirection.equals(AnimOrientationEnum.VerticalIn.getOrientation())) {
                propertyName = "alpha";
                startValue = 1;
                endValue = 0;
                wipePropertyName = "LeftRightSplitClose";
                wipeStartValue = 0;
                // Split runs from 0 to half the width or height; for example, a width of 300 gives
                // 150.
                wipeEndValue = targetView.getMeasuredWidth() / 2f;
            }
            if (animDirection.equals(AnimOrientationEnum.VerticalOut.getOrientation())) {
                propertyName = "alpha";
                startValue = 1;
                endValue = 0;
                wipePropertyName = "MiddleToLeftRightSplitClose";
                wipeStartValue = 0;
                wipeEndValue = targetView.getMeasuredWidth() / 2f;
            }
            if (animDirection.equals(AnimOrientationEnum.HorizontalIn.getOrientation())) {
                propertyName = "alpha";
                startValue = 1;
                endValue = 0;
                wipePropertyName = "TopBottomSplitClose";
                wipeStartValue = 0;
                wipeEndValue = targetView.getMeasuredHeight() / 2f;
            }
            if (animDirection.equals(AnimOrientationEnum.HorizontalOut.getOrientation())) {
                propertyName = "alpha";
                startValue = 1;
                endValue = 0;
                wipePropertyName = "MiddleToTopBottomSplitClose";
                wipeStartValue = 0;
                wipeEndValue = targetView.getMeasuredHeight() / 2f;
            }
        }
        //百叶窗动画
        if (animTypeDesc.equals(AnimTypeEnum.Blinds.getType())) {
            initAlpha = targetView.getAlpha();
            if (animDirection.equals(AnimOrientationEnum.Horizontal.getOrientation())) {
                propertyName = "alpha";
                startValue = 1;
                endValue = 0;
                wipePropertyName = "BlindsUpClose";
                // Blinds run from one sixth of the height or width down to 0; for example, a
                // height of 120 gives 20.
                wipeStartValue = targetView.getMeasuredHeight()/6f;
                wipeEndValue = 0;
            }
            if (animDirection.equals(AnimOrientationEnum.Vertical.getOrientation())) {
                propertyName = "alpha";
                startValue = 1;
                endValue = 0;
                wipePropertyName = "BlindsLeftClose";
                wipeStartValue = targetView.getMeasuredWidth()/6f;
                wipeEndValue = 0;
            }
        }
        //菱形动画
        if (animTypeDesc.equals(AnimTypeEnum.Diamond.getType())) {
            initAlpha = targetView.getAlpha();
            if (animDirection.equals(AnimOrientationEnum.In.getOrientation())) {
                propertyName = "alpha";
                startValue = 1;
                endValue = 0;
                wipePropertyName = "DiamondInnerClose";
                wipeStartValue = 0;
                // Diamond and Sector run from 0 to 1 rather than over a pixel size.
                wipeEndValue = 1;
            }
            if (animDirection.equals(AnimOrientationEnum.Out.getOrientation())) {
                propertyName = "alpha";
                startValue = 1;
                endValue = 0;
                wipePropertyName = "DiamondOuterClose";
                wipeStartValue = 0;
                wipeEndValue = 1;
            }
        }
        //扇形动画
        if (animTypeDesc.equals(AnimTypeEnum.Sector.getType())) {
            initAlpha = targetView.getAlpha();
            if (animDirection.equals(AnimOrientationEnum.Clockwise.getOrientation())) {
                propertyName = "alpha";
                startValue = 1;
                endValue = 0;
                wipePropertyName = "SectorClockwiseClose";
                wipeStartValue = 0;
                wipeEndValue = 1;
            }
            if (animDirection.equals(AnimOrientationEnum.CounterClockwise.getOrientation())) {
                propertyName = "alpha";
                startValue = 1;
                endValue = 0;
                wipePropertyName = "SectorCounterClockwiseClose";
                wipeStartValue = 0;
                wipeEndValue = 1;
            }
        }

        // Only BasePPTClipLayout and BasePPTFrameLayout get the mask property. ObjectAnimator
        // finds a property through a setter named after it, so these views must expose a float
        // setter for each mask name. Any other view, and the Fly and Fade types, keep the
        // translation or alpha chosen above.
        if ((targetView instanceof BasePPTClipLayout || targetView instanceof BasePPTFrameLayout)
                && (animTypeDesc.equals(AnimTypeEnum.Wipe.getType())
                || animTypeDesc.equals(AnimTypeEnum.Split.getType())
                || animTypeDesc.equals(AnimTypeEnum.Blinds.getType())
                || animTypeDesc.equals(AnimTypeEnum.Diamond.getType())
                || animTypeDesc.equals(AnimTypeEnum.Sector.getType()))) {
            propertyName = wipePropertyName;
            startValue = wipeStartValue;
            endValue = wipeEndValue;
        }
        //构建动画对象
        animator = ObjectAnimator.ofFloat(targetView, propertyName, startValue, endValue);
        //动画时长
        animator.setDuration(durationTime);
        //延迟时长
        animator.setStartDelay(delayTime);
        //设置监听器
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //判断是否是移动动画
                if (animTypeDesc.equals(AnimTypeEnum.Fly.getType())) {
                    // Fly is the only type that stops a Lottie view when the animation ends.
                    if (targetView instanceof PPTLottieView) {
                        ((PPTLottieView) targetView).stopLottie();
                    }
                }
                // Hiding on end leaves the view hidden rather than just moved off-screen or
                // transparent. resumeThread runs only after the hide call.
                slideView.hideTargetView(targetView);
                //恢复线程
                resumeThread();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Any exception while restoring is swallowed, so resumeThread below still runs.
                try {
                    // On cancel the view is hidden first, then the animated property is set back
                    // to its saved starting value.
                    slideView.hideTargetView(targetView);
                    //判断是否是移动动画
                    if (animTypeDesc.equals(AnimTypeEnum.Fly.getType())) {
                        targetView.setTranslationX(initTransX);
                        targetView.setTranslationY(initTransY);
                    } else if (animTypeDesc.equals(AnimTypeEnum.Fade.getType())) {
                        // Fade restores the saved alpha as it was, even if it is 0.
                        targetView.setAlpha(initAlpha);
                    } else {
                        //判断是否是擦除动画
                        if ((targetView instanceof BasePPTClipLayout || targetView instanceof BasePPTFrameLayout)
                                && (animTypeDesc.equals(AnimTypeEnum.Wipe.getType())
                                || animTypeDesc.equals(AnimTypeEnum.Split.getType())
                                || animTypeDesc.equals(AnimTypeEnum.Blinds.getType())
                                || animTypeDesc.equals(AnimTypeEnum.Diamond.getType())
                                || animTypeDesc.equals(AnimTypeEnum.Sector.getType()))) {
                            // Mask animations are undone by the layout's own cancelAnim instead of
                            // by resetting a property here.
                            if (targetView instanceof BasePPTClipLayout) {
                                ((BasePPTClipLayout) targetView).cancelAnim();
                            }
                            if (targetView instanceof BasePPTFrameLayout) {
                                ((BasePPTFrameLayout) targetView).cancelAnim();
                            }
                        } else {
                            //初始透明度不大于0时将透明度设为1
                            if (initAlpha > 0) {
                                targetView.setAlpha(initAlpha);
                            } else {
                                targetView.setAlpha(1f);
                            }
                        }
                    }
                } catch (Exception e) {

                }
                //恢复线程
                resumeThread();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The start is posted to slideView and rechecks targetView and slideView when the runnable
        // runs. collectAllAnim receives the animator before it starts. After posting, the thread
        // running this method is stored and paused; onAnimationEnd or onAnimationCancel later call
        // resumeThread.
        slideView.post(new Runnable() {
            @Override
            public void run() {
                if (targetView != null && slideView != null) {
                    slideView.collectAllAnim(animator);
                    //启动动画
                    animator.start();
                }
            }
        });
        //保存当前线程
        currentThread = Thread.currentThread();
        //线程等待
        pauseThread();
    }

}
