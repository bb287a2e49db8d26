package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class DictionaryCollectEntity implements Serializable {
    public String meaning;
    public String word;
}
