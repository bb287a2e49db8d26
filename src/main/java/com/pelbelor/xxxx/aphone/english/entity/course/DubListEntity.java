package com.pelbelor.xxxx.aphone.english.entity.course;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class DubListEntity implements Serializable {
    public List<CourseCatalogEntity> course_catalogs;
    public int total_num;
}
