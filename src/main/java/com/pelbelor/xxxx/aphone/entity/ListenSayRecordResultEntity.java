package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ListenSayRecordResultEntity implements Serializable {
    public int user_result_id;
    public String user_result_sign;
}
