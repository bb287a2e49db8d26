/*
 * Serializable page of course catalogs with totals; course_catalogs starts as an empty list so a
 * new instance can be iterated without a null check.
 */
package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DubCourseListEntity implements Serializable{
    public List<CourseCatalogEntity> course_catalogs=new ArrayList<>();
    public int total_num;//总课程数目
    public int total_all_num;//所有课程
    public String belongs_content_name;
}
