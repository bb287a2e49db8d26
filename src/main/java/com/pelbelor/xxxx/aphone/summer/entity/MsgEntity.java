package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;

/**
 * 推送通知附带的消息 (notificationExtras)
 */
public class MsgEntity implements Serializable {

    public String image_url; //发起者头像
    public String jump_op;   //跳转操作 JSON
}
