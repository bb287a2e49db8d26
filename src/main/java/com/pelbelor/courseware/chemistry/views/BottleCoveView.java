/*
 * A bottle-cap group that caps and uncaps a bottle group by animation. On press, doActionDown
 * registers as collision targets the slide-view groups that hold a child whose shape func contains
 * "bottle". If a release collides with a target while the cap and the target both report state
 * "2", closeCove centres the cap over the target, flips it and sets both to "1". If a release
 * leaves a target while both report "1", openCove sets the cap beside it, flips it back and sets
 * both to "2". Every other case goes to the base class.
 */
package com.pelbelor.courseware.chemistry.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.chemistry.ChemistryHelper;
import com.pelbelor.courseware.entity.CollisionRecordEntity;
import com.pelbelor.courseware.entity.WaitBlockEntity;

public class BottleCoveView extends BaseChemistryGroup {
    public BottleCoveView(Context context) {
        super(context);
        initCoveView(context);
    }

    public BottleCoveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initCoveView(context);
    }

    public BottleCoveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCoveView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BottleCoveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initCoveView(context);
    }

    /**
     * Left empty. All four constructors call it after super, so setup they share belongs here.
     */
    private void initCoveView(Context context) {

    }


    @Override
    public void doActionDown() {
        super.doActionDown();

        // initData runs before the target scan, so a missing chemistryState is filled with "1" on
        // every press.
        initData();

        //清空上次的监听碰撞数据
        if (holdRecordEntities != null) {
            // Targets from the previous press are dropped, so each press registers only the groups
            // found in this scan.
            holdRecordEntities.clear();
        }
        //遍历所有控件,在业务逻辑的条件下加入碰撞监听
        for (int i = 0; i < holdSlideView.slideViews.size(); i++) {
            // Only BaseChemistryGroup entries can become targets, and the group itself is
            // registered, not the matching child.
            View itemView = holdSlideView.slideViews.get(i);
            if (itemView instanceof BaseChemistryGroup) {
                BaseChemistryGroup group = (BaseChemistryGroup) itemView;
                int childCount = group.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View childView = group.getChildAt(j);
                    if (childView != null) {
                        // A child whose tag, shape or func is null or empty is skipped.
                        WaitBlockEntity blockEntity = (WaitBlockEntity) childView.getTag();
                        if (blockEntity != null && blockEntity.shape != null && !TextUtils.isEmpty(blockEntity.shape.func)) {
                            if (blockEntity.shape.func.contains("bottle")) {
                                // 如果有特定func的控件在监听范围之内时,加入碰撞监听entity
                               addOneRecordEntity(itemView);
                               // Leaves only the inner child loop, so a group with several
                               // "bottle" children is registered once before the scan moves to the
                               // next slide-view entry.
                               break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**碰撞盖上瓶盖*/
    @Override
    public boolean doCollisionAndUp(final CollisionRecordEntity entity) {
        // The target is cast to BaseChemistryGroup because its state is read here and switched
        // when the animation ends.
        final BaseChemistryGroup alcoholLampView = (BaseChemistryGroup) entity.targetView;
        // Capping needs both views in state "2". Any other pair, for example cap "1" with bottle
        // "2", falls through to the base handling. Otherwise true is returned once the animation
        // has started.
        if (getState().equalsIgnoreCase("2") && alcoholLampView.getState().equalsIgnoreCase("2")) {
            closeCove(entity);
            return true;
        }

        return super.doCollisionAndUp(entity);
    }

    /**
     * 盖上瓶盖的动画
     */
    private void closeCove(final CollisionRecordEntity recordEntity) {
        //执行盖瓶盖动画
        float targetX = ChemistryHelper.getActualCenterX(this);
        // The horizontal delta centres the cap over the target. A cap centre of 100 and a target
        // centre of 250 give a centerX of 150.
        float targetX1 = ChemistryHelper.getActualCenterX(recordEntity.targetView);
        float centerX = targetX1 - targetX;

        float y = ChemistryHelper.getActualY(this);
        // The cap's top goes to 20 above the target's top instead of level with it.
        float y1 = ChemistryHelper.getActualY(recordEntity.targetView) - 20;
        float centerY = y1 - y;

        // Start values come from the current translation and rotation, so each move is relative to
        // where the cap now stands. The +180 here is undone by the -180 in openCove.
        ObjectAnimator containerAnimTx = ObjectAnimator.ofFloat(BottleCoveView.this, "translationX", getTranslationX(), getTranslationX() + centerX);
        ObjectAnimator containerAnimTy = ObjectAnimator.ofFloat(BottleCoveView.this, "translationY", getTranslationY(), getTranslationY() + centerY);
        ObjectAnimator containerAnimRotate = ObjectAnimator.ofFloat(BottleCoveView.this, "rotation", getRotation(), getRotation() + 180);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(containerAnimTx, containerAnimTy, containerAnimRotate);
        animatorSet.setDuration(80L);
        // States switch only when the 80 ms move ends, the target first and then the cap.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((BaseChemistryGroup) recordEntity.targetView).switchHoldState("1");
                //动画结束后,盖子形象改变
                BottleCoveView.this.switchHoldState("1");

            }
        });
        animatorSet.start();
        collectAnimator(animatorSet);
    }

    /**
     * 离开操作
     */
    @Override
    public boolean doLeaveAndUp(final CollisionRecordEntity recordEntity) {
        final BaseChemistryGroup alcoholLampView = (BaseChemistryGroup) recordEntity.targetView;
        // Uncapping needs both views in state "1", the pair that closeCove leaves behind.
        if (getState().equalsIgnoreCase("1") && alcoholLampView.getState().equalsIgnoreCase("1")) {
            openCove(recordEntity);
            return true;
        }

        return super.doLeaveAndUp(recordEntity);
    }

    /**
     * 打开瓶盖的动画
     */
    private void openCove(final CollisionRecordEntity recordEntity) {
        float targetX = ChemistryHelper.getActualX(this);
        // The cap's left edge ends one and a third cap widths left of the target's left edge. A
        // target x of 300 and a cap width of 60 give 300 - 60 - 20 = 220.
        float targetX1 = ChemistryHelper.getActualX(recordEntity.targetView) - ChemistryHelper.getActualWidth(this) - ChemistryHelper.getActualWidth(this)/3;
        float centerX = targetX1 - targetX;

        // The vertical delta lines up the cap's bottom with the target's bottom.
        float y = ChemistryHelper.getActualY_Bottom(this);
        float y1 = ChemistryHelper.getActualY_Bottom(recordEntity.targetView);
        float centerY = y1 - y;

        ObjectAnimator containerAnimTx = ObjectAnimator.ofFloat(BottleCoveView.this, "translationX", getTranslationX(), getTranslationX() + centerX);
        ObjectAnimator containerAnimTy = ObjectAnimator.ofFloat(BottleCoveView.this, "translationY", getTranslationY(), getTranslationY() + centerY);
        ObjectAnimator containerAnimRotate = ObjectAnimator.ofFloat(BottleCoveView.this, "rotation", getRotation(), getRotation() - 180);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(containerAnimTx, containerAnimTy, containerAnimRotate);
        animatorSet.setDuration(80L);
        // When the move ends, both views switch to "2", the state that closeCove requires.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((BaseChemistryGroup) recordEntity.targetView).switchHoldState("2");
                //动画结束后,盖子形象改变
                BottleCoveView.this.switchHoldState("2");

            }
        });
        animatorSet.start();
        collectAnimator(animatorSet);
    }

    @Override
    public void initData() {
        super.initData();
        // After the base init, a null or empty chemistryState is set to "1", the value closeCove
        // leaves on the cap.
        if (TextUtils.isEmpty(holdShape.extensionStyle.chemistryState)) {
            holdShape.extensionStyle.chemistryState = "1";
        }
    }
}
