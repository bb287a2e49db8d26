package com.velvalix.frame.diandu.bean;

/**
 * A link from one area to the next in continuous reading: the chain it belongs to, the page and
 * resource id of the next area and the pause (ms) before it plays. Page 0 with id "0" ends the
 * chain.
 */
public class NextResInfo {
    private int chainIndex;
    private int page;
    private String nextResId;
    private long nextTime;

    public int getChainIndex() {
        return chainIndex;
    }

    public int getPage() {
        return page;
    }

    public String getNextResId() {
        return nextResId == null ? "0" : nextResId;
    }

    public long getNextTime() {
        return nextTime;
    }
}
