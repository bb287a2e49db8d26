/*
 * Holds the token call's answer: an integer error code with its message, the access token and its
 * active time.
 */
package com.velvalix.frame.diandu.bean;

/**
 * Access token answer of the token call: errcode 110 is success.
 */
public class Token {
    /**
     * Check this against 110 before using access_token.
     */
    public int errcode;
    public String errmsg;
    public String access_token;
    /**
     * No unit is fixed by this class; 0 until set.
     */
    public long active_time;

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

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public long getActive_time() {
        return active_time;
    }

    public void setActive_time(long active_time) {
        this.active_time = active_time;
    }
}
