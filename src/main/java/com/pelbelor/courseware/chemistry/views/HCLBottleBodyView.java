/*
 * Draws a half-transparent liquid fill inside a bottle body view and runs a chained pouring
 * animation into a TestTubeView. drawWater works out the bottle outline from the measured size on
 * its first run, then fills a polygon whose top edge runs from startPos to endPos. While the
 * bottle tilts, whenRotation slides those two surface ends along guide paths and posts a redraw,
 * so the fill follows the rotation. A drop in state "2" on a registered tube starts five steps,
 * each launched from the previous step's end listener: align the joints, tilt by MAX_ANGLE, drive
 * the tube's whenInfunde, shake, tilt back.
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

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.chemistry.ChemistryHelper;
import com.pelbelor.courseware.entity.CollisionRecordEntity;
import com.pelbelor.courseware.util.PPTUtils;

/**
 * 盐酸瓶身
 */
public class HCLBottleBodyView extends BaseBottleBodyView {

    /**
     * Each constructor ends with initBottleBodyView, so the paths and paint exist before
     * dispatchDraw first calls drawWater.
     */
    public HCLBottleBodyView (Context context) {
        super(context);
        initBottleBodyView();
    }

    public HCLBottleBodyView (Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBottleBodyView();
    }

    public HCLBottleBodyView (Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBottleBodyView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HCLBottleBodyView (Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBottleBodyView();
    }

    /**
     * Guide paths along which the left and right ends of the liquid surface slide during a tilt;
     * whenRotation builds them once.
     */
    private Path waterStartPath,waterEndPath;
    private Paint paint;

    /**
     * Reused on every draw for the fill polygon; it is reset each time rather than reallocated.
     */
    private Path fullWaterPath;
    /**
     * Outline points in view pixels, scaled from a 400 by 679 reference; leftInitX still being 0
     * marks them as not yet computed.
     */
    float leftInitX, leftInitY, rightInitX, rightInitY, leftNeckCornerX, leftNeckCornerY, rightShoulderCornerX, rightShoulderCornerY, leftShoulderCornerX, leftShoulderCornerY;

    private void drawWater(Canvas canvas) {
        // For a 400x679 view this gives the left surface end (16,220), the right surface end
        // (384,220), the neck corner (110,140) and the shoulders (0,270) and (400,270). While the
        // measured width is 0 the check stays true, so the values are worked out again on each
        // draw.
        if (this.leftInitX == 0) {
            this.leftInitX = getMeasuredWidth() * 16 / 400f;
            this.leftInitY = getMeasuredHeight() * 220 / 679f;
            this.rightInitX = getMeasuredWidth() * (400-16) / 400f;
            this.rightInitY = getMeasuredHeight() * 220 / 679f;
            this.leftNeckCornerX = getMeasuredWidth() * 110 / 400f;
            this.leftNeckCornerY = getMeasuredHeight() * 140 / 679f;
            this.rightShoulderCornerX = getMeasuredWidth();
            this.rightShoulderCornerY = getMeasuredHeight() * 270 / 679f;
            this.leftShoulderCornerX = 0;
            this.leftShoulderCornerY = getMeasuredHeight() * 270 / 679f;

            // The surface ends start at the level, untilted points; whenRotation later overwrites
            // these arrays in place.
            startPos[0] = leftInitX;
            startPos[1] = leftInitY;
            endPos[0] = rightInitX;
            endPos[1] = rightInitY;

        }

        // The polygon runs along the surface line, down the right wall, across the bottom, up the
        // left wall to the initial left surface point, then back to the start.
        fullWaterPath.reset();
        fullWaterPath.moveTo(startPos[0], startPos[1]);
        fullWaterPath.lineTo(this.endPos[0], this.endPos[1]);
        // Once the right end has slid onto the right edge (x equals the width), the shoulder
        // corner is skipped, because the end point already lies on the vertical wall below that
        // corner.
        if (this.endPos[0] < getMeasuredWidth()) {
            fullWaterPath.lineTo(this.rightShoulderCornerX, this.rightShoulderCornerY);
        }
        fullWaterPath.lineTo(getMeasuredWidth(), getMeasuredHeight());
        fullWaterPath.lineTo(0, getMeasuredHeight());
        fullWaterPath.lineTo(this.leftShoulderCornerX, this.leftShoulderCornerY);
        fullWaterPath.lineTo(this.leftInitX, this.leftInitY);
        // While the left end is still on the first guide segment (x below the neck corner), the
        // closing edge goes straight back. Once it has passed the corner and is rising up the
        // neck, the neck corner is added so the fill follows the outline.
        if (startPos[0] < leftNeckCornerX) {
            fullWaterPath.close();
        }else{
            fullWaterPath.lineTo(this.leftNeckCornerX, this.leftNeckCornerY);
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
        paint.setColor(Color.parseColor("#7FFFFFFF"));
        paint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The liquid is painted before the children, so child views draw on top of it.
        drawWater(canvas);
        super.dispatchDraw(canvas);
    }

    @Override
    public void doActionDown() {
        super.doActionDown();
        initData();
        // In state "2" only test tubes in state "1" or "2" are registered here as drop targets; in
        // other states this method adds no tubes.
        if (getState().equalsIgnoreCase("2")) {
            for (int i = 0; i < holdSlideView.slideViews.size(); i++) {
                View childView = holdSlideView.slideViews.get(i);
                if (childView instanceof TestTubeView) {
                    TestTubeView tubeView = (TestTubeView) childView;
                    if (tubeView.getState().equalsIgnoreCase("1") || tubeView.getState().equalsIgnoreCase("2")) {
                        addOneRecordEntity(childView);
                    }
                }
            }
        }
    }

    @Override
    public boolean doCollisionAndUp(CollisionRecordEntity recordEntity) {
        // In state "2" a drop starts the pouring chain and returns true without the base handling;
        // other states go to the base.
        if (getState().equalsIgnoreCase("2")) {
            one1HclJointTouchTestTubeJoint(recordEntity);
            return true;
        } else {
            return super.doCollisionAndUp(recordEntity);
        }
    }

    private void one1HclJointTouchTestTubeJoint(CollisionRecordEntity recordEntity) {
        // Joint fractions (1,0) on the tube body and (0.2125,0) on this view give two points in
        // slide coordinates. Moving by their difference lands the bottle's joint on the tube's,
        // and the offset is added to the current translation.
        PointF tubeJointPoint = ChemistryHelper.getJointPointInSlide(1f, 0f, ((TestTubeView) recordEntity.targetView).getBodyView());
        PointF hclJointPoint = ChemistryHelper.getJointPointInSlide(0.2125f, 0f, this);

        final float dx = tubeJointPoint.x - hclJointPoint.x;
        final float dy = tubeJointPoint.y - hclJointPoint.y;
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + dx);
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + dy);
        AnimatorSet transAn = new AnimatorSet();
        transAn.playTogether(translationXAnim, translationYAnim);
        transAn.setDuration(300);
        // The tilt starts only after the alignment has finished, so the joint pivot is taken at
        // the aligned position.
        transAn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd (Animator animation) {
                super.onAnimationEnd(animation);
                one2HCLSlant(recordEntity);
            }
        });
        transAn.start();
        collectAnimator(transAn);
    }


    /**
     * Tilt in degrees used for pouring; whenRotation divides the rotation by it to get a progress
     * value from 0 to 1.
     */
    public static final float MAX_ANGLE = 45;

    /**
     * Tilts the bottle by minus MAX_ANGLE about the joint pivot over 1000 ms.
     */
    private void one2HCLSlant(CollisionRecordEntity recordEntity) {
        //设置旋转中心
        ChemistryHelper.setJointPivot(0.2125f, 0f, this);
        //旋转盐酸瓶
        ObjectAnimator hclRotateAn = ObjectAnimator.ofFloat(this, "rotation", getRotation(), getRotation() - MAX_ANGLE);
        hclRotateAn.setDuration(1000);
        hclRotateAn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate (ValueAnimator animation) {
                // The progress value assumes the rotation began at 0: at -45 degrees it is 1, and
                // at -22.5 degrees it is 0.5.
                whenRotation(Math.abs(getRotation() / MAX_ANGLE));
            }
        });
        hclRotateAn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart (Animator animation) {
                super.onAnimationStart(animation);
                // Children tagged "bottle" get state 0 when the tilt begins; one5HCLRotateBack
                // sets them to -1 when the bottle is upright again.
                fillChildViewState("bottle", 0);
            }

            @Override
            public void onAnimationEnd (Animator animation) {
                super.onAnimationEnd(animation);
                one3TestTubeRise(recordEntity);
            }
        });
        hclRotateAn.start();
        collectAnimator(hclRotateAn);
    }

    private void one3TestTubeRise(CollisionRecordEntity recordEntity) {
        // Drives the tube's whenInfunde from 0 to 1 over one second while the bottle holds its
        // tilt.
        ValueAnimator tubeRiseAn = ValueAnimator.ofFloat(0, 1f);
        tubeRiseAn.setDuration(1000);
        tubeRiseAn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate (ValueAnimator animation) {
                Float fraction = (Float) animation.getAnimatedValue();
                ((TestTubeView) recordEntity.targetView).whenInfunde(fraction);
            }
        });
        tubeRiseAn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd (Animator animation) {
                super.onAnimationEnd(animation);
                one4ScrapeSometimes(recordEntity);
            }
        });
        tubeRiseAn.start();
        collectAnimator(tubeRiseAn);
    }

    private void one4ScrapeSometimes(CollisionRecordEntity recordEntity) {
        // Keyframes go +5, -5, +5 and then back to the start on both axes, so the shake ends where
        // it began and the return tilt starts from the aligned spot.
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + 5, getTranslationX() - 5, getTranslationX() + 5, getTranslationX());
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + 5, getTranslationY() - 5, getTranslationY() + 5, getTranslationY());
        AnimatorSet scrapeAn = new AnimatorSet();
        scrapeAn.playTogether(translationXAnim, translationYAnim);
        scrapeAn.setDuration(1000);
        scrapeAn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd (Animator animation) {
                super.onAnimationEnd(animation);
                one5HCLRotateBack(recordEntity);
            }
        });
        scrapeAn.start();
        collectAnimator(scrapeAn);
    }

    private void one5HCLRotateBack(CollisionRecordEntity recordEntity) {
        // Adds MAX_ANGLE back. The update listener then feeds values falling from 1 to 0, so the
        // surface ends slide back to their initial points.
        ObjectAnimator hclRotateAn = ObjectAnimator.ofFloat(this, "rotation", getRotation(), getRotation() + MAX_ANGLE);
        hclRotateAn.setDuration(1000);
        hclRotateAn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate (ValueAnimator animation) {
                whenRotation(Math.abs(getRotation() / MAX_ANGLE));
            }
        });
        hclRotateAn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd (Animator animation) {
                super.onAnimationEnd(animation);
                fillChildViewState("bottle", -1);
                // The pivot returns to the view centre, then ChemistryHelper.reSetInitPivot gets
                // the same joint fractions that setJointPivot used.
                setPivotX(getMeasuredWidth() * 0.5f);
                setPivotY(getMeasuredHeight() * 0.5f);
                ChemistryHelper.reSetInitPivot(0.2125f, 0f, HCLBottleBodyView.this);

                // The tube's shock runs only after the bottle is upright again.
                TestTubeView testTubeView = (TestTubeView) recordEntity.targetView;
                testTubeView.shock();
            }
        });
        hclRotateAn.start();
        collectAnimator(hclRotateAn);


    }


    /************************************************
     *
     * 开始旋转瓶子
     *
     *************************************************/

    float[] startPos = new float[2], endPos = new float[2];
    /**
     * Measures for the two guide paths; their positions are written into startPos and endPos,
     * which drawWater reads.
     */
    private PathMeasure waterStartPathMeasure;
    private PathMeasure waterEndPathMeasure;

    public void whenRotation(float value) {
        PPTUtils.eLog("执行whenRotation：" + value);
        // The guide paths are built once, on the first call, from the outline fields, so drawWater
        // must have computed those fields before any tilt. Later size changes do not rebuild the
        // paths.
        if (waterStartPath.isEmpty() || waterEndPath.isEmpty()) {
            float leftNeckX = this.leftNeckCornerX;
            this.waterStartPath.moveTo(leftInitX, leftInitY);
            this.waterStartPath.lineTo(this.leftNeckCornerX, this.leftNeckCornerY);
            // Left guide: from the initial left surface point to the neck corner, then straight up
            // the neck to the top edge.
            this.waterStartPath.lineTo(leftNeckX, 0);
            waterStartPathMeasure = new PathMeasure(this.waterStartPath, false);

            //倾斜45度
            float rightShoulderX = getMeasuredWidth();
            // Since tan 45 degrees is about 1, this is roughly the height minus the width. For a
            // 400x679 view that is about 279, the lower end of the right guide on the right wall.
            float rightShoulderY = (float) (getMeasuredHeight() - getMeasuredWidth() / Math.tan(Math.toRadians(MAX_ANGLE)));
            this.waterEndPath.moveTo(rightInitX, rightInitY);
            this.waterEndPath.lineTo(this.rightShoulderCornerX, this.rightShoulderCornerY);
            this.waterEndPath.lineTo(rightShoulderX, rightShoulderY);
            waterEndPathMeasure = new PathMeasure(this.waterEndPath, false);
        }

        // Both ends move by the same fraction of their own path length; for example, value 0.5
        // puts each end halfway along its guide.
        float startWaterOffset = waterStartPathMeasure.getLength() * value;
        float endWaterOffset = waterEndPathMeasure.getLength() * value;
        // getPosTan writes straight into startPos and endPos. A redraw is posted only when both
        // lookups succeed, and postInvalidate may be called from any thread.
        if (waterStartPathMeasure.getPosTan(startWaterOffset, startPos, null) && waterEndPathMeasure.getPosTan(endWaterOffset, endPos, null)) {
            postInvalidate();
        }
    }

}
