package com.pelbelor.xxxx.aphone.entity;

import com.pelbelor.xxxx.aphone.personal.entity.HtmlEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ApkVersionInfoEntity implements Serializable {
    public String app_url;
    public List<HtmlEntity> content_detail;
    /** 1 when the update may not be put off. */
    public int is_force;
    public String md5;
    public int version_code;
    public String version_name;
}
