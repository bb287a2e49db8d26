package com.pelbelor.xxxx.aphone.english.entity.question;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class QuestionRespEn implements Serializable {
    public String guid;
}
