package com.velvalix.frame.diandu.bean;

/**
 * An area audio file of a page to download: its content, its path on the file server and the page.
 */
public class ResourseDownloadData {
    private AnnotInfo annotInfo;
    private String downloadUrl;
    private int pageNum;

    public AnnotInfo getAnnotInfo() {
        return annotInfo;
    }

    public void setAnnotInfo(AnnotInfo annotInfo) {
        this.annotInfo = annotInfo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
