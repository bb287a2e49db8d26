/*
 * Runs the interactive circuit of one slide view: slide shapes become elements, wires and contact
 * Binds, the user draws wires by touch, and solved values go back to the element views. pageStart
 * passes the shapes to initCircuit, which parses their parameters and splits meters, slide
 * resistors and resistance wires into inner resistive shapes joined by generated wires. Touch
 * handling finds contacts through getBindRect and getBindPoint and adds each finished wire with
 * linkElement, which calls calculateElectrical. That method solves snapshots of the lists, writes
 * readings, zeroes unused parts and starts or pauses a redraw thread. Views must first be
 * registered with bindViewToShap.
 */
package com.pelbelor.courseware.circuit.electrical;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.PPTImageView;
import com.pelbelor.courseware.R;
import com.pelbelor.courseware.circuit.entity.Bind;
import com.pelbelor.courseware.circuit.entity.BindInfo;
import com.pelbelor.courseware.circuit.entity.Direction;
import com.pelbelor.courseware.circuit.entity.LocalElectricalExp;
import com.pelbelor.courseware.circuit.entity.MagnetType;
import com.pelbelor.courseware.circuit.entity.WireCurve;
import com.pelbelor.courseware.circuit.matrix.MatrixCalculate;
import com.pelbelor.courseware.circuit.matrix.Result;
import com.pelbelor.courseware.circuit.view.BaseElectricalGroup;
import com.pelbelor.courseware.circuit.view.PhAmpereMeter;
import com.pelbelor.courseware.circuit.view.PhBattery;
import com.pelbelor.courseware.circuit.view.PhGalvanometer;
import com.pelbelor.courseware.circuit.view.PhLamp;
import com.pelbelor.courseware.circuit.view.PhMagnetGuide;
import com.pelbelor.courseware.circuit.view.PhMilliammeter;
import com.pelbelor.courseware.circuit.view.PhNailsWithCoils;
import com.pelbelor.courseware.circuit.view.PhSlideResistor;
import com.pelbelor.courseware.circuit.view.PhSolenoid;
import com.pelbelor.courseware.circuit.view.PhVoltmeter;
import com.pelbelor.courseware.circuit.view.PhWireBoard;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTConstants;
import com.pelbelor.courseware.util.PPTJson;
import com.pelbelor.courseware.util.PPTUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 电学实验
 */

public class Electrical4Slide {

    /**
     * Holds one instance per slide view. getInstance creates each entry and only
     * onDetachedFromWindow removes it. A HashMap keeps its keys strongly, so the view stays
     * reachable through this map until that removal.
     */
    private static Map<CoursewareSlideView, Electrical4Slide> INSTANCEMAP;
    /**
     * 弱引用
     */
    private WeakReference<CoursewareSlideView> slideViewWeakReference;
    /**
     * 多点缩放
     */
    private ZoomHelper zoomHelper;
    /**
     * 所有的导线
     */
    private final List<Presentation.Slide.Shape> eWires = new ArrayList<>();
    /**
     * 内部自动产生的导线，最后需要合并到eWires中
     */
    private final List<Presentation.Slide.Shape> innerWires = new ArrayList<>();
    /**
     * 所有的电学元素
     */
    private final List<Presentation.Slide.Shape> elementList = new ArrayList<>();
    /**
     * 所有的主动接点
     */
    private final List<Bind> allBinds = new ArrayList<>();
    /**
     * 电学元素shape对应的视图映射表
     */
    private final Map<Presentation.Slide.Shape, View> shapeViewMap = new HashMap<>();
    /**
     * 电学刷新线程
     */
    private RefreshThread refreshThread;
    /**
     * 画笔
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * shape映射表 动态监测视图进行电学参数更新
     */
    private final Map<Long, Presentation.Slide.Shape> idShapeMap = new HashMap<>();
    /**
     * 是否需要再次计算
     */
    private final AtomicBoolean calculateAgain = new AtomicBoolean();
    /***********************************************创建导线*******************************************************************************************************/
    /**
     * 画导线时保存坐标的坐标系原点 界面左上角
     */
    private final int[] cLocation = new int[2];
    /**
     * 构造导线时的所画点集合
     */
    private final List<PointF> cPoints = new ArrayList<>(50);
    /**
     * 构造导线时的所画轨迹
     */
    private final Path cPath = new Path();
    /**
     * 构造导线时的所画轨迹起点
     */
    private BindInfo currentWireStart;
    /**
     * 构造导线时的所画轨迹结束点
     */
    private PointF currentWireEnd;
    /**
     * Down时的屏幕坐标点
     */
    private final PointF downPoint = new PointF(Float.NaN, Float.NaN);
    /**
     * Down时的时间
     */
    private long downTimePoint;
    /**
     * 移动标志
     */
    private boolean actionMoved;
    /**
     * 临时数组 可重复利用
     */
    private final int[] tempIntArr = new int[2];

    /**
     * Gesture state kept between calls of dispatchTouchEvent. A first finger down resets it to 0.
     * It becomes 1 once scaling or panning has taken the gesture, and 2 when wire handling
     * consumed a single-finger move. Any nonzero value makes dispatchTouchEvent report the event
     * as consumed.
     */
    int type = 0;
    /**
     * 删除导线时显示的按钮
     */
    private Bitmap deleteWireBtn;
    /**
     * 电流流动时显示的粒子
     */
    private Bitmap currentDot;

    /**
     * 已连接线头
     */
    private Bitmap wireHeadConnect;
    /**
     * 浮空线头
     */
    private Bitmap wireHeadFloat;

    /**
     * Loads the four bitmaps that every WireCurve is given and keeps the slide view only weakly.
     * With a null view nothing is loaded and slideViewWeakReference stays null. getSlideView then
     * returns null, and the layout lookups that need the view return early.
     */
    private Electrical4Slide(CoursewareSlideView mSlideView) {
        if (mSlideView != null) {
            Resources res = mSlideView.getResources();
            deleteWireBtn = BitmapFactory.decodeResource(res, R.drawable.ppt_electrical_delete_btn);
            // The delete button is scaled to a 30 dp square, so its size on screen follows the
            // display density.
            int realW = PPTUtils.dipToPx(mSlideView.getContext(), 30);
            Bitmap temp = Bitmap.createScaledBitmap(deleteWireBtn, realW, realW, true);
            // createScaledBitmap can hand back the source itself when no scaling is needed.
            // Recycling it in that case would destroy the bitmap being kept, so the original is
            // recycled only when a new one was made.
            if (temp != deleteWireBtn) {
                deleteWireBtn.recycle();
            }
            deleteWireBtn = temp;
            currentDot = BitmapFactory.decodeResource(res, R.drawable.ppt_electrical_current_dot);
            wireHeadConnect = BitmapFactory.decodeResource(res, R.drawable.ppt_electrical_wire_connect);
            wireHeadFloat = BitmapFactory.decodeResource(res, R.drawable.ppt_electrical_wire_float);
            slideViewWeakReference = new WeakReference<>(mSlideView);
        }
    }

    /**
     * Builds a Result from the given wires and elements. Only when its A, G and Us parts are all
     * present does MatrixCalculate.calculationCV work on it in place; the Result is then printed
     * and returned. calculateElectrical treats a null return as no valid circuit and zeroes every
     * element.
     */
    private Result calculateForCircuit(List<Presentation.Slide.Shape> mWireList, List<Presentation.Slide.Shape> elementList) {
        Result result = null;
        try {
            result = ElectricalCalculate.getMatrixByShapes(mWireList, elementList);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Any throwable from ElectricalCalculate, or a missing Result, A, G or Us, ends the
        // attempt here, so calculationCV never receives partial data.
        if (result == null || result.A == null || result.G == null || result.Us == null) {
            System.err.println("矩阵信息异常");
            return null;
        }
        MatrixCalculate.calculationCV(result);
        result.print();
        return result;
    }

    /**
     * 构造导线的时候 检测点击坐标是否落入到任何击点到范围内
     *
     * @return null or BindInfo instance
     */

    private BindInfo checkIsBind(float x, float y) {
        // Searches for the contact under the slide-local point (x, y), in the same unscaled
        // coordinates that getBindRect returns. Children are visited from last to first, so among
        // overlapping views the one added last, which is drawn on top, wins. A group other than
        // PPTImageView is not tested itself; only its direct children are searched. Every other
        // child is tested directly.
        ViewGroup sv = getSlideView();
        if (sv != null) {
            int count = sv.getChildCount();
            for (int i = count - 1; i >= 0; i--) {
                View view = sv.getChildAt(i);
                if ((view instanceof ViewGroup) && !(view instanceof PPTImageView)) {
                    ViewGroup g = (ViewGroup) view;
                    for (int j = g.getChildCount() - 1; j >= 0; j--) {
                        BindInfo info = checkIsBind(g.getChildAt(j), x, y);
                        if (info != null) {
                            return info;
                        }
                    }
                } else {
                    BindInfo info = checkIsBind(view, x, y);
                    if (info != null) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Allocating wrapper around the two-argument getBindPoint. When any lookup there fails, the
     * returned point keeps its initial (0, 0).
     */
    private PointF getBindPoint(Bind bind) {
        PointF pointF = new PointF();
        getBindPoint(bind, pointF);
        return pointF;
    }

    /**
     * Returns the instance for this view and creates it on first request. The map and each entry
     * are created under the class lock, with a second check inside. Two callers racing on the same
     * view therefore end up with one instance. A null view gets its own entry, whose instance has
     * no bitmaps and no view.
     */
    public static Electrical4Slide getInstance(CoursewareSlideView mSlideView) {
        if (INSTANCEMAP == null) {
            synchronized (Electrical4Slide.class) {
                if (INSTANCEMAP == null) {
                    INSTANCEMAP = new HashMap<>();
                }
            }
        }
        if (INSTANCEMAP.get(mSlideView) == null) {
            synchronized (Electrical4Slide.class) {
                if (INSTANCEMAP.get(mSlideView) == null) {
                    INSTANCEMAP.put(mSlideView, new Electrical4Slide(mSlideView));
                }
            }
        }
        return INSTANCEMAP.get(mSlideView);
    }

    /**
     * Creates the drawable form of a user wire. The WireCurve receives the shared paint, the
     * points gathered in cPoints during the drag, both end Binds and the shape-to-view map, plus a
     * weak link back to this instance and the four bitmaps. It is stored on the shape's
     * LocalElectricalExp, where dispatchDraw reads it.
     */
    private void initWireCure(Bind positiveBind1, Bind negativeBind1, Presentation.Slide.Shape shape) {
        WireCurve wireCurve = new WireCurve(paint, cPoints, positiveBind1, negativeBind1, shapeViewMap);
        wireCurve.weakElectrical = new WeakReference<>(this);
        wireCurve.setDeleteBtn(deleteWireBtn);
        wireCurve.setCurrentDot(currentDot);
        wireCurve.setHeadFloat(wireHeadFloat);
        wireCurve.setHeadConnect(wireHeadConnect);
        shape.extensionStyle.electricalExp.wireCurve = wireCurve;
    }

    /**
     * Adds a wire shape joining two contacts. The wire's two Binds are new objects whose
     * linkedBind points at b1 and b2, so the contacts themselves are not changed. A wire from a
     * contact to itself is dropped. Wires for innerWires are only appended, with no curve and no
     * solve, as happens while initCircuit builds the circuit. Wires for eWires get a curve and an
     * immediate recalculation.
     */
    private void linkElement(List<Presentation.Slide.Shape> mWireList, Bind b1, Bind b2) {
        if (b1 == b2) {
            return;
        }
        Presentation.Slide.Shape ws = new Presentation.Slide.Shape();
        ws.name = "导线";
        ws.func = "expPhWire";
        // The id adds up to 9,999,999 to System.nanoTime(). For example, a nanoTime of
        // 5,000,000,000 with a random part of 0.25 gives 5,002,500,000.
        ws.id = System.nanoTime() + (int) (Math.random() * 10000000);
        ws.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
        LocalElectricalExp exp = new LocalElectricalExp();
        ws.extensionStyle.electricalExp = exp;
        exp.positiveBind1 = new Bind();
        exp.positiveBind1.linkedBind = b1;
        exp.negativeBind1 = new Bind();
        exp.negativeBind1.linkedBind = b2;
        if (mWireList != eWires) {
            mWireList.add(ws);
        } else {
            // dispatchDraw paints eWires in list order, so the last wire is on top. When the curve
            // of that last wire is checked, the new wire goes just before it, which keeps the
            // checked wire drawn above the rest. An empty list simply takes the new wire.
            if (mWireList.size() > 0) {
                WireCurve curve = WireCurve.getByShape(mWireList.get(mWireList.size() - 1));
                if (curve != null && curve.isChecked()) {
                    mWireList.add(mWireList.size() - 1, ws);
                } else {
                    mWireList.add(ws);
                }
            } else {
                mWireList.add(ws);
            }
            // 图形显示的初始化
            initWireCure(b1, b2, ws);
            calculateElectrical(false);
        }
    }

    /**
     * Puts shapes that the last solve did not cover back to rest: each gets inUse false and its
     * view a zero value. Shapes without an extension style, and shapes marked broken, are left as
     * they are. For voltmeter and ampere meter parents, the view is found through idShapeMap under
     * the shape's own id, where splitMeter registered it. Slide resistor halves are found through
     * their parentId, and the boolean passed along says whether the half's name ends in _left.
     */
    private void setElementNomal(List<Presentation.Slide.Shape> sameElements) {
        for (Presentation.Slide.Shape shape : sameElements) {
            if (shape.extensionStyle == null) {
                continue;
            }
            LocalElectricalExp exp = shape.extensionStyle.electricalExp;
            // A broken element keeps whatever it shows, and no zero value is written over it.
            if (exp.isBroken) {
                continue;
            }
            exp.inUse = false;
            if ("expPhVoltmeter".equals(shape.func)) {
                Presentation.Slide.Shape parent = idShapeMap.get(shape.id);
                if (parent != null) {
                    PhVoltmeter v = (PhVoltmeter) getViewByShape(parent);
                    if (v != null) {
                        v.setReading(0, false);
                    }
                }
            } else if ("expPhAmpereMeter".equals(shape.func)) {
                Presentation.Slide.Shape parent = idShapeMap.get(shape.id);
                if (parent != null) {
                    PhAmpereMeter m = (PhAmpereMeter) getViewByShape(parent);
                    if (m != null) {
                        m.setReading(0, false);
                    }
                }
            } else if ("expPhLamp".equals(shape.func)) {
                PhLamp l = (PhLamp) getViewByShape(shape);
                if (l != null) {
                    l.setLampStatus(0, 0);
                }
            } else if ("expPhSlideResistorInner".equals(shape.func)) {
                Presentation.Slide.Shape parent = idShapeMap.get(shape.parentId);
                if (parent != null) {
                    PhSlideResistor m = (PhSlideResistor) getViewByShape(parent);
                    if (m != null) {
                        m.setStatus(0, shape.name.endsWith("_left"));
                    }
                }
            } else if ("expPhWire".equals(shape.func)) {
                WireCurve c = WireCurve.getByShape(shape);
                if (c != null) {
                    c.setCurrentValue(0);
                }
            } else if ("expPhNailsWithCoils".equals(shape.func)) {
                PhNailsWithCoils magnetGuide = (PhNailsWithCoils) getViewByShape(shape);
                if (magnetGuide != null) {
                    magnetGuide.checkToAttract(0);
                }
            } else if ("expPhMagnetGuide".equals(shape.func)) {
                PhMagnetGuide magnetGuide = (PhMagnetGuide) getViewByShape(shape);
                if (magnetGuide != null) {
                    magnetGuide.setCurrent(0);
                }
            } else if ("expPhGalvanometer".equals(shape.func)) {
                PhGalvanometer m = (PhGalvanometer) getViewByShape(shape);
                if (m != null) {
                    m.setReading(0);
                }
            } else if ("expPhMilliammeter".equals(shape.func)) {
                PhMilliammeter m = (PhMilliammeter) getViewByShape(shape);
                if (m != null) {
                    m.setReading(0);
                }
            } else if ("expPhSolenoid".equals(shape.func)) {
                PhSolenoid m = (PhSolenoid) getViewByShape(shape);
                if (m != null) {
                    m.checkToAttract(0);
                }
            } else if ("expPhwireBoard".equals(shape.func)) {
                PhWireBoard m = (PhWireBoard) getViewByShape(shape);
                if (m != null) {
                    m.setCurrent(0);
                }
            }
        }
    }

    /**
     * Writes the solved values to the views. result.elementList is in step with the rows of Ub and
     * Ib, so row i belongs to element i. Every element is marked inUse, even one that is later
     * skipped. The method returns true when any non-skipped row of Ib has a magnitude above 5e-10:
     * 1e-9 counts and 1e-11 does not. calculateElectrical uses that result to decide whether the
     * refresh thread runs.
     */
    private boolean setElementResult(Result result) {
        boolean running = false;
        List<Presentation.Slide.Shape> ignore = new ArrayList<>();
        for (int i = 0; i < result.elementList.size(); i++) {
            Presentation.Slide.Shape shape = result.elementList.get(i);
            LocalElectricalExp exp = shape.extensionStyle.electricalExp;
            exp.inUse = true;
            // Shapes listed here belong to a meter already put in its error state. Skipping them
            // keeps the other inner half from replacing that error with a reading.
            if (ignore.contains(shape)) {
                continue;
            }
            if (Math.abs(result.Ib[i][0].doubleValue()) > 5e-10) {
                running = true;
            }
            if ("expPhVoltmeterInner".equals(shape.func)) {
                Presentation.Slide.Shape parent = idShapeMap.get(shape.parentId);
                if (parent != null) {
                    PhVoltmeter v = (PhVoltmeter) getViewByShape(parent);
                    if (v != null) {
                        Presentation.Slide.Shape.ExtensionStyleBean parentExtensionStyleBean = parent.extensionStyle;
                        // Counts the solved nodes that hold any of the parent meter's three
                        // terminals, with each node counted once. When the three terminals lie in
                        // three different nodes the count is 3. The meter then shows an error, and
                        // both its inner shapes are skipped from here on.
                        int count = 0;
                        for (List<Bind> binds : result.nodeList) {
                            if (binds.contains(parentExtensionStyleBean.electricalExp.positiveBind1)
                                    || binds.contains(parentExtensionStyleBean.electricalExp.positiveBind2)
                                    || binds.contains(parentExtensionStyleBean.electricalExp.negativeBind1)) {
                                count++;
                            }
                        }
                        if (count > 2) {
                            v.setError();
                            ignore.addAll(parent.innerShapeList);
                        } else {
                            // The boolean tells the voltmeter whether this value comes from the
                            // _max inner shape that splitMeter made.
                            v.setReading(result.Ub[i][0].doubleValue(), shape.name.endsWith("_max"));
                        }
                    }
                }
            } else if ("expPhAmpereMeterInner".equals(shape.func)) {
                Presentation.Slide.Shape parent = idShapeMap.get(shape.parentId);
                if (parent != null) {
                    PhAmpereMeter m = (PhAmpereMeter) getViewByShape(parent);
                    if (m != null) {
                        Presentation.Slide.Shape.ExtensionStyleBean parentExtensionStyleBean = parent.extensionStyle;
                        int count = 0;
                        // 当电流表所在分支数大于2时候显示错误状态
                        for (List<Bind> binds : result.nodeList) {
                            if (binds.contains(parentExtensionStyleBean.electricalExp.positiveBind1)
                                    || binds.contains(parentExtensionStyleBean.electricalExp.positiveBind2)
                                    || binds.contains(parentExtensionStyleBean.electricalExp.negativeBind1)) {
                                count++;
                            }
                        }
                        if (count > 2) {
                            m.setError();
                            ignore.addAll(parent.innerShapeList);
                        } else {
                            // The voltmeter receives its inner shape's Ub value; the ampere meter
                            // instead receives the Ib value of this inner shape, with the same
                            // _max flag.
                            m.setReading(result.Ib[i][0].doubleValue(), shape.name.endsWith("_max"));
                        }
                    }
                }
            } else if ("expPhLamp".equals(shape.func)) {
                PhLamp l = (PhLamp) getViewByShape(shape);
                if (l != null) {
                    // A lamp receives both values of its row, Ub first and Ib second.
                    l.setLampStatus(result.Ub[i][0].doubleValue(), result.Ib[i][0].doubleValue());
                }
            } else if ("expPhBattery".equals(shape.func)) {
                PhBattery b = (PhBattery) getViewByShape(shape);
                if (b != null) {
                    b.setCurrent(result.Ib[i][0].doubleValue());
                }
            } else if ("expPhSlideResistorInner".equals(shape.func)) {
                Presentation.Slide.Shape parent = idShapeMap.get(shape.parentId);
                if (parent != null) {
                    PhSlideResistor m = (PhSlideResistor) getViewByShape(parent);
                    if (m != null) {
                        // The two halves of a slide resistor report separately. The boolean says
                        // whether this row is the _left half that splitSlideResistor made.
                        m.setStatus(result.Ib[i][0].doubleValue(), shape.name.endsWith("_left"));
                    }
                }
            } else if ("expPhWire".equals(shape.func)) {
                WireCurve c = WireCurve.getByShape(shape);
                if (c != null) {
                    // Wires are elements of the solve as well, so each wire gets its own row
                    // value, which its WireCurve receives when it has one.
                    c.setCurrentValue(result.Ib[i][0].doubleValue());
                }
            } else if ("expPhNailsWithCoils".equals(shape.func)) {
                PhNailsWithCoils magnetGuide = (PhNailsWithCoils) getViewByShape(shape);
                if (magnetGuide != null) {
                    magnetGuide.checkToAttract(result.Ib[i][0].doubleValue());
                }
            } else if ("expPhMagnetGuide".equals(shape.func)) {
                PhMagnetGuide magnetGuide = (PhMagnetGuide) getViewByShape(shape);
                if (magnetGuide != null) {
                    magnetGuide.setCurrent(result.Ib[i][0].doubleValue());
                }
            } else if ("expPhGalvanometer".equals(shape.func)) {
                PhGalvanometer m = (PhGalvanometer) getViewByShape(shape);
                if (m != null) {
                    m.setReading(result.Ib[i][0].doubleValue());
                }
            } else if ("expPhMilliammeter".equals(shape.func)) {
                PhMilliammeter m = (PhMilliammeter) getViewByShape(shape);
                if (m != null) {
                    m.setReading(result.Ib[i][0].doubleValue());
                }
            } else if ("expPhSolenoid".equals(shape.func)) {
                PhSolenoid m = (PhSolenoid) getViewByShape(shape);
                if (m != null) {
                    m.checkToAttract(result.Ib[i][0].doubleValue());
                }
            } else if ("expPhwireBoard".equals(shape.func)) {
                PhWireBoard m = (PhWireBoard) getViewByShape(shape);
                if (m != null) {
                    m.setCurrent(result.Ib[i][0].doubleValue());
                }
            }
        }
        return running;
    }

    /**
     * Models a two-range meter as two inner resistive shapes. _min runs from positiveBind1 to
     * negativeBind1 with resistance min. _max runs from positiveBind2 to a new internal Bind with
     * resistance max, and an inner wire joins that Bind to negativeBind1, so both ranges end at
     * the same node. The parent is registered in idShapeMap first, which lets the result writers
     * find it from its inner shapes.
     */
    private void splitMeter(Presentation.Slide.Shape shape, LocalElectricalExp exp, String func, double min, double max) {
        idShapeMap.put(shape.id, shape);
        Presentation.Slide.Shape s1 = new Presentation.Slide.Shape();
        s1.name = shape.name + "_min";
        s1.func = func;
        s1.id = System.nanoTime() + (int) (Math.random() * 10000000);
        s1.parentId = shape.id;
        s1.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
        LocalElectricalExp eElectricalExp1 = new LocalElectricalExp();
        s1.extensionStyle.electricalExp = eElectricalExp1;
        eElectricalExp1.resistance = min;
        eElectricalExp1.positiveBind1 = exp.positiveBind1;
        eElectricalExp1.negativeBind1 = exp.negativeBind1;

        Presentation.Slide.Shape s2 = new Presentation.Slide.Shape();
        s2.name = shape.name + "_max";
        s2.func = func;
        s2.id = System.nanoTime() + (int) (Math.random() * 10000000);
        s2.parentId = shape.id;
        s2.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
        LocalElectricalExp eElectricalExp2 = new LocalElectricalExp();
        s2.extensionStyle.electricalExp = eElectricalExp2;
        eElectricalExp2.resistance = max;
        eElectricalExp2.positiveBind1 = exp.positiveBind2;
        eElectricalExp2.negativeBind1 = new Bind();
        eElectricalExp2.negativeBind1.debugName = s2.name + "_n";
        // This wire goes to innerWires rather than eWires, so no WireCurve is made and no solve
        // starts. initCircuit merges innerWires into eWires afterwards.
        linkElement(innerWires, eElectricalExp2.negativeBind1, exp.negativeBind1);

        // elementList gains the two inner shapes but never the meter itself, so only the halves
        // take part in the solve. clearAllCircuit is what empties elementList before another
        // build.
        shape.innerShapeList = new ArrayList<>();
        shape.innerShapeList.add(s1);
        shape.innerShapeList.add(s2);
        elementList.addAll(shape.innerShapeList);
        // 绑定真实接点
        for (Presentation.Slide.Shape s : shape.shapeList) {
            if ("minPositiveBind".equals(s.func) || s.name.startsWith("minPositiveBind")) {
                exp.positiveBind1.bindShape = s;
                s.func = "minPositiveBind";
                if (!allBinds.contains(exp.positiveBind1)) {
                    allBinds.add(exp.positiveBind1);
                }
            } else if ("maxPositiveBind".equals(s.func) || s.name.startsWith("maxPositiveBind")) {
                exp.positiveBind2.bindShape = s;
                s.func = "maxPositiveBind";
                if (!allBinds.contains(exp.positiveBind2)) {
                    allBinds.add(exp.positiveBind2);
                }
            } else if ("negativeBind".equals(s.func) || s.name.startsWith("negativeBind")) {
                exp.negativeBind1.bindShape = s;
                s.func = "negativeBind";
                if (!allBinds.contains(exp.negativeBind1)) {
                    allBinds.add(exp.negativeBind1);
                }
            }
        }
    }

    /**
     * Splits a slide resistor at its slider position. _left, between positiveBind1 and
     * negativeBind1, takes resistance times slideProgress / 100. _right, between positiveBind2 and
     * negativeBind2, takes the rest. A resistance of 50 at progress 40 gives 20 and 30, so the
     * halves sum to the full resistance.
     */
    private void splitSlideResistor(Presentation.Slide.Shape shape, LocalElectricalExp exp) {
        idShapeMap.put(shape.id, shape);
        Presentation.Slide.Shape s1 = new Presentation.Slide.Shape();// 上阻值
        s1.name = shape.name + "_left";
        s1.func = "expPhSlideResistorInner";
        s1.id = System.nanoTime() + (int) (Math.random() * 10000000);
        s1.parentId = shape.id;
        s1.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
        LocalElectricalExp eElectricalExp1 = new LocalElectricalExp();
        s1.extensionStyle.electricalExp = eElectricalExp1;
        eElectricalExp1.resistance = exp.resistance * exp.slideProgress / 100;
        eElectricalExp1.positiveBind1 = exp.positiveBind1;
        eElectricalExp1.negativeBind1 = exp.negativeBind1;

        Presentation.Slide.Shape s2 = new Presentation.Slide.Shape();// 自动识别下阻值
        s2.name = shape.name + "_right";
        s2.func = "expPhSlideResistorInner";
        s2.id = System.nanoTime() + (int) (Math.random() * 10000000);
        s2.parentId = shape.id;
        s2.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
        LocalElectricalExp eElectricalExp2 = new LocalElectricalExp();
        s2.extensionStyle.electricalExp = eElectricalExp2;
        eElectricalExp2.resistance = exp.resistance - eElectricalExp1.resistance;
        eElectricalExp2.positiveBind1 = exp.positiveBind2;
        eElectricalExp2.negativeBind1 = exp.negativeBind2;

        // An inner wire joins positiveBind1 and positiveBind2, so the solver treats both positive
        // terminals as one node.
        linkElement(innerWires, exp.positiveBind1, exp.positiveBind2);
        // An existing list is cleared and refilled, so the shape keeps the same list object it
        // already holds.
        if (shape.innerShapeList != null) {
            shape.innerShapeList.clear();
        } else {
            shape.innerShapeList = new ArrayList<>();
        }
        shape.innerShapeList.add(s1);
        shape.innerShapeList.add(s2);
        elementList.addAll(shape.innerShapeList);
        // 绑定真实接点
        for (Presentation.Slide.Shape s : shape.shapeList) {
            if ("positiveBind1".equals(s.func) || s.name.startsWith("positiveBind1")) {
                exp.positiveBind1.bindShape = s;
                s.func = "positiveBind1";
                if (!allBinds.contains(exp.positiveBind1)) {
                    allBinds.add(exp.positiveBind1);
                }
            } else if ("positiveBind2".equals(s.func) || s.name.startsWith("positiveBind2")) {
                exp.positiveBind2.bindShape = s;
                s.func = "positiveBind2";
                if (!allBinds.contains(exp.positiveBind2)) {
                    allBinds.add(exp.positiveBind2);
                }
            } else if ("negativeBind1".equals(s.func) || s.name.startsWith("negativeBind1")) {
                exp.negativeBind1.bindShape = s;
                s.func = "negativeBind1";
                if (!allBinds.contains(exp.negativeBind1)) {
                    allBinds.add(exp.negativeBind1);
                }
            } else if ("negativeBind2".equals(s.func) || s.name.startsWith("negativeBind2")) {
                exp.negativeBind2.bindShape = s;
                s.func = "negativeBind2";
                if (!allBinds.contains(exp.negativeBind2)) {
                    allBinds.add(exp.negativeBind2);
                }
            }
        }
    }

    /**
     * Registers the view drawn for a shape. getViewByShape, getBindRect, getBindPoint and both
     * result writers look views up here by shape object. A shape without an entry has no contacts
     * that can be found and no display that gets updated.
     */
    public void bindViewToShap(Presentation.Slide.Shape shape, View view) {
        shapeViewMap.put(shape, view);
    }

    /**
     * 计算电路信息
     *
     * @param recalculate 为true时只标记需要再次计算
     */
    public void calculateElectrical(boolean recalculate) {
        // With recalculate true nothing is solved. The flag only makes a solving loop that is
        // already in progress run another pass before it ends.
        if (recalculate) {
            calculateAgain.set(true);
            return;
        }
        //校验视图状态
        for (Presentation.Slide.Shape e : elementList) {
            View ev = getViewByShape(e);
            if (ev instanceof BaseElectricalGroup) {
                ((BaseElectricalGroup) ev).initForCalculate();
            }
        }
        boolean running = false;
        do {
            calculateAgain.set(false);
            // Starts from every known shape: the parents in idShapeMap, all wires and all
            // elements. Whatever the solve covers is removed below, and setElementNomal zeroes the
            // rest. When the solve fails nothing is removed, so the whole circuit is zeroed.
            List<Presentation.Slide.Shape> canCheckShapes = new ArrayList<>();
            canCheckShapes.addAll(idShapeMap.values());
            canCheckShapes.addAll(eWires);
            canCheckShapes.addAll(elementList);
            // The solver gets copies, so changes to eWires or elementList during a pass do not
            // reach the lists it is working on. The local elementList hides the field for the rest
            // of the loop body.
            List<Presentation.Slide.Shape> mWireList = new ArrayList<>(eWires);
            List<Presentation.Slide.Shape> elementList = new ArrayList<>(this.elementList);
            Result result = calculateForCircuit(mWireList, elementList);
            if (result != null && result.Ub != null && result.Ib != null
                    && result.nodeList != null) {
                // 设置元素数值
                running = setElementResult(result);
                canCheckShapes.removeAll(result.elementList);
                for (Presentation.Slide.Shape shape : result.elementList) {
                    // A positive parentId marks an inner shape. Removing its parent keeps a meter
                    // or slide resistor that just got a reading from being zeroed by
                    // setElementNomal.
                    if (shape.parentId > 0) {
                        canCheckShapes.remove(idShapeMap.get(shape.parentId));
                    }
                }
            }
            setElementNomal(canCheckShapes);
        } while (calculateAgain.get());
        // running holds the result of the last pass only. The first time it is true the refresh
        // thread is started, later times resume it, and a circuit with no Ib magnitude above the
        // threshold pauses it.
        if (running) {
            if (refreshThread == null) {
                refreshThread = new RefreshThread();
                refreshThread.start();
            } else {
                refreshThread.resumeRefresh();
            }
        } else {
            if (refreshThread != null) {
                refreshThread.pauseRefresh();
            }
        }
    }

    /**
     * Scaling is handled only when the slide allows it through IsForAppSlideScale. The ZoomHelper
     * is made on first use and then kept.
     */
    public void checkToScale(View child, MotionEvent event, CoursewareSlideView slideView) {
        if (slideView == null || slideView.slide == null || !slideView.slide.IsForAppSlideScale) {
            return;
        }
        if (zoomHelper == null) {
            zoomHelper = new ZoomHelper();
        }
        zoomHelper.checkToScale(child, event, slideView);
    }

    /**
     * Empties the circuit lists, the contact list and any wire being drawn, and stops the refresh
     * thread; the next calculateElectrical that needs one starts a new thread. shapeViewMap, the
     * bitmaps and the zoom state are kept.
     */
    public void clearAllCircuit() {
        // 导线
        eWires.clear();
        innerWires.clear();
        // 电学元素
        elementList.clear();
        idShapeMap.clear();
        // 接点
        allBinds.clear();

        currentWireStart = null;
        currentWireEnd = null;

        if (refreshThread != null) {
            refreshThread.stopRefresh();
            refreshThread = null;
        }
    }

    /**
     * ###################################################绘制当前正在画的导线线段##################################
     */
    public void dispatchDraw(Canvas canvas) {
        // Every WireCurve was given this same paint, so the style for the dragged wire is set
        // again before each frame.
        paint.setStrokeWidth(3);
        paint.setColor(0xFFFF6677);
        paint.setDither(true);
        paint.setAntiAlias(true);// 抗锯齿// 反锯齿// 防抖动
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.BEVEL);// 当画笔轨迹交叉时为锯齿状
        // 绘制拉导线时的曲线
        if (!cPath.isEmpty()) {
            canvas.drawPath(cPath, paint);
        }

        /**
         * ##################################################绘制导线的圆点、删除按钮、画线######################
         */
        for (Presentation.Slide.Shape eWire : eWires) {
            // Wires are drawn in list order, so later wires appear above earlier ones. Shapes
            // without electrical data or without a curve path are skipped, such as inner wires,
            // which linkElement never gives a curve.
            if (eWire == null || eWire.extensionStyle == null || eWire.extensionStyle.electricalExp == null) {
                continue;
            }
            WireCurve c = eWire.extensionStyle.electricalExp.wireCurve;
            if (c == null || c.getPath() == null) {
                continue;
            }
            c.draw(canvas);
        }
    }

    /**
     * 导线操作
     */

    public boolean dispatchTouchEvent(View v, MotionEvent event, CoursewareSlideView slideView) {
        // Splits a gesture between wire editing and scaling. Down and up events go to both
        // handlers. When a second finger goes down or lifts, the event goes to scaling and then,
        // rewritten as a cancel, to the wire handler, which drops any wire being drawn.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                type = 0;
                dispatchTouchForCurve(v, event, slideView);
                checkToScale(v, event, slideView);
                break;
            case MotionEvent.ACTION_UP:
                dispatchTouchForCurve(v, event, slideView);
                checkToScale(v, event, slideView);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                checkToScale(v, event, slideView);
                type = 1;
                event.setAction(MotionEvent.ACTION_CANCEL);
                dispatchTouchForCurve(v, event, slideView);
                break;
            case MotionEvent.ACTION_MOVE:
                // With two or more fingers, only scaling sees the move.
                if (event.getPointerCount() > 1) {
                    checkToScale(v, event, slideView);
                    type = 1;
                    return true;
                }
                // A move by the first pointer alone is offered to wire handling first. If wire
                // handling used it, the gesture is marked as wire work.
                if (event.getPointerId(0) == 0 && dispatchTouchForCurve(v, event, slideView)) {
                    type = 2;
                    return true;
                }
                // Moves that reach the slide view itself, rather than a child, pan or scale the
                // slide.
                if (v instanceof CoursewareSlideView) {
                    checkToScale(v, event, slideView);
                    type = 1;
                    return true;
                }
                // Otherwise the move belongs to a child element. Scaling and wire handling are
                // told to cancel, and the action is then put back to move so the caller can pass
                // the same event on. While type is still 0, the return below is false.
                if (event.getPointerId(0) == 0) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    checkToScale(v, event, slideView);
                    dispatchTouchForCurve(v, event, slideView);
                    event.setAction(MotionEvent.ACTION_MOVE);
                } else {
                    checkToScale(v, event, slideView);
                    type = 1;
                    return true;
                }
                break;
        }
        // true means the event is consumed. One finger with pointer id 0 and type 0 gives false,
        // which leaves the event to the child. Two fingers, or type 1 or 2, give true.
        return event.getPointerCount() != 1 || event.getPointerId(0) != 0 || type != 0;
    }

    /**
     * Handles wire drawing, wire dragging and tap-to-deselect for one touch event, then passes
     * remaining events to tagged control views. Positions become slide-local unscaled coordinates:
     * the slide's screen location is subtracted and the result divided by its scale, so raw x 500
     * with the slide at x 100 and scaleX 2 gives 200. A down on an element, or on a view inside
     * one, first brings that element group to the front.
     */
    public boolean dispatchTouchForCurve(View child, MotionEvent event, CoursewareSlideView slideView) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && child.getParent() instanceof BaseElectricalGroup) {
            ((BaseElectricalGroup) child.getParent()).bringToFront();
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && child instanceof BaseElectricalGroup) {
            child.bringToFront();
        }
        float scaleX = slideView.getScaleX();
        float scaleY = slideView.getScaleY();
        BindInfo info;
        slideView.getLocationOnScreen(cLocation);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // checkIsBind(child) needs no position, because touching the contact view itself
                // is enough. WireCurve is still asked first; its last argument is true here and
                // false below, depending on whether a contact was hit. A wire it claims wins over
                // starting a new one.
                info = checkIsBind(child);// down的时候, 落在什么击点
                if (info != null) {
                    if (WireCurve.TouchWireDown(event, eWires, cLocation, scaleX, scaleY, true)) {
                        return true;
                    }
                    // Starts a new wire from this contact. The point lists are cleared so no
                    // leftover from an earlier drag is drawn.
                    currentWireStart = info;
                    cPoints.clear();
                    cPath.reset();
                    return true;
                }
                if (WireCurve.TouchWireDown(event, eWires, cLocation, scaleX, scaleY, false)) {
                    return true;
                }
                // A down on neither a contact nor a wire is recorded so that the up can tell a
                // short tap from a drag.
                actionMoved = false;
                downPoint.set(event.getRawX(), event.getRawY());

                downTimePoint = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging an existing wire, as WireCurve decides, takes priority over drawing a
                // new one.
                if (WireCurve.TouchWireMove(event, eWires, cLocation, scaleX, scaleY)) {
                    slideView.invalidate();
                    return true;
                }
                if (currentWireStart != null) {
                    currentWireEnd = new PointF((event.getRawX() - cLocation[0]) / scaleX,
                            (event.getRawY() - cLocation[1]) / scaleY);
                    // The path is extended on every move. cPoints, which becomes the wire's shape,
                    // keeps a point only when WireCurve.pointIsNeed accepts it against the last
                    // kept point.
                    if (cPoints.size() == 0
                            || WireCurve.pointIsNeed(cPoints.get(cPoints.size() - 1), currentWireEnd,
                            slideView.getContext())) {
                        cPoints.add(currentWireEnd);
                    }
                    if (cPath.isEmpty()) {
                        cPath.moveTo(currentWireEnd.x, currentWireEnd.y);
                    } else {
                        cPath.lineTo(currentWireEnd.x, currentWireEnd.y);
                    }
                    slideView.invalidate();
                    return true;
                }
                // PointF.equals compares with ==, and NaN equals nothing. Once the first real move
                // sets downPoint to NaN, every later move also differs, so actionMoved stays true.
                if (!downPoint.equals(event.getRawX(), event.getRawY())) {
                    actionMoved = true;
                    downPoint.set(Float.NaN, Float.NaN);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The end contact is found by the lift position, not by the child, because the
                // finger can be over a different view from the one that received the down.
                info = checkIsBind((event.getRawX() - cLocation[0]) / scaleX,
                        (event.getRawY() - cLocation[1]) / scaleY);// 抬起时落在什么击点
                // WireCurve gets the first chance at the lift and is passed the contact under the
                // finger, or null.
                if (WireCurve.TouchWireUp(eWires, info == null ? null : info.bind, event, cLocation, scaleX,
                        scaleY)) {
                    slideView.invalidate();
                    return true;
                }
                if (currentWireStart != null) {
                    // The drawn points are framed by the two exact contact points, the start at
                    // index 0 and the end appended, so the finished wire meets both contacts.
                    if (info != null && currentWireStart.bind != info.bind) {// 如果建立导线的两端是一样的话，不用处理
                        cPoints.add(info.point);// 收尾
                        cPoints.add(0, currentWireStart.point);// 起头
                        cPath.reset();
                        // 添加导线shape元素
                        linkElement(eWires, currentWireStart.bind, info.bind);
                    }
                    // Drag state is cleared whether or not a wire was made, including a lift over
                    // nothing or over the start contact.
                    currentWireStart = null;
                    currentWireEnd = null;
                    cPath.reset();
                    cPoints.clear();
                    slideView.invalidate();
                    return true;
                }
                // A tap shorter than 200 ms with no movement, landing away from contacts and
                // wires, unchecks every wire. The view is redrawn only if some wire had been
                // checked.
                if (System.currentTimeMillis() - downTimePoint < 200 && !actionMoved) {
                    boolean r = false;
                    for (Presentation.Slide.Shape eWire : eWires) {
                        WireCurve c = WireCurve.getByShape(eWire);
                        if (c != null) {
                            if (c.isChecked()) {
                                r = true;
                            }
                            c.setChecked(false);
                        }
                    }
                    if (r) {
                        slideView.invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel drops any wire being drawn and lets WireCurve end any wire drag.
                currentWireStart = null;
                currentWireEnd = null;
                cPath.reset();
                cPoints.clear();

                WireCurve.TouchWireCancel(eWires, null, event, cLocation, scaleX, scaleY);
                slideView.invalidate();
                break;
        }

        // 获取当前View的标签
        WaitBlockEntity entity = child.getTag() instanceof WaitBlockEntity ? (WaitBlockEntity) child.getTag() : null;
        if (entity != null && entity.shape != null && entity.shape.func != null) {
            switch (entity.shape.func) {
                case "slide":
                    // 向上查找所属的滑动变阻器，由其处理滑块移动
                    ViewParent parent = child.getParent();
                    // Walks up through the ancestors because the knob can sit inside nested
                    // groups. If no slide resistor is found, the event is not consumed.
                    while (parent != null && !(parent instanceof PhSlideResistor)) {
                        parent = parent.getParent();
                    }
                    if (parent != null) {
                        ((PhSlideResistor) parent).moveSlider(child, event);
                        return true;
                    }
                    return false;
                case "exchange":
                case "stopBtn":
                case "toLeftBtn":
                case "toRightBtn":
                case "upDownBtn":
                case "handle":
                case "switchBtn":
                    return child.onTouchEvent(event);
            }
        } else if ("fixBtnTag".equals(child.getTag())) {
            return child.onTouchEvent(event);
        }
        return false;
    }

    /**
     * Returns the touch area of a contact in slide-local unscaled coordinates, or null when the
     * bind, its shape, its view or the slide view is missing. The size is Width and Height times
     * the shape's ScaleRatio times the slide's scale ratio. It is then multiplied by the scale of
     * the nearest enclosing element group or, when the slide view is reached first, of the view of
     * the shape matching parentId. Width 20, ScaleRatio 1.5 and ratio 2 give 60, and a group
     * scaleX of 0.5 makes it 30.
     */
    public RectF getBindRect(Bind bind) {
        if (bind == null || bind.bindShape == null) {
            return null;
        }
        View view = getViewByShape(bind.bindShape);
        if (view == null) {
            return null;
        }
        Presentation.Slide.Shape.ShapeStyleBean style = bind.bindShape.shapeStyle;
        CoursewareSlideView slideView = getSlideView();
        if (slideView == null) {
            return null;
        }
        // 接点的大小
        float scaleRatio = slideView.getScaleRatio();
        double width = style.Width * style.ScaleRatio * scaleRatio;
        double height = style.Height * style.ScaleRatio * scaleRatio;
        View parent;
        /**计算视图的屏幕坐标*/
        view.getLocationOnScreen(tempIntArr);
        parent = (View) view.getParent();
        // Climbs to the first ancestor that is an element group or the slide view. Groups in
        // between add no scale.
        while (parent != null && !(parent instanceof BaseElectricalGroup)
                && !(parent instanceof CoursewareSlideView)) {
            parent = (View) parent.getParent();
        }
        if (parent instanceof BaseElectricalGroup) {
            width *= parent.getScaleX();
            height *= parent.getScaleY();
        } else if (parent instanceof CoursewareSlideView) {
            List<Presentation.Slide.Shape> shapes = slideView.getAllPageShapes();
            for (Presentation.Slide.Shape shape : shapes) {
                if (bind.bindShape.parentId == shape.id) {
                    View temp = getViewByShape(shape);
                    if (temp != null) {
                        width *= temp.getScaleX();
                        height *= temp.getScaleY();
                    }
                    break;
                }
            }
        }
        // 计算点击坐标范围（左上角位置 和 宽高）
        slideView.getLocationOnScreen(cLocation);
        float left = (tempIntArr[0] - cLocation[0]) / slideView.getScaleX();
        float top = (tempIntArr[1] - cLocation[1]) / slideView.getScaleY();
        RectF rect = new RectF(left, top, (float) (left + width), (float) (top + height));
        return rect;
    }

    /**
     * Fills the shape's LocalElectricalExp from its ParamList, matching each item by EnName.
     * Unknown names are ignored, and a shape without a ParamList is left untouched. Most numbers
     * are parsed without a catch, so a malformed value throws out of this method and out of
     * initCircuit. range, unit, accuracy, the two range pairs, boundaryArray and pivotPoint fall
     * back to a default or only print the error instead.
     */
    public void getOriginalParams(Presentation.Slide.Shape shape) {
        Presentation.Slide.Shape.ExtensionStyleBean extensionStyle = shape.extensionStyle;
        if (extensionStyle.ParamList == null) {
            return;
        }
        if (extensionStyle.electricalExp == null) {
            extensionStyle.electricalExp = new LocalElectricalExp();
        }
        LocalElectricalExp electricalExp = extensionStyle.electricalExp;
        Presentation.Slide.Shape.ExtensionStyleBean.ParamListBean item;
        String[] tmp;
        for (Presentation.Slide.Shape.ExtensionStyleBean.ParamListBean paramListBean : extensionStyle.ParamList) {
            item = paramListBean;
            switch (item.EnName) {
                case "slideProgress":
                    electricalExp.slideProgress = Double.parseDouble(item.Value);
                    break;
                case "resistance":
                    electricalExp.resistance = Double.parseDouble(item.Value);
                    break;
                case "resistance1":
                    electricalExp.resistance1 = Double.parseDouble(item.Value);
                    break;
                case "resistance2":
                    electricalExp.resistance2 = Double.parseDouble(item.Value);
                    break;
                case "resistance3":
                    electricalExp.resistance3 = Double.parseDouble(item.Value);
                    break;
                case "resistance4":
                    electricalExp.resistance4 = Double.parseDouble(item.Value);
                    break;
                case "brokenCurrent":
                    electricalExp.brokenCurrent = Double.parseDouble(item.Value);
                    break;
                case "brokenVoltage":
                    electricalExp.brokenVoltage = Double.parseDouble(item.Value);
                    break;
                case "voltage":
                    electricalExp.voltage = Double.parseDouble(item.Value);
                    break;
                case "ratedPower":
                    electricalExp.ratedPower = Double.parseDouble(item.Value);
                    break;
                case "directionPos":
                // Several EnName spellings feed the same field. directionPos, directionPos1 and
                // directionMinPos all set the first positive direction, which is later copied onto
                // positiveBind1.
                case "directionPos1":
                case "directionMinPos":
                    electricalExp.directionP1 = Direction.getByName(item.Value);
                    break;
                case "directionNeg":
                case "directionNeg1":
                    electricalExp.directionN1 = Direction.getByName(item.Value);
                    break;
                case "directionPos2":
                case "directionMaxPos":
                    electricalExp.directionP2 = Direction.getByName(item.Value);
                    break;
                case "directionNeg2":
                    electricalExp.directionN2 = Direction.getByName(item.Value);
                    break;
                case "directionPos3":
                    electricalExp.directionP3 = Direction.getByName(item.Value);
                    break;
                case "directionNeg3":
                    electricalExp.directionN3 = Direction.getByName(item.Value);
                    break;
                case "directionPos4":
                    electricalExp.directionP4 = Direction.getByName(item.Value);
                    break;
                case "directionNeg4":
                    electricalExp.directionN4 = Direction.getByName(item.Value);
                    break;
                case "ratedVoltage":
                    electricalExp.ratedVoltage = Double.parseDouble(item.Value);
                    break;
                case "range":
                    try {
                        electricalExp.range = Double.parseDouble(item.Value);
                    } catch (Throwable e) {
                        electricalExp.range = 0;
                    }
                    break;
                case "accuracy":
                    // Accuracy becomes the number of digits after the point: "0.01" splits into
                    // "0" and "01" and gives 2. A value with no point is read as a whole number,
                    // so "3" gives 3, and an unreadable one gives 3. Anything above 5 is capped at
                    // 5, so "0.0000001", with 7 digits, gives 5.
                    tmp = item.Value.split("\\.");
                    if (tmp.length > 1) {
                        electricalExp.accuracy = tmp[1].length();
                    } else {
                        try {
                            electricalExp.accuracy = Float.valueOf(item.Value).intValue();
                        } catch (Throwable e) {
                            electricalExp.accuracy = 3;
                        }
                    }
                    if (electricalExp.accuracy > 5) {
                        electricalExp.accuracy = 5;
                    }
                    break;
                case "unit":
                    try {
                        electricalExp.unit = Integer.parseInt(item.Value);
                    } catch (Throwable e) {
                        electricalExp.unit = 0;
                    }
                    break;
                case "state":
                    electricalExp.state = item.Value;
                    break;
                case "HorizontalRange":
                    // Takes two comma-separated numbers as the left and right of boundary, for
                    // example "0.2,0.8". Any other number of parts is ignored, and an unreadable
                    // pair sets the sides to 0 and 1.
                    tmp = item.Value.split(",");
                    if (tmp.length == 2) {
                        if (electricalExp.boundary == null) {
                            electricalExp.boundary = new RectF();
                        }
                        try {
                            electricalExp.boundary.left = Float.parseFloat(tmp[0]);
                            electricalExp.boundary.right = Float.parseFloat(tmp[1]);
                        } catch (Throwable e) {
                            electricalExp.boundary.left = 0;
                            electricalExp.boundary.right = 1;
                        }
                    }
                    break;
                case "VerticalRange":
                    tmp = item.Value.split(",");
                    if (tmp.length == 2) {
                        if (electricalExp.boundary == null) {
                            electricalExp.boundary = new RectF();
                        }
                        try {
                            electricalExp.boundary.top = Float.parseFloat(tmp[0]);
                            electricalExp.boundary.bottom = Float.parseFloat(tmp[1]);
                        } catch (Throwable e) {
                            electricalExp.boundary.top = 0;
                            electricalExp.boundary.bottom = 1;
                        }
                    }
                    break;
                case "boundaryArray":
                    try {
                        TypeToken<List<Float>> type = new TypeToken<List<Float>>() {
                        };
                        // A JSON array of floats. On failure the earlier value stays and the error
                        // is only printed.
                        electricalExp.boundaryPointArray = PPTJson.getGsonConverter().fromJson(item.Value,
                                type.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "ferromagnetic":
                    electricalExp.ferromagnetic = Boolean.parseBoolean(item.Value);
                    break;
                case "magneticPoint":
                    // Reads "x,y". An existing array is overwritten in place rather than replaced.
                    tmp = item.Value.split(",");
                    float x = Float.parseFloat(tmp[0]);
                    float y = Float.parseFloat(tmp[1]);
                    if (electricalExp.magneticPoint == null) {
                        electricalExp.magneticPoint = new float[]{x, y};
                    } else {
                        electricalExp.magneticPoint[0] = x;
                        electricalExp.magneticPoint[1] = y;
                    }
                    break;
                case "VerticalSpeed":
                    electricalExp.verticalSpeed = Float.parseFloat(item.Value);
                    break;
                case "HorizontalSpeed":
                    electricalExp.horizontalSpeed = Float.parseFloat(item.Value);
                    break;
                case "adsorptionPoint1":
                    tmp = item.Value.split(",");
                    x = Float.parseFloat(tmp[0]);
                    y = Float.parseFloat(tmp[1]);
                    if (electricalExp.adsorptionPoint1 == null) {
                        electricalExp.adsorptionPoint1 = new float[]{x, y};
                    } else {
                        electricalExp.adsorptionPoint1[0] = x;
                        electricalExp.adsorptionPoint1[1] = y;
                    }
                    break;
                case "adsorptionPoint2":
                    tmp = item.Value.split(",");
                    x = Float.parseFloat(tmp[0]);
                    y = Float.parseFloat(tmp[1]);
                    if (electricalExp.adsorptionPoint2 == null) {
                        electricalExp.adsorptionPoint2 = new float[]{x, y};
                    } else {
                        electricalExp.adsorptionPoint2[0] = x;
                        electricalExp.adsorptionPoint2[1] = y;
                    }
                    break;
                case "adsorptionRadius":
                    electricalExp.adsorptionRadius = Float.parseFloat(item.Value);
                    break;
                case "jointpointPositiveBind":
                case "jointpointPositiveBind1":
                case "jointpointMinPositiveBind":
                    // An existing Bind is updated in place instead of replaced. The same object
                    // then stays in allBinds, in the inner shapes and in the wires' linkedBind
                    // when parameters are read again.
                    if (electricalExp.positiveBind1 == null) {
                        electricalExp.positiveBind1 = new Bind(paramListBean.Value);
                    } else {
                        electricalExp.positiveBind1.setContactPerStr(paramListBean.Value);
                    }
                    // debugName is the shape name plus a terminal suffix such as _p1 or _n2.
                    electricalExp.positiveBind1.debugName = shape.name + "_p1";
                    break;
                case "jointpointPositiveBind2":
                case "jointpointMaxPositiveBind":
                    if (electricalExp.positiveBind2 == null) {
                        electricalExp.positiveBind2 = new Bind(paramListBean.Value);
                    } else {
                        electricalExp.positiveBind2.setContactPerStr(paramListBean.Value);
                    }
                    electricalExp.positiveBind2.debugName = shape.name + "_p2";
                    break;
                case "jointpointPositiveBind3":
                    if (electricalExp.positiveBind3 == null) {
                        electricalExp.positiveBind3 = new Bind(paramListBean.Value);
                    } else {
                        electricalExp.positiveBind3.setContactPerStr(paramListBean.Value);
                    }
                    electricalExp.positiveBind3.debugName = shape.name + "_p3";

                    break;
                case "jointpointPositiveBind4":
                    if (electricalExp.positiveBind4 == null) {
                        electricalExp.positiveBind4 = new Bind(paramListBean.Value);
                    } else {
                        electricalExp.positiveBind4.setContactPerStr(paramListBean.Value);
                    }
                    electricalExp.positiveBind4.debugName = shape.name + "_p4";
                    break;
                case "jointpointNegativeBind":
                case "jointpointNegativeBind1":
                    if (electricalExp.negativeBind1 == null) {
                        electricalExp.negativeBind1 = new Bind(paramListBean.Value);
                    } else {
                        electricalExp.negativeBind1.setContactPerStr(paramListBean.Value);
                    }
                    electricalExp.negativeBind1.debugName = shape.name + "_n1";
                    break;
                case "jointpointNegativeBind2":
                    if (electricalExp.negativeBind2 == null) {
                        electricalExp.negativeBind2 = new Bind(paramListBean.Value);
                    } else {
                        electricalExp.negativeBind2.setContactPerStr(paramListBean.Value);
                    }
                    electricalExp.negativeBind2.debugName = shape.name + "_n2";
                    break;
                case "jointpointNegativeBind3":
                    if (electricalExp.negativeBind3 == null) {
                        electricalExp.negativeBind3 = new Bind(paramListBean.Value);
                    } else {
                        electricalExp.negativeBind3.setContactPerStr(paramListBean.Value);
                    }
                    electricalExp.negativeBind3.debugName = shape.name + "_n3";
                    break;
                case "jointpointNegativeBind4":
                    if (electricalExp.negativeBind4 == null) {
                        electricalExp.negativeBind4 = new Bind(paramListBean.Value);
                    } else {
                        electricalExp.negativeBind4.setContactPerStr(paramListBean.Value);
                    }
                    electricalExp.negativeBind4.debugName = shape.name + "_n4";
                    break;
                case "WiringHeadRatio":
                    electricalExp.wiringHeadRatio = Double.parseDouble(item.Value);
                    break;
                case "magnetType":
                    electricalExp.magnetType = MagnetType.getByName(item.Value);
                    break;
                case "numberOfTurns":
                    electricalExp.numberOfTurns = Float.parseFloat(item.Value);
                    break;
                case "pivotPoint":
                    try {
                        tmp = item.Value.split(",");
                        x = Float.parseFloat(tmp[0]);
                        y = Float.parseFloat(tmp[1]);
                        electricalExp.pivotPointRatio = new PointF(x, y);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        // Directions and the head ratio are copied onto the Binds only after the loop. ParamList
        // items can come in any order, and a direction may come after its contact.
        if (electricalExp.positiveBind1 != null) {
            electricalExp.positiveBind1.direction = electricalExp.directionP1;
            electricalExp.positiveBind1.wiringHeadRatio = electricalExp.wiringHeadRatio;
        }
        if (electricalExp.positiveBind2 != null) {
            electricalExp.positiveBind2.direction = electricalExp.directionP2;
            electricalExp.positiveBind2.wiringHeadRatio = electricalExp.wiringHeadRatio;
        }
        if (electricalExp.positiveBind3 != null) {
            electricalExp.positiveBind3.direction = electricalExp.directionP3;
            electricalExp.positiveBind3.wiringHeadRatio = electricalExp.wiringHeadRatio;
        }
        if (electricalExp.positiveBind4 != null) {
            electricalExp.positiveBind4.direction = electricalExp.directionP4;
            electricalExp.positiveBind4.wiringHeadRatio = electricalExp.wiringHeadRatio;
        }
        if (electricalExp.negativeBind1 != null) {
            electricalExp.negativeBind1.direction = electricalExp.directionN1;
            electricalExp.negativeBind1.wiringHeadRatio = electricalExp.wiringHeadRatio;
        }
        if (electricalExp.negativeBind2 != null) {
            electricalExp.negativeBind2.direction = electricalExp.directionN2;
            electricalExp.negativeBind2.wiringHeadRatio = electricalExp.wiringHeadRatio;
        }
        if (electricalExp.negativeBind3 != null) {
            electricalExp.negativeBind3.direction = electricalExp.directionN3;
            electricalExp.negativeBind3.wiringHeadRatio = electricalExp.wiringHeadRatio;
        }
        if (electricalExp.negativeBind4 != null) {
            electricalExp.negativeBind4.direction = electricalExp.directionN4;
            electricalExp.negativeBind4.wiringHeadRatio = electricalExp.wiringHeadRatio;
        }
    }

    /**
     * Returns null when no view was given or the view has been collected, so every caller has to
     * check.
     */
    public CoursewareSlideView getSlideView() {
        if (slideViewWeakReference != null) {
            return slideViewWeakReference.get();
        }
        return null;
    }

    /**
     * Returns null for a shape that was never registered with bindViewToShap.
     */
    public View getViewByShape(Presentation.Slide.Shape shape) {
        return shapeViewMap.get(shape);
    }

    /**
     * Returns the live list, not a copy. Changes made by callers affect drawing, touch handling
     * and the next solve.
     */
    public List<Presentation.Slide.Shape> getWires() {
        return eWires;
    }

    /**
     * Builds the circuit from a slide's shapes. Shapes without a func or extension style are
     * skipped, and wires are collected as they are. Every other shape gets electrical data and has
     * the broken flag cleared on itself and its inner shapes. When it has a ParamList, it is then
     * parsed and added according to its func.
     */
    public void initCircuit(List<Presentation.Slide.Shape> shapes) {
        for (Presentation.Slide.Shape shape : shapes) {
            if (shape.func == null || shape.extensionStyle == null) {
                continue;
            }
            if (shape.func.equals("expPhWire")) {
                // Wires defined by the slide get no WireCurve here; linkElement is the only caller
                // of initWireCure.
                eWires.add(shape);
            } else {
                if (shape.extensionStyle.electricalExp == null) {
                    shape.extensionStyle.electricalExp = new LocalElectricalExp();
                }
                LocalElectricalExp exp = shape.extensionStyle.electricalExp;
                // Broken state is cleared on every build, so a part broken during an earlier run
                // starts whole again.
                exp.isBroken = false;
                if (shape.innerShapeList != null) {
                    for (Presentation.Slide.Shape s : shape.innerShapeList) {
                        s.extensionStyle.electricalExp.isBroken = false;
                    }
                }
                if (shape.extensionStyle.ParamList == null) {
                    continue;
                }
                getOriginalParams(shape);
                switch (shape.func) {
                    case "expPhVoltmeter":
                        // Voltmeter branches get very high resistances, 1E10 for _min and 5E10 for
                        // _max. Ampere meter branches get very low ones, 5e-05 for _min and 1e-05
                        // for _max.
                        splitMeter(shape, exp, "expPhVoltmeterInner", 1E10, 5E10);
                        break;
                    case "expPhAmpereMeter":
                        splitMeter(shape, exp, "expPhAmpereMeterInner", 5e-05, 1e-05);
                        break;
                    case "expPhResistanceWire":
                        idShapeMap.put(shape.id, shape);
                        // A resistance wire has up to four segments. Segment j, named _j, uses
                        // resistanceJ between positiveBindJ and negativeBindJ, and it is made only
                        // when both of those Binds were parsed. With only contacts 1 and 3
                        // present, the shapes are _1 and _3.
                        double[] rs = new double[]{exp.resistance1, exp.resistance2,
                                exp.resistance3, exp.resistance4};
                        Bind[] pbs = new Bind[]{exp.positiveBind1, exp.positiveBind2,
                                exp.positiveBind3, exp.positiveBind4};
                        Bind[] nbs = new Bind[]{exp.negativeBind1, exp.negativeBind2,
                                exp.negativeBind3, exp.negativeBind4};
                        shape.innerShapeList = new ArrayList<>();
                        Presentation.Slide.Shape s;
                        for (int j = 1; j <= 4; j++) {
                            if (pbs[j - 1] != null && nbs[j - 1] != null) {
                                s = new Presentation.Slide.Shape();
                                s.name = shape.name + "_" + j;
                                s.func = "expPhResistanceWireInner";
                                s.id = System.nanoTime() + (int) (Math.random() * 10000000);
                                s.parentId = shape.id;
                                s.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
                                LocalElectricalExp eElectricalExp = new LocalElectricalExp();
                                s.extensionStyle.electricalExp = eElectricalExp;
                                eElectricalExp.resistance = rs[j - 1];
                                eElectricalExp.positiveBind1 = pbs[j - 1];
                                eElectricalExp.negativeBind1 = nbs[j - 1];
                                shape.innerShapeList.add(s);
                            }
                        }
                        elementList.addAll(shape.innerShapeList);
                        // 绑定真实接点
                        for (Presentation.Slide.Shape p : shape.shapeList) {
                            if ("positiveBind1".equals(p.func) || p.name.startsWith("positiveBind1")) {
                                if (exp.positiveBind1 != null) {
                                    exp.positiveBind1.bindShape = p;
                                    p.func = "positiveBind1";
                                    if (!allBinds.contains(exp.positiveBind1)) {
                                        allBinds.add(exp.positiveBind1);
                                    }
                                }
                            } else if ("positiveBind2".equals(p.func)
                                    || p.name.startsWith("positiveBind2")) {
                                if (exp.positiveBind2 != null) {
                                    exp.positiveBind2.bindShape = p;
                                    p.func = "positiveBind2";
                                    if (!allBinds.contains(exp.positiveBind2)) {
                                        allBinds.add(exp.positiveBind2);
                                    }
                                }
                            } else if ("positiveBind3".equals(p.func)
                                    || p.name.startsWith("positiveBind3")) {
                                if (exp.positiveBind3 != null) {
                                    exp.positiveBind3.bindShape = p;
                                    p.func = "positiveBind3";
                                    if (!allBinds.contains(exp.positiveBind3)) {
                                        allBinds.add(exp.positiveBind3);
                                    }
                                }
                            } else if ("positiveBind4".equals(p.func)
                                    || p.name.startsWith("positiveBind4")) {
                                if (exp.positiveBind4 != null) {
                                    exp.positiveBind4.bindShape = p;
                                    p.func = "positiveBind4";
                                    if (!allBinds.contains(exp.positiveBind4)) {
                                        allBinds.add(exp.positiveBind4);
                                    }
                                }
                            } else if ("negativeBind1".equals(p.func)
                                    || p.name.startsWith("negativeBind1")) {
                                if (exp.negativeBind1 != null) {
                                    exp.negativeBind1.bindShape = p;
                                    p.func = "negativeBind1";
                                    if (!allBinds.contains(exp.negativeBind1)) {
                                        allBinds.add(exp.negativeBind1);
                                    }
                                }
                            } else if ("negativeBind2".equals(p.func)
                                    || p.name.startsWith("negativeBind2")) {
                                if (exp.negativeBind2 != null) {
                                    exp.negativeBind2.bindShape = p;
                                    p.func = "negativeBind2";
                                    if (!allBinds.contains(exp.negativeBind2)) {
                                        allBinds.add(exp.negativeBind2);
                                    }
                                }
                            } else if ("negativeBind3".equals(p.func)
                                    || p.name.startsWith("negativeBind3")) {
                                if (exp.negativeBind3 != null) {
                                    exp.negativeBind3.bindShape = p;
                                    p.func = "negativeBind3";
                                    if (!allBinds.contains(exp.negativeBind3)) {
                                        allBinds.add(exp.negativeBind3);
                                    }
                                }
                            } else if ("negativeBind4".equals(p.func)
                                    || p.name.startsWith("negativeBind4")) {
                                if (exp.negativeBind4 != null) {
                                    exp.negativeBind4.bindShape = p;
                                    p.func = "negativeBind4";
                                    if (!allBinds.contains(exp.negativeBind4)) {
                                        allBinds.add(exp.negativeBind4);
                                    }
                                }
                            }
                        }
                        break;
                    case "expPhSlideResistor":
                        splitSlideResistor(shape, exp);
                        break;
                    default:
                        // Any other func counts only if it is listed in
                        // PPTConstants.CIRCUIT_ELEMENTS. Such a shape is itself one element, added
                        // once, with a positiveBind and a negativeBind contact.
                        for (String e : PPTConstants.CIRCUIT_ELEMENTS) {
                            if (e.equals(shape.func)) {
                                if (!elementList.contains(shape)) {
                                    elementList.add(shape);
                                    // 绑定真实接点
                                    for (Presentation.Slide.Shape s2 : shape.shapeList) {
                                        if ("positiveBind".equals(s2.func) || s2.name.startsWith("positiveBind")) {
                                            exp.positiveBind1.bindShape = s2;
                                            s2.func = "positiveBind";
                                            if (!allBinds.contains(exp.positiveBind1)) {
                                                allBinds.add(exp.positiveBind1);
                                            }
                                        } else if ("negativeBind".equals(s2.func)
                                                || s2.name.startsWith("negativeBind")) {
                                            exp.negativeBind1.bindShape = s2;
                                            s2.func = "negativeBind";
                                            if (!allBinds.contains(exp.negativeBind1)) {
                                                allBinds.add(exp.negativeBind1);
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                        }
                        break;
                }
            }
        }
        // Moves the generated inner wires into eWires so they join the solve. Nothing is added
        // when every inner wire is already there, and an empty innerWires adds nothing.
        if (!eWires.containsAll(innerWires)) {
            eWires.addAll(innerWires);
        }
    }

    /**
     * Only the entry whose value is this instance is removed. The four bitmaps are then recycled
     * and a garbage collection is requested.
     */
    public void onDetachedFromWindow() {
        for (Map.Entry<CoursewareSlideView, Electrical4Slide> viewElectrical4SlideEntry : INSTANCEMAP.entrySet()) {
            if (viewElectrical4SlideEntry.getValue() == this) {
                INSTANCEMAP.remove(viewElectrical4SlideEntry.getKey());
                if (deleteWireBtn != null && !deleteWireBtn.isRecycled()) {
                    deleteWireBtn.recycle();
                }
                if (currentDot != null && !currentDot.isRecycled()) {
                    currentDot.recycle();
                }
                if (wireHeadFloat != null && !wireHeadFloat.isRecycled()) {
                    wireHeadFloat.recycle();
                }
                if (wireHeadConnect != null && !wireHeadConnect.isRecycled()) {
                    wireHeadConnect.recycle();
                }
                System.gc();
                // 已从映射表中移除，不能再继续遍历
                break;
            }
        }
    }

    /**
     * Leaving a page only undoes zooming; the circuit stays built.
     */
    public void pageEnd(CoursewareSlideView view) {
        resetScale();
    }

    /**
     * Builds the circuit from the slide's shapes, then tells each direct child that is an element
     * group that the page started. No solve happens here.
     */
    public void pageStart(CoursewareSlideView view) {
        initCircuit(view.slide.shapes);
        int count = view.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = view.getChildAt(i);
            if (child instanceof BaseElectricalGroup) {
                ((BaseElectricalGroup) child).pageStart();
            }
        }
    }

    /**
     * Returns the slide to its unzoomed state through ZoomHelper, creating one if needed. Nothing
     * happens once the view is gone.
     */
    public void resetScale() {
        CoursewareSlideView slideView = getSlideView();
        if (slideView == null) {
            return;
        }
        if (zoomHelper == null) {
            zoomHelper = new ZoomHelper();
        }
        zoomHelper.reSet(slideView);
    }

    /**
     * Redraw loop used while some Ib magnitude is above the threshold. It posts an invalidate of
     * the slide view, waits on lock for up to 16 ms, and repeats until stop is set. Setting pause
     * parks the thread on the same lock after one more invalidate, and resumeRefresh or
     * stopRefresh wakes it with notify.
     */
    class RefreshThread extends Thread {
        private final Object lock = new Object();
        private boolean stop;
        private boolean pause;

        /**
         * Blocks until a notify on lock. An interrupt is only printed, and the caller's while loop
         * decides whether to block again.
         */
        private void onPause() {
            synchronized (lock) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Only sets the flag; the thread notices it after its current wait and then parks.
         */
        public void pauseRefresh() {
            pause = true;
        }

        public void resumeRefresh() {
            if (getState() == State.TERMINATED) {
                start();
            }
            // pause is cleared before the notify, so the woken thread finds it false and leaves
            // its parking loop.
            pause = false;
            synchronized (lock) {
                lock.notify();
            }
        }

        @Override
        public void run() {
            View view;
            // Each round posts one redraw and then waits. A notify from resume or stop cuts the
            // wait short.
            while (!stop) {
                view = getSlideView();
                if (view != null) {
                    view.postInvalidate();
                }
                synchronized (lock) {
                    try {
                        lock.wait(16);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // A loop rather than a single check, so a wake-up that finds pause still true
                // parks the thread again. The invalidate before parking draws the final state once
                // more.
                while (pause) {
                    if (view != null) {
                        view.postInvalidate();
                    }
                    onPause();
                }
            }
        }

        /**
         * stop is cleared before the thread starts, so an earlier stopRefresh does not end the new
         * run at once. The thread is named after it has started.
         */
        @Override
        public synchronized void start() {
            stop = false;
            super.start();
            setName("RefreshThread");
        }

        /**
         * Sets stop and clears pause, then notifies. A parked thread leaves its pause loop and the
         * outer loop ends, and a thread in its timed wait wakes early.
         */
        public void stopRefresh() {
            stop = true;
            pause = false;
            synchronized (lock) {
                lock.notify();
            }
        }
    }

    /**
     * Writes the contact's point, in slide-local unscaled coordinates, into pf, and leaves pf
     * unchanged when anything needed is missing. The contact size is built as in getBindRect. The
     * point is that size times contactPerX and contactPerY, scaled by the enclosing element group
     * or parent shape view, plus the view's slide-local top-left. With width 60 and contactPerX
     * 0.5 the offset is 30, or 15 inside a group with scaleX 0.5.
     */
    public void getBindPoint(Bind bind, PointF pf) {
        if (pf == null || bind == null || bind == null || bind.bindShape == null) {
            return;
        }
        View view = getViewByShape(bind.bindShape);
        if (view == null) {
            return;
        }
        Presentation.Slide.Shape.ShapeStyleBean style = bind.bindShape.shapeStyle;
        CoursewareSlideView slideView = getSlideView();
        if (slideView == null) {
            return;
        }
        // 接点的大小
        float scaleRatio = slideView.getScaleRatio();
        double width = style.Width * style.ScaleRatio * scaleRatio;
        double height = style.Height * style.ScaleRatio * scaleRatio;
        View parent;
        /**计算视图的屏幕坐标*/
        view.getLocationOnScreen(tempIntArr);
        parent = (View) view.getParent();
        while (parent != null && !(parent instanceof BaseElectricalGroup)
                && !(parent instanceof CoursewareSlideView)) {
            parent = (View) parent.getParent();
        }
        // Offsets are measured inside the contact shape: contactPerX 0 is its left edge and 1 its
        // right edge.
        double centerX = width * bind.contactPerX;
        double centerY = height * bind.contactPerY;
        if (parent instanceof BaseElectricalGroup) {
            centerX *= parent.getScaleX();
            centerY *= parent.getScaleY();
        } else if (parent instanceof CoursewareSlideView) {
            List<Presentation.Slide.Shape> shapes = slideView.getAllPageShapes();
            for (Presentation.Slide.Shape shape : shapes) {
                if (bind.bindShape.parentId == shape.id) {
                    View temp = getViewByShape(shape);
                    if (temp != null) {
                        centerX *= temp.getScaleX();
                        centerY *= temp.getScaleY();
                    }
                    break;
                }
            }
        }
        // 根据接点的定位位置 contactPerX，contactPerY 计算接点坐标
        slideView.getLocationOnScreen(cLocation);
        float left = (tempIntArr[0] - cLocation[0]) / slideView.getScaleX();
        float top = (tempIntArr[1] - cLocation[1]) / slideView.getScaleY();
        pf.set((float) (centerX + left), (float) (centerY + top));
    }

    /**
     * 构造导线的时候 检测点击坐标是否落入到任何击点到范围内
     *
     * @return null or BindInfo instance
     */
    private BindInfo checkIsBind(View child, float x, float y) {
        if (child.getTag() instanceof WaitBlockEntity) {
            WaitBlockEntity entity = (WaitBlockEntity) child.getTag();
            Presentation.Slide.Shape shape = entity.shape;
            if (checkIsBind(shape.func)) {
                for (Bind bind : allBinds) {
                    if (bind.bindShape == shape) {
                        RectF r = getBindRect(bind);
                        if (r != null && r.contains(x, y)) {
                            PointF point = getBindPoint(bind);
                            BindInfo info = new BindInfo(point, bind);
                            return info;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first Bind in allBinds whose contact shape is this view's shape, with its point,
     * without checking any position. Untagged views, views without a shape and non-contact funcs
     * give null.
     */
    private BindInfo checkIsBind(View child) {
        if (child.getTag() instanceof WaitBlockEntity) {
            WaitBlockEntity entity = (WaitBlockEntity) child.getTag();
            Presentation.Slide.Shape shape = entity.shape;
            if (shape != null && checkIsBind(shape.func)) {
                for (Bind bind : allBinds) {
                    if (bind.bindShape == entity.shape) {
                        PointF point = getBindPoint(bind);
                        BindInfo info = new BindInfo(point, bind);
                        return info;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Accepts exactly the contact func names that initCircuit, splitMeter and splitSlideResistor
     * write onto contact sub-shapes. A null func gives false.
     */
    public boolean checkIsBind(String func) {
        if (func == null) {
            return false;
        }
        return func.equals("positiveBind")
                || func.equals("positiveBind1")
                || func.equals("positiveBind2")
                || func.equals("positiveBind3")
                || func.equals("positiveBind4")
                || func.equals("maxPositiveBind")
                || func.equals("minPositiveBind")
                || func.equals("negativeBind")
                || func.equals("negativeBind1")
                || func.equals("negativeBind2")
                || func.equals("negativeBind3")
                || func.equals("negativeBind4");
    }
}
