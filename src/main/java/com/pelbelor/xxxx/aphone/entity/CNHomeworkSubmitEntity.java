package com.pelbelor.xxxx.aphone.entity;

import com.pelbelor.xxxx.aphone.chinese.entity.ReqChineseWordAnswer;

import java.io.Serializable;
import java.util.List;

/**
 * Submission body for a Chinese homework item: score, time spent, images, dictation answers and
 * module ids.
 */
public class CNHomeworkSubmitEntity implements Serializable {

    public static final int TYPE_DO_HOMEWORK_1 = 1;

    public static final int TYPE_CHECK_REPORT_2 = 2;


    public int catalog_id;
    public int total_score;
    public int spend_time;
    /**
     * Starts at 1, the value of TYPE_DO_HOMEWORK_1; TYPE_CHECK_REPORT_2 is the other defined
     * purpose.
     */
    public int type_purpose = 1;
    public int homework_id;
    public int homework_item_type;
    public int subject_id;
    public List<String> image_url_list;
    public List<ReqChineseWordAnswer> dictation_list;

    public int module_id;
    public int module_type;
}
