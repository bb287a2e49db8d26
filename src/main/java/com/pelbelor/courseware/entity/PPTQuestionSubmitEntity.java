/*
 * Request body that submits one rating level for a given rating type of a courseware.
 */
package com.pelbelor.courseware.entity;

/**
 * 提交课后评价的请求参数：评价类型与等级。
 */
public class PPTQuestionSubmitEntity {
    public long courseware_id;
    public int rate_type;
    public int rate_level;
}
