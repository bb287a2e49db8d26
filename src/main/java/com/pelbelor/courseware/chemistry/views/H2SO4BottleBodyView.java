/*
 * Draws a translucent liquid region inside a sulfuric-acid bottle view and, when the bottle is
 * dropped on a test tube, runs a chain of pour animations. On touch down in state "2", every test
 * tube in the slide whose state is "1" or "2" is registered as a collision candidate. On release
 * over one of them, the bottle moves to the tube, tilts 45 degrees, fills the tube, shakes, tilts
 * back and resets its pivot, with each step started from the end listener of the one before. The
 * liquid surface endpoints in startPos and endPos are shared state: whenRotation moves them and
 * drawWater reads them on each dispatchDraw. drawWater must run at least once first, because
 * whenRotation builds its paths from the geometry that drawWater computes on first draw.
 */
package com.pelbelor.courseware.chemistry.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.chemistry.ChemistryHelper;
import com.pelbelor.courseware.entity.CollisionRecordEntity;
import com.pelbelor.courseware.util.PPTUtils;

public class H2SO4BottleBodyView extends BaseBottleBodyView {
    public H2SO4BottleBodyView(Context context) {
        super(context);
        initBottleBodyView();
    }

    public H2SO4BottleBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBottleBodyView();
    }

    public H2SO4BottleBodyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBottleBodyView();
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public H2SO4BottleBodyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBottleBodyView();
    }

    /**
     * Current left and right endpoints of the liquid surface in view pixels. The first draw sets
     * them to the rest positions, and whenRotation moves them along the two surface paths.
     */
    float[] startPos = new float[2];
    float[] endPos = new float[2];
    /**
     * Rest endpoints and wall corners, scaled from a 400 by 679 reference size to the measured
     * size.
     */
    float leftInitX, leftInitY;
    float rightInitX, rightInitY;
    float leftNeckCornerX, leftNeckCornerY;
    float leftShoulderCornerX, leftShoulderCornerY;
    float rightShoulderCornerX, rightShoulderCornerY;

    /**
     * Tilt in degrees for pouring. It also sets the rotation-to-fraction scale and the end point
     * of the right surface path.
     */
    public static final float MAX_ANGLE = 45;

    /**
     * Built once, on the first whenRotation call, and then reused to turn a fraction into
     * positions.
     */
    private PathMeasure waterStartPathMeasure;
    private PathMeasure waterEndPathMeasure;
    private Path waterStartPath;
    private Path waterEndPath;

    /**
     * Reset and rebuilt on every draw, so no new Path is allocated per frame.
     */
    private Path fullWaterPath;

    private Paint paint;

    private void drawWater(Canvas canvas) {
        // A zero leftInitX means the geometry is not computed yet. It stays zero, and is
        // recomputed next draw, while the measured width is zero. Example at 400 by 679: rest ends
        // (16,220) and (384,220), neck corner (110,140), shoulders at y 270.
        if (leftInitX == 0) {
            leftInitX = getMeasuredWidth() * 16 / 400f;
            leftInitY = getMeasuredHeight() * 220 / 679f;
            rightInitX = getMeasuredWidth() * 384 / 400f;
            rightInitY = getMeasuredHeight() * 220 / 679f;
            leftNeckCornerX = getMeasuredWidth() * 110 / 400f;
            leftNeckCornerY = getMeasuredHeight() * 140 / 679f;
            rightShoulderCornerX = getMeasuredWidth();
            rightShoulderCornerY = getMeasuredHeight() * 270 / 679f;
            leftShoulderCornerX = 0;
            leftShoulderCornerY = rightShoulderCornerY;
            startPos[0] = leftInitX;
            startPos[1] = leftInitY;
            endPos[0] = rightInitX;
            endPos[1] = rightInitY;
        }
        fullWaterPath.reset();
        fullWaterPath.moveTo(startPos[0], startPos[1]);
        fullWaterPath.lineTo(endPos[0], endPos[1]);
        // While the right end has not reached the right edge, the outline turns at the shoulder
        // corner to follow the bottle wall. Once it lies on the edge, the outline drops straight
        // down.
        if (endPos[0] < getMeasuredWidth()) {
            fullWaterPath.lineTo(rightShoulderCornerX, rightShoulderCornerY);
        }
        fullWaterPath.lineTo(getMeasuredWidth(), getMeasuredHeight());
        fullWaterPath.lineTo(0, getMeasuredHeight());
        fullWaterPath.lineTo(leftShoulderCornerX, leftShoulderCornerY);
        fullWaterPath.lineTo(leftInitX, leftInitY);
        // While the left end is still below the neck corner, the path closes directly. Once it has
        // reached the neck column, the neck corner is added so the shape follows the neck wall
        // before closing back to startPos.
        if (startPos[0] < leftNeckCornerX) {
            fullWaterPath.close();
        }else{
            fullWaterPath.lineTo(leftNeckCornerX,leftNeckCornerY);
            fullWaterPath.close();
        }
        canvas.drawPath(fullWaterPath, paint);
    }

    private void initBottleBodyView() {
        waterStartPath = new Path();
        waterStartPath.reset();

        waterEndPath = new Path();
        waterEndPath.reset();

        fullWaterPath = new Path();
        fullWaterPath.reset();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Translucent white fill, so the liquid tints whatever is drawn under it.
        paint.setColor(Color.parseColor("#7FFFFFFF"));
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * H2SO4 only action
     * touch TestTube
     */
    private void one1H2so4JointTouchTestTubeJoint(CollisionRecordEntity recordEntity) {
        //.点的坐标=开始 translation 坐标+左增右减的距离

        //目标view的坐标
        PointF targetPoint = ChemistryHelper.getJointPointInSlide(1f, 0f, ((TestTubeView) recordEntity.targetView).getBodyView());
        //自己的坐标
        PointF selfPoint = ChemistryHelper.getJointPointInSlide(0.2125f, 0.0f, this);

        //需要移动到的坐标点的距离
        float xDis = targetPoint.x - selfPoint.x;
        // Offset that brings this view's joint point (0.2125, 0) onto the tube body's joint point
        // (1, 0). Example: target (500,300) and self (420,350) shift the translation by +80 and
        // -50.
        float yDis = targetPoint.y - selfPoint.y;

        ObjectAnimator trSAlXChemistryGroup = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + xDis);
        ObjectAnimator trSAlYChemistryGroup = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + yDis);
        AnimatorSet tr2JointPointAnimSet = new AnimatorSet();
        tr2JointPointAnimSet.playTogether(trSAlXChemistryGroup, trSAlYChemistryGroup);
        tr2JointPointAnimSet.setDuration(300);
        tr2JointPointAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                one2H2SO4Slant(recordEntity);
            }
        });
        tr2JointPointAnimSet.start();
        collectAnimator(tr2JointPointAnimSet);
    }

    /**
     * pour into test tube
     */
    private void one2H2SO4Slant(CollisionRecordEntity recordEntity) {
        // The pivot is set using the same joint fractions as the alignment, so the tilt happens
        // about the point now resting on the tube.
        ChemistryHelper.setJointPivot(0.2125f, 0.0f, this);
        // Rotates 45 degrees counterclockwise from the current rotation over one second.
        ObjectAnimator rotationH2SO4Animator = ObjectAnimator.ofFloat(this, "rotation", getRotation(), getRotation() - MAX_ANGLE);
        rotationH2SO4Animator.setDuration(1000);
        rotationH2SO4Animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Maps rotation to a surface fraction. Starting from 0, a rotation of -22.5 gives
                // 0.5.
                whenRotation(Math.abs(getRotation() / MAX_ANGLE));
            }
        });
        rotationH2SO4Animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                fillChildViewState("bottle", 0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                one3TestTubeRise(recordEntity);
            }
        });
        rotationH2SO4Animator.start();
        collectAnimator(rotationH2SO4Animator);
    }

    private void one3TestTubeRise(CollisionRecordEntity recordEntity) {
        // Feeds 0 to 1 over one second into the tube's whenInfunde while the bottle stays tilted.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float f = (Float) animation.getAnimatedValue();
                ((TestTubeView) recordEntity.targetView).whenInfunde(f);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                one4ScrapeSometimes(recordEntity);
            }
        });
        valueAnimator.start();
        collectAnimator(valueAnimator);
    }

    private void one4ScrapeSometimes(CollisionRecordEntity recordEntity) {
        // Keyframes +5, -5, +5 and back on both axes, so the bottle ends where it started before
        // rotating back.
        ObjectAnimator xAlphaAnimator = ObjectAnimator.ofFloat(this,
                "translationX", getTranslationX(),
                getTranslationX() + 5, getTranslationX() - 5,
                getTranslationX() + 5, getTranslationX());
        ObjectAnimator yAlphaAnimator = ObjectAnimator.ofFloat(this,
                "translationY", getTranslationY(),
                getTranslationY() + 5,
                getTranslationY() - 5,
                getTranslationY() + 5,
                getTranslationY());
        AnimatorSet move = new AnimatorSet();
        move.playTogether(xAlphaAnimator, yAlphaAnimator);
        move.setDuration(1000);
        move.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                one5H2SO4RotateBack(recordEntity);
            }
        });
        move.start();
        collectAnimator(move);
    }

    private void one5H2SO4RotateBack(CollisionRecordEntity recordEntity) {
        // Undoes the tilt. As the rotation returns toward 0, the same update formula slides the
        // surface back toward its rest endpoints.
        ObjectAnimator hclRotationBackAnimator = ObjectAnimator.ofFloat(this, "rotation", getRotation(), getRotation() + MAX_ANGLE);
        hclRotationBackAnimator.setDuration(1000);
        hclRotationBackAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                whenRotation(Math.abs(getRotation() / MAX_ANGLE));
            }
        });
        hclRotationBackAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fillChildViewState("bottle", -1);

                // Restores a centered pivot now that the joint pivot is no longer needed.
                setPivotX(getMeasuredWidth() * 0.5f);
                setPivotY(getMeasuredHeight() * 0.5f);
                ChemistryHelper.reSetInitPivot(0.2125f, 0.0f, H2SO4BottleBodyView.this);
                // shock
                ((TestTubeView) recordEntity.targetView).shock();
            }
        });
        hclRotationBackAnimator.start();
        collectAnimator(hclRotationBackAnimator);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Liquid is drawn before the children, so the children render on top of it.
        drawWater(canvas);
        super.dispatchDraw(canvas);
    }

    /**
     * The fraction scales the distance along each surface path, where 0 is rest. Example at 400 by
     * 679: the left path is about 123.4 px to the neck plus 140 px up, about 263.4 px in total. A
     * fraction of 0.5 gives about 131.7 px, just past the neck corner.
     */
    public void whenRotation(float fraction) {
        PPTUtils.eLog("执行whenRotation：" + fraction);
        // The paths are built lazily and only once. They use corners set by drawWater, so they are
        // wrong if called before the first draw.
        if (waterStartPath.isEmpty() || waterEndPath.isEmpty()) {
            float endStartX = leftNeckCornerX;
            waterStartPath.moveTo(leftInitX, leftInitY);
            waterStartPath.lineTo(leftNeckCornerX, leftNeckCornerY);
            // After the neck corner, the left end climbs the neck column straight up to the top
            // edge.
            waterStartPath.lineTo(endStartX, 0);
            waterStartPathMeasure = new PathMeasure(waterStartPath, false);
            float endWaterEndX = getMeasuredWidth();
            // The height minus the width over tan(45°), which equals the height minus the width.
            // At 400 by 679 this gives 279, so the right path runs (384,220) to (400,270) to
            // (400,279).
            float endWaterEndY = (float) (getMeasuredHeight() - (getMeasuredWidth() / Math.tan(Math.toRadians(MAX_ANGLE))));
            waterEndPath.moveTo(rightInitX, rightInitY);
            waterEndPath.lineTo(rightShoulderCornerX, rightShoulderCornerY);
            waterEndPath.lineTo(endWaterEndX, endWaterEndY);
            waterEndPathMeasure = new PathMeasure(waterEndPath, false);
        }
        float startDistance = waterStartPathMeasure.getLength() * fraction;
        float endDistance = waterEndPathMeasure.getLength() * fraction;
        // getPosTan writes directly into startPos and endPos, which drawWater then reads. A redraw
        // is requested only when both lookups succeed, and postInvalidate may be called off the UI
        // thread.
        if (waterStartPathMeasure.getPosTan(startDistance, startPos, null) &&
            waterEndPathMeasure.getPosTan(endDistance, endPos, null)) {
            postInvalidate();
        }
    }

    @Override
    public void doActionDown() {
        super.doActionDown();
        initData();

        // Only a bottle in state "2" collects pour targets. Views other than TestTubeView, and
        // tubes in other states, are skipped.
        if (getState().equalsIgnoreCase("2")) {
            for (int i = 0; i < holdSlideView.slideViews.size(); i++) {
                View view = holdSlideView.slideViews.get(i);
                if (view instanceof TestTubeView) {
                    TestTubeView tempTestTube = (TestTubeView) view;
                    if (tempTestTube.getState().equalsIgnoreCase("1")
                            || tempTestTube.getState().equalsIgnoreCase("2")) {// 特殊的state
                        addOneRecordEntity(view);
                    }
                }
            }
        }
    }

    @Override
    public boolean doCollisionAndUp(CollisionRecordEntity recordEntity) {
        // In state "2", a drop consumes the collision by starting the pour chain and returns true.
        // Otherwise the base handling decides.
        if (getState().equalsIgnoreCase("2")) {
            one1H2so4JointTouchTestTubeJoint(recordEntity);
            return true;
        }
        return super.doCollisionAndUp(recordEntity);
    }

}
