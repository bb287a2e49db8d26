package com.pelbelor.xxxx.aphone.entity;

/** A character range of a text (start and end position) to underline. */
public class PointEntity {
    private int startPos;
    private int endPos;

    public PointEntity(int startPos, int endPos) {
        this.startPos = startPos;
        this.endPos = endPos;
    }

    public int getStartPos() {
        return startPos;
    }

    public int getEndPos() {
        return endPos;
    }
}
