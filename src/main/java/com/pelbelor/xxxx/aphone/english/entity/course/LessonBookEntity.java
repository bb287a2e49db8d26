package com.pelbelor.xxxx.aphone.english.entity.course;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class LessonBookEntity implements Serializable {
    public int book_type;
    public int grade_id;
    public int lesson_id;
    public int volum;
}
