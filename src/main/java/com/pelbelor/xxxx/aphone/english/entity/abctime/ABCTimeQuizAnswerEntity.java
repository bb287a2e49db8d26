package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.io.Serializable;

/**
 * The pupil's answer to one quiz question: the option picked (user_answer, an arrow id), whether
 * it is right (is_right 1) and the time taken.
 */
public class ABCTimeQuizAnswerEntity implements Serializable {
    public int quiz_id;
    public int user_answer;
    public int is_right;
    public long use_time;
}
