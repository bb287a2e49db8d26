package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class UserDubEntity implements Serializable {
    public String add_time_str;
    public int add_user_id;
    public String avatar_url;
    public String catalog_id;
    public int comment_count;
    public int dub_id;
    public String material_id;
    public int module_id;
    public int play_count;
    public int praise_count;
    public int star;
    public int status;
    public String title;
    public String user_audio_url;
    public String user_name;
}
