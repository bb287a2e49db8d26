package com.pelbelor.xxxx.aphone.english.entity.question;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class QDetailEntity implements Serializable {
    public List<QArrowEntity> arrows;
    public Trunk trunk;

    /** The question's stem: its rich text, with tags and {{ }} marks for the underlined words. */
    public static class Trunk implements Serializable {
        public String content;
    }
}
