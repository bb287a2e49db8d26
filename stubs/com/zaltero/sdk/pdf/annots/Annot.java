// Stand-in for the Zaltero PDF SDK (com.zaltero.sdk), which cannot be had here: no PDF engine and no licence
// are present, so the licence check fails and no document opens (open reports an error to the listeners);
// the view, listeners and helpers do their plain work. Only the members the app calls.
package com.zaltero.sdk.pdf.annots;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.fxcrt.RectF;
import com.zaltero.sdk.pdf.PDFPage;

/** An annotation of a page: type, flags, text content, place and border. */
public class Annot {
    /** Flag: the annotation is not shown. */
    public static final int e_FlagNoView = 32;

    private final PDFPage page;
    private final int type;
    private int flags;
    private String content;
    private RectF rect;
    private BorderInfo borderInfo = new BorderInfo(1);

    protected Annot(PDFPage page, int type, RectF rect, String content) {
        this.page = page;
        this.type = type;
        this.rect = rect;
        this.content = content;
    }

    public int getType() throws PDFException {
        return type;
    }

    public int getFlags() throws PDFException {
        return flags;
    }

    public String getContent() throws PDFException {
        return content;
    }

    public PDFPage getPage() throws PDFException {
        return page;
    }

    public RectF getRect() throws PDFException {
        return rect;
    }

    public BorderInfo getBorderInfo() throws PDFException {
        return borderInfo;
    }

    public void move(RectF rect) throws PDFException {
        this.rect = rect;
    }

    /** Rebuilds how the annotation is drawn; there is no drawing engine, so nothing to rebuild. */
    public boolean resetAppearanceStream() throws PDFException {
        return true;
    }
}
