// Stand-in for the Zaltero PDF SDK's UI extensions (com.zaltero.uiextensions), which cannot be had here: the
// plain parts the app calls (tool, annotation handler and module registries, current annotation, helpers);
// no document ever opens under the stand-in engine. Only the members the app calls.
package com.zaltero.uiextensions;

import android.graphics.Canvas;
import android.view.MotionEvent;

/** A tool that adds annotations by touch while it is the current tool. */
public interface ToolHandler {
    String getType();

    void onActivate();

    void onDeactivate();

    boolean onTouchEvent(int pageIndex, MotionEvent motionEvent);

    boolean onLongPress(int pageIndex, MotionEvent motionEvent);

    boolean onSingleTapConfirmed(int pageIndex, MotionEvent motionEvent);

    void onDraw(int pageIndex, Canvas canvas);

    boolean isContinueAddAnnot();

    void setContinueAddAnnot(boolean continueAddAnnot);
}
