/*
 * Generic message whose eventType is one of fourteen codes from 0 to 13. It has a typed data
 * payload and public fields for book, chapter, page, sharing and practice details, plus the
 * hosting activity.
 */
package com.velvalix.frame.diandu.event;

import androidx.appcompat.app.AppCompatActivity;

import com.velvalix.frame.diandu.bean.WXShare;

public class SdkEvent<T> {
    /**
     * The codes are not listed in numeric order, but each value from 0 to 13 is used exactly once,
     * so a new code needs an unused number.
     */
    public static final int EVENT_CLOSE = 1;
    public static final int EVENT_DOWNLOAD = 4;
    public static final int EVENT_EVALUATION_END = 5;
    public static final int EVENT_EXPERIENCE_END = 2;
    public static final int EVENT_FEEDBACK = 0;
    public static final int EVENT_MATH_EXERCISE_ANSWER = 13;
    public static final int EVENT_MATH_KNOWLEDGE_EXPLAIN = 12;
    public static final int EVENT_MATH_LEARNING_TARGET = 11;
    public static final int EVENT_MATH_WRONG_BOOK = 10;
    public static final int EVENT_PRACTIVE = 6;
    public static final int EVENT_SHARE = 3;
    public static final int EVENT_SHOW_BUY_TIP = 8;
    public static final int EVENT_SHOW_SHARE_EVALUATE = 9;
    public static final int EVENT_WORDPRACTICE = 7;
    /**
     * All fields are public and mutable. Only eventType is set by the constructor, so the rest
     * stay null or 0 unless the sender assigns them.
     */
    public AppCompatActivity activity;
    public String bookId;
    public String catalog_id;
    public String chapterId;
    public T data;
    public int eventType;
    public String imgFilePath;
    public int online;
    public String page;
    public String practicePath;
    public String score;
    public String share_content;
    public String share_title;
    public String share_url;
    public String subject_id;
    public String type;
    public WXShare wxshare;

    public SdkEvent(int eventType) {
        this.eventType = eventType;
    }

    public T getData() {
        return this.data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
