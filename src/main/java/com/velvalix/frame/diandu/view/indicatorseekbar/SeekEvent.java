package com.velvalix.frame.diandu.view.indicatorseekbar;

/** One change of an IndicatorSeekBar while it is moved. */
public class SeekEvent {
    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    public SeekEvent(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
