/*
 * Carries the PK result fields for both sides, prefixed pk_ and be_pk_. Gson matches each JSON key
 * to the field of the same name, so a renamed field stays unset: null for arrays and strings, 0
 * for numbers.
 */
package com.pelbelor.xxxx.aphone.english.entity.spoken;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class LessonPKResultEntity implements Serializable {
    public int _id;
    public String audio_span_timeStr;
    public int[] audio_span_times;
    public String[] audio_url;
    public String audio_urls;
    public String be_pk_avatar_url;
    public int be_pk_get_gold;
    public int be_pk_perfect_gold;
    public int be_pk_score;
    public String be_pk_user_name;
    public String[] ch_text;
    public String[] en_text;
    public int if_win;
    public int lesson_id;
    public String lesson_title;
    public int period;
    public String pk_avatar_url;
    public int pk_get_gold;
    public int pk_id;
    public int pk_perfect_gold;
    public int pk_score;
    public String pk_user_name;
    public String result_jsons;
    public float[] sentence_score;
    public int star;
    public int submit_retry_count;
    public int total_score;
    public int type;
    /**
     * Gson builds one float array for each nested JSON array under word_score.
     */
    public List<float[]> word_score;
}
