package com.pelbelor.xxxx.aphone.quality.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The catalog of a quality course: its modules (weeks). Server data as the callers read it.
 */
public class CourseCatalogEntity implements Serializable {
    public List<CourseCatalog> course_module_resp_en_list;

    /** One module of the course. */
    public static class CourseCatalog implements Serializable {
    }
}
