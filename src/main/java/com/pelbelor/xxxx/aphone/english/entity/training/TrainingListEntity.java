/*
 * Describes one catalog entry of a course: its id and parent id, Chinese and English text, image
 * URL, lock flags, score and reward numbers, counters and times, an untyped word list and a list
 * of modules. Like the course record it is moved through a Parcel: writeToParcel fixes the field
 * order and the Parcel constructor reads the same order back, with CREATOR as the entry point the
 * platform calls. word_list goes through the generic writeList/readList pair, while module_list
 * uses writeTypedList with TrainingModuleEntity.CREATOR. The public period field has no accessor
 * but is still parcelled, first of all fields.
 */
package com.pelbelor.xxxx.aphone.english.entity.training;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TrainingListEntity implements Parcelable {

    /**
     * Public and without accessors, yet written and read first in the parcel, so its position
     * there must not move.
     */
    public int period;
    private int catalog_id;
    private int parent_catalog_id;
    private int catalog_type;
    private String catalog_zh_text;
    private String catalog_en_text;
    private String image_url;
    private int lock;
    private int catalog_lock;
    private int standard_score;
    private int reward_gold_count;
    private int study_status;
    private int last_modify_time;
    private int sort;
    private int play_count;
    private int score;
    private int add_time;
    private int if_has_courseware;
    /**
     * Written with writeList, which sends each element through Parcel.writeValue; an element of a
     * type writeValue cannot handle makes writeToParcel throw a RuntimeException.
     */
    private List<Object> word_list;
    /**
     * Reached through getCatalog_module_list and setCatalog_module_list, whose names differ from
     * the field's.
     */
    private List<TrainingModuleEntity> module_list;

    public int getCatalog_id() {
        return catalog_id;
    }

    public void setCatalog_id(int catalog_id) {
        this.catalog_id = catalog_id;
    }

    public int getParent_catalog_id() {
        return parent_catalog_id;
    }

    public void setParent_catalog_id(int parent_catalog_id) {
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

    public String getCatalog_en_text() {
        return catalog_en_text;
    }

    public void setCatalog_en_text(String catalog_en_text) {
        this.catalog_en_text = catalog_en_text;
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

    public int getCatalog_lock() {
        return catalog_lock;
    }

    public void setCatalog_lock(int catalog_lock) {
        this.catalog_lock = catalog_lock;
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

    public int getLast_modify_time() {
        return last_modify_time;
    }

    public void setLast_modify_time(int last_modify_time) {
        this.last_modify_time = last_modify_time;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public int getIf_has_courseware() {
        return if_has_courseware;
    }

    public void setIf_has_courseware(int if_has_courseware) {
        this.if_has_courseware = if_has_courseware;
    }

    public List<Object> getWord_list() {
        return word_list;
    }

    public void setWord_list(List<Object> word_list) {
        this.word_list = word_list;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this entry.
     */
    public List<TrainingModuleEntity> getCatalog_module_list() {
        return module_list;
    }

    public void setCatalog_module_list(List<TrainingModuleEntity> catalog_module_list) {
        this.module_list = catalog_module_list;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here and read order in the Parcel constructor must match field by field,
        // starting with period.
        dest.writeInt(this.period);
        dest.writeInt(this.catalog_id);
        dest.writeInt(this.parent_catalog_id);
        dest.writeInt(this.catalog_type);
        dest.writeString(this.catalog_zh_text);
        dest.writeString(this.catalog_en_text);
        dest.writeString(this.image_url);
        dest.writeInt(this.lock);
        dest.writeInt(this.catalog_lock);
        dest.writeInt(this.standard_score);
        dest.writeInt(this.reward_gold_count);
        dest.writeInt(this.study_status);
        dest.writeInt(this.last_modify_time);
        dest.writeInt(this.sort);
        dest.writeInt(this.play_count);
        dest.writeInt(this.score);
        dest.writeInt(this.add_time);
        dest.writeInt(this.if_has_courseware);
        // A null list is written as a length of -1; a non-null one as its size followed by each
        // element's value.
        dest.writeList(this.word_list);
        dest.writeTypedList(this.module_list);
    }

    public TrainingListEntity() {
    }

    /**
     * Mirrors writeToParcel step for step.
     */
    protected TrainingListEntity(Parcel in) {
        this.period = in.readInt();
        this.catalog_id = in.readInt();
        this.parent_catalog_id = in.readInt();
        this.catalog_type = in.readInt();
        this.catalog_zh_text = in.readString();
        this.catalog_en_text = in.readString();
        this.image_url = in.readString();
        this.lock = in.readInt();
        this.catalog_lock = in.readInt();
        this.standard_score = in.readInt();
        this.reward_gold_count = in.readInt();
        this.study_status = in.readInt();
        this.last_modify_time = in.readInt();
        this.sort = in.readInt();
        this.play_count = in.readInt();
        this.score = in.readInt();
        this.add_time = in.readInt();
        this.if_has_courseware = in.readInt();
        // readList only appends to the list it is given, so an empty list must exist first. A null
        // word_list on the writing side comes back as this empty list, not as null, because a
        // length of -1 adds nothing.
        this.word_list = new ArrayList<Object>();
        // The class loader of Object is used to resolve element classes; platform types such as
        // String and Integer are read back directly.
        in.readList(this.word_list, Object.class.getClassLoader());
        // Returns a new ArrayList of modules, or null if null was written.
        this.module_list = in.createTypedArrayList(TrainingModuleEntity.CREATOR);
    }

    /**
     * Looked up by name by the platform and by parents such as TrainingEntitiy's
     * createTypedArrayList, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<TrainingListEntity> CREATOR = new Parcelable.Creator<TrainingListEntity>() {
        @Override
        public TrainingListEntity createFromParcel(Parcel source) {
            return new TrainingListEntity(source);
        }

        @Override
        public TrainingListEntity[] newArray(int size) {
            return new TrainingListEntity[size];
        }
    };
}
