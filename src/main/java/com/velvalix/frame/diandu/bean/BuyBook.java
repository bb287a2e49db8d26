package com.velvalix.frame.diandu.bean;

import java.io.Serializable;

/**
 * A book the user has bought, with the time the right runs to.
 */
public class BuyBook implements Serializable {
    public String bookid;
    public String powertime;

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getPowertime() {
        return powertime;
    }

    public void setPowertime(String powertime) {
        this.powertime = powertime;
    }
}
