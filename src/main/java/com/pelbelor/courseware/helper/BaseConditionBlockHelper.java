package com.pelbelor.courseware.helper;

import com.pelbelor.courseware.entity.WaitBlockEntity;

/**
 * 条件块帮助类的基类：getWaitBlock 把条件块转成等待中的事件块，
 * isTrigger 判断一个到来的事件（或最后一次判断时的当前状态）是否满足条件。
 */
public abstract class BaseConditionBlockHelper extends BaseBlockHelper {

    /**
     * 生成该条件对应的等待事件块
     */
    public abstract WaitBlockEntity getWaitBlock();

    /**
     * @param globalWaitBlockEntity 到来的事件，可为 null
     * @param isLastJudgement       是否为直接检查当前状态的判断
     * @return 条件是否满足
     */
    public abstract boolean isTrigger(WaitBlockEntity globalWaitBlockEntity, boolean isLastJudgement);
}
