/*
 * Bridges SeekBar events to a SeekChangeListener, wrapping each progress change in a SeekEvent. On
 * release it can move the thumb to the nearest of evenly spaced ticks, one per tick text, before
 * the listener hears that dragging stopped.
 */
package com.velvalix.frame.diandu.view.indicatorseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The reading-speed slider of the settings popup. */
public class IndicatorSeekBar extends AppCompatSeekBar {
    private SeekChangeListener listener;
    private boolean scrollToNear;
    private String[] tickTexts;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This bridge takes the SeekBar's single change listener; setting another through
        // setOnSeekBarChangeListener would replace it and end both the events and the snapping.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onSeeking(new SeekEvent(IndicatorSeekBar.this, progress, fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (scrollToNear) {
                    // Snapping runs first, so onStopTrackingTouch already sees the tick value; a
                    // changed progress is also reported through onSeeking with fromUser false.
                    snapToNearestTick();
                }
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setMax(float max) {
        // The float is truncated to an int: 2.9 becomes 2.
        setMax((int) max);
    }

    /** After a drag the thumb moves to the nearest tick (one tick per tick text). */
    public void setScrollToNear(boolean scrollToNear) {
        this.scrollToNear = scrollToNear;
    }

    /** The labels of the ticks, evenly spread from 0 to max. */
    public void setTickTexts(String[] tickTexts) {
        this.tickTexts = tickTexts;
    }

    public String[] getTickTexts() {
        return tickTexts;
    }

    void snapToNearestTick() {
        if (tickTexts == null || tickTexts.length < 2) {
            return;
        }
        // Example: max 100 with five tick texts gives a step of 25, and progress 61 is 2.44 steps,
        // which rounds to tick 2, so 50. The outer round turns a fractional tick value such as
        // 33.33 into an int.
        float step = getMax() / (float) (tickTexts.length - 1);
        setProgress(Math.round(Math.round(getProgress() / step) * step));
    }

    public void setOnSeekChangeListener(SeekChangeListener listener) {
        this.listener = listener;
    }
}
