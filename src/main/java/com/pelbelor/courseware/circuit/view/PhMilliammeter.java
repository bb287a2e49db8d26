/*
 * Shows a meter reading both as text and as a pointer angle. The constructor finds the text shape
 * and the pointer shape by name prefix. setReading scales the current to the display unit and
 * rounds it. An out-of-range value marks the meter broken and shows zero. Otherwise it writes the
 * text and calls roatePointer, which maps the full range to 44.8 degrees and rotates the pointer
 * view.
 */
package com.pelbelor.courseware.circuit.view;

import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.PPTRichView;
import com.pelbelor.courseware.circuit.entity.LocalElectricalExp;
import com.pelbelor.courseware.entity.Presentation;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class PhMilliammeter extends BaseElectricalGroup {
    private Presentation.Slide.Shape electricityShape;
    private Presentation.Slide.Shape pointerShape;

    public PhMilliammeter(Presentation.Slide.Shape shape, FrameLayout.LayoutParams rlp, List<View> subviews, CoursewareSlideView coursewareSlideView) {
        super(shape, rlp, subviews, coursewareSlideView);
        for (Presentation.Slide.Shape s : shape.shapeList) {
            if (s.name.startsWith("electricity")) {
                this.electricityShape = s;
            } else if (s.name.startsWith("pointer") && !s.name.startsWith("pointerBase")) {
                this.pointerShape = s;
            }
        }
    }

    @Override
    protected void roatePointer(double value) {
        super.roatePointer(value);
        // Example: range 50 and value 25 give 44.8 / 50 * 25 = 22.4 degrees. A negative value
        // turns the pointer the other way.
        double angle = 44.8d / this.shape.extensionStyle.electricalExp.range * value + 0.0d;
        View viewByShape = this.electrical4Slide.getViewByShape(this.pointerShape);
        // The delta is measured against the pointer's current rotation. The move is instant only
        // when the target angle and the current rotation are both nonzero and they differ by at
        // most 10 degrees. Moving to or from zero always animates over 200 ms.
        float delta = (float) (angle - viewByShape.getRotation());
        // 小角度变化直接旋转，否则带动画
        int durationMillis = angle != 0.0d && viewByShape.getRotation() != 0.0d && !(Math.abs(delta) > 10.0f) ? 0 : 200;
        rotateView(this.pointerShape, (float) angle, durationMillis);
    }

    @Override
    public void addView(View view) {
        super.addView(view);
        if (this.electrical4Slide.getViewByShape(this.pointerShape) == view) {
            // The view is compared by identity with the view registered for the pointer shape, and
            // only that view is shifted 1.5 px to the right.
            view.setTranslationX(1.5f);
        }
    }

    /**
     * A NaN current is treated as zero. Unit 2 multiplies by 1000 and unit 3 by 1,000,000; any
     * other unit leaves the value unchanged. For example, 0.0123 with unit 2 becomes 12.3.
     */
    public void setReading(double current) {
        PPTRichView pptRichView = (PPTRichView) this.electrical4Slide.getViewByShape(this.electricityShape);
        if (Double.isNaN(current)) {
            current = 0.0d;
        }
        LocalElectricalExp localElectricalExp = this.shape.extensionStyle.electricalExp;
        int accuracy = localElectricalExp.accuracy;
        double value = current;
        if (localElectricalExp.unit == 2) {
            value *= 1000.0d;
        } else if (localElectricalExp.unit == 3) {
            value *= 1000000.0d;
        }
        // Rounds half up to accuracy decimals. Example: 12.35 at accuracy 1 becomes 12.4.
        double doubleValue = BigDecimal.valueOf(value).setScale(accuracy, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The rounded value is checked against the symmetric range. Outside it, the meter is
        // marked broken, shows zero with its unit and leaves the pointer unchanged.
        double range = localElectricalExp.range;
        if (doubleValue < (-range) || doubleValue > range) {
            setBroken();
            if (pptRichView != null) {
                pptRichView.showVariableValue("0" + this.shape.extensionStyle.electricalExp.unitStr());
            }
            return;
        }
        if (pptRichView != null) {
            // Locale.CHINA uses a period as the decimal separator, so Double.parseDouble can read
            // the formatted string back.
            String format = String.format(Locale.CHINA, "%." + accuracy + "f", new Object[]{Double.valueOf(doubleValue)});
            // A value that formats as "-0.0" parses equal to 0, so the display shows a plain "0"
            // rather than a signed zero.
            if (Double.parseDouble(format) == 0.0d) {
                pptRichView.showVariableValue("0" + this.shape.extensionStyle.electricalExp.unitStr());
            } else {
                pptRichView.showVariableValue(format + this.shape.extensionStyle.electricalExp.unitStr());
            }
        }
        // The pointer gets the scaled but unrounded value, so its angle can differ slightly from
        // the text shown.
        roatePointer(value);
    }
}
