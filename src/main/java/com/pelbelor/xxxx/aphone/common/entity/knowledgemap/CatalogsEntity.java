/*
 * Serializable course catalog data for a knowledge map: scalar course fields plus a
 * course_catalog_list of CatalogLevel0 items. Every getter only returns its private field, and
 * every setter only assigns it, with no checks or conversions. Serializing an instance also
 * serializes the whole list, so its elements must be serializable too.
 */
package com.pelbelor.xxxx.aphone.common.entity.knowledgemap;

import java.io.Serializable;
import java.util.List;

public class CatalogsEntity implements Serializable {

    /**
     * A fixed id keeps stored or passed instances readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private int course_type;

    private int sort;

    /**
     * course_id is a long while the other numeric fields are int, so callers must not narrow it to
     * int.
     */
    private long course_id;

    private int study_status;

    private String back_image_url;

    private String icon;

    private List<CatalogLevel0> course_catalog_list;

    private int degree;

    private String sentence;

    private String title;

    public String getBack_image_url() {
        return back_image_url;
    }

    public void setBack_image_url(String back_image_url) {
        this.back_image_url = back_image_url;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it alter this entity.
     */
    public List<CatalogLevel0> getCourse_catalog_list() {
        return course_catalog_list;
    }

    /**
     * Keeps the caller's list reference. Later changes to that list show up here, and null is
     * stored as given.
     */
    public void setCourse_catalog_list(List<CatalogLevel0> course_catalog_list) {
        this.course_catalog_list = course_catalog_list;
    }

    public long getCourse_id() {
        return course_id;
    }

    public void setCourse_id(long course_id) {
        this.course_id = course_id;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStudy_status() {
        return study_status;
    }

    public void setStudy_status(int study_status) {
        this.study_status = study_status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
