/*
 * Serializable section of a listing: a series type, a title, a more flag, and entries each pairing
 * a course catalog with classmate names, a finish count and a cache time.
 */
package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;

import java.io.Serializable;
import java.util.List;

public class ClassHotHubEntity implements Serializable {


    public int series_type;
    public String title;
    public boolean more;

    public List<CourseCatalogListBean> course_catalog_list;

    public static class CourseCatalogListBean implements Serializable {
        public List<String> classmates;
        public int finish_count;
        public int add_cache_time;
        public CourseCatalogEntity course_catalog_resp_en;
    }
}
