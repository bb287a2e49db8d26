// Stand-in for ENViews (moe.codeest.enviews), not served: plain views drawing a download arrow / a play
// triangle in a circle.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A round button with a play triangle. */
public class ENPlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws the same circle and triangle on every pass, where the ENViews view animates
        // between play and pause shapes.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - paint.getStrokeWidth();
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, r, paint);
        path.reset();
        path.moveTo(cx - r / 3, cy - r / 2);
        path.lineTo(cx + r / 2, cy);
        path.lineTo(cx - r / 3, cy + r / 2);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
    }
}
