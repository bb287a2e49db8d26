/*
 * Holds the summary of one homework assignment: gold amounts, teacher tips and comments, kind,
 * begin and end times as numbers and formatted strings, check status, and its list of items. It is
 * Serializable so the object can be handed over whole.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import com.pelbelor.xxxx.aphone.math.entity.TeacherCommentEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 作业详情页
 * 输入参数：6：英语作业
 * 输入参数：7：听说作业
 * 若为6或7时
 * 则内容为 作业详情页面
 */

public class HomeworkInfoEntity implements Serializable {
    /**
     * get_gold : 0
     * bouns_gold : 2
     * teacher_tips : 做的好，加油。
     * homework_kind : 6
     * homework_kind_name : string
     * end_time_str : 02-18 13:48
     * begin_time_str : 02-18 13:48
     * check_status : 0
     * end_time : 1550468881000
     * begin_time : 1550468881000
     * add_time : 1550468881432
     * subjectId : 1
     */

    public String bouns_gold;
    public String teacher_tips;
    public int homework_kind;
    public String homework_kind_name;
    public String end_time_str;
    public String begin_time_str;
    public int check_status;
    public long end_time;
    public long begin_time;
    public long add_time;
    /**
     * subjectId and subject_id are separate fields with no code linking them, so one can be set
     * while the other stays 0.
     */
    public int subjectId;
    public int homework_id;//作业id
    public int subject_id;//科目id
    public int business_id;

    public List<HomeworkItemEntity> homework_item_list;
    public List<TeacherCommentEntity> teacher_comment_list;

    public int gold;
    public int get_gold;
}
