/*
 * Describes one menu block on a multi-type list screen: its title, images, counts, textbook
 * edition data, audio recommendations and a list of DetailBean entries. menu_style chooses the
 * layout. getItemType maps menu_style to a view type, passing each declared TYPE constant through
 * unchanged and folding every other value into TYPE2_CIRCLE. Because menu_style is protected, code
 * outside the package and subclasses changes it through setItemType.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelbelor.xxxx.aphone.entity.BookGradeVolumeEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IconDetail3Bean implements MultiItemEntity, Serializable {
    /**
     * No constant uses 11, so a menu_style of 11 reaches the default in getItemType and renders as
     * TYPE2_CIRCLE.
     */
    public static final int TYPE1_CIRCLE_HOT = 1;
    public static final int TYPE2_CIRCLE = 2;
    public static final int TYPE3_IMG3 = 3;
    public static final int TYPE4_IMG2 = 4;
    public static final int TYPE5_IMG1 = 5;
    public static final int TYPE6_IMG2_SMALL = 6;
    public static final int TYPE7_SYNC_LEARN = 7;
    public static final int TYPE8_READ_BOOK = 8;
    public static final int TYPE9_SYNC_MATH = 9;
    public static final int TYPE10_SCIENCE_ENCYCLOPEDIA = 10;

    public static final int TYPE12_SCIENCE_DYNAMIC_VIDEO_CARD = 12;
    public static final int TYPE13_SCIENCE_STATIC_VIDEO_CARD = 13;
    public static final int TYPE14_SCIENCE_ADVERT_CARD = 14;
    /**
     * 数据列表
     */
    public List<DetailBean> detail;


    /**
     * 菜单类别，取值见上面的 TYPE 常量，未知值按 TYPE2_CIRCLE 处理
     */
    protected int menu_style = TYPE2_CIRCLE;

    /**
     * 标题
     */
    public String title;

    /**
     * 封面地址
     */
    public String image_url;
    /**
     * 内容地址
     */
    public String content_url;
    /**
     * 标签地址
     */
    public String flag_url;
    /**
     * 数量
     */
    public int total_count;
    /**
     * 0:不显示标题1:显示标题
     */
    public int if_title = 0;


    /**
     * 单词id
     */
    public int page_id;
    /**
     * 课程分类
     */
    public int course_type_id;

    public int edition_id;
    public String edition_name;
    public String course_name;
    public String grade_name;
    public int edition_size;


    /**
     * 音频相关的
     */
    public List<BookGradeVolumeEntity> bookGradeVolumeEntityList;
    public AudioListEntity recommendResource;
    public ArrayList<AudioListEntity> recommendResoucesLists;
    public int book_type;
    public String parent_catalog_name;

    /**
     * For example, menu_style 7 returns 7, while 0, 11 or 20 return 2. TYPE2_CIRCLE itself has no
     * case here and also returns 2 through the default.
     */
    @Override
    public int getItemType() {
        switch (menu_style) {
            case TYPE1_CIRCLE_HOT:
                return TYPE1_CIRCLE_HOT;
            case TYPE3_IMG3:
                return TYPE3_IMG3;
            case TYPE4_IMG2:
                return TYPE4_IMG2;
            case TYPE5_IMG1:
                return TYPE5_IMG1;
            case TYPE6_IMG2_SMALL:
                return TYPE6_IMG2_SMALL;
            case TYPE7_SYNC_LEARN:
                return TYPE7_SYNC_LEARN;
            case TYPE8_READ_BOOK:
                return TYPE8_READ_BOOK;
            case TYPE9_SYNC_MATH:
                return TYPE9_SYNC_MATH;
            case TYPE10_SCIENCE_ENCYCLOPEDIA:
                return TYPE10_SCIENCE_ENCYCLOPEDIA;
            case TYPE12_SCIENCE_DYNAMIC_VIDEO_CARD:
                return TYPE12_SCIENCE_DYNAMIC_VIDEO_CARD;
            case TYPE13_SCIENCE_STATIC_VIDEO_CARD:
                return TYPE13_SCIENCE_STATIC_VIDEO_CARD;
            case TYPE14_SCIENCE_ADVERT_CARD:
                return TYPE14_SCIENCE_ADVERT_CARD;
            default:
                return TYPE2_CIRCLE;
        }
    }

    /**
     * Stores the value without checking it. The mapping to a known view type happens later in
     * getItemType, so an unknown value is kept but displayed as TYPE2_CIRCLE.
     */
    public void setItemType(int menu_style) {
        this.menu_style = menu_style;
    }

    /**
     * 数据
     */
    public static class DetailBean implements Serializable {
        /**
         * A fixed serialVersionUID stops Java serialization from computing the id from the class
         * shape, so compatible field changes can still read earlier data.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 模块ID modelId
         */
        public int module_id;
        /**
         * 模块类型 moudleType
         */
        public int module_type;
        /**
         * 标题
         */
        public String title;
        /**
         * 封面地址 cover 老接口的key是image_url
         */
        public String image_url;
        /**
         * 内容地址 contentUrl
         */
        public String content_url;
        /**
         * 标签地址
         */
        public String flag_url;
        /**
         * 锁标识
         */
        public int lock;
        /**
         * 课程编号
         */
        public int course_type_id;
        /**
         * 课程单词编号
         */
        public int page_id;

        public String jump_op;

        public int if_dynamic;
        public int period;

    }


}
