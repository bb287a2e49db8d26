package com.pelbelor.xxxx.aphone.chinese.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class RspChineseRead implements Serializable {
    public String audio_url;
    public List<ImageInfo> image_list;
    public String se_id;
    public String se_name;
    public int se_num;
}
