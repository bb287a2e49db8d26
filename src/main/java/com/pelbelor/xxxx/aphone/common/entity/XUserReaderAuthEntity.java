/*
 * Holds the single int has_purview behind a plain getter and setter, and is Serializable so it can
 * be passed whole.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

public class XUserReaderAuthEntity implements Serializable {
    private int has_purview;

    public int getHas_purview() {
        return has_purview;
    }

    public void setHas_purview(int has_purview) {
        this.has_purview = has_purview;
    }
}
