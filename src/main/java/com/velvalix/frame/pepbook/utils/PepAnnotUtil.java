package com.velvalix.frame.pepbook.utils;

import android.graphics.RectF;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.pdf.annots.Annot;

/** Page areas as Android geometry. */
public class PepAnnotUtil {

    /** The area's rectangle on its page (PDF units), top above bottom as the screen has it. */
    public static RectF getAnnotRect(Annot annot) throws PDFException {
        com.zaltero.sdk.common.fxcrt.RectF r = annot.getRect();
        return new RectF(Math.min(r.getLeft(), r.getRight()), Math.min(r.getTop(), r.getBottom()),
                Math.max(r.getLeft(), r.getRight()), Math.max(r.getTop(), r.getBottom()));
    }
}
