/*
 * Simulates a metal rod moving between magnet poles as a voltage source. Button children start,
 * stop or reverse the rod, and the voltage sign follows the rod's horizontal direction and the
 * magnet's orientation. addView sorts tagged children by their func name: it wires buttons to one
 * click listener, remembers the rod and pole views, and moves the two bind views out to the slide
 * view just above this group. A click sets msgWhat and moveDirection, asks electrical4Slide to
 * recalculate, and posts to a main-looper handler. The handler steps the rod every 20 ms by speed
 * times elapsed time until a limit or a stop. The bind views are not children of this group, so
 * every rod or group transform is copied onto them by hand.
 */
package com.pelbelor.courseware.circuit.view;

import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.circuit.entity.LocalElectricalExp;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;

import java.util.List;

/**
 * 磁极与金属棒
 */
public class Ph2MagneticPole extends BaseElectricalGroup {
    /**
     * Message codes for the handler. Each tick reads msgWhat rather than msg.what, so changing
     * msgWhat redirects or ends a running loop. The value 0 of TO_STOP_MSG is also written into
     * moveDirection as the stop direction.
     */
    private static final int TO_LEFT_MSG = 1;
    private static final int TO_RIGHT_MSG = 2;
    private static final int TO_STOP_MSG = 0;
    private static final int UP_DOWN_MSG=3;

    /**
     * The motion currently requested. Clicks set it, and the handler resets it to TO_STOP_MSG when
     * the motion ends.
     */
    private int msgWhat;
    private int magnetDirection = 1; // 1,N向上 -1,S向上
    private int moveDirection = 0; // -1,向左 0,停 1,向右
    /**
     * Pixel distances the rod may travel from its rest position: translationX stays within
     * [-disLeft, disRight] and translationY within [-disTop, disBottom]. They stay 0 if
     * initBoundary returns early.
     */
    private float disLeft;
    private float disRight;
    private float disTop;
    private float disBottom;

    private double horizontalSpeed; // 左右移动速度，单位：像素/毫秒
    private double verticalSpeed; // 上下移动速度，单位：像素/毫秒

    /**
     * The configured voltage, captured on the first initForCalculate call, because that method
     * then overwrites electricalExp.voltage with a signed or zeroed value.
     */
    private double initialVoltage = 0;

    /**
     * locationBindView moves the two bind views into the slide view, which is why their
     * translation and scale are synced by hand.
     */
    private View metalRodView;
    private View positiveBindView;
    private View negativeBindView;

    /**
     * Pole images. N_down and S_up start invisible, matching magnetDirection 1, and switchBtn
     * swaps which pair is shown.
     */
    private View mNupView;
    private View mNdownView;
    private View mSupView;
    private View mSdownView;


    /**
     * One listener serves all five button kinds, reading the func from the view's WaitBlockEntity
     * tag.
     */
    private final View.OnClickListener onClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Object object = v.getTag();
            if (object instanceof WaitBlockEntity) {
                Presentation.Slide.Shape shape = ((WaitBlockEntity) object).shape;
                if (null != shape) {
                    int what = TO_STOP_MSG;
                    switch (shape.func) {
                        case "toLeftBtn":
                            // 停止状态，再触发无效
                            if (metalRodView.getTranslationX() == -disLeft) {
                                what = TO_STOP_MSG;
                                msgWhat = what;
                                return;
                            }
                            moveDirection = -1;
                            what = TO_LEFT_MSG;
                            break;
                        case "toRightBtn":
                            // 停止状态，再触发无效
                            if (metalRodView.getTranslationX() == disRight) {
                                what = TO_STOP_MSG;
                                msgWhat = what;
                                return;
                            }
                            moveDirection = 1;
                            what = TO_RIGHT_MSG;
                            break;
                        case "upDownBtn":
                            // Vertical motion gets direction 0, so initForCalculate yields zero
                            // voltage while the rod moves up and down.
                            moveDirection = 0;
                            what = UP_DOWN_MSG;
                            break;
                        case "stopBtn":
                            // Stop posts message 0, which moveMetalRodView rejects. The handler
                            // then takes its stop branch and makes a second recalculation.
                            moveDirection = TO_STOP_MSG;
                            what = TO_STOP_MSG;
                            break;
                        case "switchBtn":
                            // Swaps the visible pole images, flips magnetDirection and
                            // recalculates so the voltage sign follows. The rod's motion is left
                            // as it is.
                            if (magnetDirection>0) {
                                mSupView.setVisibility(View.VISIBLE);
                                mSdownView.setVisibility(View.GONE);
                                mNdownView.setVisibility(View.VISIBLE);
                                mNupView.setVisibility(View.GONE);
                            } else {
                                mSdownView.setVisibility(View.VISIBLE);
                                mSupView.setVisibility(View.GONE);
                                mNupView.setVisibility(View.VISIBLE);
                                mNdownView.setVisibility(View.GONE);
                            }
                            magnetDirection = -magnetDirection;
                            electrical4Slide.calculateElectrical(false);
                            return;
                        default:
                            break;
                    }
                    // Recalculating before the first step makes the new moveDirection count at
                    // once.
                    electrical4Slide.calculateElectrical(false);
                    msgWhat = what;
                    handler.sendEmptyMessage(msgWhat);
                    // This still happens before the first step, because the click and the handler
                    // both run on the main thread. The first step measures its elapsed time from
                    // this moment.
                    lastMoveTime = System.currentTimeMillis();
                }
            }
        }
    };

    public Ph2MagneticPole(Presentation.Slide.Shape shape, FrameLayout.LayoutParams layoutParams, List<View> viewList, CoursewareSlideView coursewareSlideView) {
        super(shape, layoutParams, viewList, coursewareSlideView);
    }

    /**
     * 初始化边界值
     * 因为是控件实际坐标值是相对于缩放前的，所以根据比例计算
     *
     * @param shape 金属棒对应的形状
     */
    private void initBoundary(Presentation.Slide.Shape shape) {
        // Bounds and speeds come from this group's electricalExp but are scaled by the rod shape's
        // size, so boundary values are fractions of the rod's width and height.
        final LocalElectricalExp electricalExp = this.shape.extensionStyle.electricalExp;
        if (null == electricalExp) {
            return;
        }
        Presentation.Slide.Shape.ShapeStyleBean shapeStyle = shape.shapeStyle;
        if (null == shapeStyle) {
            return;
        }

        // 实际高度和宽度
        double scale = shapeStyle.ScaleRatio * coursewareSlideView.getScaleRatio();
        // Example: Width 100, ScaleRatio 0.5 and a slide scale of 2 give realWidth 100, so a
        // boundary.left of 1.5 allows 150 px of travel to the left.
        double realWidth = shapeStyle.Width * scale;
        double realHeight = shapeStyle.Height * scale;

        RectF boundaryRectF = electricalExp.boundary;

        disLeft = (float) (boundaryRectF.left * realWidth);
        disRight = (float) (boundaryRectF.right * realWidth);
        disTop = (float) (boundaryRectF.top * realHeight);
        disBottom = (float) (boundaryRectF.bottom * realHeight);

        // Dividing by 1000 turns rod lengths per second into pixels per millisecond. For example,
        // horizontalSpeed 0.5 with realWidth 200 gives 0.1 px/ms, about 2 px per 20 ms tick.
        horizontalSpeed = (electricalExp.horizontalSpeed * realWidth) / 1000;
        verticalSpeed = (electricalExp.verticalSpeed * realHeight) / 1000;
    }

    /**
     * Moves a bind view from this group into the slide view and converts its margins from
     * group-local to slide coordinates, since it no longer inherits the group's scale or position.
     * With the default centre pivot, a group scaled by s shifts its visual left by width*(1-s)/2,
     * and the bind view's own offset is subtracted. Example: s 0.5, group width 400 and leftMargin
     * 50, bind width 40 and leftMargin 60: 30+50 gives 80, plus 100, minus 10, gives 170.
     */
    private void locationBindView(View view) {

        Presentation.Slide.Shape.ShapeStyleBean shapeStyle = ((WaitBlockEntity) view.getTag()).shape.shapeStyle;
        Presentation.Slide.Shape.ShapeStyleBean variableResistanceShapeStyle = shape.shapeStyle;
        FrameLayout.LayoutParams variableResistanceLayoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        FrameLayout.LayoutParams bindLayoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();

        // 放到最上面
        removeView(view);
        // The view must leave this group first, since Android refuses to add a view that still has
        // a parent. Index +1 puts it right after this group in drawing order.
        coursewareSlideView.addView(view, coursewareSlideView.indexOfChild(this) + 1);

        // 还原到未缩放前的位置
        int left = (int) (bindLayoutParams.leftMargin * variableResistanceShapeStyle.ScaleRatio);
        int top = (int) (bindLayoutParams.topMargin * variableResistanceShapeStyle.ScaleRatio);
        bindLayoutParams.leftMargin = left;
        bindLayoutParams.topMargin = top;

        // 拖动看后控件位置
        left = left + variableResistanceLayoutParams.leftMargin;
        top = top + variableResistanceLayoutParams.topMargin;

        // 获取依附控件缩放后的位置
        double scaleLeft = variableResistanceLayoutParams.width * (1 - variableResistanceShapeStyle.ScaleRatio) / 2;
        double scaleTop = variableResistanceLayoutParams.height * (1 - variableResistanceShapeStyle.ScaleRatio) / 2;

        // 获取绑定控件缩放后的位置
        double scaleLeft_ = bindLayoutParams.width * (1 - variableResistanceShapeStyle.ScaleRatio) / 2;
        double scaleTop_ = bindLayoutParams.height * (1 - variableResistanceShapeStyle.ScaleRatio) / 2;

        bindLayoutParams.leftMargin = (int) ((int) (left + scaleLeft) - scaleLeft_);
        bindLayoutParams.topMargin = (int) ((int) (top + scaleTop) - scaleTop_);

        view.setLayoutParams(bindLayoutParams);

        // The bind view's scale combines the group's ratio with its own shape ratio.
        view.setScaleX((float) (variableResistanceShapeStyle.ScaleRatio * shapeStyle.ScaleRatio));
        view.setScaleY((float) (variableResistanceShapeStyle.ScaleRatio * shapeStyle.ScaleRatio));
    }

    /**
     * Runs on the main looper so view updates happen on the UI thread. Each message makes one step
     * and re-posts after 20 ms while the rod moved and no stop was requested.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            boolean isMoved = moveMetalRodView();
            if (isMoved && msgWhat != TO_STOP_MSG) {
                handler.sendEmptyMessageDelayed(msgWhat, 20);
            } else {
                // At a limit or on stop, the state is reset and the circuit is recalculated so the
                // voltage returns to zero.
                msgWhat = TO_STOP_MSG;
                moveDirection = 0;

                electrical4Slide.calculateElectrical(false);
            }
        }
    };

    /**
     * Time of the previous step. Each step is scaled by the real elapsed time, so speed does not
     * depend on message timing.
     */
    private long lastMoveTime;

    /**
     * Advances the rod one step for msgWhat and returns whether the loop should go on. It returns
     * false at a horizontal limit, for stop or for any other code. It returns true for every
     * up-down step, which bounces rather than ends.
     */
    private boolean moveMetalRodView() {
        // 到现在的时间间隔
        long intervalTime = System.currentTimeMillis() - lastMoveTime;
        lastMoveTime = System.currentTimeMillis();

        boolean xFlag;
        boolean yFlag;
        boolean xMove;

        float metalTranslationX = metalRodView.getTranslationX();
        float metalTranslationY = metalRodView.getTranslationY();

        switch (msgWhat) {
            case TO_LEFT_MSG:
                // Example: disLeft 100, translation -95, speed 0.5 px/ms and 20 ms elapsed give
                // -105, which is past the limit. The rod is clamped to exactly -100 and the loop
                // ends.
                xFlag = disLeft + metalTranslationX > 0;
                if (xFlag) {
                    xMove = disLeft + (metalTranslationX + -(float) (horizontalSpeed * intervalTime)) > 0;
                    if (xMove) {
                        translationX(metalTranslationX + -(float) (horizontalSpeed * intervalTime));
                    } else {
                        translationX(-disLeft);
                        return false;
                    }
                } else {
                    return false;
                }
                break;
            case TO_RIGHT_MSG:
                // Mirror of the left case, against +disRight.
                xFlag = disRight - metalTranslationX > 0;
                if (xFlag) {
                    xMove = disRight - (metalTranslationX + (float) (horizontalSpeed * intervalTime)) > 0;
                    if (xMove) {
                        translationX(metalTranslationX + (float) (horizontalSpeed * intervalTime));
                    } else {
                        translationX(disRight);
                        return false;
                    }
                } else {
                    return false;
                }
                break;
            case UP_DOWN_MSG:
                // Positive Y points down in Android views, so a positive speed moves the rod
                // toward disBottom. At either limit the speed's sign is flipped and the rod is
                // clamped, making it bounce until stopped.
                float up_down = metalTranslationY + (float) (verticalSpeed * intervalTime);
                if (verticalSpeed>0) {
                    yFlag = up_down >= disBottom;
                    if (yFlag) {
                        verticalSpeed= -verticalSpeed;
                        translationY(disBottom);
                    } else {
                        translationY(up_down);
                    }
                } else if (verticalSpeed<0) {
                    // This is true once up_down has reached -disTop.
                    yFlag = disTop + up_down <= 0;
                    if (yFlag) {
                        verticalSpeed= -verticalSpeed;
                        translationY(-disTop);
                    } else {
                        translationY(up_down);
                    }
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * The bind views sit in the slide view, so the rod's offset is scaled by the group's
     * ScaleRatio and added to the group's own translation to keep them on the rod.
     */
    private void translationX(float translationX) {
        metalRodView.setTranslationX(translationX);
        float contentTranslationX = getTranslationX();

        positiveBindView.setTranslationX((float) (translationX * shape.shapeStyle.ScaleRatio + contentTranslationX));
        negativeBindView.setTranslationX((float) (translationX * shape.shapeStyle.ScaleRatio + contentTranslationX));

       coursewareSlideView.invalidate();
    }

    /**
     * Vertical counterpart of translationX.
     */
    private void translationY(float translationY) {
        metalRodView.setTranslationY(translationY);
        float contentTranslationY = getTranslationY();

        positiveBindView.setTranslationY((float) (translationY * shape.shapeStyle.ScaleRatio + contentTranslationY));
        negativeBindView.setTranslationY((float) (translationY * shape.shapeStyle.ScaleRatio + contentTranslationY));

       coursewareSlideView.invalidate();
    }

    /**
     * Classifies each child by its tag's func as it is added. Bind views are moved out right away,
     * so they do not stay children of this group. Children without a WaitBlockEntity tag or shape
     * are added with no further handling.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        Object object = child.getTag();
        if (object instanceof WaitBlockEntity) {
            WaitBlockEntity entity = (WaitBlockEntity) object;
            Presentation.Slide.Shape shape = entity.shape;

            if (null != shape) {
                switch (shape.func) {
                    case "toLeftBtn":
                    case "toRightBtn":
                    case "upDownBtn":
                    case "switchBtn":
                    case "stopBtn":
                        child.setOnClickListener(onClick);
                        break;
                    case "metalRod":
                        metalRodView = child;
                        // 初始化边界值
                        initBoundary(((WaitBlockEntity) object).shape);
                        break;
                    case "positiveBind":
                        positiveBindView = child;
                        this.locationBindView(child);
                        break;
                    case "N_up":
                        mNupView = child;
                        break;
                    case "negativeBind":
                        negativeBindView = child;
                        this.locationBindView(child);
                        break;
                    case "N_down":
                        mNdownView = child;
                        mNdownView.setVisibility(View.INVISIBLE);
                        break;
                    case "S_up":
                        mSupView = child;
                        mSupView.setVisibility(View.INVISIBLE);
                        break;
                    case "S_down":
                        mSdownView = child;
                        break;
                }
            }
        }
    }

    @Override
    public void bringToFront() {
        super.bringToFront();
        if (null != positiveBindView)
            positiveBindView.bringToFront();
        if (null != negativeBindView)
            negativeBindView.bringToFront();
    }

    /**
     * 计算电流，电压之前的准备数据
     * 根据金属棒移动方向和磁极方向，调整电压正负
     */
    @Override
    public void initForCalculate() {
        super.initForCalculate();
        LocalElectricalExp electricalExp = this.shape.extensionStyle.electricalExp;
        // A zero initialVoltage means nothing has been captured yet, so a configured voltage of 0
        // is simply read again on each call.
        if (0 == initialVoltage) {
            // 保存最初的电压值
            initialVoltage = electricalExp.voltage;
        }

        // With 1.5 V: moving right with N up gives 1.5, moving left with N up gives -1.5, moving
        // left after a switch gives 1.5, and stopped or up-down gives 0.
        electricalExp.voltage = initialVoltage * moveDirection * magnetDirection;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops pending step messages so the 20 ms loop ends when the view leaves the window.
        super.onDetachedFromWindow();
        if (null != handler)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setScaleX(float scaleX) {
        // The bind views get the same scale as this group, replacing the combined value set in
        // locationBindView.
        super.setScaleX(scaleX);

        if (null != positiveBindView)
            positiveBindView.setScaleX(scaleX);

        if (null != negativeBindView)
            negativeBindView.setScaleX(scaleX);
    }

    @Override
    public void setScaleY(float scaleY) {
        super.setScaleY(scaleY);

        if (null != positiveBindView)
            positiveBindView.setScaleY(scaleY);

        if (null != negativeBindView)
            negativeBindView.setScaleY(scaleY);
    }

    @Override
    public void setTranslationX(float translationX) {
        // Inverse of translationX: the group offset plus the rod's offset scaled by ScaleRatio,
        // keeping the bind views on the rod when the whole group moves. It reads metalRodView, so
        // the rod child must already have been added.
        super.setTranslationX(translationX);
        float metalTranslationX = metalRodView.getTranslationX();

        if (null != positiveBindView)
            positiveBindView.setTranslationX((float) (translationX + metalTranslationX * shape.shapeStyle.ScaleRatio));

        if (null != negativeBindView)
            negativeBindView.setTranslationX((float) (translationX + metalTranslationX * shape.shapeStyle.ScaleRatio));
    }

    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
        float translationMetalY = metalRodView.getTranslationY();

        if (null != positiveBindView)
            positiveBindView.setTranslationY((float) (translationY + translationMetalY * shape.shapeStyle.ScaleRatio));

        if (null != negativeBindView)
            negativeBindView.setTranslationY((float) (translationY + translationMetalY * shape.shapeStyle.ScaleRatio));
    }

}
