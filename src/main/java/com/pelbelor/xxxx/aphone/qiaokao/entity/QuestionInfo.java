package com.pelbelor.xxxx.aphone.qiaokao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class QuestionInfo implements Serializable {

    public static class QuesWord implements Serializable {
        public List<WordInfo> word_list;
    }
    public int audio_duration;
    public String audio_url;
    public int book_id;
    public String book_name;
    public String cover_img_url;
    public int fromType;
    public String guid;
    public int model_id;
    public String moduleName;
    public boolean needFinish;
    public String options;
    public QuesWord quesWord;
    public int sub_model_id;
    public String title;
}
