/*
 * Serializable model of a student's most recent study position: the book and catalog being read,
 * button visibility flags and a list of learning modules. The nested MenuDetailListEntity also
 * implements Serializable, which Java serialization needs for the list elements.
 * SyncStudyWebEntity reuses both types.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 在线学习最近学习记录
 */

public class StudyRecordEntity implements Serializable {

    /**
     * catalog_id : 10014
     * book_catalog_button_show : 1
     * catalog_name : 第1课 分数的性质
     * subject : 2
     * book_desc : 小学数学一年级上册
     * parent_catalog_name : 第一单元   分数的意义和性质
     * recommend_info : [{"edition_id":2,"grade_num":5,"logo":""}]
     * book_id : 10005
     * if_first : 0
     * book_page_button_show : 1
     * parent_catalog_id : 305
     * menu_detail_list : [{"module_id":9503,"module_type":2,"sort":5,"apply_mode":2,"learn_status":99,"lock":1}]
     */

    public int catalog_id;
    public int book_catalog_button_show;
    public String catalog_name;
    public int subject;
    public String book_desc;
    public String parent_catalog_name;
    public RecommendBookEntity recommend_info;
    public int book_id;
    public int if_first;// 0-能翻页
    public int book_page_button_show;
    public String edition_version_name;
    public int parent_catalog_id;
    /**
     * Module entries for the current catalog; sort, lock and learn_status are int values kept per
     * module.
     */
    public List<MenuDetailListEntity> menu_detail_list;


    /**
     * It is static, so it can be created without an outer instance and used on its own, as
     * SyncStudyWebEntity does with menuJson.
     */
    public static class MenuDetailListEntity implements Serializable {
        /**
         * module_id : 9503
         * module_type : 2
         * sort : 5
         * description : 一对一个性化辅导
         * apply_mode : 2
         * learn_status : 99
         * lock : 1
         */

        public int module_id;
        public int module_type;
        public int sort;
        public String title;
        public String description;
        public String image_url;
        public int apply_mode;// 6进自动问答
        public int learn_status;
        public int lock;
        public int period;
    }
}
