package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class GetPKResultEntity implements Serializable {
    public int be_pk_score;
    public String be_pk_user_avatar;
    public List<WordResultEntity> be_pk_user_quiz_answer;
    public ArrayList<SentenceResultEntity> be_pk_user_sentence_result;
    public int if_pk_win;
    public int pk_score;
    public String pk_user_avatar;
    public List<WordResultEntity> pk_user_quiz_answer;
    public ArrayList<SentenceResultEntity> pk_user_sentence_result;
}
