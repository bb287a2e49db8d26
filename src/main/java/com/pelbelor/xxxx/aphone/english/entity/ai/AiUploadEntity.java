package com.pelbelor.xxxx.aphone.english.entity.ai;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class AiUploadEntity implements Serializable {
    public int record_id;
}
