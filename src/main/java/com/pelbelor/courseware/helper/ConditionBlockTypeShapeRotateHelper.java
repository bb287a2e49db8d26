/*
 * Tests whether a chosen shape's rotation lies within a target angle plus or minus a tolerance.
 * getWaitBlock parses the block into a stored WaitBlockEntity that holds the shape id and name,
 * the angle in value and the tolerance in floatRotateValue. isTrigger takes the view from
 * getTargetView, measures its rotation relative to the Rotation in the WaitBlockEntity stored as
 * the view's tag, and checks that against the range. isMatch separately compares the target, angle
 * and tolerance strings of two entities exactly.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;
import android.view.View;

import com.pelbelor.courseware.PPTLineView;
import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;

import java.util.List;

/**
 * Des : 控件旋转角度条件积木块  （角度 ± 浮动值）
 */

public class ConditionBlockTypeShapeRotateHelper extends BaseConditionBlockHelper {

    /**
     * Built by getWaitBlock; isTrigger returns false while it is null.
     */
    private WaitBlockEntity waitBlockEntity;


    /**
     * Compares text, not numbers, so "30" and "30.0" differ. Requires an equal TargetId, value and
     * floatRotateValue; exceptions such as a null event TargetId give false.
     */
    public static boolean isMatch(WaitBlockEntity run,WaitBlockEntity event) {
        try {
            if (event.TargetId.equals(run.TargetId)) {
                if (!TextUtils.isEmpty(event.value) && !TextUtils.isEmpty(run.value)) {
                    if(event.value.equals(run.value)) {
                            if(!TextUtils.isEmpty(event.floatRotateValue) && !TextUtils.isEmpty(run.floatRotateValue)) {
                                if(event.floatRotateValue.equals(run.floatRotateValue)){
                                    return true;
                                }
                            }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static void setComponentsData(WaitBlockEntity waitBlockEntity, List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> components) {
        if (components != null && !components.isEmpty()) {
            boolean isHavePart = false;
            try {
                for (int i = 0; i < components.size(); i++) {
                    Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = components.get(i);
                    if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("ShapeChoose")) {
                        if (!TextUtils.isEmpty(componentsBean.TargetId) && !TextUtils.isEmpty(componentsBean.TargetName)) {
                            waitBlockEntity.TargetId = componentsBean.TargetId;
                            waitBlockEntity.TargetName = componentsBean.TargetName;
                        }
                    }

                    // Matches any component type containing "nput". The first such component with
                    // a Value becomes the angle, and each later one overwrites the tolerance.
                    if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.contains("nput")) {
                        if (!TextUtils.isEmpty(componentsBean.Value)) {
                            if (isHavePart) {
                                waitBlockEntity.floatRotateValue = componentsBean.Value;
                            } else {
                                waitBlockEntity.value = componentsBean.Value;
                                isHavePart = true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public static void setEventBlockTypeWhenData(WaitBlockEntity waitBlockEntity, Presentation.Slide.BlocksGroup.BlockBean blockBean) {
        waitBlockEntity.ConditionType = blockBean.Type;
        setComponentsData(waitBlockEntity, blockBean.Components);
    }


    @Override
    public WaitBlockEntity getWaitBlock() {
        waitBlockEntity = new WaitBlockEntity();
        if (blockBean != null) {
            waitBlockEntity.Type = blockBean.Type;
            ConditionBlock blockCheck = new ConditionBlock();
            blockCheck.Id = blockBean.Id;
            blockCheck.Type = blockBean.Type;
            blockCheck.Components = blockBean.Components;
            blockCheck.isChecked = false;
            waitBlockEntity.blockCheck = blockCheck;
        }
        setComponentsData(waitBlockEntity, componentsBeans);
        return waitBlockEntity;
    }

    @Override
    public boolean isTrigger(WaitBlockEntity entity,boolean hasTrigger) {
        if (waitBlockEntity == null) {
            return false;
        }
        View targetView = getTargetView(waitBlockEntity.TargetId, waitBlockEntity.TargetName);

        // The view's tag is cast to WaitBlockEntity, and its Rotation is taken as the base angle.
        WaitBlockEntity curTag = (WaitBlockEntity) targetView.getTag();
        if (curTag != null) {
            float rotation = (float) curTag.Rotation;
            if (targetView instanceof PPTLineView) {
                // For a PPTLineView its initRotateAngle is added to the base, so that angle is
                // also subtracted from the view's rotation below.
                rotation = rotation + ((PPTLineView) targetView).initRotateAngle;
            }
            if (TextUtils.isEmpty(waitBlockEntity.value) || TextUtils.isEmpty(waitBlockEntity.floatRotateValue)) {
                return false;
            }
            // Both strings must parse as floats; parseFloat throws otherwise, and nothing in this
            // method catches it.
            float rotateValue = Float.parseFloat(waitBlockEntity.value);
            float rotateFloatV = Float.parseFloat(waitBlockEntity.floatRotateValue);

            // Example: tag Rotation 10, view rotation 42, value "30" and tolerance "5" give
            // trueRotation 32, which lies inside the inclusive range [25, 35], so the result is
            // true; a trueRotation of 36 would give false.
            float trueRotation = targetView.getRotation() - rotation;

            if (trueRotation >= rotateValue - rotateFloatV && trueRotation <= rotateValue + rotateFloatV) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }
}
