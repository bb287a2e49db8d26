package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ApkVersionInfoEntity implements Serializable {
    public String app_url;
    public List<Object> content_detail;
    public String md5;
    public int version_code;
    public String version_name;
}
