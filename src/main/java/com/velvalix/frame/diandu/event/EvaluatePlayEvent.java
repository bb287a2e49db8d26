/*
 * Reports playback for a word id with a type, an isMine flag, a play state and an error message.
 * The constants 1, 2 and 3 name the change, completion and error states.
 */
package com.velvalix.frame.diandu.event;

public class EvaluatePlayEvent {
    public static final int state_change = 1;
    public static final int state_complete = 2;
    public static final int state_error = 3;
    private String errMsg;
    private boolean isMine;
    private int playState;
    private int type;
    private String wordId;

    /**
     * Leaves playState at 0, which matches none of the three state constants, and leaves errMsg
     * null until setErrMsg runs.
     */
    public EvaluatePlayEvent(int type, String wordId, boolean isMin) {
        this.type = type;
        this.wordId = wordId;
        this.isMine = isMin;
    }

    /**
     * These static getters return the same literals as the matching constants, 1, 2 and 3, so the
     * constants and getters must change together.
     */
    public static int getState_change() {
        return 1;
    }

    public static int getState_complete() {
        return 2;
    }

    public static int getState_error() {
        return 3;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    public int getPlayState() {
        return this.playState;
    }

    public int getType() {
        return this.type;
    }

    public String getWordId() {
        return this.wordId;
    }

    public boolean isMine() {
        return this.isMine;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setMine(boolean isMine) {
        this.isMine = isMine;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    /**
     * Sets every field except errMsg, for callers that already know the play state when they build
     * the event.
     */
    public EvaluatePlayEvent(int type, String wordId, boolean me, int state) {
        this.wordId = wordId;
        this.type = type;
        this.playState = state;
        this.isMine = me;
    }
}
