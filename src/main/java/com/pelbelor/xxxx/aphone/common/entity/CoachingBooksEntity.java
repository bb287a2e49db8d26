package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Book entry as shown in a book list. It carries fewer fields than CoachingBookDetailEntity.
 */
public class CoachingBooksEntity implements Serializable {

    /**
     * id : 4
     * business_id : 427001
     * name : 0708 苏教！
     * cover_image : 1
     * book_type : 2
     * cover_type : 1
     * lock : 0
     * volume : 1
     * year : 2019
     * grade_volume_title : 一年级上期
     * grade_id : 10
     * exercise_type : 0
     * subject_id : 1
     * enable_ebook : 0
     * enable_answer : 0
     * enable_listen : 0
     * function_menu_list : [{"book_id":4,"free_status":1,"id":1,"jump_op":"path1","name":"电子课本"},{"book_id":4,"free_status":1,"id":4,"jump_op":"path4","name":"书籍信息"}]
     */

    public int id;
    public int business_id;
    public String name;
    public int cover_image;
    public int cover_image_thum;
    public int book_type;//书籍类型  1-电子书；2-非电子书；
    public int cover_type;// 1 :全网校内容书；2 :付费内容书
    public int lock;
    public int volume;
    /**
     * year is kept as a String, the same as in the detail entity.
     */
    public String year;
    public String grade_volume_title;
    public int grade_id;
    public int exercise_type;
    public int subject_id;
    public int type;
    public String cover_image_url;
    public String cover_image_thum_url;
    public int enable_ebook;//是否使用电子课本：0：默认否  1：是
    public int enable_answer;//是否有练习册：0：默认否  1：是
    public int enable_listen;//是否有听力：0：默认否  1：是
    public int if_summer_or_winter; //是否有暑假作业
    public int video_mapping_id; //是否有自适应视频  0-无视频  id大于0-视频id
    public int if_listen_speak_exercise; //是否有同步训练-跟读
    /**
     * This list holds CoachingBookDetailEntity.FunctionMenuListBean, not the nested class below.
     * Its entries therefore keep only_parent, and the nested class is not used by this field.
     */
    public List<CoachingBookDetailEntity.FunctionMenuListBean> function_menu_list;

    public static class FunctionMenuListBean implements Serializable{
        /**
         * book_id : 4
         * free_status : 1
         * id : 1
         * jump_op : path1
         * name : 电子课本
         */

        public int book_id;
        public int free_status;
        public int id;
        public String jump_op;
        public String name;
    }
}
