// Stand-in for the Zaltero PDF SDK (com.zaltero.sdk), which cannot be had here: no PDF engine and no licence
// are present, so the licence check fails and no document opens (open reports an error to the listeners);
// the view, listeners and helpers do their plain work. Only the members the app calls.
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.pdf.annots.Annot;

import java.util.List;

/** One page of a document: its index, rotation and annotations. */
public class PDFPage {
    private final int index;
    private final int rotation;
    private final List<Annot> annots;

    PDFPage(int index, int rotation, List<Annot> annots) {
        this.index = index;
        this.rotation = rotation;
        this.annots = annots;
    }

    public int getIndex() {
        return index;
    }

    public int getRotation() throws PDFException {
        return rotation;
    }

    public int getAnnotCount() throws PDFException {
        return annots.size();
    }

    public Annot getAnnot(int index) throws PDFException {
        return annots.get(index);
    }
}
