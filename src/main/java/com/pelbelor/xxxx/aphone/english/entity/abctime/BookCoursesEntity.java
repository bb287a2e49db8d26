package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class BookCoursesEntity implements Serializable {
    public String book_name;
    public String cat_name;
    public String cover_image_url;
    public int id;
}
