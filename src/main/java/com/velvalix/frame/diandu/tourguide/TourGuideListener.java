package com.velvalix.frame.diandu.tourguide;

import android.graphics.Color;
import android.view.Gravity;

/** The tip of a guide step: its text, background and where it stands next to the target. */
public class TourGuideListener {
    String text = "";
    int backgroundColor = Color.TRANSPARENT;
    int textColor = Color.WHITE;
    int gravity = Gravity.BOTTOM;

    public TourGuideListener setText(String text) {
        this.text = text;
        return this;
    }

    public TourGuideListener setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public TourGuideListener setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public TourGuideListener setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }
}
