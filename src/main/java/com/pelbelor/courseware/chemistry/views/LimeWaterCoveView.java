/*
 * Animates a bottle cap that snaps back onto its body when dropped on it and flips aside when
 * dragged away, playing a sound each time. doActionDown must run first: it stores the parent
 * group, registers each LimeWaterBodyView sibling as a target and measures the overlap once. A
 * drop posts closeCove, which moves the cap over the body, turns it upright and pushes it down in
 * three chained steps. Leaving posts openCove, which moves the cap beside the body and turns it
 * over. Both paths end by resetting the shape group and switching the parent's hold state.
 */
package com.pelbelor.courseware.chemistry.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.pelbelor.courseware.R;
import com.pelbelor.courseware.entity.CollisionRecordEntity;

import java.util.HashMap;

/**
 * 石灰水瓶盖
 */
public class LimeWaterCoveView extends BaseChemistryView {

    /**
     * How far the cap's bottom edge sits below the body's top, measured on the first touch; 0
     * means not yet measured.
     */
    private float cove_location;

    private LimeWaterBottleView limeWaterBottleView;
    private static final String OPEN_COVE = "OPEN_COVE";
    private static final String CLOSE_COVE = "CLOSE_COVE";
    public LimeWaterCoveView (Context context) {
        super(context);
        initCoveView(context);
    }

    public LimeWaterCoveView (Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initCoveView(context);
    }

    public LimeWaterCoveView (Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCoveView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LimeWaterCoveView (Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initCoveView(context);

    }

    private void initCoveView(Context context){
        holdPoolMap = new HashMap<String, Integer>();
        // The SoundPool allows up to 10 streams on the music stream. Both clips load on a worker
        // thread, and their sound IDs are stored under OPEN_COVE and CLOSE_COVE.
        holdSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        new Thread(new Runnable() {
            public void run() {
                holdPoolMap.put(OPEN_COVE, holdSoundPool.load(getContext(), R.raw.open_lamp_cove, 1));
                holdPoolMap.put(CLOSE_COVE, holdSoundPool.load(getContext(), R.raw.close_lamp_cove, 1));
            }
        }).start();
    }

    /**
     * 关闭瓶盖
     */
    private AnimatorSet closeTransAnimSet;
    private void closeCove (CollisionRecordEntity recordEntity) {
        // The move covers half the overlap and pushDownCove covers the other half. With
        // cove_location 40, the cap bottom first goes to 20 below the body top, then is pushed
        // down 20 more to 40.
        final float pushDis = cove_location / 2.0f;
        final float dy = (recordEntity.targetView.getY() + (cove_location - pushDis)) - (getY() + getMeasuredHeight());
        // Centres the cap horizontally over the target.
        final float dx = (recordEntity.targetView.getX() + recordEntity.targetView.getMeasuredWidth() / 2.0f) - (getX() + getMeasuredWidth() / 2.0f);

        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + dx);
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + dy);
        closeTransAnimSet = new AnimatorSet();
        closeTransAnimSet.playTogether(translationXAnim, translationYAnim);
        closeTransAnimSet.setDuration(80);
        closeTransAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd (Animator animation) {
                super.onAnimationEnd(animation);
                // The rotation goes back to 0, undoing the 180 degree turn from openCove, only
                // after the move has ended; the push-down waits for the rotation to finish.
                ViewCompat.animate(LimeWaterCoveView.this)
                        .rotation(0)
                        .setDuration(80)
                        .setListener(new ViewPropertyAnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd (View view) {
                                super.onAnimationEnd(view);
                                pushDownCove(pushDis);
                            }
                        })
                        .start();
            }
        });
        closeTransAnimSet.start();
        collectAnimator(closeTransAnimSet);
    }

    /**
     * 打开瓶盖
     */
    private AnimatorSet openTransAnimSet;
    private void openCove (CollisionRecordEntity recordEntity) {
        // Aligns the cap's bottom with the target's bottom and puts the cap's left edge one third
        // of its own width to the right of the target's right edge.
        final float dy = (recordEntity.targetView.getY() + recordEntity.targetView.getMeasuredHeight()) - (getY() + getMeasuredHeight());
        final float dx = (recordEntity.targetView.getX() + recordEntity.targetView.getMeasuredWidth()) + getMeasuredWidth() / 3.0f - getX();

        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + dx);
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + dy);
        openTransAnimSet = new AnimatorSet();
        openTransAnimSet.playTogether(translationXAnim, translationYAnim);
        openTransAnimSet.setDuration(80);
        openTransAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // If the clip has not finished loading, the map returns null and unboxing it
                // throws. The catch lets the animation go on without sound.
                try {
                    holdSoundPool.play(holdPoolMap.get(OPEN_COVE), 1, 1, 0, 0, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the move, the shape group is reset for this cap within its parent; then
                // the cap turns upside down and the parent switches to state "2".
                holdSlideView.resetShapeGroupAfterDragShape((ViewGroup) getParent(), LimeWaterCoveView.this);
                ViewCompat.animate(LimeWaterCoveView.this)
                        .rotation(180f)
                        .setListener(null)
                        .setDuration(80).start();
                limeWaterBottleView.switchHoldState("2");
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        openTransAnimSet.start();
        collectAnimator(openTransAnimSet);
    }

    private void pushDownCove (float pushDis) {
        // The final push adds pushDis to translationY, so the cap ends cove_location below the
        // body top, as it was when first measured.
        ObjectAnimator pushDownAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + pushDis);
        pushDownAnim.setDuration(100);
        pushDownAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                try {
                    holdSoundPool.play(holdPoolMap.get(CLOSE_COVE), 1, 1, 0, 0, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onAnimationEnd (Animator animation) {
                super.onAnimationEnd(animation);
                holdSlideView.resetShapeGroupAfterDragShape((ViewGroup) getParent(), LimeWaterCoveView.this);
                // The parent goes to state "1" only once the cap is fully seated.
                limeWaterBottleView.switchHoldState("1");
            }
        });
        pushDownAnim.start();
        collectAnimator(pushDownAnim);
    }

    @Override
    public void doActionDown() {
        super.doActionDown();
        initData();
        // Old targets are dropped on each touch, so only the current body children are registered.
        if (holdRecordEntities != null) {
            holdRecordEntities.clear();
        }
        // The parent must be a LimeWaterBottleView or the cast throws. It is kept for the later
        // posts and state switches.
        limeWaterBottleView = (LimeWaterBottleView) getParent();
        int childCount = limeWaterBottleView.getChildCount();
        // A single child can only be this cap, so there is then no body to register.
        if (childCount > 1) {
            for (int i = 0; i < childCount; i++) {
                View childView = limeWaterBottleView.getChildAt(i);
                if (childView instanceof LimeWaterBodyView) {
                    // The overlap is measured against the first body found while it is still 0,
                    // and kept for later touches.
                    if (cove_location == 0) {
                        cove_location = (getY() + getMeasuredHeight()) - childView.getY();
                    }
                    addOneRecordEntity(childView);
                }
            }
        }
    }

    @Override
    public void doCollisionAndUp (final CollisionRecordEntity recordEntity) {
        super.doCollisionAndUp(recordEntity);
        // closeCove is posted to the parent's queue, so it runs after the base handling returns.
        // limeWaterBottleView is set in doActionDown, which must have run before this.
        limeWaterBottleView.post(new Runnable() {
            @Override
            public void run () {
                closeCove(recordEntity);
            }
        });
    }

    @Override
    public void doLeaveAndUp (final CollisionRecordEntity recordEntity) {
        super.doLeaveAndUp(recordEntity);
        // Leaving a target posts openCove the same way, after the base handling.
        limeWaterBottleView.post(new Runnable() {
            @Override
            public void run () {
                openCove(recordEntity);
            }
        });
    }
}
