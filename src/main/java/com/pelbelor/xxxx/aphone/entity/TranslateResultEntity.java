package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class TranslateResultEntity implements Serializable {

    public static class BaiDuResult implements Serializable {
    }
    public String result;
    public String text;
}
