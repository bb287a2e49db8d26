package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class BookPageEntity implements Serializable {
    public int book_id;
    public int book_type;
    public int business_id;
    public List<BookPageDataEntity> click_data;
    public int exercise_type;
    public int grade_id;
    public int height;
    public int id;
    public int image;
    public int natural_code;
    public int volume;
    public int width;
}
