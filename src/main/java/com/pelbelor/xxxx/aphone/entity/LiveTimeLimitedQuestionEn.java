/*
 * A timed live question with its id, correct answer, time limit and option count. The unit of
 * limit_time is not given here.
 */
package com.pelbelor.xxxx.aphone.entity;

public class LiveTimeLimitedQuestionEn {
    /**
     * 直播课堂限时提问题目id
     */
    public long live_question_id;
    /**
     * 正确答案
     */
    public String right_answer;
    /**
     * 限时时间
     */
    public int limit_time;
    /**
     * 选项数
     */
    public int number_of_options;
}
