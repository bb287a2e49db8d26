/*
 * Plain Serializable record for a word-recitation unit: catalog id and texts, a last-learning flag
 * and module, word counters, a lock value and a local sync flag. All fields are public and the
 * class has no methods.
 */
package com.pelbelor.xxxx.aphone.english.entity.words;

import java.io.Serializable;

/**
 * 背单词的单元实体
 */

public class ReciteUnitEntity implements Serializable {

    /**
     * These codes form two groups whose values overlap, since both LAST_POSITION_YES and NOT_START
     * are 1, so a value only means something next to the field it is compared with.
     */
    public static final int UNIT_LEARNING_STATUS_LAST_POSITION_NO = 0;
    public static final int UNIT_LEARNING_STATUS_LAST_POSITION_YES = 1;
    public static final int UNIT_LEARNING_STATUS_NOT_START = 1;
    public static final int UNIT_LEARNING_STATUS_FINISH = 2;

    public int catalog_id;
    public String catalog_zh_text;
    public String catalog_en_text;
    public int if_last_learning;
    public int word_total_count;
    public int word_learning_count;
    public int not_mastered_count;
    public int mastered_count;
    public int blurry_count;
    public int last_learning_module;
    public int lock;
    //自己定义的附加属性
    public boolean isSync = false;
}
