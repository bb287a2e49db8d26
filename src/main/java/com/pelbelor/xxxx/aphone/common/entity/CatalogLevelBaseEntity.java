/*
 * Holds one node of a course catalog tree: its catalog fields, a list of child items of type T,
 * and an expanded flag, so it can act as an expandable entry in a multi-item list adapter. Child
 * items live in mSubItems. Gson fills that list from the child_catalog_list key, and the add,
 * remove and lookup methods edit it in place. The list starts null and is created on the first
 * append. The class is abstract, so subclasses supply the item type. The expanded flag is separate
 * from the if_expand field, and nothing here copies one into the other.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * When the whole entity is written with Java serialization, the children held in mSubItems are
 * written with it, so the T used by a subclass has to be serializable too.
 */
public abstract class CatalogLevelBaseEntity<T> implements MultiItemEntity,Serializable,IExpandable<T>{

    /**
     * add_time : 0
     * catalog_en_text :
     * catalog_id : 0
     * catalog_type : 0
     * catalog_zh_text : string
     * course_type : 0
     * last_modify_time : 0
     * lock : 0
     * parent_catalog_id : 0
     * period : 0
     * sort : 0
     * study_status : 0
     * video_image_url :
     * video_url :
     */

    private long add_time;
    private long image_id;
    private long last_modify_time;
    private long parent_catalog_id;

    private String catalog_en_text;
    private String catalog_zh_text;
    private String image_url;
    private String video_image_url;
    private String video_url;

    private int course_type;// 1系列课,2小节课
    private int lock;
    private int period;
    private int sort;
    private int study_status;
    private int catalog_type;//  目录类型(1-期(模块),2-单元,3-专题,4-课)
    private int if_expand;//是否展开(1-是,2-否)
    private int standard_score;//目录标准分
    private int score;//获取目录星星数
    private int play_count;

    private int reward_gold_count;
    public int video_played;

    public List<CatalogModuleList> catalog_module_list;
    public List<Integer> module_id_list;
    public int module_id;

    /**
     * Starts false on every new instance; setExpanded is the only method here that changes it.
     */
    private boolean mExpanded = false;


    public long getCatalog_id() {
        return catalog_id;
    }

    /**
     * 目录id
     *
     * @param catalog_id
     */
    public void setCatalog_id(long catalog_id) {
        this.catalog_id = catalog_id;
    }

    private long catalog_id;

    /**
     * 系列课中子项list
     */
    @SerializedName("child_catalog_list")
    protected List<T> mSubItems;

    /**
     * Creates the list on first use, so callers never have to create it; a duplicate item is
     * accepted and appended again.
     */
    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    /**
     * Removes by position only when the list exists and 0 <= index < size; otherwise the list is
     * left unchanged and the result is false, e.g. index 3 on a list of size 3 returns false.
     */
    public boolean removeSubItem(int index) {
        if (mSubItems != null && index >= 0 && index < mSubItems.size()) {
            mSubItems.remove(index);
            return true;
        }
        return false;
    }

    /**
     * Removes only the first element equal to subItem under equals; returns false when there is no
     * list or no such element.
     */
    public boolean removeSubItem(T subItem) {
        return mSubItems != null && mSubItems.remove(subItem);
    }

    /**
     * Inserts at index when 0 <= index < size, shifting later items right; any other index,
     * including one equal to size or a negative one, falls back to appending. Example: on a list
     * of size 3, index 1 makes the item second, while index 5 puts it last at position 3. A null
     * list is created through addSubItem.
     */
    public void addSubItem(int index, T subItem) {
        if (mSubItems != null && index >= 0 && index < mSubItems.size()) {
            mSubItems.add(index, subItem);
        } else {
            addSubItem(subItem);
        }
    }

    /**
     * hasSubItem guarantees a non-null, non-empty list before the upper bound check, so a position
     * at or past the end returns null instead of throwing.
     */
    public T getSubItem(int index) {
        if (hasSubItem() && index < mSubItems.size()) {
            return mSubItems.get(index);
        }
        return null;
    }

    /**
     * 获取子项的位置
     */
    public int getSubItemPosition(T subItem) {
        // indexOf compares with equals, so the position of the first matching element is returned;
        // -1 means it is absent or no list exists yet.
        return mSubItems != null ? mSubItems.indexOf(subItem) : -1;
    }


    /**
     * A list that exists but is empty counts the same as a null one: no children.
     */
    public boolean hasSubItem() {
        return mSubItems != null && mSubItems.size() > 0;
    }

    public boolean contains(T subItem) {
        return mSubItems != null && mSubItems.contains(subItem);
    }
    @Override
    public List<T> getSubItems() {
        // Returns the live list, which may be null; changes made through it are changes to this
        // entity's children.
        return mSubItems;
    }
    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }


    //下面为get set方法
    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public long getImage_id() {
        return image_id;
    }

    public void setImage_id(long image_id) {
        this.image_id = image_id;
    }

    public long getLast_modify_time() {
        return last_modify_time;
    }

    public void setLast_modify_time(long last_modify_time) {
        this.last_modify_time = last_modify_time;
    }

    public long getParent_catalog_id() {
        return parent_catalog_id;
    }

    public void setParent_catalog_id(long parent_catalog_id) {
        this.parent_catalog_id = parent_catalog_id;
    }

    public String getCatalog_en_text() {
        return catalog_en_text;
    }

    public void setCatalog_en_text(String catalog_en_text) {
        this.catalog_en_text = catalog_en_text;
    }

    public String getCatalog_zh_text() {
        return catalog_zh_text;
    }

    public void setCatalog_zh_text(String catalog_zh_text) {
        this.catalog_zh_text = catalog_zh_text;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getVideo_image_url() {
        return video_image_url;
    }

    public void setVideo_image_url(String video_image_url) {
        this.video_image_url = video_image_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getCourse_type() {
        return course_type;
    }

    /**
     * 系列或小节
     *
     * @param course_type 1系列课,2小节课
     */
    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStudy_status() {
        return study_status;
    }

    public void setStudy_status(int study_status) {
        this.study_status = study_status;
    }

    public int getCatalog_type() {
        return catalog_type;
    }

    public void setCatalog_type(int catalog_type) {
        this.catalog_type = catalog_type;
    }

    public int getIf_expand() {
        return if_expand;
    }

    public void setIf_expand(int if_expand) {
        this.if_expand = if_expand;
    }

    public int getModule_id() {
        return module_id;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }

    public int getStandard_score() {
        return standard_score;
    }

    public void setStandard_score(int standard_score) {
        this.standard_score = standard_score;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public int getReward_gold_count() {
        return reward_gold_count;
    }

    public void setReward_gold_count(int reward_gold_count) {
        this.reward_gold_count = reward_gold_count;
    }

    public int getVideo_played() {
        return video_played;
    }

    public void setVideo_played(int video_played) {
        this.video_played = video_played;
    }
}
