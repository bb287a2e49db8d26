/*
 * Top of a three-level print tree: a catalog id and name holding PrintListEntity modules, which in
 * turn hold PrintContentEntity items. The setter stores the given list reference and the getter
 * returns that same reference, so changes a caller makes to it change this object.
 */
package com.pelbelor.xxxx.aphone.english.entity.print;

import java.io.Serializable;
import java.util.List;

/**
 * 预习复习卡打印
 */
public class PrintEntity implements Serializable {

    private int catalog_id;
    /**
     * This stays null until the setter runs, because no empty list is created here.
     */
    private List<PrintListEntity> catalog_module_mapping_entity_list;
    private String catalog_name;


    public int getCatalog_id() {
        return catalog_id;
    }

    public List<PrintListEntity> getCatalog_module_mapping_entity_list() {
        return catalog_module_mapping_entity_list;
    }

    public String getCatalog_name() {
        return catalog_name;
    }

    public void setCatalog_id(int catalog_id) {
        this.catalog_id = catalog_id;
    }

    public void setCatalog_module_mapping_entity_list(List<PrintListEntity> catalog_module_mapping_entity_list) {
        this.catalog_module_mapping_entity_list = catalog_module_mapping_entity_list;
    }

    public void setCatalog_name(String catalog_name) {
        this.catalog_name = catalog_name;
    }
}
