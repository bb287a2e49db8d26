package com.pelbelor.xxxx.aphone.english.entity.spoken;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class LessonSentenceEntity implements Serializable {
    public int _id;
    public String avatar_url;
    public String chinese_text;
    public String english_text;
    public String last_audio_path;
    public int last_audio_span_time;
    public String last_audio_url;
    public int last_score;
    public String last_yun_json;
    public int lesson_id;
    public String remark_text;
    public long sentence_id;
    public int standard_audio_id;
    public String standard_audio_url;
    public long uid;
}
