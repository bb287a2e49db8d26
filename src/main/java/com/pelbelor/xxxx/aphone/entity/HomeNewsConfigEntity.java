package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class HomeNewsConfigEntity implements Serializable {
    public String activity_name;
    public List<Integer> details;
    public int homework_count;
    public int if_sign;
    public int sign_time;
}
