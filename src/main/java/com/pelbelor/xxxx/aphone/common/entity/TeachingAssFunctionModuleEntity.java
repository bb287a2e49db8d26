package com.pelbelor.xxxx.aphone.common.entity;

/**
 * Unset fields keep Java defaults: module_id 0 and module_name null.
 */
public class TeachingAssFunctionModuleEntity {
    public int module_id;//	Number	必填	模块id
    public String module_name;//Stirng	必填 模块名称
}
