package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ResourceFileEn implements Serializable {
    public String group_name;
    public int height;
    public long id;
    public long size;
    public int type;
    public String url;
    public int width;
}
