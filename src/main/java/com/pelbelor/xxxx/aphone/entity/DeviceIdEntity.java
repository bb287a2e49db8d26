package com.pelbelor.xxxx.aphone.entity;

import java.util.List;

/** The devices bound to the user's textbook-reader account, as its server lists them (under devlist or devices). */
public class DeviceIdEntity {
    public List<DevlistBean> devlist;
    public List<DevlistBean> devices;

    public static class DevlistBean {
        public String dev_id;
    }
}
