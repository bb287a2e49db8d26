// Stand-in for the Zaltero PDF SDK (com.zaltero.sdk), which cannot be had here: no PDF engine and no licence
// are present, so the licence check fails and no document opens (open reports an error to the listeners);
// the view, listeners and helpers do their plain work. Only the members the app calls.
package com.zaltero.sdk.pdf.annots;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.fxcrt.RectF;
import com.zaltero.sdk.pdf.PDFPage;

import java.util.HashMap;
import java.util.Map;

/** A screen annotation (an image or media area) with opacity and rotation. */
public class Screen extends Annot {
    private float opacity = 1f;
    private int rotation;
    private final Map<String, Object> mkDict = new HashMap<>();

    protected Screen(PDFPage page, int type, RectF rect, String content) {
        super(page, type, rect, content);
    }

    /** @return the appearance characteristics dictionary */
    public Map<String, Object> getMKDict() throws PDFException {
        return mkDict;
    }

    public float getOpacity() throws PDFException {
        return opacity;
    }

    public void setOpacity(float opacity) throws PDFException {
        this.opacity = opacity;
    }

    public int getRotation() throws PDFException {
        return rotation;
    }

    public void setRotation(int rotation) throws PDFException {
        this.rotation = rotation;
    }
}
