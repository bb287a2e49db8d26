/*
 * Models one node of a catalog tree loaded from JSON, holding the node's catalog, media, scoring
 * and study fields behind plain getters and setters. Child nodes arrive through Gson into a
 * generic sub-item list, and an expanded flag lets an expandable list adapter show or hide them.
 * Every sub-item helper treats a null list like an empty one, and the list is created only when
 * the first child is added. Being abstract, the class leaves any interface methods not implemented
 * here to its subclasses.
 */
package com.pelbelor.xxxx.aphone.math.entity;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * T is the type of the child nodes in mSubItems; Java serialization of a whole tree throws
 * NotSerializableException unless those children are Serializable too.
 */
public abstract class CatalogLevelBaseEntity<T> implements IExpandable<T>, MultiItemEntity, Serializable {

    private long add_time;
    private String catalog_en_text;
    private long image_id;
    private long last_modify_time;
    public int module_id;
    public List<Integer> module_id_list;
    public int video_played;
    private String video_image_url;
    private int play_count;
    private int course_type;
    private int if_expand;

    private long catalog_id;
    private long parent_catalog_id;
    private int catalog_type;
    private String catalog_zh_text;
    private String image_url;
    private int lock;
    private int standard_score;
    private int reward_gold_count;
    private int study_status;
    private int sort;
    private int score;
    private String video_url;

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getCatalog_en_text() {
        return catalog_en_text;
    }

    public void setCatalog_en_text(String catalog_en_text) {
        this.catalog_en_text = catalog_en_text;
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

    public int getModule_id() {
        return module_id;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }

    public int getVideo_played() {
        return video_played;
    }

    public void setVideo_played(int video_played) {
        this.video_played = video_played;
    }

    public String getVideo_image_url() {
        return video_image_url;
    }

    public void setVideo_image_url(String video_image_url) {
        this.video_image_url = video_image_url;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public int getIf_expand() {
        return if_expand;
    }

    public void setIf_expand(int if_expand) {
        this.if_expand = if_expand;
    }

    public long getCatalog_id() {
        return catalog_id;
    }

    public void setCatalog_id(long catalog_id) {
        this.catalog_id = catalog_id;
    }

    public long getParent_catalog_id() {
        return parent_catalog_id;
    }

    public void setParent_catalog_id(long parent_catalog_id) {
        this.parent_catalog_id = parent_catalog_id;
    }

    public int getCatalog_type() {
        return catalog_type;
    }

    public void setCatalog_type(int catalog_type) {
        this.catalog_type = catalog_type;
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

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public int getStandard_score() {
        return standard_score;
    }

    public void setStandard_score(int standard_score) {
        this.standard_score = standard_score;
    }

    public int getReward_gold_count() {
        return reward_gold_count;
    }

    public void setReward_gold_count(int reward_gold_count) {
        this.reward_gold_count = reward_gold_count;
    }

    public int getStudy_status() {
        return study_status;
    }

    public void setStudy_status(int study_status) {
        this.study_status = study_status;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * Every node starts collapsed; this is list UI state, and nothing here ties it to the
     * if_expand value above.
     */
    private boolean mExpanded = false;
    /**
     * Gson fills this from the JSON array under child_catalog_list; when that key is absent the
     * list stays null, and the helpers below read that as having no children.
     */
    @SerializedName("child_catalog_list")
    protected List<T> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }

    /**
     * False both for a null list and for an empty one, so callers can use it before reading
     * mSubItems.
     */
    public boolean hasSubItem() {
        return (mSubItems != null && mSubItems.size() > 0);
    }

    public void setSubItems(List<T> subItems) {
        mSubItems = subItems;
    }

    /**
     * Out-of-range indexes yield null instead of throwing: with 3 children, getSubItem(3) returns
     * null, and so does any index on a node without children.
     */
    public T getSubItem(int pos) {
        return hasSubItem() && pos < mSubItems.size() ? mSubItems.get(pos) : null;
    }

    /**
     * Finds the first child equal to subItem by equals; returns -1 both when it is absent and when
     * there is no list.
     */
    public int getSubItemPosition(T subItem) {
        return mSubItems != null ? mSubItems.indexOf(subItem) : -1;
    }

    /**
     * The list is created lazily here, so the first added child also allocates it.
     */
    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    /**
     * Any index the list cannot hold appends instead: with 2 children, pos 5 or pos -1 adds at the
     * end, and pos 2 also goes through the append path, with the same outcome as inserting at
     * index 2.
     */
    public void addSubItem(int pos, T subItem) {
        if (mSubItems == null || pos < 0 || pos >= mSubItems.size()) {
            addSubItem(subItem);
            return;
        }
        mSubItems.add(pos, subItem);
    }

    public boolean contains(T subItem) {
        return mSubItems != null && mSubItems.contains(subItem);
    }

    /**
     * Removes only the first equal child and reports whether one was found; a null list gives
     * false.
     */
    public boolean removeSubItem(T subItem) {
        return mSubItems != null && mSubItems.remove(subItem);
    }

    /**
     * The bounds are checked first, so a bad index leaves the list unchanged and returns false
     * instead of throwing.
     */
    public boolean removeSubItem(int pos) {
        if (mSubItems != null && pos >= 0 && pos < mSubItems.size()) {
            mSubItems.remove(pos);
            return true;
        }
        return false;
    }
}
