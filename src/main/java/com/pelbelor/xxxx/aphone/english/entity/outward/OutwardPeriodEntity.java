package com.pelbelor.xxxx.aphone.english.entity.outward;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class OutwardPeriodEntity implements Serializable {
    public String content;
    public boolean isLock;
    public int lesson_id;
    public int period_id;
    public int star;
    public String title;
}
