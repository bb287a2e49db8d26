/*
 * Serializable holder for one course text: author, title, several integer identifiers and its
 * paragraphs, with a toString that prints every field, the nested paragraph list included.
 */
package com.pelbelor.recite_article_lib.entity;

import java.io.Serializable;
import java.util.List;

public class CnContentResourceBean implements Serializable {
    public String author;
    public String title;
    public int module_id;
    public int oral_coefficient;
    public int bookId;
    public int cnCourseId;
    /**
     * Printed through each ParagraphEntity's inherited Object.toString, so elements appear as
     * class name and hash rather than their text.
     */
    public List<ParagraphEntity> paragraph_list;

    @Override
    public String toString() {
        return "CnContentResourceBean{" +
                "author='" + author + '\'' +
                ", title='" + title + '\'' +
                ", module_id=" + module_id +
                ", oral_coefficient=" + oral_coefficient +
                ", bookId=" + bookId +
                ", cnCourseId=" + cnCourseId +
                ", paragraph_list=" + paragraph_list +
                '}';
    }
}
