package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class QuizRecommendationEntity implements Serializable {
    public String book_name;
    public int cid;
    public int id;
    public int lock;
    public String pic;
}
