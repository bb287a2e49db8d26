// Stand-in for the Zaltero PDF SDK (com.zaltero.sdk), which cannot be had here: no PDF engine and no licence
// are present, so the licence check fails and no document opens (open reports an error to the listeners);
// the view, listeners and helpers do their plain work. Only the members the app calls.
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.Range;
import com.zaltero.sdk.fdf.FDFDoc;

/** A PDF document: no engine is present, so it never loads and every read fails. */
public class PDFDoc {
    private final byte[] data;

    public PDFDoc(byte[] data) {
        this.data = data;
    }

    private static PDFException notLoaded() {
        return new PDFException(PDFException.e_ErrInvalidLicense, "PDF engine not available");
    }

    /** Decodes the document with its password: fails, there is no engine. */
    public void load(byte[] password) throws PDFException {
        throw notLoaded();
    }

    public int getPageCount() throws PDFException {
        throw notLoaded();
    }

    public PDFPage getPage(int index) throws PDFException {
        throw notLoaded();
    }

    public boolean importFromFDF(FDFDoc fdf, int types, Range pages) throws PDFException {
        throw notLoaded();
    }
}
