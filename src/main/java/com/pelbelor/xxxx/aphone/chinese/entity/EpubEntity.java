package com.pelbelor.xxxx.aphone.chinese.entity;

/**
 * An EPUB book that a web page asks to open: where it is downloaded from and its title.
 */
public class EpubEntity {
    private String downloadUrl;
    private String title;

    public EpubEntity(String downloadUrl, String title) {
        this.downloadUrl = downloadUrl;
        this.title = title;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getTitle() {
        return title;
    }
}
