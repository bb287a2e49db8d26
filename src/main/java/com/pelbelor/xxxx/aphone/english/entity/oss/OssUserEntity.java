package com.pelbelor.xxxx.aphone.english.entity.oss;

import com.google.gson.Gson;

import zhl.common.oauth.OauthApplicationLike;

/**
 * The user record of a session: the signed-in user, the session id (its start time) and the
 * category and scene of the session's latest event.
 */
public class OssUserEntity {
    public long user_id;
    public String session_id;
    public String cat_id;
    public String cat_name;
    public String scene;

    public OssUserEntity(long sessionStart, String cat_id, String cat_name, String scene) {
        this.user_id = OauthApplicationLike.getCurrentUserId();
        this.session_id = String.valueOf(sessionStart);
        this.cat_id = cat_id;
        this.cat_name = cat_name;
        this.scene = scene;
    }

    /**
     * The record as JSON.
     */
    public String enCode() {
        return new Gson().toJson(this);
    }
}
