/*
 * Serializable study-log record for a catalog: parent and own catalog ids and names, plus a list
 * of menu details.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 学习日志
 */
public class RspCatalogStudyLog implements Serializable {
    /**
     * 一级目录id
     */
    public int parent_catalog_id;
    /**
     * 二级目录name
     */
    public String parent_catalog_name;
    /**
     * 三级目录id
     */
    public int catalog_id;
    /**
     * 三级目录name
     */
    public String catalog_name;

    public List<IconDetail3Bean.DetailBean> menu_detail_list;

    /**
     * A fixed id keeps previously serialized instances readable as long as it is not changed.
     */
    private static final long serialVersionUID = 1L;
}
