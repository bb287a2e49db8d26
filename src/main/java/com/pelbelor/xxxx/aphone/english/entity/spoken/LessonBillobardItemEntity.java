package com.pelbelor.xxxx.aphone.english.entity.spoken;

import java.io.Serializable;
import java.util.List;

/**
 * One row of a lesson's spoken billboard. The recording comes in segments: audio_url and
 * audio_span_time hold one entry each per segment. score is the grade times 100.
 */
public class LessonBillobardItemEntity implements Serializable {
    public int id;
    public long uid;
    public int lesson_id;
    public String user_name;
    public String school_name;
    public String image_url;
    public List<String> audio_url;
    public List<Integer> audio_span_time;
    public String test_time_str;
    public int praise_count;
    public int pk_count;
    public int gold_value;
    public int score;
    public int sort;
    public int if_has_praise;
    public int if_can_pk;
}
