/*
 * Carries a ResData annotation together with an integer state. The one-argument constructor sets
 * the state to 0, and NO_FILE (1) and NO_NET (2) name two non-zero states.
 */
package com.velvalix.frame.diandu.event;

import com.velvalix.frame.diandu.bean.ResData;

public class AnnotEvent {
    private ResData annot;

    private int state;

    private boolean display = true;

    public static int NO_FILE = 1;

    public static int NO_NET  = 2;
    public ResData getResAnnot() {
        return annot;
    }

    public int getState() {
        return state;
    }

    public void setResAnnot(ResData annot) {
        this.annot = annot;
    }

    public void setState(int state) {
        this.state = state;
    }
    public AnnotEvent(ResData annot) {
        state = 0;
        this.annot = annot;
    }
    /**
     * Lets a caller report a state such as NO_FILE or NO_NET alongside the annotation in one step.
     */
    public AnnotEvent(ResData annot, int state) {

        this.annot = annot;
        this.state = state;
    }
}
