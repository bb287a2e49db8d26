package com.velvalix.frame.diandu.bean;

/**
 * Seconds spent on one day (app running, Chinese or English practice).
 */
public class TimeStatisBean {
    public String date;
    public long time;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
