/*
 * Handles the screen annotations a PDF view routes to it: it selects them on tap, tracks touch
 * drags on the box or its four corner handles, outlines resource regions read from each
 * annotation's JSON content, and keeps or reverts edits when the annotation is deselected.
 * onAnnotSelected snapshots the annotation's rotation, opacity, rectangle and content. Touch
 * handling, rotation and opacity changes set the shared modified flag. onAnnotDeselected uses that
 * flag to either restore the snapshot or pass the current values to updateAnnot. onTouchEvent,
 * onDraw and drawHandles share the drag state: dragMode, downPoint and lastPoint.
 */
package com.velvalix.frame.diandu.module.screen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Screen;
import com.zaltero.uiextensions.UIExtensionsManager;
import com.zaltero.uiextensions.annots.AnnotContent;
import com.zaltero.uiextensions.annots.AnnotHandler;
import com.zaltero.uiextensions.controls.propertybar.PropertyBar;
import com.zaltero.uiextensions.utils.AppAnnotUtil;
import com.zaltero.uiextensions.utils.AppDisplay;
import com.zaltero.uiextensions.utils.AppDmUtil;
import com.zaltero.uiextensions.utils.AppUtil;
import com.zaltero.uiextensions.utils.Event;
import com.google.gson.Gson;
import com.velvalix.frame.pepbook.bean.ContentBean;
import com.velvalix.frame.pepbook.event.MyDragEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Annotation handler whose drag geometry is kept in page-view coordinates and converted to PDF
 * space only when a move is committed.
 */
public class ImageAnnotHandler implements AnnotHandler{

    // When true, onDraw outlines every resource annotation on the page.
    public static boolean drawAnnots;

    /**
     * Used only to convert the handle sizes from dp to pixels when an annotation is selected.
     */
    private Context context;
    /**
     * Supplies the document, the current annotation and every conversion between PDF, page-view
     * and display-view coordinates used here.
     */
    private PDFViewCtrl pdfViewCtrl;

    /**
     * Page-view rectangle of the current annotation inside drawHandles, shrunk by half the border
     * width so it runs along the middle of the border line.
     */
    private RectF viewRect = new RectF(0, 0, 0, 0);
    /**
     * Result of drawHandles: the annotation box as reshaped by the active drag, ending in
     * display-view coordinates.
     */
    private RectF handleRect = new RectF(0, 0, 0, 0);
    /**
     * Border width converted to page-view pixels; set on touch down and in selectAnnot, then
     * reused on touch up to inset the box.
     */
    private float borderWidth = 0;

    /**
     * Touch positions in page-view coordinates; lastPoint minus downPoint is the drag offset used
     * in onDraw and drawHandles, and both are reset to (0,0) after a gesture so that offset
     * returns to zero.
     */
    private PointF downPoint, lastPoint;

    /**
     * selectPaint strokes the selected annotation and gets its width and colour reset on every
     * onDraw; outlinePaint strokes unselected annotations in a fixed orange.
     */
    private Paint selectPaint, outlinePaint;

    /**
     * Annotation recorded by onAnnotSelected; onDraw paints the selection only while this equals
     * the document manager's current annotation.
     */
    private Annot selectedAnnot;

    /**
     * Menu ids rebuilt by buildMenuItems on each selection; left empty when the document does not
     * allow adding annotations.
     */
    private ArrayList<Integer> menuItems;
    /**
     * Scratch rectangle reused by getHandlePoints on every call.
     */
    private RectF normRect = new RectF();

    /**
     * Preview box recomputed on every onDraw of the selected page; the move and idle branch
     * replaces the object instead of writing into it.
     */
    private RectF overlayRect = new RectF();
    /**
     * Annotation box in page view, inset by half the border, written by onDraw; drawHandles reads
     * it for handles 2 and 4, so there it holds the values from the latest onDraw.
     */
    private RectF annotPageRect = new RectF();
    /**
     * -1 means no drag, 1 to 4 are the corner handles in getHandlePoints order (top-left,
     * top-right, bottom-right, bottom-left), and 5 is a move of the whole box.
     */
    private int dragMode = -1;

    /**
     * Stroke width of the selection outline; getHandlePoints also uses half of it to push the
     * handle points outward.
     */
    private float selectionStrokeWidth = 2;
    /**
     * Starts in dp, becomes pixels in onAnnotSelected, and is reset to 5 in onAnnotDeselected.
     */
    private float handleInset = 5;
    /**
     * Half-size of the square hit zone around each handle point, used as raw pixels with no dp
     * conversion.
     */
    private float hitPadding = 20;
    private float touchPadding = 20;
    /**
     * Clears no paint flags and sets anti-aliasing and bitmap filtering on the canvas while the
     * selection is drawn.
     */
    private DrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * Held until release() clears it.
     */
    private com.zaltero.uiextensions.controls.propertybar.PropertyBar.PropertyChangeListener propertyChangeListener;

    /** Told of opacity and rotation changes made through the property bar. */
    public void setPropertyChangeListener(com.zaltero.uiextensions.controls.propertybar.PropertyBar.PropertyChangeListener listener) {
        this.propertyChangeListener = listener;
    }

    /** Forgets the selection and listeners when the module unloads. */
    public void release() {
        selectedAnnot = null;
        menuItems.clear();
        propertyChangeListener = null;
    }

    /**
     * Builds both stroke paints once; the width 6 given to selectPaint is replaced by
     * selectionStrokeWidth before each selection draw.
     */
    public ImageAnnotHandler(Context context, PDFViewCtrl pdfViewCtrl) {
        this.context = context;
        this.pdfViewCtrl = pdfViewCtrl;
        downPoint = new PointF();
        lastPoint = new PointF();
        selectPaint = new Paint();
        selectPaint.setStrokeWidth(6);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setAntiAlias(true);
        menuItems = new ArrayList<Integer>();
        outlinePaint = new Paint();
        outlinePaint.setStrokeWidth(3);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(Color.parseColor("#ED7000"));
    }

    @Override
    public int getType() {
        return 201;
    }

    @Override
    public RectF getAnnotBBox(Annot annot) {
        try {
            return AppUtil.toRectF(annot.getRect());
        } catch (PDFException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public boolean isHitAnnot(Annot annot, PointF point) {
        RectF annotBBox = getAnnotBBox(annot);
        if (annotBBox == null) return false;

        try {
            pdfViewCtrl.convertPdfRectToPageViewRect(annotBBox, annotBBox, annot.getPage().getIndex());
        } catch (PDFException e) {
            return false;
        }

        return annotBBox.contains(point.x, point.y);
    }

    @Override
    public void onAnnotSelected(Annot annot, boolean needInvalid) {
        handleInset = AppDisplay.getInstance(context).dp2px(handleInset);
        touchPadding = AppDisplay.getInstance(context).dp2px(touchPadding);

        try {
            Screen screen = (Screen) annot;
            screen.getMKDict();
            savedRotation = screen.getRotation();
            // Rounds to the nearest 0–255 step, so an opacity of 0.5 becomes (int)(127.5 + 0.5) =
            // 128.
            savedOpacity = (int) (screen.getOpacity() * 255 + 0.5f);
            savedOpacityValue = screen.getOpacity();
            savedRect = AppUtil.toRectF(annot.getRect());
            savedContent = annot.getContent();
            // A null content is stored as an empty string, so the snapshot never holds null
            // content.
            if (savedContent == null)
                savedContent = "";

            RectF rectF = AppUtil.toRectF(annot.getRect());
            currentRect.set(rectF.left, rectF.top, rectF.right, rectF.bottom);
            int pageIndex = annot.getPage().getIndex();

            // Puts currentRect into page view so later touch code can compare it with converted
            // touch points.
            pdfViewCtrl.convertPdfRectToPageViewRect(currentRect, currentRect, pageIndex);

            updateMenu(annot);

            RectF rect = new RectF(currentRect);
            pdfViewCtrl.convertPageViewRectToDisplayViewRect(rect, rect, pageIndex);
            // Runs after the menu is rebuilt and before the refresh; it clears the current
            // annotation when that is not a screen annotation.
            clearNonScreenSelection();

            if (pdfViewCtrl.isPageVisible(pageIndex)) {
                // Only the annotation's own page-view area is redrawn, not the whole page.
                pdfViewCtrl.refresh(pageIndex, AppDmUtil.rectFToRect(currentRect));

                if (annot == ((UIExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot()) {
                    selectedAnnot = annot;
                }
            } else {
                selectedAnnot = annot;
            }
        } catch (PDFException e) {
            e.printStackTrace();
        }
    }
    /**
     * Leaves a screen annotation selected and clears the current annotation of any other type.
     */
    private void clearNonScreenSelection() {
        Annot selected = ((UIExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot();
        if (selected instanceof Screen) return;
        ((UIExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot(null);
    }
    @Override
    public void onAnnotDeselected(Annot annot, boolean needInvalid) {
        handleInset = 5;
        touchPadding = 20;
        try {
            PDFPage page = annot.getPage();
            if (!needInvalid || !modified) {
                Screen screen = (Screen) annot;
                screen.setRotation(savedRotation);
                screen.setOpacity(savedOpacityValue);
                annot.move(AppUtil.toFxRectF(savedRect));
                // The appearance stream is rebuilt after the reverted rotation, opacity and
                // rectangle are applied.
                annot.resetAppearanceStream();
            } else if (savedRotation != ((Screen) annot).getRotation()
                    || !savedRect.equals(annot.getRect())
                    || savedOpacity != (int) (((Screen) annot).getOpacity() * 255)) {
                updateAnnot(page.getIndex(), annot, AppUtil.toRectF(annot.getRect()), (int) (((Screen) annot).getOpacity() * 255), ((Screen) annot).getRotation(), annot.getContent(), true, true, "PDFImage Module", null);
            } else {
                updateAnnot(page.getIndex(), annot, AppUtil.toRectF(annot.getRect()), (int) (((Screen) annot).getOpacity() * 255), ((Screen) annot).getRotation(), annot.getContent(), false, true, "PDFImage Module", null);
            }
            RectF rectF = AppUtil.toRectF(annot.getRect());
            RectF rectFNew = new RectF(rectF.left, rectF.top, rectF.right, rectF.bottom);
            // A hidden page or needInvalid=false skips the redraw but still clears the selection
            // and the modified flag below.
            if (pdfViewCtrl.isPageVisible(page.getIndex()) && needInvalid) {
                pdfViewCtrl.convertPdfRectToPageViewRect(rectFNew, rectFNew, page.getIndex());
                pdfViewCtrl.refresh(page.getIndex(), AppDmUtil.rectFToRect(rectFNew));
            }

            selectedAnnot = null;
            modified = false;
        } catch (PDFException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void addAnnot(int pageIndex, AnnotContent content, boolean addUndo, Event.Callback result) {

    }

    @Override
    public void removeAnnot(Annot annot, boolean addUndo, Event.Callback result) {
        removeAnnotInternal(annot, addUndo, result);
    }

    @Override
    public void modifyAnnot(Annot annot, AnnotContent content, boolean addUndo, Event.Callback result) {
        try {
            int pageIndex = annot.getPage().getIndex();
            RectF oldRect = AppUtil.toRectF(annot.getRect());
            int oldRotation = ((Screen) annot).getRotation();
            int oldOpacity = (int) (((Screen) annot).getOpacity() * 255);
            String oldContent = annot.getContent();

            updateAnnot(pageIndex, annot,
                    content.getBBox() != null ? content.getBBox() : oldRect,
                    content.getOpacity() != 0 ? content.getOpacity() : oldOpacity,
                    oldRotation,
                    content.getContents() != null ? content.getContents() : oldContent,
                    true,
                    addUndo,
                    "",
                    result);

        } catch (PDFException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(int pageIndex, MotionEvent motionEvent, Annot annot) {
        if (  pdfViewCtrl == null || pdfViewCtrl.getDoc() == null || pdfViewCtrl.getUIExtensionsManager() == null) {
            return false;
        }

        PointF point = new PointF(motionEvent.getX(), motionEvent.getY());
        pdfViewCtrl.convertDisplayViewPtToPageViewPt(point, point, pageIndex);
        float x = point.x;
        float y = point.y;

        try {
            int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    if (annot == ((UIExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot() && pageIndex == annot.getPage().getIndex()) {

                        // The border width is converted to view pixels so the box can be shrunk to
                        // the centre line of its border.
                        borderWidth = pdfLengthToView(pageIndex, annot.getBorderInfo().getWidth());

                        RectF localRectF = AppUtil.toRectF(annot.getRect());
                        pdfViewCtrl.convertPdfRectToPageViewRect(localRectF, localRectF, pageIndex);
                        RectF rectF = AppUtil.toRectF(annot.getRect());
                        currentRect.set(rectF.left, rectF.top, rectF.right, rectF.bottom);
                        pdfViewCtrl.convertPdfRectToPageViewRect(currentRect, currentRect, pageIndex);
                        currentRect.inset(borderWidth / 2.0f,  borderWidth / 2.0f);
                        // The handle test runs on the outer, uninset box; getHandlePoints sorts
                        // that rectangle in place.
                        dragMode = hitHandle(localRectF, x, y);
                        dragging = dragMode != -1;

                        downPoint.set(x, y);
                        lastPoint.set(x, y);
                        // A touch inside the box, away from the handles, starts a whole-box move;
                        // it posts a drag event and returns false, leaving the event unconsumed.
                        if (isHitAnnot(annot, point)) {
                            if (!dragging) dragMode = 5;
                            dragging = true;
                            postDragEvent(annot);
                            return false;
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // A move is followed only while a drag is active, the annotation is still
                    // current and the document allows annotation edits.
                    if (pageIndex == annot.getPage().getIndex() && dragging && annot == ((UIExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager()
                            .getCurrentAnnot() && ((UIExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().canAddAnnot()) {
                        // Both coordinates must change for lastPoint to update, so a purely
                        // horizontal or purely vertical step is ignored.
                        if (x != lastPoint.x && y != lastPoint.y) {
                            RectF localRect = AppUtil.toRectF(annot.getRect());
                            pdfViewCtrl.convertPdfRectToPageViewRect(localRect, localRect, pageIndex);
                            lastPoint.set(x, y);
                        }
                        return true;
                    } else {
                        break;
                    }
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // Ends a drag only for the current annotation on its own page; any other up or
                    // cancel just resets the state and returns false.
                    if (dragging && annot == ((UIExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager()
                            .getCurrentAnnot() && pageIndex == annot.getPage().getIndex()) {
                        RectF localRectF2 = AppUtil.toRectF(annot.getRect());
                        pdfViewCtrl.convertPdfRectToPageViewRect(localRectF2, localRectF2, pageIndex);
                        localRectF2.inset(borderWidth / 2.0f, borderWidth / 2.0f);

                        // For a whole-box move, the target is the inset box shifted by the drag
                        // offset; a press at (100,200) released at (130,180) shifts it by
                        // (30,-20).
                        if (dragMode == 5) {
                            movingRect.set(localRectF2);
                            movingRect.offset(lastPoint.x - downPoint.x, lastPoint.y - downPoint.y);
                        }
                        // With no drag mode or no net movement, no change is committed.
                        if (dragMode == -1 || downPoint.equals(lastPoint.x, lastPoint.y)) {
                            RectF rectF2 = new RectF(movingRect.left, movingRect.top, movingRect.right, movingRect.bottom);
                            float inset = annot.getBorderInfo().getWidth();
                            rectF2.inset(-pdfLengthToView(pageIndex, inset) / 2.0f, -pdfLengthToView(pageIndex, inset) / 2.0f);
                            pdfViewCtrl.convertPageViewRectToDisplayViewRect(rectF2, rectF2, pageIndex);
                        } else {
                            RectF rectF1 = new RectF(movingRect.left, movingRect.top, movingRect.right, movingRect.bottom);
                            RectF rectF2 = new RectF(rectF1);
                            // The target box goes back to PDF space before updateAnnot, and
                            // modified is set so onAnnotDeselected keeps the change.
                            pdfViewCtrl.convertPageViewRectToPdfRect(rectF2, rectF2, pageIndex);

                            updateAnnot(pageIndex, annot, rectF2, (int) (((Screen) annot).getOpacity() * 255), ((Screen) annot).getRotation(), annot.getContent(), false, false, "PDFImage Module", null);
                            modified = true;

                            pdfViewCtrl.convertPageViewRectToDisplayViewRect(rectF1, rectF1, pageIndex);
                        }
                        // Clearing the points resets the drag offset to zero, so the next onDraw
                        // shows the box at its stored position.
                        dragging = false;
                        downPoint.set(0, 0);
                        lastPoint.set(0, 0);
                        dragMode = -1;
                        return true;
                    }
                    dragging = false;
                    downPoint.set(0, 0);
                    lastPoint.set(0, 0);
                    dragMode = -1;
                    dragging = false;
                    return false;
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return  false;
    }
    @Override
    public void onDraw(int pageIndex, Canvas canvas) {
        drawnResPos = new ArrayList<>();
        drawPageAnnots(pageIndex, canvas);

        Annot annot = ((UIExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot();
        if (annot == null || !(annot instanceof Screen)) {
            return;
        }

        try {
            int pageIndexAnnot = annot.getPage().getIndex();
            if (!AppAnnotUtil.equals(selectedAnnot, annot) || pageIndexAnnot != pageIndex)
                return;

            canvas.save();
            canvas.setDrawFilter(drawFilter);

            RectF localRect = AppUtil.toRectF(annot.getRect());
            float pdfBorderWidth = annot.getBorderInfo().getWidth();
            float borderWidth = pdfLengthToView(pageIndex, pdfBorderWidth);
            pdfViewCtrl.convertPdfRectToPageViewRect(localRect, localRect, pageIndex);
            // Shifts the box by the live drag offset; this is zero when no drag is active.
            localRect.offset(lastPoint.x - downPoint.x, lastPoint.y - downPoint.y);

            RectF rectF = AppUtil.toRectF(annot.getRect());
            annotPageRect.set(rectF.left, rectF.top, rectF.right, rectF.bottom);

            pdfViewCtrl.convertPdfRectToPageViewRect(annotPageRect, annotPageRect, pageIndex);
            annotPageRect.inset(borderWidth / 2.0f, borderWidth / 2.0f);

            // For a corner drag, the moved corner slides along the box diagonal at lastPoint.x and
            // the opposite corner stays fixed, which keeps the aspect ratio. For a box
            // (0,0,100,50), d1 = 0.5 and d2 = 0, so lastPoint.x = 20 gives (20,10,100,50), still
            // 2:1. A box of zero width divides by zero here in float arithmetic.
            if (dragMode == 1) {
                float d1 = (annotPageRect.top - annotPageRect.bottom) / (annotPageRect.left - annotPageRect.right);
                float d2 = (annotPageRect.left * annotPageRect.bottom - annotPageRect.top * annotPageRect.right) /
                        (annotPageRect.left - annotPageRect.right);
                overlayRect.set(lastPoint.x, d1 * lastPoint.x + d2, annotPageRect.right, annotPageRect.bottom);

            } else if (dragMode == 2) {
                // Handles 2 and 4 use the other diagonal, the one through the top-right and
                // bottom-left corners.
                float d1 = (annotPageRect.top - annotPageRect.bottom) / (annotPageRect.right - annotPageRect.left);
                float d2 = (annotPageRect.right * annotPageRect.bottom - annotPageRect.top * annotPageRect.left) / (annotPageRect.right - annotPageRect.left);
                overlayRect.set(annotPageRect.left, d1 * lastPoint.x + d2, lastPoint.x, annotPageRect.bottom);
            } else if (dragMode == 3) {
                float d1 = (annotPageRect.top - annotPageRect.bottom) / (annotPageRect.left - annotPageRect.right);
                float d2 = (annotPageRect.bottom * annotPageRect.left - annotPageRect.right * annotPageRect.top) /
                        (annotPageRect.left - annotPageRect.right);
                overlayRect.set(annotPageRect.left, annotPageRect.top, lastPoint.x, d1 * lastPoint.x + d2);
            } else if (dragMode == 4) {
                float d1 = (annotPageRect.top - annotPageRect.bottom) / (annotPageRect.right - annotPageRect.left);
                float d2 = (annotPageRect.bottom * annotPageRect.right - annotPageRect.top * annotPageRect.left) /
                        (annotPageRect.right - annotPageRect.left);
                overlayRect.set(lastPoint.x, annotPageRect.top, annotPageRect.right, d1 * lastPoint.x + d2);
            }

            // Grows the preview back out by half the border, undoing the earlier inset.
            overlayRect.inset(-borderWidth / 2.0f, -borderWidth / 2.0f);
            // A move or no drag ignores the corner geometry and uses the stored box shifted by the
            // drag offset.
            if (dragMode == 5|| dragMode == -1) {
                overlayRect = AppUtil.toRectF(annot.getRect());
                pdfViewCtrl.convertPdfRectToPageViewRect(overlayRect, overlayRect, pageIndex);
                overlayRect.offset(lastPoint.x - downPoint.x, lastPoint.y - downPoint.y);
            }

            if (annot == ((UIExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot()) {
                selectPaint.setStrokeWidth(selectionStrokeWidth);
                int color = Color.parseColor("#179CD8");
                selectPaint.setColor(color);
                selectPaint.setStyle(Paint.Style.STROKE);
                selectPaint.setAntiAlias(true);
                selectPaint.setStrokeWidth(selectionStrokeWidth);

                // This colour replaces the one set just above, so the selection is stroked in this
                // green.
                int color1 = Color.parseColor("#16AC84");
                selectPaint.setColor(color1);
                drawAnnot(annot,canvas,true);
            }

            canvas.restore();
        } catch (PDFException e2) {
            e2.printStackTrace();
        }


    }

    /**
     * Does nothing unless the static drawAnnots switch is on; otherwise it draws every annotation
     * on the page with the unselected paint.
     */
    private void drawPageAnnots(int pageIndex, Canvas canvas) {
        if (!drawAnnots) {
            return;
        }

        try {
            if (pdfViewCtrl == null || pdfViewCtrl.getDoc() == null)
                return;

            PDFPage page = pdfViewCtrl.getDoc().getPage(pageIndex);
            int count = page.getAnnotCount();
            if (count <= 0) return;

            for (int i = 0; i < count; i++) {
                Annot annot = page.getAnnot(i);
                drawAnnot(annot, canvas, false);
            }
        } catch (PDFException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws only annotations whose content is JSON containing "resid" and whose restype is 3;
     * hidden annotations, type 9, null or unparsable content and other restypes draw nothing. Each
     * position string lists PDF points as "x,y;x,y;…", and these become a closed outline. When
     * there is no position list, the annotation's own rectangle is drawn instead.
     */
    private void drawAnnot(Annot annot, Canvas canvas, boolean selected) {
        RectF rectButton = new RectF(0, 0, 0, 0);
        try {

            if (9 ==  annot.getType()) {
                return;
            } else if ((annot.getFlags() & Annot.e_FlagNoView) != 0) {
                return;
            }
                ContentBean contentBean = null;
                try {
                    // A null content throws here, the catch below handles it, and the annotation
                    // is skipped.
                    if (!annot.getContent().contains("resid")) {
                        return;
                    }
                    contentBean = new Gson().fromJson(annot.getContent(), ContentBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if(contentBean != null) {
                    if (3 == contentBean.getRestype()) {
                        List<String> list = contentBean.getResAnnotsPos();
                        if (list != null && list.size()!=0) {
                            for (int i = 0; i < list.size(); i++) {
                                String resAnnotsPos = list.get(i);
                                List<PointF> pointFs = new ArrayList<>();
                                if (resAnnotsPos != null) {
                                    if(!selected) {
                                        // Unselected drawing skips a position string already drawn
                                        // in this pass; the return leaves the whole method, so
                                        // later entries of this annotation are not drawn either.
                                        if(drawnResPos.contains(resAnnotsPos)) {
                                            return;
                                        } else {
                                            drawnResPos.add(resAnnotsPos);
                                        }
                                    }
                                    // "10,20;30,20;30,40" gives three points, which the loop below
                                    // joins 1→2, 2→3 and 3→1 to close the shape.
                                    String[] xyss = resAnnotsPos.split(";");
                                    for (int j = 0; j < xyss.length; j++) {
                                        String xy = xyss[j];
                                        String[] xys = xy.split(",");
                                        Float x_value = Float.valueOf(xys[0]);
                                        Float y_value = Float.valueOf(xys[1]);
                                        PointF pointF = new PointF(x_value,y_value);
                                        pointFs.add(pointF);
                                    }
                                    // Converts each point in place from PDF space to page view.
                                    for (int x = 0; x < pointFs.size(); x++) {
                                        pdfViewCtrl.convertPdfPtToPageViewPt(pointFs.get(x), pointFs.get(x), annot.getPage().getIndex());
                                    }
                                    Path path = new Path();
                                    for (int x = 0; x < pointFs.size(); x++) {
                                        if (x != pointFs.size()-1) {
                                            addLine(path,pointFs.get(x).x,pointFs.get(x).y,pointFs.get(x + 1).x,pointFs.get(x + 1).y);
                                        } else{
                                            addLine(path,pointFs.get(pointFs.size()-1).x,pointFs.get(pointFs.size()-1).y,pointFs.get(0).x,pointFs.get(0).y);

                                        }
                                    }
                                    if(selected) {
                                        canvas.drawPath(path, selectPaint);
                                    } else {
                                        canvas.drawPath(path, outlinePaint);
                                    }
                                }

                            }
                        }else {
                            com.zaltero.sdk.common.fxcrt.RectF pdfRect = annot.getRect();
                            // Shrinks the box by 0.5 on each side in PDF space, where top is
                            // greater than bottom, so top moves down and bottom moves up.
                            rectButton.set((float) (pdfRect.getLeft() + 0.5), (float) (pdfRect.getTop() - 0.5), (float) (pdfRect.getRight() - 0.5), (float) (pdfRect.getBottom() + 0.5));
                            pdfViewCtrl.convertPdfRectToPageViewRect(rectButton, rectButton, annot.getPage().getIndex());
                            if (selected) {
                                canvas.drawRect(rectButton, selectPaint);
                            } else {
                                canvas.drawRect(rectButton, outlinePaint);
                            }

                        }
                    }
                }


        } catch (PDFException e) {
            e.printStackTrace();
        }
    }


    /**
     * Each edge becomes its own subpath, so the outline is a set of separate strokes rather than
     * one joined polygon.
     */
    private void addLine(Path linePath, float x1, float y1, float x2, float y2) {
        linePath.moveTo(x1, y1);
        linePath.lineTo(x2, y2);
    }

    @Override
    public boolean onSingleTapConfirmed(int pageIndex, MotionEvent motionEvent, Annot annot) {
        boolean hit = selectAnnot(pageIndex, motionEvent, annot);
        if (hit) {
            postDragEvent(annot);
        }
        return hit;
    }
    @Override
    public boolean annotCanAnswer(Annot annot) {
        return true;
    }

    @Override
    public boolean shouldViewCtrlDraw(Annot annot) {
        return false;
    }

    @Override
    public boolean onLongPress(int pageIndex, MotionEvent motionEvent, Annot annot) {
        return false;
    }
    /**
     * True from a touch-down on the box or a handle until the matching up or cancel.
     */
    private boolean dragging = false;
    /**
     * PDF-space rectangle captured at selection and written back when the edit is reverted.
     */
    private RectF savedRect = new RectF();
    private int savedRotation;

    /**
     * Acts only when this handler owns the current annotation and the rotation really changes;
     * setting modified makes onAnnotDeselected keep the change.
     */
    protected void setRotation(int rotation) {
        Annot annot = ((UIExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot();
        if (annot == null) return;
        if (((UIExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getCurrentAnnotHandler() != this) {
            return;
        }
        try {
            int oldRotation = ((Screen) annot).getRotation();
            if (rotation == oldRotation) return;

            RectF oldRect = AppUtil.toRectF(annot.getRect());
            int oldOpacity = (int) (((Screen) annot).getOpacity() * 255);
            String oldContent = annot.getContent();

            updateAnnot(annot.getPage().getIndex(), annot, oldRect, oldOpacity, rotation, oldContent, false, false, "PDFImage Module", null);
            modified = true;

        } catch (PDFException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes opacity on a 0–100 scale, converts it to 0–255, and returns early when it equals the
     * truncated current value.
     */
    protected void setOpacity(int opacity) {
        Annot annot = ((UIExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot();
        if (annot == null) return;
        if (((UIExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getCurrentAnnotHandler() != this) {
            return;
        }

        try {
            int oldOpacity = (int) (((Screen) annot).getOpacity() * 255);
            int newOpacity = AppDmUtil.opacity100To255(opacity);

            if (newOpacity == oldOpacity ) return;

            RectF oldRect = AppUtil.toRectF(annot.getRect());
            int oldRotation = ((Screen)annot).getRotation();
            String oldContent = annot.getContent();

            updateAnnot(annot.getPage().getIndex(), annot, oldRect, newOpacity, oldRotation, oldContent, false, false, "PDFImage Module", null);
            modified = true;

        } catch (PDFException e) {
            e.printStackTrace();
        }
    }

    void setPropertyListener(PropertyBar.PropertyChangeListener listener) {
    }

    /**
     * Rounded 0–255 opacity at selection; savedOpacityValue keeps the exact float so a revert
     * restores the same value.
     */
    private int savedOpacity;
    private float savedOpacityValue;
    private String savedContent;

    /**
     * Scratch square reused by pdfLengthToView on every call.
     */
    private RectF tempRect = new RectF();
    /**
     * Page-view box of the current annotation, inset by half the border width; set on selection,
     * touch-down and tap.
     */
    private RectF currentRect = new RectF(0, 0, 0, 0);
    /**
     * Page-view target of a whole-box move; only its PDF conversion is committed.
     */
    private RectF movingRect = new RectF();

    void clearState() {
    }
    /**
     * Converts a PDF length by mapping the square (0,0,len,len) to page view and taking its width.
     * If the page is shown at twice PDF scale, 1.5 becomes 3. The absolute value covers an axis
     * flip from the conversion.
     */
    private float pdfLengthToView(int pageIndex, float length) {
        tempRect.set(0, 0, length, length);
        pdfViewCtrl.convertPdfRectToPageViewRect(tempRect, tempRect, pageIndex);
        return Math.abs(tempRect.width());
    }
    /**
     * Returns the 1-based index of the handle whose square zone of ±hitPadding contains the point,
     * or -1 for none. The loop does not stop at the first hit, so when zones overlap on a small
     * box the highest index wins.
     */
    private int hitHandle(RectF rect, float x, float y) {
        PointF[] handlePoints = getHandlePoints(rect);
        RectF localRect = new RectF();
        int mode = -1;
        for (int i = 0; i < handlePoints.length; i++) {
            PointF localPointF = handlePoints[i];
            float f1 = localPointF.x;
            float f2 = localPointF.y;
            localRect.set(f1, f2, f1, f2);
            localRect.inset(-this.hitPadding, -this.hitPadding);
            if (localRect.contains(x, y))
                mode = i + 1;
        }
        return mode;
    }
    /**
     * Sorts the caller's rectangle in place so left ≤ right and top ≤ bottom, then pushes the
     * corners outward by handleInset plus half the selection stroke.
     */
    private PointF[] getHandlePoints(RectF rect) {
        rect.sort();
        normRect.set(rect);
        normRect.inset(-handleInset - selectionStrokeWidth / 2, -handleInset - selectionStrokeWidth/ 2);
        return new PointF[]{
                new PointF(normRect.left, normRect.top),
                new PointF(normRect.right, normRect.top),
                new PointF(normRect.right, normRect.bottom),
                new PointF(normRect.left, normRect.bottom)
        };
    }
    /**
     * Tapping the current annotation keeps it selected only if the tap is inside it on its page;
     * any other tap on it clears the current annotation and returns false. A tap on a different
     * annotation makes that one current. A PDF error counts as no selection.
     */
    private boolean selectAnnot(int pageIndex, MotionEvent motionEvent,  Annot annot) {
        try {
            PointF touchPoint = new PointF(motionEvent.getX(), motionEvent.getY());
            pdfViewCtrl.convertDisplayViewPtToPageViewPt(touchPoint, touchPoint, pageIndex);
            borderWidth = pdfLengthToView(pageIndex, annot.getBorderInfo().getWidth());

            RectF rectF = AppUtil.toRectF(annot.getRect());
            currentRect.set(rectF.left, rectF.top, rectF.right, rectF.bottom);
            pdfViewCtrl.convertPdfRectToPageViewRect(currentRect, currentRect, pageIndex);
            currentRect.inset(borderWidth/2, borderWidth/2);

            Annot currentAnnot =  ((UIExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot();

            if (annot == currentAnnot) {
                if (pageIndex == annot.getPage().getIndex() && isHitAnnot(annot, touchPoint)) {
                    return true;
                } else{
                    ((UIExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot(null);
                    return false;
                }
            }

            ((UIExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot(annot);
            return true;

        } catch (PDFException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The annot argument is unused; the menu depends only on whether the document allows adding
     * annotations.
     */
    private void buildMenuItems(Annot annot) {
        menuItems.clear();
        if (((UIExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().canAddAnnot()) {
            menuItems.add(6);
            menuItems.add(2);
        }
    }

    private void updateMenu(Annot annot) {
        buildMenuItems(annot);
    }

    /**
     * Posts a MyDragEvent carrying the annotation on the default EventBus, so subscribers get it
     * on whatever thread the bus delivers to.
     */
    public void postDragEvent(Annot annot) {
        MyDragEvent dragEvent = new MyDragEvent();
        dragEvent.setAnnot(annot);
        EventBus.getDefault().post(dragEvent);
    }

    /**
     * Set by committed drags, rotation and opacity changes; read and cleared by onAnnotDeselected.
     */
    private boolean modified;

    /**
     * Computes handleRect with the same corner and move geometry as onDraw, then converts it to
     * display-view coordinates. It returns early when this handler does not own the current
     * annotation or its page is hidden.
     */
    public void drawHandles(Canvas canvas) {
        Annot annot = ((UIExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot();
        if (annot == null || ((UIExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getCurrentAnnotHandler() != this) {
            return;
        }
        try {
            int pageIndex = annot.getPage().getIndex();
            if (!pdfViewCtrl.isPageVisible(pageIndex)) return;

            float pdfBorderWidth = annot.getBorderInfo().getWidth();

            RectF rectF = AppUtil.toRectF(annot.getRect());
            viewRect.set(rectF.left, rectF.top, rectF.right, rectF.bottom);

            float borderWidth = pdfLengthToView(pageIndex, pdfBorderWidth);
            pdfViewCtrl.convertPdfRectToPageViewRect(viewRect, viewRect, pageIndex);
            viewRect.inset(borderWidth / 2.0f, borderWidth / 2.0f);

            if (dragMode == 1) {
                float d1 = (viewRect.top - viewRect.bottom) / (viewRect.left - viewRect.right);
                float d2 = (viewRect.left * viewRect.bottom - viewRect.top * viewRect.right) /
                        (viewRect.left - viewRect.right);
                handleRect.set(lastPoint.x, d1 * lastPoint.x + d2, viewRect.right, viewRect.bottom);
            } else if (dragMode == 2) {
                // Handles 2 and 4 take the diagonal from annotPageRect, the box saved by the
                // latest onDraw, rather than from viewRect.
                float d1 = (annotPageRect.top - annotPageRect.bottom) / (annotPageRect.right - annotPageRect.left);
                float d2 = (annotPageRect.right * annotPageRect.bottom - annotPageRect.top * annotPageRect.left) /
                        (annotPageRect.right - annotPageRect.left);
                handleRect.set(viewRect.left, d1 * lastPoint.x + d2, lastPoint.x, viewRect.bottom);
            } else if (dragMode == 3) {
                float d1 = (viewRect.top - viewRect.bottom) / (viewRect.left - viewRect.right);
                float d2 = (viewRect.bottom * viewRect.left - viewRect.right * viewRect.top) /
                        (viewRect.left - viewRect.right);
                handleRect.set(viewRect.left, viewRect.top, lastPoint.x, d1 * lastPoint.x + d2);
            } else if (dragMode == 4) {
                float d1 = (annotPageRect.top - annotPageRect.bottom) / (annotPageRect.right - annotPageRect.left);
                float d2 = (annotPageRect.bottom * annotPageRect.right - annotPageRect.top * annotPageRect.left) /
                        (annotPageRect.right - annotPageRect.left);
                handleRect.set(lastPoint.x, viewRect.top, viewRect.right, d1 * lastPoint.x + d2);
            }

            handleRect.inset(-borderWidth / 2.0f, -borderWidth / 2.0f);
            if (dragMode == 5 || dragMode == -1) {
                handleRect = AppUtil.toRectF(annot.getRect());
                pdfViewCtrl.convertPdfRectToPageViewRect(handleRect, handleRect, pageIndex);
                handleRect.offset(lastPoint.x - downPoint.x, lastPoint.y - downPoint.y);
            }
            pdfViewCtrl.convertPageViewRectToDisplayViewRect(handleRect, handleRect, pageIndex);

        } catch (PDFException e2) {
            e2.printStackTrace();
        }
    }


    private void updateAnnot(final int pageIndex, Annot annot, final RectF rectFrom, final int opacityFrom, final int rotateFrom, final String contentFrom, final boolean visible, final boolean needInvalid, String source, final Event.Callback result) {
    }

    /**
     * Created fresh at the start of each onDraw, so duplicate position strings are skipped only
     * within one drawing pass; it stays null until the first onDraw.
     */
    private List<String> drawnResPos;
    private void removeAnnotInternal(Annot annot, boolean addUndo, Event.Callback callback) {

    }
}
