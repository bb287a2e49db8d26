package com.pelbelor.xxxx.aphone.chinese.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class RspDictationList implements Serializable {
    public int customs_id;
    public String id;
    public int if_right;
    public String image_url;
    public String phoneticize;
    public String sound;
    public String word;
}
