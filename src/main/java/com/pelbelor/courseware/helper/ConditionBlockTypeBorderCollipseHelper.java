/*
 * Handles the border-collision (just entered) condition, which fires when a chosen shape's edge or
 * center reaches a side of the slide. setComponentsData reads the shape target, a position mode
 * (edge or center) and a direction from the block's components into a WaitBlockEntity, which
 * getWaitBlock stores in a field. isTrigger ignores its arguments and measures the shape's current
 * bounds through the inherited slideView. The static isMatch instead compares a reported event
 * with a configured entity and requires the collision status.
 */
package com.pelbelor.courseware.helper;

import android.graphics.Rect;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.pelbelor.courseware.CollisionStatusEnum;
import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;

import java.util.List;

/**
 * 界线碰撞（刚进入）
 *
 */
public class ConditionBlockTypeBorderCollipseHelper extends BaseConditionBlockHelper {
    /**
     * Set by getWaitBlock; isTrigger returns false while it is null.
     */
    private WaitBlockEntity waitBlockEntity;

    /**
     * All six text fields must be non-empty in both entities. The target, position mode and
     * direction must be equal, and the first argument must carry the collision status. A null
     * argument throws inside the try and gives false.
     */
    public static boolean isMatch(WaitBlockEntity waitBlockEntity, WaitBlockEntity targetEntity) {
        boolean isMatch = false;
        try {
            if (!TextUtils.isEmpty(targetEntity.TargetId)
                    && !TextUtils.isEmpty(waitBlockEntity.TargetId)
                    && !TextUtils.isEmpty(targetEntity.value)
                    && !TextUtils.isEmpty(waitBlockEntity.value)
                    && !TextUtils.isEmpty(targetEntity.collisionSlide)
                    && !TextUtils.isEmpty(waitBlockEntity.collisionSlide)
                    && targetEntity.TargetId.equals(waitBlockEntity.TargetId)
                    && targetEntity.value.equals(waitBlockEntity.value)
                    && targetEntity.collisionSlide.equals(waitBlockEntity.collisionSlide)
                    && waitBlockEntity.statusEnum != null
                    && waitBlockEntity.statusEnum.equals(CollisionStatusEnum.collision)) {
                isMatch = true;
            }
        } catch (Exception e) {
        }
        return isMatch;
    }

    /**
     * Reads components in list order. A ShapeChoose sets the target only when it has both an id
     * and a name; several such components leave the last one in place.
     */
    private static void setComponentsData(WaitBlockEntity waitBlockEntity, List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeanList) {
        try {
            if (componentsBeanList != null && !componentsBeanList.isEmpty()) {
                boolean isFoundLogic = false;
                for (int i = 0; i < componentsBeanList.size(); i++) {
                    Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeanList.get(i);
                    if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("ShapeChoose")) {
                        if (!TextUtils.isEmpty(componentsBean.TargetId) && !TextUtils.isEmpty(componentsBean.TargetName)) {

                            waitBlockEntity.TargetId = componentsBean.TargetId;

                            waitBlockEntity.TargetName = componentsBean.TargetName;
                        }
                    }

                    // The first Choose with options sets value (position mode), and every later
                    // one overwrites collisionSlide, so the last direction wins. For example,
                    // picks of "元素中心" and then "右" give value "元素中心" and collisionSlide "右".
                    if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("Choose")) {
                        if (componentsBean.ChooseList != null && !componentsBean.ChooseList.isEmpty()) {
                            // 第一个选择项为判断位置，其后为碰撞方向
                            if (isFoundLogic) {
                                // An out-of-range ChooseIndex throws; the exception is printed,
                                // and fields set so far are kept.
                                waitBlockEntity.collisionSlide = componentsBean.ChooseList.get(componentsBean.ChooseIndex);
                            } else {
                                waitBlockEntity.value = componentsBean.ChooseList.get(componentsBean.ChooseIndex);
                                isFoundLogic = true;
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据指令块设置条件类型与控件数据
     */
    public static void setEventBlockTypeWhenData(WaitBlockEntity waitBlockEntity, Presentation.Slide.BlocksGroup.BlockBean blockBean) {
        waitBlockEntity.ConditionType = blockBean.Type;

        setComponentsData(waitBlockEntity, blockBean.Components);
    }

    @Override
    public WaitBlockEntity getWaitBlock() {
        // Each call replaces the stored entity; with a null blockBean, Type and blockCheck stay
        // unset, but the components are still read.
        waitBlockEntity = new WaitBlockEntity();
        if (blockBean != null) {
            waitBlockEntity.Type = blockBean.Type;

            ConditionBlock conditionBlock = new ConditionBlock();
            conditionBlock.Id = blockBean.Id;
            conditionBlock.Type = blockBean.Type;
            conditionBlock.Components = blockBean.Components;
            conditionBlock.isChecked = false;
            waitBlockEntity.blockCheck = conditionBlock;
        }
        setComponentsData(waitBlockEntity, componentsBeans);
        return waitBlockEntity;
    }


    /**
     * 界线碰撞：目标元素的边缘或中心是否到达幻灯片边界
     */
    @Override
    public boolean isTrigger(WaitBlockEntity targetEntity, boolean currentSlide) {
        // The result depends only on the view's live position; targetEntity and currentSlide are
        // not read.
        if (waitBlockEntity == null) {
            return false;
        }
        // The view is looked up by both the target id and name stored by setComponentsData.
        View targetView = getTargetView(waitBlockEntity.TargetId, waitBlockEntity.TargetName);
        Pair result = slideView.getViewRectAndCenterInSlide(targetView);
        // Only the pair's first element, cast to Region, is used. An empty region or a missing
        // mode or direction means no trigger.
        if (result != null && result.first != null && !((Region) result.first).isEmpty()
                && !TextUtils.isEmpty(waitBlockEntity.value)
                && !TextUtils.isEmpty(waitBlockEntity.collisionSlide)) {
            Rect bounds = ((Region) result.first).getBounds();
            // "元素边缘" (element edge) tests the side of the bounds that faces the chosen direction,
            // and "元素中心" (element center) tests the center point. Any other mode or direction
            // returns false.
            if (waitBlockEntity.value.equals("元素边缘")) {
                if (waitBlockEntity.collisionSlide.equals("上")) {
                    // Touching the border counts as well as crossing it: on a slide measured 1000
                    // wide, a right edge of 1000 or 1005 triggers "右".
                    if (bounds.top <= 0) {// 边界
                        return true;
                    }
                } else if (waitBlockEntity.collisionSlide.equals("下")) {
                    if (bounds.bottom >= slideView.getMeasuredHeight()) {// 边界
                        return true;
                    }
                } else if (waitBlockEntity.collisionSlide.equals("左")) {
                    if (bounds.left <= 0) {// 边界
                        return true;
                    }
                } else if (waitBlockEntity.collisionSlide.equals("右")) {
                    if (bounds.right >= slideView.getMeasuredWidth()) {// 边界
                        return true;
                    }
                }
            } else if (waitBlockEntity.value.equals("元素中心")) {
                // Integer midpoint of the bounds: left 900 and right 1100 give centerX 1000, which
                // triggers "右" on a slide 1000 wide, when half the shape is past the side.
                int centerX = bounds.centerX();
                int centerY = bounds.centerY();
                if (waitBlockEntity.collisionSlide.equals("上")) {
                    if (centerY <= 0) {// 边界
                        return true;
                    }
                } else if (waitBlockEntity.collisionSlide.equals("下")) {
                    if (centerY >= slideView.getMeasuredHeight()) {// 边界
                        return true;
                    }
                } else if (waitBlockEntity.collisionSlide.equals("左")) {
                    if (centerX <= 0) {// 边界
                        return true;
                    }
                } else if (waitBlockEntity.collisionSlide.equals("右")) {
                    if (centerX >= slideView.getMeasuredWidth()) {// 边界
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
