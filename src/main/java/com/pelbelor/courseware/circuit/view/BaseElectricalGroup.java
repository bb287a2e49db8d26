/*
 * Base view group for a circuit component on a slide. The constructor makes sure the shape carries
 * an electrical-experiment record and binds the group to its shape in the slide's
 * Electrical4Slide, which later maps shapes back to views. Subclasses turn bound child views with
 * rotateView, either at once or through a ValueAnimator, about a pivot read from the view's
 * WaitBlockEntity tag. setBroken flags the part as broken, shows a bobbing fix button in the slide
 * view and recalculates the circuit; tapping the button reverses this. Translation and z-order
 * overrides keep the button moving and stacking with the group.
 */
package com.pelbelor.courseware.circuit.view;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.PPTGroupView;
import com.pelbelor.courseware.R;
import com.pelbelor.courseware.circuit.electrical.Electrical4Slide;
import com.pelbelor.courseware.circuit.entity.LocalElectricalExp;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTUtils;

import java.util.List;

public abstract class  BaseElectricalGroup extends PPTGroupView {

    public static final String fixBtnTag = "fixBtnTag";
    protected Presentation.Slide.Shape shape;
    /**
     * Obtained from Electrical4Slide.getInstance with the slide view; it maps shapes to views and
     * runs calculateElectrical.
     */
    protected Electrical4Slide electrical4Slide;
    protected CoursewareSlideView coursewareSlideView;
    /**
     * The caller's list of slide views; BaseFerromagneticGroup scans it for magnets.
     */
    protected List<View> slideViews;
    /**
     * Created on the first setBroken call and reused after that; it is added to
     * coursewareSlideView, not to this group.
     */
    private Button fixBtn;
    private ValueAnimator fixBtnAnimator;
    private ValueAnimator rotateAnimator;

    /**
     * 构造方法
     * @param shape shape
     * @param rltOuter 布局参数
     * @param views view集合
     * @param coursewareSlideView ppt
     */
    public BaseElectricalGroup(Presentation.Slide.Shape shape, FrameLayout.LayoutParams rltOuter, List<View> views, CoursewareSlideView coursewareSlideView) {
        super(coursewareSlideView.getContext());
        this.electrical4Slide = Electrical4Slide.getInstance(coursewareSlideView);
        this.shape = shape;
        this.slideViews = views;
        this.coursewareSlideView = coursewareSlideView;
        setLayoutParams(rltOuter);

        setShapeStyleAndShowChildShapes(shape, coursewareSlideView, views, rltOuter.width,rltOuter.height);

        // Fills in a missing extensionStyle and electricalExp, so later code such as setBroken can
        // write this shape's isBroken without null checks.
        Presentation.Slide.Shape.ExtensionStyleBean extensionStyle = shape.extensionStyle;
        if (extensionStyle == null) {
            extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            shape.extensionStyle = extensionStyle;
        }
        if (extensionStyle.electricalExp == null) {
            extensionStyle.electricalExp = new LocalElectricalExp();
        }
        electrical4Slide.getOriginalParams(shape);
        electrical4Slide.bindViewToShap(shape, this);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        // The fix button's tag is a String, so it has to be skipped before the cast to
        // WaitBlockEntity below.
        if (child == fixBtn) {
            return;
        }
        WaitBlockEntity waitBlockEntity = (WaitBlockEntity) child.getTag();
        List<Presentation.Slide.Shape> shapeList = shape.shapeList;
        if (shapeList != null && waitBlockEntity != null){
            for(Presentation.Slide.Shape shape : shapeList){
                // The same shape.id is appended to both sides, so a child shape is bound when its
                // name equals the tag's TargetName; every child shape with that name is bound to
                // this view.
                if ((shape.name + ":" + shape.id).equals(waitBlockEntity.TargetName + ":" + shape.id)){
                    electrical4Slide.bindViewToShap(shape, child);
                }
            }
        }
    }

    @Override
    public void bringToFront() {
        super.bringToFront();
        if (fixBtn != null && fixBtn.isAttachedToWindow()) {
            fixBtn.bringToFront();
        }
    }

    /**
     * 得到dip2px
     *
     * @param dpValue dpValue
     * @return int
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest value, e.g. 25.3dp
        // at density 2 gives 50.6 + 0.5 = 51.1, so 51px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 得到px2dip
     *
     * @param pxValue pxValue
     * @return int
     */
    public int px2dip(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Here this only cancels a rotation still running from rotateView, so that a new pointer
     * position does not compete with it.
     */
    protected void roatePointer(double radian, boolean anim) {
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
        }
    }
    protected void roatePointer(double radian) {
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
        }
    }
    /***
     * 绕着中心旋转
     * @param shape View绑定的Shape
     * @param targetRotation 目标角度
     * @param time 耗时
     */
    protected void rotateView(Presentation.Slide.Shape shape, float targetRotation, int time) {
        // Nothing happens when no view is bound to the shape, or when its tag is not a
        // WaitBlockEntity, because the pivot factors come from that tag.
        View targetView = electrical4Slide.getViewByShape(shape);
        if (targetView == null) {
            return;
        }
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        if (!(targetView.getTag() instanceof WaitBlockEntity)) {
            return;
        }
        WaitBlockEntity tag = (WaitBlockEntity) targetView.getTag();
        // PlayRotateX 0 gives playX 1. PlayRotateY 0 leaves playY at 1, 0.25 gives 0.75 and -0.25
        // gives 1.25.
        float playX = (float) (tag.PlayRotateX + 1);
        float playY = 1;
        if (tag.PlayRotateY > 0){
            playY = (float)( 1- tag.PlayRotateY);
        } else if (tag.PlayRotateY < 0){
            playY = (float) (Math.abs(tag.PlayRotateY) + 1);
        }
        // For example, width 100, scale 0.8 and playX 1 give 40, and the next line adds (100 - 80)
        // / 2 = 10, so vpx = location[0] + 50.
        float halfSizeX = playX *targetView.getMeasuredWidth() * targetView.getScaleX()/2;
        float halfSizeY = playY * targetView.getMeasuredHeight() * targetView.getScaleY()/2;
        float vpx = location[0] + halfSizeX + (targetView.getMeasuredWidth() - targetView.getMeasuredWidth() * targetView.getScaleX())/2;
        float vpy = location[1] + halfSizeY + (targetView.getMeasuredHeight() - targetView.getMeasuredHeight() * targetView.getScaleY())/2;
        final PointF vPivotPoint = new PointF(vpx, vpy);
        float vcx = location[0] + targetView.getMeasuredWidth() / 2f;
        float vcy = location[1] + targetView.getMeasuredHeight() / 2f;
        final PointF vCenterPoint = new PointF(vcx, vcy);

        // A time of zero or less applies the final angle in one step, with no animator.
        if (time <= 0) {
            rotateView(targetRotation, targetView, vPivotPoint, vCenterPoint);
            return;
        }

        // Each frame calls the private rotateView, which reads the rotation left by the previous
        // frame, so the pivot shift builds up frame by frame.
        rotateAnimator = ValueAnimator.ofFloat(targetView.getRotation(), targetRotation);
        rotateAnimator.setDuration(time);
        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                rotateView(value, targetView, vPivotPoint, vCenterPoint);
            }
        });
        rotateAnimator.start();
    }

    private void rotateView(float rotation, View targetView, PointF vPivotPoint, PointF centerPoint) {
        // The pivot is carried through the view's current rotation. rotatePoint is then called
        // with the centre and that point for the remaining angle, and the view is shifted by how
        // far the result lies from the centre.
        PointF prePostPivotPoint = PPTUtils.rotatePoint(vPivotPoint, centerPoint, targetView.getRotation(), 1);
        float adjustAngle = rotation - targetView.getRotation();
        PointF postPivotPoint = PPTUtils.rotatePoint(centerPoint, prePostPivotPoint, adjustAngle, 1);
        // Translation changes only when the angle changes and is added to the existing value. It
        // must run before setRotation, which changes what getRotation returns on the next call.
        if (adjustAngle > 0 || adjustAngle < 0){
            targetView.setTranslationX(targetView.getTranslationX() + (postPivotPoint.x - centerPoint.x));
            targetView.setTranslationY(targetView.getTranslationY() + (postPivotPoint.y - centerPoint.y));
        }
        targetView.setRotation(rotation);
    }

    /**
     * Inner shapes must already have extensionStyle.electricalExp, because the constructor fills
     * those in only for the group's own shape.
     */
    protected void setBroken() {
        shape.extensionStyle.electricalExp.isBroken = true;
        if (shape.innerShapeList != null) {
            for (Presentation.Slide.Shape shape : shape.innerShapeList) {
                shape.extensionStyle.electricalExp.isBroken = true;
            }
        }
        if (fixBtn == null) {
            fixBtn = new Button(getContext());
            // The size follows ScaleRatio, e.g. ratio 1 at density 2 gives 100 by 116 px.
            final int fixBtnWidth = dip2px((float) (50 * shape.shapeStyle.ScaleRatio));
            final int fixBtnHeight = dip2px((float) (58.2 * shape.shapeStyle.ScaleRatio));
            FrameLayout.LayoutParams fixBtnRlt = new FrameLayout.LayoutParams(fixBtnWidth, fixBtnHeight);
            fixBtn.setBackgroundResource(R.drawable.ppt_electrical_fix_btn);

            Presentation.Slide.Shape.ShapeStyleBean shapeStyle = shape.shapeStyle;
            FrameLayout.LayoutParams groupRly = (FrameLayout.LayoutParams) getLayoutParams();
            // The button is centred over the group, and its bottom sits where the scaled content
            // begins, e.g. top 100, height 200, ratio 0.8 and a button 58 high give 100 + 20 - 58
            // = 62.
            fixBtnRlt.leftMargin = groupRly.leftMargin + (groupRly.width / 2) - (fixBtnWidth / 2);
            fixBtnRlt.topMargin = (int) (groupRly.topMargin + (groupRly.height - (groupRly.height * shapeStyle.ScaleRatio)) / 2 - fixBtnHeight);
            fixBtn.setLayoutParams(fixBtnRlt);
            fixBtn.setTag(fixBtnTag);
            fixBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    shape.extensionStyle.electricalExp.isBroken = false;
                    if (BaseElectricalGroup.this.shape.innerShapeList != null) {
                        for (Presentation.Slide.Shape shape : BaseElectricalGroup.this.shape.innerShapeList) {
                            shape.extensionStyle.electricalExp.isBroken = false;
                        }
                    }
                    coursewareSlideView.removeView(fixBtn);
                    if ("expPhLamp".equals(shape.func)) {
                        ((PhLamp) BaseElectricalGroup.this).setLampStatus(0, 0);
                    }
                    electrical4Slide.calculateElectrical(false);
                }
            });
            // The button bobs a quarter of its height above and below its resting margin and
            // reverses every second, e.g. margin 62 with height 116 moves between 33 and 91.
            fixBtnAnimator = ValueAnimator.ofFloat(fixBtnRlt.topMargin - fixBtnRlt.height / 4f, fixBtnRlt.topMargin + fixBtnRlt.height / 4f);
            fixBtnAnimator.setDuration(1000);
            fixBtnAnimator.setRepeatMode(ValueAnimator.REVERSE);
            fixBtnAnimator.setRepeatCount(1000);
            fixBtnAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    fixBtnRlt.topMargin = (int) value;
                    fixBtn.requestLayout();
                }
            });
            if (coursewareSlideView != null){
                coursewareSlideView.collectAllAnim(fixBtnAnimator);
            }
        }
        // The button is added only when absent, just after this group so it draws above it. It
        // copies the group's current translation, because later moves reach it only through the
        // setTranslation overrides.
        if (coursewareSlideView.indexOfChild(fixBtn) < 0) {
            coursewareSlideView.addView(fixBtn, coursewareSlideView.indexOfChild(BaseElectricalGroup.this) + 1);
            fixBtn.setTranslationX(getTranslationX());
            fixBtn.setTranslationY(getTranslationY());
        }
        fixBtnAnimator.start();
        // The pointer is sent to angle 0 before the circuit is recalculated with this part broken.
        roatePointer(0, false);
        electrical4Slide.calculateElectrical(true);
    }

    @Override
    public void setTranslationX(float translationX) {
        super.setTranslationX(translationX);
        if (fixBtn != null && fixBtn.isAttachedToWindow()) {
            fixBtn.setTranslationX(translationX);
        }
    }

    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
        if (fixBtn != null && fixBtn.isAttachedToWindow()) {
            fixBtn.setTranslationY(translationY);
        }
    }
    /**
     * 页面进入，重置电表
     */
    public void pageStart() {
    }
    /**
     * 开始Shape计算
     */
    public void initForCalculate() {
    }
}
