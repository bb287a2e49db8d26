// Stand-in for the Zaltero PDF SDK's UI extensions (com.zaltero.uiextensions), which cannot be had here: the
// plain parts the app calls (tool, annotation handler and module registries, current annotation, helpers);
// no document ever opens under the stand-in engine. Only the members the app calls.
package com.zaltero.uiextensions;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.annots.AnnotEventListener;
import com.zaltero.uiextensions.annots.AnnotHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The open document's editing state: the selected annotation and who hears of changes. */
public class DocumentManager {
    private final PDFViewCtrl viewCtrl;
    private final UIExtensionsManager manager;
    private final List<AnnotEventListener> annotListeners = new CopyOnWriteArrayList<>();
    private Annot currentAnnot;

    DocumentManager(PDFViewCtrl viewCtrl, UIExtensionsManager manager) {
        this.viewCtrl = viewCtrl;
        this.manager = manager;
    }

    public Annot getCurrentAnnot() {
        return currentAnnot;
    }

    /** Selects the annotation (null: none), telling the handlers and listeners. */
    public void setCurrentAnnot(Annot annot) {
        Annot last = currentAnnot;
        if (last == annot) {
            return;
        }
        AnnotHandler lastHandler = manager.handlerOf(last);
        if (lastHandler != null) {
            lastHandler.onAnnotDeselected(last, true);
        }
        currentAnnot = annot;
        AnnotHandler handler = manager.handlerOf(annot);
        if (handler != null) {
            handler.onAnnotSelected(annot, true);
        }
        for (AnnotEventListener l : annotListeners) {
            l.onAnnotChanged(last, annot);
        }
    }

    /** @return whether annotations may be added or changed: only in an open document */
    public boolean canAddAnnot() {
        return viewCtrl.getDoc() != null;
    }

    public void registerAnnotEventListener(AnnotEventListener l) {
        annotListeners.add(l);
    }

    public void unregisterAnnotEventListener(AnnotEventListener l) {
        annotListeners.remove(l);
    }
}
