/*
 * Describes one first-level menu entry and its second-level entries, both implementing
 * Serializable so a menu tree can pass through Java serialization. Each second-level entry points
 * back to its parent through parent_id and carries its own page, grade, redirect and display
 * settings. The nested Type interface holds three page type constants, 1 to 3, for the growth
 * record page. SecondMenuListBean's toString prints every one of its fields.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import java.io.Serializable;
import java.util.List;

public class MenuInfo implements Serializable {

    /**
     * id : 1
     * name : 一级菜单名称
     * sort : 2
     * image_url : https://img.example/xxx.png
     * second_menu_list : [{"id":1,"parent_id":1,"name":"二级菜单名称","sort":1,"grade_id":"初一","redirect_url":"static/settlement.html","permission_type":0,"type":0,"ad_type":0}]
     */
    public int id;
    public String name;
    public int sort;
    public int page_id;
    public String image_url;
    public String select_image_url;
    public List<SecondMenuListBean> second_menu_list;
    /**
     * Must stay Serializable, because serializing a MenuInfo walks this list and a
     * non-serializable element would throw NotSerializableException.
     */
    public static class SecondMenuListBean implements Serializable{
        /**
         * id : 1
         * parent_id : 1
         * name : 二级菜单名称
         * sort : 1
         * page_id : 1
         * grade_id : 初一
         * redirect_url : static/settlement.html
         * permission_type : 0
         * type : 0
         * ad_type : 0
         * model_type :0，平铺模式  1，双排模式
         *
         */

        public int id;
        public int parent_id;
        public String name;
        public int sort;
        public int page_id;
        /**
         * A String, not an int; the sample shows a grade name rather than a number.
         */
        public String grade_id;
        public String redirect_url;
        public int permission_type;
        public int type;
        public int ad_type;
        public int model_type;
        public String backgroud_color;
        public String backgroud_img_url;

        /**
         * Lists all thirteen fields by hand, wrapping strings in single quotes and printing null
         * as null. A newly added field is missing from the output until it is added here.
         */
        @Override
        public String toString() {
            return "SecondMenuListBean{" +
                    "id=" + id +
                    ", parent_id=" + parent_id +
                    ", name='" + name + '\'' +
                    ", sort=" + sort +
                    ", page_id=" + page_id +
                    ", grade_id='" + grade_id + '\'' +
                    ", redirect_url='" + redirect_url + '\'' +
                    ", permission_type=" + permission_type +
                    ", type=" + type +
                    ", ad_type=" + ad_type +
                    ", model_type=" + model_type +
                    ", backgroud_color='" + backgroud_color + '\'' +
                    ", backgroud_img_url='" + backgroud_img_url + '\'' +
                    '}';
        }

    }
    /*
     * 成长档案页面类型常量
     * */
    public interface Type {
        /*成长档案-链接跳转*/
        int LINK_1 = 1;
        /*成长档案-固定页*/
        int FIXED_2 = 2;
        /*成长档案-动态页*/
        int DYNAMIC_3 = 3;
    }

}
