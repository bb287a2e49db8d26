package com.pelbelor.xxxx.aphone.common.entity.knowledgemap;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class CatalogLevel0 implements Serializable {
    public int catalog_id;

    public int getCatalog_id() {
        return catalog_id;
    }
    public boolean if_expand;

    public boolean getIf_expand() {
        return if_expand;
    }
    public List<CatalogLevel1> subItems;

    public List<CatalogLevel1> getSubItems() {
        return subItems;
    }
    public boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setIf_expand(boolean if_expand) {
        this.if_expand = if_expand;
    }

}
