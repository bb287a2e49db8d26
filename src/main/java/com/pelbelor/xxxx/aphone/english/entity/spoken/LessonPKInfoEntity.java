package com.pelbelor.xxxx.aphone.english.entity.spoken;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class LessonPKInfoEntity implements Serializable {
    public List<Integer> audio_span_times;
    public List<String> audio_url;
    public String be_pk_avatar_url;
    public String be_pk_content;
    public long be_pk_uid;
    public String be_pk_user_name;
    public String pk_content;
    public int pk_id;
    public List<Integer> sentence_score;
    public int total_score;
}
