package com.pelbelor.xxxx.aphone.english.entity.outward;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class OutwardQSubmitEntity implements Serializable {
    public List<Integer> if_right;
    public int lesson_id;
    public int period_id;
    public List<String> question_guids;
    public List<String> remark;
    public int star;
}
