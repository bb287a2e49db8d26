package com.pelbelor.xxxx.aphone.english.entity.question;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class QDetailEntity implements Serializable {
    public List<Object> arrows;
    public String trunk;
}
