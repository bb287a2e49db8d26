/*
 * Draws two slanted dashed guide lines at points fed in by updateDownMove and updateUpMove, and
 * once the second point is set, a dashed connector between them labelled with their distance in
 * millimetres. Drawing a guide line also records the position of its sixth dash in fields that
 * drawText then reads, so onDraw must draw both lines before the label. setAngle, setLineAllHeight
 * and setMmPerPx supply the tilt, guide length and scale; until they are called these stay zero,
 * giving vertical guides, no dashes and a 0mm label.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

public class PhTrolleyDistanceView extends View
{
    private Context mContext;
    private Paint linePaint;
    private int lineOneWidth;
    /**
     * These default dash length and gap values are replaced by density-scaled values in init.
     */
    private int lineWidth = 10;
    private int lineSpace = 4;
    private int lineAllHeight;
    private float angle;
    private float mmPerPx;
    private int downStartX;
    private int downStartY;
    private int upMoveStartX;
    private int upMoveStartY;
    private float textStartX;
    private float textStartY;
    private float textUpMoveX;
    private float textUpMoveY;

    private final static int STATE_DOWN_MOVE = 1;
    private final static int STATE_UP_MOVE = 2;
    /**
     * Starts at zero, which matches neither state, so onDraw draws nothing until one of the update
     * methods is called.
     */
    private int currentState;
    private double tanAngle;
    private double cosAngle;
    private double sinAngle;
    private Paint textPaint;
    private Path textPath;
    private int textMargin;
    private Rect rect;


    public PhTrolleyDistanceView(Context context)
    {
        super(context);
        mContext = context;
        init();
    }

    private void init()
    {
        linePaint = new Paint();
        linePaint.setColor(Color.GREEN);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(ExperimentUtil.dipToPx(mContext, 1));
        lineWidth = ExperimentUtil.dipToPx(mContext, 8);
        lineSpace = ExperimentUtil.dipToPx(mContext, 4);
        lineOneWidth = lineWidth + lineSpace;
        textPaint = new Paint();
        textPaint.setColor(Color.GREEN);
        textPaint.setTextSize(ExperimentUtil.spToPx(mContext, 14));
        textPaint.setTypeface(Typeface.DEFAULT);
        textPath = new Path();
        textMargin = ExperimentUtil.dipToPx(mContext, 5);
        rect = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if(currentState == STATE_DOWN_MOVE) {
            drawTrolleyPreLine(canvas, downStartX, downStartY, STATE_DOWN_MOVE);
        }
        else if(currentState == STATE_UP_MOVE) {
            // Redraws the first line to refresh its anchor. Both lines come before drawText
            // because it reads the anchors they record.
            drawTrolleyPreLine(canvas, downStartX, downStartY, STATE_DOWN_MOVE);
            drawTrolleyPreLine(canvas, upMoveStartX, upMoveStartY, STATE_UP_MOVE);
            drawText(canvas);
        }
    }

    private void drawTrolleyPreLine(Canvas canvas, int startX, int startY, int stateType)
    {
        // Integer division: with lineAllHeight 100 and lineOneWidth 12, 8 dashes fit. If 5 or
        // fewer fit, the anchor step below is never reached and the text anchors keep their
        // earlier values.
        int lineCount = lineAllHeight / lineOneWidth;
        for(int i = 0; i < lineCount; ++i)
        {
            float drawX;
            float drawY = startY + (i * lineOneWidth);
            // The horizontal shift is the dash's absolute y times tan(angle), so with tan 0.5 a
            // dash at y 24 starts 12 px left of startX. The end point uses the same rule, so each
            // dash follows the slant.
            drawX = (float) (startX - drawY * tanAngle);
            float drawEndY = drawY + lineWidth;
            float drawEndX = (float) (startX - drawEndY * tanAngle);
            canvas.drawLine(drawX, drawY, drawEndX, drawEndY, linePaint);
            // the sixth dash marks where the distance text line is anchored
            if(i == 5) {
                if(stateType == STATE_DOWN_MOVE) {
                    textStartX = drawX;
                    textStartY = drawY;
                } else if(stateType == STATE_UP_MOVE) {
                    textUpMoveX = drawX;
                    textUpMoveY = drawY;
                }
            }
        }
    }

    private void drawText(Canvas canvas) {
        int diffX = (int) (textUpMoveX - textStartX);
        int diffY = (int) (textUpMoveY - textStartY);
        // Each component is truncated to whole pixels before the distance is taken, and the
        // millimetre value is truncated again.
        float diffDistance = (float) Math.sqrt(diffX * diffX + diffY * diffY);
        int diffDistanceMM = (int) (diffDistance * mmPerPx);
        StringBuilder text = new StringBuilder();
        text.append(" ").append(diffDistanceMM).append("mm").append(" ");
        textPaint.getTextBounds(text.toString(), 0, text.toString().length(), rect);

        float textWidth = rect.width();
        // The label and connector are drawn only when the gap is longer than the text; otherwise
        // nothing appears between the two lines.
        if(diffDistance > textWidth) {
            // Splits the gap into a dashed part, a text slot and a second dashed part. With
            // distance 200, text width 40 and margin 5, the first part ends at 75, the text path
            // runs from 75 to 125, and the second part runs from 125 to 200. The direction comes
            // from the angle's cos and sin, not from the vector between the anchors.
            float preTextWidth = (diffDistance - textWidth) / 2 - textMargin;
            float preTextEndX = (float) (textStartX + cosAngle * preTextWidth);
            float preTextEndY = (float) (textStartY + sinAngle * preTextWidth);
            drawTextLine(canvas, textStartX, textStartY, preTextWidth, preTextEndX, preTextEndY);
            textPath.reset();
            float textPathStartX = preTextEndX;
            float textPathStartY = preTextEndY;
            textPath.moveTo(textPathStartX, textPathStartY);
            float textPathEndX = (float) (textStartX + cosAngle * ((diffDistance + textWidth) / 2 + textMargin));
            float textPathEndY = (float) (textStartY + sinAngle * ((diffDistance + textWidth) / 2 + textMargin));
            textPath.lineTo(textPathEndX, textPathEndY);
            // A vertical offset of half the text height moves the glyphs below the path to roughly
            // centre them on it.
            canvas.drawTextOnPath(text.toString(), textPath, 0, rect.height() / 2, textPaint);
            drawTextLine(canvas, textPathEndX, textPathEndY, preTextWidth, textUpMoveX, textUpMoveY);
        }
    }

    private void drawTextLine(Canvas canvas, float startX, float startY, float preTextWidth, float upMoveX, float upMoveY) {
        // With preTextWidth 75 and lineOneWidth 12, six dashes are drawn and the remaining 3 px
        // become a final line ending at upMoveX, upMoveY. A negative preTextWidth gives no dashes
        // and a negative remainder, so nothing is drawn.
        int lineCount = (int) (preTextWidth / lineOneWidth);
        int lastLineLength = (int) (preTextWidth % lineOneWidth);
        for(int i = 0; i < lineCount; ++i)
        {
            float drawX = (float) (startX + (i * lineOneWidth * cosAngle));
            float drawY = (float) (startY + (i * lineOneWidth * sinAngle));
            float drawEndX = (float) (startX + ((i * lineOneWidth + lineWidth) * cosAngle));
            float drawEndY = (float) (startY + ((i * lineOneWidth + lineWidth) * sinAngle));
            canvas.drawLine(drawX, drawY, drawEndX, drawEndY, linePaint);
        }
        if(lastLineLength > 0) {
            float drawLastStartX = (float) (startX + (lineCount * lineOneWidth * cosAngle));
            float drawLastStartY = (float) (startY + (lineCount * lineOneWidth * sinAngle));
            canvas.drawLine(drawLastStartX, drawLastStartY, upMoveX, upMoveY, linePaint);
        }
    }

    public void setAngle(float angle)
    {
        this.angle = angle;
        // The angle is taken in degrees. Its tan, cos and sin are cached here because every dash
        // calculation reads them.
        double angleToRadian = Math.toRadians(angle);
        tanAngle = Math.tan(angleToRadian);
        cosAngle = Math.cos(angleToRadian);
        sinAngle = Math.sin(angleToRadian);
    }

    public void setLineAllHeight(int lineAllHeight)
    {
        this.lineAllHeight = lineAllHeight;
    }

    /**
     * 滑块整理距离所占毫米，每像素所占毫米数
     * @param mmPerPx
     */
    public void setMmPerPx(float mmPerPx) {
        this.mmPerPx = mmPerPx;
    }

    public void updateDownMove(int x, int y)
    {
        currentState = STATE_DOWN_MOVE;
        downStartX = x;
        downStartY = y;
        invalidate();
    }

    public void updateUpMove(int x, int y)
    {
        // If this is called before updateDownMove, the first guide line is drawn from the default
        // coordinates, because in this state onDraw also draws it from downStartX and downStartY.
        currentState = STATE_UP_MOVE;
        upMoveStartX = x;
        upMoveStartY = y;
        invalidate();
    }
}
