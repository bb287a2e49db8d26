package com.pelbelor.xxxx.aphone.english.entity.PK;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ClickPkUserEntity implements Serializable {
    public String pk_audio_url;
    public String pk_avatar_url;
    public int pk_id;
    public int pk_score;
    public String pk_user_name;
    public int pk_user_type;
}
