/*
 * Carries the parameters of the module function catalog page in one Serializable object. Each
 * setter returns this, so the object can be built in one chained expression. catalog_id, book_id
 * and book_type have no setters and are assigned directly. bookId and book_id are distinct fields.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import java.io.Serializable;

/**
 * 跳转模块功能目录页面的参数
 */
public class SkipModelFuntionEntity implements Serializable {

    /**
     * Unset int fields stay 0 and unset strings stay null, and both go to the page that way.
     */
    public int resourceId;
    public int bookId;
    public String subjectId;
    public int type;
    public int clickModelId;
    public String title;
    public String modelList; //模块列表 JSON
    public int fromMenu;
    public int studyType;
    public int favorSource;
    public int grade;
    public int volume;
    public int catalog_id;
    public int book_id;
    public int book_type;

    /**
     * The setters assign one field each and return this, so a chain such as
     * setBookId(…).setTitle(…) ends with the same object.
     */
    public SkipModelFuntionEntity setResourceId(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public SkipModelFuntionEntity setBookId(int bookId) {
        this.bookId = bookId;
        return this;
    }

    public SkipModelFuntionEntity setSubjectId(String subjectId) {
        this.subjectId = subjectId;
        return this;
    }

    public SkipModelFuntionEntity setType(int type) {
        this.type = type;
        return this;
    }

    public SkipModelFuntionEntity setClickModelId(int clickModelId) {
        this.clickModelId = clickModelId;
        return this;
    }

    public SkipModelFuntionEntity setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Takes the list already serialized to a string; nothing here parses or checks it.
     */
    public SkipModelFuntionEntity setModelList(String modelList) {
        this.modelList = modelList;
        return this;
    }

    public SkipModelFuntionEntity setFromMenu(int fromMenu) {
        this.fromMenu = fromMenu;
        return this;
    }

    public SkipModelFuntionEntity setStudyType(int studyType) {
        this.studyType = studyType;
        return this;
    }

    public SkipModelFuntionEntity setFavorSource(int favorSource) {
        this.favorSource = favorSource;
        return this;
    }

    public SkipModelFuntionEntity setGrade(int grade) {
        this.grade = grade;
        return this;
    }

    public SkipModelFuntionEntity setVolume(int volume) {
        this.volume = volume;
        return this;
    }
}
