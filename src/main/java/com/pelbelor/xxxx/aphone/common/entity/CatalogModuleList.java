package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class CatalogModuleList implements Serializable {
    public String image_url;
    public String module_name;
    public int page_id;
}
