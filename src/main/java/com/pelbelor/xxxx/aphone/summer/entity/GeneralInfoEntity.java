package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;

/**
 * Serializable profile summary for one user: avatar, name, location, star, punch and study day
 * counts, membership and visibility flags, praise count, background image id and URL.
 */
public class GeneralInfoEntity implements Serializable{
    public String  avatar;
    public String  real_name;
    public String  province;
    public String  city;
    public int  star_count;
    public int  punch_days;
    public int  study_days;
    public int  if_member;
    public int   has_dub_record;
    public int   others_visible;
    public int   praise_count;
    public long   background_img_id;
    public long   uid;
    public String background_url;
}
