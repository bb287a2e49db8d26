/*
 * Immutable report for a page number carrying a state, a tip text, resSize and resIndex. Every
 * field is set once by the constructor, and none has a setter.
 */
package com.velvalix.frame.diandu.event;

public class ResourseDownloadEvent {
    private int pageNum;
    private int resIndex;
    private int resSize;
    private int state;
    private String tip;

    /**
     * Takes state before tip, and resSize before resIndex, which differs from the field order, so
     * check argument positions when calling.
     */
    public ResourseDownloadEvent(int pageNum, int state, String tip, int resSize, int resIndex) {
        this.pageNum = pageNum;
        this.state = state;
        this.tip = tip;
        this.resSize = resSize;
        this.resIndex = resIndex;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public int getResIndex() {
        return this.resIndex;
    }

    public int getResSize() {
        return this.resSize;
    }

    public int getState() {
        return this.state;
    }

    public String getTip() {
        return this.tip;
    }
}
