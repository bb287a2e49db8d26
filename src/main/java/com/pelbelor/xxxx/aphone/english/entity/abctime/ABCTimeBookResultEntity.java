package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ABCTimeBookResultEntity implements Serializable {
    public int record_id;
    public int score;
    public int type;
}
