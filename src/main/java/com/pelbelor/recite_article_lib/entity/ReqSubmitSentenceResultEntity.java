/*
 * Flat set of public integer identifiers and result fields sent when submitting sentence results;
 * every field starts at 0 or null.
 */
package com.pelbelor.recite_article_lib.entity;

public class ReqSubmitSentenceResultEntity {
    public int type;
    public int module_id;
    public int subject_id;
    public int homework_id;
    public int bookId;
    public int cnCourseId;
    public int homework_item_type;
    public String result_jsons;
    public int score;
    public String audio_urls;
    public int audio_span_time;
    public String sentence_scores;
    public String audio_span_times;
    public String audio_url;
    public int difficulty_degree;
}
