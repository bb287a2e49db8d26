package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class RjBookEntity implements Serializable {
    public String book_icon;
    public String book_id;
    public boolean canUse;
    public int grade_id;
    public boolean isSelect;
    public String name;
    public int volume;
}
