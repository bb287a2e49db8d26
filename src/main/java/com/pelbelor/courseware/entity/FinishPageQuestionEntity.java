/*
 * One rating question on the courseware's finish page, holding its type, its title and its answer
 * options.
 */
package com.pelbelor.courseware.entity;

import java.util.List;

/**
 * 课件结束页的一道评价题：类型、标题与选项。
 */
public class FinishPageQuestionEntity {
    public int rate_type;
    public String rate_title;
    public List<FinishPageQuestionItemEntity> itemEntities;
}
