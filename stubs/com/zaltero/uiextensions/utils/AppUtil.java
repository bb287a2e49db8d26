// Stand-in for the Zaltero PDF SDK's UI extensions (com.zaltero.uiextensions), which cannot be had here: the
// plain parts the app calls (tool, annotation handler and module registries, current annotation, helpers);
// no document ever opens under the stand-in engine. Only the members the app calls.
package com.zaltero.uiextensions.utils;

import android.graphics.RectF;

public class AppUtil {
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A PDF-space rectangle as an android one (left, top, right, bottom). */
    public static RectF toRectF(com.zaltero.sdk.common.fxcrt.RectF r) {
        return new RectF(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
    }

    /** An android rectangle as a PDF-space one. */
    public static com.zaltero.sdk.common.fxcrt.RectF toFxRectF(RectF r) {
        return new com.zaltero.sdk.common.fxcrt.RectF(r.left, r.bottom, r.right, r.top);
    }
}
