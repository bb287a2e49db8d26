/*
 * Base class for one level of a math-sync catalog tree, used as an expandable multi-type item in
 * the chad adapter library. Gson fills the children from the JSON key "catalog_details" into
 * mSubItems. Two independent expansion flags are kept: mExpanded serves the IExpandable contract,
 * and mRvExpanded is a separate flag with its own accessors.
 */
package com.pelbelor.xxxx.aphone.common.entity.mathsync;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.pelbelor.xxxx.aphone.common.entity.CatalogModuleList;

import java.io.Serializable;
import java.util.List;

public abstract class MathSyncLevelBaseEntity<T> implements MultiItemEntity, Serializable, IExpandable<T> {

    public int catalog_id;
    /**
     * 目录Name
     */
    public String catalog_name;
    /**
     * 目录lock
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
     * Maps the JSON key catalog_details to this field, so the child level is filled during parsing
     * even though the field name differs.
     */
    @SerializedName("catalog_details")
    protected List<T> mSubItems;

    /**
     * 是否聚焦模块更新
     */
    public List<CatalogModuleList> module_list;
    /**
     * 是否为查看一级目录的全部
     */
    public int if_expand;

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }

    /**
     * Returns false when mSubItems is null or empty, and true only when there is at least one
     * child.
     */
    public boolean hasSubItem() {
        return mSubItems != null && mSubItems.size() > 0;
    }

    private boolean mExpanded = false;
    private boolean mRvExpanded =false;

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean b) {
        mExpanded = b;
    }

    /**
     * Independent of isExpanded. Setting one flag never changes the other.
     */
    public boolean isRvExpanded() {
        return mRvExpanded;
    }

    public void setRvExpanded(boolean b) {
        mRvExpanded = b;
    }

    private int course_type;

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public boolean second_last = false;

    public boolean isClick = false;
}
