/*
 * Holds the math-video call's answer: an integer error code with its message, and a list of
 * MathVideoBean entries that each give one book page's knowledge videos.
 */
package com.velvalix.frame.diandu.bean;

import java.util.List;

/**
 * Answer of the math-video call: the videos per page of the book.
 */
public class MathVideoData {
    public int errcode;
    public String errmsg;
    /**
     * One entry per book page; the page number sits in each entry as a string, not in the list
     * index.
     */
    public List<MathVideoBean> book;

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

    public List<MathVideoBean> getBook() {
        return book;
    }

    public void setBook(List<MathVideoBean> book) {
        this.book = book;
    }
}
