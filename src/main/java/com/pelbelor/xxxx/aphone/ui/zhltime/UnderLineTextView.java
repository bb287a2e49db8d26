/*
 * Holds a list of underline ranges and draws them after the text. setLines replaces the ranges and
 * asks for a redraw. Each onDraw clamps every range to the current text, draws one segment per
 * layout line the range covers, and stores those segments back on the range. A range's points are
 * therefore only filled in after a draw.
 */
package com.pelbelor.xxxx.aphone.ui.zhltime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Text view that draws a line under each given character range (start inclusive, end exclusive),
 * dotted or solid in the range's colour; the drawn segments are kept as the range's points. Its
 * words can be tapped to look them up, as on any GetWordTextView.
 */
public class UnderLineTextView extends GetWordTextView {

    private final List<UnderLineOptions> lines = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UnderLineTextView(Context context) {
        this(context, null);
    }

    public UnderLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp, so on a density-2 screen it is 4 px wide.
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setLines(List<UnderLineOptions> options) {
        lines.clear();
        if (options != null) {
            lines.addAll(options);
        }
        invalidate();
    }

    public List<UnderLineOptions> getLines() {
        // Returns the held list itself, so changes made through it show up at the next draw.
        return lines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }
        int length = getText().length();
        float dx = getTotalPaddingLeft();
        // Each underline sits twice the stroke width below the baseline, for example 8 px below it
        // with a 4 px stroke.
        float dy = getTotalPaddingTop() + paint.getStrokeWidth() * 2;
        for (UnderLineOptions option : lines) {
            int start = Math.max(0, Math.min(option.getStart(), length));
            // Clamping keeps start within 0..length and end within start..length, so a reversed
            // range draws a zero-length segment at start.
            int end = Math.max(start, Math.min(option.getEnd(), length));
            paint.setColor(option.getColor());
            // Dotted lines use 6 px dashes with 6 px gaps; any other style clears the effect and
            // draws solid.
            paint.setPathEffect(option.getStyle() == UnderLineOptions.Style.LINE_STYLE_DOTTED
                    ? new DashPathEffect(new float[]{6, 6}, 0) : null);
            List<float[]> points = new ArrayList<>();
            int firstLine = layout.getLineForOffset(start);
            int lastLine = layout.getLineForOffset(end);
            for (int line = firstLine; line <= lastLine; line++) {
                float x0 = line == firstLine ? layout.getPrimaryHorizontal(start) : layout.getLineLeft(line);
                float x1 = line == lastLine ? layout.getPrimaryHorizontal(end) : layout.getLineRight(line);
                float y = layout.getLineBaseline(line) + dy;
                points.add(new float[]{x0 + dx, y, x1 + dx, y});
                canvas.drawLine(x0 + dx, y, x1 + dx, y, paint);
            }
            // The points are replaced on every draw as {x0, y, x1, y} in view coordinates.
            option.setPoints(points);
        }
    }
}
