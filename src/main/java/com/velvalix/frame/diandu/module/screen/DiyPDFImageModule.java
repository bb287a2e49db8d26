/*
 * Connects an image tool handler and an image annot handler to a PDF view and sends property
 * changes to whichever of them is active. setViewControl and setUIExtensionsManager must run
 * before loadModule. loadModule builds both handlers, registers them with the manager and
 * registers the draw and recovery listeners with the view, then resets the tool's opacity and
 * rotation. unloadModule undoes the handler and listener registrations.
 */
package com.velvalix.frame.diandu.module.screen;

import android.content.Context;
import android.graphics.Canvas;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.uiextensions.ToolHandler;
import com.zaltero.uiextensions.UIExtensionsManager;
import com.zaltero.uiextensions.annots.AnnotHandler;
import com.zaltero.uiextensions.controls.propertybar.PropertyBar;
import com.velvalix.frame.pepbook.listener.IModule;

/**
 * Zaltero module that registers an image tool handler and an image annot handler. It draws the annot
 * handler's content on every page draw.
 */
public class DiyPDFImageModule implements com.zaltero.uiextensions.Module, PropertyBar.PropertyChangeListener, IModule {
    private PDFViewCtrl pdfViewCtrl;
    /**
     * Handlers are registered only when this is the concrete UIExtensionsManager; any other type
     * leaves them created but unregistered.
     */
    private PDFViewCtrl.UIExtensionsManager uiExtensionsManager;
    /**
     * Both handlers stay null until loadModule, so getToolHandler returns null before then and
     * unloadModule needs loadModule to have run first.
     */
    private ImageAnnotHandler imageAnnotHandler;
    private DiyPDFImageToolHandler imageToolHandler;
    private Context context;

    PDFViewCtrl.IRecoveryEventListener recoveryEventListener = new PDFViewCtrl.IRecoveryEventListener() {
        @Override
        public void onWillRecover() {

        }

        @Override
        public void onRecovered() {
        }
    };

    private PDFViewCtrl.IDrawEventListener drawEventListener = new PDFViewCtrl.IDrawEventListener() {
        @Override
        public void onDraw(int pageIndex, Canvas canvas) {
            // pageIndex is not used, so the handles are drawn onto each page's canvas whenever
            // that page is drawn.
            if (imageAnnotHandler != null){
                imageAnnotHandler.drawHandles(canvas);
            }
        }
    };

    public DiyPDFImageModule(Context context){
        this.context = context;
    }

    private void applyDefaultImageSettings() {
            imageToolHandler.getImageInfo().setOpacity(100);
            imageToolHandler.getImageInfo().setRotation(0);
    }

    public ToolHandler getToolHandler(){
        return  imageToolHandler;
    }

    @Override
    public boolean loadModule() {
        imageToolHandler = new DiyPDFImageToolHandler(context, pdfViewCtrl);
        imageAnnotHandler = new ImageAnnotHandler(context, pdfViewCtrl);
        // Property changes made through the annot handler come back to this module's
        // onValueChanged overloads.
        imageAnnotHandler.setPropertyChangeListener(this);
        if (null != uiExtensionsManager && uiExtensionsManager instanceof UIExtensionsManager) {
            ((UIExtensionsManager)uiExtensionsManager).registerToolHandler(imageToolHandler);
            ((UIExtensionsManager)uiExtensionsManager).registerAnnotHandler(imageAnnotHandler);
            ((UIExtensionsManager) uiExtensionsManager).registerModule(this);
        }
        pdfViewCtrl.registerRecoveryEventListener(recoveryEventListener);
        pdfViewCtrl.registerDrawEventListener(drawEventListener);

        applyDefaultImageSettings();
        return true;
    }

    /**
     * Float property changes are ignored; only the int overload acts.
     */
    @Override
    public void onValueChanged(long property, float value) {

    }

    @Override
    public void setUIExtensionsManager(PDFViewCtrl.UIExtensionsManager extensionsManager) {
        uiExtensionsManager = extensionsManager;
    }

    @Override
    public void setViewControl(PDFViewCtrl pdfViewCtrl) {
        this.pdfViewCtrl = pdfViewCtrl;
    }

    @Override
    public boolean unloadModule() {
        imageAnnotHandler.release();
        if (null != uiExtensionsManager && uiExtensionsManager instanceof UIExtensionsManager) {
            ((UIExtensionsManager)uiExtensionsManager).unregisterToolHandler(imageToolHandler);
            ((UIExtensionsManager)uiExtensionsManager).unregisterAnnotHandler(imageAnnotHandler);
        }
        pdfViewCtrl.unregisterRecoveryEventListener(recoveryEventListener);
        pdfViewCtrl.unregisterDrawEventListener(drawEventListener);
        return true;
    }

    @Override
    public void onValueChanged(long property, String value) {

    }

    /**
     * Routes by property id: 2 is opacity and 1024 is rotation, and any other id does nothing. The
     * image tool takes priority. If it is the current tool, its image info is changed; otherwise
     * the annot handler is changed only when it is the current annot handler. For example, id 2
     * with value 50 while the image tool is active sets the tool's opacity to 50 and leaves the
     * annot handler alone.
     */
    @Override
    public void onValueChanged(long proterty, int value) {
        // Catches, among other things, a failed cast when the view's manager is not a
        // UIExtensionsManager; errors are only printed, and the value is dropped.
        try {
            UIExtensionsManager uiExtensionsManager = (UIExtensionsManager) pdfViewCtrl.getUIExtensionsManager();
            AnnotHandler annotHandler = uiExtensionsManager.getCurrentAnnotHandler();
            if(proterty == 2L) { // opacity
                ToolHandler currentToolHandler = uiExtensionsManager.getCurrentToolHandler();
                if (currentToolHandler == imageToolHandler) {

                    imageToolHandler.getImageInfo().setOpacity(value);

                } else if (annotHandler == imageAnnotHandler) {
                    imageAnnotHandler.setOpacity(value);
                }
            }else if(proterty == 1024L){ // rotation
                ToolHandler currentToolHandler = uiExtensionsManager.getCurrentToolHandler();
                if (currentToolHandler == imageToolHandler) {
                    imageToolHandler.getImageInfo().setRotation(value);
                } else if (annotHandler == imageAnnotHandler) {
                    imageAnnotHandler.setRotation(value);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        return "PDFImage Module";
    }
}
