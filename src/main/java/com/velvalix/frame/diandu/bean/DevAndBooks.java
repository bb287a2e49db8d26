/*
 * Plain holder for the order answer: an error code and message, plus two lists. The getters and
 * setters pass the lists through as the same objects, without copying.
 */
package com.velvalix.frame.diandu.bean;

import java.util.List;

/**
 * Order answer: the user's authorised devices and bought books.
 */
public class DevAndBooks {
    public int errcode;
    public String errmsg;
    /**
     * Both lists stay null until they are set, so callers must handle null as well as empty.
     */
    public List<DeviceInfo> devlist;
    public List<BuyBook> books;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<DeviceInfo> getDevlist() {
        return devlist;
    }

    public void setDevlist(List<DeviceInfo> devlist) {
        this.devlist = devlist;
    }

    public List<BuyBook> getBooks() {
        return books;
    }

    public void setBooks(List<BuyBook> books) {
        this.books = books;
    }
}
