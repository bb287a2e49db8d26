package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * 评论实体(点赞的也用这个实体)
 */

public class TXQCommentEntity implements Serializable {

    /**
     * dynamics_record_id : xxxx
     * uid : xxxx
     * user_name : xxxx
     * content : xxxx
     * add_time : xxxx
     * id : xxxx
     */

    public int dynamics_record_id;
    public int uid;//当前登陆人
    public String user_name;
    public String content;

    /**
     * add_time is held as an int, not as a formatted date string.
     */
    public int add_time;
    public int id;

}
