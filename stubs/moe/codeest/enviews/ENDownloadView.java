// Stand-in for ENViews (moe.codeest.enviews), not served: plain views drawing a download arrow / a play
// triangle in a circle.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A round button with a download arrow. */
public class ENDownloadView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - paint.getStrokeWidth();
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawLine(cx, cy - r / 2, cx, cy + r / 2, paint);
        canvas.drawLine(cx - r / 3, cy + r / 6, cx, cy + r / 2, paint);
        canvas.drawLine(cx + r / 3, cy + r / 6, cx, cy + r / 2, paint);
    }
}
