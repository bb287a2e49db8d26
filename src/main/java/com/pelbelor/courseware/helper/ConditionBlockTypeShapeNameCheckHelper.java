/*
 * Checks a shape's name against a text pattern, where a selected option string chooses an
 * equality, containment, prefix or suffix comparison. getWaitBlock parses the block's components
 * into a WaitBlockEntity kept in a field: the ShapeChoose component gives the shape id and name, a
 * Value gives the pattern, and the Choose component gives the comparison type. isTrigger then
 * tests the stored TargetName against the stored pattern. The static isMatch instead compares the
 * values of two entities, using the event's comparison type.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTConstants;

import java.util.List;

/**
 * Des : 控件属性会议作为逻辑指令积木块
 * 控件名检测逻辑 （等于    包含   为开始   为结束）
 * eg:控件“1” 名字等于“1”
 *
 * 获取控件点击后获取控件名字  然后与"这个字符串去比较.全等  是否包含  为开始  为结束
 */

public class ConditionBlockTypeShapeNameCheckHelper extends BaseConditionBlockHelper {

    /**
     * Null until getWaitBlock runs, and while it is null isTrigger returns false.
     */
    private WaitBlockEntity waitBlockEntity;

    /**
     * Requires equal TargetIds, a non-empty run value that PPTConstants.ACTION_HANDLE_VALUE does
     * not contain, and one of the four comparison types. For example, under the containment type
     * an event value "ab12" matches a run value "12". A null event TargetId or value throws and is
     * caught as false.
     */
    public static boolean isMatch(WaitBlockEntity run,WaitBlockEntity event) {
        try {
            if (event.TargetId.equals(run.TargetId)) {
                if (!TextUtils.isEmpty(run.value)) {
                    if (!PPTConstants.ACTION_HANDLE_VALUE.contains(run.value)) {
                        String type = event.inputCheckType;
                        if(!TextUtils.isEmpty(type)) {
                            if (type.equalsIgnoreCase("等于")) {
                                if (event.value.equals(run.value)) {
                                    return true;
                                }
                            } else if (type.equalsIgnoreCase("包含")) {
                                if (event.value.contains(run.value)) {
                                    return true;
                                }
                            } else if (type.equalsIgnoreCase("为开始")) {
                                if (event.value.startsWith(run.value)) {
                                    return true;
                                }
                            } else if (type.equalsIgnoreCase("为结束")) {
                                if (event.value.endsWith(run.value)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static void setComponentsData(WaitBlockEntity waitBlockEntity, List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> components) {
        try {
            if (components != null && !components.isEmpty()) {
                for (int i = 0; i < components.size(); i++) {
                    Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = components.get(i);
                    if (!TextUtils.isEmpty(componentsBean.Type)) {
                        // Each ShapeChoose overwrites the target, so the last one wins, even when
                        // its id or name is empty.
                        if (componentsBean.Type.equalsIgnoreCase("ShapeChoose")) {
                            waitBlockEntity.TargetId = componentsBean.TargetId;
                            waitBlockEntity.TargetName = componentsBean.TargetName;
                        }
                        // Any typed component with a non-empty Value sets the pattern, whatever
                        // its type, so a later one replaces an earlier one.
                        if (!TextUtils.isEmpty(componentsBean.Value)) {
                            waitBlockEntity.value = componentsBean.Value;
                        }
                        if (componentsBean.Type.equalsIgnoreCase("Choose")) {
                            // The chosen option text selects the comparison. A bad index throws,
                            // is printed, and ends parsing with the fields set so far.
                            waitBlockEntity.inputCheckType = componentsBean.ChooseList.get(componentsBean.ChooseIndex);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void setEventBlockTypeWhenData(WaitBlockEntity waitBlockEntity, Presentation.Slide.BlocksGroup.BlockBean blockBean) {
        waitBlockEntity.ConditionType = blockBean.Type;
        setComponentsData(waitBlockEntity, blockBean.Components);
    }



    @Override
    public WaitBlockEntity getWaitBlock() {
        try {
            // On any exception the method returns null instead of the entity, although this field
            // already holds the new, partly filled entity.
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
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean isTrigger(WaitBlockEntity entity,boolean hasTrigger) {
        if (waitBlockEntity == null) {
            return false;
        }
        // The block's shape name is the text under test; for example, name "apple1" with pattern
        // "apple" passes the prefix check but fails the equality check.
        String curContent = waitBlockEntity.TargetName;
        if (!TextUtils.isEmpty(curContent)) {
            if (!TextUtils.isEmpty(waitBlockEntity.value)) {
                String type = waitBlockEntity.inputCheckType;
                if(!TextUtils.isEmpty(type)) {
                    if (type.equalsIgnoreCase("等于")) {
                        if (curContent.equals(waitBlockEntity.value)) {
                            return true;
                        } else {
                            return false;
                        }
                    } else if (type.equalsIgnoreCase("包含")) {
                        if (curContent.contains(waitBlockEntity.value)) {
                            return true;
                        } else {
                            return false;
                        }
                    } else if (type.equalsIgnoreCase("为开始")) {
                        if (curContent.startsWith(waitBlockEntity.value)) {
                            return true;
                        } else {
                            return false;
                        }
                    } else if (type.equalsIgnoreCase("为结束")) {
                        if (curContent.endsWith(waitBlockEntity.value)) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        // Reached for an empty name, pattern or type, or for a type outside the four options.
        return false;
    }
}
