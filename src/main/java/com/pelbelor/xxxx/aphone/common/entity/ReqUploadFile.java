package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ReqUploadFile implements Serializable {
    public int compress_type;
    public java.io.File filePath;
    public String file_type;
    public String filter_sensitive;

}
