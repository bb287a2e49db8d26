/*
 * Plain holder for a recitation's title, score, audio link and span time.
 */
package com.pelbelor.recite_article_lib.entity;

public class ReciteResultEntity {
    public String title;
    public int score;
    public String audio_url;
    public int audio_span_time;
}
