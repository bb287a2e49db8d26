package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class SendUploadAvatarEntity implements Serializable {
    public String base64_str;
    public String module_name;
    public String suffix_name;
    public long user_id;
}
