/*
 * Filter state for a list: two fixed option lists, time scope and difficulty, each keyed 0 to 4
 * with 0 as the 全部 entry, and a SelectBean holding the chosen keys plus course, series and sort
 * type. The constructor fills both lists and creates a fresh selection, so a new instance is ready
 * without further calls.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterEntity {


    //时间
    public List<ItemBean> time_scope_list;

    //难度
    public List<ItemBean> degree_list;

    public SelectBean selectBean;

    /**
     * Pairs the numeric key that SelectBean stores with its text label.
     */
    public static class ItemBean implements Serializable {

        public int key;
        public String value;

        public ItemBean(int key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public static class SelectBean implements Serializable {

        //时间
        public int time_scope;

        //难度
        public int degree;

        //课程
        public int course_id;

        //系列
        public int series_type;

        /**
         * sort_type starts at 1, while every other selection field defaults to 0, which is the 全部
         * key in both option lists.
         */
        public int sort_type = 1;
    }

    public FilterEntity() {
        time_scope_list = getTime_scope_list();
        degree_list = getDegree_list();
        selectBean = new SelectBean();
    }

    /**
     * Despite the getter name, each call builds a new list, overwrites the field and returns it,
     * so a caller still holding the previous list keeps a separate object.
     */
    public List<ItemBean> getTime_scope_list() {
        time_scope_list = new ArrayList<>();
        time_scope_list.add(new ItemBean(0, "全部"));
        time_scope_list.add(new ItemBean(1, "30秒以内"));
        time_scope_list.add(new ItemBean(2, "30到60秒"));
        time_scope_list.add(new ItemBean(3, "1到2分钟"));
        time_scope_list.add(new ItemBean(4, "2分钟以上"));
        return time_scope_list;
    }

    /**
     * Same rebuild-and-replace pattern as the time list; keys 0 to 4 in ascending order.
     */
    public List<ItemBean> getDegree_list() {
        degree_list = new ArrayList<>();
        degree_list.add(new ItemBean(0, "全部"));
        degree_list.add(new ItemBean(1, "容易"));
        degree_list.add(new ItemBean(2, "一般"));
        degree_list.add(new ItemBean(3, "困难"));
        degree_list.add(new ItemBean(4, "挑战"));
        return degree_list;
    }
}
