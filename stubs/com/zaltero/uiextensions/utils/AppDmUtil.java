// Stand-in for the Zaltero PDF SDK's UI extensions (com.zaltero.uiextensions), which cannot be had here: the
// plain parts the app calls (tool, annotation handler and module registries, current annotation, helpers);
// no document ever opens under the stand-in engine. Only the members the app calls.
package com.zaltero.uiextensions.utils;

import android.graphics.Rect;
import android.graphics.RectF;

public class AppDmUtil {
    /** Rounds the rectangle outwards to whole pixels. */
    public static Rect rectFToRect(RectF rectF) {
        Rect rect = new Rect();
        rectF.roundOut(rect);
        return rect;
    }

    /** Maps an opacity of 0-100 to 0-255. */
    public static int opacity100To255(int opacity) {
        return (int) (opacity / 100f * 255 + 0.5f);
    }
}
