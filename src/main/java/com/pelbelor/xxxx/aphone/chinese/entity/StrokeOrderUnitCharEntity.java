package com.pelbelor.xxxx.aphone.chinese.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class StrokeOrderUnitCharEntity implements Serializable {
    public int id;
    public boolean isChecked;
    public String pronun;
    public int type;
    public String word;
}
