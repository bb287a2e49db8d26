/*
 * Runs a block's delayed entrance animation on targetView and holds the block flow until it ends
 * or is cancelled. doDelayFormAnim maps animTypeDesc and animDirection, which default to Fade and
 * None, to an ObjectAnimator property and a start and end range. It queues the animator's start on
 * slideView's thread, then records the calling thread and calls pauseThread, and the listener's
 * end and cancel callbacks call resumeThread. Mask effects (Wipe, Split, Blinds, Diamond, Sector)
 * animate a custom property only on a BasePPTClipLayout or BasePPTFrameLayout and otherwise fall
 * back to an alpha fade. cancel cancels the animator on slideView's thread, and the cancel
 * callback puts the view's saved state back.
 */
package com.pelbelor.courseware.helper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;

import com.pelbelor.courseware.BasePPTClipLayout;
import com.pelbelor.courseware.BasePPTFrameLayout;
import com.pelbelor.courseware.PPTImageView;
import com.pelbelor.courseware.util.AnimOrientationEnum;
import com.pelbelor.courseware.util.AnimTypeEnum;

public abstract class BaseBlockDelayEnterAnimHelper extends BaseBlockHelper {
    /**
     * The view being animated; doDelayFormAnim does nothing when it or slideView is null.
     */
    protected View targetView;
    /**
     * Effect type, compared against the AnimTypeEnum types; an empty value becomes Fade.
     */
    protected String animTypeDesc;
    /**
     * Direction, compared against AnimOrientationEnum; an empty value becomes None, and Wipe may
     * overwrite it for flipped images.
     */
    protected String animDirection;
    /**
     * Passed to setDuration, in milliseconds.
     */
    protected long durationTime;
    /**
     * Passed to setStartDelay, in milliseconds, counted from the moment the posted start runs.
     */
    protected long delayTime;
    /**
     * Kept as a field so that cancel and the posted start reach the same animator.
     */
    private ObjectAnimator animator;
    /**
     * Start value of the property that is finally handed to ObjectAnimator.ofFloat.
     */
    private float startValue;
    private float endValue;
    private String propertyName;
    /**
     * Mask range, copied over the alpha range only for clip or frame layout targets.
     */
    private float wipeStartValue;
    private float wipeEndValue;
    private String wipePropertyName;
    /**
     * Translation saved before a Fly so that a cancel can put the view back.
     */
    private float initTransX;
    private float initTransY;
    /**
     * Alpha saved for Fade, Split, Blinds, Diamond and Sector so that a cancel can restore it.
     */
    private float initAlpha;


    @Override
    public void cancel() {
        super.cancel();
        if(slideView != null){
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    // isStarted is true from start() on, including during the start delay, so an
                    // animation that has not begun yet is cancelled too.
                    if(animator != null && animator.isStarted()) {
                        animator.cancel();
                    }
                }
            });

        }
    }

    /**
     * Builds the animator on the calling thread and queues its start on slideView's thread. It
     * then records the calling thread for pauseThread, and the listener calls resumeThread when
     * the animation ends or is cancelled.
     */
    protected void doDelayFormAnim(){
        if(targetView != null && slideView != null){
            int[] slideLocation = new int[2];
            // Window coordinates of the target, used by Fly to work out how far off screen the
            // view starts.
            targetView.getLocationInWindow(slideLocation);
            if(TextUtils.isEmpty(animTypeDesc)) animTypeDesc = AnimTypeEnum.Fade.getType();
            if(TextUtils.isEmpty(animDirection)) animDirection = AnimOrientationEnum.None.getOrientation();
            if(animTypeDesc.equals(AnimTypeEnum.Fly.getType())){
                initTransX = targetView.getTranslationX();
                initTransY = targetView.getTranslationY();
                if(animDirection.equals(AnimOrientationEnum.Top.getOrientation())){
                    propertyName = "translationY";
                    // Example: window y=200 and height 100 give -300, so the view starts just
                    // above the window top and slides down to its laid-out place.
                    startValue = -(slideLocation[1] + targetView.getMeasuredHeight());
                    endValue = 0;
                }
                if(animDirection.equals(AnimOrientationEnum.Bottom.getOrientation())){
                    propertyName = "translationY";
                    // Example: slideView height 1080 and window y=200 give 880, so the view starts
                    // with its top at y 1080 and rises to 0.
                    startValue = slideView.getMeasuredHeight() - slideLocation[1];
                    endValue = 0;
                }
                if(animDirection.equals(AnimOrientationEnum.Left.getOrientation())){
                    propertyName = "translationX";
                    // Example: window x=50 and width 300 give -350, so the view's right edge
                    // starts just left of the window.
                    startValue = -(slideLocation[0] + targetView.getMeasuredWidth());
                    endValue = 0;
                }
                if(animDirection.equals(AnimOrientationEnum.Right.getOrientation())){
                    propertyName = "translationX";
                    // The offset is slideView's width minus the window x, so the view starts with
                    // its left edge at that width and slides back to 0.
                    startValue = slideView.getMeasuredWidth() - slideLocation[0];
                    endValue = 0;
                }
            }
            if(animTypeDesc.equals(AnimTypeEnum.Wipe.getType())){
                // For a PPTImageView with a horizontal or vertical flip scale of -1, the matching
                // directions are swapped, and the new value is written back into animDirection.
                if(targetView instanceof PPTImageView){
                    if(((PPTImageView) targetView).horizontalFlipScale == -1){
                        if(animDirection.equals(AnimOrientationEnum.Left.getOrientation())){
                            animDirection = AnimOrientationEnum.Right.getOrientation();
                        }else if(animDirection.equals(AnimOrientationEnum.Right.getOrientation())){
                            animDirection = AnimOrientationEnum.Left.getOrientation();
                        }
                    }
                    if(((PPTImageView) targetView).verticalFlipScale == -1){
                        if(animDirection.equals(AnimOrientationEnum.Top.getOrientation())){
                            animDirection = AnimOrientationEnum.Bottom.getOrientation();
                        }else if(animDirection.equals(AnimOrientationEnum.Bottom.getOrientation())){
                            animDirection = AnimOrientationEnum.Top.getOrientation();
                        }
                    }
                }
                // Each wipe direction keeps an alpha 0 to 1 fallback and also sets a mask
                // property. Top runs 0 up to the height, and Bottom runs from the height down to
                // 0.
                if(animDirection.equals(AnimOrientationEnum.Top.getOrientation())){
                    propertyName = "alpha";
                    startValue = 0;
                    endValue = 1.0f;
                    wipePropertyName = "UpInNeedAddBottom";
                    wipeStartValue = 0;
                    wipeEndValue = targetView.getMeasuredHeight();
                }
                if(animDirection.equals(AnimOrientationEnum.Bottom.getOrientation())){
                    propertyName = "alpha";
                    startValue = 0;
                    endValue = 1.0f;
                    wipePropertyName = "BottomInNeedReduceTop";
                    wipeStartValue = targetView.getMeasuredHeight();
                    wipeEndValue = 0;
                }
                // Left runs 0 up to the width, and Right runs from the width down to 0.
                if(animDirection.equals(AnimOrientationEnum.Left.getOrientation())){
                    propertyName = "alpha";
                    startValue = 0;
                    endValue = 1.0f;
                    wipePropertyName = "LeftInNeedAddRight";
                    wipeStartValue = 0;
                    wipeEndValue = targetView.getMeasuredWidth();
                }
                if(animDirection.equals(AnimOrientationEnum.Right.getOrientation())){
                    propertyName = "alpha";
                    startValue = 0;
                    endValue = 1.0f;
                    wipePropertyName = "RightInNeedReduceLeft";
                    wipeStartValue = targetView.getMeasuredWidth();
                    wipeEndValue = 0;
                }
            }

            // A plain fade from alpha 0 to 1; the current alpha is saved first for a cancel.
            if(animTypeDesc.equals(AnimTypeEnum.Fade.getType())){
                initAlpha = targetView.getAlpha();
                propertyName = "alpha";
                startValue = 0;
                endValue = 1.0f;
            }

            if(animTypeDesc.equals(AnimTypeEnum.Split.getType())){
                initAlpha = targetView.getAlpha();
                // Split masks open to half the size; a view 400 px wide gives 0 to 200 for the two
                // vertical variants.
                if(animDirection.equals(AnimOrientationEnum.VerticalOut.getOrientation())){
                    propertyName = "alpha";
                    startValue = 0;
                    endValue = 1.0f;
                    wipePropertyName = "LeftRightSplitOpen";
                    wipeStartValue = 0;
                    wipeEndValue = targetView.getMeasuredWidth()/2.0f;
                }
                if(animDirection.equals(AnimOrientationEnum.VerticalIn.getOrientation())){
                    propertyName = "alpha";
                    startValue = 0;
                    endValue = 1.0f;
                    wipePropertyName = "LeftRightToMiddleSplitOpen";
                    wipeStartValue = 0;
                    wipeEndValue = targetView.getMeasuredWidth()/2.0f;
                }
                if(animDirection.equals(AnimOrientationEnum.HorizontalOut.getOrientation())){
                    propertyName = "alpha";
                    startValue = 0;
                    endValue = 1.0f;
                    wipePropertyName = "TopBottomSplitOpen";
                    wipeStartValue = 0;
                    wipeEndValue = targetView.getMeasuredHeight()/2.0f;
                }
                if(animDirection.equals(AnimOrientationEnum.HorizontalIn.getOrientation())){
                    propertyName = "alpha";
                    startValue = 0;
                    endValue = 1.0f;
                    wipePropertyName = "TopBottomToMiddleSplitOpen";
                    wipeStartValue = 0;
                    wipeEndValue = targetView.getMeasuredHeight()/2.0f;
                }
            }
            if(animTypeDesc.equals(AnimTypeEnum.Blinds.getType())){
                initAlpha = targetView.getAlpha();
                // Blinds use a sixth of the size; a view 600 px tall gives 0 to 100 for the
                // horizontal variant.
                if(animDirection.equals(AnimOrientationEnum.Horizontal.getOrientation())){
                    propertyName = "alpha";
                    startValue = 0;
                    endValue = 1.0f;
                    wipePropertyName = "BlindsUpOpen";
                    wipeStartValue = 0;
                    wipeEndValue = targetView.getMeasuredHeight()/6.0f;
                }
                if(animDirection.equals(AnimOrientationEnum.Vertical.getOrientation())){
                    propertyName = "alpha";
                    startValue = 0;
                    endValue = 1.0f;
                    wipePropertyName = "BlindsLeftOpen";
                    wipeStartValue = 0;
                    wipeEndValue = targetView.getMeasuredWidth()/6.0f;
                }
            }
            if(animTypeDesc.equals(AnimTypeEnum.Diamond.getType())){
                initAlpha = targetView.getAlpha();
                // Diamond and Sector animate a 0 to 1 fraction instead of a pixel size.
                if(animDirection.equals(AnimOrientationEnum.In.getOrientation())){
                    propertyName = "alpha";
                    startValue = 0;
                    endValue = 1.0f;
                    wipePropertyName = "DiamondInnerOpen";
                    wipeStartValue = 0;
                    wipeEndValue = 1.0f;
                }
                if(animDirection.equals(AnimOrientationEnum.Out.getOrientation())){
                    propertyName = "alpha";
                    startValue = 0;
                    endValue = 1.0f;
                    wipePropertyName = "DiamondOuterOpen";
                    wipeStartValue = 0;
                    wipeEndValue = 1.0f;
                }
            }
            if(animTypeDesc.equals(AnimTypeEnum.Sector.getType())){
                initAlpha = targetView.getAlpha();
                if(animDirection.equals(AnimOrientationEnum.Clockwise.getOrientation())){
                    propertyName = "alpha";
                    startValue = 0;
                    endValue = 1.0f;
                    wipePropertyName = "SectorClockwiseOpen";
                    wipeStartValue = 0;
                    wipeEndValue = 1.0f;
                }
                if(animDirection.equals(AnimOrientationEnum.CounterClockwise.getOrientation())){
                    propertyName = "alpha";
                    startValue = 0;
                    endValue = 1.0f;
                    wipePropertyName = "SectorCounterClockwiseOpen";
                    wipeStartValue = 0;
                    wipeEndValue = 1.0f;
                }
            }
            // Only clip and frame layouts take the mask property. ObjectAnimator finds it as a
            // setter named set plus the capitalised property name, such as
            // setUpInNeedAddBottom(float), and any other view keeps the alpha fade chosen above.
            if((targetView instanceof BasePPTClipLayout || targetView instanceof BasePPTFrameLayout)
                    && (animTypeDesc.equals(AnimTypeEnum.Wipe.getType()) || animTypeDesc.equals(AnimTypeEnum.Split.getType()) ||
                    animTypeDesc.equals(AnimTypeEnum.Blinds.getType()) || animTypeDesc.equals(AnimTypeEnum.Diamond.getType()) ||
                    animTypeDesc.equals(AnimTypeEnum.Sector.getType()))){
                propertyName = wipePropertyName;
                startValue = wipeStartValue;
                endValue = wipeEndValue;
            }
            animator = ObjectAnimator.ofFloat(targetView, propertyName, startValue, endValue);
            animator.setDuration(durationTime);
            animator.setStartDelay(delayTime);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if(targetView != null){
                        // The view is shown when the animation actually begins, after any start
                        // delay, which undoes the INVISIBLE set for Fly in the posted start.
                        slideView.showTargetView(targetView);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Lets the caller waiting in pauseThread go on.
                    resumeThread();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    try {
                        // The view is shown even if the cancel came during the delay, before
                        // onAnimationStart ran; its state is then put back by effect type.
                        slideView.showTargetView(targetView);
                        if(animTypeDesc.equals(AnimTypeEnum.Fly.getType())){
                            targetView.setTranslationX(initTransX);
                            targetView.setTranslationY(initTransY);
                        }else if(animTypeDesc.equals(AnimTypeEnum.Fade.getType())){
                            targetView.setAlpha(initAlpha);
                        }else {
                            if((targetView instanceof BasePPTClipLayout || targetView instanceof BasePPTFrameLayout)
                                    && (animTypeDesc.equals(AnimTypeEnum.Wipe.getType()) || animTypeDesc.equals(AnimTypeEnum.Split.getType()) ||
                                    animTypeDesc.equals(AnimTypeEnum.Blinds.getType()) || animTypeDesc.equals(AnimTypeEnum.Diamond.getType()) ||
                                    animTypeDesc.equals(AnimTypeEnum.Sector.getType()))){
                                // Mask effects on layouts are reset through the layout's own
                                // cancelAnim.
                                if(targetView instanceof BasePPTClipLayout) ((BasePPTClipLayout) targetView).cancelAnim();
                                if(targetView instanceof BasePPTFrameLayout) ((BasePPTFrameLayout) targetView).cancelAnim();
                            }else {
                                // A Wipe on a plain view never saves initAlpha, so the field keeps
                                // its default of 0 unless an earlier call set it, and the view
                                // gets alpha 1.
                                if(initAlpha > 0f){
                                    targetView.setAlpha(initAlpha);
                                }else targetView.setAlpha(1f);
                            }
                        }
                    }catch (Exception e){
                        // 空指针异常不管
                    }
                    // Reached even after a swallowed exception, so the paused caller goes on after
                    // a cancel as well.
                    resumeThread();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the fields can change between posting and running.
                    if(targetView == null || slideView == null){
                        return;
                    }
                    // The animator is registered with slideView before it starts.
                    slideView.collectAllAnim(animator);
                    // Keep the view hidden until the fly-in starts and shows it again
                    if(animTypeDesc.equals(AnimTypeEnum.Fly.getType())){
                        targetView.setVisibility(View.INVISIBLE);
                    }
                    animator.start();
                }
            });
            // The current thread is stored for the pauseThread and resumeThread pair before the
            // caller pauses.
            currentThread = Thread.currentThread();
            pauseThread();
        }
    }
}
