/*
 * Galvanometer group that shows a current as a text reading and a needle angle. The constructor
 * finds the text and needle child shapes by name and sets the range to 300 when unset. setReading
 * converts the value by the configured unit, rounds it and checks it against the range. It then
 * either breaks the meter or updates the text and the needle.
 */
package com.pelbelor.courseware.circuit.view;

import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.PPTRichView;
import com.pelbelor.courseware.circuit.entity.LocalElectricalExp;
import com.pelbelor.courseware.entity.Presentation;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

/**
 * 灵敏电流计
 */
public class PhGalvanometer extends BaseElectricalGroup {
    private Presentation.Slide.Shape pointerShape;
    private Presentation.Slide.Shape electricityShape;

    public PhGalvanometer(Presentation.Slide.Shape shape, FrameLayout.LayoutParams layoutParams, List<View> viewList, CoursewareSlideView coursewareSlideView) {
        super(shape, layoutParams, viewList, coursewareSlideView);

        List<Presentation.Slide.Shape> shapeList = shape.shapeList;
        for (Presentation.Slide.Shape shape_ : shapeList) {
            if (shape_.name.startsWith("electricity")) {
                electricityShape = shape_;
            } else if (shape_.name.startsWith("pointer") && !shape_.name.startsWith("pointerBase")) {
                pointerShape = shape_;
            }
        }

        // The range is in the converted display units that setReading compares against.
        LocalElectricalExp electricalExp = shape.extensionStyle.electricalExp;
        if (null != electricalExp && electricalExp.range <= 0) {
            electricalExp.range = 300;
        }
    }

    @Override
    protected void roatePointer(double value) {
        super.roatePointer(value);

        final LocalElectricalExp exp = this.shape.extensionStyle.electricalExp;

        // Zero sits at 0.1 degrees and full range at 69 degrees on either side. With range 300, a
        // reading of 150 gives 34.6 degrees.
        double angle = 0.1 + value * (69.0 / exp.range);

        View pointerView = electrical4Slide.getViewByShape(pointerShape);
        float degree = (float) (angle - pointerView.getRotation());

        // 指针在零位或偏转较大时使用动画
        int durationMillis = angle != 0.1 && pointerView.getRotation() != 0.1f && !(Math.abs(degree) > 10) ? 0 : 200;
        rotateView(pointerShape, (float) angle, durationMillis);
    }

    public void setReading(double value) {
        PPTRichView pptRichView = (PPTRichView) electrical4Slide.getViewByShape(electricityShape);

        double absCurrent = value;
        absCurrent = Double.isNaN(absCurrent) ? 0 : absCurrent;

        LocalElectricalExp electricalExp = this.shape.extensionStyle.electricalExp;
        int accuracy = electricalExp.accuracy;

        BigDecimal bigDecimal;
        double ret;

        // Unit 2 multiplies by 1000 and unit 3 by 1000000; any other unit leaves the value as
        // passed. For example, 0.00015 with unit 3 becomes 150.
        switch (electricalExp.unit) {
            case 2:
                absCurrent = absCurrent * 1000;
                break;
            case 3:
                absCurrent = absCurrent * 1000000;
                break;
        }

        bigDecimal = BigDecimal.valueOf(absCurrent);

        bigDecimal = bigDecimal.setScale(accuracy, RoundingMode.HALF_UP);
        ret = bigDecimal.doubleValue();

        // 超过电流表最大量程
        if (ret < -1 * electricalExp.range || ret > electricalExp.range) {
            // Out of range, the meter breaks, shows 0 with the unit string and leaves the needle
            // where it is.
            setBroken();
            if (null != pptRichView) {
                pptRichView.showVariableValue(0 + electricalExp.unitStr());
            }
            return;
        }

        if (null != pptRichView) {
            String finalRet = String.format(Locale.CHINA, "%." + accuracy + "f", ret);
            if (Double.parseDouble(finalRet) == 0) {
                pptRichView.showVariableValue(0 + electricalExp.unitStr());
            } else {
                pptRichView.showVariableValue(finalRet + electricalExp.unitStr());
            }
        }
        // The needle gets the converted but unrounded value.
        roatePointer(absCurrent);
    }
}
