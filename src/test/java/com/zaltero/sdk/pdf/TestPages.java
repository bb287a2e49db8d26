package com.zaltero.sdk.pdf;

import com.zaltero.sdk.common.fxcrt.RectF;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Screen;

import java.util.ArrayList;
import java.util.List;

/** Test data: a page holding one point-reading area, as a book's PDF would give it. */
public final class TestPages {
    private TestPages() {
    }

    /** An area of page pageIndex at rect (page space) whose content is the area's JSON. */
    public static Screen area(int pageIndex, RectF rect, String content) {
        List<Annot> annots = new ArrayList<>();
        Screen area = new Screen(new PDFPage(pageIndex, 0, annots), 201, rect, content) {
        };
        annots.add(area);
        return area;
    }
}
