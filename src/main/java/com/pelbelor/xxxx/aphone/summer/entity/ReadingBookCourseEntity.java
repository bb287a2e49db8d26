/*
 * One course of a reading book: ids, operator id, sort order, title, author, content, status and
 * add time.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

public class ReadingBookCourseEntity {

    public int id;
    public int book_id;
    public int operator_id;
    public int sort;
    public String title;
    public String author;
    public String content;

    public int status;
    public int add_time;
}
