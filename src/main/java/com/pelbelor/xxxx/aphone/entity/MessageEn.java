package com.pelbelor.xxxx.aphone.entity;

import com.pelbelor.xxxx.aphone.personal.entity.AudioRemarkEntity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class MessageEn implements Serializable {

    /** Unread message counts by message type (1, 5 and 6), as the server reports them. */
    public static class MsgReadInfo implements Serializable {
        public int unread_count_1;
        public int unread_count_5;
        public int unread_count_6;
    }
    // The voice remark, read from remark once and kept here.
    public AudioRemarkEntity audioRemarkEntity;

    public AudioRemarkEntity getAudioRemarkEntity() {
        return audioRemarkEntity;
    }

    public void setAudioRemarkEntity(AudioRemarkEntity audioRemarkEntity) {
        this.audioRemarkEntity = audioRemarkEntity;
    }

    /** Whether the message leads to a page of the app (it carries a jump_op). */
    public boolean needGoPage() {
        return jump_op != null && jump_op.length() > 0;
    }
    public String add_time;
    public String add_time_str;
    public String content;
    public int id;
    public String image_url;
    public int is_read;
    public String jump_op;
    public String redirect_url;
    public String remark;
    public String tip_title;
    public String title;
    public int type;
    public long user_id;
}
