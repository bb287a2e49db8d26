package com.pelbelor.xxxx.aphone.qiaokao.entity;

import java.util.List;

/**
 * 模块信息
 * 如首页-资源、精品学习
 */

public class SMInfo
{
    public int weight;
    public String name;
    public String sub_title_image_url;     // 子标题图片地址
    /**
     * A flag that is never set stays 0, which equals NO_0 in the matching flag interfaces of
     * SMMultipleEntity.
     */
    public int if_display_name; // 是否显示 name
    public int permission_type; // 权限
    public int if_inner_course; // 是否属于内部课
    public List<SMMultipleEntity.ModuleInfo> module_list; // 模块列表
}
