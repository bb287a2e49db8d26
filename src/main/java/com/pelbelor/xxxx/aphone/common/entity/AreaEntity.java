/*
 * Pairs an area name with a flag for whether that area is selected.
 */
package com.pelbelor.xxxx.aphone.common.entity;

public class AreaEntity {
    public String name;
    public boolean isSelect;
}
