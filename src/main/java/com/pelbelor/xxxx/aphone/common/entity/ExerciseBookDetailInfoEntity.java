package com.pelbelor.xxxx.aphone.common.entity;

import com.pelbelor.xxxx.aphone.common.entity.teach.TeachCatalogEntity;
import com.pelbelor.xxxx.aphone.common.entity.teach.TeachScoreEntity;

import java.io.Serializable;
import java.util.Map;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ExerciseBookDetailInfoEntity implements Serializable {
    public AIBookResourceEntity ai_book_resource;
    public BookBasicInfoEntity book_info;
    public int if_collect;
    public List<Integer> module_id_list;
    public Map<String, String> module_name_list;
    public int only_parent;
    public List<NameList> module_id_name_list;
    public TeachScoreEntity eval_score_info;
    public List<TeachCatalogEntity> catalog_list;

    /**
     * A module tag of the book: its name and module type.
     */
    public static class NameList implements Serializable {
        public String name;
        public int type_id;
    }
}
