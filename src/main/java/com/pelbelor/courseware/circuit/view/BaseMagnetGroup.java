/*
 * Models a draggable magnet view with two poles that attract ferromagnetic views and compete with
 * other magnets for them. After the view is constructed, initMagnet turns the shape's adsorption
 * points into pole offsets, a capture radius and per-pole edge distances. getMagneticPole1/2 then
 * add the view's margins and current translation to get slide coordinates, and they write the
 * result into the same two PointF instances each time so that reference checks elsewhere keep
 * working. Vertical moves and rotation rerun checkToAttract, which trims each pole's held list,
 * re-snaps held objects, captures free objects within radius and calls plunder for nearby poles of
 * other magnets.
 */
package com.pelbelor.courseware.circuit.view;

import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.circuit.entity.LocalElectricalExp;
import com.pelbelor.courseware.circuit.entity.MagnetType;
import com.pelbelor.courseware.entity.Presentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 具有磁场的对象
 */
public abstract class BaseMagnetGroup extends BaseElectricalGroup {
    /**
     * Capture radius, set in initMagnet to half the distance between the two pole offsets.
     * Example: offsets (50,10) and (50,90) give a radius of 40.
     */
    protected float radius;
    /**
     * 容磁量：可磁化物的数量
     */
    protected double maxAttractCount;
    /**
     * Objects held by pole 1. checkToAttract can put one object in both lists when it lies inside
     * the radius of both poles.
     */
    private final List<BaseFerromagneticGroup> attractedViews1 = new ArrayList<>(8);
    /**
     * Objects held by pole 2, paired with magneticPole2 in the same way that attractedViews1 is
     * paired with magneticPole1.
     */
    private final List<BaseFerromagneticGroup> attractedViews2 = new ArrayList<>(8);
    
    /**
     * 磁极位置。
     * （没有考虑xy缩放、平移操作）
     */
    protected final float[] point1 = new float[]{0.5f, 0.5f};
    /**
     * initMagnet overwrites both arrays with {x, y} pixel offsets of each pole inside this view,
     * already multiplied by the magnet's ScaleRatio. The 0.5 start values apply only until the
     * posted initMagnet runs.
     */
    protected final float[] point2 = new float[]{0.5f, 0.5f};
    /**
     * 磁极中心点位置（考虑拖动操作）。
     */
    protected final PointF magneticPole1 = new PointF();
    protected final PointF magneticPole2 = new PointF();
    /**
     * Refers to whichever of magneticPole1 or magneticPole2 initMagnet picks. isFirstPole compares
     * references against it, and it is null before initMagnet runs.
     */
    protected PointF firstMagneticPole;
    /**
     * Distance from each pole to a body edge, in base-body pixels before the magnet's own
     * ScaleRatio is applied. getPoleDistance returns one of the two.
     */
    protected double distance1 = 0;
    protected double distance2 = 0;
    /**
     * When true, getPoleN and getPoleS swap which pole counts as north and which as south.
     */
    protected boolean reverse;
    /**
     * Recentring shift for the scaled magnet: half of the width or height lost to its ScaleRatio,
     * added to every pole coordinate.
     */
    protected double offsetX, offsetY;
    /**
     * Kept so that pole coordinates can add the view's left and top margins.
     */
    private final FrameLayout.LayoutParams params;
    
    public BaseMagnetGroup(Presentation.Slide.Shape shape, FrameLayout.LayoutParams params,
                           List<View> sameLayerViews, CoursewareSlideView courseWareViewGroup) {
        super(shape, params, sameLayerViews, courseWareViewGroup);
        this.params = params;
        // The runnable runs later on the UI thread's message queue, after this constructor and any
        // subclass constructor have returned. Until then the pole offsets, radius and distances
        // keep their start values.
        post(new Runnable() {
            @Override
            public void run() {
                initMagnet();
            }
        });
    }
    
    public MagnetType getMagnetType() {
        // Falls back to VerticalBar when the shape data leaves magnetType unset, so initMagnet
        // applies the vertical-bar rules.
        MagnetType magnetType = shape.extensionStyle.electricalExp.magnetType;
        return magnetType == null ? MagnetType.VerticalBar : magnetType;
    }
    
    protected void initMagnet() {
        LocalElectricalExp localElectricalExp = shape.extensionStyle.electricalExp;
        float ratio = coursewareSlideView.getScaleRatio();
        // Takes the first child shape whose func is base, solenoid or magnetBar, in any letter
        // case, as the body that pole positions are measured on. If no child matches, baseShape
        // stays as it was. This replaces baseShape, so a second call would search the chosen
        // child's shapeList.
        for (Presentation.Slide.Shape shape : baseShape.shapeList) {
            if ("base".equalsIgnoreCase(shape.func) ||
                    "solenoid".equalsIgnoreCase(shape.func) ||
                    "magnetBar".equalsIgnoreCase(shape.func)) {
                baseShape = shape;
                break;
            }
        }
        
        Presentation.Slide.Shape.ShapeStyleBean baseStyle = baseShape.shapeStyle;
        Presentation.Slide.Shape.ShapeStyleBean magnetStyle = shape.shapeStyle;
        // Body size in slide pixels: the design size times the body's own ScaleRatio times the
        // slide's scale ratio.
        double baseWidth = baseStyle.Width * baseStyle.ScaleRatio * ratio;
        double baseHeight = baseStyle.Height * baseStyle.ScaleRatio * ratio;
        // shape本身的宽高，没有考虑scaleRatio，需要修正
        double magnetWidth = magnetStyle.Width * ratio;
        double magnetHeight = magnetStyle.Height * ratio;
        float[] pole1 = localElectricalExp.adsorptionPoint1;
        float[] pole2 = localElectricalExp.adsorptionPoint2;
        double p1x = 0;
        double p1y = 0;
        double p2x = 0;
        double p2y = 0;
        // Adsorption points are fractions of the body size. If either one is missing, all four
        // values stay 0, both poles land on the body's scaled top-left corner and radius becomes
        // 0, so no distance check can capture anything.
        if (pole1 != null && pole2 != null) {
            p1x = pole1[0] * baseWidth;
            p1y = pole1[1] * baseHeight;
            p2x = pole2[0] * baseWidth;
            p2y = pole2[1] * baseHeight;
        }
        
        // 考虑到scaleRatio，修正X,Y坐标
        double x = baseStyle.X + baseStyle.Width * (1 - baseStyle.ScaleRatio) / 2;
        double y = baseStyle.Y + baseStyle.Height * (1 - baseStyle.ScaleRatio) / 2;
        x *= ratio;
        y *= ratio;
        
        point1[0] = (float) (p1x + x);
        point1[1] = (float) (p1y + y);
        point2[0] = (float) (p2x + x);
        point2[1] = (float) (p2y + y);
        
        // 根据磁铁整体的scaleRatio，调整磁场大小。
        point1[0] *= magnetStyle.ScaleRatio;
        point1[1] *= magnetStyle.ScaleRatio;
        point2[0] *= magnetStyle.ScaleRatio;
        point2[1] *= magnetStyle.ScaleRatio;
        offsetX = magnetWidth * (1 - magnetStyle.ScaleRatio) / 2;
        offsetY = magnetHeight * (1 - magnetStyle.ScaleRatio) / 2;
        
        // Same formula as getMagneticPole1/2: margin plus translation plus scaled offset plus
        // centring shift.
        magneticPole1.set((float) (params.leftMargin + getTranslationX() + point1[0] + offsetX),
                (float) (params.topMargin + getTranslationY() + point1[1] + offsetY));
        magneticPole2.set((float) (params.leftMargin + getTranslationX() + point2[0] + offsetX),
                (float) (params.topMargin + getTranslationY() + point2[1] + offsetY));
        radius = (float) (Math.sqrt(Math.pow(point1[0] - point2[0], 2) +
                Math.pow(point1[1] - point2[1], 2)) / 2);
        
        // For each type this sets the two edge distances and picks the first pole. The default
        // branch handles VerticalBar and any type not listed; the hoof cases written after it are
        // still matched by Java.
        switch (getMagnetType()) {
            case HorizontalBar:
                // Horizontal bar: the pole with the smaller x comes first, and pole 2 is chosen
                // when the two x values are equal. Example: baseWidth 100, p1x 10, p2x 90 gives
                // distance1 10, distance2 10 and pole 1 first.
                if (p1x < p2x) {
                    distance1 = p1x;
                    distance2 = (float) (baseWidth - p2x);
                    firstMagneticPole = magneticPole1;
                } else {
                    distance1 = (float) (baseWidth - p1x);
                    distance2 = p2x;
                    firstMagneticPole = magneticPole2;
                }
                break;
            default:
                if (p1y < p2y) {
                    distance1 = p1y;
                    distance2 = (float) (baseHeight - p2y);
                    firstMagneticPole = magneticPole1;
                } else {
                    distance1 = (float) (baseHeight - p1y);
                    distance2 = p2y;
                    firstMagneticPole = magneticPole2;
                }
                break;
            case HoofLeft:
                // Hoof types measure both poles to the same body edge: left here, then top, right
                // and bottom below. The first pole is the one with the smaller coordinate on the
                // other axis.
                distance1 = p1x;
                distance2 = p2x;
                if (p1y < p2y) {
                    firstMagneticPole = magneticPole1;
                } else {
                    firstMagneticPole = magneticPole2;
                }
                break;
            case HoofUp:
                distance1 = p1y;
                distance2 = p2y;
                if (p1x < p2x) {
                    firstMagneticPole = magneticPole1;
                } else {
                    firstMagneticPole = magneticPole2;
                }
                break;
            case HoofRight:
                distance1 = (float) (baseWidth - p1x);
                distance2 = (float) (baseWidth - p2x);
                if (p1y < p2y) {
                    firstMagneticPole = magneticPole1;
                } else {
                    firstMagneticPole = magneticPole2;
                }
                break;
            case HoofDown:
                distance1 = (float) (baseHeight - p1y);
                distance2 = (float) (baseHeight - p2y);
                if (p1x < p2x) {
                    firstMagneticPole = magneticPole1;
                } else {
                    firstMagneticPole = magneticPole2;
                }
                break;
        }
    }
    
    /**
     * 是否为第一个磁极
     */
    public boolean isFirstPole(PointF pole) {
        // Compares references, so the caller must pass the object returned by getMagneticPole1/2
        // or getPoleN/S. A copy with equal coordinates returns false.
        return pole == firstMagneticPole;
    }
    
    private void checkToRotateMagneticNeedle(boolean animator) {
        searchForMagneticNeedles();
        for (PhMagneticNeedle magneticNeedle : magneticNeedles) {
            magneticNeedle.setNeedAnimator(animator);
            magneticNeedle.checkToRotate();
        }
    }
    
    /**
     * 用于存放磁针对象
     */
    private final List<PhMagneticNeedle> magneticNeedles = new ArrayList<>();
    
    /**
     * 查找场所有磁针对象
     */
    protected void searchForMagneticNeedles() {
        // Scans only while the cache is empty, so needles are found once and needles added to the
        // slide later are not picked up. If the slide has no needles, the scan repeats on every
        // call.
        if (magneticNeedles.size() == 0) {
            for (int i = 0; i < coursewareSlideView.getChildCount(); i++) {
                View child = coursewareSlideView.getChildAt(i);
                if (child instanceof PhMagneticNeedle) {
                    // Removing before adding keeps each needle in the list only once.
                    magneticNeedles.remove(child);
                    magneticNeedles.add((PhMagneticNeedle) child);
                }
            }
        }
    }
    
    /**
     * Starts as shape. initMagnet narrows it to the body child, whose style sets the pole
     * geometry.
     */
    protected Presentation.Slide.Shape baseShape = shape;
    
    @Override
    public void bringToFront() {
        super.bringToFront();
        // Held objects are raised after the magnet so that they stay drawn above it.
        for (BaseFerromagneticGroup ferromagneticGroup : attractedViews1) {
            ferromagneticGroup.bringToFront();
        }
        for (BaseFerromagneticGroup ferromagneticGroup : attractedViews2) {
            ferromagneticGroup.bringToFront();
        }
    }
    
    /**
     * 吸合动画
     */
    protected void checkToAttract(double scaleRatio) {
        // Updates the needles with animation first, then runs the full attraction pass.
        checkToRotateMagneticNeedle(true);
        checkToAttract();
    }
    
    @Override
    public void setRotation(float rotation) {
        super.setRotation(rotation);
        // Rotating reruns the full attraction pass with freshly computed poles.
        checkToAttract();
    }
    
    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
        // A vertical drag updates the held objects, then re-checks the needles without animation.
        checkToAttract();
        checkToRotateMagneticNeedle(false);
    }
    
    @Override
    public void setTranslationX(float translationX) {
        // Only moves the view. The new X reaches pole positions the next time getMagneticPole1/2
        // runs.
        super.setTranslationX(translationX);
    }
    
    public PointF getPoleN() {
        return reverse ? getMagneticPole2() : getMagneticPole1();
    }
    
    public PointF getPoleS() {
        return reverse ? getMagneticPole1() : getMagneticPole2();
    }
    
    /**
     * 去除铁磁对象
     */
    public void deleteFerromagnetic(BaseFerromagneticGroup ferromagneticGroup) {
        // Removes the object from both lists because one object can be held by both poles.
        attractedViews1.remove(ferromagneticGroup);
        attractedViews2.remove(ferromagneticGroup);
    }
    
    /**
     * 根据磁极位置获取其吸附能力
     */
    public double adsorbCapacity(PointF poleCenter) {
        // equals compares coordinates, so any point equal to pole 2's current position selects
        // pole 2, and null or any other point counts as pole 1. The result can be fractional or
        // negative: a capacity of 2.5 with 3 held gives -0.5.
        if (poleCenter != null && poleCenter.equals(magneticPole2)) {
            return maxAttractCount - attractedViews2.size();
        }
        return maxAttractCount - attractedViews1.size();
    }
    
    public double getAttractRadius() {
        return radius;
    }
    
    /**
     * 获取磁极。
     */
    public PointF getMagneticPole1() {
        // Recomputed from the current margin and translation on every call and written into the
        // shared field, so every holder of this PointF sees the update.
        magneticPole1.set((float) (params.leftMargin + getTranslationX() + point1[0] + offsetX),
                (float) (params.topMargin + getTranslationY() + point1[1] + offsetY));
        return magneticPole1;
    }
    
    /**
     * 获取磁极
     */
    public PointF getMagneticPole2() {
        magneticPole2.set((float) (params.leftMargin + getTranslationX() + point2[0] + offsetX),
                (float) (params.topMargin + getTranslationY() + point2[1] + offsetY));
        return magneticPole2;
    }
    
    /**
     * 该磁极到两端的距离
     */
    public double getPoleDistance(PointF poleCenter) {
        // Chooses the pole the same way adsorbCapacity does.
        if (poleCenter != null && poleCenter.equals(magneticPole2)) {
            return distance2;
        } else {
            return distance1;
        }
    }
    
    /**
     * 检查吸附逻辑
     */
    protected void checkToAttract() {
        // These locals are the same objects as the fields, so both names below refer to the
        // refreshed points.
        PointF magneticPole1 = getMagneticPole1();
        PointF magneticPole2 = getMagneticPole2();
        
        // Over-capacity lists are trimmed before re-snapping, so the scattered objects are not
        // snapped back in this pass.
        scatterMore(attractedViews1, this.magneticPole1);
        scatterMore(attractedViews2, this.magneticPole2);
        
        // Moves each held object to its pole's new position.
        for (BaseFerromagneticGroup ferromagneticGroup : attractedViews1) {
            ferromagneticGroup.attractTo(this.magneticPole1, this);
            ferromagneticGroup.bringToFront();
        }
        for (BaseFerromagneticGroup ferromagneticGroup : attractedViews2) {
            ferromagneticGroup.attractTo(this.magneticPole2, this);
            ferromagneticGroup.bringToFront();
        }
        
        for (View view : slideViews) {
            if (view instanceof BaseFerromagneticGroup) {
                BaseFerromagneticGroup ferromagneticGroup = (BaseFerromagneticGroup) view;
                PointF center = ferromagneticGroup.getMagneticPoint();
                // 起吸引作用
                if (maxAttractCount - attractedViews1.size() >= 1) {
                    if (distance(center, magneticPole1.x, magneticPole1.y) < radius) {
                        if (!attractedViews1.contains(view)) {
                            // Only a successful attractTo adds the object to the list, so a
                            // refused object stays free.
                            if (ferromagneticGroup.attractTo(this.magneticPole1, this)) {
                                attractedViews1.add(ferromagneticGroup);
                                view.bringToFront();
                            }
                        }
                    }
                    
                }
                if (maxAttractCount - attractedViews2.size() >= 1) {
                    if (distance(center, magneticPole2.x, magneticPole2.y) < radius) {
                        if (!attractedViews2.contains(view)) {
                            if (ferromagneticGroup.attractTo(this.magneticPole2, this)) {
                                attractedViews2.add(ferromagneticGroup);
                                view.bringToFront();
                            }
                        }
                    }
                }
            } else if (view instanceof BaseMagnetGroup) {
                if (view == this) {
                    continue;
                }
                BaseMagnetGroup anotherMagnet = (BaseMagnetGroup) view;
                // Two poles interact when closer than the mean of both capture radii. All four
                // pole pairs are tested, and each pair in range may call plunder.
                double radius = (this.radius + anotherMagnet.getAttractRadius()) / 2;
                double distance = distance(this.magneticPole1, anotherMagnet.getMagneticPole1());
                if (distance < radius) {
                    plunder(anotherMagnet, anotherMagnet.getMagneticPole1(), this.magneticPole1);
                }
                distance = distance(this.magneticPole1, anotherMagnet.getMagneticPole2());
                if (distance < radius) {
                    plunder(anotherMagnet, anotherMagnet.getMagneticPole2(), this.magneticPole1);
                }
                distance = distance(this.magneticPole2, anotherMagnet.getMagneticPole1());
                if (distance < radius) {
                    plunder(anotherMagnet, anotherMagnet.getMagneticPole1(), this.magneticPole2);
                }
                distance = distance(this.magneticPole2, anotherMagnet.getMagneticPole2());
                if (distance < radius) {
                    plunder(anotherMagnet, anotherMagnet.getMagneticPole2(), this.magneticPole2);
                }
            }
        }
    }
    
    private static double distance(PointF node1, float cx, float cy) {
        return Math.sqrt(Math.pow((node1.x - cx), 2) +
                Math.pow((node1.y - cy), 2));
    }
    
    private static double distance(PointF node1, PointF node2) {
        return Math.sqrt(Math.pow((node1.x - node2.x), 2) +
                Math.pow((node1.y - node2.y), 2));
    }
    
    /**
     * 当多于最大吸附数，则散开多余的对象。
     */
    private void scatterMore(List<BaseFerromagneticGroup> attractedGroups, PointF axis) {
        // Keeps the last floor(maxAttractCount) entries, which are the most recently added, and
        // scatters the rest from the pole. Example: 5 held with capacity 2.5 gives a count of 2;
        // indices 4 and 3 are kept and 2, 1, 0 are scattered. Walking downwards keeps the lower
        // indices valid after each removal.
        if (attractedGroups.size() > maxAttractCount) {
            int attractedCount = (int) Math.floor(maxAttractCount);
            for (int i = attractedGroups.size() - 1; i >= 0; i--) {
                BaseFerromagneticGroup group = attractedGroups.get(i);
                if (attractedCount-- <= 0) {
                    group.scatter(axis.x, axis.y, radius);
                    attractedGroups.remove(group);
                }
            }
        }
    }
    
    /**
     * 检查吸附逻辑仅对相应的view处理。
     */
    public void checkToAttract(BaseElectricalGroup anotherMagnet) {
        // Refreshes the shared pole points before the distance checks.
        getMagneticPole1();
        getMagneticPole2();
        if (anotherMagnet instanceof BaseFerromagneticGroup) {
            BaseFerromagneticGroup ferromagneticGroup = (BaseFerromagneticGroup) anotherMagnet;
            // For each pole, an object already held always passes the capacity test. If it is
            // still within radius it is left in place, not re-snapped. A new object is captured
            // only when a whole slot is free and attractTo succeeds.
            PointF center = ferromagneticGroup.getMagneticPoint();
            // 起吸引作用
            if ((maxAttractCount - attractedViews1.size() >= 1 ||
                    attractedViews1.contains(anotherMagnet)) &&
                    distance(center, this.magneticPole1) < radius) {
                if (!attractedViews1.contains(anotherMagnet)) {
                    if (ferromagneticGroup.attractTo(this.magneticPole1, this)) {
                        attractedViews1.add(ferromagneticGroup);
                        anotherMagnet.bringToFront();
                    }
                }
            } else {
                // remove returns true only for an object that was held, so a free object out of
                // range or facing a full pole is left alone.
                if (attractedViews1.remove(anotherMagnet)) {
                    // 解吸
                    ferromagneticGroup.scatter();
                }
            }
            // Pole 2 follows the same rules, independently of pole 1.
            if ((maxAttractCount - attractedViews2.size() >= 1 ||
                    attractedViews2.contains(anotherMagnet)) &&
                    distance(center, this.magneticPole2) < radius) {
                if (!attractedViews2.contains(anotherMagnet)) {
                    if (ferromagneticGroup.attractTo(this.magneticPole2, this)) {
                        attractedViews2.add(ferromagneticGroup);
                        anotherMagnet.bringToFront();
                    }
                }
            } else {
                if (attractedViews2.remove(anotherMagnet)) {
                    // 解吸
                    ferromagneticGroup.scatter();
                }
            }
        }
    }
    
    /**
     * 掠夺和吸纳
     */
    private void plunder(BaseMagnetGroup anotherMagnet, PointF pole2, PointF axis) {
        List<BaseFerromagneticGroup> attractedViews = null;
        // axis must be one of this magnet's own pole fields, checked by reference; any other point
        // returns without effect.
        if (axis == magneticPole1) {
            attractedViews = attractedViews1;
        } else if (axis == magneticPole2) {
            attractedViews = attractedViews2;
        } else {
            return;
        }
        // Compares free slots at the other pole with free slots at this pole. Example: other 2,
        // this 1 gives 1, which is the contested branch; other 3, this 1 gives 2, which is the
        // transfer branch.
        if (anotherMagnet.adsorbCapacity(pole2) - adsorbCapacity(axis) <= 1) {
            // Contested case: about 20% of calls release one random object from this pole, about
            // 20% knock one loose from the other pole, and the rest change nothing.
            double random = Math.random();
            if (random < 0.4) {
                if (random < 0.2) {
                    // 解吸
                    int index = (int) Math.floor(Math.random() * attractedViews.size());
                    if (index < 0 || index >= attractedViews.size()) {
                        return;
                    }
                    BaseFerromagneticGroup ferromagneticGroup = attractedViews.get(index);
                    PointF ferromagneticCenter = ferromagneticGroup.getMagneticPoint();
                    double distance = distance(ferromagneticCenter, axis);
                    double distance2 = distance(ferromagneticCenter, pole2);
                    if (distance2 < anotherMagnet.getAttractRadius() &&
                            distance2 < distance) {
                        ferromagneticGroup.scatter();
                        checkToAttract();
                    }
                } else {
                    List<BaseFerromagneticGroup> attractedViews2 = null;
                    // The getters return the other magnet's own field instances, so comparing
                    // references picks the matching list.
                    if (pole2 == anotherMagnet.getMagneticPole1()) {
                        attractedViews2 = anotherMagnet.attractedViews1;
                    } else if (pole2 == anotherMagnet.getMagneticPole2()) {
                        attractedViews2 = anotherMagnet.attractedViews2;
                    } else {
                        return;
                    }
                    int index = (int) Math.floor(Math.random() * attractedViews2.size());
                    if (index < 0 || index >= attractedViews2.size()) {
                        return;
                    }
                    BaseFerromagneticGroup ferromagneticGroup = attractedViews2.get(index);
                    PointF ferromagneticCenter = ferromagneticGroup.getMagneticPoint();
                    double distance = distance(ferromagneticCenter, axis);
                    double distance2 = distance(ferromagneticCenter, pole2);
                    if (distance < getAttractRadius() &&
                            distance < distance2) {
                        ferromagneticGroup.scatter();
                        anotherMagnet.checkToAttract();
                    }
                }
            }
        } else {
            // Transfer case: each object held here that is inside the other magnet's radius and
            // nearer its pole is attracted there. When attractTo succeeds, the object is appended
            // to that pole's list, and the other magnet's capacity is not rechecked for each
            // object.
            for (int i = attractedViews.size() - 1; i >= 0; i--) {
                BaseFerromagneticGroup ferromagneticGroup = attractedViews.get(i);
                PointF ferromagneticCenter = ferromagneticGroup.getMagneticPoint();
                double distance = distance(ferromagneticCenter, axis);
                double distance2 = distance(ferromagneticCenter, pole2);
                if (distance2 < anotherMagnet.getAttractRadius() &&
                        distance2 < distance) {
                    if (ferromagneticGroup.attractTo(pole2, anotherMagnet)) {
                        if (pole2 == anotherMagnet.getMagneticPole1()) {
                            anotherMagnet.attractedViews1.add(ferromagneticGroup);
                        } else if (pole2 == anotherMagnet.getMagneticPole2()) {
                            anotherMagnet.attractedViews2.add(ferromagneticGroup);
                        }
                    }
                }
            }
        }
    }
}
