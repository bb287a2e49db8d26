package com.pelbelor.xxxx.aphone.english.entity.outward;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class OutwardPeriodGroupEntity implements Serializable {
    public int group_id;
    public List<Object> guid_list;
    public String knowledge;
    public int period_id;
    public int[] word_id;
}
