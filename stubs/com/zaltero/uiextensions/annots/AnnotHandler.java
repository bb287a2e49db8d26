// Stand-in for the Zaltero PDF SDK's UI extensions (com.zaltero.uiextensions), which cannot be had here: the
// plain parts the app calls (tool, annotation handler and module registries, current annotation, helpers);
// no document ever opens under the stand-in engine. Only the members the app calls.
package com.zaltero.uiextensions.annots;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.utils.Event;

/** Selects, draws, moves and edits the annotations of one type. */
public interface AnnotHandler {
    int getType();

    boolean annotCanAnswer(Annot annot);

    RectF getAnnotBBox(Annot annot);

    boolean isHitAnnot(Annot annot, PointF point);

    void onAnnotSelected(Annot annot, boolean needInvalid);

    void onAnnotDeselected(Annot annot, boolean needInvalid);

    void addAnnot(int pageIndex, AnnotContent content, boolean addUndo, Event.Callback result);

    void modifyAnnot(Annot annot, AnnotContent content, boolean addUndo, Event.Callback result);

    void removeAnnot(Annot annot, boolean addUndo, Event.Callback result);

    boolean onTouchEvent(int pageIndex, MotionEvent motionEvent, Annot annot);

    boolean onLongPress(int pageIndex, MotionEvent motionEvent, Annot annot);

    boolean onSingleTapConfirmed(int pageIndex, MotionEvent motionEvent, Annot annot);

    boolean shouldViewCtrlDraw(Annot annot);

    void onDraw(int pageIndex, Canvas canvas);
}
