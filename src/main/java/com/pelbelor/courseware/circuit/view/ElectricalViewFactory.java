/*
 * Builds the view object for an electrical-experiment shape by matching shape.func against a fixed
 * set of keys. On a match, the shape, layout params, same-layer view list and slide view go
 * unchanged to that view class's constructor, and the new instance is returned as a PPTGroupView.
 * A null func or an unlisted key gives null, so callers must check the result before adding it to
 * a slide.
 */
package com.pelbelor.courseware.circuit.view;

import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.PPTGroupView;
import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

/**
 * 载入电学实验view的工厂类
 */

public class ElectricalViewFactory {
    
    
    public static PPTGroupView getView(Presentation.Slide.Shape shape, FrameLayout.LayoutParams layoutParams, List<View> sameLayerViews, CoursewareSlideView courseWareViewGroup) {
        
        // A switch on a null String throws NullPointerException in Java, so a missing func is
        // turned into a null result before the switch.
        if (shape.func == null) {
            return null;
        }
        // A String switch compares with equals, so keys must match exactly, including case. For
        // example, "expPhfur" and "expPhwireBoard" use a lower-case letter after "expPh", while
        // "expPhSolenoid" uses an upper-case one.
        switch (shape.func) {
            case "expPhfur":
                return new PhFur(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhSolenoid":
                return new PhSolenoid(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhwireBoard":
                return new PhWireBoard(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhGalvanometer":
                return new PhGalvanometer(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPh2MagneticPole":
                return new Ph2MagneticPole(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhMagnetGuide":
                return new PhMagnetGuide(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhSwitch":
                return new PhSwitch(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhpivotingBrackets":
                return new PhPivotingBrackets(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhmetalrod":
                return new PhMetalrod(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhsilk":
                return new PhSilk(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhglassrod":
                return new PhGlassrod(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhelectroscope":
                return new PhElectroscope(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhrubberrod":
                return new PhRubberrod(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhBattery":
                return new PhBattery(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhLamp":
                return new PhLamp(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhAmpereMeter":
                return new PhAmpereMeter(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhFixedResistor":
                return new PhFixedResistor(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhSlideResistor":
                return new PhSlideResistor(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhResistanceWire":
                return new PhResistanceWire(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhVoltmeter":
                return new PhVoltmeter(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhPin":
                return new PhPin(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhMagneticNeedle":
                // PhMagneticNeedle is the type that BaseMagnetGroup looks for among the slide's
                // child views when it re-checks needle rotation.
                return new PhMagneticNeedle(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhNailsWithCoils":
                return new PhNailsWithCoils(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhMagnetBar":
                // PhMagnetBar is built here through the same key lookup as every other kind; no
                // case adds setup beyond its constructor.
                return new PhMagnetBar(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            case "expPhMilliammeter":
                return new PhMilliammeter(shape, layoutParams, sameLayerViews, courseWareViewGroup);
            default:
                // An unknown func breaks out of the switch and falls through to the null return
                // below, in the same way as a null func.
                break;
        }
        
        return null;
    }
}
