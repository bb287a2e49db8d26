package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class DubRankingEntity implements Serializable {
    public String add_time_str;
    public String avatar_url;
    public int dub_id;
    public int if_praise;
    public int praise_count;
    public String user_name;
}
