package com.pelbelor.xxxx.aphone.english.entity.course;

import java.io.Serializable;
import com.pelbelor.xxxx.aphone.english.entity.words.ReciteUnitEntity;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class CourseEntity implements Serializable {
    public String back_image_url;
    public int book_id;
    public List<com.pelbelor.xxxx.aphone.english.entity.words.ReciteUnitEntity> catalogs;
    public List<CourseCatalogEntity> course_catalog_list;
    public int course_id;
    public int read_num;
    public String title;

}
