/*
 * Holds the share-permission answer: an error code and message as strings, and an invalid flag.
 */
package com.velvalix.frame.diandu.bean;

/**
 * Answer of the share-permission call.
 */
public class SharePermissionBean {
    /**
     * Unlike the codes in MathVideoData and Token, this code is a string, so compare it with
     * equals, not ==.
     */
    public String errcode;
    public String errmsg;
    /**
     * False until set.
     */
    public boolean invalid;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }
}
