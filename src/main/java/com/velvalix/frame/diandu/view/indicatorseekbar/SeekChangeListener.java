package com.velvalix.frame.diandu.view.indicatorseekbar;

/** Told when an IndicatorSeekBar moves and when the pupil starts and stops dragging it. */
public interface SeekChangeListener {
    void onSeeking(SeekEvent seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
