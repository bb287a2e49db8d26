/*
 * Arranges PieItems as equal pie sectors around the centre of a square view, fills each sector
 * with its colour, draws the item's view on top and turns touches into item clicks. onMeasure
 * forces the height to the width and derives the radius and centre. layoutItems splits the circle
 * among the items, places each view mid-sector and builds the sector paths. onDraw paints that
 * geometry, and onTouchEvent uses the same angles and radii to find the sector under the finger.
 */
package com.pelbelor.xxxx.aphone.ui.sectorbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelbelor.xxxx.aphone.R;

import java.util.ArrayList;
import java.util.List;

import zhl.common.utils.DensityUtils;

public class PieLayout extends FrameLayout {

    public static final int FULL_ANGLE = 360;
    private List<PieItem> items;
    private boolean laidOut;
    private int radius;
    private int maxChildRadius;
    private int edgePadding;
    private int startAngleOffset;
    private int pathOffset;
    private Point center;
    private PieItem pressedItem = null;
    private OnItemClickListener itemClickListener = null;
    private Paint paint;

    public PieLayout(Context context) {
        this(context, null);
    }

    public PieLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    private double toRadians(int angle) {
        return (angle * Math.PI) / 180;
    }

    private int toDegrees(double value) {
        return (int) ((value * 180.0) / Math.PI);
    }

    private void drawItemView(Canvas canvas, PieItem item) {
        View view = item.getView();
        int count = canvas.save();
        // addItem does not attach the view as a child, so it is drawn here by hand at the position
        // layoutItems gave it.
        canvas.translate(view.getX(), view.getY());
        view.draw(canvas);
        canvas.restoreToCount(count);
        count = canvas.save();
        canvas.restoreToCount(count);
    }

    private void drawPath(Canvas canvas, Path path, Paint paint) {
        canvas.drawPath(path, paint);
    }

    private PieItem findItemAt(float x, float y) {
        // Angles run clockwise from the positive x axis because screen y grows downward, matching
        // the canvas arcs. With the centre at (100, 100), a touch at (100, 150) gives r 50 and phi
        // 90. The first matching item wins, so a point on a shared border goes to the earlier
        // item.
        float x1 = x - center.x;
        float y1 = y - center.y;
        int r = (int) Math.sqrt(x1 * x1 + y1 * y1);
        int phi = toDegrees(Math.atan2(y1, x1));
        phi %= FULL_ANGLE;
        if (phi < 0) phi += FULL_ANGLE;
        for (PieItem item : items) {
            if (isPointInItem(r, phi, item)) {
                return item;
            }
        }
        return null;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PieLayout);
        // Styleable indices 0, 1 and 2 fill edgePadding, pathOffset and startAngleOffset, with
        // defaults of 5 dp, 3 dp and 60 degrees.
        edgePadding = (int) attributes.getDimension(0, DensityUtils.dp2px(context, 5.0F));
        pathOffset = (int) attributes.getDimension(1, DensityUtils.dp2px(context, 3.0F));
        startAngleOffset = attributes.getInteger(2, 60);
        attributes.recycle();
        items = new ArrayList<>();
        // A FrameLayout skips onDraw unless this flag is cleared, and onDraw is where the sectors
        // are painted.
        setWillNotDraw(false);
        setDrawingCacheEnabled(false);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    private boolean isPointInItem(int r, int phi, PieItem item) {
        // The inner radius is maxChildRadius, so a touch nearer the centre than that hits no item,
        // even though the filled path reaches the centre.
        if (item.getInnerRadius() <= r && item.getOuterRadius() >= r) {
            // shift the angle by full turns so it can fall into sectors that end past 360 degrees
            while (phi + FULL_ANGLE <= item.getStartAngle() + item.getSweepAngle()) phi += FULL_ANGLE;
            // Example: a sector starting at 300 with sweep 120 ends at 420. A touch at phi 30 is
            // shifted to 390, which lies in 300..420, so it hits.
            if (item.getStartAngle() <= phi && item.getStartAngle() + item.getSweepAngle() >= phi) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs center set first. Does nothing while the item list is empty.
     */
    private void layoutItems() {
        if (items.isEmpty()) return;
        // Example with radius 100, maxChildRadius 20 and four items: outerRadius is 120,
        // middleOfRing is 20 + 50 = 70, and widgetSize is sin(90°) * (140 / 3 = 46) = 46.
        int outerRadius = radius + maxChildRadius;
        int middleOfRing = maxChildRadius + (outerRadius - maxChildRadius) / 2;
        // With one or two items the angle is 360 or 180 degrees, whose sine is about zero, so the
        // views get a size of zero.
        int widgetSize = (int) (Math.sin(toRadians(FULL_ANGLE / items.size())) * (middleOfRing * 2 / 3));
        int phi = startAngleOffset;
        // Integer division can leave part of the circle unused: seven items get 51 degrees each,
        // covering 357.
        int sweep = FULL_ANGLE / items.size();
        for (PieItem item : items) {
            View view = item.getView();
            view.setMinimumWidth(widgetSize);
            view.setMinimumHeight(widgetSize);
            double rad = toRadians(phi + sweep / 2);
            int w = widgetSize / 2;
            int x = center.x + (int) (middleOfRing * Math.cos(rad)) - w;
            int y = center.y + (int) (middleOfRing * Math.sin(rad)) - w;
            view.layout(x, y, x + widgetSize, y + widgetSize);
            Path path = createSectorPath(phi, phi + sweep, outerRadius, center);
            // Pushes the sector outward along its middle angle by pathOffset, which opens a gap
            // between neighbouring sectors.
            path.offset((int) (pathOffset * Math.cos(rad)), (int) (pathOffset * Math.sin(rad)));
            item.setGeometry(phi, sweep, maxChildRadius, outerRadius, path, items.indexOf(item));
            phi += sweep;
        }
    }

    private Path createSectorPath(int startAngle, int endAngle, int radius, Point center) {
        Path path = new Path();
        RectF rectF = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
        // The arc runs backward from endAngle to startAngle; the line to the centre and close then
        // make it a filled wedge.
        path.arcTo(rectF, endAngle, startAngle - endAngle, false);
        path.lineTo(center.x, center.y);
        path.close();
        return path;
    }

    public void addItem(PieItem item) {
        items.add(item);
        // Until the first measure there is no centre, so layout waits for onLayout or
        // onSizeChanged.
        if (center != null) {
            layoutItems();
            invalidate();
        }
    }

    public PieItem createItem(int resId, int color) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(resId);
        return new PieItem(view, color);
    }

    public void updateCenter(int x, int y) {
        // Later calls change the existing Point in place instead of replacing it.
        if (center == null) setCenter(new Point(x, y));
        else {
            center.x = x;
            center.y = y;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (PieItem item : items) {
            // setColor also resets alpha from the colour, so alpha is set after it. Pressed items
            // draw at 0x88 of 0xff, a little over half opacity. Paths come from layoutItems, which
            // must have run before drawing.
            paint.setColor(ContextCompat.getColor(getContext(), item.getColorRes()));
            if (item.isPressed()) {
                paint.setAlpha(0x88);
            } else {
                paint.setAlpha(0xff);
            }
            int count = canvas.save();
            drawPath(canvas, item.getPath(), paint);
            canvas.restoreToCount(count);
            drawItemView(canvas, item);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Items are laid out only once here. An item added later is laid out by addItem.
        if (!laidOut) {
            layoutItems();
            laidOut = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        for (int index = 0; index < getChildCount(); index++) {
            // maxChildRadius only grows, keeping the largest half-size of any measured child.
            // Example: width 300, children up to 40 px and padding 10 give maxChildRadius 20 and
            // radius 150 - 20 - 10 = 120, so the outer radius 140 stays 10 inside the edge.
            maxChildRadius = Math.max(maxChildRadius, Math.max(getChildAt(index).getMeasuredHeight(), getChildAt(index).getMeasuredWidth()) / 2);
        }
        radius = (getMeasuredWidth() / 2 - maxChildRadius - edgePadding);
        updateCenter(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        radius = w / 2 - maxChildRadius - edgePadding;
        updateCenter(w / 2, h / 2);
        layoutItems();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                pressedItem = findItemAt(x, y);
                if (pressedItem != null) {
                    pressedItem.setPressed(true);
                    invalidate();
                }
                // Returning true claims the gesture so the up and cancel events reach this view;
                // the other events return false.
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (pressedItem != null) {
                    pressedItem.setPressed(false);
                    invalidate();
                }
                // A click fires only when the finger lifts over the same item it went down on.
                // Moves are not handled, so the item stays pressed while the finger slides off.
                if (itemClickListener != null && pressedItem != null
                        && pressedItem.equals(findItemAt(x, y)))
                    itemClickListener.onItemClick(pressedItem);
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (pressedItem != null) {
                    pressedItem.setPressed(false);
                    invalidate();
                }
                break;
            }
        }
        return false;
    }


    public void setCenter(Point center) {
        this.center = center;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Receives the item under the finger when a press ends over the item where it began.
     */
    public interface OnItemClickListener {

        void onItemClick(PieItem item);

    }

}
