package com.pelbelor.xxxx.aphone.english.entity.ai;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class MatchResultEntity implements Serializable {

    public static class DataBean implements Serializable {
    }
    public int[] boundary;
    public List<MatchResultEntity.DataBean> data;
    public int display_type;
    public String invalid_type_hint;
    public List<Object> miss_list;
    public int support_type;
}
