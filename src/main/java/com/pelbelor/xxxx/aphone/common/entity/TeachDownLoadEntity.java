package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class TeachDownLoadEntity implements Serializable {
    public int lock;
    public String name;
    public int period;
    public int resource_type;
    public String resource_url;
    public int resource_url_id;
    public int size;
}
