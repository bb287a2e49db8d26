/*
 * Builds a negated condition. A Condition component holds an inner condition block. Its helper is
 * looked up, given this helper's slide data, executed and asked for its wait block, and isTrigger
 * returns the opposite of that helper's result. getWaitBlock also stores the components as JSON
 * and registers this helper on the entity. The static isMatch uses both: it checks that an action
 * type appears in that JSON, then evaluates again through the registered helper.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.LogicConditionBlockCollisionEntity;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTJson;
import com.pelbelor.courseware.util.PPTUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:条件不满足事件
 */

public class ConditionBlockTypeNoHelper extends BaseConditionBlockHelper{

    public WaitBlockEntity waitBlockEntity;

    /**
     * Set only when a Condition component is found; while it is null, isTrigger returns false.
     */
    private BaseConditionBlockHelper innerConditionBlockHelper;


    @Override
    public WaitBlockEntity getWaitBlock() {
        try {
            waitBlockEntity = new WaitBlockEntity();
            if (blockBean != null) {
                waitBlockEntity.Type = blockBean.Type;
                ConditionBlock conditionBlock = new ConditionBlock();
                conditionBlock.Id = blockBean.Id;
                conditionBlock.Type = blockBean.Type;
                conditionBlock.Components = blockBean.Components;
                // isMatch searches this JSON text for action types as substrings.
                conditionBlock.componentsJson = PPTJson.getGsonConverter().toJson(blockBean.Components);
                conditionBlock.isChecked = false;

                waitBlockEntity.blockCheck = conditionBlock;
                // Lets the static isMatch call back into this instance's isTrigger.
                waitBlockEntity.baseConditionBlockHelper = this;
            }

            if (componentsBeans != null && !componentsBeans.isEmpty()) {
                for (int i = 0; i < componentsBeans.size(); i++) {
                    Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(i);
                    if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("Condition")) {
                        //子求值的逻辑
                        innerConditionBlockHelper = componentsBean.Condition.lookForConditionHelper();
                        // Each Condition component replaces the previous inner helper, so only the
                        // last one found is negated.
                        innerConditionBlockHelper.setData(componentsBean.Condition, slideViews, slideView, globalWaitBlockEntity, basePPTThread);
                        innerConditionBlockHelper.execute();
                        innerConditionBlockHelper.getWaitBlock();
                    }
                }

                ArrayList<LogicConditionBlockCollisionEntity> collisionEntities = new ArrayList<>();
                // The list passed to searchCollisionData is stored on the entity after the call.
                PPTUtils.searchCollisionData(collisionEntities, componentsBeans);
                waitBlockEntity.logicConditionBlockCollisionEntities = collisionEntities;
            }

            return waitBlockEntity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean isTrigger(WaitBlockEntity globalWaitBlockEntity, boolean isLastJudgement) {
        boolean isTrigger = false;
        if(waitBlockEntity != null && innerConditionBlockHelper != null) {
            // An inner check that would fire makes this return false. With no inner helper the
            // result is false, not true.
            isTrigger = !innerConditionBlockHelper.isTrigger(globalWaitBlockEntity, isLastJudgement);
        }
        return isTrigger;
    }

    /**
     * 判断动作是否属于条件块的子条件且使条件块触发
     * @param sourceWaitBlockEntity 动作的拼接好的求值block源数据
     * @param targetWaitBlockEntity 事件的拼接好的求值block源数据
     * @return 是否匹配
     */
    public static boolean isMatch(WaitBlockEntity sourceWaitBlockEntity, WaitBlockEntity targetWaitBlockEntity){
        try {
            // The source Type must appear as a quoted string in the stored JSON; for example, Type
            // X matches only if the text contains "X" with its quotes.
            if(((ConditionBlock)targetWaitBlockEntity.blockCheck).componentsJson.contains("\"" + sourceWaitBlockEntity.Type + "\"")) {
                if(targetWaitBlockEntity.baseConditionBlockHelper.isTrigger(sourceWaitBlockEntity, false)){
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
