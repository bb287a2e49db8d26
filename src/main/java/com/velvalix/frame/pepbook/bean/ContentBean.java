package com.velvalix.frame.pepbook.bean;

import java.util.List;

/**
 * The JSON content of a page area as the area handler draws it: the resource id, its type (3 is
 * an area drawn as outlines) and the outlines, each a "x,y;x,y;..." list of PDF points.
 */
public class ContentBean {
    private String resid;
    private int restype;
    private List<String> resAnnotsPos;

    public String getResid() {
        return resid;
    }

    public int getRestype() {
        return restype;
    }

    public List<String> getResAnnotsPos() {
        return resAnnotsPos;
    }
}
