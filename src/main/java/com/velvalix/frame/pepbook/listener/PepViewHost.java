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
    void setCurrentPage(int index);
    void setDoubleTapListener(PepDoubleTapListener listener);
    int getPageCount();
    List<Annot> getAnnots(int index);
    void setPageEventListener(PepPageChangeListener listener);
    PDFPage getPage(int index);
    void reset();
    void addModule(IModule module);
    Annot getSelectedAnnot();
    void setSelectedAnnot(Annot annot);
    void destory();

    Annot getFocusAnnot();

    void setFocusAnnot(Annot focusAnnot);

    void gotoPage(int index);
}
