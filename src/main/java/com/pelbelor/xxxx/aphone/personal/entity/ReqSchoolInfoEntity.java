/*
 * Bundles school search parameters: a keyword, a page number, subject and branch filters, and
 * province, city and area names.
 */
package com.pelbelor.xxxx.aphone.personal.entity;

/**
 * 功能 ${请求字段学校实体类}
 */
public class ReqSchoolInfoEntity {

    public String key_word;
    public int page_no;
    public int subject_id;
    public int branch_type;
    public String province_name;
    public String city_name;
    public String area_name;

}
