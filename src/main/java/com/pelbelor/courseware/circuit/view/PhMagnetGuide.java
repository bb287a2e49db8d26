/*
 * Animates a metal rod sliding along a magnetic rail while current flows. addView picks out the
 * rod, base, switched-base and exchange views by their shape func. setCurrent works out the rod's
 * travel limits and posts a main-thread Handler message. Each message calls moveMetalRod, which
 * moves the rod and reposts itself after 20 ms while current is nonzero. Clicking the exchange
 * view swaps the two base pictures, flips direction and asks electrical4Slide to recalculate.
 * Detaching from the window drops any pending frame.
 */
package com.pelbelor.courseware.circuit.view;

import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;

import java.util.List;

/**
 * 磁导轨
 */
public class PhMagnetGuide extends BaseElectricalGroup {
    /**
     * 方向（1 或 -1），点击切换开关时取反
     */
    private int direction = 1;
    /**
     * Created on the first setCurrent call and bound to the main looper, so every frame runs on
     * the UI thread.
     */
    private Handler handler;
    /**
     * Limits for the rod's left edge, in pixels from the base's left edge. The value 0 means "not
     * yet computed", so a true limit of 0 is recomputed on each nonzero setCurrent.
     */
    private int rangeLeft;
    private int rangeRight;
    /**
     * Pixels per millisecond per unit of current, set to the travel range divided by 5000. At
     * current 1 the rod crosses the whole range in 5 seconds.
     */
    private double speedCoefficient;
    /**
     * Time of the previous frame. Each step resets it, so elapsed time always measures one frame.
     */
    private long startTime;
    private double current;
    private View metalRodView;
    private View baseView;
    private View baseSwitchView;
    /**
     * The click is ignored until a base view has been registered. Flipping direction before
     * recalculating means the next movement uses the new sign.
     */
    private final View.OnClickListener onSwitchClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (baseView == null) {
                return;
            }
            if (baseView.getVisibility() == View.VISIBLE) {
                baseSwitchView.setVisibility(View.VISIBLE);
                baseView.setVisibility(View.GONE);
            } else {
                baseView.setVisibility(View.VISIBLE);
                baseSwitchView.setVisibility(View.GONE);
            }
            direction = -direction;
            electrical4Slide.calculateElectrical(false);
        }
    };

    public PhMagnetGuide(Presentation.Slide.Shape shape, FrameLayout.LayoutParams rlp, List<View> subviews, CoursewareSlideView coursewareSlideView) {
        super(shape, rlp, subviews, coursewareSlideView);
    }

    @Override
    public void addView(View view) {
        super.addView(view);
        Object tag = view.getTag();
        if (tag instanceof WaitBlockEntity) {
            String func = ((WaitBlockEntity) tag).shape.func;
            switch (func) {
                case "magnet":
                    this.metalRodView = view;
                    break;
                case "baseSwitch":
                    this.baseSwitchView = view;
                    // The switched base starts INVISIBLE rather than GONE. The first click that
                    // finds the base visible shows the switched base and hides the base.
                    view.setVisibility(View.INVISIBLE);
                    break;
                case "base":
                    this.baseView = view;
                    break;
                case "exchange":
                    view.setOnClickListener(this.onSwitchClick);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Removing all callbacks and messages ends the self-reposting frame loop once the view leaves
     * the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setCurrent(double current) {
        this.current = current;
        if (this.handler == null) {
            // The lock is the class object, so all instances share it while creating their own
            // handler.
            synchronized (PhMagnetGuide.class) {
                if (this.handler == null) {
                    this.handler = new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message message) {
                            super.handleMessage(message);
                            // A frame reposts itself only while moveMetalRod reports that current
                            // is still flowing.
                            if (PhMagnetGuide.this.moveMetalRod()) {
                                PhMagnetGuide.this.handler.sendEmptyMessageDelayed(1, 20);
                            }
                        }
                    };
                }
            }
        }
        // Zero current schedules nothing. A loop that is already running stops at its next frame,
        // when moveMetalRod sees zero current.
        if (current != 0.0d) {
            // This needs the base and rod views registered with WaitBlockEntity tags. Example: a
            // base 400 px wide, boundary left 0.1 and right 0.9, and a rod 40 px wide give
            // rangeLeft 40-20=20 and rangeRight 360-20=340. speedCoefficient is then 320/5000 =
            // 0.064.
            if (this.rangeLeft == 0 || this.rangeRight == 0) {
                WaitBlockEntity baseEntity = (WaitBlockEntity) this.baseView.getTag();
                double baseWidth = (baseEntity.shape.shapeStyle.Width * baseEntity.shape.shapeStyle.ScaleRatio) * this.coursewareSlideView.getScaleRatio();
                RectF rectF = this.shape.extensionStyle.electricalExp.boundary;
                if (rectF == null) {
                    rectF = new RectF();
                }
                WaitBlockEntity rodEntity = (WaitBlockEntity) this.metalRodView.getTag();
                double halfRodWidth = ((rodEntity.shape.shapeStyle.Width * rodEntity.shape.shapeStyle.ScaleRatio) * this.coursewareSlideView.getScaleRatio()) / 2.0d;
                this.rangeLeft = (int) ((rectF.left * baseWidth) - halfRodWidth);
                this.rangeRight = (int) ((baseWidth * ((double) rectF.right)) - halfRodWidth);
                this.speedCoefficient = ((double) (this.rangeRight - this.rangeLeft)) / 5000.0d;
            }
            // Resetting the start time makes the first frame's elapsed time about 20 ms rather
            // than the time since an earlier run.
            this.startTime = System.currentTimeMillis();
            this.handler.sendEmptyMessageDelayed(1, 20);
        }
    }

    private boolean moveMetalRod() {
        View view = this.metalRodView;
        if (view == null) {
            return false;
        }
        long elapsed = System.currentTimeMillis() - this.startTime;
        this.startTime = System.currentTimeMillis();
        // Example: current 0.5, coefficient 0.064, 20 ms elapsed and direction -1 give a step of
        // -0.64 px.
        double step = this.current * this.speedCoefficient * ((double) elapsed) * ((double) this.direction);
        float translationX = (float) (((double) this.metalRodView.getTranslationX()) + step);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        // The limits are measured from the base, but translation is an offset from the rod's
        // leftMargin. Subtracting the margin converts the limits into translation values.
        int minTranslationX = this.rangeLeft - layoutParams.leftMargin;
        int maxTranslationX = this.rangeRight - layoutParams.leftMargin;
        // The rod is clamped only on the side it is moving toward. A zero step leaves the
        // translation unchanged.
        if (step > 0.0d) {
            float maxX = (float) maxTranslationX;
            if (translationX > maxX) {
                this.metalRodView.setTranslationX(maxX);
            } else {
                this.metalRodView.setTranslationX(translationX);
            }
        } else if (step < 0.0d) {
            float minX = (float) minTranslationX;
            if (translationX < minX) {
                this.metalRodView.setTranslationX(minX);
            } else {
                this.metalRodView.setTranslationX(translationX);
            }
        }
        return this.current != 0.0d;
    }
}
