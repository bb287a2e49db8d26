/*
 * Serializable layout description for a printed template: paper size, calibration offsets and
 * errors, orientation, version and a list of button regions. Four print fields have initializers,
 * so an instance that never receives those values still holds 40, 76, 670 and 1192. ButtonConfig
 * gives each region as a rectangle from its top-left corner to its bottom-right corner, plus type,
 * function, color and thin values.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

public class TemplateConfigInfo implements Serializable {
    /**
     * id : 1
     */
    public long id;
    /**
     * paper_width : 778
     */
    public int paper_width;
    /**
     * paper_height : 1295
     */
    public int paper_height;
    /**
     * landscape_lc : 778
     */
    public int landscape_lc;
    /**
     * vertical_lc : 1295
     */
    public int vertical_lc;
    /**
     * calibration_error : 0
     */
    public int calibration_error;
    /**
     * quick_calibration_error : 40
     */
    public int quick_calibration_error;
    /**
     * print_calibrate_coor_x : 24
     */
    public int print_calibrate_coor_x;
    /**
     * print_calibrate_coor_y : 69
     */
    public int print_calibrate_coor_y;
    /**
     * template : 1
     */
    public int template;
    /**
     * version : 1
     */
    public int version;
    /**
     * button_config_list : [{"coord_left_top_x":100,"coord_left_top_y":1100,"coord_right_bottom_x":650,"coord_right_bottom_y":1200,"type":1,"function":1,"color":"#FF0000","thin":0},{"coord_left_top_x":0,"coord_left_top_y":0,"coord_right_bottom_x":120,"coord_right_bottom_y":120,"type":2,"function":2,"color":"#FF0000","thin":0},{"coord_left_top_x":660,"coord_left_top_y":0,"coord_right_bottom_x":778,"coord_right_bottom_y":120,"type":3,"function":3,"color":"#FF0000","thin":0},{"coord_left_top_x":0,"coord_left_top_y":1175,"coord_right_bottom_x":120,"coord_right_bottom_y":1296,"type":4,"function":4,"color":"#FF0000","thin":0},{"coord_left_top_x":660,"coord_left_top_y":1175,"coord_right_bottom_x":778,"coord_right_bottom_y":1296,"type":5,"function":5,"color":"#FF0000","thin":0}]
     */
    public List<ButtonConfig> button_config_list;
    /**
     * 校准横坐标：单位（点）
     */
    public  int calibrate_coor_x=40;
    /**
     * 校准纵坐标：单位（点）
     */
    public int calibrate_coor_y=76;
    /**
     * 笔记内容宽度
     */
    public int print_content_width=670;
    /**
     * 笔记内容高度
     */
    public int print_content_height = 1192;

    /**
     * A region spans x from coord_left_top_x to coord_right_bottom_x and y from coord_left_top_y
     * to coord_right_bottom_y. In the sample, the first button covers 100 to 650 horizontally and
     * 1100 to 1200 vertically.
     */
    public static class ButtonConfig implements Serializable {
        /**
         * coord_left_top_x : 100
         * coord_left_top_y : 1100
         * coord_right_bottom_x : 650
         * coord_right_bottom_y : 1200
         * type : 1
         * function : 1
         * color : #FF0000
         * thin : 0
         */
        public int coord_left_top_x;
        public int coord_left_top_y;
        public int coord_right_bottom_x;
        public int coord_right_bottom_y;
        public int type;//2-删除区	4–返回区  5–撤销区
        public int function;
        /**
         * Kept as a string such as #FF0000, as in the sample.
         */
        public String color;
        public int thin;
    }
}
