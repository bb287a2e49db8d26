package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class TranslateResultEntity implements Serializable {

    public static class BaiDuResult implements Serializable {
        public String english_text_audio_url;
        public String english_phonogram;
        public List<Part> parts;
    }

    /** One part of speech of the word and its meanings. */
    public static class Part implements Serializable {
        public String speech_name;
        public String speech_means;
    }
    public String result;
    public String text;
}
