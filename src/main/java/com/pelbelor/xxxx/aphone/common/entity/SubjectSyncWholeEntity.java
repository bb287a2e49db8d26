/*
 * Top-level result for a subject-sync catalog tree. catalog_list holds first-level nodes, which
 * nest deeper levels themselves, and study_log_catalog_id points at a first-level catalog.
 * function_name and isVertical are set locally in the app, not by the response.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

public class SubjectSyncWholeEntity implements Serializable {


    /**
     * 一级目录下的catalog_details集合
     */
    public List<SubjectSyncWholeItemEntity> catalog_list;

    /**
     * 最近学习的一级目录catalog_id
     */
    public int study_log_catalog_id;

    //====================================================================================
    // 本地标记
    //====================================================================================
    /**
     * 二级目录名称
     */
    public String function_name;

    /**
     * 布局是否分竖屏
     */
    public boolean isVertical;//true:竖屏   false:横屏

    /**
     * A fixed id keeps serialized instances compatible as long as it is not changed.
     */
    public static final long serialVersionUID = 1L;
}
