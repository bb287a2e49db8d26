package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class QRCodeScanBookEntity implements Serializable {
    public int book_id;
    public String cover_image_thum_url;
    public int cover_type;
    public int grade;
    public String name;
    public int volume;
}
