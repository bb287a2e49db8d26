/*
 * Drives a lamp's picture from a circuit result by switching which of its layered child shapes can
 * be seen. The constructor sorts the child shapes into four roles by name prefix. setLampStatus
 * looks up each role's view through electrical4Slide and first hides the glow and broken layers.
 * It then shows the broken layer, the unlit layer, or glow layers whose alpha follows the power.
 */
package com.pelbelor.courseware.circuit.view;

import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

public class PhLamp extends BaseElectricalGroup {
    private Presentation.Slide.Shape brightnesshalfShape;
    private Presentation.Slide.Shape brightnessShape;
    private Presentation.Slide.Shape brokenShape;
    private Presentation.Slide.Shape normalShape;

    public PhLamp(Presentation.Slide.Shape shape, FrameLayout.LayoutParams rlp, List<View> subviews, CoursewareSlideView coursewareSlideView) {
        super(shape, rlp, subviews, coursewareSlideView);
        for (Presentation.Slide.Shape shape1 : shape.shapeList) {
            // "brightnesshalf" must be tested before "brightness", because every name starting
            // with the first also starts with the second. In the other order, the half-glow shape
            // would be stored as brightnessShape. If several children share a prefix, the last one
            // wins.
            if (shape1.name.startsWith("brightnesshalf")) {
                this.brightnesshalfShape = shape1;
            } else if (shape1.name.startsWith("brightness")) {
                this.brightnessShape = shape1;
            } else if (shape1.name.startsWith("broken")) {
                this.brokenShape = shape1;
            } else if (shape1.name.startsWith("normal")) {
                this.normalShape = shape1;
            }
        }
    }

    /**
     * Each of the four views may be null and is checked before use. The normal layer is never
     * hidden here, so it keeps whatever alpha it already had.
     */
    public void setLampStatus(double voltage, double current) {
        View brightnessView = this.electrical4Slide.getViewByShape(this.brightnessShape);
        View brightnessHalfView = this.electrical4Slide.getViewByShape(this.brightnesshalfShape);
        View brokenView = this.electrical4Slide.getViewByShape(this.brokenShape);
        View normalView = this.electrical4Slide.getViewByShape(this.normalShape);
        if (brightnessView != null) {
            brightnessView.setAlpha(0.0f);
        }
        if (brightnessHalfView != null) {
            brightnessHalfView.setAlpha(0.0f);
        }
        if (brokenView != null) {
            brokenView.setAlpha(0.0f);
        }
        // The isBroken flag takes priority over both voltage checks, so a lamp marked broken stays
        // broken at any voltage.
        if (this.shape.extensionStyle.electricalExp.isBroken) {
            if (brokenView != null) {
                brokenView.setAlpha(1.0f);
            }
            setBroken();
        } else if (Math.abs(voltage) < 1.0E-6d) {
            if (normalView != null) {
                normalView.setAlpha(1.0f);
            }
        } else if (Math.abs(voltage) > this.shape.extensionStyle.electricalExp.brokenVoltage) {
            if (brokenView != null) {
                brokenView.setAlpha(1.0f);
            }
            setBroken();
        } else {
            // Brightness is half of voltage times current. For example, 3 V at 0.1 A gives 0.15,
            // so the full glow gets alpha 0.15 and the half glow gets 0.15 / 0.2 = 0.75.
            double brightness = voltage * current / 2.0d;
            if (brightnessView != null) {
                brightnessView.setAlpha((float) brightness);
            }
            // The half glow reaches full opacity at brightness 0.2 and fades linearly below that.
            // A dim lamp therefore still shows a clearly visible halo.
            if (brightness >= 0.2f) {
                if (brightnessHalfView != null) {
                    brightnessHalfView.setAlpha(1.0f);
                }
            } else if (brightnessHalfView != null) {
                brightnessHalfView.setAlpha((float) brightness / 0.2f);
            }
        }
    }
}
