/*
 * Middle level of the print tree: one module, with its id and name, inside a catalog, and the
 * PrintContentEntity items shown for it.
 */
package com.pelbelor.xxxx.aphone.english.entity.print;

import java.io.Serializable;
import java.util.List;

/**
 * 打印列表内容
 */
public class PrintListEntity implements Serializable {
    /**
     * This repeats the owning PrintEntity's catalog_id, and nothing here keeps the two values in
     * step.
     */
    private int catalog_id;
    /**
     * This is null until setContent_list is called, so readers must allow for a missing list.
     */
    private List<PrintContentEntity> content_list;
    private int module_id;
    private String module_name;

    public int getCatalog_id() {
        return catalog_id;
    }

    public List<PrintContentEntity> getContent_list() {
        return content_list;
    }

    public int getModule_id() {
        return module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setCatalog_id(int catalog_id) {
        this.catalog_id = catalog_id;
    }

    public void setContent_list(List<PrintContentEntity> content_list) {
        this.content_list = content_list;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }
}
