package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ABCTimeQuizEntity implements Serializable {

    /** One option of the question; is_answer 1 marks the right one. */
    public static class ArrowEntity implements Serializable {
        public int id;
        public String title;
        public String pic_path;
        public int is_answer;
    }
    public List<ABCTimeQuizEntity.ArrowEntity> arrows;
    public int id;
    public int result_arrow_id;
    public String title;
    public long use_time;
    public ABCTimeQuizAnswerEntity user_answer;
    public boolean empty;

    public boolean isEmpty() {
        return empty;
    }
    public String audio_path;
}
