/*
 * A cap view inside a CharcoalBottleView parent that moves onto and off a bottle child of that
 * same parent. doActionDown must run first: it stores the parent in charcoalBottleView and
 * registers as targets the children whose shape func is "expChCharcoalBottlebottle". A release on
 * a target posts closeCove, which centres the cap above the target, turns it to 0 and sets the
 * parent to "1". A release away from a target posts openCove, which places the cap beside the
 * target, turns it to 180 and sets the parent to "2".
 */
package com.pelbelor.courseware.chemistry.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;

import com.pelbelor.courseware.entity.CollisionRecordEntity;
import com.pelbelor.courseware.entity.WaitBlockEntity;

/**
 * 炭配瓶盖
 */
public class CharcoalBottleCoveView extends BaseChemistryView {
    /**
     * Each open or close call replaces the matching field with a new set.
     */
    private AnimatorSet openTransAnimSet, closeTransAnimSet;

    /**
     * Assigned in doActionDown. The release handlers and both animations use it, so they rely on a
     * press having set it first.
     */
    private CharcoalBottleView charcoalBottleView;

    public CharcoalBottleCoveView(Context context) {
        super(context);
        initCoveView(context);
    }

    public CharcoalBottleCoveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initCoveView(context);
    }

    public CharcoalBottleCoveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCoveView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CharcoalBottleCoveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initCoveView(context);
    }

    private void initCoveView(Context context) {
    }

    /**
     * 盖上瓶盖的位置移动
     */
    private void closeCove(final CollisionRecordEntity recordEntity) {
        // getX and getY include the current translation, so these deltas move the cap to an
        // absolute spot. A target top of 200 and a cap top of 50 give y = 130, which leaves the
        // cap's top 20 above the target's top.
        float y = recordEntity.targetView.getY() - getY() - 20;
        //x轴控制居中对齐
        float x = (recordEntity.targetView.getX() + recordEntity.targetView.getMeasuredWidth() / 2.0f) - (getX() + getMeasuredWidth() / 2.0f);

        ObjectAnimator containerAnimTx = ObjectAnimator.ofFloat(CharcoalBottleCoveView.this, "translationX", getTranslationX(), getTranslationX() + x);
        ObjectAnimator containerAnimTy = ObjectAnimator.ofFloat(CharcoalBottleCoveView.this, "translationY", getTranslationY(), getTranslationY() + y);

        closeTransAnimSet = new AnimatorSet();
        closeTransAnimSet.playTogether(containerAnimTx, containerAnimTy);
        closeTransAnimSet.setDuration(80L);
        closeTransAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the move, the slide view regroups the parent with this cap. The rotation
                // to 0 is absolute, unlike the relative turns in BottleCoveView.
                holdSlideView.resetShapeGroupAfterDragShape((ViewGroup) getParent(), CharcoalBottleCoveView.this);
                ViewCompat.animate(CharcoalBottleCoveView.this).rotation(0).setDuration(80).start();
                // Only the parent's state changes here. The cap keeps its own state.
                charcoalBottleView.switchHoldState("1");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        closeTransAnimSet.start();
        collectAnimator(closeTransAnimSet);
    }

    /**
     * 打开位置映射
     */
    private void openCove(final CollisionRecordEntity recordEntity) {
        // Aligns bottom edges: the target's bottom minus the cap's bottom.
        float y = recordEntity.targetView.getY() + recordEntity.targetView.getMeasuredHeight() - (getY() + getMeasuredHeight());
        // The cap's right edge ends one third of a cap width left of the target. A target x of
        // 300, a cap width of 60 and a cap x of 100 give 300 - 60 - 20 - 100 = 120.
        float x = recordEntity.targetView.getX() - getMeasuredWidth() - getMeasuredWidth() / 3.0f - getX();

        ObjectAnimator containerAnimTx = ObjectAnimator.ofFloat(CharcoalBottleCoveView.this, "translationX", getTranslationX(), getTranslationX() + x);
        ObjectAnimator containerAnimTy = ObjectAnimator.ofFloat(CharcoalBottleCoveView.this, "translationY", getTranslationY(), getTranslationY() + y);

        openTransAnimSet = new AnimatorSet();
        openTransAnimSet.playTogether(containerAnimTx, containerAnimTy);
        openTransAnimSet.setDuration(80L);
        openTransAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                holdSlideView.resetShapeGroupAfterDragShape((ViewGroup) getParent(), CharcoalBottleCoveView.this);
                // Once the move ends, the cap turns to an absolute 180 and the parent is set to
                // "2".
                ViewCompat.animate(CharcoalBottleCoveView.this).rotation(180).setDuration(80).start();
                charcoalBottleView.switchHoldState("2");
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


    @Override
    public void doActionDown() {
        super.doActionDown();

        initData();

        //清空上次的监听碰撞数据
        if (holdRecordEntities != null) {
            holdRecordEntities.clear();
        }

        // The parent must be a CharcoalBottleView, because this cast throws ClassCastException for
        // any other type.
        charcoalBottleView = (CharcoalBottleView) getParent();
        int childCount = charcoalBottleView.getChildCount();
        // A parent with one child or none registers no targets.
        if (childCount > 1) {
            for (int i = 0; i < childCount; i++) {
                View childView = charcoalBottleView.getChildAt(i);
                WaitBlockEntity blockEntity = (WaitBlockEntity) childView.getTag();
                if (blockEntity != null && blockEntity.shape != null
                        && !TextUtils.isEmpty(blockEntity.shape.func)) {
                    // The match is exact but ignores case, and there is no break, so every
                    // matching child is registered.
                    if (blockEntity.shape.func.equalsIgnoreCase("expChCharcoalBottlebottle")) {
                        addOneRecordEntity(childView);
                    }
                }
            }
        }
    }

    @Override
    public void doCollisionAndUp(final CollisionRecordEntity recordEntity) {
        // The base handling runs first. closeCove is then posted to the parent's queue, so it runs
        // on a later UI-thread pass.
        super.doCollisionAndUp(recordEntity);

        charcoalBottleView.post(new Runnable() {
            @Override
            public void run() {
                closeCove(recordEntity);
            }
        });
    }

    @Override
    public void doLeaveAndUp(final CollisionRecordEntity recordEntity) {
        super.doLeaveAndUp(recordEntity);

        // Same order as doCollisionAndUp, but openCove is posted instead.
        charcoalBottleView.post(new Runnable() {
            @Override
            public void run() {
                openCove(recordEntity);
            }
        });
    }

}
