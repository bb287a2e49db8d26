package com.pelbelor.xxxx.aphone.english.entity.spoken;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

/**
 * The stored result of one sentence of a lesson's spoken dialogue. _id is generated; 0 saves the
 * row again as a new one.
 */
public class LessonEmSentenceEntity implements Serializable {

    @Id
    public int _id;
    public int lesson_id;
    public long sentence_id;
    public long uid;
    public int last_audio_span_time;
    public String last_score_json;
    public String last_score_url;
}
