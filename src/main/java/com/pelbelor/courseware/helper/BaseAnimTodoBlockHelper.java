/*
 * Plays one of six attention animations on targetView, picked by animType: shake, blink, right or
 * left spin, heartbeat or jump. It blocks the calling thread until the animation ends or is
 * cancelled. doTodoAnim dispatches to a builder that creates an ObjectAnimator for setAnim, or,
 * for a jump whose tag is a WaitBlockEntity without IsPlayLock, loads a view Animation for
 * setJumpAnim. Both post the start to slideView after delayTime, record currentThread and call
 * pauseThread. Their end and cancel callbacks call resumeThread, and cancel posts cancellation of
 * whichever animation is active.
 */
package com.pelbelor.courseware.helper;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.pelbelor.courseware.R;
import com.pelbelor.courseware.entity.WaitBlockEntity;

/**
 * 基础Todo
 */
public abstract class BaseAnimTodoBlockHelper extends BaseBlockHelper {

    protected long delayTime;
    protected long animTime;
    /**
     * Length in ms of one cycle. With repeat set, an animTime above this is split into whole
     * cycles of this length.
     */
    protected long onceAnimTime = 800;
    /**
     * Values 0 to 5 match the constants below. Any other value makes doTodoAnim return without
     * animating or pausing.
     */
    protected int animType;
    protected View targetView;
    private static final int TODO_SHAKE_0 = 0;
    private static final int TODO_BLINK_1 = 1;
    private static final int TODO_RIGHT_ROTATE_2 = 2;
    private static final int TODO_LEFT_ROTATE_3 = 3;
    private static final int TODO_HEART_BEAT_4 = 4;
    private static final int TODO_JUMP_5 = 5;
    protected boolean needAddTime = false;

    protected ObjectAnimator animator;
    protected Animation jumpAnim;
    /**
     * The translationY captured before a jump. The bounce uses it as the rest position, and cancel
     * restores it.
     */
    private float translateY;
    private boolean isNeedSleep = true;

    /*
     * 消失/出现Todo：0:抖动1:闪烁2:向右旋转3:向左旋转4:心形跳动5:跳动
     */
    protected void doTodoAnim() {
        if(targetView == null){
            return;
        }
        switch (animType){
            case TODO_SHAKE_0:
                // Only the shake runs with repeat set, so only it is split into cycles of
                // onceAnimTime; the others play once over animTime.
                doShakeAnim(true);
                break;
            case TODO_BLINK_1:
                doBlinkAnim(false);
                break;
            case TODO_RIGHT_ROTATE_2:
                doRightRotateAnim(false);
                break;
            case TODO_LEFT_ROTATE_3:
                doLeftRotateAnim(false);
                break;
            case TODO_HEART_BEAT_4:
                doHeartBeatAnim(false);
                break;
            case TODO_JUMP_5:
                // The offset is captured here so the jump bounces around the view's current
                // position and returns to it.
                translateY = targetView.getTranslationY();
                doJumpAnim(false);
                break;
        }
    }

    /**
     * The rotation when the shake was built. The keyframes swing around it, and cancel restores
     * it.
     */
    private float originalRotation = 0;
    /**
     * The base scale for the heartbeat, restored on cancel; a value of 0 falls back to 1 there.
     */
    private float originalBeatScale;

    /*
     * 0:抖动
     */
    private void doShakeAnim(boolean repeat) {
        //停止上一个仍在运行的Shake动画
        lastShakeAnim = (ObjectAnimator) targetView.getTag(R.id.ppt_shake_anim_id);
        // The previous shake is read from a tag on the view itself, so a new shake on the same
        // view stops the one still running.
        if(lastShakeAnim != null && lastShakeAnim.isStarted()){
            targetView.post(new Runnable() {
                @Override
                public void run() {
                    lastShakeAnim.cancel();
                    targetView.setTag(R.id.ppt_shake_anim_id, null);
                }
            });
            // The cancel is posted to the UI queue, so this thread waits 50 ms to let it run
            // before the rotation is read below; otherwise the base angle could be taken
            // mid-swing.
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        originalRotation = this.targetView.getRotation();
        // The rotation swings 20 degrees either side of originalRotation at each tenth of the
        // cycle and ends where it started; from 5 degrees it goes 5, -15, 25, ..., 25, -15, 5.
        PropertyValuesHolder rotate = PropertyValuesHolder.ofKeyframe("rotation",
                Keyframe.ofFloat(0f, originalRotation+0.0F),
                Keyframe.ofFloat(0.1f, originalRotation-20F),
                Keyframe.ofFloat(0.2f, originalRotation+20F),
                Keyframe.ofFloat(0.3f, originalRotation-20F),
                Keyframe.ofFloat(0.4f, originalRotation+20F),
                Keyframe.ofFloat(0.5f, originalRotation-20F),
                Keyframe.ofFloat(0.6f, originalRotation+20F),
                Keyframe.ofFloat(0.7f, originalRotation-20F),
                Keyframe.ofFloat(0.8f, originalRotation+20F),
                Keyframe.ofFloat(0.9f, originalRotation-20F),
                Keyframe.ofFloat(1.0f, originalRotation+0.0F));
        animator = ObjectAnimator.ofPropertyValuesHolder(targetView, rotate);
        setAnim(repeat);
    }

    /*
     * 1:闪烁
     */
    private void doBlinkAnim(boolean repeat) {
        // Two fades out and in that end at alpha 1, so the view finishes visible.
        animator = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f, 0f, 1f);
        setAnim(repeat);
    }

    /*
     * 2:向右旋转
     */
    private void doRightRotateAnim(boolean repeat) {
        // The spin runs from absolute 0, not from the current angle, and cancel resets it to 0.
        animator = ObjectAnimator.ofFloat(targetView, "rotation", 0f, 360f);
        setAnim(repeat);
    }

    /*
     * 3:向左旋转
     */
    private void doLeftRotateAnim(boolean repeat) {
        animator = ObjectAnimator.ofFloat(targetView, "rotation", 0f, -360f);
        setAnim(repeat);
    }

    /*
     * 4:Todo心跳
     */
    private void doHeartBeatAnim(boolean repeat) {
        Object tag = targetView.getTag();
        WaitBlockEntity waitBlockEntity = null;
        if(tag instanceof WaitBlockEntity){//初始化时frame=初始值
            waitBlockEntity = (WaitBlockEntity) tag;
        }
        originalBeatScale = targetView.getScaleX(); //记录初始值 后面onAnimationCancel时恢复
        // A WaitBlockEntity tag supplies ScaleRatio as the base scale, overriding the scaleX read
        // just above.
        if(waitBlockEntity != null){//初始化时初始值为原图scaleRatio
            originalBeatScale = (float) waitBlockEntity.ScaleRatio;
        }
        // The keyframes alternate 1.1 and 1.0 times the base, starting enlarged and ending at the
        // base; with base 0.5 both axes go 0.55, 0.5, 0.55, 0.5, 0.55, 0.5.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe("ScaleX",
                Keyframe.ofFloat(0f, 1.1F * originalBeatScale),
                Keyframe.ofFloat(0.2f, 1.0F * originalBeatScale),
                Keyframe.ofFloat(0.4f, 1.1F * originalBeatScale),
                Keyframe.ofFloat(0.6f, 1f * originalBeatScale),
                Keyframe.ofFloat(0.8f, 1.1F * originalBeatScale),
                Keyframe.ofFloat(1.0f, 1F * originalBeatScale));

        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe("ScaleY",
                Keyframe.ofFloat(0f, 1.1F * originalBeatScale),
                Keyframe.ofFloat(0.2f, 1.0F * originalBeatScale),
                Keyframe.ofFloat(0.4f, 1.1F * originalBeatScale),
                Keyframe.ofFloat(0.6f, 1f * originalBeatScale),
                Keyframe.ofFloat(0.8f, 1.1F * originalBeatScale),
                Keyframe.ofFloat(1.0f, 1F * originalBeatScale));
        animator = ObjectAnimator.ofPropertyValuesHolder(targetView,scaleX,scaleY);
        setAnim(repeat);
    }

    /*
     * 5:Todo向上移动
     */
    private void doJumpAnim(boolean repeat) {
        WaitBlockEntity waitBlockEntity = (WaitBlockEntity) targetView.getTag();
        boolean isUseTodoAnimByJump = false;
        // With no tag, or a tag with IsPlayLock, the property animator is used; otherwise the jump
        // comes from the R.anim.jump_anim resource.
        if(waitBlockEntity == null || waitBlockEntity.IsPlayLock){
            isUseTodoAnimByJump = true;
        }
        if(isUseTodoAnimByJump){
            // Three bounces of 20 pixels upward from translateY, ending back at translateY.
            animator = ObjectAnimator.ofFloat(targetView, "translationY",
                    translateY, translateY-20, translateY, translateY-20,translateY, translateY-20,translateY);
            setAnim(repeat);
        }else{
            jumpAnim = AnimationUtils.loadAnimation(targetView.getContext(), R.anim.jump_anim);
            setJumpAnim(repeat);
        }
    }

    private void setAnim(boolean repeat){
        if(slideView == null){
            return;
        }
        // The delay sits on the animator, so the end callback, and with it the caller's release,
        // comes only after delay plus duration.
        animator.setStartDelay(delayTime);
        if(repeat){
            if(animTime <= onceAnimTime){
                animator.setDuration(animTime);
            }else{
                // A remainder above half a cycle rounds up. Example: animTime 2000 gives 2000/800
                // = 2 with remainder 400, which is not above 400, so repeatCount is 2 and the 800
                // ms cycle plays twice.
                long repeatCount = animTime % onceAnimTime > onceAnimTime/2 ? animTime/onceAnimTime + 1 : animTime/onceAnimTime;
                // Never fewer than one cycle.
                repeatCount = repeatCount != 0 ? repeatCount : 1;
                animator.setDuration(onceAnimTime);
                // setRepeatCount counts extra plays, hence the minus one. For example, animTime
                // 2900 leaves remainder 500, which is above 400, so 4 cycles play, 3 of them
                // repeats.
                animator.setRepeatCount((int) repeatCount - 1);
            }
        }else{
            animator.setDuration(animTime);
        }

        // Linear timing keeps keyframe fractions equal to time fractions, so each shake swing and
        // heartbeat pulse gets an equal slice of the cycle.
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                resumeThread();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // On cancel the changed property is put back: shake to originalRotation, spins to
                // 0, blink to alpha 1, heartbeat to its base scale and jump to translateY.
                // Exceptions are swallowed so resumeThread still runs.
                try {
                    switch (animType) {
                        case TODO_SHAKE_0:
                            targetView.setRotation(originalRotation);
                            break;
                        case TODO_BLINK_1:
                            targetView.setAlpha(1f);
                            break;
                        case TODO_RIGHT_ROTATE_2:
                            targetView.setRotation(0f);
                            break;
                        case TODO_LEFT_ROTATE_3:
                            targetView.setRotation(0f);
                            break;
                        case TODO_HEART_BEAT_4:
                            if (originalBeatScale != 0) {
                                targetView.setScaleX(originalBeatScale);
                                targetView.setScaleY(originalBeatScale);
                            } else {
                                targetView.setScaleX(1F);
                                targetView.setScaleY(1F);
                            }
                            break;
                        case TODO_JUMP_5:
                            targetView.setTranslationY(translateY);
                            break;
                    }
                } catch (Exception e) {
                }
                resumeThread();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {} });

        // The start is posted to slideView's queue, and a shake animator is also stored in the
        // view tag so the next shake on this view can find and stop it.
        slideView.post(new Runnable() {
            @Override
            public void run() {
                if(targetView!=null && slideView != null){
                    slideView.collectAllAnim(animator);
                    if(animType == TODO_SHAKE_0){//保存上一次动画引用给下一个todoKeep 停止上一个Shake动画
                        targetView.setTag(R.id.ppt_shake_anim_id,animator);
                    }
                    animator.start();//放动画最后
                }
            }
        });

        // The caller is recorded before pausing so that resumeThread in either callback releases
        // it.
        currentThread = Thread.currentThread();
        pauseThread();
    }

    /**
     * Holds the previous shake read from the view tag. It is a field so the posted cancel task can
     * reach it.
     */
    ObjectAnimator lastShakeAnim = null;
    private void setJumpAnim(boolean repeat) {

        if(slideView == null){
            return;
        }

        if(!repeat){
            // Without repeat, the six legs (the first play plus five reversed repeats) share
            // animTime; 1200 ms gives 200 ms per leg. With repeat set, the resource's own duration
            // stays.
            long animTimeJump = (long) (animTime/6f);
            jumpAnim.setDuration(animTimeJump);
        }
        jumpAnim.setRepeatMode(Animation.REVERSE);
        jumpAnim.setRepeatCount(5);
        jumpAnim.setInterpolator(new LinearInterpolator());
        jumpAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(targetView!=null){
                    // The animation is detached from the view before the caller is released.
                    targetView.clearAnimation();
                }
                resumeThread();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        // The view Animation gets delayTime through a delayed post rather than a start delay, so
        // the caller's wait still covers it.
        slideView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(targetView!=null && slideView != null){
                    slideView.collectAllAnimation(jumpAnim);
                    targetView.startAnimation(jumpAnim);
                }
            }
        }, delayTime);

        currentThread = Thread.currentThread();
        pauseThread();
    }

    @Override
    public void cancel(){
        super.cancel();
        // Both kinds are cancelled on slideView's queue. Cancelling a running view Animation
        // reports onAnimationEnd to its listener, which releases the waiting thread.
        if(slideView != null){
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    if(animator != null && animator.isStarted()){
                        animator.cancel();
                    }
                    if(jumpAnim!=null){
                        jumpAnim.cancel();
                        targetView.clearAnimation();
                    }
                }
            });
        }
    }

}
