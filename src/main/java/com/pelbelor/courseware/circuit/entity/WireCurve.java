/*
 * Models one circuit wire as an editable polyline whose two ends may be bound to electrical
 * shapes, and handles its touch editing and drawing. The static TouchWire* handlers walk a slide's
 * shape list from last to first, so the wire drawn on top is hit first. They convert screen
 * coordinates into slide coordinates, hit-test each wire, and then either drag or insert a vertex,
 * arm the delete button, or toggle selection, relinking a dragged end to the bind under the
 * finger. On every draw() the end points are first pulled to their bind positions, then the line,
 * end heads, moving current dots and delete button are painted. Each wire keeps its gesture state
 * in touchInfo, which the code sets to 0 on press, 2 while moving, 1 after release and 3 while
 * another wire is active. TouchWireDown must run first in a gesture: TouchWireMove uses the press
 * point it stores, and TouchWireUp uses the prepareDel flag it sets.
 */
package com.pelbelor.courseware.circuit.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.circuit.electrical.Electrical4Slide;
import com.pelbelor.courseware.circuit.view.BaseElectricalGroup;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.util.PPTUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WireCurve {
    //路径点列表
    private final List<PointF> pointFList;
    /**
     * Margin in pixels kept between the delete button and the canvas edges; the constructor
     * replaces it with 5dp when a view context is available.
     */
    private int minSideSize = 5;
    /**
     * Per-wire hit and drag state, created lazily by ifTouchWire or setTouchAction and reused
     * across gestures.
     */
    private TouchInfo touchInfo;
    /**
     * Hit radius around vertices and segments (10dp), also used as the debug tick length.
     */
    private int maxTouchDistance;
    /**
     * Static, so shared by every wire: the last press point in slide coordinates, stored by
     * TouchWireDown and compared against in TouchWireMove.
     */
    private static float downX = -Integer.MAX_VALUE;
    private static float downY = -Integer.MAX_VALUE;
    /**
     * Static movement threshold below which a just-pressed wire is not yet dragged; the value
     * comes from whichever wire was constructed last.
     */
    private static int hoverSlop = 5;
    /**
     * Fixed to SINGLE, so moveWire moves interior vertices with movePathSingle.
     */
    private final DragStyle dragStyle = DragStyle.SINGLE;
    private final boolean ifDeleteAdjacentPoints;
    /**
     * Line thickness in pixels; it also sizes the floating end heads and the narrow hit radius,
     * and setCurrentDot overwrites it.
     */
    private int strokeWidth;
    private static final int normalColor = 0xFF7F0F00;
    private static final int selectColor = 0xFF017DAE;
    /**
     * Static spacing (20dp) that is both the minimum gap kept between neighbouring vertices and
     * the distance between current dots; every wire instance shares it.
     */
    private static int curveStep;
    /**
     * Rounds the polyline's corners with a radius of 30px when the path is stroked.
     */
    private final CornerPathEffect mCornerPathEffect = new CornerPathEffect(30f);
    /**
     * PathMeasure, pos, tan and matrix are reused buffers, so drawing a frame does not allocate
     * them again.
     */
    private final PathMeasure pathMeasure;
    private final float[] pos;
    private final float[] tan;
    private Bitmap currentDot;
    private Bitmap headFloat;
    private Bitmap headConnect;
    private final Path path;
    private final Paint paint;
    /**
     * Bounds of the delete button as last drawn. It is only meaningful after a draw while the wire
     * is selected, and both touch-down and touch-up hit-test it.
     */
    private final RectF deleteBtnRectf;
    private Bitmap deleteBtn;
    private boolean selected;
    /**
     * Set when a press lands on the delete button; the wire is removed only if the release also
     * lands on it.
     */
    private boolean prepareDel;
    private final Matrix matrix;
    /**
     * Scratch list for vertices whose transformed coordinates became NaN; they are removed after
     * each pass.
     */
    private final List<PointF> tempForDelete;
    /**
     * Signed current: the sign sets the direction the dots move and the magnitude sets their
     * speed. drawCurrentDot clamps it to ±10.
     */
    private double currentValue;
    private static final double currentValueAnimScale = 0.1;//电流动画运动速率

    /**
     * A null bind means that end floats free and gets a floating head instead of a connector.
     */
    private Bind startBind;
    private Bind endBind;

    /**
     * Time and path offset of the previous dot frame, so the dot animation advances by elapsed
     * time rather than per frame.
     */
    private long currentLastDrawTime;
    private double currentLastDrawOffset;

    /**
     * Must be assigned before any bind can be resolved. Until then, and once the referent is
     * collected, bind-based updates and recalculation do nothing. The weak reference does not keep
     * the circuit alive.
     */
    public WeakReference<Electrical4Slide> weakElectrical;
    private final PointF tempPointF;
    /**
     * Maps shapes to their views; it is used to read the context for dimensions and the measured
     * size of a bound shape when scaling its connector.
     */
    private final Map<Presentation.Slide.Shape, View> shapeViewMap;

    public WireCurve(Paint paint, List<PointF> pointFList, Bind startBind, Bind endBind, Map<Presentation.Slide.Shape, View> shapeViewMap) {
        tempPointF = new PointF();
        pathMeasure = new PathMeasure();
        pos = new float[2];
        tan = new float[2];
        ifDeleteAdjacentPoints = false;
        deleteBtnRectf = new RectF();
        matrix = new Matrix();
        tempForDelete = new ArrayList<>();
        // Dimensions come from the first view's context only. With an empty map, strokeWidth and
        // maxTouchDistance stay 0 and the static curveStep keeps any earlier value.
        if (shapeViewMap != null && shapeViewMap.size() > 0) {
            //只取第一个控件的context来换算尺寸
            Iterator<View> iterator = shapeViewMap.values().iterator();
            if (iterator.hasNext()) {
                View view = iterator.next();
                if (view != null) {
                    Context context = view.getContext();
                    curveStep = PPTUtils.dipToPx(context, 20);
                    maxTouchDistance = PPTUtils.dipToPx(context, 10);
                    strokeWidth = PPTUtils.dipToPx(context, 8); //线的粗细
                    minSideSize = PPTUtils.dipToPx(context, 5);
                    // API 28 and later have a system hover slop; older versions fall back to 3dp.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        hoverSlop = ViewConfiguration.get(context).getScaledHoverSlop();
                    } else {
                        hoverSlop = PPTUtils.dipToPx(context, 3);
                    }
                }
            }
        }
        this.paint = paint;
        // The list is copied, so removing vertices here does not change the caller's list; the
        // PointF objects themselves are shared, and moving them does change the caller's points.
        this.pointFList = new ArrayList<>(pointFList);
        this.shapeViewMap = shapeViewMap;
        this.startBind = startBind;
        this.endBind = endBind;
        path = new Path();
        // A non-robbery build also drops a vertex lying within curveStep of either end before the
        // first path is built.
        createPath(false);
    }

    /**
     * Clears the gesture state of every wire in the list, so the next press starts fresh.
     */
    public static void TouchWireCancel(List<Presentation.Slide.Shape> shapeList, Bind touchBind, MotionEvent event, int x_y[], double scaleX, double scaleY) {
        for (int i = 0; i < shapeList.size(); i++) {
            Presentation.Slide.Shape shape = shapeList.get(i);
            WireCurve wireCurve = getByShape(shape);
            if (wireCurve != null) {
                TouchInfo touchInfo = wireCurve.touchInfo;
                if (touchInfo != null) {
                    touchInfo.reset();
                }
            }
        }
    }

    //删除按钮
    public static boolean TouchWireDown(MotionEvent event, List<Presentation.Slide.Shape> shapeList, int x_y[], double scaleX, double scaleY, boolean ignoreCurveEnds) {
        // Converts raw screen coordinates into slide coordinates by subtracting the view origin
        // and dividing by the scale. For example, raw x 300 with origin 100 and scaleX 2 gives
        // 100.
        downX = event.getRawX() - x_y[0];
        downY = event.getRawY() - x_y[1];
        downX /= scaleX;
        downY /= scaleY;
        // Walks from the end of the list so the most recently drawn wire, which is on top, wins.
        // Each wire visited has its delete flag cleared until one of them takes the press.
        for (int i = shapeList.size() - 1; i >= 0; i--) {
            Presentation.Slide.Shape shape = shapeList.get(i);
            WireCurve wireCurve = getByShape(shape);
            if (wireCurve != null) {
                wireCurve.prepareDel = false;
                // A press on the delete button of a selected wire takes priority over any line hit
                // and ends the scan.
                if (wireCurve.selected && wireCurve.deleteBtnRectf.contains(downX, downY)) {
                    wireCurve.prepareDel = true;
                    return true;
                }
                TouchInfo touchInfo = wireCurve.ifTouchWire(downX, downY, ignoreCurveEnds);
                if (touchInfo != null) {
                    // Marks this wire as pressed (action 0) and every other wire as inactive (3).
                    // It returns false only if this wire is not in the list.
                    if (wireCurve.setTouchAction(shapeList, 0)) {
                        //调整列表顺序，使操作的对象处于最后，最后绘制
                        int size = shapeList.size();
                        // Swaps the pressed wire to the end of the list so it draws on top, but
                        // never displaces a selected wire already there; that wire stays last. For
                        // example, with 5 shapes, a press on index 1 and a checked wire at index
                        // 4, indices 1 and 3 swap.
                        if (size - 1 != i) {
                            int index = size - 1;
                            Presentation.Slide.Shape lastShape = shapeList.get(index);
                            WireCurve lastWire = getByShape(lastShape);
                            if (lastWire != null && lastWire.isChecked()) {
                                index = size - 2;
                                lastShape = shapeList.get(index);
                            }
                            if (index >= 0 && index != i) {
                                shapeList.set(i, lastShape);
                                shapeList.set(index, shape);
                            }
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean TouchWireMove(MotionEvent event, List<Presentation.Slide.Shape> shapeList, int x_y[], double scaleX, double scaleY) {
        // These locals shadow the static press point; WireCurve.downX and WireCurve.downY refer to
        // the stored press.
        float downX = event.getRawX() - x_y[0];
        float downY = event.getRawY() - x_y[1];
        downX /= scaleX;
        downY /= scaleY;
        for (int i = shapeList.size() - 1; i >= 0; i--) {
            Presentation.Slide.Shape shape = shapeList.get(i);
            WireCurve wireCurve = getByShape(shape);
            if (wireCurve == null) {
                continue;
            }
            TouchInfo touchInfo = wireCurve.touchInfo;
            //0为按下，2为移动
            if (touchInfo == null || (touchInfo.touchAction != 0 && touchInfo.touchAction != 2)) {
                continue;
            }
            //只有在down的情况下才防止误触，已经move下的就不做处理，因为已经正常了
            if (touchInfo.touchAction == 0 && distance(downX, downY, WireCurve.downX, WireCurve.downY) < hoverSlop) {
                return true;
            }
            if (wireCurve.moveWire(downX, downY)) {
                wireCurve.touchInfo.touchAction = 2;
                // A null bind detaches a dragged end point: if both ends were bound, the start or
                // end bind is cleared in the wire and in the shape model, and the circuit is
                // recalculated.
                reLinkElectrical(shapeList, null, wireCurve);
                return true;
            }
        }
        return false;
    }

    public static boolean TouchWireUp(List<Presentation.Slide.Shape> shapeList, Bind touchBind, MotionEvent event, int x_y[], double scaleX, double scaleY) {
        boolean hasHandle = false;
        float downX = event.getRawX() - x_y[0];
        float downY = event.getRawY() - x_y[1];
        downX /= scaleX;
        downY /= scaleY;
        for (int i = shapeList.size() - 1; i >= 0; i--) {
            Presentation.Slide.Shape shape = shapeList.get(i);
            WireCurve wireCurve = getByShape(shape);
            if (wireCurve == null) {
                continue;
            }
            // Deletion requires the wire to be selected, armed on press and released inside the
            // button. The shape leaves the list before the circuit is recalculated.
            if (wireCurve.selected && wireCurve.prepareDel && wireCurve.deleteBtnRectf.contains(downX, downY)) {
                shapeList.remove(shape);
                wireCurve.reCalculateElectrical();
                return true;
            }
            TouchInfo touchInfo = wireCurve.touchInfo;
            if (touchInfo == null) {
                continue;
            }

            // A press that never moved is a tap. It toggles selection, raises the wire to the end
            // of the list and deselects every other wire.
            if (touchInfo.touchAction == 0) {
                hasHandle = true;
                wireCurve.setChecked(!wireCurve.isChecked());
                wireCurve.touchInfo.touchAction = 1;

                //调整显示顺序到最后
                if (i != shapeList.size() - 1) {
                    shapeList.set(i, shapeList.get(shapeList.size() - 1));
                    shapeList.set(shapeList.size() - 1, shape);
                }
                //取消其他线的选中状态
                for (Presentation.Slide.Shape otherShape : shapeList) {
                    WireCurve otherWire = getByShape(otherShape);
                    if (otherWire != null && otherWire != wireCurve) {
                        otherWire.setChecked(false);
                    }
                }
            } else if (touchInfo.touchAction == 2) {
                hasHandle = true;
                wireCurve.touchInfo.touchAction = 1;

                //如果两个点中有一个点没有被绑定，就需要重新设置一下连接关系
                if ((wireCurve.startBind == null && wireCurve.endBind != touchBind) || (wireCurve.endBind == null && wireCurve.startBind != touchBind)) {
                    reLinkElectrical(shapeList, touchBind, wireCurve);
                }
            }
            wireCurve.touchInfo.reset();
        }
        return hasHandle;
    }

    /**
     * With robbery false, and only when there are more than 2 points, it drops the second point if
     * it lies within curveStep of the first, then the second-to-last if it lies within curveStep
     * of the last. With points (0,0), (10,0), (100,0) and curveStep 20, the middle point goes. The
     * list must not be empty.
     */
    private void createPath(boolean robbery) {
        path.reset();
        // The first point is never removed, so holding it before the trimming is consistent.
        PointF pointF = pointFList.get(0);
        int pointSize = pointFList.size();
        if (!robbery) {
            if (pointSize > 2) {
                if (distance(pointFList.get(0), pointFList.get(1)) < curveStep) {
                    pointFList.remove(1);
                }
            }
            pointSize = pointFList.size();
            if (pointSize > 2) {
                if (distance(pointFList.get(pointSize - 1), pointFList.get(pointSize - 2)) < curveStep) {
                    pointFList.remove(pointSize - 2);
                }
            }
        }
        pointSize = pointFList.size();
        path.moveTo(pointF.x, pointF.y);
        for (int i = 1; i < pointSize; i++) {
            pointF = pointFList.get(i);
            path.lineTo(pointF.x, pointF.y);
        }
        path.rLineTo(0, 0);
    }

    /**
     * Plain Euclidean distance between two coordinate pairs.
     */
    public static double distance(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow((x1 - x2), 2) + Math.pow((y1 - y2), 2));
    }

    //绘制连接线插头
    private void drawConnect(Canvas canvas, Bind bind) {
        // The connector is only drawn when the bind has a shape, a direction and a positive head
        // ratio, and that shape has a view in the map.
        if (bind == null || bind.bindShape == null || bind.direction == null || bind.wiringHeadRatio <= 0) {
            return;
        }
        View view = shapeViewMap.get(bind.bindShape);
        if (view == null) {
            return;
        }
        ViewParent viewParent = view.getParent();
        // Climbs the view tree until it reaches an electrical group, the slide view or the root,
        // to find which scale applies to the shape.
        while (true) {
            if (!(viewParent instanceof BaseElectricalGroup) && !(viewParent instanceof CoursewareSlideView) && viewParent != null) {
                viewParent = viewParent.getParent();
            } else {
                break;
            }
        }
        // Connector width = measured view width × the shape's ScaleRatio × the enclosing group's
        // scaleX. Under the slide view, the group is found as the shape whose id equals the bound
        // shape's parentId.
        double scaleRatio = bind.bindShape.shapeStyle.ScaleRatio;
        double shapeWidth = view.getMeasuredWidth() * scaleRatio;
        if (viewParent instanceof BaseElectricalGroup) {
            View groupView = (View) viewParent;
            shapeWidth *= groupView.getScaleX();
        } else if (viewParent instanceof CoursewareSlideView) {
            CoursewareSlideView coursewareSlideView = getElectrical().getSlideView();
            if (coursewareSlideView != null) {
                List<Presentation.Slide.Shape> allPageShapes = coursewareSlideView.getAllPageShapes();
                Presentation.Slide.Shape groupShape = null;
                for (Presentation.Slide.Shape shape : allPageShapes) {
                    if (bind.bindShape.parentId == shape.id) {
                        groupShape = shape;
                        break;
                    }
                }
                if (groupShape != null) {
                    View groupView = getElectrical().getViewByShape(groupShape);
                    if (groupView != null) {
                        shapeWidth *= groupView.getScaleX();
                    }
                }
            }
        }

        Electrical4Slide electrical = getElectrical();
        if (electrical == null) {
            return;
        }
        electrical.getBindPoint(bind, tempPointF);
        float x = tempPointF.x;
        float y = tempPointF.y;
        matrix.reset();
        // Scales the head bitmap so its width equals wiringHeadRatio times the shape width. For
        // example, ratio 0.5, width 200 and a 50px bitmap give scale 2.
        float scale = (float) (bind.wiringHeadRatio * shapeWidth / headConnect.getWidth());
        // The pre-operations apply in reverse: scale first, then shift so the bitmap's vertical
        // centre sits on the bind point with the bitmap extending right, then rotate about the
        // point. Left mirrors the bitmap, up rotates it -90° and down rotates it 90°.
        switch (bind.direction) {
            case left: {
                matrix.preTranslate(x, y - headConnect.getHeight() * scale / 2);
                matrix.preScale(-scale, scale);
            }
            break;
            case right: {
                matrix.preTranslate(x, y - headConnect.getHeight() * scale / 2);
                matrix.preScale(scale, scale);
            }
            break;
            case up: {
                matrix.preRotate(-90, x, y);
                matrix.preTranslate(x, y - headConnect.getHeight() * scale / 2);
                matrix.preScale(scale, scale);
            }
            break;
            case down: {
                matrix.preRotate(90, x, y);
                matrix.preTranslate(x, y - headConnect.getHeight() * scale / 2);
                matrix.preScale(scale, scale);
            }
            break;
            default: {
                return;
            }
        }
        canvas.drawBitmap(headConnect, matrix, paint);
    }

    //绘制电流流动点
    private void drawCurrentDot(Canvas canvas) {
        // Alpha is reset before the early return so the following draws use full opacity even when
        // no dots are shown.
        paint.setAlpha(255);
        if (currentDot == null || currentDot.isRecycled() || Math.abs(currentValue) <= 0.0000000005) {
            return;
        }
        pathMeasure.setPath(path, false);
        float curveLength = pathMeasure.getLength();
        int moveStep = 0;
        long drawTime = 0;
        // Elapsed milliseconds since the previous frame; the first frame after construction uses
        // 0, so the dots do not jump.
        if (currentLastDrawTime != 0) {
            drawTime = System.currentTimeMillis() - currentLastDrawTime;
        }
        currentLastDrawTime = System.currentTimeMillis();
        if (currentValue > 10) {
            currentValue = 10;
        } else if (currentValue < -10) {
            currentValue = -10;
        }

        // The offset grows by elapsed × current × 0.1 pixels and wraps modulo curveStep, so the
        // dot pattern repeats. For example, 16 ms at current 5 adds 8px, and with curveStep 60 an
        // offset of 55 becomes 63 % 60 = 3. The remainder keeps the sign of the current.
        currentLastDrawOffset = (drawTime * currentValue * currentValueAnimScale + currentLastDrawOffset) % curveStep;   //电流与偏移量（px)
        if (currentLastDrawOffset > curveLength || currentLastDrawOffset < -curveLength) {
            currentLastDrawOffset = 0;
        }
        // For positive current, dots are placed from the start of the path every curveStep. Each
        // is rotated 90° from the tangent and centred on its point.
        if (currentValue > 0) {
            double drawOffset = currentLastDrawOffset + moveStep;
            while (drawOffset < curveLength) {
                pathMeasure.getMatrix((float) drawOffset, matrix, PathMeasure.POSITION_MATRIX_FLAG | PathMeasure.TANGENT_MATRIX_FLAG); //得到pos的uptan的值
                matrix.preRotate(90);
                matrix.preTranslate(-currentDot.getWidth() / 2f, -currentDot.getHeight() / 2f);
                canvas.drawBitmap(currentDot, matrix, paint);
                drawOffset += curveStep;
            }
        } else if (currentValue < 0) {
            // For negative current the offset is negative, so drawOffset is positive. Dots are
            // placed backwards from the path end, which makes them travel toward the start.
            double drawOffset = -currentLastDrawOffset;
            while (curveLength - drawOffset > 0) {
                pathMeasure.getMatrix((float) (curveLength - drawOffset), matrix, PathMeasure.POSITION_MATRIX_FLAG | PathMeasure.TANGENT_MATRIX_FLAG); //得到pos的uptan的值
                matrix.preRotate(-90);
                matrix.preTranslate(-currentDot.getWidth() / 2f, -currentDot.getHeight() / 2f);
                canvas.drawBitmap(currentDot, matrix, paint);
                drawOffset += curveStep;
            }
        }
    }

    //绘制删除按钮，放到线中间的点里
    private void drawDeleteBtn(Canvas canvas) {
        paint.setAlpha(255);
        // Only a selected wire shows the button. Without a draw, deleteBtnRectf keeps its last
        // bounds.
        if (!selected || deleteBtn == null || deleteBtn.isRecycled()) {
            return;
        }
        pathMeasure.setPath(path, false);
        // Half the path length gives the midpoint along the curve, which is not the middle vertex.
        float curveLength = pathMeasure.getLength() / 2;
        pathMeasure.getPosTan(curveLength, pos, null);

        int bmpW = deleteBtn.getWidth();
        int bmpH = deleteBtn.getHeight();
        float left = pos[0] - bmpW / 2f;
        float top = pos[1] - bmpH / 2f;
        // Clamps the button inside the canvas with a margin of minSideSize. For example, canvas
        // width 1000, bitmap 40 and margin 5 turn a left of 980 into 955.
        left = left < minSideSize ? minSideSize : left;
        top = top < minSideSize ? minSideSize : top;

        int canvasW = canvas.getWidth();
        int canvasH = canvas.getHeight();
        left = left + bmpW > canvasW - minSideSize ? canvasW - bmpW - minSideSize : left;
        top = top + bmpH > canvasH - minSideSize ? canvasH - bmpH - minSideSize : top;
        deleteBtnRectf.set(left, top, left + bmpW, top + bmpH);

        canvas.drawBitmap(deleteBtn, deleteBtnRectf.left, deleteBtnRectf.top, paint);
    }

    private void drawHead(Canvas canvas) {
        paint.setAlpha(255);
        // A floating end gets headFloat aligned with the path tangent and scaled so its height
        // equals strokeWidth. At the start it is rotated 180° so it points out of the line. A
        // bound end with a direction gets a connector instead.
        pathMeasure.setPath(path, false);
        float curveLength = pathMeasure.getLength();
        if (startBind == null) {
            pathMeasure.getMatrix(0, matrix, PathMeasure.POSITION_MATRIX_FLAG | PathMeasure.TANGENT_MATRIX_FLAG); //得到pos的uptan的值
            float scale = 1f * strokeWidth / headFloat.getHeight();
            matrix.preRotate(180);
            matrix.preTranslate(0, -headFloat.getHeight() * scale / 2);
            matrix.preScale(scale, scale);
            canvas.drawBitmap(headFloat, matrix, paint);
        } else if (startBind.direction != null) {
            drawConnect(canvas, startBind);
        }

        if (endBind == null) {
            pathMeasure.getMatrix(curveLength, matrix, PathMeasure.POSITION_MATRIX_FLAG | PathMeasure.TANGENT_MATRIX_FLAG); //得到pos的uptan的值
            float scale = 1f * strokeWidth / headFloat.getHeight();
            matrix.preTranslate(0, -headFloat.getHeight() * scale / 2);
            matrix.preScale(scale, scale);
            canvas.drawBitmap(headFloat, matrix, paint);
        } else if (endBind.direction != null) {
            drawConnect(canvas, endBind);
        }
    }

    //调试用，画所有的点
    private void drawNodePoint(Canvas canvas) {
        paint.setStrokeWidth(1);
        paint.setAlpha(255);
        PointF p;
        for (int i = 0; i < pointFList.size(); i++) {
            paint.setColor(0XDDFFFF00);
            p = pointFList.get(i);
            canvas.drawCircle(p.x, p.y, 2, paint);
            if (isChecked()) {
                paint.setColor(0x33FFFF00);
                canvas.drawCircle(p.x, p.y, maxTouchDistance, paint);
            } else {
                paint.setColor(0x33FFFF00);
                if (i <= 0 || i >= pointFList.size() - 1) {
                    canvas.drawCircle(p.x, p.y, strokeWidth / 2.0f, paint);
                } else {
                    canvas.drawCircle(p.x, p.y, maxTouchDistance, paint);
                }
            }
        }
        paint.setColor(0x33FFFF00);
        pathMeasure.setPath(path, false);
        float pathLength = pathMeasure.getLength();
        for (float x = 0; x < pathLength; x += 5) {
            pathMeasure.getPosTan(x, pos, tan);
            double lineHeight = maxTouchDistance;
            if (x % 2 == 0) {
                lineHeight = -lineHeight;
            }
            // b is the slope of the normal at this point and c its intercept. The tick end lies
            // lineHeight along that normal.
            double b = -tan[0] / tan[1];
            double c = pos[1] - b * pos[0];
            double linePosX2 = pos[0] + lineHeight / Math.sqrt(b * b + 1);
            double linePosY2 = b * linePosX2 + c;
            canvas.drawLine(pos[0], pos[1], (float) linePosX2, (float) linePosY2, paint);
        }
    }

    private void drawPath(Canvas canvas) {
        //绘制线
        paint.setAlpha(255);
        // The shared paint is set up again for every draw, because the other draw steps change its
        // alpha, colour and width.
        paint.setStrokeWidth(strokeWidth);
        if (selected) {
            paint.setColor(selectColor);
        } else {
            paint.setColor(normalColor); //轨迹颜色
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Matches by identity. Unlike getByShape it does not null-check extensionStyle or
     * electricalExp, so every shape in the list needs both.
     */
    private static Presentation.Slide.Shape findShapeByWire(List<Presentation.Slide.Shape> shapeList, WireCurve wireCurve) {
        for (Presentation.Slide.Shape shape : shapeList) {
            if (shape.extensionStyle.electricalExp.wireCurve == wireCurve) {
                return shape;
            }
        }
        return null;
    }

    /**
     * Returns the first wire in list order whose start or end is this exact Bind object, compared
     * by reference.
     */
    public static WireCurve getByBind(List<Presentation.Slide.Shape> shapeList, Bind bind) {
        for (Presentation.Slide.Shape shape : shapeList) {
            WireCurve wireCurve = getByShape(shape);
            if (wireCurve == null) {
                continue;
            }
            if (wireCurve.startBind == bind || wireCurve.endBind == bind) {
                return wireCurve;
            }
        }
        return null;
    }

    /**
     * Null-safe lookup: a shape without an extension style, electrical data or wire yields null,
     * which the touch handlers use to skip non-wire shapes.
     */
    public static WireCurve getByShape(Presentation.Slide.Shape shape) {
        if (shape.extensionStyle != null && shape.extensionStyle.electricalExp != null && shape.extensionStyle.electricalExp.wireCurve != null) {
            return shape.extensionStyle.electricalExp.wireCurve;
        }
        return null;
    }

    private Electrical4Slide getElectrical() {
        if (weakElectrical != null) {
            return weakElectrical.get();
        }
        return null;
    }

    /**
     * Two dot products check that the projection of (x,y) falls between A and B inclusive. For
     * A(0,0), B(10,0) and point (12,1), the second product is 2×(-10) = -20, so the result is
     * false.
     */
    private boolean ifPointOk(float x, float y, PointF A, PointF B) {
        float vX = (x - A.x) * (B.x - A.x) + (y - A.y) * (B.y - A.y);
        if (vX < 0) {
            return false;
        }
        vX = (x - B.x) * (A.x - B.x) + (y - B.y) * (A.y - B.y);
        if (vX < 0) {
            return false;
        }
        return true;
    }

    private boolean movePathConjoin(float x, float y) {
        // A segment hit holds no vertex, so the midpoint of that segment is inserted at pointIndex
        // and becomes the dragged point.
        if (touchInfo.currentPoint == null) {
            if (touchInfo.prePoint != null && touchInfo.nextPoint != null) {
                touchInfo.currentPoint = new PointF((touchInfo.prePoint.x + touchInfo.nextPoint.x) / 2, (touchInfo.prePoint.y + touchInfo.nextPoint.y) / 2);
                pointFList.add(touchInfo.pointIndex, touchInfo.currentPoint);
            }
        }
        PointF bindPointA = pointFList.get(0);
        PointF currentC = pointFList.get(touchInfo.pointIndex);
        PointF D, F;
        tempForDelete.clear();
        D = pointFList.get(touchInfo.pointIndex);
        // Points between the start and the dragged point are transformed about the start anchor by
        // movePoint as if the dragged point moved to (x,y). Points that turn into NaN are removed,
        // and pointIndex is shifted back by the number removed.
        for (int i = touchInfo.pointIndex - 1; i > 0; i--) {
            F = pointFList.get(i);
            movePoint(bindPointA, currentC, F, x, y);
            if (Float.isNaN(F.x) || Float.isNaN(F.y)) {
                tempForDelete.add(F);
            }
        }
        PointF bindPointB = pointFList.get(pointFList.size() - 1);
        touchInfo.pointIndex -= tempForDelete.size();
        pointFList.removeAll(tempForDelete);
        tempForDelete.clear();
        D = pointFList.get(touchInfo.pointIndex);
        // Points after the dragged point are transformed about the last point. The loop stops
        // before the last index, so neither anchor moves.
        for (int i = touchInfo.pointIndex + 1; i < pointFList.size() - 1; i++) {
            F = pointFList.get(i);
            movePoint(bindPointB, currentC, F, x, y);
            if (Float.isNaN(F.x) || Float.isNaN(F.y)) {
                tempForDelete.add(F);
            }
        }
        pointFList.removeAll(tempForDelete);
        tempForDelete.clear();

        // currentC was captured before the removals, so it is still the dragged object and now
        // takes the finger position.
        currentC.x = x;
        currentC.y = y;
        createPath(true);
        return true;
    }

    /**
     * Moves one end to pointF while reshaping the interior about the opposite end with movePoint.
     * It does nothing if that end is already at pointF. A bind matching neither end only rebuilds
     * the path.
     */
    private synchronized void movePathEndPointByConjoin(Bind bind, PointF pointF) {
        PointF F = null;
        tempForDelete.clear();
        if (bind == startBind) {
            PointF bindPointB = pointFList.get(pointFList.size() - 1);
            F = pointFList.get(0);
            if (F.equals(pointF)) {
                return;
            }
            for (int i = 1; i < pointFList.size() - 1; i++) {
                PointF G = pointFList.get(i);
                movePoint(bindPointB, F, G, pointF.x, pointF.y);
                if (Float.isNaN(G.x) || Float.isNaN(G.y)) {
                    tempForDelete.add(G);
                }
            }
        } else if (bind == endBind) {
            PointF bindPointA = pointFList.get(0);
            F = pointFList.get(pointFList.size() - 1);
            if (F.equals(pointF)) {
                return;
            }
            for (int i = pointFList.size() - 2; i > 0; i--) {
                PointF G = pointFList.get(i);
                movePoint(bindPointA, F, G, pointF.x, pointF.y);
                if (Float.isNaN(G.x) || Float.isNaN(G.y)) {
                    tempForDelete.add(G);
                }
            }
        }
        pointFList.removeAll(tempForDelete);
        tempForDelete.clear();
        if (F != null) {
            // Copies the coordinates rather than storing pointF, because callers pass the shared
            // tempPointF buffer.
            F.set(pointF);
        }
        createPath(true);
    }

    private boolean movePathSingle(float x, float y) {
        // Moves the held vertex, or inserts a new one at pointIndex after a segment hit, which
        // places it between prePoint and nextPoint.
        if (touchInfo.currentPoint != null) {
            touchInfo.currentPoint.set(x, y);
        } else {
            touchInfo.currentPoint = new PointF(x, y);
            pointFList.add(touchInfo.pointIndex, touchInfo.currentPoint);
        }
        int adsorb = 0;
        // adsorb is 1 for an unselected wire with both ends bound, which protects the end points
        // from being merged away below. Otherwise an end can be absorbed into the dragged vertex.
        if (!isChecked() && startBind != null && endBind != null) {
            adsorb = 1;
        }
        // Removes the previous neighbour when it lies within curveStep of the finger, and moves
        // pointIndex down so it still points at the dragged vertex.
        if (pointFList.size() > 2 && (touchInfo.pointIndex - 1) >= adsorb) {
            if (distance(x, y, pointFList.get(touchInfo.pointIndex - 1)) < curveStep) {
                pointFList.remove(touchInfo.pointIndex - 1);
                touchInfo.pointIndex--;
            }
        }
        if (pointFList.size() > 2 && (touchInfo.pointIndex + 1) <= (pointFList.size() - 1) - adsorb) {
            if (distance(x, y, pointFList.get(touchInfo.pointIndex + 1)) < curveStep) {
                pointFList.remove(touchInfo.pointIndex + 1);
            }
        }
        createPath(true);
        return true;
    }

    /**
     * Maps C to where it would go if B were dragged to (x,y) with A fixed. C is rotated about A by
     * the angle between A→B and A→(x,y), then stretched along the drag direction by the ratio of
     * their lengths. For A(0,0), B(10,0), drag (20,0) and C(5,5), C ends near (10,5). Note that
     * the method nudges A.x, B.x and C.x by 1e-3 on the live points.
     */
    private void movePoint(PointF A, PointF B, PointF C, float x, float y) {
        //判断是否在一条线上，为避免算法出现导数为0的异常，在此提前加入误差
        double d1, d2, b, c;
        if (B.x == A.x) {
            B.x += 1e-3;
        }
        if (x == A.x) {
            x += 1e-3;
        }
        if (x == B.x) {
            x += 1e-3;
        }
        if (C.x == A.x) {
            C.x += 1e-3;
        }
        d1 = distance(C.x, C.y, A.x, A.y);

        b = (y - A.y) / (x - A.x);
        c = (B.y - A.y) / (B.x - A.x);
        // atan2 of the slope-difference formula gives the signed angle between the two lines. It
        // is shifted by π when the drag lies on the opposite side of A from B along x.
        double tanLink = Math.atan2((b - c), (b * c + 1));
        if ((B.x > A.x && x < A.x) || (B.x < A.x && x > A.x)) {
            if (tanLink > 0) {
                tanLink -= Math.PI;
            } else {
                tanLink += Math.PI;
            }
        }
        double angle = Math.atan2(C.y - A.y, C.x - A.x);
        angle = tanLink + angle;
        double ox = A.x + Math.cos(angle) * d1;
        double oy = A.y + d1 * Math.sin(angle);
        // C temporarily takes B's position, so the same rotation yields where B itself lands (ox1,
        // oy1); that is needed for the stretch ratio.
        C.set(B.x, B.y);
        d1 = distance(C.x, C.y, A.x, A.y);
        b = (y - A.y) / (x - A.x);
        c = (B.y - A.y) / (B.x - A.x);
        tanLink = Math.atan2((b - c), (b * c + 1));
        if ((B.x > A.x && x < A.x) || (B.x < A.x && x > A.x)) {
            if (tanLink > 0) {
                tanLink -= Math.PI;
            } else {
                tanLink += Math.PI;
            }
        }
        angle = Math.atan2(C.y - A.y, C.x - A.x);
        angle = tanLink + angle;
        double ox1 = A.x + Math.cos(angle) * d1;
        double oy1 = A.y + d1 * Math.sin(angle);

        b = (y - A.y) / (x - A.x);
        c = oy - b * ox;
        if (b == 0) {
            b += 1e-3;
        }
        if (A.x == 0) {
            A.x += 1e-3;
        }
        // The foot of the perpendicular from A to the line through the rotated C parallel to the
        // drag direction. Offsets from this foot are what get stretched.
        double lineCX = (A.y + A.x / b - c) / (b + 1 / b);
        double lineCY = b * lineCX + c;
        double realX2, realY2;
        //旋转具有偏移的点
        if (oy1 == A.y) {
            oy1 += 1e-3;
        }
        if (oy == lineCY) {
            oy += 1e-3;
        }
        // Each axis is scaled by the drag-to-rotated-B ratio; 1e-3 nudges keep the divisors
        // non-zero. A 0/0 can still occur, and such NaN results are removed by the callers.
        realY2 = (y - A.y) / (oy1 - A.y) * (oy - lineCY) + lineCY;

        if (ox1 == A.x) {
            ox1 += 1e-3;
        }
        if (ox == lineCX) {
            ox += 1e-3;
        }
        realX2 = (x - A.x) / (ox1 - A.x) * (ox - lineCX) + lineCX;
        C.x = (float) realX2;
        C.y = (float) realY2;
    }

    /**
     * Variant that only rotates C about A by the same angle and scales its distance by |A→drag| /
     * |A→B|, capped at 1, with no stretching along the drag axis.
     */
    private void movePoint_back(PointF A, PointF B, PointF C, float x, float y) {
        //判断是否在一条线上，为避免算法出现导数为0的异常，在此提前加入误差
        double d1, d2, b, c;
        if (B.x == A.x) {
            B.x += 1e-3;
        }
        if (x == A.x) {
            x += 1e-3;
        }
        if (x == B.x) {
            x += 1e-3;
        }
        if (A.x == C.x) {
            C.x += 1e-3;
        }
        d1 = distance(C.x, C.y, A.x, A.y);
        double ratio = distance(x, y, A.x, A.y) / distance(B.x, B.y, A.x, A.y);
        if (ratio > 1) {
            ratio = 1;
        }
        d1 *= ratio;

        b = (y - A.y) / (x - A.x);
        c = (B.y - A.y) / (B.x - A.x);
        double tanLink = Math.atan2((b - c), (b * c + 1));
        if ((B.x > A.x && x < A.x) || (B.x < A.x && x > A.x)) {
            if (tanLink > 0) {
                tanLink -= Math.PI;
            } else {
                tanLink += Math.PI;
            }
        }
        double angle = Math.atan2(C.y - A.y, C.x - A.x);
        angle = tanLink + angle;
        double ox = A.x + Math.cos(angle) * d1;
        double oy = A.y + d1 * Math.sin(angle);
        C.x = (float) ox;
        C.y = (float) oy;
    }

    private void moveWholeWireByView() {
        if (pointFList.size() < 1) {
            return;
        }
        Electrical4Slide electrical = getElectrical();
        if (electrical == null) {
            return;
        }
        // Requires both binds. draw() only calls this when both are set.
        electrical.getBindPoint(startBind, tempPointF);
        float startX = tempPointF.x;
        float startY = tempPointF.y;

        electrical.getBindPoint(endBind, tempPointF);
        float endX = tempPointF.x;
        float endY = tempPointF.y;
        PointF pointF = pointFList.get(0);
        float xDistance1 = startX - pointF.x;
        float yDistance1 = startY - pointF.y;
        pointF = pointFList.get(pointFList.size() - 1);
        float xDistance2 = endX - pointF.x;
        float yDistance2 = endY - pointF.y;
        // If both ends moved by the same offset, within 0.001, the wire keeps its shape and every
        // point is translated. Otherwise each end that moved is reshaped separately.
        if (Math.abs(xDistance1 - xDistance2) < 0.001 && Math.abs(yDistance1 - yDistance2) < 0.001) {
            for (PointF f : pointFList) {
                f.x += xDistance1;
                f.y += yDistance1;
            }
        } else {
            if (xDistance1 != 0 || yDistance1 != 0) {
                // tempPointF was overwritten by the end bind read, so the start position is copied
                // back into it before use.
                tempPointF.set(startX, startY);
                movePathEndPointByConjoin(startBind, tempPointF);
            }
            if (xDistance2 != 0 || yDistance2 != 0) {
                tempPointF.set(endX, endY);
                movePathEndPointByConjoin(endBind, tempPointF);
            }
        }
        createPath(true);
    }

    private boolean moveWire(float x, float y) {
        if (touchInfo.currentPoint != null) {
            // Dragging an end vertex reshapes the whole wire about the opposite end; interior
            // vertices follow dragStyle.
            if (touchInfo.pointIndex == 0) {
                return movePathConjoin(x, y);
            } else if (touchInfo.pointIndex == pointFList.size() - 1) {
                return movePathConjoin(x, y);
            } else if (dragStyle == DragStyle.SINGLE) {
                return movePathSingle(x, y);
            } else if (dragStyle == DragStyle.CONJOINT) {
                return movePathConjoin(x, y);
            }
        } else {
            if (touchInfo.pointIndex == pointFList.size()) {
                return movePathConjoin(x, y);
            } else if (dragStyle == DragStyle.SINGLE) {
                return movePathSingle(x, y);
            } else if (dragStyle == DragStyle.CONJOINT) {
                return movePathConjoin(x, y);
            }
        }
        return false;
    }

    /**
     * True when two points are at least curveStep apart. If no wire has set the static step yet,
     * it is initialised from the given context.
     */
    public static boolean pointIsNeed(PointF p1, PointF p2, Context context) {
        if (curveStep == 0) {
            curveStep = PPTUtils.dipToPx(context, 20);
        }
        return distance(p1, p2) >= curveStep;
    }

    private void reCalculateElectrical() {
        if (weakElectrical != null) {
            Electrical4Slide electrical = weakElectrical.get();
            if (electrical != null) {
                electrical.calculateElectrical(false);
            }
        }
    }

    private static void reLinkElectrical(List<Presentation.Slide.Shape> shapeList, Bind touchBind, WireCurve wireCurve) {
        // Attaching a new bind at the start updates both the wire and the shape's positiveBind1
        // link, then recalculates. The end does the same with negativeBind1. A null touchBind
        // clears the link.
        if (wireCurve.touchInfo.pointIndex == 0 && wireCurve.startBind != touchBind && wireCurve.endBind != touchBind) {
            wireCurve.startBind = touchBind;
            Presentation.Slide.Shape wireShape = findShapeByWire(shapeList, wireCurve);
            if (wireShape != null) {
                wireShape.extensionStyle.electricalExp.positiveBind1.linkedBind = touchBind;
                wireCurve.reCalculateElectrical();
            }
        } else if (wireCurve.touchInfo.pointIndex == wireCurve.pointFList.size() - 1 && wireCurve.startBind != touchBind && wireCurve.endBind != touchBind) {
            wireCurve.endBind = touchBind;
            Presentation.Slide.Shape wireShape = findShapeByWire(shapeList, wireCurve);
            if (wireShape != null) {
                wireShape.extensionStyle.electricalExp.negativeBind1.linkedBind = touchBind;
                wireCurve.reCalculateElectrical();
            }
        } else {
            // When touchBind already belongs to one end, the held end is still set to it, but the
            // shape model and the circuit are left unchanged.
            if (wireCurve.touchInfo.pointIndex == 0) {
                wireCurve.startBind = touchBind;
            } else if (wireCurve.touchInfo.pointIndex == wireCurve.pointFList.size() - 1) {
                wireCurve.endBind = touchBind;
            }
        }
        // Snaps the end just attached onto the bind's actual point, reshaping the wire about its
        // other end.
        if (touchBind != null && wireCurve.pointFList.size() > 1) {
            if (touchBind == wireCurve.startBind) {
                wireCurve.updatePointByBind(touchBind, wireCurve.pointFList.get(0));
            } else if (touchBind == wireCurve.endBind) {
                wireCurve.updatePointByBind(touchBind, wireCurve.pointFList.get(wireCurve.pointFList.size() - 1));
            }
        }
    }

    public void draw(Canvas canvas) {
        if (canvas == null || paint == null) {
            Log.e(WireCurve.class.getSimpleName(), "调用draw时，canvas和paint都不能为空");
            return;
        }
        //非触摸阶段且首尾绑定在同一父控件下时整体移动线，否则按绑定点刷新首尾位置
        if ((touchInfo == null || touchInfo.touchAction == 3 || touchInfo.touchAction == 1)
                && startBind != null && endBind != null && startBind.bindShape.parentId == endBind.bindShape.parentId) {
            moveWholeWireByView();
        } else {
            updatePointByBind(startBind, pointFList.get(0));
            updatePointByBind(endBind, pointFList.get(pointFList.size() - 1));
        }
        paint.setPathEffect(mCornerPathEffect);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setDither(true);
        paint.setAntiAlias(true);
        // Draw order puts heads over the line, dots over the heads, and the delete button above
        // everything.
        drawPath(canvas);
        drawHead(canvas);
        drawCurrentDot(canvas);
        drawDeleteBtn(canvas);
    }

    public Path getPath() {
        return path;
    }

    public TouchInfo ifTouchWire(float x, float y, boolean ignoreCurveEnds) {
        if (touchInfo == null) {
            touchInfo = new TouchInfo();
        }
        PointF A, B;
        int tempMaxTouchDistance;
        // For an unselected wire with ignoreCurveEnds, the radius shrinks to half the stroke
        // width; otherwise it is maxTouchDistance.
        if (ignoreCurveEnds && isChecked() == false) { //当面前线是处于选择状态时，把线的操作区域延长
            tempMaxTouchDistance = strokeWidth / 2;
        } else {
            tempMaxTouchDistance = maxTouchDistance;
        }
        A = pointFList.get(0); //控制点数组
        int index = 1;
        while (index < pointFList.size()) {
            B = pointFList.get(index);

            //线原点判断
            double distance_A = distance(x, y, A.x, A.y);
            // A vertex within the radius replaces whatever was recorded before, even a closer
            // segment. When a vertex is taken, the segment starting at it is not tested.
            if (distance_A < tempMaxTouchDistance) { //点击焦点
                touchInfo.distance = distance_A;
                touchInfo.currentPoint = A;
                touchInfo.pointIndex = index - 1;
            } else { //不为原点则判断线
                double distance_AB = distance(x, y, A, B);
                // A segment counts only if it is closer than the current best and the
                // perpendicular foot lies within it. pointIndex then names the segment's end
                // vertex, which is where a new point would be inserted.
                if (distance_AB < touchInfo.distance && ifPointOk(x, y, A, B)) {
                    touchInfo.distance = distance_AB;
                    touchInfo.prePoint = A;
                    touchInfo.nextPoint = B;
                    touchInfo.pointIndex = index;
                }
            }
            index++;
            A = B;
        }
        //线终点判断
        double distance_B = distance(x, y, A.x, A.y);
        if (distance_B < tempMaxTouchDistance) { //点击焦点
            touchInfo.distance = distance_B;
            touchInfo.currentPoint = A;
            touchInfo.pointIndex = pointFList.size() - 1;
        }
        // The result is returned only if the best distance falls within the radius; otherwise the
        // state is reset and null is returned.
        if (touchInfo.distance < tempMaxTouchDistance) { //命中了最近的一条线
            return touchInfo;
        } else {
            touchInfo.reset();
        }
        return null;
    }

    /**
     * Same walk with a fixed radius, but the first vertex is never taken (index > 1) and the last
     * is never tested. Only interior vertices and segments can be hit.
     */
    public TouchInfo ifTouchWire(float x, float y) {
        if (touchInfo == null) {
            touchInfo = new TouchInfo();
        }
        PointF A, B;
        A = pointFList.get(0); //控制点数组
        int index = 1;
        while (index < pointFList.size()) {
            B = pointFList.get(index);

            //线原点判断
            double distance_A = distance(x, y, A.x, A.y);
            if (index > 1 && distance_A < maxTouchDistance) { //点击焦点
                touchInfo.distance = distance_A;
                touchInfo.currentPoint = A;
                touchInfo.pointIndex = index - 1;
            } else { //不为原点则判断线
                double distance_AB = distance(x, y, A, B);
                if (distance_AB < touchInfo.distance && ifPointOk(x, y, A, B)) {
                    touchInfo.distance = distance_AB;
                    touchInfo.prePoint = A;
                    touchInfo.nextPoint = B;
                    touchInfo.pointIndex = index;
                }
            }
            index++;
            A = B;
        }
        if (touchInfo.distance < maxTouchDistance) { //命中了最近的一条线
            return touchInfo;
        } else {
            touchInfo.reset();
        }
        return null;
    }

    public boolean isChecked() {
        return selected;
    }

    public void setChecked(boolean isChecked) {
        this.selected = isChecked;
    }

    public void setCurrentDot(Bitmap currentDot) {
        this.currentDot = currentDot;
        if (currentDot != null && !currentDot.isRecycled()) {
            // Keeps the dots inside the line: the stroke becomes the larger bitmap side plus 2, so
            // a 20×16 dot gives 22.
            strokeWidth = Math.max(currentDot.getWidth(), currentDot.getHeight()) + 2;
        }
    }

    public void setCurrentValue(double currentValue) {
        this.currentValue = currentValue;
    }

    public void setDeleteBtn(Bitmap deleteBtn) {
        this.deleteBtn = deleteBtn;
    }

    public void setHeadConnect(Bitmap headConnect) {
        this.headConnect = headConnect;
    }

    public void setHeadFloat(Bitmap headFloat) {
        this.headFloat = headFloat;
    }

    /**
     * Gives this wire the action and sets every other wire that has touch state to 3. It returns
     * whether this wire was found in the list.
     */
    public boolean setTouchAction(List<Presentation.Slide.Shape> shapeList, int action) {
        boolean sameWire = false;
        for (Presentation.Slide.Shape shape : shapeList) {
            WireCurve wireCurve = getByShape(shape);
            if (wireCurve == null) {
                continue;
            }
            if (wireCurve == this) {
                if (touchInfo == null) {
                    touchInfo = new TouchInfo();
                }
                sameWire = true;
                touchInfo.touchAction = action;
            } else {
                if (wireCurve.touchInfo != null) {
                    wireCurve.touchInfo.touchAction = 3;
                }
            }
        }
        return sameWire;
    }

    /**
     * Simpler release: toggles selection on a tap, settles a drag, and deselects every wire whose
     * state is neither pressed nor dragging. It does not delete, reorder or relink.
     */
    public static boolean TouchWireUp(List<Presentation.Slide.Shape> shapeList) {
        boolean hasHandle = false;
        for (Presentation.Slide.Shape shape : shapeList) {
            WireCurve wireCurve = getByShape(shape);
            if (wireCurve == null) {
                continue;
            }
            TouchInfo touchInfo = wireCurve.touchInfo;
            if (touchInfo == null) {
                continue;
            }
            if (touchInfo.touchAction == 0) {
                hasHandle = true;
                wireCurve.setChecked(!wireCurve.isChecked());
                wireCurve.touchInfo.touchAction = 1;
            } else if (touchInfo.touchAction == 2) {
                hasHandle = true;
                wireCurve.touchInfo.touchAction = 1;
            } else {
                wireCurve.setChecked(false);
            }
            wireCurve.touchInfo.reset();
        }
        return hasHandle;
    }

    /**
     * Returns true and reshapes the wire when the bind's current position differs from
     * currentPointF. Callers pass the end point that belongs to the same bind.
     */
    public boolean updatePointByBind(Bind bind, PointF currentPointF) {
        if (bind == null || bind.bindShape == null) {
            return false;
        }
        Electrical4Slide electrical = getElectrical();
        if (electrical == null) {
            return false;
        }
        electrical.getBindPoint(bind, tempPointF);
        if (!currentPointF.equals(tempPointF)) {
            movePathEndPointByConjoin(bind, tempPointF);
            return true;
        }
        return false;
    }

    public static double distance(float x, float y, PointF B) {
        return Math.sqrt(Math.pow((x - B.x), 2) + Math.pow((y - B.y), 2));
    }

    public static double distance(PointF A, PointF B) {
        return Math.sqrt(Math.pow((A.x - B.x), 2) + Math.pow((A.y - B.y), 2));
    }

    /**
     * Perpendicular distance from (x,y) to the infinite line through A and B, written as |kx − y +
     * intercept| / √(k²+1). Vertical and horizontal lines are handled first to avoid dividing by
     * zero. For A(0,0), B(10,10) and point (10,0), the result is 10/√2 ≈ 7.07.
     */
    public static float distance(float x, float y, PointF A, PointF B) {
        if (A.x == B.x) {
            return Math.abs(A.x - x);
        }
        if (A.y == B.y) {
            return Math.abs(A.y - y);
        }
        float k = (B.y - A.y) / (B.x - A.x);
        float b = k * x - y + (A.y * B.x - B.y * A.x) / (B.x - A.x);
        b = Math.abs(b);
        return (float) (b / Math.sqrt(k * k + 1));
    }
}
