package com.pelbelor.xxxx.aphone.english.entity.course;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class JsonEntity implements Serializable {
    public String image_url;
    public int resource_type;
    public int time;
    public String video_url;
}
