package com.pelbelor.xxxx.aphone.ui.sectorbutton;

import android.content.Context;
import android.text.Layout;
import android.widget.TextView;

/**
 * Text offsets under a touch point of a text view (coordinates relative to the view), and dp to px.
 */
public class SelectionUtils {

    /** Offset of the character nearest to (x, y), or -1 before the text is laid out. */
    public static int getOffsetAt(TextView textView, int x, int y) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return -1;
        }
        int line = layout.getLineForVertical(y - textView.getTotalPaddingTop() + textView.getScrollY());
        return layout.getOffsetForHorizontal(line, x - textView.getTotalPaddingLeft() + textView.getScrollX());
    }

    /**
     * Offset under (x, y) while a handle is dragged from previousOffset: the handle stays on its
     * line until the point is more than half a line away from it, so a shaky finger does not make
     * it jump between lines.
     */
    public static int getOffsetForMove(TextView textView, int x, int y, int previousOffset) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return previousOffset;
        }
        int ty = y - textView.getTotalPaddingTop() + textView.getScrollY();
        int line = layout.getLineForVertical(ty);
        int previousLine = layout.getLineForOffset(previousOffset);
        if (line != previousLine) {
            int half = (layout.getLineBottom(previousLine) - layout.getLineTop(previousLine)) / 2;
            if (ty > layout.getLineTop(previousLine) - half && ty < layout.getLineBottom(previousLine) + half) {
                line = previousLine;
            }
        }
        return layout.getOffsetForHorizontal(line, x - textView.getTotalPaddingLeft() + textView.getScrollX());
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
