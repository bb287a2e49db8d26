/*
 * Builds and checks a collision condition between two slide controls. The first qualifying
 * ShapeChoose component names the target control, later ones name the dragged control, and a
 * Choose component picks the mode: edge overlap or centre containment. isTrigger looks up both
 * views, gets each one's region and centre in slide coordinates, and tests the chosen mode.
 * isMatch instead compares two prepared entities and needs the source to report a collision
 * status. getWaitBlock must run before isTrigger, which reads the entity it stores.
 */
package com.pelbelor.courseware.helper;

import android.graphics.Point;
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
 * 描述:碰撞(符合区域)事件
 */

public class ConditionBlockTypeShapeCollipseHelper extends BaseConditionBlockHelper{

    /**
     * A reused scratch region; each INTERSECT op replaces what it held before.
     */
    private Region refRegion = new Region();

    private WaitBlockEntity waitBlockEntity;

    /**
     * 设置碰撞(符合区域)条件事件的组件数据
     * @param waitBlockEntity 事件源数据
     * @param componentsBeanList 组件数据列表
     */
    public static void setComponentsData(WaitBlockEntity waitBlockEntity, List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeanList){

        try {
            if (componentsBeanList != null && !componentsBeanList.isEmpty()) {

                // Becomes 1 after the first qualifying ShapeChoose. That first one sets the
                // target, and every later one overwrites the drag fields, so with three shapes the
                // third becomes the drag control.
                int shapeNumber = 0;

                for (int i = 0; i < componentsBeanList.size(); i++) {
                    Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeanList.get(i);

                    if(TextUtils.isEmpty(componentsBean.Type)) continue;

                    //判断控件名:第一个为目标控件,之后的为拖动控件
                    if (componentsBean.Type.equalsIgnoreCase("ShapeChoose") && !TextUtils.isEmpty(componentsBean.TargetId) && !TextUtils.isEmpty(componentsBean.TargetName)) {

                        if (shapeNumber != 0) {
                            waitBlockEntity.dragId = componentsBean.TargetId;
                            waitBlockEntity.dragName = componentsBean.TargetName;
                        } else {
                            waitBlockEntity.TargetId = componentsBean.TargetId;
                            waitBlockEntity.TargetName = componentsBean.TargetName;
                        }
                        shapeNumber = 1;
                    }

                    //判断动作定义类型
                    if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("Choose")) {
                        // An index outside ChooseList throws and ends the loop through the catch,
                        // so any later components go unread.
                        waitBlockEntity.value = componentsBean.ChooseList.get(componentsBean.ChooseIndex);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setEventBlockTypeWhenData(WaitBlockEntity waitBlockEntity, Presentation.Slide.BlocksGroup.BlockBean blockBean){

        waitBlockEntity.ConditionType = blockBean.Type;

        setComponentsData(waitBlockEntity, blockBean.Components);
    }

    @Override
    public WaitBlockEntity getWaitBlock() {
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

    @Override
    public boolean isTrigger(WaitBlockEntity globalWaitBlockEntity, boolean isLastJudgement) {
        if (waitBlockEntity == null) return false;
        // Both lookups use ids and names set by setComponentsData; getViewRectAndCenterInSlide
        // supplies the region and centre tested below.
        View targetView = getTargetView(waitBlockEntity.TargetId, waitBlockEntity.TargetName);
        View dragView = getTargetView(waitBlockEntity.dragId, waitBlockEntity.dragName);

        Pair<Region, Point> targetRegion = slideView.getViewRectAndCenterInSlide(targetView);
        Pair<Region, Point> dragRegion = slideView.getViewRectAndCenterInSlide(dragView);

        // A missing mode or an empty drag region rules out both modes, so the method returns
        // early.
        if (targetRegion == null || dragRegion == null || TextUtils.isEmpty(waitBlockEntity.value) || dragRegion.first == null || dragRegion.first.isEmpty())
            return false;

        // 判断符合条件(区域)的产生

        Region regionTmpDrag = dragRegion.first;

        //判断元素(区域)边缘碰撞
        if (waitBlockEntity.value.equals("元素边缘")) {
            if (targetRegion.first == null || targetRegion.first.isEmpty()) return false;

            // Edge mode fires when the two regions share any area. For example, a target spanning
            // x 0 to 10 and a drag spanning x 8 to 20, with overlapping y, share the strip from 8
            // to 10.
            refRegion.op(targetRegion.first, regionTmpDrag, Region.Op.INTERSECT);

            if (!refRegion.isEmpty()) {
                return true;
            }
        }

        //判断元素(区域)中心碰撞
        if (waitBlockEntity.value.equals("元素中心")) {
            // Centre mode fires when the target's centre point lies inside the drag region,
            // whatever the target's own area.
            Point centerRegion = targetRegion.second;
            if (centerRegion == null) return false;
            int px = centerRegion.x;
            int py = centerRegion.y;

            if (regionTmpDrag.contains(px, py)) {
                return true;
            }
        }

        // Any other mode string falls through to false.
        return false;
    }

    /**
     * 判断事件的碰撞(符合这个区域)是否匹配
     * @param sourceWaitBlockEntity 动作的拼接好的求值block源数据
     * @param targetWaitBlockEntity 事件的拼接好的求值block源数据
     * @return 是否匹配
     */
    public static boolean isMatch(WaitBlockEntity sourceWaitBlockEntity, WaitBlockEntity targetWaitBlockEntity){
        // Target ids, values and drag ids must all be non-empty and equal on both sides, and the
        // source must carry CollisionStatusEnum.collision; no views are checked. A null target or
        // source throws, and the catch returns false.
        try {
            //判断目标控件、碰撞方式、拖动控件是否一致且处于碰撞状态
            if(!TextUtils.isEmpty(targetWaitBlockEntity.TargetId) && !TextUtils.isEmpty(sourceWaitBlockEntity.TargetId)
                    && !TextUtils.isEmpty(targetWaitBlockEntity.value) && !TextUtils.isEmpty(sourceWaitBlockEntity.value)
                    && !TextUtils.isEmpty(targetWaitBlockEntity.dragId) && !TextUtils.isEmpty(sourceWaitBlockEntity.dragId)
                    && targetWaitBlockEntity.TargetId.equals(sourceWaitBlockEntity.TargetId)
                    && targetWaitBlockEntity.value.equals(sourceWaitBlockEntity.value)
                    && targetWaitBlockEntity.dragId.equals(sourceWaitBlockEntity.dragId)
                    && sourceWaitBlockEntity.statusEnum != null && sourceWaitBlockEntity.statusEnum.equals(CollisionStatusEnum.collision)){

                return true;
            }

        } catch (Exception e) {

        }
        return false;
    }

}
