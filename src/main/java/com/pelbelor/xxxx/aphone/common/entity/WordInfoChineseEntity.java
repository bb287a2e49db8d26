package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class WordInfoChineseEntity implements Serializable {

    public static class WordInfoBean implements Serializable {
    }
    public WordInfoBean word_info;
}
