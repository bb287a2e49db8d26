package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class WordResultEntity implements Serializable {
    public int isAnswer;
    public int isMeSel;
    public int is_right;
    public int quiz_id;
    public long use_time;
    public int user_answer;
}
