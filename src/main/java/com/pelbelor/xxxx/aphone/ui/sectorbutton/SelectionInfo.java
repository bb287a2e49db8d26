package com.pelbelor.xxxx.aphone.ui.sectorbutton;

/**
 * The selected stretch of a text: start and end offsets (start before end once ordered) and the
 * selected text.
 */
public class SelectionInfo {
    public int start;
    public int end;
    public String content;

    public void updateStart(int start) {
        this.start = start;
    }

    public void updateEnd(int end) {
        this.end = end;
    }
}
