package com.pelbelor.xxxx.aphone.common.entity;

/**
 * One file of a download queue: where it comes from and where it is saved.
 */
public class DownLoadEntity {
    public String url;
    public String savePath;

    public DownLoadEntity(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }
}
