package com.pelbelor.xxxx.aphone.english.entity.course;

import java.io.Serializable;
import java.util.List;

/**
 * The background pictures of one course series type, from the server's configuration.
 */
public class CourseSeriesBgEntity implements Serializable {
    public int series_type;
    public List<String> bg_img_urls;
}
