/*
 * Wraps a recommendation response: a list of new recommendations, one featured AudioListEntity and
 * a total count, each with a plain getter and setter.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.util.List;

public class RecommendResourceEntity {
    private List<AudioListEntity> new_recommend_list;
    private AudioListEntity recommend_resource;
    private int total_count;

    public List<AudioListEntity> getNew_recommend_list() {
        return new_recommend_list;
    }

    /**
     * The accessors are named for recommendResource while the field is recommend_resource, so the
     * bean property name and the field name differ.
     */
    public AudioListEntity getRecommendResource() {
        return recommend_resource;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setNew_recommend_list(List<AudioListEntity> new_recommend_list) {
        this.new_recommend_list = new_recommend_list;
    }

    public void setRecommendResource(AudioListEntity recommend_resource) {
        this.recommend_resource = recommend_resource;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
