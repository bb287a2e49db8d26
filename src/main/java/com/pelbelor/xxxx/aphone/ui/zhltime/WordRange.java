package com.pelbelor.xxxx.aphone.ui.zhltime;

/** One word of a text: from start (inclusive) to end (exclusive). */
public class WordRange {
    private int start;
    private int end;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
