package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class LWChineseSourceParamsEntity implements Serializable {
    public boolean enable_lock;
    public int grade;
    public int type;
    public int volume;
}
