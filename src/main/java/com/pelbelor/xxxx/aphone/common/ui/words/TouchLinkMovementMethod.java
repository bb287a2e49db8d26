/*
 * A LinkMovementMethod that handles taps on ClickableImageSpan. A press selects the span, a
 * release calls its onClick, and any other touch action clears the selection before normal link
 * handling. getInstance hands out one shared instance, created on first use.
 */
package com.pelbelor.xxxx.aphone.common.ui.words;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.common.ui.words.ClickableImageSpan;

/**
 * 重写onTouchEvent()方法, 当跟屏幕交互时移除选中颜色
 */
public class TouchLinkMovementMethod extends LinkMovementMethod {

    private static TouchLinkMovementMethod instance;

    public static TouchLinkMovementMethod getInstance() {
        if (instance == null) {
            synchronized (TouchLinkMovementMethod.class) {
                if (instance == null) {
                    instance = new TouchLinkMovementMethod();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        // Press and release are always consumed here, even when no span is hit, so the inherited
        // link handling never sees them.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch point to layout coordinates by removing padding and adding the
            // scroll offsets, then finds the character offset under it.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // If several spans overlap at that offset, only the first one found is used.
            ClickableImageSpan[] link = buffer.getSpans(off, off, ClickableImageSpan.class);
            Log.d("clickMethod", "action : " + action + ",link length : " + link.length);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                }
            }
            return true;
        } else {
            Selection.removeSelection(buffer);
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
