package com.velvalix.frame.diandu.tourguide;

import android.graphics.Color;
import android.view.View;

/** The dimmed overlay of a guide step: its colour, the hole around the target and what a tap does. */
public class TourGuideOptions {
    public enum HoleShape {
        NO_HOLE, RECTANGLE, ROUNDED_RECTANGLE, CIRCLE
    }

    int overlayColor = Color.parseColor("#99000000");
    HoleShape shape = HoleShape.RECTANGLE;
    View.OnClickListener clickListener;
    boolean dismissOnTouch;
    /** Grows (positive) or shrinks (negative) the hole around the target, in pixels. */
    int offset;

    public TourGuideOptions setOverlayColor(int color) {
        this.overlayColor = color;
        return this;
    }

    public TourGuideOptions setShape(HoleShape shape) {
        this.shape = shape;
        return this;
    }

    public TourGuideOptions setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public TourGuideOptions setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
        return this;
    }

    public TourGuideOptions setOffset(int offset) {
        this.offset = offset;
        return this;
    }
}
