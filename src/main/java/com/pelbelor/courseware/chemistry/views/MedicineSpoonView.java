/*
 * Animates a spoon view through one of two chains of steps when it is dropped on a target, chosen
 * by its own state string. In state "0" it takes powder from an Fe2O3 or CuO bottle body, and in
 * state "1" it moves that powder into a test tube. doActionDown records the spoon's first
 * on-screen center and lists the sibling views that count as drop targets for the current state.
 * doCollisionAndUp then starts the matching chain, where each step builds an animator whose end
 * listener calls the next step. Positions come from ChemistryHelper's actual coordinates and are
 * applied as deltas on the current translation, and every animator built here is passed to
 * collectAnimator.
 */
package com.pelbelor.courseware.chemistry.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.R;
import com.pelbelor.courseware.chemistry.ChemistryHelper;
import com.pelbelor.courseware.entity.CollisionRecordEntity;

/**
 * 药匙.
 */
public class MedicineSpoonView extends BaseChemistryGroup {

    private final static int SLANT_DEGREE = 10;//药匙倾斜10度
    /**
     * Actual center captured on a press. 0 in either coordinate is treated as not yet captured, so
     * backToInitLocation skips the move and the next press captures it again.
     */
    private float initCenterX;
    private float initCenterY;

    /**
     * Slides the spoon back to the captured center over 500 ms by adding the center difference to
     * the current translation. With nothing captured, the listener's onAnimationEnd is called at
     * once with a null animator, so a caller gets its end callback on both paths.
     */
    public void backToInitLocation(final AnimatorListenerAdapter listenerAdapter) {

        if (initCenterX == 0 || initCenterY == 0) {
            if (listenerAdapter != null) {
                listenerAdapter.onAnimationEnd(null);
            }
            return;
        }

        float currentCenterX = ChemistryHelper.getActualCenterX(this);
        float currentCenterY = ChemistryHelper.getActualCenterY(this);

        // E.g. a captured center x of 300 and a current center x of 420 give dx = -120, so
        // translationX ends 120 below its present value.
        float dx = initCenterX - currentCenterX;
        float dy = initCenterY - currentCenterY;

        ObjectAnimator moveX = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + dx);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + dy);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(moveX, moveY);
        if (listenerAdapter != null) {
            set.addListener(listenerAdapter);
        }
        set.setDuration(500L);
        set.start();

        collectAnimator(set);
    }

    /**
     * On press, captures the starting center only if none is held yet, then rebuilds
     * holdRecordEntities from holdSlideView's views. In spoon state "0" the list holds Fe2O3 or
     * CuO bottle bodies in state "2", and in spoon state "1" it holds test tubes in state "0".
     */
    @Override
    public void doActionDown() {
        super.doActionDown();
        initData();
        if (initCenterX == 0 || initCenterY == 0) {
            initCenterX = ChemistryHelper.getActualCenterX(this);
            initCenterY = ChemistryHelper.getActualCenterY(this);
        }
        // Clearing first keeps targets listed on an earlier press out of this press's list.
        if (holdRecordEntities != null) {
            holdRecordEntities.clear();
        }
        if (getState().equalsIgnoreCase("0")) {
            for (int i = 0; i < holdSlideView.slideViews.size(); i++) {
                View child = holdSlideView.slideViews.get(i);
                if (child instanceof FE2O3BottleBodyView && ((FE2O3BottleBodyView) child).getState().equalsIgnoreCase("2")) {
                    addOneRecordEntity(child);
                }
                if (child instanceof CuOBottleBodyView && ((CuOBottleBodyView) child).getState().equalsIgnoreCase("2")) {
                    addOneRecordEntity(child);
                }
            }
        }
        if (getState().equalsIgnoreCase("1")) {
            for (int i = 0; i < holdSlideView.slideViews.size(); i++) {
                View child = holdSlideView.slideViews.get(i);
                if (child instanceof TestTubeView && ((TestTubeView) child).getState().equalsIgnoreCase("0")) {
                    addOneRecordEntity(child);
                }
            }
        }
    }

    /**
     * Reports the drop as handled once a chain has started. Any state other than "0" or "1" falls
     * back to the base class result.
     */
    @Override
    public boolean doCollisionAndUp(CollisionRecordEntity entity) {
        if (getState().equalsIgnoreCase("0")) {
            medicineSpoonGetSomething1(entity);
            return true;
        }
        if (getState().equalsIgnoreCase("1")) {
            two1TestTubeSlant(entity);
            return true;
        }
        return super.doCollisionAndUp(entity);
    }

    /*第一步，药匙放到药瓶右侧*/
    private void medicineSpoonGetSomething1(CollisionRecordEntity entity) {
        // Jumps without animation so the spoon's center sits at the bottle's vertical middle, half
        // a spoon width right of the bottle's right edge. It then turns the spoon 45 degrees
        // counterclockwise, and step two animates from that pose.
        final View targetView = entity.targetView;
        ViewGroup targetParent = (ViewGroup) targetView.getParent();

        // E.g. a bottle right edge at 500 and a spoon width of 80 put the spoon's center x at 540.
        float targetCenterX = ChemistryHelper.getActualX_Right(targetView) + ChemistryHelper.getActualWidth(this) / 2;
        float targetCenterY = ChemistryHelper.getActualY(targetView) + ChemistryHelper.getActualHeight(targetView) / 2;

        float holdCenterX = ChemistryHelper.getActualX(this) + ChemistryHelper.getActualWidth(this) / 2;
        float holdCenterY = ChemistryHelper.getActualY(this) + ChemistryHelper.getActualHeight(this) / 2;
        setTranslationX(getTranslationX() + (targetCenterX - holdCenterX));
        setTranslationY(getTranslationY() + (targetCenterY - holdCenterY));
        setRotation(getRotation() - 45);
        medicineSpoonMoveToBottleTop2(entity);
    }

    /*第二步，药匙移动到药瓶正上方*/
    private void medicineSpoonMoveToBottleTop2(final CollisionRecordEntity recordEntity) {

        final View targetView = recordEntity.targetView;

        // Aims two thirds of the way across the bottle and half a spoon width above its top. E.g.
        // bottle x 400, bottle width 120, top 600 and spoon width 80 give a center of (480, 560).
        float targetCenterX = ChemistryHelper.getActualX(targetView) + ChemistryHelper.getActualWidth(targetView) * 2 / 3;
        float targetCenterY = ChemistryHelper.getActualY(targetView) - ChemistryHelper.getActualWidth(this) / 2;


        float holdCenterX = ChemistryHelper.getActualX(this) + ChemistryHelper.getActualWidth(this) / 2;
        float holdCenterY = ChemistryHelper.getActualY(this) + ChemistryHelper.getActualHeight(this) / 2;

        ObjectAnimator xAnim = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + (targetCenterX - holdCenterX));
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + (targetCenterY - holdCenterY));
        // Turns a further 35 degrees counterclockwise, 80 past the rotation held before step one.
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(this, "rotation", getRotation(), getRotation() - 35);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(xAnim, yAnim, rotateAnim);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                medicineSpoonMoveIntoBottle3(recordEntity);
            }
        });
        set.setDuration(1000L);
        // The 500 ms delay keeps the pose from step one on screen before this move begins.
        set.setStartDelay(500L);
        set.start();

        collectAnimator(set);
    }

    /*第三步，药匙移入瓶子中*/
    private void medicineSpoonMoveIntoBottle3(final CollisionRecordEntity recordEntity) {

        // Lowers the spoon by two thirds of its own width with no sideways motion. E.g. a width of
        // 90 moves it 60 pixels down.
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + ChemistryHelper.getActualWidth(this) * 2 / 3);
        yAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getThingsAndMoveOut4(recordEntity);
            }
        });
        yAnim.setDuration(500L);
        yAnim.start();

        collectAnimator(yAnim);
    }

    /*第四步，从瓶子中取出粉末*/
    private void getThingsAndMoveOut4(final CollisionRecordEntity recordEntity) {

        final View targetView = recordEntity.targetView;

        // Aims a quarter of the way into the bottle plus half a spoon width, and a third of a
        // spoon width above the bottle top. The rotation runs from the current angle to 0, leaving
        // the spoon level.
        float targetCenterX = ChemistryHelper.getActualX(targetView) + ChemistryHelper.getActualWidth(targetView) / 4 + ChemistryHelper.getActualWidth(this) / 2;
        float targetCenterY = ChemistryHelper.getActualY(targetView) - ChemistryHelper.getActualWidth(this) / 3;


        float holdCenterX = ChemistryHelper.getActualX(this) + ChemistryHelper.getActualWidth(this) / 2;
        float holdCenterY = ChemistryHelper.getActualY(this) + ChemistryHelper.getActualHeight(this) / 2;

        ObjectAnimator xAnim = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + (targetCenterX - holdCenterX));
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + (targetCenterY - holdCenterY));
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(this, "rotation", getRotation(), getRotation() - getRotation());

        AnimatorSet set = new AnimatorSet();
        set.playTogether(xAnim, yAnim, rotateAnim);
        set.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // The spoon switches to state "1" as it starts rising, labelled by whether the
                // bottle is an Fe2O3 or a CuO body.
                super.onAnimationStart(animation);
                String colorLiquid = "";
                if (targetView instanceof FE2O3BottleBodyView) {
                    colorLiquid = "Fe2O3";
                }
                if (targetView instanceof CuOBottleBodyView) {
                    colorLiquid = "CuO";
                }
                switchHoldState("1", colorLiquid);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                medicineSpoonMoveToBottleTopRight5(recordEntity);
            }
        });
        set.setDuration(1000);
        set.start();

        collectAnimator(set);
    }

    /*第五步，移动到药瓶右上方*/
    private void medicineSpoonMoveToBottleTopRight5(CollisionRecordEntity recordEntity) {

        final View targetView = recordEntity.targetView;

        // Parks the spoon half its width right of the bottle's right edge and a quarter of its
        // width above the bottle top. The chain ends here with the spoon in state "1", so the next
        // press lists test tubes.
        float targetCenterX = ChemistryHelper.getActualX_Right(targetView) + ChemistryHelper.getActualWidth(this) / 2;
        float targetCenterY = ChemistryHelper.getActualY(targetView) - ChemistryHelper.getActualWidth(this) / 4;


        float holdCenterX = ChemistryHelper.getActualX(this) + ChemistryHelper.getActualWidth(this) / 2;
        float holdCenterY = ChemistryHelper.getActualY(this) + ChemistryHelper.getActualHeight(this) / 2;

        ObjectAnimator xAnim = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + (targetCenterX - holdCenterX));
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + (targetCenterY - holdCenterY));

        AnimatorSet set = new AnimatorSet();
        set.playTogether(xAnim, yAnim);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        set.setDuration(500L);
        set.start();

        collectAnimator(set);
    }

    /**
     * Spoon center from the previous update frame of step four. Each frame moves the spoon by the
     * change from this point, so it must be seeded before the tube's rotation starts.
     */
    private float lastSpoonCenterX;
    private float lastSpoonCenterY;

    /*第一步，试管轻微倾斜*/
    private void two1TestTubeSlant(final CollisionRecordEntity recordEntity) {

        final View targetView = recordEntity.targetView;
        // Rotates the tube clockwise from 0 to 80 degrees, nearly flat. The start is a fixed 0,
        // not the tube's current rotation.
        ObjectAnimator rotateTestTube = ObjectAnimator.ofFloat(targetView, "rotation", 0, 90 - SLANT_DEGREE);
        rotateTestTube.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                two2MoveAndSlantMedicineSpoon(recordEntity);
            }
        });
        rotateTestTube.setDuration(500L);
        rotateTestTube.start();

        collectAnimator(rotateTestTube);
    }

    /*第二步，药匙移动并倾斜药匙*/
    private void two2MoveAndSlantMedicineSpoon(final CollisionRecordEntity recordEntity) {
        final View targetView = recordEntity.targetView;
        //药匙到试管右上方
        float targetCenterX, targetCenterY;
        float holdCenterX, holdCenterY;
        // r is the distance between the two centers when the spoon lies end to end with the tube:
        // half the spoon's width plus half the tube's height. With r = 100 the offset is about
        // (98.5, -17.4), which is up and to the right along the tilted axis.
        float r = ChemistryHelper.getActualWidth(this) / 2 + ChemistryHelper.getActualHeight(targetView) / 2;
        targetCenterX = ChemistryHelper.getActualX(targetView) + ChemistryHelper.getActualWidth(targetView) / 2 + (float) (r * Math.cos(Math.toRadians(SLANT_DEGREE)));
        targetCenterY = ChemistryHelper.getActualY(targetView) + ChemistryHelper.getActualHeight(targetView) / 2 - (float) (r * Math.sin(Math.toRadians(SLANT_DEGREE)));
        holdCenterX = ChemistryHelper.getActualX(this) + ChemistryHelper.getActualWidth(this) / 2;
        holdCenterY = ChemistryHelper.getActualY(this) + ChemistryHelper.getActualHeight(this) / 2;
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + (targetCenterX - holdCenterX));
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + (targetCenterY - holdCenterY));
        // The spoon goes from 0 to -10 degrees, matching the tube's 10 degree rise from
        // horizontal.
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(this, "rotation", 0, -SLANT_DEGREE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(xAnim, yAnim, rotateAnim);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                two3MoveMedicineSpoonIntoBottom(recordEntity);
            }
        });
        set.setDuration(500L);
        set.start();

        collectAnimator(set);
    }

    /*第三步，药匙移动到试管底部*/
    private void two3MoveMedicineSpoonIntoBottom(CollisionRecordEntity recordEntity) {
        final View targetView = recordEntity.targetView;
        //药匙底部撞到试管底部
        float targetCenterX, targetCenterY;
        float holdCenterX, holdCenterY;
        // Same axis as step two, but r is half the spoon's width minus half the tube's height.
        // This slides the spoon in until its far end meets the tube's far end. E.g. a spoon width
        // of 200 and a tube height of 120 give r = 40.
        float r = ChemistryHelper.getActualWidth(this) / 2 - ChemistryHelper.getActualHeight(targetView) / 2;
        targetCenterX = ChemistryHelper.getActualX(targetView) + ChemistryHelper.getActualWidth(targetView) / 2 + (float) (r * Math.cos(Math.toRadians(SLANT_DEGREE)));
        targetCenterY = ChemistryHelper.getActualY(targetView) + ChemistryHelper.getActualHeight(targetView) / 2 - (float) (r * Math.sin(Math.toRadians(SLANT_DEGREE)));
        holdCenterX = ChemistryHelper.getActualX(this) + ChemistryHelper.getActualWidth(this) / 2;
        holdCenterY = ChemistryHelper.getActualY(this) + ChemistryHelper.getActualHeight(this) / 2;
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + (targetCenterX - holdCenterX));
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + (targetCenterY - holdCenterY));

        AnimatorSet set = new AnimatorSet();
        set.playTogether(xAnim, yAnim);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                two4MakeMedicineSpoonTestTubeVertical(recordEntity);
            }
        });
        set.setDuration(500L);
        set.start();

        collectAnimator(set);
    }

    /*第四步，药匙试管变为垂直*/
    private void two4MakeMedicineSpoonTestTubeVertical(CollisionRecordEntity recordEntity) {
        final View targetView = recordEntity.targetView;

        // The spoon turns to -90 degrees, upright, while the tube turns back to 0, both over the
        // same 500 ms.
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(this, "rotation", getRotation(), 0 - 90);
        final ValueAnimator rotateTestTube = ObjectAnimator.ofFloat(targetView, "rotation", targetView.getRotation(), 0);

        // Seeded from the spoon's center before the set starts, because the first update frame
        // moves the spoon by the difference from this point.
        lastSpoonCenterX = ChemistryHelper.getActualX(this) + ChemistryHelper.getActualWidth(this) / 2;
        lastSpoonCenterY = ChemistryHelper.getActualY(this) + ChemistryHelper.getActualHeight(this) / 2;
        rotateTestTube.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //试管旋转时，在弧上移动
                float theta = 90 - (Float) animation.getAnimatedValue();
                // theta is the spoon's angle above horizontal, taken from the tube's angle. A tube
                // at 80 gives 10, matching step three's position, and a tube at 0 gives 90,
                // straight above the tube's center at distance r.
                float targetCenterX, targetCenterY;
                float r = ChemistryHelper.getActualWidth(MedicineSpoonView.this) / 2 - ChemistryHelper.getActualHeight(targetView) / 2;
                targetCenterX = ChemistryHelper.getActualX(targetView) + ChemistryHelper.getActualWidth(targetView) / 2 + (float) (r * Math.cos(Math.toRadians(theta)));
                targetCenterY = ChemistryHelper.getActualY(targetView) + ChemistryHelper.getActualHeight(targetView) / 2 - (float) (r * Math.sin(Math.toRadians(theta)));

                // Moving by the change since the last frame keeps the rest of the translation
                // intact and makes the spoon ride the arc as the tube turns.
                MedicineSpoonView.this.setTranslationX(MedicineSpoonView.this.getTranslationX() + (targetCenterX - lastSpoonCenterX));
                MedicineSpoonView.this.setTranslationY(MedicineSpoonView.this.getTranslationY() + (targetCenterY - lastSpoonCenterY));

                lastSpoonCenterX = targetCenterX;
                lastSpoonCenterY = targetCenterY;
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(rotateAnim, rotateTestTube);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                two5MoveOutMedicineSpoon(recordEntity);
            }
        });
        set.setDuration(500L);
        set.start();

        collectAnimator(set);
    }

    /*第五步，移出药匙*/
    private void two5MoveOutMedicineSpoon(CollisionRecordEntity recordEntity) {
        final View targetView = recordEntity.targetView;
        //药匙底部距离试管顶部
        float targetCenterY;
        float holdCenterY;
        // Raises the spoon straight up until its center is half its width above the tube top. The
        // x position is left unchanged.
        targetCenterY = ChemistryHelper.getActualY(targetView) - ChemistryHelper.getActualWidth(this) / 2;
        holdCenterY = ChemistryHelper.getActualY(this) + ChemistryHelper.getActualHeight(this) / 2;

        ObjectAnimator yAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + (targetCenterY - holdCenterY));
        yAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The tube takes state "1" with the label stored on this view under
                // R.id.state_layer_func, and the spoon returns to state "0". The hand-off happens
                // as the spoon starts to rise.
                super.onAnimationStart(animation);
                //试管中有了粉末，药匙变空
                ((TestTubeView) targetView).switchHoldState("1", (String) getTag(R.id.state_layer_func));
                switchHoldState("0", "medicineSpoon");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                two6MakeEmptySpoonHorizontal(recordEntity);
            }
        });
        yAnim.setDuration(500L);
        yAnim.start();

        collectAnimator(yAnim);
    }

    /*第六步，药匙水平*/
    private void two6MakeEmptySpoonHorizontal(CollisionRecordEntity recordEntity) {
        final View targetView = recordEntity.targetView;
        //药匙底部距离试管顶部1.5个单位
        float targetCenterY;
        float holdCenterY;
        // Measures the spoon's bottom edge against the tube's width. The spoon's bottom ends 1.5
        // tube widths above the tube top, e.g. a tube top of 500 and a tube width of 40 give 440.
        // The spoon also rotates back to 0.
        targetCenterY = ChemistryHelper.getActualY(targetView) - ChemistryHelper.getActualWidth(targetView) * 3 / 2;
        holdCenterY = ChemistryHelper.getActualY(this) + ChemistryHelper.getActualHeight(this);

        ObjectAnimator yAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + (targetCenterY - holdCenterY));
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(this, "rotation", getRotation(), 0);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(yAnim, rotateAnim);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        set.setDuration(500L);
        set.start();

        collectAnimator(set);
    }

    @RequiresApi(api = 21)
    public MedicineSpoonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTweezersView(context);
    }

    public MedicineSpoonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTweezersView(context);
    }

    public MedicineSpoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTweezersView(context);
    }

    public MedicineSpoonView(Context context) {
        super(context);
        initTweezersView(context);
    }

    /**
     * Called by all four constructors, and its body is empty.
     */
    private void initTweezersView(Context context) {
    }
}
