// Stand-in for the Zaltero PDF SDK (com.zaltero.sdk), which cannot be had here: no PDF engine and no licence
// are present, so the licence check fails and no document opens (open reports an error to the listeners);
// the view, listeners and helpers do their plain work. Only the members the app calls.
package com.zaltero.sdk.fdf;

import com.zaltero.sdk.PDFException;

/** A forms data file (annotations to import into a PDF). */
public class FDFDoc {
    private final String path;

    public FDFDoc(String path) throws PDFException {
        this.path = path;
    }

    public void delete() {
    }
}
