/*
 * Ammeter group whose needle and text reading show a current handed in by the circuit code. The
 * constructor finds the reading text and the needle among the child shapes by name. setReading
 * rounds and range-checks the value, writes the text and turns the needle, while setError shows an
 * error label and returns the needle to zero. Out-of-range values call setBroken instead of
 * turning the needle.
 */
package com.pelbelor.courseware.circuit.view;

import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.PPTRichView;
import com.pelbelor.courseware.entity.Presentation;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

/**
 * 电流表
 */
public class PhAmpereMeter extends BaseElectricalGroup {
    /**
     * Found by name prefix in the constructor, where the last match wins. Shapes named pointerBase
     * are excluded from the needle.
     */
    private Presentation.Slide.Shape pointerShape;
    private Presentation.Slide.Shape electricityShape;

    public PhAmpereMeter(Presentation.Slide.Shape shape, FrameLayout.LayoutParams layoutParams, List<View> viewList, CoursewareSlideView coursewareSlideView) {
        super(shape, layoutParams, viewList, coursewareSlideView);

        List<Presentation.Slide.Shape> shapeList = shape.shapeList;
        for (Presentation.Slide.Shape shape_ : shapeList) {
            if (shape_.name.startsWith("electricity")) {
                electricityShape = shape_;
            } else if (shape_.name.startsWith("pointer") && !shape_.name.startsWith("pointerBase")) {
                pointerShape = shape_;
            }
        }
    }

    @Override
    protected void roatePointer(double value, boolean twoGears) {
        super.roatePointer(value, twoGears);

        double angle;

        if (twoGears) {
            angle = 341.25 + value * 19.25;
        } else {
            angle = 341.25 + value * 96.25;
        }

        View pointerView = electrical4Slide.getViewByShape(pointerShape);
        float degree = (float) (angle - pointerView.getRotation());

        // The needle jumps without animation only for a move of at most 10 degrees with neither
        // end at zero; otherwise it rotates over 200 ms.
        int durationMillis = angle != 341.25 && pointerView.getRotation() != 341.25 && !(Math.abs(degree) > 10) ? 0 : 200;
        rotateView(pointerShape, (float) angle, durationMillis);
    }

    public void setError() {
        PPTRichView pptRichView = (PPTRichView) electrical4Slide.getViewByShape(electricityShape);
        if (null != pptRichView) {
            pptRichView.showVariableValue("连接错误");
        }
        // 指针为 0
        roatePointer(0, false);
    }

    public void setReading(double current, boolean twoGears) {
        PPTRichView pptRichView = (PPTRichView) electrical4Slide.getViewByShape(electricityShape);

        // NaN is shown as zero.
        if (Double.isNaN(current)) {
            current = 0;
        }
        double absCurrent = current;
        BigDecimal bigDecimal = BigDecimal.valueOf(absCurrent);

        int accuracy = this.shape.extensionStyle.electricalExp.accuracy;
        // Rounding HALF_UP to accuracy places happens before the range check, so 0.6004 with
        // accuracy 3 becomes 0.600 and passes.
        bigDecimal = bigDecimal.setScale(accuracy, RoundingMode.HALF_UP);
        absCurrent = bigDecimal.doubleValue();

        // 超过电流表最大量程
        if (twoGears) {
            // twoGears allows -1 to 3, otherwise -0.2 to 0.6. Outside that range the meter breaks,
            // shows 0A and the needle is not turned.
            if (absCurrent < -1 * 1 || absCurrent > 1 * 3) {
                setBroken();
                if (null != pptRichView) {
                    pptRichView.showVariableValue("0" + "A");
                }
                return;
            }
        } else {
            if (absCurrent < -1 * 0.2 || absCurrent > 0.6) {
                setBroken();
                if (null != pptRichView) {
                    pptRichView.showVariableValue("0" + "A");
                }
                return;
            }
        }

        if (null != pptRichView) {
            // Locale.CHINA formats with a dot, so parseDouble can read the result back. A value
            // that formats as zero is shown as plain 0A.
            String ret = String.format(Locale.CHINA, "%." + accuracy + "f", absCurrent);
            if (Double.parseDouble(ret) == 0) {
                pptRichView.showVariableValue("0" + "A");
            } else {
                pptRichView.showVariableValue(ret + "A");
            }
        }

        // The needle uses the unrounded current.
        roatePointer(current, twoGears);
    }
}
