/*
 * Collects device and app environment values under dollar-prefixed field names and prints them as
 * one labelled line. The text fields start as empty strings rather than null.
 */
package com.pelbelor.xxxx.aphone.entity;

public class PresetDataEntity {
    public String $app_version = "";
    public String $lib = "";
    public String $lib_version = "";
    public String $manufacturer = "";
    public String $model = "";
    public String $os = "";
    public String $os_version = "";
    /**
     * The screen sizes and the two flags have no initializer, so they read as 0 and false until
     * set.
     */
    public int $screen_height ;
    public int $screen_width ;
    public boolean $wifi ;
    public String $network_type = "";
    public String $carrier = "";//网络提供商
    public boolean $is_first_day ;
    public String $device_id = "";


    @Override
    public String toString() {
        // Every value, ints and booleans included, is wrapped in single quotes, so a true $wifi
        // prints as $wifi='true'.
        return "PresetDataEntity{" +
                "$app_version='" + $app_version + '\'' +
                ", $lib='" + $lib + '\'' +
                ", $lib_version='" + $lib_version + '\'' +
                ", $manufacturer='" + $manufacturer + '\'' +
                ", $model='" + $model + '\'' +
                ", $os='" + $os + '\'' +
                ", $os_version='" + $os_version + '\'' +
                ", $screen_height='" + $screen_height + '\'' +
                ", $screen_width='" + $screen_width + '\'' +
                ", $wifi='" + $wifi + '\'' +
                ", $network_type='" + $network_type + '\'' +
                ", $carrier='" + $carrier + '\'' +
                ", $is_first_day='" + $is_first_day + '\'' +
                ", $device_id='" + $device_id + '\'' +
                '}';
    }
}
