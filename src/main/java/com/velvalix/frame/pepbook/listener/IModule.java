package com.velvalix.frame.pepbook.listener;

import com.zaltero.sdk.PDFViewCtrl;

/** A module added to the book view: it gets the view and its extensions manager, then loads. */
public interface IModule {
    void setViewControl(PDFViewCtrl pdfViewCtrl);

    void setUIExtensionsManager(PDFViewCtrl.UIExtensionsManager extensionsManager);

    boolean loadModule();
}
