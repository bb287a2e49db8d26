/*
 * One row in a grouped teacher-topic list for a multi-type adapter: getItemType returns
 * customType, and the three TYPE_ constants name the header, title and word kinds.
 */
package com.pelbelor.xxxx.aphone.english.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Description：老师定制主题  主题分组
 */

public class TeacherTopicEntity implements MultiItemEntity {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_WORD = 2;

    public int type_id;// 主题／单词 id
    /**
     * Holds the row kind the adapter reads through getItemType; nothing here assigns it.
     */
    public int customType;
    public String name;// 主题／单词名称
    public int depth;

    @Override
    public int getItemType() {
        return customType;
    }

    @Override
    public String toString() {
        return "RewardStudentItemEntity{" +
                "customType=" + customType +
                ", type_id=" + type_id +
                ", name='" + name + '\'' +
                ", depth=" + depth +
                '}';
    }
}
