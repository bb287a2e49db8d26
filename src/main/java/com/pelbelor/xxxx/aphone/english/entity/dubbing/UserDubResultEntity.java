package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class UserDubResultEntity implements Serializable {
    public int catalog_id;
    public int fluency;
    public int integrity;
    public int material_id;
    public int module_id;
    public int pronunciation;
    public String result_jsons;
    public String result_time;
    public int score;
    public int star;
    public String user_audio_path;
    public String user_audio_url;
    public String user_video_path;
    public String user_yun_url;
}
