/*
 * Request body that asks for the saved rating answers of one courseware id.
 */
package com.pelbelor.courseware.entity;

/**
 * 查询课后评价答案的请求参数。
 */
public class PPTGetQuestionAnswerEntity {
    public long courseware_id;
}
