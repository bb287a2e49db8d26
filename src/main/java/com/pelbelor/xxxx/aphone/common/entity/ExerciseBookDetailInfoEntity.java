package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.Map;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ExerciseBookDetailInfoEntity implements Serializable {
    public AIBookResourceEntity ai_book_resource;
    public String book_info;
    public int if_collect;
    public List<Integer> module_id_list;
    public Map<String, String> module_name_list;
    public int only_parent;
}
