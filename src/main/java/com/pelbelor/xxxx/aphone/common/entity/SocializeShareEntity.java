package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/** What a share carries, as the server sends it per platform (config_type). */
public class SocializeShareEntity implements Serializable {
    public String title;
    public String content;
    public String image_url;
    public String share_url;
    /** A drawable resource shown when there is no image_url. */
    public int drawable;
    /** The platform: 1 QQ, 2 QQ zone, 3 WeChat, 4 WeChat moments, 5 DingTalk. */
    public int config_type;
    /** What is shared (e.g. 38-40 for the spoken PK results), as the server sends it. */
    public int type;
}
