/*
 * Draws either a straight line or a line ending in an open arrow head, chosen by the type that
 * setRatioAndType stores. setRatioAndType must come first, because onDraw reads lineType and
 * extensionStyle. The four-argument fillState then sets rotation and thickness, and the
 * three-argument one stretches the thickness axis; both apply dash, colour, opacity and scale
 * through showLineStyle. A plain line uses the view's short side as its stroke width, while an
 * arrow uses lineThickness and puts the head at the right end, or at the top or bottom end for
 * vertical lines.
 */
package com.pelbelor.courseware;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.entity.Presentation;

/**
 * 直线 箭头直线 的自定义view
 */
public class PPTLineView extends View {


    /**
     * onDraw draws only when this is "Line" or "LineArrow".
     */
    private String lineType;//直线 带箭头直线
    /**
     * Dash on and off lengths in pixels; null means a solid line.
     */
    private float[] intervals;
    private Path path;
    private Path arrowHeadPath;
    private Paint paint;
    private Paint arrowHeadPaint;
    private boolean isHorizontal;
    /**
     * Multiplies dash lengths when it is above 0.
     */
    private float ratio;
    /**
     * Added to the style Rotation in showLineStyle.
     */
    public float initRotateAngle;
    /**
     * Stretch applied to the thickness axis, computed as width over lineThickness in the
     * three-argument fillState.
     */
    private float scaleRatio;
    private float lineThickness;//线厚度
    /**
     * Read only when drawing vertical arrows.
     */
    private Presentation.Slide.Shape.ExtensionStyleBean extensionStyle;

    public PPTLineView(Context context) {
        super(context);
        initView(context);
    }

    public PPTLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PPTLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PPTLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        path = new Path();
        arrowHeadPath = new Path();

        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setStyle(Paint.Style.STROKE);


        arrowHeadPaint = new Paint();
        arrowHeadPaint.setAntiAlias(true);//抗锯齿
        arrowHeadPaint.setStyle(Paint.Style.STROKE);
        // Round caps soften the tip and wing ends of the head.
        arrowHeadPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(lineType)) {
            if (lineType.equals("Line")) {
                path.reset();
                if (isHorizontal) {//直线是水平直线
                    //这里的Height是 线厚度
                    paint.setStrokeWidth(getHeight());
                    path.moveTo(getWidth() , getHeight() / 2f);
                    path.lineTo( 0, getHeight() / 2f);
                } else {
                    //直线是竖向直线
                    paint.setStrokeWidth(getWidth());
                    path.moveTo(getWidth() / 2f, 0);
                    path.lineTo(getWidth() / 2f, getHeight());
                }
                canvas.drawPath(path, paint);

            } else if (lineType.equals("LineArrow")) {
                path.reset();
                arrowHeadPath.reset();
                //箭头线
                paint.setStrokeWidth(lineThickness);
                // The head's wings are two thirds as thick as the shaft.
                arrowHeadPaint.setStrokeWidth(2*lineThickness/3);

                //箭头的长度 leng = lineThickness / tan30
                float leng = (float) (lineThickness / Math.tan(Math.toRadians(30)));

                //因为箭头有厚度  所以直线长度也要缩短到箭头根部
                float xCor = (float) ((1 / Math.tan(Math.toRadians(30)))*(lineThickness/2));
                // Worked example with lineThickness 6 in a 100 px wide horizontal view: leng ≈
                // 10.39, xCor ≈ 5.20 and yCor = 4. The shaft ends near 94.8, the tip sits at 96,
                // and the wings reach back to about 85.6, 6 px above and below the centre.
                float yCor = 2*lineThickness/3;
                if (isHorizontal) {

                    //水平直线 箭头在右端
                    path.moveTo(getWidth()-xCor, getHeight() / 2f);
                    path.lineTo(  0, getHeight() / 2f);

                    arrowHeadPath.moveTo(getWidth()- leng-yCor, getHeight() / 2f-lineThickness);
                    arrowHeadPath.lineTo(getWidth()-yCor, getHeight() / 2f);
                    arrowHeadPath.lineTo(getWidth()-leng-yCor, getHeight() / 2f+lineThickness);
                    canvas.drawPath(arrowHeadPath, arrowHeadPaint);

                } else {
                    // The sign picks the arrow's end: below 0 puts the tip at the top, above 0 at
                    // the bottom. At exactly 0 neither branch runs, so the path stays empty and
                    // nothing is drawn.
                    double controlPointScaleY = extensionStyle.controlPointScaleY;
                    if(controlPointScaleY < 0) {

                        //竖向直线 箭头在上端
                        path.moveTo(getWidth() / 2f, xCor);
                        path.lineTo(getWidth() / 2f, getHeight());

                        arrowHeadPath.moveTo(getWidth() / 2f - lineThickness, leng+yCor);
                        arrowHeadPath.lineTo(getWidth() / 2f, yCor);
                        arrowHeadPath.lineTo(getWidth() / 2f + lineThickness, leng+yCor);
                        canvas.drawPath(arrowHeadPath, arrowHeadPaint);
                    }else if(controlPointScaleY > 0){
                        path.moveTo(getWidth() / 2f, 0);
                        path.lineTo(getWidth() / 2f, getHeight()-xCor);

                        arrowHeadPath.moveTo(getWidth() / 2f + lineThickness, getHeight()-leng-yCor);
                        arrowHeadPath.lineTo(getWidth() / 2f, getHeight()-yCor);
                        arrowHeadPath.lineTo(getWidth() / 2f - lineThickness, getHeight() - leng - yCor);
                        canvas.drawPath(arrowHeadPath, arrowHeadPaint);
                    }
                }
                // The shaft is drawn after the head, so it sits on top where they meet.
                canvas.drawPath(path, paint);
            }
        }
    }

    private void showLineStyle(Presentation.Slide.Shape.ShapeStyleBean shapeStyle, Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean rangeListBean) {
        try {
            String lineDashArray = shapeStyle.LineDashArray;

            if (!TextUtils.isEmpty(lineDashArray)) {

                // Each comma-separated value becomes a length times ratio (when above 0) times
                // FontSize; for example, "3,1" with ratio 0.5 and FontSize 4 gives 6 and 2. A
                // parse failure, or a null range with a dash string, ends in the catch and leaves
                // the line solid.
                String[] intervalsString = lineDashArray.split(",");
                if (intervalsString.length > 0) {
                    intervals = new float[intervalsString.length];
                    for (int i = 0; i < intervalsString.length; i++) {
                        if (ratio > 0) {
                            intervals[i] = Float.parseFloat(intervalsString[i]) * ratio * rangeListBean.FontSize;
                        } else
                            intervals[i] = Float.parseFloat(intervalsString[i]) * rangeListBean.FontSize;
                    }
                }
            } else
                intervals = null;
        } catch (Exception e) {
            intervals = null;
            //允许解析异常  如果解析失败就保持实线
            e.printStackTrace();
        }
            // DashPathEffect needs at least one on/off pair, so fewer than two values draw a solid
            // line.
            if (intervals != null && intervals.length >= 2) {
                if (paint != null) {
                    paint.setPathEffect(new DashPathEffect(intervals, 0));
                }
            } else {
                if (paint != null)
                    paint.setPathEffect(null);
            }

        // The colour comes from the range's TextBackgroundColor and is shared by the shaft and the
        // head.
        if (rangeListBean != null && !TextUtils.isEmpty(rangeListBean.TextBackgroundColor)) {
            if (paint != null){
                paint.setColor(Color.parseColor(rangeListBean.TextBackgroundColor));
                arrowHeadPaint.setColor(Color.parseColor(rangeListBean.TextBackgroundColor));
            }
        }

        try {
            setAlpha((float) shapeStyle.Opacity);
        } catch (Exception e) {
        }
        try {
            double scaleRatioX = shapeStyle.ScaleRatio;
            // Scaling applies only when ScaleRatio is not 1, and the thickness axis also takes
            // scaleRatio. For example, ScaleRatio 2 with scaleRatio 3 on a horizontal line gives
            // scaleY 6 and scaleX 2, replacing the earlier stretch.
            if ( scaleRatioX> 1 || scaleRatioX < 1) {
                if (isHorizontal) {//水平直线
                    setScaleY(scaleRatio>0?(float)scaleRatioX*scaleRatio:(float)scaleRatioX);
                    setScaleX((float)shapeStyle.ScaleRatio);
                } else {
                    setScaleY((float)scaleRatioX);
                    setScaleX(scaleRatio>0?(float)shapeStyle.ScaleRatio*scaleRatio:(float)shapeStyle.ScaleRatio);
                }
            }

        } catch (Exception e) {
        }
        try {
            // Replaces the plain initial angle with the style Rotation plus initRotateAngle.
            setRotation((float) (shapeStyle.Rotation+initRotateAngle));
        } catch (Exception e) {
        }

    }

    /**
     * 设置各种属性
     */
    protected void fillState(Presentation.Slide.Shape.ShapeStyleBean shapeStyle, Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean rangeListBean, float initRotateAngle, float lineThickness) {
        // Order matters here. The initial angle is set first, showLineStyle then replaces it with
        // Rotation plus that angle, and allowNeedRotate finally replaces everything with exactly
        // 180. The stored lineThickness is also needed by arrow drawing and by the other overload.
        this.initRotateAngle = initRotateAngle;
        this.lineThickness = lineThickness;
        if (initRotateAngle > 0  || initRotateAngle < 0) {
            setRotation(initRotateAngle);
        }
        isHorizontal = shapeStyle.isHorizontal;
        showLineStyle(shapeStyle, rangeListBean);
        if (shapeStyle.allowNeedRotate) {//需要顺时针旋转180度
            setRotation(180);

        }

    }


    protected void fillState(Presentation.Slide.Shape.ShapeStyleBean shapeStyle, Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean rangeListBean, float width) {
        // Stretches the thickness axis by width over lineThickness; for example, width 8 and
        // thickness 2 give 4. While lineThickness is still 0 no stretch is applied, and
        // showLineStyle may overwrite the scale afterwards.
        if (width > 0 && lineThickness > 0) {
            scaleRatio = width / lineThickness;
            if (isHorizontal) {
                setScaleY(scaleRatio);
            } else
                setScaleX(scaleRatio);

        }
        showLineStyle(shapeStyle, rangeListBean);

        postInvalidate();
    }

    /**
     * Must run before drawing, since onDraw needs lineType and, for vertical arrows,
     * extensionStyle. ratio is read only in showLineStyle, so it must be set before fillState to
     * affect the dashes.
     */
    public void setRatioAndType(float ratio, Presentation.Slide.Shape.ExtensionStyleBean extensionStyle) {
        this.ratio = ratio;
        this.lineType = extensionStyle.type;
        this.extensionStyle = extensionStyle;
    }
}
