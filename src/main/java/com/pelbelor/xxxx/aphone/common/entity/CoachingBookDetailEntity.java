/*
 * Carries the detail record of one book as public fields named after the keys in the sample above,
 * including lock and enable flags, a resource object and the book's function menu entries. It is
 * Serializable so it can be handed between components as one object. The nested
 * FunctionMenuListBean and AIBookResourceEntity objects are written with it, so both types have to
 * stay serializable.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

public class CoachingBookDetailEntity implements Serializable {

    /**
     * if_summer_or_winter : 0
     * id : 1
     * business_id : 430001
     * name : 网校内容书
     * cover_image : 1
     * cover_type : 1
     * book_type : 1
     * lock : 0
     * volume : 1
     * year : 2019
     * grade_volume_title : 一年级上期
     * grade_id : 10
     * exercise_type : 0
     * subject_id : 1
     * author_name : 张三
     * publisher_id : 11
     * publisher_name : 哈尔滨工业出版社
     * function_menu_list : [{"book_id":1,"free_status":1,"id":1,"jump_op":"path1","name":"电子课本","only_parent":0},{"book_id":1,"free_status":1,"id":4,"jump_op":"path4","name":"书籍信息","only_parent":0}]
     * enable_ebook : 0
     * enable_answer : 0
     * enable_listen : 0
     * collect_status : 0
     * answer_lock : 0
     * ebook_lock : 0
     * listen_lock : 0
     * isbn : isbn
     * total_page_count : 18
     */

    public int if_summer_or_winter;
    public int id;
    public int business_id;
    public String name;
    public int cover_image;
    public int cover_type;
    public int book_type;
    public int lock;
    public int volume;
    public String year;
    public String grade_volume_title;
    public int grade_id;
    public int exercise_type;
    public int subject_id;
    public String author_name;
    public int publisher_id;
    public String publisher_name;
    public String cover_image_url;
    public String cover_image_thum_url;
    public AIBookResourceEntity ai_book_resource;
    public int enable_ebook;
    public int enable_answer;
    public int enable_listen;
    public int collect_status;
    public int answer_lock;
    public int ebook_lock;
    public int listen_lock;
    public String isbn;
    public int cover_image_thum;
    public int total_page_count;
    /**
     * Each entry holds its own book_id, name and jump_op string, with free_status and only_parent
     * as integer flags; the list is null until something fills it.
     */
    public List<FunctionMenuListBean> function_menu_list;
    public int if_listen_speak_exercise;
    public int listen_speak_exercise_lock; //是否解锁跟读; 1-未 2-已
    public int type; //1:电子书 2:非电子书
    public int video_mapping_id;
    public int video_mapping_lock;

    /**
     * Static nested, so an entry keeps no reference to an outer book and can be created and
     * serialized on its own.
     */
    public static class FunctionMenuListBean implements Serializable{
        /**
         * book_id : 1
         * free_status : 1
         * id : 1
         * jump_op : path1
         * name : 电子课本
         * only_parent : 0
         */

        public int book_id;
        public int free_status;
        public int id;
        public String jump_op;
        public String name;
        public int only_parent;
    }

    /**
     * Static constants belong to the class and are never written as part of a serialized instance.
     */
    public static final int LISTEN_SAY_YES_1 = 1;
    public static final int LISTEN_SAY_NO_0 = 0;
}
