/*
 * One lesson homework result: star count, score, time spent, per-sentence score, result JSON,
 * audio URL and span arrays, and the lesson, homework and course ids it belongs to.
 */
package com.pelbelor.xxxx.aphone.entity;

@SuppressWarnings("ALL")
public class LessonHomeworkResultEntity {
    public int star;
    public int score;                            // 作业成绩
    public int spend_time;                   // 花费时长

    /**
     * Nothing links the lengths of these four arrays, and each stays null until assigned.
     */
    public int[] sentenceScores;         // 录音分句成绩
    public String[] result_jsons;
    public String[] audio_urls;
    public String[] audio_span_times;

    public int lesson_id;                   // 课程id
    public int homework_id;             // 作业id
    public int course_module_id;
    public int course_catalog_id;
    public int course_module_type;
    public int homework_item_type;
}
