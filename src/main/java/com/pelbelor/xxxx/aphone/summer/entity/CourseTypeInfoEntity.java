package com.pelbelor.xxxx.aphone.summer.entity;

public class CourseTypeInfoEntity {


    /**
     * course_type : 1
     * course_name : 人教版同步辅导课
     * course_remark : 知识掌握归纳
     * course_suitable : 针对性巩固练习
     * course_count : 10
     */
    public int course_type;
    public String course_name;
    /**
     * course_url has no sample value above; every other field appears there.
     */
    public String course_url;
    public String course_remark;
    public String course_suitable;
    public int course_count;
}
