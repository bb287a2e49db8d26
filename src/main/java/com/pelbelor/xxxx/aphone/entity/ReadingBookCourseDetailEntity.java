/*
 * Groups a title and an author with an ordered list of ParagraphEntity items.
 */
package com.pelbelor.xxxx.aphone.entity;

import com.pelbelor.recite_article_lib.entity.ParagraphEntity;

import java.util.List;

public class ReadingBookCourseDetailEntity {
    public String title;
    public String author;
    public List<ParagraphEntity> paragraph_list;
}
