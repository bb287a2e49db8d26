/*
 * Serializable record of one user dynamic: poster id, name and avatar, add time, type and linked
 * ids, content and image, a praise count and an is_praise flag.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;

public class DynamicEntity implements Serializable{

    /**
     * id : 1297
     * add_time : 1542113316
     * dynamic_type : 1
     * user_submit_id : 319181
     * business_id : 239629
     * source_id : 1131
     * image_url :
     * template_id : 1
     * content : 【配音秀站第一】魔法语音厅
     * view_count : 23
     * is_praise : 0
     * subject_id : 1
     */

    public int id;
    public int uid;
    public String nick_name;
    public String avatar_img;
    /**
     * An int holds at most 2147483647, so this field fits a seconds value like the sample
     * 1542113316 but not that value scaled to milliseconds.
     */
    public int add_time;
    public int dynamic_type;
    public int user_submit_id;
    public int business_id;
    public int source_id;
    public String image_url;
    public int template_id;
    public String content;
    public int praise;
    public int is_praise;
    public int subject_id;
}
