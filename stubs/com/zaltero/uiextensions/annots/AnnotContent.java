// Stand-in for the Zaltero PDF SDK's UI extensions (com.zaltero.uiextensions), which cannot be had here: the
// plain parts the app calls (tool, annotation handler and module registries, current annotation, helpers);
// no document ever opens under the stand-in engine. Only the members the app calls.
package com.zaltero.uiextensions.annots;

import android.graphics.RectF;

/** New values for an annotation: place, opacity (0-255) and text. */
public interface AnnotContent {
    RectF getBBox();

    int getOpacity();

    String getContents();
}
