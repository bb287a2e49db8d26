package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class SubmitEntity implements Serializable {
    public int be_pk_score;
    public int book_id;
    public int if_win;
    public int pk_record_id;
    public int score;
    public ArrayList<SentenceResultEntity> sentence_result;
    public int spend_time;
    public List<WordResultEntity> user_answer;

}
