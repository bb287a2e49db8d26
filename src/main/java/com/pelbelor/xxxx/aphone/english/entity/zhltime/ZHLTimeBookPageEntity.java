package com.pelbelor.xxxx.aphone.english.entity.zhltime;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ZHLTimeBookPageEntity implements Serializable {

    /** One line of the page: its English and Chinese text and when the page audio reads it (ms). */
    public static class TextBean implements Serializable {
        public String text_en;
        public String text_cn;
        public int cue_start_ms;
        public int cue_end_ms;
    }
    public String audio_url;
    public String img_left;
    public String img_right;
    public int page_number;
    public int page_time;
    public List<TextBean> text;
}
