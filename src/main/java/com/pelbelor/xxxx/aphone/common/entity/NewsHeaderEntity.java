package com.pelbelor.xxxx.aphone.common.entity;

/**
 * One message-type tile of the news header: its type, picture, title and tip (HTML), and whether a
 * new message waits there.
 */
public class NewsHeaderEntity {
    public String type;
    public boolean newMessage;
    public int pic_id;
    public String title;
    public String tip;
}
