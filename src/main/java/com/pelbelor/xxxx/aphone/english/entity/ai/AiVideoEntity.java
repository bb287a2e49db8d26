package com.pelbelor.xxxx.aphone.english.entity.ai;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class AiVideoEntity implements Serializable {
    public String video_url;
}
