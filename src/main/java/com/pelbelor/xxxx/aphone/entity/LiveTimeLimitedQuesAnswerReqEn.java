/*
 * Request body pairing a timed live question id with the submitted answer string.
 */
package com.pelbelor.xxxx.aphone.entity;

public class LiveTimeLimitedQuesAnswerReqEn {
    /**
     * 直播课堂限时提问题目id
     */
    public long live_question_id;
    /**
     * 答案
     */
    public String answer;
}
