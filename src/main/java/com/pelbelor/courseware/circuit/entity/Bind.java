/*
 * Describes one contact point on a slide shape. An "x,y" text is parsed into the two contact ratio
 * fields. The Bind also carries a direction, a link to another Bind and a wiring-head ratio, all
 * public and assigned directly.
 */
package com.pelbelor.courseware.circuit.entity;

import com.pelbelor.courseware.entity.Presentation;

public class Bind {

    public String debugName;

    public Presentation.Slide.Shape bindShape;

    public String contactPerStr;

    public float contactPerX;
    public float contactPerY;
    public Direction direction;
    public Bind linkedBind;


    /**
     * 接线头长度的百分比。
     */
    public double wiringHeadRatio;

    /**
     * Splits on commas and parses the first two parts, so "0.25,1" gives 0.25 and 1.0. Null input,
     * a single part or a bad number is swallowed and earlier values stay. If only the second part
     * fails, X changes but Y keeps its old value.
     */
    public void setContactPerStr(String contactPerStr) {
        this.contactPerStr = contactPerStr;
        try {
            String[] pointArr = contactPerStr.split(",");
            contactPerX = Float.parseFloat(pointArr[0]);
            contactPerY = Float.parseFloat(pointArr[1]);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Same parsing as the setter; on failure both ratios stay 0.
     */
    public Bind(String contactPerStr) {
        this.contactPerStr = contactPerStr;
        try {
            String[] pointArr = contactPerStr.split(",");
            contactPerX = Float.parseFloat(pointArr[0]);
            contactPerY = Float.parseFloat(pointArr[1]);
        } catch (Throwable ignored) {
        }
    }

    public Bind() {
    }
}
