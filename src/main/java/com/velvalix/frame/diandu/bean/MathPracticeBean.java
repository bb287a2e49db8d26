/*
 * Plain holder for the answer to a practice call: error code, message and a list of practices. The
 * fields are public, and the getters and setters pass them through unchanged.
 */
package com.velvalix.frame.diandu.bean;

import java.util.List;

/**
 * Answer of the math-practice call.
 */
public class MathPracticeBean {
    public int errcode;
    public String errmsg;
    /**
     * Stays null until it is set.
     */
    public List<MathPractice> practices;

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

    public List<MathPractice> getPractices() {
        return practices;
    }

    public void setPractices(List<MathPractice> practices) {
        this.practices = practices;
    }
}
