package com.pelbelor.xxxx.aphone.english.entity.course;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class CatalogResources implements Serializable {
    public int box_status;
    public List<CourseResourceEntity> catalog_resource_list;
}
