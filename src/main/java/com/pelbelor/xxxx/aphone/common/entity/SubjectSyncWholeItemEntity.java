/*
 * One node of a catalog tree. catalog_details holds child nodes of the same type, so the tree can
 * be any depth, and module_list carries icon entries. Serializing a node also serializes its whole
 * subtree.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

public class SubjectSyncWholeItemEntity implements Serializable {
    /**
     * 目录id
     */
    public int catalog_id;
    /**
     * 目录Name
     */
    public String catalog_name;
    /**
     * 目录开通状态 1：未开通 2:开通
     */
    public int catalog_lock;
    /**
     * 目录学习状态 0：未学习   1：已学习
     */
    public int study_status;
    /**
     * 父级id
     */
    public int parent_catalog_id;
    /**
     * 下一级数据(内层所有)
     */
    public List<SubjectSyncWholeItemEntity> catalog_details;

    /**
     * 二级目录最前面图标
     */
    public List<CatalogModuleList> module_list;
}
