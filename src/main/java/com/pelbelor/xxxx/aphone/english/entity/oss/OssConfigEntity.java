package com.pelbelor.xxxx.aphone.english.entity.oss;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class OssConfigEntity implements Serializable {
    public String bucket_name;
    public String event_info_url;
    public String user_info_url;
}
