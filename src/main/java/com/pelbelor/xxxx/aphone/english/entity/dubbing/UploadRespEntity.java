package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class UploadRespEntity implements Serializable {
    public int id;
    public String ocrText;
    public int skipType;
    public String url;
}
