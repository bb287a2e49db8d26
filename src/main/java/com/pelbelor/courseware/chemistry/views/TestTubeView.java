/*
 * A test-tube group that draws a liquid level over its children, shakes, and can slide and then
 * tip toward a target view in two chained animations. whenInfunde rebuilds liquidPath from the
 * measured size and a fill fraction, and dispatchDraw paints that path over the children. Each
 * animation is passed to collectAnimator, and the group keeps every touch for itself.
 */
package com.pelbelor.courseware.chemistry.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.chemistry.ChemistryHelper;
import com.pelbelor.courseware.entity.CollisionRecordEntity;

/**
 *  试管自定义控件
 *
 */


public class TestTubeView extends BaseChemistryGroup {
    //水滴接触洗瓶的关节点位置（相对于整个控件）
    public static final float JOINT_PRIVOT_X_WITH_WASH_BOTTLE = 0.5f;
    public static final float JOINT_PRIVOT_Y_WITH_WASH_BOTTLE = 0.0f;

    //试管晃动，即摇晃试管的旋转支点位置
    private static final float SHOCK_JOINTX = 0.5f;
    private static final float SHOCK_JOINTY = 0.0f;


    private Paint paint;         //液体的画笔
    private Path liquidPath;     //装入液体的进度路径
    /**
     * Holds the square box of the bottom semicircle. Each whenInfunde call reuses it and resizes
     * it from the measured size.
     */
    private RectF bottomCircleRectF;

    private float offsetX;
    private float offsetY;
    /**
     * 废液缸1
     */
    private void testTubeWasteTank1(final CollisionRecordEntity recordEntity) {
        View targetView = recordEntity.targetView;
        float myX = ChemistryHelper.getActualCenterX(this);
        float myY = ChemistryHelper.getActualCenterY(this);
        // The goal puts the tube's center one own-width to the left of the target's left edge,
        // level with the target's center. Only the difference from the current center is added, so
        // any existing translation is kept.
        float targetX = ChemistryHelper.getActualX(targetView) - ChemistryHelper.getActualWidth(this);
        float targetY = ChemistryHelper.getActualCenterY(targetView);
        ObjectAnimator transXAnim = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + (targetX - myX));
        ObjectAnimator transYAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + (targetY - myY));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(transXAnim, transYAnim);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                testTubeWasteTank2(recordEntity);
            }
        });
        set.setDuration(200);
        set.start();
        collectAnimator(set);
    }

    /**
     * 废液缸2
     */
    private void testTubeWasteTank2(final CollisionRecordEntity entity) {
        View targetView = entity.targetView;
        float myY = ChemistryHelper.getActualCenterY(this);
        // targetY is half the tube's height above its center, so the offset is -height/2. For
        // example, a tube 300 tall rises 150 while it turns 135 degrees clockwise.
        float targetY = myY - ChemistryHelper.getActualHeight(this) / 2.0f;
        float offset = targetY - myY;
        ObjectAnimator transYAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + offset);
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(this, "rotation", getRotation(), getRotation() + 135);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(transYAnim, rotateAnim);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        set.setDuration(200);
        set.start();
        collectAnimator(set);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The path is drawn after super.dispatchDraw so the liquid covers the children. Before the
        // first whenInfunde the path is empty and nothing shows.
        canvas.drawPath(liquidPath, paint);
    }

    public TestTubeView(Context context) {
        super(context);
        initTestTubeView(context);
    }

    @Override
    public View getBodyView() {
        return getChildAt(0);
    }


    /**
     * 试管晃动
     */
    public void shock() {
        ChemistryHelper.setJointPivot(SHOCK_JOINTX, SHOCK_JOINTY, TestTubeView.this);
        // The keyframes go from the current angle to +30, then -10, then back. With three repeats
        // in REVERSE, the swing plays four times in alternating direction, about 800 ms in all.
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(this, "rotation", getRotation(), getRotation() + 30, getRotation() - 10, getRotation());
        rotateAnim.setDuration(200);
        rotateAnim.setRepeatCount(3);
        rotateAnim.setRepeatMode(ObjectAnimator.REVERSE);
        rotateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This runs only after all repeats finish, and hands the same shake joint values
                // to reSetInitPivot.
                ChemistryHelper.reSetInitPivot(SHOCK_JOINTX, SHOCK_JOINTY, TestTubeView.this);
            }
        });
        rotateAnim.start();
        collectAnimator(rotateAnim);
    }

    /**
     * 开始注入液体
     * @param percent 注入进度，液面高度占最大高度的比例
     */
    public void whenInfunde(float percent) {
        // All sizes come from the last measure pass, so a call before layout works with zero
        // sizes. percent is not clamped: 1 fills a third of the height, and larger values draw
        // higher.
        float baseTop = getMeasuredHeight() / 3.0f;       //可注入液体的最大高度
        float halfWidth = getMeasuredWidth() / 2.0f;      //底部半圆的半径
        float realHeight = baseTop * percent;             //真正的高度
        liquidPath.reset();

        bottomCircleRectF.left = 0;
        // The box is a width-by-width square at the bottom, so its circle's radius equals
        // halfWidth.
        bottomCircleRectF.top = getMeasuredHeight() - getMeasuredWidth();
        bottomCircleRectF.right = getMeasuredWidth();
        bottomCircleRectF.bottom = getMeasuredHeight();

        // Example for a view 60 wide and 300 tall: baseTop is 100 and halfWidth is 30. percent 0.2
        // gives realHeight 20, which takes the arc branch, while 0.5 gives 50, which takes the
        // straight-sided branch.
        if (realHeight < halfWidth) {
            //液面低于底部半圆时，只画一段圆弧
            float liquidStartAngle = 90 * (1 - realHeight / halfWidth);
            // Angles run clockwise from the right, so 90 is the bottom point. With realHeight 20
            // the start is 90*(1-20/30)=30, and the sweep of 120 ends at 150, an arc symmetric
            // about the bottom.
            liquidPath.arcTo(bottomCircleRectF, liquidStartAngle, (90 - liquidStartAngle) * 2);
        } else {
            //从右边开始
            liquidPath.moveTo(getMeasuredWidth(), getMeasuredHeight() - realHeight); // 右上角
            // The right edge runs down to the circle's center height. The arc then starts at angle
            // 0, the right end of the diameter, which is exactly this point, and a 180 sweep
            // passes the bottom to reach the left end.
            liquidPath.lineTo(getMeasuredWidth(), getMeasuredHeight() - halfWidth); // 右边线
            //画半圆弧
            liquidPath.arcTo(bottomCircleRectF, 0, 180);
            //画左边线
            liquidPath.lineTo(0, getMeasuredHeight() - realHeight);  // 左上角
        }
        // close joins the last point back to the first with a straight line, which forms the flat
        // liquid surface.
        liquidPath.close();
        postInvalidate();
    }


    private void initTestTubeView(Context context) {
        liquidPath = new Path();
        bottomCircleRectF = new RectF();
        //初始化画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#7FFFFFFF"));
        paint.setStyle(Paint.Style.FILL);
    }

    public TestTubeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTestTubeView(context);
    }

    public TestTubeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTestTubeView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TestTubeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTestTubeView(context);
    }

    /**
     * 拦截事件，交给本身控件来处理触屏事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true routes every touch to this group's own handling, so its children do not
        // receive touch events.
        return true;
    }
}
