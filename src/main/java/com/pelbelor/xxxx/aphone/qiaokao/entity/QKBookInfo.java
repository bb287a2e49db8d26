/*
 * Book record for a list row: identity, cover and description, an AI-book flag, module ids with
 * names, and a cached module order.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import java.util.List;

public class QKBookInfo {

    /**
     * Compared with if_has_ai_book; only the value 1 matches, and the default 0 does not.
     */
    public static final int HAS_AI_BOOK = 1;

    public int id;
    public String cover_img_url;
    public String name;
    public String description;

    public boolean showDivider = true;       // 是否显示底部分割线（默认显示）

    public int if_has_ai_book;      //是否有AI教
    public int cover_type;      //封面类型 1通用,2名师,3金版

    public List<Integer> module_id_list;

    public List<NameList> module_id_name_list;

    public int material_source = 0;
    public String grade_name;
    public String term_name;

    //缓存本书籍的模块顺序.
    public List<Integer> moduleListOrder;

    public class NameList {
        public int type_id; //类型 ID
        public String name;//类型 名称
    }
}
