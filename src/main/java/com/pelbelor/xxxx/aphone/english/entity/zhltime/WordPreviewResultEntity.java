package com.pelbelor.xxxx.aphone.english.entity.zhltime;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class WordPreviewResultEntity implements Serializable {

    public static class WordResultBean implements Serializable {
        public String audio_url;
        public String result_json;
        public int score;
    }
    public int book_id;
    public int picture_book_type;
    public int score;
    public int spend_time;
    public int subject_id;
    public List<WordResultBean> word_result;
}
