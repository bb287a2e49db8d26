/*
 * Serializable location result with an error code and message, a result type, coordinates, and
 * address parts from country down to street number, floor, AOI and POI names. All of them are
 * public fields with no logic.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class LocationInfo implements Serializable {
    /**
     * Fixed at 1, so adding fields keeps older serialized data readable instead of failing with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Starts at 0, and errorInfo at null. The doubles below likewise default to 0.0, so a record
     * never filled reads as latitude and longitude 0.
     */
    public int errorCode;

    public String errorInfo;

    /**
     * 格式化地址
     */
    public String locationDetail;
    /***
     * 地址描述
     */
    public String description;
    /**
     * 结果类型
     */
    public int locationType;

    /***
     * 经度
     */
    public double longitude;

    /***
     * 纬度
     */
    public double latitude;

    /***
     * 国家
     */
    public String country;
    /***
     * 省份
     */
    public String province;

    /**
     * 地区
     */
    public String district;

    /***
     * 城市
     */
    public String city;

    /**
     * 城市编码
     */
    public String cityCode;

    /**
     * 街道
     */
    public String street;

    /**
     * 街道号码
     */
    public String streetNum;

    /**
     * adCode
     */
    public String adCode;

    /**
     * 地址
     */
    public String address;

    /**
     * 坐标类型
     */
    public String coordType;

    /**
     * 所在楼层
     */
    public String floor;

    /**
     * aoi名称
     */
    public String aoiName;

    /**
     * poi名称
     */
    public String poiName;


    /**
     * 道路
     */
    public String road;


}
