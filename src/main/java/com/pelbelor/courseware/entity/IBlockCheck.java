package com.pelbelor.courseware.entity;

/**
 * 等待事件块所检查的对象：一组积木（BlocksGroup）或一个条件块（ConditionBlock）。
 */
public interface IBlockCheck {
}
