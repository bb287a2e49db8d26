/*
 * Groups a province, city and area name as plain strings, each null until assigned.
 */
package com.pelbelor.xxxx.aphone.personal.entity;

public class LocationAddress {
    public String provinceName;
    public String cityName;
    public String areaName;
}
