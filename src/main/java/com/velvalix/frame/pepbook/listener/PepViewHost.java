package com.velvalix.frame.pepbook.listener;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import java.util.List;

/**
 * Operations on the PDF view that modules and listeners attach to; page arguments are page
 * indexes.
 */
public interface PepViewHost {
    int getCurrentPage();
    /** The current page once a document is loaded, else 0. */
    int getCurrentPageIndex();
    PDFPage getPage(int index);
    List<Annot> getAnnots(int index);
    Annot getCurrentAnnot();
    void setCurrentAnnot(Annot annot);
    /** The area shown as playing (the current annot). */
    Annot getHighlightAnnot();
    void setHighlightAnnot(Annot annot);
    /** Redraws the area. */
    void showAnnot(Annot annot);
    /** The first area from the current page on whose content is flagged "1". */
    Annot findFlaggedAnnot();
    void setPageLayoutMode(int pageLayoutMode);
    void gotoPage(int index);
    /** Redraws the visible pages. */
    void refresh();
    void addModule(IModule module);
    void registerDoubleTapListener(PepDoubleTapListener listener);
    void registerPageChangeListener(PepPageChangeListener listener);
    void destory();
}
