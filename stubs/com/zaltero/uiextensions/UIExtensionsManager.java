// Stand-in for the Zaltero PDF SDK's UI extensions (com.zaltero.uiextensions), which cannot be had here: the
// plain parts the app calls (tool, annotation handler and module registries, current annotation, helpers);
// no document ever opens under the stand-in engine. Only the members the app calls.
package com.zaltero.uiextensions;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.annots.AnnotHandler;
import com.zaltero.uiextensions.config.Config;

import java.util.ArrayList;
import java.util.List;

/** Holds the view control in its content view and keeps the tools, annotation handlers and modules. */
public class UIExtensionsManager implements PDFViewCtrl.UIExtensionsManager {
    private final PDFViewCtrl viewCtrl;
    private final Config config;
    private final FrameLayout contentView;
    private final DocumentManager documentManager;
    private final List<ToolHandler> toolHandlers = new ArrayList<>();
    private final List<AnnotHandler> annotHandlers = new ArrayList<>();
    private final List<Module> modules = new ArrayList<>();
    private ToolHandler currentToolHandler;
    private boolean topToolbar = true;
    private boolean bottomToolbar = true;

    public UIExtensionsManager(Context context, PDFViewCtrl viewCtrl) {
        this(context, viewCtrl, null);
    }

    public UIExtensionsManager(Context context, PDFViewCtrl viewCtrl, Config config) {
        this.viewCtrl = viewCtrl;
        this.config = config;
        contentView = new FrameLayout(context);
        contentView.addView(viewCtrl, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        documentManager = new DocumentManager(viewCtrl, this);
    }

    public View getContentView() {
        return contentView;
    }

    public void enableTopToolbar(boolean enable) {
        topToolbar = enable;
    }

    public void enableBottomToolbar(boolean enable) {
        bottomToolbar = enable;
    }

    public void setAttachedActivity(Activity activity) {
        viewCtrl.setAttachedActivity(activity);
    }

    public void onDestroy(Activity activity) {
        for (Module m : new ArrayList<>(modules)) {
            m.unloadModule();
        }
        modules.clear();
        toolHandlers.clear();
        annotHandlers.clear();
        currentToolHandler = null;
        viewCtrl.setAttachedActivity(null);
    }

    public DocumentManager getDocumentManager() {
        return documentManager;
    }

    public ToolHandler getCurrentToolHandler() {
        return currentToolHandler;
    }

    /** Makes the tool current (null: none), deactivating the previous one. */
    public void setCurrentToolHandler(ToolHandler handler) {
        if (currentToolHandler == handler) {
            return;
        }
        if (currentToolHandler != null) {
            currentToolHandler.onDeactivate();
        }
        currentToolHandler = handler;
        if (handler != null) {
            handler.onActivate();
        }
    }

    /** @return the handler of the selected annotation's type, or null */
    public AnnotHandler getCurrentAnnotHandler() {
        return handlerOf(documentManager.getCurrentAnnot());
    }

    AnnotHandler handlerOf(Annot annot) {
        if (annot == null) {
            return null;
        }
        try {
            int type = annot.getType();
            for (AnnotHandler h : annotHandlers) {
                if (h.getType() == type) {
                    return h;
                }
            }
        } catch (PDFException e) {
            return null;
        }
        return null;
    }

    public void registerToolHandler(ToolHandler handler) {
        toolHandlers.add(handler);
    }

    public void unregisterToolHandler(ToolHandler handler) {
        toolHandlers.remove(handler);
        if (currentToolHandler == handler) {
            setCurrentToolHandler(null);
        }
    }

    public void registerAnnotHandler(AnnotHandler handler) {
        annotHandlers.add(handler);
    }

    public void unregisterAnnotHandler(AnnotHandler handler) {
        annotHandlers.remove(handler);
    }

    public void registerModule(Module module) {
        modules.add(module);
    }
}
