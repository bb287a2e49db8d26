package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class DubCommentEntity implements Serializable {
    public String add_time_str;
    public int add_user_id;
    public String avatar_url;
    public String content;
    public int dub_id;
    public int id;
    public int if_can_del;
    public String user_name;
}
