/*
 * Runs the filter paper's two interactions, keyed on the hold state. In "0", a press records
 * medicine spoons in state "0", and release wipes the spoon, moving through "1" to "2". In "2", a
 * press records trash cans, and release drops the paper into one and hides it. doActionDown
 * gathers targets, doCollisionAndUp branches on state, each animation's end listener starts the
 * next step, and switchHoldState mirrors every change onto the body view.
 */
package com.pelbelor.courseware.chemistry.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.entity.CollisionRecordEntity;

/**
 * Description:滤纸
 */
public class FilterPaperView extends BaseChemistryGroup {
    /**
     * Looked up on the first press; switchHoldState dereferences it, so a state switch before any
     * press throws NullPointerException.
     */
    private FilterPaperBodyView filterPaperBodyView;

    public FilterPaperView(Context context) {
        super(context);
        initTweezersView(context);
    }

    public FilterPaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTweezersView(context);
    }

    public FilterPaperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTweezersView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FilterPaperView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTweezersView(context);
    }

    private void initTweezersView(Context context) {

    }


    @Override
    public void doActionDown() {
        super.doActionDown();
        initData();
        if (filterPaperBodyView == null) {
            filterPaperBodyView = (FilterPaperBodyView) getTargetFuncView("expChFilterPaperfilterPaper");
        }

        if (holdRecordEntities != null) {
            holdRecordEntities.clear();
        }

        // State "1" has no branch, so a press during wiping records no targets.
        if (getState().equalsIgnoreCase("0")) {
            //如果0 碰撞药匙
            for (int x = 0; x < holdSlideView.slideViews.size(); x++) {
                View targetView = holdSlideView.slideViews.get(x);
                if (!(targetView instanceof MedicineSpoonView))
                    continue;
                String targetViewState = ((MedicineSpoonView) targetView).getState();
                if (!targetViewState.equalsIgnoreCase("0"))
                    continue;

                addOneRecordEntity(targetView);
            }
        }

        if (getState().equalsIgnoreCase("2")) {
            //如果2 碰撞垃圾桶。
            for (int y = 0; y < holdSlideView.slideViews.size(); y++) {
                View targetView = holdSlideView.slideViews.get(y);
                if (!(targetView instanceof TrashcanView))
                    continue;
                addOneRecordEntity(targetView);
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event sends all touches to this group rather than its children, which
        // receive ACTION_CANCEL for any gesture already under way.
        return true;
    }

    @Override
    public void doActonMove(Region currentRegion, float xInSlide, float yInSlide) {
        super.doActonMove(currentRegion, xInSlide, yInSlide);
    }

    @Override
    public void doActionUp(Region firstUpPositionRegion) {
        super.doActionUp(firstUpPositionRegion);
    }

    @Override
    public boolean doCollisionAndUp(CollisionRecordEntity _collisionRecordEntity) {
        if (getState().equalsIgnoreCase("0")) {
            // Order matters: wipe2 jumps the paper to the spoon's left edge at once, and wipe3
            // then reads getX from that new position as its animation's start.
            wipe1();
            wipe2(_collisionRecordEntity);
            wipe3(_collisionRecordEntity);
            return true;
        } else if (getState().equalsIgnoreCase("2")) {
            throw1MoveFilterPaperToTrashcanTop(_collisionRecordEntity);
            return true;
        } else {
            return super.doCollisionAndUp(_collisionRecordEntity);
        }
    }


    private void wipe1() {
        switchHoldState("1");
    }

    /**
     * 滤纸中心对准药匙左边缘、纵向中心
     *
     * @param _collisionRecordEntity
     */
    private void wipe2(CollisionRecordEntity _collisionRecordEntity){
        View targetView = _collisionRecordEntity.targetView;
        // With the view scaled about its center, the visible left edge is x + (w - w*scaleX)/2.
        // For example, x=200, width 100 and scaleX 0.6 give 220.
        float targetX = targetView.getX() + (targetView.getMeasuredWidth() - targetView.getMeasuredWidth()*targetView.getScaleX())/2f;
        float targetY = targetView.getY() + targetView.getMeasuredHeight()/2f;

        float selfCenterX = getX() + getMeasuredWidth()/2f;
        float selfCenterY = getY() + getMeasuredHeight()/2f;
        // Set directly with no animation, so the paper appears at the edge before rubbing starts.
        setTranslationX(getTranslationX() + targetX - selfCenterX);
        setTranslationY(getTranslationY() + targetY - selfCenterY);
    }


    private void wipe3(CollisionRecordEntity _collisionRecordEntity){
        View targetView = _collisionRecordEntity.targetView;
        float targetX = targetView.getX() + targetView.getMeasuredWidth()/2f;
        float targetY = targetView.getY() + targetView.getMeasuredHeight()/2f;

        float selfCenterX = getX() + getMeasuredWidth()/2f;
        float selfCenterY = getY() + getMeasuredHeight()/2f;

        // Targets the spoon's center. With REVERSE and three repeats, it makes four 500 ms passes
        // (there, back, there, back), about 2 s in all, and ends at the start position.
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + (targetX - selfCenterX));
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + (targetY - selfCenterY));

        translationXAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        translationXAnimator.setRepeatCount(3);
        translationYAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        translationYAnimator.setRepeatCount(3);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationXAnimator, translationYAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                wipe4(_collisionRecordEntity);
            }
        });

        animatorSet.setDuration(500);

        animatorSet.start();
        collectAnimator(animatorSet);
    }

    private void wipe4(CollisionRecordEntity _collisionRecordEntity){
        // Marks the paper as used ("2") before the spoon returns, so a later press looks for the
        // trash can.
        switchHoldState("2");

        MedicineSpoonView medicineSpoonView = (MedicineSpoonView) _collisionRecordEntity.targetView;
        // The cast of a null target gives null, and this check then skips the return.
        if (medicineSpoonView != null) {
            medicineSpoonView.backToInitLocation(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Runs only after the spoon's return animation ends, then takes this paper out
                    // of holdSlideView.
                    holdSlideView.removeView(FilterPaperView.this);
                }
            });
        }
    }


    /**
     * Over 500 ms, centers the paper horizontally on the trash can and puts its bottom edge at the
     * can's top, then starts the drop.
     */
    private void throw1MoveFilterPaperToTrashcanTop(CollisionRecordEntity _collisionRecordEntity){
        TrashcanView trashcanView = (TrashcanView) _collisionRecordEntity.targetView;
        float trashcanCenterX = trashcanView.getX() + trashcanView.getMeasuredWidth()/2f;
        float trashcanTopY = trashcanView.getY();

        float filterCenterX = getX() + getMeasuredWidth()/2f;
        float filterBottomY = getY() + getMeasuredHeight();

        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + (trashcanCenterX - filterCenterX));
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + (trashcanTopY - filterBottomY));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationXAnimator, translationYAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                throw2FilterPaperIntoTrashcan(_collisionRecordEntity);
            }
        });

        animatorSet.setDuration(500);

        animatorSet.start();
        collectAnimator(animatorSet);
    }

    private void throw2FilterPaperIntoTrashcan(CollisionRecordEntity _collisionRecordEntity){
        // After a 1 s delay it drops the paper by its own height over 1 s, then sets it to GONE,
        // so it is no longer drawn or laid out but stays in the hierarchy.
        int filterBottleHeight = getMeasuredHeight();
        ObjectAnimator throwAnimator = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + filterBottleHeight);
        throwAnimator.setStartDelay(1000);
        throwAnimator.setDuration(1000);
        throwAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(GONE);
            }
        });
        throwAnimator.start();
        collectAnimator(throwAnimator);
    }


    @Override
    public void switchHoldState(String stateStr){
        super.switchHoldState(stateStr);
        filterPaperBodyView.switchState(stateStr);
    }
}
