package com.pelbelor.xxxx.aphone.english.entity.recite;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class WordMeaningEntity implements Serializable {
    public String meaning;
    public String pos;
}
