/*
 * Serializable payload for submitting homework answers. It holds homework, catalog, module and
 * subject ids, spent time and score, and the answered questions as QuestionsBean items, so changes
 * to question fields change this payload too.
 */
package com.pelbelor.xxxx.aphone.math.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @des 作业题提交实体
 */

public class MouthHomeworkSubmitEntity implements Serializable {
    // 跟提交实体类区别：只是把ques_guids改为questions
    public int subject_id;
    public int homework_id; //作业id
    public int catalog_id;  //模块id
    public int module_id;  //作业那个首页的模块——应用到考试的Id
    public int homework_item_type; //作业模块类型
    public int spend_time; // 提交时的总时间
    public int total_score;
    public int module_type;

    public List<MouthCalculateDetailEntity.QuestionsBean> questions;

}
