/*
 * Holds one point of a drawn stroke as public fields: its position, pressure, time, color and
 * width, plus several page and display flags. The class is serializable and clonable.
 */
package com.pelbelor.livelib.entity;

import java.io.Serializable;

public class LiveBezierPointEntity implements Serializable, Cloneable {

    public static final long serialVersionUID = 1L;

    public float x;
    public float y;
    public float force;
    public long timePoint;
    public boolean isEraser;
    public short pTag;
    public int color;
    public long id;
    public float strokeWidth;
    public int pNO;
    public long lId;
    public boolean showAnswerOrQuestion;
    public boolean pageTurning;
    public boolean clearScreen;
    public boolean doAction;
    public int switchAnswerAndQuestion;

    public static void main(String[] args) throws CloneNotSupportedException {
        new LiveBezierPointEntity().clone();
    }

    /**
     * Object.clone makes a shallow field copy; every field is a primitive, so the copy shares no
     * state with the original.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
