/*
 * Plain holder for a book's catalog answer. Its public fields have matching getters and setters,
 * and none of them checks or copies anything. The list given to setCatalogList is the same object
 * that getCatalogList returns.
 */
package com.velvalix.frame.diandu.bean;

import java.util.List;

/**
 * Catalog answer of a book: its chapters as a flat list of Catalog entries.
 */
public class CataLogBean {
    public String bookID;
    public int errcode;
    public String errmsg;
    /**
     * The list stays null until it is set, so callers must handle null as well as an empty list.
     */
    public List<Catalog> catalogList;
    public boolean hasChild;

    public String getBookID() {
        return bookID;
    }

    public void setBookID(String bookID) {
        this.bookID = bookID;
    }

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

    public List<Catalog> getCatalogList() {
        return catalogList;
    }

    public void setCatalogList(List<Catalog> catalogList) {
        this.catalogList = catalogList;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }
}
