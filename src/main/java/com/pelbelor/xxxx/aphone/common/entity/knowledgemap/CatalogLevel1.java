package com.pelbelor.xxxx.aphone.common.entity.knowledgemap;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class CatalogLevel1 implements Serializable {
    public int catalog_id;

    public int getCatalog_id() {
        return catalog_id;
    }
    public int if_expand;

    public int getIf_expand() {
        return if_expand;
    }
    public List<CatalogLevel2> subItems;

    public List<CatalogLevel2> getSubItems() {
        return subItems;
    }
    public boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setIf_expand(int if_expand) {
        this.if_expand = if_expand;
    }
}
