package com.pelbelor.tsdvideo.entity;

/**
 * One recorded pen point of a teaching video (a row of the book's point table): where and when
 * it was drawn, how (tag 0 stroke start, 1 move, 2 end; colour, width, eraser) and the page
 * actions it carries (clear screen, page turn, switch between question and answer).
 */
public class TsdBezierPointEntity {
    public int id;
    public float x;
    public float y;
    /** Page of the question or answer images. */
    public int pNO;
    public int pTag;
    /** Play time of the point (ms). */
    public long timePoint;
    public long color;
    public float strokeWidth;
    public boolean isEraser;
    public boolean clearScreen;
    /** The point carries an action (page turn, switch, clear). */
    public boolean doAction;
    public boolean pageTurning;
    /** true on the answer images, false on the question images. */
    public boolean showAnswerOrQuestion;
    public int switchAnswerAndQuestion;
}
