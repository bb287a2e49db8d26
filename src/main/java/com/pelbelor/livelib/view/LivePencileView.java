package com.pelbelor.livelib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/**
 * The teacher's pen on the live board: a small cursor drawn where the pen is (a dot for the pen,
 * a ring for the eraser). It fills its parent and ignores touches.
 */
public class LivePencileView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private float x = -1;
    private float y = -1;
    private boolean eraser;

    public LivePencileView(Context context) {
        super(context);
        radius = 6 * context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setClickable(false);
    }

    public void moveTo(float x, float y) {
        this.x = x;
        this.y = y;
        invalidate();
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
        invalidate();
    }

    /** The pen is lifted: the cursor goes away until the next move. */
    public void endStroke() {
        x = -1;
        y = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (x < 0 || y < 0) {
            return;
        }
        if (eraser) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 3);
            paint.setColor(Color.GRAY);
            canvas.drawCircle(x, y, radius * 2, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
