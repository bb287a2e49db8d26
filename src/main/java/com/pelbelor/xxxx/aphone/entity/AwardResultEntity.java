package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class AwardResultEntity implements Serializable {
    public int gold;
    public int total_gold;
}
