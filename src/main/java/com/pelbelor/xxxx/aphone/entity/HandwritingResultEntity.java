package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class HandwritingResultEntity implements Serializable {
    public String answer;
    public int id;
    public boolean isCorrect;
    public String result;
}
