package com.pelbelor.xxxx.aphone.quality.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A course category of the quality section, with its sub-categories (the tabs of the quality home
 * are the sub-categories of "素质"). Server data as the callers read it.
 */
public class CourseCategoryListEntity implements Serializable {
    public int id;
    public String name;
    public List<CourseCategoryListEntity> sub_category_list;
}
