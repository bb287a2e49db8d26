/*
 * Checks whether an incoming event refers to the shape chosen in a condition block.
 * setComponentsData takes the target from a ShapeChoose component and also uses its ID as the
 * expected value. isMatch therefore succeeds when an incoming entity has the same TargetId and its
 * value equals that ID. getWaitBlock builds and stores the helper's entity from the base class's
 * fields, and isTrigger delegates to isMatch.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTConstants;

import java.util.List;

public class ConditionBlockTypeVideoFinishCheckHelper extends BaseConditionBlockHelper {

    //触发条件
    private WaitBlockEntity waitBlockEntity;

    /**
     * Needs equal TargetIds, an incoming value not in ACTION_HANDLE_VALUE, and equal non-empty
     * values. With a stored entity whose TargetId and value are both shape1, an incoming block
     * with TargetId shape1 and value shape1 matches. Any exception gives false.
     */
    public static boolean isMatch(WaitBlockEntity waitBlock, WaitBlockEntity waitBlockEntity) {
        try {
            //判断类型
            if (waitBlockEntity.TargetId.equals(waitBlock.TargetId)) {
                if (!PPTConstants.ACTION_HANDLE_VALUE.contains(waitBlock.value)) {//点击的目标ID不能是标识
                    // 判断变量值
                    if (!TextUtils.isEmpty(waitBlock.value) && !TextUtils.isEmpty(waitBlockEntity.value) && waitBlock.value.equals(waitBlockEntity.value)) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    private static void setComponentsData(final WaitBlockEntity waitBlock, final List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeans) {
        try {
            if (componentsBeans != null && !componentsBeans.isEmpty()) {
                for (int i = 0; i < componentsBeans.size(); i++) {
                    final Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(i);
                    // Components without a Type are skipped instead of failing the whole loop.
                    if (TextUtils.isEmpty(componentsBean.Type)) {
                        //异常数据
                        continue;
                    }
                    // 选择对象模块
                    if (componentsBean.Type.equalsIgnoreCase("ShapeChoose")) {
                        waitBlock.TargetId = componentsBean.TargetId;
                        waitBlock.TargetName = componentsBean.TargetName;
                        // The target ID doubles as the expected value, which is what isMatch
                        // compares against the incoming value.
                        waitBlock.value = waitBlock.TargetId;
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void setEventBlockTypeWhenData(final WaitBlockEntity waitBlock, final Presentation.Slide.BlocksGroup.BlockBean eventBlock) {
        waitBlock.ConditionType = eventBlock.Type;
        setComponentsData(waitBlock, eventBlock.Components);
    }

    /**
     * 获取事件快对应的触发快 - 等待事件
     */
    @Override
    public WaitBlockEntity getWaitBlock() {
        // Replaced on each call, so isTrigger checks the condition built most recently.
        waitBlockEntity = new WaitBlockEntity();
        if (blockBean != null) {
            waitBlockEntity.Type = blockBean.Type;
            ConditionBlock block = new ConditionBlock();
            block.Id = blockBean.Id;
            block.Type = blockBean.Type;
            block.Components = blockBean.Components;
            block.isChecked = false;
            waitBlockEntity.blockCheck = block;
        }
        // 判断事件模块
        setComponentsData(waitBlockEntity, componentsBeans);
        return waitBlockEntity;
    }

    @Override
    public boolean isTrigger(WaitBlockEntity waitBlock, boolean needCheckPass) {
        try {
            // When needCheckPass is true, this condition never fires. Otherwise it needs
            // getWaitBlock to have stored an entity first.
            if (needCheckPass) {
                return false;
            } else {
                if (waitBlockEntity != null) {
                    return isMatch(waitBlock, waitBlockEntity);
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
