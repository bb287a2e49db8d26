/*
 * A piece that magnets capture. Every touch event detaches it through scatter(), and on ACTION_UP
 * each BaseMagnetGroup in slideViews is asked to checkToAttract it. attractTo gives it a random
 * angle and places its magnetic point at a random offset near the pole. That pose is kept until
 * scatter() clears it, so repeated attracts to the same pole keep the same spot.
 * initFerromagnetic, posted from the constructor, supplies the point and margins that all
 * positioning uses.
 */
package com.pelbelor.courseware.circuit.view;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.circuit.entity.MagnetType;
import com.pelbelor.courseware.entity.Presentation;

import java.util.List;
import java.util.Random;

public abstract class BaseFerromagneticGroup extends BaseElectricalGroup {

    private FrameLayout.LayoutParams rltOuter;

    /***
     * Shape 导磁点坐标
     */
    private final float[] point = new float[2];
    /**
     * getMagneticPoint reuses this object, so a caller holding the returned point sees it change
     * on the next call.
     */
    private final PointF magneticPoint = new PointF();
    /**
     * The offset from the pole chosen in attractTo; (0, 0) means none has been chosen yet.
     */
    private final PointF randomCoor = new PointF();
    private float rotateAngle;
    /**
     * 左边距
     */
    private int originalLeft = 0;
    /**
     * 上边距
     */
    private int originalTop = 0;
    /**
     * 吸附磁极
     */
    private PointF magneticPole;
    /**
     * 吸附磁铁
     */
    private BaseMagnetGroup attractMagnet;

    private Random random = new Random();

    public BaseFerromagneticGroup(Presentation.Slide.Shape shape, FrameLayout.LayoutParams rltOuter, List<View> views, CoursewareSlideView coursewareSlideView) {
        super(shape, rltOuter, views, coursewareSlideView);
        this.rltOuter = rltOuter;

        post(new Runnable() {
            @Override
            public void run() {
                initFerromagnetic();
            }
        });
    }


    /**
     * 纠偏
     *
     * @param magneticPole   磁极
     * @param magnetGroup    修改磁铁
     * @param magnetType     磁铁类型
     * @param distance       距离
     * @param attractRadius1 吸附半径
     */
    private void correctCoor(final PointF magneticPole, BaseMagnetGroup magnetGroup, MagnetType magnetType, double distance, double attractRadius1) {
        // Halving turns the radius passed in back into the bound of the random offsets, e.g. 70.7
        // gives 35.35, and with distance 20 the push is 15.35. A distance at or beyond the bound
        // changes nothing.
        final double attractRadius = attractRadius1 / 2.0;
        double modifyDistance = attractRadius > distance ? attractRadius - distance : 0;
        if (modifyDistance == 0) {
            return;
        }
        // An offset beyond -distance or +distance on the pole axis is moved toward zero by the
        // push, and the cross axis is halved, e.g. x -30 becomes -14.65 and y 10 becomes 5.
        switch (magnetType) {
            case HorizontalBar:
                if (magnetGroup.isFirstPole(magneticPole)) {
                    if (randomCoor.x < -distance) {
                        randomCoor.x = (float) (randomCoor.x + modifyDistance);
                    }
                } else {
                    if (randomCoor.x > distance) {
                        randomCoor.x = (float) (randomCoor.x - modifyDistance);
                    }
                }
                randomCoor.y /= 2;
                break;
            case VerticalBar:
                if (magnetGroup.isFirstPole(magneticPole)) {
                    if (randomCoor.y < -distance) {
                        randomCoor.y = (float) (randomCoor.y + modifyDistance);
                    }
                } else {
                    if (randomCoor.y > distance) {
                        randomCoor.y = (float) (randomCoor.y - modifyDistance);
                    }
                }
                randomCoor.x /= 2;
                break;
            case HoofLeft:
                if (randomCoor.x < -distance) {
                    randomCoor.x = (float) (randomCoor.x + modifyDistance);
                }
                randomCoor.y /= 2;
                break;
            case HoofUp:
                if (randomCoor.y < -distance) {
                    randomCoor.y = (float) (randomCoor.y + modifyDistance);
                }
                randomCoor.x /= 2;
                break;
            case HoofRight:
                if (randomCoor.x > distance) {
                    randomCoor.x = (float) (randomCoor.x - modifyDistance);
                }
                randomCoor.y /= 2;
                break;
            case HoofDown:
                if (randomCoor.y > distance) {
                    randomCoor.y = (float) (randomCoor.y - modifyDistance);
                }
                randomCoor.x /= 2;
                break;
            default:
        }
    }

    /**
     * 吸附
     *
     * @param magneticPole 磁极
     * @param magnetGroup    磁铁
     * @return 是否吸附
     */
    public boolean attractTo(PointF magneticPole, BaseMagnetGroup magnetGroup) {
        // Poles are compared by reference. The piece moves only when the new pole's capacity beats
        // the current one by more than 1, e.g. 3 against 1.5 moves, while 2 against 1.5 returns
        // false.
        if (attractMagnet != null && (attractMagnet != magnetGroup || this.magneticPole != magneticPole)) {
            //当前已经有其它吸附， 如果之前是吸附的人多，需要脱落再去吸附少的那里
            double capacity1 = magnetGroup.adsorbCapacity(magneticPole) ;
            double capacity2 = attractMagnet.adsorbCapacity(this.magneticPole);
            if (!(capacity1 - capacity2 > 1)) {
                return false;
            }
            scatter();
        }
        this.magneticPole = magneticPole;
        this.attractMagnet = magnetGroup;
        MagnetType magnetType = magnetGroup.getMagnetType();
        double distance = magnetGroup.getPoleDistance(magneticPole);
        double attractRadius = magnetGroup.getAttractRadius();
        // The loop repeats until the angle is nonzero, because zero marks "not chosen"; the angle
        // falls in [-180, 180).
        while (rotateAngle == 0) {
            rotateAngle = (float) ((Math.random() - .5) * 360);
        }
        setRotation(rotateAngle);
        while (randomCoor.x == 0 && randomCoor.y == 0) {
            // Radius 100 gives 70.7, so each offset falls in [-35.35, 35.35). The loop retries
            // only when both come out exactly zero.
            double adjustedAttractRadius = attractRadius / Math.sqrt(2);
            randomCoor.x = (float) ((Math.random() - 0.5) * adjustedAttractRadius);
            randomCoor.y = (float) ((Math.random() - 0.5) * adjustedAttractRadius);
            correctCoor(magneticPole, magnetGroup, magnetType, distance, adjustedAttractRadius);
        }
        // Untranslated, the magnetic point sits at originalLeft + point[0], so this places it at
        // the pole plus the offset, truncated to whole pixels.
        setTranslationX((int) (randomCoor.x + magneticPole.x - point[0] - originalLeft));
        setTranslationY((int) (randomCoor.y + magneticPole.y - point[1] - originalTop));
        return true;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // scatter runs on every action, so the piece is free of any magnet while it is being
        // touched.
        boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
        scatter();
        boolean detach = ev.getAction() == MotionEvent.ACTION_UP;
        if (detach) {
            for (View view : slideViews) {
                if (view instanceof BaseMagnetGroup) {
                    BaseMagnetGroup magnetGroup = (BaseMagnetGroup) view;
                    magnetGroup.checkToAttract(this);
                }
            }
        }
        return dispatchTouchEvent;
    }

    /**
     * 导磁中心点
     *
     * @return 中心点
     */
    public PointF getMagneticPoint() {
        // The magnetic point's offset within the shape, plus the outer margins and the current
        // translation.
        magneticPoint.set(point[0] + rltOuter.leftMargin + getTranslationX(), point[1] + rltOuter.topMargin + getTranslationY());
        return magneticPoint;
    }


    protected void initFerromagnetic() {
        float[] magneticPoint = shape.extensionStyle.electricalExp.magneticPoint;
        if (magneticPoint != null) {
            // Fractions of the shape's size scaled to pixels, e.g. Width 200, fraction 0.5 and
            // ratio 1.5 give 150. With no magneticPoint it stays at (0, 0).
            point[0] = (float) (shape.shapeStyle.Width * magneticPoint[0] * coursewareSlideView.getScaleRatio());
            point[1] = (float) (shape.shapeStyle.Height * magneticPoint[1] * coursewareSlideView.getScaleRatio());
        }
        FrameLayout.LayoutParams rltInner = (FrameLayout.LayoutParams) getLayoutParams();
        originalLeft = rltInner.leftMargin;
        originalTop = rltInner.topMargin;
    }

    public void scatter(float ox, float oy, float radius) {
        // The magnetic point lands at random within radius/√2 of (ox, oy) on each axis, e.g. up to
        // 70.7 for radius 100.
        final double scatterRadius = radius / Math.sqrt(2);
        float vcx = (float) (ox + (Math.random() - .5) * 2 * scatterRadius);
        float vcy = (float) (oy + (Math.random() - .5) * 2 * scatterRadius);
        setTranslationX((int) (vcx - point[0] - originalLeft));
        setTranslationY((int) (vcy - point[1] - originalTop));
        final float rotation = (float) ((Math.random() - .5) * 360);
        setRotation(rotation);
        // scatter() then detaches the piece and clears the stored pose, but leaves this position
        // and rotation as they are.
        scatter();
    }

    public void scatter() {
        rotateAngle = 0;
        randomCoor.set(0, 0);
        if (attractMagnet != null) {
            // The magnet is told before the reference is cleared, so it stops holding this piece.
            attractMagnet.deleteFerromagnetic(this);
        }
        magneticPole = null;
        attractMagnet = null;
    }
}
