package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * Params of the math PK page (serialized as JSON into the page URL).
 */
public class MathWebPKEntity implements Serializable {
    public int sourceType;
    public int pk_type;
    public int catalog_id;
}
