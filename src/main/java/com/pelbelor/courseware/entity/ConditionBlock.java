/*
 * Data holder for one condition block: its typed components, their raw JSON, a satisfied flag and
 * the listener to notify. It implements the empty IBlockCheck marker so a waiting event can point
 * at it.
 */
package com.pelbelor.courseware.entity;

import com.pelbelor.courseware.IConditionTriggerListener;

import java.util.List;

/**
 * 条件块：等待列表中的条件，满足时置 isChecked 并回调 conditionTriggerListener。
 */
public class ConditionBlock implements IBlockCheck {
    public String Id;
    public String Type;
    public List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> Components;
    //组件的 json，用于判断逻辑条件中是否含某种事件类型
    public String componentsJson;
    public boolean isChecked;
    public IConditionTriggerListener conditionTriggerListener;
}
