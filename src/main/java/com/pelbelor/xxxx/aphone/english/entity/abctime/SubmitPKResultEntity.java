package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class SubmitPKResultEntity implements Serializable {
    public String be_pk_user_avatar;
    public String be_pk_user_name;
    public List<WordResultEntity> quiz_answer;
    public int record_id;
    public int score;
    public List<SentenceResultEntity> sentence_result;
}
