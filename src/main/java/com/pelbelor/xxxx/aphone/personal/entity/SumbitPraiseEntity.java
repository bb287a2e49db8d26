package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class SumbitPraiseEntity implements Serializable {
    public int target_uid;
    public int type;
}
