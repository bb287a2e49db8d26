package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ReqAssignTopInfoEntity implements Serializable {
    public int book_type;
    public int edition_id;
    public int exercise_type;
    public int grade;
    public int platform;
    public int subject_id;
    public int type;
    public int volumn;
}
