/*
 * Shows a voltmeter built from a text shape whose name starts with "voltage" and a pointer shape
 * named "pointer..." but not "pointerBase". setReading rounds the value to the configured
 * decimals, rejects out-of-range readings through setBroken, prints the text and swings the
 * pointer through roatePointer; setError prints an error text and returns the pointer to zero.
 */
package com.pelbelor.courseware.circuit.view;

import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.PPTRichView;
import com.pelbelor.courseware.entity.Presentation;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class PhVoltmeter extends BaseElectricalGroup {
    private com.pelbelor.courseware.entity.Presentation.Slide.Shape pointerShape;
    private com.pelbelor.courseware.entity.Presentation.Slide.Shape voltageShape;

    public PhVoltmeter(com.pelbelor.courseware.entity.Presentation.Slide.Shape shape, FrameLayout.LayoutParams params, List<View> views, CoursewareSlideView coursewareSlideView) {
        super(shape, params, views, coursewareSlideView);

        for (Presentation.Slide.Shape inShape : shape.shapeList) {
            if (inShape.name.startsWith("voltage")) {
                voltageShape = inShape;
            } else if (inShape.name.startsWith("pointer") && !inShape.name.startsWith("pointerBase")) {
                pointerShape = inShape;
            }
        }
    }

    @Override
    protected void roatePointer(double value, boolean wideRange) {
        super.roatePointer(value, wideRange);

        // 341.325 degrees is the zero position; the narrow scale turns 19.375 degrees per volt and
        // the wide one 3.875, so 3 V narrow and 15 V wide both reach 399.45.
        double angle;
        if (wideRange) {
            angle = 341.325 + 3.875 * value;
        } else {
            angle = 341.325 + 19.375 * value;
        }

        View pointView = electrical4Slide.getViewByShape(pointerShape);
        float dis = (float) (angle - pointView.getRotation());

        int delay = 0;
        // Passes 200 as the rotateView argument when moving to or from zero or jumping more than
        // 10 degrees, and 0 for small moves.
        if (angle == 341.325 || pointView.getRotation() == (float) 341.325 || Math.abs(dis) > 10) {
            delay = 200;
        }
        rotateView(pointerShape, (float) angle, delay);
    }


    /**
     * 设置报错
     */
    public void setError() {
        PPTRichView voltageView = (PPTRichView) electrical4Slide.getViewByShape(voltageShape);
        if (voltageView != null) {
            voltageView.showVariableValue("连接错误");
        }
        roatePointer(0, false);
    }

    /**
     * 设置电压读数
     */
    public void setReading(double value, boolean wideRange) {
        PPTRichView voltageView = (PPTRichView) electrical4Slide.getViewByShape(voltageShape);
        // NaN is shown as 0 V.
        if (Double.isNaN(value)) {
            value = 0;
        }

        BigDecimal bigDecimal = BigDecimal.valueOf(value);
        // Rounds half up to accuracy decimals; 1.236 at accuracy 2 becomes 1.24.
        double rounded = bigDecimal.setScale(shape.extensionStyle.electricalExp.accuracy, BigDecimal.ROUND_HALF_UP).doubleValue();

        // Allowed range is -5 to 15 V on the wide scale and -1 to 3 V on the narrow one; beyond it
        // the meter shows "0V" and the pointer is not moved here.
        if (wideRange) {
            if (rounded < -5 || rounded > 15) {
                setBroken();
                if (voltageView != null) voltageView.showVariableValue("0V");
                return;
            }
        } else {
            if (rounded < -1 || rounded > 3) {
                setBroken();
                if (voltageView != null) voltageView.showVariableValue("0V");
                return;
            }
        }

        if (voltageView != null) {
            String s = String.format(Locale.CHINA, "%." + shape.extensionStyle.electricalExp.accuracy + "f", rounded);
            // A formatted zero such as "0.00" is shown as plain "0V".
            if (Double.parseDouble(s) == 0) {
                voltageView.showVariableValue("0V");
            } else {
                voltageView.showVariableValue(s + "V");
            }
        }

        // The pointer is driven by the unrounded value.
        roatePointer(value, wideRange);
    }
}
