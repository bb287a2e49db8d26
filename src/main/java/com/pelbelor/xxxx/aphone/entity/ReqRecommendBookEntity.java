/*
 * Plain serializable holder of five int selectors (course type, volume, grade, subject and
 * edition) sent together as one request.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * 小学版首次进入进入选择版本
 *
 */
public class ReqRecommendBookEntity implements Serializable {

    public int course_type;

    public int volume;

    public int grade_id;

    public int subject_id;

    public int edition_id;
}
