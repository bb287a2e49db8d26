/*
 * Serializable submission made of the arrays question_guids, remark and if_right, plus homework,
 * module, catalog, subject, scoring and timing fields. The explicit serialVersionUID stops Java
 * from deriving a new one when the fields change.
 */
package com.pelbelor.xxxx.aphone.math.entity;

import java.io.Serializable;

public class SumbitQuestionEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    public String[] question_guids; //  作业：guids列表，课本：传空值，月考：mouth_id
    public String[] remark;
    public int[] if_right;
    public int index;
    public int homework_item_type;
    public int homework_id;
    public int module_id;
    public int catalog_id;
    public int subject_id;
    public int score;
    public int total_score;
    public int spend_time;
    public int course_type;
}
