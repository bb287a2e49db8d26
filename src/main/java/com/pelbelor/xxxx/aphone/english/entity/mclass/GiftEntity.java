package com.pelbelor.xxxx.aphone.english.entity.mclass;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class GiftEntity implements Serializable {
    public int dynamic_image_id;
    public String dynamic_image_url;
    public int gold;
    public int id;
    public String image_url;
    public String name;
}
