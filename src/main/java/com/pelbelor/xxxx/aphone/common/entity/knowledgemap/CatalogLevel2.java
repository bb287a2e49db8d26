package com.pelbelor.xxxx.aphone.common.entity.knowledgemap;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class CatalogLevel2 implements Serializable {
    public int catalog_id;

    public int getCatalog_id() {
        return catalog_id;
    }
    public int if_expand;

    public int getIf_expand() {
        return if_expand;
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
