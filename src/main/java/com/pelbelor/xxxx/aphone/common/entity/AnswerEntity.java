package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class AnswerEntity implements Serializable {
    public List<Object> answer;
    public String content;
}
