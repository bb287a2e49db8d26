/*
 * Static helpers that fill the derived x1 and y1, and for rectangles also x2 and y2, from the
 * location's stored raw values.
 */
package com.pelbelor.xxxx.aphone.ui.book;

import com.pelbelor.xxxx.aphone.entity.OneDirectoryUnderQuestioniEntity;

public class BookLocationUtils {
    public static void toPixelPoint(OneDirectoryUnderQuestioniEntity.PointLocation e) {
        e.x1 = (int) e.left;
        e.y1 = (int) e.top;
    }

    public static void computeRect(OneDirectoryUnderQuestioniEntity.RectLoction e) {
        // A scale of 0 is treated as 1; e.g. p = (200, 80), cropW 100 and scale 2 give x1 100, x2
        // 150 and y1 40.
        if (e.scale == 0) {
            e.scale = 1;
        }
        e.y1 = (int) (e.p.y / e.scale);
        e.x1 = (int) (e.p.x / e.scale);
        e.x2 = e.x1 + (int) (e.cropW / e.scale);
        e.y2 = e.y1 + (int) (e.cropH / e.scale);
    }
}
