package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ScoreRatioEntity implements Serializable {
    public String key_name;
    public int max_value;
    public int min_value;
    public int module_id;
}
