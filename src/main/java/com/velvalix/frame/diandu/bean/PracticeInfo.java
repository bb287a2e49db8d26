package com.velvalix.frame.diandu.bean;

/**
 * The practice (path of its page) of one book page.
 */
public class PracticeInfo {
    public String page;
    public String practice;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPractice() {
        return practice;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }
}
