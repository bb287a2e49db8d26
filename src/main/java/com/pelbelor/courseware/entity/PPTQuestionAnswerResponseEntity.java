/*
 * Server reply holding one saved rating: its type and its chosen level.
 */
package com.pelbelor.courseware.entity;

/**
 * 服务器返回的课后评价答案：评价类型与所选等级（从 1 开始）。
 */
public class PPTQuestionAnswerResponseEntity {
    public int rate_type;
    public int rate_levels;
}
