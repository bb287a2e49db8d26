/*
 * Holds one resource and the module entries offered for it, each a TopModelListBean with id, name,
 * type, permission and question mode. Fields are private behind plain getters and setters, and no
 * value is checked or derived. Both classes are Serializable, so the whole object, list included,
 * can go through Java serialization provided the list implementation is serializable.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

public class PageModelDataEntity implements Serializable {


    /**
     * resource_id : 200
     * resource_name : unit 1 period
     * type : 0
     * top_model_list : [{"model_id":1212,"model_name":"精讲精练","model_type":1,"permission":1},{"model_id":1234,"model_name":"巩固训练","model_type":2,"permission":1},{"model_id":1235,"model_name":"能力提升","model_type":3,"permission":1},{"model_id":1236,"model_name":"课外拓展","model_type":4,"permission":1},{"model_id":1235,"model_name":"单元测试","model_type":7,"permission":1},{"model_id":1551,"model_name":"听写训练","model_type":12,"permission":1},{"model_id":132,"model_name":"在线解答","model_type":10,"permission":1},{"model_id":12378,"model_name":"精品录像","model_type":11,"permission":1},{"model_id":24321,"model_name":"作业练习","model_type":5,"permission":1},{"model_id":66,"model_name":"跟读练习","model_type":8,"permission":1},{"model_id":5,"model_name":"课外导读","model_type":9,"permission":1}]
     */

    private int resource_id;
    private String resource_name;
    private int type;
    private List<TopModelListBean> top_model_list;

    public int getResource_id() {
        return resource_id;
    }

    public String getResource_name() {
        return resource_name;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object; it is null until set.
     */
    public List<TopModelListBean> getTop_model_list() {
        return top_model_list;
    }

    public int getType() {
        return type;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setTop_model_list(List<TopModelListBean> top_model_list) {
        this.top_model_list = top_model_list;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Must stay Serializable, because serializing the outer class also writes each element of
     * top_model_list, and Java serialization throws NotSerializableException for any element whose
     * class is not serializable.
     */
    public static class TopModelListBean implements Serializable {
        /**
         * model_id : 1212
         * model_name : 精讲精练
         * model_type : 1
         * permission : 1
         * model_video_type : 0, //录像类型,1 精讲, 4 往期精品
         * question_mode : 0 // 题目类型 0 小题答记 1 连线 2 选择13 填空 3 大题（AI 知识点 ） 4 大题（知识点 ） 5 综合应用（AI） 6 综合应用（非AI
         */

        private int model_id;
        private String model_name;
        private int model_type;
        //题目类型
        private int question_mode;
        private int permission;
        /**
         * An unset value reads as 0, which is not among the listed video types 1 and 4.
         */
        private int model_video_type;

        public int getModel_id() {
            return model_id;
        }

        public String getModel_name() {
            return model_name;
        }

        public int getModel_type() {
            return model_type;
        }

        public int getModel_video_type() {
            return model_video_type;
        }

        public int getPermission() {
            return permission;
        }

        /**
         * question_mode also defaults to 0, but 0 is a listed mode, so an unset value cannot be
         * told apart from that mode here.
         */
        public int getQuestion_mode() {
            return question_mode;
        }

        public void setModel_id(int model_id) {
            this.model_id = model_id;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public void setModel_type(int model_type) {
            this.model_type = model_type;
        }

        public void setModel_video_type(int model_video_type) {
            this.model_video_type = model_video_type;
        }

        public void setPermission(int permission) {
            this.permission = permission;
        }

        public void setQuestion_mode(int question_mode) {
            this.question_mode = question_mode;
        }
    }
}
