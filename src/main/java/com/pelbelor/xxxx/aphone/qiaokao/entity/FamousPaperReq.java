package com.pelbelor.xxxx.aphone.qiaokao.entity;

/**
 * Paged paper query. In the sample, page_no starts at 1 and page_size is 15.
 */
public class FamousPaperReq {

    /**
     * subject_id : 1
     * grade_id : 6
     * province_code : 130000
     * paper_type : 1
     * page_no : 1
     * page_size : 15
     */

    public int subject_id;
    public int grade_id;
    public String province_code;
    public int paper_type;

    public int paper_edition_id;// 大于0时传 0不传
    public int term;// 大于0时传 0不传

    public int page_no;
    public int page_size;
}
