package com.velvalix.frame.pepbook.event;

import com.zaltero.sdk.pdf.annots.Annot;

/** Posted when the pupil taps a page area: the area's annotation. */
public class MyDragEvent {
    private Annot annot;

    public Annot getAnnot() {
        return annot;
    }

    public void setAnnot(Annot annot) {
        this.annot = annot;
    }
}
