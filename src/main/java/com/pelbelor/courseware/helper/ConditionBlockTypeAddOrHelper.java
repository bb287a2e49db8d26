/*
 * Combines two nested condition blocks with an AND or OR chosen in the block's components.
 * getWaitBlock builds both child helpers from the "Condition" components, reads the operator from
 * the "Choose" component and gathers collision data. isTrigger then asks each child and joins
 * their results. isMatch sends an event to this helper only when the serialised components mention
 * the event's type.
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

public class ConditionBlockTypeAddOrHelper extends BaseConditionBlockHelper {
    private BaseConditionBlockHelper firstConditionBlockHelper;
    private BaseConditionBlockHelper secondConditionBlockHelper;
    private String logicType;
    public WaitBlockEntity waitBlockEntity;
    private boolean isGetFirst;

    /**
     * The event's Type, wrapped in quotes, must appear in the components JSON; on a hit the helper
     * stored in baseConditionBlockHelper decides, with isMobileTest forced to false. Any
     * exception, such as a blockCheck that is not a ConditionBlock, gives false.
     */
    public static boolean isMatch(WaitBlockEntity sourceEntity, WaitBlockEntity compareWorkEntity) {
        try {
            ConditionBlock conditionBlock = (ConditionBlock) compareWorkEntity.blockCheck;
            if (conditionBlock.componentsJson.contains("\"" + sourceEntity.Type + "\"")) {
                return compareWorkEntity.baseConditionBlockHelper.isTrigger(sourceEntity, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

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
                // isMatch searches this JSON, so it must be filled here for the AND/OR entity to
                // match anything.
                conditionBlock.componentsJson = PPTJson.getGsonConverter().toJson(blockBean.Components);
                conditionBlock.isChecked = false;
                waitBlockEntity.blockCheck = conditionBlock;
                // Storing this helper lets the static isMatch call back into its isTrigger.
                waitBlockEntity.baseConditionBlockHelper = this;
            }
            if (componentsBeans != null && !componentsBeans.isEmpty()) {
                for (int i = 0; i < componentsBeans.size(); i++) {
                    Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(i);
                    if (!TextUtils.isEmpty(componentsBean.Type)) {
                        if (componentsBean.Type.equalsIgnoreCase("Condition")) {
                            // isGetFirst is set by the first Condition component and not cleared
                            // here, so every later Condition, including those seen on a repeated
                            // call, goes to the second helper, and the last one wins.
                            if (!isGetFirst) {
                                isGetFirst = true;
                                firstConditionBlockHelper = componentsBean.Condition.lookForConditionHelper();
                                firstConditionBlockHelper.setData(componentsBean.Condition, slideViews, slideView, globalWaitBlockEntity, basePPTThread);
                                // Each child gets the shared context, is executed, then is asked
                                // for its wait block; the result is dropped, but the child keeps
                                // its own entity, which the notice and audio helpers need before
                                // their isTrigger can return true.
                                firstConditionBlockHelper.execute();
                                firstConditionBlockHelper.getWaitBlock();
                            } else {
                                secondConditionBlockHelper = componentsBean.Condition.lookForConditionHelper();
                                secondConditionBlockHelper.setData(componentsBean.Condition, slideViews, slideView, globalWaitBlockEntity, basePPTThread);
                                secondConditionBlockHelper.execute();
                                secondConditionBlockHelper.getWaitBlock();
                            }

                        }
                        if (componentsBean.Type.equalsIgnoreCase("Choose")) {
                            // The operator is the ChooseList entry at ChooseIndex.
                            logicType = componentsBean.ChooseList.get(componentsBean.ChooseIndex);
                        }
                    }
                }
                ArrayList<LogicConditionBlockCollisionEntity> logicConditionBlockCollisionEntities = new ArrayList<>();
                PPTUtils.searchCollisionData(logicConditionBlockCollisionEntities, componentsBeans);
                waitBlockEntity.logicConditionBlockCollisionEntities = logicConditionBlockCollisionEntities;
            }
            return waitBlockEntity;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean isTrigger(WaitBlockEntity sourceEntity, boolean isMobileTest) {
        // Nothing triggers until both children and the operator exist.
        if (waitBlockEntity != null && firstConditionBlockHelper != null
                && secondConditionBlockHelper != null && !TextUtils.isEmpty(logicType)) {
            // "且" needs both children and "或" needs either, and Java short-circuits, so the second
            // child is skipped when the first already decides. Example: first true and second
            // false gives false for "且" and true for "或"; any other operator gives false.
            if (logicType.equalsIgnoreCase("且")) {
                return firstConditionBlockHelper.isTrigger(sourceEntity, isMobileTest) && secondConditionBlockHelper.isTrigger(sourceEntity, isMobileTest);
            } else if (logicType.equalsIgnoreCase("或")) {
                return firstConditionBlockHelper.isTrigger(sourceEntity, isMobileTest) || secondConditionBlockHelper.isTrigger(sourceEntity, isMobileTest);
            }
        }


        return false;
    }


}
