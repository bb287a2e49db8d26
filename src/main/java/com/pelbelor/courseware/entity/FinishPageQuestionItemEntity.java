/*
 * One answer option of a finish-page rating question, with its level, its text and two icon int
 * values.
 */
package com.pelbelor.courseware.entity;

/**
 * 评价题的一个选项：等级、描述与图标资源。
 */
public class FinishPageQuestionItemEntity {
    public int rate_level;
    public String rate_level_desc;
    public int rate_level_icon;
    public int rate_level_icon_color;
}
