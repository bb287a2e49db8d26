/*
 * One reading result for a book course: ids, course name, audio and avatar URLs, score, user,
 * praise data and durations, plus isVisible and isPlaying, which are not among the sample keys.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

public class ReadingBookResultEntity {


    /**
     * id : 6073
     * book_id : 3
     * course_name : 狮子和小鼠
     * current : 1
     * cn_course_id : 1814
     * duration : 394
     */

    public int id;
    public int book_id;
    public String course_name;
    public String audio_url;
    public String avatar_url;
    public int current;
    public int uid;
    public int cn_course_id;
    public int duration;
    public int score;
    public String username;
    public int praise_count;
    public int praised;
    /**
     * Both booleans start false on each new instance.
     */
    public boolean isVisible;
    public boolean isPlaying;

    public int audio_span_time;

}
