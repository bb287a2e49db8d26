// Stand-in for the Zaltero PDF SDK (com.zaltero.sdk), which cannot be had here: no PDF engine and no licence
// are present, so the licence check fails and no document opens (open reports an error to the listeners);
// the view, listeners and helpers do their plain work. Only the members the app calls.
package com.zaltero.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.zaltero.sdk.pdf.PDFDoc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The view that shows a document's pages. No engine is present, so opening a document reports an
 * error to the doc listeners and the view stays empty; with no page laid out, PDF space, page view
 * and display view coincide.
 */
public class PDFViewCtrl extends FrameLayout {

    /** The extensions (tools, annotation handlers, modules) attached to the view. */
    public interface UIExtensionsManager {
    }

    public interface IDocEventListener {
        void onDocWillOpen();

        void onDocOpened(PDFDoc doc, int errCode);

        void onDocWillClose(PDFDoc doc);

        void onDocClosed(PDFDoc doc, int errCode);

        void onDocWillSave(PDFDoc doc);

        void onDocSaved(PDFDoc doc, int errCode);
    }

    public interface IPageEventListener {
        void onPageVisible(int index);

        void onPageInvisible(int index);

        void onPageChanged(int oldPageIndex, int curPageIndex);

        void onPageJumped();

        void onPagesWillRemove(int[] pageIndexes);

        void onPageWillMove(int index, int dstIndex);

        void onPagesWillRotate(int[] pageIndexes, int rotation);

        void onPagesRemoved(boolean success, int[] pageIndexes);

        void onPageMoved(boolean success, int index, int dstIndex);

        void onPagesRotated(boolean success, int[] pageIndexes, int rotation);

        void onPagesInserted(boolean success, int dstIndex, int[] range);

        void onPagesWillInsert(int dstIndex, int[] range);
    }

    public interface IDoubleTapEventListener {
        boolean onSingleTapConfirmed(MotionEvent e);

        boolean onDoubleTap(MotionEvent e);

        boolean onDoubleTapEvent(MotionEvent e);
    }

    public interface IDrawEventListener {
        void onDraw(int pageIndex, Canvas canvas);
    }

    public interface IRecoveryEventListener {
        void onWillRecover();

        void onRecovered();
    }

    private final List<IDocEventListener> docListeners = new CopyOnWriteArrayList<>();
    private final List<IPageEventListener> pageListeners = new CopyOnWriteArrayList<>();
    private final List<IDoubleTapEventListener> doubleTapListeners = new CopyOnWriteArrayList<>();
    private final List<IDrawEventListener> drawListeners = new CopyOnWriteArrayList<>();
    private final List<IRecoveryEventListener> recoveryListeners = new CopyOnWriteArrayList<>();
    private final List<Task> tasks = new CopyOnWriteArrayList<>();
    private final GestureDetector gestures;

    private UIExtensionsManager uiExtensionsManager;
    private Activity attachedActivity;
    private PDFDoc doc;
    private int currentPage;
    private int pageLayoutMode = 1;
    private int pageSpacing;

    public PDFViewCtrl(Context context) {
        super(context);
        setWillNotDraw(false);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                boolean handled = false;
                for (IDoubleTapEventListener l : doubleTapListeners) {
                    handled |= l.onSingleTapConfirmed(e);
                }
                return handled;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                boolean handled = false;
                for (IDoubleTapEventListener l : doubleTapListeners) {
                    handled |= l.onDoubleTap(e);
                }
                return handled;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                boolean handled = false;
                for (IDoubleTapEventListener l : doubleTapListeners) {
                    handled |= l.onDoubleTapEvent(e);
                }
                return handled;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setAttachedActivity(Activity activity) {
        attachedActivity = activity;
    }

    public Activity getAttachedActivity() {
        return attachedActivity;
    }

    public void setUIExtensionsManager(UIExtensionsManager manager) {
        uiExtensionsManager = manager;
    }

    public UIExtensionsManager getUIExtensionsManager() {
        return uiExtensionsManager;
    }

    /** Opens the file: no engine is present, so the doc listeners hear that it failed. */
    public void openDoc(String path, byte[] password) {
        failOpen();
    }

    public void openDoc(Uri uri, byte[] password) {
        failOpen();
    }

    /** Shows a document loaded by the caller; only a loaded one could be shown, and none loads here. */
    public void setDoc(PDFDoc doc) {
        failOpen();
    }

    private void failOpen() {
        post(() -> {
            for (IDocEventListener l : docListeners) {
                l.onDocWillOpen();
            }
            for (IDocEventListener l : docListeners) {
                l.onDocOpened(null, PDFException.e_ErrInvalidLicense);
            }
        });
    }

    public PDFDoc getDoc() {
        return doc;
    }

    public void closeDoc() {
        PDFDoc closing = doc;
        for (IDocEventListener l : docListeners) {
            l.onDocWillClose(closing);
        }
        doc = null;
        currentPage = 0;
        for (IDocEventListener l : docListeners) {
            l.onDocClosed(closing, 0);
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** @return whether the page was shown: only pages of an open document can be */
    public boolean gotoPage(int pageIndex) {
        return false;
    }

    public boolean isPageVisible(int pageIndex) {
        return doc != null && pageIndex == currentPage;
    }

    /**
     * Each page index gives the whole control's width here, and the next method its height, unlike
     * the SDK's view, where a page view takes that page's laid-out size at the current zoom.
     */
    public int getPageViewWidth(int pageIndex) {
        return getWidth();
    }

    public int getPageViewHeight(int pageIndex) {
        return getHeight();
    }

    public int getPageLayoutMode() {
        return pageLayoutMode;
    }

    public void setPageLayoutMode(int mode) {
        pageLayoutMode = mode;
    }

    public void setPageSpacing(int spacing) {
        pageSpacing = spacing;
    }

    /** Redraws the area of the page. */
    public void refresh(int pageIndex, Rect rect) {
        invalidate(rect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (doc != null) {
            for (IDrawEventListener l : drawListeners) {
                l.onDraw(currentPage, canvas);
            }
        }
    }

    public boolean convertPdfRectToPageViewRect(RectF src, RectF dst, int pageIndex) {
        dst.set(src);
        return true;
    }

    public boolean convertPageViewRectToPdfRect(RectF src, RectF dst, int pageIndex) {
        dst.set(src);
        return true;
    }

    public boolean convertPageViewRectToDisplayViewRect(RectF src, RectF dst, int pageIndex) {
        dst.set(src);
        return true;
    }

    public boolean convertDisplayViewPtToPageViewPt(PointF src, PointF dst, int pageIndex) {
        dst.set(src);
        return true;
    }

    public boolean convertPdfPtToPageViewPt(PointF src, PointF dst, int pageIndex) {
        dst.set(src);
        return true;
    }

    public void removeTask(Task task) {
        task.cancel();
        tasks.remove(task);
    }

    public void registerDocEventListener(IDocEventListener l) {
        docListeners.add(l);
    }

    public void unregisterDocEventListener(IDocEventListener l) {
        docListeners.remove(l);
    }

    /**
     * Page listeners are stored but never called in this stub, since no page is ever laid out. The
     * SDK's view calls them as pages become visible, change, or are removed, moved, rotated or
     * inserted.
     */
    public void registerPageEventListener(IPageEventListener l) {
        pageListeners.add(l);
    }

    public void unregisterPageEventListener(IPageEventListener l) {
        pageListeners.remove(l);
    }

    public void registerDoubleTapEventListener(IDoubleTapEventListener l) {
        doubleTapListeners.add(l);
    }

    public void unregisterDoubleTapEventListener(IDoubleTapEventListener l) {
        doubleTapListeners.remove(l);
    }

    public void registerDrawEventListener(IDrawEventListener l) {
        drawListeners.add(l);
    }

    public void unregisterDrawEventListener(IDrawEventListener l) {
        drawListeners.remove(l);
    }

    public void registerRecoveryEventListener(IRecoveryEventListener l) {
        recoveryListeners.add(l);
    }

    public void unregisterRecoveryEventListener(IRecoveryEventListener l) {
        recoveryListeners.remove(l);
    }
}
