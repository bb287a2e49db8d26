package com.pelbelor.xxxx.aphone.entity;

import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class HomeworkCommonResultEntity implements Serializable {
    // 作业中的课程资源
    public CourseResourceEntity entity;
    public int homeworkItemType;
    public boolean if_right;
    public String question_guids;
    public String remark;
}
